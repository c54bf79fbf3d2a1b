package start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as a phone would: the manifest's launcher activity, then each activity it opens,
 * saving what every screen shows as a PNG under target/screens, with the cloud service and the WiFi
 * camera stand-ins running. Run by the README's start command (not part of the test suite).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Both stand-ins run on this machine; the app's settings point at them.
        String cloud = "http://127.0.0.1:" + server.CloudServer.start(0);
        System.setProperty(zuo.biao.library.util.AppConfig.URL_BASE_PROPERTY, cloud);
        System.setProperty("upgrade.url", cloud);
        System.setProperty("camera.url", "http://127.0.0.1:" + camera.WifiCameraServer.start(0));
        File dir = new File("target/screens");
        dir.mkdirs();
        String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")));
        Matcher m = Pattern.compile("<activity android:name=\"([\\w.]+)\"[^>]*>\\s*<intent-filter>\\s*"
                + "<action android:name=\"android.intent.action.MAIN\"").matcher(manifest);
        if (!m.find()) throw new IllegalStateException("no launcher activity in the manifest");
        Intent intent = new Intent().setClassName("com.teltenex.trailcam.mobile", m.group(1));
        for (int screen = 1; intent != null && screen <= 8; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            Activity activity = controller.get();
            // The app's network calls run on their own threads: give them up to ten seconds.
            intent = null;
            for (int wait = 0; wait < 50 && intent == null; wait++) {
                ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
                Thread.sleep(200);
                intent = Shadows.shadowOf(activity).getNextStartedActivity();
            }
            save(activity, new File(dir, String.format("%02d-%s.png", screen, type.getSimpleName())));
            System.out.println("screen " + screen + ": " + type.getName()
                    + (intent == null ? "" : " -> " + intent.getComponent().getClassName()));
        }
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
