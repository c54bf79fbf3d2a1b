/*
 * WebView client for the payment page that closes the activity's progress dialog as soon as the
 * page load shows any sign of life: a loaded resource, or an HTTP, SSL or general error. Each
 * override then defers to the WebViewClient default, so loading and error handling are otherwise
 * unchanged. The error cases also log what happened.
 */
package app.ui.camera;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.teltenex.camera.wifi.activity.StripeWebActivity;

import zuo.biao.library.util.Log;

/**
 * WebView client for the Stripe payment page.
 */
public final class StripeWebViewClient extends WebViewClient {


    public final StripeWebActivity activity;

    public StripeWebViewClient(final StripeWebActivity activity) {

        this.activity = activity;
    }


    @Override
    public void onLoadResource(final WebView view,
                               final String url) {

        // Runs once per loaded resource, so the dismiss is called many times during each page
        // load.
        activity.dismissProgressDialog();

        super.onLoadResource(view, url);
    }

    @Override
    public final void onReceivedError(final WebView view,
                                      final WebResourceRequest request,
                                      final WebResourceError error) {

        activity.dismissProgressDialog();

        Log.i("StripeWebActivity", "Webview onReceivedError");

        super.onReceivedError(view, request, error);
    }

    @Override
    public final void onReceivedHttpError(final WebView view,
                                          final WebResourceRequest request,
                                          final WebResourceResponse errorResponse) {

        activity.dismissProgressDialog();

        // Logs the reason phrase, for example Not Found for a 404, plus the response object's
        // string form.
        Log.i("StripeWebActivity", "Webview onReceivedHttpError:" +
                                    errorResponse.getReasonPhrase() +
                                    " errorResponse:" +
                                    errorResponse.toString());

        super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public final void onReceivedSslError(final WebView view,
                                         final SslErrorHandler handler,
                                         final SslError error) {

        activity.dismissProgressDialog();

        Log.i("StripeWebActivity", "Webview onReceivedSslError");

        // The default WebViewClient cancels the request on an SSL error, so the page stops loading
        // instead of going on.
        super.onReceivedSslError(view, handler, error);
    }
}
