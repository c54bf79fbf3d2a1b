/*
 * Forwards a builder and a value to the wrapped consumer, first casting the builder to the class
 * that caseIndex picks. The wrapped consumer does the actual work; this class adds only the type
 * check on the first argument.
 */
package app.s3.bridge;

import java.util.function.BiConsumer;

import software.amazon.awssdk.services.s3.model.Bucket;
import software.amazon.awssdk.services.s3.model.CommonPrefix;
import software.amazon.awssdk.services.s3.model.InventorySchedule;
import software.amazon.awssdk.services.s3.model.MetadataEntry;
import software.amazon.awssdk.services.s3.model.SseKmsEncryptedObjects;
import software.amazon.awssdk.services.s3.model.VersioningConfiguration;

/**
 * Passes both arguments to the wrapped consumer through the model class chosen by the case index.
 */
public final class NestedCollectorConsumer implements BiConsumer {

    /**
     * Values 0 to 4 pick the Bucket, CommonPrefix, InventorySchedule, MetadataEntry and
     * SseKmsEncryptedObjects builders; any other value picks VersioningConfiguration.Builder.
     */
    public final int caseIndex;
    public final BiConsumer consumer;

    public NestedCollectorConsumer(BiConsumer consumer, int caseIndex) {
        this.caseIndex = caseIndex;
        this.consumer = consumer;
    }

    @Override
    public final void accept(Object result, Object obj) {
        // For example, caseIndex 2 with a Bucket.Builder throws ClassCastException and the
        // consumer is never called; obj is forwarded as given.
        switch (caseIndex) {
            case 0:  consumer.accept((Bucket.Builder) result, obj); break;
            case 1:  consumer.accept((CommonPrefix.Builder) result, obj); break;
            case 2:  consumer.accept((InventorySchedule.Builder) result, obj); break;
            case 3:  consumer.accept((MetadataEntry.Builder) result, obj); break;
            case 4:  consumer.accept((SseKmsEncryptedObjects.Builder) result, obj); break;
            default: consumer.accept((VersioningConfiguration.Builder) result, obj);
        }
    }
}
