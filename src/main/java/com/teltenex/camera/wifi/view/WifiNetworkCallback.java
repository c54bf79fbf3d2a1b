package com.teltenex.camera.wifi.view;

import android.net.ConnectivityManager;
import android.net.Network;

import org.simple.eventbus.EventBus;

import app.city.NetworkManager;
import zuo.biao.library.util.Log;

/**
 * ConnectWifiDeviceWindow's request for the camera's WiFi (Android 10 and up, by network
 * specifier): once the system joins it, the network is kept as the camera's and the window goes
 * on as it does when the WiFi broadcast reports the camera's SSID (WIFI_CONNECTED); when the
 * system cannot join it, the attempt fails (WIFI_CONNECT_FAIL).
 */
public final class WifiNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final ConnectWifiDeviceWindow window;
    public final ConnectivityManager connectivityManager;

    public WifiNetworkCallback(ConnectWifiDeviceWindow window, ConnectivityManager connectivityManager) {
        this.window = window;
        this.connectivityManager = connectivityManager;
    }

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        Log.i("====BIND_WIFI_BLE====", "requestNetwork onAvailable: " + network);
        NetworkManager.deviceWifiNetwork = network;
        EventBus.getDefault().post(window.wifiSsid, "WIFI_CONNECTED");
    }

    @Override
    public void onUnavailable() {
        super.onUnavailable();
        Log.i("====BIND_WIFI_BLE====", "requestNetwork onUnavailable");
        ConnectWifiDeviceWindow.isWifiConnecting = false;
        EventBus.getDefault().post("fail", "WIFI_CONNECT_FAIL");
    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);
        Log.i("====BIND_WIFI_BLE====", "requestNetwork onLost: " + network);
    }
}
