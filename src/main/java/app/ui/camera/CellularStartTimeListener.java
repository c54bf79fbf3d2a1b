/*
 * Forwards a picked hour and minute to SettingCellularStartTimeActivity by posting a message with
 * what = 1 and the values in a Bundle to its handler, so the activity processes the start time
 * inside that handler.
 */
package app.ui.camera;

import android.os.Bundle;
import android.os.Message;

import com.teltenex.camera.wifi.activity.SettingCellularStartTimeActivity;

public final class CellularStartTimeListener implements app.picker.TimePickerListener {

    public final SettingCellularStartTimeActivity activity;

    public CellularStartTimeListener(SettingCellularStartTimeActivity settingCellularStartTimeActivity) {
        this.activity = settingCellularStartTimeActivity;
    }

    @Override // app.picker.TimePickerListener
    public final void onTimeSelected(int hour, int minute, int second) {
        Message message = new Message();
        Bundle bundle = new Bundle();
        // The second argument is not passed on; the bundle carries only VALUE_HOUR and
        // VALUE_MINUTE.
        bundle.putInt("VALUE_HOUR", hour);
        bundle.putInt("VALUE_MINUTE", minute);
        message.what = 1;
        message.setData(bundle);
        this.activity.handler.sendMessage(message);
    }
}
