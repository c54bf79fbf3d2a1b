/*
 * Reads one property from an S3 model object, casting the argument to the model type that kind
 * expects and returning the accessor's result as Object. Fourteen properties are mapped: cases 0
 * to 12 plus a default that reads WebsiteConfiguration routing rules.
 */
package app.s3.bridge;

import java.util.function.Function;

import software.amazon.awssdk.services.s3.model.DefaultRetention;
import software.amazon.awssdk.services.s3.model.DeleteMarkerReplication;
import software.amazon.awssdk.services.s3.model.Destination;
import software.amazon.awssdk.services.s3.model.InventoryConfiguration;
import software.amazon.awssdk.services.s3.model.LifecycleRuleFilter;
import software.amazon.awssdk.services.s3.model.MetadataEntry;
import software.amazon.awssdk.services.s3.model.ObjectLockConfiguration;
import software.amazon.awssdk.services.s3.model.ObjectLockRule;
import software.amazon.awssdk.services.s3.model.ObjectVersion;
import software.amazon.awssdk.services.s3.model.Redirect;
import software.amazon.awssdk.services.s3.model.RestoreRequest;
import software.amazon.awssdk.services.s3.model.SelectParameters;
import software.amazon.awssdk.services.s3.model.SourceSelectionCriteria;
import software.amazon.awssdk.services.s3.model.WebsiteConfiguration;

public final class ModelPropertyGetter implements Function {
	
	// selects which model property this instance reads
	public final int kind;
	
	/**
	 * No range check is made here. An out-of-range kind only matters when apply runs, where it
	 * takes the default branch.
	 */
	public ModelPropertyGetter(int i) {
		this.kind = i;
	}
	
	@Override
	public final Object apply(Object o) {
		// Numeric and boolean results such as years, days and isEnabled come back boxed as Object,
		// so callers cast them back. A mismatched model throws ClassCastException, and null fails
		// at the accessor.
		switch(this.kind) {
		case 0:
			return ((DefaultRetention)o).years();
		case 1:
			return ((DeleteMarkerReplication)o).statusAsString();
		case 2:
			return ((Destination)o).metrics();
		case 3:
			return ((InventoryConfiguration)o).isEnabled();
		case 4:
			return ((LifecycleRuleFilter)o).prefix();
		case 5:
			return ((MetadataEntry)o).name();
		case 6:
			// Kinds 6, 7 and 0 chain together. The rule read here is the ObjectLockRule that kind
			// 7 takes, and its defaultRetention is the DefaultRetention from which kind 0 reads
			// years.
			return ((ObjectLockConfiguration)o).rule();
		case 7:
			return ((ObjectLockRule)o).defaultRetention();
		case 8:
			return ((ObjectVersion)o).versionId();
		case 9:
			return ((Redirect)o).hostName();
		case 10:
			return ((RestoreRequest)o).days();
		case 11:
			return ((SelectParameters)o).outputSerialization();
		case 12:
			return ((SourceSelectionCriteria)o).sseKmsEncryptedObjects();
		default:
			return ((WebsiteConfiguration)o).routingRules();
		}
	}
}
