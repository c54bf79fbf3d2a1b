/*
 * When playback ends, resets the player screen to its start state: clears the playing flag, shows
 * the start icon, rewinds the seek bar to 0 and hides the loading indicator.
 */
package app.cellular.listener;

import android.media.MediaPlayer;

import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.cellular.activity.VideoPlayerActivity;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
  
  public final VideoPlayerActivity activity;
  public VideoCompletionListener(VideoPlayerActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onCompletion(MediaPlayer mp) {
    this.activity.playing = false;
    this.activity.playControl.setImageResource(R.drawable.player_start);
    this.activity.seekBar.setProgress(0);
    this.activity.hideLoading();
  }
}
