/*
 * Starts playback once the media player has prepared the video. It hides loading, seeks to the
 * start and starts the VideoView, then records the playing state and switches the control button
 * to the pause icon.
 */
package app.cellular.listener;

import android.media.MediaPlayer;

import com.teltenex.camera.cellular.R$drawable;
import com.teltenex.camera.cellular.activity.VideoPlayerActivity;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoPlayerActivity activity;

    public VideoPreparedListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        this.activity.hideLoading();
        this.activity.getClass();
        this.activity.videoView.seekTo(0);
        this.activity.videoView.start();
        VideoPlayerActivity videoPlayer = this.activity;
        videoPlayer.playing = true;
        videoPlayer.playControl.setImageResource(R$drawable.player_pause);
    }
}
