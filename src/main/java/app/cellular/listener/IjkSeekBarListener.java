/*
 * Seeks the IJK-based player when the user releases the seek bar, reading the bar's progress as a
 * percentage of duration, then shows the pause icon and marks the activity as playing.
 */
package app.cellular.listener;

import android.widget.SeekBar;

import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.cellular.activity.IjkPlayerActivity;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class IjkSeekBarListener implements SeekBar.OnSeekBarChangeListener {
  public final IjkPlayerActivity activity;
  public IjkSeekBarListener(IjkPlayerActivity activity) {
    this.activity = activity;
  }
  
  
  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
  
  }
  
  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
  
  }
  
  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
    float duration = this.activity.videoPlayer.getDuration();
    float progress = ((float) seekBar.getProgress());
    // Progress is taken as a percent, so the bar's max is expected to be 100; e.g., duration 60000
    // ms with progress 25 gives 60000 × 0.25 = 15000 ms.
    long pos = ((long) ((duration * (progress * 1f / 100))));
    IMediaPlayer mediaPlayer = this.activity.videoPlayer.mediaPlayer;
    // The player may not exist yet; the icon and isPlaying flag are still updated even when no
    // seek happens.
    if (mediaPlayer != null) mediaPlayer.seekTo(pos);
    this.activity.ivControl.setImageResource(R.drawable.player_pause);
    this.activity.isPlaying = true;
  }
}
