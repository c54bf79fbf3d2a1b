/*
 * Narrows its first argument to one of four S3 model builder types by kind and passes it, with the
 * second argument unchanged, to the wrapped BiConsumer. Kind numbers are local to this class:
 * DeletedObject.Builder is kind 0 here but kind 2 in ReadOnlyBuilderSetter.
 */
package app.s3.bridge;

import java.util.function.BiConsumer;

import software.amazon.awssdk.services.s3.model.DeletedObject;
import software.amazon.awssdk.services.s3.model.Grant;
import software.amazon.awssdk.services.s3.model.S3Error;
import software.amazon.awssdk.services.s3.model.SSEKMS;

public final class ForwardingBiConsumer implements BiConsumer {
  public final int kind;

  public final BiConsumer consumer;

  public ForwardingBiConsumer(BiConsumer consumer, int kind) {
    this.kind = kind;
    this.consumer = consumer;
  }

  @Override
  public final void accept(Object o, Object o2) {
    switch (kind) {
      case 0: {
        consumer.accept((DeletedObject.Builder) o, o2);
        return;
      }
      case 1: {
        consumer.accept((Grant.Builder) o, o2);
        return;
      }
      case 2: {
        consumer.accept((S3Error.Builder) o, o2);
        return;
      }
      default: {
        consumer.accept((SSEKMS.Builder) o, o2);
      }
    }
  }
}
