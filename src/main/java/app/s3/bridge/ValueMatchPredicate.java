/*
 * Checks whether the toString() text of an S3 enum constant equals the stored string, comparing
 * case-sensitively. Kinds 0 to 2 expect BucketLocationConstraint, JSONType and RequestCharged, and
 * any other kind TaggingDirective.
 */
package app.s3.bridge;

import java.util.function.Predicate;

import software.amazon.awssdk.services.s3.model.BucketLocationConstraint;
import software.amazon.awssdk.services.s3.model.JSONType;
import software.amazon.awssdk.services.s3.model.RequestCharged;
import software.amazon.awssdk.services.s3.model.TaggingDirective;

// Matches an enum constant against a string value, using the model helper selected by kind.
public final class ValueMatchPredicate implements Predicate {

    public final int kind;
    public final String value;

    public ValueMatchPredicate(final String value, final int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final boolean test(final Object instance) {
        // Because equals is case-sensitive, a constant whose text is "ABC" fails against "abc". A
        // null instance throws NullPointerException, and a null value never matches.
        switch (kind) {
            case 0:
                return ((BucketLocationConstraint) instance).toString().equals(value);
            case 1:
                return ((JSONType) instance).toString().equals(value);
            case 2:
                return ((RequestCharged) instance).toString().equals(value);
            default:
                return ((TaggingDirective) instance).toString().equals(value);
        }
    }
}
