/*
 * Accepts an enum value unless it is the UNKNOWN_TO_SDK_VERSION constant the SDK uses for values
 * it does not recognise. caseIndex 0 checks AnalyticsS3ExportFileFormat; any other index checks
 * ExpressionType.
 */
package app.s3.bridge;

import java.util.function.Predicate;

import software.amazon.awssdk.services.s3.model.AnalyticsS3ExportFileFormat;
import software.amazon.awssdk.services.s3.model.ExpressionType;

public final class EnumFormatMatcher implements Predicate {
   public final int caseIndex;

   public EnumFormatMatcher(int caseIndex) {
      this.caseIndex = caseIndex;
   }

   @Override
   public final boolean test(Object candidate) {
      switch(this.caseIndex) {
      case 0:
         // A null candidate passes, since null is not the marker constant.
         return ((AnalyticsS3ExportFileFormat)candidate) != AnalyticsS3ExportFileFormat.UNKNOWN_TO_SDK_VERSION;
      default:
         return ((ExpressionType)candidate) != ExpressionType.UNKNOWN_TO_SDK_VERSION;
      }
   }
}
