/*
 * Pauses the VideoView while the user drags the seek bar, and on release seeks to the chosen
 * percentage of the duration and resumes playback. playing is cleared at the start of the drag and
 * set again at release, when the control icon returns to pause.
 */
package app.ui.camera;

import android.widget.SeekBar;

import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.wifi.activity.VideoPlayerActivity;

public final class VideoSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final VideoPlayerActivity activity;

    public VideoSeekBarListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        videoPlayerActivity.playing = false;
        videoPlayerActivity.videoView.pause();
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        // Progress 40 with a duration of 90000 gives 40 / 100 * 90000 = 36000, cast to int for
        // seekTo.
        int duration = (int) ((seekBar.getProgress() * 1.0f) / 100.0f * videoPlayerActivity.videoView.getDuration());
        videoPlayerActivity.videoView.seekTo(duration);
        // start() comes after seekTo, so playback resumes from the new position.
        videoPlayerActivity.videoView.start();
        videoPlayerActivity.controlButton.setImageResource(R.drawable.player_pause);
        videoPlayerActivity.playing = true;
    }
}
