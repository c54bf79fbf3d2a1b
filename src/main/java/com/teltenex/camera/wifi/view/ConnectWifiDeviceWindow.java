/*
 * Joins a device's Wi-Fi access point in stages. It connects over BLE, writes a command that makes
 * the device raise its Wi-Fi, finds the SSID built from the BLE address, then joins it:
 * WifiConfiguration below Android 10, WifiNetworkSpecifier from 10 on. It then reads the device
 * settings over HTTP and may ask for a four-digit password. Stages are chained through tagged
 * EventBus events and MessageHandler. Static fields (bleStep, isConnected, isWifiConnecting,
 * sBluetoothLeService) hold shared progress that WriteRetryRunnable also writes. A timeout timer,
 * a BLE retry runnable and a scan timer run alongside, and failure paths post WIFI_CONNECT_FAIL.
 */
package com.teltenex.camera.wifi.view;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.MacAddress;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.NetworkSpecifier;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.city.AppDataManager;
import app.city.NetworkManager;
import app.device.api.DeviceApi;
import dialog.DialogCallbacks;
import dialog.MessageDialog2;
import http.HttpResponseListener;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.github.ybq.android.spinkit.SpinKitView;
import com.teltenex.trailcam.mobile.R;

import java.util.Timer;
import java.util.TimerTask;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import zuo.biao.library.base.BaseApplication;
import zuo.biao.library.base.BaseBottomWindow;
import zuo.biao.library.model.Device;
import zuo.biao.library.model.OperationStatistic;
import zuo.biao.library.service.BluetoothLeService;
import zuo.biao.library.util.AppConfig;
import zuo.biao.library.util.BLEConfig;
import zuo.biao.library.util.EditTextUtil;
import zuo.biao.library.util.JSON;
import zuo.biao.library.util.Log;
import zuo.biao.library.util.PermissionUtils;
import zuo.biao.library.util.StringUtil;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;

public class ConnectWifiDeviceWindow extends BaseBottomWindow implements
		View.OnClickListener, HttpResponseListener {

	/**
	 * Used as the log tag here and by WriteRetryRunnable.
	 */
	public static final String TAG = "====BIND_WIFI_BLE====";

	// 传入蓝牙地址
	public static final String DEVICE_MAC_ADDRESS = "DEVICE_MAC_ADDRESS";
	// 传入蓝牙名称
	public static final String DEVICE_NAME = "DEVICE_NAME";
	// 是否绑定到后台
	public static final String TO_BIND = "TO_BIND";

	public TextView connectStateText;
	public TextView titleText;
	public TextView passwordErrorText;
	public Button cancelButton;
	public Button retryButton;
	public Button testButton;
	public Button okButton;

	public SpinKitView loadingView; // 连接进度

	public LinearLayout infoLayout;
	public LinearLayout passwordLayout;
	public EditText passwordEdit;

	public String bleAddress; // ble的mac地址
	public String deviceName;
	public boolean toBind = false;
	public String wifiSsid; // wifi名字 WIFI_PREFIX+{ble地址}
	/**
	 * Loaded from the cached device in onCreate and refreshed from the live connection in
	 * showConnectSuccess; on Android 10+ a non-null value lets onEvent_activateNotification skip
	 * scanning, and on Android 10 exactly it is added to the network specifier.
	 */
	public String bssid = null;
	public WifiManager wifiManager;
	public WifiStateReceiver wifiReceiver;
	public static AppConfig appConfig;

	public WifiNetworkCallback networkCallback;
	/**
	 * Moves 1 (BLE connecting), 2 (wake command written), 3 (device Wi-Fi active); handlers
	 * compare against it so a repeated event does not redo a finished stage.
	 */
	public static int bleStep; // ble连接的步骤
	/**
	 * Set true only in onEvent_wifiConnected and cleared at each new attempt; while true, the
	 * timeout task, the retry runnable and the failure handler do nothing.
	 */
	public static boolean isConnected; // 是否连接上设备的wifi
	public Timer timeoutTimer = null;
	/**
	 * Counts BLE reconnects made by retryConnectRunnable; reset by the retry button and when the
	 * wake write starts.
	 */
	public int retryCount = 0;
	public Handler mainHandler = new Handler(Looper.getMainLooper());
	// ble连接超时后重试，最多重试3次
	public Runnable retryConnectRunnable = new Runnable() {
		@Override
		public void run() {
			Log.i(TAG, "BLE connect timeout, bleStep=" + bleStep + ", isConnected=" + isConnected);
			// Acts only while still at step 1 and unconnected; once a Wi-Fi join is under way the
			// BLE watchdog is ignored.
			if (!isConnected && bleStep <= 1) {
				if (isWifiConnecting) {
					return;
				}
				// Counting from 0, the attempt fails once the count passes 3; otherwise
				// sendConnectStep re-enters connectToBle2 after 200 ms, which reconnects BLE and
				// reposts this runnable for another 8 s.
				if (retryCount > 3) {
					EventBus.getDefault().post("fail", "WIFI_CONNECT_FAIL");
					return;
				}
				Log.i(TAG, "Retry connect Ble.");
				retryCount++;
				try {
					sendConnectStep();
				} catch (Exception e) {
					Log.e(TAG, "Context is destroyed.");
				}
			}
		}
	};
	/**
	 * Counts failed characteristic writes handled by onEvent_bleWriteFail.
	 */
	public int writeFailCount = 0;
	public static boolean isWifiConnecting; // 是否正在连接Wifi
	public static BluetoothLeService sBluetoothLeService;
	public int attemptCount = 0;
	public Timer searchTimer = null; // 搜索wifi的计时器

	public int stepCount = 0;

	/**
	 * Password string from the device settings response; the OK button parses it as an integer.
	 */
	public String wifiPassword = "";

	/**
	 * Starts or restarts an attempt from step 1; reached from the location permission callback and
	 * from MessageHandler message 0, which sendConnectStep schedules.
	 */
	public void connectToBle2() {

		// With Wi-Fi off the user is asked to enable it and nothing else starts, not even the BLE
		// watchdog.
		if (!((WifiManager) getApplicationContext().getSystemService(
				Context.WIFI_SERVICE)).isWifiEnabled()) {

			MessageDialog2 md = new MessageDialog2(context,
					getString(R.string.access_open_wifi_t0r1a2c3a4m),
					getString(R.string.access_open_wifi_tips_t0r1a2c3a4m),
					true, 100, new WifiSettingsDialogListener(this));

			md.show(false, false);
			return;
		}

		// Resets shared flags so guards in later handlers accept events from this new attempt.
		isWifiConnecting = false;

		bleStep = 1;
		Log.i(TAG, "connectToBle()=>isConnected=" + isConnected);
		isConnected = false;

		// 如果已经连上了wifi，校验当前wifi是否是指定的wifi设备
		String ssid = getCurrentSsid();
		// Uses contains because the SSID source may still carry quotes; if the phone is already on
		// this device's network and NetworkManager reports the device reachable, all BLE stages
		// are skipped.
		if (ssid != null && ssid.contains(wifiSsid)) {
			Log.i(TAG, "Status: WIFI Connected, Check with step 1.");

			if (NetworkManager.isCurrentWifiDeviceConnected() == true) {
				EventBus.getDefault().post(wifiSsid, "WIFI_CONNECTED");

				return;
			}

			Log.i(TAG, "Status: Other device disconnected, Check with step 1.");
			// Otherwise the stale connection is dropped before starting over through BLE.
			NetworkManager.getInstance().disconnectWifi();
		}

		// 开始ble连接、写入
		Log.i(TAG, "STEP 1: Connect To BLE");
		retryButton.setVisibility(View.GONE);
		cancelButton.setText(getString(R.string.cancel_t0r1a2c3a4m));
		connectStateText.setText(getString(R.string.tips_device_connect_step_1_t0r1a2c3a4m));
		loadingView.setVisibility(View.VISIBLE);

		// 检查当前是否是已经连接了ble蓝牙，但是没有连接到指定的wifi
		if ( sBluetoothLeService!=null && sBluetoothLeService.isConnected(bleAddress)) {
			Log.i(TAG, "BLE is connected, goto step2");
			onEvent_bleConnected(bleAddress);
		} else {
			if (bleAddress == null) {
				Log.e(TAG, "BLE address is null");
				return;
			}
			// 连接BLE蓝牙
			sBluetoothLeService.connect2(bleAddress);
			// 启动连接retry
			mainHandler.removeCallbacks(retryConnectRunnable);
			// 8 s watchdog on the BLE connect; removing first keeps a single pending copy across
			// repeated calls.
			mainHandler.postDelayed(retryConnectRunnable, 8000);
		}
	}

	/**
	 * 请求位置权限的回调
	 */
	private PermissionUtils.PermissionCheckCallBack permissionCheckCallBackLocation = new PermissionUtils
			.PermissionCheckCallBack() {
		@Override
		public void onHasPermission() {
			Log.d(TAG, "onHasPermission");
			// 连接ble
			startTimeoutTimer();
			connectToBle2();
		}

		@Override
		public void onUserHasAlreadyTurnedDown(String... permission) {
			Log.d(TAG, "onUserHasAlreadyTurnedDown");
			showLocationPermissionDialog();
		}

		@Override
		public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
			Log.d(TAG, "onUserHasAlreadyTurnedDownAndDontAsk");
			MessageDialog2 md = new MessageDialog2(
					context,
					getString(R.string.need_location_permission_title),
					getString(R.string.access_request_permission_location_t0r1a2c3a4m),
					true, 11,
					new AppSettingsDialogListener(ConnectWifiDeviceWindow.this));
			md.show(false, false);
		}
	};

	private static final int PERMISSIONS_REQUEST_CODE_LOCATION = 2;

	/**
	 * 请求权限
	 * 
	 * @see permissionCheckCallBackLocation
	 */
	public final String[] locationPermissions = {
			Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.ACCESS_COARSE_LOCATION };

	private static final int PERMISSIONS_REQUEST_CODE_WIFI = 1;

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only the low 16 bits are compared, so request codes that arrive with higher bits set
		// still match.
		switch (requestCode & 0xffff) {
			case PERMISSIONS_REQUEST_CODE_WIFI:
				boolean isPermissionSuccess = PermissionUtils
						.isPermissionRequestSuccess(grantResults);
				if (isPermissionSuccess) {
					// Below Android 10 the network must be addable first; if not, ensureWifiAdded
					// has already switched the UI to the go-to-settings state.
					if (ensureWifiAdded()) {
						startTimeoutTimer();
						sendConnectStep();
					}
				}
				break;
			case PERMISSIONS_REQUEST_CODE_LOCATION:
				PermissionUtils.onRequestMorePermissionsResult(context,
						locationPermissions, permissionCheckCallBackLocation);
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// A cancel button showing the go-to-settings label means ensureWifiAdded failed and the
		// user went to Wi-Fi settings; coming back retries the add and, on success, restarts the
		// sequence.
		if (cancelButton.getText().toString()
				.equals(getString(R.string.access_request_tip_btn_goset_t0r1a2c3a4m))) {
			if (ensureWifiAdded()) {
				startTimeoutTimer();
				sendConnectStep();
			}
		}
	}

	/**
	 * Reached from the cancel button once it shows the start label; hands the bind flag and BLE
	 * address back to the caller and closes.
	 */
	public void returnResult() {
		/**
		 * 返回连接信息
		 */
		intent = new Intent();

		if (toBind) {
			intent.putExtra(TO_BIND, true);
		} else {
			intent.putExtra(TO_BIND, false);
		}
		intent.putExtra(DEVICE_MAC_ADDRESS, bleAddress);

		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * 确认是否可以连接wifi
	 * 
	 * @see onRequestPermissionsResult
	 */
	public boolean ensureWifiAdded() {

		// 如果是在安卓10（API 29）及以上，则不需要识别wifi是否已经添加
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
			return true;
		}

		// Below Android 10 adding the configuration is itself the check: addNetwork returns -1
		// when the system refuses it.
		int netId = wifiManager.addNetwork(buildWifiConfiguration(wifiSsid,
				appConfig.WIFI_PASSWORD));
		Log.d(TAG, "canAddNetwork=> netId=" + netId);

		if (netId == -1) {
			retryButton.setVisibility(View.GONE);
			// This label is the state that onClick and onResume read back.
			cancelButton.setText(getString(R.string.access_request_tip_btn_goset_t0r1a2c3a4m));
			connectStateText.setText(String.format(
					getString(R.string.tips_device_connect_wifi_saved_t0r1a2c3a4m), wifiSsid));
			loadingView.setVisibility(View.GONE);
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Final stage, reached from onHttpResponse when no password is needed or from the OK button
	 * after a correct one.
	 */
	public void showConnectSuccess() {

		// 服务器返回无密码设备，或者已输入准确密码
		infoLayout.setVisibility(View.VISIBLE);
		passwordLayout.setVisibility(View.GONE);

		retryButton.setVisibility(View.GONE);

		// With this label the next cancel click calls returnResult.
		cancelButton.setText(R.string.start_t0r1a2c3a4m);
		if (toBind) {
			connectStateText.setText(R.string.tips_device_bind_success_ble_t0r1a2c3a4m);
		} else {
			connectStateText.setText(R.string.tips_device_connect_success_ble_t0r1a2c3a4m);
		}
		loadingView.setVisibility(View.GONE);

		// 连接上成功，记录下当前deviceWifiNetwork
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		Network[] networks = connectivityManager.getAllNetworks();
		// The last Wi-Fi network in the list wins when several exist.
		for (Network network : networks) {
			NetworkInfo networkInfo = connectivityManager
					.getNetworkInfo(network);
			if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				NetworkManager.deviceWifiNetwork = network;
			}
		}

		// 获取bssid
		bssid = wifiManager.getConnectionInfo().getBSSID();

		/**
		 * 绑定到后台
		 */
		Device d;
		// Binding creates and stores a new device as current; otherwise the stored entry for this
		// BLE address gets the fresh BSSID.
		if (toBind) {
			d = new Device();
			d.setBleMac(bleAddress);
			d.setModel("DEVICE_MODEL_WIFI");
			d.setName(deviceName);

			if (bssid != null) {
				d.setBssid(bssid);
			}

			AppDataManager.getInstance().addWifiDevice(d);
			// 设置当前设置为主设备
			AppDataManager.getInstance().saveCurrentDevice(d);
			AppDataManager.getInstance().saveCurrentWifiDevice(d);
		} else {

			d = AppDataManager.getInstance()
					.getWifiDeviceById(bleAddress);

			d.setBssid(bssid);

			AppDataManager.getInstance().saveCurrentDevice(d);
			AppDataManager.getInstance().saveCurrentWifiDevice(d);
		}
		AppDataManager.getInstance().saveWifiDeviceOnConnectStatus(d);
		ZLog.d(TAG, "saveWifiDeviceOnConnectStatus" + d.toString());

		EventBus.getDefault().post(1, "SYNC_DEVICE_LIST_WIFI");

		AppDataManager.getInstance().recordOperationSuccess(this);
	}

	/**
	 * Shown when the settings response carries a password; the entry is checked in the OK branch
	 * of onClick.
	 */
	public void showPasswordInput() {

		infoLayout.setVisibility(View.GONE);
		passwordLayout.setVisibility(View.VISIBLE);

		okButton.setVisibility(View.VISIBLE);
		cancelButton.setVisibility(View.VISIBLE);
		passwordErrorText.setVisibility(View.GONE);
		retryButton.setVisibility(View.GONE);

		EditTextUtil.showKeyboard(context, passwordEdit);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bind_wifi_device_window);

		// Returns an instance of WifiManager with the specified application
		// context.
		appConfig = AppConfig.getInstance();
		wifiManager = (WifiManager) getApplicationContext().getSystemService(
				Context.WIFI_SERVICE);
		wifiReceiver = new WifiStateReceiver(this);

		// wifi状态改变的监听
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		// Unregistered in onDestroy.
		registerReceiver(wifiReceiver, intentFilter);

		super.initWindow();
		connectStateText = (TextView) findViewById(R.id.tv_connect_state);
		titleText = (TextView) findViewById(R.id.tv_connect_title);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		retryButton = (Button) findViewById(R.id.btn_retry);
		testButton = (Button) findViewById(R.id.btn_TEST);
		loadingView = (SpinKitView) findViewById(R.id.sk_loading);

		okButton = (Button) findViewById(R.id.btn_ok);
		okButton.setVisibility(View.GONE);

		passwordErrorText = (TextView) findViewById(R.id.tv_password_error);
		passwordErrorText.setVisibility(View.GONE);

		infoLayout = (LinearLayout) findViewById(R.id.ll_info);
		infoLayout.setVisibility(View.VISIBLE);
		passwordLayout = (LinearLayout) findViewById(R.id.ll_password);
		passwordLayout.setVisibility(View.GONE);

		passwordEdit = (EditText) findViewById(R.id.et_device_password);

		intent = getIntent();
		bleAddress = intent.getStringExtra(DEVICE_MAC_ADDRESS);
		deviceName = intent.getStringExtra(DEVICE_NAME);
		toBind = intent.getBooleanExtra(TO_BIND, false);
		// Example: address AA:BB:CC:DD:EE:FF gives WIFI_PREFIX[0] followed by AABBCCDDEEFF.
		wifiSsid = appConfig.WIFI_PREFIX[0] + bleAddress.replaceAll(":", "");

		// 缓存中读取bssid
		Device d = AppDataManager.getInstance().getWifiDeviceById(bleAddress);
		// A blank cached BSSID is ignored and bssid stays null.
		if (d != null && !StringUtils.isTrimEmpty(d.getBssid())) {
			bssid = d.getBssid();
		}

		if (toBind) {
			titleText.setText(R.string.tips_bind_device_t0r1a2c3a4m);
		} else {
			titleText.setText(R.string.connect_t0r1a2c3a4m);
		}

		// 延迟检查权限
		new Handler().postDelayed(
				new PermissionCheckTask(ConnectWifiDeviceWindow.this), 10);

		cancelButton.setOnClickListener(this);
		retryButton.setOnClickListener(this);
		testButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
	}

	/**
	 * 获取当前连接的wifi的SSID
	 */
	public String getCurrentSsid() {

		// Tries up to four sources while the result is null or contains "unknown": the connection
		// info SSID, the Wi-Fi NetworkInfo extra info, the active network's extra info, then the
		// connection SSID again if the supplicant has completed.
		String ssid = this.wifiManager.getConnectionInfo().getSSID()
				.replace("\"", "");

		// 读取ssid
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// 判断SSID是否为空
		if (ssid == null || ssid.contains("unknown")) {
			NetworkInfo wifiNetworkInfo = connectivityManager
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			// get a wifi network info
			if (wifiNetworkInfo.isConnected()) {
				// get current wifi ssid
				if (wifiNetworkInfo.getExtraInfo() != null) {
					ssid = wifiNetworkInfo.getExtraInfo().replace("\"", "");
				}
			}
		}

		if (ssid == null || ssid.contains("unknown")) {
			NetworkInfo info = connectivityManager.getActiveNetworkInfo();
			if (info != null) {
				ssid = info.getExtraInfo();
			}
		}

		if (ssid == null || ssid.contains("unknown")) {
			WifiInfo info = wifiManager.getConnectionInfo();
			// This last source keeps its quotes; connectToBle2 still matches because it uses
			// contains.
			if (info.getSupplicantState() == SupplicantState.COMPLETED) {
				ssid = info.getSSID();
				Log.d(TAG, "try to read SSID=" + ssid);
			}
		}

		Log.d(TAG, "get wifi SSID=" + ssid);

		return ssid;
	}

	/**
	 * 启动超时检查 startTimeoutTimer
	 */
	public void startTimeoutTimer() {
		// API 25到28等待30秒，其他版本等待50秒
		int timeout = 50000;
		// SDK above N and below Q means API 25 to 28 get 30 s; 24 and below, and 29 and up, get 50
		// s.
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.N
				&& android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
			timeout = 30000;
		}

		TimerTask task = new TimerTask() {
			@Override
			public void run() {

				// The task cancels its own timer so the fired timer is not left for reuse.
				if (timeoutTimer != null) {
					timeoutTimer.cancel();
					timeoutTimer = null;
				}

				// Posts status "reconnect", which onEvent_wifiConnectFailed handles without
				// replacing the current step text.
				if (isConnected == false) {

					Log.i(TAG, "STATUS: Connect timeout! " + 30 + " seconds.");
					EventBus.getDefault().post("reconnect",
							"WIFI_CONNECT_FAIL");
				}
			}
		};

		// Restarting replaces any running timer so only one deadline is pending.
		if (timeoutTimer != null) {
			timeoutTimer.cancel();
			timeoutTimer = null;
		}

		timeoutTimer = new Timer();
		timeoutTimer.schedule(task, timeout);
	}

	/**
	 * 将要连接的wifi添加到配置
	 */
	public static WifiConfiguration buildWifiConfiguration(String SSID,
			String Password) {

		WifiConfiguration mWifiConfiguration = new WifiConfiguration();
		mWifiConfiguration.allowedAuthAlgorithms.clear();
		mWifiConfiguration.allowedGroupCiphers.clear();
		mWifiConfiguration.allowedKeyManagement.clear();
		mWifiConfiguration.allowedPairwiseCiphers.clear();
		mWifiConfiguration.allowedProtocols.clear();
		mWifiConfiguration.SSID = "\"" + SSID + "\"";

		// 验证类型
		Log.d(TAG, "=>WIFICIPHER_WPAs");

		// 设置密码
		mWifiConfiguration.preSharedKey = "\"" + Password + "\"";

		mWifiConfiguration.allowedAuthAlgorithms.set(0);
		mWifiConfiguration.allowedGroupCiphers.set(2);
		mWifiConfiguration.allowedKeyManagement.set(1);
		mWifiConfiguration.allowedPairwiseCiphers.set(1);
		mWifiConfiguration.allowedGroupCiphers.set(3);
		mWifiConfiguration.allowedPairwiseCiphers.set(2);
		mWifiConfiguration.status = WifiConfiguration.Status.ENABLED;

		return mWifiConfiguration;
	}

	@Override
	public void onClick(View v) {
		// Drops rapid repeat taps on the same view.
		if (ToolUtil.avoidRepeatClick(v)) {
			return;
		}
		int viewId = v.getId();
		if (viewId == R.id.btn_cancel) {

			// Cancel stops scanning and drops BLE first, then the button text decides: start label
			// returns the result, go-to-settings label opens Wi-Fi settings, anything else closes
			// through onReturnClick.
			if (searchTimer != null) {
				searchTimer.cancel();
				searchTimer = null;
			}

			if (sBluetoothLeService != null) {
				if (sBluetoothLeService.isConnected(bleAddress)) {
					sBluetoothLeService.disconnect(bleAddress);
				}
			}

			if (cancelButton.getText().toString()
					.equals(getString(R.string.start_t0r1a2c3a4m))) {
				returnResult();
			} else if (cancelButton.getText().toString()
					.equals(getString(R.string.access_request_tip_btn_goset_t0r1a2c3a4m))) {
				startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
			} else {
				onReturnClick(v);
			}
		} else if (viewId == R.id.btn_retry) {
			// Retry restores the BLE retry budget and the overall deadline, then reruns from step
			// 1 after 200 ms.
			retryCount = 0;
			startTimeoutTimer();
			sendConnectStep();
		} else if (viewId == R.id.btn_TEST) {
			Log.d(TAG, "WIFI SSID=" + getCurrentSsid());
		} else if (viewId == R.id.btn_ok) {
			String pw = StringUtil.getTrimedString(passwordEdit);

			// Pads the device password to four digits: 0 gives "0000", 7 gives "0007", 42 gives
			// "0042", 123 gives "0123", 4567 stays "4567".
			int password = Integer.valueOf(wifiPassword);
			String correctPassword = "";
			if (password == 0) {
				correctPassword = "0000";
			} else if (password > 999) {
				correctPassword = String.valueOf(password);
			} else if (password > 99) {
				correctPassword = "0" + String.valueOf(password);
			} else if (password > 9) {
				correctPassword = "00" + String.valueOf(password);
			} else if (password > 0) {
				correctPassword = "000" + String.valueOf(password);
			}

			// A mismatch clears the field and shows the error but keeps the OK button for another
			// try.
			if (pw.equals(correctPassword)) {
				passwordEdit.setText("");
				okButton.setVisibility(View.GONE);
				showConnectSuccess();
			} else {
				passwordEdit.setText("");
				passwordErrorText.setVisibility(View.VISIBLE);
			}

			EditTextUtil.hideKeyboard(context, passwordEdit);
		}

	}

	/**
	 * Message 0 in MessageHandler is the restart; this value selects the wake write.
	 */
	private int MSG_WRITE_BLE = 1;

	/**
	 * 发送ble连接步骤
	 */
	public void sendConnectStep() {
		myHandler.removeMessages(0);
		myHandler.sendEmptyMessageDelayed(0, 200);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(wifiReceiver);

		if (searchTimer != null) {
			searchTimer.cancel();
			searchTimer = null;
		}

		if (timeoutTimer != null) {
			timeoutTimer.cancel();
			timeoutTimer = null;
		}
	}

	/**
	 * 连接失败 1.检测wifi可以连接
	 * 
	 * @param status
	 */
	@Subscriber(tag = "WIFI_CONNECT_FAIL")
	public void onEvent_wifiConnectFailed(String status) {

		if (searchTimer != null) {
			searchTimer.cancel();
			searchTimer = null;
		}

		if (timeoutTimer != null) {
			timeoutTimer.cancel();
			timeoutTimer = null;
		}

		// 如果已经连接成功wifi，则不再响应失败消息
		if (isConnected) {
			return;
		}

		Log.d(TAG, "Status: WIFI_CONNECT_FAIL");
		// Clearing this lets the next retry start a new Wi-Fi join.
		isWifiConnecting = false;

		WifiManager wifiManager = (WifiManager) getApplicationContext()
				.getSystemService(Context.WIFI_SERVICE);
		if (wifiManager.isWifiEnabled()) {
			retryButton.setVisibility(View.VISIBLE);
			cancelButton.setText(getString(R.string.cancel_t0r1a2c3a4m));
			// For "reconnect" (the overall timeout) the last step text stays on screen.
			if (!status.equals("reconnect")) {
				if (toBind) {
					connectStateText.setText(R.string.tips_device_bind_fail_t0r1a2c3a4m);
				} else {
					connectStateText.setText(R.string.tips_device_connect_fail_t0r1a2c3a4m);
				}
			}
			loadingView.setVisibility(View.GONE);

			AppDataManager manager = AppDataManager.getInstance();
			OperationStatistic t = manager.getOperationStatistic();

			// The failure is counted only when a stored statistic exists.
			if (t != null) {
				t.addFailedTimes();
				manager.saveOperationStatistic(t);
			}
		} else {
			MessageDialog2 md = new MessageDialog2(context,
					getString(R.string.access_open_wifi_t0r1a2c3a4m),
					getString(R.string.access_open_wifi_tips_t0r1a2c3a4m),
					true, 100, new DialogCallbacks.DialogButtonListener() {
						@Override
						public void onDialogButtonClick(int requestCode,
								boolean isPositive) {

							if (isPositive) {
								startActivity(new Intent(
										Settings.ACTION_WIFI_SETTINGS));
							}
						}
					});

			md.show(false, false);
		}
	}

	/**
	 * 安卓10及以上通过WifiNetworkSpecifier请求连接设备wifi
	 */
	public void connectToWifiNetwork() {

		int currentapiVersion = android.os.Build.VERSION.SDK_INT;
		if (currentapiVersion >= android.os.Build.VERSION_CODES.Q) {
			isWifiConnecting = true;

			retryButton.setVisibility(View.GONE);
			cancelButton.setText(getString(R.string.cancel_t0r1a2c3a4m));
			connectStateText.setText(getString(R.string.tips_device_connect_step_4_t0r1a2c3a4m));
			loadingView.setVisibility(View.VISIBLE);

			// 使用WifiNetworkSpecifier 的配置来连接wifi，而不是 WifiNetworkSuggestion
			WifiNetworkSpecifier.Builder builder = new WifiNetworkSpecifier.Builder()
					.setSsid(wifiSsid).setWpa2Passphrase(appConfig.WIFI_PASSWORD);

			// 安卓10上如果有缓存的bssid，则同时通过bssid匹配
			if (currentapiVersion <= android.os.Build.VERSION_CODES.Q) {
				if (bssid != null && !bssid.equals("")) {
					builder.setBssid(MacAddress.fromString(bssid));
				}
			}

			NetworkSpecifier networkSpecifier = builder.build();

			NetworkRequest networkRequest = new NetworkRequest.Builder()
					.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
					.removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
					.setNetworkSpecifier(networkSpecifier).build();

			try {
				final ConnectivityManager connectivityManager = (ConnectivityManager) BaseApplication.instance
						.getSystemService(CONNECTIVITY_SERVICE);
				networkCallback = new WifiNetworkCallback(this, connectivityManager);
				Log.d("TSS", "connectivityManager.requestNetwork");
				connectivityManager.requestNetwork(networkRequest,
						networkCallback);

				NetworkManager.getInstance();
			} catch (Exception e) {
				Log.d("TSS", e.getMessage());
			}
		}

	}

	@Subscriber(mode = ThreadMode.MAIN, tag = "WIFI_FOUND")
	public void onEvent_wifiIsEnable(String status) {

		Log.d(TAG, "Status: WIFI_FOUND");
		// The scan found the SSID; join after the default 300 ms.
		connectWifiDelayed(0);
	}

	@Subscriber(mode = ThreadMode.MAIN, tag = "WIFI_NOT_FOUND")
	public void onEvent_wifiNotFound(String status) {

		Log.d(TAG, "Status: WIFI_NOT_FOUND");
		// The scan gave up; the retry button lets the user restart from step 1.
		retryButton.setVisibility(View.VISIBLE);
		cancelButton.setText(R.string.cancel_t0r1a2c3a4m);
		connectStateText.setText(R.string.tips_device_wifi_ssid_not_found_t0r1a2c3a4m);
		loadingView.setVisibility(View.GONE);

	}

	/**
	 * 连接wifi
	 */
	public void connectWifiDelayed(int currentapiVersion) {

		if (isWifiConnecting) {
			return;
		}

		Log.i(TAG, "STEP 5: Start connect to wifi.");

		int millis = currentapiVersion == 0 ? 300 : currentapiVersion;
		Handler h = new Handler(Looper.getMainLooper());
		h.postDelayed(new Runnable() {
			@Override
			public void run() {
				// 安卓10以下通过WifiConfiguration连接wifi
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
					isWifiConnecting = true;

					retryButton.setVisibility(View.GONE);
					cancelButton.setText(getString(R.string.cancel_t0r1a2c3a4m));
					connectStateText.setText(getString(R.string.tips_device_connect_step_4_t0r1a2c3a4m));
					loadingView.setVisibility(View.VISIBLE);

					boolean enable = false;

					int netId = wifiManager.addNetwork(buildWifiConfiguration(
							wifiSsid, appConfig.WIFI_PASSWORD));
					Log.i(TAG, "Status: connecting to wifi => netId: " + netId);

					// A refused add ends the attempt through the failure event.
					if (netId == -1) {
						EventBus.getDefault().post("fail", "WIFI_CONNECT_FAIL");
					} else {

						enable = wifiManager.enableNetwork(netId, true);
						Log.i(TAG, "Status: connecting to wifi => enable: " + enable);
					}
				}
				// Called on every version; it does nothing below Android 10.
				connectToWifiNetwork();

			}
		}, millis);

		// Runs immediately, before the delayed join executes.
		isConnected = false;
	}

	/**
	 * 设备wifi已激活
	 * 
	 * @param str
	 */
	@Subscriber(mode = ThreadMode.MAIN, tag = "ACTIVATE_NOTIFICATION")
	public void onEvent_activateNotification(String str) {

		// Activation notifications after step 3 is reached are ignored.
		if (bleStep > 2) {
			return;
		}
		bleStep = 3;
		Log.i(TAG, "STEP 3: WIFI is Activity.");

		Log.i(TAG, "STEP 4: Search WIFI SSID.");

		retryButton.setVisibility(View.GONE);
		connectStateText.setText(getString(R.string.tips_device_connect_step_3_t0r1a2c3a4m));

		// 获取wifi连接
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q && bssid != null) {
			// 通过bssid确认wifi是否连接，则不需要再获取wifi列表
			connectWifiDelayed(0);
			return;
		}

		// WIFI : 获取可用WIFI列表,查找对应SSID
		WifiScanTask t = new WifiScanTask(this);

		// The timer is reused; the scan task runs at once and every 300 ms until this window
		// cancels it on connection, failure, cancel or destroy.
		if (searchTimer == null) {
			searchTimer = new Timer();
		}
		searchTimer.schedule(t, 0, 300);// 每300ms执行一次
	}

	@Subscriber(tag = "BLE_CONNECTED")
	public void onEvent_bleConnected(String address) {
		ZLog.i(TAG, "Ble Connected");

		Message msg = Message.obtain();
		msg.what = MSG_WRITE_BLE;
		msg.obj = address;
		myHandler.sendMessageDelayed(msg, 100);
	}

	/**
	 * 写入ble失败，断开后重试，最多3次
	 */
	@Subscriber(mode = ThreadMode.MAIN, tag = "BLE_WRITE_FAIL")
	public void onEvent_bleWriteFail(String address) {
		// Each failure disconnects and schedules WriteRetryRunnable 6 s later; after three retries
		// the attempt fails.
		if (writeFailCount < 3) {
			writeFailCount++;
			sBluetoothLeService.disconnect(address);
			new Handler().postDelayed(new WriteRetryRunnable(address), 6000);
			return;
		}
		EventBus.getDefault().post("fail", "WIFI_CONNECT_FAIL");
	}

	@Subscriber(mode = ThreadMode.MAIN, tag = "WIFI_CONNECTED")
	public void onEvent_wifiConnected(String status) {
		Log.i(TAG, "Status: WIFI_CONNECTED");

		if (searchTimer != null) {
			searchTimer.cancel();
			searchTimer = null;
		}

		// From here on the timeout, retry runnable and failure handler stop reacting.
		isConnected = true;
		isWifiConnecting = false;

		// 记录下当前deviceWifiNetwork
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		Network[] networks = connectivityManager.getAllNetworks();
		for (Network network : networks) {
			if (connectivityManager.getNetworkInfo(network).getType() == ConnectivityManager.TYPE_WIFI) {
				NetworkManager.deviceWifiNetwork = network;
			}
		}
		// deviceWifiNetwork is recorded before this call.
		NetworkManager.getInstance().switchToDeviceWifiNetwork();

		// 读取设备设置，结果在onHttpResponse中处理
		DeviceApi.getRequest("http://192.168.8.1:8080/cmd/getSetting", 2001, this);
	}

	public void showLocationPermissionDialog() {
		String title = getString(R.string.need_location_permission_title);
		String message = getString(R.string.access_request_permission_location_t0r1a2c3a4m);
		// On Android 12+ the dialog asks for the Bluetooth permission instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			message = getString(R.string.access_request_permission_bluetooth_t0r1a2c3a4m);
			title = getString(R.string.need_permission_title);
		}
		MessageDialog2 md = new MessageDialog2(context, title, message, true,
				10, new RetryPermissionDialogListener(this));

		md.show(false, false);
	}

	/**
	 * Stores the bound service in a static field shared by this class and WriteRetryRunnable; a
	 * failed initialize is only logged.
	 */
	public static final ServiceConnection mServiceConnection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName componentName,
				IBinder service) {

			BluetoothLeService.LocalBinder binder = (BluetoothLeService.LocalBinder) service;
			sBluetoothLeService = binder.getService();
			ZLog.d("WifiTabActivity.sBluetoothLeService", sBluetoothLeService);

			/** 开始初始化连接 */
			if (!sBluetoothLeService.initialize()) {
				ZLog.e("Unable to initialize Bluetooth");
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName componentName) {
			sBluetoothLeService = null;
		}
	};

	public MessageHandler myHandler = new MessageHandler();

	public class MessageHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			// 写ble
			if (msg.what == MSG_WRITE_BLE) {
				String address = msg.obj.toString();
				Log.d("TSS", "MSG_WRITE_BLE:" + address);
				// Ensures the wake write happens once per attempt; step 2 is set before the write
				// so a repeated message is ignored.
				if (bleStep > 1) {
					return;
				}
				Log.i(TAG, "STEP 2: Active WIFI.");
				bleStep = 2;
				// BLE connected, so the reconnect budget is restored.
				retryCount = 0;
				connectStateText.setText(getString(R.string.tips_device_connect_step_2_t0r1a2c3a4m));
				try {
					Thread.sleep(100);
					sBluetoothLeService.writeCharacteristicValue(address,
							BLEConfig.SVR_UUID, BLEConfig.CONTROL_UUID,
							new byte[]{84, 67, 87, 65, 75, 69, 85, 80});
				} catch (Exception e) {
					e.printStackTrace();
					Log.d("TSS", e.getMessage());
				}
			} else if (msg.what == 0) {
				try {
					// Message 0 waits 200 ms on this thread, then restarts from step 1.
					Thread.sleep(200);
					connectToBle2();
				} catch (Exception e) {
					e.printStackTrace();
					Log.d("TSS", e.getMessage());
				}
			}

			super.handleMessage(msg);
		}
	}

	@Override
	public void onStart() {
		super.onStart();

		// 注册监听
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onHttpResponse(int requestCode, String response, Exception exception) {
		if (requestCode == 2001) {
			try {
				JSONObject sonObject = JSON.parseObject(response);
				// A non-zero code is treated as success without a password.
				if (sonObject.getInteger("code") == 0) {

					JSONObject data = sonObject.getJSONObject("data");
					wifiPassword = data.getString("password");

					// An empty password or "-1" means the device has none.
					if (wifiPassword != null && !wifiPassword.equals("") && !wifiPassword.equals("-1")) {
						showPasswordInput();
					} else {
						showConnectSuccess();
					}
				} else {
					showConnectSuccess();
				}
			} catch (Exception e) {
				// A null response or unparseable JSON lands here: the attempt is marked
				// unconnected and failed.
				Log.e(TAG, "onHttpResponse  try { sonObject = new JSONObject(resultJson);... >> } catch (JSONException e1) {\n" + e);
				isConnected = false;
				EventBus.getDefault().post("fail", "WIFI_CONNECT_FAIL");
			}
		}
	}

	@Override
	public void finish() {

		// A visible OK button means the password screen is up without a correct entry; leaving
		// then also drops the device Wi-Fi. Request code 2007 has no branch in onHttpResponse.
		if (okButton.getVisibility() == View.VISIBLE) {
			String sendGetRequestUrl = "http://192.168.8.1:8080/cmd/standby/now";
			// 让对方进入息屏状态
			DeviceApi.postRequest(null, sendGetRequestUrl,
					2007, this);

			// 断开设备wifi
			NetworkManager.getInstance().disconnectWifi();
		}
		super.finish();
	}

}
