/*
 * Timer task that polls on behalf of the status fragment: each run sends message 1 to its handler
 * and then counts the poll.
 */
package app.gallery;

import com.teltenex.trailcam.mobile.R;

import java.util.TimerTask;

public final class ExportTimeoutTask extends TimerTask {
    public final StatusFragment fragment;

    public ExportTimeoutTask(StatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // From the 40th run on, it stops and clears the countdown timer and shows the error
        // string; the handler message and the count increment still follow.
        if (fragment.pollCount >= 40) {
            if (fragment.countdownTimer != null) {
                fragment.countdownTimer.stop();
                fragment.countdownTimer = null;
            }
            fragment.showError(fragment.getString(R.string.format_sd_card_error_t0r1a2c3a4m));
        }
        fragment.messageHandler.sendEmptyMessage(1);
        fragment.pollCount++;
    }
}
