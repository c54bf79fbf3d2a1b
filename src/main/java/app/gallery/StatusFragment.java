/*
 * Displays the current camera's status and runs its device actions: time sync, unbinding, SD card
 * formatting and firmware upgrade. Device-switch events arrive over EventBus and pass through a
 * 500 ms debounce in messageHandler. The handler renders the cached DeviceStatus for the current
 * device and, for non-Wi‑Fi devices, calls refreshStatus to request fresh status from the server.
 * Every HTTP reply comes back to onHttpResponse, keyed by a numeric request code: the status reply
 * (304) saves and renders the status, and the upgrade, format and acknowledgement replies call
 * refreshStatus again. renderStatus keeps the last rendered status in deviceStatus, which the
 * upgrade dialogs read later. EventBus registration is tied to onStart and onStop.
 */
package app.gallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.city.AppDataManager;
import app.city.DeviceApi;
import app.city.NetworkManager;
import app.media.RepeatingTimer;
import dialog.DialogCallbacks;
import dialog.MessageDialog2;
import ui.task.BaseFragment;
import http.HttpResponseListener;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.cellular.activity.CellularDiagnositicActivity;
import com.teltenex.camera.cellular.activity.UpgradeActivity;
import com.teltenex.camera.cellular.model.UpgradeVo;
import com.teltenex.camera.cellular.model.VersionVo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import zuo.biao.library.model.Device;
import zuo.biao.library.model.DeviceStatus;
import zuo.biao.library.util.AppConfig;
import zuo.biao.library.util.JSON;
import zuo.biao.library.util.Log;
import zuo.biao.library.util.TimeUtil;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;
import zuo.biao.library.view.ConfirmWindow;

import android.support.v4.media.MultiMediaFactory;
import androidx.compose.animation.PsExtractorsFactory;
/**
 * Acts as click listener for its own views, as fragment-level dialog listener and as the HTTP
 * callback for every request it sends, so replies are told apart only by their request code.
 */
public class StatusFragment extends BaseFragment implements View.OnClickListener, DialogCallbacks.DialogButtonListener, HttpResponseListener {
    private static final String TAG = "StatusFragment";
    /**
     * Request code matched in onActivityResult after the code has been masked to its low 16 bits.
     */
    public static final int REQUEST_TO_FORMAT_SD_CARD = 2;

    /**
     * Static, so it spans every instance of the fragment for the life of the process. The key is
     * the first ten characters of a product code and the value is Boolean.TRUE once the firmware
     * notice has been shown for that prefix, so the notice appears at most once per prefix per
     * process.
     */
    public static HashMap shownFirmwareDialogs = new HashMap();
    /**
     * Last status passed to renderStatus, and set only there. It is null until the first render.
     * The upgrade dialogs read it when the user confirms, not when the dialog opens.
     */
    public DeviceStatus deviceStatus;
    /**
     * Format-confirmation dialog, rebuilt on each renderStatus whose status reports format
     * capability. It stays null until then, so a click on the SD card row does nothing before
     * that.
     */
    public MessageDialog2 dialog;
    /**
     * Runs every 500 ms after a successful 2017 reply. Any running instance is stopped and dropped
     * before a new one is created, so at most one is active at a time.
     */
    public RepeatingTimer countdownTimer;
    //views + 
    public TextView tvSignalValue;
    public TextView tvBatteryValue;
    public TextView tvSdcardValue;
    public TextView tvTemperatureValue;
    public TextView tvPhotoCount;
    public TextView tvVideoCount;
    public TextView tvModelValue;
    public TextView tvVersionValue;
    public TextView tvSnValue;
    public TextView tvDateTimeValue;
    public TextView tvTimeZoneValue;
    public TextView tvSdcardDetail;
    public LinearLayout llSignalProgress;
    public LinearLayout llBatteryProgress;
    public LinearLayout llBrand;
    public LinearLayout llClock;
    public LinearLayout llSn;
    public LinearLayout llSignalContainer;
    public LinearLayout llNoSdcardInfo;
    public LinearLayout llSdcardInfo;
    public TextView tvUpgradeDesc;
    public Button btnUpgrade;
    public Button btnUpgradeDesc;
    public Button btnSyncTime;
    public TextView tvSyncTime;
    public TextView tvLastTimeValue;
	public LinearLayout llLastCommunicationTime;
    public LinearLayout llFormatSdCard;
    public TextView tvFormatSdCard;
    public TextView tvLastCommunicationTimeAlert;
    public LinearLayout llLastCommunicationTimeAlert;
    //views -
    public Date serverTime = null;
    /**
     * -1 means no version check has finished, 0 means the device already has the newest version,
     * and 1 means a newer one exists. The ll_version click branches on it, and the 2024/12024
     * reply sets it.
     */
    public int latestVersionState = -1;
    /**
     * Set together with latestVersion and firmwareUrl only when latestVersionState becomes 1. All
     * three are passed as extras to UpgradeActivity.
     */
    public String currentVersion = null;
    public String latestVersion = null;
    public String firmwareUrl = null;

    /**
     * Builds the path from URL_BASE as /device/upgrade/{deviceId}/{toVersion} and sends it with
     * request code 2029, whose reply calls refreshStatus. For example, id 42 and version "1.2.3"
     * give ".../device/upgrade/42/1.2.3". A null toVersion becomes the text "null" in the path.
     */
    public static void upgradeDevice(StatusFragment fragment, Long deviceId, String toVersion) {
        String command = String.format(DeviceApi.URL_BASE + "/device/upgrade/%1$s/%2$s", deviceId, toVersion);
        DeviceApi.getRequest(command, 2029, fragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        //find views + 
        setContentLayout(R.layout.status_fragment_v2);
        tvSignalValue = findView(R.id.tv_signal_value);
        tvBatteryValue = findView(R.id.tv_battery_value);
        tvSdcardValue = findView(R.id.tv_sdcard_value);
        tvTemperatureValue = findView(R.id.tv_temperature_value);
        tvPhotoCount = findView(R.id.tv_number_of_photo);
        tvVideoCount = findView(R.id.tv_number_of_video);
        tvModelValue = findView(R.id.tv_model_value);
        tvVersionValue = findView(R.id.tv_version_value);
        tvSnValue = findView(R.id.tv_sn_value);
        tvSdcardDetail = findView(R.id.tv_sdcard_detail);
        TextView tvBrandValue = (TextView) findView(R.id.tv_brand_value);
        tvDateTimeValue = findView(R.id.tv_date_time_value);
        tvTimeZoneValue = findView(R.id.tv_time_zone_value);
        llSignalProgress = findView(R.id.ll_signal_progress);
        llBatteryProgress = findView(R.id.ll_battery_progress);
        btnSyncTime = findView(R.id.btn_sync_time);
        llBrand = findView(R.id.ll_brand);
        llClock = findView(R.id.ll_clock);
        llSn = findView(R.id.ll_sn);
        llSignalContainer = findView(R.id.ll_signal_container);
        LinearLayout llVersion = findView(R.id.ll_version);
        LinearLayout llSdinfo = findView(R.id.ll_sd_card);
        llNoSdcardInfo = findView(R.id.ll_nosdcard_info);
        llSdcardInfo = findView(R.id.ll_sdcard_info);
        btnUpgrade = findView(R.id.btn_upgrade);
        tvUpgradeDesc = findView(R.id.tv_upgrade_desc);
        btnUpgradeDesc = findView(R.id.btn_upgrade_desc);
        tvSyncTime = findView(R.id.tv_sync_time);
        tvLastTimeValue = findView(R.id.tv_lastime_value);
        tvLastCommunicationTimeAlert = findView(R.id.tv_lastcommunication_time_alert);
        llLastCommunicationTimeAlert = findView(R.id.ll_lastcommunication_time_alert);
        // N and above use the markup resource through Html.fromHtml(String, int). Older versions pass the _txt variant
        // to Html.fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A flags value of 0 is Html.FROM_HTML_MODE_LEGACY, the same parsing the
            // single-argument form applies on older versions.
            tvLastCommunicationTimeAlert.setText(Html.fromHtml(getString(R.string.last_update_overtime_tips), 0));
        } else {
            tvLastCommunicationTimeAlert.setText(Html.fromHtml(getString(R.string.last_update_overtime_tips_txt)));
        }
        tvFormatSdCard = findView(R.id.tv_format_sd_card);
        llFormatSdCard = findView(R.id.ll_format_sd_card);
        ImageView ivMoreUpgrade = (ImageView) findView(R.id.iv_more_upgrade);
		llLastCommunicationTime = (LinearLayout)findView(R.id.ll_lastcommunication_time);
        //find views -

        tvUpgradeDesc.setVisibility(View.GONE);
        btnUpgradeDesc.setVisibility(View.GONE);
        // For non-Wi‑Fi devices this sends the status request. Its reply arrives later in
        // onHttpResponse under code 304 and is rendered there.
        refreshStatus();

        btnSyncTime.setOnClickListener(this);
        llClock.setOnClickListener(this);
        btnUpgrade.setOnClickListener(this);
        btnUpgradeDesc.setOnClickListener(this);
        tvLastCommunicationTimeAlert.setOnClickListener(this);
        // The SD card row starts without a listener. renderStatus attaches this fragment only when
        // the device reports format capability, so the format dialog cannot be opened otherwise.
        llSdcardInfo.setOnClickListener(null);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 底层连接变化
     */
    @Subscriber(tag = "DEVICE_SWITCH")
    public void onEvent_deviceSwitch(Long deviceId) {
        Message msg = Message.obtain();
        msg.what = 2;
        msg.obj = deviceId;
        messageHandler.removeMessages(2);
        messageHandler.sendMessageDelayed(msg, 500);
    }

    /**
     * 接收消息处理
     */
    public Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                // For a Wi‑Fi device, posts an empty body to the fixed local format-result URL
                // with code 2018. The reply branch for 2018 takes no action.
                case 1: {
                    Device currentDevice = AppDataManager.getInstance().getCurrentDevice();
                    if (currentDevice != null && currentDevice.isWifiDevice()) {
                        DeviceApi.postRequest(null, "http://192.168.8.1:8080/cmd/format/result", 2018, StatusFragment.this);
                    }
                }
                break;
                // Status rendering and control states change only while the fragment is visible.
                // The row visibility by device type below is applied in every case.
                case 2: {
                    //接受设备切换通知
                    Long deviceId = (Long) msg.obj;
                    NetworkManager.getInstance();
                    Device currentDevice = AppDataManager.getInstance().getCurrentDevice();
                    //更新状态
                    DeviceStatus deviceStatus = null;
                    // When the fragment is hidden, deviceStatus stays null here and nothing is
                    // rendered or requested. Only the row layout below changes.
                    if (isVisible()) {
                        if (currentDevice != null) {
                            if (currentDevice.isWifiDevice()) {
                                // Wi‑Fi devices are cached under their BLE MAC and other devices
                                // under their product code. The 304 reply saves under the product
                                // code, so both sides must use the same key.
                                deviceStatus = AppDataManager.getInstance().getDeviceStatus(currentDevice.getBleMac());
                                //测试连网
                                if (NetworkManager.isOnCameraNetwork() && MultiMediaFactory.checkDevice(AppDataManager.getCurrentWifiDevice())) {
                                    btnSyncTime.setEnabled(true);
                                } else {
                                    btnSyncTime.setEnabled(false);
                                }
                                tvFormatSdCard.setVisibility(View.GONE);
                                btnUpgrade.setVisibility(View.GONE);
                                tvSyncTime.setVisibility(View.VISIBLE);

                            } else {
                                deviceStatus = AppDataManager.getInstance().getDeviceStatus(currentDevice.getProductCode());
                                btnUpgrade.setVisibility(View.GONE);
                                tvSyncTime.setVisibility(View.GONE);
                            }
                        }
                        // Uses the serverTime field as it stands, possibly null or left over from
                        // an earlier device, for the overdue alert. A missing cached status clears
                        // the views instead.
                        if (deviceStatus != null) {
                            renderStatus(serverTime, deviceStatus);
                        } else {
                            clearStatus();
                        }
                        // Calls refreshStatus after rendering the cache. The cached values appear
                        // at once, and the 304 reply replaces them when it arrives.
                        if (currentDevice != null) {
                            refreshStatus();
                        }
                    }
                    // Runs even when the fragment is hidden, so it needs the views bound in
                    // onCreateView.
                    if (currentDevice == null) {
                        clearStatus();
                    } else {
                        // Wi‑Fi devices show the clock row and hide the serial, signal and
                        // last-communication rows. Other devices show the reverse. The brand row
                        // is hidden for both.
                        if (currentDevice.isWifiDevice()) {
                            llBrand.setVisibility(View.GONE);
                            llClock.setVisibility(View.VISIBLE);
                            llSn.setVisibility(View.GONE);
                            llSignalContainer.setVisibility(View.GONE);
                            llLastCommunicationTime.setVisibility(View.GONE);
                        } else {
                            llBrand.setVisibility(View.GONE);
                            llClock.setVisibility(View.GONE);
                            llSn.setVisibility(View.VISIBLE);
                            llSignalContainer.setVisibility(View.VISIBLE);
                            llLastCommunicationTime.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            }
        }
    };

    /**
     * Returns with nothing sent when there is no current device. A Wi‑Fi device must pass
     * checkDeviceMatch, but after that the only request here is the non-Wi‑Fi status GET
     * /device/status/{id} with code 304, so Wi‑Fi devices get no request in either case.
     */
    public void refreshStatus() {
        Device currentDevice = AppDataManager.getInstance().getCurrentDevice();
        if (currentDevice == null) {
            return;
        }
        if (currentDevice.isWifiDevice()) {
            if (!PsExtractorsFactory.checkDeviceMatch(currentDevice)) {
                return;
            }
        }
        if (!currentDevice.isWifiDevice()) {
            //4G get detailed status
            DeviceApi.getRequest(String.format(DeviceApi.URL_BASE + "/device/status/%1$s", currentDevice.getId()), 304, this);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Keeps only the low 16 bits, so a request code that carries extra bits in its upper half
        // still matches 1 or 2 in the switch.
        int code = requestCode & 0xffff;
        if (resultCode == Activity.RESULT_OK) {
            switch (code) {
                // Unbind after confirmation. A Wi‑Fi device is removed locally, is cleared as the
                // stored Wi‑Fi device when it is that same device, and the list is resynced
                // through SYNC_DEVICE_LIST_WIFI. Other devices are unbound on the server with a
                // DELETE under code 303, and the loading indicator stays up until that reply.
                case 1: {
                    //解绑重置流程
                    Device currentDevice = AppDataManager.getInstance().getCurrentDevice();
                    if (currentDevice.isWifiDevice()) {
                        AppDataManager.getInstance().removeWifiDevice(currentDevice.getBleMac());
                        if (Device.compareTo(AppDataManager.getInstance().getCurrentWifiDevice(), currentDevice)) {
                            //底层网络连接的是被解绑定的设备，则断开
                            AppDataManager.getInstance().saveCurrentWifiDevice(null);
                        }
                        //刷新页面
                        AppDataManager.getInstance().saveCurrentDevice(null);
                        EventBus.getDefault().post(1, "SYNC_DEVICE_LIST_WIFI");
                    } else {
                        String tokenStr = AppDataManager.getInstance().getNotificationPushToken();
                        // An empty or missing push token becomes "X", so the token slot in the
                        // unbind URL is never empty. It is then URL-encoded so that reserved
                        // characters cannot break the path.
                        if (StringUtils.isEmpty(tokenStr)) {
                            tokenStr = "X";
                        }
                        try {
                            // UTF-8 is a charset every Java platform must support, so this catch
                            // does not fire in practice.
                            tokenStr = URLEncoder.encode(tokenStr, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // Fills the unbind URL template in order: current user id, device product
                        // code, encoded token.
                        String api = String.format(DeviceApi.getUnbindUrl(), AppDataManager.getInstance().getCurrentUserId(), currentDevice.getProductCode(), tokenStr);
                        DeviceApi.deleteRequest(null, api, 303, this);
                        showLoading();
                    }
                }
                break;
                // Shows the no-connection toast and stops when a Wi‑Fi device is off the camera
                // network, or when checkDevice rejects the stored Wi‑Fi device, whatever the
                // device type. Otherwise a non-Wi‑Fi device only gets the loading indicator.
                case REQUEST_TO_FORMAT_SD_CARD:
                    //真实格式化（等待）
                    Device currentDevice = AppDataManager.getInstance().getCurrentDevice();
                    if (currentDevice != null) {
                        if ((currentDevice.isWifiDevice() && !NetworkManager.isOnCameraNetwork()) || !MultiMediaFactory.checkDevice(AppDataManager.getCurrentWifiDevice())) {
                            showToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
                            return;
                        }
                        if (!currentDevice.isWifiDevice()) {
                            //4G 显示等待框
                            showLoading();
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        //初始化状态
        onEvent_deviceSwitch(0L);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so events are not delivered while the fragment
        // is stopped.
        EventBus.getDefault().unregister(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        // Read once per click. Each branch that needs a device checks it for null itself.
        Device currentDevice = AppDataManager.getInstance().getCurrentDevice();
        ZLog.d("onclick:" + v);
        switch (v.getId()) {
            // Time sync needs the camera network, a Wi‑Fi device and a passing checkDeviceMatch.
            // It posts the phone's current time, formatted by TimeUtil.formatGMTDate, in the
            // "data" field, and the reply is handled under code 2015.
            case R.id.btn_sync_time: {
                if (currentDevice == null) return;
                if (!NetworkManager.isOnCameraNetwork() || !currentDevice.isWifiDevice() || !PsExtractorsFactory.checkDeviceMatch(currentDevice)) {
                    showToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
                    return;
                }
                String url = "http://192.168.8.1:8080/cmd/setGmtClock";
                Map postdata = new HashMap();
                postdata.put("data", TimeUtil.formatGMTDate(new Date()));
                DeviceApi.postRequest(postdata, url, 2015, StatusFragment.this);
                showLoading();
            }
            break;
            // A Wi‑Fi device opens the confirmation screen with request code 1, which continues in
            // onActivityResult. Any other device is only removed from the local Wi‑Fi list by its
            // BLE MAC, and the success toast is shown at once.
            case R.id.btn_unbind: {
                if (currentDevice == null) return;
                //提示是否解绑
                if (currentDevice.isWifiDevice()) {
                    String sn = currentDevice.getProductCode();
                    String confirmContent = String.format(getString(R.string.tips_device_unbind_t0r1a2c3a4m), sn);
                    intent = ConfirmWindow.buildIntent(baseActivity, getString(R.string.unbind_t0r1a2c3a4m), confirmContent);
                    toActivity(intent, 1, false);
                } else {
                    AppDataManager.getInstance().removeWifiDevice(currentDevice.getBleMac());
                    showToast(getString(R.string.tips_device_unbind_success_t0r1a2c3a4m));
                }
            }
            break;
            // Tapping the clock row does the same as the sync button: it checks the same three
            // conditions and posts the same request under code 2015.
            case R.id.ll_clock: {
                if (currentDevice == null) return;
                //同步时间
                if (!NetworkManager.isOnCameraNetwork() || !currentDevice.isWifiDevice() || !PsExtractorsFactory.checkDeviceMatch(currentDevice)) {
                    showToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
                    return;
                }
                String url = "http://192.168.8.1:8080/cmd/setGmtClock";
                Map postdata = new HashMap();
                postdata.put("data", TimeUtil.formatGMTDate(new Date()));
                DeviceApi.postRequest(postdata, url, 2015, StatusFragment.this);
                showLoading();
            }
            break;
            // Opens the format dialog prepared by renderStatus, unless it is missing or already
            // showing. Back and outside taps are disabled so that only the dialog buttons close
            // it.
            case R.id.ll_sdcard_info: {
                if (dialog != null && !dialog.isShowing()) {
                    dialog.setCancelable(false); //设置手机的返回按钮不能去掉对话框
                    dialog.setCanceledOnTouchOutside(false); //点击对话框外部时，对话框不会消失
                    dialog.show();
                }
            }
            break;
            // Opening the upgrade screen needs a Wi‑Fi device, a phone IP containing the fixed
            // prefix and a passing checkDevice. While no version check has finished (state -1),
            // only the loading indicator is shown. State 0 shows the "latest version" toast, and
            // state 1 opens UpgradeActivity with the stored versions and URL.
            case R.id.ll_version: {
                if (!currentDevice.isWifiDevice() || !ToolUtil.getIP(baseActivity).contains("192.168.8")) {
                    showToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
                    return;
                }
                if (!MultiMediaFactory.checkDevice(AppDataManager.getCurrentWifiDevice())) {
                    showToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
                    return;
                }
                if (latestVersionState == -1) {
                    showLoading();
                    return;
                }
                if (latestVersionState == 0) {
                    showToast(getString(R.string.latest_version_t0r1a2c3a4m));
                    return;
                }
                intent = new Intent(baseActivity, UpgradeActivity.class).putExtra("CURRENT_VERSION", currentVersion);
                intent.putExtra("LATEST_VERSION", latestVersion);
                intent.putExtra("FIRMWARE_URL", firmwareUrl);
                toActivity(intent);
            }
            break;
            // Shows the upgrade introduction from the last rendered status, or an empty message
            // when any part of it is null. On confirm, deviceStatus is read again, so the upgrade
            // targets the toVersion of whatever status was last rendered.
            case R.id.btn_upgrade:
                //显示升级提示
                String msgText = "";
                if (deviceStatus != null && deviceStatus.getUpgradeInfo() != null && deviceStatus.getUpgradeInfo().getUpgradeIntroduce() != null) {
                    msgText = deviceStatus.getUpgradeInfo().getUpgradeIntroduce();
                }
                new MessageDialog2(baseActivity, getString(R.string.upgrade_t0r1a2c3a4m), msgText, true, -1, new DialogCallbacks.DialogButtonListener() {
                    @Override
                    public void onDialogButtonClick(int requestCode, boolean isPositive) {
                        if (isPositive) {
                            if (deviceStatus == null) {
                                ToastUtils.showShort(getString(R.string.upgrading_fail_t0r1a2c3a4m));
                            } else {
                                //服务端升级
                                Device currentDevice = AppDataManager.getInstance().getCurrentDevice();
                                if (currentDevice == null) return;
                                //请求升级
                                StatusFragment.upgradeDevice(StatusFragment.this, currentDevice.getId(), deviceStatus.getUpgradeInfo().getToVersion());
                            }
                        }
                    }
                }).show(false, false);
                break;
            // Opens diagnostics only for a current device with a positive id. The id is passed as
            // a string extra named DEVICE_ID.
            case R.id.tv_lastcommunication_time_alert:
                if (currentDevice != null) {
                    if(currentDevice.getId() > 0) {
                        toActivity(new Intent(getActivity(),CellularDiagnositicActivity.class).putExtra("DEVICE_ID",new StringBuilder("").append(currentDevice.getId()).toString()));
                    }
                }
                break;
            // The message depends on the server's failure code. -101 and -121 and the pair 634/728
            // each get a specific cause. Any other non-zero code gets a generic cause containing
            // the number, so code 500 puts "500" into the unknown-cause string. Code 0 keeps the
            // introduction text. Confirming retries the upgrade in the same way as the upgrade
            // button.
            case R.id.btn_upgrade_desc:
                //显示升级结果
                String upgradeMsgText = "";
                if (deviceStatus != null && deviceStatus.getUpgradeInfo() != null && deviceStatus.getUpgradeInfo().getToVersion() != null) {
                    upgradeMsgText = deviceStatus.getUpgradeInfo().getUpgradeIntroduce();
                    //根据云端的错误码进行修改
                    if (deviceStatus.getUpgradeInfo().getCode().equals(-101)) {
                        //sd卡容量不足
                        upgradeMsgText = String.format(getString(R.string.device_upgrade_failed_desc), deviceStatus.getUpgradeInfo().getToVersion(), getString(R.string.device_upgrade_failed_sd_nocap), AppConfig.getInstance().CONTACT_EMAIL);
                    } else if (deviceStatus.getUpgradeInfo().getCode().equals(-121)) {//电量不足
                        upgradeMsgText = String.format(getString(R.string.device_upgrade_failed_desc), deviceStatus.getUpgradeInfo().getToVersion(), getString(R.string.device_upgrade_failed_low_battery), AppConfig.getInstance().CONTACT_EMAIL);
                    } else if (deviceStatus.getUpgradeInfo().getCode().equals(634) || deviceStatus.getUpgradeInfo().getCode().equals(728)) {
                        //网络问题
                        upgradeMsgText = String.format(getString(R.string.device_upgrade_failed_desc), deviceStatus.getUpgradeInfo().getToVersion(), getString(R.string.device_network_error), AppConfig.getInstance().CONTACT_EMAIL);
                    } else if (!deviceStatus.getUpgradeInfo().getCode().equals(0)) {
                        //系统出错
                        String cause = StatusFragment.this.getString(R.string.device_upgrade_failed_unkown, new StringBuilder("").append(deviceStatus.getUpgradeInfo().getCode()).toString());
                        upgradeMsgText = String.format(getString(R.string.device_upgrade_failed_system_error_desc), deviceStatus.getUpgradeInfo().getToVersion(), cause, AppConfig.getInstance().CONTACT_EMAIL);
                    }
                }
                new MessageDialog2(baseActivity, getString(R.string.upgrade_t0r1a2c3a4m), upgradeMsgText, true, getString(R.string.upgrade_t0r1a2c3a4m), -1, new DialogCallbacks.DialogButtonListener() {
                    @Override
                    public void onDialogButtonClick(int requestCode, boolean isPositive) {
                        if (isPositive) {
                            if (deviceStatus != null) {
                                //服务端升级
                                Device currentDevice = AppDataManager.getInstance().getCurrentDevice();
                                if (currentDevice == null) return;
                                //请求升级
                                StatusFragment.upgradeDevice(StatusFragment.this, currentDevice.getId(), deviceStatus.getUpgradeInfo().getToVersion());
                            }
                        }
                    }
                }).show(false, false);
                break;
            default:
                break;
        }
    }

    /**
     * 清空设备参数的显示
     */
    @SuppressLint("SetTextI18n")
    public void clearStatus() {
        tvSignalValue.setText("-");
        tvBatteryValue.setText("-");
        tvSdcardValue.setText("-");
        tvSdcardDetail.setText("");
        tvTemperatureValue.setText("-");
        tvPhotoCount.setText("-");
        tvVideoCount.setText("-");
        tvModelValue.setText("-");
        tvVersionValue.setText("-");
        tvSnValue.setText("-");
        tvDateTimeValue.setText("-");
        tvTimeZoneValue.setText("-");
        tvLastTimeValue.setText("-");
        tvDateTimeValue.setVisibility(View.GONE);
        tvTimeZoneValue.setVisibility(View.GONE);
    }

    @SuppressLint("SetTextI18n")
    public void renderStatus(Date serverTime, DeviceStatus deviceStatus) {
        if (!isVisible() || !isActive()) return;
        this.deviceStatus = deviceStatus;
        ZLog.d("renderStatus:" + deviceStatus);
        // Signal is shown out of 5 and also sets the bar's layout weight. For example, 3 gives
        // "3/5" and weight 3. A value of 0 or less leaves the previous text and bar in place.
        if (deviceStatus.getSignals() > 0) {
            tvSignalValue.setText(deviceStatus.getSignals() + "/5");
            LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) llSignalProgress.getLayoutParams();
            llParams.weight = deviceStatus.getSignals();
            llSignalProgress.setLayoutParams(llParams);
        }

        tvBatteryValue.setText(deviceStatus.getBattery() + "%");
        // Green from 50 up, yellow from 25 to 49 and red below 25. For example, 30 gives yellow.
        // The percentage itself becomes the bar's weight.
        if (deviceStatus.getBattery() >= 50) {//电池超过50% 为绿色
            llBatteryProgress.setBackgroundResource(R.drawable.battery_green);
        } else if (deviceStatus.getBattery() >= 25) {//电池小于50% 大于25%为黄色
            llBatteryProgress.setBackgroundResource(R.drawable.battery_yellow);
        } else {
            //电池小于 25%
            llBatteryProgress.setBackgroundResource(R.drawable.battery_red);
        }
        LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) llBatteryProgress.getLayoutParams();
        llParams.weight = deviceStatus.getBattery();
        llBatteryProgress.setLayoutParams(llParams);

        //卡状态容量
        if (deviceStatus.getSdTotal() > 0) {
            llNoSdcardInfo.setVisibility(View.GONE);
            llSdcardInfo.setVisibility(View.VISIBLE);
            int sdcardUsage = (int) (deviceStatus.getSdUsed() * 100.0f / deviceStatus.getSdTotal());
            tvSdcardValue.setText(sdcardUsage + "%");
            float total = (float) deviceStatus.getSdTotal() * 1.0f / 1024 / 1024;
            float used = (float) deviceStatus.getSdUsed() * 1.0f / 1024 / 1024;
            String totalStr = String.valueOf(Math.round(total * 10f) / 10f);
            String usedStr = String.valueOf(Math.round(used * 10f) / 10f);
            // Drops a trailing ".0" from a whole number, so 8.0 is shown as "8". Both values have
            // just been rounded to one decimal, so ".0" can only be that trailing part.
            totalStr = totalStr.contains(".0") ? totalStr.replace(".0", "") : totalStr;
            usedStr = usedStr.contains(".0") ? usedStr.replace(".0", "") : usedStr;
            tvSdcardDetail.setText(String.format(getString(R.string.value_sd_card_used_v2_t0r1a2c3a4m), totalStr, usedStr));
            tvPhotoCount.setText("" + deviceStatus.getPicNum());
            tvVideoCount.setText("" + deviceStatus.getVideoNum());
            tvSdcardDetail.setTextColor(getResources().getColor(R.color.gray_slight, null));
            tvSdcardValue.setVisibility(View.VISIBLE);
        } else if (deviceStatus.getSdTotal() == 0) {
            llNoSdcardInfo.setVisibility(View.VISIBLE);
            llSdcardInfo.setVisibility(View.GONE);
            tvPhotoCount.setText("-");
            tvVideoCount.setText("-");
        } else if (deviceStatus.getSdTotal() == -1) {
            llNoSdcardInfo.setVisibility(View.GONE);
            llSdcardInfo.setVisibility(View.VISIBLE);
            tvSdcardDetail.setText("");
            tvSdcardValue.setText(getString(R.string.value_no_sd_card_t0r1a2c3a4m));
            tvPhotoCount.setText("-");
            tvVideoCount.setText("-");
        }
        // Zero is treated as no reading and leaves the previous text. Otherwise Celsius and
        // Fahrenheit are shown side by side using F = C × 1.8 + 32, so 20 gives "20.0°C / 68.0°F".
        if (deviceStatus.getTemperature() != 0) {
            String degree = Float.valueOf(deviceStatus.getTemperature()) + "°C";
            float temperature = Float.valueOf(String.valueOf(deviceStatus.getTemperature() * 1.8 + 32));
            degree += " / " + String.valueOf(temperature) + "°F";
            tvTemperatureValue.setText(degree);
        }
        // Hides the format row and removes the SD card click before checking capability. Both come
        // back only when this render finds cmd_format equal to 1.
        llFormatSdCard.setVisibility(View.GONE);
        llSdcardInfo.setOnClickListener(null);
        if (deviceStatus.getDeviceCap() != null) {
            if (deviceStatus.getDeviceCap().getCmd_format() != null && deviceStatus.getDeviceCap().getCmd_format().equals(1)) {
                llFormatSdCard.setVisibility(View.VISIBLE);
                llSdcardInfo.setOnClickListener(StatusFragment.this);
                boolean iswarning = true;
                int formatState = 0;
                String title = null;
                String msgText = getString(R.string.format_sd_card_confirm_in_nextsync_content_t0r1a2c3a4m);
                tvFormatSdCard.setText(getString(R.string.label_format_t0r1a2c3a4m));
                // This first switch chooses only the dialog message, from the raw format-log
                // status. It runs before the "showed" reset below, so the message still reflects
                // the server's status while the label uses the reset one.
                if (deviceStatus.getDeviceFormatLogs() != null && deviceStatus.getDeviceFormatLogs().getStatus() != null) {
                    switch (deviceStatus.getDeviceFormatLogs().getStatus()) {
                        case 0://待格式化
                            msgText = getString(R.string.format_sd_card_confirm_in_nextsync_content_t0r1a2c3a4m);
                            break;
                        case 1://实时格式化
                            msgText = getString(R.string.cancel_format_sd_card_confirm_content_t0r1a2c3a4m);
                            break;
                        case 2://格式化成功//图标都是警告
                        {
                            String finishTime = TimeUtil.getLocalTimeStrFromUTC(deviceStatus.getDeviceFormatLogs().getCreateTime(), TimeUtil.getSystemDefaultDateFormat(baseActivity) + " HH:mm:ss");
                            msgText = getString(R.string.format_sd_card_confirm_in_nextsync_content_t0r1a2c3a4m);
                        }
                        break;
                        case 3://格式化失败//图标都是警告
                        {
                            String failedTime = TimeUtil.getLocalTimeStrFromUTC(deviceStatus.getDeviceFormatLogs().getCreateTime(), TimeUtil.getSystemDefaultDateFormat(baseActivity) + " HH:mm:ss");
                            // The failure message includes the local failure time and the log's
                            // substatus as text.
                            String errorNo = StatusFragment.this.getString(R.string.after_error_format_sd_card_confirm_in_nextsync_content_t0r1a2c3a4m, failedTime, new StringBuilder("").append(deviceStatus.getDeviceFormatLogs().getSubstatus()).toString());
                            msgText = errorNo;
                        }
                        break;
                        default:
                            msgText = getString(R.string.cancel_format_sd_card_confirm_content_t0r1a2c3a4m);
                            break;
                    }
                    // A log the user has already acknowledged (showed == 1) is set back to status
                    // 0 unless it is still formatting (1). This changes the status object in
                    // place, and the label below then shows the plain format label.
                    if (deviceStatus.getDeviceFormatLogs().getShowed() != null && deviceStatus.getDeviceFormatLogs().getShowed().equals(1)) {
                        // 已显示过且不在格式化中的，重置为待格式化
                        if (!deviceStatus.getDeviceFormatLogs().getStatus().equals(1)) {
                            deviceStatus.getDeviceFormatLogs().setStatus(0);
                        }
                    }
                    String formatStatus = getString(R.string.label_format_t0r1a2c3a4m);
                    if (deviceStatus.getDeviceFormatLogs().getStatus() != null) {
                        tvFormatSdCard.setVisibility(View.VISIBLE);
                        formatState = deviceStatus.getDeviceFormatLogs().getStatus();
                        // The warning title is dropped only while formatting is in progress
                        // (status 1). Success and failure add their local time to the label.
                        switch (formatState) {
                            case 0: {
                                formatStatus = getString(R.string.label_format_t0r1a2c3a4m);
                                iswarning = true;
                            }
                            break;
                            case 1: {
                                formatStatus = getString(R.string.label_formatting_t0r1a2c3a4m);
                                iswarning = false;
                            }
                            break;
                            case 2: {
                                //格式化成功
                                iswarning = true;
                                String finishTime = TimeUtil.getLocalTimeStrFromUTC(deviceStatus.getDeviceFormatLogs().getCreateTime(), TimeUtil.getSystemDefaultDateFormat(baseActivity) + " HH:mm:ss");
                                formatStatus = getString(R.string.label_format_ok_t0r1a2c3a4m, finishTime);
                            }
                            break;
                            case 3: {
                                //处理失败
                                iswarning = true;
                                String failedTime = TimeUtil.getLocalTimeStrFromUTC(deviceStatus.getDeviceFormatLogs().getCreateTime(), TimeUtil.getSystemDefaultDateFormat(baseActivity) + " HH:mm:ss");
                                formatStatus = getString(R.string.label_format_failed_t0r1a2c3a4m, failedTime);
                            }
                            break;
                            default: {
                                iswarning = true;
                                formatStatus = getString(R.string.label_format_t0r1a2c3a4m);
                            }
                            break;
                        }
                        // From version N onward the label is parsed as HTML with the
                        // single-argument form. Older versions show the raw string.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            tvFormatSdCard.setText(Html.fromHtml(formatStatus));
                        } else {
                            tvFormatSdCard.setText(formatStatus);
                        }
                    } else {
                        tvFormatSdCard.setVisibility(View.GONE);
                    }
                }
                // The warning state decides both the title and the flag sent to the server: 1
                // requests a format and 0 is sent while formatting is in progress. formatState is
                // passed as the dialog's request code.
                title = iswarning ? getString(R.string.format_title_warning_t0r1a2c3a4m) : null;
                final int formatFlag = iswarning ? 1 : 0;
                dialog = new MessageDialog2(baseActivity, title, msgText, getString(R.string.format_sd_card_confirm_in_nextsync_content_positive_t0r1a2c3a4m), getString(R.string.format_sd_card_confirm_in_nextsync_content_nagtive_t0r1a2c3a4m), formatState, new DialogCallbacks.DialogButtonListener() {
                    @Override
                    public void onDialogButtonClick(int i, boolean b) {
                        if (b) {
                            // Confirming sends two requests in order: first the showed
                            // acknowledgement (code 723), then the format request with formatFlag
                            // (code 2030). Both replies call refreshStatus. Each request has its
                            // own try block, so a failure building the first, such as a null
                            // current device, does not stop the second.
                            try {
                                final Device currentDevice = AppDataManager.getInstance().getCurrentDevice();
                                String url = String.format(DeviceApi.getBaseUrl() + "/v2/device/showeddeviceformatstatus/%1$s/%2$s", currentDevice.getProductCode(), 1);
                                DeviceApi.getRequest(url, 723, StatusFragment.this);
                                showLoading();
                            } catch (Exception e) {
                            }
                            // 请求格式化
                            try {
                                Device currentDevice = AppDataManager.getInstance().getCurrentDevice();
                                String url = String.format(DeviceApi.getBaseUrl() + "/v2/device/deviceformat/%1$s/%2$s", currentDevice.getProductCode(), formatFlag);
                                DeviceApi.getRequest(url, 2030, StatusFragment.this);
                                showLoading();
                            } catch (Exception e) {
                                ZLog.d(e.getMessage());
                            }
                        }
                    }
                });
            }
        }
        //名称、硬件版本、产品型号、sn
        Device currentDevice = AppDataManager.getInstance().getCurrentDevice();
        tvModelValue.setText(deviceStatus.getModel());
        this.tvVersionValue.setText(deviceStatus.getFirmwareVersion());
        tvSnValue.setText(deviceStatus.getProductCode());
        // The UTC last-contact time is shown in local time, using the system date format followed
        // by " HH:mm:ss".
        tvLastTimeValue.setText(TimeUtil.getLocalTimeStrFromUTC(deviceStatus.getLastModifyTime(), TimeUtil.getSystemDefaultDateFormat(baseActivity) + " HH:mm:ss"));
        try {
            //云API时间
            if (serverTime != null) {
                // The alert appears when the server time is more than 24 hours (86,400,000 ms)
                // after the last contact and the device's status is 1. For example, a last contact
                // at 10:00 and server time at 10:00:01 the next day shows it. A null last-contact
                // time or a null device throws, and the catch leaves the alert as it was.
                if (serverTime.getTime() > deviceStatus.getLastModifyTime().getTime() + 1000 * 3600 * 24 && currentDevice.getStatus() == 1) {
                    llLastCommunicationTimeAlert.setVisibility(View.VISIBLE);
                } else {
                    llLastCommunicationTimeAlert.setVisibility(View.GONE);
                }
            } else {
                //获取不到云端时间
                llLastCommunicationTimeAlert.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            ZLog.d("renderStatus " + e);
        }
        //设备升级
        btnUpgrade.setVisibility(View.GONE);
        tvUpgradeDesc.setVisibility(View.GONE);
        btnUpgradeDesc.setVisibility(View.GONE);
        if (deviceStatus.getUpgradeInfo() != null) {
            // Upgrade state is acted on only when the firmware version is unknown, or does not
            // contain the target version as a substring. For example, firmware "V1.2.3" with
            // target "1.2.3" counts as upgraded.
            if (deviceStatus.getFirmwareVersion() == null || (deviceStatus.getUpgradeInfo().getToVersion() == null || !deviceStatus.getFirmwareVersion().contains(deviceStatus.getUpgradeInfo().getToVersion()))) {
                // Server status 0 offers the upgrade button with the target version, 1 and 2 show
                // the upgrading text, 3 shows the retry button, and 4 shows nothing.
                if (deviceStatus.getUpgradeInfo().getStatus().equals(0)) {
                    //0--无操作
                    btnUpgrade.setVisibility(View.VISIBLE);
                    btnUpgrade.setClickable(true);
                    btnUpgrade.setText(String.format(getString(R.string.new_version_upgrade_available_t0r1a2c3a4m), deviceStatus.getUpgradeInfo().getToVersion()));
                } else if (deviceStatus.getUpgradeInfo().getStatus().equals(1) || deviceStatus.getUpgradeInfo().getStatus().equals(2)) {
                    // 1--待更新 2--服务端升级中
                    tvUpgradeDesc.setVisibility(View.VISIBLE);
                    tvUpgradeDesc.setText(getString(R.string.device_upgrading));
                } else if (deviceStatus.getUpgradeInfo().getStatus().equals(3)) {
                    //3--服务端升级失败
                    btnUpgradeDesc.setVisibility(View.VISIBLE);
                    btnUpgradeDesc.setText(getString(R.string.upgrade_failed_click_to_try));
                } else if (deviceStatus.getUpgradeInfo().getStatus().equals(4)) {
                    //4--服务端升级成功
                }
            }
        }
        try {
            // Parsing the product code or version can throw. The catch keeps that from breaking
            // the rest of the render, since the views are already updated.
            showUpgradeFirmwareDialog(deviceStatus.getProductCode(), deviceStatus.getFirmwareVersion());
        } catch (Exception e) {
            ZLog.d("showUpgradeFirmwareDialog " + e);
        }
    }


    /**
     * 新固件升级提示
     */
    public boolean showUpgradeFirmwareDialog(String productCode, String firmwareVersion) {
        boolean isMatched = false;
        if (productCode == null) {
            return isMatched;
        }
        boolean isExisted = false;
        //SN 范围
        final String code = productCode.substring(0, 10);
        // A substring test on one comma-joined string, so any ten-character run inside it matches,
        // including one that spans a comma.
        if ("8650260400,8680500417,8680500435,8680500446,8680500447,8680500448".contains(code)) {
            isExisted = true;
        }
        //未找到匹配的SN
        if (!isExisted) {
            return isMatched;
        }
        //已经显示过，也不再提醒
        Boolean isdShownBoolean = (Boolean) shownFirmwareDialogs.get(code);
        if (isdShownBoolean != null && isdShownBoolean.booleanValue() == true) {
            return isMatched;
        }

        boolean isShowed = false;
        if (firmwareVersion != null) {
            // Turns newlines into 'H' and cuts at the first 'H', skipping the first character. For
            // example, "V1.2.20\nX" becomes "V1.2.20HX", cut at index 7, giving "1.2.20". With no
            // newline and no 'H', indexOf returns -1 and substring throws.
            firmwareVersion = firmwareVersion.replace('\n', 'H');
            int position = firmwareVersion.indexOf('H');
            String ver = firmwareVersion.substring(1, position);
            String[] version_nums = ver.split("\\.");
            if(version_nums.length != 3){
                return isMatched;
            }
            // Only the second and third numbers decide. A second number below 2 shows the notice,
            // exactly 2 shows it when the third is below 26, and anything higher does not. For
            // example, 1.2.20 shows it, 1.1.9 shows it and 1.3.0 does not.
            int version = Integer.valueOf(version_nums[1]);
            if (version >= 2) {
                version = Integer.valueOf(version_nums[1]);
                if (version == 2) {
                    version = Integer.valueOf(version_nums[2]);
                    if (version < 26) {
                        isShowed = true;
                    }
                }
            } else {
                isShowed = true;
            }
        }
        if (isShowed) {
            // The prefix is recorded before the dialog is built, so a second render for the same
            // prefix returns early even if this dialog is never dismissed.
            shownFirmwareDialogs.put(code, Boolean.TRUE);
            new MessageDialog2(baseActivity, null, getString(R.string.show_upgrade_firmware_version_t0r1a2c3a4m), false, -1, new EmptyDialogListener()).show(false, false);
            isMatched = true;
        }
        return isMatched;
    }


    @Override
    public void onDialogButtonClick(int i, boolean b) {

    }

    @Override
    public void onHttpResponse(int requestCode, String resultJson, Exception e) {
        hideLoading();
        switch (requestCode) {
            // Time-sync reply. Code 0 is success, 2, 3 and 4 are busy states with their own
            // toasts, and any other code or an unparsable body shows the system error.
            case 2015: {
                hideLoading();
                int code;
                try {
                    JSONObject sonObject = new JSONObject(resultJson);
                    code = sonObject.getInt("code");
                } catch (Exception e1) {
                    showToast(getString(R.string.tips_system_error_t0r1a2c3a4m));
                    ZLog.e(TAG,"onHttpResponse  try { sonObject = new JSONObject(resultJson);... >> } catch (JSONException e1) {\n" + e1);
                    return;
                }
                if (code == 0) {
                    showToast(getString(R.string.sync_time_success_t0r1a2c3a4m));
                } else {
                    if (code == 2) {
                        //录音中
                        showToast(getString(R.string.tips_recording_no_operate_t0r1a2c3a4m));
                    } else if (code == 3) {
                        //拍照中
                        showToast(getString(R.string.tips_taking_photo_no_operate_t0r1a2c3a4m));
                    } else if (code == 4) {
                        //格式化中
                        showToast(getString(R.string.tips_formatting_no_operate_t0r1a2c3a4m));
                    } else {
                        showToast(getString(R.string.tips_system_error_t0r1a2c3a4m));
                    }
                }
            }
            break;
            // On code 0 the loading indicator stays up while a fresh 500 ms RepeatingTimer runs
            // with ExportTimeoutTask. Any previous timer is stopped first and pollCount is reset
            // to 0. Codes 2 to 4 show the same busy toasts as the time-sync reply.
            case 2017: {
                int code;
                try {
                    code = JSON.parseObject(resultJson).getInteger("code");
                } catch (Exception ee) {
                    hideLoading();
                    ZLog.e(TAG,"onHttpResponse  try { sonObject = new JSONObject(resultJson);... >> } catch (JSONException e1) {\n" + ee);
                    // A response that cannot be parsed is treated as code -1, which shows the system
                    // error.
                    code = -1;
                }
                if (code == 0) {
                    showLoading();
                    //停掉一个
                    if (countdownTimer != null) {
                        if (countdownTimer != null) {
                            countdownTimer.stop();
                            countdownTimer = null;
                        }
                    }
                    pollCount = 0;
                    countdownTimer = new RepeatingTimer(500, new ExportTimeoutTask(this));
                    countdownTimer.start();
                } else {
                    if (code == 2) {
                        //录音中
                        showToast(getString(R.string.tips_recording_no_operate_t0r1a2c3a4m));
                    } else if (code == 3) {
                        //拍照中
                        showToast(getString(R.string.tips_taking_photo_no_operate_t0r1a2c3a4m));
                    } else if (code == 4) {
                        //格式化中
                        showToast(getString(R.string.tips_formatting_no_operate_t0r1a2c3a4m));
                    } else {
                        showToast(getString(R.string.tips_system_error_t0r1a2c3a4m));
                    }
                }
            }
            break;
            // Unbind reply. Only code 23330 counts as success: it clears the current device and
            // posts SYNC_DEVICE_LIST, so the device list reloads and a new switch event follows.
            // Any other code or a bad body shows the unbind error.
            case 303: {
                JSONObject sonObject;
                int code;
                try {
                    sonObject = new JSONObject(resultJson);
                    code = sonObject.getInt("code");
                } catch (Exception e1) {
                    showToast(getString(R.string.tips_device_unbind_error_t0r1a2c3a4m));
                    ZLog.e(TAG,"onHttpResponse  try { sonObject = new JSONObject(resultJson);... >> } catch (JSONException e1) {\n" + e1);
                    return;
                }
                if (code == 23330) {
                    showToast(R.string.tips_device_unbind_success_t0r1a2c3a4m);
                    //清除当前的设备id，等待切换再重新获取
                    AppDataManager.getInstance().saveCurrentDevice(null);
                    EventBus.getDefault().post(Integer.valueOf(1), "SYNC_DEVICE_LIST");
                } else {
                    showToast(R.string.tips_device_unbind_error_t0r1a2c3a4m);
                }
            }
            break;
            // Status reply. 2205 posts TOKEN_INCORRECT and then continues. 2242 shows a blocking
            // dialog, only while the fragment is added, that finishes the host activity on either
            // button, and returns. A missing "data" field ends processing. Only code 7100 is
            // rendered.
            case 304: {
                JSONObject sonObject;
                int code;
                String data;
                try {
                    sonObject = new JSONObject(resultJson);
                    code = sonObject.getInt("code");
                    if (code == 2205) {//token失效，请重新登陆
                        EventBus.getDefault().post("", "TOKEN_INCORRECT");
                    } else if (code == 2242) {
                        if (isAdded()) {
                            // A local dialog, separate from the format dialog field. Back and
                            // outside taps are disabled, so the user must press a button, which
                            // closes the activity.
                            Dialog dialog = new MessageDialog2(baseActivity, null, String.format(getString(R.string.access_device_no_permission_t0r1a2c3a4m), AppConfig.getInstance().CONTACT_EMAIL), false, -1, new DialogCallbacks.DialogButtonListener() {
                                @Override
                                public void onDialogButtonClick(int i, boolean b) {
                                    getActivity().finish();
                                }
                            });
                            dialog.setCancelable(false); //设置手机的返回按钮不能去掉对话框
                            dialog.setCanceledOnTouchOutside(false); //点击对话框外部时，对话框不会消失
                            dialog.show();
                        }
                        return;
                    }
                    try {
                        // The inner try keeps a missing or malformed "time" from aborting the
                        // reply. The previous serverTime then stays in use.
                        String serverTime = sonObject.getString("time");
                        long millis = TimeUtils.string2Millis(serverTime);
                        AppDataManager.getInstance().setServerTime(millis);
                        ZLog.d("TSS millis:" + millis);
                        this.serverTime = new Date(millis);
                    } catch (Exception e1) {
                    }
                    data = sonObject.getString("data");
                } catch (Exception e1) {
                    ZLog.e(TAG,"onHttpResponse  try { sonObject = new JSONObject(resultJson);... >> } catch (JSONException e1) {\n" + e1);
                    return;
                }
                if (code == 7100) {//当个设备
                    //更新设备的在线状态
                    DeviceStatus deviceStatus = JSON.parseObject(data, DeviceStatus.class);
                    if (deviceStatus != null) {
                        Device currentDevice = AppDataManager.getInstance().getCurrentDevice();
                        if (currentDevice != null) {
                            //保存状态
                            AppDataManager.getInstance().saveDeviceStatus(currentDevice.getProductCode(), deviceStatus);
                        }
                        //更新界面
                        renderStatus(serverTime, deviceStatus);
                    }
                }
            }
            break;
            // Version-check reply. 12024 is the manual check: it shows failure toasts and opens
            // the upgrade screen directly, while 2024 only updates the stored state. Both return
            // without change when the code is not 0 or "data" is missing.
            case 2024:
            case 12024:
                hideLoading();
                Log.i(TAG, "" + resultJson);
                if (resultJson == null) {
                    if (requestCode == 12024) {
                        showToast(getString(R.string.unable_detect_new_version_t0r1a2c3a4m));
                    }
                } else {
                    JSONObject sonObject;
                    int code = -1;
                    String data = null;
                    try {
                        sonObject = new JSONObject(resultJson);
                        code = sonObject.getInt("code");
                        data = sonObject.getString("data");
                    } catch (JSONException e1) {
                        if (requestCode == 12024) {
                            showToast(getString(R.string.unable_detect_new_version_t0r1a2c3a4m));
                        }
                        e1.printStackTrace();
                    }
                    if (code != 0 || data == null) {
                        if (requestCode == 12024) {
                            showToast(getString(R.string.unable_detect_new_version_t0r1a2c3a4m));
                        }
                        return;
                    }
                    UpgradeVo upgradeVo = JSON.parseObject(data, UpgradeVo.class);
                    boolean isManual = false;
                    if (requestCode == 12024) {
                        isManual = true;
                    }
                    Device currentDevice = AppDataManager.getInstance().getCurrentDevice();
                    // Looks up the status by BLE MAC, the Wi‑Fi cache key. The reply is dropped
                    // unless its brand equals the status product code and its product equals the
                    // status model.
                    DeviceStatus deviceStatus = AppDataManager.getInstance().getDeviceStatus(currentDevice.getBleMac());
                    if (!upgradeVo.getBrand().equals(deviceStatus.getProductCode())) {
                        return;
                    }
                    if (!upgradeVo.getProduct().equals(deviceStatus.getModel())) {
                        return;
                    }

                    if (upgradeVo.getVer_list() != null && upgradeVo.getVer_list().size() > 0) {
                        // The last entry of ver_list is taken as the newest version. If the
                        // current firmware string contains it, the state becomes 0. Otherwise the
                        // state becomes 1 and the version fields are stored for the ll_version
                        // click.
                        VersionVo versionVo = upgradeVo.getVer_list().get(upgradeVo.getVer_list().size() - 1);

                        if (deviceStatus.getFirmwareVersion().contains(versionVo.getVer())) {//当前版本已经最新
                            latestVersionState = 0;
                            if (isManual) {
                                showToast(getString(R.string.latest_version_t0r1a2c3a4m));
                            }
                        } else {
                            latestVersionState = 1;
                            currentVersion = deviceStatus.getFirmwareVersion();
                            latestVersion = versionVo.getVer();
                            firmwareUrl = versionVo.getUrl();
                            if (isManual == true) {
                                intent = new Intent(baseActivity, UpgradeActivity.class).putExtra("CURRENT_VERSION", currentVersion);
                                intent.putExtra("LATEST_VERSION", latestVersion);
                                intent.putExtra("FIRMWARE_URL", firmwareUrl);
                                toActivity(intent);
                            }
                        }
                    }
                }
                break;
            // No action is taken for the format-result reply.
            case 2018://wifi格式化结果
                break;
            // The upgrade request reply is only logged. Fetching status again shows the server's
            // new upgrade state.
            case 2029: {
                Log.i(TAG, "" + resultJson);
                //刷新页
                refreshStatus();
            }
            break;
            // The format request reply, handled the same way: a status refresh brings in the new
            // format log.
            case 2030: {
                Log.i(TAG, "" + resultJson);
                refreshStatus();
            }
            break;
            // The showed acknowledgement reply also refreshes, so the reset of an acknowledged
            // format log takes effect.
            case 723: {
                Log.i(TAG, "" + resultJson);
                refreshStatus();
            }
            break;
        }
    }

    /**
     * Reset to 0 each time countdownTimer is started in the 2017 branch.
     */
    public int pollCount = 0;
}
