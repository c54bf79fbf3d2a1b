/*
 * Reads one property from an S3 model object, with caseIndex fixing the class and the getter.
 * Indices 0 to 9 read back the same properties that BuilderSetterConsumerAlt writes at those
 * indices; any higher or negative index instead converts a Map.Entry through
 * support.EntryConversions.
 */
package app.s3.bridge;

import java.util.Map;
import java.util.function.Function;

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
 * Reads one property of an S3 model object, or converts a map entry; the case index selects which.
 */
public final class FieldGetterFunction implements Function {

    /**
     * Here 9 is a named branch (Tag key), so only values above 9 or below 0 reach the entry
     * conversion.
     */
    public final int caseIndex;

    public FieldGetterFunction(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object apply(Object obj) {
        // Cases 3 and 8 return the raw string form of an enum-backed property, so a value unknown
        // to the SDK comes back as its text rather than as UNKNOWN_TO_SDK_VERSION. A mismatched
        // input throws ClassCastException.
        switch (caseIndex) {
            case 0:  return ((AnalyticsAndOperator)obj).prefix();
            case 1:  return ((CopyObjectResult)obj).eTag();
            case 2:  return ((ErrorDocument)obj).key();
            case 3:  return ((FilterRule)obj).nameAsString();
            case 4:  return ((Grantee)obj).emailAddress();
            case 5:  return ((MultipartUpload)obj).initiated();
            case 6:  return ((PublicAccessBlockConfiguration)obj).blockPublicPolicy();
            case 7:  return ((ReplicationRuleAndOperator)obj).prefix();
            case 8:  return ((ReplicationTime)obj).statusAsString();
            case 9:  return ((Tag)obj).key();
            default: return support.EntryConversions.convert((Map.Entry)obj);
        }
    }
}
