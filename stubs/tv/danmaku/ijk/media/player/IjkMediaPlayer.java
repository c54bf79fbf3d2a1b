// Stands in for tv.danmaku.ijk.media.player.IjkMediaPlayer (the ijkplayer native video player), which Maven Central does not serve.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

/**
 * A player that decodes nothing. It keeps the state a player goes through (data source,
 * prepared, playing, paused, stopped, released), counts the play time as the position, and
 * calls its listeners as a player would: onPrepared after
 * prepareAsync, onSeekComplete after seekTo. The calls are posted to the thread that created
 * it (the main thread when that one has no Looper).
 */
public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_PLAYER = 4;

    /** The RV32 pixel format, as the "overlay-format" option value. */
    public static final int SDL_FCC_RV32 = 0x32335652;

    private enum State { IDLE, INITIALIZED, PREPARING, PREPARED, STARTED, PAUSED, STOPPED, RELEASED }

    private final Handler handler;
    private State state = State.IDLE;
    private long positionMs;
    private long startedAt;
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    private SurfaceHolder display;
    private Surface surface;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnErrorListener onErrorListener;

    public IjkMediaPlayer() {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    /** Options tune the decoder, which this player does not have. */
    public void setOption(int category, String name, long value) {
    }

    public void setOption(int category, String name, String value) {
    }

    @Override
    public void setDataSource(String path) {
        if (state != State.IDLE) {
            throw new IllegalStateException("setDataSource in state " + state);
        }
        // The path is never checked or opened, so a bad source raises no error, unlike ijkplayer,
        // which reports a failed open through the error listener.
        state = State.INITIALIZED;
    }

    /** Nothing is fetched, so the headers are not used. */
    public void setDataSource(android.content.Context context, android.net.Uri uri, java.util.Map<String, String> headers) {
        setDataSource(uri.toString());
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        display = holder;
    }

    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    @Override
    public void prepareAsync() {
        if (state != State.INITIALIZED && state != State.STOPPED) {
            throw new IllegalStateException("prepareAsync in state " + state);
        }
        state = State.PREPARING;
        // Prepared fires on the next handler turn, with buffering at 100 percent, whereas
        // ijkplayer first opens and probes the stream.
        handler.post(() -> {
            if (state != State.PREPARING) {
                return;
            }
            state = State.PREPARED;
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(this);
            }
            if (onBufferingUpdateListener != null) {
                onBufferingUpdateListener.onBufferingUpdate(this, 100);
            }
        });
    }

    @Override
    public void start() {
        if (state == State.RELEASED) {
            throw new IllegalStateException("start after release");
        }
        if (state == State.PREPARED || state == State.PAUSED) {
            state = State.STARTED;
            startedAt = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void pause() {
        if (state == State.STARTED) {
            positionMs = getCurrentPosition();
            state = State.PAUSED;
        }
    }

    @Override
    public void stop() {
        if (state == State.STARTED) {
            positionMs = getCurrentPosition();
        }
        if (state != State.RELEASED && state != State.IDLE) {
            state = State.STOPPED;
        }
    }

    @Override
    public void reset() {
        handler.removeCallbacksAndMessages(null);
        state = State.IDLE;
        positionMs = 0;
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        state = State.RELEASED;
        display = null;
        surface = null;
    }

    @Override
    public void seekTo(long msec) {
        if (state == State.RELEASED) {
            throw new IllegalStateException("seekTo after release");
        }
        positionMs = Math.max(0, msec);
        startedAt = SystemClock.uptimeMillis();
        handler.post(() -> {
            if (onSeekCompleteListener != null && state != State.RELEASED) {
                onSeekCompleteListener.onSeekComplete(this);
            }
        });
    }

    @Override
    public boolean isPlaying() {
        return state == State.STARTED;
    }

    @Override
    public long getCurrentPosition() {
        if (state == State.STARTED) {
            // The position is elapsed wall-clock time and never stops at an end, because the
            // duration is 0 and the completion listener is never called.
            return positionMs + SystemClock.uptimeMillis() - startedAt;
        }
        return positionMs;
    }

    /** A stream without decoding has no known length. */
    @Override
    public long getDuration() {
        return 0;
    }

    /** Nothing is buffered ahead, in milliseconds. */
    public long getVideoCachedDuration() {
        return 0;
    }

    @Override
    public int getVideoWidth() {
        // No frame is decoded, so the size stays 0 and the size-changed listener is never called,
        // unlike ijkplayer.
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        // The volume is only stored, since no audio is played.
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }
}
