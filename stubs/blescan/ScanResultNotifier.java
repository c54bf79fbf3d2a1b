// Stands in for FastBle's ScanResultNotifier (internals of the com.clj.fastble Bluetooth LE library, an outside library), which Maven Central does not serve.
package blescan;

import zuo.biao.library.util.ZLog;

/**
 * Tells whether a scan started. A scan that did not start reports no results; the scanner is
 * already idle again, so a later start can retry.
 */
public final class ScanResultNotifier implements Runnable {
    public final BleScanCallback callback;
    public final boolean started;

    public ScanResultNotifier(BleScanCallback callback, boolean started) {
        this.callback = callback;
        this.started = started;
    }

    @Override
    public void run() {
        if (started) {
            ZLog.i("BleScanner", "scan started, timeout " + callback.getScanTimeout() + " ms");
        } else {
            ZLog.w("BleScanner", "scan did not start");
        }
    }
}
