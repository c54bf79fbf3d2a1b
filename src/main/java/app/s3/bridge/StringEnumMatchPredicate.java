/*
 * Tests whether the toString() of an S3 enum constant equals the stored string exactly, case
 * included. Kind 0 expects InventoryIncludedObjectVersions, kind 1 ObjectStorageClass, and any
 * other kind ServerSideEncryption.
 */
package app.s3.bridge;

import java.util.function.Predicate;

import software.amazon.awssdk.services.s3.model.InventoryIncludedObjectVersions;
import software.amazon.awssdk.services.s3.model.ObjectStorageClass;
import software.amazon.awssdk.services.s3.model.ServerSideEncryption;

// Matches an enum constant against a string value, using the model helper selected by kind.
public final class StringEnumMatchPredicate implements Predicate {

    public final int kind;
    public final String value;

    public StringEnumMatchPredicate(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final boolean test(final Object instance) {
        // A null instance throws NullPointerException at toString(), and a null value makes equals
        // return false. A constant of another enum throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ((InventoryIncludedObjectVersions) instance).toString().equals(this.value);
            case 1:
                return ((ObjectStorageClass) instance).toString().equals(this.value);
            default:
                return ((ServerSideEncryption) instance).toString().equals(this.value);
        }
    }
}
