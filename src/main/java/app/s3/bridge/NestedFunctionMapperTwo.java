package app.s3.bridge;

import java.util.function.Function;

import software.amazon.awssdk.services.s3.model.InventoryEncryption;
import software.amazon.awssdk.services.s3.model.ObjectIdentifier;
import software.amazon.awssdk.services.s3.model.Owner;
import software.amazon.awssdk.services.s3.model.QueueConfiguration;
import software.amazon.awssdk.services.s3.model.S3Location;

// Hands the delegate getter to the model's static forwarding helper, chosen by the case index.
public final class NestedFunctionMapperTwo implements Function {

   public final int caseIndex;
   /**
    * Handed to the helper unchanged and never called here.
    */
   public final Function delegate;

   public NestedFunctionMapperTwo(Function _delegate, int caseIndex) {
      this.caseIndex = caseIndex;
      this.delegate = _delegate;
   }

   @Override
   public final Object apply(Object _object) {
      // Indices 0 to 3 pick a model, and any other index, negative ones included, goes to
      // S3Location. The object and delegate reach the helper in that order, uncast.
      switch (caseIndex) {
         case 0:
            return InventoryEncryption.m0(_object, delegate);
         case 1:
            return ObjectIdentifier.m0(_object, delegate);
         case 2:
            return Owner.F(_object, delegate);
         case 3:
            return QueueConfiguration.m0(_object, delegate);
         default:
            return S3Location.m0(_object, delegate);
      }
   }
}
