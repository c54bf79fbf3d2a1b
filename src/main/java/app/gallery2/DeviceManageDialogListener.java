/*
 * Dialog button listener that posts the value 1 under the DEVICE_MANAGE EventBus tag, whatever
 * button or flag it receives.
 */
package app.gallery2;

import dialog.DialogCallbacks;
import org.simple.eventbus.EventBus;

public final class DeviceManageDialogListener implements DialogCallbacks.DialogButtonListener {

    public DeviceManageDialogListener() {
    }

    @Override
    public final void onDialogButtonClick(int i, boolean z) {
        EventBus.getDefault().post(1, "DEVICE_MANAGE");
    }
}
