package app.gallery2;

import com.teltenex.trailcam.mobile.R;

import java.util.TimerTask;

public final class SdCardTimeoutTask extends TimerTask {
    public final SettingsFragment owner;

    public SdCardTimeoutTask(SettingsFragment owner) {
        this.owner = owner;
    }

    /**
     * Once 40 ticks have been counted, the timer is cancelled and the format error is shown;
     * no further message 1 is sent.
     */
    @Override public void run() {
        // 计数达到40次仍未完成时停止并提示格式化失败
        if (owner.formatTickCount >= 40) {
            if (owner.formatTimer != null) {
                owner.formatTimer.stop();
                owner.formatTimer = null;
            }
            owner.showShortToast(owner.getString(R.string.format_sd_card_error_t0r1a2c3a4m));
            return;
        }
        owner.formatHandler.sendEmptyMessage(1);
        owner.formatTickCount++;
    }
}
