/*
 * On a media player error, stops the video view and closes the progress dialog.
 */
package app.ui.camera;

import android.media.MediaPlayer;

import com.teltenex.camera.wifi.activity.VideoPlayerActivity;

/**
 * Video error listener.
 */
public final class VideoErrorListener implements MediaPlayer.OnErrorListener {


    public final VideoPlayerActivity activity;


    public VideoErrorListener(final VideoPlayerActivity activity) {

        this.activity = activity;
    }


    @Override
    public final boolean onError(final MediaPlayer mp,
                                 final int what,
                                 final int extra) {

        activity.videoView.stopPlayback();
        activity.dismissProgressDialog();

        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        return true;
    }


}
