/*
 * Button listener for the location and Bluetooth explanation dialog: either button requests the
 * activity's Bluetooth-related permissions again under request code 0, not the 10002 used by the
 * do-not-ask-again path.
 */
package ui;

import com.teltenex.camera.activity.HomeActivity;

import zuo.biao.library.util.AppConfig;
import zuo.biao.library.util.PermissionUtils;

import dialog.DialogCallbacks;

public final class LocationPermissionDialogListener implements DialogCallbacks.DialogButtonListener {
    public final HomeActivity activity;

    public LocationPermissionDialogListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDialogButtonClick(int requestCode, boolean isPositive) {
        HomeActivity homeActivity = this.activity;
        AppConfig appConfig = HomeActivity.appConfig;
        PermissionUtils.requestMorePermissions(homeActivity.context, homeActivity.blePermissions, 0);
    }
}
