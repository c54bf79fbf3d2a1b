// Stands in for FastBle's BleScanner (internals of the com.clj.fastble Bluetooth LE library, an outside library), which Maven Central does not serve.
package blescan;

import android.bluetooth.BluetoothAdapter;

import com.clj.fastble.data.BleScanState;

import ble.BleManager;
import zuo.biao.library.util.ZLog;

/**
 * The one Bluetooth LE scan of the app: its state and the callback that collects its results. The
 * discovery service starts it on the adapter; {@link ScanTimeoutTask} ends it.
 */
public final class BleScanner {

    /** Holds the one scanner. */
    public static final class BleScannerHolder {
        public static final BleScanner instance = new BleScanner();
    }

    private final BleScanCallback bleScanCallback = new BleScanCallback();
    private BleScanState state = BleScanState.STATE_IDLE;

    private BleScanner() {
    }

    public synchronized BleScanState getState() {
        return state;
    }

    public synchronized void setState(BleScanState state) {
        this.state = state;
    }

    public BleScanCallback getBleScanCallback() {
        return bleScanCallback;
    }

    /** Stops a running scan and its pending timeout; the results found so far are not reported. */
    public synchronized void cancelScan() {
        if (state != BleScanState.STATE_SCANNING) {
            return;
        }
        state = BleScanState.STATE_IDLE;
        bleScanCallback.getMainHandler().removeCallbacksAndMessages(null);
        BluetoothAdapter adapter = BleManager.getInstance().getBluetoothAdapter();
        if (adapter != null) {
            try {
                adapter.stopLeScan(bleScanCallback);
            } catch (SecurityException e) {
                ZLog.e("BleScanner", "stopLeScan " + e.getMessage());
            }
        }
    }
}
