/*
 * Maps numeric codes to display labels for each subclass. register fills a shared static table
 * keyed by class, and label or toString looks up the instance's value in the table of its exact
 * runtime class.
 */
package app.codes;

import java.util.HashMap;
import java.util.TreeMap;

public class LabeledEnum {
    public static HashMap<Class, TreeMap<Long, String>> labelsByClass =
	new HashMap<Class, TreeMap<Long, String>>();

    /**
     * The value that label() looks up.
     */
    public long value;

    /**
     * labels alternates Long codes and String labels, as {1L, "One"}. An Integer code fails the
     * cast, an odd length runs past the array, and registering a class again replaces its earlier
     * table.
     */
    public static void register (Class subclass, Object[] labels) {
	TreeMap<Long, String> labelsByValue = new TreeMap<Long, String>();
	labelsByClass.put(subclass, labelsByValue);

	for (int i = 0; i < labels.length; i += 2)
	    labelsByValue.put((Long)(labels[i]), (String)(labels[i + 1]));
    }

    public final String label () {
	TreeMap<Long, String> labels = labelsByClass.get(getClass());
	String result = (labels == null) ? null : labels.get(value);

	// After register(X.class, new Object[]{1L, "One"}), value 1 gives "One" and value 2 gives
	// "Unknown (2)".
	return (result == null) ? "Unknown (" + value + ")" : result;
    }

    @Override
	public final String toString () {
	return label();
    }
}
