/*
 * On any media error, stops the VideoView's playback and hides the loading indicator.
 */
package app.cellular.listener;

import android.media.MediaPlayer;

import com.teltenex.camera.cellular.activity.VideoPlayerActivity;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
  
  public final VideoPlayerActivity activity;
  public VideoErrorListener(VideoPlayerActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public boolean onError(MediaPlayer mp, int what, int extra) {
    this.activity.videoView.stopPlayback();
    this.activity.hideLoading();
    // Returning true marks the error as handled, so MediaPlayer does not go on to call the
    // completion listener.
    return true;
  }
}
