/*
 * Resets the video player's UI when playback ends: clears the playing flag, shows the start icon,
 * zeroes the progress bar and closes the progress dialog.
 */
package app.ui.camera;

import android.media.MediaPlayer;

import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.wifi.activity.VideoPlayerActivity;

/**
 * Video completion listener.
 */
public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {


    public final VideoPlayerActivity activity;


    public VideoCompletionListener(final VideoPlayerActivity activity) {

        this.activity = activity;
    }


    @Override
    public final void onCompletion(final MediaPlayer mp) {

        // Setting playing to false keeps the flag in step with the start icon set next.
        activity.playing = false;
        activity.controlButton.setImageResource(R.drawable.player_start);
        activity.progressBar.setProgress(0);

        activity.dismissProgressDialog();
    }
}
