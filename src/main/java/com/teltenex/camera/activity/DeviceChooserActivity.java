/*
 * Lets the user pick the device type, cellular or Wi-Fi, and returns that choice to the caller as
 * a result. The choice is the string extra "DEVICE_MODEL", set to "DEVICE_MODEL_4G" or
 * "DEVICE_MODEL_WIFI" with RESULT_OK. If the app data holds no devices, the activity asks to
 * finish as soon as it is created.
 */
package com.teltenex.camera.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.teltenex.trailcam.mobile.R;

import app.city.AppDataManager;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.AppConfig;
import zuo.biao.library.util.ToolUtil;

public class DeviceChooserActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Clickable overlay views, one per device type. Each view's id picks the model string sent
     * back.
     */
    public View maskerWIFI, masker4G;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_chooser_activity);
        AppConfig.getInstance();
        maskerWIFI = findViewById(R.id.v_masker_wifi);
        masker4G = findViewById(R.id.v_masker_cellular);

        if (AppDataManager.getInstance().getAllDevices().size() == 0) {
            // finish() does not return from onCreate, so the listeners below are still attached
            // while the activity closes.
            finish();
        }

        masker4G.setOnClickListener(this);
        maskerWIFI.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A click treated as a repeat is ignored, so a double tap cannot set the result twice.
        if (ToolUtil.avoidRepeatClick(v)) {
            return;
        }
        Intent intent;
        int i = v.getId();
        if (i == R.id.v_masker_cellular) {
            intent = new Intent();
            intent.putExtra("DEVICE_MODEL", "DEVICE_MODEL_4G");
            // The result is set before finish, so a caller that started this for a result sees
            // RESULT_OK and the extra. Leaving by Back instead yields the platform default,
            // RESULT_CANCELED, with no data.
            setResult(RESULT_OK, intent);
            finish();

        } else if (i == R.id.v_masker_wifi) {
            intent = new Intent();
            intent.putExtra("DEVICE_MODEL", "DEVICE_MODEL_WIFI");
            setResult(RESULT_OK, intent);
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

    @Override
    public final void onResume() {
        super.onResume();
    }

}
