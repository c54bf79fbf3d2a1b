/*
 * Button listener for the camera explanation dialog: either button asks again for the activity's
 * camera permissions under request code 10001, ignoring requestCode and isPositive.
 */
package ui;

import com.teltenex.camera.activity.HomeActivity;

import zuo.biao.library.util.AppConfig;
import zuo.biao.library.util.PermissionUtils;

import dialog.DialogCallbacks;

public final class CameraPermissionDialogListener implements DialogCallbacks.DialogButtonListener {
    public final HomeActivity activity;

    public CameraPermissionDialogListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDialogButtonClick(int requestCode, boolean isPositive) {
        HomeActivity homeActivity = this.activity;
        AppConfig appConfig = HomeActivity.appConfig;
        PermissionUtils.requestMorePermissions(homeActivity.context, homeActivity.cameraPermissions, 10001);
    }
}
