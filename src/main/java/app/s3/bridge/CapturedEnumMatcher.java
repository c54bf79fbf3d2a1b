/*
 * Tests a candidate against a value stored at construction, with caseIndex choosing the
 * candidate's type. Indexes 0 to 2 cast the candidate to an S3 model enum and compare its toString
 * with the stored value as a String; any other index compares HttpStatusFamily constants by
 * identity.
 */
package app.s3.bridge;

import java.util.function.Predicate;

import software.amazon.awssdk.http.HttpStatusFamily;
import software.amazon.awssdk.services.s3.model.AnalyticsS3ExportFileFormat;
import software.amazon.awssdk.services.s3.model.BucketLogsPermission;
import software.amazon.awssdk.services.s3.model.ExpressionType;

public final class CapturedEnumMatcher implements Predicate {
   public final int caseIndex;
   public final Object value;

   public CapturedEnumMatcher(Object value, int caseIndex) {
      this.caseIndex = caseIndex;
      this.value = value;
   }

   @Override
   public final boolean test(Object candidate) {
      switch(this.caseIndex) {
      case 0:
         return ((AnalyticsS3ExportFileFormat)candidate).toString().equals((String)this.value);
      case 1:
         return ((BucketLogsPermission)candidate).toString().equals((String)this.value);
      case 2:
         return ((ExpressionType)candidate).toString().equals((String)this.value);
      default:
         // Index 3 or any unlisted number ends here, so value must then be an HttpStatusFamily; a
         // stored String throws ClassCastException.
         return (HttpStatusFamily)this.value == (HttpStatusFamily)candidate;
      }
   }
}
