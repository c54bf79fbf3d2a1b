/*
 * Writes one field into an S3 model builder, with caseIndex choosing among thirteen builder and
 * field pairs, from an access control policy's owner to a website's error document. Each branch
 * casts the builder and the value to exactly what its setter takes, so a wrong pairing throws
 * ClassCastException before anything is set; a null value passes the cast and reaches the setter.
 */
package app.s3.bridge;

import java.util.List;
import java.util.function.BiConsumer;

import software.amazon.awssdk.services.s3.model.AccessControlPolicy;
import software.amazon.awssdk.services.s3.model.CSVOutput;
import software.amazon.awssdk.services.s3.model.DeleteMarkerEntry;
import software.amazon.awssdk.services.s3.model.DeleteMarkerReplication;
import software.amazon.awssdk.services.s3.model.ErrorDocument;
import software.amazon.awssdk.services.s3.model.InventoryConfiguration;
import software.amazon.awssdk.services.s3.model.InventoryS3BucketDestination;
import software.amazon.awssdk.services.s3.model.JSONOutput;
import software.amazon.awssdk.services.s3.model.LifecycleRule;
import software.amazon.awssdk.services.s3.model.ObjectIdentifier;
import software.amazon.awssdk.services.s3.model.ObjectLockRetention;
import software.amazon.awssdk.services.s3.model.OutputSerialization;
import software.amazon.awssdk.services.s3.model.Owner;
import software.amazon.awssdk.services.s3.model.ReplicationRule;
import software.amazon.awssdk.services.s3.model.RestoreRequest;
import software.amazon.awssdk.services.s3.model.ServerSideEncryptionConfiguration;
import software.amazon.awssdk.services.s3.model.WebsiteConfiguration;

public final class OwnerSetterConsumer implements BiConsumer {
   /**
    * Fixed at construction; every accept call on one instance takes the same branch.
    */
   public final int caseIndex;

   public OwnerSetterConsumer(int caseIndex) {
      this.caseIndex = caseIndex;
   }

   @Override
   public final void accept(Object builder, Object value) {
      // Cases 1, 3, 7 and 10 take the text form of a setting as a String, for example a retention
      // mode name for case 7.
      switch(this.caseIndex) {
      // owner here takes an Owner model object, unlike the String owner set by
      // ModelSetterBiConsumer at index 0.
      case 0:
         ((AccessControlPolicy.Builder)builder).owner((Owner)value);
         return;
      case 1:
         ((CSVOutput.Builder)builder).quoteFields((String)value);
         return;
      case 2:
         ((DeleteMarkerEntry.Builder)builder).key((String)value);
         return;
      case 3:
         ((InventoryConfiguration.Builder)builder).includedObjectVersions((String)value);
         return;
      case 4:
         ((InventoryS3BucketDestination.Builder)builder).bucket((String)value);
         return;
      // The Lists for cases 5 and 11 are cast without checking their elements.
      case 5:
         ((LifecycleRule.Builder)builder).noncurrentVersionTransitions((List)value);
         return;
      case 6:
         ((ObjectIdentifier.Builder)builder).key((String)value);
         return;
      case 7:
         ((ObjectLockRetention.Builder)builder).mode((String)value);
         return;
      // Cases 8, 9 and the default take nested model objects of exactly the cast type.
      case 8:
         ((OutputSerialization.Builder)builder).json((JSONOutput)value);
         return;
      case 9:
         ((ReplicationRule.Builder)builder).deleteMarkerReplication((DeleteMarkerReplication)value);
         return;
      case 10:
         ((RestoreRequest.Builder)builder).tier((String)value);
         return;
      case 11:
         ((ServerSideEncryptionConfiguration.Builder)builder).rules((List)value);
         return;
      // Index 12 and any unlisted number set the error document of a WebsiteConfiguration.
      default:
         ((WebsiteConfiguration.Builder)builder).errorDocument((ErrorDocument)value);
      }
   }
}
