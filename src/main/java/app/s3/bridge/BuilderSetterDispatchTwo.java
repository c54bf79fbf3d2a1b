/*
 * Writes one property into an S3 model builder, with the setter chosen by the caseIndex fixed at
 * construction. accept casts the builder and the value to the types the chosen setter expects,
 * calls it and discards the returned builder. List arguments are checked only as raw List, not by
 * element type.
 */
package app.s3.bridge;

import java.time.Instant;
import java.util.List;
import java.util.function.BiConsumer;

import software.amazon.awssdk.services.s3.model.AnalyticsConfiguration;
import software.amazon.awssdk.services.s3.model.AnalyticsFilter;
import software.amazon.awssdk.services.s3.model.BucketLifecycleConfiguration;
import software.amazon.awssdk.services.s3.model.DeleteMarkerEntry;
import software.amazon.awssdk.services.s3.model.Destination;
import software.amazon.awssdk.services.s3.model.LoggingEnabled;
import software.amazon.awssdk.services.s3.model.ReplicationRule;
import software.amazon.awssdk.services.s3.model.ReplicationRuleFilter;
import software.amazon.awssdk.services.s3.model.S3Location;
import software.amazon.awssdk.services.s3.model.TopicConfiguration;

// Writes one value into a model builder, chosen by the case index.
public final class BuilderSetterDispatchTwo implements BiConsumer {

   /**
    * Indexes 0 to 6 map to their own setter. Anything else, negative values included, takes the
    * default branch.
    */
   public final int caseIndex;

   public BuilderSetterDispatchTwo(int caseIndex) {
      this.caseIndex = caseIndex;
   }

   /**
    * A wrong builder or value type throws ClassCastException at the cast. A null builder throws
    * NullPointerException when the setter is called. A null value is passed through as null.
    */
   @Override
   public final void accept(Object _builder_arg, Object _target) {
      switch (caseIndex) {
         case 0:
            ((AnalyticsConfiguration.Builder) _builder_arg).filter((AnalyticsFilter) _target);
            return;
         case 1:
            ((BucketLifecycleConfiguration.Builder) _builder_arg).rules((List) _target);
            return;
         // Only a java.time.Instant is accepted here. A java.util.Date or an epoch number in a
         // Long fails the cast.
         case 2:
            ((DeleteMarkerEntry.Builder) _builder_arg).lastModified((Instant) _target);
            return;
         case 3:
            ((LoggingEnabled.Builder) _builder_arg).targetBucket((String) _target);
            return;
         case 4:
            ((ReplicationRule.Builder) _builder_arg).destination((Destination) _target);
            return;
         case 5:
            ((ReplicationRuleFilter.Builder) _builder_arg).prefix((String) _target);
            return;
         case 6:
            ((S3Location.Builder) _builder_arg).prefix((String) _target);
            return;
         // Reached by index 7 and by any index outside 0 to 6.
         default:
            ((TopicConfiguration.Builder) _builder_arg).eventsWithStrings((List) _target);
      }
   }
}
