/*
 * Passes a picked time to the cellular interval settings screen by posting a message to that
 * screen's handler, so the screen updates there rather than inside the picker callback.
 */
package app.cellular.listener;

import android.os.Bundle;
import android.os.Message;

import com.teltenex.camera.cellular.activity.SettingCellularIntervalActivity;

import app.picker.TimePickerListener;

public final class SettingCellularIntervalListener implements TimePickerListener {
    public final SettingCellularIntervalActivity activity;

    public SettingCellularIntervalListener(SettingCellularIntervalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelected(int hour_of_day, int minute, int second) {


        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putInt("VALUE_HOUR",hour_of_day);
        // Seconds are dropped: only hour and minute travel, under keys the receiving handler must
        // read back by the same names.
        bundle.putInt("VALUE_MINUTE",minute);
        // The receiving handler matches on code 1.
        msg.what = 1;
        msg.setData(bundle);
        activity.handler.sendMessage(msg);

    }
}
