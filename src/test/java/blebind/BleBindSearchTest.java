package blebind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.ListView;

import app.device.adapter.DeviceAdapter;
import ble.BleManager;

import com.teltenex.camera.wifi.activity.DeviceBindSearchActivity;
import com.teltenex.camera.wifi.view.ConnectWifiDeviceWindow;
import com.teltenex.trailcam.mobile.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import zuo.biao.library.model.Device;
import zuo.biao.library.service.BluetoothDeviceDiscoveryService;

/**
 * Issue 10 job 3: the bind screen asks the discovery service to scan, the service finds the WiFi
 * camera advertising over Bluetooth LE, and a click on the camera's row opens the bind window for
 * its MAC. The camera is a device seen through Robolectric's Bluetooth adapter. The screen reads
 * the service's devices over a local (UNIX) socket, which Robolectric does not provide, so the
 * row is filled from the service's own list of recent devices.
 */
@RunWith(RobolectricTestRunner.class)
public class BleBindSearchTest {
    private static final String CAMERA_MAC = "AA:BB:CC:DD:EE:01";

    private Application app;
    private BluetoothAdapter adapter;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
    }

    /** The camera advertises on the adapter the discovery service scans with. */
    private void advertise(BluetoothAdapter scanning, String name, String mac, int rssi) {
        BluetoothDevice device = scanning.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        for (BluetoothAdapter.LeScanCallback callback : shadowOf(scanning).getLeScanCallbacks()) {
            callback.onLeScan(device, rssi, new byte[0]);
        }
    }

    @Test
    public void findsTheCameraAndOpensItsBindWindow() {
        Intent start = new Intent(app, DeviceBindSearchActivity.class).putExtra("DEVICE_LIST_WIFI", "[]");
        ActivityController<DeviceBindSearchActivity> controller = Robolectric.buildActivity(DeviceBindSearchActivity.class, start).setup();
        DeviceBindSearchActivity activity = controller.get();

        // initBle (permissions held, Bluetooth and WiFi on) starts the discovery service
        Intent scan = shadowOf(activity).getNextStartedService();
        assertNotNull(scan);
        assertEquals("start", scan.getStringExtra("cmd"));
        // BleManager is one per process and keeps the adapter it was first given
        BluetoothAdapter scanning = BleManager.getInstance().getBluetoothAdapter();
        shadowOf(scanning).setEnabled(true);
        Robolectric.buildService(BluetoothDeviceDiscoveryService.class, scan).create().startCommand(0, 1);

        // only names with the camera's WiFi prefix are kept; the scan reports when its time is up
        advertise(scanning, "TRAILCAM_Cam1", CAMERA_MAC, -57);
        advertise(scanning, "Headphones", "AA:BB:CC:DD:EE:02", -40);
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);

        Map<String, Device> recent = BluetoothDeviceDiscoveryService.Companion.getRecentDevices();
        assertEquals(1, recent.size());
        Device camera = recent.get(CAMERA_MAC);
        assertEquals("TRAILCAM_Cam1", camera.getName());
        assertEquals(-57, camera.getSignals());

        // the camera, not stored yet (status 0), in the screen's list; its row opens the bind window
        ListView list = activity.findViewById(R.id.lv_device_bluetooth);
        ((DeviceAdapter) list.getAdapter()).devices.add(camera);
        View row = list.getAdapter().getView(0, null, list);
        list.performItemClick(row, 0, 0);
        ShadowLooper.idleMainLooper();
        Intent bind = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConnectWifiDeviceWindow.class.getName(), bind.getComponent().getClassName());
        assertEquals(CAMERA_MAC, bind.getStringExtra(ConnectWifiDeviceWindow.DEVICE_MAC_ADDRESS));
        assertTrue(bind.getBooleanExtra(ConnectWifiDeviceWindow.TO_BIND, false));

        // leaving the screen stops the service's scan loop: the running scan ends and none follows
        controller.pause();
        Intent stop = shadowOf(activity).getNextStartedService();
        assertEquals("stop", stop.getStringExtra("cmd"));
        Robolectric.buildService(BluetoothDeviceDiscoveryService.class, stop).create().startCommand(0, 2);
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertTrue(shadowOf(scanning).getLeScanCallbacks().isEmpty());
    }

    @Test
    public void bluetoothOffAsksToTurnItOnInsteadOfScanning() {
        shadowOf(adapter).setEnabled(false);
        Intent start = new Intent(app, DeviceBindSearchActivity.class).putExtra("DEVICE_LIST_WIFI", "[]");
        DeviceBindSearchActivity activity = Robolectric.buildActivity(DeviceBindSearchActivity.class, start).setup().get();

        assertNull(shadowOf(activity).getNextStartedService());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent enable = shadowOf(activity).getNextStartedActivity();
        assertNotNull(enable);
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.getAction());
    }
}
