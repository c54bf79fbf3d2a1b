/*
 * Matches an enum candidate by its toString against a String fixed at construction; caseIndex 0
 * reads the candidate as ExistingObjectReplicationStatus, 1 as MetricsStatus, any other index as
 * Permission.
 */
package app.s3.bridge;

import java.util.function.Predicate;

import software.amazon.awssdk.services.s3.model.ExistingObjectReplicationStatus;
import software.amazon.awssdk.services.s3.model.MetricsStatus;
import software.amazon.awssdk.services.s3.model.Permission;

public final class StatusMatcher implements Predicate {
   public final int caseIndex;
   public final String value;

   public StatusMatcher(String value, int caseIndex) {
      this.caseIndex = caseIndex;
      this.value = value;
   }

   @Override
   public final boolean test(Object candidate) {
      switch(this.caseIndex) {
      case 0:
         // A null candidate throws NullPointerException; a null value makes every test false,
         // since String.equals(null) is false.
         return ((ExistingObjectReplicationStatus)candidate).toString().equals(this.value);
      case 1:
         return ((MetricsStatus)candidate).toString().equals(this.value);
      default:
         return ((Permission)candidate).toString().equals(this.value);
      }
   }
}
