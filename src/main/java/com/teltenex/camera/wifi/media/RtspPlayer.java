/*
 * Plays a camera RTSP stream in a black FrameLayout that holds one SurfaceView sized from the
 * screen width at a 16:9 ratio. play() discards any previous IjkMediaPlayer, builds a new one
 * tuned for low-latency UDP streaming, wires the prepared and size-change listeners, binds the
 * surface, starts asynchronous preparation and requests audio focus. The inner AudioFocusHandler
 * pauses, ducks and resumes that shared player as focus changes. setPath must be called before
 * play(), and releaseMediaPlayer() drops both the player and the focus.
 */
package com.teltenex.camera.wifi.media;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import listener.SurfaceCallback;
import player.VideoListener;

import java.io.IOException;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import zuo.biao.library.util.ScreenUtil;
import zuo.biao.library.util.ToolUtil;

/**
 * 摄像头RTSP码流播放器
 */

public class RtspPlayer extends FrameLayout {

    public Context context;
    public AudioManager audioManager;
    public SurfaceView surfaceView;
    /**
     * Null before the first play() and after releaseMediaPlayer(), so every accessor checks it
     * before use.
     */
    public IjkMediaPlayer mediaPlayer = null;
    public String path;
    /**
     * setPath always resets this to null, so the stream is opened without extra headers.
     */
    public Map<String, String> headers;
    /**
     * Read only when play() builds a player, so a change takes effect on the next play().
     */
    public boolean enableMediaCodec;

    public RtspPlayer(Context context) {
        this(context, null);
    }

    public RtspPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RtspPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The black background fills the area that the 16:9 surface does not cover.
        setBackgroundColor(0xff000000);
        surfaceView = new SurfaceView(this.context);
        surfaceView.getHolder().addCallback(new SurfaceCallback(this));
        addView(surfaceView, 0,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // The screen width is passed to ToolUtil together with the 16:9 ratio to size the surface.
        int row = ScreenUtil.getScreenWidth(this.context);
        ToolUtil.setWidthHeightWithRatio(surfaceView, row, 16, 9);
        audioManager = (AudioManager) this.context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);

        // Created after audioManager because both focus methods read that field.
        audioFocusHandler = new AudioFocusHandler();
    }

    public long getCurrentPosition() {
        // Returns 0 when there is no player; getDuration below does the same.
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0L;
    }

    public long getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0L;
    }

    public void setEnableMediaCodec(boolean enable) {
        enableMediaCodec = enable;
    }

    public void setPath(String path) {
        this.path = path;
        headers = null;
    }

    public VideoListener videoListener;

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    //<editor-fold desc="MediaPlayer方法">

    private void setListener(IMediaPlayer mp) {
        mp.setOnPreparedListener(preparedListener);
        mp.setOnVideoSizeChangedListener(videoSizeListener);
    }

    public final void play() throws IOException {
        // Every call stops and releases the current player before building a fresh one.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }

        IjkMediaPlayer mp;
        mp = new IjkMediaPlayer();
        // These options cut probing and buffering so the live stream starts fast: a 200-byte
        // probe, a minimal analyze duration, nobuffer, no packet buffering, infinite reads and
        // frame dropping.
        mp.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,"mediacodec-hevc",1);
        mp.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzeduration", 1);
        // Forces RTSP packets over UDP rather than TCP.
        mp.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "rtsp_transport", "udp");
        mp.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzemaxduration", 100L);
        mp.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "flush_packets", 1L);
        mp.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 1L);
        mp.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "fast", 1L);
        mp.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0L);
        mp.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 0L);
        mp.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 0L);
        mp.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "max-buffer-size", 200000L);
        mp.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "min-frames", 2L);
        mp.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max_cached_duration", 3L);
        mp.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "infbuf", 1L);  // 无限读
        mp.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fflags", "nobuffer");
        mp.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize", 200L);
        mp.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "reconnect", 5L);
        mp.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 0L);
        mp.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 8L);
        mp.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_frame", 1L);
        mp.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1);
        mp.setVolume(1.0f, 1.0f);
        // A single flag switches hardware decoding on or off, together with its rotate and
        // resolution-change handling. Two of these keys were set to 0 above, and the later calls
        // here set them again from enableMediaCodec.
        int isEnable = enableMediaCodec ? 1 : 0;
        mp.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", isEnable);
        mp.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", isEnable);
        mp.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", isEnable);


        // Assigned before preparation so the listeners and the focus handler act on the new
        // player.
        mediaPlayer = mp;
        setListener(mp);
        mp.setDisplay(surfaceView.getHolder());
        mp.setDataSource(context, Uri.parse(path), headers);
        // Returns at once. Because start-on-prepared is set, playback begins when preparation
        // finishes, and onPrepared is then forwarded to videoListener.
        mp.prepareAsync();
        // Registers audioFocusHandler, so focus changes pause, duck and resume playback.
        audioFocusHandler.acquireFocus();
    }

    public final class AudioFocusHandler implements AudioManager.OnAudioFocusChangeListener {
        /**
         * Set when a focus request is denied, so a later gain starts the player.
         */
        public boolean resumeRequested = false;
        /**
         * Marks a pause caused by focus loss, so the next gain resumes playback.
         */
        public boolean pausedByFocusLoss = false;
        public int focusState = AudioManager.AUDIOFOCUS_NONE;

        @Override
        public final void onAudioFocusChange(int focusChange) {
            // A repeated notification of the state already recorded is ignored.
            if (focusState == focusChange) {
                return;
            }
            focusState = focusChange;
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    // Only a playing stream is paused. A permanent loss also abandons focus, while
                    // a transient loss keeps the registration so that a gain can arrive later.
                    boolean playing = mediaPlayer != null ? mediaPlayer.isPlaying() : false;
                    if (playing) {
                        pausedByFocusLoss = true;
                        IMediaPlayer player = mediaPlayer;
                        if (player != null) {
                            player.pause();
                            if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                                audioFocusHandler.abandonFocus();
                            }
                        }
                    }
                    break;
                case AudioManager.AUDIOFOCUS_GAIN:
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                    // focusState already holds focusChange here. For example, with GAIN_TRANSIENT
                    // it is not equal to GAIN, so full focus is requested again after restarting.
                    if (resumeRequested || pausedByFocusLoss) {
                        IMediaPlayer mp = mediaPlayer;
                        if (mp != null) {
                            mp.start();
                            if (audioFocusHandler.focusState != AudioManager.AUDIOFOCUS_GAIN) {
                                audioFocusHandler.acquireFocus();
                            }
                        }
                    }
                    // Any gain clears both flags and restores full volume, which undoes ducking.
                    resumeRequested = false;
                    pausedByFocusLoss = false;
                    if (mediaPlayer != null) mediaPlayer.setVolume(1.0f, 1.0f);
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    // Ducking lowers a playing stream to 10% volume until focus is gained again.
                    if (mediaPlayer != null && (mediaPlayer != null ? mediaPlayer.isPlaying() : false)) {
                        mediaPlayer.setVolume(0.1f, 0.1f);
                    }
                    break;
            }
        }

        /**
         * Asks for lasting music-stream focus. If granted, the state is recorded as GAIN;
         * otherwise resumeRequested lets a later GAIN callback start the player.
         */
        void acquireFocus() {
            if (audioManager == null) {
                return;
            }
            int status = audioManager.requestAudioFocus(this,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == status) {
                focusState = AudioManager.AUDIOFOCUS_GAIN;
            } else {
                resumeRequested = true;
            }
        }

        public final void abandonFocus() {
            if (audioManager == null) {
                return;
            }
            // Drops any pending resume; focusState keeps its last value.
            resumeRequested = false;
            audioManager.abandonAudioFocus(this);
        }
    }

    public AudioFocusHandler audioFocusHandler;


    public IMediaPlayer.OnPreparedListener preparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            // Read at callback time, so a listener set after play() is still notified.
            IMediaPlayer.OnPreparedListener videoListener = RtspPlayer.this.videoListener;
            if (videoListener != null) {
                videoListener.onPrepared(mp);
            }
        }
    };

    public IMediaPlayer.OnVideoSizeChangedListener videoSizeListener = new IMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int videoWidth, int videoHeight, int sarNum, int sarDen) {
            // The callback's size arguments are replaced by the player's own values, and a zero
            // width or height leaves the holder unchanged.
            videoWidth = iMediaPlayer.getVideoWidth();
            videoHeight = iMediaPlayer.getVideoHeight();
            if (videoWidth != 0 && videoHeight != 0) {
                // This fixes the surface buffer to the video resolution, while the view keeps the
                // layout size set in the constructor.
                surfaceView.getHolder().setFixedSize(videoWidth, videoHeight);
            }
        }
    };

    public IjkMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public boolean isPlaying() {
        // Returns false when there is no player.
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void stop() {
        // Keeps the player object; the next play() releases it before building a new one.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    public void reset() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
    }

    /**
     * Releases the player and gives up the audio focus; the next play() makes a new player.
     */
    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Runs even when no player exists; the constructor guarantees that audioFocusHandler is
        // set.
        audioFocusHandler.abandonFocus();
    }

    //</editor-fold>
}
