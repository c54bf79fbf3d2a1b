/*
 * Tests whether the string form of an ObjectLockLegalHoldStatus constant (kind 0) or StorageClass
 * constant (any other kind) equals value. The comparison uses case-sensitive equals, so
 * StorageClass.STANDARD matches "STANDARD" but not "standard". A null value never matches, and a
 * null argument throws NullPointerException.
 */
package app.s3.bridge;

import java.util.function.Predicate;

import software.amazon.awssdk.services.s3.model.ObjectLockLegalHoldStatus;
import software.amazon.awssdk.services.s3.model.StorageClass;

public final class EnumNameMatcher implements Predicate {
    // Selects which enum is matched against value.
    public final int kind;
    public final String value;

    public EnumNameMatcher(String str, int i) {
        this.kind = i;
        this.value = str;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return ((ObjectLockLegalHoldStatus) obj).toString().equals(this.value);
            default:
                return ((StorageClass) obj).toString().equals(this.value);
        }
    }
}
