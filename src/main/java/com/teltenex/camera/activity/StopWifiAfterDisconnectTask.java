/*
 * Drops the current Wi-Fi through NetworkManager; HomeActivity posts it two seconds after a
 * disconnect.
 */
package com.teltenex.camera.activity;

import app.city.NetworkManager;

public final class StopWifiAfterDisconnectTask implements Runnable {
    @Override
    public final void run() {
        NetworkManager.getInstance().disconnectWifi();
    }
}
