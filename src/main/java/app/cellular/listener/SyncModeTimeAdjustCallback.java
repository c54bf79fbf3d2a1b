/*
 * Sends a picked time to the sync-mode screen's handler as a Message with what 2 after adjusting
 * it; SyncModeTimeCallback sends unadjusted values with what 1. Seconds are ignored.
 */
package app.cellular.listener;

import android.os.Bundle;
import android.os.Message;

import app.picker.TimePickerListener;

import com.teltenex.camera.cellular.activity.SettingDeviceSyncModeActivity;

public final class SyncModeTimeAdjustCallback implements TimePickerListener {
    public final SettingDeviceSyncModeActivity activity;

    public SyncModeTimeAdjustCallback(SettingDeviceSyncModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSelected(int hour, int minute, int second) {
        Message message = new Message();
        Bundle bundle = new Bundle();
        // 00:00 becomes 00:01, and minutes past 24 hours are dropped
        if (hour == 0 && minute == 0) {
            minute = 1;
        }
        // Only hour 24 loses its minutes: 24:30 is sent as 24:00 and 23:30 passes unchanged, while
        // a picked 00:00 has already become 00:01.
        int adjustedMinute = hour == 24 && minute > 0 ? 0 : minute;
        bundle.putInt("VALUE_HOUR", hour);
        bundle.putInt("VALUE_MINUTE", adjustedMinute);
        message.what = 2;
        message.setData(bundle);
        activity.messageHandler.sendMessage(message);
    }
}
