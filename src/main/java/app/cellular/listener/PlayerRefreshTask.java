/*
 * Timer task that posts message code 1 to the player activity's handler on each run, so the work
 * happens on the handler's thread rather than the timer thread.
 */
package app.cellular.listener;

import com.teltenex.camera.cellular.activity.IjkPlayerActivity;

import java.util.TimerTask;

public final class PlayerRefreshTask extends TimerTask {
    public final IjkPlayerActivity activity;

    public  PlayerRefreshTask(IjkPlayerActivity ijk){
        activity = ijk;
    }
    @Override
    public void run() {
        activity.handler.sendEmptyMessage(1);
    }
}
