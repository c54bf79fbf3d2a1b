/*
 * Forwards a builder and value to a wrapped BiConsumer once the builder has been cast to the
 * Builder type chosen by kind. Kinds 0 to 3 choose AnalyticsConfiguration, MultipartUpload, Owner
 * or PolicyStatus, and any other kind chooses RestoreRequest.
 */
package app.s3.bridge;

import java.util.function.BiConsumer;

import software.amazon.awssdk.services.s3.model.AnalyticsConfiguration;
import software.amazon.awssdk.services.s3.model.MultipartUpload;
import software.amazon.awssdk.services.s3.model.Owner;
import software.amazon.awssdk.services.s3.model.PolicyStatus;
import software.amazon.awssdk.services.s3.model.RestoreRequest;

// Passes the arguments to the delegate through the model helper selected by kind.
public final class NestedFactoryConsumer implements BiConsumer {

    public final int kind;
    public final BiConsumer delegate;

    public NestedFactoryConsumer(final BiConsumer delegate, final int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void accept(final Object builderParam, final Object valueParam) {
        // The value is passed on without a cast. A builder of the wrong type throws
        // ClassCastException before the delegate runs, while a null builder passes the cast.
        switch (kind) {
            case 0:
                delegate.accept((AnalyticsConfiguration.Builder) builderParam, valueParam);
                return;
            case 1:
                delegate.accept((MultipartUpload.Builder) builderParam, valueParam);
                return;
            case 2:
                delegate.accept((Owner.Builder) builderParam, valueParam);
                return;
            case 3:
                delegate.accept((PolicyStatus.Builder) builderParam, valueParam);
                return;
            default:
                delegate.accept((RestoreRequest.Builder) builderParam, valueParam);
        }
    }
}
