/*
 * Declares two calls: request, taking a long timeout, and cancel.
 */
package connection;

public interface WifiNetworkCallback {
    void request(long timeout);
    void cancel();
}
