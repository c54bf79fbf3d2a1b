package app.s3.bridge;

import java.util.List;
import java.util.function.BiConsumer;

import software.amazon.awssdk.services.s3.model.Encryption;
import software.amazon.awssdk.services.s3.model.InventoryEncryption;
import software.amazon.awssdk.services.s3.model.InventoryS3BucketDestination;
import software.amazon.awssdk.services.s3.model.LifecycleRule;
import software.amazon.awssdk.services.s3.model.LoggingEnabled;
import software.amazon.awssdk.services.s3.model.NotificationConfigurationFilter;
import software.amazon.awssdk.services.s3.model.ReplicationRule;
import software.amazon.awssdk.services.s3.model.ReplicationRuleFilter;
import software.amazon.awssdk.services.s3.model.ReplicationTimeValue;
import software.amazon.awssdk.services.s3.model.RestoreRequest;
import software.amazon.awssdk.services.s3.model.S3Location;
import software.amazon.awssdk.services.s3.model.SSES3;
import software.amazon.awssdk.services.s3.model.Tag;
import software.amazon.awssdk.services.s3.model.TopicConfiguration;
import software.amazon.awssdk.services.s3.model.WebsiteConfiguration;

// Writes one value into a model builder, chosen by the case index.
public final class BuilderSetterDispatchThree implements BiConsumer {

   public final int caseIndex;

   public BuilderSetterDispatchThree(int caseIndex) {
      this.caseIndex = caseIndex;
   }

   @Override
   public final void accept(Object _builder_arg, Object _target) {
      // The builder and value are cast to the types for the index, and a mismatch throws
      // ClassCastException before any setter runs. A null value passes the cast unchanged.
      switch (caseIndex) {
         case 0:
            ((InventoryEncryption.b_2) _builder_arg).L1((SSES3) _target);
            return;
         case 1:
            ((InventoryS3BucketDestination.b_2) _builder_arg).E0((String) _target);
            return;
         case 2:
            ((LifecycleRule.b_2) _builder_arg).c((String) _target);
            return;
         // Cast to a raw List, so the element types are not checked here.
         case 3:
            ((LoggingEnabled.b_2) _builder_arg).G1((List) _target);
            return;
         case 4:
            ((ReplicationRule.b_2) _builder_arg).b((String) _target);
            return;
         case 5:
            ((ReplicationRuleFilter.b_2) _builder_arg).k((Tag) _target);
            return;
         // The value must be a boxed Integer. A Long or a String fails the cast rather than being
         // converted.
         case 6:
            ((ReplicationTimeValue.b_2) _builder_arg).b2((Integer) _target);
            return;
         case 7:
            ((RestoreRequest.b_2) _builder_arg).u((String) _target);
            return;
         case 8:
            ((S3Location.b_2) _builder_arg).D1((Encryption) _target);
            return;
         case 9:
            ((TopicConfiguration.b_2) _builder_arg).t((NotificationConfigurationFilter) _target);
            return;
         // Every index past 9, and every negative one, writes a List into a WebsiteConfiguration
         // builder.
         default:
            ((WebsiteConfiguration.b_2) _builder_arg).G0((List) _target);
      }
   }
}
