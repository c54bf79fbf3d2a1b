/*
 * Collects request codes and addresses for two targets: a cloud server whose base address comes
 * from AppConfig, and a camera reached at a fixed local address on its own Wi-Fi network. It also
 * wraps the requests sent to them. Each helper serializes a body with JSON.toJSONString, reads the
 * session token from AppDataManager, and passes address, token, listener and an integer result
 * code to ApiClient or to an HttpGetTask or HttpPostTask. Addresses with %1$s-style placeholders
 * are filled in with String.format. Downloads are queued on the one shared FileDownloadThread and
 * saved under the DCIM gallery folder. updateDeviceSettings picks the camera or the server route
 * from the current device.
 */
package app.city;

import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;

import app.download3.FileDownloadThread;

import http.HttpCallback;

import callback.DownloadCallback;
import http.HttpResponseListener;

import zuo.biao.library.model.Device;
import zuo.biao.library.model.FeedbackVo;
import zuo.biao.library.util.AppConfig;
import zuo.biao.library.util.JSON;
import zuo.biao.library.util.ZLog;

public final class DeviceApi {
    public static final String ID = "id";
    public static final String RANGE = "range";
    public static final String PHONE = "phone";
    public static final String PASSWORD = "password";
    /**
     * Each CODE_* value travels with its request and comes back to the listener, so two requests
     * answered by one listener can be told apart only if their codes differ. The codes are grouped
     * by feature, not sorted, so 2027 to 2029 sit before 708.
     */
    public static final int CODE_UPGRADE_DEVICE_FROM_SERVER = 2029;
    public static final int CODE_UPGRADE_START = 2027;
    public static final int CODE_UPGRADE_RESULT = 2028;
    public static final int CODE_GALLERY_SYNC_CODE = 708;
    public static final int CODE_FACTORY_RESET = 2016;
    public static final int CODE_FORMAT_SD_CARD_RESULT = 2018;
    public static final int CODE_FORMAT_SD_CARD_START = 2017;
    public static final int CODE_UPDATE_WIFIDEVICE_LIST = 709;
    public static final int CODE_ACCESS_DEVICE_NO_PERMISSION = 2242;
    public static final String USER_ID = "userId";
    public static final String CURRENT_USER_ID = "currentUserId";
    public static final String PAGE_NUM = "pageNum";
    /**
     * Read once when the class loads; getBaseUrl() reads the current config on every call.
     */
    public static String URL_BASE = AppConfig.getInstance().getURLBASE();
    /**
     * Built from URL_BASE at class load, so this keeps the server address of that moment.
     * sendFeedback builds its address from getBaseUrl() instead and follows later config changes.
     */
    public static final String URL_FEEDBACK = URL_BASE + "/feedback";
    /**
     * Fixed camera address with port 8080. Every URL_* built on it goes to the camera over its own
     * Wi-Fi, never to the cloud server.
     */
    public static final String URL_BASE_WIFI = "http://192.168.8.1:8080";

    // User Services [用户接口]
    public static final int CODE_USER_LOGIN = 200;
    public static final int CODE_USER_PROFILE_GET = 201;
    public static final int CODE_USER_PROFILE_PUT = 202;
    public static final int CODE_USER_REGISTER_CHECK_EMAIL = 203;
    public static final int CODE_USER_REGISTER_EMAIL = 204;
    public static final int CODE_USER_REGISTER_SEND_CODE = 205;
    public static final int CODE_USER_REGISTER_CHECK_CODE = 206;
    public static final int CODE_FORGOT_PASSWORD_ACCOUNT = 207;
    public static final int CODE_FORGOT_PASSWORD_CODE = 208;
    public static final int CODE_FORGOT_PASSWORD_SET = 209;
    
    public static final int CODE_DEVICE_LIST = 301;
    // 绑定
    public static final int CODE_DEVICE_BIND = 302;
    public static final int CODE_DEVICE_BIND_RESULT_HAS_BOND = 20000;
    // 解绑
    public static final int CODE_DEVICE_UNBIND = 303;
    // 状态信息
    public static final int CODE_DEVICE_STATUS_GET = 304;
    // 设备参数
    public static final int CODE_DEVICE_SETTINGS_GET = 305;
    // PUT 设定参数
    public static final int CODE_DEVICE_SETTINGS_PUT = 306;

    // 相册接口
    public static final int CODE_GALLERY_LIST = 400;
    public static final int CODE_GALLERY_LIST_WIFI = 902003;

    public static final int CODE_GALLERY_LIST_PHOTO = 401;
    public static final int CODE_GALLERY_LIST_VIDEO = 402;
    public static final int CODE_GALLERY_DELETE = 403;

    public static final int CODE_GALLERY_ORIGINAL = 404;
    public static final int CODE_GALLERY_ORIGINAL_CANCEL = 405;
    public static final int CODE_S3_FEDERATION_TOKEN = 406;
    public static final int CODE_DEVICE_SETTINGS_WIFI_GET = 2001;
    public static final int CODE_DEVICE_SETTINGS_WIFI_SET = 2002;
    public static final int CODE_DEVICE_STATUS_WIFI_GET = 2000;
    public static final int CODE_GALLERY_LIST_FROM_GALLERYID = 707;

    public static final String URL_DEVICE_SETTINGS_WIFI_GET = URL_BASE_WIFI + "/cmd/getSetting";
    public static final String URL_DEVICE_SETTINGS_WIFI_SET = URL_BASE_WIFI + "/cmd/setSetting";
    public static final String URL_DEVICE_STATUS_WIFI_GET = URL_BASE_WIFI + "/cmd/info/%1$s";
    public static final String URL_STANDBY_NOW = URL_BASE_WIFI + "/cmd/standby/now";

    public static final int CODE_CMD_STANDBY_NOW = 2007;
    public static final int CODE_CMD_STANDBY_RESET = 2006;
    public static final String URL_CMD_STANDBY_RESET = URL_BASE_WIFI+ "/cmd/standby/reset";

    public static final String URL_MEDIA_VIDEO_START = URL_BASE_WIFI + "/media/video/start";
    public static final String URL_MEDIA_VIDEO_STOP = URL_BASE_WIFI + "/media/video/stop";
    public static final String URL_MEDIA_VIDEO_STATUS = URL_BASE_WIFI+ "/media/video/status";
    public static final String URL_MEDIA_PHOTO_TAKE = URL_BASE_WIFI + "/media/pic/take";
    public static final String URL_MEDIA_PHOTO_RESULT = URL_BASE_WIFI + "/media/pic/result";
    /**
     * Placeholders are filled in order by String.format: String.format(URL_GALLERY_DELETE_WIFI,
     * "a", "b") gives the camera base followed by /cmd/delete/a/b. The same holds for the thumb
     * and file addresses below.
     */
    public static final String URL_GALLERY_DELETE_WIFI = URL_BASE_WIFI + "/cmd/delete/%1$s/%2$s";
    public static final String URL_SYNC_TIME = URL_BASE_WIFI + "/cmd/setClock";
    public static final String URL_SYNC_GMT_TIME = URL_BASE_WIFI + "/cmd/setGmtClock";
    public static final int CODE_MEDIA_VIDEO_START = 2008;
    public static final int CODE_MEDIA_VIDEO_STOP = 2009;
    public static final int CODE_MEDIA_VIDEO_STATUS = 2010;
    public static final int CODE_MEDIA_PHOTO_TAKE = 2011;
    public static final int CODE_MEDIA_PHOTO_RESULT = 2012;
    public static final int CODE_MEDIA_DELETE_WIFI = 2013;
    public static final int CODE_SYNC_TIME_WIFI = 2014;
    public static final int CODE_SYNC_GMT_TIME_WIFI = 2015;
    public static final String URL_GALLERY_THUMB = URL_BASE_WIFI + "/thumb/%1$s/%2$s";
    public static final int CODE_GALLERY_THUMB= 2004;
    public static final String URL_GALLERY_FILE = URL_BASE_WIFI + "/file/%1$s/%2$s";
    public static final int CODE_GALLERY_FILE= 2005;
    public static final int CODE_GALLERY_LIST_LASTEST = 706;
    public static final String URL_GALLERY_LIST_WIFI = URL_BASE_WIFI + "/list/detail/backward/%1$s/%2$s";
    public static final int CODE_DOWNLOAD_TO_GALLERY = 2019;
    public static final String URL_FORMAT_SD_CARD_START = URL_BASE_WIFI + "/cmd/format/start";
    public static final String URL_FORMAT_SD_CARD_RESULT = URL_BASE_WIFI + "/cmd/format/result";
    public static final int CODE_DOWNLOAD_FOR_NINE_GRID= 2020;
    public static final String URL_FACTORY_RESET = URL_BASE_WIFI + "/cmd/resetFact";
    /**
     * This is the only address here on neither the camera nor AppConfig's server. Its two
     * placeholders form the JSON file name, for example "x" and "y" give x_y.json.
     */
    public static final String URL_UPGRADE_CHECK = "https://firmware.example/release/ver_info/%1$s_%2$s.json";
    public static final String URL_UPLOAD_FIRMWARE = URL_BASE_WIFI + "/upload/%1$s";
    public static final String URL_UPGRADE_START = URL_BASE_WIFI + "/cmd/upgrade/start";
    public static final String URL_UPGRADE_RESULT = URL_BASE_WIFI + "/cmd/upgrade/result";
    public static final int CODE_DEVICE_SHOWED_FORMAT_STATUS = 723;
    public static final int CODE_GALLERY_LASTUPDATE_DATE = 721;
    public static final String URL_DEVICE_SETTINGS_PARAMETERS_WIFI_GET = URL_BASE_WIFI + "/cmd/getParaSetting";
    public static final int CODE_DEVICE_SETTINGS_PARAMETERS_WIFI_GET = 2021;

    public static final String URL_MEDIA_LR_POWER_SET= URL_BASE_WIFI + "/media/setIrPower";
    public static final String URL_MEDIA_LR_STATUS_GET= URL_BASE_WIFI + "/media/getIrStatus";
    public static final int CODE_MEDIA_LR_STATUS_GET = 2022;
    public static final int CODE_MEDIA_LR_POWER_SET = 2023;

    public static final int CODE_DOWNLOAD_FIRMWARE = 2025;
    public static final int CODE_UPGRADE = 2024;

    public static final int CODE_UPLOAD_FIRMWARE = 2026;
    public static final int CODE_PRICING_ORDER_CRATE = 701;
    public static final int CODE_PRICING_REMAINING = 702;
    public static final int CODE_PRICING_PLAN_LIST = 703;
    public static final int CODE_PRICING_LIST = 704;
    public static final int CODE_PRICING_ORDER_LIST = 705;
    public static final int CODE_FORMAT = 2030;

    public static final int CODE_CUSTOMER_RETRIVE_DEFAULT_PAYMENT = 710;
    public static final int CODE_CUSTOMER_UPDATE_DEFAULT_PAYMENT = 711;
    public static final int CODE_CUSTOMER_CREATE_SUBSCRIPTION = 712;
    public static final int CODE_CUSTOMER_CANCEL_SUBSCRIPTION = 713;
    public static final int CODE_CUSTOMER_AUTO_RENEWAL = 714;
    public static final int CODE_CUSTOMER_RETRIVE_PAYMENTS = 715;
    public static final int CODE_CUSTOMER_ADD_PAYMENT = 716;
    public static final int CODE_CUSTOMER_SET_DEFAULT_PAYMENT_METHOD = 717;
    public static final int CODE_CUSTOMER_DELETE_PAYMENT_METHOD = 718;
    public static final int CODE_CUSTOMER_UPGRADE_SUBSCRIPTION = 719;

    public static final int CODE_RETRIVE_PAYMENTS_WITH_SUBSCRIPTION = 720;

    public static final int CODE_DEVICELOGS_STATUS = 722;

    public static final int CODE_MESSAGES_LIST = 501;

    public static final int CODE_USER_DEVICE_TOKEN_PUT = 601;

    public static final int CODE_USER_DELETE_CODE = 210;

    /**
     * AppConfig is read on every call, so each getter below picks up a server change made while
     * the app runs.
     */
    public static String getBaseUrl() {
        return AppConfig.getInstance().getURLBASE();
    }

    /**
     * Returns a format string, not a finished address. The caller must fill %1$s, for example
     * String.format(getDeviceListUrl(), 42) ends in /withstatus/42.
     */
    public static String getDeviceListUrl() {
        return getBaseUrl() + "/v2/device/list/withstatus/%1$s";
    }
    /**
     * The caller must supply three format arguments, used in order.
     */
    public static String getUnbindUrl() {
        return getBaseUrl() + "/v2/device/unbind/%1$s/%2$s/%3$s";
    }
    public static String getGalleryUrl() {
        return getBaseUrl() + "/device/gallery";
    }
    public static String getGalleriesUrl() {
        return getBaseUrl() + "/v2/device/gallery/lastestv2/%1$s";
    }
    public static String getRemainingPlanUrl() {
        return getBaseUrl() + "/v2/pricing/plan/remaining/%1$s/%2$s";
    }
    public static String getRegisterEmailCodeUrl() {
        return getBaseUrl() + "/user/register/email/code";
    }


    /**
     * Sends the object as a JSON body in a POST request.
     *
     * @param t
     * @param httpResponseListener
     */
    public static void postRequest(final Object t, String url, int resultCode, HttpResponseListener httpResponseListener) {
        // The body is serialized before the token is read. A null token is passed on as it is.
        String content = JSON.toJSONString(t);
        String token = AppDataManager.getInstance().getToken();
        ApiClient apiClient = ApiClient.getInstance();
        // resultCode is passed through untouched, so the listener is handed the same code the
        // caller chose.
        new HttpPostTask(apiClient, url, content, token, httpResponseListener, resultCode).execute();

    }


    public static void sendFeedback(FeedbackVo feedbackVo, HttpCallback httpCallback){
        // The whole feedback body is written to the debug log.
        ZLog.d("TSS body:" + JSON.toJSONString(feedbackVo));
        // Result code 1 is used here, not a named constant, so listeners must match on 1 to
        // recognise the feedback reply.
        postRequest(feedbackVo, getBaseUrl() + "/feedback", 1, httpCallback);
    }


    public static void bindDeviceWithSim(long deviceId, String imei, String vender, String imsi, String model,
                     String type, String raw, HttpCallback httpCallback) {
        String URL_DEVICE_BIND = getBaseUrl() + "/device/bindwithsim/%1$s";
        // deviceId fills %1$s, for example 1234 gives an address ending in
        // /device/bindwithsim/1234.
        String url = String.format(URL_DEVICE_BIND, deviceId);

        HashMap<String, String> map = new HashMap<>();
        map.put("imei", imei);
        map.put("vender", vender);
        map.put("imsi", imsi);
        map.put("model", model);
        map.put("type", type);
        map.put("raw", raw);

        // The six SIM fields are sent as a flat JSON object of strings.
        postRequest(map, url, CODE_DEVICE_BIND, httpCallback);

        // Set to the imei on every call with no condition, so it holds this imei whatever the bind
        // result turns out to be.
        AppDataManager.getInstance().candidateProductCode = imei;
    }

    /**
     * Unlike postRequest, this goes straight to ApiClient.sendRequest with method "DELETE" and
     * still sends the object as a JSON body.
     */
    public static void deleteRequest(Object t, String url, int resultCode, HttpResponseListener httpResponseListener) {
        String content = JSON.toJSONString(t);
        String token = AppDataManager.getInstance().getToken();
        ApiClient.getInstance().sendRequest(content, url, resultCode, token, "DELETE", httpResponseListener);
    }

    public static void downloadFile(String url, final String fileName, Uri uri, final DownloadCallback downloadCallback) {
        // saveDir is external storage root, then DCIM, then AppConfig's GALLERY_FOLDER, with a
        // trailing separator, for example root/DCIM/folder/.
        StringBuilder sb = new StringBuilder().append(Environment.getExternalStorageDirectory());
        String separator = File.separator;
        String saveDir = sb.append(separator).append(Environment.DIRECTORY_DCIM)
                .append(separator).append((AppConfig.getInstance()).GALLERY_FOLDER).append(separator).toString();
        // Both branches queue the file on the shared download thread, starting it on first use.
        if (NetworkManager.deviceWifiNetwork != null && url.contains("192.168.8")) {
            // The null check and start are done under the class lock, so two callers cannot both
            // see null and start two threads. enqueue runs after the lock is released.
            synchronized (FileDownloadThread.class) {
                if (FileDownloadThread.instance == null) {
                    (FileDownloadThread.instance = new FileDownloadThread()).start();
                }
            }
            FileDownloadThread.instance.enqueue(url, saveDir, fileName, uri, downloadCallback);
        } else {
            synchronized (FileDownloadThread.class) {
                if (FileDownloadThread.instance == null) {
                    (FileDownloadThread.instance = new FileDownloadThread()).start();
                }
            }
            FileDownloadThread.instance.enqueue(url, saveDir, fileName, uri, downloadCallback);
        }
    }

    /**
     * Sends a GET request.
     */
    public static void getRequest(String url, int resultCode, HttpResponseListener httpResponseListener) {
        // No body is sent, only the address, the token and the result code.
        String token = AppDataManager.getInstance().getToken();
        ApiClient apiClient = ApiClient.getInstance();
        new HttpGetTask(apiClient, url, token, httpResponseListener, resultCode).execute();
    }

    public static void getUserProfile(long userId, HttpResponseListener httpResponseListener) {
        String URL_USER_PROFILE_GET = getBaseUrl() + "/user/personal/info/%1$s";
        // userId fills %1$s in the profile address.
        String url = String.format(URL_USER_PROFILE_GET, userId);
        getRequest(url, CODE_USER_PROFILE_GET, httpResponseListener);
    }

    public static void updateDeviceSettings(HashMap<String, Integer> hashMap, HttpResponseListener httpResponseListener) {

        String url;
        String bodyJsonStr;
        int resultCode;
        // getCurrentDevice() must not return null here, since isWifiDevice() is called on it
        // directly.
        Device currentDevice = AppDataManager.getInstance().getCurrentDevice();
        if (currentDevice.isWifiDevice()) {
            // When the wifi device is not connected, nothing is sent and the listener is never
            // called, so a caller waiting on it gets no reply.
            if (!NetworkManager.isCurrentWifiDeviceConnected()){
                return;
            }
            HashMap<String, Object> paramsMap = new HashMap<>();
            resultCode = CODE_DEVICE_SETTINGS_WIFI_SET;
            url = DeviceApi.URL_DEVICE_SETTINGS_WIFI_SET;
            // eg {"data": { "videoResolution":"65535", "videoLength":"65535", }}
            paramsMap.put("data", hashMap);
            postRequest(paramsMap, url, resultCode, httpResponseListener);
        } else {
            // On the cloud server, the device id goes in the path and the bare map is the body of
            // a PUT.
            url = getBaseUrl() + "/device/settings/%1$s";
            url = String.format(url, currentDevice.getId());
            // eg "{ "videoResolution":"65535", "videoLength":"65535", }"
            bodyJsonStr = JSON.toJSONString(hashMap);
            String token = AppDataManager.getInstance().getToken();
            // The camera and cloud routes use different result codes
            // (CODE_DEVICE_SETTINGS_WIFI_SET and CODE_DEVICE_SETTINGS_PUT), so the listener can
            // tell which route answered.
            ApiClient.getInstance().sendRequest(bodyJsonStr, url, CODE_DEVICE_SETTINGS_PUT, token, "PUT", httpResponseListener);

        }
    }




}
