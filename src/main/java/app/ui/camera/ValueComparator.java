/*
 * Orders Map.Entry objects by their String values in natural order.
 */
package app.ui.camera;

import java.util.Comparator;
import java.util.Map;

/**
 * Value comparator.
 */
public final class ValueComparator implements Comparator {


    @Override
    public final int compare(final Object obj1,
                             final Object obj2) {

        Map.Entry m1 = (Map.Entry) obj1;
        Map.Entry m2 = (Map.Entry) obj2;

        // Both entries must hold String values, or the casts throw ClassCastException. For
        // example, "b" sorts after "a".
        return ((String)m1.getValue()).compareTo((String) m2.getValue());
    }

}
