/*
 * Plays one video through the VideoPlayer view with its own play/pause button and seek bar, and
 * lets the user share or delete it from a bottom menu. onResume sets the path and opens the video
 * each time, showing a spinner until onPrepared starts playback. isPlaying is the shared state:
 * the button, the listener callbacks and onDestroy update it, and ProgressHandler reads it to
 * decide whether to move the seek bar. A RepeatingTimer started in onCreate runs IjkProgressTask
 * with period 200L and is stopped in onDestroy.
 */
package com.teltenex.camera.wifi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.wifi.media.VideoPlayer;
import com.teltenex.camera.wifi.view.BottomMenuWindow;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import app.device.api.DeviceApi;
import callback.ApiCallback;

import listener.RequestCallback;

import player.VideoListener;

import app.media.RepeatingTimer;

import app.ui.camera.IjkProgressTask;
import app.ui.camera.IjkSeekBarListener;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;
import zuo.biao.library.view.ConfirmWindow;

public class IjkPlayerActivity extends BaseActivity implements View.OnClickListener, RequestCallback, VideoListener {

    public static final String VIDEO_SRC = "VIDEO_SRC";
    public String videoSrc;
    public static final String GALLERY_ID = "GALLERY_ID";
    public static final String GALLERY_NAME = "GALLERY_NAME";
    public String galleryName;
    public long galleryId;

    public TextView titleView;
    public VideoPlayer videoPlayer;
    public SpinKitView loadingView;
    public ImageView playControlView;
    public SeekBar seekBar;
    /**
     * Set by onPrepared and the play button, and cleared by the pause button, onCompletion and
     * onDestroy; ProgressHandler moves the seek bar only while it is true.
     */
    public boolean isPlaying = false;
    public RepeatingTimer progressTimer;
    public ProgressHandler progressHandler = new ProgressHandler();

    /**
     * Handler bound to the thread that constructs the activity, which turns message 1 into a
     * seek-bar position.
     */
    public class ProgressHandler extends Handler {
        @Override
        public final void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (isPlaying) {
                    try {
                        long duration = videoPlayer.getDuration();
                        long currentPosition = videoPlayer.getCurrentPosition();
                        // Progress is a percentage of the duration, so 30000 of 120000 gives 0.25
                        // and progress 25; with float division, a zero duration yields Infinity or
                        // NaN instead of throwing.
                        float rate = 1.0f * currentPosition / duration;
                        int progress = (int) (rate * 1.0f * 100);
                        seekBar.setProgress(progress);
                    } catch (Exception e) {

                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ijk_player_activity);

        videoSrc = getIntent().getStringExtra(VIDEO_SRC);
        galleryId = getIntent().getLongExtra(GALLERY_ID, 0L);
        galleryName = getIntent().getStringExtra(GALLERY_NAME);

        titleView = (TextView) findViewById(R.id.topbar_title);
        videoPlayer = (VideoPlayer) findViewById(R.id.video);
        loadingView = (SpinKitView) findViewById(R.id.sk_sdp_loading);
        playControlView = (ImageView) findViewById(R.id.iv_player_control);
        seekBar = (SeekBar) findViewById(R.id.sb_media);

        if (galleryName != null) {
            titleView.setText(galleryName);
        }

        videoPlayer.setVideoListener(this);
        playControlView.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(new IjkSeekBarListener(this));
        // The timer is started once here and stopped only in onDestroy.
        progressTimer = new RepeatingTimer(200L, new IjkProgressTask(this));
        progressTimer.start();
    }

    @Override
    public void onClick(View v) {
        if (ToolUtil.avoidRepeatClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_player_control) {
            // Toggles playback: pausing shows the start icon and starting shows the pause icon.
            // isPlaying follows, so the seek bar moves only while playing.
            if (isPlaying) {
                videoPlayer.pause();
                playControlView.setImageResource(R.drawable.player_start);
                isPlaying = false;
                ZLog.d("VideoPlayerActivity", "audio is stop");
            } else {
                long pos = videoPlayer.getCurrentPosition();
                ZLog.d("VideoPlayerActivity", "video position: " + pos);
                videoPlayer.start();
                playControlView.setImageResource(R.drawable.player_pause);
                isPlaying = true;
                ZLog.d("VideoPlayerActivity", "video is playing");
            }
        }
    }

    @Override
    public void onForwardClick(View v) {
        toActivity(intent = new Intent(context, BottomMenuWindow.class), 1, false);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Keeps only the low 16 bits, so a code such as 0x00010001 still matches case 1.
        requestCode &= 0x0000FFFF;
        // 如果返回数据界面按返回返回的空数据，放弃更新界面
        Boolean stopAudio = false;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // With RESULT_OK, data is expected to be non-null. Action 1 shares the source
                    // text, action 2 opens a confirmation, and a missing extra reads as 0 and does
                    // nothing.
                    int whichAction = data.getIntExtra("BOTTOM_MENU_ACTION", 0);
                    if (whichAction == 1) {
                        // share to
                        Intent shareIntent = new Intent("android.intent.action.SEND");
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra("android.intent.extra.SUBJECT",
                                getString(R.string.tips_choose_share_to_t0r1a2c3a4m));
                        shareIntent.putExtra("android.intent.extra.TEXT", videoSrc.trim());
                        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(shareIntent);
                    } else if (whichAction == 2) {
                        // delete
                        String title = getString(R.string.tips_confirm_delete_title_video_t0r1a2c3a4m);
                        String content = String.format(getString(R.string.tips_confirm_delete_msg_video_t0r1a2c3a4m), "1");
                        intent = ConfirmWindow.buildIntent(context, title, content);
                        toActivity(intent, 2, stopAudio);
                    }
                    break;
                case 2:
                    // Every confirmed delete on this screen goes to the gallery service by id,
                    // whatever the form of videoSrc.
                    ArrayList<Long> ids = new ArrayList<>();
                    ids.add(galleryId);
                    DeviceApi.deleteGalleryItems(ids, DeviceApi.URL_GALLERY_DELETE, new ApiCallback(this));
                    showProgressDialog();
                    break;
            }
        }
    }

    @Override
    public final void onRequestSucceeded(int requestCode, int resultCode, String jsonStr) {
        // Only code 403 finishes the screen, with galleryId in the result intent; any other
        // success code leaves the screen open and the dialog showing.
        if (requestCode == 403) {
            dismissProgressDialog();
            intent = new Intent();
            intent.putExtra(GALLERY_ID, galleryId);
            setResult(RESULT_OK, intent);
            IjkPlayerActivity.this.finish();
        }
    }

    @Override
    public final void onRequestFailed(int requestCode, Exception exception) {
        // A failure of any request dismisses the dialog and shows the video-delete failure toast.
        dismissProgressDialog();
        showShortToast(getString(R.string.tips_video_delete_fail_t0r1a2c3a4m));
    }


    @Override
    public final void finish() {
        super.finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume reopens the video from videoSrc, resetting the icon to start and showing the
        // spinner until onPrepared or onError hides it.
        playControlView.setImageResource(R.drawable.player_start);
        loadingView.setVisibility(View.VISIBLE);
        videoPlayer.setPath(videoSrc);
        try {
            videoPlayer.openVideo();
        } catch (IOException e) {
            ZLog.e("VideoPlayerActivity", "播放失败");
            e.printStackTrace();
            loadingView.setVisibility(View.GONE);
            showShortToast(R.string.failed);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            // Any exception from pause is printed and ignored.
            videoPlayer.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing isPlaying first turns any pending progress message into a no-op before the
        // timer stops and the player is reset.
        isPlaying = false;
        progressTimer.stop();
        if (videoPlayer != null) {
            if (videoPlayer.isPlaying()) {
                videoPlayer.stop();
            }
            videoPlayer.reset();
        }
    }

    @Override
    public final void onPrepared(IMediaPlayer mediaPlayer) {
        // Playback starts as soon as the media is prepared, so the user does not have to press
        // play.
        mediaPlayer.start();
        loadingView.setVisibility(View.GONE);
        isPlaying = true;
        playControlView.setImageResource(R.drawable.player_pause);
    }

    @Override
    public final void onCompletion(IMediaPlayer iMediaPlayer) {
        loadingView.setVisibility(View.GONE);
        isPlaying = false;
        playControlView.setImageResource(R.drawable.player_start);
        // At the end, the bar returns to 0 and the button to start, so the next tap goes through
        // the start branch of onClick.
        seekBar.setProgress(0);
    }

    @Override
    public final boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        loadingView.setVisibility(View.GONE);
        // Hides the spinner and returns false, leaving the error unhandled here.
        return false;
    }

    @Override
    public final boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
        return false;
    }

    @Override
    public final void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int i, int i1, int i2, int i3) {

    }

    @Override
    public final void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {

    }

    @Override
    public final void onSeekComplete(IMediaPlayer iMediaPlayer) {
        // Playback resumes after every seek, even if it was paused before the seek began.
        iMediaPlayer.start();
    }
}
