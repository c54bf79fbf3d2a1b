/*
 * Returns false only for the UNKNOWN_TO_SDK_VERSION constant of ExistingObjectReplicationStatus
 * when caseIndex is 0, or of RequestPayer for any other index.
 */
package app.s3.bridge;

import java.util.function.Predicate;

import software.amazon.awssdk.services.s3.model.ExistingObjectReplicationStatus;
import software.amazon.awssdk.services.s3.model.RequestPayer;

/**
 * Predicate over an S3 model enum value; the case index selects the enum type.
 */
public final class EnumValuePredicate3 implements Predicate {

    public final int caseIndex;

    public EnumValuePredicate3(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final boolean test(Object enumValue) {
        // Passing a value of the other enum throws ClassCastException, and null tests true.
        switch (caseIndex) {
            case 0:  return ((ExistingObjectReplicationStatus) enumValue) != ExistingObjectReplicationStatus.UNKNOWN_TO_SDK_VERSION;
            default: return ((RequestPayer) enumValue) != RequestPayer.UNKNOWN_TO_SDK_VERSION;
        }
    }
}
