/*
 * Plays one video through the VideoPlayer view backed by an ijk IMediaPlayer, with a play/pause
 * button, a seek bar and a loading spinner, and lets the user share or delete it from the gallery.
 * onCreate wires the listeners and starts a 200 ms RepeatingTimer, and handler turns message 1
 * into a seek bar percentage while isPlaying is true. onResume sets the path and opens the video,
 * and the VideoListener callbacks then drive the spinner, the button icon and isPlaying:
 * onPrepared starts playback and onCompletion resets it. Deleting goes through BottomMenuWindow
 * (request 1) and ConfirmWindow (request 2), then a gallery API call tagged 403 whose success
 * finishes the activity with the gallery id.
 */
package com.teltenex.camera.cellular.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.city.DeviceApi;

import com.github.ybq.android.spinkit.SpinKitView;
import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.cellular.media.VideoPlayer;
import com.teltenex.camera.cellular.view.BottomMenuWindow;

import app.cellular.listener.IjkSeekBarListener;
import app.cellular.listener.PlayerRefreshTask;

import java.io.IOException;
import java.util.ArrayList;

import listener.RequestCallback;
import callback.ApiCallback;

import player.VideoListener;

import app.media.RepeatingTimer;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;
import zuo.biao.library.view.ConfirmWindow;

public class IjkPlayerActivity extends BaseActivity implements View.OnClickListener,
        RequestCallback, VideoListener {

    public static final String VIDEO_SRC = "VIDEO_SRC";
    public static final String GALLERY_ID = "GALLERY_ID";
    public static final String GALLERY_NAME   = "GALLERY_NAME";

    public String videoSource;
    public long galleryId;
    public String galleryName;
    public TextView     tvTitleBarTitle;
    public SpinKitView skpLoading;
    public ImageView    ivControl;
    public SeekBar      sbMedia;
    public VideoPlayer videoPlayer;
    /**
     * Mirrors the play/pause button: it gates seek bar updates in handler and chooses pause or
     * start in onClick, and only this activity's callbacks change it.
     */
    public boolean              isPlaying     = false;
    /**
     * Ticks every 200 ms with a PlayerRefreshTask until onDestroy stops it.
     */
    public RepeatingTimer timer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ijk_player_activity);
        Intent intent = getIntent();
        videoSource = intent.getStringExtra(VIDEO_SRC);
        galleryId   = intent.getLongExtra(GALLERY_ID,0L);
        galleryName = intent.getStringExtra(GALLERY_NAME);

        tvTitleBarTitle  = (TextView) findViewById(R.id.topbar_title);
        videoPlayer      = (VideoPlayer) findViewById(R.id.video);
        skpLoading       = (SpinKitView) findViewById(R.id.sk_sdp_loading);
        ivControl        = (ImageView) findViewById(R.id.iv_player_control);
        sbMedia          = (SeekBar) findViewById(R.id.sb_media);
        if (null != galleryName){
            tvTitleBarTitle.setText(galleryName);
        }
        // This activity receives the player callbacks, so the spinner, icon and isPlaying follow
        // the player's state.
        videoPlayer.setVideoListener(this);
        ivControl.setOnClickListener(this);
        // Seek bar changes are handled by IjkSeekBarListener, which is given this activity.
        sbMedia.setOnSeekBarChangeListener(new IjkSeekBarListener(this));
        timer = new RepeatingTimer(200L, new PlayerRefreshTask(this));
        timer.start();
    }
	
    @Override
    public void onClick(View v) {
        if (ToolUtil.avoidRepeatClick(v)) {
            return;
        }

        int id = v.getId();
        if (id == R.id.iv_player_control){
            // Pausing also abandons audio focus; the icon and isPlaying switch even when no media
            // player exists yet.
            if (isPlaying){
                IMediaPlayer mediaPlayer = videoPlayer.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                    videoPlayer.audioFocusListener.abandonFocus();
                }
                ivControl.setImageResource(R.drawable.player_start);
                isPlaying = false;
                ZLog.d("VideoPlayerActivity","audio is stop");
            }else {
                ZLog.d("VideoPlayerActivity","video position: " + videoPlayer.getCurrentPosition());
                // Starting goes through videoPlayer rather than the raw media player, which the
                // pause branch uses directly.
                videoPlayer.start();
                ivControl.setImageResource(R.drawable.player_pause);
                isPlaying = true;
                ZLog.d("VideoPlayerActivity","video is playing");
            }
        }
    }

    /**
     * the handler for update progress
     */
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 is handled, and while paused it returns early so the bar keeps its
            // last value.
            switch (msg.what) {
                case 1:
                    if (!isPlaying) {
                        return;
                    }
                    try {
                        long duration = videoPlayer.getDuration();
                        long postion = videoPlayer.getCurrentPosition();
                        // Percent of position over duration, e.g. 30000 ms of 120000 ms gives 25;
                        // with a duration of 0 the float division yields infinity or NaN, which
                        // the int cast turns into Integer.MAX_VALUE or 0.
                        int prog = (int)(1.0f * postion / duration * 1.0F*100);
                        sbMedia.setProgress(prog);
                    } catch (Exception e) {
                    }
                    break;
            }
        }
    };

    @Override
    public final void onBufferingUpdate(IMediaPlayer mp, int percent) {

    }

    @Override
    public final void onCompletion(IMediaPlayer mp) {
        // At the end of playback the spinner is hidden, the button returns to start and the seek
        // bar goes back to 0.
        skpLoading.setVisibility(View.GONE);
        isPlaying = false;
        ivControl.setImageResource(R.drawable.player_start);
        sbMedia.setProgress(0);
    }

    @Override
    public final boolean onError(IMediaPlayer mp, int what, int extra) {
        skpLoading.setVisibility(View.GONE);
        // Only hides the spinner; returning false leaves the error unhandled here.
        return false;
    }

    @Override
    public final boolean onInfo(IMediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public final void onPrepared(IMediaPlayer mp) {
        // Playback starts as soon as the source is prepared, so each onResume that reopens the
        // video plays it automatically.
        mp.start();
        skpLoading.setVisibility(View.GONE);
        isPlaying = true;
        ivControl.setImageResource(R.drawable.player_pause);

    }

    @Override
    public final void onSeekComplete(IMediaPlayer mp) {
        // start() runs after every completed seek, regardless of isPlaying.
        mp.start();
    }

    @Override
    public final void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {

    }

    @Override
    public final void onPause() {
        super.onPause();
        //暂停播放
        try {
            // The try keeps a failure while pausing from propagating out of onPause.
            IMediaPlayer mediaPlayer = videoPlayer.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.pause();
                videoPlayer.audioFocusListener.abandonFocus();
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume shows the start icon and the spinner, then reopens the video from its path;
        // onPrepared later switches to the pause icon.
        ivControl.setImageResource(R.drawable.player_start);
        skpLoading.setVisibility(View.VISIBLE);
        videoPlayer.setPath(videoSource);
        try {
            videoPlayer.openVideo();

        } catch (Exception e) {
            // onPrepared is never reached on this path, so the spinner is hidden here.
            ZLog.e("VideoPlayerActivity","播放失败");
            e.printStackTrace();
            skpLoading.setVisibility(View.GONE);
            showShortToast(R.string.failed);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // isPlaying is cleared first so handler stops touching the seek bar, and the timer is
        // stopped before the player is released.
        isPlaying = false;
        timer.stop();
        if (null != videoPlayer){
           IMediaPlayer mediaPlayer = videoPlayer.mediaPlayer;
           // stop() is called only while playing, but reset and release run whenever a player
           // exists, and the field is nulled so onClick and onPause then see no player.
           if (mediaPlayer != null && mediaPlayer.isPlaying()) {
               mediaPlayer.stop();
               videoPlayer.audioFocusListener.abandonFocus();
           }
           mediaPlayer = videoPlayer.mediaPlayer;
           if (mediaPlayer != null) {
               mediaPlayer.reset();
               mediaPlayer.release();
               videoPlayer.mediaPlayer = null;
               videoPlayer.audioFocusListener.abandonFocus();
           }
        }
    }

    @Override
    public final void finish() {
        super.finish();
    }

    @Override
    public void onForwardClick(View v) {
        toActivity(intent = new Intent(context, BottomMenuWindow.class), 1, false);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Keeps the low 16 bits so codes carrying upper bits still match, e.g. 0x10002 becomes 2.
        requestCode &= 0xffff;
        if (resultCode == RESULT_OK) {
            // requestCode 1: bottom menu, 2: delete confirmation
            if (requestCode == 1
            ) {
                int action = data.getIntExtra("BOTTOM_MENU_ACTION",0);
                // action 1: share, 2: delete
                if (action == 1){
                    // The source string itself is shared as plain text, not the video file.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.tips_choose_share_to_t0r1a2c3a4m));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, videoSource.trim());
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(shareIntent);
                }else if (action == 2){
                    toActivity(intent = ConfirmWindow.buildIntent(context,getString(R.string.tips_confirm_delete_title_video_t0r1a2c3a4m),String.format(getString(R.string.tips_confirm_delete_msg_video_t0r1a2c3a4m),"1")),2,false);
                }
            } else if (requestCode == 2){
                //删除云相册数据
                ArrayList<Long> aids = new ArrayList<>();
                // With no device or local-file branch here, every confirmed delete calls the
                // gallery API with a one-element id list, whatever the source.
                aids.add(galleryId);
                DeviceApi.deleteRequest(aids,DeviceApi.getGalleryUrl(),403,new ApiCallback(this));
                showProgressDialog();
            }
        }
    }

    @Override
    public final void onRequestSucceeded(int requestCode, int resultCode, String resultData) {
        // Only 403 is acted on; the result carries GALLERY_ID so the caller can tell which item
        // was removed.
        if (requestCode == 403){
            dismissProgressDialog();
            intent = new Intent();
            intent.putExtra(GALLERY_ID,galleryId);
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    @Override
    public final void onRequestFailed(int requestCode, Exception e) {
        // Dismisses the progress dialog from the gallery delete and reports the failure; the
        // activity stays open.
        dismissProgressDialog();
        showShortToast(getString(R.string.tips_video_delete_fail_t0r1a2c3a4m));
    }
}
