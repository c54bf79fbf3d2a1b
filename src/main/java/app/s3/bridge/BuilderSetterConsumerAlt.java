/*
 * Writes arg into one property of an S3 model builder, with caseIndex fixing both the builder
 * class and the setter. For indices 0 through 9 the branches pair with FieldGetterFunction, so the
 * same index there reads back the property written here.
 */
package app.s3.bridge;

import java.time.Instant;
import java.util.function.BiConsumer;

import software.amazon.awssdk.services.s3.model.AnalyticsAndOperator;
import software.amazon.awssdk.services.s3.model.CopyObjectResult;
import software.amazon.awssdk.services.s3.model.ErrorDocument;
import software.amazon.awssdk.services.s3.model.FilterRule;
import software.amazon.awssdk.services.s3.model.Grantee;
import software.amazon.awssdk.services.s3.model.MultipartUpload;
import software.amazon.awssdk.services.s3.model.PublicAccessBlockConfiguration;
import software.amazon.awssdk.services.s3.model.ReplicationRuleAndOperator;
import software.amazon.awssdk.services.s3.model.ReplicationTime;
import software.amazon.awssdk.services.s3.model.Tag;

/**
 * Sets one property on an S3 model builder; the case index selects the property.
 */
public final class BuilderSetterConsumerAlt implements BiConsumer {

    /**
     * Values 0 to 8 pick named setters; any other value, negatives included, sets the Tag key.
     */
    public final int caseIndex;

    public BuilderSetterConsumerAlt(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final void accept(Object builder, Object arg) {
        // Case 5 needs a java.time.Instant and case 6 a Boolean; cases 3 and 8 call the String
        // overloads of name and status, so the text is set as given. A mismatched builder or value
        // throws ClassCastException before any setter runs.
        switch (caseIndex) {
            case 0:  ((AnalyticsAndOperator.Builder)builder).prefix((String)arg); break;
            case 1:  ((CopyObjectResult.Builder)builder).eTag((String)arg); break;
            case 2:  ((ErrorDocument.Builder)builder).key((String)arg); break;
            case 3:  ((FilterRule.Builder)builder).name((String)arg); break;
            case 4:  ((Grantee.Builder)builder).emailAddress((String)arg); break;
            case 5:  ((MultipartUpload.Builder)builder).initiated((Instant)arg); break;
            case 6:  ((PublicAccessBlockConfiguration.Builder)builder).blockPublicPolicy((Boolean)arg); break;
            case 7:  ((ReplicationRuleAndOperator.Builder)builder).prefix((String)arg); break;
            case 8:  ((ReplicationTime.Builder)builder).status((String)arg); break;
            default: ((Tag.Builder)builder).key((String)arg); break;
        }
    }
}
