package home;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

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
import zuo.biao.library.util.AppConfig;

/**
 * Test side of the cloud stand-in: makes an account through the service's own paths and keeps the
 * session the way the login screen does (token, then the profile as the current user); binds a
 * camera to it; waits for the app's answers.
 */
final class Cloud {

    static String token;
    static long userId;

    private Cloud() {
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

    /** Registers email on the service, logs in, and stores the session in the app. */
    static void signUpAndLogIn(String email) throws Exception {
        token = null;
        JSONObject in = new JSONObject();
        in.put("email", email);
        call("POST", "/user/register/email/code", in);
        in.put("randomCode", call("GET", "/_stub/code/" + email, null).getString("data"));
        call("POST", "/user/check/email/code", in);
        in.put("password", "secret1");
        call("POST", "/user/register/email", in);
        JSONObject login = call("POST", "/user/login/email", in).getJSONObject("data");
        token = login.getString("token");
        userId = login.getLongValue("userId");
        AppDataManager.getInstance().saveToken(token);
        String user = call("GET", "/user/personal/info/" + userId, null).getString("data");
        AppDataManager.getInstance().saveUser(JSON.parseObject(user, User.class));
    }

    /** Binds a cellular camera with this IMEI to the logged-in account, as the bind screens do. */
    static void bindCellular(String imei) throws Exception {
        JSONObject in = new JSONObject();
        in.put("imei", imei);
        in.put("model", "TC4G");
        in.put("type", "4G");
        in.put("vender", "TC");
        call("POST", "/device/bindwithsim/" + userId, in);
    }

    /** The account's cameras on the service. */
    static int cameraCount() throws Exception {
        return call("GET", "/v2/device/list/withstatus/" + userId, null).getJSONArray("data").size();
    }

    /** Runs the main looper (moving the clock) until done is true, for at most 10 s. */
    static void waitFor(BooleanSupplier done) throws Exception {
        // done is asked once per round: a check such as getNextStartedActivity() consumes what it sees
        for (int i = 0; i < 200; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for the app");
    }

    /** Lets time pass the 500 ms repeat-click guard, which reads the wall clock (System.currentTimeMillis). */
    static void pause() {
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        try {
            Thread.sleep(550);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
