/*
 * Handler bound to the supplied looper. Message code 0 finishes the guide activity, and every
 * message, 0 included, then goes on to the base handler.
 */
package ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.teltenex.camera.activity.DeviceBindScanGuideActivity;

/**
 * Handler that closes the guide screen on message 0.
 */
public final class FinishHandler extends Handler {
    public final DeviceBindScanGuideActivity activity;

    public FinishHandler(DeviceBindScanGuideActivity activity, Looper looper) {
        // The looper chosen decides which thread runs finish.
        super(looper);
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 0) {
            this.activity.finish();
        }
        super.handleMessage(msg);
    }
}
