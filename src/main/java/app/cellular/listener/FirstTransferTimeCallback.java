/*
 * Turns a picked time into a Message with what 1, carrying the hour and minute in a Bundle under
 * "VALUE_HOUR" and "VALUE_MINUTE", and posts it to the first-transfer screen's handler; the
 * seconds argument is dropped.
 */
package app.cellular.listener;

import android.os.Bundle;
import android.os.Message;

import app.picker.TimePickerListener;

import com.teltenex.camera.cellular.activity.SettingFirstTransferActivity;

public final class FirstTransferTimeCallback implements TimePickerListener {
    public final SettingFirstTransferActivity activity;

    public FirstTransferTimeCallback(SettingFirstTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSelected(int hour, int minute, int second) {
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putInt("VALUE_HOUR", hour);
        bundle.putInt("VALUE_MINUTE", minute);
        message.what = 1;
        message.setData(bundle);
        // sendMessage only queues the message, so the screen reacts later on its handler's thread,
        // not inside this callback.
        activity.messageHandler.sendMessage(message);
    }
}
