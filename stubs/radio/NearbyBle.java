// Stands in for the Bluetooth LE devices near the phone (devices), heard through Robolectric's Bluetooth shadows.
package radio;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * Each device advertises its name to the scans running. A WiFi camera also accepts a GATT
 * connection, holds its control service, and turns its WiFi hotspot on (named after its Bluetooth
 * address) once the wake-up word is written to the control characteristic.
 */
public final class NearbyBle {
    private static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    private static final UUID CONTROL = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    private static final byte[] WAKE_UP = "TCWAKEUP".getBytes(StandardCharsets.US_ASCII);
    private static final String HOTSPOT_PREFIX = "TRAILCAM_";

    private NearbyBle() {
    }

    /** The device at mac advertises name, heard once by each scan running on adapter. */
    public static void advertise(BluetoothAdapter adapter, String name, String mac, int rssi, boolean camera) {
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        ShadowBluetoothDevice shadow = Shadow.extract(device);
        shadow.setName(name);
        if (camera) {
            shadow.setGattConnectionInterceptor(gatt -> {
                BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
                service.addCharacteristic(new BluetoothGattCharacteristic(CONTROL,
                        BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                        BluetoothGattCharacteristic.PERMISSION_WRITE));
                ShadowBluetoothGatt link = Shadow.extract(gatt);
                link.addDiscoverableService(service);
                new Handler(Looper.getMainLooper()).post(() -> link.notifyConnection(mac));
            });
        }
        ShadowBluetoothAdapter radio = Shadow.extract(adapter);
        for (BluetoothAdapter.LeScanCallback scan : new ArrayList<>(radio.getLeScanCallbacks())) {
            scan.onLeScan(device, rssi, new byte[0]);
        }
    }

    /** True when ssid is the hotspot of a camera nearby that was woken over Bluetooth. */
    public static boolean hotspotUp(String ssid) {
        if (ssid == null || !ssid.matches(HOTSPOT_PREFIX + "[0-9A-F]{12}")) {
            return false;
        }
        String mac = ssid.substring(HOTSPOT_PREFIX.length()).replaceAll("(..)(?!$)", "$1:");
        ShadowBluetoothDevice device = Shadow.extract(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac));
        for (BluetoothGatt gatt : device.getBluetoothGatts()) {
            if (Arrays.equals(WAKE_UP, ((ShadowBluetoothGatt) Shadow.extract(gatt)).getLatestWrittenBytes())) {
                return true;
            }
        }
        return false;
    }
}
