/*
 * Tests true for any value of the selected enum except its UNKNOWN_TO_SDK_VERSION constant: 0
 * selects FileHeaderInfo, 1 selects OwnerOverride, and any other index selects ReplicationStatus.
 */
package app.s3.bridge;

import java.util.function.Predicate;

import software.amazon.awssdk.services.s3.model.FileHeaderInfo;
import software.amazon.awssdk.services.s3.model.OwnerOverride;
import software.amazon.awssdk.services.s3.model.ReplicationStatus;

/**
 * Predicate over an S3 model enum value; the case index selects the enum type.
 */
public final class EnumCheckPredicate2 implements Predicate {

    public final int caseIndex;

    public EnumCheckPredicate2(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final boolean test(Object enumValue) {
        // A null value is not the unknown constant, so it tests true; a value of a different enum
        // throws ClassCastException.
        switch (caseIndex) {
            case 0:  return ((FileHeaderInfo) enumValue) != FileHeaderInfo.UNKNOWN_TO_SDK_VERSION;
            case 1:  return ((OwnerOverride) enumValue) != OwnerOverride.UNKNOWN_TO_SDK_VERSION;
            default: return ((ReplicationStatus) enumValue) != ReplicationStatus.UNKNOWN_TO_SDK_VERSION;
        }
    }
}
