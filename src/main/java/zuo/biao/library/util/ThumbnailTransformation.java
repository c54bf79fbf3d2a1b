package zuo.biao.library.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.Build;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

import net.sourceforge.jheader.App1Header;
import net.sourceforge.jheader.JpegHeaders;

public class ThumbnailTransformation extends BitmapTransformation {

    /**
     * Returns the thumbnail embedded in the image's JPEG headers rather than resizing, so outWidth
     * and outHeight are not used. Returns the bitmap unchanged when none is found or parsing fails.
     * The bitmap is first re-encoded as JPEG at quality 100 so its headers can be read.
     */
    @Override
    public Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] b = baos.toByteArray();

        ByteArrayInputStream bais = new ByteArrayInputStream(b);

        try {
            if(Build.VERSION.SDK_INT  >=Build.VERSION_CODES.O){
                ExifInterface exifInterface = new ExifInterface(bais);

                boolean isThumbnailExist = exifInterface.hasThumbnail();
                if (isThumbnailExist) {
                    byte[] thumbnailBytes = exifInterface.getThumbnail();
                    return BitmapFactory.decodeByteArray(thumbnailBytes, 0, thumbnailBytes.length);
                }
            }

            JpegHeaders jpegHeaders = new JpegHeaders(new ByteArrayInputStream(b));
            App1Header app1Header = jpegHeaders.getApp1Header();
            if(app1Header!=null && app1Header.getThumbnail()!=null){
                int[] bytes = app1Header.getThumbnail();
                // The header data comes as ints; each is unpacked into four little-endian bytes
                // before decoding.
                byte[] b1 = ToolUtil.intToByte(bytes);
                return BitmapFactory.decodeByteArray(b1, 0, b1.length);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
