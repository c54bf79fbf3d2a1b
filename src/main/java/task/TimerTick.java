package task;

import com.teltenex.camera.wifi.service.PreloadWifiCameraService;

import java.util.TimerTask;

/**
 * Timer tick of the WiFi camera keep-alive service.
 */
public final class TimerTick extends TimerTask {

    public final PreloadWifiCameraService service;

    public TimerTick(PreloadWifiCameraService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        // Runs on the Timer thread, so the work is posted as message 1 to the service's handler.
        service.handler.sendEmptyMessage(1);
    }
}
