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

/**
 * Writes one field on one builder selected by caseIndex. The numbering is fixed per instance, so
 * reordering cases changes what existing instances set.
 */
public final class ModelSetterBiConsumer implements BiConsumer {
   public final int caseIndex;

   public ModelSetterBiConsumer(int caseIndex) {
      this.caseIndex = caseIndex;
   }

   @Override
   public final void accept(Object builder, Object value) {
      // Wrong builder or value types throw ClassCastException. Numbers must arrive boxed as the
      // exact type cast below, so an Integer passed where a Long is expected fails.
      switch(this.caseIndex) {
      case 0:
         ((AccessControlTranslation.b_2)builder).I0((String)value);
         return;
      case 1:
         ((AnalyticsS3BucketDestination.b_2)builder).a((String)value);
         return;
      case 2:
         ((CORSRule.b_2)builder).T0((Integer)value);
         return;
      case 3:
         ((Destination.b_2)builder).y0((EncryptionConfiguration)value);
         return;
      case 4:
         ((Initiator.b_2)builder).n((String)value);
         return;
      case 5:
         ((LifecycleRule.b_2)builder).p1((List)value);
         return;
      case 6:
         ((MetricsAndOperator.b_2)builder).j((List)value);
         return;
      case 7:
         ((ObjectVersion.b_2)builder).v((Long)value);
         return;
      case 8:
         ((ReplicationRule.b_2)builder).N1((Integer)value);
         return;
      // Indices outside 0 to 8 all set the index document.
      default:
         ((WebsiteConfiguration.b_2)builder).T((IndexDocument)value);
      }
   }
}
