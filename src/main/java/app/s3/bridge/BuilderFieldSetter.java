/*
 * Writes one property of an S3 model builder, with kind choosing which of fourteen setters runs,
 * so one BiConsumer class can serve many builder and property pairs. accept casts the first
 * argument to that case's builder type and the second to the setter's parameter type before
 * calling the setter, so a mismatch in either throws ClassCastException. ModelFieldGetter reads
 * many of the same properties back, but the kind numbers line up only for 0 to 3, 6 to 8 and the
 * default.
 */
package app.s3.bridge;

import java.time.Instant;
import java.util.List;
import java.util.function.BiConsumer;

import software.amazon.awssdk.services.s3.model.AccessControlPolicy;
import software.amazon.awssdk.services.s3.model.AnalyticsS3BucketDestination;
import software.amazon.awssdk.services.s3.model.CORSRule;
import software.amazon.awssdk.services.s3.model.CSVOutput;
import software.amazon.awssdk.services.s3.model.CompletedPart;
import software.amazon.awssdk.services.s3.model.DeleteMarkerEntry;
import software.amazon.awssdk.services.s3.model.DeletedObject;
import software.amazon.awssdk.services.s3.model.ExistingObjectReplication;
import software.amazon.awssdk.services.s3.model.GlacierJobParameters;
import software.amazon.awssdk.services.s3.model.IndexDocument;
import software.amazon.awssdk.services.s3.model.ObjectVersion;
import software.amazon.awssdk.services.s3.model.OutputSerialization;
import software.amazon.awssdk.services.s3.model.Owner;
import software.amazon.awssdk.services.s3.model.QueueConfiguration;
import software.amazon.awssdk.services.s3.model.S3Error;
import software.amazon.awssdk.services.s3.model.SSEKMS;

public final class BuilderFieldSetter implements BiConsumer {
    // Selects which builder setter is applied.
    public final int kind;

    /**
     * No range check is made. Any kind other than 0 to 12, negative values included, falls through
     * to the SSEKMS key id setter.
     */
    public BuilderFieldSetter(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Each setter's returned builder is ignored, because the change is made on the builder
        // passed as obj. A null obj2 passes its cast and reaches the setter as null, while a null
        // obj throws NullPointerException at the call.
        switch (this.kind) {
            case 0:
                ((AccessControlPolicy.Builder) obj).grants((List) obj2);
                return;
            case 1:
                ((AnalyticsS3BucketDestination.Builder) obj).format((String) obj2);
                return;
            case 2:
                ((CORSRule.Builder) obj).allowedMethods((List) obj2);
                return;
            case 3:
                ((CompletedPart.Builder) obj).eTag((String) obj2);
                return;
            case 4:
                ((DeleteMarkerEntry.Builder) obj).owner((Owner) obj2);
                return;
            case 5:
                ((DeletedObject.Builder) obj).deleteMarkerVersionId((String) obj2);
                return;
            case 6:
                ((ExistingObjectReplication.Builder) obj).status((String) obj2);
                return;
            case 7:
                ((GlacierJobParameters.Builder) obj).tier((String) obj2);
                return;
            case 8:
                ((IndexDocument.Builder) obj).suffix((String) obj2);
                return;
            case 9:
                ((ObjectVersion.Builder) obj).lastModified((Instant) obj2);
                return;
            case 10:
                ((OutputSerialization.Builder) obj).csv((CSVOutput) obj2);
                return;
            case 11:
                ((QueueConfiguration.Builder) obj).queueArn((String) obj2);
                return;
            case 12:
                ((S3Error.Builder) obj).code((String) obj2);
                return;
            default:
                ((SSEKMS.Builder) obj).keyId((String) obj2);
                return;
        }
    }
}
