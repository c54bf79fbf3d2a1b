/*
 * Routes the outcome of the home screen's location and Bluetooth permission check. A grant goes on
 * to the Bluetooth check and scan. A plain denial shows an explanation dialog, built on first use,
 * whose button asks again. A do-not-ask-again denial requests the activity's Bluetooth-related
 * permissions again under code 10002.
 */
package ui;

import android.app.Dialog;
import android.os.Build;

import com.teltenex.camera.activity.HomeActivity;
import com.teltenex.trailcam.mobile.R;

import zuo.biao.library.util.AppConfig;
import zuo.biao.library.util.PermissionUtils;
import zuo.biao.library.util.ZLog;

import dialog.MessageDialog2;

/**
 * 位置信息授权结果
 */
public final class HomePermissionCallback implements PermissionUtils.PermissionCheckCallBack {
    public final HomeActivity activity;

    public HomePermissionCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onHasPermission() {
        ZLog.d("HomeActivity", "onHasPermission");
        this.activity.checkBleAndScan();
    }

    @Override
    public final void onUserHasAlreadyTurnedDown(String... deniedPermissions) {
        ZLog.d("HomeActivity", "onUserHasAlreadyTurnedDown:" + deniedPermissions);
        HomeActivity homeActivity = this.activity;
        AppConfig appConfig = HomeActivity.appConfig;
        String message = homeActivity.getString(R.string.access_request_permission_location_t0r1a2c3a4m);
        String title = homeActivity.getString(R.string.need_location_permission_title);
        // From API level 31, Android 12, where Bluetooth scanning needs its own runtime
        // permissions, the dialog explains Bluetooth; below that the location text and title stay.
        if (Build.VERSION.SDK_INT >= 31) {
            message = homeActivity.getString(R.string.access_request_permission_bluetooth_t0r1a2c3a4m);
            title = homeActivity.getString(R.string.need_permission_title);
        }
        // The dialog is created once and kept on the activity, so its title and message follow the
        // API level at the first denial.
        if (homeActivity.confirmDialog == null) {
            homeActivity.confirmDialog = new MessageDialog2(homeActivity.context, title, message, true, 10009, new LocationPermissionDialogListener(homeActivity));
        }
        Dialog dialog = homeActivity.confirmDialog;
        if (dialog != null && !dialog.isShowing()) {
            homeActivity.confirmDialog.show();
        }
    }

    @Override
    public final void onUserHasAlreadyTurnedDownAndDontAsk(String... deniedPermissions) {
        ZLog.d("HomeActivity", "onUserHasAlreadyTurnedDownAndDontAsk:" + deniedPermissions);
        HomeActivity homeActivity = this.activity;
        AppConfig appConfig = HomeActivity.appConfig;
        PermissionUtils.requestMorePermissions(homeActivity.context, homeActivity.blePermissions, 10002);
    }
}
