/*
 * Forwards a picked hour, minute and second to SettingDeviceModeActivity by posting a message with
 * what = 1 to its handler, carrying the three values in a Bundle.
 */
package app.ui.camera;

import android.os.Bundle;
import android.os.Message;

import com.teltenex.camera.wifi.activity.SettingDeviceModeActivity;

public final class DeviceModeTimePickerListener implements app.picker.TimePickerListener {

    public final SettingDeviceModeActivity activity;

    public DeviceModeTimePickerListener(SettingDeviceModeActivity settingDeviceModeActivity) {
        this.activity = settingDeviceModeActivity;
    }

    @Override // app.picker.TimePickerListener
    public final void onTimeSelected(int hour, int minute, int second) {
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putInt("VALUE_HOUR", hour);
        bundle.putInt("VALUE_MINUTE", minute);
        // Unlike the cellular listeners, the second is kept, so the handler can read VALUE_SECOND
        // as well.
        bundle.putInt("VALUE_SECOND", second);
        message.what = 1;
        message.setData(bundle);
        this.activity.handler.sendMessage(message);
    }
}
