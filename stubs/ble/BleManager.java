// Stands in for FastBle's BleManager (internals of the com.clj.fastble Bluetooth LE library, an outside library), which Maven Central does not serve.
package ble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.ArrayList;
import java.util.List;

import app.core.BleConnectCallback;
import blescan.BleScanner;
import blescan.ScanRequest;
import zuo.biao.library.util.ZLog;

/**
 * The app's Bluetooth LE entry: holds the adapter (after {@link #init}), the scan request the
 * discovery service scans with, and the GATT links it opened. The devices are reached through
 * Android's BluetoothAdapter and BluetoothGatt.
 */
public final class BleManager {
    private static final String TAG = "BleManager";

    /** Holds the one manager. */
    public static final class BleManagerHolder {
        public static final BleManager instance = new BleManager();
    }

    private Application context;
    private BluetoothAdapter bluetoothAdapter;
    private ScanRequest scanRequest = new ScanRequest();
    private final List<BluetoothGatt> gatts = new ArrayList<>();

    private BleManager() {
    }

    public static BleManager getInstance() {
        return BleManagerHolder.instance;
    }

    /** Takes the adapter of the app's Bluetooth service; null where the device has none. */
    public void init(Application application) {
        if (context != null || application == null) {
            return;
        }
        context = application;
        BluetoothManager bluetoothManager = (BluetoothManager) application.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager != null) {
            bluetoothAdapter = bluetoothManager.getAdapter();
        }
    }

    public Application getContext() {
        return context;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return bluetoothAdapter;
    }

    public boolean isBluetoothEnabled() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    public ScanRequest getScanRequest() {
        return scanRequest;
    }

    public void setScanRequest(ScanRequest scanRequest) {
        this.scanRequest = scanRequest;
    }

    /** Stops a running scan without reporting its results. */
    public void stopScan() {
        BleScanner.BleScannerHolder.instance.cancelScan();
    }

    /**
     * Opens a GATT link to the device. callback hears onScanFinished first (the connect starts),
     * then onConnected, or onConnectFailed when the link does not come up, and onDisconnected when
     * an up link drops.
     */
    public BluetoothGatt connect(final BleDevice bleDevice, final BleConnectCallback callback) {
        callback.onScanFinished();
        BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
            private boolean connected;

            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                    connected = true;
                    callback.onConnected(bleDevice);
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                    close(gatt);
                    if (connected) {
                        connected = false;
                        callback.onDisconnected(bleDevice);
                    } else {
                        callback.onConnectFailed(bleDevice, new BleException(status, "Gatt Exception Occurred! "));
                    }
                }
            }
        };
        BluetoothGatt gatt = bleDevice.getDevice().connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
        if (gatt == null) {
            callback.onConnectFailed(bleDevice, new BleException(102, "GATT connect failed"));
            return null;
        }
        synchronized (gatts) {
            gatts.add(gatt);
        }
        return gatt;
    }

    private void close(BluetoothGatt gatt) {
        synchronized (gatts) {
            gatts.remove(gatt);
        }
        gatt.close();
    }

    /** Drops every GATT link this manager opened. */
    public void disconnectAll() {
        List<BluetoothGatt> open;
        synchronized (gatts) {
            open = new ArrayList<>(gatts);
            gatts.clear();
        }
        for (BluetoothGatt gatt : open) {
            try {
                gatt.disconnect();
                gatt.close();
            } catch (SecurityException e) {
                ZLog.e(TAG, "disconnect " + e.getMessage());
            }
        }
    }
}
