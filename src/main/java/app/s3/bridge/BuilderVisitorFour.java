/*
 * Forwards a builder and a value to a wrapped BiConsumer after casting the builder to the model
 * builder type named by caseIndex. The cast works as a type check: a builder of another type stops
 * with ClassCastException before the delegate runs. The value is passed on untouched, and what
 * happens to the pair is decided entirely by the delegate supplied at construction.
 */
package app.s3.bridge;

import java.util.function.BiConsumer;

import software.amazon.awssdk.services.s3.model.BucketLifecycleConfiguration;
import software.amazon.awssdk.services.s3.model.CSVOutput;
import software.amazon.awssdk.services.s3.model.ExistingObjectReplication;
import software.amazon.awssdk.services.s3.model.IndexDocument;
import software.amazon.awssdk.services.s3.model.LifecycleRule;
import software.amazon.awssdk.services.s3.model.MetricsAndOperator;
import software.amazon.awssdk.services.s3.model.ServerSideEncryptionConfiguration;
import software.amazon.awssdk.services.s3.model.Tagging;

// Hands the delegate setter to the model's static forwarding helper, chosen by the case index.
public final class BuilderVisitorFour implements BiConsumer {

   /**
    * Indexes 0 to 6 pick their own builder type. Every other value casts the builder to the
    * Tagging builder.
    */
   public final int caseIndex;
   /**
    * Receives every call. It is stored as given with no null check, so a null delegate fails with
    * NullPointerException on the first accept.
    */
   public final BiConsumer delegate;

   public BuilderVisitorFour(BiConsumer _delegate, int caseIndex) {
      this.caseIndex = caseIndex;
      this.delegate = _delegate;
   }

   /**
    * A null builder passes the cast and reaches the delegate as null. The value is never cast or
    * checked here.
    */
   @Override
   public final void accept(Object _builder_arg, Object _target) {
      switch (caseIndex) {
         case 0:
            delegate.accept((BucketLifecycleConfiguration.Builder) _builder_arg, _target);
            return;
         case 1:
            delegate.accept((CSVOutput.Builder) _builder_arg, _target);
            return;
         case 2:
            delegate.accept((ExistingObjectReplication.Builder) _builder_arg, _target);
            return;
         case 3:
            delegate.accept((IndexDocument.Builder) _builder_arg, _target);
            return;
         case 4:
            delegate.accept((LifecycleRule.Builder) _builder_arg, _target);
            return;
         case 5:
            delegate.accept((MetricsAndOperator.Builder) _builder_arg, _target);
            return;
         case 6:
            delegate.accept((ServerSideEncryptionConfiguration.Builder) _builder_arg, _target);
            return;
         // Index 7 and any out-of-range index, for example -1 or 20, land here.
         default:
            delegate.accept((Tagging.Builder) _builder_arg, _target);
      }
   }
}
