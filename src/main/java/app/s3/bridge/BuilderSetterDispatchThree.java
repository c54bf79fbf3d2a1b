/*
 * Sets one property on an S3 model builder. The property is picked once by caseIndex, and the
 * builder and value are supplied on each accept call. Each case casts the builder and the value to
 * the types its setter takes, invokes the setter and returns; the chained builder the setter
 * returns is dropped. List values are cast only to the raw List type, so their element types are
 * not checked here.
 */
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

   /**
    * Indexes 0 to 9 select their own setter. Any other value, including negative ones, runs the
    * default branch.
    */
   public final int caseIndex;

   public BuilderSetterDispatchThree(int caseIndex) {
      this.caseIndex = caseIndex;
   }

   /**
    * A mismatched builder or value type throws ClassCastException before any setter runs. A null
    * builder throws NullPointerException at the call. A null value casts without error and is
    * handed to the setter.
    */
   @Override
   public final void accept(Object _builder_arg, Object _target) {
      switch (caseIndex) {
         case 0:
            ((InventoryEncryption.Builder) _builder_arg).sses3((SSES3) _target);
            return;
         case 1:
            ((InventoryS3BucketDestination.Builder) _builder_arg).accountId((String) _target);
            return;
         case 2:
            ((LifecycleRule.Builder) _builder_arg).status((String) _target);
            return;
         // The cast checks only that the value is a List. A list whose elements are of some other
         // type gets past this point unchecked.
         case 3:
            ((LoggingEnabled.Builder) _builder_arg).targetGrants((List) _target);
            return;
         case 4:
            ((ReplicationRule.Builder) _builder_arg).id((String) _target);
            return;
         case 5:
            ((ReplicationRuleFilter.Builder) _builder_arg).tag((Tag) _target);
            return;
         // The value must be an Integer. A Long such as 15L fails the cast with
         // ClassCastException.
         case 6:
            ((ReplicationTimeValue.Builder) _builder_arg).minutes((Integer) _target);
            return;
         case 7:
            ((RestoreRequest.Builder) _builder_arg).type((String) _target);
            return;
         case 8:
            ((S3Location.Builder) _builder_arg).encryption((Encryption) _target);
            return;
         case 9:
            ((TopicConfiguration.Builder) _builder_arg).filter((NotificationConfigurationFilter) _target);
            return;
         // This branch handles index 10 and every index outside 0 to 9, so 42 also sets the
         // routing rules.
         default:
            ((WebsiteConfiguration.Builder) _builder_arg).routingRules((List) _target);
      }
   }
}
