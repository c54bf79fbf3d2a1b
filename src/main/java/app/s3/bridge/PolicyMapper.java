/*
 * Wraps a raw Function and casts its input by kind to AnalyticsFilter, Condition,
 * InventoryS3BucketDestination or TargetGrant before applying it.
 */
package app.s3.bridge;

import java.util.function.Function;

import software.amazon.awssdk.services.s3.model.AnalyticsFilter;
import software.amazon.awssdk.services.s3.model.Condition;
import software.amazon.awssdk.services.s3.model.InventoryS3BucketDestination;
import software.amazon.awssdk.services.s3.model.TargetGrant;

public final class PolicyMapper implements Function {

	public final int kind;
	public final Function mapper;
	
	public PolicyMapper(Function f, int i) {
		this.kind = i;
		this.mapper = f;
	}
	
	@Override
	public final Object apply(Object o) {
		// Kinds other than 0 to 2 take the TargetGrant cast. A wrong type throws
		// ClassCastException, and null reaches the mapper.
		switch(this.kind) {
		case 0:
			return this.mapper.apply((AnalyticsFilter) o);
		case 1:
			return this.mapper.apply((Condition) o);
		case 2:
			return this.mapper.apply((InventoryS3BucketDestination) o);
		default:
			return this.mapper.apply((TargetGrant) o);
		}
	}
}
