/*
 * Confirms a successful device bind. On creation it posts the int REQUEST_TO_PROFILE_EDIT, which
 * is 1, on the default EventBus under the tag "SYNC_DEVICE_LIST", so subscribers to that tag can
 * react. The finish button just closes the screen.
 */
package com.teltenex.camera.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.teltenex.trailcam.mobile.R;

import org.simple.eventbus.EventBus;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.ToolUtil;

public class DeviceBindSuccessActivity extends BaseActivity implements View.OnClickListener {

    public Button finishButton;

    public static final int REQUEST_TO_PROFILE_EDIT = 1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_bind_success_activity);
        finishButton = (Button) findViewById(R.id.btn_bind_finish);

        // Posted once per creation, before any user action. A subscriber therefore hears it even
        // if the user leaves with Back instead of the finish button.
        EventBus.getDefault().post(REQUEST_TO_PROFILE_EDIT, "SYNC_DEVICE_LIST");
        finishButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A click the helper reports as a repeat is dropped, so a fast double tap calls finish
        // once.
        if (ToolUtil.avoidRepeatClick(v)) {
            return;
        }
        int i = v.getId();
        if (i == R.id.btn_bind_finish) {
            finish();

        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void finish() {
        super.finish();
    }
}
