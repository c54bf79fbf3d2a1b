/*
 * Tells whether an S3 enum value is one the SDK recognised, by comparing it with the
 * UNKNOWN_TO_SDK_VERSION constant of the enum that caseIndex picks: BucketAccelerateStatus for 0,
 * ObjectLockEnabled for any other index.
 */
package app.s3.bridge;

import java.util.function.Predicate;

import software.amazon.awssdk.services.s3.model.BucketAccelerateStatus;
import software.amazon.awssdk.services.s3.model.ObjectLockEnabled;

/**
 * Predicate over an S3 model enum value; the case index selects the enum type.
 */
public final class BucketStatusPredicate implements Predicate {

    public final int caseIndex;

    public BucketStatusPredicate(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final boolean test(Object enumValue) {
        // A null value passes the cast and differs from the unknown constant, so it tests true; a
        // value of the other enum throws ClassCastException.
        switch (caseIndex) {
            case 0:  return ((BucketAccelerateStatus) enumValue) != BucketAccelerateStatus.UNKNOWN_TO_SDK_VERSION;
            default: return ((ObjectLockEnabled) enumValue) != ObjectLockEnabled.UNKNOWN_TO_SDK_VERSION;
        }
    }
}
