/*
 * Casts the argument to the S3 model type that kind names and returns what the wrapped Function
 * produces for it. Kinds 0 to 3 are listed, and 4 or any other kind casts to SSEKMS. A wrong type
 * fails with ClassCastException before the function is called.
 */
package app.s3.bridge;

import java.util.function.Function;

import software.amazon.awssdk.services.s3.model.DeletedObject;
import software.amazon.awssdk.services.s3.model.Grant;
import software.amazon.awssdk.services.s3.model.MetricsFilter;
import software.amazon.awssdk.services.s3.model.S3Error;
import software.amazon.awssdk.services.s3.model.SSEKMS;

public final class WrappedFunction implements Function {
  public final int kind;

  public final Function function;

  public WrappedFunction(Function function, int kind) {
    this.kind = kind;
    this.function = function;
  }

  @Override
  public final Object apply(Object o) {
    switch (kind) {
      case 0: {
        return function.apply((DeletedObject) o);
      }
      case 1: {
        return function.apply((Grant) o);
      }
      case 2: {
        return function.apply((MetricsFilter) o);
      }
      case 3: {
        return function.apply((S3Error) o);
      }
      default: {
        return function.apply((SSEKMS) o);
      }
    }
  }
}
