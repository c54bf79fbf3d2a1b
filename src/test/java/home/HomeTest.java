/*
 * Exercises the home screen of a logged-in account holding one cellular camera on the service and
 * one wifi camera stored on the phone. startHome builds that state and launches from the splash
 * screen. row renders a list row straight from the adapter, position finds a camera by kind, and
 * click presses a button in a row and returns the screen it started. The tests check the rows, the
 * menu navigation, unbinding on the service and locally, a refused unbind, a rename that arrives
 * from Bluetooth, and a rejected session.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.teltenex.camera.activity.HomeActivity;
import com.teltenex.camera.activity.ProfileActivity;
import com.teltenex.camera.activity.SplashActivity;
import com.teltenex.camera.cellular.activity.CellularTabActivity;
import com.teltenex.camera.view.TokenIncorrectWindow;
import com.teltenex.camera.wifi.activity.WifiTabActivity;
import com.teltenex.trailcam.mobile.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import app.city.AppDataManager;
import app.city.ListLayoutHelper;
import app.city.NetworkManager;
import server.CloudServer;
import support.StandIns;
import zuo.biao.library.model.Device;
import zuo.biao.library.view.ConfirmWindow;

/** The home screen lists the account's cameras and opens, unbinds and renames them. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    static final String IMEI = "867000000000001";
    /**
     * The wifi camera is keyed by this Bluetooth address: intents carry it, and the rename message
     * addresses it.
     */
    static final String MAC = "AA:BB:CC:DD:EE:01";
    /**
     * Screens built by startHome, closed in tearDown; screens opened from home are only inspected
     * as intents and never built.
     */
    final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        AppDataManager.instance = null;
        NetworkManager.instance = null;
        ListLayoutHelper.instance = null;
        // The token window flag is static, so it is cleared here; otherwise an earlier test that
        // showed the window could change what the session test sees.
        TokenIncorrectWindow.tokenWindowShown = false;
        Application app = RuntimeEnvironment.getApplication();
        // The camera, Bluetooth and location permissions are all granted, and BLE is reported with
        // the adapter on, so the home screen's wifi camera paths run without prompts or a disabled
        // adapter.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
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

    /** Logged in with one cellular camera on the service and one WiFi camera on this phone. */
    HomeActivity startHome() throws Exception {
        // Each test makes its account here rather than in setUp, so the cellular camera and stored
        // wifi camera are added just before the app starts.
        Cloud.signUpAndLogIn("home@example.com");
        Cloud.bindCellular(IMEI);
        Device wifi = new Device();
        wifi.setModel(Device.WIFI_MODEL);
        wifi.setBleMac(MAC);
        wifi.setName("Cam01_A1B2");
        // The wifi camera exists only in the app's local store, never on the service.
        AppDataManager.addWifiDevice(wifi);
        // from the app's start: the splash screen opens the home screen
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        started.add(splash);
        Intent next = waitForStart(splash.get());
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, next).setup();
        started.add(home);
        HomeActivity activity = home.get();
        // the app reopens the last camera: before the list loads that is the stored WiFi camera
        assertEquals(WifiTabActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Two entries means the service's cellular camera has joined the locally stored wifi one.
        Cloud.waitFor(() -> activity.deviceList.size() == 2);
        return activity;
    }

    static Intent waitForStart(Activity activity) throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        Intent[] next = new Intent[1];
        // Each call to getNextStartedActivity removes what it returns, so the intent is caught in
        // the array within the same check.
        Cloud.waitFor(() -> (next[0] = shadow.getNextStartedActivity()) != null);
        return next[0];
    }

    static View row(HomeActivity home, int position) {
        // A fresh view with no recycled view shows what the adapter binds for that position,
        // whatever the on-screen list has laid out.
        return home.deviceAdapter.getView(position, null, home.deviceListView);
    }

    static int position(HomeActivity home, boolean wifi) {
        // The list order is not assumed; the first camera of the requested kind is used, and an
        // AssertionError is thrown when none exists.
        for (int i = 0; i < home.deviceList.size(); i++) {
            if (((Device) home.deviceList.get(i)).isWifiDevice() == wifi) {
                return i;
            }
        }
        throw new AssertionError("no such camera");
    }

    static Intent click(HomeActivity home, View row, int id) {
        // The pause clears the repeat-click guard before the press; the result is null if the
        // press started nothing.
        Cloud.pause();
        row.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void homeListsCamerasAndOpensEachScreen() throws Exception {
        HomeActivity home = startHome();
        View cell = row(home, position(home, false));
        View wifi = row(home, position(home, true));
        assertEquals(IMEI, ((TextView) cell.findViewById(R.id.tv_device_name)).getText().toString());
        // Cellular rows keep their operate bar hidden. The temperature checked next converts 20 °C
        // as 20 × 9 / 5 + 32 = 68 °F.
        assertEquals(View.GONE, cell.findViewById(R.id.ll_device_operate).getVisibility());
        // the temperature the camera reported (20 °C for a newly bound camera)
        assertEquals("20.0°C / 68.0°F", ((TextView) cell.findViewById(R.id.tv_temperature_value)).getText().toString());
        assertEquals("Cam01_A1B2", ((TextView) wifi.findViewById(R.id.tv_device_name)).getText().toString());
        assertEquals(home.getString(R.string.connect_t0r1a2c3a4m), ((Button) wifi.findViewById(R.id.btn_connect)).getText().toString());
        assertEquals(home.getString(R.string.inactive_t0r1a2c3a4m), ((TextView) wifi.findViewById(R.id.tv_device_sub_name)).getText().toString());
        assertEquals(View.GONE, home.noDeviceLayout.getVisibility());

        // the menu items open the cellular camera on their tab
        int[][] menus = {{R.id.ll_menu_status, 0}, {R.id.ll_menu_settings, 1}, {R.id.ll_menu_gallery, 2}, {R.id.ll_menu_plan, 4}};
        for (int[] menu : menus) {
            Intent open = click(home, cell, menu[0]);
            assertEquals(CellularTabActivity.class.getName(), open.getComponent().getClassName());
            assertEquals(menu[1], open.getIntExtra("INIT_MENU", -1));
            assertTrue(open.getStringExtra("CURRENT_DEVICE").contains(IMEI));
            assertEquals(Cloud.token, open.getStringExtra("TOKEN"));
        }
        // the WiFi camera opens on its camera tab, and "connect" opens it to connect
        Intent camera = click(home, wifi, R.id.ll_menu_camera);
        assertEquals(WifiTabActivity.class.getName(), camera.getComponent().getClassName());
        // The wifi camera's camera menu opens on tab 3 of the wifi screen, and its intent names
        // the camera by Bluetooth address.
        assertEquals(3, camera.getIntExtra("INIT_MENU", -1));
        assertTrue(camera.getStringExtra("CURRENT_DEVICE").contains(MAC));
        Intent connect = click(home, wifi, R.id.btn_connect);
        assertEquals(WifiTabActivity.class.getName(), connect.getComponent().getClassName());
        assertTrue(connect.getBooleanExtra("TO_CONNECT", false));

        // the account item leads to the account screens
        Cloud.pause();
        home.findViewById(R.id.ll_account).performClick();
        assertEquals(ProfileActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unbindRemovesCellularCameraOnServiceAndWifiCameraHere() throws Exception {
        HomeActivity home = startHome();
        Intent confirm = click(home, row(home, position(home, false)), R.id.btn_unbind);
        assertEquals(ConfirmWindow.class.getName(), confirm.getComponent().getClassName());
        // A RESULT_OK from the confirm window stands for the user agreeing, which makes home send
        // the unbind.
        shadowOf(home).receiveResult(confirm, Activity.RESULT_OK, new Intent());
        Cloud.waitFor(() -> home.deviceList.size() == 1);
        assertEquals(0, Cloud.cameraCount());

        // Once the cellular camera is gone, the wifi camera is the only row, so position 0 is it.
        confirm = click(home, row(home, 0), R.id.btn_unbind);
        shadowOf(home).receiveResult(confirm, Activity.RESULT_OK, new Intent());
        Cloud.waitFor(() -> home.deviceList.isEmpty());
        // The local store may be either null or empty after its last camera is removed, so both
        // are accepted.
        assertTrue(AppDataManager.getWifiDeviceList() == null || AppDataManager.getWifiDeviceList().isEmpty());
        assertEquals(View.VISIBLE, home.noDeviceLayout.getVisibility());
    }

    @Test
    public void unbindRefusedByServiceKeepsTheCamera() throws Exception {
        HomeActivity home = startHome();
        // the camera has since gone to another account, so the service refuses to unbind it here
        CloudServer.setDeviceState(((Device) home.deviceList.get(position(home, false))).getId(), "userId", Cloud.userId + 1);
        Intent confirm = click(home, row(home, position(home, false)), R.id.btn_unbind);
        shadowOf(home).receiveResult(confirm, Activity.RESULT_OK, new Intent());
        // The hidden progress dialog marks the end of the refused request; both cameras are then
        // still listed.
        Cloud.waitFor(() -> !home.progressDialog.isShowing());
        assertEquals(2, home.deviceList.size());
    }

    @Test
    public void cameraSettingsNameRenamesTheWifiCamera() throws Exception {
        HomeActivity home = startHome();
        Message msg = Message.obtain();
        // The message carries the camera's Bluetooth address and a settings JSON whose name is
        // "Yard".
        msg.what = 109;
        Bundle data = new Bundle();
        data.putString("BLE_MAC", MAC);
        data.putString("DEVICE_SETTINGS", "{\"name\":\"Yard\"}");
        msg.setData(data);
        ((android.os.Handler) home.bleMessageHandler).sendMessage(msg);
        // The stored name becomes "Yard_A1B2", so the "_A1B2" suffix of the old "Cam01_A1B2" is
        // kept and only the part before it changes.
        Cloud.waitFor(() -> "Yard_A1B2".equals(AppDataManager.getWifiDeviceById(MAC).getName()));
        home.refreshDeviceList();
        assertEquals("Yard_A1B2", ((TextView) row(home, position(home, true)).findViewById(R.id.tv_device_name)).getText().toString());
    }

    @Test
    public void rejectedSessionOpensTheLoginWindow() throws Exception {
        HomeActivity home = startHome();
        // The stored token becomes one the service never issued, so the next list request is
        // rejected.
        AppDataManager.getInstance().saveToken("expired");
        home.fetchDeviceList();
        Intent next = waitForStart(home);
        assertEquals(TokenIncorrectWindow.class.getName(), next.getComponent().getClassName());
        // After the rejection the list is still present rather than null, so the home screen keeps
        // its list when the login window opens.
        assertNotNull(home.deviceList);
    }
}
