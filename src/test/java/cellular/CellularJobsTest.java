package cellular;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teltenex.camera.cellular.activity.CellularDiagnositicActivity;
import com.teltenex.camera.cellular.activity.CellularTabActivity;
import com.teltenex.camera.cellular.activity.GalleryViewer4GActivity;
import com.teltenex.camera.cellular.activity.OrderPlanActivity;
import com.teltenex.camera.cellular.activity.StripeWebActivity;
import com.teltenex.trailcam.mobile.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.billing.adapter.ImageCellClick1;
import app.city.AppDataManager;
import app.city.NetworkManager;
import app.gallery.CameraFragment;
import app.gallery.CellularSettingsFragment;
import app.gallery.GalleryFragment;
import app.gallery.PricingFragment;
import app.gallery.StatusFragment;
import cache.RemainingCache;
import camera.WifiCameraServer;
import dialog.DialogCallbacks;
import server.CloudServer;
import support.StandIns;

/** The cellular camera's jobs, opened as the home screen opens them, against the cloud and camera stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class CellularJobsTest {

    static final String IMEI = "864000000000011";
    final List<ActivityController<?>> started = new ArrayList<>();
    JSONObject device;
    long deviceId;

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        AppDataManager.instance = null;
        NetworkManager.instance = null;
        RemainingCache.getInstance().remainingVo = null;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Cloud4G.signUpAndLogIn("cell@example.com");
        device = Cloud4G.bindCellular(IMEI);
        deviceId = device.getLongValue("id");
        photo = cameraFile(1);
        video = cameraFile(2);
    }

    /** The camera's files that its uploads bring to the cloud (the camera stand-in's card: a photo, a video). */
    WifiCameraServer.Media photo;
    WifiCameraServer.Media video;

    static WifiCameraServer.Media cameraFile(int type) {
        for (WifiCameraServer.Media m : WifiCameraServer.files()) {
            if (m.type == type) {
                return m;
            }
        }
        throw new AssertionError("no file of type " + type);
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

    <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        started.add(c);
        return c.setup().get();
    }

    CellularTabActivity open(int initMenu) {
        return start(CellularTabActivity.class, Cloud4G.tabIntent(device, initMenu));
    }

    /** The dialog shown last, as the app's dialog class. */
    static DialogCallbacks lastDialog() {
        return (DialogCallbacks) ShadowDialog.getLatestDialog();
    }

    static JSONObject cloudGallery(long deviceId) throws Exception {
        return Cloud4G.call("GET", "/device/gallery/lastest/" + deviceId, null).getJSONObject("data")
                .getJSONArray("galleries").getJSONObject(0);
    }

    /** The camera tab asks the camera for a photo and follows it until the camera has it. */
    @Test
    public void captureOnDemandFollowsPhotoUntilItArrives() throws Exception {
        int before = WifiCameraServer.files().size();
        CellularTabActivity tabs = open(0);
        tabs.findViewById(R.id.llBottomTabTab1).performClick();
        CameraFragment camera = (CameraFragment) tabs.getFragment(1);
        Cloud4G.waitFor(() -> camera.isResumed() && camera.getView() != null);
        assertEquals(2, camera.mode); // photo, idle
        Cloud4G.pause();
        camera.getView().findViewById(R.id.iv_start).performClick();
        Cloud4G.waitFor(() -> camera.mode == 3);
        Cloud4G.waitFor(() -> camera.mode == 2 && camera.shootingView.getVisibility() == View.GONE);
        assertEquals(before + 1, WifiCameraServer.files().size());
    }

    /** The gallery tab pulls the camera's cloud media into its list. */
    @Test
    public void galleryListsCloudMedia() throws Exception {
        CloudServer.addGallery(deviceId, "jpg", null, photo.thumb);
        CloudServer.addGallery(deviceId, "jpg", null, photo.thumb);
        CellularTabActivity tabs = open(2);
        GalleryFragment gallery = (GalleryFragment) tabs.getFragment(4);
        Cloud4G.waitFor(() -> gallery.allGalleries.size() == 2);
    }

    /** Items selected in the gallery and deleted (after the confirmation) leave the cloud and the list. */
    @Test
    public void gallerySelectAndDeleteRemovesFromCloud() throws Exception {
        CloudServer.addGallery(deviceId, "jpg", null, photo.thumb);
        CloudServer.addGallery(deviceId, "jpg", null, photo.thumb);
        CellularTabActivity tabs = open(2);
        GalleryFragment gallery = (GalleryFragment) tabs.getFragment(4);
        Cloud4G.waitFor(() -> gallery.allGalleries.size() == 2);
        Cloud4G.pause();
        tabs.findViewById(R.id.btn_topbar_first).performClick();
        assertTrue(gallery.selectionMode);
        new ImageCellClick1(firstCellRow(gallery)).onClick(null);
        Cloud4G.waitFor(() -> gallery.getSelectedCount() == 1);
        tabs.selectDialog.findViewById(R.id.btn_gallery_delete).performClick();
        Cloud4G.pause();
        org.robolectric.shadows.ShadowActivity.IntentForResult confirm = shadowOf(tabs).getNextStartedActivityForResult();
        assertEquals(CellularTabActivity.REQUEST_TO_GALLERY_DELETE, confirm.requestCode & 0xffff);
        shadowOf(tabs).receiveResult(confirm.intent, android.app.Activity.RESULT_OK, new Intent());
        Cloud4G.waitFor(() -> {
            try {
                return Cloud4G.call("GET", "/device/gallery/lastest/" + deviceId, null).getJSONObject("data").getJSONArray("galleries").size() == 1;
            } catch (Exception e) {
                return false;
            }
        });
        Cloud4G.waitFor(() -> gallery.allGalleries.size() == 1);
    }

    /** The list row whose first cell holds a media item (rows may be date headers). */
    static int firstCellRow(GalleryFragment gallery) {
        for (int i = 0; i < gallery.localRows.size(); i++) {
            if (gallery.localRows.get(i).getGallery1() != null) {
                return i;
            }
        }
        throw new AssertionError("no media row");
    }

    /** A click on the gallery cell that shows the item (a row holds three). */
    static View.OnClickListener cellOf(GalleryFragment gallery, JSONObject item) {
        for (int row = 0; ; row++) {
            com.teltenex.camera.cellular.model.GalleryRow r = gallery.localRows.get(row);
            if (r.getGallery1() != null && item.get("uniqueId").equals(r.getGallery1().getUniqueId())) return new ImageCellClick1(row);
            if (r.getGallery2() != null && item.get("uniqueId").equals(r.getGallery2().getUniqueId())) return new app.billing.adapter.ImageCellClick2(row);
            if (r.getGallery3() != null && item.get("uniqueId").equals(r.getGallery3().getUniqueId())) return new app.billing.adapter.ImageCellClick3(row);
        }
    }

    /** Opens the item in the viewer from its gallery cell and asks for its original. */
    void requestOriginal(CellularTabActivity tabs, GalleryFragment gallery, JSONObject item) throws Exception {
        cellOf(gallery, item).onClick(null);
        GalleryViewer4GActivity viewer = start(GalleryViewer4GActivity.class, shadowOf(tabs).getNextStartedActivity());
        Cloud4G.pause();
        viewer.findViewById(R.id.ll_original).performClick();
        lastDialog().btnPositive.performClick();
        Cloud4G.pause();
    }

    /** The viewer requests originals until the plan's allowance is all requested, then refuses and sends nothing; the plan tab shows none left. */
    @Test
    public void viewerRequestsOriginalsUntilAllowanceIsUsed() throws Exception {
        // a paid month of the first plan (the stand-in takes no payment: the test marks it paid): 100 originals, 99 requested
        JSONObject order = Cloud4G.call("POST", "/pricing/order", new JSONObject().fluentPut("plans",
                List.of(new JSONObject().fluentPut("deviceId", deviceId).fluentPut("pricingId", 1).fluentPut("duration", 1)))).getJSONObject("data");
        CloudServer.markPaid(order.getLongValue("id"));
        List<JSONObject> requested = new ArrayList<>();
        for (int i = 0; i < 99; i++) {
            JSONObject g = CloudServer.addGallery(deviceId, "jpg", null, photo.thumb);
            requested.add(new JSONObject().fluentPut("mediaId", g.get("mediaId")).fluentPut("uniqueId", g.get("uniqueId")));
        }
        Cloud4G.call("POST", "/device/gallery/original/" + deviceId, requested);
        JSONObject last = CloudServer.addGallery(deviceId, "jpg", null, photo.thumb);
        JSONObject beyond = CloudServer.addGallery(deviceId, "jpg", null, photo.thumb);
        CellularTabActivity tabs = open(2);
        GalleryFragment gallery = (GalleryFragment) tabs.getFragment(4);
        Cloud4G.waitFor(() -> gallery.allGalleries.size() == 101 && RemainingCache.getInstance().remainingVo != null);
        Cloud4G.pause();
        requestOriginal(tabs, gallery, last);
        Cloud4G.waitFor(() -> last.getIntValue("status") == 1);
        requestOriginal(tabs, gallery, beyond);
        assertEquals(tabs.getString(R.string.no_remaining_photo_t0r1a2c3a4m), lastDialog().tvMessage.getText().toString());
        assertEquals(0, beyond.getIntValue("status"));
        // the plan tab counts the requested originals against the allowance: no HD photo left
        PricingFragment plan = (PricingFragment) open(4).getFragment(0);
        Cloud4G.waitFor(() -> plan.hdPhotosView != null && "0".contentEquals(plan.hdPhotosView.getText()));
    }

    /** The viewer requests a video's original (the cloud gives no length: no plan needed), then cancels; the cloud keeps each. */
    @Test
    public void viewerRequestsAndCancelsOriginal() throws Exception {
        CloudServer.addGallery(deviceId, "mp4", null, video.thumb);
        CellularTabActivity tabs = open(2);
        GalleryFragment gallery = (GalleryFragment) tabs.getFragment(4);
        Cloud4G.waitFor(() -> gallery.allGalleries.size() == 1 && RemainingCache.getInstance().remainingVo != null);
        new ImageCellClick1(firstCellRow(gallery)).onClick(null);
        GalleryViewer4GActivity viewer = start(GalleryViewer4GActivity.class, shadowOf(tabs).getNextStartedActivity());
        for (int status : new int[]{1, 0}) {
            Cloud4G.pause();
            viewer.findViewById(R.id.ll_original).performClick();
            // the dialog offers what the item's state allows: request it, or cancel the request
            assertEquals(viewer.getString(status == 1 ? R.string.request_original_files_title_t0r1a2c3a4m
                    : R.string.cancel_request_original_files_title_t0r1a2c3a4m), lastDialog().tvTitle.getText().toString());
            lastDialog().btnPositive.performClick();
            Cloud4G.waitFor(() -> {
                try {
                    return cloudGallery(deviceId).getIntValue("status") == status;
                } catch (Exception e) {
                    return false;
                }
            });
        }
    }

    /** A photo whose original is on the cloud shows the original's size in the viewer. */
    @Test
    public void viewerShowsOriginalSize() throws Exception {
        CloudServer.addGallery(deviceId, "jpg", photo.data, photo.thumb);
        CellularTabActivity tabs = open(2);
        GalleryFragment gallery = (GalleryFragment) tabs.getFragment(4);
        Cloud4G.waitFor(() -> gallery.allGalleries.size() == 1);
        new ImageCellClick1(firstCellRow(gallery)).onClick(null);
        GalleryViewer4GActivity viewer = start(GalleryViewer4GActivity.class, shadowOf(tabs).getNextStartedActivity());
        app.gallery.GalleryViewFragment page = (app.gallery.GalleryViewFragment) viewer.pageFragments.get(viewer.viewPager.getCurrentItem());
        // the camera's photo is 640 by 360
        Cloud4G.waitFor(() -> "640x360".contentEquals(page.tvResolution.getText()) && page.layoutResolution.getVisibility() == View.VISIBLE);
    }

    /** The video length row opens its setting screen; the chosen length is sent to the cloud, kept there and shown back. */
    @Test
    public void settingChangeReachesCloudAndShowsBack() throws Exception {
        CellularTabActivity tabs = open(1);
        CellularSettingsFragment settings = (CellularSettingsFragment) tabs.getFragment(3);
        // the rows do nothing until the camera's settings have come from the cloud
        Cloud4G.waitFor(() -> settings.isResumed() && settings.settings != null);
        Cloud4G.pause();
        settings.getView().findViewById(R.id.ll_video_length).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult open = shadowOf(tabs).getNextStartedActivityForResult();
        assertEquals(com.teltenex.camera.cellular.activity.SettingVideoLengthActivity.class.getName(), open.intent.getComponent().getClassName());
        com.teltenex.camera.cellular.activity.SettingVideoLengthActivity screen =
                start(com.teltenex.camera.cellular.activity.SettingVideoLengthActivity.class, open.intent);
        int chosen = CellularSettingsFragment.videoLenArr[1];
        Cloud4G.pause();
        android.widget.ListView list = screen.findViewById(R.id.lv_video_length);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertTrue(screen.isFinishing());
        shadowOf(tabs).receiveResult(open.intent, android.app.Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        Cloud4G.waitFor(() -> {
            try {
                return Integer.valueOf(chosen).equals(Cloud4G.call("GET", "/device/settings/" + deviceId, null)
                        .getJSONObject("data").getInteger("video_length"));
            } catch (Exception e) {
                return false;
            }
        });
        Cloud4G.waitFor(() -> CellularSettingsFragment.durationLabel(tabs, chosen).contentEquals(settings.videoLengthText.getText()));
    }

    /** With no plan the plan tab shows its empty layout; buying a plan makes an order, opens payment, and it stays unpaid; once paid, the tab shows its days left. */
    @Test
    public void buyingAPlanLeavesTheOrderUnpaid() throws Exception {
        CellularTabActivity tabs = open(4);
        PricingFragment plan = (PricingFragment) tabs.getFragment(0);
        Cloud4G.waitFor(() -> plan.noContentLayout != null && plan.noContentLayout.getVisibility() == View.VISIBLE);
        OrderPlanActivity order = start(OrderPlanActivity.class, OrderPlanActivity.createIntent(tabs, null, false));
        Cloud4G.waitFor(() -> order.pricingItems.size() > 0);
        android.widget.ListView list = order.findViewById(R.id.lv_pricing);
        // the offers carry their prices (Basic: 4.99 a month, 49.99 a year)
        TextView price = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_pricing_price);
        assertTrue(price.getText().toString(), price.getText().toString().contains("4.99") && price.getText().toString().contains("49.99"));
        list.performItemClick(null, 0, 0);
        Cloud4G.pause();
        order.findViewById(R.id.btn_pay).performClick();
        Cloud4G.waitFor(() -> CloudServer.ordersOf(Cloud4G.userId).size() == 1);
        Cloud4G.waitFor(() -> {
            Intent pay = shadowOf(order).peekNextStartedActivity();
            return pay != null && StripeWebActivity.class.getName().equals(pay.getComponent().getClassName());
        });
        assertEquals(0, CloudServer.ordersOf(Cloud4G.userId).get(0).getIntValue("status"));
        assertEquals(0, CloudServer.ordersOf(Cloud4G.userId).get(0).getIntValue("amountPaid"));
        // paid (by the test: the stand-in takes no payment), the month's plan shows its days left
        CloudServer.markPaid(CloudServer.ordersOf(Cloud4G.userId).get(0).getLongValue("id"));
        PricingFragment paid = (PricingFragment) open(4).getFragment(0);
        java.time.LocalDate today = java.time.LocalDate.now(java.time.ZoneOffset.UTC);
        String days = String.valueOf(java.time.temporal.ChronoUnit.DAYS.between(today, today.plusMonths(1)));
        Cloud4G.waitFor(() -> paid.remainingDaysView != null && days.contentEquals(paid.remainingDaysView.getText()));
    }

    /** An offered firmware shows on the status tab; confirming it asks the cloud to upgrade the camera. */
    @Test
    public void upgradeAskedFromStatusReachesCloud() throws Exception {
        JSONObject upgrade = new JSONObject().fluentPut("toVersion", "1.1.0").fluentPut("status", 0).fluentPut("code", 0)
                .fluentPut("upgradeIntroduce", "fixes");
        CloudServer.setDeviceState(deviceId, "upgradeInfo", upgrade);
        CellularTabActivity tabs = open(0);
        StatusFragment status = (StatusFragment) tabs.getFragment(2);
        Cloud4G.waitFor(() -> status.btnUpgrade != null && status.btnUpgrade.getVisibility() == View.VISIBLE);
        Cloud4G.pause();
        status.btnUpgrade.performClick();
        lastDialog().btnPositive.performClick();
        Cloud4G.waitFor(() -> {
            try {
                JSONObject info = Cloud4G.call("GET", "/device/status/" + deviceId, null).getJSONObject("data").getJSONObject("upgradeInfo");
                return info.getIntValue("status") == 1 && "1.1.0".equals(info.getString("toVersion"));
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** With the camera on its WiFi, the upgrade screen downloads the image, uploads it to the camera, starts it and follows it to the end. */
    @Test
    public void upgradeScreenUpgradesConnectedCamera() throws Exception {
        zuo.biao.library.model.Device wifi = new zuo.biao.library.model.Device();
        wifi.setModel(zuo.biao.library.model.Device.WIFI_MODEL);
        wifi.setBleMac("AA:BB:CC:DD:EE:11");
        AppDataManager.saveCurrentWifiDevice(wifi);
        AppDataManager.getInstance().saveCurrentDevice(wifi);
        String url = System.getProperty("upgrade.url") + "/firmware/V1.2.0.bin";
        CloudServer.putVersionFile("TRAILCAM_WIFI-CAM", JSONObject.parseObject("{\"code\":0,\"data\":{\"ver_list\":[{\"ver\":\"V1.2.0\",\"url\":\"" + url + "\"}]}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.teltenex.camera.cellular.activity.UpgradeActivity.class)
                .putExtra("CURRENT_VERSION", "V1.0.0 build1").putExtra("LATEST_VERSION", "V1.2.0").putExtra("FIRMWARE_URL", url);
        com.teltenex.camera.cellular.activity.UpgradeActivity upgrade = start(com.teltenex.camera.cellular.activity.UpgradeActivity.class, intent);
        assertEquals("V1.0.0", upgrade.textVersionCurrent.getText().toString());
        Cloud4G.pause();
        upgrade.buttonUpgrade.performClick();
        Cloud4G.waitFor(() -> upgrade.buttonUpgradeCompleted.getVisibility() == View.VISIBLE);
        assertEquals("V1.2.0", upgrade.textVersionCurrent.getText().toString());
        assertEquals("V1.2.0", Cloud4G.camera("/cmd/info/1").getJSONObject("data").getString("ver"));
    }

    Intent diagnostics() {
        return new Intent(RuntimeEnvironment.getApplication(), CellularDiagnositicActivity.class).putExtra("DEVICE_ID", String.valueOf(deviceId));
    }

    /** A camera that reported and uploaded within a day is diagnosed as working fine. */
    @Test
    public void diagnosticsOfRecentCameraSaysWorkingFine() throws Exception {
        CloudServer.addGallery(deviceId, "jpg", null, photo.thumb);
        AppDataManager.getInstance().saveCurrentDevice(com.alibaba.fastjson.JSON.parseObject(device.toJSONString(), zuo.biao.library.model.Device.class));
        CellularDiagnositicActivity diag = start(CellularDiagnositicActivity.class, diagnostics());
        Cloud4G.waitFor(() -> diag.contentScrollView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, diag.workFineLayout.getVisibility());
        assertEquals(View.GONE, diag.statusContentLayout.getVisibility());
    }

    /** A camera silent for more than 24 hours gets the troubleshooting suggestion instead. */
    @Test
    public void diagnosticsOfSilentCameraSuggestsTroubleshooting() throws Exception {
        String twoDaysAgo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 48L * 3600 * 1000));
        CloudServer.setDeviceState(deviceId, "lastModifyTime", twoDaysAgo);
        CellularDiagnositicActivity diag = start(CellularDiagnositicActivity.class, diagnostics());
        Cloud4G.waitFor(() -> diag.contentScrollView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, diag.suggestionErrorLayout.getVisibility());
        assertEquals(View.GONE, diag.workFineLayout.getVisibility());
    }

    /** A camera that reports but has uploaded nothing for two days, with newer media waiting: the diagnosis checks the plan and keeps its rates. */
    @Test
    public void diagnosticsOfCameraNotUploadingChecksThePlan() throws Exception {
        String twoDaysAgo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 48L * 3600 * 1000));
        CloudServer.addGallery(deviceId, "jpg", null, photo.thumb).put("createTime", twoDaysAgo);
        // the camera has taken media 1000005, and its newest upload is 1000002
        CloudServer.setDeviceState(deviceId, "syncData", JSONObject.parseObject("{\"start\":[1000005]}"));
        CloudServer.setDeviceState(deviceId, "latestMediaId", 1000002);
        AppDataManager.getInstance().saveCurrentDevice(com.alibaba.fastjson.JSON.parseObject(device.toJSONString(), zuo.biao.library.model.Device.class));
        cache.RemainingCache.getInstance().remainingVo = null;
        start(CellularDiagnositicActivity.class, diagnostics());
        Cloud4G.waitFor(() -> cache.RemainingCache.getInstance().remainingVo != null);
        assertEquals(Integer.valueOf(10), cache.RemainingCache.getInstance().remainingVo.getPhotoRate());
    }

    /** The gallery tells photos from videos by the cloud's media type: each gets its type and file extension. */
    @Test
    public void galleryShowsPhotosAndVideosWithTheirTypes() throws Exception {
        CloudServer.addGallery(deviceId, "jpg", null, photo.thumb);
        CloudServer.addGallery(deviceId, "mp4", video.data, video.thumb);
        CellularTabActivity tabs = open(2);
        GalleryFragment gallery = (GalleryFragment) tabs.getFragment(4);
        Cloud4G.waitFor(() -> gallery.allGalleries.size() == 2);
        List<String> extensions = new ArrayList<>();
        for (zuo.biao.library.model.Gallery g : gallery.allGalleries) {
            extensions.add(GalleryFragment.exts[g.getType()]);
        }
        assertTrue(extensions.toString(), extensions.contains("JPG") && extensions.contains("MP4"));
    }

    /** A video opened from the gallery plays its cloud file in the viewer's player. */
    @Test
    public void viewerPlaysCloudVideo() throws Exception {
        Cloud4G.phoneWithStorage();
        JSONObject item = CloudServer.addGallery(deviceId, "mp4", video.data, video.thumb);
        CellularTabActivity tabs = open(2);
        GalleryFragment gallery = (GalleryFragment) tabs.getFragment(4);
        // the gallery keeps a copy of the video (its original is on the cloud), which the viewer plays
        Cloud4G.waitFor(() -> gallery.allGalleries.size() == 1);
        Cloud4G.waitForCopy(item, video.data);
        new ImageCellClick1(firstCellRow(gallery)).onClick(null);
        GalleryViewer4GActivity viewer = start(GalleryViewer4GActivity.class, shadowOf(tabs).getNextStartedActivity());
        app.gallery.GalleryViewFragment page = (app.gallery.GalleryViewFragment) viewer.pageFragments.get(viewer.viewPager.getCurrentItem());
        Cloud4G.waitFor(() -> page.player != null && page.player.getPlaybackState() == com.google.android.exoplayer2.Player.STATE_READY);
        File copy = new File(page.player.getCurrentMediaItem().localConfiguration.uri.getPath());
        assertTrue(copy.getName().endsWith("_" + item.getLongValue("id") + ".mp4") && copy.length() == video.data.length);
        page.player.play();
        Cloud4G.waitFor(() -> page.player.getCurrentPosition() > 0); // it plays: its clock moves
    }

    /** Selected items downloaded from the gallery reach the phone's album (DCIM/TrailCam). */
    @Test
    public void galleryDownloadSavesToAlbum() throws Exception {
        CloudServer.addGallery(deviceId, "jpg", null, photo.thumb);
        JSONObject clip = CloudServer.addGallery(deviceId, "mp4", video.data, video.thumb);
        wifi.PhoneMediaStore.rows.clear();
        Robolectric.setupContentProvider(wifi.PhoneMediaStore.class, "media");
        // the phone's storage: 8 GB free in blocks of 4 KB
        Cloud4G.phoneWithStorage();
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 2097152, 2097152, 2097152);
        CellularTabActivity tabs = open(2);
        GalleryFragment gallery = (GalleryFragment) tabs.getFragment(4);
        // the gallery keeps a copy of the video, whose original is on the cloud
        Cloud4G.waitFor(() -> gallery.allGalleries.size() == 2);
        Cloud4G.waitForCopy(clip, video.data);
        Cloud4G.pause();
        tabs.findViewById(R.id.btn_topbar_first).performClick();
        int row = firstCellRow(gallery);
        new ImageCellClick1(row).onClick(null);
        Cloud4G.pause();
        new app.billing.adapter.ImageCellClick2(row).onClick(null);
        Cloud4G.waitFor(() -> gallery.getSelectedCount() == 2);
        tabs.selectDialog.findViewById(R.id.btn_gallery_download).performClick();
        Cloud4G.waitFor(() -> shadowOf(tabs).getLastIntentSenderRequest() != null);
        org.robolectric.shadows.ShadowActivity.IntentSenderRequest consent = shadowOf(tabs).getLastIntentSenderRequest();
        tabs.getActivityResultRegistry().dispatchResult(consent.requestCode, android.app.Activity.RESULT_OK, new Intent());
        // the photo's thumbnail (its original stays on the camera) and the video itself
        Cloud4G.waitFor(() -> wifi.PhoneMediaStore.rows.size() == 2 && wifi.PhoneMediaStore.rows.values().stream()
                .anyMatch(f -> f.getName().endsWith(".jpg") && f.length() == photo.thumb.length) && wifi.PhoneMediaStore.rows.values().stream()
                .anyMatch(f -> f.getName().endsWith(".mp4") && f.length() == video.data.length));
    }

    /** The traffic screen lists the cloud's priced packs; ordering one makes an unpaid order. */
    @Test
    public void trafficPackOrderStaysUnpaid() throws Exception {
        CellularTabActivity tabs = open(4);
        AppDataManager.getInstance().saveCurrentDevice(com.alibaba.fastjson.JSON.parseObject(device.toJSONString(), zuo.biao.library.model.Device.class));
        com.teltenex.camera.cellular.activity.OrderTrafficActivity traffic = start(com.teltenex.camera.cellular.activity.OrderTrafficActivity.class,
                com.teltenex.camera.cellular.activity.OrderTrafficActivity.createIntent(tabs, 7, false));
        Cloud4G.waitFor(() -> traffic.trafficAdapter != null && traffic.trafficList.getAdapter().getCount() == 3);
        View row = traffic.trafficList.getAdapter().getView(0, null, traffic.trafficList);
        assertTrue(((TextView) row.findViewById(R.id.tv_traffic_price)).getText().toString().contains("$"));
        assertEquals("0", ((TextView) row.findViewById(R.id.tv_quantity)).getText().toString()); // before any tap
        Cloud4G.pause();
        row.findViewById(R.id.btn_plus).performClick();
        Cloud4G.pause();
        traffic.findViewById(R.id.btn_pay).performClick();
        Cloud4G.waitFor(() -> CloudServer.ordersOf(Cloud4G.userId).size() == 1);
        assertEquals(0, CloudServer.ordersOf(Cloud4G.userId).get(0).getIntValue("status"));
    }

    /** The camera's capabilities from the cloud open the language list and keep a 14-character name whole, up to the cloud's list. */
    @Test
    public void languageAndNameFollowCameraCapabilities() throws Exception {
        CellularTabActivity tabs = open(1);
        CellularSettingsFragment settings = (CellularSettingsFragment) tabs.getFragment(3);
        Cloud4G.waitFor(() -> settings.isResumed() && settings.settings != null);
        Cloud4G.pause();
        settings.getView().findViewById(R.id.ll_language).performClick();
        com.teltenex.camera.cellular.activity.SettingLanguageActivity language = start(
                com.teltenex.camera.cellular.activity.SettingLanguageActivity.class, shadowOf(tabs).getNextStartedActivityForResult().intent);
        android.widget.ListView languages = language.findViewById(R.id.lv_language);
        assertEquals(6, languages.getAdapter().getCount()); // the camera's mask 159: six languages
        Cloud4G.pause();
        settings.getView().findViewById(R.id.ll_device_name).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult open = shadowOf(tabs).getNextStartedActivityForResult();
        com.teltenex.camera.cellular.activity.SettingDeviceNameActivity name = start(
                com.teltenex.camera.cellular.activity.SettingDeviceNameActivity.class, open.intent);
        ((android.widget.EditText) name.findViewById(R.id.et_device_name)).setText("Oak Ridge West");
        name.onForwardClick(null);
        shadowOf(tabs).receiveResult(open.intent, android.app.Activity.RESULT_OK, shadowOf(name).getResultIntent());
        Cloud4G.waitFor(() -> {
            try {
                return "Oak Ridge West".equals(Cloud4G.call("GET", "/device/list/" + Cloud4G.userId, null).getJSONArray("data").getJSONObject(0).getString("name"));
            } catch (Exception e) {
                return false;
            }
        });
    }
}
