/*
 * Runnable that replaces the saved device list with an empty list.
 */
package com.teltenex.camera.view;

import java.util.ArrayList;

import app.city.AppDataManager;

public final class ResetDataTask implements Runnable {
    @Override
    public final void run() {
        AppDataManager.getInstance().saveDeviceList(new ArrayList<>());
    }
}
