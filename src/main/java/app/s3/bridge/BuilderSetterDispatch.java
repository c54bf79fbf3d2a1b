package app.s3.bridge;

import java.util.function.BiConsumer;

import software.amazon.awssdk.services.s3.model.AccessControlTranslation;
import software.amazon.awssdk.services.s3.model.AnalyticsConfiguration;
import software.amazon.awssdk.services.s3.model.CSVInput;
import software.amazon.awssdk.services.s3.model.Destination;
import software.amazon.awssdk.services.s3.model.LifecycleExpiration;
import software.amazon.awssdk.services.s3.model.NotificationConfigurationFilter;
import software.amazon.awssdk.services.s3.model.Part;
import software.amazon.awssdk.services.s3.model.Redirect;
import software.amazon.awssdk.services.s3.model.S3KeyFilter;
import software.amazon.awssdk.services.s3.model.S3Location;
import software.amazon.awssdk.services.s3.model.S3Object;
import software.amazon.awssdk.services.s3.model.ServerSideEncryptionByDefault;
import software.amazon.awssdk.services.s3.model.TopicConfiguration;
import software.amazon.awssdk.services.s3.model.VersioningConfiguration;

// Writes one value into a model builder, chosen by the case index.
public final class BuilderSetterDispatch implements BiConsumer {

   /**
    * Fixed at construction, so one instance always writes the same property.
    */
   public final int caseIndex;

   public BuilderSetterDispatch(int caseIndex) {
      this.caseIndex = caseIndex;
   }

   @Override
   public final void accept(Object _builder_arg, Object _target) {
      // The builder and value are cast to the types for the chosen index. A wrong type throws
      // ClassCastException before anything is set. A null value passes the cast and is handed to
      // the setter.
      switch (caseIndex) {
         case 0:
            ((AnalyticsConfiguration.b_2) _builder_arg).b((String) _target);
            return;
         case 1:
            ((CSVInput.b_2) _builder_arg).z((String) _target);
            return;
         case 2:
            ((Destination.b_2) _builder_arg).C1((AccessControlTranslation) _target);
            return;
         // The value must already be a Boolean. A String such as "true" is not converted and fails
         // the cast.
         case 3:
            ((LifecycleExpiration.b_2) _builder_arg).j2((Boolean) _target);
            return;
         case 4:
            ((NotificationConfigurationFilter.b_2) _builder_arg).V1((S3KeyFilter) _target);
            return;
         case 5:
            ((Part.b_2) _builder_arg).v((Long) _target);
            return;
         case 6:
            ((Redirect.b_2) _builder_arg).s1((String) _target);
            return;
         case 7:
            ((S3Location.b_2) _builder_arg).Z((String) _target);
            return;
         case 8:
            ((S3Object.b_2) _builder_arg).e((String) _target);
            return;
         case 9:
            ((ServerSideEncryptionByDefault.b_2) _builder_arg).j0((String) _target);
            return;
         case 10:
            ((TopicConfiguration.b_2) _builder_arg).q2((String) _target);
            return;
         // Every index past 10, and every negative one, writes into a VersioningConfiguration
         // builder.
         default:
            ((VersioningConfiguration.b_2) _builder_arg).c((String) _target);
      }
   }
}
