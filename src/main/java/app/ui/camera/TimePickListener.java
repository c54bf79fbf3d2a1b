/*
 * Forwards a picked time to the operating-hours activity by sending its handler a message with
 * what 2, with the hour and minute in a Bundle.
 */
package app.ui.camera;

import android.os.Bundle;
import android.os.Message;

import com.teltenex.camera.wifi.activity.SettingOperationHoursActivity;

import app.picker.TimePickerListener;

/**
 * TimePickDialog listener.
 */
public final class TimePickListener implements TimePickerListener {


    public final SettingOperationHoursActivity activity;


    public TimePickListener(final SettingOperationHoursActivity activity) {

        this.activity = activity;
    }


    @Override
    public final void onTimeSelected(final int hour,
                                final int minute,
                                final int millisecond) {

        Message msg = new Message();

        Bundle data = new Bundle();
        // millisecond is dropped. Picking 7:30 sends VALUE_HOUR 7 and VALUE_MINUTE 30 only.
        data.putInt("VALUE_HOUR", hour);
        data.putInt("VALUE_MINUTE", minute);

        msg.what = 2;

        msg.setData(data);

        activity.handler.sendMessage(msg);
    }


}
