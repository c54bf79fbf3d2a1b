package dialog;

import android.content.Context;
import android.view.View;

import com.teltenex.trailcam.mobile.R;

/**
 * What to do with a saved payment card: 0 make it the default, 1 delete it.
 */
public class PaymentOptionsDialog extends ItemsDialog {

    /** The "set as default" row; the caller hides it for the card that already is the default. */
    public View setDefaultItem;
    public View deleteItem;

    public PaymentOptionsDialog(Context context, DialogCallbacks.DialogButtonListener listener) {
        super(context, listener);
        // Built now, so the caller can reach the rows right after show().
        create();
    }

    @Override
    void addItems() {
        setDefaultItem = addItem(R.string.h3_payment_set_default, 0);
        deleteItem = addItem(R.string.h3_payment_delete, 1);
    }
}
