/*
 * Methods exposed to the payment page's JavaScript through @JavascriptInterface. closeActivity
 * returns the page's result string to the screen that started StripeWebActivity and then closes
 * it. jsCallJava2 echoes its argument back with a prefix.
 */
package app.cellular.listener;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.teltenex.camera.cellular.activity.StripeWebActivity;

import zuo.biao.library.base.BaseActivity;

public final class StripeJsBridge {
    public final StripeWebActivity activity;

    public StripeJsBridge(StripeWebActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void closeActivity(String result) {
        BaseActivity base = this.activity;
        Intent intent = new Intent();
        String sessionId = StripeWebActivity.sessionId;
        base.intent = intent;
        // The result is reported as RESULT_OK whatever the string holds; the caller reads the
        // string from the "STRIPE_PAY_RESULT" extra.
        this.activity.intent.putExtra("STRIPE_PAY_RESULT", result);
        StripeWebActivity stripe = this.activity;
        stripe.setResult(Activity.RESULT_OK, stripe.intent);
        this.activity.finish();
    }

    @JavascriptInterface
    public String jsCallJava2(String message) {
        // Example: "hi" returns "js Call java: hi".
        return "js Call java: " + message;
    }
}
