// Stands in for net.sourceforge.jheader.TagFormatException (the jheader JPEG header library), which Maven Central does not serve.
package net.sourceforge.jheader;

/**
 * Thrown when an EXIF tag holds a value of the wrong form.
 */
public class TagFormatException extends Exception {
    public TagFormatException(String message) {
        super(message);
    }

    public TagFormatException(String message, Throwable cause) {
        super(message, cause);
    }
}
