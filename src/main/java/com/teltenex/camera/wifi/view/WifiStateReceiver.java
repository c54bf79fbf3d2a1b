/*
 * Broadcast receiver that follows network-state changes during the owning window's Wi-Fi
 * connection attempt, and returns at once on API level 29 and above. For a
 * NETWORK_STATE_CHANGED_ACTION broadcast it reads the NetworkInfo extra, logs its fields and acts
 * only when the state is CONNECTED. If the current SSID contains wifiSsid, it posts the SSID on
 * EventBus under WIFI_CONNECTED. If the device is connected to another network while
 * ConnectWifiDeviceWindow.isWifiConnecting is set, it clears that flag and calls
 * connectWifiDelayed(100).
 */
package com.teltenex.camera.wifi.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Parcelable;

import org.simple.eventbus.EventBus;

import zuo.biao.library.util.Log;

/**
 * 接收wifi状态变化
 */
public final class WifiStateReceiver extends BroadcastReceiver {
    public final ConnectWifiDeviceWindow window;

    public WifiStateReceiver(ConnectWifiDeviceWindow window) {
        this.window = window;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= 29) {
            return;
        }
        Log.i("====BIND_WIFI_BLE====", "STEP 6: Check wifi state.");
        // This value is only logged; the branches below depend on the action and the NetworkInfo.
        int extraWifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 11);
        Log.i("====BIND_WIFI_BLE====", "Wifi Status: AP state: " + extraWifiState);
        Log.i("====BIND_WIFI_BLE====", "intent.getAction=" + intent.getAction());
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            Parcelable parcelableExtra = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (null != parcelableExtra) {
                NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                NetworkInfo.State state = networkInfo.getState();

                Log.i("====BIND_WIFI_BLE====", "networkInfo.getState=" + networkInfo.getState());
                Log.i("====BIND_WIFI_BLE====", "networkInfo.DetailedState=" + networkInfo.getDetailedState());
                Log.i("====BIND_WIFI_BLE====", "networkInfo.getExtraInfo=" + networkInfo.getExtraInfo());
                Log.i("====BIND_WIFI_BLE====", "networkInfo.getSubtypeName=" + networkInfo.getSubtypeName());
                Log.i("====BIND_WIFI_BLE====", "networkInfo.getSubtype=" + networkInfo.getSubtype());
                Log.i("====BIND_WIFI_BLE====", "networkInfo.describeContents=" + networkInfo.describeContents());
                // Any other state, such as CONNECTING or DISCONNECTED, leads to neither branch
                // below.
                boolean stateConnected = state == NetworkInfo.State.CONNECTED;
                /**
                 根据当前wifi是否已连接，通过EventBus发出通知或重新连接
                 */
                Log.i("====BIND_WIFI_BLE====", "_____________stateConnected:" + stateConnected);
                String currentWifiSsid = window.getCurrentSsid();
                // currentWifiSsid is checked for null before contains is called on it; the match
                // is a substring test, like the scan in WifiScanTask.
                if (currentWifiSsid != null && currentWifiSsid.contains(window.wifiSsid) && stateConnected) {
                    Log.i("====BIND_WIFI_BLE====", "Wifi Status: WIFI Connected");
                    EventBus.getDefault().post(window.wifiSsid, "WIFI_CONNECTED");
                } else if (stateConnected && ConnectWifiDeviceWindow.isWifiConnecting) {
                    Log.i("====BIND_WIFI_BLE====", "Connected to another SSID, Retry connect WIFI");
                    // Clearing the shared static flag first means another CONNECTED broadcast for
                    // the wrong network schedules no further retry until the flag is set again.
                    ConnectWifiDeviceWindow.isWifiConnecting = false;
                    window.connectWifiDelayed(100);
                }
            }
        }
    }
}
