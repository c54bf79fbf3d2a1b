/*
 * Edits a four-digit numeric device password that travels as an int. onCreate zero-pads the
 * incoming number into the field, and the eye icon toggles whether the digits are masked.
 * onForwardClick accepts an empty field or exactly four characters. It returns the number, or -1
 * when the field is empty.
 */
package com.teltenex.camera.wifi.activity;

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

public class SettingDevicePasswordActivity extends BaseActivity implements
        View.OnClickListener {

    public static final String INTENT_KEY_DEVICE_PASSWORD = "INTENT_KEY_DEVICE_PASSWORD";

    /**
     * Password as an int. Leading zeros are lost in this form, so onCreate pads it back to four
     * digits. -1, the value used when the extra is absent, means there is no password.
     */
    public int devicePassword;

    public EditText passwordEdit;
    public ImageView visibilityToggle;

    @Override
    public final void finish() {
        super.finish();
        EditTextUtil.hideKeyboard(context, passwordEdit);
    }


    @Override
    public void onClick(View v) {

        if (ToolUtil.avoidRepeatClick(v)) {
            return;
        }

        ZLog.d("onclick:" + v);

        switch (v.getId()) {
            case R.id.iv_password_visibility:
                // The masked state is recognised only by the exact number-plus-password-variation
                // input type; any other type counts as visible and is switched to masked.
                if (passwordEdit.getInputType() == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD)) {
                    passwordEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                    visibilityToggle.setImageResource(R.drawable.icon_visible);
                } else {
                    passwordEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                    visibilityToggle.setImageResource(R.drawable.icon_hidden);
                }
                // Moves the cursor back to the end after the input type change, so typing
                // continues after the last digit.
                passwordEdit.setSelection(StringUtil.getLength(passwordEdit, true));
                break;
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_device_password_activity);

        intent = getIntent();
        devicePassword = intent.getIntExtra(INTENT_KEY_DEVICE_PASSWORD, -1);

        //显示数据
        passwordEdit = findViewById(R.id.et_device_password);

        visibilityToggle = findViewById(R.id.iv_password_visibility);
        String pString;
        // Pads to four digits, e.g. 7 becomes "0007", 42 "0042" and 305 "0305". Zero needs its own
        // case because it fails the > 0 test, and any negative value leaves the field empty.
        if (devicePassword == 0) {
            pString = "0000";
        } else if (devicePassword > 999) {  //1000
            pString = String.valueOf(devicePassword);
        } else if (devicePassword > 99) {   //100
            pString = "0" + String.valueOf(devicePassword);
        } else if (devicePassword > 9) {    //10
            pString = "00" + String.valueOf(devicePassword);
        } else if (devicePassword > 0) {
            pString = "000" + String.valueOf(devicePassword);
        } else {
            //当密码为空时缺失的密码
            pString = "";
        }

        passwordEdit.setText(pString);
        passwordEdit.setSelection(StringUtil.getLength(passwordEdit, true));
        visibilityToggle.setOnClickListener(this);
        EditTextUtil.showKeyboard(context, passwordEdit);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onForwardClick(View v) {
        super.onForwardClick(v);

        intent = new Intent();
        String input = StringUtil.getTrimedString(passwordEdit);

        // An empty field passes and becomes -1. Any other length but four is refused, e.g. "12" or
        // "12345".
        if (!StringUtil.isEmpty(input) && input.length() != 4) {//在仅输入1-3位内容时候，属于不正确
            showShortToast(R.string.tips_empty_device_password_t0r1a2c3a4m);
            return;
        }

        //此时存入的一定是格式后的内容
        intent.putExtra(INTENT_KEY_DEVICE_PASSWORD, !StringUtil.getTrimedString(passwordEdit).equals("")
                ? Integer.valueOf(StringUtil.getTrimedString(passwordEdit)) : -1);
        // Integer.valueOf drops leading zeros, so "0042" goes back as 42, and onCreate pads it
        // again on the next visit.
        setResult(RESULT_OK, intent);
        finish();
    }
}
