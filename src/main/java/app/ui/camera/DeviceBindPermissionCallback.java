/*
 * Routes the three outcomes of a BLE permission check back into the device-bind activity. Granted
 * starts BLE setup, a plain refusal shows the activity's permission dialog, and a permanent
 * refusal requests the same permissions again with code 2.
 */
package app.ui.camera;

import com.teltenex.camera.wifi.activity.DeviceBindSearchActivity;

import zuo.biao.library.util.PermissionUtils;
import zuo.biao.library.util.ZLog;

/**
 * Device bind permission callback implementation.
 */
public final class DeviceBindPermissionCallback implements PermissionUtils.PermissionCheckCallBack {


    public final DeviceBindSearchActivity activity;

    public DeviceBindPermissionCallback(final DeviceBindSearchActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onHasPermission() {

        ZLog.d("DeviceBindSearch", "onHasPermission");

        activity.initBle();
    }

    @Override
    public final void onUserHasAlreadyTurnedDown(String... permission) {

        ZLog.d("DeviceBindSearch", "onUserHasAlreadyTurnedDown:" + permission);

        DeviceBindSearchActivity.showPermissionDialog(activity);
    }

    @Override
    public final void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {

        // Reads permission[0], so this path expects at least one permission name in the array.
        ZLog.d("DeviceBindSearch", "onUserHasAlreadyTurnedDownAndDontAsk:" + permission[0]);

        PermissionUtils.requestMorePermissions(
                activity.context,
                activity.blePermissions,
                2);

    }




}
