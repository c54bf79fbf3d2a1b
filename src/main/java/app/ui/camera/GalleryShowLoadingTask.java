/*
 * Runnable for the UI thread that shows the gallery viewer's loading dialog. It creates the dialog
 * once with the saving text and reuses it afterwards.
 */
package app.ui.camera;

import com.teltenex.camera.wifi.activity.GalleryViewerActivity;

import loading.LoadingDialog;

import zuo.biao.library.R;

/**
 * Show loading dialog task.
 */
public final class GalleryShowLoadingTask implements Runnable {


    public final GalleryViewerActivity activity;


    public GalleryShowLoadingTask(final GalleryViewerActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void run() {

        if (activity.loadingDialog == null) {
            activity.loadingDialog = new LoadingDialog(activity.context, activity.getString(R.string.saving));
        }

        // Returns early, so a second post while the dialog is up does not show it again.
        if (activity.loadingDialog.isShowing()) {
            return;
        }

        activity.loadingDialog.show();
    }
}
