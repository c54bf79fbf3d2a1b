/*
 * Matches an S3 enum value against a fixed string by comparing its toString form, with kind
 * choosing which enum type the argument is cast to.
 */
package app.s3.bridge;

import java.util.function.Predicate;

import software.amazon.awssdk.services.s3.model.DeleteMarkerReplicationStatus;
import software.amazon.awssdk.services.s3.model.InventoryFrequency;
import software.amazon.awssdk.services.s3.model.ObjectLockEnabled;

public final class StringEnumPredicate implements Predicate {
	
	public final int kind;
	public final String value;
	
	public StringEnumPredicate(String v, int i) {
		this.kind = i;
		this.value = v;
	}
	
	@Override
	public final boolean test(Object o) {
		// Kinds beyond 0 and 1 cast to ObjectLockEnabled. A null argument throws
		// NullPointerException at toString, and a null stored value never matches.
		switch(this.kind) {
		case 0:
			return ((DeleteMarkerReplicationStatus)o).toString().equals(this.value);
		case 1:
			return ((InventoryFrequency)o).toString().equals(this.value);
		default:
			return ((ObjectLockEnabled)o).toString().equals(this.value);
		}
	}
}
