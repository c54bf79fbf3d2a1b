/*
 * Writes one field into an S3 model builder, with caseIndex choosing which of thirteen builder and
 * field pairs to set. Both arguments arrive as Object, and each branch casts them to the exact
 * types its setter takes, so the caller must match index, builder and value or get a
 * ClassCastException. Whatever the setter returns is dropped; only its effect on the builder
 * remains.
 */
package app.s3.bridge;

import java.util.List;
import java.util.function.BiConsumer;

import software.amazon.awssdk.services.s3.model.AnalyticsS3BucketDestination;
import software.amazon.awssdk.services.s3.model.CORSRule;
import software.amazon.awssdk.services.s3.model.Grant;
import software.amazon.awssdk.services.s3.model.Grantee;
import software.amazon.awssdk.services.s3.model.Initiator;
import software.amazon.awssdk.services.s3.model.InventoryEncryption;
import software.amazon.awssdk.services.s3.model.LoggingEnabled;
import software.amazon.awssdk.services.s3.model.MetricsAndOperator;
import software.amazon.awssdk.services.s3.model.NoncurrentVersionTransition;
import software.amazon.awssdk.services.s3.model.NotificationConfigurationFilter;
import software.amazon.awssdk.services.s3.model.ObjectVersion;
import software.amazon.awssdk.services.s3.model.QueueConfiguration;
import software.amazon.awssdk.services.s3.model.RedirectAllRequestsTo;
import software.amazon.awssdk.services.s3.model.ReplicationRuleAndOperator;
import software.amazon.awssdk.services.s3.model.ReplicationRuleFilter;
import software.amazon.awssdk.services.s3.model.S3Location;
import software.amazon.awssdk.services.s3.model.SSEKMS;

public final class GrantSetterConsumer implements BiConsumer {
   /**
    * Final, so every accept call on one instance takes the same branch.
    */
   public final int caseIndex;

   public GrantSetterConsumer(int caseIndex) {
      this.caseIndex = caseIndex;
   }

   @Override
   public final void accept(Object builder, Object value) {
      // Indexes 0, 3, 5, 6, 7, 8, 10 and the default take a String; 1 takes a List; 2, 4, 9 and 11
      // take nested model objects.
      switch(this.caseIndex) {
      case 0:
         ((AnalyticsS3BucketDestination.Builder)builder).bucket((String)value);
         return;
      // The List is cast without looking at its elements, which reach allowedHeaders as given.
      case 1:
         ((CORSRule.Builder)builder).allowedHeaders((List)value);
         return;
      // A Grantee object is required here; passing an id String throws ClassCastException.
      case 2:
         ((Grant.Builder)builder).grantee((Grantee)value);
         return;
      case 3:
         ((Initiator.Builder)builder).id((String)value);
         return;
      case 4:
         ((InventoryEncryption.Builder)builder).ssekms((SSEKMS)value);
         return;
      case 5:
         ((LoggingEnabled.Builder)builder).targetPrefix((String)value);
         return;
      case 6:
         ((MetricsAndOperator.Builder)builder).prefix((String)value);
         return;
      case 7:
         ((NoncurrentVersionTransition.Builder)builder).storageClass((String)value);
         return;
      case 8:
         ((ObjectVersion.Builder)builder).eTag((String)value);
         return;
      case 9:
         ((QueueConfiguration.Builder)builder).filter((NotificationConfigurationFilter)value);
         return;
      case 10:
         ((RedirectAllRequestsTo.Builder)builder).protocol((String)value);
         return;
      case 11:
         ((ReplicationRuleFilter.Builder)builder).and((ReplicationRuleAndOperator)value);
         return;
      // Index 12 and any unlisted number reach this branch; a null value passes the cast and is
      // handed to the setter.
      default:
         ((S3Location.Builder)builder).bucketName((String)value);
      }
   }
}
