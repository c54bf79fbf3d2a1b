/*
 * Joins the BLE connection hooks with JwsListener and adds a prepare step.
 */
package app.core;

public abstract class BleJwsCallbackBase extends BleConnectCallback implements JwsListener {
    public abstract void prepare();
}
