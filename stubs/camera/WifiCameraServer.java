/*
 * Stands in for the WiFi trail camera: the HTTP API the camera serves on its own hotspot at
 * {@code http://192.168.8.1:8080} (app.city.DeviceApi.URL_BASE_WIFI). It runs on this machine
 * (JDK com.sun.net.httpserver) and keeps the camera's state in memory: settings, clock, SD card
 * with its photos and videos, IR power, recording, photo shots, card format, firmware upload and
 * upgrade. The app reaches it through the setting {@code camera.url} of
 * app.city.ApiClient (e.g. {@code -Dcamera.url=http://127.0.0.1:18080}).
 * <p>
 * Every answer is JSON (fastjson) {@code {"code":N,...}}; code 0 is success, 1 "wait / not ready / no such
 * file", 2 recording, 3 taking a photo, 4 formatting (the busy codes the app's screens tell apart).
 * Paths: /cmd/info/{1..4}, /cmd/getSetting, /cmd/getParaSetting, /cmd/setSetting, /cmd/setClock,
 * /cmd/setGmtClock, /cmd/format/start, /cmd/format/result, /cmd/resetFact, /cmd/delete/{id}/{ext},
 * /cmd/standby/now, /cmd/standby/reset, /cmd/upgrade/start, /cmd/upgrade/result,
 * /list/detail/backward/{beforeId}/{count}, /thumb/{id}/{ext}, /file/{id}/{ext},
 * /media/pic/take, /media/pic/result, /media/video/start, /media/video/stop, /media/video/status,
 * /media/setIrPower, /media/getIrStatus, /upload/{name}.
 * <p>
 * Run: {@code java -cp <classes> camera.WifiCameraServer [port]} (default 18080); tests call
 * {@link #start(int)} (port 0 picks a free one) and {@link #stop()}.
 */
package camera;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class WifiCameraServer {

    public static final int DEFAULT_PORT = 18080;
    public static final String[] EXTS = {"", "JPG", "MP4", "MOV"};
    /** Card size in KB (the unit /cmd/info/3 reports sizes in). */
    public static final int SD_TOTAL_KB = 30436 * 1024;
    /** How long a photo shot, a card format and a firmware upgrade take. */
    public static long shotMillis = 300;
    public static long formatMillis = 800;
    public static long upgradeMillis = 1000;

    static {
        System.setProperty("java.awt.headless", "true");
    }

    /** One file on the card. */
    public static final class Media {
        public final long id;
        public final int type;
        public final Date shot;
        public final byte[] data;
        public final byte[] thumb;
        /** The file's unique id (the MD5 of its bytes, in hex), which the app puts in saved names. */
        public final String uid;

        Media(long id, int type, Date shot, byte[] data, byte[] thumb) {
            this.id = id;
            this.type = type;
            this.shot = shot;
            this.data = data;
            this.thumb = thumb;
            try {
                StringBuilder hex = new StringBuilder();
                for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                    hex.append(String.format("%02x", b));
                }
                this.uid = hex.toString();
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static HttpServer server;

    // ---- camera state (guarded by the class lock) ----
    static final Map<String, Object> settings = new LinkedHashMap<>();
    static final List<Media> media = new ArrayList<>();
    static long nextId;
    /** Camera clock minus real time. */
    static long clockOffset;
    static String firmware = "V1.0.0";
    static int irPower;
    static long recordingSince;
    static long shotReadyAt;
    static long formatDoneAt;
    static String uploadedName;
    static long upgradeDoneAt;
    static boolean upgradeStarted;
    static int battery = 87;

    private WifiCameraServer() {
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        int bound = start(port);
        System.out.println("WiFi camera stand-in on http://127.0.0.1:" + bound + "  (app setting: -Dcamera.url=http://127.0.0.1:" + bound + ")");
    }

    /**
     * Starts the server with a fresh camera (default settings, three photos and one video on the
     * card). Returns the bound port.
     */
    public static synchronized int start(int port) throws IOException {
        if (server != null) {
            return server.getAddress().getPort();
        }
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new Handler());
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Puts the camera back to its first state. */
    public static synchronized void reset() {
        defaultSettings();
        media.clear();
        nextId = 1;
        clockOffset = 0;
        firmware = "V1.0.0";
        irPower = 0;
        recordingSince = 0;
        shotReadyAt = 0;
        formatDoneAt = 0;
        uploadedName = null;
        upgradeStarted = false;
        upgradeDoneAt = 0;
        long now = System.currentTimeMillis();
        addPhoto(new Date(now - 3 * 86400000L));
        addPhoto(new Date(now - 86400000L));
        addVideo(new Date(now - 86400000L + 60000L), 5);
        addPhoto(new Date(now - 3600000L));
    }

    /** Files on the card, newest first. */
    public static synchronized List<Media> files() {
        List<Media> list = new ArrayList<>(media);
        list.sort((a, b) -> Long.compare(b.id, a.id));
        return list;
    }

    public static synchronized Object setting(String key) {
        return settings.get(key);
    }

    static void defaultSettings() {
        settings.clear();
        settings.put("mode", 0);
        settings.put("cellular", 0);
        settings.put("instant_upload", 0);
        settings.put("cellular_interval", 0);
        settings.put("cellular_start_time", 0);
        settings.put("thumbnail_quality", 0);
        settings.put("date_format", 0);
        settings.put("time_format", 1);
        settings.put("time_zone", "Europe/London");
        settings.put("triger_min_interval", 5);
        settings.put("frame_rate", 0);
        settings.put("date_stamp", 1);
        settings.put("language", 0);
        settings.put("sd_override", 0);
        settings.put("photo_or_video", 0);
        settings.put("periodic_triger_interval", 0);
        settings.put("offduty_time", 0);
        settings.put("onduty_time", 0);
        settings.put("password", -1);
        settings.put("camera_name", "WiFi Camera");
        settings.put("multi_shot", 0);
        settings.put("photo_quality", 0);
        settings.put("pir", 0);
        settings.put("auxiliary_pir", 0);
        settings.put("video_type", 0);
        settings.put("video_length", 10);
        settings.put("video_length_night", 10);
        settings.put("video_quality", 0);
        settings.put("video_sound", 1);
        settings.put("timelapse_start", 0);
        settings.put("timelapse_end", 0);
    }

    static Map<String, Object> paraSetting() {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("thumbnail_quality", 7);
        p.put("photo_quality", 1285);
        p.put("mic", 1);
        p.put("video_quality", 35);
        p.put("photo_burst", 3);
        p.put("side_pir", 0);
        p.put("video_len", 300);
        p.put("name_len", 16);
        p.put("lang", 159);
        p.put("md_tl", 0);
        p.put("tl_start", 0);
        p.put("video_len_list", Arrays.asList(5, 10, 15, 20, 30, 60));
        p.put("night_video_len_list", Arrays.asList(5, 10, 15));
        p.put("pir_delay_list", Arrays.asList(0, 5, 10, 30, 60, 300));
        p.put("time_zone", Arrays.asList("Europe/London", "Europe/Paris", "Europe/Berlin", "US/Eastern", "US/Pacific", "Asia/Tokyo"));
        return p;
    }

    // ---- the card ----

    static Media addPhoto(Date shot) {
        long id = nextId++;
        String stamp = cameraFormat().format(shot);
        // Each photo here is a drawn picture (a green gradient with the file number and the
        // camera-clock time written on it), not an image the camera took, so tests can't check
        // picture content beyond these labels.
        Media m = new Media(id, 1, shot, jpeg(640, 360, "PHOTO " + id, stamp), jpeg(160, 90, "#" + id, null));
        media.add(m);
        return m;
    }

    static Media addVideo(Date shot, int seconds) {
        long id = nextId++;
        int type = "1".equals(String.valueOf(settings.get("video_type"))) ? 3 : 2;
        Media m = new Media(id, type, shot, video(seconds), jpeg(160, 90, "VIDEO " + id, null));
        media.add(m);
        return m;
    }

    static Media find(long id) {
        for (Media m : media) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    static int usedKb() {
        long bytes = 0;
        for (Media m : media) {
            bytes += m.data.length + m.thumb.length;
        }
        return (int) ((bytes + 1023) / 1024);
    }

    static byte[] jpeg(int w, int h, String title, String stamp) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setPaint(new GradientPaint(0, 0, new Color(34, 85, 51), w, h, new Color(120, 160, 90)));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(10, h / 6)));
        g.drawString(title, w / 10, h / 2);
        if (stamp != null) {
            g.setFont(new Font(Font.MONOSPACED, Font.PLAIN, Math.max(8, h / 18)));
            g.drawString(stamp, w / 10, h - h / 10);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /**
     * An MP4 of the recorded length: one H.263 video track of one 1 KB sample per second (the
     * samples hold no picture), so a player finds its track and duration.
     */
    static byte[] video(int seconds) {
        int n = Math.max(1, seconds);
        int ms = n * 1000;
        byte[] ftyp = box("ftyp", "isom".getBytes(StandardCharsets.US_ASCII), ints(512), "isommp41".getBytes(StandardCharsets.US_ASCII));
        byte[] matrix = ints(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000);
        byte[] mvhd = box("mvhd", ints(0, 0, 0, 1000, ms, 0x10000, 0x01000000, 0, 0), matrix, new byte[24], ints(2));
        byte[] tkhd = box("tkhd", ints(3, 0, 0, 1, 0, ms, 0, 0, 0, 0), matrix, ints(320 << 16, 240 << 16));
        byte[] mdhd = box("mdhd", ints(0, 0, 0, 1000, ms, 0x55c40000));
        byte[] hdlr = box("hdlr", ints(0, 0), "vide".getBytes(StandardCharsets.US_ASCII), new byte[13]);
        byte[] stsd = box("stsd", ints(0, 1), box("H263", ints(0, 1, 0, 0, 0, 0, (320 << 16) | 240), new byte[50]));
        byte[] moov = new byte[0];
        for (int chunkAt = 0; moov.length == 0 || chunkAt != ftyp.length + moov.length + 8; ) {
            chunkAt = ftyp.length + moov.length + 8;
            byte[] stbl = box("stbl", stsd, box("stts", ints(0, 1, n, 1000)), box("stsc", ints(0, 1, 1, n, 1)),
                    box("stsz", ints(0, 1024, n)), box("stco", ints(0, 1, chunkAt)));
            moov = box("moov", mvhd, box("trak", tkhd, box("mdia", mdhd, hdlr, box("minf", stbl))));
        }
        return box(null, ftyp, moov, box("mdat", new byte[1024 * n]));
    }

    /** An MP4 box of the parts (type null: the parts alone). */
    static byte[] box(String type, byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int size = 8;
        for (byte[] part : parts) {
            size += part.length;
        }
        if (type != null) {
            out.writeBytes(ints(size));
            out.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        }
        for (byte[] part : parts) {
            out.writeBytes(part);
        }
        return out.toByteArray();
    }

    static byte[] ints(int... values) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(4 * values.length);
        for (int v : values) {
            b.putInt(v);
        }
        return b.array();
    }

    // ---- clock ----

    static SimpleDateFormat cameraFormat() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone(String.valueOf(settings.get("time_zone"))));
        return f;
    }

    static Date cameraNow() {
        return new Date(System.currentTimeMillis() + clockOffset);
    }

    // ---- requests ----

    /** What the camera is busy with: 0 nothing, 2 recording, 3 taking a photo, 4 formatting. */
    static int busy() {
        long now = System.currentTimeMillis();
        if (formatDoneAt > now) {
            return 4;
        }
        if (recordingSince > 0) {
            return 2;
        }
        if (shotReadyAt > now) {
            return 3;
        }
        return 0;
    }

    static Map<String, Object> answer(int code) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        return m;
    }

    static Map<String, Object> answer(int code, Object data) {
        Map<String, Object> m = answer(code);
        m.put("data", data);
        return m;
    }

    /** Handles one JSON request; returns the answer, or null for an unknown path. */
    static synchronized Object handle(String path, Object body) throws ParseException {
        String[] p = path.replaceAll("^/+|/+$", "").split("/");
        long now = System.currentTimeMillis();
        finishPending(now);
        switch (path) {
            case "/cmd/getSetting": {
                Map<String, Object> data = new LinkedHashMap<>(settings);
                data.put("instantUpload", settings.get("instant_upload"));
                return answer(0, data);
            }
            case "/cmd/getParaSetting": {
                Map<String, Object> a = answer(0);
                a.put("para", paraSetting());
                return a;
            }
            case "/cmd/setSetting": {
                Object data = field(body, "data");
                if (!(data instanceof Map)) {
                    return answer(-2);
                }
                int b = busy();
                if (b != 0) {
                    return answer(b);
                }
                for (Map.Entry<?, ?> e : ((Map<?, ?>) data).entrySet()) {
                    String key = String.valueOf(e.getKey());
                    settings.put("instantUpload".equals(key) ? "instant_upload" : key, e.getValue());
                }
                return answer(0);
            }
            case "/cmd/setClock":
            case "/cmd/setGmtClock": {
                Object data = field(body, "data");
                if (!(data instanceof String)) {
                    return answer(-2);
                }
                int b = busy();
                if (b != 0) {
                    return answer(b);
                }
                SimpleDateFormat f = cameraFormat();
                if (path.endsWith("GmtClock")) {
                    f.setTimeZone(TimeZone.getTimeZone("GMT"));
                }
                clockOffset = f.parse((String) data).getTime() - now;
                return answer(0);
            }
            case "/cmd/format/start": {
                int b = busy();
                if (b != 0) {
                    return answer(b);
                }
                formatDoneAt = now + formatMillis;
                return answer(0);
            }
            case "/cmd/format/result":
                return answer(formatDoneAt > now ? 1 : 0);
            case "/cmd/resetFact": {
                int b = busy();
                if (b != 0) {
                    return answer(b);
                }
                defaultSettings();
                irPower = 0;
                return answer(0);
            }
            // Both standby calls answer 0 and change no state here, so the server keeps answering
            // every later request as before.
            case "/cmd/standby/now":
            case "/cmd/standby/reset":
                return answer(0);
            case "/cmd/upgrade/start": {
                if (uploadedName == null) {
                    return answer(-3);
                }
                int b = busy();
                if (b != 0) {
                    return answer(b);
                }
                upgradeStarted = true;
                upgradeDoneAt = now + upgradeMillis;
                return answer(0);
            }
            case "/cmd/upgrade/result":
                if (!upgradeStarted) {
                    Map<String, Object> a = answer(131084);
                    a.put("msg", "system error: no upgrade started");
                    return a;
                }
                return answer(upgradeDoneAt > now ? 1 : 0);
            case "/media/pic/take": {
                int b = busy();
                if (b != 0) {
                    return answer(b);
                }
                shotReadyAt = now + shotMillis;
                return answer(0);
            }
            case "/media/pic/result":
                if (shotReadyAt > now) {
                    return answer(1);
                }
                return lastShot == null ? answer(5) : answer(0, idOf(lastShot));
            case "/media/video/start": {
                int b = busy();
                if (b != 0) {
                    return answer(b);
                }
                recordingSince = now;
                return answer(0);
            }
            case "/media/video/stop": {
                if (recordingSince == 0) {
                    return answer(1);
                }
                int seconds = (int) Math.max(1, (now - recordingSince) / 1000);
                Media m = addVideo(new Date(recordingSince + clockOffset), seconds);
                recordingSince = 0;
                return answer(0, idOf(m));
            }
            case "/media/video/status": {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("recording", recordingSince > 0 ? 1 : 0);
                data.put("seconds", recordingSince > 0 ? (now - recordingSince) / 1000 : 0);
                return answer(0, data);
            }
            case "/media/setIrPower": {
                Object power = field(field(body, "data"), "irPower");
                if (power instanceof Number) {
                    irPower = ((Number) power).intValue();
                }
                return answer(0);
            }
            case "/media/getIrStatus": {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("irStatus", irPower > 0 ? "ir" : "day");
                data.put("irPower", irPower);
                return answer(0, data);
            }
            default:
                break;
        }
        if (p.length == 3 && "cmd".equals(p[0]) && "info".equals(p[1])) {
            return answer(0, info(Integer.parseInt(p[2])));
        }
        if (p.length == 4 && "cmd".equals(p[0]) && "delete".equals(p[1])) {
            int b = busy();
            if (b != 0) {
                return answer(b);
            }
            Media m = find(Long.parseLong(p[2]));
            if (m == null || !EXTS[m.type].equalsIgnoreCase(p[3])) {
                return answer(1);
            }
            media.remove(m);
            return answer(0);
        }
        if (p.length == 5 && "list".equals(p[0]) && "detail".equals(p[1]) && "backward".equals(p[2])) {
            long before = Long.parseLong(p[3]);
            int count = Integer.parseInt(p[4]);
            List<Object> list = new ArrayList<>();
            SimpleDateFormat f = cameraFormat();
            for (Media m : files()) {
                if (m.id < before && list.size() < count) {
                    Map<String, Object> vo = new LinkedHashMap<>();
                    vo.put("id", m.id);
                    vo.put("type", m.type);
                    vo.put("date", f.format(m.shot));
                    vo.put("size", m.data.length);
                    vo.put("uid", m.uid);
                    vo.put("thumbnail", false);
                    list.add(vo);
                }
            }
            return answer(0, list);
        }
        return null;
    }

    static Media lastShot;

    /** Completes a photo shot and a card format whose time has come. */
    static void finishPending(long now) {
        if (shotReadyAt > 0 && shotReadyAt <= now) {
            lastShot = addPhoto(new Date(shotReadyAt + clockOffset));
            shotReadyAt = 0;
        }
        if (formatDoneAt > 0 && formatDoneAt <= now) {
            media.clear();
            lastShot = null;
            formatDoneAt = 0;
        }
        if (upgradeStarted && upgradeDoneAt > 0 && upgradeDoneAt <= now) {
            // The new firmware version is the uploaded file's name minus its last extension (for
            // example V1.0.1.bin gives V1.0.1), so a test picks the version that /cmd/info/1 will
            // report by naming the upload.
            firmware = uploadedName.replaceAll("\\.[^.]*$", "");
            uploadedName = null;
            upgradeDoneAt = 0;
        }
    }

    static Map<String, Object> idOf(Media m) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", m.id);
        data.put("type", m.type);
        return data;
    }

    static Map<String, Object> info(int group) {
        Map<String, Object> data = new LinkedHashMap<>();
        switch (group) {
            case 1:
                data.put("brand", "TRAILCAM");
                data.put("product", "WIFI-CAM");
                data.put("ver", firmware);
                break;
            case 2:
                data.put("temperature", 21);
                data.put("setTemperature_unit", 1);
                data.put("voltage", battery);
                data.put("status", 4);
                break;
            case 3: {
                int photos = 0;
                int videos = 0;
                for (Media m : media) {
                    if (m.type == 1) {
                        photos++;
                    } else {
                        videos++;
                    }
                }
                data.put("total", SD_TOTAL_KB);
                data.put("used", usedKb());
                data.put("photo", photos);
                data.put("video", videos);
                break;
            }
            default:
                data.put("clock", cameraFormat().format(cameraNow()));
                data.put("tz", settings.get("time_zone"));
                break;
        }
        return data;
    }

    static synchronized int upload(String name, byte[] body) {
        if (body.length == 0) {
            return -2;
        }
        int b = busy();
        if (b != 0) {
            return b;
        }
        // Only the file name is kept; the uploaded bytes are checked for being non-empty and then
        // dropped, so a later upgrade never looks at their content, whereas a real camera installs
        // the firmware it was sent.
        uploadedName = name;
        upgradeStarted = false;
        return 0;
    }

    static synchronized byte[] bytes(String kind, long id, String ext) {
        finishPending(System.currentTimeMillis());
        Media m = find(id);
        if (m == null || !EXTS[m.type].equalsIgnoreCase(ext)) {
            return null;
        }
        return "thumb".equals(kind) ? m.thumb : m.data;
    }

    static Object field(Object map, String key) {
        return map instanceof Map ? ((Map<?, ?>) map).get(key) : null;
    }

    static final class Handler implements HttpHandler {
        @Override
        public void handle(HttpExchange ex) throws IOException {
            try {
                String path = ex.getRequestURI().getPath();
                byte[] body = readAll(ex.getRequestBody());
                String[] p = path.replaceAll("^/+|/+$", "").split("/");
                if (p.length == 3 && ("thumb".equals(p[0]) || "file".equals(p[0]))) {
                    byte[] data;
                    try {
                        data = bytes(p[0], Long.parseLong(p[1]), p[2]);
                    } catch (NumberFormatException e) {
                        data = null;
                    }
                    if (data == null) {
                        send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                    } else {
                        sendFile(ex, data, "JPG".equalsIgnoreCase(p[2]) || "thumb".equals(p[0]) ? "image/jpeg"
                                : "MOV".equalsIgnoreCase(p[2]) ? "video/quicktime" : "video/mp4");
                    }
                    return;
                }
                Object answer;
                if (p.length == 2 && "upload".equals(p[0])) {
                    answer = answer(upload(p[1], body));
                } else {
                    String text = new String(body, StandardCharsets.UTF_8).trim();
                    answer = WifiCameraServer.handle(path, text.isEmpty() ? null : JSON.parse(text));
                }
                if (answer == null) {
                    send(ex, 404, "application/json", JSON.toJSONString(answer(-1)).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/json", JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8));
                }
            } catch (Exception e) {
                Map<String, Object> a = answer(-1);
                a.put("msg", String.valueOf(e));
                send(ex, 400, "application/json", JSON.toJSONString(a).getBytes(StandardCharsets.UTF_8));
            } finally {
                ex.close();
            }
        }

        static void sendFile(HttpExchange ex, byte[] data, String type) throws IOException {
            String range = ex.getRequestHeaders().getFirst("Range");
            ex.getResponseHeaders().set("Accept-Ranges", "bytes");
            if (range != null && range.startsWith("bytes=")) {
                String[] se = range.substring(6).split("-", -1);
                int start = se[0].isEmpty() ? 0 : Integer.parseInt(se[0].trim());
                int end = se.length > 1 && !se[1].trim().isEmpty() ? Math.min(Integer.parseInt(se[1].trim()), data.length - 1) : data.length - 1;
                if (start <= end && start < data.length) {
                    ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + data.length);
                    send(ex, 206, type, Arrays.copyOfRange(data, start, end + 1));
                    return;
                }
            }
            send(ex, 200, type, data);
        }

        static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
            ex.getResponseHeaders().set("Content-Type", type);
            boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
            ex.sendResponseHeaders(status, head ? -1 : data.length == 0 ? -1 : data.length);
            if (!head && data.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(data);
                }
            }
        }

        static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
