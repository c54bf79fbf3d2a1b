/*
 * Adds abstract callbacks for received byte data and BLE errors to the algorithm-set base.
 */
package app.core;

import com.clj.fastble.exception.BleException;

public abstract class JwsErrorHandlerBase extends BaseJwsAlgorithms {
    public abstract void onData(byte[] data);

    public abstract void onError(BleException exception);
}
