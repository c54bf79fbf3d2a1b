/*
 * Stands in for the "media" content provider. insert maps a new row URI to a file, named by
 * _display_name, in the app's external DCIM folder. query on that row URI returns the file's path
 * as _data. call answers any method with a PendingIntent under "result". All state sits in the
 * static rows map, so row ids continue across instances until it is cleared.
 */
package wifi;

import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Test side: the phone's media store ("media"), which Robolectric lacks. A new row gets a file under
 * the app's DCIM folder (its _data); a write request answers with a consent screen the test answers.
 */
public class PhoneMediaStore extends ContentProvider {

    /**
     * Keyed by the full row URI string, so query only finds URIs exactly as insert returned them.
     */
    public static final Map<String, File> rows = new HashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File dir = getContext().getExternalFilesDir(Environment.DIRECTORY_DCIM);
        // The id is the row count plus one: with two rows already stored, inserting on .../media
        // gives .../media/3.
        Uri row = Uri.withAppendedPath(uri, String.valueOf(rows.size() + 1));
        rows.put(row.toString(), new File(dir, values.getAsString("_display_name")));
        return row;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
        File file = rows.get(uri.toString());
        // An unknown URI gets an empty cursor rather than null.
        if (file != null) {
            cursor.addRow(new Object[]{file.getAbsolutePath()});
        }
        return cursor;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle answer = new Bundle();
        // The PendingIntent's action is the method name.
        answer.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent(method), PendingIntent.FLAG_IMMUTABLE));
        return answer;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
