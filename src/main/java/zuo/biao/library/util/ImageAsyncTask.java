/*
 * Loads a bitmap off the UI thread and shows it in the ImageView passed to the constructor.
 * doInBackground first requests only the leading bytes of the URL and asks JpegHeaders for an
 * embedded thumbnail. If a thumbnail exists, it is written to a temporary file in the app's files
 * directory, decoded from there, and the file is deleted. Otherwise the task reconnects without a
 * range and decodes the whole response. onPostExecute then sets the result, which is null if any
 * step threw.
 */
package zuo.biao.library.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

import net.sourceforge.jheader.JpegHeaders;

public class ImageAsyncTask extends AsyncTask<String, Void, Bitmap> {
  private Context context;
  private ImageView imageView;

  public ImageAsyncTask(Context context, ImageView view) {
    this.context = context;
    this.imageView = view;
  }

  @Override
  public Bitmap doInBackground(String... urls) {
    String paramUrl = urls[0];
    Bitmap rBitmap = null;
    HttpURLConnection conn = null;
    InputStream imgIn = null;
    FileOutputStream fs = null;
    String path = null;

    try {
      URL url = new URL(paramUrl);
      conn = (HttpURLConnection) url.openConnection();
      conn.setDoInput(true);
      // only the start of the file is needed to read the embedded thumbnail
      conn.setRequestProperty("Range","bytes="+"0"+"-"+"40960");
      conn.connect();
      imgIn = conn.getInputStream();

      JpegHeaders jpegReader = new JpegHeaders(imgIn);
      int thumbImgBytes[] = jpegReader.getThumnailBuffer();
      if(thumbImgBytes != null){
        path = context.getFilesDir().getAbsolutePath()+File.separator+((new Date()).getTime())+".jpg";
        fs = new FileOutputStream(path);
        DataOutputStream s = new DataOutputStream(fs);
        // Each int holds one byte, and writeByte keeps only its low 8 bits.
        for(int i : thumbImgBytes) {
          s.writeByte(i);
        }
        rBitmap = BitmapFactory.decodeFile(path);
        s.close();
        fs.close();
      }
      else{
        imgIn.close();
        conn.disconnect();
        // A fresh connection is opened because the first request was limited to the ranged bytes.
        conn = (HttpURLConnection) url.openConnection();
        conn.setDoInput(true);
        conn.connect();
        imgIn = conn.getInputStream();
        rBitmap = BitmapFactory.decodeStream(imgIn);
      }

      imgIn.close();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      try {
        if (imgIn != null) imgIn.close();
      } catch (Exception e) {
        e.printStackTrace();
      }
      try {
        if (fs != null) fs.close();
      } catch (Exception e) {
        e.printStackTrace();
      }
      if (conn != null) conn.disconnect();
      // The temporary file is removed whether or not decoding succeeded.
      if (path != null) new File(path).delete();
    }
    return rBitmap;
  }

  @Override
  public void onPostExecute(Bitmap result) {
    // Runs on the UI thread, and a null result clears the view.
    imageView.setImageBitmap(result);
  }
}
