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
     * Same types in the same order as FieldGetterFunction's indexes 0 to 9; reorder both together
     * or neither.
     */
    public final int caseIndex;

    public BuilderSetterConsumerAlt(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final void accept(Object builder, Object arg) {
        switch (caseIndex) {
            case 0:  ((AnalyticsAndOperator.b_2)builder).a((String)arg); break;
            case 1:  ((CopyObjectResult.b_2)builder).f((String)arg); break;
            case 2:  ((ErrorDocument.b_2)builder).d((String)arg); break;
            case 3:  ((FilterRule.b_2)builder).p((String)arg); break;
            case 4:  ((Grantee.b_2)builder).R((String)arg); break;
            // Takes an Instant, the only argument here that is neither String nor Boolean.
            case 5:  ((MultipartUpload.b_2)builder).T1((Instant)arg); break;
            // Boxed Boolean; null passes the cast.
            case 6:  ((PublicAccessBlockConfiguration.b_2)builder).P1((Boolean)arg); break;
            case 7:  ((ReplicationRuleAndOperator.b_2)builder).a((String)arg); break;
            case 8:  ((ReplicationTime.b_2)builder).c((String)arg); break;
            // Covers 9 and every index outside 0 to 8.
            default: ((Tag.b_2)builder).d((String)arg); break;
        }
    }
}
