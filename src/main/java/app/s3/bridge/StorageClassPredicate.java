/*
 * Tests true unless the value is the UNKNOWN_TO_SDK_VERSION constant of the enum that caseIndex
 * selects: ObjectVersionStorageClass for 0, StorageClassAnalysisSchemaVersion for 1, and Type for
 * any other index.
 */
package app.s3.bridge;

import java.util.function.Predicate;

import software.amazon.awssdk.services.s3.model.ObjectVersionStorageClass;
import software.amazon.awssdk.services.s3.model.StorageClassAnalysisSchemaVersion;
import software.amazon.awssdk.services.s3.model.Type;

/**
 * Predicate over an S3 model enum value; the case index selects the enum type.
 */
public final class StorageClassPredicate implements Predicate {

    public final int caseIndex;

    public StorageClassPredicate(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final boolean test(Object enumValue) {
        // Null tests true because it differs from every constant; a value of another enum throws
        // ClassCastException.
        switch (caseIndex) {
            case 0:  return ((ObjectVersionStorageClass) enumValue) != ObjectVersionStorageClass.UNKNOWN_TO_SDK_VERSION;
            case 1:  return ((StorageClassAnalysisSchemaVersion) enumValue) != StorageClassAnalysisSchemaVersion.UNKNOWN_TO_SDK_VERSION;
            default: return ((Type) enumValue) != Type.UNKNOWN_TO_SDK_VERSION;
        }
    }
}
