/*
 * Receives the result of the location-permission check started by PermissionCheckTask and moves
 * the owning window's connection flow forward. When permission is granted and the window's
 * ensureWifiAdded reports true, it starts the timeout timer and then the BLE connection. A plain
 * denial shows the window's explanation dialog, and the "don't ask" denial requests the same
 * permissions again.
 */
package com.teltenex.camera.wifi.view;

import zuo.biao.library.util.Log;
import zuo.biao.library.util.PermissionUtils;

public final class PermissionCallback implements PermissionUtils.PermissionCheckCallBack {
    public final ConnectWifiDeviceWindow window;

    public PermissionCallback(ConnectWifiDeviceWindow bindWifiWindow) {
        this.window = bindWifiWindow;
    }

    @Override
    public final void onHasPermission() {
        Log.d("====BIND_WIFI_BLE====", "onHasPermission");
        if (window.ensureWifiAdded()) {
            Log.d("====BIND_WIFI_BLE====", "onHasPermission");
            // The timer starts before connectToBle2 so that the timeout also covers the BLE
            // attempt.
            window.startTimeoutTimer();
            window.connectToBle2();
        }
    }

    @Override
    public final void onUserHasAlreadyTurnedDown(String... permission) {
        Log.d("====BIND_WIFI_BLE====", "onUserHasAlreadyTurnedDown");
        window.showLocationPermissionDialog();
    }

    @Override
    public final void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
        Log.d("====BIND_WIFI_BLE====", "onUserHasAlreadyTurnedDownAndDontAsk");
        PermissionUtils.requestMorePermissions(window.context, window.locationPermissions, 2);
    }
}
