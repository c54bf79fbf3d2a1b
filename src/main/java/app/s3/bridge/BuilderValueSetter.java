/*
 * Writes one property of an S3 model builder chosen by kind, calling the setter after casting obj
 * to the case's builder type and obj2 to its parameter type. PartFieldGetter is the reading
 * counterpart: kinds 0 to 11 and the default read exactly the properties written here. The S3Error
 * version id is kind 13 here and 12 there, and the RestoreRequest days written at kind 12 have no
 * getter there. A type mismatch throws ClassCastException, and the builder each setter returns is
 * dropped.
 */
package app.s3.bridge;

import java.util.List;
import java.util.function.BiConsumer;

import software.amazon.awssdk.services.s3.model.AnalyticsAndOperator;
import software.amazon.awssdk.services.s3.model.AnalyticsFilter;
import software.amazon.awssdk.services.s3.model.CompletedMultipartUpload;
import software.amazon.awssdk.services.s3.model.CopyPartResult;
import software.amazon.awssdk.services.s3.model.Delete;
import software.amazon.awssdk.services.s3.model.DeletedObject;
import software.amazon.awssdk.services.s3.model.ExistingObjectReplication;
import software.amazon.awssdk.services.s3.model.Grantee;
import software.amazon.awssdk.services.s3.model.InputSerialization;
import software.amazon.awssdk.services.s3.model.LifecycleRule;
import software.amazon.awssdk.services.s3.model.Metrics;
import software.amazon.awssdk.services.s3.model.MultipartUpload;
import software.amazon.awssdk.services.s3.model.ObjectLockLegalHold;
import software.amazon.awssdk.services.s3.model.Owner;
import software.amazon.awssdk.services.s3.model.ParquetInput;
import software.amazon.awssdk.services.s3.model.ReplicationRule;
import software.amazon.awssdk.services.s3.model.RestoreRequest;
import software.amazon.awssdk.services.s3.model.S3Error;
import software.amazon.awssdk.services.s3.model.S3Location;

public final class BuilderValueSetter implements BiConsumer {
    // Selects which builder setter is applied.
    public final int kind;

    public BuilderValueSetter(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((AnalyticsFilter.Builder) obj).and((AnalyticsAndOperator) obj2);
                return;
            case 1:
                ((CompletedMultipartUpload.Builder) obj).parts((List) obj2);
                return;
            case 2:
                ((CopyPartResult.Builder) obj).eTag((String) obj2);
                return;
            case 3:
                ((Delete.Builder) obj).quiet((Boolean) obj2);
                return;
            case 4:
                ((DeletedObject.Builder) obj).versionId((String) obj2);
                return;
            case 5:
                ((Grantee.Builder) obj).type((String) obj2);
                return;
            case 6:
                ((InputSerialization.Builder) obj).parquet((ParquetInput) obj2);
                return;
            case 7:
                ((LifecycleRule.Builder) obj).prefix((String) obj2);
                return;
            case 8:
                ((Metrics.Builder) obj).status((String) obj2);
                return;
            case 9:
                ((MultipartUpload.Builder) obj).owner((Owner) obj2);
                return;
            case 10:
                ((ObjectLockLegalHold.Builder) obj).status((String) obj2);
                return;
            case 11:
                ((ReplicationRule.Builder) obj).existingObjectReplication((ExistingObjectReplication) obj2);
                return;
            case 12:
                ((RestoreRequest.Builder) obj).days((Integer) obj2);
                return;
            case 13:
                ((S3Error.Builder) obj).versionId((String) obj2);
                return;
            default:
                ((S3Location.Builder) obj).storageClass((String) obj2);
                return;
        }
    }
}
