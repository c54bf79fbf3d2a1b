/*
 * Lets a user bind a camera by typing its code: the Next button parses the trimmed input into a
 * DeviceCode, sends a bind request with the current user's id and the parsed fields, records the
 * serial as the candidate product code and shows a progress dialog. The reply comes back through
 * onResponse or onFailure by way of an HttpCallback wrapping this activity. Those methods dismiss
 * the dialog and map each server result code to a success screen, an info window or a token
 * window. The scan icon switches to the scan guide and closes this screen.
 */
package com.teltenex.camera.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.teltenex.camera.view.TokenIncorrectWindow;
import com.teltenex.trailcam.mobile.R;

import java.net.UnknownHostException;

import callback.FeedbackCallback;

import http.HttpCallback;

import app.city.AppDataManager;
import app.city.DeviceApi;

import dialog.DialogCallbacks;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.model.DeviceCode;
import zuo.biao.library.util.AppConfig;
import zuo.biao.library.util.StringUtil;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.view.InfoWindow;

/**
 * 设备绑定页面
 */
public class DeviceBindManualActivity extends BaseActivity implements View.OnClickListener,
        DialogCallbacks.DialogButtonListener, FeedbackCallback {

    /**
     * Static shared config, set in declare from onCreate; onResponse reads its contact email for
     * two of its messages.
     */
    public static AppConfig config;
    public static final int REQUEST_TO_PROFILE_EDIT = 1;
    public EditText snInput;
    public ImageView scanButton;

    @Override
    public void onClick(View v) {
        // Returns early when ToolUtil flags the click as a repeat, guarding the bind request below
        // against double taps.
        if (ToolUtil.avoidRepeatClick(v)) {
            return;
        }

        switch (v.getId()) {
            case R.id.iv_bind_scan:
                // Opens the scan guide, then finishes so this screen is not left on the back
                // stack.
                toActivity(intent = new Intent(context, DeviceBindScanGuideActivity.class), true);
                finish();
                break;
            case R.id.btn_bind_next:
                // A null result means the trimmed input could not be parsed; that case shows the
                // scan-code error window and sends nothing.
                DeviceCode deviceCode = DeviceCode.analysisCodeV3(StringUtil.getTrimedString(snInput));

                if (deviceCode != null) {
                    DeviceApi.bindDeviceWithSim(AppDataManager.getInstance().getCurrentUserId(), deviceCode.getSn(), deviceCode.getVender(),
                            deviceCode.getImsi(), deviceCode.getModel(), deviceCode.getType(), deviceCode.getRaw(), new HttpCallback(this));
                    // Stored on the shared AppDataManager before any reply arrives, so it holds
                    // the serial of the latest attempt even if the bind then fails.
                    AppDataManager.getInstance().candidateProductCode = deviceCode.getSn();

                    // Dismissed in onResponse for request code 302 and in onFailure for any
                    // request code.
                    showProgressDialog();
                } else {
                    toActivity(intent = InfoWindow.buildIntent(context, getString(R.string.em_scan_code_error_t0r1a2c3a4m)), false);
                }

                break;
            default:
                break;
        }
    }

    private void declare() {
        config = AppConfig.getInstance();
    }

    /**初始化视图
     */
    private void initView() {
        scanButton = (ImageView) findViewById(R.id.iv_bind_scan);
        snInput = (EditText) findViewById(R.id.et_sn);

    }

    /**
     * Wires the clicks after initView has found the views; calling it first would hit a null
     * scanButton.
     */
    private void initData() {

        ((Button) findViewById(R.id.btn_bind_next)).setOnClickListener(this);
        scanButton.setOnClickListener(this);

    }

    /**
     * Requests the current user's device list with request code 301, skipping the call entirely
     * when the current user's id equals the default user id.
     */
    public final void queryBindStatus() {
        if (AppDataManager.getInstance().getCurrentUser().getId() == AppDataManager.defaultUserId) {
            return;
        }

        // The list URL is a format string whose placeholder is filled with the current user id.
        DeviceApi.getRequest(String.format(DeviceApi.getDeviceListUrl(), AppDataManager.getInstance().getCurrentUserId()),
                301,
                new HttpCallback(this));
    }

    @Override
    public final void onResponse(int requestCode, int resultCode, String json) {
        // Only replies tagged 302 are acted on; any result code not listed below leaves the screen
        // unchanged, with the dialog already dismissed.
        if (requestCode == 302) {
            dismissProgressDialog();
            if (resultCode == 23320) {
                // Code 23320 opens the success screen and closes this one; every other branch
                // keeps this screen open underneath.
                toActivity(intent = new Intent(context, DeviceBindSuccessActivity.class), true);
                finish();
            } else if (resultCode == 23323) {
                toActivity(intent = InfoWindow.buildIntent(context, getString(R.string.em_device_bound_t0r1a2c3a4m)), false);
            } else if (resultCode == 23328) {
                toActivity(intent = InfoWindow.buildIntent(context, getString(R.string.em_device_bound_others_t0r1a2c3a4m)), false);
            } else if (resultCode == 23340) {
                toActivity(intent = InfoWindow.buildIntent(context, getString(R.string.em_device_bound_t0r1a2c3a4m)), false);
            } else if (resultCode == 23345) {
                // The raw reply text is put into the message's format placeholder here.
                toActivity(intent = InfoWindow.buildIntent(context, String.format(getString(R.string.em_sim_bound_by_other_device_t0r1a2c3a4m), json)), false);
            } else if (resultCode == 23324) {
                toActivity(intent = InfoWindow.buildIntent(context, getString(R.string.em_scan_code_error_t0r1a2c3a4m)), false);
            } else if (resultCode == 23341) {
                showShortToast(R.string.tips_bind_device_success_t0r1a2c3a4m);
                // After the success toast the device list is queried again; the 23349 and 23350
                // branches also query again after opening their info window.
                queryBindStatus();
            } else if (resultCode == 23344) {
                // This message and the one for 23353 put the configured contact email into the
                // text.
                String message = String.format(context.getResources().getString(R.string.em_device_bound_by_other_sim_card_t0r1a2c3a4m), config.CONTACT_EMAIL);
                toActivity(intent = InfoWindow.buildIntent(context, message), false);
            } else if (resultCode == 23349) {
                toActivity(intent = InfoWindow.buildIntent(context, getString(R.string.em_device_bound_wait_enable_sim_card_t0r1a2c3a4m)), false);
                queryBindStatus();
            } else if (resultCode == 23350) {
                toActivity(intent = InfoWindow.buildIntent(context, getString(R.string.em_device_bound_sim_card_retired_t0r1a2c3a4m)), false);
                queryBindStatus();
            } else if (resultCode == 23353) {
                String message = String.format(context.getResources().getString(R.string.em_device_not_default_config_t0r1a2c3a4m), config.CONTACT_EMAIL);
                toActivity(intent = InfoWindow.buildIntent(context, message), false);
            } else if (resultCode == 23354) {
                toActivity(intent = InfoWindow.buildIntent(context, getString(R.string.em_simcard_bond_by_other_t0r1a2c3a4m)), false);
            } else if (resultCode == 23355) {
                toActivity(intent = InfoWindow.buildIntent(context, getString(R.string.em_requst_param_error_t0r1a2c3a4m)), false);
            } else if (resultCode == 23356) {
                toActivity(intent = InfoWindow.buildIntent(context, getString(R.string.em_requst_param_error_t0r1a2c3a4m)), false);
            } else if (resultCode == 23357) {
                toActivity(intent = InfoWindow.buildIntent(context, getString(R.string.em_requst_param_error_not_support_simcard_t0r1a2c3a4m)), false);
            } else if (resultCode == 34001) {
                toActivity(intent = InfoWindow.buildIntent(context, getString(R.string.em_inner_db_error_t0r1a2c3a4m)), false);
            } else if (resultCode == 34002) {
                toActivity(intent = InfoWindow.buildIntent(context, getString(R.string.em_inner_json_error_t0r1a2c3a4m)), false);
            } else if (resultCode == 2205) {
                // Code 2205 opens the token window, the same screen onFailure shows for a "token
                // expired" message.
                toActivity(TokenIncorrectWindow.createIntent(context), false);
            }
        }
    }

    @Override
    public final void onFailure(int requestCode, Exception e) {
        // Dismissed before the request code check, so a failure for any request code clears the
        // dialog.
        dismissProgressDialog();
        if (requestCode == 302) {
            // An unknown host and a message containing "Failed to connect to" both give the
            // unreachable toast; the null and blank checks stop a missing message from being
            // dereferenced. Any other failure shows nothing.
            if (e instanceof UnknownHostException) {
                showShortToast(R.string.em_device_network_not_reachable_t0r1a2c3a4m);
            } else if (e != null && !StringUtils.isTrimEmpty(e.getMessage()) && e.getMessage().contains("Failed to connect to")) {
                showShortToast(R.string.em_device_network_not_reachable_t0r1a2c3a4m);
            } else if (e != null && !StringUtils.isTrimEmpty(e.getMessage()) && e.getMessage().contains("token expired")) {
                toActivity(TokenIncorrectWindow.createIntent(context), false);
            }
        }
    }

    @Override
    public final void onDialogButtonClick(int requestCode, boolean isPositive) {
        switch (requestCode) {
            default:
                break;
        }
    }

    @Override
    public final void finish() {
        super.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_bind_manual_activity);

        declare();
        initView();
        // declare, initView and initData must run in this order: initView needs the layout, and
        // initData needs the views it found.
        initData();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
