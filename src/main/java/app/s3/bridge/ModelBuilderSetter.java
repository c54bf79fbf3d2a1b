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

/**
 * Sets one value on a model builder. The first argument is the builder and the second is the
 * value, both of the types the kind's branch casts to.
 */
public final class ModelBuilderSetter implements BiConsumer {
	
	public final int kind;
	
	public ModelBuilderSetter(int i) {
		this.kind = i;
	}
	
	@Override
	public final void accept(Object a, Object b) {
		// Kinds 0 to 6 each have their own branch; every other value, negative ones too, is
		// treated as a SelectParameters builder.
		switch(kind) {
		case 0: {
			// A mismatched builder or value throws ClassCastException before anything is set. A
			// null value passes the cast and reaches the setter unchanged.
			AnalyticsExportDestination.b_2 builder = (AnalyticsExportDestination.b_2)a;
			AnalyticsS3BucketDestination value = (AnalyticsS3BucketDestination)b;
			builder.V(value);
			return;
		}
		case 1: {
			DefaultRetention.b_2 builder = (DefaultRetention.b_2)a;
			String value = (String)b;
			builder.K(value);
			return;
		}
		case 2: {
			NotificationConfiguration.b_2 builder = (NotificationConfiguration.b_2)a;
			List value = (List)b;
			builder.Y0(value);
			return;
		}
		case 3: {
			ObjectVersion.b_2 builder = (ObjectVersion.b_2)a;
			String value = (String)b;
			builder.e(value);
			return;
		}
		case 4: {
			Owner.b_2 builder = (Owner.b_2)a;
			String value = (String)b;
			builder.n(value);
			return;
		}
		case 5: {
			ReplicationConfiguration.b_2 builder = (ReplicationConfiguration.b_2)a;
			String value = (String)b;
			builder.Z0(value);
			return;
		}
		case 6: {
			ReplicationRule.b_2 builder = (ReplicationRule.b_2)a;
			String value = (String)b;
			builder.a(value);
			return;
		}
		default: {
			SelectParameters.b_2 builder = (SelectParameters.b_2)a;
			String value = (String)b;
			builder.I1(value);
			return;
		}
		}
	}	
}
