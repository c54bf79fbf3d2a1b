/*
 * Declares the connection hooks a BLE GATT callback must implement: connect failure with its
 * exception, connection, disconnection and the end of a scan.
 */
package app.core;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGattCallback;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

@TargetApi(18)
public abstract class BleConnectCallback extends BluetoothGattCallback {
    public abstract void onConnectFailed(BleDevice bleDevice, BleException exception);

    public abstract void onConnected(BleDevice bleDevice);

    public abstract void onDisconnected(BleDevice bleDevice);

    public abstract void onScanFinished();
}
