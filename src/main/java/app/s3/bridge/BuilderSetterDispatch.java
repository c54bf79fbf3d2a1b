/*
 * Applies one property setter to an S3 model builder. The setter is fixed by the caseIndex given
 * to the constructor, and each accept call supplies the builder and the value. accept casts both
 * arguments to the types that case expects, calls the matching fluent setter and drops the builder
 * the setter returns. The index is the only state an instance holds, so one instance can be reused
 * across any number of builders.
 */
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
    * Fixes the setter for the life of the object. Indexes 0 to 10 each pick their own case, and
    * every other value, negative ones included, falls to the default.
    */
   public final int caseIndex;

   public BuilderSetterDispatch(int caseIndex) {
      this.caseIndex = caseIndex;
   }

   /**
    * Both arguments arrive as Object because the BiConsumer is raw. A builder of the wrong type
    * throws ClassCastException at the cast. A null builder passes the cast and then throws
    * NullPointerException at the setter call. A null value casts without error and goes straight
    * to the setter.
    */
   @Override
   public final void accept(Object _builder_arg, Object _target) {
      switch (caseIndex) {
         case 0:
            ((AnalyticsConfiguration.Builder) _builder_arg).id((String) _target);
            return;
         case 1:
            ((CSVInput.Builder) _builder_arg).fieldDelimiter((String) _target);
            return;
         case 2:
            ((Destination.Builder) _builder_arg).accessControlTranslation((AccessControlTranslation) _target);
            return;
         // The value must already be a Boolean. A String such as "true" fails the cast with
         // ClassCastException rather than being parsed.
         case 3:
            ((LifecycleExpiration.Builder) _builder_arg).expiredObjectDeleteMarker((Boolean) _target);
            return;
         case 4:
            ((NotificationConfigurationFilter.Builder) _builder_arg).key((S3KeyFilter) _target);
            return;
         // Only a Long passes this cast. An Integer such as 5 throws ClassCastException even
         // though its number would fit.
         case 5:
            ((Part.Builder) _builder_arg).size((Long) _target);
            return;
         case 6:
            ((Redirect.Builder) _builder_arg).replaceKeyPrefixWith((String) _target);
            return;
         case 7:
            ((S3Location.Builder) _builder_arg).cannedACL((String) _target);
            return;
         case 8:
            ((S3Object.Builder) _builder_arg).storageClass((String) _target);
            return;
         case 9:
            ((ServerSideEncryptionByDefault.Builder) _builder_arg).kmsMasterKeyID((String) _target);
            return;
         case 10:
            ((TopicConfiguration.Builder) _builder_arg).topicArn((String) _target);
            return;
         // Every index outside 0 to 10 reaches this branch, so 12 or -1 sets the versioning status
         // just as 11 does.
         default:
            ((VersioningConfiguration.Builder) _builder_arg).status((String) _target);
      }
   }
}
