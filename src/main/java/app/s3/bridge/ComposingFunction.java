/*
 * Casts obj to AccessControlTranslation, InventoryFilter or ObjectLockConfiguration for caseIndex
 * 0, 1 or any other index, and returns whatever the wrapped function gives for it.
 */
package app.s3.bridge;

import java.util.function.Function;

import software.amazon.awssdk.services.s3.model.AccessControlTranslation;
import software.amazon.awssdk.services.s3.model.InventoryFilter;
import software.amazon.awssdk.services.s3.model.ObjectLockConfiguration;

/**
 * Applies the wrapped function through the model class chosen by the case index.
 */
public final class ComposingFunction implements Function {

    public final int caseIndex;
    public final Function function;

    public ComposingFunction(Function function, int caseIndex) {
        this.caseIndex = caseIndex;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        // The cast is the only type check on the input; null passes through to the function
        // untouched.
        switch (caseIndex) {
            case 0:  return function.apply((AccessControlTranslation) obj);
            case 1:  return function.apply((InventoryFilter) obj);
            default: return function.apply((ObjectLockConfiguration) obj);
        }
    }
}
