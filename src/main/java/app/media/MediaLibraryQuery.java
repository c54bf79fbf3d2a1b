/*
 * Searches MediaStore for images and then videos whose display name contains a keyword, turning
 * each row into a Gallery entry in one shared list. Image entries come first. Each cursor is read
 * fully and closed before the next query runs. If reading fails, the cursor is closed, any close
 * failure is attached as suppressed, and the original error is rethrown.
 */
package app.media;

import android.content.ContentUris;
import android.database.Cursor;
import android.provider.MediaStore;
import java.util.ArrayList;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.model.Gallery;

public final class MediaLibraryQuery {
    public static ArrayList queryMediaByName(BaseActivity baseActivity, String keyword) {
        ArrayList arrayList = new ArrayList();
        // The keyword is wrapped in % wildcards and bound as a selection argument, so "cat"
        // matches "my_cat.jpg". A null keyword becomes the text "null". The null projection
        // returns every column.
        Cursor query = baseActivity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, "_display_name like ?", new String[]{"%" + keyword + "%"}, null);
        try {
            // getColumnIndexOrThrow throws if a column is absent, and the catch below then closes
            // the cursor.
            int idColumn = query.getColumnIndexOrThrow("_id");
            int nameColumn = query.getColumnIndexOrThrow("_display_name");
            int dataColumn = query.getColumnIndexOrThrow("_data");
            int resolutionColumn = query.getColumnIndexOrThrow("resolution");
            while (query.moveToNext()) {
                long id = query.getLong(idColumn);
                String name = query.getString(nameColumn);
                String path = query.getString(dataColumn);
                String resolution = query.getString(resolutionColumn);
                Gallery gallery = new Gallery();
                gallery.setLocalMediaId(id);
                // Every image row gets the fixed type ".JPG", and its local file path is stored in
                // the S3 URL field.
                gallery.setMediaType(".JPG");
                gallery.setS3Url(path);
                gallery.setName(name);
                gallery.setResolution(resolution);
                arrayList.add(gallery);
            }
        } catch (Throwable error) {
            // Close on failure while keeping the read error as the one thrown.
            if (query != null) {
                try {
                    query.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
            }
            throw error;
        }
        // On success the image cursor is closed only after the loop ends, before the video query
        // starts.
        query.close();
        Cursor videoQuery = baseActivity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, "_display_name like ?", new String[]{"%" + keyword + "%"}, null);
        try {
            int idColumn = videoQuery.getColumnIndexOrThrow("_id");
            int nameColumn = videoQuery.getColumnIndexOrThrow("_display_name");
            int dataColumn = videoQuery.getColumnIndexOrThrow("_data");
            int resolutionColumn = videoQuery.getColumnIndexOrThrow("resolution");
            while (videoQuery.moveToNext()) {
                long id = videoQuery.getLong(idColumn);
                String name = videoQuery.getString(nameColumn);
                String path = videoQuery.getString(dataColumn);
                String resolution = videoQuery.getString(resolutionColumn);
                ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                Gallery gallery = new Gallery();
                // Unlike images, video entries also get mediaId set to the row id as a string.
                gallery.setMediaId(String.valueOf(id));
                gallery.setMediaType(".MP4");
                gallery.setLocalMediaId(id);
                gallery.setS3Url(path);
                gallery.setName(name);
                gallery.setResolution(resolution);
                arrayList.add(gallery);
            }
        } catch (Throwable error) {
            if (videoQuery != null) {
                try {
                    videoQuery.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
            }
            throw error;
        }
        videoQuery.close();
        // An empty list results when neither images nor videos match.
        return arrayList;
    }
}
