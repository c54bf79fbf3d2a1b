package dialog;

import android.content.Context;

/**
 * A message dialog with a single (positive) button; see {@link DialogCallbacks}.
 */
public class MessageDialog extends DialogCallbacks {

    public MessageDialog(Context context, String title, String message, int requestCode,
                         DialogButtonListener listener) {
        super(context, title, message, false, requestCode, listener);
    }
}
