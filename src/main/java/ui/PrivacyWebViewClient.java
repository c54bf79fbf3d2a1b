/*
 * Ties a WebView's page events to the privacy policy screen: loading a resource, or a load, HTTP
 * or SSL error, closes the screen's loading indicator so it does not outlast the page starting or
 * failing. Each callback hides the indicator first and then hands the event on to the base
 * WebViewClient unchanged.
 */
package ui;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.teltenex.camera.activity.PrivacyPolicyActivity;

import zuo.biao.library.util.Log;

/**
 * Hides the privacy policy screen's loading indicator when the page starts loading resources and on every
 * kind of error.
 */
public final class PrivacyWebViewClient extends WebViewClient {

    public final PrivacyPolicyActivity activity;

    public PrivacyWebViewClient(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        // Called for every resource the page fetches, so hideLoading runs once per resource, not
        // just once per page.
        activity.hideLoading();
        super.onLoadResource(view, url);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        activity.hideLoading();
        Log.i("PrivacyPolicyActivity", "Webview onReceivedError");
        super.onReceivedError(view, request, error);
    }

    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        activity.hideLoading();
        Log.i("PrivacyPolicyActivity", "Webview onReceivedHttpError");
        super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The base WebViewClient cancels the load by default, so the indicator is closed here
        // before that happens.
        activity.hideLoading();
        Log.i("PrivacyPolicyActivity", "Webview onReceivedSslError");
        super.onReceivedSslError(view, handler, error);
    }
}
