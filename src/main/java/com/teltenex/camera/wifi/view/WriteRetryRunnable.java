/*
 * Runs after a failed BLE write: resets the shared step to 1 and reconnects BLE to the same
 * address, so BLE_CONNECTED triggers a fresh write.
 */
package com.teltenex.camera.wifi.view;

import zuo.biao.library.util.Log;

public final class WriteRetryRunnable implements Runnable {
    public final String address;

    public WriteRetryRunnable(String s) {
        address = s;
    }

    @Override
    public final void run() {
        String s = ConnectWifiDeviceWindow.TAG;
        Log.i(s, "Retry Connect BLE and Write Characteristic， Address=" + address);
        ConnectWifiDeviceWindow.bleStep = 1;
        ConnectWifiDeviceWindow.sBluetoothLeService.connect2(address);
    }
}
