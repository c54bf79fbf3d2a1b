package com.teltenex.camera.wifi.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.city.AppDataManager;
import app.city.DeviceApi;
import app.city.NetworkManager;

import zuo.biao.library.util.ZLog;

/**
 * Takes the WiFi-camera commands of the home screen (HomeActivity), by the "cmd" extra:
 * "start" when home opens, "disconnect" to let the connected camera go: it is told to go to
 * standby now (request 2007, answer unused) and the phone leaves its WiFi.
 */
public class WIfiTabCommandService extends Service {

    private static final String TAG = "WIfiTabCommandService";

    /** Last command taken. */
    public String lastCmd;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String cmd = intent == null ? null : intent.getStringExtra("cmd");
        ZLog.d(TAG, "cmd=" + cmd);
        lastCmd = cmd;
        if ("disconnect".equals(cmd)) {
            disconnect();
        }
        return START_NOT_STICKY;
    }

    /**
     * Only a camera the phone is connected to is told to sleep; the WiFi is dropped either way.
     */
    public void disconnect() {
        if (AppDataManager.getCurrentWifiDevice() != null && NetworkManager.isOnCameraNetwork()) {
            DeviceApi.postRequest(null, DeviceApi.URL_STANDBY_NOW, 2007, null);
        }
        NetworkManager.getInstance().disconnectWifi();
    }
}
