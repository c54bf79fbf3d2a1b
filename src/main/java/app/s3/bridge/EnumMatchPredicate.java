/*
 * Tests whether an S3 model enum constant's toString() text equals a stored string, with the enum
 * type fixed by caseIndex. The comparison uses String.equals, so it is case-sensitive, and a null
 * operand never matches.
 */
package app.s3.bridge;

import java.util.function.Predicate;

import software.amazon.awssdk.services.s3.model.BucketCannedACL;
import software.amazon.awssdk.services.s3.model.Event;
import software.amazon.awssdk.services.s3.model.FilterRuleName;
import software.amazon.awssdk.services.s3.model.InventoryOptionalField;
import software.amazon.awssdk.services.s3.model.ReplicationTimeStatus;

// Matches an enum constant against the stored string, chosen by the case index.
public final class EnumMatchPredicate implements Predicate {

   /**
    * Indexes 0 to 3 pick their enum type. Every other value treats the argument as
    * ReplicationTimeStatus.
    */
   public final int caseIndex;
   public final String operand;

   public EnumMatchPredicate(String _value, int caseIndex) {
      this.caseIndex = caseIndex;
      this.operand = _value;
   }

   /**
    * A constant of a different enum type throws ClassCastException. A null argument passes the
    * cast, then throws NullPointerException at toString().
    */
   @Override
   public final boolean test(Object _enum) {
      switch (caseIndex) {
         case 0:
            return ((BucketCannedACL) _enum).toString().equals(operand);
         case 1:
            return ((Event) _enum).toString().equals(operand);
         case 2:
            return ((FilterRuleName) _enum).toString().equals(operand);
         case 3:
            return ((InventoryOptionalField) _enum).toString().equals(operand);
         // Index 4 and any index outside 0 to 3 reach this comparison.
         default:
            return ((ReplicationTimeStatus) _enum).toString().equals(operand);
      }
   }
}
