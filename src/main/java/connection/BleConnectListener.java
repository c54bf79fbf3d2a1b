package connection;

/**
 * Told the outcome of a Bluetooth connection, with a result of type R. Only
 * {@link TimeoutBleConnectListener} extends it, and nothing calls it yet.
 */
public interface BleConnectListener<R> {
}
