/*
 * Hands an accumulator and an item to the wrapped consumer after casting the accumulator to
 * Grantee.Builder, InventoryFilter.Builder or StorageClassAnalysisDataExport.Builder for caseIndex
 * 0, 1 or any other index.
 */
package app.s3.bridge;

import java.util.function.BiConsumer;

import software.amazon.awssdk.services.s3.model.Grantee;
import software.amazon.awssdk.services.s3.model.InventoryFilter;
import software.amazon.awssdk.services.s3.model.StorageClassAnalysisDataExport;

/**
 * Passes both arguments to the wrapped consumer through the model class chosen by the case index.
 */
public final class NestedAccumulatorConsumer implements BiConsumer {

    public final int caseIndex;
    public final BiConsumer consumer;

    public NestedAccumulatorConsumer(BiConsumer consumer, int caseIndex) {
        this.caseIndex = caseIndex;
        this.consumer = consumer;
    }

    @Override
    public final void accept(Object accumulator, Object item) {
        // The item is forwarded uncast, so its type is left to the wrapped consumer; only the
        // accumulator is checked here.
        switch (caseIndex) {
            case 0:  consumer.accept((Grantee.Builder) accumulator, item); break;
            case 1:  consumer.accept((InventoryFilter.Builder) accumulator, item); break;
            default: consumer.accept((StorageClassAnalysisDataExport.Builder) accumulator, item);
        }
    }
}
