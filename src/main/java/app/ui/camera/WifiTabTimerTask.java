/*
 * Timer task that sends an empty message 1 to WifiTabActivity's messageHandler each time the Timer
 * fires, so the work runs in that handler rather than on the timer thread.
 */
package app.ui.camera;

import com.teltenex.camera.wifi.activity.WifiTabActivity;

import java.util.TimerTask;

public final class WifiTabTimerTask extends TimerTask {

    public final WifiTabActivity activity;

    public WifiTabTimerTask(WifiTabActivity wifiTabActivity) {
        this.activity = wifiTabActivity;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        this.activity.messageHandler.sendEmptyMessage(1);
    }
}
