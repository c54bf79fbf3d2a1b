package app.cellular.listener;

import java.util.Comparator;
import java.util.Map;

// Orders map entries by their string values, descending
public final class EntryValueComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        Map.Entry firstEntry = (Map.Entry) first;
        // Both values are cast to String, so a non-string or null value throws. Comparing second
        // to first gives the descending order.
        return ((String) ((Map.Entry) second).getValue()).compareTo((String) firstEntry.getValue());
    }
}
