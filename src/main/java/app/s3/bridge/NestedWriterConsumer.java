/*
 * Forwards each builder and value to a wrapped BiConsumer after casting the builder to the Builder
 * type that kind selects. Kinds 0 to 4 pick AnalyticsExportDestination, DefaultRetention,
 * NoncurrentVersionTransition, ObjectLockRetention and ReplicationConfiguration builders, and
 * every other kind expects a ReplicationRuleFilter builder.
 */
package app.s3.bridge;

import java.util.function.BiConsumer;

import software.amazon.awssdk.services.s3.model.AnalyticsExportDestination;
import software.amazon.awssdk.services.s3.model.DefaultRetention;
import software.amazon.awssdk.services.s3.model.NoncurrentVersionTransition;
import software.amazon.awssdk.services.s3.model.ObjectLockRetention;
import software.amazon.awssdk.services.s3.model.ReplicationConfiguration;
import software.amazon.awssdk.services.s3.model.ReplicationRuleFilter;

// Passes the arguments to the delegate through the model helper selected by kind.
public final class NestedWriterConsumer implements BiConsumer {

    public final int kind;
    /**
     * Performs the actual write; this class only checks the builder's type.
     */
    public final BiConsumer delegate;

    public NestedWriterConsumer(final BiConsumer delegate, final int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void accept(final Object builderParam, final Object valueParam) {
        // The value passes through uncast, so checking its type is left to the delegate. A wrong
        // builder type throws ClassCastException, and nothing is forwarded.
        switch (kind) {
            case 0:
                delegate.accept((AnalyticsExportDestination.Builder) builderParam, valueParam);
                return;
            case 1:
                delegate.accept((DefaultRetention.Builder) builderParam, valueParam);
                return;
            case 2:
                delegate.accept((NoncurrentVersionTransition.Builder) builderParam, valueParam);
                return;
            case 3:
                delegate.accept((ObjectLockRetention.Builder) builderParam, valueParam);
                return;
            case 4:
                delegate.accept((ReplicationConfiguration.Builder) builderParam, valueParam);
                return;
            default:
                delegate.accept((ReplicationRuleFilter.Builder) builderParam, valueParam);
        }
    }
}
