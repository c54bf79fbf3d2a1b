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

/**
 * Each index names the same model type as ModelGetterFunction2, and the value casts match what
 * those getters return, e.g. Integer for LifecycleExpiration days and Long for S3Object size.
 */
public final class ModelValueSetterConsumer implements BiConsumer {
   public final int caseIndex;

   public ModelValueSetterConsumer(int caseIndex) {
      this.caseIndex = caseIndex;
   }

   @Override
   public final void accept(Object builder, Object value) {
      // Casts are unchecked, and a null value passes through to the setter.
      switch(this.caseIndex) {
      case 0:
         ((CSVInput.b_2)builder).m((String)value);
         return;
      case 1:
         ((Destination.b_2)builder).e((String)value);
         return;
      case 2:
         ((JSONInput.b_2)builder).u((String)value);
         return;
      case 3:
         ((LifecycleExpiration.b_2)builder).l((Integer)value);
         return;
      case 4:
         ((MetricsFilter.b_2)builder).k((Tag)value);
         return;
      case 5:
         ((Part.b_2)builder).f((String)value);
         return;
      case 6:
         ((Redirect.b_2)builder).x2((String)value);
         return;
      case 7:
         ((S3Object.b_2)builder).v((Long)value);
         return;
      case 8:
         ((ServerSideEncryptionByDefault.b_2)builder).c0((String)value);
         return;
      case 9:
         ((SseKmsEncryptedObjects.b_2)builder).c((String)value);
         return;
      case 10:
         ((TopicConfiguration.b_2)builder).b((String)value);
         return;
      // Every index past 10 writes the VersioningConfiguration field.
      default:
         ((VersioningConfiguration.b_2)builder).l1((String)value);
      }
   }
}
