/*
 * Runnable posted to the UI thread to close the gallery viewer's shared loading dialog.
 */
package app.ui.camera;

import com.teltenex.camera.wifi.activity.GalleryViewerActivity;

import zuo.biao.library.util.Log;

/**
 * Hide loading dialog task.
 */
public final class GalleryHideLoadingTask implements Runnable {


    public final GalleryViewerActivity activity;


    public GalleryHideLoadingTask(final GalleryViewerActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void run() {

        // Skips the dismiss when no dialog was ever created or it is already hidden, so running
        // this twice, or before any show, does nothing.
        if (activity.loadingDialog == null || activity.loadingDialog.isShowing() == false) {
            Log.w("GalleryViewerActivity", "hideLoading  savingDialog == null || savingDialog.isShowing() == false >> return;");
            return;
        }

        activity.loadingDialog.dismiss();
    }
}
