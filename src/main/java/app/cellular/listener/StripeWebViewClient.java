/*
 * WebView client for the payment page. It hides the activity's loading indicator on every resource
 * load and on each kind of error, then defers to WebViewClient's default handling. Errors are also
 * logged under the StripeWebActivity tag.
 */
package app.cellular.listener;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.teltenex.camera.cellular.activity.StripeWebActivity;

import zuo.biao.library.util.Log;

public final class StripeWebViewClient extends WebViewClient {
    public final StripeWebActivity activity;

    public StripeWebViewClient(StripeWebActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        // This runs for every resource, so the indicator disappears as soon as the page starts
        // loading anything, not when the page has finished.
        activity.hideLoading();
        super.onLoadResource(view, url);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        activity.hideLoading();
        Log.i("StripeWebActivity", "Webview onReceivedError");
        super.onReceivedError(view, request, error);
    }

    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
        activity.hideLoading();
        // Logs the HTTP reason phrase and the response object's string form.
        Log.i("StripeWebActivity",
                "Webview onReceivedHttpError:" + response.getReasonPhrase() + " errorResponse:" + response.toString());
        super.onReceivedHttpError(view, request, response);
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        activity.hideLoading();
        Log.i("StripeWebActivity", "Webview onReceivedSslError");
        // WebViewClient's default response to an SSL error cancels the load, so the page does not
        // continue.
        super.onReceivedSslError(view, handler, error);
    }
}
