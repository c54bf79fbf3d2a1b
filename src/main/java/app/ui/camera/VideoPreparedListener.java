/*
 * Starts playback from the beginning once the media is ready. It closes the progress dialog, then
 * switches the control to the pause icon with playing set to true.
 */
package app.ui.camera;

import android.media.MediaPlayer;

import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.wifi.activity.VideoPlayerActivity;

/**
 * Video prepared listener.
 */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {


    public final VideoPlayerActivity activity;

    public VideoPreparedListener(final VideoPlayerActivity activity) {

        this.activity = activity;
    }


    @Override
    public final void onPrepared(final MediaPlayer mp) {

        activity.dismissProgressDialog();

        // Seeking to 0 first makes each prepared video begin at its start.
        activity.videoView.seekTo(0);
        activity.videoView.start();

        activity.playing = true;
        activity.controlButton.setImageResource(R.drawable.player_pause);
    }


}
