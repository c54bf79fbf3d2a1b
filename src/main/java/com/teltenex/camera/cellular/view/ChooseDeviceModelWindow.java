/*
 * Bottom-sheet activity for picking the kind of device to connect. Each button returns RESULT_OK
 * with the DEVICE_MODEL extra set to the string "DEVICE_MODEL_4G" or "DEVICE_MODEL_WIFI", so
 * callers compare against those literals. confirm() returns RESULT_OK with no extra.
 */
package com.teltenex.camera.cellular.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.teltenex.trailcam.mobile.R;

import zuo.biao.library.base.BaseBottomWindow;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;

/**
 * @description 选择连接设备
 */
public class ChooseDeviceModelWindow extends BaseBottomWindow implements View.OnClickListener {

    /**
     * ACTION
     */
    public static final String DEVICE_MODEL = "DEVICE_MODEL";

    public Button device4gButton;
    public Button deviceWifiButton;




    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_device_model_window);
        super.initWindow();
        device4gButton = findViewById(R.id.btn_device_model_4g);
        deviceWifiButton = findViewById(R.id.btn_device_model_wifi);

        device4gButton.setOnClickListener(this);
        deviceWifiButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if(ToolUtil.avoidRepeatClick(v)){
            return;
        }
        ZLog.d("onclick:"+v);
        int id = v.getId();
        // These branches set the result and finish themselves; going through confirm() would
        // replace intent with an empty one and lose DEVICE_MODEL.
        if (id == R.id.btn_device_model_4g) {
            intent = new Intent();
            intent.putExtra(DEVICE_MODEL,"DEVICE_MODEL_4G");
            setResult(RESULT_OK, intent);
            finish();
        } else if (id == R.id.btn_device_model_wifi) {
            intent = new Intent();
            intent.putExtra(DEVICE_MODEL,"DEVICE_MODEL_WIFI");
            setResult(RESULT_OK, intent);
            finish();
        }
    }


    @Override
    public final void confirm() {
        // A caller reading DEVICE_MODEL from this result gets null.
        intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public final void finish() {
        super.finish();
    }


}
