/*
 * Writes arg into one property of an S3 model builder, with caseIndex fixing both the builder
 * class and the setter at construction. The instance keeps no state beyond that index, so one
 * object can serve any number of builders of its selected type. The builder comes first and the
 * value second, in BiConsumer.accept order.
 */
package app.s3.bridge;

import java.util.List;
import java.util.function.BiConsumer;

import software.amazon.awssdk.services.s3.model.Bucket;
import software.amazon.awssdk.services.s3.model.CSVInput;
import software.amazon.awssdk.services.s3.model.CSVOutput;
import software.amazon.awssdk.services.s3.model.Condition;
import software.amazon.awssdk.services.s3.model.EncryptionConfiguration;
import software.amazon.awssdk.services.s3.model.InputSerialization;
import software.amazon.awssdk.services.s3.model.LambdaFunctionConfiguration;
import software.amazon.awssdk.services.s3.model.MetricsConfiguration;
import software.amazon.awssdk.services.s3.model.MetricsFilter;
import software.amazon.awssdk.services.s3.model.MultipartUpload;
import software.amazon.awssdk.services.s3.model.NotificationConfiguration;
import software.amazon.awssdk.services.s3.model.NotificationConfigurationFilter;
import software.amazon.awssdk.services.s3.model.PublicAccessBlockConfiguration;
import software.amazon.awssdk.services.s3.model.RoutingRule;

/**
 * Sets one property on an S3 model builder; the case index selects the property.
 */
public final class BuilderSetterConsumer3 implements BiConsumer {

    /**
     * Values 0 to 9 pick named setters; every other value, negatives included, falls to the
     * RoutingRule condition default.
     */
    public final int caseIndex;

    public BuilderSetterConsumer3(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final void accept(Object builder, Object arg) {
        // Both casts are checked only at run time: a builder or value of the wrong class for the
        // branch throws ClassCastException before the setter runs. For example, caseIndex 4 needs
        // an InputSerialization.Builder and a CSVInput, while caseIndex 8 accepts any List as the
        // queue configurations because the raw List cast does not check element types.
        switch (caseIndex) {
            case 0:  ((Bucket.Builder)builder).name((String)arg); break;
            case 1:  ((CSVInput.Builder)builder).allowQuotedRecordDelimiter((Boolean)arg); break;
            case 2:  ((CSVOutput.Builder)builder).quoteEscapeCharacter((String)arg); break;
            case 3:  ((EncryptionConfiguration.Builder)builder).replicaKmsKeyID((String)arg); break;
            case 4:  ((InputSerialization.Builder)builder).csv((CSVInput)arg); break;
            case 5:  ((LambdaFunctionConfiguration.Builder)builder).filter((NotificationConfigurationFilter)arg); break;
            case 6:  ((MetricsConfiguration.Builder)builder).filter((MetricsFilter)arg); break;
            case 7:  ((MultipartUpload.Builder)builder).uploadId((String)arg); break;
            case 8:  ((NotificationConfiguration.Builder)builder).queueConfigurations((List)arg); break;
            case 9:  ((PublicAccessBlockConfiguration.Builder)builder).ignorePublicAcls((Boolean)arg); break;
            default: ((RoutingRule.Builder)builder).condition((Condition)arg); break;
        }
    }
}
