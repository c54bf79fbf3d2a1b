package connection;

/**
 * The camera a Bluetooth write has set up, handed on to the Wi-Fi step: its key (the MAC without
 * colons behind the SSID prefix), its Bluetooth MAC and the SSID of its Wi-Fi to join.
 */
public final class DeviceMessage {
    public final String deviceKey;
    public final String mac;
    public final String ssid;

    public DeviceMessage(String deviceKey, String mac, String ssid) {
        this.deviceKey = deviceKey;
        this.mac = mac;
        this.ssid = ssid;
    }
}
