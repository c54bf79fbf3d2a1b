/*
 * A message dialog whose constructors pass straight to the matching DialogCallbacks ones,
 * reporting the pressed button with the caller's request code.
 */
package dialog;

import android.content.Context;

/**
 * The message dialog with one or two buttons; see {@link DialogCallbacks}.
 */
public class MessageDialog2 extends DialogCallbacks {

    /**
     * Both button texts stay null, so each button keeps the text from its layout.
     */
    public MessageDialog2(Context context, String title, String message, boolean showNegativeButton,
                          int requestCode, DialogButtonListener listener) {
        super(context, title, message, showNegativeButton, requestCode, listener);
    }

    /**
     * Only the positive text is set; the negative button keeps its layout text.
     */
    public MessageDialog2(Context context, String title, String message, boolean showNegativeButton,
                          String strPositive, int requestCode, DialogButtonListener listener) {
        super(context, title, message, showNegativeButton, strPositive, requestCode, listener);
    }

    /**
     * This form always shows both buttons.
     */
    public MessageDialog2(Context context, String title, String message, String strPositive,
                          String strNegative, int requestCode, DialogButtonListener listener) {
        super(context, title, message, strPositive, strNegative, requestCode, listener);
    }
}
