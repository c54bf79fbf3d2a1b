/*
 * Stores one value into an S3 model builder, with the builder type and property picked by the kind
 * code fixed at construction. Kinds 0 to 6 are listed; every other kind, negative included, sets
 * the tagging of an S3Location builder.
 */
package app.s3.bridge;

import java.time.Instant;
import java.util.function.BiConsumer;

import software.amazon.awssdk.services.s3.model.AbortIncompleteMultipartUpload;
import software.amazon.awssdk.services.s3.model.Bucket;
import software.amazon.awssdk.services.s3.model.CommonPrefix;
import software.amazon.awssdk.services.s3.model.Grantee;
import software.amazon.awssdk.services.s3.model.LifecycleRule;
import software.amazon.awssdk.services.s3.model.MultipartUpload;
import software.amazon.awssdk.services.s3.model.PublicAccessBlockConfiguration;
import software.amazon.awssdk.services.s3.model.S3Location;
import software.amazon.awssdk.services.s3.model.Tagging;

// Sets one property on a model builder, chosen by kind.
public final class BuilderSetterConsumer implements BiConsumer {

    public final int kind;

    public BuilderSetterConsumer(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(final Object builderParam, final Object valueParam) {
        // Both arguments are cast before the setter runs, so a wrong builder or value type throws
        // ClassCastException and sets nothing, while a null value passes the cast and reaches the
        // setter.
        switch (kind) {
            // The value must already be an Integer object; a Long or a numeric String fails the
            // cast instead of being converted.
            case 0:
                ((AbortIncompleteMultipartUpload.Builder) builderParam).daysAfterInitiation((Integer) valueParam);
                return;
            case 1:
                ((Bucket.Builder) builderParam).creationDate((Instant) valueParam);
                return;
            case 2:
                ((CommonPrefix.Builder) builderParam).prefix((String) valueParam);
                return;
            case 3:
                ((Grantee.Builder) builderParam).displayName((String) valueParam);
                return;
            case 4:
                ((LifecycleRule.Builder) builderParam).abortIncompleteMultipartUpload((AbortIncompleteMultipartUpload) valueParam);
                return;
            case 5:
                ((MultipartUpload.Builder) builderParam).key((String) valueParam);
                return;
            case 6:
                ((PublicAccessBlockConfiguration.Builder) builderParam).blockPublicAcls((Boolean) valueParam);
                return;
            // Kind 7 and every unlisted kind land here.
            default:
                ((S3Location.Builder) builderParam).tagging((Tagging) valueParam);
        }
    }
}
