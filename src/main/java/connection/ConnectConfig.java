package connection;

import android.content.Context;
import android.net.Network;

import app.core.BleConnectCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * What one bind of a Wi-Fi camera needs: the camera (Bluetooth MAC, GATT UUIDs, Wi-Fi SSID and
 * password), the permissions to ask for, and what to do at each step. Every step handler starts
 * as doing nothing.
 */
public final class ConnectConfig {
    /** The screen that binds (registers the Wi-Fi receiver). */
    public Context context;
    public Context appContext;
    public String deviceMac;
    public String serviceUuid;
    public String writeUuid;
    public String notifyUuid;
    /** Put before the MAC without colons to make the camera's key. */
    public String ssidPrefix = "";
    /** The camera's Wi-Fi and its password. */
    public String ssid;
    public String password;
    public String[] permissions = new String[0];
    /** The camera takes longer to bring its Wi-Fi up, so the Wi-Fi step waits longer. */
    public boolean longTimeout;
    /** Set again on the link after a failed write. */
    public BleConnectCallback bleCallback;

    public Function0<Unit> onPermissionDenied = nothing();
    public Function0<Unit> onBleDisabled = nothing();
    public Function0<Unit> onBleNotSupported = nothing();
    public Function0<Unit> onBleTimeout = nothing();
    public Function0<Unit> onConnected = nothing();
    public Function0<Unit> onConnectFailed = nothing();
    public Function0<Unit> onDisconnected = nothing();
    public Function0<Unit> onWriteSuccess = nothing();
    public Function1<String, Unit> onInvalidSsid = nothing1();
    /** Told when the Wi-Fi is asked for; the network is null then. */
    public Function1<Network, Unit> onNetworkRequested = nothing1();
    public Function1<Network, Unit> onNetworkAvailable = nothing1();
    public Function1<Network, Unit> onWifiAvailable = nothing1();
    public Function0<Unit> onWifiUnavailable = nothing();
    public Function0<Unit> onWifiFailed = nothing();

    private static Function0<Unit> nothing() {
        return () -> Unit.INSTANCE;
    }

    private static <T> Function1<T, Unit> nothing1() {
        return value -> Unit.INSTANCE;
    }
}
