package app.s3.bridge;

import java.util.function.BiConsumer;

import software.amazon.awssdk.services.s3.model.CORSConfiguration;
import software.amazon.awssdk.services.s3.model.CompletedMultipartUpload;
import software.amazon.awssdk.services.s3.model.ErrorDocument;
import software.amazon.awssdk.services.s3.model.Metrics;
import software.amazon.awssdk.services.s3.model.ObjectLockLegalHold;
import software.amazon.awssdk.services.s3.model.ObjectVersion;

/**
 * Forwards consumer, o and o2 to a static helper on the model type that kind selects. No checks
 * are done here.
 */
public final class ChainedBiConsumer implements BiConsumer {
  public final int kind;

  public final BiConsumer consumer;

  public ChainedBiConsumer(BiConsumer consumer, int kind) {
    this.kind = kind;
    this.consumer = consumer;
  }

  @Override
  public final void accept(Object o, Object o2) {
    // Kind 5 and every unlisted kind use ObjectVersion. Only the case numbers carry meaning, not
    // their order.
    switch (kind) {
      case 0: {
        CORSConfiguration.F(consumer, o, o2);
        return;
      }
      case 1: {
        CompletedMultipartUpload.m0(consumer, o, o2);
        return;
      }
      case 2: {
        ErrorDocument.F(consumer, o, o2);
        return;
      }
      case 3: {
        Metrics.m0(consumer, o, o2);
        return;
      }
      case 4: {
        ObjectLockLegalHold.m0(consumer, o, o2);
        return;
      }
      default: {
        ObjectVersion.m0(consumer, o, o2);
      }
    }
  }
}
