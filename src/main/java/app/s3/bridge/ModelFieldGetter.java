/*
 * Reads one property from an S3 model object chosen by kind and returns it as Object, casting obj
 * first so a wrong type throws ClassCastException. It is the reading side of BuilderFieldSetter
 * for kinds 0 to 3, 6 to 8 and the default. Elsewhere the numbering drifts: ObjectVersion last
 * modified is kind 11 here but 9 there, and S3Error is read for its message here but written for
 * its code there.
 */
package app.s3.bridge;

import java.util.function.Function;

import software.amazon.awssdk.services.s3.model.AccessControlPolicy;
import software.amazon.awssdk.services.s3.model.AnalyticsS3BucketDestination;
import software.amazon.awssdk.services.s3.model.CORSRule;
import software.amazon.awssdk.services.s3.model.CompletedPart;
import software.amazon.awssdk.services.s3.model.DeletedObject;
import software.amazon.awssdk.services.s3.model.Destination;
import software.amazon.awssdk.services.s3.model.ExistingObjectReplication;
import software.amazon.awssdk.services.s3.model.GlacierJobParameters;
import software.amazon.awssdk.services.s3.model.IndexDocument;
import software.amazon.awssdk.services.s3.model.InventoryS3BucketDestination;
import software.amazon.awssdk.services.s3.model.LifecycleRule;
import software.amazon.awssdk.services.s3.model.ObjectVersion;
import software.amazon.awssdk.services.s3.model.OutputSerialization;
import software.amazon.awssdk.services.s3.model.QueueConfiguration;
import software.amazon.awssdk.services.s3.model.S3Error;
import software.amazon.awssdk.services.s3.model.SSEKMS;

public final class ModelFieldGetter implements Function {
    // Selects which model getter is applied.
    public final int kind;

    public ModelFieldGetter(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((AccessControlPolicy) obj).grants();
            case 1:
                // Returns the format as a raw string rather than the enum, so a value the SDK does
                // not recognise survives a copy into BuilderFieldSetter kind 1.
                return ((AnalyticsS3BucketDestination) obj).formatAsString();
            case 2:
                return ((CORSRule) obj).allowedMethods();
            case 3:
                return ((CompletedPart) obj).eTag();
            case 4:
                return ((DeletedObject) obj).deleteMarkerVersionId();
            case 5:
                // Kinds 5, 9 and 10 read properties that BuilderFieldSetter has no setter for.
                return ((Destination) obj).encryptionConfiguration();
            case 6:
                return ((ExistingObjectReplication) obj).statusAsString();
            case 7:
                return ((GlacierJobParameters) obj).tierAsString();
            case 8:
                return ((IndexDocument) obj).suffix();
            case 9:
                return ((InventoryS3BucketDestination) obj).accountId();
            case 10:
                return ((LifecycleRule) obj).expiration();
            case 11:
                return ((ObjectVersion) obj).lastModified();
            case 12:
                return ((OutputSerialization) obj).csv();
            case 13:
                return ((QueueConfiguration) obj).queueArn();
            case 14:
                return ((S3Error) obj).message();
            default:
                // Every kind outside 0 to 14 reads the SSEKMS key id.
                return ((SSEKMS) obj).keyId();
        }
    }
}
