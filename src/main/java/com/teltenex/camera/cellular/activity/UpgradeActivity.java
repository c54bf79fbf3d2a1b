/*
 * Walks a connected camera through a firmware upgrade in three visible steps: get the firmware
 * file, upload it to the device, then start the upgrade and poll for its result. A click on the
 * upgrade button reuses a firmware file already on disk, or else downloads it. A successful
 * download leads to uploadFirmware, and an upload answer with code 0 leads to startUpgrade. A
 * start answer with code 0 creates a RepeatingTimer, and the handler sends result queries with
 * request code 2028 when it receives message 1. Every step reports through onHttpResponse, keyed
 * by request codes 2026, 2027 and 2028, and each failure shows the shared fail layout.
 */
package com.teltenex.camera.cellular.activity;

import app.city.NetworkManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.cellular.model.UpgradeVo;

import app.cellular.listener.UpgradeTimerTask;
import app.media.RepeatingTimer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import callback.DownloadListener2;
import http.HttpResponseListener;

import app.city.AppDataManager;
import app.city.ApiClient;
import app.city.DeviceApi;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;

/*
* 远程升级
*/
public class UpgradeActivity extends BaseActivity implements View.OnClickListener, DownloadListener2, HttpResponseListener {
    private static final String TAG = "UpgradeActivity";

    public static final String CURRENT_VERSION = "CURRENT_VERSION";
    public static final String LATEST_VERSION = "LATEST_VERSION";
    public static final String FIRMWARE_URL = "FIRMWARE_URL";

    /**
     * Polling timer for the upgrade result. It is set only when the start request answers code 0,
     * and stopTimer clears it on completion, on failure or in onDestroy.
     */
    public RepeatingTimer timer;
    /**
     * firmwareFileName is the last path segment of firmwareUrl. Together with firmwareDir it gives
     * the one local path used for the existing-file check, the download and the upload.
     */
    public String currentVersion, latestVersion, firmwareUrl, firmwareFileName, firmwareDir;
    public Button buttonUpgrade, buttonUpgradeCompleted;
    public LinearLayout layoutUpgradeFail, layoutUpgrade1, layoutUpgrade2, layoutUpgrade3;
    public TextView textUpgrade1, textUpgrade2, textUpgrade3, textUpgradeFail;
    public TextView textVersionCurrent, textVersionLatest;
    public SpinKitView spinUpgrade1, spinUpgrade2, spinUpgrade3;

    //other options<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
    public final void stopTimer() {
        // The null check and reset let stopTimer be called any number of times; only the first
        // call after a start stops anything.
        if (timer != null) {
            timer.stop();
            timer = null;
        }
    }

    public final void startUpgrade() {
        // Both checks must pass before anything is sent: the phone must be on the camera network,
        // and MultiMediaFactory.checkDevice must accept the current Wi-Fi device. Either failure
        // only shows the same toast, and the step layout stays hidden.
        if (!NetworkManager.isOnCameraNetwork()) {
            showShortToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
            return;
        }

        if (!android.support.v4.media.MultiMediaFactory.checkDevice(AppDataManager.getCurrentWifiDevice())) {
            showShortToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
            return;
        }

        layoutUpgrade3.setVisibility(View.VISIBLE);
        textUpgrade3.setText(getString(R.string.upgrading_t0r1a2c3a4m));

        //开始升级
        UpgradeVo upgradeVo = new UpgradeVo();
        // The device is told to upgrade type rom_app from the file name used by uploadFirmware, so
        // both methods must derive the name from firmwareFileName.
        upgradeVo.setType("rom_app");
        upgradeVo.setFile(firmwareFileName);

        Map<String, Object> params = new HashMap<>();
        params.put("data", upgradeVo);

        String url = "http://192.168.8.1:8080/cmd/upgrade/start";
        // The answer is handled as request code 2027. Codes 1 to 4 and -2/-3 show a matching toast
        // and fail the step; code 0 starts polling.
        DeviceApi.postRequest(params, url, 2027, this);
    }

    public final void uploadFirmware() {
        if (!NetworkManager.isOnCameraNetwork()) {
            showShortToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
            return;
        }

        // The same two device checks as in startUpgrade guard the upload.
        if (!android.support.v4.media.MultiMediaFactory.checkDevice(AppDataManager.getCurrentWifiDevice())) {
            showShortToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
            return;
        }

        layoutUpgrade2.setVisibility(View.VISIBLE);
        textUpgrade2.setText(getString(R.string.upload_firmware_t0r1a2c3a4m));

        // The upload path ends with the file name. For example, a firmware URL ending in
        // /fw/cam.bin gives cam.bin, which is sent to /upload/cam.bin on the device.
        String url = String.format("http://192.168.8.1:8080/upload/%1$s", firmwareFileName);
        File file = new File(firmwareDir + File.separator + firmwareFileName);
        String requestUrl = DeviceApi.URL_BASE;
        AppDataManager.getInstance().getToken();

        // onHttpResponse treats request code 2026 as the upload answer: code 0 moves on to
        // startUpgrade, and any other code or an unparsable reply shows the upload failure.
        List<File> files = new ArrayList<File>();
        files.add(file);
        ApiClient.getInstance().fileUpload(url, files, this);
    }

    /**
     * Each message with what == 1 sends one upgrade-result query with request code 2028, but only
     * while the device check passes. Because this handler is created during field initialisation,
     * it runs on the looper of the thread that builds the activity.
     */
    public Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (android.support.v4.media.MultiMediaFactory.checkDevice(AppDataManager.getInstance().getCurrentWifiDevice())) {
                    String url = "http://192.168.8.1:8080/cmd/upgrade/result";
                    DeviceApi.postRequest(null, url, 2028, UpgradeActivity.this);
                }
            }
        }
    };

    //init datas<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upgrade_activity);

        this.currentVersion = getIntent().getStringExtra(CURRENT_VERSION);
        this.latestVersion = getIntent().getStringExtra(LATEST_VERSION);
        this.firmwareUrl = getIntent().getStringExtra(FIRMWARE_URL);
        // firmwareUrl must be present, since split is called on it directly. Trailing empty pieces
        // are dropped by split, so "a/b/c.bin" and "a/b/c.bin/" both yield c.bin.
        String[] tmps = this.firmwareUrl.split("/");
        this.firmwareFileName = tmps[tmps.length - 1];
        // The app-specific external files directory holds the firmware between the download and
        // the upload.
        this.firmwareDir = getApplicationContext().getExternalFilesDir(null).getAbsolutePath();

        //init views
        buttonUpgrade = findViewById(R.id.btn_upgrade);
        buttonUpgradeCompleted = findViewById(R.id.btn_upgrade_completed);
        buttonUpgradeCompleted.setVisibility(View.GONE);
        layoutUpgradeFail = findViewById(R.id.ll_upgrade_fail);
        layoutUpgrade1 = findViewById(R.id.ll_upgrade_1);
        layoutUpgrade2 = findViewById(R.id.ll_upgrade_2);
        layoutUpgrade3 = findViewById(R.id.ll_upgrade_3);
        textUpgrade1 = findViewById(R.id.tv_upgrade_1);
        textUpgrade2 = findViewById(R.id.tv_upgrade_2);
        textUpgrade3 = findViewById(R.id.tv_upgrade_3);
        spinUpgrade1 = findViewById(R.id.sk_upgrade_1);
        spinUpgrade2 = findViewById(R.id.sk_upgrade_2);
        spinUpgrade3 = findViewById(R.id.sk_upgrade_3);
        textVersionCurrent = findViewById(R.id.tv_version_current);
        textVersionLatest = findViewById(R.id.tv_version_latest);
        textUpgradeFail = findViewById(R.id.tv_upgrade_fail);

        // All three steps start hidden and are revealed one by one as the flow reaches them;
        // INVISIBLE keeps their space in the layout.
        layoutUpgrade1.setVisibility(View.INVISIBLE);
        layoutUpgrade2.setVisibility(View.INVISIBLE);
        layoutUpgrade3.setVisibility(View.INVISIBLE);

        if (this.currentVersion != null) {
            // Only the text before the first space is shown, so "1.2.3 build7" displays as 1.2.3.
            String[] vs = this.currentVersion.split(" ");
            textVersionCurrent.setText(vs[0]);
        }
        if (this.latestVersion != null) {
            textVersionLatest.setText(this.latestVersion);
        }

        buttonUpgrade.setOnClickListener(this);
        buttonUpgradeCompleted.setOnClickListener(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        stopTimer();
    }

    @Override
    public final void finish() {
        // Cancelling uploads tagged TAG_UPLOAD makes leaving the screen abort a firmware upload
        // still in progress.
        ApiClient.cancelTag(ApiClient.uploadClient, ApiClient.TAG_UPLOAD);
        super.finish();
    }

    //系统自带接口<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Clicks that ToolUtil.avoidRepeatClick flags as repeats are ignored.
        if (ToolUtil.avoidRepeatClick(v)) {
            return;
        }

        ZLog.d( "onclick:" + v);

        int id = v.getId();
        if (id == R.id.btn_upgrade) {
            layoutUpgrade1.setVisibility(View.VISIBLE);
            textUpgrade1.setText(getString(R.string.downloading_firmware_t0r1a2c3a4m));

            //判断文件是否已经下载完成
            File firmware = new File(firmwareDir + File.separator + firmwareFileName);
            // A file already at the download path skips the download, for example after an earlier
            // attempt that downloaded but did not finish upgrading.
            if (firmware.exists()) {
                textUpgrade1.setText(getString(R.string.downloaded_firmware_t0r1a2c3a4m));
                spinUpgrade1.setVisibility(View.INVISIBLE);
                uploadFirmware();
            } else {
                // The download answer arrives in onDownloadFinished, which continues with the
                // upload only for type 2025.
                ApiClient.getInstance().fileDownload(firmwareUrl, firmwareDir, firmwareFileName, this);
            }
            // Disabling the button stops a second click from starting another download or upload
            // while this flow runs.
            buttonUpgrade.setEnabled(false);
        } else if (id == R.id.btn_upgrade_completed) {
            finish();
        }
    }

    @Override
    public final void onDownloadFinished(int type, File saveFile) {
        // Callbacks that arrive after the activity is no longer alive are dropped, so no views are
        // touched.
        if (!isAlive()) {
            return;
        }
        // A null saveFile counts as a failed download and stops the flow at step one.
        if (saveFile == null) {
            spinUpgrade1.setVisibility(View.INVISIBLE);
            layoutUpgradeFail.setVisibility(View.VISIBLE);
            textUpgradeFail.setText(getString(R.string.download_firmware_fail_t0r1a2c3a4m));
            return;
        }
        // Only result type 2025 continues to the upload; a non-null file with any other type is
        // ignored.
        if (type == 2025) {
            textUpgrade1.setText(getString(R.string.downloaded_firmware_t0r1a2c3a4m));
            spinUpgrade1.setVisibility(View.INVISIBLE);
            uploadFirmware();
        }
    }

    @Override
    public final void onHttpResponse(int requestCode, String resultJson, Exception e) {
        JSONObject sonObject = null;
        try {
            // Whatever goes wrong while handling a reply, from a body that is not JSON or has no
            // code to an exception in the code below, lands in the catch block and shows the
            // failure for that step.
            sonObject = new JSONObject(resultJson);
            int code = sonObject.getInt("code");
            if (requestCode == 2026) { //上传升级固件
                if (code == 0) {
                    spinUpgrade2.setVisibility(View.INVISIBLE);
                    textUpgrade2.setText(getString(R.string.uploaded_firmware_t0r1a2c3a4m));
                    startUpgrade();
                } else {
                    spinUpgrade2.setVisibility(View.INVISIBLE);
                    layoutUpgradeFail.setVisibility(View.VISIBLE);
                    textUpgradeFail.setText(getString(R.string.upload_firmware_fail_t0r1a2c3a4m));
                }
            } else if (requestCode == 2027) { //开始升级
                // Each known refusal code gets its own toast but ends the same way: spinner hidden
                // and the upgrade failure shown. Codes not listed here and other than 0 change
                // nothing.
                if (code == 1) {
                    showShortToast(R.string.tips_no_sd_card_t0r1a2c3a4m);
                    spinUpgrade3.setVisibility(View.INVISIBLE);
                    layoutUpgradeFail.setVisibility(View.VISIBLE);
                    textUpgradeFail.setText(getString(R.string.upgrading_fail_t0r1a2c3a4m));
                } else if (code == 2) {
                    showShortToast(R.string.tips_recording_no_operate_t0r1a2c3a4m);
                    spinUpgrade3.setVisibility(View.INVISIBLE);
                    layoutUpgradeFail.setVisibility(View.VISIBLE);
                    textUpgradeFail.setText(getString(R.string.upgrading_fail_t0r1a2c3a4m));
                } else if (code == 3) {
                    showShortToast(R.string.tips_taking_photo_no_operate_t0r1a2c3a4m);
                    spinUpgrade3.setVisibility(View.INVISIBLE);
                    layoutUpgradeFail.setVisibility(View.VISIBLE);
                    textUpgradeFail.setText(getString(R.string.upgrading_fail_t0r1a2c3a4m));
                } else if (code == 4) {
                    showShortToast(R.string.tips_formatting_no_operate_t0r1a2c3a4m);
                    spinUpgrade3.setVisibility(View.INVISIBLE);
                    layoutUpgradeFail.setVisibility(View.VISIBLE);
                    textUpgradeFail.setText(getString(R.string.upgrading_fail_t0r1a2c3a4m));
                } else if (code == -2 || code == -3) {
                    showShortToast(R.string.tips_input_format_error_t0r1a2c3a4m);
                    spinUpgrade3.setVisibility(View.INVISIBLE);
                    layoutUpgradeFail.setVisibility(View.VISIBLE);
                    textUpgradeFail.setText(getString(R.string.upgrading_fail_t0r1a2c3a4m));
                } else if (code == 0) {
                    // A running timer is stopped first, so only one poller ever queries the
                    // result.
                    if (timer != null) {
                        stopTimer();
                    }
                    //定时查询升级结果
                    timer = new RepeatingTimer(500, new UpgradeTimerTask(this));
                    timer.start();
                }
            } else if (requestCode == 2028) { // 升级结果
                // Code 0 marks the upgrade done: the new version is shown, the local firmware file
                // is deleted, and the completed button appears, which finishes the activity when
                // clicked.
                if (code == 0) {
                    spinUpgrade3.setVisibility(View.INVISIBLE);
                    textUpgrade3.setText(getString(R.string.upgrade_complete_t0r1a2c3a4m));
                    textVersionCurrent.setText(latestVersion);
                    ToolUtil.deleteFile(firmwareDir + File.separator + firmwareFileName);

                    buttonUpgradeCompleted.setVisibility(View.VISIBLE);
                    stopTimer();
                } else if (code != 1) { // 请求失败
                    if (code == 131084 || resultJson.contains("system error")) {
                        spinUpgrade3.setVisibility(View.INVISIBLE);
                        layoutUpgradeFail.setVisibility(View.VISIBLE);
                        textUpgradeFail.setText(getString(R.string.upgrading_fail_t0r1a2c3a4m));
                        stopTimer();
                    }
                }
            }
        } catch (Exception e1) {
            ZLog.e(TAG, "onHttpResponse  try { sonObject = new JSONObject(resultJson);... >> "
                    + "} catch (JSONException e1) {\n" + e1);
            // Only upload and start failures are shown here. A failed result reply also stops the
            // timer, so one bad poll ends the upgrade as failed.
            if (requestCode == 2026) {
                spinUpgrade2.setVisibility(View.INVISIBLE);
                layoutUpgradeFail.setVisibility(View.VISIBLE);
                textUpgradeFail.setText(getString(R.string.upload_firmware_fail_t0r1a2c3a4m));
            } else if (requestCode == 2027) {
                spinUpgrade3.setVisibility(View.INVISIBLE);
                layoutUpgradeFail.setVisibility(View.VISIBLE);
                textUpgradeFail.setText(getString(R.string.upgrading_fail_t0r1a2c3a4m));
            }
            if (requestCode == 2028) {
                spinUpgrade3.setVisibility(View.INVISIBLE);
                layoutUpgradeFail.setVisibility(View.VISIBLE);
                textUpgradeFail.setText(getString(R.string.upgrading_fail_t0r1a2c3a4m));
                stopTimer();
            }
        }
    }
}
