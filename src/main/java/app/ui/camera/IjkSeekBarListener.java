/*
 * Seeks the ijk media player when the user releases the seek bar, treating progress as a
 * percentage of the video's duration. It then shows the pause icon and sets isPlaying. Progress
 * changes during a drag and the start of a drag are ignored.
 */
package app.ui.camera;

import android.widget.SeekBar;

import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.wifi.activity.IjkPlayerActivity;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class IjkSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final IjkPlayerActivity activity;

    public IjkSeekBarListener(IjkPlayerActivity ijkPlayerActivity) {
        this.activity = ijkPlayerActivity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        IjkPlayerActivity ijkPlayerActivity = this.activity;
        // Progress 25 with a duration of 200000 gives 25 / 100 * 200000 = 50000; float math keeps
        // the fraction before the cast to long.
        long duration = (long) ((seekBar.getProgress() * 1.0f) / 100.0f * ijkPlayerActivity.videoPlayer.getDuration());
        IMediaPlayer iMediaPlayer = ijkPlayerActivity.videoPlayer.mediaPlayer;
        // When mediaPlayer is null the seek is skipped, but the icon and isPlaying are still
        // updated.
        if (iMediaPlayer != null) {
            iMediaPlayer.seekTo(duration);
        }
        ijkPlayerActivity.playControlView.setImageResource(R.drawable.player_pause);
        ijkPlayerActivity.isPlaying = true;
    }
}
