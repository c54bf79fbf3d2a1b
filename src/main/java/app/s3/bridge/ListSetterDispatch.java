package app.s3.bridge;

import java.util.List;
import java.util.function.BiConsumer;

import software.amazon.awssdk.services.s3.model.CreateBucketConfiguration;

// Hands the delegate setter on, either to the model's helper or to the list setter helper.
public final class ListSetterDispatch implements BiConsumer {

   public final int caseIndex;
   public final BiConsumer delegate;

   public ListSetterDispatch(BiConsumer _delegate, int caseIndex) {
      this.caseIndex = caseIndex;
      this.delegate = _delegate;
   }

   @Override
   public final void accept(Object _builder_arg, Object _target) {
      // Only index 0 reaches CreateBucketConfiguration. Every other index treats the value as a
      // List, so a value that is not a list throws ClassCastException before the list helper runs.
      switch (caseIndex) {
         case 0:
            delegate.accept((CreateBucketConfiguration.Builder) _builder_arg, _target);
            return;
         default:
            lists.ListSetters.setList(delegate, _builder_arg, (List) _target);
      }
   }
}
