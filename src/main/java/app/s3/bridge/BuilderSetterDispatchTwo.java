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

   public final int caseIndex;

   public BuilderSetterDispatchTwo(int caseIndex) {
      this.caseIndex = caseIndex;
   }

   @Override
   public final void accept(Object _builder_arg, Object _target) {
      // Each index casts the builder and value to fixed types, and a mismatch throws
      // ClassCastException. List values are cast to a raw List, so their element types are not
      // checked here.
      switch (caseIndex) {
         case 0:
            ((AnalyticsConfiguration.b_2) _builder_arg).P((AnalyticsFilter) _target);
            return;
         case 1:
            ((BucketLifecycleConfiguration.b_2) _builder_arg).o((List) _target);
            return;
         case 2:
            ((DeleteMarkerEntry.b_2) _builder_arg).g((Instant) _target);
            return;
         case 3:
            ((LoggingEnabled.b_2) _builder_arg).J0((String) _target);
            return;
         case 4:
            ((ReplicationRule.b_2) _builder_arg).w2((Destination) _target);
            return;
         // The ReplicationRuleFilter and S3Location builders both have a method named a. Only the
         // builder cast decides which one runs.
         case 5:
            ((ReplicationRuleFilter.b_2) _builder_arg).a((String) _target);
            return;
         case 6:
            ((S3Location.b_2) _builder_arg).a((String) _target);
            return;
         // Any index past 6, or any negative index, writes a List into a TopicConfiguration
         // builder.
         default:
            ((TopicConfiguration.b_2) _builder_arg).w((List) _target);
      }
   }
}
