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
     * 0 to 12 each pick a builder; 13 and above, or any negative, land on Transition.
     */
    public final int caseIndex;

    public OptionalBuilderSetter(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final void accept(Object builder, Object arg) {
        // builder must be the nested b_2 type of the selected model class, else
        // ClassCastException. This method returns nothing, so any value the setter returns is
        // dropped.
        switch (caseIndex) {
            case 0:  ((CSVOutput.b_2)builder).m((String)arg); break;
            case 1:  ((Condition.b_2)builder).R0((String)arg); break;
            case 2:  ((DeleteMarkerEntry.b_2)builder).D((Boolean)arg); break;
            case 3:  ((Encryption.b_2)builder).U((String)arg); break;
            case 4:  ((InventoryConfiguration.b_2)builder).F1((InventorySchedule)arg); break;
            case 5:  ((InventoryS3BucketDestination.b_2)builder).a((String)arg); break;
            case 6:  ((LambdaFunctionConfiguration.b_2)builder).n0((String)arg); break;
            // Raw List cast: element types are not checked at this point.
            case 7:  ((LifecycleRuleAndOperator.b_2)builder).j((List)arg); break;
            case 8:  ((PolicyStatus.b_2)builder).i0((Boolean)arg); break;
            case 9:  ((RequestPaymentConfiguration.b_2)builder).q1((String)arg); break;
            case 10: ((ServerSideEncryptionRule.b_2)builder).f2((ServerSideEncryptionByDefault)arg); break;
            case 11: ((StorageClassAnalysisDataExport.b_2)builder).O0((String)arg); break;
            // A boxed Integer; null passes the cast.
            default: ((Transition.b_2)builder).l((Integer)arg); break;
        }
    }
}
