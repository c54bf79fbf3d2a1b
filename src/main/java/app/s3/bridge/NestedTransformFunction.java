/*
 * Casts obj to CompletedPart, CreateBucketConfiguration or Transition for caseIndex 0, 1 or any
 * other index, and returns the wrapped function's result.
 */
package app.s3.bridge;

import java.util.function.Function;

import software.amazon.awssdk.services.s3.model.CompletedPart;
import software.amazon.awssdk.services.s3.model.CreateBucketConfiguration;
import software.amazon.awssdk.services.s3.model.Transition;

/**
 * Applies the wrapped function through the model class chosen by the case index.
 */
public final class NestedTransformFunction implements Function {

    /**
     * Fixed at construction; because the switch has a default, no index is rejected, and an
     * out-of-range index selects Transition.
     */
    public final int caseIndex;
    public final Function function;

    public NestedTransformFunction(Function function, int caseIndex) {
        this.caseIndex = caseIndex;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        switch (caseIndex) {
            case 0:  return function.apply((CompletedPart) obj);
            case 1:  return function.apply((CreateBucketConfiguration) obj);
            default: return function.apply((Transition) obj);
        }
    }
}
