/*
 * Timer task that polls the Wi-Fi scan results for a network whose SSID contains the window's
 * wifiSsid. On a match it stores that network's BSSID, resets the attempt counter, stops the
 * window's search timer and posts the SSID on EventBus under the WIFI_FOUND tag. Without a match
 * it counts the miss; once 30 misses have been counted, the next miss resets the counter, stops
 * the timer and calls connectWifiDelayed(0).
 */
package com.teltenex.camera.wifi.view;

import android.net.wifi.ScanResult;

import java.util.List;
import java.util.TimerTask;

import org.simple.eventbus.EventBus;

import zuo.biao.library.util.Log;

/**
 * 扫描wifi
 */
public final class WifiScanTask extends TimerTask {
    public final ConnectWifiDeviceWindow window;

    public WifiScanTask(ConnectWifiDeviceWindow window) {
        this.window = window;
    }

    @Override
    public final void run() {
        Log.i("====BIND_WIFI_BLE====", "TimerTask running....");
        String ssid = window.wifiSsid;
        List<ScanResult> scanResults = window.wifiManager.getScanResults();
        ScanResult scanResult = null;
        if(scanResults != null) {
            for (ScanResult result : scanResults) {
                Log.d("====BIND_WIFI_BLE====", "SSID=" + result.SSID);
                // This is a substring match, and the first matching network in result order wins.
                if (result.SSID.contains(ssid)) {
                    Log.d("====BIND_WIFI_BLE====", "isActive SSID=" + result.SSID);
                    scanResult = result;
                    window.bssid = result.BSSID;
                    break;
                }
            }
        }
        if (scanResult != null) {
            Log.i("====BIND_WIFI_BLE====", "STATUS: Search WIFI SSID = WIFI IS ACTIVITY");
            window.attemptCount = 0;
            window.searchTimer.cancel();
            window.searchTimer.purge();
            // Nulling the field lets the timeout branch below test whether a timer is still
            // present.
            window.searchTimer = null;
            EventBus.getDefault().post(window.wifiSsid, "WIFI_FOUND");
        }else{
            if (window.attemptCount == 30) {
                Log.i("====BIND_WIFI_BLE====", "STATUS: Search WIFI SSID = TIMEOUT, connect to wifi direct");
                window.attemptCount = 0;
                if(window.searchTimer != null){
                    window.searchTimer.cancel();
                    window.searchTimer.purge();
                    window.searchTimer = null;
                }
                window.connectWifiDelayed(0);
            }else{
                window.attemptCount++;
            }
        }
    }
}
