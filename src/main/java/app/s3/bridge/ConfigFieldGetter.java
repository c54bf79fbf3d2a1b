/*
 * Reads one property from an S3 model object, with kind choosing among seventeen getters, and
 * returns it as Object for the caller to cast. apply casts obj to the case's model type, so
 * another type throws ClassCastException and null throws NullPointerException at the getter call.
 * BuilderOptionSetter writes many of the same properties, and kinds 1, 7 to 11 and the default
 * line up. For CSVInput, Condition and Encryption, the two classes touch different properties of
 * the same type.
 */
package app.s3.bridge;

import java.util.function.Function;

import software.amazon.awssdk.services.s3.model.CSVInput;
import software.amazon.awssdk.services.s3.model.CSVOutput;
import software.amazon.awssdk.services.s3.model.Condition;
import software.amazon.awssdk.services.s3.model.DeleteMarkerEntry;
import software.amazon.awssdk.services.s3.model.Destination;
import software.amazon.awssdk.services.s3.model.Encryption;
import software.amazon.awssdk.services.s3.model.Grant;
import software.amazon.awssdk.services.s3.model.InventoryS3BucketDestination;
import software.amazon.awssdk.services.s3.model.LambdaFunctionConfiguration;
import software.amazon.awssdk.services.s3.model.LifecycleRule;
import software.amazon.awssdk.services.s3.model.MetricsConfiguration;
import software.amazon.awssdk.services.s3.model.MultipartUpload;
import software.amazon.awssdk.services.s3.model.S3Object;
import software.amazon.awssdk.services.s3.model.StorageClassAnalysisDataExport;
import software.amazon.awssdk.services.s3.model.TargetGrant;
import software.amazon.awssdk.services.s3.model.Transition;
import software.amazon.awssdk.services.s3.model.WebsiteConfiguration;

public final class ConfigFieldGetter implements Function {
    // Selects which model getter is applied.
    public final int kind;

    public ConfigFieldGetter(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((CSVInput) obj).quoteCharacter();
            case 1:
                return ((CSVOutput) obj).fieldDelimiter();
            case 2:
                return ((Condition) obj).keyPrefixEquals();
            case 3:
                return ((DeleteMarkerEntry) obj).lastModified();
            case 4:
                return ((Destination) obj).replicationTime();
            case 5:
                return ((Encryption) obj).kmsContext();
            case 6:
                // The AsString getters return the raw service string, which stays usable even when
                // the SDK's enum does not know the value. That string is the form the
                // String-taking setters in BuilderOptionSetter accept.
                return ((Grant) obj).permissionAsString();
            case 7:
                return ((InventoryS3BucketDestination) obj).encryption();
            case 8:
                return ((LambdaFunctionConfiguration) obj).eventsAsStrings();
            case 9:
                return ((LifecycleRule) obj).noncurrentVersionExpiration();
            case 10:
                return ((MetricsConfiguration) obj).id();
            case 11:
                return ((MultipartUpload) obj).initiator();
            case 12:
                return ((S3Object) obj).key();
            case 13:
                return ((StorageClassAnalysisDataExport) obj).destination();
            case 14:
                return ((TargetGrant) obj).permissionAsString();
            case 15:
                return ((Transition) obj).storageClassAsString();
            default:
                // Any kind other than 0 to 15 returns the website redirect setting.
                return ((WebsiteConfiguration) obj).redirectAllRequestsTo();
        }
    }
}
