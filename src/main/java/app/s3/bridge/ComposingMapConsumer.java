package app.s3.bridge;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import software.amazon.awssdk.services.s3.model.AnalyticsAndOperator;

/**
 * Case 0 forwards to the wrapped consumer; otherwise stores a copy of the list under the key in the target map.
 */
public final class ComposingMapConsumer implements BiConsumer {

    public final int caseIndex;
    /**
     * Its runtime type depends on the index: a BiConsumer for 0, a Map for any other value.
     */
    public final Object target;

    public ComposingMapConsumer(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void accept(Object key, Object arg) {
        switch (caseIndex) {
            case 0:  ((BiConsumer)target).accept((AnalyticsAndOperator.Builder) key, arg); break;
            default: {
                Map map = (Map)target;
                List list = (List)arg;
                // The copy keeps later edits to the caller's list out of the map. An earlier entry
                // for the key is replaced, and a null list throws NullPointerException.
                List previous = (List)map.put(key, new ArrayList<>(list));
                break;
            }
        }
    }
}
