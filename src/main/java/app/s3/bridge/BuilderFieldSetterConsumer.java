/*
 * Writes a single value into an S3 model builder through one setter, which the kind code given at
 * construction fixes for every later accept call. Kinds 0 to 12 each name one builder type and
 * property. Any other value, negative ones included, falls to the Transition date setter. Callers
 * must pair the kind with a builder and a value of matching types, because the only check is the
 * cast made when accept runs.
 */
package app.s3.bridge;

import java.time.Instant;
import java.util.List;
import java.util.function.BiConsumer;

import software.amazon.awssdk.services.s3.model.BucketLoggingStatus;
import software.amazon.awssdk.services.s3.model.CSVOutput;
import software.amazon.awssdk.services.s3.model.DeleteMarkerEntry;
import software.amazon.awssdk.services.s3.model.Encryption;
import software.amazon.awssdk.services.s3.model.Grantee;
import software.amazon.awssdk.services.s3.model.InputSerialization;
import software.amazon.awssdk.services.s3.model.InventoryConfiguration;
import software.amazon.awssdk.services.s3.model.InventoryS3BucketDestination;
import software.amazon.awssdk.services.s3.model.LambdaFunctionConfiguration;
import software.amazon.awssdk.services.s3.model.LifecycleRuleAndOperator;
import software.amazon.awssdk.services.s3.model.LoggingEnabled;
import software.amazon.awssdk.services.s3.model.ObjectIdentifier;
import software.amazon.awssdk.services.s3.model.ObjectLockRetention;
import software.amazon.awssdk.services.s3.model.S3KeyFilter;
import software.amazon.awssdk.services.s3.model.SelectParameters;
import software.amazon.awssdk.services.s3.model.TargetGrant;
import software.amazon.awssdk.services.s3.model.Transition;

// Sets one property on a model builder, chosen by kind.
public final class BuilderFieldSetterConsumer implements BiConsumer {

    /**
     * Picks the switch branch and is fixed for the object's lifetime, so one instance always
     * targets the same setter. For example, kind 9 sets an ObjectLockRetention builder's
     * retainUntilDate from an Instant.
     */
    public final int kind;

    public BuilderFieldSetterConsumer(final int kind) {
        this.kind = kind;
    }

    /**
     * Casts the builder to the Builder type of the model selected by kind and the value to the
     * setter's parameter type. A mismatch throws ClassCastException before anything is set, and a
     * null value passes through the cast.
     */
    @Override
    public final void accept(final Object builderParam, final Object valueParam) {
        // The builder returned by each setter is discarded, so the write takes effect only through
        // the builder object passed in.
        switch (kind) {
            case 0:
                ((BucketLoggingStatus.Builder) builderParam).loggingEnabled((LoggingEnabled) valueParam);
                return;
            case 1:
                ((CSVOutput.Builder) builderParam).quoteCharacter((String) valueParam);
                return;
            case 2:
                ((DeleteMarkerEntry.Builder) builderParam).versionId((String) valueParam);
                return;
            case 3:
                ((Encryption.Builder) builderParam).kmsKeyId((String) valueParam);
                return;
            // The value is cast to a raw List, so this cast does not check its element type.
            case 4:
                ((InventoryConfiguration.Builder) builderParam).optionalFieldsWithStrings((List) valueParam);
                return;
            case 5:
                ((InventoryS3BucketDestination.Builder) builderParam).format((String) valueParam);
                return;
            case 6:
                ((LambdaFunctionConfiguration.Builder) builderParam).id((String) valueParam);
                return;
            case 7:
                ((LifecycleRuleAndOperator.Builder) builderParam).prefix((String) valueParam);
                return;
            case 8:
                ((ObjectIdentifier.Builder) builderParam).versionId((String) valueParam);
                return;
            case 9:
                ((ObjectLockRetention.Builder) builderParam).retainUntilDate((Instant) valueParam);
                return;
            // Raw List again; only the List type itself is checked here.
            case 10:
                ((S3KeyFilter.Builder) builderParam).filterRules((List) valueParam);
                return;
            case 11:
                ((SelectParameters.Builder) builderParam).inputSerialization((InputSerialization) valueParam);
                return;
            case 12:
                ((TargetGrant.Builder) builderParam).grantee((Grantee) valueParam);
                return;
            // Catches every kind not listed above, so kind 13 and kind -1 both set
            // Transition.date; a builder of another type then throws ClassCastException.
            default:
                ((Transition.Builder) builderParam).date((Instant) valueParam);
        }
    }
}
