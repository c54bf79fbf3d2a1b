package ui;

import com.teltenex.camera.activity.PrivacyPolicyActivity;

/** Loads the privacy policy page, posted with a delay while the phone is on a camera's network. */
public final class PrivacyPolicyDelayTask implements Runnable {
    public final PrivacyPolicyActivity activity;

    public PrivacyPolicyDelayTask(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.webView.loadUrl(PrivacyPolicyActivity.appConfig.URL_PRIVACY_POLICY);
    }
}
