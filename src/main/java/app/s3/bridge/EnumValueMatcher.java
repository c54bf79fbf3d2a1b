/*
 * Accepts an enum value unless it is UNKNOWN_TO_SDK_VERSION, checking EncodingType for kind 0,
 * JSONType for kind 1 and ObjectCannedACL for any other kind. Only a reference comparison is made,
 * so null passes as true, and an argument of the wrong enum type throws ClassCastException.
 */
package app.s3.bridge;

import java.util.function.Predicate;

import software.amazon.awssdk.services.s3.model.EncodingType;
import software.amazon.awssdk.services.s3.model.JSONType;
import software.amazon.awssdk.services.s3.model.ObjectCannedACL;

public final class EnumValueMatcher implements Predicate {
    // Selects which enum check is applied.
    public final int kind;

    public EnumValueMatcher(int i) {
        this.kind = i;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return ((EncodingType) obj) != EncodingType.UNKNOWN_TO_SDK_VERSION;
            case 1:
                return ((JSONType) obj) != JSONType.UNKNOWN_TO_SDK_VERSION;
            default:
                return ((ObjectCannedACL) obj) != ObjectCannedACL.UNKNOWN_TO_SDK_VERSION;
        }
    }
}
