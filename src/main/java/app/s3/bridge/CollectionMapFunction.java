/*
 * Feeds obj to the wrapped function after casting it to the S3 model class that caseIndex selects,
 * so a wrong element type fails here with ClassCastException. The function's result is returned
 * unchanged.
 */
package app.s3.bridge;

import java.util.function.Function;

import software.amazon.awssdk.services.s3.model.CSVOutput;
import software.amazon.awssdk.services.s3.model.InventoryConfiguration;
import software.amazon.awssdk.services.s3.model.LifecycleRule;
import software.amazon.awssdk.services.s3.model.Metrics;
import software.amazon.awssdk.services.s3.model.ServerSideEncryptionConfiguration;
import software.amazon.awssdk.services.s3.model.Tagging;

/**
 * Applies the wrapped function through the model class chosen by the case index.
 */
public final class CollectionMapFunction implements Function {

    /**
     * Values 0 to 4 pick CSVOutput, InventoryConfiguration, LifecycleRule, Metrics and
     * ServerSideEncryptionConfiguration; every other value selects Tagging.
     */
    public final int caseIndex;
    /**
     * Called once per apply and never null-checked, so a null function throws NullPointerException
     * on first use.
     */
    public final Function function;

    public CollectionMapFunction(Function function, int caseIndex) {
        this.caseIndex = caseIndex;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        // A null obj passes any of these casts and reaches the function as null.
        switch (caseIndex) {
            case 0:  return function.apply((CSVOutput) obj);
            case 1:  return function.apply((InventoryConfiguration) obj);
            case 2:  return function.apply((LifecycleRule) obj);
            case 3:  return function.apply((Metrics) obj);
            case 4:  return function.apply((ServerSideEncryptionConfiguration) obj);
            default: return function.apply((Tagging) obj);
        }
    }
}
