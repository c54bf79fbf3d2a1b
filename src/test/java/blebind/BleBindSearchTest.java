package blebind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import ble.BleManager;
import blescan.BleScanner;
import com.clj.fastble.data.BleScanState;

import com.teltenex.camera.activity.DeviceChooserActivity;
import com.teltenex.camera.activity.HomeActivity;
import com.teltenex.camera.wifi.activity.WifiTabActivity;
import com.teltenex.camera.activity.SplashActivity;
import com.teltenex.camera.wifi.activity.DeviceBindSearchActivity;
import com.teltenex.camera.wifi.view.ConnectWifiDeviceWindow;
import com.teltenex.trailcam.mobile.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.city.AppDataManager;
import app.city.ListLayoutHelper;
import app.city.NetworkManager;
import radio.NearbyBle;
import support.StandIns;
import zuo.biao.library.model.Device;
import zuo.biao.library.service.BluetoothDeviceDiscoveryService;

/**
 * Home's "find and bind a WiFi camera over Bluetooth": the search screen lists the cameras that
 * advertise nearby (read from the discovery service through its local socket), and a camera's row
 * opens the bind window, which wakes the camera over Bluetooth LE, joins its hotspot and binds it;
 * Connect on a bound camera's row reaches the camera the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class BleBindSearchTest {
    static final String CAMERA_MAC = "AA:BB:CC:DD:EE:11";
    static final String CONNECT_MAC = "AA:BB:CC:DD:EE:21";

    final List<ActivityController<?>> started = new ArrayList<>();
    Application app;
    Intent searchIntent;

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        AppDataManager.instance = null;
        NetworkManager.instance = null;
        ListLayoutHelper.instance = null;
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        // the phone is on its home WiFi
        WifiInfo homeWifi = ShadowWifiInfo.newInstance();
        shadowOf(homeWifi).setSSID("HomeNet");
        shadowOf(wifi).setConnectionInfo(homeWifi);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    /** Runs the main looper until done, for at most 30 s of wall time. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // done is asked once per round: a check such as getNextStartedActivity() consumes what it sees
        for (int i = 0; i < 300; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        throw new AssertionError("timed out waiting for the app");
    }

    /** The next start of service type that activity asked for, or null. */
    static Intent startedService(Activity activity, Class<?> type) {
        for (Intent i; (i = shadowOf(activity).getNextStartedService()) != null; ) {
            if (type.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    /** From home: add a camera, choose WiFi; the search screen opens. */
    DeviceBindSearchActivity openSearch(HomeActivity home) {
        home.findViewById(R.id.ll_add).performClick();
        Intent chooserIntent = shadowOf(home).getNextStartedActivity();
        DeviceChooserActivity chooser = start(DeviceChooserActivity.class, chooserIntent);
        chooser.findViewById(R.id.v_masker_wifi).performClick();
        shadowOf(home).receiveResult(chooserIntent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        searchIntent = shadowOf(home).getNextStartedActivity();
        return start(DeviceBindSearchActivity.class, searchIntent);
    }

    @Test
    public void searchListsAdvertisedCamerasAndBindsOneToHome() throws Exception {
        SplashActivity splash = start(SplashActivity.class, new Intent(app, SplashActivity.class));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        ActivityController<HomeActivity> homeController = Robolectric.buildActivity(HomeActivity.class, next[0]).setup();
        started.add(homeController);
        HomeActivity home = homeController.get();
        DeviceBindSearchActivity search = openSearch(home);

        // the system runs the discovery service the screen starts; two cameras and a headset advertise
        Intent scan = startedService(search, BluetoothDeviceDiscoveryService.class);
        assertEquals("start", scan.getStringExtra("cmd"));
        BluetoothAdapter radio = BleManager.getInstance().getBluetoothAdapter();
        shadowOf(radio).setEnabled(true);
        ServiceController<BluetoothDeviceDiscoveryService> discovery = Robolectric.buildService(BluetoothDeviceDiscoveryService.class, scan).create().startCommand(0, 1);
        NearbyBle.advertise(radio, "TRAILCAM_Cam1", CAMERA_MAC, -57, true);
        NearbyBle.advertise(radio, "TC_Cam2", "AA:BB:CC:DD:EE:12", -62, true);
        NearbyBle.advertise(radio, "Headphones", "AA:BB:CC:DD:EE:13", -40, false);
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);

        // the screen reads them through the service's local socket: one row per camera
        ListView list = search.findViewById(R.id.lv_device_bluetooth);
        waitFor(() -> list.getAdapter().getCount() == 2);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            names.add(((Device) list.getAdapter().getItem(i)).getName());
        }
        assertTrue(names.contains("Cam1") && names.contains("Cam2"));

        // the first camera's row opens the bind window, which wakes the camera and joins its hotspot
        int row = names.indexOf("Cam1");
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Intent bind = shadowOf(search).getNextStartedActivity();
        assertEquals(CAMERA_MAC, bind.getStringExtra(ConnectWifiDeviceWindow.DEVICE_MAC_ADDRESS));
        ConnectWifiDeviceWindow window = start(ConnectWifiDeviceWindow.class, bind);
        Button done = window.findViewById(R.id.btn_cancel);
        waitFor(() -> window.getString(R.string.start_t0r1a2c3a4m).equals(done.getText().toString()));
        done.performClick();

        // the bound camera comes back to home, which lists it
        shadowOf(search).receiveResult(bind, Activity.RESULT_OK, shadowOf(window).getResultIntent());
        assertTrue(search.isFinishing());
        shadowOf(home).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        homeController.pause().resume();
        waitFor(() -> home.deviceList.stream().anyMatch(d -> CAMERA_MAC.equals(((Device) d).getBleMac())));

        // once the system destroys the discovery service, scanning stops
        discovery.destroy();
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertEquals(BleScanState.STATE_IDLE, BleScanner.BleScannerHolder.instance.getState());
    }

    /** Connect on a bound WiFi camera's row: the WiFi tab's connect window wakes it over Bluetooth LE, joins its hotspot and keeps it as the connected camera, whose values the status then shows. */
    @Test
    public void connectOnHomeJoinsTheCameraHotspot() throws Exception {
        Device camera = new Device();
        camera.setModel(Device.WIFI_MODEL);
        camera.setBleMac(CONNECT_MAC);
        camera.setName("Cam3");
        AppDataManager.addWifiDevice(camera);
        NearbyBle.advertise(BluetoothAdapter.getDefaultAdapter(), "TRAILCAM_Cam3", CONNECT_MAC, -50, true);

        SplashActivity splash = start(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        HomeActivity home = start(HomeActivity.class, next[0]);
        shadowOf(home).getNextStartedActivity(); // home reopens the stored camera first
        waitFor(() -> home.deviceList.size() == 1);
        Thread.sleep(600); // past the repeat-click guard

        // the row's Connect opens the WiFi tab to connect, which opens the connect window
        View row = home.deviceAdapter.getView(0, null, home.deviceListView);
        row.findViewById(R.id.btn_connect).performClick();
        Intent[] tabIntent = new Intent[1];
        waitFor(() -> (tabIntent[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertTrue(tabIntent[0].getBooleanExtra("TO_CONNECT", false));
        WifiTabActivity tab = start(WifiTabActivity.class, tabIntent[0]);
        Intent windowIntent = shadowOf(tab).getNextStartedActivity();
        ConnectWifiDeviceWindow window = start(ConnectWifiDeviceWindow.class, windowIntent);

        Button done = window.findViewById(R.id.btn_cancel);
        waitFor(() -> window.getString(R.string.start_t0r1a2c3a4m).equals(done.getText().toString()));
        assertEquals(CONNECT_MAC, AppDataManager.getCurrentWifiDevice().getBleMac());
        done.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(window).getResultCode());

        // back on the tab, the status shows the connected camera's values
        shadowOf(tab).receiveResult(windowIntent, Activity.RESULT_OK, shadowOf(window).getResultIntent());
        TextView version = tab.findViewById(R.id.tv_version_value);
        waitFor(() -> version.getText().toString().contains("V1.0.0"));
    }

    @Test
    public void bluetoothOffAsksToTurnItOnInsteadOfScanning() {
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(false);
        Intent start = new Intent(app, DeviceBindSearchActivity.class).putExtra("DEVICE_LIST_WIFI", "[]");
        DeviceBindSearchActivity activity = start(DeviceBindSearchActivity.class, start);

        assertNull(startedService(activity, BluetoothDeviceDiscoveryService.class));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent enable = shadowOf(activity).getNextStartedActivity();
        assertNotNull(enable);
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.getAction());
    }
}
