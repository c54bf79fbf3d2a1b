/*
 * Dialog button handler that opens this app's system settings page whenever a button on the
 * permission dialog is pressed.
 */
package app.cellular.listener;

import com.teltenex.camera.cellular.activity.CellularTabActivity;

import dialog.DialogCallbacks;
import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.PermissionUtils;

public final class PermissionDialogListener implements DialogCallbacks.DialogButtonListener {
    public final CellularTabActivity activity;

    public PermissionDialogListener(CellularTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogButtonClick(int which, boolean isChecked) {
        // Every button gets the same response; which and isChecked are ignored.
        PermissionUtils.toAppSetting(((BaseActivity) activity).context);
    }
}
