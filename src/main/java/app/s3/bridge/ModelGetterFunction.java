/*
 * Reads one property from an S3 model object, with the getter picked by the kind code fixed at
 * construction. Kinds 0 to 7 are listed, and every other kind reads the tagging of an S3Location.
 * Results come back as Object, so the caller casts them to the getter's type.
 */
package app.s3.bridge;

import java.util.function.Function;

import software.amazon.awssdk.services.s3.model.AbortIncompleteMultipartUpload;
import software.amazon.awssdk.services.s3.model.Bucket;
import software.amazon.awssdk.services.s3.model.CommonPrefix;
import software.amazon.awssdk.services.s3.model.Grantee;
import software.amazon.awssdk.services.s3.model.LifecycleRule;
import software.amazon.awssdk.services.s3.model.MultipartUpload;
import software.amazon.awssdk.services.s3.model.PublicAccessBlockConfiguration;
import software.amazon.awssdk.services.s3.model.ReplicationRule;
import software.amazon.awssdk.services.s3.model.S3Location;

// Reads one model property, chosen by kind.
public final class ModelGetterFunction implements Function {

    public final int kind;

    public ModelGetterFunction(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(final Object instance) {
        // A model of another type throws ClassCastException at the cast, and a null instance
        // throws NullPointerException at the getter call.
        switch (kind) {
            case 0:
                return ((AbortIncompleteMultipartUpload) instance).daysAfterInitiation();
            case 1:
                return ((Bucket) instance).creationDate();
            case 2:
                return ((CommonPrefix) instance).prefix();
            case 3:
                return ((Grantee) instance).displayName();
            case 4:
                return ((LifecycleRule) instance).abortIncompleteMultipartUpload();
            case 5:
                return ((MultipartUpload) instance).key();
            case 6:
                // Reads ignorePublicAcls; kind 7 below returns its status as a String.
                return ((PublicAccessBlockConfiguration) instance).ignorePublicAcls();
            case 7:
                return ((ReplicationRule) instance).statusAsString();
            default:
                return ((S3Location) instance).tagging();
        }
    }
}
