/*
 * Reads one property from an S3 model object, with caseIndex choosing the class and the getter,
 * and returns it as a plain Object.
 */
package app.s3.bridge;

import java.util.function.Function;

import software.amazon.awssdk.services.s3.model.Bucket;
import software.amazon.awssdk.services.s3.model.CSVInput;
import software.amazon.awssdk.services.s3.model.CSVOutput;
import software.amazon.awssdk.services.s3.model.EncryptionConfiguration;
import software.amazon.awssdk.services.s3.model.LambdaFunctionConfiguration;
import software.amazon.awssdk.services.s3.model.MetricsConfiguration;
import software.amazon.awssdk.services.s3.model.NotificationConfiguration;
import software.amazon.awssdk.services.s3.model.PublicAccessBlockConfiguration;
import software.amazon.awssdk.services.s3.model.RoutingRule;

/**
 * Reads one property of an S3 model object; the case index selects the property.
 */
public final class ValueGetterFunction implements Function {

    /**
     * Values 0 to 7 pick named getters; any other value, negatives included, reads RoutingRule
     * condition.
     */
    public final int caseIndex;

    public ValueGetterFunction(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object apply(Object obj) {
        // Cases 4, 5 and 8 return nested model objects and case 6 returns a list, all handed back
        // as the getter gives them; this method makes no copy. A mismatched input throws
        // ClassCastException.
        switch (caseIndex) {
            case 0:  return ((Bucket)obj).name();
            case 1:  return ((CSVInput)obj).allowQuotedRecordDelimiter();
            case 2:  return ((CSVOutput)obj).quoteCharacter();
            case 3:  return ((EncryptionConfiguration)obj).replicaKmsKeyID();
            case 4:  return ((LambdaFunctionConfiguration)obj).filter();
            case 5:  return ((MetricsConfiguration)obj).filter();
            case 6:  return ((NotificationConfiguration)obj).queueConfigurations();
            case 7:  return ((PublicAccessBlockConfiguration)obj).blockPublicAcls();
            default: return ((RoutingRule)obj).condition();
        }
    }
}
