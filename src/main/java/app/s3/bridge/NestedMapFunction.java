/*
 * Applies the wrapped function to obj after casting it to Bucket, CommonPrefix,
 * LifecycleExpiration or ObjectLockRule for caseIndex 0 to 3, or to SelectParameters for any other
 * index. The function's result is returned as is.
 */
package app.s3.bridge;

import java.util.function.Function;

import software.amazon.awssdk.services.s3.model.Bucket;
import software.amazon.awssdk.services.s3.model.CommonPrefix;
import software.amazon.awssdk.services.s3.model.LifecycleExpiration;
import software.amazon.awssdk.services.s3.model.ObjectLockRule;
import software.amazon.awssdk.services.s3.model.SelectParameters;

/**
 * Applies the wrapped function through the model class chosen by the case index.
 */
public final class NestedMapFunction implements Function {

    public final int caseIndex;
    public final Function function;

    public NestedMapFunction(Function function, int caseIndex) {
        this.caseIndex = caseIndex;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        // The cast runs before the function, so a wrong input type fails here and the function
        // only ever sees the selected class or null.
        switch (caseIndex) {
            case 0:  return function.apply((Bucket) obj);
            case 1:  return function.apply((CommonPrefix) obj);
            case 2:  return function.apply((LifecycleExpiration) obj);
            case 3:  return function.apply((ObjectLockRule) obj);
            default: return function.apply((SelectParameters) obj);
        }
    }
}
