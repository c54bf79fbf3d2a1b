/*
 * Shows a low-latency stream in a frame layout backed by an IjkMediaPlayer. The constructor adds a
 * full-size SurfaceView and sets up audio-focus handling. Callers set a path, the MediaCodec flag
 * and a listener, then call startPlayback. That method drops any earlier player, builds a new one
 * with streaming options, attaches the surface and listeners, prepares it asynchronously and
 * requests audio focus. Three inner listeners share the outer fields: one forwards the prepared
 * event, one pauses, ducks or resumes on focus changes, and one sizes the surface buffer to the
 * video.
 */
package com.teltenex.camera.cellular.media;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.Map;

import listener.SurfaceCallback;
import player.VideoListener;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import zuo.biao.library.util.ScreenUtil;
import zuo.biao.library.util.ToolUtil;

public class RtspPlayer extends FrameLayout {

    /**
     * Stays null until startPlayback runs; the position and duration getters and the focus
     * handlers all check for null first.
     */
    public IjkMediaPlayer mediaPlayer = null;

    public final PreparedListener preparedListener = new PreparedListener();
    public final VideoSizeListener videoSizeListener = new VideoSizeListener();
    public AudioFocusListener focusListener;
    public Context context;
    public AudioManager audioManager;
    public VideoListener videoListener;
    public SurfaceView surfaceView;
    public String url;
    /**
     * setPath always resets this to null, so startPlayback passes null headers unless the field is
     * assigned directly.
     */
    public Map<String, String> headers;
    /**
     * Read only inside startPlayback, so a change takes effect on the next call to that method.
     */
    public boolean enableMediaCodec;

    public RtspPlayer(Context context) {
        this(context, (AttributeSet)null);
    }

    public RtspPlayer(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RtspPlayer(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.context = context;
        // Opaque black shows wherever the surface does not cover.
        this.setBackgroundColor(Color.BLACK);
        // The surface is inserted at child index 0 so it sits below any overlays added later.
        this.surfaceView = new SurfaceView(this.context);
        SurfaceHolder holder = surfaceView.getHolder();
        holder.addCallback(new SurfaceCallback(this));
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        this.addView(this.surfaceView, 0, params);
        int width = ScreenUtil.getScreenWidth(this.context);
        // ToolUtil sizes the surface from the screen width and the ratio 16 to 9, so the view's
        // height follows the device width.
        ToolUtil.setWidthHeightWithRatio(this.surfaceView,width,16,9);
        this.audioManager = (AudioManager)this.context.getApplicationContext().getSystemService("audio");
        this.focusListener = new AudioFocusListener();
    }



    public void setPath(String path) {
        this.url = path;
        this.headers = null;
    }

    public void setEnableMediaCodec(boolean enabled) {
        this.enableMediaCodec = enabled;
    }

    public void setVideoListener(VideoListener listener) {
        this.videoListener = listener;
    }

    private void setListener(IMediaPlayer player) {
        player.setOnPreparedListener(this.preparedListener);
        player.setOnVideoSizeChangedListener(this.videoSizeListener);
    }

    public final void startPlayback() {
        IMediaPlayer iMediaPlayer;
        // Any earlier player is stopped and then released before the field is replaced at the
        // assignment below, so only one native player stays live.
        if (this.mediaPlayer != null) {
            iMediaPlayer = this.mediaPlayer;
            iMediaPlayer.stop();
            iMediaPlayer = this.mediaPlayer;
            iMediaPlayer.release();
        }
        IjkMediaPlayer player = new IjkMediaPlayer();
        // Together the options trade buffering for latency.
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-hevc", 1L);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzeduration", 1L);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "rtsp_transport", "udp");
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzemaxduration", 100L);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "flush_packets", 1L);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 1L);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "fast", 1L);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0L);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 0L);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 0L);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "max-buffer-size", 200000L);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "min-frames", 2L);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max_cached_duration", 3L);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "infbuf", 1L);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fflags", "nobuffer");
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize", 200L);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "reconnect", 5L);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 0L);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 8L);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_frame", 1L);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1L);
        player.setVolume(1.0F, 1.0F);
        // The flag is 1 when enableMediaCodec is true and 0 otherwise.
        long mediaCodecFlag = enableMediaCodec?1:0;
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", mediaCodecFlag);
        // These two keys were already set to 0 above. They are set again here, after those calls,
        // so they follow enableMediaCodec.
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", mediaCodecFlag);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", mediaCodecFlag);
        this.mediaPlayer = player;
        iMediaPlayer = this.mediaPlayer;
        this.setListener(iMediaPlayer);
        IMediaPlayer mediaPlayer1 = this.mediaPlayer;
        SurfaceHolder holder = this.surfaceView.getHolder();
        // The display is attached before the data source and prepareAsync, so the first decoded
        // frame has a surface to draw on.
        mediaPlayer1.setDisplay(holder);
        try {
            mediaPlayer1.setDataSource(this.context,Uri.parse(url), headers);
        } catch (IOException e) {
            // setDataSource declares IOException; let it propagate unchecked
            throw new RuntimeException(e);
        }
        // prepareAsync returns at once, and the prepared event arrives later through
        // preparedListener. With start-on-prepared set to 1, playback needs no explicit start
        // call.
        this.mediaPlayer.prepareAsync();
        // Registers focusListener for focus changes.
        if (this.audioManager != null
                && AudioManager.AUDIOFOCUS_REQUEST_GRANTED == this.audioManager.requestAudioFocus(this.focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)) {
            // Recording the gain here makes the equality check in onAudioFocusChange ignore a
            // repeated gain callback.
            this.focusListener.focusState = AudioManager.AUDIOFOCUS_GAIN;
        }
    }

    public long getCurrentPosition() {
        // Returns 0 before the first startPlayback.
        return this.mediaPlayer != null?this.mediaPlayer.getCurrentPosition():0L;
    }

    public long getDuration() {
        return this.mediaPlayer != null?this.mediaPlayer.getDuration():0L;
    }

    public final class PreparedListener implements IMediaPlayer.OnPreparedListener {
        /**
         * Forwards the event to videoListener, which must therefore also be an OnPreparedListener.
         * When no listener is set, the event is dropped.
         */
        public void onPrepared(IMediaPlayer mp) {
            IMediaPlayer.OnPreparedListener listener = RtspPlayer.this.videoListener;

            if (listener != null) {
                listener.onPrepared(mp);
            }

        }
    }

    /**
     * resumeRequested is set when resume could not regain full focus; pausedByFocus is set when a
     * focus loss paused a playing player. focusState holds the last change seen, or the gain
     * recorded when a request was granted.
     */
    public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
        public boolean resumeRequested = false;
        public boolean pausedByFocus = false;
        public int focusState = AudioManager.AUDIOFOCUS_NONE;

        public AudioFocusListener() {
        }

        public void onAudioFocusChange(int focusChange) {
            // A repeated value is ignored. Example: a transient loss while playing stores
            // LOSS_TRANSIENT, sets pausedByFocus and pauses. A later GAIN then calls resume,
            // clears both flags and restores full volume.
            if (this.focusState == focusChange) {
                return;
            }
            // The new state is stored before pause or resume runs, because both of those read
            // focusState.
            this.focusState = focusChange;
            if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                    IMediaPlayer player = RtspPlayer.this.mediaPlayer;
                    if (player != null && player.isPlaying()) {
                        this.pausedByFocus = true;
                        this.pause();
                    }
                    return;
                }

                // Any other gain kind returns here without resuming or changing volume.
                if (focusChange != AudioManager.AUDIOFOCUS_GAIN && focusChange != AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) {
                    return;
                }

                if (this.resumeRequested || this.pausedByFocus) {
                    this.resume();
                    this.resumeRequested = false;
                    this.pausedByFocus = false;
                }

                // Full volume is restored on every gain, which undoes the 0.1 ducking level
                // applied below.
                if (RtspPlayer.this.mediaPlayer != null) {
                    RtspPlayer.this.mediaPlayer.setVolume(1.0F, 1.0F);
                }
                return;
            }

            // transient loss that allows ducking: lower the volume while playing
            IMediaPlayer player = RtspPlayer.this.mediaPlayer;
            if (player != null && player.isPlaying()) {
                RtspPlayer.this.mediaPlayer.setVolume(0.1F, 0.1F);
            }
        }

        /**
         * Starts the player first. If focusState is anything other than full GAIN, for example
         * after a GAIN_TRANSIENT, it then requests full focus; a denied request sets
         * resumeRequested.
         */
        private void resume() {
            if (RtspPlayer.this.mediaPlayer != null) {
                RtspPlayer.this.mediaPlayer.start();
                AudioFocusListener focusListener = RtspPlayer.this.focusListener;
                if (focusListener.focusState != AudioManager.AUDIOFOCUS_GAIN) {
                    AudioManager audioManager = RtspPlayer.this.audioManager;
                    if (audioManager != null) {
                        if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)) {
                            focusListener.focusState = AudioManager.AUDIOFOCUS_GAIN;
                        } else {
                            focusListener.resumeRequested = true;
                        }
                    }
                }
            }
        }

        private void pause() {
            if (RtspPlayer.this.mediaPlayer != null) {
                RtspPlayer.this.mediaPlayer.pause();
                // Focus is given up only on a permanent loss (-1), so a transient loss still gets
                // the gain that resumes. abandonFocus also clears resumeRequested.
                if (this.focusState == AudioManager.AUDIOFOCUS_LOSS) {
                    RtspPlayer.this.focusListener.abandonFocus();
                }
            }
        }

        /**
         * Does nothing, and leaves resumeRequested as it is, when no AudioManager was obtained.
         */
        public final void abandonFocus() {
            if (RtspPlayer.this.audioManager != null) {
                this.resumeRequested = false;
                RtspPlayer.this.audioManager.abandonAudioFocus(this);
            }

        }
    }

    public final class VideoSizeListener implements IMediaPlayer.OnVideoSizeChangedListener {
        /**
         * The size is read from the player rather than from the width and height parameters. A
         * zero dimension means the size is not known yet and is skipped. setFixedSize sets the
         * surface's buffer to the video size, while the view keeps its own layout size.
         */
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
            int videoWidth = mp.getVideoWidth();
            int videoHeight = mp.getVideoHeight();
            if (videoWidth != 0 && videoHeight != 0) {
                SurfaceHolder holder = RtspPlayer.this.surfaceView.getHolder();
                holder.setFixedSize(videoWidth, videoHeight);
            }
        }
    }

}
