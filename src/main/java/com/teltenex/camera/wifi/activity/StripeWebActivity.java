/*
 * Shows a payment page in a WebView with JavaScript and DOM storage turned on. It exposes a
 * StripeJsBridge to the page and sends navigation through a StripeWebViewClient. onCreate sets up
 * the view first and then loads a URL built from appConfig.URL_BASE. A result with request code
 * 100 closes the screen.
 */
package com.teltenex.camera.wifi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.ui.camera.StripeJsBridge;
import app.ui.camera.StripeWebViewClient;

import listener.RequestCallback;

import dialog.DialogCallbacks;

import com.teltenex.trailcam.mobile.R;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.AppConfig;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;

/**
 * Stripe 支付网页页面
 */
public class StripeWebActivity extends BaseActivity implements View.OnClickListener, RequestCallback, DialogCallbacks.DialogButtonListener {

	/**
	 * Static, and reassigned from AppConfig.getInstance() on every onCreate. initData reads
	 * URL_BASE from it, so it must be set before initData runs.
	 */
	public static AppConfig appConfig;

	public WebView webView;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stripe_web_activity_deleteme);

		appConfig = AppConfig.getInstance();

		// initView must run before initData, because initData calls loadUrl on the webView found
		// in initView.
		initView();
		initData();
	}

	@Override
	public final void finish() {
		super.finish();
	}


	/**初始化view
	 */
	private void initView() {
        webView = findViewById(R.id.wv_stripe_web);
        WebSettings settings = webView.getSettings();
        // JavaScript must be on for the page to call the bridge added below.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        // Page scripts reach the bridge's exposed methods under the global name jsInterface.
        webView.addJavascriptInterface(new StripeJsBridge(this), "jsInterface");
		webView.setWebViewClient(new StripeWebViewClient(this));
    }

	/**初始化数据
	 */
	private void initData() {
		// The same URL is built twice: once prefixed with "URL:" for the log, and once to load.
		StringBuilder logBuilder = new StringBuilder("URL:");
		logBuilder.append(appConfig.URL_BASE).append("/page/stripe_pay.html?sessionId=").append("").append("&secretKey=");
		ZLog.d("StripeWebActivity", logBuilder.append("").toString());
		StringBuilder urlBuilder = new StringBuilder();
		urlBuilder.append(appConfig.URL_BASE).append("/page/stripe_pay.html?sessionId=").append("").append("&secretKey=");
		webView.loadUrl(urlBuilder.append("").toString());
	}

	/**
	 * 请求码为100时关闭页面
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Any result with request code 100 closes the page, whatever its result code.
		if (requestCode == 100) {
			finish();
		}
	}



	@Override
	public final void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// Taps that arrive inside the debounce window are dropped.
		if (ToolUtil.avoidRepeatClick(v)) {
			return;
		}

		v.getId();
	}

	@Override
	public final void onDialogButtonClick(int requestCode, boolean isPositive) {

	}

	@Override
	public final void onRequestSucceeded(int requestCode, int resultCode, String data) {

	}

	@Override
	public final void onRequestFailed(int requestCode, Exception e) {

	}
}
