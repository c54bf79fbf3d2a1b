/*
 * Shows GalleryViewerActivity's saving dialog. It creates the dialog on first use with the saving
 * text and keeps it in savingDialog for reuse, and leaves an already visible dialog as it is.
 * Showing a dialog must happen on the UI thread.
 */
package app.cellular.listener;

import loading.LoadingDialog;

import com.teltenex.camera.cellular.activity.GalleryViewerActivity;

import zuo.biao.library.R;

public final class ViewerSavingDialogShower implements Runnable {
    public final GalleryViewerActivity activity;

    public ViewerSavingDialogShower(GalleryViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        GalleryViewerActivity viewer = activity;
        if (viewer.savingDialog == null) {
            GalleryViewerActivity owner;
            viewer.savingDialog = new LoadingDialog((owner = activity).context, owner.getString(R.string.saving));
        }
        if (activity.savingDialog.isShowing()) {
            return;
        }
        activity.savingDialog.show();
    }
}
