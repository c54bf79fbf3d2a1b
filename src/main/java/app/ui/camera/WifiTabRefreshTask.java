/*
 * Runnable that calls WifiTabActivity.reconnectCameraWifi on whatever thread runs it, keeping no
 * state beyond the activity reference.
 */
package app.ui.camera;

import com.teltenex.camera.wifi.activity.WifiTabActivity;

public final class WifiTabRefreshTask implements Runnable {

    public final WifiTabActivity activity;

    public WifiTabRefreshTask(WifiTabActivity wifiTabActivity) {
        this.activity = wifiTabActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WifiTabActivity wifiTabActivity = this.activity;
        wifiTabActivity.reconnectCameraWifi();
    }
}
