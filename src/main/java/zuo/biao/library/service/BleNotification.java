package zuo.biao.library.service;

/**
 * A BLE characteristic change as BluetoothLeService posts it on the event bus under
 * "BLUETOOTH_UUID": the device address, the characteristic UUID and the bytes received.
 */
public final class BleNotification {

    public final String address;
    public final String uuid;
    public final byte[] data;

    public BleNotification(String address, String uuid, byte[] data) {
        this.address = address;
        this.uuid = uuid;
        this.data = data;
    }
}
