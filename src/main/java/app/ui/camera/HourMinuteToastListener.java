/*
 * Shows a short toast warning when the picker reaches 24:01 or 0:00; it only warns and does not
 * change the value.
 */
package app.ui.camera;

import com.blankj.utilcode.util.ToastUtils;
import com.teltenex.trailcam.mobile.R;

public final class HourMinuteToastListener implements app.picker.ValueChangeListener {
    @Override // app.picker.ValueChangeListener
    public final void onValueChanged(int hour, int minute) {
        if (hour == 24 && minute == 1) {
            ToastUtils.showShort(R.string.settings_tips_cannt_more_24_hour);
        }
        // Checked independently of the 24:01 case; at most one of the two can match.
        if (hour == 0 && minute == 0) {
            ToastUtils.showShort(R.string.settings_tips_cannt_equal_0_hour_2_minute);
        }
    }
}
