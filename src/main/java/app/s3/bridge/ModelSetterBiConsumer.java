/*
 * Sets one field on an S3 model builder, with caseIndex choosing among ten builder and field
 * pairs. Each branch casts both arguments to what the setter takes, so the value's runtime class
 * must match exactly: numbers are not widened or narrowed.
 */
package app.s3.bridge;

import java.util.List;
import java.util.function.BiConsumer;

import software.amazon.awssdk.services.s3.model.AccessControlTranslation;
import software.amazon.awssdk.services.s3.model.AnalyticsS3BucketDestination;
import software.amazon.awssdk.services.s3.model.CORSRule;
import software.amazon.awssdk.services.s3.model.Destination;
import software.amazon.awssdk.services.s3.model.EncryptionConfiguration;
import software.amazon.awssdk.services.s3.model.IndexDocument;
import software.amazon.awssdk.services.s3.model.Initiator;
import software.amazon.awssdk.services.s3.model.LifecycleRule;
import software.amazon.awssdk.services.s3.model.MetricsAndOperator;
import software.amazon.awssdk.services.s3.model.ObjectVersion;
import software.amazon.awssdk.services.s3.model.ReplicationRule;
import software.amazon.awssdk.services.s3.model.WebsiteConfiguration;

public final class ModelSetterBiConsumer implements BiConsumer {
   public final int caseIndex;

   public ModelSetterBiConsumer(int caseIndex) {
      this.caseIndex = caseIndex;
   }

   @Override
   public final void accept(Object builder, Object value) {
      // Indexes 0, 1 and 4 take Strings; 5 and 6 take Lists that are cast without checking their
      // elements.
      switch(this.caseIndex) {
      case 0:
         ((AccessControlTranslation.Builder)builder).owner((String)value);
         return;
      case 1:
         ((AnalyticsS3BucketDestination.Builder)builder).prefix((String)value);
         return;
      // maxAgeSeconds needs an Integer: a boxed 3600 works, while 3600L is a Long and throws
      // ClassCastException.
      case 2:
         ((CORSRule.Builder)builder).maxAgeSeconds((Integer)value);
         return;
      // This and the default branch take nested model objects that must already be
      // EncryptionConfiguration or IndexDocument instances.
      case 3:
         ((Destination.Builder)builder).encryptionConfiguration((EncryptionConfiguration)value);
         return;
      case 4:
         ((Initiator.Builder)builder).displayName((String)value);
         return;
      case 5:
         ((LifecycleRule.Builder)builder).transitions((List)value);
         return;
      case 6:
         ((MetricsAndOperator.Builder)builder).tags((List)value);
         return;
      // The reverse holds for size: 5L works, but an Integer 5 throws.
      case 7:
         ((ObjectVersion.Builder)builder).size((Long)value);
         return;
      // priority takes an Integer, as in case 2.
      case 8:
         ((ReplicationRule.Builder)builder).priority((Integer)value);
         return;
      // Index 9 and any unlisted number set the index document of a WebsiteConfiguration.
      default:
         ((WebsiteConfiguration.Builder)builder).indexDocument((IndexDocument)value);
      }
   }
}
