/*
 * Edits a device name in a single text field and returns the trimmed text to the caller. The
 * current name and a maximum length arrive through the intent. The length caps input through an
 * InputFilter.LengthFilter. The keyboard is shown when the screen opens and hidden in finish, and
 * the result goes back under INTENT_KEY_DEVICE_NAME with RESULT_OK.
 */
package com.teltenex.camera.cellular.activity;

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

public class SettingDeviceNameActivity extends BaseActivity implements View.OnClickListener {
    public static final String INTENT_KEY_DEVICE_NAME = "INTENT_KEY_DEVICE_NAME";
    public static final String INTENT_KEY_DEVICE_NAME_LEN = "INTENT_KEY_DEVICE_NAME_LEN";
    // 字段
    public String deviceName;
    public int maxNameLength;

    //UI相关
    public EditText nameEdit;


    public SettingDeviceNameActivity() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_device_name_activity);

        intent = getIntent();
        deviceName = intent.getStringExtra(INTENT_KEY_DEVICE_NAME);
        // The maximum length defaults to 4 when the caller passes none.
        maxNameLength = intent.getIntExtra(INTENT_KEY_DEVICE_NAME_LEN, 4);

        nameEdit = (EditText) findViewById(R.id.et_device_name);

        // The filter is installed before setText, so an incoming name longer than maxNameLength is
        // cut to that many characters when it is shown.
        nameEdit.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxNameLength)});

        nameEdit.setText(deviceName);
        nameEdit.setSelection(StringUtil.getLength(nameEdit, true));

        EditTextUtil.showKeyboard(context, nameEdit);
    }

    /**
     * 按钮点击事件需要直接或间接调用
     */
    @Override
    public void onForwardClick(View v) {
        super.onForwardClick(v);

        intent = new Intent();
        // The name is re-read from the field, not taken from the incoming value, so the user's
        // edits are what gets returned.
        deviceName = StringUtil.getTrimedString(nameEdit);
        intent.putExtra(INTENT_KEY_DEVICE_NAME, deviceName);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (ToolUtil.avoidRepeatClick(v)) {
            return;
        }

        switch (v.getId()) {
        }
    }

    @Override
    public final void finish() {
        super.finish();
        // Hides the keyboard that onCreate opened for nameEdit.
        EditTextUtil.hideKeyboard(context, nameEdit);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

}
