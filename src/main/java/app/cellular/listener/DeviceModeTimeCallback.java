/*
 * Takes the hour, minute and second chosen in a time picker and applies them directly to the
 * device-mode settings screen, inside this callback and not through a message. It stores the
 * interval in seconds and updates the interval label.
 */
package app.cellular.listener;


import app.picker.TimePickerListener;

import com.teltenex.camera.cellular.activity.SettingDeviceModeWithBothModeActivity;

import zuo.biao.library.util.TimeUtil;

public final class DeviceModeTimeCallback implements TimePickerListener {
    public final SettingDeviceModeWithBothModeActivity activity;

    public DeviceModeTimeCallback(SettingDeviceModeWithBothModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSelected(int hour, int minute, int second) {
        SettingDeviceModeWithBothModeActivity target = this.activity;
        // Picked hours, minutes and seconds combined into a total in seconds
        int totalSeconds = target.intervalSeconds = minute * 60 + hour * 3600 + second;
        // Example: 1 h 2 min 3 s gives 3723, which is kept in intervalSeconds and also handed to
        // the formatter for the label.
        target.intervalText.setText(TimeUtil.getSmartHourMinuteSecond(totalSeconds));
    }
}
