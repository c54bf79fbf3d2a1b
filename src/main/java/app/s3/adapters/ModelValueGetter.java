/*
 * Reads one attribute from an S3 model object, or turns a string into a value, with the kind
 * chosen at construction picking the accessor for every apply call. The input is cast to the type
 * the case expects, so passing another type throws ClassCastException. Kinds outside 0 to 14 read
 * Transition days.
 */
package app.s3.adapters;

import java.util.function.Function;

import software.amazon.awssdk.core.retry.RetryMode;
import software.amazon.awssdk.services.s3.model.CSVOutput;
import software.amazon.awssdk.services.s3.model.Condition;
import software.amazon.awssdk.services.s3.model.DeleteMarkerEntry;
import software.amazon.awssdk.services.s3.model.Encryption;
import software.amazon.awssdk.services.s3.model.Grant;
import software.amazon.awssdk.services.s3.model.InventoryConfiguration;
import software.amazon.awssdk.services.s3.model.InventoryS3BucketDestination;
import software.amazon.awssdk.services.s3.model.LambdaFunctionConfiguration;
import software.amazon.awssdk.services.s3.model.LifecycleRuleAndOperator;
import software.amazon.awssdk.services.s3.model.MultipartUpload;
import software.amazon.awssdk.services.s3.model.PolicyStatus;
import software.amazon.awssdk.services.s3.model.RequestPaymentConfiguration;
import software.amazon.awssdk.services.s3.model.ServerSideEncryptionRule;
import software.amazon.awssdk.services.s3.model.StorageClassAnalysisDataExport;
import software.amazon.awssdk.services.s3.model.Transition;

public final class ModelValueGetter implements Function<Object, Object> {
	public final int kind;
	
	public ModelValueGetter (int kind) {
		this.kind = kind;
	}
	
	@Override
	public final Object apply (Object attributeObject) {
		switch (kind) {
		case 0:
			// This is the same call as kind 0 of ModelFieldGetter: the string goes to
			// RetryMode.a_2.b, and the result is returned unchanged.
			return RetryMode.a_2.b((String) attributeObject);

		case 1:
			return ((CSVOutput) attributeObject).recordDelimiter();
			
		case 2:
			return ((Condition) attributeObject).httpErrorCodeReturnedEquals();
			
		case 3:
			// isLatest and isPublic return a boxed Boolean, which is null when the service left
			// the field unset.
			return ((DeleteMarkerEntry) attributeObject).isLatest();
			
		case 4:
			return ((Encryption) attributeObject).kmsKeyId();
			
		case 5:
			return ((Grant) attributeObject).grantee();
			
		case 6:
			return ((InventoryConfiguration) attributeObject).schedule();
			
		case 7:
			return ((InventoryS3BucketDestination) attributeObject).prefix();
			
		case 8:
			return ((LambdaFunctionConfiguration) attributeObject).lambdaFunctionArn();
			
		case 9:
			return ((LifecycleRuleAndOperator) attributeObject).tags();
			
		case 10:
			return ((MultipartUpload) attributeObject).uploadId();
			
		case 11:
			return ((PolicyStatus) attributeObject).isPublic();
			
		case 12:
			// payerAsString and outputSchemaVersionAsString return the raw service text, so values
			// unknown to the SDK enum are not lost.
			return ((RequestPaymentConfiguration) attributeObject).payerAsString();
			
		case 13:
			// This returns the nested default-encryption object itself, not one of its fields.
			return ((ServerSideEncryptionRule) attributeObject).applyServerSideEncryptionByDefault();
			
		case 14:
			return ((StorageClassAnalysisDataExport) attributeObject).outputSchemaVersionAsString();
			
		default:
			// days is a boxed Integer, so callers that unbox it must handle a transition without
			// days set.
			return ((Transition) attributeObject).days();
		}
	}
}
