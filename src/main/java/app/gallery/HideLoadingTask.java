/*
 * Runnable that dismisses the gallery fragment's saving dialog when it exists and is showing, and
 * otherwise only logs a warning, so it can be posted whether or not a dialog is up.
 */
package app.gallery;

import zuo.biao.library.util.Log;

public final class HideLoadingTask implements Runnable {
    public final GalleryFragment fragment;

    public HideLoadingTask(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.savingDialog != null && fragment.savingDialog.isShowing()) {
            fragment.savingDialog.dismiss();
        } else {
            Log.w("GalleryFragment", "hideLoading  savingDialog == null || savingDialog.isShowing() == false >> return;");
        }
    }
}
