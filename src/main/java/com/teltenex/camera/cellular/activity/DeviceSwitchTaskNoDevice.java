/*
 * Posts a DEVICE_SWITCH EventBus event with 0L; refreshDeviceView schedules it without a device.
 */
package com.teltenex.camera.cellular.activity;

import org.simple.eventbus.EventBus;

public final class DeviceSwitchTaskNoDevice implements Runnable {
    @Override
    public void run() {
        EventBus.getDefault().post((long) 0, "DEVICE_SWITCH");
    }
}
