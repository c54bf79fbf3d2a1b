/*
 * Sorts strings in descending natural order by swapping the compareTo operands, so "b" comes
 * before "a".
 */
package app.gallery2;

import java.util.Comparator;

// String 逆序
public final class ReverseStringComparator implements Comparator {
    @Override
    public int compare(Object oldObj, Object newObj) {
        String oldString = (String) oldObj;
        String newString = (String) newObj;
        return newString.compareTo(oldString);
    }
}
