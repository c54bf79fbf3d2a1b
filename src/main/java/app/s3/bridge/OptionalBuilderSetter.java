/*
 * Writes arg into one property of an S3 model builder, with caseIndex choosing among thirteen
 * builder types and setters. Each call is independent, since the instance keeps only the index, so
 * one object can serve many builders of the selected type.
 */
package app.s3.bridge;

import java.util.List;
import java.util.function.BiConsumer;

import software.amazon.awssdk.services.s3.model.CSVOutput;
import software.amazon.awssdk.services.s3.model.Condition;
import software.amazon.awssdk.services.s3.model.DeleteMarkerEntry;
import software.amazon.awssdk.services.s3.model.Encryption;
import software.amazon.awssdk.services.s3.model.InventoryConfiguration;
import software.amazon.awssdk.services.s3.model.InventoryS3BucketDestination;
import software.amazon.awssdk.services.s3.model.InventorySchedule;
import software.amazon.awssdk.services.s3.model.LambdaFunctionConfiguration;
import software.amazon.awssdk.services.s3.model.LifecycleRuleAndOperator;
import software.amazon.awssdk.services.s3.model.PolicyStatus;
import software.amazon.awssdk.services.s3.model.RequestPaymentConfiguration;
import software.amazon.awssdk.services.s3.model.ServerSideEncryptionByDefault;
import software.amazon.awssdk.services.s3.model.ServerSideEncryptionRule;
import software.amazon.awssdk.services.s3.model.StorageClassAnalysisDataExport;
import software.amazon.awssdk.services.s3.model.Transition;

/**
 * Sets one property on an S3 model builder; the case index selects the property.
 */
public final class OptionalBuilderSetter implements BiConsumer {

    /**
     * Values 0 to 11 pick named setters; any other value, including negatives, sets Transition
     * days.
     */
    public final int caseIndex;

    public OptionalBuilderSetter(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final void accept(Object builder, Object arg) {
        // builder must be the nested Builder type of the selected model class, else
        // ClassCastException. This method returns nothing, so any value the setter returns is
        // dropped.
        switch (caseIndex) {
            case 0:  ((CSVOutput.Builder)builder).recordDelimiter((String)arg); break;
            case 1:  ((Condition.Builder)builder).keyPrefixEquals((String)arg); break;
            case 2:  ((DeleteMarkerEntry.Builder)builder).isLatest((Boolean)arg); break;
            case 3:  ((Encryption.Builder)builder).kmsContext((String)arg); break;
            // Takes a built InventorySchedule, not its builder, so arg must already be a finished
            // model object.
            case 4:  ((InventoryConfiguration.Builder)builder).schedule((InventorySchedule)arg); break;
            case 5:  ((InventoryS3BucketDestination.Builder)builder).prefix((String)arg); break;
            case 6:  ((LambdaFunctionConfiguration.Builder)builder).lambdaFunctionArn((String)arg); break;
            // The raw List cast does not check element types, so any List passes here.
            case 7:  ((LifecycleRuleAndOperator.Builder)builder).tags((List)arg); break;
            case 8:  ((PolicyStatus.Builder)builder).isPublic((Boolean)arg); break;
            // Uses the String overload of payer, so the text is set exactly as given.
            case 9:  ((RequestPaymentConfiguration.Builder)builder).payer((String)arg); break;
            // Despite the apply prefix, this branch passes a ServerSideEncryptionByDefault object
            // directly.
            case 10: ((ServerSideEncryptionRule.Builder)builder).applyServerSideEncryptionByDefault((ServerSideEncryptionByDefault)arg); break;
            case 11: ((StorageClassAnalysisDataExport.Builder)builder).outputSchemaVersion((String)arg); break;
            // Needs an Integer; a Long or String throws ClassCastException. For example, caseIndex
            // 12 or -1 with arg 30 sets days to 30.
            default: ((Transition.Builder)builder).days((Integer)arg); break;
        }
    }
}
