/*
 * Reads one property from an S3 model object chosen by kind, casting obj to the case's model type
 * and returning the getter's result as Object. It mirrors BuilderValueSetter: kinds 0 to 11 and
 * the default read what that class writes, but the S3Error version id sits at kind 12 here and 13
 * there.
 */
package app.s3.bridge;

import java.util.function.Function;

import software.amazon.awssdk.services.s3.model.AnalyticsFilter;
import software.amazon.awssdk.services.s3.model.CompletedMultipartUpload;
import software.amazon.awssdk.services.s3.model.CopyPartResult;
import software.amazon.awssdk.services.s3.model.Delete;
import software.amazon.awssdk.services.s3.model.DeletedObject;
import software.amazon.awssdk.services.s3.model.Grantee;
import software.amazon.awssdk.services.s3.model.InputSerialization;
import software.amazon.awssdk.services.s3.model.LifecycleRule;
import software.amazon.awssdk.services.s3.model.Metrics;
import software.amazon.awssdk.services.s3.model.MultipartUpload;
import software.amazon.awssdk.services.s3.model.ObjectLockLegalHold;
import software.amazon.awssdk.services.s3.model.ReplicationRule;
import software.amazon.awssdk.services.s3.model.S3Error;
import software.amazon.awssdk.services.s3.model.S3Location;

public final class PartFieldGetter implements Function {
    // Selects which model getter is applied.
    public final int kind;

    public PartFieldGetter(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((AnalyticsFilter) obj).and();
            case 1:
                return ((CompletedMultipartUpload) obj).parts();
            case 2:
                return ((CopyPartResult) obj).eTag();
            case 3:
                return ((Delete) obj).quiet();
            case 4:
                return ((DeletedObject) obj).versionId();
            case 5:
                // Grantee type, Metrics status, ObjectLockLegalHold status and S3Location storage
                // class come back as raw strings. That matches the String-typed setters of
                // BuilderValueSetter for the same properties.
                return ((Grantee) obj).typeAsString();
            case 6:
                return ((InputSerialization) obj).parquet();
            case 7:
                return ((LifecycleRule) obj).prefix();
            case 8:
                return ((Metrics) obj).statusAsString();
            case 9:
                return ((MultipartUpload) obj).owner();
            case 10:
                return ((ObjectLockLegalHold) obj).statusAsString();
            case 11:
                return ((ReplicationRule) obj).existingObjectReplication();
            case 12:
                return ((S3Error) obj).versionId();
            default:
                // Any kind other than 0 to 12 reads the S3Location storage class.
                return ((S3Location) obj).storageClassAsString();
        }
    }
}
