/*
 * Reports whether an S3 enum constant is one the SDK recognised, meaning it is not
 * UNKNOWN_TO_SDK_VERSION. Kind 0 tests BucketLocationConstraint, kind 1 RequestCharged, and any
 * other kind TaggingDirective.
 */
package app.s3.bridge;

import java.util.function.Predicate;

import software.amazon.awssdk.services.s3.model.BucketLocationConstraint;
import software.amazon.awssdk.services.s3.model.RequestCharged;
import software.amazon.awssdk.services.s3.model.TaggingDirective;

// Tests an enum constant with the model helper selected by kind.
public final class EnumValuePredicate implements Predicate {

    public final int kind;

    public EnumValuePredicate(final int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(final Object instance) {
        // A null instance passes the cast and compares unequal to the unknown constant, so it
        // tests true.
        switch (kind) {
            case 0:
                return ((BucketLocationConstraint) instance) != BucketLocationConstraint.UNKNOWN_TO_SDK_VERSION;
            case 1:
                return ((RequestCharged) instance) != RequestCharged.UNKNOWN_TO_SDK_VERSION;
            default:
                return ((TaggingDirective) instance) != TaggingDirective.UNKNOWN_TO_SDK_VERSION;
        }
    }
}
