/*
 * Shows the gallery viewer's saving dialog; GalleryDownloadTask runs it on the UI thread before
 * building the download list.
 */
package app.cellular.listener;

import loading.LoadingDialog;

import com.teltenex.camera.cellular.activity.GalleryViewer4GActivity;

import zuo.biao.library.R;

public final class GallerySavingDialogShower implements Runnable {
    public final GalleryViewer4GActivity activity;

    public GallerySavingDialogShower(GalleryViewer4GActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        GalleryViewer4GActivity viewer = activity;
        // The dialog is created once, on first use, with the saving text and kept in dialogHolder
        // for reuse.
        if (viewer.dialogHolder == null) {
            GalleryViewer4GActivity owner;
            viewer.dialogHolder = new LoadingDialog((owner = activity).context, owner.getString(R.string.saving));
        }
        // An already visible dialog is left alone, so repeated posts never show it twice.
        if (activity.dialogHolder.isShowing()) {
            return;
        }
        activity.dialogHolder.show();
    }
}
