/*
 * Plays one gallery video and lets the user share its source or delete it. onCreate reads the
 * source, gallery id and name from the Intent, wires the VideoView listeners and starts a 200 ms
 * RepeatingTimer; handler message 1 moves the seek bar while playing is true. The forward action
 * opens BottomMenuWindow as request 1, whose result leads either to sharing or to a ConfirmWindow
 * as request 2. Confirming deletes the item through DeviceApi, and success with request code 403
 * returns GALLERY_ID to the caller and closes the screen.
 */
package com.teltenex.camera.wifi.activity;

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

import app.device.api.DeviceApi;
import callback.ApiCallback;

import app.ui.camera.VideoCompletionListener;
import app.ui.camera.VideoErrorListener;
import app.ui.camera.VideoPreparedListener;
import app.ui.camera.VideoProgressTask;
import app.ui.camera.VideoSeekBarListener;

import listener.RequestCallback;

import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.wifi.view.BottomMenuWindow;

import app.media.RepeatingTimer;

import java.util.ArrayList;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;
import zuo.biao.library.view.ConfirmWindow;

/**
 * 视频播放界面
 */
public class VideoPlayerActivity extends BaseActivity implements View.OnClickListener, RequestCallback {

	public static final String VIDEO_SRC = "VIDEO_SRC";
	public static final String GALLERY_ID = "GALLERY_ID";
	public static final String GALLERY_NAME = "GALLERY_NAME";

	public TextView titleText;
	public VideoView videoView;
	public ImageView controlButton;
	public SeekBar progressBar;
	public String videoSrc;
	public long galleryId;
	public String galleryName;
	public RepeatingTimer playbackTimer;
	/**
	 * Toggled by the control button and cleared in onPause and onDestroy. The seek bar moves only
	 * while it is true.
	 */
	public boolean playing = false;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_player_activity);

		videoSrc = getIntent().getStringExtra(VIDEO_SRC);
		// Defaults to 0 when the caller gives no id, and that is the id a delete would then send.
		galleryId = getIntent().getLongExtra(GALLERY_ID, 0L);
		galleryName = getIntent().getStringExtra(GALLERY_NAME);

		initView();
		initData();
	}

	@Override
	public final void finish() {
		super.finish();
	}

	/** 初始化view
	 */
	private void initView() {
		titleText = findViewById(R.id.topbar_title);
		videoView = findViewById(R.id.vv_player);
		controlButton = findViewById(R.id.iv_player_control);
		progressBar = findViewById(R.id.sb_media);

		if (null != galleryName) {
			titleText.setText(galleryName);
		}

		// 初始化播放地址
		videoView.setVideoURI(Uri.parse(videoSrc));

		showProgressDialog();

		controlButton.setOnClickListener(this);
		videoView.setOnPreparedListener(new VideoPreparedListener(this)); // 准备完成监听
		videoView.setOnCompletionListener(new VideoCompletionListener(this)); // 播放完成监听
		videoView.setOnErrorListener(new VideoErrorListener(this)); // 播放异常监听
		progressBar.setOnSeekBarChangeListener(new VideoSeekBarListener(this)); // 进度条拖动监听
	}

	/** 初始化数据
	 */
	private void initData() {
		playbackTimer = new RepeatingTimer(200L, new VideoProgressTask(this));
		playbackTimer.start();
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the low 16 bits choose the branch, so 0x10001 and 1 both mean the bottom menu.
		int type = requestCode & 0xffff;
		// Results other than RESULT_OK, such as a cancel, are ignored.
		switch (resultCode) {
			case RESULT_OK:
				if (type == 1) {
					// Action 1 shares the source string as plain text, and action 2 asks to
					// confirm the delete. Any other value, including the default 0 when the extra
					// is missing, does nothing.
					int act = data.getIntExtra("BOTTOM_MENU_ACTION", 0);
					if (act == 1) {
						Intent shareIntent = new Intent("android.intent.action.SEND");
						shareIntent.setType("text/plain");
						shareIntent.putExtra("android.intent.extra.SUBJECT", getString(R.string.tips_choose_share_to_t0r1a2c3a4m));
						shareIntent.putExtra("android.intent.extra.TEXT", videoSrc.trim());
						shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(shareIntent);
					} else if (act == 2){
						String title = getString(R.string.tips_confirm_delete_title_video_t0r1a2c3a4m);
						String message = String.format(getString(R.string.tips_confirm_delete_msg_video_t0r1a2c3a4m), "1");
						intent = ConfirmWindow.buildIntent(context,title,message);

						// Request code 2 brings the confirm result back to the type 2 branch
						// below.
						toActivity(intent,2,false);
					}
				} else if (type == 2) {
					// The item is deleted by id as a one-element list. The progress dialog stays
					// up until onRequestSucceeded or onRequestFailed dismisses it.
					ArrayList<Long> ids = new ArrayList<>();
					ids.add(galleryId);
					DeviceApi.deleteGalleryItems(ids,DeviceApi.URL_GALLERY_DELETE,new ApiCallback(this));

					showProgressDialog();
				}
				break;
			default:
				break;
		}

	}

	@Override
	public final void onResume() {
		super.onResume();

		// The control always shows the start icon on return, which matches onPause having paused
		// the video and cleared playing.
		controlButton.setImageResource(R.drawable.player_start);
	}

	@Override
	public final void onPause() {
		super.onPause();

		playing = false;
		try {
			videoView.pause();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		playing = false;
		playbackTimer.stop();

		videoView.stopPlayback();
		videoView.suspend();
	}

	@Override
	public void onForwardClick(View v) {
		intent = new Intent(context, BottomMenuWindow.class);
		toActivity(intent, 1,false);
	}

	@Override
	public void onClick(View v) {
		if (ToolUtil.avoidRepeatClick(v)) {
			return;
		}
		ZLog.d("onclick:" + v);

		int i = v.getId();
		if (i == R.id.iv_player_control) {
			if (playing == true) {
				videoView.pause();
				controlButton.setImageResource(R.drawable.player_start);
				playing = false;
				ZLog.d("VideoPlayerActivity", "audio is stop");
			} else {
				ZLog.d("VideoPlayerActivity", new StringBuilder("video position: ").append(videoView.getCurrentPosition()).toString());
				videoView.start();
				controlButton.setImageResource(R.drawable.player_pause);
				playing = true;
				ZLog.d("VideoPlayerActivity", "video is playing");
			}
		}
	}

    public Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: //更新播放进度
                    try {
						if(playing){
							int duration = videoView.getDuration();
							// Progress is a 0–100 percentage worked out in float math; for
							// example, 15000 ms of 60000 gives 25. A zero duration does not throw:
							// the int cast turns NaN into 0 and infinity into Integer.MAX_VALUE.
							int progress = (int)(videoView.getCurrentPosition() * 1f / duration * 1f * 100f);
							progressBar.setProgress(progress);//设置seekbar的进度
						}
                    }catch(Exception e){}
                    break;
            }
        }
    };

	@Override
	public final void onRequestSucceeded(int requestCode, int resultCode, String data) {
		// Only request code 403 closes the screen. It returns RESULT_OK with galleryId under
		// GALLERY_ID.
		if (requestCode == 403) {
			dismissProgressDialog();

			intent = new Intent();
			intent.putExtra(GALLERY_ID, galleryId);
			setResult(RESULT_OK, intent);

			finish();
		}
	}

	@Override
	public final void onRequestFailed(int requestCode, Exception e) {
		// Any failure, whatever its request code, dismisses the dialog and shows the video delete
		// failure message.
		dismissProgressDialog();
		showShortToast(getString(R.string.tips_video_delete_fail_t0r1a2c3a4m));
	}
}
