/*
 * Wraps a raw BiConsumer and casts the first argument to one of seven S3 model builders selected
 * by kind. It then forwards that builder and the unchanged second argument to the wrapped
 * consumer.
 */
package app.s3.bridge;

import java.util.function.BiConsumer;

import software.amazon.awssdk.services.s3.model.AnalyticsFilter;
import software.amazon.awssdk.services.s3.model.CopyObjectResult;
import software.amazon.awssdk.services.s3.model.EncryptionConfiguration;
import software.amazon.awssdk.services.s3.model.FilterRule;
import software.amazon.awssdk.services.s3.model.ReplicationRule;
import software.amazon.awssdk.services.s3.model.ReplicationTime;
import software.amazon.awssdk.services.s3.model.TargetGrant;

public final class ResourceConsumer implements BiConsumer {

	public final int kind;
	public final BiConsumer consumer;
	
	public ResourceConsumer(BiConsumer c, int i) {
		this.kind = i;
		this.consumer = c;
	}
	
	@Override
	public final void accept(Object a, Object b) {
		// Kinds 0 to 5 each name a builder, and any other int falls to TargetGrant.Builder. The
		// cast runs before the consumer, so a mismatched builder throws ClassCastException without
		// the consumer being called, while null passes.
		switch(this.kind) {
		case 0:
			this.consumer.accept((AnalyticsFilter.Builder) a, b);
			return;
		case 1:
			this.consumer.accept((CopyObjectResult.Builder) a, b);
			return;
		case 2:
			this.consumer.accept((EncryptionConfiguration.Builder) a, b);
			return;
		case 3:
			this.consumer.accept((FilterRule.Builder) a, b);
			return;
		case 4:
			this.consumer.accept((ReplicationRule.Builder) a, b);
			return;
		case 5:
			this.consumer.accept((ReplicationTime.Builder) a, b);
			return;
		default:
			this.consumer.accept((TargetGrant.Builder) a, b);
			return;
		}
	}
}
