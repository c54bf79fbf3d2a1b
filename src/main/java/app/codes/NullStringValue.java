/*
 * Its toString returns null instead of any text.
 */
package app.codes;

public final class NullStringValue {
	
    @Override
	public final String toString() {
		return null;
	}
}
