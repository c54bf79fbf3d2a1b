package loading;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.teltenex.trailcam.mobile.R;

/**
 * A spinner with a message, shown while something is being saved or loaded. It cannot be
 * cancelled by the user; the caller dismisses it.
 */
public class LoadingDialog extends Dialog {

    public final String message;
    public TextView tvMessage;

    public LoadingDialog(Context context, String message) {
        super(context);
        this.message = message;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        tvMessage = findViewById(R.id.tv_loading_message);
        tvMessage.setText(message);
    }
}
