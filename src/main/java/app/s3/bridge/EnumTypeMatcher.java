/*
 * Accepts an enum value unless it equals the SDK's UNKNOWN_TO_SDK_VERSION constant; caseIndex 0
 * checks ObjectLockMode and any other index Payer.
 */
package app.s3.bridge;

import java.util.function.Predicate;

import software.amazon.awssdk.services.s3.model.ObjectLockMode;
import software.amazon.awssdk.services.s3.model.Payer;

public final class EnumTypeMatcher implements Predicate {
   public final int caseIndex;

   public EnumTypeMatcher(int caseIndex) {
      this.caseIndex = caseIndex;
   }

   @Override
   public final boolean test(Object candidate) {
      switch(this.caseIndex) {
      case 0:
         // A null candidate passes this check, since the comparison is by identity.
         return ((ObjectLockMode)candidate) != ObjectLockMode.UNKNOWN_TO_SDK_VERSION;
      default:
         return ((Payer)candidate) != Payer.UNKNOWN_TO_SDK_VERSION;
      }
   }
}
