/*
 * Tests that an S3 enum value is one the SDK recognises, with kind 0 checking MetricsStatus and
 * any other kind checking Permission. The check is a reference comparison against
 * UNKNOWN_TO_SDK_VERSION, so a null argument passes and yields true.
 */
package app.s3.bridge;

import java.util.function.Predicate;

import software.amazon.awssdk.services.s3.model.MetricsStatus;
import software.amazon.awssdk.services.s3.model.Permission;

public final class EnumCheckPredicate implements Predicate {
    // Selects which enum check is applied.
    public final int kind;

    public EnumCheckPredicate(int i) {
        this.kind = i;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return ((MetricsStatus) obj) != MetricsStatus.UNKNOWN_TO_SDK_VERSION;
            default:
                return ((Permission) obj) != Permission.UNKNOWN_TO_SDK_VERSION;
        }
    }
}
