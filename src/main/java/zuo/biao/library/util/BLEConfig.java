package zuo.biao.library.util;

/**
 * GATT service and characteristics of a WiFi camera's Bluetooth control channel (lower case, as
 * {@code UUID.toString()} gives them).
 */
public final class BLEConfig {

	/** Control service. */
	public static final String SVR_UUID = "0000fff0-0000-1000-8000-00805f9b34fb";
	/** Characteristic the app writes commands to. */
	public static final String CONTROL_UUID = "0000fff2-0000-1000-8000-00805f9b34fb";
	/** Characteristic the camera notifies its answers on. */
	public static final String CONTROL_NOTIFY_UUID = "0000fff1-0000-1000-8000-00805f9b34fb";

	private BLEConfig() {
	}
}
