/*
 * Casts an incoming builder to the model builder type chosen by caseIndex, then passes the builder
 * and the unchanged value to the wrapped BiConsumer. The cast guards the delegate: a mismatched
 * builder throws ClassCastException before the delegate is called.
 */
package app.s3.bridge;

import java.util.function.BiConsumer;

import software.amazon.awssdk.services.s3.model.CopyPartResult;
import software.amazon.awssdk.services.s3.model.JSONOutput;
import software.amazon.awssdk.services.s3.model.MetricsFilter;
import software.amazon.awssdk.services.s3.model.NoncurrentVersionExpiration;
import software.amazon.awssdk.services.s3.model.RedirectAllRequestsTo;
import software.amazon.awssdk.services.s3.model.StorageClassAnalysis;

// Hands the delegate setter to the model's static forwarding helper, chosen by the case index.
public final class BuilderVisitorThree implements BiConsumer {

   /**
    * Indexes 0 to 4 select their own builder type. Any other value expects a StorageClassAnalysis
    * builder.
    */
   public final int caseIndex;
   /**
    * Receives each call once its builder has passed the cast. A null delegate is accepted here and
    * fails only on the first call.
    */
   public final BiConsumer delegate;

   public BuilderVisitorThree(BiConsumer _delegate, int caseIndex) {
      this.caseIndex = caseIndex;
      this.delegate = _delegate;
   }

   /**
    * A null builder passes the cast and is forwarded as null. The value is never inspected.
    */
   @Override
   public final void accept(Object _builder_arg, Object _target) {
      switch (caseIndex) {
         case 0:
            delegate.accept((CopyPartResult.Builder) _builder_arg, _target);
            return;
         case 1:
            delegate.accept((JSONOutput.Builder) _builder_arg, _target);
            return;
         case 2:
            delegate.accept((MetricsFilter.Builder) _builder_arg, _target);
            return;
         case 3:
            delegate.accept((NoncurrentVersionExpiration.Builder) _builder_arg, _target);
            return;
         case 4:
            delegate.accept((RedirectAllRequestsTo.Builder) _builder_arg, _target);
            return;
         // Reached by index 5 and by every index outside 0 to 4.
         default:
            delegate.accept((StorageClassAnalysis.Builder) _builder_arg, _target);
      }
   }
}
