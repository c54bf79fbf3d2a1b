package app.s3.bridge;

import java.util.function.Function;

import software.amazon.awssdk.services.s3.model.DeletedObject;
import software.amazon.awssdk.services.s3.model.Grant;
import software.amazon.awssdk.services.s3.model.MetricsFilter;
import software.amazon.awssdk.services.s3.model.S3Error;
import software.amazon.awssdk.services.s3.model.SSEKMS;

/**
 * Uses the same scheme as ChainedFunction for other model types. The stored function goes
 * unchanged to the chosen helper.
 */
public final class WrappedFunction implements Function {
  public final int kind;

  public final Function function;

  public WrappedFunction(Function function, int kind) {
    this.kind = kind;
    this.function = function;
  }

  @Override
  public final Object apply(Object o) {
    // Kind 4 and any unlisted value go to SSEKMS.
    switch (kind) {
      case 0: {
        return DeletedObject.F(o, function);
      }
      case 1: {
        return Grant.F(o, function);
      }
      case 2: {
        return MetricsFilter.F(o, function);
      }
      case 3: {
        return S3Error.F(o, function);
      }
      default: {
        return SSEKMS.m0(o, function);
      }
    }
  }
}
