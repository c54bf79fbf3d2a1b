/*
 * Shows a MessageDialog built from the given context and content, with a button listener that
 * ignores clicks, and displays it at once.
 */
package zuo.biao.library.util;

import android.app.Dialog;
import android.content.Context;

import dialog.DialogCallbacks;
import dialog.MessageDialog;

public class DialogUtil {
    public static void showHelpInfo(Context context, String content) {
        // helpinfo提示窗口
        Dialog msgBoxHelpInfo = new MessageDialog(context, "", content, 0,
                new DialogCallbacks.DialogButtonListener() {
                    @Override
                    public void onDialogButtonClick(int requestCode, boolean isPositive) {

                    }
                });
        // Back key and outside taps may close the dialog, as the listener does nothing on a click.
        msgBoxHelpInfo.setCancelable(true);
        msgBoxHelpInfo.setCanceledOnTouchOutside(true);
        msgBoxHelpInfo.show();
    }
}
