/*
 * Passes a picked hour, minute and second to the device mode settings screen by posting a message
 * to that screen's intervalHandler, where the screen reads the values back.
 */
package app.cellular.listener;

import android.os.Bundle;
import android.os.Message;

import com.teltenex.camera.cellular.activity.SettingDeviceModeActivity;

import app.picker.TimePickerListener;

public final class SettingDeviceModeListener implements TimePickerListener {
    public final SettingDeviceModeActivity activity;

    public SettingDeviceModeListener(SettingDeviceModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelected(int hour_of_day, int minute, int second) {


        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putInt("VALUE_HOUR",hour_of_day);
        bundle.putInt("VALUE_MINUTE",minute);
        // Unlike the hour-and-minute pickers, this one also sends the second, so the handler can
        // read all three keys.
        bundle.putInt("VALUE_SECOND",second);
        msg.what = 1;
        msg.setData(bundle);
        // Sent to intervalHandler rather than a general handler, so only that handler sees code 1
        // with these keys.
        activity.intervalHandler.sendMessage(msg);

    }
}
