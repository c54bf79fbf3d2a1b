// Stands in for com.clj.fastble.data.BleDevice (the FastBle Bluetooth LE library), which Maven Central does not serve.
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

/**
 * A Bluetooth LE device as a scan saw it: the device, its signal strength, the scan record and
 * the time it was seen.
 */
public class BleDevice {
    private final BluetoothDevice device;
    private final int rssi;
    private final byte[] scanRecord;
    private final long timestamp;

    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long timestamp) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
        this.timestamp = timestamp;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    /** The advertised name, or null when the device has none (or there is no device). */
    public String getName() {
        return device == null ? null : device.getName();
    }

    /** The hardware address, "AA:BB:CC:DD:EE:FF", or null when there is no device. */
    public String getMac() {
        return device == null ? null : device.getAddress();
    }

    public int getRssi() {
        return rssi;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    /** The time given when the device was seen, in the unit the scanner used. */
    public long getTimestamp() {
        return timestamp;
    }
}
