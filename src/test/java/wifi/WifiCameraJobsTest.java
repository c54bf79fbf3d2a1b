package wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.teltenex.camera.wifi.activity.GalleryViewerActivity;
import com.teltenex.camera.wifi.activity.UpgradeActivity;
import com.teltenex.camera.activity.HomeActivity;
import com.teltenex.camera.wifi.activity.WifiTabActivity;
import com.teltenex.trailcam.mobile.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.city.AppDataManager;

import app.gallery2.GalleryWifiFragment;
import app.gallery2.SettingsFragment;
import com.teltenex.camera.wifi.model.GalleryRow;
import android.view.View;
import java.util.concurrent.TimeUnit;
import zuo.biao.library.model.Device;
import zuo.biao.library.util.AppConfig;

/**
 * The WiFi camera jobs from the tab screen that Home opens from the camera's row, against the camera
 * stand-in (stubs/camera/WifiCameraServer, reached through camera.url).
 */
@RunWith(RobolectricTestRunner.class)
public class WifiCameraJobsTest {

    static final String MAC = "AA:BB:CC:DD:EE:01";
    Device device;

    @Before
    public void setUp() throws Exception {
        support.StandIns.start();
        // Home opens a WiFi camera only when Bluetooth LE is ready
        android.app.Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Shadows.shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_BLUETOOTH_LE, true);
        Shadows.shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        device = new Device();
        device.setBleMac(MAC);
        device.setModel(Device.WIFI_MODEL);
        device.setName("Trail WiFi");
        AppDataManager.getInstance().addWifiDevice(device);
    }

    /** The tab screen as Home opens it: the menu item (status, camera, gallery, settings) tapped on the camera's row. */
    Intent tabIntent(int menuItem) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(waitFor(() -> home.deviceList != null && home.deviceList.size() == 1));
        Shadows.shadowOf(home).getNextStartedActivity();
        home.deviceAdapter.getView(0, null, home.deviceListView).findViewById(menuItem).performClick();
        Intent[] open = new Intent[1];
        assertTrue(waitFor(() -> open[0] != null || (open[0] = Shadows.shadowOf(home).getNextStartedActivity()) != null));
        assertEquals(WifiTabActivity.class.getName(), open[0].getComponent().getClassName());
        return open[0];
    }

    /** Waits (bounded) for the app's HTTP answers, which come back on OkHttp threads. */
    static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        return done.getAsBoolean();
    }

    static String camera(String path) throws Exception {
        try (InputStream in = new URL(System.getProperty("camera.url") + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Sends one JSON command to the camera stand-in, as a test's own hand on the camera. */
    static String cameraPost(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("camera.url") + path).openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static boolean cameraHas(String path, String text) {
        try {
            return camera(path).contains(text);
        } catch (Exception e) {
            return false;
        }
    }

    /** Answers the screen the activity started last (a confirm window) with RESULT_OK. */
    static void confirm(android.app.Activity activity) {
        org.robolectric.shadows.ShadowActivity shadow = Shadows.shadowOf(activity);
        Intent started = shadow.peekNextStartedActivityForResult().intent;
        shadow.receiveResult(started, android.app.Activity.RESULT_OK, new Intent());
    }

    /** On the camera's network the status tab shows the camera's info (/cmd/info/1..4). */
    @Test
    public void statusShowsCameraInfo() throws Exception {
        AppDataManager.getInstance().saveCurrentWifiDevice(device);
        WifiTabActivity tab = Robolectric.buildActivity(WifiTabActivity.class, tabIntent(R.id.ll_menu_status)).setup().get();
        assertTrue(tab.wifiConnected);
        TextView version = tab.findViewById(R.id.tv_version_value);
        assertTrue(waitFor(() -> version.getText().toString().contains("V1.0.0")));
        // the card's sizes in GB (the camera reports KB)
        TextView card = tab.findViewById(R.id.tv_sdcard_detail);
        waitFor(() -> card.getText().toString().equals("0 GB of 29.7 GB used"));
        assertEquals("0 GB of 29.7 GB used", card.getText().toString());
    }

    /** The camera tab opens on the live view, and its IR power buttons send the chosen power (/media/setIrPower). */
    @Test
    public void cameraSetsInfraredPower() throws Exception {
        AppDataManager.getInstance().saveCurrentWifiDevice(device);
        WifiTabActivity tab = Robolectric.buildActivity(WifiTabActivity.class, tabIntent(R.id.ll_menu_camera)).setup().get();
        // the live view starts as the tab opens
        assertTrue(waitFor(() -> tab.cameraFragment.player.isPlaying()));
        tab.cameraFragment.setInfraredPower(0x200);
        assertTrue(waitFor(() -> {
            try {
                return camera("/media/getIrStatus").contains("\"irPower\":512");
            } catch (Exception e) {
                return false;
            }
        }));
    }

    /** The settings tab reads the camera's settings (/cmd/getSetting): its name shows. */
    @Test
    public void settingsReadCameraSettings() throws Exception {
        AppDataManager.getInstance().saveCurrentWifiDevice(device);
        WifiTabActivity tab = Robolectric.buildActivity(WifiTabActivity.class, tabIntent(R.id.ll_menu_settings)).setup().get();
        assertTrue(waitFor(() -> tab.settingsFragment.settings != null
                && "WiFi Camera".equals(tab.settingsFragment.settings.getName())));
    }

    /** The status tab formats the card (confirm, /cmd/format/start, polls /cmd/format/result) and sets the camera clock from the phone (/cmd/setGmtClock). */
    @Test
    public void statusFormatsCardAndSetsClock() throws Exception {
        AppDataManager.getInstance().saveCurrentWifiDevice(device);
        cameraPost("/cmd/setClock", "{\"data\":\"2001-01-01 00:00:00\"}");
        WifiTabActivity tab = Robolectric.buildActivity(WifiTabActivity.class, tabIntent(R.id.ll_menu_status)).setup().get();
        assertTrue(waitFor(() -> tab.statusFragment.deviceStatus != null));

        tab.findViewById(R.id.btn_sync_time).performClick();
        String year = new java.text.SimpleDateFormat("yyyy").format(new java.util.Date());
        assertTrue(waitFor(() -> cameraHas("/cmd/info/4", "\"clock\":\"" + year)));

        tab.findViewById(R.id.ll_sd_card).performClick();
        confirm(tab);
        assertTrue(waitFor(() -> camera.WifiCameraServer.files().isEmpty()));
        TextView photos = tab.findViewById(R.id.tv_number_of_photo);
        assertTrue(waitFor(() -> "0".equals(photos.getText().toString())));
    }

    /** On the camera tab (photo mode first), the start button takes a photo (/media/pic/take, then /media/pic/result polled until ready): it lands on the card. */
    @Test
    public void cameraTakesPhoto() throws Exception {
        AppDataManager.getInstance().saveCurrentWifiDevice(device);
        WifiTabActivity tab = Robolectric.buildActivity(WifiTabActivity.class, tabIntent(R.id.ll_menu_camera)).setup().get();
        int before = camera.WifiCameraServer.files().size();
        assertEquals(2, tab.cameraFragment.captureMode);
        tab.findViewById(R.id.iv_start).performClick();
        assertTrue(waitFor(() -> tab.cameraFragment.captureMode == 3));
        assertTrue(waitFor(() -> tab.cameraFragment.captureMode == 2));
        assertEquals(before + 1, camera.WifiCameraServer.files().size());
        assertEquals(1, camera.WifiCameraServer.files().get(0).type);
    }

    /** While the camera records, a photo is refused with its busy code and the tab stays in photo mode. */
    @Test
    public void cameraRefusesPhotoWhileRecording() throws Exception {
        AppDataManager.getInstance().saveCurrentWifiDevice(device);
        cameraPost("/media/video/start", "{}");
        WifiTabActivity tab = Robolectric.buildActivity(WifiTabActivity.class, tabIntent(R.id.ll_menu_camera)).setup().get();
        int before = camera.WifiCameraServer.files().size();
        tab.findViewById(R.id.iv_start).performClick();
        String busy = tab.getString(R.string.tips_recording_no_operate_t0r1a2c3a4m);
        assertTrue(waitFor(() -> busy.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertEquals(2, tab.cameraFragment.captureMode);
        assertEquals(before, camera.WifiCameraServer.files().size());
        cameraPost("/media/video/stop", "{}");
    }

    /** The viewer gets the list as Android hands it over: through a Parcel (a copy, not the gallery's own list). */
    static Intent delivered(Intent sent) {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    GalleryWifiFragment refreshedGallery(WifiTabActivity tab) throws Exception {
        GalleryWifiFragment gallery = tab.galleryFragment;
        gallery.getView().findViewById(R.id.refresh).performClick();
        assertTrue(waitFor(() -> gallery.deviceMedia != null && gallery.deviceMedia.size() == 4 && !gallery.swipeRefresh.isRefreshing()));
        return gallery;
    }

    static int firstRowWithCells(GalleryWifiFragment gallery) {
        for (int i = 0; i < gallery.deviceRows.size(); i++) {
            if (((GalleryRow) gallery.deviceRows.get(i)).getGallery1() != null) {
                return i;
            }
        }
        throw new AssertionError("no row with a cell");
    }

    /** The gallery tab loads the camera's card as it opens, with no tap on refresh. */
    @Test
    public void galleryLoadsOnOpening() throws Exception {
        AppDataManager.getInstance().saveCurrentDevice(device);
        AppDataManager.getInstance().saveCurrentWifiDevice(device);
        WifiTabActivity tab = Robolectric.buildActivity(WifiTabActivity.class, tabIntent(R.id.ll_menu_gallery)).setup().get();
        GalleryWifiFragment gallery = tab.galleryFragment;
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertTrue(waitFor(() -> gallery.deviceMedia != null && gallery.deviceMedia.size() == 4 && gallery.deviceRows.size() > 0));
    }

    /** A video on the camera, opened from the gallery, plays in the viewer's player through camera.url. */
    @Test
    public void viewerPlaysCameraVideo() throws Exception {
        AppDataManager.getInstance().saveCurrentDevice(device);
        AppDataManager.getInstance().saveCurrentWifiDevice(device);
        WifiTabActivity tab = Robolectric.buildActivity(WifiTabActivity.class, tabIntent(R.id.ll_menu_gallery)).setup().get();
        GalleryWifiFragment gallery = refreshedGallery(tab);
        int[] cell = null;
        for (int i = 0; i < gallery.deviceRows.size() && cell == null; i++) {
            GalleryRow r = (GalleryRow) gallery.deviceRows.get(i);
            zuo.biao.library.model.Gallery[] cells = {r.getGallery1(), r.getGallery2(), r.getGallery3()};
            for (int k = 0; k < 3 && cell == null; k++) {
                cell = cells[k] != null && cells[k].getType() == 2 ? new int[]{i, k} : null;
            }
        }
        View row = gallery.deviceAdapter.getView(cell[0], null, gallery.lvGallery);
        row.findViewById(new int[]{R.id.iv_cell_1, R.id.iv_cell_2, R.id.iv_cell_3}[cell[1]]).performClick();
        ShadowLooper.idleMainLooper();
        GalleryViewerActivity viewer = Robolectric.buildActivity(GalleryViewerActivity.class,
                delivered(Shadows.shadowOf(tab).getNextStartedActivity())).setup().get();
        app.gallery2.GalleryViewFragment page = (app.gallery2.GalleryViewFragment) viewer.fragments.get(viewer.viewPager.getCurrentItem());
        assertTrue(waitFor(() -> page.player != null && page.player.getPlaybackState() == com.google.android.exoplayer2.Player.STATE_READY));
        assertTrue(page.player.getCurrentMediaItem().localConfiguration.uri.toString()
                .startsWith("http://192.168.8.1:8080/file/" + viewer.currentMedia.getId() + "/MP4"));
        page.player.play();
        assertTrue(waitFor(() -> page.player.getCurrentPosition() > 0)); // it plays: its clock moves
    }

    /** The gallery tab's refresh pages the camera's card (/list/detail/backward), a tapped cell opens the viewer, which downloads the shown file to the phone (media store write consent, /file/*) and deletes it on the camera (/cmd/delete); the gallery drops it too. */
    @Test
    public void galleryViewsDownloadsAndDeletesOnCamera() throws Exception {
        AppDataManager.getInstance().saveCurrentDevice(device);
        AppDataManager.getInstance().saveCurrentWifiDevice(device);
        WifiTabActivity tab = Robolectric.buildActivity(WifiTabActivity.class, tabIntent(R.id.ll_menu_gallery)).setup().get();
        GalleryWifiFragment gallery = refreshedGallery(tab);
        int position = firstRowWithCells(gallery);
        View row = gallery.deviceAdapter.getView(position, null, gallery.lvGallery);
        row.findViewById(R.id.iv_cell_1).performClick();
        ShadowLooper.idleMainLooper();
        Intent view = Shadows.shadowOf(tab).getNextStartedActivity();
        assertEquals(GalleryViewerActivity.class.getName(), view.getComponent().getClassName());

        GalleryViewerActivity viewer = Robolectric.buildActivity(GalleryViewerActivity.class, delivered(view)).setup().get();
        long shown = viewer.currentMedia.getId();
        assertEquals(shown, (long) ((GalleryRow) gallery.deviceRows.get(position)).getGallery1().getId());
        camera.WifiCameraServer.Media onCamera = null;
        for (camera.WifiCameraServer.Media m : camera.WifiCameraServer.files()) {
            if (m.id == shown) {
                onCamera = m;
            }
        }
        assertNotNull(onCamera);

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhoneMediaStore.rows.clear();
        Robolectric.setupContentProvider(PhoneMediaStore.class, "media");
        viewer.findViewById(R.id.ll_download).performClick();
        org.robolectric.shadows.ShadowActivity.IntentSenderRequest consent = Shadows.shadowOf(viewer).getLastIntentSenderRequest();
        assertNotNull(consent);
        viewer.getActivityResultRegistry().dispatchResult(consent.requestCode, android.app.Activity.RESULT_OK, new Intent());
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        File saved = PhoneMediaStore.rows.values().iterator().next();
        int size = onCamera.data.length;
        assertTrue(waitFor(() -> saved.length() == size && viewer.downloadFinish == 1));
        assertTrue(saved.getName(), saved.getName().endsWith("_" + shown + "-" + onCamera.uid + ".jpg"));

        viewer.findViewById(R.id.ll_delete).performClick();
        confirm(viewer);
        assertTrue(waitFor(() -> camera.WifiCameraServer.files().size() == 3 && viewer.mediaList.size() == 3));
        for (camera.WifiCameraServer.Media m : camera.WifiCameraServer.files()) {
            assertTrue(m.id != shown);
        }
        assertEquals(3, gallery.deviceMedia.size());
    }

    /** The gallery's cells show the camera's thumbnails (/thumb/*). */
    @Test
    public void galleryShowsCameraThumbnails() throws Exception {
        AppDataManager.getInstance().saveCurrentDevice(device);
        AppDataManager.getInstance().saveCurrentWifiDevice(device);
        WifiTabActivity tab = Robolectric.buildActivity(WifiTabActivity.class, tabIntent(R.id.ll_menu_gallery)).setup().get();
        GalleryWifiFragment gallery = refreshedGallery(tab);
        View row = gallery.deviceAdapter.getView(firstRowWithCells(gallery), null, gallery.lvGallery);
        android.widget.ImageView cell = row.findViewById(R.id.iv_cell_1);
        // A failed load shows the app's own "failed" picture instead, a resource; a picture that
        // Robolectric could not decode has no bitmap.
        assertTrue(waitFor(() -> {
            android.graphics.drawable.Drawable shown = cell.getDrawable();
            return shown instanceof android.graphics.drawable.BitmapDrawable
                    && ((android.graphics.drawable.BitmapDrawable) shown).getBitmap() != null
                    && Shadows.shadowOf(((android.graphics.drawable.BitmapDrawable) shown).getBitmap()).getCreatedFromResId() == -1;
        }));
    }

    /** A changed setting goes to the camera (/cmd/setSetting), and a factory reset after a confirm brings back its defaults (/cmd/resetFact). */
    @Test
    public void settingsChangeAndReset() throws Exception {
        AppDataManager.getInstance().saveCurrentWifiDevice(device);
        WifiTabActivity tab = Robolectric.buildActivity(WifiTabActivity.class, tabIntent(R.id.ll_menu_settings)).setup().get();
        assertTrue(waitFor(() -> tab.settingsFragment.settings != null));
        tab.settingsFragment.onActivityResult(SettingsFragment.REQUEST_TO_DEVICE_NAME, android.app.Activity.RESULT_OK,
                new Intent().putExtra("INTENT_KEY_DEVICE_NAME", "Yard"));
        assertTrue(waitFor(() -> "Yard".equals(camera.WifiCameraServer.setting("camera_name"))));

        tab.findViewById(R.id.ll_factory_reset).performClick();
        confirm(tab);
        assertTrue(waitFor(() -> "WiFi Camera".equals(camera.WifiCameraServer.setting("camera_name"))));
    }

    /** A new name with a "$" in it reaches the camera, and the stored name keeps its suffix after "_" with the new name before it. */
    @Test
    public void settingsRenameTakesNameWithDollar() throws Exception {
        device.setName("Cam1_A1B2");
        AppDataManager.getInstance().addWifiDevice(device);
        AppDataManager.getInstance().saveCurrentWifiDevice(device);
        WifiTabActivity tab = Robolectric.buildActivity(WifiTabActivity.class, tabIntent(R.id.ll_menu_settings)).setup().get();
        assertTrue(waitFor(() -> tab.settingsFragment.settings != null));
        tab.settingsFragment.onActivityResult(SettingsFragment.REQUEST_TO_DEVICE_NAME, android.app.Activity.RESULT_OK,
                new Intent().putExtra("INTENT_KEY_DEVICE_NAME", "Yard $1"));
        assertTrue(waitFor(() -> "Yard $1".equals(camera.WifiCameraServer.setting("camera_name"))));
        assertEquals("Yard $1_A1B2", AppDataManager.getInstance().getCurrentDevice().getName());
    }

    /** With the firmware on the phone, the upgrade screen uploads it to the camera (/upload), starts the upgrade and polls until done: the camera reports the new version. */
    @Test
    public void upgradeUploadsAndInstallsFirmware() throws Exception {
        AppDataManager.getInstance().saveCurrentWifiDevice(device);
        AppDataManager.getInstance().saveCurrentDevice(device);
        Context ctx = RuntimeEnvironment.getApplication();
        File fw = new File(ctx.getExternalFilesDir(null), "V2.0.0.bin");
        try (FileOutputStream out = new FileOutputStream(fw)) {
            out.write(new byte[2048]);
        }
        Intent intent = new Intent(ctx, UpgradeActivity.class).putExtra(UpgradeActivity.CURRENT_VERSION, "V1.0.0")
                .putExtra(UpgradeActivity.LATEST_VERSION, "V2.0.0")
                .putExtra(UpgradeActivity.FIRMWARE_URL, System.getProperty(AppConfig.URL_BASE_PROPERTY) + "/fw/V2.0.0.bin");
        UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class, intent).setup().get();
        upgrade.findViewById(R.id.btn_upgrade).performClick();
        assertTrue(waitFor(() -> upgrade.completedButton.getVisibility() == android.view.View.VISIBLE));
        assertTrue(cameraHas("/cmd/info/1", "\"ver\":\"V2.0.0\""));
        assertFalse(fw.exists());
    }

    /** The camera refuses the firmware while it records (busy code 2): the screen shows the failure, the version stays and the file is kept for the next try. */
    @Test
    public void upgradeRefusedWhileRecording() throws Exception {
        AppDataManager.getInstance().saveCurrentWifiDevice(device);
        AppDataManager.getInstance().saveCurrentDevice(device);
        Context ctx = RuntimeEnvironment.getApplication();
        File fw = new File(ctx.getExternalFilesDir(null), "V3.0.0.bin");
        try (FileOutputStream out = new FileOutputStream(fw)) {
            out.write(new byte[1024]);
        }
        cameraPost("/media/video/start", "{}");
        Intent intent = new Intent(ctx, UpgradeActivity.class).putExtra(UpgradeActivity.FIRMWARE_URL, "http://fw.invalid/V3.0.0.bin");
        UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class, intent).setup().get();
        upgrade.findViewById(R.id.btn_upgrade).performClick();
        String refused = upgrade.getString(R.string.upload_firmware_fail_t0r1a2c3a4m);
        assertTrue(waitFor(() -> refused.contentEquals(upgrade.failText.getText())));
        assertTrue(fw.exists());
        assertTrue(cameraHas("/cmd/info/1", "\"ver\":\"V1.0.0\""));
        cameraPost("/media/video/stop", "{}");
    }
}
