/*
 * Shows the help and FAQ page in a WebView with JavaScript and DOM storage turned on, with page
 * events handled by HelpWebViewClient. When the device IP contains "192.168.8.", loading is
 * deferred: a progress dialog appears, LoadHelpUrlTask is posted after one second and
 * SingletonWarmupTask after two. Otherwise the AppConfig help URL loads at once. The network and
 * dialog callbacks do nothing, and a result for request code 100 closes the screen.
 */
package com.teltenex.camera.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import ui.HelpWebViewClient;
import ui.LoadHelpUrlTask;
import ui.SingletonWarmupTask;

import com.teltenex.trailcam.mobile.R;

import dialog.DialogCallbacks;
import callback.FeedbackCallback;

import app.city.NetworkManager;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.AppConfig;
import zuo.biao.library.util.ToolUtil;

public class HelpAndFaqActivity extends BaseActivity implements View.OnClickListener
        ,FeedbackCallback, DialogCallbacks.DialogButtonListener{

    public WebView helpWebView;

    /**
     * Static, so it is shared by all instances of this screen and reassigned in each onCreate.
     */
    public static AppConfig appConfig;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_faq_activity);

        appConfig = AppConfig.getInstance();

        helpWebView = findViewById(R.id.wv_help_faq);
        WebSettings settings = helpWebView.getSettings();

        //启用javascript
        settings.setJavaScriptEnabled(true);

        //开启dom storage API 功能
        settings.setDomStorageEnabled(true);

        //设置你的WebViewClient
        helpWebView.setWebViewClient(new HelpWebViewClient(this));

        // A substring match, so any IP string containing "192.168.8." takes the deferred path.
        if (ToolUtil.getIP(context).contains("192.168.8.")) {
          // 连接设备局域网时延迟加载页面
          showProgressDialog();
          new Handler().postDelayed(new LoadHelpUrlTask(this), 1000);
          new Handler().postDelayed(new SingletonWarmupTask(), 2000);
        }
        else {
            helpWebView.loadUrl(AppConfig.getInstance().URL_HELP_FAQ);
        }
    }

    @Override
    public final void onResponse(int requestCode, int code, String msg) {

    }

    @Override
    public final void onFailure(int requestCode, Exception error) {

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Any result with request code 100 closes this screen, whatever the result code is.
        if (requestCode == 100) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
      if (ToolUtil.avoidRepeatClick(v)) return;
        switch (v.getId()) {

        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }

    @Override
    public final void onDialogButtonClick(int requestCode, boolean isPositive) {

    }

    @Override
    public final void finish() {
        super.finish();

        // Runs after super.finish(), and the returned instance is not used here.
        NetworkManager.getInstance();
    }
}
