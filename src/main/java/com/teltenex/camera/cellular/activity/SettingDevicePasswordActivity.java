/*
 * Edits a four-digit numeric device password and returns it to the caller as an int, where -1
 * stands for no password. onCreate shows the incoming int zero-padded to four digits and opens the
 * keyboard. The eye icon switches the field between masked and plain number input. onForwardClick
 * accepts an empty field or exactly four characters and sends the value back under
 * INTENT_KEY_DEVICE_PASSWORD with RESULT_OK.
 */
package com.teltenex.camera.cellular.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.teltenex.trailcam.mobile.R;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.EditTextUtil;
import zuo.biao.library.util.StringUtil;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;

public class SettingDevicePasswordActivity extends BaseActivity implements View.OnClickListener {
    public static final String INTENT_KEY_DEVICE_PASSWORD = "INTENT_KEY_DEVICE_PASSWORD";
    // 字段
    public int password;

    //UI相关
    public EditText passwordEdit;
    public ImageView visibilityToggle;


    public SettingDevicePasswordActivity() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_device_password_activity);

        intent = getIntent();
        // Defaults to -1 when absent. Any negative value leaves the field empty.
        password = intent.getIntExtra(INTENT_KEY_DEVICE_PASSWORD, -1);

        passwordEdit = (EditText) findViewById(R.id.et_device_password);
        visibilityToggle = (ImageView) findViewById(R.id.iv_password_visibility);

        // Zero-pads to four digits: 7 becomes 0007, 42 becomes 0042 and 0 becomes 0000. Values
        // above 999, such as 12345, are shown unchanged.
        passwordEdit.setText(password == 0?"0000":password > 999 ? String.valueOf(password) : (password > 99 ? "0" + password : (password > 9 ? "00" + password : (password > 0 ? "000" + password : ""))));
        passwordEdit.setSelection(StringUtil.getLength(passwordEdit, true));

        EditTextUtil.showKeyboard(context, passwordEdit);

        visibilityToggle.setOnClickListener(this);
    }

    /**
     * 按钮点击事件需要直接或间接调用
     */
    @Override
    public void onForwardClick(View v) {
        super.onForwardClick(v);

        intent = new Intent();
        String passwordStr = StringUtil.getTrimedString(passwordEdit);
        // An empty field is allowed and means no password. Any other input must be exactly four
        // characters long.
        if (!StringUtil.isEmpty(passwordStr) && passwordStr.length() != 4) {
            showShortToast(R.string.tips_empty_device_password_t0r1a2c3a4m);
            return;
        }
        // Leading zeros are lost in the int, so 0042 is sent as 42, and onCreate pads it back on
        // the next visit. An empty field is sent as -1.
        intent.putExtra(INTENT_KEY_DEVICE_PASSWORD, StringUtil.getTrimedString(passwordEdit).equals("") ? -1 : Integer.valueOf(StringUtil.getTrimedString(passwordEdit)));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (ToolUtil.avoidRepeatClick(v)) {
            return;
        }

        ZLog.d("onclick:" + v);

        switch (v.getId()) {
            case R.id.iv_password_visibility:
                // Only this exact flag combination counts as masked. Any other input type is
                // treated as visible and switched to masked.
                if (passwordEdit.getInputType() == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD)) {
                    passwordEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                    visibilityToggle.setImageResource(R.drawable.icon_visible);
                } else {
                    passwordEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                    visibilityToggle.setImageResource(R.drawable.icon_hidden);
                }
                passwordEdit.setSelection(StringUtil.getLength(passwordEdit, true));
                break;
        }
    }

    @Override
    public final void finish() {
        super.finish();
        // Hides the keyboard that onCreate opened for passwordEdit.
        EditTextUtil.hideKeyboard(context, passwordEdit);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

}
