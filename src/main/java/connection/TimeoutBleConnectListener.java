package connection;

/**
 * 可能超时的蓝牙连接回调
 */
public interface TimeoutBleConnectListener<T, R> extends TimeoutTask<T>, BleConnectListener<R> {
}
