/*
 * Writes one property onto an S3 model builder. Kind picks both the builder type the first
 * argument is cast to and the setter that receives the second argument. The numbering matches
 * ModelGetter case for case, so a getter and a setter built with the same kind read and write the
 * same property. That lets a value read from a model be copied into a fresh builder.
 */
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

public final class ModelBuilderFieldSetter implements BiConsumer {
	
	/**
	 * Fixed at construction. The values 0 to 14 pick a case, and any other value, including
	 * negatives, takes the Tag.Builder branch.
	 */
	public final int kind;
	
	public ModelBuilderFieldSetter(int i) {
		this.kind = i;
	}
	
	@Override
	public final void accept(Object a, Object b) {
		switch(kind) {
		case 0: {
			// The status goes in through the String setter, the same form ModelGetter kind 0 reads
			// with statusAsString. A value the enum does not know therefore still carries across.
			AccelerateConfiguration.Builder builder = (AccelerateConfiguration.Builder)a;
			String value = (String)b;
			builder.status(value);
			return;
		}
		case 1: {
			AnalyticsAndOperator.Builder builder = (AnalyticsAndOperator.Builder)a;
			// Only the outer cast to List is checked. The raw list reaches the builder without its
			// elements being inspected.
			List value = (List)b;
			builder.tags(value);
			return;
		}
		case 2: {
			CopyObjectResult.Builder builder = (CopyObjectResult.Builder)a;
			Instant value = (Instant)b;
			builder.lastModified(value);
			return;
		}
		case 3: {
			DeletedObject.Builder builder = (DeletedObject.Builder)a;
			String value = (String)b;
			builder.key(value);
			return;
		}
		case 4: {
			FilterRule.Builder builder = (FilterRule.Builder)a;
			String value = (String)b;
			builder.value(value);
			return;
		}
		case 5: {
			Grantee.Builder builder = (Grantee.Builder)a;
			String value = (String)b;
			builder.id(value);
			return;
		}
		case 6: {
			InventoryConfiguration.Builder builder = (InventoryConfiguration.Builder)a;
			String value = (String)b;
			builder.id(value);
			return;
		}
		case 7: {
			LifecycleRule.Builder builder = (LifecycleRule.Builder)a;
			String value = (String)b;
			builder.id(value);
			return;
		}
		case 8: {
			LifecycleRuleFilter.Builder builder = (LifecycleRuleFilter.Builder)a;
			// The setter takes a built LifecycleRuleAndOperator rather than its builder, matching
			// what ModelGetter kind 8 returns from and().
			LifecycleRuleAndOperator value = (LifecycleRuleAndOperator)b;
			builder.and(value);
			return;
		}
		case 9: {
			MultipartUpload.Builder builder = (MultipartUpload.Builder)a;
			// The storage class is passed as text, pairing with storageClassAsString in
			// ModelGetter kind 9.
			String value = (String)b;
			builder.storageClass(value);
			return;
		}
		case 10: {
			PublicAccessBlockConfiguration.Builder builder = (PublicAccessBlockConfiguration.Builder)a;
			// A null Boolean passes the cast and is handed to the setter unchanged.
			Boolean value = (Boolean)b;
			builder.restrictPublicBuckets(value);
			return;
		}
		case 11: {
			ReplicationRuleAndOperator.Builder builder = (ReplicationRuleAndOperator.Builder)a;
			List value = (List)b;
			builder.tags(value);
			return;
		}
		case 12: {
			ReplicationTime.Builder builder = (ReplicationTime.Builder)a;
			ReplicationTimeValue value = (ReplicationTimeValue)b;
			builder.time(value);
			return;
		}
		case 13: {
			RestoreRequest.Builder builder = (RestoreRequest.Builder)a;
			OutputLocation value = (OutputLocation)b;
			builder.outputLocation(value);
			return;
		}
		case 14: {
			S3Error.Builder builder = (S3Error.Builder)a;
			String value = (String)b;
			builder.key(value);
			return;
		}
		default: {
			// Every kind outside 0 to 14 ends here. An unexpected kind paired with a non-Tag
			// builder therefore fails with ClassCastException.
			Tag.Builder builder = (Tag.Builder)a;
			String value = (String)b;
			builder.value(value);
			return;
		}
		}
	}	
}
