/*
 * Handles ConnectivityManager callbacks for WifiTabActivity's camera Wi-Fi request. When a network
 * becomes available while the phone is on the camera access point, it stores that network in
 * NetworkManager.deviceWifiNetwork, posts "0000" under the WIFI_CONNECTED tag on the EventBus and
 * drops the activity's pending message 5. When the network is lost, it unbinds the process from
 * any network, and for a current Wi-Fi device it marks the Wi-Fi state as disconnected. When no
 * network can be obtained, it sets the state from whether the phone is on the camera network and
 * the device matches.
 */
package app.ui.camera;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import com.teltenex.camera.wifi.activity.WifiTabActivity;

import org.simple.eventbus.EventBus;

import app.city.AppDataManager;
import app.city.NetworkManager;

import zuo.biao.library.model.Device;
import zuo.biao.library.util.ZLog;

import androidx.compose.animation.PsExtractorsFactory;
public final class WifiNetworkCallback extends ConnectivityManager.NetworkCallback {

    public final WifiTabActivity activity;

    public WifiNetworkCallback(WifiTabActivity wifiTabActivity) {
        this.activity = wifiTabActivity;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onAvailable(Network network) {
        super.onAvailable(network);
        ZLog.i("WifiTabActivity", "network requestCameraWifiNetwork onAvailable:" + network);
        WifiTabActivity wifiTabActivity = this.activity;
        // The check is the static isConnectedToCameraAp, not a test of the network argument; if it
        // fails, the new network is only logged.
        if (WifiTabActivity.isConnectedToCameraAp()) {
            String str = "===> camera wifi from " + NetworkManager.deviceWifiNetwork + " change to :" + network;
            ZLog.d("WifiTabActivity", str);
            // The network is stored before the event is posted, so anything reacting to
            // WIFI_CONNECTED can already read it from NetworkManager.deviceWifiNetwork.
            NetworkManager.deviceWifiNetwork = network;
            EventBus.getDefault().post("0000", "WIFI_CONNECTED");
            // Queued messages with what = 5 that have not yet been delivered are removed from
            // messageHandler.
            wifiTabActivity.messageHandler.removeMessages(5);
        } else {
            ZLog.d("WifiTabActivity", "requestCameraWifiNetwork update client to connect to other");
        }
        NetworkManager.getInstance().getClass();
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        ZLog.e("WifiTabActivity", "requestCameraWifiNetwork onLost:" + network);
        WifiTabActivity wifiTabActivity = this.activity;
        // The process may still be bound to the lost camera network; clear it so later traffic
        // uses the default network.
        ((ConnectivityManager) wifiTabActivity.getSystemService(Context.CONNECTIVITY_SERVICE)).bindProcessToNetwork(null);
        Device currentDevice = AppDataManager.getInstance().getCurrentDevice();
        // With no current device, or one that is not a Wi-Fi device, the state is left unchanged
        // after the unbind.
        if (currentDevice != null) {
            ZLog.e("WifiTabActivity", "requestCameraWifiNetwork onLost:" + network);
            if (currentDevice.isWifiDevice()) {
                ZLog.e("WifiTabActivity", "requestCameraWifiNetwork onLost:" + network);
                NetworkManager.getInstance().getClass();
                // Both paths below call updateWifiState(false); they differ only in what they log.
                if (NetworkManager.isOnCameraNetwork() && PsExtractorsFactory.checkDeviceMatch(currentDevice)) {
                    ZLog.e("WifiTabActivity", "requestCameraWifiNetwork onLost:" + network);
                    wifiTabActivity.updateWifiState(false);
                    return;
                }
                ZLog.e("WifiTabActivity", "requestCameraWifiNetwork onLost:" + network + " NetworkManager.deviceWifiNetwork:" + NetworkManager.deviceWifiNetwork);
                wifiTabActivity.updateWifiState(false);
            }
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onUnavailable() {
        super.onUnavailable();
        ZLog.e("WifiTabActivity", "requestCameraWifiNetwork onUnavailable");
        WifiTabActivity wifiTabActivity = this.activity;
        Device currentDevice = AppDataManager.getInstance().getCurrentDevice();
        // Unlike onLost, this path can report connected, but only when the phone is on the camera
        // network and the current device matches.
        if (currentDevice != null && currentDevice.isWifiDevice()) {
            if (!NetworkManager.isOnCameraNetwork() || !PsExtractorsFactory.checkDeviceMatch(currentDevice)) {
                wifiTabActivity.updateWifiState(false);
                return;
            }
            wifiTabActivity.updateWifiState(true);
        }
    }
}
