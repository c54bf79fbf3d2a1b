/*
 * Edits a device name. onCreate shows the name passed in, caps input at the length passed in and
 * raises the keyboard. onForwardClick returns the trimmed text with RESULT_OK, and finish also
 * hides the keyboard.
 */
package com.teltenex.camera.wifi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import com.teltenex.trailcam.mobile.R;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.EditTextUtil;
import zuo.biao.library.util.StringUtil;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;

public class SettingDeviceNameActivity extends BaseActivity  implements
        View.OnClickListener {

    public static final String INTENT_KEY_DEVICE_NAME = "INTENT_KEY_DEVICE_NAME";
    public static final String INTENT_KEY_DEVICE_NAME_LEN = "INTENT_KEY_DEVICE_NAME_LEN";

    public String deviceName;
    /**
     * Maximum number of characters for the name; onCreate uses 4 when the extra is absent.
     */
    public int maxNameLength;

    public EditText nameEditText;

    @Override
    public final void finish() {
        super.finish();
        EditTextUtil.hideKeyboard(context, nameEditText);
    }


    @Override
    public void onClick(View v) {

        // Taps repeated too quickly are dropped; beyond that no view has its own branch here.
        if (ToolUtil.avoidRepeatClick(v)) {
            return;
        }

        v.getId();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.setting_device_name_activity);

        ZLog.d("SettingDeviceNameActivity onCreate");

        intent = getIntent();
        deviceName = intent.getStringExtra(INTENT_KEY_DEVICE_NAME);
        maxNameLength = intent.getIntExtra(INTENT_KEY_DEVICE_NAME_LEN, 4);

        //显示数据
        nameEditText = findViewById(R.id.et_device_name);
        // The filter is set before setText, so it also applies to the incoming text and a longer
        // name is cut to maxNameLength.
        nameEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxNameLength)});
        nameEditText.setText(deviceName);
        // Puts the cursor after the last character so typing continues at the end.
        nameEditText.setSelection(StringUtil.getLength(nameEditText, true));

        EditTextUtil.showKeyboard(context, nameEditText);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onForwardClick(View v) {
        super.onForwardClick(v);

        intent = new Intent();
        // The trimmed text is returned as it is, including an empty string; no length check is
        // made here.
        deviceName = StringUtil.getTrimedString(nameEditText);
        intent.putExtra(INTENT_KEY_DEVICE_NAME, deviceName);
        setResult(RESULT_OK, intent);
        finish();
    }
}
