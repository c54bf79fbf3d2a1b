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

/**
 * Writes one value into one S3 model builder, picking the setter by caseIndex. One instance always
 * targets the same builder type and field.
 */
public final class RetentionSetterConsumer implements BiConsumer {
   public final int caseIndex;

   /**
    * caseIndex is fixed here and never changes. Callers depend on the numbering, so inserting or
    * reordering cases moves every later index to a different setter.
    */
   public RetentionSetterConsumer(int caseIndex) {
      this.caseIndex = caseIndex;
   }

   @Override
   public final void accept(Object builder, Object value) {
      // Both arguments are cast without checks. A builder or value of another type throws
      // ClassCastException, while a null value passes the cast.
      switch(this.caseIndex) {
      case 0:
         ((CSVInput.b_2)builder).S1((String)value);
         return;
      case 1:
         ((DefaultRetention.b_2)builder).w0((Integer)value);
         return;
      case 2:
         ((DeleteMarkerReplication.b_2)builder).c((String)value);
         return;
      case 3:
         ((Destination.b_2)builder).Q((Metrics)value);
         return;
      case 4:
         ((InventoryConfiguration.b_2)builder).K1((Boolean)value);
         return;
      case 5:
         ((LifecycleRuleFilter.b_2)builder).a((String)value);
         return;
      case 6:
         ((MetadataEntry.b_2)builder).p((String)value);
         return;
      case 7:
         ((ObjectLockConfiguration.b_2)builder).U0((ObjectLockRule)value);
         return;
      case 8:
         ((ObjectLockRule.b_2)builder).W((DefaultRetention)value);
         return;
      case 9:
         ((ObjectVersion.b_2)builder).i((String)value);
         return;
      case 10:
         ((Redirect.b_2)builder).G((String)value);
         return;
      case 11:
         ((RestoreRequest.b_2)builder).Z1((String)value);
         return;
      case 12:
         ((S3Object.b_2)builder).d((String)value);
         return;
      case 13:
         ((SelectParameters.b_2)builder).D0((OutputSerialization)value);
         return;
      // Every index not matched above lands here, including negatives and anything over 13.
      default:
         ((SourceSelectionCriteria.b_2)builder).c2((SseKmsEncryptedObjects)value);
      }
   }
}
