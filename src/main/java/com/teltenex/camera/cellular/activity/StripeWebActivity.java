/*
 * Hosts a WebView that loads the server's payment page for a given session, with JavaScript and
 * DOM storage enabled. createIntent stores the session id, key and title in static fields, and
 * onCreate reads them to set the title and build the page URL. A JavaScript bridge and a custom
 * WebViewClient, both given this activity, link the page to native code. When a child activity
 * started with request code 100 returns, this screen finishes.
 */
package com.teltenex.camera.cellular.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.teltenex.trailcam.mobile.R;

import app.cellular.listener.StripeJsBridge;
import app.cellular.listener.StripeWebViewClient;

import app.city.DeviceApi;

import listener.RequestCallback;

import dialog.DialogCallbacks;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.AppConfig;
import zuo.biao.library.util.StringUtil;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;

public class StripeWebActivity extends BaseActivity
    implements View.OnClickListener, RequestCallback, DialogCallbacks.DialogButtonListener {
    public WebView webView;
    public TextView titleView;

    /**
     * Static, so they are shared by every instance and keep the last values passed to
     * createIntent.
     */
    public static String sessionId = "";
    public static String secretKey = "";
    public static String pageTitle;
    /**
     * Arguments go into static fields, not Intent extras, so this must run before the activity
     * starts; the returned Intent carries only the target class.
     */
    public static Intent createIntent(BaseActivity activity, String sessionId, String secretKey, String title) {
        StripeWebActivity.sessionId = sessionId;
        StripeWebActivity.secretKey = secretKey;
        pageTitle = title;
        Intent intent = new Intent(activity, StripeWebActivity.class);
        return intent;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.stripe_web_activity);

        AppConfig config = AppConfig.getInstance();
        String errorText = getString(R.string.web_something_wrong);

        webView = (WebView) findViewById(R.id.wv_stripe_web);
        titleView = (TextView) findViewById(R.id.tv_title);
        // With a null or empty title the layout's own text stays.
        if(!StringUtil.isEmpty(pageTitle)) {
            titleView.setText(pageTitle);
        }

        WebSettings webSettings  = webView.getSettings();
        // The payment page needs JavaScript for the bridge below and DOM storage for its own
        // state.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // js invoke android method
        webView.addJavascriptInterface(new StripeJsBridge(this), "jsInterface");

        StripeWebViewClient stripeWebViewClient = new StripeWebViewClient(this);
        webView.setWebViewClient(stripeWebViewClient);
        ZLog.d("StripeWebActivity", "URL:" + DeviceApi.URL_BASE + "/page/stripe_pay.html?sessionId=" + sessionId);
        // Built from DeviceApi.URL_BASE plus the payment page path, with sessionId and secretKey
        // appended as query parameters as given.
        webView.loadUrl(DeviceApi.URL_BASE + "/page/stripe_pay.html?sessionId=" + sessionId
            + "&secretKey=" + secretKey);
    }

    @Override
    public void onClick(View v) {
        if (ToolUtil.avoidRepeatClick(v)) {
            return;
        }

        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result for request code 100 closes this screen, whatever its result code.
        if (requestCode == 100) {
            finish();
        }
    }

    @Override
    public final void onRequestSucceeded(int requestCode, int resultCode, String response) {
    }

    @Override
    public final void onRequestFailed(int requestCode, Exception e) {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void finish() {
        super.finish();
    }

    /**
     * Empty, so dialog button taps cause no action here.
     */
    @Override
    public final void onDialogButtonClick(int position, boolean checked) {

    }
}
