/*
 * Runnable that points the help screen's web view at the help and FAQ address from the shared app
 * configuration; run it on the thread that owns the web view.
 */
package ui;

import android.webkit.WebView;

import com.teltenex.camera.activity.HelpAndFaqActivity;

import app.city.DeviceApi;

import zuo.biao.library.util.AppConfig;

public final class LoadHelpUrlTask implements Runnable {
    public final HelpAndFaqActivity activity;

    public LoadHelpUrlTask(HelpAndFaqActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        WebView webView = this.activity.helpWebView;
        String baseUrl = DeviceApi.URL_BASE;
        webView.loadUrl(AppConfig.getInstance().URL_HELP_FAQ);
    }
}
