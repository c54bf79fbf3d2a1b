package blelog;

/**
 * Whether the Bluetooth LE code writes its own log lines (scan warnings in the discovery service).
 */
public final class BleLogConfig {
    public static boolean isPrint = true;
}
