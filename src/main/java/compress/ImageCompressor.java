package compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks an image file for upload: decodes it at most {@link #MAX_SIDE} pixels on its longer side
 * and writes it to outputDir/fileName in the given format and quality.
 */
public final class ImageCompressor {

    private static final int MAX_SIDE = 1280;

    public final Context context;
    public int quality = 80;
    public String fileName;
    public Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    public String outputDir;

    public ImageCompressor(Context context) {
        this.context = context;
    }

    /** Returns the written file; throws when the image cannot be read or written. */
    public File compress(File imageFile) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + imageFile);
        }
        File dir = new File(outputDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String name = fileName != null ? fileName : imageFile.getName();
        File out = new File(dir, name + extension());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(format, quality, stream);
        } finally {
            bitmap.recycle();
        }
        return out;
    }

    private String extension() {
        if (format == Bitmap.CompressFormat.PNG) {
            return ".png";
        }
        if (format == Bitmap.CompressFormat.JPEG) {
            return ".jpg";
        }
        return ".webp";
    }
}
