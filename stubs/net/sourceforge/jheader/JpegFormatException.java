// Stands in for net.sourceforge.jheader.JpegFormatException (the jheader JPEG header library), which Maven Central does not serve.
package net.sourceforge.jheader;

/**
 * Thrown when the data is not a JPEG file, or its segments cannot be read.
 */
public class JpegFormatException extends Exception {
    public JpegFormatException(String message) {
        super(message);
    }

    public JpegFormatException(String message, Throwable cause) {
        super(message, cause);
    }
}
