/*
 * Writes one field into an S3 model builder chosen by caseIndex; indexes 0 to 11 name the same
 * model types in the same order as ModelGetterFunction2. Both arguments are cast to the setter's
 * parameter types, so a mismatched index, builder or value type throws ClassCastException before
 * anything is set.
 */
package app.s3.bridge;

import java.util.function.BiConsumer;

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
import software.amazon.awssdk.services.s3.model.Tag;
import software.amazon.awssdk.services.s3.model.TopicConfiguration;
import software.amazon.awssdk.services.s3.model.VersioningConfiguration;

public final class ModelValueSetterConsumer implements BiConsumer {
   public final int caseIndex;

   public ModelValueSetterConsumer(int caseIndex) {
      this.caseIndex = caseIndex;
   }

   @Override
   public final void accept(Object builder, Object value) {
      // Cases 3 and 7 are the numeric ones: days wants an Integer and size a Long, matching the
      // boxed types ModelGetterFunction2 returns at the same indexes.
      switch(this.caseIndex) {
      case 0:
         ((CSVInput.Builder)builder).recordDelimiter((String)value);
         return;
      case 1:
         ((Destination.Builder)builder).storageClass((String)value);
         return;
      case 2:
         ((JSONInput.Builder)builder).type((String)value);
         return;
      case 3:
         ((LifecycleExpiration.Builder)builder).days((Integer)value);
         return;
      // tag takes a whole Tag object rather than a key or value string.
      case 4:
         ((MetricsFilter.Builder)builder).tag((Tag)value);
         return;
      case 5:
         ((Part.Builder)builder).eTag((String)value);
         return;
      // Unlike ModelGetterFunction2 at this index, which reads replaceKeyPrefixWith, this branch
      // writes httpRedirectCode.
      case 6:
         ((Redirect.Builder)builder).httpRedirectCode((String)value);
         return;
      case 7:
         ((S3Object.Builder)builder).size((Long)value);
         return;
      // sseAlgorithm takes the algorithm's text form, so a value read with sseAlgorithmAsString
      // fits here unchanged.
      case 8:
         ((ServerSideEncryptionByDefault.Builder)builder).sseAlgorithm((String)value);
         return;
      case 9:
         ((SseKmsEncryptedObjects.Builder)builder).status((String)value);
         return;
      case 10:
         ((TopicConfiguration.Builder)builder).id((String)value);
         return;
      // Index 11 and any unlisted number set mfaDelete on a VersioningConfiguration.Builder.
      default:
         ((VersioningConfiguration.Builder)builder).mfaDelete((String)value);
      }
   }
}
