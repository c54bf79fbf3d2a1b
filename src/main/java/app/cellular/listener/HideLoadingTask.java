/*
 * Dismisses the gallery viewer's saving dialog when run; GallerySaveTask posts it through postToUi
 * once its record is built.
 */
package app.cellular.listener;

import android.app.Dialog;

import com.teltenex.camera.cellular.activity.GalleryViewerActivity;

import zuo.biao.library.util.Log;

public final class HideLoadingTask implements Runnable {
  public final GalleryViewerActivity activity;
  public HideLoadingTask(GalleryViewerActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void run() {
    // A missing or already hidden dialog is only logged, so running this task more than once has
    // no further effect.
    if (activity.savingDialog == null || activity.savingDialog.isShowing() == false) {
      Log.w("GalleryViewerActivity", "hideLoading  savingDialog == null || savingDialog.isShowing() == false >> return;");
      return;
    }
    activity.savingDialog.dismiss();
  }
}
