/*
 * Stand-in for the app's cloud service (the host behind AppConfig's base URL, DeviceApi.URL_BASE)
 * and for the firmware version-file host (DeviceApi.URL_UPGRADE_CHECK). A plain HTTP server on
 * this machine (JDK com.sun.net.httpserver) that keeps accounts, devices, media, settings, plans,
 * orders and messages in memory and answers the paths the app calls from what was sent to it.
 * Answers use the service's envelope {"code": ..., "data": ..., "time": "yyyy-MM-dd HH:mm:ss"}
 * with the codes the app's screens test for. Payment is never taken: orders stay unpaid.
 *
 * Start: java server.CloudServer PORT, or CloudServer.start(port) / CloudServer.stop() in tests.
 * Point the app at it with AppConfig's base URL setting, and the upgrade check with the system
 * property "upgrade.url" (app.city.ApiClient).
 * Verification codes are "sent" by keeping them: GET /_stub/code/{email} gives the last one.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class CloudServer {
    // Codes the app's screens test for.
    static final int OK = 1;
    static final int FAIL = 0;
    static final int TOKEN_INCORRECT = 2205;
    static final int NO_PERMISSION = 2242;
    static final int LOGIN_OK = 2200;
    static final int LOGIN_WRONG_PASSWORD = 2203;
    static final int LOGIN_NO_ACCOUNT = 2243;
    static final int CODE_SENT = 2210;
    static final int REGISTERED = 2210;
    static final int EMAIL_TAKEN = 2212;
    static final int EMAIL_FREE = 2213;
    static final int RESET_ACCOUNT_FOUND = 2230;
    static final int RESET_NO_ACCOUNT = 2231;
    static final int PROFILE_OK = 23100;
    static final int PROFILE_SAVED = 23110;
    static final int USER_DELETED = 23226;
    static final int DEVICE_LIST_OK = 23300;
    static final int BIND_OK = 23320;
    static final int BIND_ALREADY_YOURS = 23323;
    static final int BIND_OTHERS = 23328;
    static final int BIND_BAD_CODE = 23324;
    static final int UNBIND_OK = 23330;
    static final int STATUS_OK = 7100;
    static final int SETTINGS_OK = 7200;
    static final int SETTINGS_SAVED = 7201;
    static final int LAST_DATE_OK = 7300;
    static final int GALLERY_OK = 7306;
    static final int SYNC_STATE_OK = 7308;
    static final int PLAN_OK = 1;
    /** The camera runs on its own SIM card: no plan needed (the plan screens show the own-SIM layout). */
    static final int OWN_SIM = 9200;
    static final int ORDER_LIST_OK = 9012;
    static final int STRIPE_OK = 9040;
    static final int AUTO_RENEWAL_OK = 9033;
    static final int PRICING_OK = 11000;

    static HttpServer httpServer;
    static final Object lock = new Object();

    static final AtomicLong ids = new AtomicLong(1000);
    /** email (lower case) -> account (user fields plus "password"). */
    static final Map<String, JSONObject> accounts = new LinkedHashMap<>();
    /** token -> user id. */
    static final Map<String, Long> tokens = new LinkedHashMap<>();
    /** email -> [code, checked]. */
    static final Map<String, Object[]> codes = new LinkedHashMap<>();
    /** device id -> device. */
    static final Map<Long, JSONObject> devices = new LinkedHashMap<>();
    static final Map<Long, JSONObject> settings = new LinkedHashMap<>();
    static final Map<Long, List<JSONObject>> galleries = new LinkedHashMap<>();
    static final Map<Long, List<JSONObject>> messages = new LinkedHashMap<>();
    static final Map<Long, List<JSONObject>> orders = new LinkedHashMap<>();
    static final Map<Long, JSONObject> syncStates = new LinkedHashMap<>();
    static final Map<Long, List<String>> deviceTokens = new LinkedHashMap<>();
    static final List<JSONObject> feedback = new ArrayList<>();
    /** feedback log uploads (PUT /tc-app-debug/...): key -> bytes. */
    static final Map<String, byte[]> uploads = new LinkedHashMap<>();
    /** user id -> the cameras Home reported that the user has no cloud device of: productCode -> entry. */
    static final Map<Long, Map<String, JSONObject>> reported = new LinkedHashMap<>();
    /** gallery id -> {media type, file, thumbnail}. */
    static final Map<Long, Object[]> mediaFiles = new LinkedHashMap<>();
    /** firmware version files: "brand_product" -> file. */
    static final Map<String, JSONObject> versionFiles = new LinkedHashMap<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18081;
        System.out.println("cloud stand-in on port " + start(port));
    }

    /**
     * Starts the server on port (0 takes a free one) and returns the port it listens on.
     */
    public static synchronized int start(int port) throws IOException {
        if (httpServer != null) {
            return httpServer.getAddress().getPort();
        }
        httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        httpServer.createContext("/", CloudServer::handle);
        httpServer.setExecutor(Executors.newCachedThreadPool());
        httpServer.start();
        return httpServer.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (httpServer != null) {
            httpServer.stop(0);
            httpServer = null;
        }
    }

    /** Forgets every account, device and record. */
    public static void reset() {
        synchronized (lock) {
            accounts.clear(); tokens.clear(); codes.clear(); devices.clear(); settings.clear();
            galleries.clear(); messages.clear(); orders.clear(); syncStates.clear();
            deviceTokens.clear(); feedback.clear(); versionFiles.clear(); uploads.clear(); mediaFiles.clear();
            reported.clear();
        }
    }

    /** The feedback records received so far (copy). */
    public static List<JSONObject> feedbackReceived() {
        synchronized (lock) {
            return new ArrayList<>(feedback);
        }
    }

    /** The log files put to the feedback bucket so far: key -> bytes (copy). */
    public static Map<String, byte[]> uploads() {
        synchronized (lock) {
            return new LinkedHashMap<>(uploads);
        }
    }

    // ---- handling ----

    static void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            if (method.equals("PUT") && path.startsWith("/tc-app-debug/")) {
                // the feedback log zip (feedback.upload.FeedbackUploader): kept as sent, no login
                byte[] bytes = readBytes(ex.getRequestBody());
                synchronized (lock) {
                    uploads.put(path.substring("/tc-app-debug/".length()), bytes);
                }
                send(ex, 200, "text/plain", new byte[0]);
                return;
            }
            if (method.equals("GET") && path.startsWith("/media/")) {
                // the gallery's files, where their s3Url / s3ThumbUrl point (no login, as a signed URL)
                String[] p = path.split("/");
                Object[] files;
                synchronized (lock) {
                    files = mediaFiles.get(longAt(p, 2));
                }
                boolean thumb = p.length > 3;
                if (files == null || files[thumb ? 2 : 1] == null) {
                    send(ex, 404, "text/plain", new byte[0]);
                } else {
                    byte[] data = (byte[]) files[thumb ? 2 : 1];
                    String type = thumb || "jpg".equals(files[0]) ? "image/jpeg" : "video/" + files[0];
                    String range = ex.getRequestHeaders().getFirst("Range");
                    if (range == null || !range.startsWith("bytes=")) {
                        send(ex, 200, type, data);
                    } else {
                        // a byte range, as object storage serves one ("bytes=first-last", last optional): 206 with Content-Range
                        String[] r = range.substring(6).split("-", -1);
                        // HTTP range requests also allow a suffix form such as bytes=-500 (the
                        // last 500 bytes), which object storage serves, and object storage answers
                        // 416 to a range that starts past the end. This stub handles neither case.
                        // An empty first part fails Integer.parseInt, and a first byte beyond the
                        // data makes Arrays.copyOfRange throw. Both exceptions reach handle's
                        // catch, which answers 500 with the exception text.
                        int first = Integer.parseInt(r[0]);
                        int last = r[1].isEmpty() ? data.length - 1 : Math.min(Integer.parseInt(r[1]), data.length - 1);
                        ex.getResponseHeaders().set("Content-Range", "bytes " + first + "-" + last + "/" + data.length);
                        send(ex, 206, type, java.util.Arrays.copyOfRange(data, first, last + 1));
                    }
                }
                return;
            }
            String body = read(ex.getRequestBody());
            Object answer;
            synchronized (lock) {
                answer = route(ex, method, path, body);
            }
            if (answer instanceof byte[]) {
                send(ex, 200, "text/html; charset=utf-8", (byte[]) answer);
            } else if (answer == null) {
                send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static Object route(HttpExchange ex, String method, String path, String body) {
        String[] p = path.replaceAll("^/+|/+$", "").split("/");
        JSONObject in = parseObject(body);

        // ---- no login needed ----
        if (path.startsWith("/_stub/code/")) {
            Object[] c = codes.get(p[2].toLowerCase());
            return c == null ? envelope(FAIL, null) : envelope(OK, c[0]);
        }
        if (path.startsWith("/_stub/devicetokens/")) {
            // the push tokens the app sent for a user (POST /user/devicetoken)
            return envelope(OK, deviceTokens.getOrDefault(Long.valueOf(p[2]), new ArrayList<>()));
        }
        if (path.startsWith("/firmware/")) {
            // a firmware image that a held version file names (the upgrade screen downloads it, then uploads it to the camera)
            for (JSONObject file : versionFiles.values()) {
                for (Object ver : file.getJSONObject("data").getJSONArray("ver_list")) {
                    if (((JSONObject) ver).getString("url").endsWith(path)) {
                        return ("firmware image " + p[p.length - 1]).getBytes(StandardCharsets.UTF_8);
                    }
                }
            }
            return null;
        }
        if (path.startsWith("/release/ver_info/")) {
            return versionFiles.get(p[p.length - 1].replace(".json", ""));
        }
        if (path.startsWith("/page/")) {
            return ("<html><body><p>Payment is not available here; the order stays unpaid.</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
        }
        if (path.equals("/user/login/email")) {
            return login(in);
        }
        if (path.equals("/user/check/email")) {
            return envelope(accounts.containsKey(email(in)) ? EMAIL_TAKEN : EMAIL_FREE, null);
        }
        if (path.equals("/user/register/email/code")) {
            String email = email(in);
            if (email.isEmpty()) {
                return envelope(FAIL, null);
            }
            String code = String.format("%06d", new Random().nextInt(1000000));
            codes.put(email, new Object[]{code, false});
            System.out.println("cloud stand-in: verification code for " + email + " is " + code);
            return envelope(CODE_SENT, null);
        }
        if (path.equals("/user/check/email/code")) {
            Object[] c = codes.get(email(in));
            if (c != null && c[0].equals(in.getString("randomCode"))) {
                c[1] = true;
                return envelope(OK, null);
            }
            return envelope(FAIL, null);
        }
        if (path.equals("/user/register/email")) {
            return register(in);
        }
        if (path.equals("/user/revise/email")) {
            return envelope(accounts.containsKey(email(in)) ? RESET_ACCOUNT_FOUND : RESET_NO_ACCOUNT, null);
        }
        if (path.equals("/user/reset/password")) {
            JSONObject account = accounts.get(email(in));
            Object[] c = codes.get(email(in));
            if (account == null || c == null || !Boolean.TRUE.equals(c[1]) || in.getString("password") == null) {
                return envelope(2, null);
            }
            // the reset screen sends the new password as typed; login compares the encrypted form
            account.put("password", zuo.biao.library.util.AESOperator.getInstance().encrypt(in.getString("password")));
            codes.remove(email(in));
            return envelope(OK, null);
        }

        // ---- login needed ----
        Long userId = tokens.get(ex.getRequestHeaders().getFirst("authorization"));
        if (userId == null) {
            return envelope(TOKEN_INCORRECT, null);
        }
        JSONObject user = userById(userId);
        if (user == null) {
            return envelope(TOKEN_INCORRECT, null);
        }

        if (path.startsWith("/user/personal/info/")) {
            if (longAt(p, 3) != userId) {
                return envelope(NO_PERMISSION, null);
            }
            if (method.equals("GET")) {
                return envelope(PROFILE_OK, publicUser(user));
            }
            for (String key : in.keySet()) {
                if (!key.equals("id") && !key.equals("password") && !key.equals("email")) {
                    user.put(key, in.get(key));
                }
            }
            return envelope(PROFILE_SAVED, publicUser(user));
        }
        if (path.startsWith("/user/outLogin/")) {
            tokens.remove(ex.getRequestHeaders().getFirst("authorization"));
            return envelope(OK, null);
        }
        if (path.equals("/user/delete")) {
            accounts.remove(user.getString("email").toLowerCase());
            tokens.values().removeIf(id -> id.equals(userId));
            devices.values().removeIf(d -> userId.equals(d.getLong("userId")));
            return envelope(USER_DELETED, null);
        }
        if (path.startsWith("/user/messages/")) {
            List<JSONObject> list = messages.getOrDefault(userId, new ArrayList<>());
            return envelope(OK, page(list, (int) longAt(p, 3), (int) longAt(p, 4), 0));
        }
        if (path.equals("/user/devicetoken")) {
            deviceTokens.computeIfAbsent(userId, k -> new ArrayList<>()).add(in.getString("deviceToken"));
            return envelope(OK, null);
        }
        if (path.equals("/feedback")) {
            in.put("receivedAt", now());
            feedback.add(in);
            return envelope(OK, null);
        }

        // devices
        if (path.startsWith("/v2/device/list/withstatus/") || (path.startsWith("/device/list/") && method.equals("GET"))) {
            return envelope(DEVICE_LIST_OK, devicesOf(userId));
        }
        if (path.startsWith("/device/list/")) {
            // the home screen reports its cameras' names and states (a WiFi camera's productCode is its
            // BLE MAC): a device of the user takes the name, the others are kept as reported
            for (Object o : JSON.parseArray(body)) {
                JSONObject entry = (JSONObject) o;
                JSONObject device = deviceByProductCode(entry.getString("productCode"));
                if (device != null && userId.equals(device.getLong("userId"))) {
                    device.put("name", entry.get("name"));
                    device.put("remark", entry.get("remark"));
                } else {
                    reported.computeIfAbsent(userId, k -> new LinkedHashMap<>()).put(entry.getString("productCode"), entry);
                }
            }
            return envelope(OK, null);
        }
        if (path.startsWith("/device/bindwithsim/")) {
            return bind(userId, in);
        }
        if (path.startsWith("/v2/device/unbind/") || path.startsWith("/device/unbind/")) {
            String productCode = p[path.startsWith("/v2/") ? 4 : 3];
            JSONObject device = deviceByProductCode(productCode);
            if (device == null || !userId.equals(device.getLong("userId"))) {
                return envelope(NO_PERMISSION, null);
            }
            devices.remove(device.getLong("id"));
            return envelope(UNBIND_OK, null);
        }
        if (path.startsWith("/device/status/")) {
            JSONObject device = owned(userId, longAt(p, 2));
            return device == null ? envelope(NO_PERMISSION, null) : envelope(STATUS_OK, status(device));
        }
        if (path.startsWith("/device/settings/")) {
            JSONObject device = owned(userId, longAt(p, 2));
            if (device == null) {
                return envelope(NO_PERMISSION, null);
            }
            JSONObject s = settings.computeIfAbsent(device.getLong("id"), k -> cameraSettings(device));
            if (!method.equals("GET")) {
                // the app sends the cloud's names (videoLength); the camera's names (video_length) come back
                for (Map.Entry<String, Object> e : in.entrySet()) {
                    s.put(SETTING_KEYS.getOrDefault(e.getKey(), e.getKey()), e.getValue());
                }
                // the camera's name is the device's name in the list
                device.put("name", s.getString("camera_name"));
                return envelope(SETTINGS_SAVED, null);
            }
            JSONObject data = new JSONObject(s);
            data.put("option", new JSONObject());
            data.put("wait_to_sync", "");
            return envelope(SETTINGS_OK, data);
        }
        if (path.startsWith("/device/upgrade/")) {
            JSONObject device = owned(userId, longAt(p, 2));
            if (device == null) {
                return envelope(NO_PERMISSION, null);
            }
            JSONObject upgrade = new JSONObject();
            upgrade.put("toVersion", p.length > 3 ? p[3] : "");
            upgrade.put("status", 1);
            upgrade.put("code", 0);
            device.put("upgradeInfo", upgrade);
            return envelope(OK, null);
        }
        if (path.startsWith("/v2/device/showeddeviceformatstatus/") || path.startsWith("/v2/device/deviceformat/")) {
            JSONObject device = deviceByProductCode(p[3]);
            if (device == null || !userId.equals(device.getLong("userId"))) {
                return envelope(NO_PERMISSION, null);
            }
            device.put(path.contains("showed") ? "formatStatusShowed" : "formatFlag", p.length > 4 ? p[4] : "");
            return envelope(OK, null);
        }
        if (path.startsWith("/v2/device/devicelog/lastdevicestatus/")) {
            // the camera's last status report (diagnostics): one DeviceLogs entry, dated by the
            // device's lastModifyTime, whose content is the status it reported
            JSONObject device = owned(userId, longAt(p, 4));
            if (device == null) {
                return envelope(NO_PERMISSION, null);
            }
            JSONObject log = new JSONObject();
            log.put("id", device.get("id"));
            log.put("productCode", device.get("productCode"));
            log.put("createDate", device.get("lastModifyTime"));
            log.put("content", status(device).toJSONString());
            log.put("logType", "status");
            JSONArray logs = new JSONArray();
            logs.add(log);
            return envelope(LAST_DATE_OK, logs);
        }
        if (path.startsWith("/v2/device/devicelogs")) {
            return envelope(LAST_DATE_OK, new JSONArray());
        }

        // gallery
        if (path.startsWith("/device/s3/federationtoken/")) {
            JSONObject token = new JSONObject();
            token.put("accessKeyId", "");
            token.put("secretAccessKey", "");
            token.put("sessionToken", "");
            token.put("expiration", now());
            token.put("durationSeconds", 3600);
            return envelope(OK, token);
        }
        if (path.startsWith("/device/gallery/status/")) {
            long deviceId = longAt(p, 3);
            if (owned(userId, deviceId) == null) {
                return envelope(NO_PERMISSION, null);
            }
            return envelope(SYNC_STATE_OK, syncState(deviceId));
        }
        if (path.startsWith("/v2/device/gallery/lastonedate/")) {
            long deviceId = longAt(p, 4);
            if (owned(userId, deviceId) == null) {
                return envelope(NO_PERMISSION, null);
            }
            List<JSONObject> list = galleries.getOrDefault(deviceId, new ArrayList<>());
            JSONObject data = new JSONObject();
            // LastGalleryUpdateVo: the time of the newest upload (null: nothing uploaded yet)
            data.put("lastUpdate", list.isEmpty() ? null : list.get(list.size() - 1).get("createTime"));
            return envelope(LAST_DATE_OK, data);
        }
        if (path.contains("/gallery/lastest")) {
            // /v2/device/gallery/lastestv2/{deviceId}[/{afterId}], /v2/device/gallery/lastest/..., /device/gallery/lastest/...
            int at = path.startsWith("/v2/") ? 4 : 3;
            long deviceId = longAt(p, at);
            if (owned(userId, deviceId) == null) {
                return envelope(NO_PERMISSION, null);
            }
            long after = p.length > at + 1 ? longAt(p, at + 1) : 0;
            JSONArray list = new JSONArray();
            JSONArray segments = new JSONArray();
            for (JSONObject g : galleries.getOrDefault(deviceId, new ArrayList<>())) {
                if (g.getLongValue("id") > after) {
                    list.add(g);
                    if (g.getIntValue("status") > 0) {
                        // where the item's original stands (1 requested, 2 on the cloud): the app reads it from its FileSegment
                        JSONObject segment = new JSONObject();
                        for (String key : new String[]{"uniqueId", "mediaId", "fileSize", "s3Key", "mediaType", "status"}) {
                            segment.put(key, g.get(key));
                        }
                        segment.put("galleryId", g.get("id"));
                        segment.put("startTime", 0);
                        segment.put("duration", 0);
                        segment.put("type", java.util.Arrays.asList("", "jpg", "mp4", "mov").indexOf(g.getString("mediaType")));
                        segments.add(segment);
                    }
                }
            }
            JSONObject data = new JSONObject();
            data.put("galleries", list);
            data.put("fileSegments", segments);
            // the gallery screen takes these off the plan's allowance, and its request checks add the
            // pending requests of the remaining call (origphotorequesting): counted here too, they would count twice
            data.put("reqphotorgcnt", 0);
            data.put("reqvideorgcnt", 0);
            return envelope(GALLERY_OK, data);
        }
        if (path.startsWith("/device/gallery/original/") || path.startsWith("/device/gallery/canceloriginal/")) {
            long deviceId = longAt(p, 3);
            if (owned(userId, deviceId) == null) {
                return envelope(NO_PERMISSION, null);
            }
            boolean cancel = path.contains("cancel");
            for (Object id : idList(body)) {
                JSONObject g = gallery(deviceId, id);
                if (g != null) {
                    g.put("status", cancel ? 0 : 1);
                }
            }
            touch(deviceId, false);
            return envelope(OK, null);
        }
        if (path.equals("/device/gallery")) {
            int removed = 0;
            for (Object id : idList(body)) {
                for (Map.Entry<Long, List<JSONObject>> e : galleries.entrySet()) {
                    if (owned(userId, e.getKey()) != null && e.getValue().removeIf(g -> String.valueOf(g.get("id")).equals(String.valueOf(id)))) {
                        removed++;
                        touch(e.getKey(), true);
                    }
                }
            }
            return envelope(removed > 0 ? OK : FAIL, removed);
        }

        // plans, pricing, orders
        if (path.startsWith("/v2/pricing/plan/remaining/") || path.startsWith("/pricing/plan/remaining/")) {
            JSONObject device = owned(userId, longAt(p, p.length - 1));
            return device == null ? envelope(NO_PERMISSION, null) : envelope(PLAN_OK, remaining(device));
        }
        if (path.startsWith("/v2/pricing/plan/list/") || path.startsWith("/pricing/plan/list/")) {
            long deviceId = longAt(p, p.length - 1);
            JSONArray plans = new JSONArray();
            for (JSONObject order : orders.getOrDefault(userId, new ArrayList<>())) {
                if (order.getIntValue("status") == 1 && order.getLongValue("deviceId") == deviceId) {
                    plans.addAll(order.getJSONArray("plans"));
                }
            }
            // PricingFragment reads a ListsWithRateVo: the plans under "lists" plus the rates
            JSONObject data = new JSONObject();
            data.put("lists", plans);
            data.put("photoRate", 10);
            data.put("videoRate", 50);
            data.put("thumbRate", 1);
            return envelope(PLAN_OK, data);
        }
        if (path.startsWith("/v2/pricing/list") || path.startsWith("/pricing/list")) {
            // .../list[s][/subscription]/{deviceId}/{types, e.g. 0 or 1_2}: the offers of those types, as a
            // ListsWithRateVo (the offers under "lists" plus the rates)
            List<String> types = java.util.Arrays.asList(p[p.length - 1].split("_"));
            JSONArray list = new JSONArray();
            for (JSONObject offer : offers) {
                if (types.contains(offer.getString("type"))) {
                    list.add(offer);
                }
            }
            JSONObject data = new JSONObject();
            data.put("lists", list);
            data.put("photoRate", 10);
            data.put("videoRate", 50);
            data.put("thumbRate", 1);
            data.put("thumbTLRate", 5);
            data.put("fee", 0);
            return envelope(PRICING_OK, data);
        }
        if (path.equals("/pricing/order")) {
            return createOrder(userId, in);
        }
        if (path.startsWith("/pricing/order/list/")) {
            List<JSONObject> list = new ArrayList<>(orders.getOrDefault(userId, new ArrayList<>()));
            long lastId = longAt(p, 4);
            int size = (int) longAt(p, 5);
            // the page: the `size` newest orders below lastId, in ascending id order (the screen takes
            // the first item as the cursor of the next page)
            JSONArray out = new JSONArray();
            for (int i = list.size() - 1; i >= 0 && (size <= 0 || out.size() < size); i--) {
                if (lastId <= 0 || list.get(i).getLongValue("id") < lastId) {
                    out.add(0, list.get(i));
                }
            }
            return envelope(ORDER_LIST_OK, out);
        }
        if (path.startsWith("/v2/pricing/pay/stripe/")) {
            String action = p[4];
            if (action.equals("autoRenewal")) {
                return envelope(AUTO_RENEWAL_OK, in);
            }
            if (action.equals("createSubscription") || action.equals("upgradeSubscription")) {
                // nothing is charged: the subscription order is kept unpaid (STRIPE_OK would read as "already subscribed")
                return createOrder(userId, in);
            }
            // payment methods: the stand-in holds none
            return envelope(STRIPE_OK, new JSONArray());
        }
        return null;
    }

    // ---- accounts ----

    static Object login(JSONObject in) {
        JSONObject account = accounts.get(email(in));
        if (account == null) {
            return envelope(LOGIN_NO_ACCOUNT, null);
        }
        if (in.getString("password") == null || !in.getString("password").equals(account.getString("password"))) {
            return envelope(LOGIN_WRONG_PASSWORD, null);
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, account.getLong("id"));
        if (in.getString("deviceToken") != null) {
            deviceTokens.computeIfAbsent(account.getLong("id"), k -> new ArrayList<>()).add(in.getString("deviceToken"));
        }
        JSONObject data = new JSONObject();
        data.put("token", token);
        data.put("userId", account.getLong("id"));
        return envelope(LOGIN_OK, data);
    }

    static Object register(JSONObject in) {
        String email = email(in);
        if (accounts.containsKey(email)) {
            return envelope(EMAIL_TAKEN, null);
        }
        Object[] c = codes.get(email);
        if (email.isEmpty() || in.getString("password") == null || c == null || !Boolean.TRUE.equals(c[1])) {
            return envelope(FAIL, null);
        }
        codes.remove(email);
        JSONObject account = new JSONObject();
        account.put("id", ids.incrementAndGet());
        account.put("email", in.getString("email"));
        account.put("password", in.getString("password"));
        account.put("name", in.getString("email").split("@")[0]);
        account.put("country", in.getString("country"));
        account.put("serverZone", in.getString("serverZone"));
        account.put("currency", in.getString("currency"));
        account.put("registerMode", 1);
        account.put("status", 1);
        account.put("createDate", now());
        accounts.put(email, account);
        return envelope(REGISTERED, null);
    }

    static JSONObject userById(long id) {
        for (JSONObject a : accounts.values()) {
            if (a.getLongValue("id") == id) {
                return a;
            }
        }
        return null;
    }

    static JSONObject publicUser(JSONObject account) {
        JSONObject user = new JSONObject(new LinkedHashMap<>(account));
        user.remove("password");
        return user;
    }

    // ---- devices ----

    /** The cloud's setting names as the app sends them -> the camera's names the settings are read back with. */
    static final Map<String, String> SETTING_KEYS = new java.util.HashMap<>();

    static {
        String[] pairs = {"name", "camera_name", "modeType", "mode", "modeInterval", "periodic_triger_interval",
                "timelapseStartTime", "timelapse_start", "timelapseEndTime", "timelapse_end", "mediaType", "photo_or_video",
                "photoQuality", "photo_quality", "photoBurst", "multi_shot", "videoQuality", "video_quality",
                "videoLength", "video_length", "videoLengthNight", "video_length_night", "videoFormat", "video_type",
                "videoSound", "video_sound", "frameRate", "frame_rate", "detectionDelay", "triger_min_interval",
                "pirSensitivity", "pir", "sideMotion", "auxiliary_pir", "loopRecording", "sd_override", "infoStrip", "date_stamp",
                "dateFormat", "date_format", "timeFormat", "time_format", "timeZone", "time_zone", "instantUpload", "instant_upload",
                "cellularInterval", "cellular_interval", "cellularStartTime", "cellular_start_time", "thumbnailQuality", "thumbnail_quality",
                "operationHoursStart", "onduty_time", "operationHoursEnd", "offduty_time"};
        for (int i = 0; i < pairs.length; i += 2) {
            SETTING_KEYS.put(pairs[i], pairs[i + 1]);
        }
    }

    /** The settings a newly bound camera reports (its factory settings, under the camera's names). */
    static JSONObject cameraSettings(JSONObject device) {
        JSONObject s = new JSONObject();
        s.put("camera_name", device.getString("name"));
        s.put("password", 0);
        s.put("mode", 0);
        s.put("periodic_triger_interval", 480);
        s.put("timelapse_start", 120);
        s.put("timelapse_end", 0);
        s.put("photo_or_video", 0);
        s.put("photo_quality", 0);
        s.put("multi_shot", 1);
        s.put("video_quality", 0);
        s.put("video_length", 3);
        s.put("video_length_night", 3);
        s.put("video_type", 0);
        s.put("video_sound", 1);
        s.put("frame_rate", 0);
        s.put("triger_min_interval", 0);
        s.put("pir", 1);
        s.put("auxiliary_pir", 0);
        s.put("sd_override", 0);
        s.put("date_stamp", 1);
        s.put("language", 0);
        s.put("date_format", 0);
        s.put("time_format", 0);
        s.put("time_zone", java.util.TimeZone.getDefault().getID());
        s.put("onduty_time", 0);
        s.put("offduty_time", 0);
        s.put("cellular", 1);
        s.put("instant_upload", 1);
        s.put("cellular_interval", 60);
        s.put("cellular_start_time", 0);
        s.put("thumbnail_quality", 0);
        // what the camera can do (bit masks and lists, as the settings tab reads them)
        JSONObject para = new JSONObject();
        para.put("thumbnail_quality", 7);
        para.put("photo_quality", 1285);
        para.put("mic", 1);
        para.put("video_quality", 35);
        para.put("photo_burst", 3);
        para.put("side_pir", 0);
        para.put("video_len", 60);
        para.put("name_len", 16);
        para.put("lang", 159);
        para.put("video_len_list", new JSONArray(java.util.Arrays.asList(3, 5, 10, 15, 20, 30, 60)));
        para.put("night_video_len_list", new JSONArray(java.util.Arrays.asList(3, 5, 10)));
        para.put("pir_delay_list", new JSONArray(java.util.Arrays.asList(0, 5, 10, 30, 60, 300)));
        para.put("time_zone", new JSONArray(java.util.Arrays.asList(s.getString("time_zone"), "Europe/London", "US/Eastern", "US/Pacific")));
        s.put("para", para);
        return s;
    }

    static Object bind(long userId, JSONObject in) {
        String imei = in.getString("imei");
        if (imei == null || imei.trim().isEmpty()) {
            return envelope(BIND_BAD_CODE, null);
        }
        JSONObject device = deviceByProductCode(imei);
        if (device != null) {
            return envelope(device.getLongValue("userId") == userId ? BIND_ALREADY_YOURS : BIND_OTHERS, null);
        }
        device = new JSONObject();
        long id = ids.incrementAndGet();
        device.put("id", id);
        device.put("userId", userId);
        device.put("productCode", imei);
        device.put("name", imei);
        device.put("model", in.getString("model"));
        device.put("type", in.getString("type"));
        device.put("vender", in.getString("vender"));
        device.put("imsi", in.getString("imsi"));
        device.put("status", 1);
        device.put("onlineStatus", 1);
        device.put("signals", 4);
        device.put("battery", 100);
        device.put("temperature", 20);
        device.put("temperatureUnit", 0);
        // card sizes in KB, the unit the app reads
        device.put("sdTotal", 32000 * 1024);
        device.put("sdUsed", 0);
        device.put("picNum", 0);
        device.put("videoNum", 0);
        device.put("version", "1.0.0");
        device.put("planType", 0);
        device.put("daysLeft", 0);
        device.put("lastModifyTime", now());
        devices.put(id, device);
        return envelope(BIND_OK, device);
    }

    static JSONArray devicesOf(long userId) {
        JSONArray list = new JSONArray();
        for (JSONObject d : devices.values()) {
            if (d.getLongValue("userId") == userId) {
                list.add(d);
            }
        }
        return list;
    }

    static JSONObject deviceByProductCode(String productCode) {
        for (JSONObject d : devices.values()) {
            if (d.getString("productCode").equalsIgnoreCase(productCode)) {
                return d;
            }
        }
        return null;
    }

    static JSONObject owned(long userId, long deviceId) {
        JSONObject d = devices.get(deviceId);
        return d != null && d.getLongValue("userId") == userId ? d : null;
    }

    static JSONObject status(JSONObject device) {
        JSONObject s = new JSONObject();
        s.put("deviceId", device.get("id"));
        for (String key : new String[]{"signals", "battery", "temperature", "temperatureUnit", "sdTotal", "sdUsed", "picNum", "videoNum", "model", "productCode", "lastModifyTime", "upgradeInfo", "syncData", "latestMediaId"}) {
            s.put(key, device.get(key));
        }
        List<JSONObject> list = galleries.getOrDefault(device.getLong("id"), new ArrayList<>());
        int photos = 0, videos = 0;
        for (JSONObject g : list) {
            if (isVideo(g)) videos++; else photos++;
        }
        s.put("picNum", photos);
        s.put("videoNum", videos);
        s.put("firmwareVersion", device.get("version"));
        s.put("deviceTime", now());
        s.put("timezone", java.util.TimeZone.getDefault().getID());
        return s;
    }

    // ---- gallery ----

    /** Sets one field of a device's state (battery, signals, sdUsed, version ...), as the camera's report would. */
    public static void setDeviceState(long deviceId, String key, Object value) {
        synchronized (lock) {
            JSONObject device = devices.get(deviceId);
            if (device != null) {
                device.put(key, value);
            }
        }
    }

    /** The orders kept for a user (copy): status 0 = unpaid; the stand-in never takes a payment. */
    public static List<JSONObject> ordersOf(long userId) {
        synchronized (lock) {
            return new ArrayList<>(orders.getOrDefault(userId, new ArrayList<>()));
        }
    }

    /** The cameras Home reported for a user that the cloud holds no device of (WiFi cameras): productCode -> entry (copy). */
    public static Map<String, JSONObject> reportedDevices(long userId) {
        synchronized (lock) {
            return new LinkedHashMap<>(reported.getOrDefault(userId, new LinkedHashMap<>()));
        }
    }

    /**
     * Adds a file ("jpg", "mp4" or "mov", the media type as the gallery screen reads it) to a device's
     * cloud gallery, as the camera's upload would: its JPEG thumbnail, and the file itself (status 2,
     * original there) or null (status 0, thumbnail only). They are served at s3ThumbUrl and s3Url.
     */
    public static JSONObject addGallery(long deviceId, String mediaType, byte[] file, byte[] thumb) throws IOException {
        synchronized (lock) {
            JSONObject g = new JSONObject();
            long id = ids.incrementAndGet();
            g.put("id", id);
            g.put("deviceId", deviceId);
            JSONObject device = devices.get(deviceId);
            g.put("userId", device == null ? 0 : device.get("userId"));
            g.put("mediaType", mediaType);
            g.put("name", "IMG_" + id);
            // the camera's own ids of the file (the app's Room cache keys on uniqueId)
            g.put("mediaId", String.valueOf(id));
            g.put("uniqueId", "U" + id);
            g.put("s3Key", "gallery/" + deviceId + "/IMG_" + id + "." + mediaType.toUpperCase());
            g.put("s3ThumbKey", "gallery/" + deviceId + "/IMG_" + id + "_t.JPG");
            g.put("fileSize", (file == null ? thumb : file).length);
            // the S3 object's headers: an original photo's size, which the viewer shows (Gallery.getOrgResolution)
            java.awt.image.BufferedImage image = file == null ? null : javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(file));
            g.put("s3Headers", image == null ? null : new JSONObject().fluentPut("origin-resolution", image.getWidth() + "x" + image.getHeight()).toJSONString());
            String base = "http://127.0.0.1:" + httpServer.getAddress().getPort() + "/media/" + id;
            g.put("s3Url", file == null ? null : base);
            g.put("s3ThumbUrl", base + "/thumb");
            mediaFiles.put(id, new Object[]{mediaType, file, thumb});
            g.put("status", file == null ? 0 : 2);
            g.put("shootingTime", System.currentTimeMillis());
            g.put("createTime", now());
            galleries.computeIfAbsent(deviceId, k -> new ArrayList<>()).add(g);
            // an upload is an addition: the gallery screen fetches newer items when lastAddTime moves
            syncState(deviceId).put("lastAddTime", System.currentTimeMillis() * 1000 + id % 1000);
            return g;
        }
    }

    /**
     * Marks an order paid, as the payment service's notice would; the stand-in takes no payment, so
     * only a test calls this. Each of its plans takes its offer's type, level and content and, unless
     * the order gave its validity, runs from now (UTC) for its duration in months.
     */
    public static void markPaid(long orderId) {
        synchronized (lock) {
            for (List<JSONObject> list : orders.values()) {
                for (JSONObject order : list) {
                    if (order.getLongValue("id") != orderId) {
                        continue;
                    }
                    order.put("status", 1);
                    order.put("amountPaid", order.get("amount"));
                    java.time.LocalDateTime start = java.time.LocalDateTime.now(java.time.ZoneOffset.UTC);
                    java.time.format.DateTimeFormatter format = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                    for (int i = 0; i < order.getJSONArray("plans").size(); i++) {
                        JSONObject plan = order.getJSONArray("plans").getJSONObject(i);
                        JSONObject offer = offers.get(plan.getIntValue("pricingId") - 1);
                        for (String key : new String[]{"type", "level", "content"}) {
                            plan.put(key, offer.get(key));
                        }
                        plan.put("id", ids.incrementAndGet());
                        plan.put("orderCode", order.get("code"));
                        // a traffic pack comes with the validity of the plan it adds to
                        if (plan.getString("validityEnd") == null) {
                            plan.put("validityStart", start.format(format));
                            plan.put("validityEnd", start.plusMonths(plan.getIntValue("duration")).format(format));
                        }
                    }
                }
            }
        }
    }

    /** Adds a message about a device to its owner's message list (as a push would). */
    public static void addMessage(long deviceId, int type, String content) {
        synchronized (lock) {
            JSONObject device = devices.get(deviceId);
            JSONObject m = new JSONObject();
            m.put("id", ids.incrementAndGet());
            m.put("type", type);
            m.put("content", content);
            m.put("productCode", device.get("productCode"));
            m.put("name", device.get("name"));
            m.put("createTime", now());
            messages.computeIfAbsent(device.getLong("userId"), k -> new ArrayList<>()).add(m);
        }
    }

    /** Puts a firmware version file at /release/ver_info/{brand}_{product}.json. */
    public static void putVersionFile(String brandAndProduct, JSONObject file) {
        synchronized (lock) {
            versionFiles.put(brandAndProduct, file);
        }
    }

    static boolean isVideo(JSONObject g) {
        return !"jpg".equalsIgnoreCase(g.getString("mediaType"));
    }

    static JSONObject gallery(long deviceId, Object uniqueId) {
        for (JSONObject g : galleries.getOrDefault(deviceId, new ArrayList<>())) {
            if (String.valueOf(g.get("uniqueId")).equals(String.valueOf(uniqueId))) {
                return g;
            }
        }
        return null;
    }

    static void touch(long deviceId, boolean deleted) {
        JSONObject s = syncState(deviceId);
        // DeviceMediaSyncOnDevice holds these as numbers (milliseconds)
        s.put(deleted ? "lastDeleteTime" : "lastUpdateTime", System.currentTimeMillis());
    }

    static JSONObject syncState(long deviceId) {
        return syncStates.computeIfAbsent(deviceId, k -> {
            JSONObject s = new JSONObject();
            s.put("deviceId", k);
            s.put("lastDeleteTime", null);
            s.put("lastUpdateTime", null);
            s.put("lastAddTime", null);
            return s;
        });
    }

    static List<Object> idList(String body) {
        List<Object> out = new ArrayList<>();
        try {
            Object parsed = JSON.parse(body);
            if (parsed instanceof JSONArray) {
                for (Object o : (JSONArray) parsed) {
                    // the originals' requests and cancels send [{mediaId, uniqueId}]
                    out.add(o instanceof JSONObject ? ((JSONObject) o).get("uniqueId") : o);
                }
            } else if (parsed instanceof JSONObject) {
                out.addAll(idList(JSON.toJSONString(((JSONObject) parsed).get("ids"))));
            }
        } catch (Exception ignored) {
        }
        return out;
    }

    // ---- plans and orders ----

    static JSONObject remaining(JSONObject device) {
        JSONObject r = new JSONObject();
        int paidPlans = 0;
        String validityEnd = null;
        for (JSONObject order : orders.getOrDefault(device.getLong("userId"), new ArrayList<>())) {
            if (order.getIntValue("status") == 1 && order.getLongValue("deviceId") == device.getLongValue("id")) {
                paidPlans++;
                // the latest end of the paid plans (UTC "yyyy-MM-dd HH:mm:ss" texts, in order as strings)
                for (int i = 0; i < order.getJSONArray("plans").size(); i++) {
                    String end = order.getJSONArray("plans").getJSONObject(i).getString("validityEnd");
                    if (end != null && (validityEnd == null || end.compareTo(validityEnd) > 0)) {
                        validityEnd = end;
                    }
                }
            }
        }
        // originals requested and not yet on the cloud: photos by count, videos by their length in seconds
        int photosRequested = 0;
        long videoMillisRequested = 0;
        for (JSONObject g : galleries.getOrDefault(device.getLong("id"), new ArrayList<>())) {
            if (g.getIntValue("status") == 1) {
                if (isVideo(g)) videoMillisRequested += g.getLongValue("duration"); else photosRequested++;
            }
        }
        r.put("virtualnum", paidPlans * 1000);
        r.put("virtualnum1", 0);
        r.put("thumbRate", 1);
        r.put("photoRate", 10);
        r.put("videoRate", 50);
        r.put("thumbTLRate", 5);
        // originals the plan still allows (the viewer's request-original check reads these)
        r.put("thumbnail", paidPlans * 1000);
        r.put("thumbtlvideo", paidPlans * 1000 / 5);
        r.put("origphoto", paidPlans * 1000 / 10);
        r.put("origvideo", paidPlans * 1000 / 50);
        r.put("origphotorequesting", photosRequested);
        r.put("origvideorequesting", (int) (videoMillisRequested / 1000));
        Object daysLeft = validityEnd == null ? device.get("daysLeft") : java.time.temporal.ChronoUnit.DAYS.between(
                java.time.LocalDate.now(java.time.ZoneOffset.UTC), java.time.LocalDate.parse(validityEnd.substring(0, 10)));
        r.put("validityEnd", validityEnd);
        r.put("bizValidityEnd", validityEnd);
        r.put("daysLeft", daysLeft);
        r.put("daysLeftCurrent", daysLeft);
        r.put("romVersion", device.get("version"));
        return r;
    }

    /**
     * The offers the cloud sells, as PricingVo reads them: plans (type 0; level 1 basic, 2 standard,
     * 200 unlimited) and traffic packs (type 2; level 1 HD photos, 2 HD videos, 3 additional photos).
     */
    static final List<JSONObject> offers = new ArrayList<>();

    static {
        // type, level, title, price a month, price a year, items a month
        Object[][] list = {{0, 1, "Basic", 4.99f, 49.99f, 500}, {0, 2, "Standard", 9.99f, 99.99f, 2000},
                {0, 200, "Unlimited", 19.99f, 199.99f, 100000}, {2, 1, "HD photos", 2.99f, 29.99f, 100},
                {2, 2, "HD videos", 4.99f, 49.99f, 20}, {2, 3, "Additional photos", 1.99f, 19.99f, 500}};
        for (Object[] o : list) {
            JSONObject item = new JSONObject();
            item.put("id", (long) offers.size() + 1);
            item.put("type", o[0]);
            item.put("level", o[1]);
            item.put("title", o[2]);
            float month = (Float) o[3];
            int n = (Integer) o[5];
            // PricingContentVo: what the offer allows each month
            item.put("content", new JSONObject().fluentPut("virtualnum", n).fluentPut("thumbnail", n)
                    .fluentPut("origphoto", n / 10).fluentPut("origvideo", n / 50).fluentPut("thumbTLVideo", n / 5));
            for (String[] period : new String[][]{{"price", "1"}, {"priceMonth", "1"}, {"priceSeason", "3"}, {"priceHalfYear", "6"}}) {
                float price = Math.round(month * Integer.parseInt(period[1]) * 100) / 100f;
                item.put(period[0], price);
                item.put(period[0] + "Off", price);
            }
            item.put("priceYear", o[4]);
            item.put("priceYearOff", o[4]);
            item.put("priceUnit", 0); // MoneyUtil.CURRENCY_USA
            offers.add(item);
        }
    }

    static Object createOrder(long userId, JSONObject in) {
        JSONObject order = new JSONObject();
        order.put("id", ids.incrementAndGet());
        order.put("userId", userId);
        order.put("code", "ORD" + order.get("id"));
        JSONArray plans = in.getJSONArray("plans") == null ? new JSONArray() : in.getJSONArray("plans");
        // the order screens name the camera in each plan
        order.put("deviceId", plans.isEmpty() ? 0 : plans.getJSONObject(0).getLongValue("deviceId"));
        order.put("productCode", in.getString("productCode"));
        order.put("amount", in.get("amount"));
        order.put("amountPaid", 0);
        order.put("status", 0); // unpaid: the stand-in takes no payment
        order.put("orderDate", now());
        order.put("plans", plans);
        order.put("sessionId", "");
        orders.computeIfAbsent(userId, k -> new ArrayList<>()).add(order);
        // not PRICING_OK: the order screens read 11000 from /pricing/order as "system maintenance"
        return envelope(OK, order);
    }

    // ---- helpers ----

    static JSONObject envelope(int code, Object data) {
        JSONObject o = new JSONObject(new LinkedHashMap<>());
        o.put("code", code);
        o.put("data", data);
        o.put("time", now());
        return o;
    }

    static List<JSONObject> page(List<JSONObject> list, int pageNum, int pageSize, int firstPage) {
        if (pageSize <= 0) {
            return list;
        }
        int from = Math.max(0, (pageNum - firstPage) * pageSize);
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + pageSize));
    }

    static String email(JSONObject in) {
        String e = in.getString("email");
        return e == null ? "" : e.trim().toLowerCase();
    }

    static long longAt(String[] p, int i) {
        try {
            return i < p.length ? Long.parseLong(p[i]) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JSONObject parseObject(String body) {
        try {
            Object o = JSON.parse(body);
            if (o instanceof JSONObject) {
                return (JSONObject) o;
            }
        } catch (Exception ignored) {
        }
        return new JSONObject();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String read(InputStream in) throws IOException {
        return new String(readBytes(in), StandardCharsets.UTF_8);
    }

    static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
