package connection;

/**
 * A task that may time out, with a result of type T. Only {@link TimeoutBleConnectListener}
 * extends it, and nothing calls it yet.
 */
public interface TimeoutTask<T> {
}
