/*
 * Shows the terms page in a WebView whose client is a TermsWebViewClient bound to this activity.
 * On create it reads the device IP. On a matching local network it shows a progress dialog and
 * posts a TermsLoadRunnable one second later; otherwise it loads the configured terms URL at once.
 * A result for request code 100 closes the activity, and the other callbacks take no action.
 */
package com.teltenex.camera.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;

import callback.FeedbackCallback;

import com.teltenex.trailcam.mobile.R;

import dialog.DialogCallbacks;

import ui.TermsLoadRunnable;
import ui.TermsWebViewClient;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.AppConfig;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;

 public class TermsActivity extends BaseActivity implements View.OnClickListener,FeedbackCallback , DialogCallbacks.DialogButtonListener {
    /**
     * Static and reassigned on every onCreate, so every instance of this activity shares the one
     * AppConfig singleton through it.
     */
    public static AppConfig appConfig;
    public WebView webView;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.terms_activity);

        appConfig = AppConfig.getInstance();

        webView = (WebView) findViewById(R.id.wv_terms);
        webView.setWebViewClient(new TermsWebViewClient(this));
        String ip = ToolUtil.getIP(TermsActivity.this);
        // on a 192.168.8.x network the page is handled by a delayed task
        if (ip.contains("192.168.8.")) {
            showProgressDialog();
            // A Handler built with no arguments binds to the current thread's looper, so the
            // runnable runs on the main thread after the 1000 ms delay.
            Handler handler = new Handler();
            TermsLoadRunnable termsLoadRunnable = new TermsLoadRunnable(this);
            handler.postDelayed(termsLoadRunnable, 1000);
        } else {
            ZLog.d(
                    "HttpRequest.getURL_TERMS():"
                            + AppConfig.getInstance().URL_TERMS
            );
            webView.loadUrl(
                    AppConfig.getInstance().URL_TERMS
            );
        }

    }

    @Override
    public final void finish() {
        super.finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Masking keeps the low 16 bits, so a request code with higher bits set still matches:
        // 0x10064 & 0xFFFF = 100.
        switch (requestCode & 0xFFFF) {
            case 100:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // A repeated tap on the same view, as judged by avoidRepeatClick, returns before any id is
        // checked.
        if (ToolUtil.avoidRepeatClick(v)) {
            return;
        }
        switch (v.getId()) {
            default:
                break;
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
    public final void onResponse(int requestCode, int resultCode, String json) {
    }

    @Override
    public final void onFailure(int requestCode, Exception e) {
    }
}
