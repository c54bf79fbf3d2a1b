package cellular;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.teltenex.camera.cellular.activity.CellularTabActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

import app.city.AppDataManager;
import zuo.biao.library.model.User;
import zuo.biao.library.util.AESOperator;
import zuo.biao.library.util.AppConfig;

/** Test side of the cloud stand-in for the cellular jobs: an account, one bound cellular camera, waits. */
final class Cloud4G {

    static String token;
    static long userId;
    static String userJson;

    private Cloud4G() {
    }

    static JSONObject call(String method, String path, Object body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty(AppConfig.URL_BASE_PROPERTY) + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            c.setRequestProperty("authorization", token);
        }
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return JSON.parseObject(bytes.toString("UTF-8"));
        }
    }

    /** GET on the camera stand-in (its answers are JSON too). */
    static JSONObject camera(String path) throws Exception {
        try (InputStream in = new URL(System.getProperty("camera.url") + path).openStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return JSON.parseObject(bytes.toString("UTF-8"));
        }
    }

    /** Registers, logs in (AES password, as the login screen sends it) and keeps the session in the app. */
    static void signUpAndLogIn(String email) throws Exception {
        token = null;
        JSONObject in = new JSONObject();
        in.put("email", email);
        call("POST", "/user/register/email/code", in);
        in.put("randomCode", call("GET", "/_stub/code/" + email, null).getString("data"));
        call("POST", "/user/check/email/code", in);
        in.put("password", AESOperator.getInstance().encrypt("secret1"));
        call("POST", "/user/register/email", in);
        JSONObject login = call("POST", "/user/login/email", in).getJSONObject("data");
        token = login.getString("token");
        userId = login.getLongValue("userId");
        AppDataManager.getInstance().saveToken(token);
        userJson = call("GET", "/user/personal/info/" + userId, null).getString("data");
        AppDataManager.getInstance().saveUser(JSON.parseObject(userJson, User.class));
    }

    /** Binds a cellular camera as the bind screens do; returns the device as the device list gives it. */
    static JSONObject bindCellular(String imei) throws Exception {
        JSONObject in = new JSONObject();
        in.put("imei", imei);
        in.put("model", "TC4G");
        in.put("type", "4G");
        in.put("vender", "TC");
        return call("POST", "/device/bindwithsim/" + userId, in).getJSONObject("data");
    }

    /** The intent the home screen starts the camera's tabs with (INIT_MENU 0 status, 1 settings, 2 gallery, 4 plan). */
    static Intent tabIntent(JSONObject device, int initMenu) {
        return new Intent(RuntimeEnvironment.getApplication(), CellularTabActivity.class)
                .putExtra("INIT_MENU", initMenu)
                .putExtra("TOKEN", token)
                .putExtra("CURRENT_DEVICE", device.toJSONString())
                .putExtra("CURRENT_USER", userJson)
                .putExtra("BASE_URL", System.getProperty(AppConfig.URL_BASE_PROPERTY));
    }

    /** Lets time pass the app's 500 ms repeat-click guard, which reads the wall clock (System.currentTimeMillis). */
    static void pause() throws InterruptedException {
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Thread.sleep(600);
    }

    /** Runs the main looper (moving the clock) until done is true, for at most 15 s. */
    static void waitFor(BooleanSupplier done) throws Exception {
        // done is asked once per round: a check such as getNextStartedActivity() consumes what it sees
        for (int i = 0; i < 300; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for the app");
    }

    /**
     * The phone's shared storage is mounted, and the app process starts its manifest's download provider
     * (Robolectric starts providers only when asked; each test is a new process, so the download
     * library's process-wide instance of the last test is dropped first).
     */
    /**
     * Waits until the gallery keeps a whole copy of a cloud item (its cache download, named after the
     * item's id, holds the item's bytes; the download writes into a file of full length from the start).
     */
    static void waitForCopy(com.alibaba.fastjson.JSONObject item, byte[] data) throws Exception {
        waitFor(() -> {
            java.io.File[] copies = new java.io.File(app.media.GalleryPaths.getGalleryFolderPath())
                    .listFiles((dir, name) -> name.endsWith("_" + item.getLongValue("id") + ".mp4"));
            try {
                return copies != null && copies.length == 1 && java.util.Arrays.equals(java.nio.file.Files.readAllBytes(copies[0].toPath()), data);
            } catch (java.io.IOException e) {
                return false;
            }
        });
    }

    static void phoneWithStorage() throws Exception {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // free space where the app keeps its copies (OkDownload checks it before writing): 8 GB in blocks of 4 KB
        org.robolectric.shadows.ShadowStatFs.registerStats(org.robolectric.RuntimeEnvironment.getApplication().getExternalFilesDir(null), 2097152, 2097152, 2097152);
        java.lang.reflect.Field singleton = com.liulishuo.okdownload.OkDownload.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        org.robolectric.Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider.class);
    }
}
