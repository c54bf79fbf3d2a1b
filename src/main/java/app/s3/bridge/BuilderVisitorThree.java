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

   public final int caseIndex;
   /**
    * Not called here; each helper receives it as its first argument.
    */
   public final BiConsumer delegate;

   public BuilderVisitorThree(BiConsumer _delegate, int caseIndex) {
      this.caseIndex = caseIndex;
      this.delegate = _delegate;
   }

   @Override
   public final void accept(Object _builder_arg, Object _target) {
      // Indices 0 to 4 name a model, and every other value, negative ones included, goes to
      // StorageClassAnalysis. The delegate, builder and value are passed in that order, without
      // casts.
      switch (caseIndex) {
         case 0:
            CopyPartResult.m0(delegate, _builder_arg, _target);
            return;
         case 1:
            JSONOutput.F(delegate, _builder_arg, _target);
            return;
         case 2:
            MetricsFilter.m0(delegate, _builder_arg, _target);
            return;
         case 3:
            NoncurrentVersionExpiration.F(delegate, _builder_arg, _target);
            return;
         case 4:
            RedirectAllRequestsTo.F(delegate, _builder_arg, _target);
            return;
         default:
            StorageClassAnalysis.F(delegate, _builder_arg, _target);
      }
   }
}
