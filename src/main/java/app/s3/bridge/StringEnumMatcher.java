/*
 * Tests whether the string form of an EncodingType constant (kind 0) or ObjectCannedACL constant
 * (any other kind) equals value. The comparison uses case-sensitive equals, so EncodingType.URL
 * matches "url" only in that exact case. A null value never matches, and a null argument throws
 * NullPointerException.
 */
package app.s3.bridge;

import java.util.function.Predicate;

import software.amazon.awssdk.services.s3.model.EncodingType;
import software.amazon.awssdk.services.s3.model.ObjectCannedACL;

public final class StringEnumMatcher implements Predicate {
    // Selects which enum is matched against value.
    public final int kind;
    public final String value;

    public StringEnumMatcher(String str, int i) {
        this.kind = i;
        this.value = str;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return ((EncodingType) obj).toString().equals(this.value);
            default:
                return ((ObjectCannedACL) obj).toString().equals(this.value);
        }
    }
}
