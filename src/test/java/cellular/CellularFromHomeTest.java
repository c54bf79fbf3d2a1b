/*
 * Checks the status path from the home screen to a cellular camera's tabs. setUp signs up, binds
 * one cellular camera with the IMEI that CellularJobsTest uses, and keeps its id. The test sets
 * reported values on the server before home opens. It then opens the tab screen from the intent
 * that the row's status menu starts, and waits on the status fragment's views. Every activity is
 * built through start, so tearDown can end it.
 */
package cellular;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.teltenex.camera.activity.HomeActivity;
import com.teltenex.camera.cellular.activity.CellularTabActivity;
import com.teltenex.trailcam.mobile.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.city.AppDataManager;
import app.city.NetworkManager;
import app.gallery.StatusFragment;
import server.CloudServer;
import support.StandIns;

/** From the app's start, the home screen opens the cellular camera's tabs (kept apart: it needs HomeActivity in the build). */
@RunWith(RobolectricTestRunner.class)
public class CellularFromHomeTest {

    /**
     * Every controller built here, so that tearDown can pause, stop and destroy each one.
     */
    final List<ActivityController<?>> started = new ArrayList<>();
    JSONObject device;
    long deviceId;

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        AppDataManager.instance = null;
        NetworkManager.instance = null;
        // Granted up front, so that the screens find these permissions held when they start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        Cloud4G.signUpAndLogIn("home4g@example.com");
        device = Cloud4G.bindCellular(CellularJobsTest.IMEI);
        // The server's id for the bound camera, used to set its reported state.
        deviceId = device.getLongValue("id");
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) {
            try {
                // RuntimeException is ignored because a controller may belong to an activity that
                // has already finished.
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
    }

    <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        // The controller is listed before setup runs, so an activity whose setup throws is still
        // torn down.
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        started.add(c);
        return c.setup().get();
    }

    /** From the app's start: home lists the camera, its status menu opens the tabs, which show the reported battery, temperature and card size. */
    @Test
    public void statusFromHomeShowsReportedBatteryAndTemperature() throws Exception {
        // Set before home opens, so the first status the tabs fetch already carries 37 and 25.
        CloudServer.setDeviceState(deviceId, "battery", 37);
        CloudServer.setDeviceState(deviceId, "temperature", 25);
        HomeActivity home = start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        // Home loads its device list asynchronously; the one bound camera makes the size 1.
        Cloud4G.waitFor(() -> home.deviceList.size() == 1);
        // The row is built straight from the adapter; position 0 is the only camera.
        View row = home.deviceAdapter.getView(0, null, home.deviceListView);
        Cloud4G.pause();
        row.findViewById(R.id.ll_menu_status).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CellularTabActivity.class.getName(), next.getComponent().getClassName());
        CellularTabActivity tabs = start(CellularTabActivity.class, next);
        // Index 2 is the status fragment, as the cast requires.
        StatusFragment status = (StatusFragment) tabs.getFragment(2);
        // The fragment's views may not exist yet, so the null check comes before reading the text;
        // the battery value 37 shows as "37%".
        Cloud4G.waitFor(() -> status.tvBatteryValue != null && "37%".contentEquals(status.tvBatteryValue.getText()));
        // 25 °C is also shown in Fahrenheit: 25 × 9 / 5 + 32 = 77.0.
        assertEquals("25.0°C / 77.0°F", status.tvTemperatureValue.getText().toString());
        assertEquals("0 GB of 31.3 GB used", status.tvSdcardDetail.getText().toString());
    }

}
