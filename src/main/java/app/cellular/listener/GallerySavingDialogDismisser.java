/*
 * Closes the gallery viewer's saving dialog; GalleryDownloadTask posts it to the UI thread when
 * its work ends.
 */
package app.cellular.listener;

import android.app.Dialog;

import com.teltenex.camera.cellular.activity.GalleryViewer4GActivity;

import zuo.biao.library.util.Log;

public final class GallerySavingDialogDismisser implements Runnable {
    public final GalleryViewer4GActivity activity;

    public GallerySavingDialogDismisser(GalleryViewer4GActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Dialog dialog = activity.dialogHolder;
        // The dialog is dismissed only if it exists and is showing, and it stays in dialogHolder
        // so the shower reuses the same instance; otherwise only a warning is logged.
        if (dialog != null && dialog.isShowing()) {
            activity.dialogHolder.dismiss();
            return;
        }
        Log.w("GalleryViewerActivity",
                "hideLoading  savingDialog == null || savingDialog.isShowing() == false >> return;");
    }
}
