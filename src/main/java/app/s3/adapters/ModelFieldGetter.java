/*
 * Reads one field from an S3 model object, or turns a string into a value, with the kind chosen at
 * construction picking the accessor for every apply call. Each case casts its input to the type it
 * expects, so a mismatched object throws ClassCastException. Any kind above 12 or below 0 reaches
 * the S3Location branch.
 */
package app.s3.adapters;

import java.util.LinkedHashMap;
import java.util.function.Function;

import config.ConfigKeys;
import util.ClassLogger;

import software.amazon.awssdk.core.retry.RetryMode;
import software.amazon.awssdk.services.s3.model.AnalyticsS3BucketDestination;
import software.amazon.awssdk.services.s3.model.CORSRule;
import software.amazon.awssdk.services.s3.model.Grant;
import software.amazon.awssdk.services.s3.model.Initiator;
import software.amazon.awssdk.services.s3.model.InventoryEncryption;
import software.amazon.awssdk.services.s3.model.LoggingEnabled;
import software.amazon.awssdk.services.s3.model.MetricsAndOperator;
import software.amazon.awssdk.services.s3.model.NoncurrentVersionTransition;
import software.amazon.awssdk.services.s3.model.QueueConfiguration;
import software.amazon.awssdk.services.s3.model.RedirectAllRequestsTo;
import software.amazon.awssdk.services.s3.model.ReplicationRuleFilter;
import software.amazon.awssdk.services.s3.model.S3Location;

public final class ModelFieldGetter implements Function<Object, Object> {
	public final int kind;
	
	public ModelFieldGetter (int kind) {
		this.kind = kind;
	}
	
	@Override
	public final Object apply (Object buildeeObject) {
		switch (kind) {
		case 0:
			// The string is passed to RetryMode.a_2.b, and its result is returned as it is.
			return RetryMode.a_2.b((String) buildeeObject);
			
		case 1:
			String key = (String) buildeeObject;
			// reading the static logger makes sure ConfigKeys is initialized
			ClassLogger logger = ConfigKeys.logger;
			// Each call returns a new empty LinkedHashMap, so no two callers share a map.
			return new LinkedHashMap<Object, Object>();
			
		case 2:
			return ((AnalyticsS3BucketDestination) buildeeObject).bucket();
			
		case 3:
			return ((CORSRule) buildeeObject).exposeHeaders();
			
		case 4:
			return ((Grant) buildeeObject).grantee();
			
		case 5:
			return ((Initiator) buildeeObject).id();
			
		case 6:
			return ((InventoryEncryption) buildeeObject).ssekms();
			
		case 7:
			return ((LoggingEnabled) buildeeObject).targetPrefix();
			
		case 8:
			return ((MetricsAndOperator) buildeeObject).prefix();
			
		case 9:
			// The AsString getters return the raw service string, so values that the SDK enum does
			// not list still come through.
			return ((NoncurrentVersionTransition) buildeeObject).storageClassAsString();
			
		case 10:
			return ((QueueConfiguration) buildeeObject).filter();
			
		case 11:
			return ((RedirectAllRequestsTo) buildeeObject).protocolAsString();
			
		case 12:
			return ((ReplicationRuleFilter) buildeeObject).and();
			
		default:
			// The default branch needs an S3Location, whatever the kind.
			return ((S3Location) buildeeObject).cannedACLAsString();
		}
	}
}
