/*
 * Hands each object to a wrapped Function after casting it to the model type chosen by kind. Kinds
 * 0 to 3 choose AnalyticsConfiguration, Destination, MultipartUpload or PolicyStatus, and any
 * other kind chooses StorageClassAnalysis. Whatever the delegate returns is passed back.
 */
package app.s3.bridge;

import java.util.function.Function;

import software.amazon.awssdk.services.s3.model.AnalyticsConfiguration;
import software.amazon.awssdk.services.s3.model.Destination;
import software.amazon.awssdk.services.s3.model.MultipartUpload;
import software.amazon.awssdk.services.s3.model.PolicyStatus;
import software.amazon.awssdk.services.s3.model.StorageClassAnalysis;

// Applies the delegate through the model helper selected by kind.
public final class NestedFactoryFunction implements Function {

    public final int kind;
    public final Function delegate;

    public NestedFactoryFunction(final Function delegate, final int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object apply(final Object instance) {
        // A wrong model type fails with ClassCastException and the delegate is not invoked; a null
        // instance reaches the delegate.
        switch (kind) {
            case 0:
                return delegate.apply((AnalyticsConfiguration) instance);
            case 1:
                return delegate.apply((Destination) instance);
            case 2:
                return delegate.apply((MultipartUpload) instance);
            case 3:
                return delegate.apply((PolicyStatus) instance);
            default:
                return delegate.apply((StorageClassAnalysis) instance);
        }
    }
}
