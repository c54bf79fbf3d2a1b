/*
 * Returns true unless the enum constant is the SDK's UNKNOWN_TO_SDK_VERSION marker, which the SDK
 * uses for values it does not recognise. The enum type checked is fixed by caseIndex.
 */
package app.s3.bridge;

import java.util.function.Predicate;

import software.amazon.awssdk.services.s3.model.BucketCannedACL;
import software.amazon.awssdk.services.s3.model.Event;
import software.amazon.awssdk.services.s3.model.FilterRuleName;
import software.amazon.awssdk.services.s3.model.InventoryOptionalField;

// Tests an enum constant through the enum's static check, chosen by the case index.
public final class EnumValidatorPredicate implements Predicate {

   /**
    * Indexes 0 to 2 choose their enum type. Any other value checks InventoryOptionalField.
    */
   public final int caseIndex;

   public EnumValidatorPredicate(int caseIndex) {
      this.caseIndex = caseIndex;
   }

   /**
    * A null argument casts without error and compares unequal to the marker, so null yields true.
    * A constant from another enum type throws ClassCastException.
    */
   @Override
   public final boolean test(Object _enum) {
      switch (caseIndex) {
         case 0:
            return ((BucketCannedACL) _enum) != BucketCannedACL.UNKNOWN_TO_SDK_VERSION;
         case 1:
            return ((Event) _enum) != Event.UNKNOWN_TO_SDK_VERSION;
         case 2:
            return ((FilterRuleName) _enum) != FilterRuleName.UNKNOWN_TO_SDK_VERSION;
         // Index 3, and any index outside 0 to 2, runs this check.
         default:
            return ((InventoryOptionalField) _enum) != InventoryOptionalField.UNKNOWN_TO_SDK_VERSION;
      }
   }
}
