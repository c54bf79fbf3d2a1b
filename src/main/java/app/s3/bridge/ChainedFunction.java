/*
 * Checks that the argument is the S3 model type picked by kind, then returns whatever the wrapped
 * Function gives for it. Kinds 0 to 4 name their types, and 5 or any other kind casts to
 * VersioningConfiguration. A null argument passes every cast, so the wrapped function decides what
 * null means.
 */
package app.s3.bridge;

import java.util.function.Function;

import software.amazon.awssdk.services.s3.model.CORSConfiguration;
import software.amazon.awssdk.services.s3.model.CompletedMultipartUpload;
import software.amazon.awssdk.services.s3.model.ErrorDocument;
import software.amazon.awssdk.services.s3.model.MetadataEntry;
import software.amazon.awssdk.services.s3.model.SseKmsEncryptedObjects;
import software.amazon.awssdk.services.s3.model.VersioningConfiguration;

public final class ChainedFunction implements Function {
  public final int kind;

  /**
   * Called exactly once per apply; its result is returned unchanged.
   */
  public final Function function;

  public ChainedFunction(Function function, int kind) {
    this.kind = kind;
    this.function = function;
  }

  @Override
  public final Object apply(Object o) {
    switch (kind) {
      case 0: {
        return function.apply((CORSConfiguration) o);
      }
      case 1: {
        return function.apply((CompletedMultipartUpload) o);
      }
      case 2: {
        return function.apply((ErrorDocument) o);
      }
      case 3: {
        return function.apply((MetadataEntry) o);
      }
      case 4: {
        return function.apply((SseKmsEncryptedObjects) o);
      }
      default: {
        return function.apply((VersioningConfiguration) o);
      }
    }
  }
}
