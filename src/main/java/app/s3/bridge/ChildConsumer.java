/*
 * Wraps a raw BiConsumer and, before forwarding, casts the first argument to one of five S3 model
 * builder types chosen by kind. The second argument is passed on unchanged, so its meaning is up
 * to the wrapped consumer.
 */
package app.s3.bridge;

import java.util.function.BiConsumer;

import software.amazon.awssdk.services.s3.model.BucketLoggingStatus;
import software.amazon.awssdk.services.s3.model.Initiator;
import software.amazon.awssdk.services.s3.model.RequestPaymentConfiguration;
import software.amazon.awssdk.services.s3.model.RoutingRule;
import software.amazon.awssdk.services.s3.model.S3Location;

public final class ChildConsumer implements BiConsumer {
	
	public final int kind;
	public final BiConsumer consumer;
	
	public ChildConsumer(BiConsumer c, int i) {
		this.kind = i;
		this.consumer = c;
	}
	
	@Override
	public final void accept(Object a, Object b) {
		// Kinds 0 to 3 each pick a builder, and every other int, negatives included, falls to
		// S3Location.Builder. A wrong builder throws ClassCastException before the consumer runs,
		// while null passes the cast.
		switch(this.kind) {
		case 0:
			this.consumer.accept((BucketLoggingStatus.Builder) a, b);
			return;
		case 1:
			this.consumer.accept((Initiator.Builder) a, b);
			return;
		case 2:
			this.consumer.accept((RequestPaymentConfiguration.Builder) a, b);
			return;
		case 3:
			this.consumer.accept((RoutingRule.Builder) a, b);
			return;
		default:
			this.consumer.accept((S3Location.Builder) a, b);
			return;
		}
	}
}
