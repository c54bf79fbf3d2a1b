/*
 * Writes one field into an S3 model builder, with caseIndex choosing among fifteen builder and
 * field pairs. Every branch casts the builder and the value to the setter's exact parameter types,
 * so a mismatch throws ClassCastException and nothing is set. Some branches feed others: a
 * DefaultRetention built with index 1 can be set by index 8, and the ObjectLockRule built that way
 * by index 7.
 */
package app.s3.bridge;

import java.util.function.BiConsumer;

import software.amazon.awssdk.services.s3.model.CSVInput;
import software.amazon.awssdk.services.s3.model.DefaultRetention;
import software.amazon.awssdk.services.s3.model.DeleteMarkerReplication;
import software.amazon.awssdk.services.s3.model.Destination;
import software.amazon.awssdk.services.s3.model.InventoryConfiguration;
import software.amazon.awssdk.services.s3.model.LifecycleRuleFilter;
import software.amazon.awssdk.services.s3.model.MetadataEntry;
import software.amazon.awssdk.services.s3.model.Metrics;
import software.amazon.awssdk.services.s3.model.ObjectLockConfiguration;
import software.amazon.awssdk.services.s3.model.ObjectLockRule;
import software.amazon.awssdk.services.s3.model.ObjectVersion;
import software.amazon.awssdk.services.s3.model.OutputSerialization;
import software.amazon.awssdk.services.s3.model.Redirect;
import software.amazon.awssdk.services.s3.model.RestoreRequest;
import software.amazon.awssdk.services.s3.model.S3Object;
import software.amazon.awssdk.services.s3.model.SelectParameters;
import software.amazon.awssdk.services.s3.model.SourceSelectionCriteria;
import software.amazon.awssdk.services.s3.model.SseKmsEncryptedObjects;

public final class RetentionSetterConsumer implements BiConsumer {
   public final int caseIndex;

   public RetentionSetterConsumer(int caseIndex) {
      this.caseIndex = caseIndex;
   }

   @Override
   public final void accept(Object builder, Object value) {
      // Cases 0, 2, 5, 6, 9, 10, 11 and 12 take Strings.
      switch(this.caseIndex) {
      case 0:
         ((CSVInput.Builder)builder).fileHeaderInfo((String)value);
         return;
      // years needs an Integer, so a boxed 1 works and 1L throws ClassCastException.
      case 1:
         ((DefaultRetention.Builder)builder).years((Integer)value);
         return;
      case 2:
         ((DeleteMarkerReplication.Builder)builder).status((String)value);
         return;
      // Cases 3, 7, 8, 13 and the default take nested model objects of exactly the cast type.
      case 3:
         ((Destination.Builder)builder).metrics((Metrics)value);
         return;
      // isEnabled needs a Boolean object; the string "true" is not converted and throws
      // ClassCastException.
      case 4:
         ((InventoryConfiguration.Builder)builder).isEnabled((Boolean)value);
         return;
      case 5:
         ((LifecycleRuleFilter.Builder)builder).prefix((String)value);
         return;
      case 6:
         ((MetadataEntry.Builder)builder).name((String)value);
         return;
      case 7:
         ((ObjectLockConfiguration.Builder)builder).rule((ObjectLockRule)value);
         return;
      case 8:
         ((ObjectLockRule.Builder)builder).defaultRetention((DefaultRetention)value);
         return;
      case 9:
         ((ObjectVersion.Builder)builder).versionId((String)value);
         return;
      case 10:
         ((Redirect.Builder)builder).hostName((String)value);
         return;
      case 11:
         ((RestoreRequest.Builder)builder).description((String)value);
         return;
      case 12:
         ((S3Object.Builder)builder).key((String)value);
         return;
      case 13:
         ((SelectParameters.Builder)builder).outputSerialization((OutputSerialization)value);
         return;
      // Index 14 and any unlisted number set the SSE-KMS encrypted objects setting on a
      // SourceSelectionCriteria.Builder.
      default:
         ((SourceSelectionCriteria.Builder)builder).sseKmsEncryptedObjects((SseKmsEncryptedObjects)value);
      }
   }
}
