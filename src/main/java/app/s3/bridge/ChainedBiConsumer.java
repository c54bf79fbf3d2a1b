/*
 * Forwards a builder and a value to another BiConsumer after casting the builder to the S3 model
 * builder type chosen by kind; the value passes through uncast. For example, kind 3 casts to
 * Metrics.Builder, so handing it an ErrorDocument.Builder throws ClassCastException before the
 * delegate runs.
 */
package app.s3.bridge;

import java.util.function.BiConsumer;

import software.amazon.awssdk.services.s3.model.CORSConfiguration;
import software.amazon.awssdk.services.s3.model.CompletedMultipartUpload;
import software.amazon.awssdk.services.s3.model.ErrorDocument;
import software.amazon.awssdk.services.s3.model.Metrics;
import software.amazon.awssdk.services.s3.model.ObjectLockLegalHold;
import software.amazon.awssdk.services.s3.model.ObjectVersion;

public final class ChainedBiConsumer implements BiConsumer {
  public final int kind;

  /**
   * Receives the same builder object, so whatever it sets lands on the caller's builder.
   */
  public final BiConsumer consumer;

  public ChainedBiConsumer(BiConsumer consumer, int kind) {
    this.kind = kind;
    this.consumer = consumer;
  }

  @Override
  public final void accept(Object o, Object o2) {
    switch (kind) {
      case 0: {
        consumer.accept((CORSConfiguration.Builder) o, o2);
        return;
      }
      case 1: {
        consumer.accept((CompletedMultipartUpload.Builder) o, o2);
        return;
      }
      case 2: {
        consumer.accept((ErrorDocument.Builder) o, o2);
        return;
      }
      case 3: {
        consumer.accept((Metrics.Builder) o, o2);
        return;
      }
      case 4: {
        consumer.accept((ObjectLockLegalHold.Builder) o, o2);
        return;
      }
      // Kind 5 and every unlisted kind cast to ObjectVersion.Builder.
      default: {
        consumer.accept((ObjectVersion.Builder) o, o2);
      }
    }
  }
}
