/*
 * Wraps a java.util.Timer that runs a given task at once and then every period milliseconds after
 * start. stop cancels and drops the timer and logs any exception instead of throwing it.
 */
package app.media;

import java.util.Timer;
import java.util.TimerTask;

import zuo.biao.library.util.ZLog;

public final class RepeatingTimer {
    public Timer timer;
    public final long interval;
    public final TimerTask timerTask;

    public RepeatingTimer(long period, TimerTask task) {
        this.timerTask = task;
        this.interval = period;
        if (timer == null) {
            timer = new Timer();
        }
    }
    public final void start() {

        // A delay of 0 runs the task immediately. schedule uses fixed-delay timing, so a slow run
        // pushes later runs back.
        timer.schedule(timerTask, 0, this.interval);
    }
    public final void stop() {
        try {
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
        } catch (Exception exception) {
         ZLog.e("MyTimerTask", "stop timer error!");
        }
    }
}
