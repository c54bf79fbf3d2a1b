/*
 * Forwards a builder and a value to a wrapped BiConsumer, first casting the builder to the model
 * builder type chosen by caseIndex. A builder of the wrong type fails the cast with
 * ClassCastException, so the delegate never sees it. The value goes through without any cast or
 * check.
 */
package app.s3.bridge;

import java.util.function.BiConsumer;

import software.amazon.awssdk.services.s3.model.Condition;
import software.amazon.awssdk.services.s3.model.DeleteMarkerReplication;
import software.amazon.awssdk.services.s3.model.InventoryS3BucketDestination;
import software.amazon.awssdk.services.s3.model.LifecycleRuleFilter;
import software.amazon.awssdk.services.s3.model.ObjectLockRule;
import software.amazon.awssdk.services.s3.model.Redirect;
import software.amazon.awssdk.services.s3.model.Transition;

// Hands the delegate setter to the model's static forwarding helper, chosen by the case index.
public final class BuilderVisitorOne implements BiConsumer {

   /**
    * Indexes 0 to 5 select their builder type. All other values, negative ones included, expect a
    * Transition builder.
    */
   public final int caseIndex;
   /**
    * Does the actual work for every call. It is stored without a null check, so a null delegate
    * throws NullPointerException on use.
    */
   public final BiConsumer delegate;

   public BuilderVisitorOne(BiConsumer _delegate, int caseIndex) {
      this.caseIndex = caseIndex;
      this.delegate = _delegate;
   }

   /**
    * Null arguments are not rejected here. A null builder survives the cast and is handed to the
    * delegate as null.
    */
   @Override
   public final void accept(Object _builder_arg, Object _target) {
      switch (caseIndex) {
         case 0:
            delegate.accept((Condition.Builder) _builder_arg, _target);
            return;
         case 1:
            delegate.accept((DeleteMarkerReplication.Builder) _builder_arg, _target);
            return;
         case 2:
            delegate.accept((InventoryS3BucketDestination.Builder) _builder_arg, _target);
            return;
         case 3:
            delegate.accept((LifecycleRuleFilter.Builder) _builder_arg, _target);
            return;
         case 4:
            delegate.accept((ObjectLockRule.Builder) _builder_arg, _target);
            return;
         case 5:
            delegate.accept((Redirect.Builder) _builder_arg, _target);
            return;
         // Index 6 and any index outside 0 to 5 reach this cast.
         default:
            delegate.accept((Transition.Builder) _builder_arg, _target);
      }
   }
}
