package listener;

import android.view.SurfaceHolder;

import java.util.function.Supplier;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Surface callback of the IJK player views: when the view's surface is (re)created, the player
 * that exists at that moment draws to it again. The player is made and started by the view itself
 * (openVideo / startPlayback); nothing is done when the surface changes size or goes away.
 */
public final class SurfaceCallback implements SurfaceHolder.Callback {
    public final Supplier<IMediaPlayer> player;

    public SurfaceCallback(com.teltenex.camera.cellular.media.VideoPlayer view) {
        this.player = () -> view.mediaPlayer;
    }

    public SurfaceCallback(com.teltenex.camera.cellular.media.RtspPlayer view) {
        this.player = () -> view.mediaPlayer;
    }

    public SurfaceCallback(com.teltenex.camera.wifi.media.VideoPlayer view) {
        this.player = () -> view.mediaPlayer;
    }

    public SurfaceCallback(com.teltenex.camera.wifi.media.RtspPlayer view) {
        this.player = () -> view.mediaPlayer;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        IMediaPlayer mediaPlayer = player.get();
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
