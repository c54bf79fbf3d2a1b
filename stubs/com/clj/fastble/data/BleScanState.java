// Stands in for com.clj.fastble.data.BleScanState (the FastBle Bluetooth LE library), which Maven Central does not serve.
package com.clj.fastble.data;

/** Whether a Bluetooth LE scan is running. */
public enum BleScanState {
    STATE_IDLE,
    STATE_SCANNING
}
