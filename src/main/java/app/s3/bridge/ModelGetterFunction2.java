/*
 * Reads one property from an S3 model object and returns it as Object, with caseIndex choosing the
 * model type and getter. Each index names the same model type, in the same order, as
 * ModelValueSetterConsumer. Callers cast the result back to the field's type.
 */
package app.s3.bridge;

import java.util.function.Function;

import software.amazon.awssdk.services.s3.model.CSVInput;
import software.amazon.awssdk.services.s3.model.Destination;
import software.amazon.awssdk.services.s3.model.JSONInput;
import software.amazon.awssdk.services.s3.model.LifecycleExpiration;
import software.amazon.awssdk.services.s3.model.MetricsFilter;
import software.amazon.awssdk.services.s3.model.Part;
import software.amazon.awssdk.services.s3.model.Redirect;
import software.amazon.awssdk.services.s3.model.S3Object;
import software.amazon.awssdk.services.s3.model.ServerSideEncryptionByDefault;
import software.amazon.awssdk.services.s3.model.SseKmsEncryptedObjects;
import software.amazon.awssdk.services.s3.model.TopicConfiguration;
import software.amazon.awssdk.services.s3.model.VersioningConfiguration;

public final class ModelGetterFunction2 implements Function {
   public final int caseIndex;

   public ModelGetterFunction2(int caseIndex) {
      this.caseIndex = caseIndex;
   }

   @Override
   public final Object apply(Object model) {
      // A model of the wrong type throws ClassCastException; a null model throws
      // NullPointerException at the getter call.
      switch(this.caseIndex) {
      case 0:
         return ((CSVInput)model).recordDelimiter();
      case 1:
         return ((Destination)model).storageClassAsString();
      case 2:
         return ((JSONInput)model).typeAsString();
      // Numeric fields such as days here and size at index 7 come back boxed inside Object, so a
      // caller needs an Integer or Long cast.
      case 3:
         return ((LifecycleExpiration)model).days();
      case 4:
         return ((MetricsFilter)model).tag();
      case 5:
         return ((Part)model).eTag();
      case 6:
         return ((Redirect)model).replaceKeyPrefixWith();
      case 7:
         return ((S3Object)model).size();
      // The AsString getters return the field's stored text rather than the enum, so values the
      // SDK does not recognise still come through.
      case 8:
         return ((ServerSideEncryptionByDefault)model).sseAlgorithmAsString();
      case 9:
         return ((SseKmsEncryptedObjects)model).statusAsString();
      case 10:
         return ((TopicConfiguration)model).id();
      // Index 11 and any unlisted number read mfaDelete from a VersioningConfiguration.
      default:
         return ((VersioningConfiguration)model).mfaDeleteAsString();
      }
   }
}
