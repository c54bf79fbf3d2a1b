/*
 * Casts the builder to the model builder type picked by caseIndex and forwards it, with the value
 * unchanged, to the wrapped BiConsumer. A wrong builder type throws ClassCastException before the
 * delegate runs.
 */
package app.s3.bridge;

import java.util.function.BiConsumer;

import software.amazon.awssdk.services.s3.model.InventoryConfiguration;
import software.amazon.awssdk.services.s3.model.NotificationConfigurationFilter;
import software.amazon.awssdk.services.s3.model.Part;

// Hands the delegate setter to the model's static forwarding helper, chosen by the case index.
public final class BuilderVisitorTwo implements BiConsumer {

   /**
    * Index 0 and 1 pick their own types. Any other value expects a Part builder.
    */
   public final int caseIndex;
   public final BiConsumer delegate;

   public BuilderVisitorTwo(BiConsumer _delegate, int caseIndex) {
      this.caseIndex = caseIndex;
      this.delegate = _delegate;
   }

   @Override
   public final void accept(Object _builder_arg, Object _target) {
      switch (caseIndex) {
         case 0:
            delegate.accept((InventoryConfiguration.Builder) _builder_arg, _target);
            return;
         case 1:
            delegate.accept((NotificationConfigurationFilter.Builder) _builder_arg, _target);
            return;
         // Index 2, as well as any negative or larger index, ends up here.
         default:
            delegate.accept((Part.Builder) _builder_arg, _target);
      }
   }
}
