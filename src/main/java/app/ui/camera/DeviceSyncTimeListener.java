/*
 * Posts a picked hour and minute to SettingDeviceSyncModeActivity's valueHandler as a message with
 * what = 1, passing the values unchanged in a Bundle, unlike the what = 2 path, which clamps them.
 */
package app.ui.camera;

import android.os.Bundle;
import android.os.Message;

import com.teltenex.camera.wifi.activity.SettingDeviceSyncModeActivity;

public final class DeviceSyncTimeListener implements app.picker.TimePickerListener {

    public final SettingDeviceSyncModeActivity activity;

    public DeviceSyncTimeListener(SettingDeviceSyncModeActivity settingDeviceSyncModeActivity) {
        this.activity = settingDeviceSyncModeActivity;
    }

    @Override // app.picker.TimePickerListener
    public final void onTimeSelected(int hour, int minute, int second) {
        Message message = new Message();
        Bundle bundle = new Bundle();
        // The second argument is dropped; only VALUE_HOUR and VALUE_MINUTE are sent.
        bundle.putInt("VALUE_HOUR", hour);
        bundle.putInt("VALUE_MINUTE", minute);
        message.what = 1;
        message.setData(bundle);
        this.activity.valueHandler.sendMessage(message);
    }
}
