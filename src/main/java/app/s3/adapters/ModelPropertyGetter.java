/*
 * Reads one property from a profile property or from an S3 model object, with the kind chosen at
 * construction picking the accessor for every apply call. Each case casts its input, so an object
 * of another type throws ClassCastException. Any kind outside 0 to 10 is read as a
 * WebsiteConfiguration.
 */
package app.s3.adapters;

import java.util.function.Function;

import profiledata.ProfileProperty;

import software.amazon.awssdk.services.s3.model.AccessControlTranslation;
import software.amazon.awssdk.services.s3.model.AnalyticsS3BucketDestination;
import software.amazon.awssdk.services.s3.model.CORSRule;
import software.amazon.awssdk.services.s3.model.Destination;
import software.amazon.awssdk.services.s3.model.Initiator;
import software.amazon.awssdk.services.s3.model.LifecycleRule;
import software.amazon.awssdk.services.s3.model.MetricsAndOperator;
import software.amazon.awssdk.services.s3.model.ObjectVersion;
import software.amazon.awssdk.services.s3.model.ReplicationRule;
import software.amazon.awssdk.services.s3.model.S3Location;
import software.amazon.awssdk.services.s3.model.WebsiteConfiguration;

public final class ModelPropertyGetter implements Function<Object, Object> {
	public final int kind;
	
	public ModelPropertyGetter (int kind) {
		this.kind = kind;
	}
	
	@Override
	public final Object apply (Object buildeeObject) {
		switch (kind) {
		case 0:
			// The ProfileProperty's value() result is returned unchanged.
			return ((ProfileProperty) buildeeObject).value();
			
		case 1:
			return ((AccessControlTranslation) buildeeObject).ownerAsString();
			
		case 2:
			return ((AnalyticsS3BucketDestination) buildeeObject).prefix();
			
		case 3:
			// maxAgeSeconds, size and priority come back boxed, so a caller that unboxes them must
			// handle a null for an unset field.
			return ((CORSRule) buildeeObject).maxAgeSeconds();
			
		case 4:
			return ((Destination) buildeeObject).bucket();
			
		case 5:
			return ((Initiator) buildeeObject).displayName();
			
		case 6:
			return ((LifecycleRule) buildeeObject).noncurrentVersionTransitions();
			
		case 7:
			return ((MetricsAndOperator) buildeeObject).tags();
			
		case 8:
			return ((ObjectVersion) buildeeObject).size();
			
		case 9:
			return ((ReplicationRule) buildeeObject).priority();
		
		case 10:
			return ((S3Location) buildeeObject).accessControlList();
			
		default:
			// Kind 11, negative kinds and any kind above 11 all end here.
			return ((WebsiteConfiguration) buildeeObject).indexDocument();			
		}
	}
}
