/*
 * Defines the request codes, name strings and endpoint URL templates for two targets: a remote
 * server under the configured base URL, and a device reached over its own Wi-Fi network. It also
 * provides a few static helpers that send requests. Each helper reads the session token from
 * AppDataManager and hands a JSON body or URL, a code and the caller's listener to ApiClient or
 * HttpGetTask, so results arrive through the listener rather than as return values.
 * setDeviceSettings picks the target from the current device, and downloadFile feeds one shared
 * FileDownloadThread that it starts on first use.
 */
package app.device.api;

import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import app.city.ApiClient;
import app.city.AppDataManager;
import app.city.HttpGetTask;
import app.city.NetworkManager;
import app.download.FileDownloadThread;
import callback.DownloadCallback;
import http.HttpResponseListener;

import zuo.biao.library.model.Device;
import zuo.biao.library.util.AppConfig;
import zuo.biao.library.util.JSON;

public final class DeviceApi {
    /**
     * All int constants in this class are distinct values; getRequest and postRequest take one of
     * them from the caller as code and pass it on together with the listener.
     */
    public static final int CODE_ACCESS_DEVICE_NO_PERMISSION = 2242;

    /**
     * Server codes are grouped by hundreds: 2xx for user and password flows, 3xx for devices, 4xx
     * for gallery, 5xx for messages, 6xx for the device token and 7xx for pricing, with the
     * gallery codes 706 to 708 placed in the 7xx block.
     */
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
    public static final int CODE_DEVICE_BIND = 302;
    public static final int CODE_DEVICE_UNBIND = 303;
    public static final int CODE_DEVICE_BIND_RESULT_HAS_BOND = 20000;
    public static final int CODE_DEVICE_STATUS_GET = 304;
    public static final int CODE_DEVICE_SETTINGS_GET = 305;
    public static final int CODE_DEVICE_SETTINGS_PUT = 306;
    public static final int CODE_GALLERY_LIST = 400;
    public static final int CODE_GALLERY_LIST_PHOTO = 401;
    public static final int CODE_GALLERY_LIST_VIDEO = 402;
    public static final int CODE_GALLERY_DELETE = 403;
    public static final int CODE_GALLERY_ORIGINAL = 404;
    public static final int CODE_GALLERY_ORIGINAL_CANCEL = 405;
    public static final int CODE_S3_FEDERATION_TOKEN = 406;
    public static final int CODE_MESSAGES_LIST = 501;
    public static final int CODE_USER_DEVICE_TOKEN_PUT = 601;
    public static final int CODE_PRICING_ORDER_CRATE = 701;
    public static final int CODE_PRICING_REMAINING = 702;
    public static final int CODE_PRICING_PLAN_LIST = 703;
    public static final int CODE_PRICING_LIST = 704;
    public static final int CODE_PRICING_ORDER_LIST = 705;
    public static final int CODE_GALLERY_LIST_LASTEST = 706;
    public static final int CODE_GALLERY_LIST_FROM_GALLERYID = 707;
    public static final int CODE_GALLERY_SYNC_CODE = 708;
    // Wifi 2000
    public static final int CODE_DEVICE_STATUS_WIFI_GET = 2000;        // get device status from wifi
    /**
     * Wi-Fi device codes run from 2000 to 2028 with 2003 unused; several URL constants below
     * repeat the matching number in a trailing comment.
     */
    public static final int CODE_DEVICE_SETTINGS_WIFI_GET = 2001;
    public static final int CODE_DEVICE_SETTINGS_WIFI_SET = 2002;
    public static final int CODE_GALLERY_THUMB = 2004;
    public static final int CODE_GALLERY_FILE = 2005;
    public static final int CODE_CMD_STANDBY_RESET = 2006;
    public static final int CODE_CMD_STANDBY_NOW = 2007;
    public static final int CODE_MEDIA_VIDEO_START = 2008;
    public static final int CODE_MEDIA_VIDEO_STOP = 2009;
    public static final int CODE_MEDIA_VIDEO_STATUS = 2010;
    public static final int CODE_MEDIA_PHOTO_TAKE = 2011;
    public static final int CODE_MEDIA_PHOTO_RESULT = 2012;
    public static final int CODE_MEDIA_DELETE_WIFI = 2013;
    public static final int CODE_SYNC_TIME_WIFI = 2014;
    public static final int CODE_SYNC_GMT_TIME_WIFI = 2015;
    public static final int CODE_FACTORY_RESET = 2016;
    public static final int CODE_FORMAT_SD_CARD_START = 2017;
    public static final int CODE_FORMAT_SD_CARD_RESULT = 2018;
    public static final int CODE_DOWNLOAD_TO_GALLERY = 2019;
    public static final int CODE_DOWNLOAD_FOR_NINE_GRID = 2020;
    public static final int CODE_DEVICE_SETTINGS_PARAMETERS_WIFI_GET = 2021;
    public static final int CODE_MEDIA_LR_STATUS_GET = 2022;
    public static final int CODE_MEDIA_LR_POWER_SET = 2023;
    public static final int CODE_UPGRADE = 2024;
    public static final int CODE_DOWNLOAD_FIRMWARE = 2025;
    public static final int CODE_UPLOAD_FIRMWARE = 2026;
    public static final int CODE_UPGRADE_START = 2027;
    public static final int CODE_UPGRADE_RESULT = 2028;
    /**
     * This Wi-Fi gallery code lies outside the 2000 to 2028 block, so a range check over that
     * block would not include it.
     */
    public static final int CODE_GALLERY_LIST_WIFI = 902003;
    /**
     * Name strings for callers; none of the helpers in this class reads them.
     */
    public static final String ID = "id";
    public static final String CURRENT_USER_ID = "currentUserId";
    public static final String USER_ID = "userId";
    public static final String PHONE = "phone";
    public static final String PASSWORD = "password";
    public static final String RANGE = "range";
    public static final String PAGE_NUM = "pageNum";

    /**
     * URL_BASE is not final, but every server URL below is a static final built by concatenation
     * once during class initialization, so assigning URL_BASE later changes none of them.
     */
    public static String URL_BASE = AppConfig.getInstance().URL_BASE;
    public static final String URL_PRIVACY_POLICY = AppConfig.getInstance().URL_PRIVACY_POLICY;
    public static final String URL_HELPFAQ = AppConfig.getInstance().URL_HELP_FAQ;

    public static final String URL_USER_LOGIN = URL_BASE + "/user/login/email";
    /**
     * Templates use positional %1$s placeholders filled by String.format; for example
     * String.format(URL_DEVICE_STATUS, "42") gives URL_BASE followed by "/device/status/42".
     */
    public static final String URL_USER_PROFILE = URL_BASE + "/user/personal/info/%1$s";
    public static final String URL_USER_REGISTER_CHECK_EMAIL = URL_BASE + "/user/check/email";
    public static final String URL_USER_REGISTER_SEND_CODE = URL_BASE + "/user/register/email/code";
    public static final String URL_USER_REGISTER_CHECK_CODE = URL_BASE + "/user/check/email/code";
    public static final String URL_USER_REGISTER_EMAIL = URL_BASE + "/user/register/email";
    public static final String URL_FORGOT_PASSWORD = URL_BASE + "/user/revise/email";
    public static final String URL_RESET_PASSWORD = URL_BASE + "/user/reset/password";
    public static final String URL_DEVICE_LIST = URL_BASE + "/device/list/%1$s";
    public static final String URL_DEVICE_BIND = URL_BASE + "/device/bindwithsim/%1$s";
    public static final String URL_DEVICE_STATUS = URL_BASE + "/device/status/%1$s";
    public static final String URL_DEVICE_SETTINGS = URL_BASE + "/device/settings/%1$s";
    /**
     * Two-placeholder templates take their arguments in order, so String.format(URL_DEVICE_UNBIND,
     * "a", "b") ends in "/device/unbind/a/b"; passing only one argument makes String.format throw
     * MissingFormatArgumentException.
     */
    public static final String URL_DEVICE_UNBIND = URL_BASE + "/device/unbind/%1$s/%2$s";
    public static final String URL_GALLERY_SYNC_STATUS = URL_BASE + "/device/gallery/status/%1$s";
    public static final String URL_GALLERY_LIST_LASTEST = URL_BASE + "/device/gallery/lastest/%1$s";
    public static final String URL_GALLERY_LIST_FROM_ID = URL_BASE + "/device/gallery/lastest/%1$s/%2$s";
    public static final String URL_GALLERY_DELETE = URL_BASE + "/device/gallery";
    public static final String URL_GALLERY_ORIGINAL = URL_BASE + "/device/gallery/original/%1$s";
    public static final String URL_GALLERY_ORIGINAL_CANCEL = URL_BASE + "/device/gallery/canceloriginal/%1$s";
    public static final String URL_S3_FEDERATION_TOKEN = URL_BASE + "/device/s3/federationtoken/%1$s";
    /**
     * This template and URL_PRICING_ORDER_LIST need three format arguments each.
     */
    public static final String URL_MESSAGE_LIST = URL_BASE + "/user/messages/%1$s/%2$s/%3$s";
    public static final String URL_USER_DEVICE_TOKEN = URL_BASE + "/user/devicetoken";
    public static final String URL_PRICING_ORDER_CREATE = URL_BASE + "/pricing/order";
    public static final String URL_PRICING_REMAINING = URL_BASE + "/pricing/plan/remaining/%1$s/%2$s";
    public static final String URL_PRICING_PLAN_LIST = URL_BASE + "/pricing/plan/list/%1$s/%2$s";
    public static final String URL_PRICING_LIST = URL_BASE + "/pricing/list/%1$s/%2$s";
    public static final String URL_PRICING_LISTS = URL_BASE + "/pricing/lists/%1$s/%2$s";
    public static final String URL_PRICING_ORDER_LIST = URL_BASE + "/pricing/order/list/%1$s/%2$s/%3$s";
    public static final String URL_PRICING_CREATE_EPHEMERAL_KEY = URL_BASE + "/pricing/pay/stripe/createephemeralkey";
    public static final String URL_FEEDBACK = URL_BASE + "/feedback";
    /**
     * 固件版本信息链接
     */
    public static final String URL_UPGRADE_CHECK = "https://mobile.s3.cn-northwest-1.amazonaws.com.cn/release/ver_info/%1$s_%2$s.json";

    // Wifi URL 2000
    public static final String URL_BASE_WIFI = "http://192.168.8.1:8080";
    /**
     * Wi-Fi endpoints are fixed concatenations on URL_BASE_WIFI, so AppConfig and URL_BASE have no
     * effect on them.
     */
    public static final String URL_DEVICE_SETTINGS_WIFI_GET = URL_BASE_WIFI + "/cmd/getSetting";    // 2001
    public static final String URL_DEVICE_SETTINGS_PARAMETERS_WIFI_GET = URL_BASE_WIFI + "/cmd/getParaSetting";// 2021
    public static final String URL_DEVICE_SETTINGS_WIFI_SET = URL_BASE_WIFI + "/cmd/setSetting";    // 2002
    public static final String URL_DEVICE_STATUS_WIFI_GET = URL_BASE_WIFI + "/cmd/info/%1$s";    // 2000
    /**
     * Filled with two positional arguments, like the thumb, file and delete templates below.
     */
    public static final String URL_GALLERY_LIST_WIFI = URL_BASE_WIFI + "/list/detail/backward/%1$s/%2$s";
    public static final String URL_GALLERY_THUMB = URL_BASE_WIFI + "/thumb/%1$s/%2$s"; // 2004
    public static final String URL_GALLERY_FILE = URL_BASE_WIFI + "/file/%1$s/%2$s";// 2005
    public static final String URL_CMD_STANDBY_RESET = URL_BASE_WIFI + "/cmd/standby/reset"; // 2006
    public static final String URL_STANDBY_NOW = URL_BASE_WIFI + "/cmd/standby/now";//2007
    public static final String URL_MEDIA_VIDEO_START = URL_BASE_WIFI + "/media/video/start";// 2008
    public static final String URL_MEDIA_VIDEO_STOP = URL_BASE_WIFI + "/media/video/stop";// 2009
    public static final String URL_MEDIA_VIDEO_STATUS = URL_BASE_WIFI + "/media/video/status";// 2010
    public static final String URL_MEDIA_PHOTO_TAKE = URL_BASE_WIFI + "/media/pic/take";
    public static final String URL_MEDIA_PHOTO_RESULT = URL_BASE_WIFI + "/media/pic/result";
    public static final String URL_GALLERY_DELETE_WIFI = URL_BASE_WIFI + "/cmd/delete/%1$s/%2$s";
    public static final String URL_SYNC_TIME = URL_BASE_WIFI + "/cmd/setClock";
    public static final String URL_SYNC_GMT_TIME = URL_BASE_WIFI + "/cmd/setGmtClock";
    public static final String URL_FACTORY_RESET = URL_BASE_WIFI + "/cmd/resetFact";
    public static final String URL_FORMAT_SD_CARD_START = URL_BASE_WIFI + "/cmd/format/start";    // 2017
    public static final String URL_FORMAT_SD_CARD_RESULT = URL_BASE_WIFI + "/cmd/format/result";// 2018
    public static final String URL_MEDIA_LR_STATUS_GET = URL_BASE_WIFI + "/media/getIrStatus";// 2022
    public static final String URL_MEDIA_LR_POWER_SET = URL_BASE_WIFI + "/media/setIrPower";// 2023
    public static final String URL_UPGRADE_START = URL_BASE_WIFI + "/cmd/upgrade/start";
    /**
     * Takes a single argument appended after "/upload/".
     */
    public static final String URL_UPLOAD_FIRMWARE = URL_BASE_WIFI + "/upload/%1$s";
    public static final String URL_UPGRADE_RESULT = URL_BASE_WIFI + "/cmd/upgrade/result";

    /**
     * 设置设备配置
     *
     * @param paras
     * @param listener
     */
    public static void setDeviceSettings(HashMap paras, HttpResponseListener listener) {
        // The current device decides the target: a Wi-Fi device gets a POST to its local settings
        // endpoint, and any other device gets a PUT to the server settings URL for its id.
        Device device = AppDataManager.getInstance().getCurrentDevice();
        if (device.isWifiDevice()) {
            {
                // When the phone is not connected to the device's Wi-Fi, the method returns
                // without sending anything and without touching the listener, so the caller gets
                // no failure signal from here.
                if (!NetworkManager.isCurrentWifiDeviceConnected()) return;

                // The settings map is nested under a single "data" key, so paras {"mode":1} goes
                // out through postRequest as {"data":{"mode":1}}.
                HashMap<String, Object> params = new HashMap<>();
                params.put("data", paras);

                postRequest(params, URL_DEVICE_SETTINGS_WIFI_SET, CODE_DEVICE_SETTINGS_WIFI_SET, listener);
            }
        } else {
            // The server path puts the device id in place of %1$s and sends the raw map as the
            // body, without the "data" wrapper used on the Wi-Fi branch.
            String url = String.format(URL_DEVICE_SETTINGS, device.getId());
            String jsonObject = JSON.toJSONString(paras);
            String token = AppDataManager.getInstance().getToken();
            // Sent with the stored token as a PUT and tagged CODE_DEVICE_SETTINGS_PUT, a different
            // code from the Wi-Fi branch's CODE_DEVICE_SETTINGS_WIFI_SET.
            ApiClient.getInstance().sendRequest(jsonObject, url, CODE_DEVICE_SETTINGS_PUT, token, "PUT", listener);
        }
    }

    /**
     * 删除相册文件
     *
     * @param items
     * @param url
     * @param listener
     */
    public static void deleteGalleryItems(ArrayList items, String url, HttpResponseListener listener) {
        // The whole list is serialized as the JSON body of a DELETE to the caller-supplied url,
        // tagged CODE_GALLERY_DELETE whichever url is given.
        String jsonObject = JSON.toJSONString(items);
        String token = AppDataManager.getInstance().getToken();
        ApiClient.getInstance().sendRequest(jsonObject, url, CODE_GALLERY_DELETE, token, "DELETE", listener);
    }

    /**
     * 下载文件到相册目录，由下载线程排队处理
     */
    public static void downloadFile(String url, String userId, Uri location, DownloadCallback downloadCallback) {
        // The target is a subfolder named by AppConfig's GALLERY_FOLDER inside the shared DCIM
        // directory, and the path ends with a separator.
        String galleryFolderPath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM
                + File.separator + AppConfig.getInstance().GALLERY_FOLDER + File.separator;
        if (NetworkManager.deviceWifiNetwork != null && url.contains("192.168.8")) {
            // The null check and the start both happen while holding the FileDownloadThread class
            // lock, so two concurrent first calls through this method cannot create and start two
            // threads; later calls reuse the same instance.
            synchronized (FileDownloadThread.class) {
                if (FileDownloadThread.instance == null) {
                    (FileDownloadThread.instance = new FileDownloadThread()).start();
                }
            }
            // Each call adds one job to the shared thread with the URL, target folder, userId,
            // location and callback; any outcome of the download is delivered through
            // downloadCallback, since this method returns nothing.
            FileDownloadThread.instance.enqueue(url, galleryFolderPath, userId, location, downloadCallback);
        } else {
            synchronized (FileDownloadThread.class) {
                if (FileDownloadThread.instance == null) {
                    (FileDownloadThread.instance = new FileDownloadThread()).start();
                }
            }
            FileDownloadThread.instance.enqueue(url, galleryFolderPath, userId, location, downloadCallback);
        }
    }

    /**
     * 异步 GET 请求
     */
    public static void getRequest(String url, int code, HttpResponseListener listener) {
        // The token is read again on every call, so requests made after the stored token changes
        // use the new value.
        String token = AppDataManager.getInstance().getToken();
        ApiClient apiClient = ApiClient.getInstance();
        // A new HttpGetTask is built for each request from the shared ApiClient, the token, the
        // listener and the code; execute() starts it, and this method returns without a result.
        new HttpGetTask(apiClient, url, token, listener, code).execute();
    }

    /**
     * POST 请求，参数以 JSON 发送
     */
    public static void postRequest(HashMap params, String url, int code, HttpResponseListener listener) {
        // The map is serialized whole, so nested maps such as the "data" wrapper from
        // setDeviceSettings become nested JSON objects; the body is then sent as a POST with the
        // current token.
        String jsonObject = JSON.toJSONString(params);
        String token = AppDataManager.getInstance().getToken();
        ApiClient.getInstance().sendRequest(jsonObject, url, code, token, "POST", listener);
    }
}
