/*
 * Timer task that polls on behalf of the cellular settings fragment: each run sends message 1 to
 * its poll handler and then counts the poll.
 */
package app.gallery;

import com.teltenex.trailcam.mobile.R;

import java.util.TimerTask;

public final class SavingTimeoutTask extends TimerTask {
    public final CellularSettingsFragment fragment;

    public SavingTimeoutTask(CellularSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // From the 40th run on, it stops and clears the timer and shows the error string; the
        // handler message and the count increment still follow.
        if (fragment.formatPollCount >= 40) {
            if (fragment.formatTimer != null) {
                fragment.formatTimer.stop();
                fragment.formatTimer = null;
            }
            fragment.showError(fragment.getString(R.string.format_sd_card_error_t0r1a2c3a4m));
        }
        fragment.formatPollHandler.sendEmptyMessage(1);
        fragment.formatPollCount++;
    }
}
