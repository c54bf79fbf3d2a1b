/*
 * Fetches the start of a remote JPEG on a worker thread and shows the EXIF thumbnail embedded in
 * it in an ImageView. doInBackground has Glide download the bytes into its file cache and blocks
 * until the File is ready. onPostExecute then runs on the main thread. It first tries Android's
 * ExifInterface on API 26 and up, and when that yields nothing it parses the APP1 header with
 * jheader. The context and view passed to the constructor are the only state, and both are held
 * for the task's whole run.
 */
package zuo.biao.library.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.FutureTarget;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

import net.sourceforge.jheader.App1Header;
import net.sourceforge.jheader.ExifFormatException;
import net.sourceforge.jheader.JpegFormatException;
import net.sourceforge.jheader.JpegHeaders;
import net.sourceforge.jheader.TagFormatException;

public class GlideAsyncTask extends AsyncTask<String,Void,File> {

    private Context context;
    private ImageView mImageView;

    public GlideAsyncTask(Context context, ImageView imageView) {
        this.context = context;
        this.mImageView = imageView;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public File doInBackground(String... params) {
        // Only the first argument is read, so execute() must get at least one URL or this throws
        // ArrayIndexOutOfBoundsException.
        String url = params[0];

        LazyHeaders.Builder headersBuilder = new LazyHeaders.Builder();
        // Requests bytes 0 through 40960 inclusive, which is 40961 bytes, so that only the start
        // of the JPEG, where the EXIF header sits, is fetched. A server that ignores Range sends
        // the whole file instead.
        headersBuilder.addHeader("Range", "bytes=0-40960");
        headersBuilder.addHeader("Connection", "close");
        LazyHeaders headers = headersBuilder.build();
        GlideUrl urlModel = new GlideUrl(url, headers);

        // downloadOnly makes Glide keep the raw bytes as a cached file and hand back that File
        // rather than a decoded Drawable.
        RequestBuilder<File> requestBuilder = c_context()
                .downloadOnly()
                .load(urlModel);

        // wait on this background thread for the downloaded file
        FutureTarget<File> futureTarget = requestBuilder.submit();

        try {
            // get() blocks this worker thread until Glide finishes. Both failures below fall
            // through to return null, which onPostExecute treats as nothing to show.
            return futureTarget.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns the Glide request manager bound to the context stored by the constructor.
     */
    private com.bumptech.glide.RequestManager c_context() {
        return Glide.with(context);
    }

    @Override
    public void onPostExecute(File file) {
        super.onPostExecute(file);
        // A null file means the download failed or was interrupted, so the view is left untouched.
        if (file == null) {
            return;
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);

            // Stays null unless one of the two extraction paths below succeeds, and a null is
            // still passed to setImageBitmap at the end.
            Bitmap thumbnail = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // ExifInterface reads the file by path, so fis is still unread when the jheader
                // fallback starts on it below.
                ExifInterface exif = new ExifInterface(file.getAbsolutePath());
                if (exif.hasThumbnail())
                    thumbnail = BitmapFactory.decodeByteArray(exif.getThumbnail(), 0,
                            exif.getThumbnail().length);
            }

            // Reached on API levels below 26, or when ExifInterface found no thumbnail or could
            // not decode it.
            if (thumbnail == null) {
                //JPEG 格式的图片
                JpegHeaders headers = new JpegHeaders(fis);

                // Get thumbnail from headers
                App1Header header = headers.getApp1Header();

                String path = file.getAbsolutePath();

                if (header != null && header.getThumbnail() != null) {
                    int[] bytes = header.getThumbnail();
                    Log.d(GlideAsyncTask.class.getSimpleName(), "thumbnail path = " + path);
                    // The thumbnail comes back as an int array. Each writeByte keeps only the low
                    // 8 bits, which rebuilds the byte sequence in a sibling file named with a ".1"
                    // suffix. BitmapFactory then decodes that file.
                    FileOutputStream output = new FileOutputStream(path + ".1");
                    DataOutputStream out = new DataOutputStream(output);
                    for (int a : bytes) {
                        out.writeByte(a);
                    }
                    out.close();
                    output.close();
                    FileInputStream input = new FileInputStream(new File(path + ".1"));
                    thumbnail = BitmapFactory.decodeStream(input);
                    input.close();
                }
            }

            fis.close();

            mImageView.setImageBitmap(thumbnail);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (TagFormatException e) {
            e.printStackTrace();
        } catch (ExifFormatException e) {
            e.printStackTrace();
        } catch (JpegFormatException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
