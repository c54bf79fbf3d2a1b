package support;

import zuo.biao.library.util.AppConfig;

/** Starts the cloud service and WiFi camera stand-ins once and points the app's settings at them. */
public final class StandIns {

    private static String cloudUrl;
    private static String cameraUrl;

    private StandIns() {
    }

    /**
     * Starts both stand-ins (first call) and resets their state (every call). The settings are set again
     * on every call: they are JVM-wide system properties, while this class (and the stand-ins it started)
     * exists once per Robolectric sandbox, so a test class run in another sandbox (e.g. another graphics
     * mode) points them at its own stand-ins.
     */
    public static synchronized void start() throws Exception {
        if (cloudUrl == null) {
            cloudUrl = "http://127.0.0.1:" + server.CloudServer.start(0);
            cameraUrl = "http://127.0.0.1:" + camera.WifiCameraServer.start(0);
        }
        System.setProperty(AppConfig.URL_BASE_PROPERTY, cloudUrl);
        System.setProperty("camera.url", cameraUrl);
        System.setProperty("upgrade.url", cloudUrl);
        // each test is a new process: the stores the app reaches through blankj's Utils are this Application's
        com.blankj.utilcode.util.Utils.init(org.robolectric.RuntimeEnvironment.getApplication());
        server.CloudServer.reset();
        camera.WifiCameraServer.reset();
    }
}
