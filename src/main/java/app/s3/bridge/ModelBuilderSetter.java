/*
 * Sets one property on an S3 model builder, with kind choosing the builder type the first argument
 * is cast to and the setter that takes the second. Kinds 0 to 6 each name a builder, and any other
 * value falls to SelectParameters.Builder.
 */
package app.s3.bridge;

import java.util.List;
import java.util.function.BiConsumer;

import software.amazon.awssdk.services.s3.model.AnalyticsExportDestination;
import software.amazon.awssdk.services.s3.model.AnalyticsS3BucketDestination;
import software.amazon.awssdk.services.s3.model.DefaultRetention;
import software.amazon.awssdk.services.s3.model.NotificationConfiguration;
import software.amazon.awssdk.services.s3.model.ObjectVersion;
import software.amazon.awssdk.services.s3.model.Owner;
import software.amazon.awssdk.services.s3.model.ReplicationConfiguration;
import software.amazon.awssdk.services.s3.model.ReplicationRule;
import software.amazon.awssdk.services.s3.model.SelectParameters;

public final class ModelBuilderSetter implements BiConsumer {
	
	public final int kind;
	
	public ModelBuilderSetter(int i) {
		this.kind = i;
	}
	
	@Override
	public final void accept(Object a, Object b) {
		switch(kind) {
		case 0: {
			AnalyticsExportDestination.Builder builder = (AnalyticsExportDestination.Builder)a;
			// The value is a built AnalyticsS3BucketDestination, not its builder, so the nested
			// object must be built before this call.
			AnalyticsS3BucketDestination value = (AnalyticsS3BucketDestination)b;
			builder.s3BucketDestination(value);
			return;
		}
		case 1: {
			DefaultRetention.Builder builder = (DefaultRetention.Builder)a;
			// Mode, storage class and expression type go in through their String setters, so the
			// cast accepts any text, including values outside the enum.
			String value = (String)b;
			builder.mode(value);
			return;
		}
		case 2: {
			NotificationConfiguration.Builder builder = (NotificationConfiguration.Builder)a;
			// Only the List cast is enforced. The topic configurations are passed without checking
			// their elements.
			List value = (List)b;
			builder.topicConfigurations(value);
			return;
		}
		case 3: {
			ObjectVersion.Builder builder = (ObjectVersion.Builder)a;
			String value = (String)b;
			builder.storageClass(value);
			return;
		}
		case 4: {
			Owner.Builder builder = (Owner.Builder)a;
			String value = (String)b;
			builder.displayName(value);
			return;
		}
		case 5: {
			ReplicationConfiguration.Builder builder = (ReplicationConfiguration.Builder)a;
			String value = (String)b;
			builder.role(value);
			return;
		}
		case 6: {
			ReplicationRule.Builder builder = (ReplicationRule.Builder)a;
			String value = (String)b;
			builder.prefix(value);
			return;
		}
		default: {
			// Any kind outside 0 to 6 lands here, so a builder of another type with such a kind
			// throws ClassCastException.
			SelectParameters.Builder builder = (SelectParameters.Builder)a;
			String value = (String)b;
			builder.expressionType(value);
			return;
		}
		}
	}	
}
