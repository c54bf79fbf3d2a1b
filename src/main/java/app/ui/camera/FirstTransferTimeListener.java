/*
 * Forwards a picked hour and minute to SettingFirstTransferActivity by posting a message with what
 * = 1 and the values in a Bundle to its handler, so the activity updates itself there.
 */
package app.ui.camera;

import android.os.Bundle;
import android.os.Message;

import com.teltenex.camera.wifi.activity.SettingFirstTransferActivity;

public final class FirstTransferTimeListener implements app.picker.TimePickerListener {

    public final SettingFirstTransferActivity activity;

    public FirstTransferTimeListener(SettingFirstTransferActivity settingFirstTransferActivity) {
        this.activity = settingFirstTransferActivity;
    }

    @Override // app.picker.TimePickerListener
    public final void onTimeSelected(int hour, int minute, int second) {
        Message message = new Message();
        Bundle bundle = new Bundle();
        // The second argument is not used; the handler receives VALUE_HOUR and VALUE_MINUTE only.
        bundle.putInt("VALUE_HOUR", hour);
        bundle.putInt("VALUE_MINUTE", minute);
        message.what = 1;
        message.setData(bundle);
        this.activity.handler.sendMessage(message);
    }
}
