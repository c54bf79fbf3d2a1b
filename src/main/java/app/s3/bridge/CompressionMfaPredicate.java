package app.s3.bridge;

import java.util.function.Predicate;

import software.amazon.awssdk.services.s3.model.CompressionType;
import software.amazon.awssdk.services.s3.model.MFADelete;

/**
 * Predicate over an S3 model enum value; the case index selects the enum type.
 */
public final class CompressionMfaPredicate implements Predicate {

    /**
     * 0 selects CompressionType; every other index selects MFADelete.
     */
    public final int caseIndex;

    public CompressionMfaPredicate(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final boolean test(Object enumValue) {
        // Null passes the cast and reaches the selected method.
        switch (caseIndex) {
            case 0:  return ((CompressionType) enumValue) != CompressionType.UNKNOWN_TO_SDK_VERSION;
            default: return ((MFADelete) enumValue) != MFADelete.UNKNOWN_TO_SDK_VERSION;
        }
    }
}
