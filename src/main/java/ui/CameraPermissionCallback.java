/*
 * Handles the outcome of the home screen's camera permission check. A grant starts the scan
 * binding, but only when the first entry of the activity's camera permission list is the camera
 * permission. A plain denial shows an explanation dialog whose button asks again. A denial with
 * do-not-ask-again requests the permissions again directly under request code 10001.
 */
package ui;

import android.app.Dialog;

import com.teltenex.camera.activity.HomeActivity;
import com.teltenex.trailcam.mobile.R;

import zuo.biao.library.util.AppConfig;
import zuo.biao.library.util.PermissionUtils;
import zuo.biao.library.util.ZLog;

import dialog.MessageDialog2;

public final class CameraPermissionCallback implements PermissionUtils.PermissionCheckCallBack {
    public final HomeActivity activity;

    public CameraPermissionCallback(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onHasPermission() {
        if (this.activity.cameraPermissions[0].equals("android.permission.CAMERA")) {
            ZLog.d("bindScan()=>onHasPermission");
            this.activity.bindScan2();
        }
    }

    @Override
    public final void onUserHasAlreadyTurnedDown(String... deniedPermissions) {
        HomeActivity homeActivity = this.activity;
        // The dialog is built once and kept on the activity, so repeated denials reuse it; the
        // showing check stops it from being shown twice.
        if (homeActivity.tipDialog == null) {
            homeActivity.tipDialog = new MessageDialog2(homeActivity.context, (String) null, homeActivity.getString(R.string.access_request_permission_camera_t0r1a2c3a4m), true, 10009, new CameraPermissionDialogListener(homeActivity));
        }
        Dialog dialog = homeActivity.tipDialog;
        if (dialog != null && !dialog.isShowing()) {
            homeActivity.tipDialog.show();
        }
    }

    @Override
    public final void onUserHasAlreadyTurnedDownAndDontAsk(String... deniedPermissions) {
        HomeActivity homeActivity = this.activity;
        AppConfig appConfig = HomeActivity.appConfig;
        PermissionUtils.requestMorePermissions(homeActivity.context, homeActivity.cameraPermissions, 10001);
    }
}
