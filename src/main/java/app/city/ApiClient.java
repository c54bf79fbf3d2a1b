package app.city;

import com.blankj.utilcode.util.AppUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import callback.DownloadListener2;
import http.HttpResponseListener;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's single HTTP entry: every request of DeviceApi, the Http*Task classes, the upload and
 * download tasks and the download threads runs on an OkHttpClient handed out here.
 * <p>
 * Each client carries one interceptor that reads two settings (Java system properties) on every
 * request:
 * <ul>
 * <li>{@value #SETTING_CAMERA_URL}: base URL (e.g. {@code http://127.0.0.1:18080}) that takes the
 * place of the WiFi camera's fixed address {@link DeviceApi#URL_BASE_WIFI}; the path and query are
 * kept.</li>
 * <li>{@value #SETTING_UPGRADE_URL}: base URL that takes the place of the firmware version-file
 * host of {@link DeviceApi#URL_UPGRADE_CHECK} and app.device.api.DeviceApi.URL_UPGRADE_CHECK.</li>
 * </ul>
 * Unset, requests go where the app sends them. The cloud base URL is AppConfig's setting.
 */
public final class ApiClient {
    public static final String SETTING_CAMERA_URL = "camera.url";
    public static final String SETTING_UPGRADE_URL = "upgrade.url";

    public static final MediaType TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    public static final String TAG_UPLOAD = "TAG_UPLOAD";
    public static final String TAG_DOWNLOAD = "TAG_DOWNLOAD";

    public static ApiClient instance;
    /**
     * The client of the running firmware upload / download, so that it can be cancelled by tag.
     */
    public static OkHttpClient uploadClient;
    public static OkHttpClient downloadClient;

    /**
     * Shared by the request tasks; a failed request clears it and the next one builds a new one.
     */
    public OkHttpClient currentClient;

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * The shared client for requests to url.
     */
    public synchronized OkHttpClient getClient(String url) {
        if (currentClient == null) {
            currentClient = createClient(url);
        }
        return currentClient;
    }

    /**
     * A new client of its own, for a long transfer.
     */
    public OkHttpClient createClient(String url) {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(ADDRESS_SETTINGS)
                .build();
    }

    public synchronized void resetClient() {
        currentClient = null;
    }

    public void onDownloadError() {
        downloadClient = null;
    }

    /**
     * Sends body with the given method ("POST", "PUT", "DELETE" or "GET").
     */
    public void sendRequest(String body, String url, int requestCode, String token, String method,
                            HttpResponseListener listener) {
        new HttpPostTask(this, url, body, token, method, listener, requestCode).execute();
    }

    /**
     * Uploads the first file to url (firmware upload to the camera).
     */
    public void fileUpload(String url, List files, HttpResponseListener listener) {
        new FileUploadTask(this, url, new ArrayList(files), listener).execute();
    }

    /**
     * Downloads url into saveDir/fileName (firmware download).
     */
    public void fileDownload(String url, String saveDir, String fileName, DownloadListener2 listener) {
        new FileDownloadTask(this, url, saveDir, fileName, listener).execute();
    }

    /**
     * Headers every request of the app carries, after its own.
     */
    public static void addCommonHeaders(ApiClient client, Request.Builder builder) {
        builder.addHeader("Accept-Language", Locale.getDefault().toString());
        String versionName = AppUtils.getAppVersionName();
        if (versionName != null) {
            builder.addHeader("appVersion", versionName);
        }
    }

    /**
     * Runs the request and returns the body as text. An HTTP status outside 2xx is an exception.
     */
    public static String executeRequest(ApiClient apiClient, OkHttpClient client, Request request) throws IOException {
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + request.method() + " " + request.url());
            }
            return body == null ? "" : body.string();
        }
    }

    /**
     * Cancels the queued and running calls of client tagged with tag.
     */
    public static void cancelTag(OkHttpClient client, Object tag) {
        if (client == null || tag == null) {
            return;
        }
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /**
     * Points a request at the stand-in the settings name, if any; see the class comment.
     */
    public static final Interceptor ADDRESS_SETTINGS = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String url = resolve(request.url().toString());
            if (!url.equals(request.url().toString())) {
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        }
    };

    /**
     * The URL a request for url really goes to under the current settings.
     */
    public static String resolve(String url) {
        if (url == null) {
            return null;
        }
        String camera = System.getProperty(SETTING_CAMERA_URL);
        if (camera != null && !camera.isEmpty() && url.startsWith(DeviceApi.URL_BASE_WIFI)) {
            return trimSlash(camera) + url.substring(DeviceApi.URL_BASE_WIFI.length());
        }
        String upgrade = System.getProperty(SETTING_UPGRADE_URL);
        if (upgrade != null && !upgrade.isEmpty()) {
            for (String check : new String[]{DeviceApi.URL_UPGRADE_CHECK, app.device.api.DeviceApi.URL_UPGRADE_CHECK}) {
                String base = origin(check);
                if (base != null && url.startsWith(base)) {
                    return trimSlash(upgrade) + url.substring(base.length());
                }
            }
        }
        return url;
    }

    /**
     * True when the camera setting is set, i.e. the camera's address is served by a stand-in.
     */
    public static boolean isCameraRedirected() {
        String camera = System.getProperty(SETTING_CAMERA_URL);
        return camera != null && !camera.isEmpty();
    }

    public static String origin(String url) {
        HttpUrl httpUrl = HttpUrl.parse(String.format(url, "a", "b"));
        if (httpUrl == null) {
            return null;
        }
        return url.substring(0, url.indexOf(httpUrl.host()) + httpUrl.host().length());
    }

    public static String trimSlash(String base) {
        return base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
    }
}
