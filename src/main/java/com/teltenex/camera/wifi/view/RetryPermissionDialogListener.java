package com.teltenex.camera.wifi.view;

import dialog.DialogCallbacks;
import zuo.biao.library.util.PermissionUtils;

public final class RetryPermissionDialogListener implements DialogCallbacks.DialogButtonListener {
    public final ConnectWifiDeviceWindow window;

    public RetryPermissionDialogListener(ConnectWifiDeviceWindow bindWifiWindow) {
        this.window = bindWifiWindow;
    }

    @Override
    public final void onDialogButtonClick(int id, boolean isPositiveClick) {
        // Only the positive button re-requests the location permissions, with the same request
        // code 2 as PermissionCallback. Any other button does nothing.
        if (isPositiveClick) {
            PermissionUtils.requestMorePermissions(window.context, window.locationPermissions, 2);
        }
    }
}
