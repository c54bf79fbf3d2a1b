/*
 * Runs as an unbound service that, once started, keeps a RepeatingTimer with a 10-second period
 * and a TimerTick built around this service. A message with what 1 on the main-looper handler
 * calls standbyReset2(). That method sends an HTTP GET to the camera's standby reset command, but
 * only when the phone is on the camera network, a current Wi-Fi device is known and that device is
 * connected. Each onStartCommand replaces the timer, and onDestroy stops it.
 */
package com.teltenex.camera.wifi.service;

import app.city.AppDataManager;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import app.device.api.DeviceApi;
import callback.ApiCallback;

import listener.RequestCallback;

import app.city.NetworkManager;

import task.TimerTick;

import app.media.RepeatingTimer;

import zuo.biao.library.util.ZLog;

/**
 * 定时向相机发送待机重置请求的服务;
 */
public class PreloadWifiCameraService extends Service implements RequestCallback {

    private static final String TAG = "PreloadWifiCameraService";

    public RepeatingTimer timer;

    /**
     * Bound to the main looper, so handleMessage and standbyReset2() run on the UI thread whatever
     * thread posts the message; any exception from the reset is swallowed.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    try {
                        ZLog.d(TAG, "HANDLER_TIMER_TASK=>standbyReset()");
                        standbyReset2();
                    } catch (Exception e) {

                    }
            }
        }
    };

    public PreloadWifiCameraService() {
        super();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can start this service but not bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.stop();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Stopping the old timer first leaves one timer running after repeated start calls, not
        // one per call.
        if (timer != null) {
            timer.stop();
            timer = null;
        }
        timer = new RepeatingTimer(10 * 1000L, new TimerTick(this));
        timer.start();

        return super.onStartCommand(intent, flags, startId);
    }

    private void standbyReset2() {
        ZLog.d(TAG, "standby");
        // Only proceeds on the camera's network (a local IP in 192.168.8, the subnet of the camera
        // address below).
        if (!NetworkManager.isOnCameraNetwork()) {
            return;
        }
        // Checked after the network test: with no current Wi-Fi device nothing is sent, even on
        // the camera network.
        if (AppDataManager.getCurrentWifiDevice() == null) {
            return;
        }

        ZLog.d(TAG, "standby request...");
        ApiCallback galleryDeleteCallback = new ApiCallback(this);
        String reqUrl = "http://192.168.8.1:8080/cmd/standby/reset";
        if (NetworkManager.isCurrentWifiDeviceConnected()) {
            // The request code 2006 and the callback go to DeviceApi as given; the callback is
            // built with this service as its RequestCallback.
            DeviceApi.getRequest(reqUrl, 2006, galleryDeleteCallback);
        }
    }

    @Override
    public void onRequestSucceeded(int fileId, int serialNumber, String filePathFull) {

    }

    @Override
    public void onRequestFailed(int fileId, Exception e) {

    }
}
