/*
 * Pulls a single property out of an S3 model object, using the getter fixed by the kind code
 * passed to the constructor and reused on every apply call. Kinds 0 to 13 each name one model
 * type, and any other kind reads the date of a Transition. The value comes back as a plain Object,
 * so the caller must know which type the chosen getter yields, such as an Instant for kind 9 or a
 * String for kind 5.
 */
package app.s3.bridge;

import java.util.function.Function;

import software.amazon.awssdk.services.s3.model.BucketLoggingStatus;
import software.amazon.awssdk.services.s3.model.CSVOutput;
import software.amazon.awssdk.services.s3.model.DeleteMarkerEntry;
import software.amazon.awssdk.services.s3.model.Encryption;
import software.amazon.awssdk.services.s3.model.InventoryConfiguration;
import software.amazon.awssdk.services.s3.model.InventoryS3BucketDestination;
import software.amazon.awssdk.services.s3.model.LambdaFunctionConfiguration;
import software.amazon.awssdk.services.s3.model.LifecycleRuleAndOperator;
import software.amazon.awssdk.services.s3.model.ObjectIdentifier;
import software.amazon.awssdk.services.s3.model.ObjectLockRetention;
import software.amazon.awssdk.services.s3.model.RestoreRequest;
import software.amazon.awssdk.services.s3.model.S3KeyFilter;
import software.amazon.awssdk.services.s3.model.SelectParameters;
import software.amazon.awssdk.services.s3.model.TargetGrant;
import software.amazon.awssdk.services.s3.model.Transition;

// Reads one model property, chosen by kind.
public final class ModelFieldGetterFunction implements Function {

    public final int kind;

    public ModelFieldGetterFunction(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(final Object instance) {
        // An object of another model type throws ClassCastException, and null makes the getter
        // call throw NullPointerException.
        switch (kind) {
            case 0:
                return ((BucketLoggingStatus) instance).loggingEnabled();
            case 1:
                return ((CSVOutput) instance).quoteEscapeCharacter();
            case 2:
                return ((DeleteMarkerEntry) instance).versionId();
            case 3:
                // Yields the String form, not an enum constant; kind 5 below does the same for the
                // destination format.
                return ((Encryption) instance).encryptionTypeAsString();
            case 4:
                return ((InventoryConfiguration) instance).optionalFieldsAsStrings();
            case 5:
                return ((InventoryS3BucketDestination) instance).formatAsString();
            case 6:
                return ((LambdaFunctionConfiguration) instance).id();
            case 7:
                return ((LifecycleRuleAndOperator) instance).prefix();
            case 8:
                return ((ObjectIdentifier) instance).versionId();
            case 9:
                return ((ObjectLockRetention) instance).retainUntilDate();
            case 10:
                return ((RestoreRequest) instance).description();
            case 11:
                return ((S3KeyFilter) instance).filterRules();
            case 12:
                return ((SelectParameters) instance).inputSerialization();
            case 13:
                return ((TargetGrant) instance).grantee();
            // Kind 14, and any negative kind, ends up here.
            default:
                return ((Transition) instance).date();
        }
    }
}
