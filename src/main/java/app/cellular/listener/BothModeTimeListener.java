/*
 * Time-picker callback for the both-mode device settings screen: it stores the picked time on the
 * activity as a count of seconds and shows that value formatted in the start-time label.
 */
package app.cellular.listener;

import com.teltenex.camera.cellular.activity.SettingDeviceModeWithBothModeActivity;

import app.picker.TimePickerListener;
import zuo.biao.library.util.TimeUtil;

public final class BothModeTimeListener implements TimePickerListener {
    public final SettingDeviceModeWithBothModeActivity activity;

    public BothModeTimeListener(SettingDeviceModeWithBothModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelected(int h, int m, int s) {
        // Seconds since midnight; for example 1:30:15 gives 3600 + 1800 + 15 = 5415, and the label
        // below is formatted from this stored number.
        this.activity.startTime = (h*3600 + m*60 + s);
        this.activity.startTimeText.setText( TimeUtil.formatHourMinuteSecond(this.activity.startTime));

    }
}
