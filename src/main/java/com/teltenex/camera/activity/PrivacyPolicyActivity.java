/*
 * Shows the privacy policy from AppConfig's URL in a WebView with PrivacyWebViewClient attached.
 * On 192.168.8.x addresses, the load is handed to PrivacyPolicyDelayTask instead. The dialog and
 * feedback callbacks have empty bodies, so any events routed to them have no effect.
 */
package com.teltenex.camera.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;

import dialog.DialogCallbacks;

import com.teltenex.trailcam.mobile.R;

import callback.FeedbackCallback;

import ui.PrivacyPolicyDelayTask;
import ui.PrivacyWebViewClient;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.AppConfig;
import zuo.biao.library.util.ToolUtil;

public class PrivacyPolicyActivity extends BaseActivity implements View.OnClickListener, FeedbackCallback, DialogCallbacks.DialogButtonListener {

    /**
     * Static, so it holds the AppConfig instance fetched by the latest onCreate and is null before
     * any onCreate runs.
     */
    public static AppConfig appConfig;

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.privacy_policy_activity);

        appConfig = AppConfig.getInstance();

        webView = findViewById(R.id.wv_terms);

        // The client is attached before any load, so it also sees the first page load.
        webView.setWebViewClient(new PrivacyWebViewClient(this));

        // When the device IP contains "192.168.8.", loading is handed to PrivacyPolicyDelayTask
        // after 1000 ms instead of loading the policy URL directly.
        if (ToolUtil.getIP(this).contains("192.168.8.")) {
            showProgressDialog();
            // new Handler() binds to the looper of the calling thread, which is the main thread in
            // onCreate, so the delayed task runs on the UI thread.
            Handler handler = new Handler();
            handler.postDelayed(new PrivacyPolicyDelayTask(this), 1000);
        } else {
            webView.loadUrl(appConfig.URL_PRIVACY_POLICY);
        }
    }
    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the low 16 bits are compared, so 65636 (0x10064) is treated like 100 and finishes
        // the activity.
        requestCode &= 0xFFFF;
        if (requestCode == 100) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (ToolUtil.avoidRepeatClick(v)) {
            return;
        }
        v.getId();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDialogButtonClick(int which, boolean confirm) {
    }

    @Override
    public void onFailure(int requestCode, Exception e) {

    }

    @Override
    public void onResponse(int requestCode, int code, String msg) {

    }
}
