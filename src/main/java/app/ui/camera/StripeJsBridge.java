package app.ui.camera;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.teltenex.camera.wifi.activity.StripeWebActivity;

import zuo.biao.library.base.BaseActivity;

/**
 * Stripe web js interface.
 */
public final class StripeJsBridge {


    public final StripeWebActivity activity;


    public StripeJsBridge(final StripeWebActivity activity) {

        this.activity = activity;

    }


    /**
     * Called from the page to return the payment result and close the activity.
     *
     * @param arg the payment result
     */
    @JavascriptInterface
    public void closeActivity(final String arg) {

        // JavascriptInterface methods run on a WebView background thread, not the main thread. A
        // new intent replaces activity.intent and carries the page's string under
        // STRIPE_PAY_RESULT.
        activity.intent = new Intent();
        activity.intent.putExtra("STRIPE_PAY_RESULT", arg);

        activity.setResult(BaseActivity.RESULT_OK, activity.intent);

        activity.finish();
    }

    /**
     * Echoes the given text back to the page.
     *
     * @param arg the text from the page
     * @return the text with a prefix
     */
    @JavascriptInterface
    public String jsCallJava2(final String arg) {

        // Returns the input with a fixed prefix; no activity state is touched.
        return "js Call java: " + arg;
    }
}
