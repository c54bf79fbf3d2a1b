package blebind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.Button;

import com.teltenex.camera.activity.HomeActivity;
import com.teltenex.camera.activity.SplashActivity;
import com.teltenex.camera.wifi.activity.WifiTabActivity;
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
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.List;

import app.city.AppDataManager;
import app.city.NetworkManager;
import radio.NearbyBle;
import support.StandIns;
import zuo.biao.library.model.Device;

/**
 * Connect on a WiFi camera bound on this phone: from home's row through the WiFi tab to the connect
 * window, which wakes the camera over Bluetooth LE and joins its hotspot (the camera stand-in
 * through camera.url), then reads the camera and keeps it as the connected camera.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectWifiCameraTest {
    static final String MAC = "AA:BB:CC:DD:EE:21";

    final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        AppDataManager.instance = null;
        NetworkManager.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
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

    @Test
    public void connectOnHomeJoinsTheCameraHotspot() throws Exception {
        Device camera = new Device();
        camera.setModel(Device.WIFI_MODEL);
        camera.setBleMac(MAC);
        camera.setName("Cam3");
        AppDataManager.addWifiDevice(camera);
        NearbyBle.advertise(BluetoothAdapter.getDefaultAdapter(), "TRAILCAM_Cam3", MAC, -50, true);

        SplashActivity splash = start(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        Intent[] next = new Intent[1];
        BleBindSearchTest.waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        HomeActivity home = start(HomeActivity.class, next[0]);
        shadowOf(home).getNextStartedActivity(); // home reopens the stored camera first
        BleBindSearchTest.waitFor(() -> home.deviceList.size() == 1);
        Thread.sleep(600); // past the repeat-click guard

        // the row's Connect opens the WiFi tab to connect, which opens the connect window
        View row = home.deviceAdapter.getView(0, null, home.deviceListView);
        row.findViewById(R.id.btn_connect).performClick();
        Intent[] tabIntent = new Intent[1];
        BleBindSearchTest.waitFor(() -> (tabIntent[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertTrue(tabIntent[0].getBooleanExtra("TO_CONNECT", false));
        WifiTabActivity tab = start(WifiTabActivity.class, tabIntent[0]);
        ConnectWifiDeviceWindow window = start(ConnectWifiDeviceWindow.class, shadowOf(tab).getNextStartedActivity());

        Button done = window.findViewById(R.id.btn_cancel);
        BleBindSearchTest.waitFor(() -> window.getString(R.string.start_t0r1a2c3a4m).equals(done.getText().toString()));
        assertEquals(MAC, AppDataManager.getCurrentWifiDevice().getBleMac());
        done.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(window).getResultCode());
    }
}
