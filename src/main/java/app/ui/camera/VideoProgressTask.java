/*
 * Timer task that only sends an empty message 1 to VideoPlayerActivity's handler, so the progress
 * work runs in that handler instead of on the timer thread.
 */
package app.ui.camera;

import com.teltenex.camera.wifi.activity.VideoPlayerActivity;

import java.util.TimerTask;

public final class VideoProgressTask extends TimerTask {

    public final VideoPlayerActivity activity;

    public VideoProgressTask(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        this.activity.handler.sendEmptyMessage(1);
    }
}
