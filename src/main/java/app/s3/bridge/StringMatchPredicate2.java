package app.s3.bridge;

import java.util.function.Predicate;

import software.amazon.awssdk.services.s3.model.ExpirationStatus;
import software.amazon.awssdk.services.s3.model.RequestPayer;

/**
 * Matches an S3 model enum value against the given text; the case index selects the enum type.
 */
public final class StringMatchPredicate2 implements Predicate {

    public final int caseIndex;
    /**
     * Passed first, ahead of the enum value, to the selected class's method; stored as given, null
     * included.
     */
    public final String text;

    public StringMatchPredicate2(String text, int caseIndex) {
        this.caseIndex = caseIndex;
        this.text = text;
    }

    @Override
    public final boolean test(Object enumValue) {
        // 0 selects ExpirationStatus; any other index selects RequestPayer.
        switch (caseIndex) {
            case 0:  return ((ExpirationStatus) enumValue).toString().equals(text);
            default: return ((RequestPayer) enumValue).toString().equals(text);
        }
    }
}
