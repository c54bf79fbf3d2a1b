/*
 * Reacts to each broadcast it receives by logging the intent's wifi_state extra, read as 11 when
 * absent. For a current Wi-Fi device it then sets WifiTabActivity's Wi-Fi state to connected only
 * when the phone is on the camera network and the device matches, and to disconnected otherwise.
 */
package app.ui.camera;

import app.city.NetworkManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.teltenex.camera.wifi.activity.WifiTabActivity;

import app.city.AppDataManager;

import zuo.biao.library.model.Device;
import zuo.biao.library.util.ZLog;

import androidx.compose.animation.PsExtractorsFactory;
public final class WifiStateReceiver extends BroadcastReceiver {

    public final WifiTabActivity activity;

    public WifiStateReceiver(WifiTabActivity wifiTabActivity) {
        this.activity = wifiTabActivity;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        ZLog.d("WifiTabActivity", "connectivity state change.");
        ZLog.d("WifiTabActivity", "Status: AP state: " + intent.getIntExtra("wifi_state", 11));
        WifiTabActivity wifiTabActivity = this.activity;
        Device currentDevice = AppDataManager.getInstance().getCurrentDevice();
        // With no current device, or one that is not a Wi-Fi device, the activity's state is left
        // untouched.
        if (currentDevice != null && currentDevice.isWifiDevice()) {
            // Either check failing gives false; both must hold to reach updateWifiState(true).
            if (!NetworkManager.isOnCameraNetwork() || !PsExtractorsFactory.checkDeviceMatch(currentDevice)) {
                wifiTabActivity.updateWifiState(false);
                return;
            }
            wifiTabActivity.updateWifiState(true);
        }
    }
}
