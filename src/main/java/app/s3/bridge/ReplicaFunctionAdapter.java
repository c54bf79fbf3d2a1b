/*
 * Casts its input to the S3 model type chosen by caseIndex and hands it to a wrapped Function,
 * returning that function's result unchanged. A wrong type throws ClassCastException before the
 * delegate runs, and a null input passes the cast and reaches it.
 */
package app.s3.bridge;

import java.util.function.Function;

import software.amazon.awssdk.services.s3.model.Encryption;
import software.amazon.awssdk.services.s3.model.ExistingObjectReplication;
import software.amazon.awssdk.services.s3.model.IndexDocument;
import software.amazon.awssdk.services.s3.model.LifecycleRuleAndOperator;
import software.amazon.awssdk.services.s3.model.MetricsAndOperator;

public final class ReplicaFunctionAdapter implements Function {
   public final int caseIndex;
   public final Function delegate;

   public ReplicaFunctionAdapter(Function delegate, int caseIndex) {
      this.caseIndex = caseIndex;
      this.delegate = delegate;
   }

   @Override
   public final Object apply(Object input) {
      // For instance, index 2 admits an IndexDocument; index 4 and any unlisted number fall to the
      // MetricsAndOperator branch.
      switch(this.caseIndex) {
      case 0:
         return this.delegate.apply((Encryption) input);
      case 1:
         return this.delegate.apply((ExistingObjectReplication) input);
      case 2:
         return this.delegate.apply((IndexDocument) input);
      case 3:
         return this.delegate.apply((LifecycleRuleAndOperator) input);
      default:
         return this.delegate.apply((MetricsAndOperator) input);
      }
   }
}
