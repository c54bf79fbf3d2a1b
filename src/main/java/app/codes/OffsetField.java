/*
 * Pairs a byte count fixed at construction with an offset that starts at 0.
 */
package app.codes;

public final class OffsetField {
    public long offset = 0l;
    public int numBytes;

    public OffsetField (int numBytes) {
	this.numBytes = numBytes;
    }
}
