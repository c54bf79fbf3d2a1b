/*
 * Hosts video playback in a black FrameLayout whose only child added here is a SurfaceView.
 * Callers set a path (and optionally hardware decoding), then call openVideo, which builds a fresh
 * configured IjkMediaPlayer, binds it to the surface holder and prepares it asynchronously.
 * Preparation is reported through videoListener, and playback begins only when start is called,
 * because the player is told not to start on prepare. AudioFocusListener shares the player and
 * AudioManager with the outer class, and it pauses, resumes or ducks playback as system audio
 * focus changes.
 */
package com.teltenex.camera.wifi.media;

import android.content.Context;
import android.graphics.Color;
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

public class VideoPlayer extends FrameLayout {

    public Context context;
    public SurfaceView surfaceView;
    public IjkMediaPlayer mediaPlayer = null;
    public String path;
    public Map<String, String> headers;

    //audio focus
    public AudioManager audioManager;
    public AudioFocusListener audioFocusListener;

    public VideoListener videoListener;

    /**
     * Read only inside openVideo, so a change affects the next player built, not the current one.
     */
    public boolean enableMediaCodec;

    public VideoPlayer(Context context) {
        this(context, null);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        //设置背景色
        this.setBackgroundColor(Color.BLACK);

        surfaceView = new SurfaceView(this.context);
        surfaceView.getHolder().addCallback(new SurfaceCallback(this));
        LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        // Index 0 puts the surface beneath any later children of this layout.
        this.addView(surfaceView, 0, params);
        // The surface starts as match-parent, then this helper gets the screen width and a 16:9
        // ratio.
        ToolUtil.setWidthHeightWithRatio(surfaceView, ScreenUtil.getScreenWidth(this.context), 16, 9);

        audioManager = (AudioManager) this.context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        audioFocusListener = new AudioFocusListener();
    }

    /**
     * Runs on each new player before prepareAsync, so the prepared callback cannot fire before its
     * listener is attached.
     */
    private void setListener(IMediaPlayer mediaPlayer) {
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
    }

    public IMediaPlayer.OnVideoSizeChangedListener videoSizeListener = new IMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
            // Size is read back from the player, and a zero width or height is skipped. A 1280x720
            // stream fixes the surface buffer at 1280x720.
            int videoWidth = mp.getVideoWidth();
            int videoHeight = mp.getVideoHeight();
            if (videoWidth != 0 && videoHeight != 0) {
                surfaceView.getHolder().setFixedSize(videoWidth, videoHeight);
            }
        }
    };

    public IMediaPlayer.OnPreparedListener preparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            // Nothing is reported when no listener was set before preparation finished.
            if (videoListener != null) {
                videoListener.onPrepared(mp);
            }
        }
    };

    public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
        /**
         * 焦点请求是否处于等待状态
         */
        public boolean focusPending = false;
        /**
         * 由于焦点失去暂停了播放
         */
        public boolean pausedByFocusLoss = false;

        /**
         * Last focus change seen, or AUDIOFOCUS_GAIN written by start after a granted request.
         */
        public int focusState = AudioManager.AUDIOFOCUS_NONE;

        @Override
        public final void onAudioFocusChange(int focusChange) {
            // A repeated value is dropped, so two LOSS_TRANSIENT events in a row pause only once.
            if (focusState == focusChange) {
                return;
            } else {
                focusState = focusChange;
            }
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                    // Resumes only if start's request was left pending or an earlier loss paused
                    // playback, so a video the user paused stays paused.
                    if (focusPending || pausedByFocusLoss) {
                        start();
                        focusPending = false;
                        pausedByFocusLoss = false;
                    }
                    // Full volume also undoes the 0.1 duck set on a can-duck loss.
                    if (mediaPlayer != null) {
                        mediaPlayer.setVolume(1.0f, 1.0f);
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT: {
                    // Only playing video is marked pausedByFocusLoss, so a regain never restarts
                    // video that was already stopped or paused.
                    boolean pause = mediaPlayer != null && mediaPlayer.isPlaying();
                    if (pause) {
                        pausedByFocusLoss = true;
                        //暂停播放，不释放surface
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                            //不需要焦点，则主动abandon
                            if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                                audioFocusListener.abandonFocus();
                            }
                        }
                    }
                    break;
                }
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK: {
                    boolean duck = mediaPlayer != null && mediaPlayer.isPlaying();
                    if (duck) {
                        // Ducks to one tenth of full volume instead of pausing.
                        mediaPlayer.setVolume(0.1f, 0.1f);
                    }
                    break;
                }
                default:
                    break;
            }
        }

        /**
         * Clears the pending flag, but pausedByFocusLoss keeps its value.
         */
        public final void abandonFocus() {
            if (audioManager == null) {
                return;
            }
            focusPending = false;
            audioManager.abandonAudioFocus(this);
        }
    }

    public final void openVideo() throws IOException {
        // The old player is stopped and released before the field is replaced further down.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }

        IjkMediaPlayer ijkMediaPlayer = new IjkMediaPlayer();

        //ijkplayer高级设置
        //使用opensl es渲染音频
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 1);
        //解码后的数据格式
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format",
                IjkMediaPlayer.SDL_FCC_RV32);
        //开启丢帧处理
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1);
        //准备完成后不自动开始播放
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);
        //检测http是否支持range请求
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "http-detect-range-support", 1);
        //跳过循环过滤，HEVC/H264，降低清晰度、降低CPU消耗，加快画面输出
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48);
        //当图像队列中的帧数小于该值时就从直播缓冲区读取
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "min-frames", 100);
        //开启精准seek
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1);
        ijkMediaPlayer.setVolume(1f, 1f);
        //是否使用硬解
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", enableMediaCodec ? 1 : 0);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", enableMediaCodec ? 1 : 0);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", enableMediaCodec ? 1 : 0);
        mediaPlayer = ijkMediaPlayer;
        setListener(mediaPlayer);
        mediaPlayer.setDisplay(surfaceView.getHolder());
        // headers are null after setPath, so headers assigned directly must come after that call.
        mediaPlayer.setDataSource(context, Uri.parse(path), headers);
        // Returns at once; completion arrives through preparedListener.
        mediaPlayer.prepareAsync();
    }

    public final void start() {
        if (mediaPlayer != null) {
            // Playback starts before focus is asked for; if the request is not granted,
            // focusPending lets a later AUDIOFOCUS_GAIN call start again.
            mediaPlayer.start();
            // 尚未获得焦点时请求音频焦点
            AudioFocusListener listener = audioFocusListener;
            // After abandonFocus, focusState is left at a loss value, so the next start asks for
            // focus again.
            if (listener.focusState != AudioManager.AUDIOFOCUS_GAIN) {
                if (audioManager != null) {
                    final int ret = audioManager.requestAudioFocus(
                            listener, AudioManager.STREAM_MUSIC,
                            AudioManager.AUDIOFOCUS_GAIN);
                    if (ret == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                        listener.focusState = AudioManager.AUDIOFOCUS_GAIN;
                    } else {
                        listener.focusPending = true;
                    }
                }
            }
        }
    }

    /**
     * Leaves audio focus held and does not set pausedByFocusLoss.
     */
    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    /**
     * Keeps the same player object, which the next openVideo still stops and releases.
     */
    public void reset() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
    }

    public long getCurrentPosition() {
        // Gives 0 before openVideo has created a player.
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0L;
    }

    public long getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0L;
    }

    public void setEnableMediaCodec(boolean enableMediaCodec) {
        this.enableMediaCodec = enableMediaCodec;
    }

    public void setPath(String path) {
        this.path = path;
        // Each new path drops any headers set for the previous one.
        headers = null;
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }
}
