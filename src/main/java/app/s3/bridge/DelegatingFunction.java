/*
 * Passes its input to a wrapped Function after casting it to the S3 model type chosen by
 * caseIndex, and returns whatever the delegate returns. A wrong input type fails with
 * ClassCastException before the delegate is called; a null input passes the cast and reaches the
 * delegate. caseIndex is final, so one instance serves one model type.
 */
package app.s3.bridge;

import java.util.function.Function;

import software.amazon.awssdk.services.s3.model.CSVInput;
import software.amazon.awssdk.services.s3.model.CopyPartResult;
import software.amazon.awssdk.services.s3.model.JSONOutput;
import software.amazon.awssdk.services.s3.model.NoncurrentVersionExpiration;
import software.amazon.awssdk.services.s3.model.RedirectAllRequestsTo;
import software.amazon.awssdk.services.s3.model.ReplicationTimeValue;
import software.amazon.awssdk.services.s3.model.ServerSideEncryptionByDefault;
import software.amazon.awssdk.services.s3.model.WebsiteConfiguration;

public final class DelegatingFunction implements Function {
   public final int caseIndex;
   public final Function delegate;

   public DelegatingFunction(Function delegate, int caseIndex) {
      this.caseIndex = caseIndex;
      this.delegate = delegate;
   }

   @Override
   public final Object apply(Object input) {
      // For example, an instance built with index 2 accepts a JSONOutput, but given a CSVInput it
      // throws instead of calling the delegate.
      switch(this.caseIndex) {
      case 0:
         return this.delegate.apply((CSVInput) input);
      case 1:
         return this.delegate.apply((CopyPartResult) input);
      case 2:
         return this.delegate.apply((JSONOutput) input);
      case 3:
         return this.delegate.apply((NoncurrentVersionExpiration) input);
      case 4:
         return this.delegate.apply((RedirectAllRequestsTo) input);
      case 5:
         return this.delegate.apply((ReplicationTimeValue) input);
      case 6:
         return this.delegate.apply((ServerSideEncryptionByDefault) input);
      // Index 7 and any unlisted number end here and expect a WebsiteConfiguration.
      default:
         return this.delegate.apply((WebsiteConfiguration) input);
      }
   }
}
