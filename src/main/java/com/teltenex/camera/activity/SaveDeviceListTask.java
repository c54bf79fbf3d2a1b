/*
 * Saves the given list as the stored Wi-Fi device list; HomeActivity runs it directly after a
 * Bluetooth search returns.
 */
package com.teltenex.camera.activity;

import java.util.List;

import app.city.AppDataManager;

public final class SaveDeviceListTask implements Runnable {
    private final List deviceList;

    public SaveDeviceListTask(List deviceList) {
        this.deviceList = deviceList;
    }

    @Override
    public final void run() {
        AppDataManager.getInstance().saveWifiDeviceList(this.deviceList);
    }
}
