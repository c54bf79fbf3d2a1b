package wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.teltenex.camera.activity.HomeActivity;
import com.teltenex.camera.wifi.activity.UpgradeActivity;
import com.teltenex.camera.wifi.activity.WifiTabActivity;
import com.teltenex.trailcam.mobile.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.city.AppDataManager;
import server.CloudServer;
import zuo.biao.library.model.Device;

/**
 * The WiFi camera's firmware check from the status tab's version (the version file on the cloud
 * stand-in, /release/ver_info/{brand}_{product}.json), and the upgrade it leads to.
 */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpgradeTest {

    Device device;

    @Before
    public void setUp() throws Exception {
        support.StandIns.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        device = new Device();
        device.setBleMac(WifiCameraJobsTest.MAC);
        device.setModel(Device.WIFI_MODEL);
        device.setName("Trail WiFi");
        AppDataManager.getInstance().addWifiDevice(device);
        AppDataManager.getInstance().saveCurrentWifiDevice(device);
    }

    /** The camera (brand TRAILCAM, product WIFI-CAM) has this version file on the version-file host. */
    static void versionFile(String version) {
        versionFile(version, System.getProperty("upgrade.url") + "/firmware/" + version + ".bin");
    }

    static void versionFile(String version, String url) {
        CloudServer.putVersionFile("TRAILCAM_WIFI-CAM", JSONObject.parseObject("{\"code\":0,\"data\":{\"brand\":\"TRAILCAM\","
                + "\"product\":\"WIFI-CAM\",\"ver_list\":[{\"ver\":\"" + version + "\",\"url\":\"" + url + "\"}]}}"));
    }

    /** Waits (bounded) for the app's answers, moving the main looper's clock: the check is sent a second after it is asked for. */
    static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        return done.getAsBoolean();
    }

    /** Home's status item of the WiFi camera's row opens its status tab. */
    WifiTabActivity statusTab() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(waitFor(() -> home.deviceList != null && home.deviceList.size() == 1));
        shadowOf(home).getNextStartedActivity();
        home.deviceAdapter.getView(0, null, home.deviceListView).findViewById(R.id.ll_menu_status).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(WifiTabActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(WifiTabActivity.class, open).setup().get();
    }

    /** A newer version listed: the version tap opens the upgrade screen, which downloads the firmware, uploads it and the camera reports it. */
    @Test
    public void versionTapUpgradesCamera() throws Exception {
        versionFile("V1.4.2");
        WifiTabActivity tab = statusTab();
        assertTrue(waitFor(() -> tab.statusFragment.versionCheckState == 1));
        tab.findViewById(R.id.ll_version).performClick();
        Intent next = shadowOf(tab).getNextStartedActivity();
        assertEquals(UpgradeActivity.class.getName(), next.getComponent().getClassName());
        UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class, next).setup().get();
        upgrade.findViewById(R.id.btn_upgrade).performClick();
        assertTrue(waitFor(() -> upgrade.completedButton.getVisibility() == View.VISIBLE));
        assertTrue(WifiCameraJobsTest.cameraHas("/cmd/info/1", "\"ver\":\"V1.4.2\""));
    }

    /** Firmware that the host no longer has (HTTP 404): the upgrade screen shows the download failure and sends the camera nothing. */
    @Test
    public void missingFirmwareFailsWithoutUpload() throws Exception {
        versionFile("V1.4.2");
        WifiTabActivity tab = statusTab();
        assertTrue(waitFor(() -> tab.statusFragment.versionCheckState == 1));
        tab.findViewById(R.id.ll_version).performClick();
        Intent next = shadowOf(tab).getNextStartedActivity();
        // the host's version file now names only the camera's own version, so V1.4.2.bin is gone
        versionFile("V1.0.0");
        UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class, next).setup().get();
        upgrade.findViewById(R.id.btn_upgrade).performClick();
        assertTrue(waitFor(() -> upgrade.failLayout.getVisibility() == View.VISIBLE));
        assertEquals(upgrade.getString(R.string.download_firmware_fail_t0r1a2c3a4m), upgrade.failText.getText().toString());
        assertTrue(WifiCameraJobsTest.cameraHas("/cmd/info/1", "\"ver\":\"V1.0.0\""));
    }

    /** The firmware download breaks off midway: the upgrade screen shows the download failure, keeps no part of the file and sends the camera nothing. */
    @Test
    public void brokenFirmwareDownloadFailsWithoutUpload() throws Exception {
        try (ServerSocket host = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // a host that promises 4096 bytes of firmware and closes the connection after 100
            new Thread(() -> {
                try (Socket s = host.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.US_ASCII));
                    while (!in.readLine().isEmpty()) {
                        // the request's header lines
                    }
                    s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 4096\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                    s.getOutputStream().write(new byte[100]);
                } catch (IOException ignored) {
                    // the test fails on what the app shows
                }
            }).start();
            versionFile("V1.4.2", "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + host.getLocalPort() + "/firmware/V1.4.2.bin");
            WifiTabActivity tab = statusTab();
            assertTrue(waitFor(() -> tab.statusFragment.versionCheckState == 1));
            tab.findViewById(R.id.ll_version).performClick();
            UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
            upgrade.findViewById(R.id.btn_upgrade).performClick();
            assertTrue(waitFor(() -> upgrade.failLayout.getVisibility() == View.VISIBLE));
            assertEquals(upgrade.getString(R.string.download_firmware_fail_t0r1a2c3a4m), upgrade.failText.getText().toString());
            assertFalse(new File(upgrade.firmwareDir, upgrade.firmwareFileName).exists());
            assertTrue(WifiCameraJobsTest.cameraHas("/cmd/info/1", "\"ver\":\"V1.0.0\""));
        }
    }

    /** With no version file the manual check can't detect a new version; with one listing the camera's own version it says it's the latest. */
    @Test
    public void versionTapWithoutNewerVersion() throws Exception {
        WifiTabActivity tab = statusTab();
        String unable = tab.getString(R.string.unable_detect_new_version_t0r1a2c3a4m);
        assertTrue(waitFor(() -> tab.statusFragment.deviceStatus != null));
        tab.findViewById(R.id.ll_version).performClick();
        assertTrue(waitFor(() -> unable.equals(ShadowToast.getTextOfLatestToast())));

        versionFile("V1.0.0");
        tab.findViewById(R.id.ll_version).performClick();
        String latest = tab.getString(R.string.latest_version_t0r1a2c3a4m);
        assertTrue(waitFor(() -> latest.equals(ShadowToast.getTextOfLatestToast())));
    }
}
