/*
 * Handles the three outcomes of a storage permission check for the gallery viewer. A grant calls
 * onStoragePermissionGranted, a plain denial shows an explanation dialog whose button asks again,
 * and a denial with "don't ask again" asks again directly with request code 3.
 */
package app.cellular.listener;

import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.cellular.activity.GalleryViewerActivity;

import dialog.DialogCallbacks;

import zuo.biao.library.util.PermissionUtils;
import zuo.biao.library.util.ZLog;

public final class PermissionCallback implements PermissionUtils.PermissionCheckCallBack {
  
  public final GalleryViewerActivity activity;
  public PermissionCallback(GalleryViewerActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onHasPermission() {
    ZLog.d("GalleryViewerActivity", "onHasPermission");
    this.activity.onStoragePermissionGranted();
  }
  
  @Override
  public void onUserHasAlreadyTurnedDown(String... permission) {
    ZLog.d("GalleryViewerActivity", "onUserHasAlreadyTurnedDown");
    // The dialog's button listener re-requests with the same request code 3, so both denial paths
    // report their result under one code.
    DialogCallbacks mDialog = new DialogCallbacks(this.activity.context, null, this.activity.getString(R.string.access_request_permission_storage_t0r1a2c3a4m), true, 10,new PermissionDialogListener2(this.activity));
    mDialog.show();
  }
  
  @Override
  public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
    ZLog.d("GalleryViewerActivity", "onUserHasAlreadyTurnedDownAndDontAsk");
    PermissionUtils.requestMorePermissions(this.activity.context, this.activity.permissions, 3);
  }
}
