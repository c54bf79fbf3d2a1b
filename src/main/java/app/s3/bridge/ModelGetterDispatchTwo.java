/*
 * Reads one property from an S3 model object, chosen by the caseIndex fixed at construction. apply
 * casts the argument to the expected model type and returns whatever the getter gives back.
 */
package app.s3.bridge;

import java.util.function.Function;

import software.amazon.awssdk.services.s3.model.InventoryEncryption;
import software.amazon.awssdk.services.s3.model.LifecycleRule;
import software.amazon.awssdk.services.s3.model.LoggingEnabled;
import software.amazon.awssdk.services.s3.model.ReplicationRuleFilter;
import software.amazon.awssdk.services.s3.model.ReplicationTimeValue;
import software.amazon.awssdk.services.s3.model.RestoreRequest;
import software.amazon.awssdk.services.s3.model.S3Location;
import software.amazon.awssdk.services.s3.model.TopicConfiguration;
import software.amazon.awssdk.services.s3.model.WebsiteConfiguration;

// Reads one model property, chosen by the case index.
public final class ModelGetterDispatchTwo implements Function {

   /**
    * Indexes 0 to 7 each map to a getter. Any other value reads the error document of a
    * WebsiteConfiguration.
    */
   public final int caseIndex;

   public ModelGetterDispatchTwo(int caseIndex) {
      this.caseIndex = caseIndex;
   }

   /**
    * A wrong model type throws ClassCastException, and a null argument throws NullPointerException
    * at the getter call.
    */
   @Override
   public final Object apply(Object _arg) {
      switch (caseIndex) {
         case 0:
            return ((InventoryEncryption) _arg).sses3();
         // Uses the string form, so a status the SDK has no constant for comes back as its raw
         // text.
         case 1:
            return ((LifecycleRule) _arg).statusAsString();
         case 2:
            return ((LoggingEnabled) _arg).targetGrants();
         case 3:
            return ((ReplicationRuleFilter) _arg).tag();
         case 4:
            return ((ReplicationTimeValue) _arg).minutes();
         // Uses the string form of the restore type for the same reason: unrecognised values keep
         // their text.
         case 5:
            return ((RestoreRequest) _arg).typeAsString();
         case 6:
            return ((S3Location) _arg).encryption();
         case 7:
            return ((TopicConfiguration) _arg).filter();
         // Index 8 and every index outside 0 to 7 reach this getter.
         default:
            return ((WebsiteConfiguration) _arg).errorDocument();
      }
   }
}
