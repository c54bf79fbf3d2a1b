/*
 * Tests an object against a stored string. Kinds 0 and 1 compare the toString() of an
 * InventoryFormat or Tier constant exactly, and every other kind treats the object as a Map.Entry
 * and compares its String key ignoring case.
 */
package app.s3.bridge;

import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import software.amazon.awssdk.services.s3.model.InventoryFormat;
import software.amazon.awssdk.services.s3.model.Tier;

// Matches an enum constant or a map entry's key (ignoring case) against a string value.
public final class FormatOrKeyPredicate implements Predicate {
    public final int kind;
    public final String value;

    public FormatOrKeyPredicate(final String value, final int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final boolean test(final Object instance) {
        switch (this.kind) {
            case 0:
                return ((InventoryFormat) instance).toString().equals(this.value);
            case 1:
                return ((Tier) instance).toString().equals(this.value);
            default:
                {
                    String tempValue = this.value;
                    Map.Entry tempEntry = (Map.Entry) instance;

                    // A null key throws NullPointerException, and a null value makes
                    // equalsIgnoreCase return false; for example, key "Format" matches value
                    // "FORMAT".
                    return ((String) tempEntry.getKey()).equalsIgnoreCase(tempValue);
                }
        }
    }
}
