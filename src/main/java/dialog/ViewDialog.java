package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.teltenex.trailcam.mobile.R;

/**
 * Shows a view the caller made (for example a help page) above one button; the button closes the
 * dialog and is reported to the listener as a positive click with request code 0.
 */
public class ViewDialog extends Dialog implements View.OnClickListener {

    public final View contentView;
    public final DialogCallbacks.DialogButtonListener listener;

    public ViewDialog(Context context, View contentView, DialogCallbacks.DialogButtonListener listener) {
        super(context);
        this.contentView = contentView;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_view);
        FrameLayout container = findViewById(R.id.fl_dialog_content);
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        container.addView(contentView);
        findViewById(R.id.btn_dialog_positive).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (listener != null) {
            listener.onDialogButtonClick(0, true);
        }
    }
}
