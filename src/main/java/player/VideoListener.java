package player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Everything a screen hears from an IJK player view (VideoPlayer, RtspPlayer): the views pass
 * onPrepared on, and the screens implement all seven callbacks.
 */
public interface VideoListener extends IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnVideoSizeChangedListener {
}
