/*
 * Writes one property of an S3 model builder chosen by kind, covering fifteen setters for CSV,
 * inventory, lifecycle, replication and website settings. accept casts obj to the builder type of
 * the chosen case and obj2 to the setter's parameter type. It then calls the setter and discards
 * the builder it returns, since the change lands on obj itself. A wrong type in either argument
 * throws ClassCastException, and a null obj2 reaches the setter as null. ConfigFieldGetter reads
 * many of these properties back, and kinds 1, 7 to 11 and the default name the same property in
 * both.
 */
package app.s3.bridge;

import java.util.List;
import java.util.function.BiConsumer;

import software.amazon.awssdk.services.s3.model.AnalyticsExportDestination;
import software.amazon.awssdk.services.s3.model.CSVInput;
import software.amazon.awssdk.services.s3.model.CSVOutput;
import software.amazon.awssdk.services.s3.model.Condition;
import software.amazon.awssdk.services.s3.model.Destination;
import software.amazon.awssdk.services.s3.model.Encryption;
import software.amazon.awssdk.services.s3.model.Grant;
import software.amazon.awssdk.services.s3.model.Initiator;
import software.amazon.awssdk.services.s3.model.InventoryConfiguration;
import software.amazon.awssdk.services.s3.model.InventoryDestination;
import software.amazon.awssdk.services.s3.model.InventoryEncryption;
import software.amazon.awssdk.services.s3.model.InventoryS3BucketDestination;
import software.amazon.awssdk.services.s3.model.LambdaFunctionConfiguration;
import software.amazon.awssdk.services.s3.model.LifecycleRule;
import software.amazon.awssdk.services.s3.model.MetricsConfiguration;
import software.amazon.awssdk.services.s3.model.MultipartUpload;
import software.amazon.awssdk.services.s3.model.NoncurrentVersionExpiration;
import software.amazon.awssdk.services.s3.model.RedirectAllRequestsTo;
import software.amazon.awssdk.services.s3.model.ReplicationTime;
import software.amazon.awssdk.services.s3.model.StorageClassAnalysisDataExport;
import software.amazon.awssdk.services.s3.model.Transition;
import software.amazon.awssdk.services.s3.model.WebsiteConfiguration;

public final class BuilderOptionSetter implements BiConsumer {
    // Selects which builder setter is applied.
    public final int kind;

    /**
     * Kinds 0 to 13 have their own case. Any other value, negative included, selects the
     * WebsiteConfiguration redirect setter.
     */
    public BuilderOptionSetter(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((CSVInput.Builder) obj).quoteEscapeCharacter((String) obj2);
                return;
            case 1:
                ((CSVOutput.Builder) obj).fieldDelimiter((String) obj2);
                return;
            case 2:
                ((Condition.Builder) obj).httpErrorCodeReturnedEquals((String) obj2);
                return;
            case 3:
                ((Destination.Builder) obj).replicationTime((ReplicationTime) obj2);
                return;
            case 4:
                ((Encryption.Builder) obj).encryptionType((String) obj2);
                return;
            case 5:
                ((Grant.Builder) obj).permission((String) obj2);
                return;
            case 6:
                ((InventoryConfiguration.Builder) obj).destination((InventoryDestination) obj2);
                return;
            case 7:
                ((InventoryS3BucketDestination.Builder) obj).encryption((InventoryEncryption) obj2);
                return;
            case 8:
                ((LambdaFunctionConfiguration.Builder) obj).eventsWithStrings((List) obj2);
                return;
            case 9:
                ((LifecycleRule.Builder) obj).noncurrentVersionExpiration((NoncurrentVersionExpiration) obj2);
                return;
            case 10:
                ((MetricsConfiguration.Builder) obj).id((String) obj2);
                return;
            case 11:
                ((MultipartUpload.Builder) obj).initiator((Initiator) obj2);
                return;
            case 12:
                ((StorageClassAnalysisDataExport.Builder) obj).destination((AnalyticsExportDestination) obj2);
                return;
            case 13:
                ((Transition.Builder) obj).storageClass((String) obj2);
                return;
            default:
                ((WebsiteConfiguration.Builder) obj).redirectAllRequestsTo((RedirectAllRequestsTo) obj2);
                return;
        }
    }
}
