/*
 * Web view client for the help and FAQ screen: it hides the loading indicator on every resource
 * load and every error callback, logs each kind of error, and still calls each base class method.
 */
package ui;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.teltenex.camera.activity.HelpAndFaqActivity;

import zuo.biao.library.util.Log;

public final class HelpWebViewClient extends WebViewClient {

    public final HelpAndFaqActivity activity;

    public HelpWebViewClient(HelpAndFaqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        // This runs for each resource, so the indicator is hidden as soon as the first resource
        // starts loading, before the page has finished.
        activity.hideLoading();

        super.onLoadResource(view, url);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        activity.hideLoading();

        Log.i("HelpAndFaqActivity", "Webview onReceivedError");
        // Only a failed main page switches to the bundled copy under android_asset/www; a failed
        // image or script inside a page leaves the page as it is.
        if (request.isForMainFrame()) {
            activity.helpWebView.loadUrl("file:///android_asset/www/" + HelpAndFaqActivity.appConfig.URL_HELP_FAQ_LOCAL);
        }
        super.onReceivedError(view, request, error);
    }

    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        activity.hideLoading();

        Log.i("HelpAndFaqActivity", "Webview onReceivedHttpError");
        super.onReceivedHttpError(view, request, errorResponse);
    }

    /**
     * 记录证书错误，并保留默认处理（取消加载）。
     */
    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        activity.hideLoading();

        Log.i("HelpAndFaqActivity", "Webview onReceivedSslError");
        // Unlike onReceivedError, no local copy is loaded here, so a certificate failure leaves
        // the page unloaded.
        super.onReceivedSslError(view, handler, error);
    }
}
