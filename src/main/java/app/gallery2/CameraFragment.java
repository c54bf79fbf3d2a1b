/*
 * Shows a live RTSP preview from the camera and drives its photo, video recording and infrared
 * controls through HTTP requests to the device. Playback starts on resume or on a device switch
 * once the phone is on the camera network. A self-reposting 100 ms main-thread task then keeps the
 * player seeking to its cached video position. Taps send requests tagged with request codes, and
 * onHttpResponse routes each reply by that code, moving captureMode among its four values. After a
 * photo is accepted, a RepeatingTimer running PhotoTimeoutTask polls for the result until a reply
 * or the tick limit ends the wait.
 */
package app.gallery2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.device.api.DeviceApi;
import ui.task.BaseFragment;
import dialog.DialogCallbacks;
import http.HttpResponseListener;
import model.RequestParams;
import app.city.NetworkManager;
import player.VideoListener;
import app.media.RepeatingTimer;

import com.blankj.utilcode.util.ThreadUtils;
import com.github.ybq.android.spinkit.SpinKitView;
import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.wifi.media.RtspPlayer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.JSON;
import zuo.biao.library.util.Log;
import zuo.biao.library.util.ScreenUtil;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;

import android.support.v4.media.MultiMediaFactory;
import app.city.AppDataManager;
public class CameraFragment extends BaseFragment implements View.OnClickListener, DialogCallbacks.DialogButtonListener, VideoListener, HttpResponseListener {
	public static final String TAG = "CameraFragment";

	public RtspPlayer player;
	public SpinKitView sdpLoading, shootingLoading;
	public LinearLayout notDeviceWifiLayout;
	public TextView retryText;
	public LinearLayout shootingAnimLayout, recordStartLayout, recordModeLayout, recordingLayout, retryLayout;
	public Chronometer recordChronometer;
	public ImageView modeImage, startImage;
	public Button connectButton;
	public RelativeLayout settingsLayout;
	public RadioGroup infraredGroup;
	public LinearLayout infraredPanel;
	public RadioButton infraredOffButton, infraredHighButton, infraredMidButton, infraredLowButton;
	public View infraredRound;

	/**
	 * Key for the connect button's tag. View.setTag(int, Object) requires a resource id as the
	 * key, so the button's own id is reused.
	 */
	public static final Integer CONNECT_BUTTON_ID = R.id.btn_connect;
	/**
	 * Starts at 2. The mode button swaps 2 and 0 directly. Otherwise only replies move it: to 1 on
	 * a video start (2008), to 0 on a stop (2009), to 3 when a photo is accepted (2011), and back
	 * to 2 on a result or a timeout.
	 */
	public int captureMode = 2; // 当前拍照模式  0-录像  1-录制中  2-拍照  3-拍照中
	/**
	 * True while the infrared choice group is expanded. The panel click sets it; hideInfraredTask
	 * or any power choice clears it, so the delayed task does nothing once a level was picked.
	 */
	public boolean infraredVisible = false;
	public Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Collapses the expanded infrared group 5000 ms after it was opened. It reverses the width
	 * animation from 130 back to 40 and shows the compact panel again.
	 */
	public Runnable hideInfraredTask = new Runnable() {
		@Override
		public void run() {
			if (infraredVisible) {
				Animation pushLeftInAnimation = AnimationUtils.loadAnimation(context, R.anim.left_push_out);
				Animation fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in);

				infraredGroup.setVisibility(View.GONE);
				infraredPanel.setVisibility(View.VISIBLE);
				ToolUtil.animationWidth(infraredRound, 130, 40);
				infraredGroup.startAnimation(pushLeftInAnimation);
				infraredPanel.startAnimation(fadeInAnimation);
				infraredVisible = false;
			}
		}
	};
	/**
	 * Non-null only while a photo result is awaited. Every path that ends the wait stops it and
	 * sets it to null, and a new photo replaces any running one.
	 */
	public RepeatingTimer photoTimer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ZLog.d("onCreate");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ZLog.d("onCreateView");
		super.onCreateView(inflater, container, savedInstanceState);
		setContentView(R.layout.camera_fragment);
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		modeImage = (ImageView) findViewById(R.id.iv_mode);
		startImage = (ImageView) findViewById(R.id.iv_start);
		retryText = (TextView) findViewById(R.id.tv_retry);
		TextView infraredTextView = (TextView) findViewById(R.id.tv_infrared);
		sdpLoading = (SpinKitView) findViewById(R.id.sk_sdp_loading);
		shootingLoading = (SpinKitView) findViewById(R.id.sk_shooting);
		player = (RtspPlayer) findViewById(R.id.video);
		connectButton = (Button) findViewById(R.id.btn_connect);
		notDeviceWifiLayout = (LinearLayout) findViewById(R.id.ll_not_device_wifi);
		ToolUtil.setWidthHeightWithRatio(notDeviceWifiLayout, ScreenUtil.getScreenWidth(context), 16, 9);
		recordChronometer = (Chronometer) findViewById(R.id.chronometer_record);
		recordingLayout = (LinearLayout) findViewById(R.id.ll_recording);
		shootingAnimLayout = (LinearLayout) findViewById(R.id.ll_shooting_animation);
		recordStartLayout = (LinearLayout) findViewById(R.id.ll_record_start);
		recordModeLayout = (LinearLayout) findViewById(R.id.ll_record_mode);
		retryLayout = (LinearLayout) findViewById(R.id.ll_retry);
		settingsLayout = (RelativeLayout) findViewById(R.id.ll_settings);
		infraredPanel = (LinearLayout) findViewById(R.id.ll_infrared);
		infraredGroup = (RadioGroup) findViewById(R.id.rg_infrared);
		infraredOffButton = (RadioButton) findViewById(R.id.rb_infrared_off);
		infraredHighButton = (RadioButton) findViewById(R.id.rb_infrared_h);
		infraredMidButton = (RadioButton) findViewById(R.id.rb_infrared_m);
		infraredLowButton = (RadioButton) findViewById(R.id.rb_infrared_l);
		infraredRound = findViewById(R.id.v_round_infrared);

		// The initial style and tag value 1 match what onEvent_bleScanResult sets for status 1.
		connectButton.setBackground(context.getResources().getDrawable(R.drawable.btn_orange_round_bg, null));
		connectButton.setTextColor(context.getResources().getColor(R.color.alpha_to_white, null));
		connectButton.setTag(CONNECT_BUTTON_ID, 1);

		modeImage.setOnClickListener(this);
		startImage.setOnClickListener(this);
		retryText.setOnClickListener(this);
		connectButton.setOnClickListener(this);
		// The fragment receives the player's prepared, completion and error callbacks, and each of
		// them hides sdpLoading.
		player.setVideoListener(this);
		infraredPanel.setOnClickListener(this);
		infraredOffButton.setOnClickListener(this);
		infraredHighButton.setOnClickListener(this);
		infraredMidButton.setOnClickListener(this);
		infraredLowButton.setOnClickListener(this);

		return view;
	}

	/**
	 * Either shows the not-device-Wi-Fi layout and returns, or shows the spinner, starts the
	 * stream and arms pollTask. When the fragment is not visible nothing changes, so onResume or a
	 * device switch must call it again later.
	 */
	public void startPlayback() {
		if (!isVisible()) return;

		// Both checks lead to the same layout, so a wrong network and a failed device check look
		// the same to the user.
		if (!NetworkManager.isOnCameraNetwork()) {
			sdpLoading.setVisibility(View.GONE);
			notDeviceWifiLayout.setVisibility(View.VISIBLE);
			return;
		}

		if (!MultiMediaFactory.checkDevice(AppDataManager.getCurrentWifiDevice())) {
			sdpLoading.setVisibility(View.GONE);
			notDeviceWifiLayout.setVisibility(View.VISIBLE);
			return;
		}

		sdpLoading.setVisibility(View.VISIBLE);
		notDeviceWifiLayout.setVisibility(View.INVISIBLE);

		if (player == null) return;

		player.setPath("rtsp://192.168.8.1/live.sdp");

		// A failure to play is only logged. pollTask is still armed below, and sdpLoading stays
		// visible unless a player callback hides it.
		try {
			player.play();
		} catch (Exception e) {
			ZLog.e(TAG, "播放失败");
			e.printStackTrace();
		}

		// Removing first keeps a single pending pollTask even when playback is restarted
		// repeatedly.
		pollHandler.removeCallbacks(pollTask);
		pollHandler.postDelayed(pollTask, 100);
	}

	/**
	 * Releases the player and cancels pollTask. Callers run it before startPlayback, so every
	 * start begins from a released player.
	 */
	public void stopPlayback() {
		if (player != null) {
			if (player.isPlaying()) {
				player.stop();
			}
			player.reset();
			player.releaseMediaPlayer();
		}
		pollHandler.removeCallbacks(pollTask);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ZLog.d("onViewCreated");
	}

	public Handler pollHandler = new Handler(Looper.getMainLooper());

	/**
	 * Cycles from 0 to 29, because pollTask resets it at 30.
	 */
	public int pollCount = 0;
	/**
	 * Runs every 100 ms on the main thread and re-posts itself each time, until stopPlayback
	 * removes it.
	 */
	public Runnable pollTask = new Runnable() {
		@Override
		public void run() {
			// pollCount never reaches 50, so this is true only at 0. The log line therefore
			// appears once every 30 runs, about every 3 seconds.
			if (pollCount % 50 == 0) {
				Log.i(TAG, "prepareAsync>>>>>>");
			}

			IjkMediaPlayer mMediaPlayer = player.getMediaPlayer();
			if (mMediaPlayer != null) {
				long cachedDuration = mMediaPlayer.getVideoCachedDuration();
				// Seeks to the position equal to the cached video duration whenever at least 1 is
				// cached. With nothing cached, or with no media player, the run only advances the
				// counter.
				if (cachedDuration >= 1) {
					mMediaPlayer.seekTo(mMediaPlayer.getVideoCachedDuration());
				}
			}

			pollCount++;
			if (pollCount >= 30) {
				pollCount = 0;
			}
			pollHandler.removeCallbacks(pollTask);
			pollHandler.postDelayed(pollTask, 100);
		}
	};

	/**
	 * Dispatches by view id. Capture taps only send requests, and captureMode changes later in
	 * onHttpResponse; the mode button is the exception, switching between 2 and 0 directly.
	 */
	@Override
	public void onClick(View view) {
		Animation pushLeftInAnimation = AnimationUtils.loadAnimation(context, R.anim.left_push_in);
		Animation pushLeftOutAnimation = AnimationUtils.loadAnimation(context, R.anim.left_push_out);
		Animation fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
		Animation fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out);

		ZLog.d("onclick:" + view);
		int id = view.getId();
		if (id == R.id.tv_retry) {
			startPlayback();
		} else if (id == R.id.iv_mode) {
			// Switching is refused while recording (1) or while taking a photo (3).
			if (captureMode == 1) {
				showShortToast(R.string.tips_recording_no_operate_t0r1a2c3a4m);
				return;
			} else if (captureMode == 3) {
				showShortToast(R.string.tips_taking_photo_no_operate_t0r1a2c3a4m);
				return;
			}

			if (captureMode == 2) {
				modeImage.setImageResource(R.drawable.camera_video);
				startImage.setImageResource(R.drawable.camera_record);
				captureMode = 0;
			} else if (captureMode == 0) {
				modeImage.setImageResource(R.drawable.camera_photo);
				startImage.setImageResource(R.drawable.camera_shooting);
				captureMode = 2;
			}
		} else if (id == R.id.iv_start) {
			if (captureMode == 0) { // 录像
				if (captureMode == 3) {
					showShortToast(R.string.tips_taking_photo_no_operate_t0r1a2c3a4m);
					return;
				} else {
					String url = "http://192.168.8.1:8080/media/video/start";
					DeviceApi.postRequest(null, url, 2008, this);
				}
			} else if (captureMode == 1) { // 录制中
				// The icon returns to the record image before the stop reply arrives. captureMode
				// stays 1 until a code 0 reply for 2009.
				startImage.setImageResource(R.drawable.camera_record);
				String url = "http://192.168.8.1:8080/media/video/stop";
				DeviceApi.postRequest(null, url, 2009, this);
			} else if (captureMode == 2) { // 拍照
				if (captureMode == 1) {
					showShortToast(R.string.tips_recording_no_operate_t0r1a2c3a4m);
					return;
				}
				if (captureMode == 3) {
					showShortToast(R.string.tips_taking_photo_no_operate_t0r1a2c3a4m);
					return;
				} else {
					String url = "http://192.168.8.1:8080/media/pic/take";
					DeviceApi.postRequest(null, url, 2011, this);
				}
			} else if (captureMode == 3) {
				showShortToast(R.string.tips_taking_photo_no_operate_t0r1a2c3a4m);
				return;
			}
		} else if (id == R.id.btn_connect) {
			// The host activity must be a BaseActivity or the cast throws. exitAnim is set before
			// finish so that closing uses the right-push animation.
			BaseActivity baseActivity = (BaseActivity) getActivity();
			baseActivity.exitAnim = R.anim.right_push_out;
			baseActivity.finish();
		} else if (id == R.id.ll_infrared) {
			// Expands the choice group and restarts the 5000 ms auto-collapse, so each tap on the
			// panel gives a fresh five seconds.
			infraredGroup.setVisibility(View.VISIBLE);
			infraredPanel.setVisibility(View.GONE);
			ToolUtil.animationWidth(infraredRound, 40, 130);
			infraredGroup.startAnimation(pushLeftInAnimation);
			infraredPanel.startAnimation(fadeOutAnimation);
			infraredVisible = true;
			mainHandler.removeCallbacks(hideInfraredTask);
			mainHandler.postDelayed(hideInfraredTask, 5000);
		} else if (id == R.id.rb_infrared_off) {
			// Each power button checks itself, sends its value through setInfraredPower, collapses
			// the group at once and cancels the pending auto-collapse. The four branches differ
			// only in the id and the value.
			infraredGroup.check(R.id.rb_infrared_off);
			setInfraredPower(0x00);
			infraredGroup.setVisibility(View.GONE);
			infraredPanel.setVisibility(View.VISIBLE);
			ToolUtil.animationWidth(infraredRound, 130, 40);
			infraredGroup.startAnimation(pushLeftOutAnimation);
			infraredPanel.startAnimation(fadeInAnimation);
			infraredVisible = false;
			mainHandler.removeCallbacks(hideInfraredTask);
		} else if (id == R.id.rb_infrared_h) {
			infraredGroup.check(R.id.rb_infrared_h);
			setInfraredPower(0x400);
			infraredGroup.setVisibility(View.GONE);
			infraredPanel.setVisibility(View.VISIBLE);
			ToolUtil.animationWidth(infraredRound, 130, 40);
			infraredGroup.startAnimation(pushLeftOutAnimation);
			infraredPanel.startAnimation(fadeInAnimation);
			infraredVisible = false;
			mainHandler.removeCallbacks(hideInfraredTask);
		} else if (id == R.id.rb_infrared_m) {
			infraredGroup.check(R.id.rb_infrared_m);
			setInfraredPower(0x200);
			infraredGroup.setVisibility(View.GONE);
			infraredPanel.setVisibility(View.VISIBLE);
			ToolUtil.animationWidth(infraredRound, 130, 40);
			infraredGroup.startAnimation(pushLeftOutAnimation);
			infraredPanel.startAnimation(fadeInAnimation);
			infraredVisible = false;
			mainHandler.removeCallbacks(hideInfraredTask);
		} else if (id == R.id.rb_infrared_l) {
			infraredGroup.check(R.id.rb_infrared_l);
			setInfraredPower(0x100);
			infraredGroup.setVisibility(View.GONE);
			infraredPanel.setVisibility(View.VISIBLE);
			ToolUtil.animationWidth(infraredRound, 130, 40);
			infraredGroup.startAnimation(pushLeftOutAnimation);
			infraredPanel.startAnimation(fadeInAnimation);
			infraredVisible = false;
			mainHandler.removeCallbacks(hideInfraredTask);
		}
	}

	@Override
	public void onDestroy() {
		// Besides releasing the player, this stops any running photo timer so result polling ends
		// with the fragment.
		ZLog.d("onDestroy");
		super.onDestroy();
		stopPlayback();
		if (photoTimer != null) {
			photoTimer.stop();
			photoTimer = null;
		}
	}

	@Override
	public void onDialogButtonClick(int requestCode, boolean isPositive) {
	}

	@Override
	public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
		return false;
	}

	@Override
	public void onPrepared(IMediaPlayer mp) {
		// The stream starts only once it is prepared, and the spinner is hidden at the same
		// moment.
		mp.start();
		sdpLoading.setVisibility(View.GONE);
	}

	@Override
	public void onCompletion(IMediaPlayer mp) {
		sdpLoading.setVisibility(View.GONE);
	}

	@Override
	public boolean onError(IMediaPlayer mp, int what, int extra) {
		// Hides the spinner and returns false, leaving the error unhandled here.
		sdpLoading.setVisibility(View.GONE);
		return false;
	}

	@Override
	public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {

	}

	@Override
	public void onBufferingUpdate(IMediaPlayer mp, int percent) {

	}

	@Override
	public void onSeekComplete(IMediaPlayer mp) {

	}

	@Override
	public void onResume() {
		super.onResume();
		ZLog.d("onResume");
		// Stopping first means every return to the fragment reconnects with a fresh player.
		stopPlayback();
		startPlayback();
	}

	@Override
	public void onPause() {
		ZLog.d("onPause");
		super.onPause();
	}

	@Override
	public void onStart() {
		ZLog.d("onStart");
		super.onStart();
		// Event subscriptions are active only between onStart and onStop, so register and
		// unregister must stay paired.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		ZLog.d("onStop");
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		ZLog.d("onHiddenChanged hidden:" + hidden);
		super.onHiddenChanged(hidden);
	}

	@Subscriber(tag = "BLE_SCAN_RESULT")
	public void onEvent_bleScanResult(Integer status) {
		// Status 1 gives the orange style and tag 1. Any other value, including null, gives the
		// gray style and tag 0.
		if (status != null && status.equals(1)) {
			connectButton.setBackground(context.getResources().getDrawable(R.drawable.btn_orange_round_bg, null));
			connectButton.setTextColor(context.getResources().getColor(R.color.alpha_to_white, null));
			connectButton.setTag(CONNECT_BUTTON_ID, 1);
		} else {
			connectButton.setBackground(context.getResources().getDrawable(R.drawable.btn_gray_round_bg, null));
			connectButton.setTextColor(context.getResources().getColor(R.color.white_alpha_d, null));
			connectButton.setTag(CONNECT_BUTTON_ID, 0);
		}
	}


	@Subscriber(tag = "DEVICE_SWITCH")
	public void onEvent_deviceSwitch(Long device) {
		NetworkManager.getInstance();

		// When hidden, the stream is only stopped; a later startPlayback, such as from onResume,
		// connects again.
		if (isVisible()) {
			stopPlayback();
			startPlayback();
		} else {
			stopPlayback();
		}
	}

	@Override
	public void onHttpResponse(int requestCode, String resultJson, Exception e) {
		JSONObject sonObject;
		int code = -1;
		String data = null;
		// If parsing fails, code stays -1 and data stays null, so no branch below treats the reply
		// as success. If only "data" is missing, code keeps its parsed value.
		try {
			sonObject = new JSONObject(resultJson);
			code = sonObject.getInt("code");
			data = sonObject.getString("data");
		} catch (Exception e1) {
			ZLog.e(TAG, "onHttpResponse  try { sonObject = new JSONObject(resultJson);... >> } catch (JSONException e1) {\n" + e1);
			ZLog.e(TAG, resultJson);
		}

		if (requestCode == 2022) {
			if (code != 0) {
				return;
			}
			if (data != null) {
				JSON.parseObject(data, RequestParams.class);
				// the parsed result is never used; this path always fails
				throw new NullPointerException();
			}
		} else if (requestCode == 2011) {
			if (code == 1) {
				showShortToast(R.string.tips_no_sd_card_t0r1a2c3a4m);
				return;
			} else if (code == 2) {
				showShortToast(R.string.tips_recording_no_operate_t0r1a2c3a4m);
				return;
			} else if (code == 3) {
				showShortToast(R.string.tips_taking_photo_no_operate_t0r1a2c3a4m);
				return;
			} else if (code == 4) {
				showShortToast(R.string.tips_formatting_no_operate_t0r1a2c3a4m);
				return;
			} else if (code == 0) {
				captureMode = 3;

				if (photoTimer != null) {
					if (photoTimer != null) {
						photoTimer.stop();
						photoTimer = null;
					}
				}
				timeoutTicks = 0;
				photoTimer = new RepeatingTimer(500, new PhotoTimeoutTask(this));
				photoTimer.start();

				shootingLoading.setVisibility(View.VISIBLE);
				shootingAnimLayout.setAlpha(0.5f);
				shootingAnimLayout.setVisibility(View.VISIBLE);
				shootingAnimLayout.animate().alpha(1f).setDuration(500).setListener(null);
			}
		} else if (requestCode == 2012) {
			if (code == 0) {
				if (photoTimer != null) {
					photoTimer.stop();
					photoTimer = null;
				}
				captureMode = 2;

				shootingLoading.setVisibility(View.GONE);
				shootingAnimLayout.setAlpha(1f);
				shootingAnimLayout.animate().alpha(0f).setDuration(500).setListener(new ShootingAnimEndListener(this));
			} else if (code != 1) {
				if (photoTimer != null) {
					photoTimer.stop();
					photoTimer = null;
				}
				captureMode = 2;
				ThreadUtils.getMainHandler().postDelayed(new TakePhotoErrorTask(this), 100);
			}
		} else if (requestCode == 2008) {
			if (code == 1) {
				showShortToast(R.string.tips_no_sd_card_t0r1a2c3a4m);
				return;
			} else if (code == 2) {
				showShortToast(R.string.tips_recording_no_operate_t0r1a2c3a4m);
				return;
			} else if (code == 3) {
				showShortToast(R.string.tips_taking_photo_no_operate_t0r1a2c3a4m);
				return;
			} else if (code == 4) {
				showShortToast(R.string.tips_formatting_no_operate_t0r1a2c3a4m);
				return;
			} else if (code == 0) {
				captureMode = 1;

				startImage.setImageResource(R.drawable.camera_record_stop);
				recordChronometer.setBase(SystemClock.elapsedRealtime());
				recordChronometer.start();
				recordingLayout.setVisibility(View.VISIBLE);
			}
		} else if (requestCode == 2009) {
			if (code == 0) {
				captureMode = 0;

				startImage.setImageResource(R.drawable.camera_record);
				recordChronometer.stop();
				recordingLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * For example, the high button sends irPower 0x400 inside data, tagged with request code 2023.
	 */
	public void setInfraredPower(int power) {
		String url = "http://192.168.8.1:8080/media/setIrPower";
		// The chosen power goes in the request's data (it was left out, so every button sent the same).
		HashMap<String, Object> params = new HashMap<>();
		params.put("irPower", power);
		HashMap<String, Object> requestParams = new HashMap<>();
		requestParams.put("data", params);
		DeviceApi.postRequest(requestParams, url, 2023, this);
	}

	/**
	 * Counts result polls since the current photo was accepted. It is reset to 0 in the 2011
	 * success branch and advanced by PhotoTimeoutTask.
	 */
	public int timeoutTicks = 0;
	/**
	 * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
	 * creates the fragment. PhotoTimeoutTask sends it what 1, and each such message posts a result
	 * query with code 2012.
	 */
	public Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				String url = "http://192.168.8.1:8080/media/pic/result";
				DeviceApi.postRequest(null, url, 2012, CameraFragment.this);
			}
		}
	};
}
