package app.s3.bridge;

import java.time.Instant;
import java.util.List;
import java.util.function.BiConsumer;

import software.amazon.awssdk.services.s3.model.AccelerateConfiguration;
import software.amazon.awssdk.services.s3.model.AnalyticsAndOperator;
import software.amazon.awssdk.services.s3.model.CopyObjectResult;
import software.amazon.awssdk.services.s3.model.DeletedObject;
import software.amazon.awssdk.services.s3.model.FilterRule;
import software.amazon.awssdk.services.s3.model.Grantee;
import software.amazon.awssdk.services.s3.model.InventoryConfiguration;
import software.amazon.awssdk.services.s3.model.LifecycleRule;
import software.amazon.awssdk.services.s3.model.LifecycleRuleAndOperator;
import software.amazon.awssdk.services.s3.model.LifecycleRuleFilter;
import software.amazon.awssdk.services.s3.model.MultipartUpload;
import software.amazon.awssdk.services.s3.model.OutputLocation;
import software.amazon.awssdk.services.s3.model.PublicAccessBlockConfiguration;
import software.amazon.awssdk.services.s3.model.ReplicationRuleAndOperator;
import software.amazon.awssdk.services.s3.model.ReplicationTime;
import software.amazon.awssdk.services.s3.model.ReplicationTimeValue;
import software.amazon.awssdk.services.s3.model.RestoreRequest;
import software.amazon.awssdk.services.s3.model.S3Error;
import software.amazon.awssdk.services.s3.model.Tag;

/**
 * Writes one value into a model builder, chosen by kind. The kind numbering matches ModelGetter:
 * each kind here casts to the builder of the type ModelGetter reads for that kind. The value type
 * also matches what that getter returns, for example an Instant for 2, a Boolean for 10 and a List
 * for 1 and 11.
 */
public final class ModelBuilderFieldSetter implements BiConsumer {
	
	public final int kind;
	
	public ModelBuilderFieldSetter(int i) {
		this.kind = i;
	}
	
	@Override
	public final void accept(Object a, Object b) {
		// Kinds 0 to 14 each have their own branch; any other value, negative ones included, is
		// treated as a Tag builder. Reordering kinds here without doing the same in ModelGetter
		// breaks that pairing.
		switch(kind) {
		case 0: {
			// Wrong builder or value types throw ClassCastException before the builder is touched.
			// A null value passes the cast and reaches the setter as is.
			AccelerateConfiguration.b_2 builder = (AccelerateConfiguration.b_2)a;
			String value = (String)b;
			builder.c(value);
			return;
		}
		case 1: {
			AnalyticsAndOperator.b_2 builder = (AnalyticsAndOperator.b_2)a;
			List value = (List)b;
			builder.j(value);
			return;
		}
		case 2: {
			CopyObjectResult.b_2 builder = (CopyObjectResult.b_2)a;
			Instant value = (Instant)b;
			builder.g(value);
			return;
		}
		case 3: {
			DeletedObject.b_2 builder = (DeletedObject.b_2)a;
			String value = (String)b;
			builder.d(value);
			return;
		}
		case 4: {
			FilterRule.b_2 builder = (FilterRule.b_2)a;
			String value = (String)b;
			builder.r(value);
			return;
		}
		case 5: {
			Grantee.b_2 builder = (Grantee.b_2)a;
			String value = (String)b;
			builder.b(value);
			return;
		}
		case 6: {
			InventoryConfiguration.b_2 builder = (InventoryConfiguration.b_2)a;
			String value = (String)b;
			builder.b(value);
			return;
		}
		case 7: {
			LifecycleRule.b_2 builder = (LifecycleRule.b_2)a;
			String value = (String)b;
			builder.b(value);
			return;
		}
		case 8: {
			LifecycleRuleFilter.b_2 builder = (LifecycleRuleFilter.b_2)a;
			LifecycleRuleAndOperator value = (LifecycleRuleAndOperator)b;
			builder.v2(value);
			return;
		}
		case 9: {
			MultipartUpload.b_2 builder = (MultipartUpload.b_2)a;
			String value = (String)b;
			builder.e(value);
			return;
		}
		case 10: {
			PublicAccessBlockConfiguration.b_2 builder = (PublicAccessBlockConfiguration.b_2)a;
			// The value stays a boxed Boolean, so a null is handed on rather than unboxed here.
			Boolean value = (Boolean)b;
			builder.n2(value);
			return;
		}
		case 11: {
			ReplicationRuleAndOperator.b_2 builder = (ReplicationRuleAndOperator.b_2)a;
			List value = (List)b;
			builder.j(value);
			return;
		}
		case 12: {
			ReplicationTime.b_2 builder = (ReplicationTime.b_2)a;
			ReplicationTimeValue value = (ReplicationTimeValue)b;
			builder.x0(value);
			return;
		}
		case 13: {
			RestoreRequest.b_2 builder = (RestoreRequest.b_2)a;
			OutputLocation value = (OutputLocation)b;
			builder.J1(value);
			return;
		}
		case 14: {
			S3Error.b_2 builder = (S3Error.b_2)a;
			String value = (String)b;
			builder.d(value);
			return;
		}
		default: {
			Tag.b_2 builder = (Tag.b_2)a;
			String value = (String)b;
			builder.r(value);
			return;
		}
		}
	}	
}
