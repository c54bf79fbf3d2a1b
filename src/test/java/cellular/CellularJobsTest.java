package cellular;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.teltenex.camera.cellular.activity.CellularTabActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.city.AppDataManager;
import app.city.NetworkManager;
import app.gallery.CellularSettingsFragment;
import app.gallery.GalleryFragment;
import app.gallery.PricingFragment;
import app.gallery.StatusFragment;
import server.CloudServer;
import support.StandIns;

/** Issue 11: the cellular camera's tabs, opened as the home screen opens them, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CellularJobsTest {

    static final String IMEI = "864000000000011";
    final List<ActivityController<?>> started = new ArrayList<>();
    JSONObject device;

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        AppDataManager.instance = null;
        NetworkManager.instance = null;
        Cloud4G.signUpAndLogIn("cell@example.com");
        device = Cloud4G.bindCellular(IMEI);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
    }

    CellularTabActivity open(int initMenu) {
        ActivityController<CellularTabActivity> c = Robolectric.buildActivity(CellularTabActivity.class, Cloud4G.tabIntent(device, initMenu));
        started.add(c);
        return c.setup().get();
    }

    /** Job 1: the status tab shows the battery the camera last reported to the cloud. */
    @Test
    public void statusShowsReportedBattery() throws Exception {
        CloudServer.setDeviceState(device.getLongValue("id"), "battery", 37);
        CellularTabActivity tabs = open(0);
        StatusFragment status = (StatusFragment) tabs.N(2);
        Cloud4G.waitFor(() -> status.tvBatteryValue != null && "37%".contentEquals(status.tvBatteryValue.getText()));
    }

    /** Job 3: the gallery tab pulls the camera's cloud media into its list. */
    @Test
    public void galleryListsCloudMedia() throws Exception {
        long id = device.getLongValue("id");
        CloudServer.addGallery(id, 1, "http://127.0.0.1:1/a.jpg", "http://127.0.0.1:1/a_t.jpg");
        CloudServer.addGallery(id, 1, "http://127.0.0.1:1/b.jpg", "http://127.0.0.1:1/b_t.jpg");
        CellularTabActivity tabs = open(2);
        GalleryFragment gallery = (GalleryFragment) tabs.N(4);
        Cloud4G.waitFor(() -> gallery.galleryItems.size() == 2);
    }

    /** Job 5: a changed setting is sent to the cloud and kept there. */
    @Test
    public void settingChangeReachesCloud() throws Exception {
        CellularTabActivity tabs = open(1);
        CellularSettingsFragment settings = (CellularSettingsFragment) tabs.N(3);
        Cloud4G.waitFor(settings::isResumed);
        settings.updateSetting(3, "videoLength");
        Cloud4G.waitFor(() -> {
            try {
                return Integer.valueOf(3).equals(Cloud4G.call("GET", "/device/settings/" + device.getLongValue("id"), null)
                        .getJSONObject("data").getInteger("videoLength"));
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** Job 6: with no plan bought the plan tab shows the empty layout; an order stays unpaid. */
    @Test
    public void planTabWithoutPlanAndOrderStaysUnpaid() throws Exception {
        CellularTabActivity tabs = open(4);
        PricingFragment plan = (PricingFragment) tabs.N(0);
        Cloud4G.waitFor(() -> plan.noContentLayout != null && plan.noContentLayout.getVisibility() == View.VISIBLE);
        JSONObject order = new JSONObject().fluentPut("deviceId", device.getLongValue("id")).fluentPut("amount", 4.99);
        Cloud4G.call("POST", "/pricing/order", order);
        assertEquals(1, CloudServer.ordersOf(Cloud4G.userId).size());
        assertEquals(0, CloudServer.ordersOf(Cloud4G.userId).get(0).getIntValue("status"));
        assertTrue(plan.noContentLayout.getVisibility() == View.VISIBLE);
    }
}
