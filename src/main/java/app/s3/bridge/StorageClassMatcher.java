/*
 * Accepts an enum value unless it is UNKNOWN_TO_SDK_VERSION; caseIndex 0 checks ObjectStorageClass
 * and any other index ServerSideEncryption.
 */
package app.s3.bridge;

import java.util.function.Predicate;

import software.amazon.awssdk.services.s3.model.ObjectStorageClass;
import software.amazon.awssdk.services.s3.model.ServerSideEncryption;

public final class StorageClassMatcher implements Predicate {
   public final int caseIndex;

   public StorageClassMatcher(int caseIndex) {
      this.caseIndex = caseIndex;
   }

   @Override
   public final boolean test(Object candidate) {
      switch(this.caseIndex) {
      // The test is by identity, so null passes, while a candidate of the other enum type throws
      // ClassCastException.
      case 0:
         return ((ObjectStorageClass)candidate) != ObjectStorageClass.UNKNOWN_TO_SDK_VERSION;
      default:
         return ((ServerSideEncryption)candidate) != ServerSideEncryption.UNKNOWN_TO_SDK_VERSION;
      }
   }
}
