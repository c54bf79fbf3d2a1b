/*
 * Drives a three-step firmware upgrade: download the image, upload it to the camera, then start
 * the install and poll for the result. Tapping upgrade downloads from firmwareUrl into the app's
 * external files directory, or reuses a file already there. The upload reply comes to
 * onHttpResponse as code 2026 and, on success, calls startUpgrade. A code 0 reply to the start
 * request (2027) starts a 500 ms RepeatingTimer, and handler message 1 sends result queries (2028)
 * until success or failure. Each step reveals its row, and any failure shows failLayout.
 */
package com.teltenex.camera.wifi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.device.api.DeviceApi;

import com.github.ybq.android.spinkit.SpinKitView;
import com.teltenex.trailcam.mobile.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import app.ui.camera.UpgradeProgressTask;

import callback.DownloadListener2;
import http.HttpResponseListener;

import app.city.ApiClient;
import app.city.AppDataManager;
import app.city.FileDownloadTask;
import app.city.FileUploadTask;
import app.city.NetworkManager;

import app.media.RepeatingTimer;

import model.UpgradeRequestData;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;

/**
 * 固件升级界面
 */
public class UpgradeActivity extends BaseActivity implements View.OnClickListener, DownloadListener2, HttpResponseListener {

	/**
	 * Intent extra keys. The caller must supply FIRMWARE_URL, because onCreate splits it without a
	 * null check; the two version strings are optional.
	 */
	public static final String CURRENT_VERSION = "CURRENT_VERSION";
	public static final String LATEST_VERSION = "LATEST_VERSION";
	public static final String FIRMWARE_URL = "FIRMWARE_URL";

	public Button upgradeButton;
	public Button completedButton;
	public LinearLayout step1Layout;
	public LinearLayout step2Layout;
	public LinearLayout step3Layout;
	public TextView downloadText;
	public TextView uploadText;
	public TextView installText;
	public TextView failText;
	public LinearLayout failLayout;
	public SpinKitView downloadSpinner;
	public SpinKitView uploadSpinner;
	public SpinKitView installSpinner;
	public TextView currentVersionText;
	public TextView latestVersionText;
	public String currentVersion;
	public String latestVersion;
	public String firmwareUrl;
	public String firmwareDir;
	public String firmwareFileName;
	/**
	 * Non-null only while the result is being polled. cancelTimer stops it and sets it back to
	 * null, so calling cancelTimer again does nothing.
	 */
	public RepeatingTimer countdownTimer;

	/**
	 * Only message 1 is handled, and it sends one result query; any other what value is ignored.
	 */
	public Handler handler = new Handler() {
		@Override
		public final void handleMessage(Message msg) {
			switch (msg.what){
				case 1:	//查询升级结果
					queryUpgradeResult();
					break;
			}
		}
	};

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.upgrade_activity);

		Intent data = getIntent();
		currentVersion = data.getStringExtra(CURRENT_VERSION);
		latestVersion = data.getStringExtra(LATEST_VERSION);
		firmwareUrl = data.getStringExtra(FIRMWARE_URL);
		// String.split drops trailing empty pieces, so the last element is the final path segment.
		// For example, a/b/fw.bin gives fw.bin, and a/b/ gives b.
		String[] values = firmwareUrl.split("/");
		firmwareFileName = values[values.length - 1];
		// The firmware file sits in this directory under the name taken from the URL. The
		// download, the exists check, the upload and the delete after success all use this same
		// path.
		firmwareDir = getApplicationContext().getExternalFilesDir(null).getAbsolutePath();
		NetworkManager.getInstance().switchToDeviceWifiNetworkIfConnected();

		initView();
	}

	@Override
	public final void finish() {
		// Requests tagged TAG_UPLOAD on the upload client are cancelled before the screen closes,
		// so an upload still running is dropped along with it.
		ApiClient.cancelTag(ApiClient.uploadClient, ApiClient.TAG_UPLOAD);
		super.finish();
	}

	/** 初始化view
	 */
	private void initView() {
		upgradeButton = findViewById(R.id.btn_upgrade);
		completedButton = findViewById(R.id.btn_upgrade_completed);
		completedButton.setVisibility(View.GONE);
		failLayout = findViewById(R.id.ll_upgrade_fail);
		step1Layout = findViewById(R.id.ll_upgrade_1);
		step2Layout = findViewById(R.id.ll_upgrade_2);
		step3Layout = findViewById(R.id.ll_upgrade_3);
		downloadText = findViewById(R.id.tv_upgrade_1);
		uploadText = findViewById(R.id.tv_upgrade_2);
		installText = findViewById(R.id.tv_upgrade_3);
		downloadSpinner = findViewById(R.id.sk_upgrade_1);
		uploadSpinner = findViewById(R.id.sk_upgrade_2);
		installSpinner = findViewById(R.id.sk_upgrade_3);
		currentVersionText = findViewById(R.id.tv_version_current);
		latestVersionText = findViewById(R.id.tv_version_latest);
		failText = findViewById(R.id.tv_upgrade_fail);
		// All three step rows start hidden, and each step shows its own row when it begins. The
		// visible rows therefore show how far a run got.
		step1Layout.setVisibility(View.INVISIBLE);
		step2Layout.setVisibility(View.INVISIBLE);
		step3Layout.setVisibility(View.INVISIBLE);
		if (null != currentVersion) {
			// Only the text before the first space is shown; for example, "1.2.0 beta" shows as
			// 1.2.0.
			String[] versions = currentVersion.split(" ");
			currentVersionText.setText(versions[0]);
		}
		if (null != latestVersion) {
			latestVersionText.setText(latestVersion);
		}

		upgradeButton.setOnClickListener(this);
		completedButton.setOnClickListener(this);
	}

	/**
	 * 上传固件
	 */
	public final void uploadFirmware() {
		// Both checks must pass before uploading. If either fails, only a toast appears: the
		// upload row stays hidden and no failure panel is shown.
		if (!NetworkManager.isOnCameraNetwork()) {
			showShortToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
			return ;
		}
		if (!android.support.v4.media.MultiMediaFactory.checkDevice(AppDataManager.getCurrentWifiDevice())) {
			showShortToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
			return ;
		}
		step2Layout.setVisibility(View.VISIBLE);
		uploadText.setText(getString(R.string.upload_firmware_t0r1a2c3a4m));

		String uploadUrl = String.format("http://192.168.8.1:8080/upload/%1$s", firmwareFileName);
		File file = new File(firmwareDir + File.separator + firmwareFileName);
		AppDataManager.getInstance().getToken();
		ArrayList<File> files = new ArrayList<>();
		files.add(file);
		// The one-file list goes to FileUploadTask, and onHttpResponse treats request code 2026 as
		// the reply to it.
		new FileUploadTask(ApiClient.getInstance(), uploadUrl, files, this).execute();
	}

	/**
	 * 开始升级固件
	 */
	public final void startUpgrade() {
		// These are the same two connection checks as in uploadFirmware, with the same toast-only
		// result on failure.
		if (!NetworkManager.isOnCameraNetwork()) {
			showShortToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
			return ;
		}
		if (!android.support.v4.media.MultiMediaFactory.checkDevice(AppDataManager.getCurrentWifiDevice())) {
			showShortToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
			return ;
		}
		step3Layout.setVisibility(View.VISIBLE);
		installText.setText(getString(R.string.upgrading_t0r1a2c3a4m));

		// The request object is sent under the key data, and the reply comes back through
		// onHttpResponse as request code 2027.
		UpgradeRequestData request = new UpgradeRequestData();
		HashMap<String,Object> params = new HashMap<>();
		params.put("data",request);

		DeviceApi.postRequest(params, "http://192.168.8.1:8080/cmd/upgrade/start", 2027, this);
	}

	/**
	 * 查询固件升级结果
	 */
	private void queryUpgradeResult() {
		// Unlike the other steps, there is no network check and no toast here. A failed device
		// check just skips this query and leaves the timer as it is.
		if (!android.support.v4.media.MultiMediaFactory.checkDevice(AppDataManager.getCurrentWifiDevice())) {
			return ;
		}
		DeviceApi.postRequest(null, "http://192.168.8.1:8080/cmd/upgrade/result", 2028, this);
	}

	/**
	 * 取消定时器
	 */
	public final void cancelTimer() {
		if (null != countdownTimer) {
			countdownTimer.stop();
			countdownTimer = null;
		}
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// The timer is stopped with the screen, so it does not outlive it.
		cancelTimer();
	}

	@Override
	public void onClick(View v) {
		if (ToolUtil.avoidRepeatClick(v)) {
			return;
		}
		ZLog.d("onclick:" + v);

		int i = v.getId();
		// Both paths lead to uploadFirmware. It is called directly when the file already exists,
		// or through onDownloadFinished with request code 2025 after a download.
		if (i == R.id.btn_upgrade) {
			step1Layout.setVisibility(View.VISIBLE);
			downloadText.setText(getString(R.string.downloading_firmware_t0r1a2c3a4m));

			File file = new File(firmwareDir + File.separator + firmwareFileName);
			// A file already at the target path counts as downloaded. That file is deleted only
			// after a successful upgrade, so a later run after success downloads the image again.
			if (file.exists()) {//文件已存在不重新下载
				downloadText.setText(getString(R.string.downloaded_firmware_t0r1a2c3a4m));
				downloadSpinner.setVisibility(View.INVISIBLE);
				uploadFirmware();
			} else {
				new FileDownloadTask(ApiClient.getInstance(), firmwareUrl, firmwareDir, firmwareFileName, this).execute();
			}
			// The button is disabled on both paths and never re-enabled in this class, so one
			// screen starts at most one upgrade run.
			upgradeButton.setEnabled(false);
		} else if (i == R.id.btn_upgrade_completed) { // 完成
			finish();
		}
	}

	@Override
	public final void onDownloadFinished(int requestCode, File downloadFile) {
		if (!isAlive()) {
			return;
		}

		// A null file means the download failed, whatever the request code. The download spinner
		// stops and the failure panel shows.
		if (null == downloadFile) {
			downloadSpinner.setVisibility(View.INVISIBLE);
			failLayout.setVisibility(View.VISIBLE);
			failText.setText(getString(R.string.download_firmware_fail_t0r1a2c3a4m));
			return;
		}

		// Only request code 2025 counts as the firmware download and moves on to uploading.
		if (requestCode == 2025) { // 下载固件
			downloadText.setText(getString(R.string.downloaded_firmware_t0r1a2c3a4m));
			downloadSpinner.setVisibility(View.INVISIBLE);
			uploadFirmware();
		}
	}

	@Override
	public final void onHttpResponse(int requestCode, String resultJson, Exception exception) {
		try {
			// A reply that is not a JSON object, or has no integer code, throws and falls to the
			// catch block. That block shows the failure for the step that sent the request.
			JSONObject jo = new JSONObject(resultJson);
			int code = jo.getInt("code");
			if (requestCode == 2026) { // 上传固件
				// Code 0 marks the upload as done and starts the install at once; any other code
				// ends the run with the upload failure message.
				if (code == 0) {
					uploadSpinner.setVisibility(View.INVISIBLE);
					uploadText.setText(getString(R.string.uploaded_firmware_t0r1a2c3a4m));
					startUpgrade();//升级固件
				} else {
					uploadSpinner.setVisibility(View.INVISIBLE);
					failLayout.setVisibility(View.VISIBLE);
					failText.setText(getString(R.string.upload_firmware_fail_t0r1a2c3a4m));
				}
			} else if (requestCode == 2027) { // 开始升级固件
				// Codes 1 to 4 and -2/-3 each show their own tip, then the same failure panel. Any
				// other non-zero code shows the failure panel without a tip.
				if (code == 1) { // 没有SD卡
					showShortToast(R.string.tips_no_sd_card_t0r1a2c3a4m);
					installSpinner.setVisibility(View.INVISIBLE);
					failLayout.setVisibility(View.VISIBLE);
					failText.setText(getString(R.string.upgrading_fail_t0r1a2c3a4m));
				} else if (code == 2) { // 录像中
					showShortToast(R.string.tips_recording_no_operate_t0r1a2c3a4m);
					installSpinner.setVisibility(View.INVISIBLE);
					failLayout.setVisibility(View.VISIBLE);
					failText.setText(getString(R.string.upgrading_fail_t0r1a2c3a4m));
				} else if (code == 3) { // 拍照中
					showShortToast(R.string.tips_taking_photo_no_operate_t0r1a2c3a4m);
					installSpinner.setVisibility(View.INVISIBLE);
					failLayout.setVisibility(View.VISIBLE);
					failText.setText(getString(R.string.upgrading_fail_t0r1a2c3a4m));
				} else if (code == 4) { // 格式化中
					showShortToast(R.string.tips_formatting_no_operate_t0r1a2c3a4m);
					installSpinner.setVisibility(View.INVISIBLE);
					failLayout.setVisibility(View.VISIBLE);
					failText.setText(getString(R.string.upgrading_fail_t0r1a2c3a4m));
				} else if (code == -2 || code == -3) { // 格式错误
					showShortToast(R.string.tips_input_format_error_t0r1a2c3a4m);
					installSpinner.setVisibility(View.INVISIBLE);
					failLayout.setVisibility(View.VISIBLE);
					failText.setText(getString(R.string.upgrading_fail_t0r1a2c3a4m));
				} else if (code == 0) {
					// Any earlier timer is stopped before a new one is made, so a repeated start
					// reply cannot leave two timers polling.
					if (null != countdownTimer) {
						cancelTimer();
					}
					countdownTimer = new RepeatingTimer(500L, new UpgradeProgressTask(this)); // 每500毫秒触发一次定时器事件
					countdownTimer.start();
				} else {
					installSpinner.setVisibility(View.INVISIBLE);
					failLayout.setVisibility(View.VISIBLE);
					failText.setText(getString(R.string.upgrading_fail_t0r1a2c3a4m));
				}
			} else if (requestCode == 2028) { // 查询升级结果
				// On success, the shown current version becomes latestVersion, the local firmware
				// file is deleted, the completed button appears and polling stops. Code 1 leaves
				// everything as it is, so polling continues.
				if (code == 0) {
					installSpinner.setVisibility(View.INVISIBLE);
					installText.setText(getString(R.string.upgrade_complete_t0r1a2c3a4m));
					currentVersionText.setText(latestVersion);

					ToolUtil.deleteFile(firmwareDir + File.separator + firmwareFileName);

					completedButton.setVisibility(View.VISIBLE);
					cancelTimer(); // 取消定时器
				} else if (code == 1) { // 继续等待查询结果
				} else { // any other code: the upgrade failed
					installSpinner.setVisibility(View.INVISIBLE);
					failLayout.setVisibility(View.VISIBLE);
					failText.setText(getString(R.string.upgrading_fail_t0r1a2c3a4m));
					cancelTimer(); // 取消定时器
				}
			}
		} catch (Exception e1) {
            ZLog.e("UpgradeActivity", "onHttpResponse  try { sonObject = new JSONObject(resultJson);... >> } catch (JSONException e1) {\n" + e1);
			// A parse error ends polling for the result query. For upload or start replies it
			// stops the spinner and shows the failure panel.
			if (requestCode == 2026) {
				uploadSpinner.setVisibility(View.INVISIBLE);
				failLayout.setVisibility(View.VISIBLE);
				failText.setText(getString(R.string.upload_firmware_fail_t0r1a2c3a4m));
			} else if (requestCode == 2027) {
				installSpinner.setVisibility(View.INVISIBLE);
				failLayout.setVisibility(View.VISIBLE);
				failText.setText(getString(R.string.upgrading_fail_t0r1a2c3a4m));
			} else if (requestCode == 2028) {
				installSpinner.setVisibility(View.INVISIBLE);
				failLayout.setVisibility(View.VISIBLE);
				failText.setText(getString(R.string.upgrading_fail_t0r1a2c3a4m));
				cancelTimer(); // 取消定时器
			}
		}
	}
}
