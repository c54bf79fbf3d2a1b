// Stands in for net.sourceforge.jheader.App1Header (the jheader JPEG header library), which Maven Central does not serve.
package net.sourceforge.jheader;

/**
 * The EXIF (APP1) block of a JPEG file, as far as it is read here: the embedded thumbnail.
 */
public class App1Header {
    private final int[] thumbnail;

    App1Header(int[] thumbnail) {
        this.thumbnail = thumbnail;
    }

    /** The bytes of the embedded JPEG thumbnail, one byte (0 to 255) per int, or null when there is none. */
    public int[] getThumbnail() {
        return thumbnail;
    }
}
