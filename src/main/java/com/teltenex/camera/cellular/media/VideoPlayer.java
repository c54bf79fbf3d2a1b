/*
 * Plays one video path at a time with IjkMediaPlayer inside a black FrameLayout, drawing into a
 * SurfaceView child and following the system's audio focus. Callers set the path, codec flag and
 * listener first, then call openVideo, which builds a fresh player, configures it and prepares it
 * asynchronously. When the player is ready, preparedListener passes it to videoListener, and size
 * changes resize the surface buffer. start() plays the video and asks for focus, and
 * AudioFocusListener pauses, ducks or resumes that same mediaPlayer field.
 */
package com.teltenex.camera.cellular.media;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.util.Map;

import listener.SurfaceCallback;
import player.VideoListener;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import zuo.biao.library.util.ScreenUtil;
import zuo.biao.library.util.ToolUtil;

/**
 * 视频播放器
 */
public class VideoPlayer extends FrameLayout {

    public Context context;
    public SurfaceView surfaceView;
    /**
     * Null until the first openVideo call and replaced by each later one; the other methods check
     * it for null before use.
     */
    public IjkMediaPlayer mediaPlayer = null;
    /**
     * Read only by openVideo, so it must be set before that call.
     */
    public String path;//视频地址
    /**
     * setPath resets this to null, so headers must be assigned after setPath.
     */
    public Map<String, String> headers;
    public boolean mediaCodecEnabled;

    public VideoPlayer(Context context) {
        this(context, null);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setBackgroundColor(Color.BLACK);

        surfaceView = new SurfaceView(this.context);
        surfaceView.getHolder().addCallback(new SurfaceCallback(this));
        // Index 0 places the surface below any children added later.
        addView(surfaceView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        // Sized from the screen width and the pair 16, 9 before any video size is known;
        // videoSizeListener later fixes the surface buffer size separately.
        ToolUtil.setWidthHeightWithRatio(surfaceView, ScreenUtil.getScreenWidth(this.context), 16, 9);

        audioManager = (AudioManager) this.context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        audioFocusListener = new AudioFocusListener();
    }


    /**
     * Attaches the two shared listener instances, so each new player from openVideo reports to the
     * same objects.
     */
    private void setListener(IMediaPlayer mp) {
        mp.setOnPreparedListener(preparedListener);
        mp.setOnVideoSizeChangedListener(videoSizeListener);
    }


    //listener
    public final PreparedListener preparedListener = new PreparedListener();
    private final class PreparedListener implements IMediaPlayer.OnPreparedListener {

        @Override
        public final void onPrepared(IMediaPlayer mp) {
            // With no listener, the ready event is dropped; because start-on-prepared is 0,
            // nothing plays until start() is called.
            if (videoListener != null) {
                videoListener.onPrepared(mp);
            }
        }
    }

    public final VideoSizeListener videoSizeListener = new VideoSizeListener();
    private final class VideoSizeListener implements IMediaPlayer.OnVideoSizeChangedListener {

        @Override
        public final void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
            // Takes the size from the player rather than from the callback arguments; a zero width
            // or height leaves the surface unchanged.
            int videoWidth = mp.getVideoWidth();
            int videoHeight = mp.getVideoHeight();

            if (videoWidth != 0 && videoHeight != 0) {
                // The buffer takes the video's pixel size, for example 1280 by 720, whatever the
                // view's size.
                surfaceView.getHolder().setFixedSize(videoWidth, videoHeight);
            }
        }
    }


    //play
    public final void openVideo() {

        // The old player is stopped and released before the new one is built, but the field keeps
        // pointing at it until the assignment below.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }

        IjkMediaPlayer ijkMediaPlayer = new IjkMediaPlayer();

        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 1);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);// 是否在准备好后自动播放
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "http-detect-range-support", 1);//  加快缓存

        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48);// 跳过循环滤波器显示平滑程度
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "min-frames", 100);// 启动重新缓冲直到缓冲到给定的毫秒数或选择“最小帧”
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1);

        ijkMediaPlayer.setVolume(1, 1);
        // One flag turns all three mediacodec options on (1) or off (0) together.
        int playerType = mediaCodecEnabled ? 1 : 0;
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", playerType);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", playerType);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", playerType);

        // Assigned before the data source is set so that start() and the focus listener act on the
        // new player.
        this.mediaPlayer = ijkMediaPlayer;
        setListener(mediaPlayer);

        mediaPlayer.setDisplay(surfaceView.getHolder());
        mediaPlayer.setDataSource(context, Uri.parse(path), headers);
        // Returns at once; readiness arrives later through preparedListener.
        mediaPlayer.prepareAsync();
    }

    //requestAudioFocus
    public AudioManager audioManager;
    public AudioFocusListener audioFocusListener;

    public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
        public boolean focusDenied = false;
        public boolean resumeOnFocus = false;
        /**
         * focusDenied marks a refused request and resumeOnFocus marks playback paused by a loss;
         * each gain callback clears both.
         */
        public int focusState = AudioManager.AUDIOFOCUS_NONE;//初始化时需要满足 != AUDIOFOCUS_GAIN

        public final void abandonFocus() {
            AudioManager am = audioManager;
            if (am == null) {
                return;
            }
            // Only focusDenied is cleared; focusState keeps its value.
            focusDenied = false;
            am.abandonAudioFocus(this);
        }

        @Override
        public final void onAudioFocusChange(int focusChange) {
            // A repeat of the current state is ignored.
            if (focusState == focusChange) {
                return;
            }
            focusState = focusChange;

            switch (focusState) {
                case AudioManager.AUDIOFOCUS_GAIN:
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT: {
                    // start() asks for focus again unless focusState is GAIN, so a GAIN_TRANSIENT
                    // change leads to a fresh request while a plain GAIN does not.
                    if (focusDenied || resumeOnFocus) {
                        start();
                        focusDenied = false;
                        resumeOnFocus = false;
                    }
                    if (mediaPlayer != null) {
                        // Restores full volume after a duck.
                        mediaPlayer.setVolume(1, 1);
                    }
                    break;
                }
                case AudioManager.AUDIOFOCUS_LOSS:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT: {
                    // Only a playing player is paused and marked for resuming, so a video already
                    // paused stays paused after focus returns.
                    if (mediaPlayer != null ? mediaPlayer.isPlaying() : false) {
                        resumeOnFocus = true;
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                            // Focus is given up after a permanent loss, and focusState keeps the loss value,
                            // so the next start() asks for focus afresh.
                            if (focusState == AudioManager.AUDIOFOCUS_LOSS) {
                                audioFocusListener.abandonFocus();
                            }
                        }
                    }
                    break;
                }
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK: {
                    if (mediaPlayer != null ? mediaPlayer.isPlaying() : false) {
                        // Ducks both channels to a tenth of full volume; the next gain callback
                        // sets them back to 1.
                        mediaPlayer.setVolume(0.1f, 0.1f);
                    }
                    break;
                }
            }
        }
    }

    public final void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            // Focus is requested only when the state is not GAIN, so repeated start() calls make
            // no extra requests; a refusal sets focusDenied, which makes the next gain callback
            // call start() again.
            if (audioFocusListener.focusState != AudioManager.AUDIOFOCUS_GAIN) {
                AudioManager am = audioManager;
                if (am != null) {
                    int result = am.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                    if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == result) {
                        audioFocusListener.focusState = AudioManager.AUDIOFOCUS_GAIN;
                    } else {
                        audioFocusListener.focusDenied = true;
                    }
                }
            }
        }
    }


    //getCurrent - Duration

    public long getCurrentPosition() {
        // Gives 0 before the first openVideo call.
        if (mediaPlayer != null) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public long getDuration() {
        if (mediaPlayer != null) {
            return mediaPlayer.getDuration();
        }
        return 0;
    }


    //set
    public void setEnableMediaCodec(boolean enable) {
        // Takes effect only at the next openVideo call.
        mediaCodecEnabled = enable;
    }

    public void setPath(String path) {
        this.path = path;
        this.headers = null;
    }


    //listener
    public VideoListener videoListener;

    /**
     * preparedListener reads this field when the callback fires, so a listener set after openVideo
     * still receives the ready event.
     */
    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

}
