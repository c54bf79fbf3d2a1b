/*
 * Casts obj to AnalyticsAndOperator when caseIndex is 0, or to InventorySchedule for any other
 * index, then returns the wrapped function's result for it.
 */
package app.s3.bridge;

import java.util.function.Function;

import software.amazon.awssdk.services.s3.model.AnalyticsAndOperator;
import software.amazon.awssdk.services.s3.model.InventorySchedule;

/**
 * Applies the wrapped function through the model class chosen by the case index.
 */
public final class MappingFunction2 implements Function {

    public final int caseIndex;
    public final Function function;

    public MappingFunction2(Function function, int caseIndex) {
        this.caseIndex = caseIndex;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        // Only the cast checks the input type; a mismatch throws ClassCastException before the
        // function runs.
        switch (caseIndex) {
            case 0:  return function.apply((AnalyticsAndOperator) obj);
            default: return function.apply((InventorySchedule) obj);
        }
    }
}
