// Stands in for FastBle's BleScanCallback (internals of the com.clj.fastble Bluetooth LE library, an outside library), which Maven Central does not serve.
package blescan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.data.BleDevice;

import java.util.ArrayList;
import java.util.List;

import app.core.JwsListenerBase;

/**
 * Collects what one Bluetooth LE scan finds: devices whose advertised name starts with one of the
 * names asked for (and, when a MAC is asked for, with that address), each kept once with its last
 * signal strength and the time it was seen. {@link #finish} hands the list to the listener given
 * to {@link #prepare}.
 */
public final class BleScanCallback implements BluetoothAdapter.LeScanCallback {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Handler timeoutHandler = new Handler(Looper.getMainLooper());
    private final List<BleDevice> scanResults = new ArrayList<>();
    private String[] names;
    private String mac;
    private long scanTimeout;
    private JwsListenerBase listener;

    /** Sets up the next scan. This scan only reports what it finds; it connects to nothing, whatever autoConnect says. */
    public void prepare(String[] names, String mac, boolean autoConnect, long scanTimeout, JwsListenerBase listener) {
        this.names = names;
        this.mac = mac;
        this.scanTimeout = scanTimeout;
        this.listener = listener;
    }

    /** Devices found by the running scan; callers must hold the list's lock to walk it. */
    public List<BleDevice> getScanResults() {
        return scanResults;
    }

    /** Posts the scan's start report and timeout. */
    public Handler getMainHandler() {
        return mainHandler;
    }

    /** For delayed work of a scan; emptied when a scan starts. */
    public Handler getTimeoutHandler() {
        return timeoutHandler;
    }

    /** How long a scan runs, in ms; 0 or less runs until cancelled. */
    public long getScanTimeout() {
        return scanTimeout;
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        if (device == null || !matches(device.getName(), device.getAddress())) {
            return;
        }
        BleDevice bleDevice = new BleDevice(device, rssi, scanRecord, System.currentTimeMillis());
        synchronized (scanResults) {
            for (int i = 0; i < scanResults.size(); i++) {
                if (device.getAddress().equals(scanResults.get(i).getMac())) {
                    scanResults.set(i, bleDevice);
                    return;
                }
            }
            scanResults.add(bleDevice);
        }
    }

    private boolean matches(String name, String address) {
        if (mac != null && !mac.equalsIgnoreCase(address)) {
            return false;
        }
        if (names == null || names.length == 0) {
            return true;
        }
        if (name == null) {
            return false;
        }
        for (String prefix : names) {
            if (prefix != null && name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /** Hands a copy of the devices found to the listener. */
    public void finish() {
        ArrayList<BleDevice> found;
        synchronized (scanResults) {
            found = new ArrayList<>(scanResults);
        }
        if (listener != null) {
            listener.onResults(found);
        }
    }
}
