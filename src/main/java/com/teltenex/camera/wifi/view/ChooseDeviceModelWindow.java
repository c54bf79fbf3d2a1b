/*
 * Lets the user pick a 4G or a Wi-Fi device model and returns RESULT_OK with a DEVICE_MODEL string
 * extra of DEVICE_MODEL_4G or DEVICE_MODEL_WIFI. This class has no cancel button, so leaving
 * without a choice is left to the base window.
 */
package com.teltenex.camera.wifi.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.teltenex.trailcam.mobile.R;

import zuo.biao.library.base.BaseBottomWindow;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;

public class ChooseDeviceModelWindow extends BaseBottomWindow implements View.OnClickListener {

    /**
     * Key for the result extra; the values are plain literals in onClick, so callers must compare
     * against those exact strings.
     */
    public static final String DEVICE_MODEL = "DEVICE_MODEL";

    public Button btnDevice4g, btnDeviceWifi;

    @Override
    public void confirm() {
        // confirm() replaces intent with an empty intent, so a result sent through it carries no
        // DEVICE_MODEL. The buttons set their result directly instead.
        intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onClick(View v) {
        // A click that ToolUtil.avoidRepeatClick reports as repeated is dropped before any result
        // is set.
        if (ToolUtil.avoidRepeatClick(v)) {
            return;
        }

        ZLog.d("onclick:" + v);
        int id = v.getId();
        if (id == R.id.btn_device_model_4g) {
            // A fresh intent per click means the result carries only the model chosen by this
            // click.
            intent = new Intent();
            intent.putExtra(DEVICE_MODEL, "DEVICE_MODEL_4G");
            setResult(RESULT_OK, intent);
            finish();

        } else if (id == R.id.btn_device_model_wifi) {
            intent = new Intent();
            intent.putExtra(DEVICE_MODEL, "DEVICE_MODEL_WIFI");
            setResult(RESULT_OK, intent);
            finish();
        }

    }


    //Activity.onCreate
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_device_model_window);

        super.initWindow();

        btnDevice4g = findViewById(R.id.btn_device_model_4g);
        btnDeviceWifi = findViewById(R.id.btn_device_model_wifi);

        btnDevice4g.setOnClickListener(this);
        btnDeviceWifi.setOnClickListener(this);

    }

}
