/*
 * On each timer tick, sends message 1 to the video activity's handler, so progress updates run on
 * the handler's thread rather than the timer thread.
 */
package app.cellular.listener;

import com.teltenex.camera.cellular.activity.VideoPlayerActivity;

import java.util.TimerTask;

public final class VideoProgressTask extends TimerTask {
  public final VideoPlayerActivity activity;
  public VideoProgressTask(VideoPlayerActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void run() {
    this.activity.handler.sendEmptyMessage(1);
  }
}
