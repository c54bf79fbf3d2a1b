/*
 * Dialog button listener that opens the app's system settings page through PermissionUtils, using
 * the owning window's context, when the positive button is clicked; any other click does nothing.
 */
package com.teltenex.camera.wifi.view;

import dialog.DialogCallbacks;
import zuo.biao.library.util.PermissionUtils;

public final class AppSettingsDialogListener implements DialogCallbacks.DialogButtonListener {
    public final ConnectWifiDeviceWindow window;

    public AppSettingsDialogListener(ConnectWifiDeviceWindow bindWifiWindow) {
        this.window = bindWifiWindow;
    }

    @Override
    public final void onDialogButtonClick(int id, boolean isPositiveClick) {
        if (isPositiveClick) {
            PermissionUtils.toAppSetting(window.context);
        }
    }
}
