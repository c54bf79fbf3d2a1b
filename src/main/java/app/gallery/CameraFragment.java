/*
 * Runs a live camera preview screen: it plays an RTSP stream through RtspPlayer and sends photo,
 * video-recording and infrared-power commands to the device over HTTP through DeviceApi. Every
 * command reply comes back into onHttpResponse, which branches on the request code and moves the
 * int field mode between four states that onClick reads to decide what a tap means. Taking a photo
 * has two phases: the take request's reply starts a RepeatingTimer whose ShootingTimeoutTask keeps
 * asking photoHandler to poll for the result, until a reply or the tick limit ends the shot.
 * Lifecycle callbacks and DEVICE_SWITCH events restart the preview, and onDestroy tears down the
 * player, the poll task and the timer.
 */
package app.gallery;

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

import com.github.ybq.android.spinkit.SpinKitView;
import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.cellular.media.RtspPlayer;
import com.teltenex.camera.cellular.model.InfraredVo;

import java.util.HashMap;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import zuo.biao.library.util.JSON;
import zuo.biao.library.util.Log;
import zuo.biao.library.util.ScreenUtil;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;

import app.city.DeviceApi;
import app.city.NetworkManager;
import app.media.RepeatingTimer;
import dialog.DialogCallbacks;
import player.VideoListener;
import ui.task.BaseFragment;
import http.HttpResponseListener;

import android.support.v4.media.MultiMediaFactory;
import app.city.AppDataManager;
public class CameraFragment extends BaseFragment implements View.OnClickListener, DialogCallbacks.DialogButtonListener, VideoListener, HttpResponseListener {

	/**
	 * Base value for mode, which uses NONE for video idle, NONE + 1 for recording, NONE + 2 for
	 * photo idle and NONE + 3 for a photo being taken; some code writes the raw numbers 2 and 3
	 * instead.
	 */
	public static final int NONE = 0;

	/**
	 * Starts in photo mode (2); onClick only swaps 0 and 2, while device replies and
	 * ShootingTimeoutTask set 1 and 3 and return to 0 or 2.
	 */
	public int mode = NONE + 2;

	/**
	 * True while the infrared options are expanded; InfraredHideTask reads it so a delayed hide
	 * does nothing once an option has already collapsed the group.
	 */
	public boolean infraredExpanded = false;

	public ImageView modeImage;
	public ImageView startImage;
	public TextView retryText;
	public TextView infraredText;
	public SpinKitView sdpLoadingView;
	public SpinKitView shootingView;
	public LinearLayout notDeviceWifiLayout;
	public Button connectButton;
	public RtspPlayer player;
	public Chronometer recordTimer;
	public LinearLayout recordingLayout;
	public LinearLayout shootingAnimationLayout;
	public LinearLayout recordStartLayout;
	public LinearLayout recordModeLayout;
	public LinearLayout retryLayout;
	public RelativeLayout settingsLayout;
	public LinearLayout infraredLayout;
	//红外
	public RadioGroup infraredGroup;
	public RadioButton infraredOffButton;
	public RadioButton infraredHighButton;
	public RadioButton infraredMidButton;
	public RadioButton infraredLowButton;
	public View infraredRoundView;
	/**
	 * Runs only infraredHideTask; pollTask is posted on handler instead.
	 */
	public Handler mainHandler = new Handler(Looper.getMainLooper());

	public InfraredHideTask infraredHideTask = new InfraredHideTask();

	public Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Counts PreviewPollTask runs and wraps to 0 at 30, so it stays within 0..29.
	 */
	public int pollCount = 0;
	public PreviewPollTask pollTask = new PreviewPollTask();

	/**
	 * Non-null only from a successful take-photo reply until the shot ends; each path that ends it
	 * stops the timer and clears the field.
	 */
	public RepeatingTimer photoTimer;
	/**
	 * Built without a looper argument, so it is bound to the looper of the thread constructing the
	 * fragment; ShootingTimeoutTask sends it message 1 to issue each result query.
	 */
	public PhotoHandler photoHandler = new PhotoHandler();
	/**
	 * Ticks of ShootingTimeoutTask since the last successful take reply; reset to 0 before each
	 * new timer starts.
	 */
	public int timeoutCount = 0;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ZLog.d("onCreate");
	}
	@Override
	public final View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		ZLog.d("onCreateView");
		super.onCreateView(inflater, container, savedInstanceState);
		setContentLayout(R.layout.camera_4g_fragment);
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		//获取控件
		modeImage = (ImageView) findView(R.id.iv_mode);
		startImage = (ImageView) findView(R.id.iv_start);
		retryText = (TextView) findView(R.id.tv_retry);
		infraredText = (TextView) findView(R.id.tv_infrared);
		sdpLoadingView = (SpinKitView) findView(R.id.sk_sdp_loading);
		shootingView = (SpinKitView) findView(R.id.sk_shooting);
		player = (RtspPlayer) findView(R.id.video);
		connectButton = (Button) findView(R.id.btn_connect);
		notDeviceWifiLayout = (LinearLayout) findView(R.id.ll_not_device_wifi);
		int screenWidth = ScreenUtil.getScreenWidth(context);
		// Gives the not-on-device-Wi-Fi panel a 16:9 shape across the full screen width, the same
		// area the video takes.
		ToolUtil.setWidthHeightWithRatio(notDeviceWifiLayout, screenWidth, 16, 9);
		recordTimer = (Chronometer) findView(R.id.chronometer_record);
		recordingLayout = (LinearLayout) findView(R.id.ll_recording);
		shootingAnimationLayout = (LinearLayout) findView(R.id.ll_shooting_animation);
		recordStartLayout = (LinearLayout) findView(R.id.ll_record_start);
		recordModeLayout = (LinearLayout) findView(R.id.ll_record_mode);
		retryLayout = (LinearLayout) findView(R.id.ll_retry);
		settingsLayout = (RelativeLayout) findView(R.id.ll_settings);
		infraredLayout = (LinearLayout) findView(R.id.ll_infrared);
		infraredGroup = (RadioGroup) findView(R.id.rg_infrared);
		infraredOffButton = (RadioButton) findView(R.id.rb_infrared_off);
		infraredHighButton = (RadioButton) findView(R.id.rb_infrared_h);
		infraredMidButton = (RadioButton) findView(R.id.rb_infrared_m);
		infraredLowButton = (RadioButton) findView(R.id.rb_infrared_l);
		infraredRoundView = findView(R.id.v_round_infrared);
		//绑定响应事件
		modeImage.setOnClickListener(this);
		startImage.setOnClickListener(this);
		retryText.setOnClickListener(this);
		connectButton.setOnClickListener(this);
		// Routes the player's prepared, completion and error callbacks here, and each of them
		// hides the loading spinner.
		player.setVideoListener(this);
		infraredLayout.setOnClickListener(this);
		infraredOffButton.setOnClickListener(this);
		infraredHighButton.setOnClickListener(this);
		infraredMidButton.setOnClickListener(this);
		infraredLowButton.setOnClickListener(this);

		return view;
	}

	@Override
	public final void onClick(View v) {
		Animation leftPushIn = AnimationUtils.loadAnimation(context, R.anim.left_push_in);
		Animation leftPushOut = AnimationUtils.loadAnimation(context, R.anim.left_push_out);
		Animation fadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in);
		Animation fadeOut = AnimationUtils.loadAnimation(context, R.anim.fade_out);

		ZLog.d("onclick:"+v);
		int id = v.getId();
		if (id == R.id.tv_retry) { //点击重试
			startPreview();
		} else if (id == R.id.iv_mode) { //点击切换拍摄模式 照片/视频
			// While recording (1) or shooting (3) the mode cannot be switched; only 2 and 0 swap,
			// and both icons change together.
			if (mode == NONE + 1) {
				showTip(R.string.tips_recording_no_operate_t0r1a2c3a4m);
				return;
			} else if (mode == NONE + 3) {
				showTip(R.string.tips_taking_photo_no_operate_t0r1a2c3a4m);
				return;
			} else if (mode == NONE + 2) {
				modeImage.setImageResource(R.drawable.camera_video);
				startImage.setImageResource(R.drawable.camera_record);
				mode = NONE;
			} else if (mode == NONE) {
				modeImage.setImageResource(R.drawable.camera_photo);
				startImage.setImageResource(R.drawable.camera_shooting);
				mode = NONE + 2;
			}
		}  else if (id == R.id.iv_start) { //点击开始/停止录像或开始拍摄
			// Mode is not changed here: the start-record request goes out with code 2008, and
			// onHttpResponse sets mode to 1 only if the device answers code 0.
			if (mode == NONE) { //开始录像
				if (mode == NONE + 3) {
					showTip(R.string.tips_taking_photo_no_operate_t0r1a2c3a4m);
					return;
				}
				DeviceApi.postRequest(null, "http://192.168.8.1:8080/media/video/start", 2008, this);
			} else if (mode == NONE + 1) { //停止录像
				// The record icon is restored before the reply, but mode returns to 0 only when
				// the 2009 reply carries code 0.
				startImage.setImageResource(R.drawable.camera_record);
				DeviceApi.postRequest(null, "http://192.168.8.1:8080/media/video/stop", 2009, this);
			} else if (mode == NONE + 2) { //开始拍摄
				if (mode == NONE + 1) {
					showTip(R.string.tips_recording_no_operate_t0r1a2c3a4m);
					return;
				} else if (mode == NONE + 3) {
					showTip(R.string.tips_taking_photo_no_operate_t0r1a2c3a4m);
					return;
				}
				// Request 2011 only asks the device to take the shot; mode becomes 3 and result
				// polling begins once its reply has code 0.
				DeviceApi.postRequest(null, "http://192.168.8.1:8080/media/pic/take", 2011, this);
			} else if (mode == NONE + 3) { //拍摄中
				showTip(R.string.tips_taking_photo_no_operate_t0r1a2c3a4m);
				return;
			}
		} else if (id == R.id.btn_connect) { //点击连接WiFi
			// Hands connecting over to whatever subscribes to the DEVICE_MANAGE tag; the payload
			// is an empty string.
			EventBus.getDefault().post("", "DEVICE_MANAGE");
		} else if (id == R.id.ll_infrared) { //点击调节红外功率百分比
			infraredGroup.setVisibility(View.VISIBLE);
			infraredLayout.setVisibility(View.GONE);
			// Widens the round background from 40 to 130 while the options slide in; each collapse
			// reverses it from 130 to 40.
			ToolUtil.animationWidth(infraredRoundView, 40,130);
			infraredGroup.startAnimation(leftPushIn);
			infraredLayout.startAnimation(fadeOut);
			infraredExpanded = true;
			// Removing before posting keeps one pending hide, so a repeated tap restarts the 5000
			// ms window instead of stacking hides.
			mainHandler.removeCallbacks(infraredHideTask);
			mainHandler.postDelayed(infraredHideTask, 5000);
		} else if (id == R.id.rb_infrared_off) { //关闭红外
			// Each option sends its fixed power (off 0, high 1024, medium 512, low 256), collapses
			// the group at once and cancels the pending auto-hide.
			infraredGroup.check(R.id.rb_infrared_off);
			setInfraredPower(0);
			infraredGroup.setVisibility(View.GONE);
			infraredLayout.setVisibility(View.VISIBLE);
			ToolUtil.animationWidth(infraredRoundView, 130, 40);
			infraredGroup.startAnimation(leftPushOut);
			infraredLayout.startAnimation(fadeIn);
			infraredExpanded = false;
			mainHandler.removeCallbacks(infraredHideTask);
		} else if (id == R.id.rb_infrared_h) { //红外高功率
			infraredGroup.check(R.id.rb_infrared_h);
			setInfraredPower(1024);
			infraredGroup.setVisibility(View.GONE);
			infraredLayout.setVisibility(View.VISIBLE);
			ToolUtil.animationWidth(infraredRoundView, 130, 40);
			infraredGroup.startAnimation(leftPushOut);
			infraredLayout.startAnimation(fadeIn);
			infraredExpanded = false;
			mainHandler.removeCallbacks(infraredHideTask);
		} else if (id == R.id.rb_infrared_m) { //红外中功率
			infraredGroup.check(R.id.rb_infrared_m);
			setInfraredPower(512);
			infraredGroup.setVisibility(View.GONE);
			infraredLayout.setVisibility(View.VISIBLE);
			ToolUtil.animationWidth(infraredRoundView, 130, 40);
			infraredGroup.startAnimation(leftPushOut);
			infraredLayout.startAnimation(fadeIn);
			infraredExpanded = false;
			mainHandler.removeCallbacks(infraredHideTask);
		} else if (id == R.id.rb_infrared_l) { //红外低功率
			infraredGroup.check(R.id.rb_infrared_l);
			setInfraredPower(256);
			infraredGroup.setVisibility(View.GONE);
			infraredLayout.setVisibility(View.VISIBLE);
			ToolUtil.animationWidth(infraredRoundView, 130, 40);
			infraredGroup.startAnimation(leftPushOut);
			infraredLayout.startAnimation(fadeIn);
			infraredExpanded = false;
			mainHandler.removeCallbacks(infraredHideTask);
		}
	}

	/**
	 * Wraps the power in an InfraredVo under the data key of the request body and posts it with
	 * code 2023; the radio selection has already changed locally before any reply.
	 */
	public final void setInfraredPower(int power) {
		InfraredVo infraredVo = new InfraredVo();
		infraredVo.setIrPower(power);
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("data", infraredVo);
		DeviceApi.postRequest(map, "http://192.168.8.1:8080/media/setIrPower", 2023, this);
	}


	@Override
	public final boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
		return false;
	}
	@Override
	public final void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {

	}
	@Override
	public final void onPrepared(IMediaPlayer iMediaPlayer) {
		iMediaPlayer.start();
		sdpLoadingView.setVisibility(View.GONE);
	}
	@Override
	public final void onCompletion(IMediaPlayer iMediaPlayer) {
		sdpLoadingView.setVisibility(View.GONE);
	}
	@Override
	public final boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
		sdpLoadingView.setVisibility(View.GONE);
		return false;
	}
	@Override
	public final void onSeekComplete(IMediaPlayer iMediaPlayer) {

	}
	@Override
	public final void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sarNum, int sarDen) {

	}
	//获取拍摄结果
	class PhotoHandler extends Handler {
		@Override
		public final void handleMessage(Message msg) {
			// Only message 1, sent by ShootingTimeoutTask on each tick, is handled: it posts the
			// result query with code 2012.
			switch (msg.what) {
				case 1:
					DeviceApi.postRequest(null, "http://192.168.8.1:8080/media/pic/result", 2012, CameraFragment.this);
					break;
			}
		}
	}

	@Override
	public final void onDialogButtonClick(int which, boolean isChecked) {
	}
	/**
	 * Parses the reply envelope into code and the data string, then branches on the request code;
	 * in the 2011, 2008 and 2009 branches any unlisted code, -1 included, changes nothing, while
	 * the 2012 branch treats it as a failed shot.
	 */
	@Override
	public final void onHttpResponse(int requestCode, String resultJson, Exception e) {
		//解析成功的json对象
		JSONObject sonObject;
		//json对象中的data
		String dataStr = null;
		//解析失败的状态码
		int code = -1;
		// If parsing fails, dataStr stays null and code keeps the value read before the failure,
		// or -1 if none was read.
		try {
			sonObject = new JSONObject(resultJson);
			//解析失败的状态码
			code = sonObject.getInt("code");
			//解析成功的data字符串
			dataStr  = sonObject.getString("data");
		} catch (Exception e1) {
			ZLog.e("CameraFragment", "onHttpResponse  try { sonObject = new JSONObject(resultJson);... >> } catch (JSONException e1) {\n" + e1.getMessage());
			ZLog.e("CameraFragment", resultJson);
			dataStr = null;
		}
		if (requestCode == 2011) { //拍摄照片
			// Codes 1 to 4 are refusals from the device; each shows its tip and leaves mode
			// unchanged.
			if (code == 1) { //sd卡为空
				showTip(R.string.tips_no_sd_card_t0r1a2c3a4m);
				return;
			} else if (code == 2) { //在录像
				showTip(R.string.tips_recording_no_operate_t0r1a2c3a4m);
				return;
			} else if (code == 3) { //拍照中
				showTip(R.string.tips_taking_photo_no_operate_t0r1a2c3a4m);
				return;
			} else if (code == 4) { //格式化sd卡中
				showTip(R.string.tips_formatting_no_operate_t0r1a2c3a4m);
				return;
			}
			if (code == NONE) { //拍摄成功
				// Mode 3 is NONE + 3, so mode switches and start taps are refused until the shot
				// ends.
				mode = 3;
				// Any earlier timer is stopped first so that only one ShootingTimeoutTask polls at
				// a time.
				if (photoTimer != null) {
					if (photoTimer != null) {
						photoTimer.stop();
						photoTimer = null;
					}
				}
				timeoutCount = 0;
				// Each tick queries the result; the tick that finds timeoutCount at 10 ends the
				// shot as failed.
				photoTimer = new RepeatingTimer(500, new ShootingTimeoutTask(CameraFragment.this));
				photoTimer.start();
				shootingView.setVisibility(View.VISIBLE);
				// Fades the capture overlay from half to full opacity over 500 ms; the null
				// listener clears a HideAnimatorListener left on the view's animator by an earlier
				// fade-out, which would otherwise hide the layout when this fade ends.
				shootingAnimationLayout.setAlpha(0.5F);
				shootingAnimationLayout.setVisibility(View.VISIBLE);
				shootingAnimationLayout.animate().alpha(1.0f).setDuration(500).setListener(null);
			}
		} else if (requestCode == 2012) { //获取拍摄照片结果
			// Code 0 ends the shot; code 1 means still capturing, so the timer keeps polling; any
			// other code, -1 from an unreadable reply included, ends it as failed and hides the
			// overlay at once with no fade.
			if (code == NONE) { //成功
				if (photoTimer != null) {
					photoTimer.stop();
					photoTimer = null;
				}
				mode = NONE + 2;
				shootingView.setVisibility(View.GONE);
				shootingAnimationLayout.setAlpha(1.0f);
				// HideAnimatorListener sets the overlay GONE when the 500 ms fade-out finishes.
				shootingAnimationLayout.animate().alpha(0.0f).setDuration(500).setListener(new HideAnimatorListener(CameraFragment.this));
			} else if (code == 1) { //拍照中 不管
			} else { //其他失败
				if (photoTimer != null) {
					photoTimer.stop();
					photoTimer = null;
				}
				mode = NONE + 2;
				showToast(getString(R.string.em_take_phot_error_t0r1a2c3a4m));
				shootingView.setVisibility(View.GONE);
				shootingAnimationLayout.setVisibility(View.GONE);
			}
		} else if (requestCode == 2008) { //开始录像
			if (code == 1) { //sd卡为空
				showTip(R.string.tips_no_sd_card_t0r1a2c3a4m);
				return;
			} else if (code == 2) { //录像中
				showTip(R.string.tips_recording_no_operate_t0r1a2c3a4m);
				return;
			} else if (code == 3) { //在拍照
				showTip(R.string.tips_taking_photo_no_operate_t0r1a2c3a4m);
				return;
			} else if (code == 4) { //格式化中
				showTip(R.string.tips_formatting_no_operate_t0r1a2c3a4m);
				return;
			}
			if (code == NONE) { //开始录像
				mode = NONE + 1;
				startImage.setImageResource(R.drawable.camera_record_stop);
				// Basing the chronometer on the current elapsed real time makes its display start
				// from zero.
				recordTimer.setBase(SystemClock.elapsedRealtime());
				recordTimer.start();
				recordingLayout.setVisibility(View.VISIBLE);
			}
		} else if (requestCode == 2009) { //结束录像
			// Only code 0 returns mode to 0, stops the chronometer and hides the recording banner.
			if (code == NONE) { //结束成功
				mode = NONE;
				startImage.setImageResource(R.drawable.camera_record);
				recordTimer.stop();
				recordingLayout.setVisibility(View.GONE);
			}
		} else if (requestCode == 2010) { //请求信息  不管
		} else if (requestCode == 2022) { //获取当前红外信息
			// Power maps to a label by thresholds: null or 0 and below is off, 1..256 low,
			// 257..512 medium, above 512 high; for example 512 shows medium and 1024 shows high,
			// matching the values setInfraredPower sends.
			if (code == NONE) { //成功
				// dataStr is non-null only when the whole envelope parsed.
				if (dataStr != null) {
					InfraredVo infraredVo = JSON.parseObject(dataStr, InfraredVo.class);
					if (infraredVo.getIrStatus().equals("ir")) {
						settingsLayout.setVisibility(View.GONE);
					} else {
						settingsLayout.setVisibility(View.GONE);
					}
					String text = "";
					if (infraredVo.getIrPower() == null) {
						text += context.getApplicationContext().getResources().getString(R.string.value_off_t0r1a2c3a4m);
						infraredGroup.check(R.id.rb_infrared_off);
					} else if (infraredVo.getIrPower() > 512) {
						text += context.getApplicationContext().getResources().getString(R.string.value_high_t0r1a2c3a4m);
						infraredGroup.check(R.id.rb_infrared_h);
					} else if (infraredVo.getIrPower() > 256) {
						text += context.getApplicationContext().getResources().getString(R.string.value_medium_t0r1a2c3a4m);
						infraredGroup.check(R.id.rb_infrared_m);
					} else if (infraredVo.getIrPower() > 0 ) {
						text += context.getApplicationContext().getResources().getString(R.string.value_low_t0r1a2c3a4m);
						infraredGroup.check(R.id.rb_infrared_l);
					} else {
						text += context.getApplicationContext().getResources().getString(R.string.value_off_t0r1a2c3a4m);
						infraredGroup.check(R.id.rb_infrared_off);
					}
					infraredText.setText(text);
				}
			}
		}
	}
	//预览切换至视频帧后循环定时读取视频缓存
	class PreviewPollTask implements Runnable {
		/**
		 * Reposts itself every 100 ms until stopPreview removes it, seeking to the player's
		 * reported cached video duration whenever at least 1 is cached; the log fires only when
		 * pollCount is 0, once every 30 runs.
		 */
		@Override
		public final void run() {
			if (pollCount % 50 == 0) {
				Log.i("CameraFragment", "prepareAsync>>>>>>");
			}
			// mediaPlayer is null before playback starts and after stopPreview has released it,
			// and then the seek is skipped.
			IjkMediaPlayer ijkMediaPlayer = player.mediaPlayer;
			if (ijkMediaPlayer != null) {
				if(ijkMediaPlayer.getVideoCachedDuration() >= 1) {
					ijkMediaPlayer.seekTo(ijkMediaPlayer.getVideoCachedDuration());
				}
			}
			pollCount++;
			if (pollCount >= 30) {
				pollCount = 0;
			}
			// Removing before reposting keeps a single pending copy even when startPreview has
			// also posted one.
			handler.removeCallbacks(pollTask);
			handler.postDelayed(pollTask, 100);
		}
	}

	//开启预览模式 - sdp为流媒体文件
	public final void startPreview() {
		// Does nothing while the fragment is not visible, so callers such as onResume start no
		// stream for a hidden fragment.
		if (!this.isVisible()) {
			return;
		}
		// Off the camera network, or when MultiMediaFactory.checkDevice rejects the current Wi-Fi
		// device, the connect panel shows instead of the stream and no poll task is posted.
		if (!NetworkManager.isOnCameraNetwork()) {
			sdpLoadingView.setVisibility(View.GONE);
			notDeviceWifiLayout.setVisibility(View.VISIBLE);
			return;
		} else {
			if (!MultiMediaFactory.checkDevice(AppDataManager.getCurrentWifiDevice())) {
				sdpLoadingView.setVisibility(View.GONE);
				notDeviceWifiLayout.setVisibility(View.VISIBLE);
				return;
			}
		}
		sdpLoadingView.setVisibility(View.VISIBLE);
		// INVISIBLE rather than GONE keeps the panel's 16:9 space in the layout.
		notDeviceWifiLayout.setVisibility(View.INVISIBLE);
		if (player == null) {
			return;
		}
		player.setPath("rtsp://192.168.8.1/live.sdp");
		// A playback exception is logged and swallowed; the poll task is still scheduled and the
		// spinner stays up until a player callback hides it.
		try {
			player.startPlayback();
		} catch (Exception e) {
			ZLog.e("CameraFragment", "播放失败");
			e.printStackTrace();
		}

		handler.removeCallbacks(pollTask);
		handler.postDelayed(pollTask, 100);
	}
	//停止预览模式
	public final void stopPreview() {
		// Tears down in three steps (stop if playing, reset, then reset, release and clear
		// player.mediaPlayer), abandoning audio focus after each; with no player or media player
		// it does nothing to the player, so onResume can call it before startPreview.
		if (player!=null) {
			IMediaPlayer iMediaPlayer = player.mediaPlayer;
			boolean isPlaying;//记录是否正在播放
			if (iMediaPlayer == null) {
				isPlaying = false;
			}else {
				isPlaying =  iMediaPlayer.isPlaying();
			}
			if (isPlaying) {
				IMediaPlayer mediaPlayer = player.mediaPlayer;
				if (mediaPlayer != null) {
					mediaPlayer.stop();
					player.focusListener.abandonFocus();
				}
			}
			IMediaPlayer mediaPlayer2 = player.mediaPlayer;
			if (mediaPlayer2 != null) {
				mediaPlayer2.reset();
				player.focusListener.abandonFocus();
			}
			IMediaPlayer mediaPlayer = player.mediaPlayer;
			if (mediaPlayer != null) {
				mediaPlayer.reset();
				mediaPlayer.release();
				player.mediaPlayer = null;
				player.focusListener.abandonFocus();
			}
		}
		// The poll task is removed even when player is null, so the 100 ms reposting ends with the
		// preview.
		handler.removeCallbacks(pollTask);
	}

	@Override
	public final void onDestroy() {
		ZLog.d("onDestroy");
		super.onDestroy();
		// Stops the preview, the poll task and the photo timer when the fragment is destroyed.
		stopPreview();

		if (photoTimer != null) {
			photoTimer.stop();
			photoTimer = null;
		}
	}
	@Override
	public final void onPause() {
		ZLog.d("onPause");
		super.onPause();
	}
	@Override
	public final void onStop() {
		ZLog.d("onStop");
		super.onStop();
		// Pairs with register in onStart, so DEVICE_SWITCH events arrive only while the fragment
		// is started.
		EventBus.getDefault().unregister(this);
	}
	@Override
	public final void onStart() {
		ZLog.d("onStart");
		super.onStart();
		EventBus.getDefault().register(this);
	}
	//可见时调用
	@Override
	public final void onResume() {
		super.onResume();
		ZLog.d("onResume");
		// Stopping first releases any earlier player, so each resume starts a fresh stream.
		stopPreview();
		startPreview();
	}

	@Subscriber(tag = "DEVICE_SWITCH")
	public void onEvent_deviceSwitch(Long deviceId) {
		NetworkManager.getInstance();
		if (this.isVisible()) {
			stopPreview();
			startPreview();
		} else {
			stopPreview();
		}
	}
	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ZLog.d("onViewCreated");
	}
	@Override
	public final void onHiddenChanged(boolean hidden) {
		ZLog.d("onHiddenChanged hidden:"+hidden);
		super.onHiddenChanged(hidden);
	}

	//隐藏红外设置
	class InfraredHideTask implements Runnable {
		@Override
		public final void run() {
			// Posted 5000 ms after expanding; the flag check makes it do nothing if an option has
			// already collapsed the group.
			if(infraredExpanded) {
				Animation leftPushOut = AnimationUtils.loadAnimation(context, R.anim.left_push_out);
				Animation fadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in);
				infraredGroup.setVisibility(View.GONE);
				infraredLayout.setVisibility(View.VISIBLE);
				ToolUtil.animationWidth(infraredRoundView, 130, 40);
				infraredGroup.startAnimation(leftPushOut);
				infraredLayout.startAnimation(fadeIn);
				infraredExpanded = false;
			}
		}
	}
}
