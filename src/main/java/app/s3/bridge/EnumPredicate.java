/*
 * Tests whether an S3 enum value is one the SDK recognised, by rejecting its
 * UNKNOWN_TO_SDK_VERSION constant for the enum type selected by kind.
 */
package app.s3.bridge;

import java.util.function.Predicate;

import software.amazon.awssdk.services.s3.model.DeleteMarkerReplicationStatus;
import software.amazon.awssdk.services.s3.model.InventoryFrequency;
import software.amazon.awssdk.services.s3.model.Tier;

public final class EnumPredicate implements Predicate {
	
	public final int kind;
	
	public EnumPredicate(int i) {
		this.kind = i;
	}
	
	@Override
	public final boolean test(Object o) {
		// Kinds other than 0 and 1 check Tier. A null argument passes the cast, and since null
		// differs from the constant, it tests true.
		switch(this.kind) {
		case 0:
			return ((DeleteMarkerReplicationStatus)o) != DeleteMarkerReplicationStatus.UNKNOWN_TO_SDK_VERSION;
		case 1:
			return ((InventoryFrequency)o) != InventoryFrequency.UNKNOWN_TO_SDK_VERSION;
		default:
			return ((Tier)o) != Tier.UNKNOWN_TO_SDK_VERSION;
		}
	}
}
