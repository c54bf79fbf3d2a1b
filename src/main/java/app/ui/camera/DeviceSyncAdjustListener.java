/*
 * Adjusts a picked hour and minute into range and posts them to SettingDeviceSyncModeActivity's
 * valueHandler as a message with what = 2, which lets that handler tell it apart from
 * DeviceSyncTimeListener's what = 1 messages.
 */
package app.ui.camera;

import android.os.Bundle;
import android.os.Message;

import com.teltenex.camera.wifi.activity.SettingDeviceSyncModeActivity;

public final class DeviceSyncAdjustListener implements app.picker.TimePickerListener {

    public final SettingDeviceSyncModeActivity activity;

    public DeviceSyncAdjustListener(SettingDeviceSyncModeActivity settingDeviceSyncModeActivity) {
        this.activity = settingDeviceSyncModeActivity;
    }

    @Override // app.picker.TimePickerListener
    public final void onTimeSelected(int hour, int minute, int second) {
        Message message = new Message();
        Bundle bundle = new Bundle();
        // Keep the value between 0:01 and 24:00
        if (hour == 0 && minute == 0) {
            // 0:00 becomes 0:01, the smallest allowed value.
            minute = 1;
        }
        // 24:15 becomes 24:00; hours below 24 keep their minutes unchanged.
        if (hour == 24 && minute > 0) {
            minute = 0;
        }
        bundle.putInt("VALUE_HOUR", hour);
        bundle.putInt("VALUE_MINUTE", minute);
        message.what = 2;
        message.setData(bundle);
        this.activity.valueHandler.sendMessage(message);
    }
}
