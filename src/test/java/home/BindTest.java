/*
 * Covers binding a cellular camera from the home screen. The model chooser leads to the scan guide
 * and then to a scanner fed a generated QR image, or the code is typed, and the wifi choice leads
 * elsewhere. label builds a valid bind code from an IMEI and IMSI with bytes and MD5Util.MD5V3,
 * and qrImage renders it to a PNG for the scanner. Every screen goes through start, which records
 * its controller so tearDown can close it. Cloud makes the account and reads the service to
 * confirm what was bound.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.teltenex.camera.activity.DeviceBindManualActivity;
import com.teltenex.camera.activity.DeviceBindScanActivity;
import com.teltenex.camera.activity.DeviceBindScanGuideActivity;
import com.teltenex.camera.activity.DeviceBindSuccessActivity;
import com.teltenex.camera.activity.DeviceChooserActivity;
import com.teltenex.camera.activity.HomeActivity;
import com.teltenex.camera.activity.SplashActivity;
import com.teltenex.camera.cellular.activity.CellularTabActivity;
import com.teltenex.camera.cellular.view.ChooseDeviceModelWindow;
import com.teltenex.camera.view.TokenIncorrectWindow;
import com.teltenex.camera.wifi.activity.DeviceBindSearchActivity;
import com.teltenex.trailcam.mobile.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import app.city.AppDataManager;
import app.city.ListLayoutHelper;
import app.city.NetworkManager;
import camera.CameraManager;
import support.StandIns;
import zuo.biao.library.model.Device;
import zuo.biao.library.model.DeviceCode;
import zuo.biao.library.util.MD5Util;
import zuo.biao.library.view.InfoWindow;

/** Bind a cellular camera by scanning its QR code or by typing it, after choosing the model. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BindTest {

    /** A camera's bind code as printed on its label. */
    static final String CODE = label(867000000000123L, 460010000000001L);
    /**
     * Controllers of every screen the test built, kept so tearDown can pause, stop and destroy
     * them after the test.
     */
    final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        AppDataManager.instance = null;
        NetworkManager.instance = null;
        ListLayoutHelper.instance = null;
        // The app singletons and the token window flag are reset so that state from an earlier
        // test cannot leak into this one. Camera permission is granted up front, so the scanner
        // needs no permission prompt.
        CameraManager.instance = null;
        TokenIncorrectWindow.tokenWindowShown = false;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Cloud.signUpAndLogIn("bind@example.com");
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) {
            try {
                // A screen the app already finished can throw when driven through the lifecycle
                // again; the catch lets teardown go on to the remaining controllers.
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        // A wrong navigation fails here with a clear mismatch instead of building the expected
        // screen from another screen's intent.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    HomeActivity startHome() throws Exception {
        SplashActivity splash = start(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        HomeActivity home = start(HomeActivity.class, HomeTest.waitForStart(splash));
        // Starting from the splash screen mimics a cold launch; callers bind one camera first, so
        // the list is complete once it holds one entry.
        Cloud.waitFor(() -> home.deviceList.size() == 1);
        return home;
    }

    /**
     * Writes a label code in the layout DeviceCode.analysisCodeV3 reads: length-prefixed type, vendor and model,
     * the time (3 bytes, seconds >> 8), IMEI and IMSI (7 bytes each) and a trailer of one random byte and bytes
     * 3..10 of MD5Util.MD5V3, all Base64.
     */
    static String label(long imei, long imsi) {
        // Dividing by 256 through the shift keeps the time in the coarse unit the label stores.
        // Because CODE is computed once at class load, every test uses the same time.
        long time = (System.currentTimeMillis() / 1000) >> 8;
        int random = 7;
        // The hash covers IMEI, IMSI, the random byte, the time and the three type fields. A code
        // is therefore accepted only if these parts match the trailer.
        byte[] md5 = MD5Util.MD5V3(imei, imsi, random, time, "TC", "4G", "S2");
        byte[] trailer = new byte[9];
        trailer[0] = (byte) random;
        // Bytes 3 to 10 of the hash, 8 in all, follow the random byte, giving the 9-byte trailer.
        System.arraycopy(md5, 3, trailer, 1, 8);
        Base64.Encoder b64 = Base64.getEncoder();
        // Each prefix is a length digit and its text, so "24G" is 2 followed by "4G". Three time
        // bytes encode to 4 characters. Seven bytes encode to 12 characters ending in "=", and
        // keeping the first 10 drops the padding while still covering all 56 bits. The 9-byte
        // trailer encodes to 12 characters, so a code is 3 + 3 + 3 + 4 + 10 + 10 + 12 = 45
        // characters.
        return "24G" + "2TC" + "2S2" + b64.encodeToString(bytes(time, 3))
                + b64.encodeToString(bytes(imei, 7)).substring(0, 10)
                + b64.encodeToString(bytes(imsi, 7)).substring(0, 10) + b64.encodeToString(trailer);
    }

    static byte[] bytes(long value, int count) {
        byte[] out = new byte[count];
        for (int i = 0; i < count; i++) {
            // Big-endian with the most significant byte first, and each cast keeps only the low 8
            // bits. For example, bytes(0x010203, 3) gives {1, 2, 3}, and higher bits of value are
            // dropped.
            out[i] = (byte) (value >> (8 * (count - 1 - i)));
        }
        return out;
    }

    static File qrImage(String text) throws Exception {
        // A 300 × 300 matrix drawn black on white, one pixel per module, is a plain image the
        // scanner's decoder can read.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) {
                image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        // A temporary file is used because the scanner is given a path to read, not the image in
        // memory.
        File file = File.createTempFile("label", ".png");
        ImageIO.write(image, "png", file);
        return file;
    }

    @Test
    public void chooseCellularThenScanTheLabelBindsAndOpensTheCamera() throws Exception {
        // One camera already on the account lets startHome wait for a list of one, and the new
        // bind then makes it two.
        Cloud.bindCellular("867000000000009");
        HomeActivity home = startHome();

        // add a camera: choose the model
        Cloud.pause();
        home.findViewById(R.id.ll_add).performClick();
        Intent chooserIntent = shadowOf(home).getNextStartedActivity();
        DeviceChooserActivity chooser = start(DeviceChooserActivity.class, chooserIntent);
        chooser.findViewById(R.id.v_masker_cellular).performClick();
        assertTrue(chooser.isFinishing());
        // Picking the cellular model returns its model string to home, which decides that the scan
        // guide comes next.
        assertEquals("DEVICE_MODEL_4G", shadowOf(chooser).getResultIntent().getStringExtra("DEVICE_MODEL"));
        shadowOf(home).receiveResult(chooserIntent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());

        // the guide, then the scanner, which sees the label through the camera
        DeviceBindScanGuideActivity guide = start(DeviceBindScanGuideActivity.class, shadowOf(home).getNextStartedActivity());
        guide.findViewById(R.id.gotoScan).performClick();
        assertTrue(guide.isFinishing());
        Intent scanIntent = shadowOf(home).getNextStartedActivity();
        DeviceBindScanActivity scan = start(DeviceBindScanActivity.class,
                new Intent(scanIntent).putExtra(CameraManager.EXTRA_FRAME_PATH, qrImage(CODE).getPath()));
        // Calling the surface callback directly starts scanning; the test then waits until the
        // scanner finishes with the decoded code as its result.
        scan.surfaceCreated(scan.mSurface.getHolder());
        Cloud.waitFor(scan::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals(CODE, shadowOf(scan).getResultIntent().getStringExtra("RESULT_QRCODE_STRING"));

        // home binds the scanned camera on the service, lists it and opens it
        shadowOf(home).receiveResult(scanIntent, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        // The serial number parsed from the code is what the opened camera screen's device extra
        // must contain.
        String sn = DeviceCode.analysisCodeV3(CODE).getSn();
        Cloud.waitFor(() -> home.deviceList.size() == 2);
        assertEquals(2, Cloud.cameraCount());
        Intent[] open = new Intent[1];
        // The array holds the intent because the lambda cannot assign a local. Taking it inside
        // the check matters, since each call consumes the started activity it returns.
        Cloud.waitFor(() -> (open[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(CellularTabActivity.class.getName(), open[0].getComponent().getClassName());
        assertTrue(open[0].getBooleanExtra("WATCH_STATUS", false));
        // WATCH_STATUS is set on the camera screen that home opens right after a bind.
        assertTrue(open[0].getStringExtra("CURRENT_DEVICE").contains(sn));
    }

    @Test
    public void typedCodeBindsThenShowsSuccess() throws Exception {
        // the scanner's "type the code" button
        DeviceBindScanActivity scan = start(DeviceBindScanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeviceBindScanActivity.class));
        scan.findViewById(R.id.btn_bind_manual).performClick();
        DeviceBindManualActivity manual = start(DeviceBindManualActivity.class, shadowOf(scan).getNextStartedActivity());

        ((EditText) manual.findViewById(R.id.et_sn)).setText(" " + CODE + " ");
        // The code was typed with a space on each side; the bind still succeeds, so the screen
        // tolerates surrounding spaces.
        manual.findViewById(R.id.btn_bind_next).performClick();
        Cloud.waitFor(manual::isFinishing);
        // No camera was bound before this test, so a count of 1 is exactly the typed one.
        assertEquals(1, Cloud.cameraCount());
        DeviceBindSuccessActivity success = start(DeviceBindSuccessActivity.class, shadowOf(manual).getNextStartedActivity());
        success.findViewById(R.id.btn_bind_finish).performClick();
        assertTrue(success.isFinishing());
    }

    @Test
    public void typedCodeScreenScanIconOpensTheScanGuide() {
        DeviceBindManualActivity manual = start(DeviceBindManualActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeviceBindManualActivity.class));
        manual.findViewById(R.id.iv_bind_scan).performClick();
        start(DeviceBindScanGuideActivity.class, shadowOf(manual).getNextStartedActivity());
        assertTrue(manual.isFinishing());
    }

    @Test
    public void typedCodeAlreadyBoundOrUnreadableShowsWhy() throws Exception {
        // Binding the camera that CODE names beforehand makes the typed code refer to a camera
        // already on the account.
        Cloud.bindCellular(DeviceCode.analysisCodeV3(CODE).getSn());
        DeviceBindManualActivity manual = start(DeviceBindManualActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeviceBindManualActivity.class));
        EditText input = manual.findViewById(R.id.et_sn);

        input.setText(CODE);
        manual.findViewById(R.id.btn_bind_next).performClick();
        Intent[] info = new Intent[1];
        Cloud.waitFor(() -> (info[0] = shadowOf(manual).getNextStartedActivity()) != null);
        assertEquals(InfoWindow.class.getName(), info[0].getComponent().getClassName());
        // The info window's extras carry the message, so matching the bundle's text checks which
        // reason was shown.
        assertTrue(info[0].getExtras().toString().contains(manual.getString(R.string.em_device_bound_t0r1a2c3a4m)));

        // a code that does not read sends nothing
        Cloud.pause();
        // The click guard needs time between the two presses; "12345" does not parse as a bind
        // code.
        input.setText("12345");
        manual.findViewById(R.id.btn_bind_next).performClick();
        // No wait is needed here, since an unreadable code is rejected at once with no request to
        // the service.
        info[0] = shadowOf(manual).getNextStartedActivity();
        assertTrue(info[0].getExtras().toString().contains(manual.getString(R.string.em_scan_code_error_t0r1a2c3a4m)));
        // The count stays at the one camera bound at the start, which shows the bad code sent
        // nothing.
        assertEquals(1, Cloud.cameraCount());
        assertTrue(!manual.isFinishing());
    }

    @Test
    public void choosingWifiOpensTheBluetoothSearch() throws Exception {
        Cloud.bindCellular("867000000000009");
        HomeActivity home = startHome();
        Cloud.pause();
        home.findViewById(R.id.ll_add).performClick();
        Intent chooserIntent = shadowOf(home).getNextStartedActivity();
        DeviceChooserActivity chooser = start(DeviceChooserActivity.class, chooserIntent);
        // Choosing wifi instead returns a model for which home opens the Bluetooth search rather
        // than the scan guide.
        chooser.findViewById(R.id.v_masker_wifi).performClick();
        shadowOf(home).receiveResult(chooserIntent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(DeviceBindSearchActivity.class.getName(), search.getComponent().getClassName());

        // the bottom window offers the same choice
        ChooseDeviceModelWindow window = start(ChooseDeviceModelWindow.class,
                new Intent(RuntimeEnvironment.getApplication(), ChooseDeviceModelWindow.class));
        window.findViewById(R.id.btn_device_model_wifi).performClick();
        // The bottom window returns the same wifi model value under its own DEVICE_MODEL key.
        assertEquals(Device.WIFI_MODEL, shadowOf(window).getResultIntent().getStringExtra(ChooseDeviceModelWindow.DEVICE_MODEL));
    }
}
