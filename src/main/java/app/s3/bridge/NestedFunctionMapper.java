/*
 * Casts its argument to the S3 model type chosen by caseIndex, then returns what the wrapped
 * Function produces for it. The cast works as a type check: an object of any other type throws
 * ClassCastException before the delegate runs. The delegate's result is returned unchanged.
 */
package app.s3.bridge;

import java.util.function.Function;

import software.amazon.awssdk.services.s3.model.CopyObjectResult;
import software.amazon.awssdk.services.s3.model.Delete;
import software.amazon.awssdk.services.s3.model.DeleteMarkerReplication;
import software.amazon.awssdk.services.s3.model.EncryptionConfiguration;
import software.amazon.awssdk.services.s3.model.FilterRule;
import software.amazon.awssdk.services.s3.model.LambdaFunctionConfiguration;
import software.amazon.awssdk.services.s3.model.MetricsConfiguration;
import software.amazon.awssdk.services.s3.model.ReplicationRule;
import software.amazon.awssdk.services.s3.model.ReplicationTime;

// Hands the delegate getter to the model's static forwarding helper, chosen by the case index.
public final class NestedFunctionMapper implements Function {

   /**
    * Indexes 0 to 7 name their model type. All other values expect a ReplicationTime.
    */
   public final int caseIndex;
   /**
    * Computes every result. It is stored with no null check, so a null delegate throws
    * NullPointerException on the first apply.
    */
   public final Function delegate;

   public NestedFunctionMapper(Function _delegate, int caseIndex) {
      this.caseIndex = caseIndex;
      this.delegate = _delegate;
   }

   /**
    * A null argument passes the cast and is handed to the delegate as null.
    */
   @Override
   public final Object apply(Object _object) {
      switch (caseIndex) {
         case 0:
            return delegate.apply((CopyObjectResult) _object);
         case 1:
            return delegate.apply((Delete) _object);
         case 2:
            return delegate.apply((DeleteMarkerReplication) _object);
         case 3:
            return delegate.apply((EncryptionConfiguration) _object);
         case 4:
            return delegate.apply((FilterRule) _object);
         case 5:
            return delegate.apply((LambdaFunctionConfiguration) _object);
         case 6:
            return delegate.apply((MetricsConfiguration) _object);
         case 7:
            return delegate.apply((ReplicationRule) _object);
         // Index 8 and any index outside 0 to 7 reach this cast.
         default:
            return delegate.apply((ReplicationTime) _object);
      }
   }
}
