/*
 * Plays one video URI passed in the intent, with a play/pause button and a seek bar. A
 * RepeatingTimer drives a VideoProgressTask every 200 units, and the handler sets the seek bar to
 * the playback percentage while playing is true. The forward button opens BottomMenuWindow with
 * request code 1: action 1 shares the video source as text, and action 2 opens a ConfirmWindow
 * with request code 2. Confirming sends a delete request coded 403; on success the activity
 * returns GALLERY_ID to its caller and finishes, and on any failure it shows a toast.
 */
package com.teltenex.camera.cellular.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.cellular.view.BottomMenuWindow;

import app.cellular.listener.VideoCompletionListener;
import app.cellular.listener.VideoErrorListener;
import app.cellular.listener.VideoPreparedListener;
import app.cellular.listener.VideoProgressTask;
import app.cellular.listener.VideoSeekBarListener;

import app.media.RepeatingTimer;

import java.util.ArrayList;
import java.util.List;

import listener.RequestCallback;

import callback.ApiCallback;

import app.city.DeviceApi;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;
import zuo.biao.library.view.ConfirmWindow;

/*
* 视频播放
*/
public class VideoPlayerActivity extends BaseActivity implements View.OnClickListener, RequestCallback {

    public static final String VIDEO_SRC = "VIDEO_SRC";
    public static final String GALLERY_ID = "GALLERY_ID";
    public static final String GALLERY_NAME = "GALLERY_NAME";

    public RepeatingTimer timer;
    public String videoSrc, galleryName;
    public long galleryId;
    public TextView titleView;
    public VideoView videoView;
    public ImageView playControl;
    public SeekBar seekBar;
    /**
     * Shared between the play/pause button, the lifecycle methods and the handler; the seek bar
     * only moves while this is true.
     */
    public boolean playing = false;

    // 播放时刷新进度条
    public final Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (playing) {
                    try {
                        int duration = videoView.getDuration();
                        // The current position is turned into a percentage of the duration. For
                        // example, 30000 into 120000 gives 25. Any exception from the VideoView is
                        // swallowed, so that tick simply leaves the bar as it was.
                        int progress = (int) (videoView.getCurrentPosition() * 1.0F / duration * 1.0F * 100.0F);
                        seekBar.setProgress(progress);
                    } catch (Exception e) {
                    }
                }
            }
        }
    };

    //init datas<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_player_activity);

        this.videoSrc = getIntent().getStringExtra(VIDEO_SRC);
        // A missing GALLERY_ID extra defaults to 0, and that id would then be the one sent for
        // deletion.
        this.galleryId = getIntent().getLongExtra(GALLERY_ID, 0l);
        this.galleryName = getIntent().getStringExtra(GALLERY_NAME);

        //init views
        titleView = findViewById(R.id.topbar_title);
        videoView = findViewById(R.id.vv_player);
        playControl = findViewById(R.id.iv_player_control);
        seekBar = findViewById(R.id.sb_media);

        if (this.galleryName != null) {
            titleView.setText(this.galleryName);
        }
        // videoSrc must be present; Uri.parse is given it directly.
        videoView.setVideoURI(Uri.parse(this.videoSrc));
        showProgressDialog();

        playControl.setOnClickListener(this);
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
        videoView.setOnErrorListener(new VideoErrorListener(this));
        seekBar.setOnSeekBarChangeListener(new VideoSeekBarListener(this));

        // The timer runs for the whole life of the activity, whether or not the video is playing;
        // the playing flag decides if a tick changes anything.
        timer = new RepeatingTimer(200, new VideoProgressTask(this));
        timer.start();
    }

    @Override
    public final void finish() {
        super.finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Clearing playing before stopping the timer means a progress message already queued finds
        // playing false and does not read the view being released.
        playing = false;
        timer.stop();
        videoView.stopPlayback();
        videoView.suspend();
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Pausing also clears playing, and onResume then shows the start icon, so playback waits
        // for the user instead of resuming on its own.
        try {
            videoView.pause();
            playing = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        playControl.setImageResource(R.drawable.player_start);
    }

    //系统自带接口<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the low 16 bits are kept, so a request code carrying extra bits in its upper half,
        // such as 0x10001, still matches 1.
        requestCode &= 0xffff;

        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // The menu result carries the chosen action; a missing value defaults to 0, which
                // matches neither branch and does nothing.
                final int action = data.getIntExtra("BOTTOM_MENU_ACTION", 0);
                if (action == 1) {
                    String spath = this.videoSrc;
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.tips_choose_share_to_t0r1a2c3a4m));
                    // The share sends the trimmed source string as plain text, not the video file
                    // itself.
                    intent.putExtra(Intent.EXTRA_TEXT, spath.trim());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else if (action == 2) {
                    String title = getString(R.string.tips_confirm_delete_title_video_t0r1a2c3a4m);
                    // The confirm message is formatted with a count of "1", since only this one
                    // video is deleted.
                    String msg = String.format(getString(R.string.tips_confirm_delete_msg_video_t0r1a2c3a4m), "1");
                    toActivity(intent = ConfirmWindow.buildIntent(context, title, msg), 2, false);
                }
            } else if (requestCode == 2) {
                //删除对应的资源列表
                List<Long> galleryids = new ArrayList<>();
                // A one-element id list, the same shape the gallery viewer uses for its deletes.
                galleryids.add(this.galleryId);
                DeviceApi.deleteRequest(galleryids, DeviceApi.getGalleryUrl(), 403, new ApiCallback(this));

                // The progress dialog stays up until onRequestSucceeded or onRequestFailed
                // dismisses it.
                showProgressDialog();
            }
        }
    }

    @Override
    public final void onRequestSucceeded(int requestCode, int resultCode, String resultData) {
        // Only request 403 ends the screen; the deleted id goes back to the caller under
        // GALLERY_ID with RESULT_OK.
        if (requestCode == 403) {
            dismissProgressDialog();
            intent = new Intent();
            intent.putExtra(GALLERY_ID, this.galleryId);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public final void onRequestFailed(int requestCode, Exception e) {
        // Every failure, whatever its request code, dismisses the dialog and reports a failed
        // video delete.
        dismissProgressDialog();
        showShortToast(getString(R.string.tips_video_delete_fail_t0r1a2c3a4m));
    }

    @Override
    public void onClick(View v) {
        if (ToolUtil.avoidRepeatClick(v)) {
            return;
        }

        ZLog.d( "onclick:" + v);

        if (v.getId() == R.id.iv_player_control) {
            // The playing flag alone decides the toggle, and the icon is switched along with it,
            // so icon and state stay in step.
            if (playing) {
                videoView.pause();
                playControl.setImageResource(R.drawable.player_start);
                playing = false;
                ZLog.d("VideoPlayerActivity", "audio is stop");
            } else {
                ZLog.d("VideoPlayerActivity", "video position: " + videoView.getCurrentPosition());
                videoView.start();
                playControl.setImageResource(R.drawable.player_pause);
                playing = true;
                ZLog.d("VideoPlayerActivity", "video is playing");
            }
        }
    }

    @Override
    public void onForwardClick(View v) {
        // Request code 1 routes the menu result to the share/delete handling in onActivityResult.
        toActivity(intent = new Intent(context, BottomMenuWindow.class), 1, false);
    }
}
