/*
 * Shows a bottom window with one message and an OK button, started from an intent made by
 * buildIntent. On OK, depending on mToResult, it either sets RESULT_OK with an empty intent and
 * finishes, or hands the click to the base class's onReturnClick.
 */
package zuo.biao.library.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import zuo.biao.library.R;
import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.base.BaseBottomWindow;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;

public class InfoWindow extends BaseBottomWindow implements View.OnClickListener {

    public static final String CONFIRM_MSG = "CONFIRM_MSG";
    public static final String CONFIRM_MODE = "CONFIRM_MODE";

    public static Intent buildIntent(BaseActivity activity, String message) {
        return new Intent(activity, InfoWindow.class)
                .putExtra(CONFIRM_MSG, message);
    }

    public TextView messageView;
    public Button okButton;

    /**
     * Static, so one value is shared by every InfoWindow for the life of the process; it stays
     * false unless other code sets it.
     */
    public static boolean mToResult = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_window);
        super.initWindow();

        messageView = findViewById(R.id.tv_confirm_msg);
        okButton = findViewById(R.id.btn_ok);
        intent = getIntent();
        String message = intent.getStringExtra(CONFIRM_MSG);
        messageView.setText(message);
        okButton.setOnClickListener(this);
    }

    @Override
    public final void confirm() {
        setResult(RESULT_OK, intent = new Intent());
        finish();
    }

    @Override
    public void onClick(View v) {
        // A click for which avoidRepeatClick returns true is ignored, and clicks on views other
        // than btn_ok do nothing.
        if (ToolUtil.avoidRepeatClick(v)) {
            return;
        }

        ZLog.d("onclick:" + v);
        int vId = v.getId();
        if (vId == R.id.btn_ok) {
            if (mToResult) {
                confirm();
            } else {
                onReturnClick(v);
            }
        }
    }

    @Override
    public final void finish() {
        super.finish();
    }
}
