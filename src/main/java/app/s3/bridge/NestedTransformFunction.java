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
     * 0 CompletedPart, 1 CreateBucketConfiguration; 2 and every out-of-range value use Transition.
     */
    public final int caseIndex;
    public final Function function;

    public NestedTransformFunction(Function function, int caseIndex) {
        this.caseIndex = caseIndex;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        // obj is forwarded without a cast, ahead of the stored function.
        switch (caseIndex) {
            case 0:  return CompletedPart.m0(obj, function);
            case 1:  return CreateBucketConfiguration.m0(obj, function);
            default: return Transition.m0(obj, function);
        }
    }
}
