package app.s3.bridge;

import java.util.function.Predicate;

import software.amazon.awssdk.services.s3.model.OwnerOverride;
import software.amazon.awssdk.services.s3.model.StorageClassAnalysisSchemaVersion;

/**
 * Matches an S3 model enum value against the given text; the case index selects the enum type.
 */
public final class StringOwnerPredicate implements Predicate {

    public final int caseIndex;
    /**
     * Handed to the selected method before the cast enum value; not checked for null here.
     */
    public final String text;

    public StringOwnerPredicate(String text, int caseIndex) {
        this.caseIndex = caseIndex;
        this.text = text;
    }

    @Override
    public final boolean test(Object enumValue) {
        // 0 selects OwnerOverride; every other index selects StorageClassAnalysisSchemaVersion.
        switch (caseIndex) {
            case 0:  return ((OwnerOverride) enumValue).toString().equals(text);
            default: return ((StorageClassAnalysisSchemaVersion) enumValue).toString().equals(text);
        }
    }
}
