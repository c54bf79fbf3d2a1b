// Stands in for net.sourceforge.jheader.ExifFormatException (the jheader JPEG header library), which Maven Central does not serve.
package net.sourceforge.jheader;

/**
 * Thrown when the EXIF block of a JPEG file is malformed.
 */
public class ExifFormatException extends Exception {
    public ExifFormatException(String message) {
        super(message);
    }

    public ExifFormatException(String message, Throwable cause) {
        super(message, cause);
    }
}
