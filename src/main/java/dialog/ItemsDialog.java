package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltenex.trailcam.mobile.R;

/**
 * A list of choices above a cancel button. A tapped choice closes the dialog and is reported to
 * the listener as (its number, true); cancel closes it without a report.
 */
abstract class ItemsDialog extends Dialog {

    public final DialogCallbacks.DialogButtonListener listener;
    public LinearLayout itemsLayout;

    ItemsDialog(Context context, DialogCallbacks.DialogButtonListener listener) {
        super(context);
        this.listener = listener;
    }

    /** Adds the rows, in order, through {@link #addItem}. */
    abstract void addItems();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_items);
        itemsLayout = findViewById(R.id.ll_dialog_items);
        addItems();
        findViewById(R.id.btn_dialog_negative).setOnClickListener(v -> dismiss());
    }

    final TextView addItem(int textRes, final int which) {
        TextView item = (TextView) getLayoutInflater().inflate(R.layout.dialog_item, itemsLayout, false);
        item.setText(textRes);
        item.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onDialogButtonClick(which, true);
            }
        });
        itemsLayout.addView(item);
        return item;
    }
}
