/*
 * Shows the current camera's status (signal, battery, SD card, temperature, photo and video
 * counts, version, clock) and offers unbind, disconnect, clock sync, SD format and firmware check.
 * A WiFi camera is asked directly through its local /cmd HTTP commands, while other devices are
 * asked through DeviceApi.URL_DEVICE_STATUS. Every answer returns to onHttpResponse, told apart by
 * request code, where it is saved in AppDataManager and drawn by renderStatus. Device switches and
 * onStart go through a 500 ms debounce on the main-thread handler to updateDeviceViews, which
 * draws stored status and then calls requestDeviceInfo. Confirmed unbind and format return through
 * onActivityResult; a started format is then polled by formatCheckTimer until a success answer
 * stops it.
 */
package app.gallery2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.wifi.activity.UpgradeActivity;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import app.city.AppDataManager;
import app.city.NetworkManager;
import app.device.api.DeviceApi;
import dialog.DialogCallbacks;
import dialog.MessageDialog2;
import http.HttpResponseListener;
import com.teltenex.camera.cellular.model.UpgradeVo;
import com.teltenex.camera.cellular.model.VersionVo;
import app.media.RepeatingTimer;
import ui.task.BaseFragment;

import zuo.biao.library.model.Device;
import zuo.biao.library.model.DeviceStatus;
import zuo.biao.library.util.JSON;
import zuo.biao.library.util.Log;
import zuo.biao.library.util.TimeUtil;
import zuo.biao.library.util.ZLog;
import zuo.biao.library.view.ConfirmWindow;

import android.support.v4.media.MultiMediaFactory;
import androidx.compose.animation.PsExtractorsFactory;
/**
 * Acts as its own click, dialog and HTTP listener, so every request it sends comes back to
 * onHttpResponse and is told apart only by the request code.
 */
public class StatusFragment extends BaseFragment implements View.OnClickListener, DialogCallbacks.DialogButtonListener, HttpResponseListener {
    /**
     * Request code for the SD format confirmation; onActivityResult matches it after masking to
     * the low 16 bits, and 1 is used for the unbind confirmation.
     */
    public static final int REQUEST_TO_FORMAT_SD_CARD = 2;

    public TextView signalText;
    public TextView batteryText;
    public TextView sdCardText;
    public TextView sdCardDetailText;
    public TextView temperatureText;
    public TextView modelText,  versionText, snText;
    public TextView dateTimeText, timeZoneText;
    public TextView photoCountText, videoCountText;
    public TextView lastTimeText;
    public LinearLayout signalProgressLayout,  batteryProgressLayout,
            noSdCardLayout, sdCardInfoLayout;
    public Button unbindButton, disconnectButton, syncTimeButton;
    public LinearLayout brandLayout, clockLayout, snLayout,
            signalContainer, lastCommunicationLayout;
    public TextView upgradeText, syncTimeText, formatSdCardText;

    /**
     * Collects the fields of the camera's info answers (request 2000); each answer fills only the
     * keys it carries, so the four info queries add up in this one object before it is saved.
     */
    public DeviceStatus deviceStatus;
    /**
     * -1 means no version check has answered for the current device, 0 means the firmware already
     * contains the newest listed version, 1 means a newer one exists; a device switch resets it to
     * -1.
     */
    public int versionCheckState = -1;
    /** Set with versionCheckState by the version check; the version tap puts them on the upgrade screen's intent. */
    public String currentVersion, latestVersion, firmwareUrl;
    /**
     * At most one poll timer exists at a time. It is cancelled and set to null when the format
     * result arrives or cannot be parsed, or when the fragment is destroyed.
     */
    public RepeatingTimer formatCheckTimer;

    /**
     * Runs on the main looper, so both cases may touch views: what 1 asks the camera for the
     * format result under code 2018, what 2 redraws the views after a device switch.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // polls the result of the SD card format
                    Device device = AppDataManager.getInstance().getCurrentDevice();
                    // With no device, or a device that is not WiFi, the message does nothing.
                    if (device != null && device.isWifiDevice()) {
                        DeviceApi.postRequest(null, "http://192.168.8.1:8080/cmd/format/result", 2018, StatusFragment.this);
                    }
                    break;
                }
                // A failing redraw is logged here instead of propagating out of handleMessage.
                case 2:
                    try {
                        updateDeviceViews();
                    }catch (Exception ee){
                        ZLog.d("StatusFragment " + ee);
                    }
                    break;
            }
        }
    };
    /**
     * Debounces device switches: each event drops any pending redraw and schedules a new one 500
     * ms later, so three switches within 500 ms cause a single updateDeviceViews call. Resetting
     * versionCheckState makes the next version tap check again for the new device.
     */
    @Subscriber(tag = "DEVICE_SWITCH")
    public void onEvent_deviceSwitch(Long edg) {
        Message msg = Message.obtain();
        msg.what = 2;
        msg.obj = edg;
        versionCheckState = -1;
        handler.removeMessages(2);
        handler.sendMessageDelayed(msg, 500);
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        setContentView(R.layout.status_fragment_wifi);

        signalText = (TextView) findView(R.id.tv_signal_value);
        batteryText = (TextView) findView(R.id.tv_battery_value);
        sdCardText = (TextView) findView(R.id.tv_sdcard_value);
        temperatureText = (TextView) findView(R.id.tv_temperature_value);
        photoCountText = (TextView) findView(R.id.tv_number_of_photo);
        videoCountText = (TextView) findView(R.id.tv_number_of_video);

        modelText = (TextView) findView(R.id.tv_model_value);
        versionText = (TextView) findView(R.id.tv_version_value);
        snText = (TextView) findView(R.id.tv_sn_value);
        sdCardDetailText = (TextView) findView(R.id.tv_sdcard_detail);
        TextView brandText = (TextView) findView(R.id.tv_brand_value);
        dateTimeText = (TextView) (findView(R.id.tv_date_time_value));
        timeZoneText = (TextView) findView(R.id.tv_time_zone_value);

        signalProgressLayout = (LinearLayout) findView(R.id.ll_signal_progress);
        batteryProgressLayout = (LinearLayout) findView(R.id.ll_battery_progress);

        unbindButton = (Button) findView(R.id.btn_unbind);
        disconnectButton = (Button) findView(R.id.btn_disconnect);
        syncTimeButton = (Button) findView(R.id.btn_sync_time);

        brandLayout = (LinearLayout) findView(R.id.ll_brand);
        clockLayout = (LinearLayout) findView(R.id.ll_clock);
        snLayout = (LinearLayout) findView(R.id.ll_sn);
        signalContainer = (LinearLayout) findView(R.id.ll_signal_container);
        LinearLayout versionLayout = (LinearLayout) findView(R.id.ll_version);
        LinearLayout sdCardLayout = (LinearLayout) findView(R.id.ll_sd_card);

        noSdCardLayout = (LinearLayout) findView(R.id.ll_nosdcard_info);
        sdCardInfoLayout = (LinearLayout) findView(R.id.ll_sdcard_info);
        upgradeText = (TextView) findView(R.id.tv_upgrade);
        syncTimeText = (TextView) findView(R.id.tv_sync_time);
        lastTimeText = (TextView) findView(R.id.tv_lastime_value);
        formatSdCardText = (TextView) findView(R.id.tv_format_sd_card);

        ImageView moreUpgradeIcon = (ImageView) findView(R.id.iv_more_upgrade);
        lastCommunicationLayout =(LinearLayout) findView(R.id.ll_lastcommunication_time);
        // Asks for the status as soon as the views exist; the answers come back through
        // onHttpResponse and are drawn by renderStatus.
        requestDeviceInfo();

        unbindButton.setOnClickListener(this);
        disconnectButton.setOnClickListener(this);
        syncTimeButton .setOnClickListener(this);
        clockLayout  .setOnClickListener(this);
        versionLayout.setOnClickListener(this);
        sdCardLayout.setOnClickListener(this);

        return view;
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the low 16 bits are compared, so a code of 0x10002 is handled as
        // REQUEST_TO_FORMAT_SD_CARD (2).
        int requestType =  requestCode & 0xffff;
        // A cancelled confirmation, or any result other than RESULT_OK, does nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestType) {
                // Unbind confirmed: the device is removed by its BLE MAC and cleared as current
                // device, and also as current WiFi device when Device.compareTo matches the two;
                // SYNC_DEVICE_LIST_WIFI then lets listeners reload the list.
                case 1:
                    Device device = AppDataManager.getInstance().getCurrentDevice();
                    if (device.isWifiDevice()) {
                        AppDataManager.getInstance().removeWifiDevice(device.getBleMac());
                        Device ddd = AppDataManager.getInstance().getCurrentWifiDevice();
                        if (Device.compareTo(ddd, device)){
                            AppDataManager.getInstance().saveCurrentWifiDevice(null);
                        }
                        AppDataManager.getInstance().saveCurrentDevice(null);

                        EventBus.getDefault().post(1, "SYNC_DEVICE_LIST_WIFI");
                    }
                    break;
                // Format confirmed: the connection checks repeat here, since time passes while the
                // confirmation screen is open; only then is format/start sent under 2017, whose
                // answer starts the result polling.
                case REQUEST_TO_FORMAT_SD_CARD:
                    Device d = AppDataManager.getInstance().getCurrentDevice();
                    if(d!=null) {

                        if ((d.isWifiDevice() && !NetworkManager.isOnCameraNetwork())
                                || !MultiMediaFactory.checkDevice(AppDataManager.getCurrentWifiDevice())) {
                            showShortToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
                            return;
                        }
                        if (d.isWifiDevice()) {
                            DeviceApi.postRequest(null, "http://192.168.8.1:8080/cmd/format/start", 2017, this);
                            showProgressDialog();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Every branch reads the current device at click time; a null device makes unbind, disconnect
     * and clock sync return at once, and makes the SD and version rows show the no-connection
     * toast.
     */
    @Override
    public final void onClick(View v) {
		Device device = AppDataManager.getInstance().getCurrentDevice();

        ZLog.d("onclick:" + v);
        switch (v.getId()) {
            case R.id.btn_unbind:
                if(device == null){
                    return;
                }
                // A WiFi device needs confirmation and is removed in onActivityResult case 1; any
                // other device is removed at once by its BLE MAC.
                if (device.isWifiDevice()) {
                        String content = String.format(getString(R.string.tips_device_unbind_t0r1a2c3a4m), device.getProductCode());
                        intent = ConfirmWindow.buildIntent(context, getString(R.string.unbind_t0r1a2c3a4m), content);
                        toActivity(intent, 1, false);
                } else {
                    AppDataManager.getInstance().removeWifiDevice(device.getBleMac());
                    showShortToast(getString(R.string.tips_device_unbind_success_t0r1a2c3a4m));
                }
                break;
            case R.id.btn_disconnect:
                if (device == null)
                    return;

                // The BLE link is dropped first when a device address is known and the service
                // reports it connected; the WiFi disconnect below runs whether or not that
                // happened.
                if (NetworkManager.currentDeviceAddress != null) {
                    if (NetworkManager.sBluetoothLeService != null) {
                        if (NetworkManager.sBluetoothLeService.isConnected(NetworkManager.currentDeviceAddress)) {
                            NetworkManager.sBluetoothLeService.disconnect(NetworkManager.currentDeviceAddress);
                        }
                    }
                }
                boolean isWifiConnected = NetworkManager.isOnCameraNetwork();
                // After the WiFi disconnect the clock and disconnect buttons stay disabled until a
                // later updateDeviceViews finds the camera connected and enables them.
                if (isWifiConnected) {
                    NetworkManager.getInstance().disconnectWifi();
                    syncTimeButton.setEnabled(false);
                    disconnectButton.setEnabled(false);
                }
                break;
            // The clock button and the clock row share this branch.
            case R.id.btn_sync_time:
            case R.id.ll_clock:
                if (device == null)
                    return;
                // Clock sync needs the camera network, a WiFi device and
                // PsExtractorsFactory.checkDeviceMatch; failing any of them gives the
                // no-connection toast.
                if (NetworkManager.isOnCameraNetwork()&& device.isWifiDevice()&&PsExtractorsFactory.checkDeviceMatch(device)) {
                    HashMap<String, String> clockParam = new HashMap<String, String>();
                    // The phone's current time goes as a GMT string under the data key; the answer
                    // (2015) shows a toast and, on success, rereads info type 4.
                    clockParam.put("data", TimeUtil.formatGMTDate(new Date()));
                    DeviceApi.postRequest(clockParam , "http://192.168.8.1:8080/cmd/setGmtClock",
                            2015, StatusFragment.this);
                    showProgressDialog();
                } else {
                    showShortToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
                }
                break;
            // Opens the format confirmation with request code 2; formatting itself starts only in
            // onActivityResult.
            case R.id.ll_sd_card:
                if (device != null && device.isWifiDevice()&&NetworkManager.isOnCameraNetwork()) {
                    if (!MultiMediaFactory.checkDevice(AppDataManager.getCurrentWifiDevice())) {
                        showShortToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
                        return;
                    }
                    String content = getString(R.string.format_sd_card_confirm_t0r1a2c3a4m);
                    intent = ConfirmWindow.buildIntent(context,
                            getString(R.string.format_sd_card_confirm_title_t0r1a2c3a4m),
                            content);
                    toActivity(intent, REQUEST_TO_FORMAT_SD_CARD, false);
                }else{
                    showShortToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
                }
                break;
            case R.id.ll_version:

                if (device != null && device.isWifiDevice()&&NetworkManager.isOnCameraNetwork()) {
                    if (!MultiMediaFactory.checkDevice(AppDataManager.getCurrentWifiDevice())) {
                        showShortToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
                        return;
                    }
                    // The tap follows versionCheckState: -1 starts a check under 12024, whose
                    // answer calls onClick again with the state set to 0 or 1, so one tap ends in
                    // either the up-to-date toast or the upgrade screen.
                    if (versionCheckState == -1) {
                        showProgressDialog();
                        refreshStatus(12024);
                    } else if (versionCheckState == 0) {
                        showShortToast(getString(R.string.latest_version_t0r1a2c3a4m));
                    } else {
                        // Passes the values saved by the last version check to the upgrade screen.
                        intent = new Intent();
                        intent.setClass(context, UpgradeActivity.class);
                        intent.putExtra("CURRENT_VERSION", currentVersion);
                        intent.putExtra("LATEST_VERSION", latestVersion);
                        intent.putExtra("FIRMWARE_URL", firmwareUrl);
                        toActivity(intent);
                    }
                } else {
                    showShortToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
                    return;
                }
                break;
        }

    }
    /**
     * Enables or disables the upgrade, clock-sync and format labels to match the WiFi connection
     * state carried by the event.
     */
    @Subscriber(tag = "WIFI_CONNECT_STATE")
    public void onEvent_deviceConnectState(boolean flag){
        upgradeText.setEnabled(flag);
        syncTimeText.setEnabled(flag);
        formatSdCardText.setEnabled(flag);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // EventBus registration spans onStart to onStop, so events posted while stopped are not
        // received; the forced switch event below redraws from stored state on every start.
        EventBus.getDefault().register(this);
		// Goes through the same 500 ms debounce as a real switch, which also resets
		// versionCheckState.
		onEvent_deviceSwitch(0L);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stops the format poll and drops a pending poll message, so no format result query is sent
     * after destruction.
     */
    @Override
    public final void onDestroy() {
        if(formatCheckTimer!=null){
            formatCheckTimer.stop();
            formatCheckTimer=null;
        }
        handler.removeMessages(1);
        super.onDestroy();
    }

    /**
     * Does nothing without a device, and shows a toast when the WiFi device fails the connection
     * check. Otherwise asks, a second later, for the version file of the camera's brand and
     * product, answered under checkCode (2024 silent, 12024 for the version tap).
     */
    public final void refreshStatus(int checkCode) {
        Device device = AppDataManager.getInstance().getCurrentDevice();
        if(device==null)
            return;
        // Only WiFi devices need the camera network here; other devices go on to the delayed
        // request.
        if(device.isWifiDevice()&&NetworkManager.isOnCameraNetwork()==false){
            showShortToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
            return;
        }

        // The status is read by BLE MAC when the runnable runs, not when it is posted, so a caller
        // that saves the status right after calling this, as the 2000 answer does, has it stored
        // before the lookup.
        Handler newHandler = new Handler(Looper.getMainLooper());
        newHandler.postDelayed(() -> {
            DeviceStatus status = AppDataManager.getInstance().getDeviceStatus(device.getBleMac());
            if (status != null) {
                // Brand goes in as product code and product as model, the same pair the answer is
                // compared against.
                DeviceApi.getRequest(String.format(DeviceApi.URL_UPGRADE_CHECK, status.getProductCode(), status.getModel()), checkCode, this);
            }
        }, 1000);
    }

    //直接刷新各类状态数据
    public final void updateDeviceViews() {
        NetworkManager.getInstance();
        Device device = AppDataManager.getInstance().getCurrentDevice();
        // The visible part redraws status and fires new requests; the layout visibility after it
        // is set even when the fragment is hidden.
        if(isVisible()) {
            DeviceStatus status = null;
            if (device != null) {
                // WiFi status is stored under the BLE MAC and other devices' status under the
                // product code, matching the keys used when answers are saved in onHttpResponse.
                if (device.isWifiDevice()) {
                    status = AppDataManager.getInstance().getDeviceStatus(device.getBleMac());

                    disconnectButton  .setVisibility(View.VISIBLE);

                    // Clock sync and disconnect are enabled only while on the camera network and
                    // the current WiFi device passes MultiMediaFactory.checkDevice.
                    if (NetworkManager.isOnCameraNetwork() && MultiMediaFactory.checkDevice(AppDataManager.getCurrentWifiDevice())) {
                        syncTimeButton.setEnabled(true);
                        disconnectButton.setEnabled(true);
                    } else {
                        syncTimeButton.setEnabled(false);
                        if(disconnectButton!=null)
                            disconnectButton.setEnabled(false);
                    }
                    // Only the clock-sync label stays visible for a WiFi device; the format and
                    // upgrade labels are hidden for every device type here.
                    formatSdCardText.setVisibility(View.GONE);
                    upgradeText.setVisibility(View.GONE);
                    syncTimeText.setVisibility(View.VISIBLE);

                } else {
                    status = AppDataManager.getInstance().getDeviceStatus(device.getProductCode());
                    disconnectButton  .setVisibility(View.GONE);
                    formatSdCardText.setVisibility(View.GONE);

                    upgradeText.setVisibility(View.GONE);
                    syncTimeText.setVisibility(View.GONE);
                }
            }
            // Stored status is drawn at once and announced with DEVICE_STATUS_REFRESH; without one
            // the views are reset to placeholders.
            if (status != null) {
                if (device != null && device.getBleMac() != null) {
                    EventBus.getDefault().post(device.getBleMac(), "DEVICE_STATUS_REFRESH");
                }
                renderStatus(status);
            } else {
                clearStatusViews();
            }
            // Requests go out on every visible redraw when a device exists, so each device switch
            // also fetches fresh status.
            if(device!=null)
                requestDeviceInfo();
        }
        // WiFi devices show the clock row, while other devices show the serial, signal and
        // last-communication rows instead.
        if (device == null) {
            clearStatusViews();
        }else{

                if(device.isWifiDevice()){
                    brandLayout.setVisibility(View.GONE);
                    clockLayout.setVisibility(View.VISIBLE);
                    snLayout.setVisibility(View.GONE);
                    signalContainer.setVisibility(View.GONE);
                    lastCommunicationLayout.setVisibility(View.GONE);
                }else{
                    brandLayout.setVisibility(View.GONE);
                    clockLayout.setVisibility(View.GONE);
                    snLayout.setVisibility(View.VISIBLE);
                    signalContainer.setVisibility(View.VISIBLE);
                    lastCommunicationLayout.setVisibility(View.VISIBLE);

                }
            }

    }

    /**
     * Resets every status text to a dash and empties the SD detail line.
     */
    public final void clearStatusViews() {
        signalText.setText("-");
        batteryText.setText("-");
        sdCardText.setText("-");
        sdCardDetailText.setText("");
        temperatureText.setText("-");
        photoCountText.setText("-");
        videoCountText.setText("-");

        modelText.setText("-");
        versionText.setText("-");
        snText.setText("-");
        dateTimeText.setText("-");
        timeZoneText.setText("-");
        lastTimeText.setText("-");
        // Date and time rows stay hidden until renderStatus receives values for them.
        dateTimeText.setVisibility(View.GONE);
        timeZoneText.setVisibility(View.GONE);
    }

    @Override
    public final void onHttpResponse(int requestCode, String resultJson, Exception e) {
        // The progress dialog is dismissed first for every answer; branches that need it again,
        // such as a started format, show it anew.
        dismissProgressDialog();
        // 304 answers the status request for a non-WiFi device.
        if(requestCode == 304) {
            int code;
            String data;
            try {
                JSONObject sonObject = new JSONObject(resultJson);
                code = sonObject.getInt("code");
                // 2205 posts TOKEN_INCORRECT and then goes on, but since it is not 7100 nothing is
                // drawn; 2242 shows a non-cancellable dialog naming the contact email from
                // AppConfig, whose button posts DEVICE_MANAGE, and stops.
                if (code == 2205) {
                    EventBus.getDefault().post("", "TOKEN_INCORRECT");
                }else if(code == 2242){
                    MessageDialog2 upgradeContentDialog = new MessageDialog2(context, null,
                            getString(R.string.access_device_no_permission_t0r1a2c3a4m, zuo.biao.library.util.AppConfig.getInstance().CONTACT_EMAIL), true, -1,
                            new DeviceManageDialogListener());
                    upgradeContentDialog.setCancelable(false);
                    upgradeContentDialog.setCanceledOnTouchOutside(false);
                    upgradeContentDialog.show();
                    return;
                }
                // data is read before the 7100 test, so a 304 answer without it is dropped in the
                // catch.
                data = sonObject.getString("data");
            } catch (Exception e1) {
                ZLog.e("StatusFragment", "onHttpResponse  try { sonObject = new JSONObject(resultJson);... >> } catch (JSONException e1) {\n" + e1);
                return;
            }
            // Only code 7100 carries a status to keep; it is stored under the product code, the
            // key updateDeviceViews reads for non-WiFi devices, and then drawn.
            if (code == 7100) {
                DeviceStatus status = JSON.parseObject(data, DeviceStatus.class);
                if(status!=null) {
                    Device device = AppDataManager.getInstance().getCurrentDevice();
                    if (device != null) {
                        AppDataManager.getInstance().saveDeviceStatus(device.getProductCode(), status);
                    }
                    renderStatus(status);
                }
            }
        }else if(requestCode == 2000){
            // 2000 answers each /cmd/info query; deviceStatus describes how the partial answers
            // merge.
            try {
                JSONObject sonObject = new JSONObject(resultJson);
                int code = sonObject.getInt("code");
                JSONObject data = sonObject.getJSONObject("data");

                // Only code 0 is merged; org.json getJSONObject throws for a missing data key, so
                // such an answer goes to the catch.
                if (code == 0&&data!=null) {
                    if(deviceStatus ==null){
                        deviceStatus =new DeviceStatus();
                    }
                    // Brand is kept as product code and product as model, the pair refreshStatus
                    // sends for the version check.
                    if(data.has("brand")) {
                        String brand = data.getString("brand");
                        deviceStatus.setProductCode(brand);
                    }
                    if(data.has("product")) {
                        String product = data.getString("product");
                        deviceStatus.setModel(product);
                    }
                    if(data.has("ver")) {
                        String ver = data.getString("ver");
                        deviceStatus.setFirmwareVersion(ver);
                        // A firmware version triggers the silent version check (2024), which runs
                        // a second later, after this answer is saved below.
                        refreshStatus(2024);
                    }
                    if(data.has("temperature")) {
                        int temperature = data.getInt("temperature");
                        deviceStatus.setTemperature(temperature);
                        // Without a unit key the unit is set to 2.
                        if (data.has("setTemperature_unit")) {
                            int setTemperature_unit = data.getInt("setTemperature_unit");
                            deviceStatus.setTemperatureUnit(setTemperature_unit);
                        }else{
                            deviceStatus.setTemperatureUnit(2);
                        }
                    }
                    if(data.has("voltage")) {
                        // The voltage key fills the battery field, which renderStatus prints with
                        // a % sign and uses as the bar weight; status fills the signal field.
                        int battery = data.getInt("voltage");
                        deviceStatus.setBattery(battery);
                    }
                    if(data.has("status")) {
                        int signals = data.getInt("status");
                        deviceStatus.setSignals(signals);
                    }
                    if(data.has("total")) {
                        int sdTotal = data.getInt("total");
                        deviceStatus.setSdTotal(sdTotal);
                    }
                    if(data.has("used")) {
                        int sdUsed = data.getInt("used");
                        deviceStatus.setSdUsed(sdUsed);
                    }
                    if(data.has("photo")) {
                        int picNum = data.getInt("photo");
                        deviceStatus.setPicNum(picNum);
                    }
                    if(data.has("video")) {
                        int videoNum = data.getInt("video");
                        deviceStatus.setVideoNum(videoNum);
                    }
                    if(data.has("clock")) {
                        String clock = data.getString("clock");
                        // tz is read together with clock; getString throws when it is missing,
                        // which sends this whole answer to the catch before it is saved or drawn.
                        String tz = data.getString("tz");
                        if (clock != null) {
                            deviceStatus.setDeviceTime(clock);
                        }
                        if (tz != null) {
                            deviceStatus.setTimezone(tz);
                        }
                    }
                    
                    Device dds = AppDataManager.getInstance().getCurrentDevice();
                    // Each merged answer is stamped with the current time, saved under the BLE MAC
                    // and announced with that MAC, so listeners reload it by that key.
                    deviceStatus.setLastModifyTime(new Date());
                    AppDataManager.getInstance().saveDeviceStatus( dds.getBleMac(), deviceStatus);
                    EventBus.getDefault().post(dds.getBleMac(), "DEVICE_STATUS_REFRESH");

                    renderStatus(deviceStatus);
                }
            } catch (Exception e1) {
                ZLog.e("StatusFragment", "onHttpResponse  try { sonObject = new JSONObject(resultJson);... >> } catch (JSONException e1) {\n" + e1);
                return;
            }
        }else if (requestCode == 2015) {
            dismissProgressDialog();
            int code;
            try {
                JSONObject sonObject = new JSONObject(resultJson);
                code = sonObject.getInt("code");
            } catch (Exception e1) {
                showShortToast(getString(R.string.tips_system_error_t0r1a2c3a4m));
                ZLog.e("StatusFragment", "onHttpResponse  try { sonObject = new JSONObject(resultJson);... >> } catch (JSONException e1) {\n" + e1);
                return;
            }
            if (code == 0) {
                showShortToast(getString(R.string.sync_time_success_t0r1a2c3a4m));
                requestInfo(4);
            } else if (code == 2) {
                showShortToast(getString(R.string.tips_recording_no_operate_t0r1a2c3a4m));
            } else if (code == 3) {
                showShortToast(getString(R.string.tips_taking_photo_no_operate_t0r1a2c3a4m));
            } else if (code == 4) {
                showShortToast(getString(R.string.tips_formatting_no_operate_t0r1a2c3a4m));
            } else {
                showShortToast(getString(R.string.tips_system_error_t0r1a2c3a4m));
            }
        } else if (requestCode == 2017) {
            // Starts at -1, so a format/start answer that fails to parse falls through to the
            // system error toast.
            int code = -1;
            try {
                code = JSON.parseObject(resultJson).getInteger("code");
            } catch (Exception e1) {
                dismissProgressDialog();
                ZLog.e("StatusFragment", "onHttpResponse  try { sonObject = new JSONObject(resultJson);... >> } catch (JSONException e1) {\n" + e1);
            }

            // A successful start replaces any running poll timer with a new one built with 500 and
            // the poll task, and resets pollCount; the return keeps the progress dialog showing
            // while polling lasts.
            if (code == 0) {
                showProgressDialog();
                if(formatCheckTimer!=null){
                    if(formatCheckTimer!=null){
                        formatCheckTimer.stop();
                        formatCheckTimer=null;
                    }
                }
                pollCount = 0;
                formatCheckTimer = new RepeatingTimer(500, new FormatResultPollTask(this));
                formatCheckTimer.start();
                return;
            } else if (code == 2) {
                showShortToast(getString(R.string.tips_recording_no_operate_t0r1a2c3a4m));
            } else if (code == 3) {
                showShortToast(getString(R.string.tips_taking_photo_no_operate_t0r1a2c3a4m));
            } else if (code == 4) {
                showShortToast(getString(R.string.tips_formatting_no_operate_t0r1a2c3a4m));
            } else {
                showShortToast(getString(R.string.tips_system_error_t0r1a2c3a4m));
            }

        } else if (requestCode == 2018) {
            // A parse failure here also stops polling; upgradeCode stays -1, so nothing else
            // happens.
            int upgradeCode = -1;
            try {
                upgradeCode = JSON.parseObject(resultJson).getInteger("code");
            } catch (Exception e1) {
                dismissProgressDialog();
                if(formatCheckTimer!=null){
                    formatCheckTimer.stop();
                    formatCheckTimer=null;
                }
                ZLog.e("StatusFragment", "onHttpResponse  try { sonObject = new JSONObject(resultJson);... >> } catch (JSONException e1) {\n" + e1);
            }
            // Only code 0 ends the format; any other code leaves formatCheckTimer in place.
            if (upgradeCode == 0) {

                // The stored media list and Glide's disk cache are both cleared on new threads;
                // Glide requires clearDiskCache to run off the main thread.
                new Thread(new ClearDeviceListTask()).start();

                // clears the image disk cache off the main thread
                new Thread(new Runnable() {
                    @Override
                    public final void run() {
                        Glide glide = Glide.get(StatusFragment.this.context);
                        glide.clearDiskCache();
                    }
                }
                ).start();
                dismissProgressDialog();
                if(formatCheckTimer!=null){
                    formatCheckTimer.stop();
                    formatCheckTimer=null;
                }
                // Asks the camera again for info type 3; its answer arrives under 2000 and is
                // merged and drawn like the others.
                requestInfo(3);
                showShortToast(getString(R.string.format_sd_card_success_t0r1a2c3a4m));
            }
        }else if(requestCode == 12024 || requestCode == 2024){
            // 12024 is a version tap waiting for an answer and 2024 the silent check after an info
            // answer; only 12024 shows the failure toasts.
            dismissProgressDialog();
            Log.i("StatusFragment", "" + resultJson);
            // A null body ends the check here.
            if (resultJson == null) {
                if (requestCode == 12024)
                    showShortToast(getString(R.string.unable_detect_new_version_t0r1a2c3a4m));
                return;
            }
            int upgradeCode = -1;
            String upgradeJson = null;


            // A JSON error leaves upgradeCode at -1, so the else branch below handles it as well.
            try {
                JSONObject sonObject = new JSONObject(resultJson);
                upgradeCode = sonObject.getInt("code");
                upgradeJson = sonObject.getString("data");
            } catch (JSONException e1) {
                if (requestCode == 12024)
                    showShortToast(getString(R.string.unable_detect_new_version_t0r1a2c3a4m));
                e1.printStackTrace();
            }
            if (upgradeCode == 0 && upgradeJson != null) {
                UpgradeVo upgradeData = JSON.parseObject(upgradeJson, UpgradeVo.class);
                Device device = AppDataManager.getInstance().getCurrentDevice();
                DeviceStatus status =  AppDataManager.getInstance().getDeviceStatus(device.getBleMac());
                // As in app.gallery.StatusFragment: another camera's file, or none listed, ends here;
                // the last entry of ver_list is the newest, and 0 means the camera runs it already.
                if (!upgradeData.getBrand().equals(status.getProductCode()) || !upgradeData.getProduct().equals(status.getModel())
                        || upgradeData.getVer_list() == null || upgradeData.getVer_list().isEmpty()) {
                    return;
                }
                VersionVo latest = upgradeData.getVer_list().get(upgradeData.getVer_list().size() - 1);
                // Contains rather than equals: firmware V1.2.3_B with latest ver 1.2.3 counts as
                // current (0), while a latest ver of 1.2.4 gives 1.
                versionCheckState = status.getFirmwareVersion().contains(latest.getVer()) ? 0 : 1;
                currentVersion = status.getFirmwareVersion();
                latestVersion = latest.getVer();
                firmwareUrl = latest.getUrl();
                if (requestCode == 12024) {
                    // the version tap that asked gets its answer: the toast or the upgrade screen
                    onClick(findView(R.id.ll_version));
                }
            }
            else {
                // Any non-zero code, or a missing data field, lands here.
                if (requestCode == 12024)
                    showShortToast(getString(R.string.unable_detect_new_version_t0r1a2c3a4m));
            }
        }
    }

    /**
     * Reset to 0 each time a new format poll timer starts.
     */
    public int pollCount = 0;

    //摄像头基础信息
    public final void requestDeviceInfo() {
        // Sends nothing for a null device, for a WiFi device failing
        // PsExtractorsFactory.checkDeviceMatch, or for a WiFi device that is off the camera
        // network or has a non-blank type.
        Device device = AppDataManager.getInstance().getCurrentDevice();
        if(device == null){
            return;
        }
        if(device.isWifiDevice()&&!PsExtractorsFactory.checkDeviceMatch(device)){
            return;
        }
        // For a WiFi device with a blank type, four info queries go out at once, all under 2000;
        // each answer merges into deviceStatus in whatever order it arrives, a later answer
        // overwriting any keys it shares with an earlier one.
        if (device.isWifiDevice() && NetworkManager.isOnCameraNetwork() && StringUtils.isTrimEmpty(device.getType())) {
            if (MultiMediaFactory.checkDevice(AppDataManager.getCurrentWifiDevice())) {
                DeviceApi.getRequest(String.format("http://192.168.8.1:8080/cmd/info/%1$s", 1), 2000, this);
                DeviceApi.getRequest(String.format("http://192.168.8.1:8080/cmd/info/%1$s", 2), 2000, this);
                DeviceApi.getRequest(String.format("http://192.168.8.1:8080/cmd/info/%1$s", 3), 2000, this);
                DeviceApi.getRequest(String.format("http://192.168.8.1:8080/cmd/info/%1$s", 4), 2000, this);
            }
        } else if (!device.isWifiDevice()) {
            // Other devices get their status from DeviceApi.URL_DEVICE_STATUS with the device id,
            // answered under 304.
            DeviceApi.getRequest(String.format(DeviceApi.URL_DEVICE_STATUS, device.getId()), 304, this);
        }
    }
    /**
     * Rereads a single info type under 2000; unlike requestDeviceInfo, a type that is empty but
     * not null stops it, and PsExtractorsFactory.checkDeviceMatch is not consulted.
     */
    public final void requestInfo( int infoType) {
        Device device = AppDataManager.getInstance().getCurrentDevice();
        if (device == null) {
            return;
        }
        if (device.isWifiDevice() && NetworkManager.isOnCameraNetwork() && device.getType()==null) {
            if (MultiMediaFactory.checkDevice(AppDataManager.getCurrentWifiDevice())) {
                DeviceApi.getRequest(String.format("http://192.168.8.1:8080/cmd/info/%1$s", infoType), 2000, this);
            }
        }
    }

    /**
     * Draws a status only while the fragment is visible and alive; any exception is logged and
     * leaves the remaining views unchanged.
     */
    public final void renderStatus(DeviceStatus ststus){
        try {
            if (!isVisible()|| isAlive()==false)
                return;
            DeviceStatus status = ststus;
            ZLog.d("renderStatus:" + status);
                // A signal of 0 or below leaves the old text and bar; otherwise 3 shows as 3/5
                // with bar weight 3.
                if (status.getSignals() > 0) {
                    signalText.setText(status.getSignals() + "/5");
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) signalProgressLayout.getLayoutParams();
                    params.weight = status.getSignals();
                    signalProgressLayout.setLayoutParams(params);
                }
                // Battery is always drawn, and its value serves as both the text and the bar
                // weight: 80 shows 80% with weight 80.
                batteryText.setText(status.getBattery() + "%");
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) batteryProgressLayout.getLayoutParams();
                params.weight = status.getBattery();
                batteryProgressLayout.setLayoutParams(params);
                // The SD total picks the layout: above 0 shows usage and counts, 0 shows the
                // no-card layout, -1 keeps the info layout with the no-card text, and any other
                // negative leaves the SD views as they were.
                if (status.getSdTotal()>0) {
                    noSdCardLayout.setVisibility(View.GONE);
                    sdCardInfoLayout.setVisibility(View.VISIBLE);
                    // The percentage truncates: used 3,000,000 of a total of 15,000,000 gives 20%.
                    int percent = (int) (status.getSdUsed() * 100.0f / status.getSdTotal());
                    sdCardText.setText(percent + "%");
                    // Sizes are divided by 1024 twice and rounded to one decimal, so 15,000,000
                    // becomes 14.3 and 3,000,000 becomes 2.9.
                    float totalMb = status.getSdTotal() * 1.0f / 1024 / 1024;
                    float usedMb = status.getSdUsed() * 1.0f / 1024 / 1024;
                    String str1 = String.valueOf(Math.round(totalMb * 10) / 10.0f);
                    String str2 = String.valueOf(Math.round(usedMb * 10) / 10.0f);
                    // Strips a trailing .0, so 30.0 prints as 30 while 14.3 is unchanged.
                    if (str1.contains(".0")) {
                        str1 = str1.replace(".0", "");
                    }
                    if (str2.contains(".0")) {
                        str2 = str2.replace(".0", "");
                    }

                    sdCardDetailText.setText(String.format(getString(R.string.value_sd_card_used_t0r1a2c3a4m), str1, str2));

                    photoCountText.setText(status.getPicNum() + "");
                    videoCountText.setText(status.getVideoNum() + "");
                } else if (status.getSdTotal()==0){
                    noSdCardLayout.setVisibility(View.VISIBLE);
                    sdCardInfoLayout.setVisibility(View.GONE);
                    photoCountText.setText("-");
                    videoCountText.setText("-");
                } else if (status.getSdTotal()==-1){
                    noSdCardLayout.setVisibility(View.GONE);
                    sdCardInfoLayout.setVisibility(View.VISIBLE);
                    sdCardDetailText.setText("");
                    sdCardText.setText(getString(R.string.value_no_sd_card_t0r1a2c3a4m));
                    photoCountText.setText("-");
                    videoCountText.setText("-");
                }
                // A temperature of 0 leaves the previous text; otherwise 20 shows as 20.0°C /
                // 68.0°F, the Fahrenheit value computed in double and read back as a float.
                if(status.getTemperature()!=0){
                    float tempC = Float.valueOf(status.getTemperature());
                    float tempF = Float.valueOf(String.valueOf(status.getTemperature()*1.8+32));
                    String temperatureString = tempC + "\u00b0C" + " / " + tempF + "\u00b0F";
                    temperatureText.setText(temperatureString);
                }
                // WiFi devices fill version, clock, time zone and the brand-plus-model label, each
                // only when present; other devices fill model, version, serial from the product
                // code and the last update time.
                if (AppDataManager.getInstance().getCurrentDevice().isWifiDevice()) {
                    if (status.getFirmwareVersion() != null) {
                        versionText.setText(status.getFirmwareVersion());
                    }
                    if (status.getDeviceTime() != null) {
                        dateTimeText.setVisibility(View.VISIBLE);
                        dateTimeText.setText(status.getDeviceTime());
                    }

                    if(status.getTimezone() !=null) {
                        timeZoneText.setVisibility(View.VISIBLE);
                        timeZoneText.setText(SettingsFragment.getTimeZoneLabel(context, status.getTimezone()));
                    }
                    // The brand is left out when it is General: General with model X1 gives X1,
                    // Brand with X1 gives Brand X1, and an empty result keeps the old text.
                    String brandName = "";
                    if(status.getProductCode() !=null &&!status.getProductCode().equals("General"))
                        brandName = status.getProductCode()+" ";
                    if(status.getModel() !=null)
                        brandName = brandName+ status.getModel();
                    if(!brandName.equals("")) {
                        modelText.setText(brandName);
                    }
                } else {
                    modelText.setText(status.getModel());
                    versionText.setText(status.getFirmwareVersion());
                    snText.setText(status.getProductCode());
                    // The last update time is converted from UTC to local time and printed with
                    // its zone.
                    lastTimeText.setText(TimeUtil.getLocalTimeStrFromUTC(status.getLastModifyTime(), "yyyy-MM-dd HH:mm:ss z"));
                }
        }catch (Exception ee){
            ZLog.e("renderStatus :" + ee);
        }
    }

    /**
     * Accepts dialog button clicks and does nothing with them.
     */
    @Override
    public final void onDialogButtonClick(int i, boolean z) {
    }
}
