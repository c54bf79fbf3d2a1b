/*
 * Dialog button listener that asks again for the device-bind activity's BLE permissions through
 * PermissionUtils, using request code 0.
 */
package app.ui.camera;

import com.teltenex.camera.wifi.activity.DeviceBindSearchActivity;

import dialog.DialogCallbacks.DialogButtonListener;

import zuo.biao.library.util.PermissionUtils;

/**
 * Device bind dialog button listener.
 */
public final class DeviceBindDialogListener implements DialogButtonListener {


    public final DeviceBindSearchActivity activity;

    public DeviceBindDialogListener(final DeviceBindSearchActivity activity) {

        this.activity = activity;
    }


    @Override
    public final void onDialogButtonClick(final int itemPosition,
                                          final boolean isPositive) {

        // Neither itemPosition nor isPositive is checked, so a negative button also starts the
        // request.
        PermissionUtils.requestMorePermissions(
                activity.context,
                activity.blePermissions,
                0);
    }

}
