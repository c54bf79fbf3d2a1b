/*
 * Drops the current Wi-Fi through NetworkManager; HomeActivity posts it one second after a
 * disconnect.
 */
package com.teltenex.camera.activity;

import app.city.NetworkManager;

public final class StopWifiAfterConnectTask implements Runnable {
    @Override
    public final void run() {
        NetworkManager.getInstance().disconnectWifi();
    }
}
