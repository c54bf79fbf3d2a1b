package app.s3.bridge;

import java.util.function.Predicate;

import software.amazon.awssdk.services.s3.model.ObjectVersionStorageClass;
import software.amazon.awssdk.services.s3.model.Type;

/**
 * Matches an S3 model enum value against the given text; the case index selects the enum type.
 */
public final class StringTypePredicate implements Predicate {

    public final int caseIndex;
    /**
     * Passed ahead of the enum value on every test; kept as given, even null.
     */
    public final String text;

    public StringTypePredicate(String text, int caseIndex) {
        this.caseIndex = caseIndex;
        this.text = text;
    }

    @Override
    public final boolean test(Object enumValue) {
        // 0 selects ObjectVersionStorageClass; every other index selects Type, and a value of the
        // other enum fails the cast.
        switch (caseIndex) {
            case 0:  return ((ObjectVersionStorageClass) enumValue).toString().equals(text);
            default: return ((Type) enumValue).toString().equals(text);
        }
    }
}
