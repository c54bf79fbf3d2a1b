package account;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

import app.city.AppDataManager;
import zuo.biao.library.model.User;
import zuo.biao.library.util.AESOperator;
import zuo.biao.library.util.AppConfig;

/** Test support: accounts on the cloud stand-in made as the app makes them, and bounded waits. */
final class Session {

    private Session() {
    }

    /**
     * Starts the stand-ins (their state reset) and gives the app a fresh start: Robolectric makes a new
     * Application for every test, but the app's singletons live on in this JVM holding the previous one
     * (and its stored user, token and cached lists). A new process would begin with them unset; blankj
     * Utils is initialised for the new Application as its content provider does at start.
     */
    static void start() throws Exception {
        support.StandIns.start();
        AppDataManager.instance = null;
        app.city.ListLayoutHelper.instance = null;
        app.city.NetworkManager.instance = null;
        com.teltenex.camera.view.TokenIncorrectWindow.tokenWindowShown = false;
        com.blankj.utilcode.util.Utils.init(org.robolectric.RuntimeEnvironment.getApplication());
    }

    /** Calls the cloud stand-in and returns its envelope. */
    static JSONObject call(String method, String path, Object body, String token) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(System.getProperty(AppConfig.URL_BASE_PROPERTY) + path).openConnection();
        conn.setRequestMethod(method);
        if (token != null) {
            conn.setRequestProperty("Authorization", token);
        }
        if (body != null) {
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return JSON.parseObject(bytes.toString("UTF-8"));
        }
    }

    /** The verification code the stand-in last sent to this address. */
    static String code(String email) throws Exception {
        return call("GET", "/_stub/code/" + email, null, null).getString("data");
    }

    /** Registers an account the way RegisterActivity does (code, check, AES-encrypted password). */
    static void register(String email, String password) throws Exception {
        call("POST", "/user/register/email/code", new JSONObject().fluentPut("email", email), null);
        call("POST", "/user/check/email/code", new JSONObject().fluentPut("email", email).fluentPut("randomCode", code(email)), null);
        call("POST", "/user/register/email", new JSONObject().fluentPut("email", email)
                .fluentPut("password", AESOperator.getInstance().encrypt(password))
                .fluentPut("country", "US").fluentPut("serverZone", "US").fluentPut("currency", 0), null);
    }

    /** Logs in the way LoginActivity does; returns the envelope ({code, data:{token,userId}}). */
    static JSONObject login(String email, String password) throws Exception {
        return call("POST", "/user/login/email", new JSONObject().fluentPut("email", email)
                .fluentPut("password", AESOperator.getInstance().encrypt(password)), null);
    }

    /** Registers, logs in and stores the session (token and user) as LoginActivity leaves it. */
    static User signedIn(String email, String password) throws Exception {
        register(email, password);
        JSONObject data = login(email, password).getJSONObject("data");
        String token = data.getString("token");
        AppDataManager.getInstance().saveToken(token);
        JSONObject profile = call("GET", "/user/personal/info/" + data.getLong("userId"), null, token);
        JSONObject fields = profile.getJSONObject("data");
        fields.remove("registerMode"); // the stand-in's text value does not fit User's number (requested from C)
        User user = JSON.parseObject(fields.toJSONString(), User.class);
        AppDataManager.getInstance().saveUser(user);
        return user;
    }

    /** Taps a view the way a user does, after the app's repeat-click guard (500 ms) has passed. */
    static void tap(android.view.View view) throws InterruptedException {
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        Thread.sleep(510);
        view.performClick();
    }

    /** Runs the main looper until the condition holds, for at most about ten seconds. */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
