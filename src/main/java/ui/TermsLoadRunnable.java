package ui;

import com.teltenex.camera.activity.TermsActivity;

import zuo.biao.library.util.AppConfig;

/** Loads the terms page, posted with a delay while the phone is on a camera's network. */
public final class TermsLoadRunnable implements Runnable {
    public final TermsActivity activity;

    public TermsLoadRunnable(TermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.webView.loadUrl(AppConfig.getInstance().URL_TERMS);
    }
}
