/*
 * Static wrapper that builds a MediaStore request asking the user to move the given media URIs to
 * the trash.
 */
package app.cellular.listener;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.List;

public final class MediaTrashHelper {

    public static PendingIntent createTrashRequest(ContentResolver resolver, List<Uri> uris) {
        // The true flag asks to trash rather than restore; nothing happens until the caller
        // launches the returned PendingIntent.
        return MediaStore.createTrashRequest(resolver, uris, true);
    }

}
