/*
 * Reads one property from an S3 model object, with kind choosing both the model type the argument
 * is cast to and the accessor called. The kinds line up one for one with ModelBuilderFieldSetter,
 * so a result can be handed to that setter with the same kind.
 */
package app.s3.bridge;

import java.util.function.Function;

import software.amazon.awssdk.services.s3.model.AccelerateConfiguration;
import software.amazon.awssdk.services.s3.model.AnalyticsAndOperator;
import software.amazon.awssdk.services.s3.model.CopyObjectResult;
import software.amazon.awssdk.services.s3.model.DeletedObject;
import software.amazon.awssdk.services.s3.model.FilterRule;
import software.amazon.awssdk.services.s3.model.Grantee;
import software.amazon.awssdk.services.s3.model.InventoryConfiguration;
import software.amazon.awssdk.services.s3.model.LifecycleRule;
import software.amazon.awssdk.services.s3.model.LifecycleRuleFilter;
import software.amazon.awssdk.services.s3.model.MultipartUpload;
import software.amazon.awssdk.services.s3.model.PublicAccessBlockConfiguration;
import software.amazon.awssdk.services.s3.model.ReplicationRuleAndOperator;
import software.amazon.awssdk.services.s3.model.ReplicationTime;
import software.amazon.awssdk.services.s3.model.RestoreRequest;
import software.amazon.awssdk.services.s3.model.S3Error;
import software.amazon.awssdk.services.s3.model.Tag;

public final class ModelGetter implements Function {
	
	public final int kind;
	
	public ModelGetter(int i) {
		this.kind = i;
	}
	
	@Override
	public final Object apply(Object o) {
		// Kinds 0 to 14 pick a case, and any other int reads Tag.value. A mismatched model throws
		// ClassCastException, and a null argument passes the cast but fails at the accessor call
		// with NullPointerException.
		switch(this.kind) {
		case 0:
			// statusAsString gives the raw text rather than the enum, which is the type the kind 0
			// setter expects.
			return ((AccelerateConfiguration)o).statusAsString();
		case 1:
			// The tags list returned here is what the kind 1 setter accepts as a raw List.
			return ((AnalyticsAndOperator)o).tags();
		case 2:
			return ((CopyObjectResult)o).lastModified();
		case 3:
			return ((DeletedObject)o).key();
		case 4:
			return ((FilterRule)o).value();
		case 5:
			return ((Grantee)o).id();
		case 6:
			return ((InventoryConfiguration)o).id();
		case 7:
			return ((LifecycleRule)o).id();
		case 8:
			return ((LifecycleRuleFilter)o).and();
		case 9:
			// The storage class is read as text, not as an enum, to match the String setter for
			// kind 9.
			return ((MultipartUpload)o).storageClassAsString();
		case 10:
			return ((PublicAccessBlockConfiguration)o).restrictPublicBuckets();
		case 11:
			return ((ReplicationRuleAndOperator)o).tags();
		case 12:
			return ((ReplicationTime)o).time();
		case 13:
			return ((RestoreRequest)o).outputLocation();
		case 14:
			return ((S3Error)o).key();
		default:
			return ((Tag)o).value();
		}
	}
}
