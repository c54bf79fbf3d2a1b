// Stands in for net.sourceforge.jheader.JpegHeaders (the jheader JPEG header library), which Maven Central does not serve.
// The headers are read by com.drewnoakes:metadata-extractor.
package net.sourceforge.jheader;

import com.drew.imaging.jpeg.JpegMetadataReader;
import com.drew.imaging.jpeg.JpegProcessingException;
import com.drew.metadata.Metadata;
import com.drew.metadata.MetadataException;
import com.drew.metadata.exif.ExifThumbnailDirectory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the headers at the start of a JPEG stream and keeps the EXIF thumbnail found there.
 * The stream may stop after the headers (a ranged download of the file's head is enough).
 */
public class JpegHeaders {
    private static final byte[] EXIF_ID = {'E', 'x', 'i', 'f', 0, 0};

    private final App1Header app1Header;

    public JpegHeaders(InputStream in)
            throws IOException, JpegFormatException, ExifFormatException, TagFormatException {
        byte[] data = readAll(in);
        Metadata metadata;
        try {
            metadata = JpegMetadataReader.readMetadata(new ByteArrayInputStream(data));
        } catch (JpegProcessingException e) {
            throw new JpegFormatException(e.getMessage(), e);
        }
        int tiffStart = indexOf(data, EXIF_ID);
        if (tiffStart < 0) {
            app1Header = null;
            return;
        }
        tiffStart += EXIF_ID.length;
        ExifThumbnailDirectory thumbs = metadata.getFirstDirectoryOfType(ExifThumbnailDirectory.class);
        if (thumbs == null || !thumbs.containsTag(ExifThumbnailDirectory.TAG_THUMBNAIL_OFFSET)
                || !thumbs.containsTag(ExifThumbnailDirectory.TAG_THUMBNAIL_LENGTH)) {
            app1Header = new App1Header(null);
            return;
        }
        int offset;
        int length;
        try {
            offset = thumbs.getInt(ExifThumbnailDirectory.TAG_THUMBNAIL_OFFSET);
            length = thumbs.getInt(ExifThumbnailDirectory.TAG_THUMBNAIL_LENGTH);
        } catch (MetadataException e) {
            throw new TagFormatException(e.getMessage(), e);
        }
        // The offset counts from the TIFF header inside the EXIF block.
        int start = tiffStart + offset;
        if (offset < 0 || length <= 0 || start + length > data.length) {
            throw new ExifFormatException("thumbnail outside the data: offset " + offset + ", length " + length);
        }
        int[] thumbnail = new int[length];
        for (int i = 0; i < length; i++) {
            thumbnail[i] = data[start + i] & 0xFF;
        }
        app1Header = new App1Header(thumbnail);
    }

    /** The EXIF block, or null when the file has none. */
    public App1Header getApp1Header() {
        return app1Header;
    }

    /** The bytes of the EXIF thumbnail, one byte (0 to 255) per int, or null when there is none. */
    public int[] getThumnailBuffer() {
        return app1Header == null ? null : app1Header.getThumbnail();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static int indexOf(byte[] data, byte[] pattern) {
        outer:
        for (int i = 0; i + pattern.length <= data.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
