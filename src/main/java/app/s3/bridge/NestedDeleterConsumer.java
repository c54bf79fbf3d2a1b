/*
 * Wraps another BiConsumer and forwards each builder and value pair to it, after a cast confirms
 * the builder is of the Builder type the kind code selects. Kinds 0 to 3 pick
 * AbortIncompleteMultipartUpload, Delete, MetricsConfiguration and ObjectLockConfiguration
 * builders, and any other kind expects a SourceSelectionCriteria builder.
 */
package app.s3.bridge;

import java.util.function.BiConsumer;

import software.amazon.awssdk.services.s3.model.AbortIncompleteMultipartUpload;
import software.amazon.awssdk.services.s3.model.Delete;
import software.amazon.awssdk.services.s3.model.MetricsConfiguration;
import software.amazon.awssdk.services.s3.model.ObjectLockConfiguration;
import software.amazon.awssdk.services.s3.model.SourceSelectionCriteria;

// Passes the arguments to the delegate through the model helper selected by kind.
public final class NestedDeleterConsumer implements BiConsumer {

    public final int kind;
    public final BiConsumer delegate;

    public NestedDeleterConsumer(final BiConsumer delegate, final int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void accept(final Object builderParam, final Object valueParam) {
        // Only the builder is cast; the value reaches the delegate untouched. A wrong builder type
        // throws ClassCastException, and the delegate is never called.
        switch (kind) {
            case 0:
                delegate.accept((AbortIncompleteMultipartUpload.Builder) builderParam, valueParam);
                return;
            case 1:
                delegate.accept((Delete.Builder) builderParam, valueParam);
                return;
            case 2:
                delegate.accept((MetricsConfiguration.Builder) builderParam, valueParam);
                return;
            case 3:
                delegate.accept((ObjectLockConfiguration.Builder) builderParam, valueParam);
                return;
            default:
                delegate.accept((SourceSelectionCriteria.Builder) builderParam, valueParam);
        }
    }
}
