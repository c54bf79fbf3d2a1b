/*
 * Takes a time picked as hour, minute and second, stores it on
 * SettingDeviceModeWithBothModeActivity as a total count of seconds in startTime, and shows that
 * total through TimeUtil.formatHourMinuteSecond in startTimeText.
 */
package app.ui.camera;


import com.teltenex.camera.wifi.activity.SettingDeviceModeWithBothModeActivity;

import zuo.biao.library.util.TimeUtil;

public final class BothModeFormattedTimeListener implements app.picker.TimePickerListener {

    public final SettingDeviceModeWithBothModeActivity activity;

    public BothModeFormattedTimeListener(SettingDeviceModeWithBothModeActivity settingDeviceModeWithBothModeActivity) {
        this.activity = settingDeviceModeWithBothModeActivity;
    }

    @Override // app.picker.TimePickerListener
    public final void onTimeSelected(int hour, int minute, int second) {
        SettingDeviceModeWithBothModeActivity settingDeviceModeWithBothModeActivity = this.activity;
        // 1:30:15 gives 30*60 + 1*3600 + 15 = 5415; startTime must be set first because the next
        // line reads it back.
        settingDeviceModeWithBothModeActivity.startTime = minute * 60 + hour * 60 * 60 + second;
        settingDeviceModeWithBothModeActivity.startTimeText.setText(TimeUtil.formatHourMinuteSecond(settingDeviceModeWithBothModeActivity.startTime));
    }
}
