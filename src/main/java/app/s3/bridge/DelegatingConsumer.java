/*
 * Forwards each target and value pair to a wrapped BiConsumer after casting the target to the
 * builder type chosen by caseIndex. The cast checks the type before the delegate runs: a builder
 * of the wrong type throws ClassCastException here, while a null target passes through. The value
 * is handed on unchanged and unchecked.
 */
package app.s3.bridge;

import java.util.function.BiConsumer;

import software.amazon.awssdk.services.s3.model.AccessControlTranslation;
import software.amazon.awssdk.services.s3.model.AnalyticsS3BucketDestination;
import software.amazon.awssdk.services.s3.model.InventoryEncryption;
import software.amazon.awssdk.services.s3.model.ObjectIdentifier;
import software.amazon.awssdk.services.s3.model.QueueConfiguration;
import software.amazon.awssdk.services.s3.model.S3Object;

public final class DelegatingConsumer implements BiConsumer {
   public final int caseIndex;
   public final BiConsumer delegate;

   public DelegatingConsumer(BiConsumer delegate, int caseIndex) {
      this.caseIndex = caseIndex;
      this.delegate = delegate;
   }

   @Override
   public final void accept(Object target, Object value) {
      // Indexes 0 to 4 each name one builder type; the casts only check the objects and do not
      // alter them.
      switch(this.caseIndex) {
      case 0:
         this.delegate.accept((AccessControlTranslation.Builder) target, value);
         return;
      case 1:
         this.delegate.accept((AnalyticsS3BucketDestination.Builder) target, value);
         return;
      case 2:
         this.delegate.accept((InventoryEncryption.Builder) target, value);
         return;
      case 3:
         this.delegate.accept((ObjectIdentifier.Builder) target, value);
         return;
      case 4:
         this.delegate.accept((QueueConfiguration.Builder) target, value);
         return;
      // Index 5 and any number not listed above end here, expecting an S3Object.Builder.
      default:
         this.delegate.accept((S3Object.Builder) target, value);
      }
   }
}
