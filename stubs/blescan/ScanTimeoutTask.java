// Stands in for FastBle's ScanTimeoutTask (internals of the com.clj.fastble Bluetooth LE library, an outside library), which Maven Central does not serve.
package blescan;

import com.clj.fastble.data.BleScanState;

/**
 * Ends the running scan when its time is up and reports the devices it found.
 */
public final class ScanTimeoutTask implements Runnable {

    @Override
    public void run() {
        BleScanner scanner = BleScanner.BleScannerHolder.instance;
        if (scanner.getState() != BleScanState.STATE_SCANNING) {
            return;
        }
        scanner.cancelScan();
        scanner.getBleScanCallback().finish();
    }
}
