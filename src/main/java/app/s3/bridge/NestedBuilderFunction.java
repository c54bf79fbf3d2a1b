/*
 * Wraps another Function and forwards each object to it after casting it to the model type the
 * kind code picks. The choices are DefaultRetention, NoncurrentVersionTransition,
 * ReplicationConfiguration and ServerSideEncryptionRule, with StorageClassAnalysisDataExport for
 * any kind outside 0 to 3. The delegate's result is returned unchanged.
 */
package app.s3.bridge;

import java.util.function.Function;

import software.amazon.awssdk.services.s3.model.DefaultRetention;
import software.amazon.awssdk.services.s3.model.NoncurrentVersionTransition;
import software.amazon.awssdk.services.s3.model.ReplicationConfiguration;
import software.amazon.awssdk.services.s3.model.ServerSideEncryptionRule;
import software.amazon.awssdk.services.s3.model.StorageClassAnalysisDataExport;

// Applies the delegate through the model helper selected by kind.
public final class NestedBuilderFunction implements Function {

    public final int kind;
    /**
     * Receives every object that passes the cast; the wrapper adds nothing beyond that type check.
     */
    public final Function delegate;

    public NestedBuilderFunction(final Function delegate, final int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object apply(final Object instance) {
        // A mismatched type throws ClassCastException before the delegate runs, while null passes
        // the cast and reaches the delegate.
        switch (kind) {
            case 0:
                return delegate.apply((DefaultRetention) instance);
            case 1:
                return delegate.apply((NoncurrentVersionTransition) instance);
            case 2:
                return delegate.apply((ReplicationConfiguration) instance);
            case 3:
                return delegate.apply((ServerSideEncryptionRule) instance);
            default:
                return delegate.apply((StorageClassAnalysisDataExport) instance);
        }
    }
}
