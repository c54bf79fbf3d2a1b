/*
 * Matches an enum value by its toString against a String given at construction; caseIndex 0 treats
 * the candidate as ObjectLockMode, any other index as Payer.
 */
package app.s3.bridge;

import java.util.function.Predicate;

import software.amazon.awssdk.services.s3.model.ObjectLockMode;
import software.amazon.awssdk.services.s3.model.Payer;

public final class EnumStringMatcher implements Predicate {
   public final int caseIndex;
   public final String value;

   public EnumStringMatcher(String value, int caseIndex) {
      this.caseIndex = caseIndex;
      this.value = value;
   }

   @Override
   public final boolean test(Object candidate) {
      switch(this.caseIndex) {
      case 0:
         // value must equal the text form exactly, case included; a null candidate throws
         // NullPointerException from toString.
         return ((ObjectLockMode)candidate).toString().equals(this.value);
      default:
         return ((Payer)candidate).toString().equals(this.value);
      }
   }
}
