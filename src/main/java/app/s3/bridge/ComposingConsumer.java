package app.s3.bridge;

import java.util.function.BiConsumer;

import software.amazon.awssdk.services.s3.model.OutputLocation;
import software.amazon.awssdk.services.s3.model.Tag;

/**
 * Passes both arguments to the wrapped consumer through the model class chosen by the case index.
 */
public final class ComposingConsumer implements BiConsumer {

    /**
     * 0 routes through OutputLocation; any other index routes through Tag.
     */
    public final int caseIndex;
    public final BiConsumer consumer;

    public ComposingConsumer(BiConsumer consumer, int caseIndex) {
        this.caseIndex = caseIndex;
        this.consumer = consumer;
    }

    @Override
    public final void accept(Object result, Object obj) {
        // Both arguments are forwarded uncast and in the same order, with the stored consumer
        // placed first.
        switch (caseIndex) {
            case 0:  consumer.accept((OutputLocation.Builder) result, obj); break;
            default: consumer.accept((Tag.Builder) result, obj);
        }
    }
}
