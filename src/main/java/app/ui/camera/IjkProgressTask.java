/*
 * Timer task that only sends an empty message 1 to IjkPlayerActivity's progressHandler, so the
 * progress work runs in that handler instead of on the timer thread.
 */
package app.ui.camera;

import com.teltenex.camera.wifi.activity.IjkPlayerActivity;

import java.util.TimerTask;

public final class IjkProgressTask extends TimerTask {

    public final IjkPlayerActivity activity;

    public IjkProgressTask(IjkPlayerActivity ijkPlayerActivity) {
        this.activity = ijkPlayerActivity;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        this.activity.progressHandler.sendEmptyMessage(1);
    }
}
