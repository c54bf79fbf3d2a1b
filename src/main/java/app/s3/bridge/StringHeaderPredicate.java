/*
 * Tests whether an S3 enum value's string form equals text, the enum being FileHeaderInfo,
 * MetadataDirective or ReplicationStatus for caseIndex 0, 1 or any other index.
 */
package app.s3.bridge;

import java.util.function.Predicate;

import software.amazon.awssdk.services.s3.model.FileHeaderInfo;
import software.amazon.awssdk.services.s3.model.MetadataDirective;
import software.amazon.awssdk.services.s3.model.ReplicationStatus;

/**
 * Matches an S3 model enum value against the given text; the case index selects the enum type.
 */
public final class StringHeaderPredicate implements Predicate {

    public final int caseIndex;
    /**
     * Compared with equals, so matching is case-sensitive and a null text never matches.
     */
    public final String text;

    public StringHeaderPredicate(String text, int caseIndex) {
        this.caseIndex = caseIndex;
        this.text = text;
    }

    @Override
    public final boolean test(Object enumValue) {
        // A null enum value throws NullPointerException at toString, and a value of the wrong enum
        // throws ClassCastException.
        switch (caseIndex) {
            case 0:  return ((FileHeaderInfo) enumValue).toString().equals(text);
            case 1:  return ((MetadataDirective) enumValue).toString().equals(text);
            default: return ((ReplicationStatus) enumValue).toString().equals(text);
        }
    }
}
