/*
 * Reads one value from an S3 model object through the getter selected by caseIndex at
 * construction. apply casts the argument to the type the case expects and returns the getter's
 * result as an Object. In the default case the argument must instead be a String, and the result
 * is that string trimmed.
 */
package app.s3.bridge;

import java.util.function.Function;

import software.amazon.awssdk.services.s3.model.AnalyticsConfiguration;
import software.amazon.awssdk.services.s3.model.CSVInput;
import software.amazon.awssdk.services.s3.model.Destination;
import software.amazon.awssdk.services.s3.model.LifecycleExpiration;
import software.amazon.awssdk.services.s3.model.NotificationConfigurationFilter;
import software.amazon.awssdk.services.s3.model.ObjectVersion;
import software.amazon.awssdk.services.s3.model.Part;
import software.amazon.awssdk.services.s3.model.Redirect;
import software.amazon.awssdk.services.s3.model.S3Object;
import software.amazon.awssdk.services.s3.model.ServerSideEncryptionByDefault;
import software.amazon.awssdk.services.s3.model.TopicConfiguration;
import software.amazon.awssdk.services.s3.model.VersioningConfiguration;

// Reads one model property, chosen by the case index.
public final class S3GetterDispatch implements Function {

   /**
    * Indexes 0 to 11 each name a model getter. Every other value, negative ones included, takes
    * the trimming default.
    */
   public final int caseIndex;

   public S3GetterDispatch(int caseIndex) {
      this.caseIndex = caseIndex;
   }

   /**
    * A wrong argument type throws ClassCastException. A null argument passes the cast, then throws
    * NullPointerException at the method call.
    */
   @Override
   public final Object apply(Object _arg) {
      switch (caseIndex) {
         case 0:
            return ((AnalyticsConfiguration) _arg).id();
         case 1:
            return ((CSVInput) _arg).fieldDelimiter();
         case 2:
            return ((Destination) _arg).accessControlTranslation();
         case 3:
            return ((LifecycleExpiration) _arg).expiredObjectDeleteMarker();
         case 4:
            return ((NotificationConfigurationFilter) _arg).key();
         case 5:
            return ((ObjectVersion) _arg).eTag();
         case 6:
            return ((Part) _arg).size();
         case 7:
            return ((Redirect) _arg).replaceKeyWith();
         case 8:
            // Uses the string form, so a storage class the SDK does not recognise is returned as
            // its raw text.
            return ((S3Object) _arg).storageClassAsString();
         case 9:
            return ((ServerSideEncryptionByDefault) _arg).kmsMasterKeyID();
         case 10:
            return ((TopicConfiguration) _arg).topicArn();
         case 11:
            // Also uses the string form, so an unrecognised versioning status keeps its raw text.
            return ((VersioningConfiguration) _arg).statusAsString();
         // Any index outside 0 to 11 expects a plain String. trim removes leading and trailing
         // whitespace, for example "  abc " becomes "abc". A non-String argument throws
         // ClassCastException.
         default:
            return ((String) _arg).trim();
      }
   }
}
