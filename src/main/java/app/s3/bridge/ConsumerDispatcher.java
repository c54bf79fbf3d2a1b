/*
 * Routes a builder and a value to a delegate BiConsumer after narrowing the builder to the S3
 * model builder type chosen by kind. Only the builder is cast; the second argument travels
 * untouched, so its type is the delegate's concern. For example, kind 4 expects a
 * PublicAccessBlockConfiguration.Builder.
 */
package app.s3.bridge;

import java.util.function.BiConsumer;

import software.amazon.awssdk.services.s3.model.AccelerateConfiguration;
import software.amazon.awssdk.services.s3.model.CORSRule;
import software.amazon.awssdk.services.s3.model.InventoryDestination;
import software.amazon.awssdk.services.s3.model.LoggingEnabled;
import software.amazon.awssdk.services.s3.model.PublicAccessBlockConfiguration;
import software.amazon.awssdk.services.s3.model.ReplicationRuleAndOperator;

public final class ConsumerDispatcher implements BiConsumer {
  public final int kind;

  /**
   * Shared by every call to accept, so a stateful delegate sees all calls made through this
   * instance.
   */
  public final BiConsumer consumer;

  public ConsumerDispatcher(BiConsumer consumer, int kind) {
    this.kind = kind;
    this.consumer = consumer;
  }

  @Override
  public final void accept(Object o, Object o2) {
    switch (kind) {
      case 0: {
        consumer.accept((AccelerateConfiguration.Builder) o, o2);
        return;
      }
      case 1: {
        consumer.accept((CORSRule.Builder) o, o2);
        return;
      }
      case 2: {
        consumer.accept((InventoryDestination.Builder) o, o2);
        return;
      }
      case 3: {
        consumer.accept((LoggingEnabled.Builder) o, o2);
        return;
      }
      case 4: {
        consumer.accept((PublicAccessBlockConfiguration.Builder) o, o2);
        return;
      }
      // ReplicationRuleAndOperator.Builder takes kind 5 and any other unlisted value.
      default: {
        consumer.accept((ReplicationRuleAndOperator.Builder) o, o2);
        return;
      }
    }
  }
}
