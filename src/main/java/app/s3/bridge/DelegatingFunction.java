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

/**
 * Applies a static helper on one model class to the input and the wrapped function, chosen by
 * caseIndex fixed at construction. The helper receives the input first, then the delegate.
 */
public final class DelegatingFunction implements Function {
   public final int caseIndex;
   public final Function delegate;

   public DelegatingFunction(Function delegate, int caseIndex) {
      this.caseIndex = caseIndex;
      this.delegate = delegate;
   }

   @Override
   public final Object apply(Object input) {
      switch(this.caseIndex) {
      case 0:
         return CSVInput.F(input, this.delegate);
      case 1:
         return CopyPartResult.F(input, this.delegate);
      case 2:
         return JSONOutput.m0(input, this.delegate);
      case 3:
         return NoncurrentVersionExpiration.m0(input, this.delegate);
      case 4:
         return RedirectAllRequestsTo.m0(input, this.delegate);
      case 5:
         return ReplicationTimeValue.F(input, this.delegate);
      case 6:
         return ServerSideEncryptionByDefault.F(input, this.delegate);
      // Every index outside 0 to 6 goes to WebsiteConfiguration, so an out-of-range index gives no
      // error.
      default:
         return WebsiteConfiguration.F(input, this.delegate);
      }
   }
}
