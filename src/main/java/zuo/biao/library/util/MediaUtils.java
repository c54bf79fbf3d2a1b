/*
 * Reads an identifier string from a media file's metadata, picking the reader by substring of the
 * lower-cased content type. For mp4 or mov it reads the title tag through MediaMetadataRetriever,
 * and for jpeg or jpg it reads the EXIF image unique ID. Each retriever is released in a finally
 * block through releaseRetriever, whose own failures are only logged.
 */
package zuo.biao.library.util;

import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public class MediaUtils {
  private static final String TAG = "MediaUtils";

  /**
   * Returns an empty string when either argument is null or the type matches no branch, and null
   * when the file lacks the tag. A type containing both mp4 and mov takes the mp4 branch because
   * it is tested first.
   */
  public static String getUuidFromMeta(String path, String contentType){
    String uuid = "";
    if(path != null && contentType != null){
      contentType = contentType.toLowerCase();
      if(contentType.contains("mp4")){
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
          retriever.setDataSource(path);
          uuid = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
          Log.d(TAG,"Uuid:"+ uuid+" FROM:"+path);
        } finally {
          releaseRetriever(retriever);
        }
      }
      else if(contentType.contains("mov")){
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
          retriever.setDataSource(path);
          uuid = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
          Log.d(TAG,"Uuid:"+ uuid+" FROM:"+path);
        } finally {
          releaseRetriever(retriever);
        }
      }
      else if(contentType.contains("jpeg") || contentType.contains("jpg")){
        try {
          ExifInterface exifInterface = new ExifInterface(path);
          uuid = exifInterface.getAttribute(ExifInterface.TAG_IMAGE_UNIQUE_ID);
          Log.d(TAG,"Uuid:"+ uuid+" FROM:"+path);
        } catch (IOException e) {
          e.printStackTrace();
          Log.e(TAG, "path:" + path + " type:" + contentType + "  ex:" + e.getMessage());
        }
      }
    }
    return uuid;
  }

  private static void releaseRetriever(MediaMetadataRetriever retriever){
    try {
      retriever.release();
    } catch (Exception e) {
      Log.e(TAG, "release ex:" + e.getMessage());
    }
  }
}
