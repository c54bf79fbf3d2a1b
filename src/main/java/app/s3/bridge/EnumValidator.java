/*
 * Accepts an S3 enum value unless it is the UNKNOWN_TO_SDK_VERSION constant of the enum type kind
 * selects, which screens out values the SDK could not map.
 */
package app.s3.bridge;

import java.util.function.Predicate;

import software.amazon.awssdk.services.s3.model.BucketVersioningStatus;
import software.amazon.awssdk.services.s3.model.InventoryFormat;
import software.amazon.awssdk.services.s3.model.TransitionStorageClass;

public final class EnumValidator implements Predicate {
	
	public final int kind;
	
	public EnumValidator(int i) {
		this.kind = i;
	}
	
	@Override
	public final boolean test(Object o) {
		// The default branch covers every kind except 0 and 1. Null tests true, because it passes
		// the cast and is not equal to the constant.
		switch(this.kind) {
		case 0:
			return ((BucketVersioningStatus)o) != BucketVersioningStatus.UNKNOWN_TO_SDK_VERSION;
		case 1:
			return ((InventoryFormat)o) != InventoryFormat.UNKNOWN_TO_SDK_VERSION;
		default:
			return ((TransitionStorageClass)o) != TransitionStorageClass.UNKNOWN_TO_SDK_VERSION;
		}
	}
}
