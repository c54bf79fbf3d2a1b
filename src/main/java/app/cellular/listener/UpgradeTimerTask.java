/*
 * Each time the timer fires this task, it sends empty message 1 to the upgrade screen's handler,
 * so the work runs on that handler's thread rather than the timer's.
 */
package app.cellular.listener;

import com.teltenex.camera.cellular.activity.UpgradeActivity;

import java.util.TimerTask;

public final class UpgradeTimerTask extends TimerTask {
    public final UpgradeActivity activity;

    public UpgradeTimerTask(UpgradeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.handler.sendEmptyMessage(1);
    }
}
