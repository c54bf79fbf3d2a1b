/*
 * Pauses the VideoView while the user drags the seek bar. On release it seeks to the chosen
 * percentage of the duration and resumes, keeping the playing flag and control icon in step.
 */
package app.cellular.listener;

import android.widget.SeekBar;

import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.cellular.activity.VideoPlayerActivity;

public final class VideoSeekBarListener implements SeekBar.OnSeekBarChangeListener {
  public final VideoPlayerActivity activity;
  public VideoSeekBarListener(VideoPlayerActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
  
  }
  
  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
    this.activity.playing = false;
    this.activity.videoView.pause();
  }
  
  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
    float duration = this.activity.videoView.getDuration();
    float progress = ((float) seekBar.getProgress());
    // Example: duration 90000 ms with progress 50 gives seekTo(45000); the int cast drops any
    // fraction.
    int pos = ((int) ((duration * (progress * 1f / 100))));
    this.activity.videoView.seekTo(pos);
    this.activity.videoView.start();
    this.activity.playControl.setImageResource(R.drawable.player_pause);
    this.activity.playing = true;
  }
}
