package support;

import zuo.biao.library.util.AppConfig;

/** Starts the cloud service and WiFi camera stand-ins once and points the app's settings at them. */
public final class StandIns {

    private static boolean started;

    private StandIns() {
    }

    /** Starts both stand-ins (first call) and resets their state (every call). */
    public static synchronized void start() throws Exception {
        if (!started) {
            System.setProperty(AppConfig.URL_BASE_PROPERTY, "http://127.0.0.1:" + server.CloudServer.start(0));
            System.setProperty("camera.url", "http://127.0.0.1:" + camera.WifiCameraServer.start(0));
            started = true;
        }
        server.CloudServer.reset();
        camera.WifiCameraServer.reset();
    }
}
