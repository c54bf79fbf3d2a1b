/*
 * Broadcast receiver that, on each Wi-Fi state broadcast, refreshes the cellular tab's Wi-Fi
 * connection indicator for the current device. It acts only when AppDataManager's current device
 * is a Wi-Fi device. The indicator is set true only when NetworkManager reports the camera network
 * and PsExtractorsFactory.checkDeviceMatch accepts that device.
 */
package app.cellular.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import app.city.AppDataManager;

import com.teltenex.camera.cellular.activity.CellularTabActivity;

import zuo.biao.library.model.Device;
import zuo.biao.library.util.ZLog;

import app.city.NetworkManager;
import androidx.compose.animation.PsExtractorsFactory;
public final class WifiStateReceiver extends BroadcastReceiver {
    public final CellularTabActivity activity;

    public WifiStateReceiver(CellularTabActivity  activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ZLog.d("CellularTabActivity", "connectivity state change.");
        // The extra falls back to 11 when absent; the value is only logged and has no part in the
        // decision below.
        int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,
                11);
        ZLog.d("CellularTabActivity", "Status: AP state: " + wifiState
                + "");
        //检查连接的当前设备
        Device currentDevice = AppDataManager.getInstance().getCurrentDevice();
        // With no selected device, or a device that is not Wi-Fi, the indicator is left as it was.
        if(currentDevice != null && currentDevice.isWifiDevice() ){
            // Both conditions must hold, and short-circuit evaluation means checkDeviceMatch runs
            // only when the camera-network check passes.
            boolean connectToWifi = NetworkManager.isOnCameraNetwork() && PsExtractorsFactory.checkDeviceMatch(currentDevice );

            activity.setWifiConnectState( connectToWifi );


        }
    }
}
