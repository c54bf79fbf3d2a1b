package blebind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
 * camera advertising over Bluetooth LE, the screen lists it and a click opens the bind window for
 * its MAC. The camera is a device seen through Robolectric's Bluetooth adapter.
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

    /** The camera advertises; whatever the scan sees is handed to the listener when the scan's time is up. */
    private void advertise(String name, String mac, int rssi) {
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        for (BluetoothAdapter.LeScanCallback callback : shadowOf(adapter).getLeScanCallbacks()) {
            callback.onLeScan(device, rssi, new byte[0]);
        }
    }

    @Test
    public void findsTheCameraAndOpensItsBindWindow() throws Exception {
        Intent start = new Intent(app, DeviceBindSearchActivity.class).putExtra("DEVICE_LIST_WIFI", "[]");
        ActivityController<DeviceBindSearchActivity> controller = Robolectric.buildActivity(DeviceBindSearchActivity.class, start).setup();
        DeviceBindSearchActivity activity = controller.get();

        // initBle (permissions held, Bluetooth and WiFi on) starts the discovery service
        Intent scan = shadowOf(activity).getNextStartedService();
        assertNotNull(scan);
        assertEquals("start", scan.getStringExtra("cmd"));
        Robolectric.buildService(BluetoothDeviceDiscoveryService.class, scan).create().startCommand(0, 1);

        advertise("TRAILCAM_Cam1", CAMERA_MAC, -57);
        advertise("Headphones", "AA:BB:CC:DD:EE:02", -40);
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);

        Map<String, Device> recent = BluetoothDeviceDiscoveryService.getRecentDevices();
        assertEquals(1, recent.size());
        assertEquals("TRAILCAM_Cam1", recent.get(CAMERA_MAC).getName());
        assertEquals(-57, recent.get(CAMERA_MAC).getSignals());

        // the screen's search thread reads the discovered devices and lists the camera
        ListView list = activity.findViewById(R.id.lv_device_bluetooth);
        for (int i = 0; i < 100 && list.getAdapter().getCount() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(1, list.getAdapter().getCount());
        Device found = (Device) list.getAdapter().getItem(0);
        assertEquals("Cam1", found.getName());

        View row = list.getAdapter().getView(0, null, list);
        list.performItemClick(row, 0, 0);
        Intent bind = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConnectWifiDeviceWindow.class.getName(), bind.getComponent().getClassName());
        assertEquals(CAMERA_MAC, bind.getStringExtra(ConnectWifiDeviceWindow.DEVICE_MAC_ADDRESS));
        assertTrue(bind.getBooleanExtra(ConnectWifiDeviceWindow.TO_BIND, false));

        // leaving the screen stops the service's scan loop; with scanning off, entries expire after
        // a quarter of the device timeout
        controller.pause();
        Intent stop = shadowOf(activity).getNextStartedService();
        assertEquals("stop", stop.getStringExtra("cmd"));
        Robolectric.buildService(BluetoothDeviceDiscoveryService.class, stop).create().startCommand(0, 2);
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertTrue(shadowOf(adapter).getLeScanCallbacks().isEmpty());
        assertFalse(BluetoothDeviceDiscoveryService.getRecentDevices().containsKey(CAMERA_MAC));
    }
}
