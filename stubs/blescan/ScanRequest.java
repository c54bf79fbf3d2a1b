// Stands in for FastBle's ScanRequest (internals of the com.clj.fastble Bluetooth LE library, an outside library), which Maven Central does not serve.
package blescan;

import java.util.UUID;

/**
 * What a Bluetooth LE scan looks for: service UUIDs, device names (the start of the advertised
 * name), one MAC address, and how long it runs. Null or empty fields match every device.
 */
public final class ScanRequest {
    private UUID[] serviceUuids;
    private String[] names;
    private String macAddress;
    private boolean fuzzy;
    private boolean autoConnect;
    private long timeoutMillis = 10000L;

    public UUID[] getServiceUuids() {
        return serviceUuids;
    }

    public void setServiceUuids(UUID[] serviceUuids) {
        this.serviceUuids = serviceUuids;
    }

    public String[] getNames() {
        return names;
    }

    public void setNames(String[] names) {
        this.names = names;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public boolean isFuzzy() {
        return fuzzy;
    }

    public void setFuzzy(boolean fuzzy) {
        this.fuzzy = fuzzy;
    }

    public boolean isAutoConnect() {
        return autoConnect;
    }

    public void setAutoConnect(boolean autoConnect) {
        this.autoConnect = autoConnect;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public void setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }
}
