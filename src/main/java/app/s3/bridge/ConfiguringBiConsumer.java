/*
 * Passes a builder and a value to another BiConsumer only after casting the builder to the S3
 * model builder type that kind selects; the value is forwarded without any cast. A builder of the
 * wrong type therefore fails with ClassCastException here, and the delegate never sees it.
 */
package app.s3.bridge;

import java.util.function.BiConsumer;

import software.amazon.awssdk.services.s3.model.Destination;
import software.amazon.awssdk.services.s3.model.Encryption;
import software.amazon.awssdk.services.s3.model.LambdaFunctionConfiguration;
import software.amazon.awssdk.services.s3.model.LifecycleRuleAndOperator;
import software.amazon.awssdk.services.s3.model.S3KeyFilter;
import software.amazon.awssdk.services.s3.model.SelectParameters;

public final class ConfiguringBiConsumer implements BiConsumer {
  public final int kind;

  /**
   * Does the actual setting; any edits it makes go straight into the builder the caller passed.
   */
  public final BiConsumer consumer;

  public ConfiguringBiConsumer(BiConsumer consumer, int kind) {
    this.kind = kind;
    this.consumer = consumer;
  }

  @Override
  public final void accept(Object o, Object o2) {
    switch (kind) {
      case 0: {
        consumer.accept((Destination.Builder) o, o2);
        return;
      }
      case 1: {
        consumer.accept((Encryption.Builder) o, o2);
        return;
      }
      case 2: {
        consumer.accept((LambdaFunctionConfiguration.Builder) o, o2);
        return;
      }
      case 3: {
        consumer.accept((LifecycleRuleAndOperator.Builder) o, o2);
        return;
      }
      case 4: {
        consumer.accept((S3KeyFilter.Builder) o, o2);
        return;
      }
      // Covers kind 5 and every unlisted value.
      default: {
        consumer.accept((SelectParameters.Builder) o, o2);
      }
    }
  }
}
