package app.core;

/**
 * Marks a listener of Bluetooth LE work; the abstract classes that implement it declare the hooks
 * (JwsListenerBase: onResults of a scan).
 */
public interface JwsListener {
}
