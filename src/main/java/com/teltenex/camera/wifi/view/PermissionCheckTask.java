/*
 * Runnable that checks the owning window's location permissions each time it runs and hands the
 * outcome to a new PermissionCallback bound to the same window.
 */
package com.teltenex.camera.wifi.view;

import zuo.biao.library.util.PermissionUtils;

public final class PermissionCheckTask implements Runnable {
    public final ConnectWifiDeviceWindow window;

    public PermissionCheckTask(ConnectWifiDeviceWindow bindWifiWindow) {
        this.window = bindWifiWindow;
    }

    @Override
    public final void run() {
        PermissionUtils.checkMorePermissions(
                window.context,
                window.locationPermissions,
                new PermissionCallback(window)
        );
    }
}
