/*
 * Reads one property from an S3 model object, with the getter selected once by caseIndex. apply
 * casts its argument to the model type that case expects and returns the getter's result as an
 * Object. The instance holds only the index, so it can be shared across calls.
 */
package app.s3.bridge;

import java.util.function.Function;

import software.amazon.awssdk.services.s3.model.AnalyticsConfiguration;
import software.amazon.awssdk.services.s3.model.AnalyticsS3BucketDestination;
import software.amazon.awssdk.services.s3.model.CORSRule;
import software.amazon.awssdk.services.s3.model.CompletedPart;
import software.amazon.awssdk.services.s3.model.CreateBucketConfiguration;
import software.amazon.awssdk.services.s3.model.InventoryConfiguration;
import software.amazon.awssdk.services.s3.model.NoncurrentVersionTransition;
import software.amazon.awssdk.services.s3.model.ObjectVersion;
import software.amazon.awssdk.services.s3.model.QueueConfiguration;
import software.amazon.awssdk.services.s3.model.RedirectAllRequestsTo;
import software.amazon.awssdk.services.s3.model.StorageClassAnalysis;

// Reads one model property, chosen by the case index.
public final class ModelGetterDispatchThree implements Function {

   /**
    * Indexes 0 to 9 each name one getter. Every other value, negative included, falls to the
    * default.
    */
   public final int caseIndex;

   public ModelGetterDispatchThree(int caseIndex) {
      this.caseIndex = caseIndex;
   }

   /**
    * A model of the wrong type throws ClassCastException. A null argument passes the cast and
    * throws NullPointerException at the getter.
    */
   @Override
   public final Object apply(Object _arg) {
      switch (caseIndex) {
         case 0:
            return ((AnalyticsConfiguration) _arg).storageClassAnalysis();
         case 1:
            return ((AnalyticsS3BucketDestination) _arg).bucketAccountId();
         case 2:
            return ((CORSRule) _arg).allowedOrigins();
         case 3:
            return ((CompletedPart) _arg).partNumber();
         // Uses the string form of the location constraint rather than the enum, so a value the
         // SDK does not recognise is returned as its raw text instead of UNKNOWN_TO_SDK_VERSION.
         case 4:
            return ((CreateBucketConfiguration) _arg).locationConstraintAsString();
         case 5:
            return ((InventoryConfiguration) _arg).destination();
         case 6:
            return ((NoncurrentVersionTransition) _arg).noncurrentDays();
         case 7:
            return ((ObjectVersion) _arg).owner();
         case 8:
            // Returns the events as strings rather than enum constants, so event names unknown to
            // the SDK keep their text.
            return ((QueueConfiguration) _arg).eventsAsStrings();
         case 9:
            return ((RedirectAllRequestsTo) _arg).hostName();
         // Index 10 and any index outside 0 to 9 read the data export here.
         default:
            return ((StorageClassAnalysis) _arg).dataExport();
      }
   }
}
