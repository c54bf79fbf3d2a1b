/*
 * Shows a bottom window with a title, a message and OK and Cancel buttons, started through intents
 * built by the static factory methods. onCreate reads the title, message, layout and mode from the
 * intent extras. OK returns RESULT_OK with an empty intent and finishes, while Cancel goes to the
 * base class's onReturnClick. In confirm mode the Cancel button is hidden, and on a configuration
 * change the content container switches between a fixed width and full width.
 */
package zuo.biao.library.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import zuo.biao.library.R;
import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.base.BaseBottomWindow;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;

public class ConfirmWindow extends BaseBottomWindow implements View.OnClickListener {

    /**
     * Extra keys shared between the factory methods and onCreate; CONFIRM_LAYOUTID lets a caller
     * swap in its own layout, which must still contain every view ID looked up in onCreate.
     */
    public static final String CONFIRM_TITLE = "CONFIRM_TITLE";
    public static final String CONFIRM_MSG = "CONFIRM_MSG";
    public static final String CONFIRM_LAYOUTID = "CONFIRM_LAYOUTID";
    public static final String CONFIRM_MODE = "CONFIRM_MODE";

    public static final String CONFIRM_SENSOR = "CONFIRM_SENSOR";

    /**
     * @param activity
     * @param title
     * @param message
     * @return
     */
    public static Intent buildIntent(BaseActivity activity, String title, String message) {
        return new Intent(activity, ConfirmWindow.class)
                .putExtra(CONFIRM_TITLE, title)
                .putExtra(CONFIRM_MSG, message);
    }

    /**
     * Writes CONFIRM_MODE as false explicitly, so the Cancel button stays visible.
     */
    public static Intent buildSensorIntent(BaseActivity activity, String title, String message) {
        return buildIntent(activity, title, message)
                .putExtra(CONFIRM_MODE, false)
                .putExtra(CONFIRM_SENSOR, true);
    }

    public static Intent createIntent(BaseActivity activity, String title, String message) {
        return buildIntent(activity, title, message);
    }

    /**
     * The confirmation of a delete in the media viewers, which follow the orientation sensor.
     */
    public static Intent createWarningIntent(BaseActivity activity, String title, String message) {
        return buildSensorIntent(activity, title, message);
    }

    public TextView titleView;
    public TextView messageView;
    public Button okButton;
    public Button cancelButton;

    public LinearLayout container;

    public String title;
    public String message;
    /**
     * Used as the default for getBooleanExtra, so an intent without CONFIRM_MODE keeps both
     * buttons.
     */
    public boolean confirmMode = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to R.layout.confirm_window when the CONFIRM_LAYOUTID extra is absent.
        setContentView((intent = getIntent()).getIntExtra(CONFIRM_LAYOUTID, R.layout.confirm_window));
        super.initWindow();

        titleView = findViewById(R.id.tv_confirm_title);
        messageView = findViewById(R.id.tv_confirm_msg);
        okButton = findViewById(R.id.btn_ok);
        cancelButton = findViewById(R.id.btn_cancel);
        container = findViewById(R.id.ll_confirm_container);
        intent = getIntent();
        title = intent.getStringExtra(CONFIRM_TITLE);
        message = intent.getStringExtra(CONFIRM_MSG);
        confirmMode = intent.getBooleanExtra(CONFIRM_MODE, confirmMode);
        titleView.setText(title);
        messageView.setText(message);
        if (confirmMode) {
            cancelButton.setVisibility(View.GONE);
        }
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ZLog.d("ConfirmWindow", "orientation = " + newConfig.orientation);

        // Android calls this only for changes the activity declares it handles. Landscape or
        // undefined fixes the container at 1000 pixels wide, and any other orientation makes it
        // fill its parent. The cast assumes the container sits in a LinearLayout; otherwise it
        // throws ClassCastException.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_UNDEFINED:
            case Configuration.ORIENTATION_LANDSCAPE:
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getLayoutParams();
                if (params != null) {
                    params.width = 1000;
                    container.setLayoutParams(params);
                }
                break;
            default:
                params = (LinearLayout.LayoutParams) container.getLayoutParams();
                if (params != null) {
                    params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    container.setLayoutParams(params);
                }
                break;
        }
    }

    @Override
    public final void confirm() {
        // The result intent carries no extras, so the caller learns only RESULT_OK; the intent
        // field is also replaced by this empty one.
        setResult(RESULT_OK, intent = new Intent());
        finish();
    }

    @Override
    public void onClick(View v) {
        // A click for which avoidRepeatClick returns true is ignored.
        if (ToolUtil.avoidRepeatClick(v)) {
            return;
        }

        ZLog.d("onclick:" + v);
        int vId = v.getId();
        if (vId == R.id.btn_ok) {
            confirm();
        } else if (vId == R.id.btn_cancel) {
            onReturnClick(v);
        }
    }


    @Override
    public final void finish() {
        super.finish();
    }
}
