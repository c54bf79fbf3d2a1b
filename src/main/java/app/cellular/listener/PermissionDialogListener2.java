/*
 * Re-requests the gallery viewer's permissions when any button of the explanation dialog is
 * clicked, ignoring which button was pressed and the checkbox state.
 */
package app.cellular.listener;

import com.teltenex.camera.cellular.activity.GalleryViewerActivity;

import dialog.DialogCallbacks;

import zuo.biao.library.util.PermissionUtils;

public final class PermissionDialogListener2 implements DialogCallbacks.DialogButtonListener {
  
  public final int requestCode;
  public final GalleryViewerActivity activity;
  public PermissionDialogListener2(GalleryViewerActivity activity) {
    this.activity = activity;
    // Fixed at 3 to match the code PermissionCallback uses for its direct re-request.
    this.requestCode = 3;
  }
  
  
  @Override
  public void onDialogButtonClick(int id, boolean checked) {
    PermissionUtils.requestMorePermissions(this.activity.context, this.activity.permissions, this.requestCode);
  }
}
