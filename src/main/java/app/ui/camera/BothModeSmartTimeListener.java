/*
 * Takes a time picked as hour, minute and second, stores the total count of seconds in the
 * activity's interval field, and shows it through TimeUtil.getSmartHourMinuteSecond in
 * intervalText.
 */
package app.ui.camera;


import com.teltenex.camera.wifi.activity.SettingDeviceModeWithBothModeActivity;

import zuo.biao.library.util.TimeUtil;

public final class BothModeSmartTimeListener implements app.picker.TimePickerListener {

    public final SettingDeviceModeWithBothModeActivity activity;

    public BothModeSmartTimeListener(SettingDeviceModeWithBothModeActivity settingDeviceModeWithBothModeActivity) {
        this.activity = settingDeviceModeWithBothModeActivity;
    }

    @Override // app.picker.TimePickerListener
    public final void onTimeSelected(int hour, int minute, int second) {
        SettingDeviceModeWithBothModeActivity settingDeviceModeWithBothModeActivity = this.activity;
        // 0:05:30 gives 5*60 + 0 + 30 = 330; the text update below reads interval, so this
        // assignment must come first.
        settingDeviceModeWithBothModeActivity.interval = minute * 60 + hour * 60 * 60 + second;
        settingDeviceModeWithBothModeActivity.intervalText.setText(TimeUtil.getSmartHourMinuteSecond(settingDeviceModeWithBothModeActivity.interval));
    }
}
