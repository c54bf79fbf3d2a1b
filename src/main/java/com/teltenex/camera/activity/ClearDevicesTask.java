/*
 * Empties the stored device list by saving a new empty ArrayList through AppDataManager.
 */
package com.teltenex.camera.activity;

import java.util.ArrayList;

import app.city.AppDataManager;

public final class ClearDevicesTask implements Runnable {
    @Override
    public final void run() {
        AppDataManager.getInstance().saveDeviceList(new ArrayList());
    }
}
