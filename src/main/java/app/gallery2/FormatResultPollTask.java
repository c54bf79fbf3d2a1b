package app.gallery2;

import com.teltenex.trailcam.mobile.R;

import java.util.TimerTask;

/**
 * StatusFragment's card-format poll (every 500 ms, the twin of SettingsFragment's
 * SdCardTimeoutTask): asks for the format result through message 1; after 40 ticks the timer
 * is stopped and the format error shown.
 */
public final class FormatResultPollTask extends TimerTask {
    public final StatusFragment owner;

    public FormatResultPollTask(StatusFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.pollCount >= 40) {
            if (owner.formatCheckTimer != null) {
                owner.formatCheckTimer.stop();
                owner.formatCheckTimer = null;
            }
            owner.showShortToast(owner.getString(R.string.format_sd_card_error_t0r1a2c3a4m));
            return;
        }
        owner.handler.sendEmptyMessage(1);
        owner.pollCount++;
    }
}
