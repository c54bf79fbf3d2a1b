package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.teltenex.trailcam.mobile.R;

/**
 * A message dialog with a title, a message and one or two buttons. The pressed button is reported
 * to the listener together with the request code the caller passed; the dialog closes first.
 */
public class DialogCallbacks extends Dialog implements View.OnClickListener {

    /**
     * Told which dialog (its request code) was closed by which button: true for the positive one.
     */
    public interface DialogButtonListener {
        void onDialogButtonClick(int requestCode, boolean isPositive);
    }

    public TextView tvTitle;
    public TextView tvMessage;
    public Button btnPositive;
    public Button btnNegative;

    public final String title;
    public final String message;
    public final String strPositive;
    public final String strNegative;
    public final boolean showNegativeButton;
    public final int requestCode;
    public final DialogButtonListener listener;

    public DialogCallbacks(Context context, String title, String message, boolean showNegativeButton,
                           int requestCode, DialogButtonListener listener) {
        this(context, title, message, showNegativeButton, null, null, requestCode, listener);
    }

    public DialogCallbacks(Context context, String title, String message, boolean showNegativeButton,
                           String strPositive, int requestCode, DialogButtonListener listener) {
        this(context, title, message, showNegativeButton, strPositive, null, requestCode, listener);
    }

    /** Both buttons are shown, with the given texts. */
    public DialogCallbacks(Context context, String title, String message, String strPositive,
                           String strNegative, int requestCode, DialogButtonListener listener) {
        this(context, title, message, true, strPositive, strNegative, requestCode, listener);
    }

    private DialogCallbacks(Context context, String title, String message, boolean showNegativeButton,
                            String strPositive, String strNegative, int requestCode, DialogButtonListener listener) {
        super(context);
        this.title = title;
        this.message = message;
        this.showNegativeButton = showNegativeButton;
        this.strPositive = strPositive;
        this.strNegative = strNegative;
        this.requestCode = requestCode;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message);

        tvTitle = findViewById(R.id.tv_dialog_title);
        tvMessage = findViewById(R.id.tv_dialog_message);
        btnPositive = findViewById(R.id.btn_dialog_positive);
        btnNegative = findViewById(R.id.btn_dialog_negative);

        // An empty title hides the title row.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvTitle.setText(title);
        tvMessage.setText(message);
        if (!TextUtils.isEmpty(strPositive)) {
            btnPositive.setText(strPositive);
        }
        if (!TextUtils.isEmpty(strNegative)) {
            btnNegative.setText(strNegative);
        }
        btnNegative.setVisibility(showNegativeButton ? View.VISIBLE : View.GONE);

        btnPositive.setOnClickListener(this);
        btnNegative.setOnClickListener(this);
    }

    /** Sets whether back and outside taps close the dialog, then shows it. */
    public void show(boolean cancelable, boolean canceledOnTouchOutside) {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        show();
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (listener != null) {
            listener.onDialogButtonClick(requestCode, v == btnPositive);
        }
    }
}
