/*
 * Casts a builder to the S3 model builder type named by kind, then delegates to the stored
 * BiConsumer with the second argument unchanged. The cast is the only check made, so a wrong
 * builder type fails with ClassCastException before the delegate runs, while a null builder passes
 * through. For example, kind 6 expects a ReplicationTimeValue.Builder.
 */
package app.s3.bridge;

import java.util.function.BiConsumer;

import software.amazon.awssdk.services.s3.model.AccessControlPolicy;
import software.amazon.awssdk.services.s3.model.CSVInput;
import software.amazon.awssdk.services.s3.model.CompletedPart;
import software.amazon.awssdk.services.s3.model.GlacierJobParameters;
import software.amazon.awssdk.services.s3.model.LifecycleExpiration;
import software.amazon.awssdk.services.s3.model.OutputSerialization;
import software.amazon.awssdk.services.s3.model.ReplicationTimeValue;
import software.amazon.awssdk.services.s3.model.ServerSideEncryptionByDefault;
import software.amazon.awssdk.services.s3.model.WebsiteConfiguration;

public final class ForwardingBiConsumerA implements BiConsumer {
  public final int kind;

  /**
   * Invoked once per accept on the same builder object, so its changes are visible to the caller.
   */
  public final BiConsumer consumer;

  public ForwardingBiConsumerA(BiConsumer consumer, int kind) {
    this.kind = kind;
    this.consumer = consumer;
  }

  @Override
  public final void accept(Object o, Object o2) {
    switch (kind) {
      case 0: {
        consumer.accept((AccessControlPolicy.Builder) o, o2);
        return;
      }
      case 1: {
        consumer.accept((CSVInput.Builder) o, o2);
        return;
      }
      case 2: {
        consumer.accept((CompletedPart.Builder) o, o2);
        return;
      }
      case 3: {
        consumer.accept((GlacierJobParameters.Builder) o, o2);
        return;
      }
      case 4: {
        consumer.accept((LifecycleExpiration.Builder) o, o2);
        return;
      }
      case 5: {
        consumer.accept((OutputSerialization.Builder) o, o2);
        return;
      }
      case 6: {
        consumer.accept((ReplicationTimeValue.Builder) o, o2);
        return;
      }
      case 7: {
        consumer.accept((ServerSideEncryptionByDefault.Builder) o, o2);
        return;
      }
      // Kind 8 and any value outside 0 to 8 reach WebsiteConfiguration.Builder.
      default: {
        consumer.accept((WebsiteConfiguration.Builder) o, o2);
      }
    }
  }
}
