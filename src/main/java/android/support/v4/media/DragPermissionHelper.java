/*
 * Asks the system, through the given activity, for the permissions that the drag event's content
 * needs.
 */
package android.support.v4.media;

import android.app.Activity;
import android.view.DragEvent;

public final class DragPermissionHelper {

    public static void requestDragPermissions(Activity activity, DragEvent dragEvent) {
        activity.requestDragAndDropPermissions(dragEvent);
    }
}
