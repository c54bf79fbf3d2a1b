/*
 * Checks by cast that its argument is the S3 model type named by caseIndex, then returns the
 * wrapped Function's result for it unchanged. A mismatched type throws ClassCastException before
 * the delegate runs.
 */
package app.s3.bridge;

import java.util.function.Function;

import software.amazon.awssdk.services.s3.model.InventoryEncryption;
import software.amazon.awssdk.services.s3.model.ObjectIdentifier;
import software.amazon.awssdk.services.s3.model.Owner;
import software.amazon.awssdk.services.s3.model.QueueConfiguration;
import software.amazon.awssdk.services.s3.model.S3Location;

// Hands the delegate getter to the model's static forwarding helper, chosen by the case index.
public final class NestedFunctionMapperTwo implements Function {

   /**
    * Indexes 0 to 3 name their model type. Any other value expects an S3Location.
    */
   public final int caseIndex;
   /**
    * Produces every result. A null delegate is stored as is and fails on the first call.
    */
   public final Function delegate;

   public NestedFunctionMapperTwo(Function _delegate, int caseIndex) {
      this.caseIndex = caseIndex;
      this.delegate = _delegate;
   }

   @Override
   public final Object apply(Object _object) {
      switch (caseIndex) {
         case 0:
            return delegate.apply((InventoryEncryption) _object);
         case 1:
            return delegate.apply((ObjectIdentifier) _object);
         case 2:
            return delegate.apply((Owner) _object);
         case 3:
            return delegate.apply((QueueConfiguration) _object);
         // Index 4 and every other out-of-range index end here, and a null argument is forwarded
         // as null.
         default:
            return delegate.apply((S3Location) _object);
      }
   }
}
