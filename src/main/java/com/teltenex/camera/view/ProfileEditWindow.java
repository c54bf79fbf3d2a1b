/*
 * Edits the signed-in user's name and sex in a bottom window. onCreate fills the form from the
 * PROFILE_NAME and PROFILE_SEX extras. The OK button sends the values to the server as a PUT with
 * request code 202, and the reply comes back through onResponse. Only a reply with result code
 * 23110 calls confirm, which copies the form into the locally cached user, saves it and finishes
 * with RESULT_OK. A failed request just dismisses the progress dialog and leaves the window open
 * for another try.
 */
package com.teltenex.camera.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.teltenex.trailcam.mobile.R;

import java.util.HashMap;
import java.util.Map;

import callback.FeedbackCallback;
import app.city.ApiClient;
import app.city.AppDataManager;
import app.city.DeviceApi;
import http.HttpCallback;

import zuo.biao.library.base.BaseBottomWindow;
import zuo.biao.library.model.User;
import zuo.biao.library.util.EditTextUtil;
import zuo.biao.library.util.JSON;
import zuo.biao.library.util.StringUtil;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;

public class ProfileEditWindow extends BaseBottomWindow implements View.OnClickListener, FeedbackCallback {

    public static final String INTENT_PACKAGE_NAME = "INTENT_PACKAGE_NAME";
    public static final String PROFILE_SEX = "PROFILE_SEX";
    public static final String PROFILE_NAME = "PROFILE_NAME";

    public EditText nameInput;
    public RadioButton maleRadio;
    public RadioButton femaleRadio;
    public Button okButton;
    public Button cancelButton;

    public String profileName;
    public int profileSex;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.profile_edit_window);
        super.initWindow();

        nameInput = (EditText) findViewById(R.id.et_profile_name);
        maleRadio = (RadioButton) findViewById(R.id.rb_sex_male);
        femaleRadio = (RadioButton) findViewById(R.id.rb_sex_female);

        okButton = (Button) findViewById(R.id.btn_profile_ok);
        cancelButton = (Button) findViewById(R.id.btn_profile_cancel);

        intent = getIntent();
        intent.getStringExtra(INTENT_PACKAGE_NAME);
        profileName = intent.getStringExtra(PROFILE_NAME);
        // Sex is coded 1 for male and 2 for female; a missing extra reads as 0.
        profileSex = intent.getIntExtra(PROFILE_SEX, 0);

        nameInput.setText(profileName);
        // Any value other than 2, including 0 or an unknown code, preselects male, so one of the
        // two radio buttons always starts checked.
        if (profileSex == 1) {
            maleRadio.setChecked(true);
            femaleRadio.setChecked(false);
        } else if (profileSex == 2) {
            maleRadio.setChecked(false);
            femaleRadio.setChecked(true);
        } else {
            maleRadio.setChecked(true);
            femaleRadio.setChecked(false);
        }

        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Skips the tap when ToolUtil.avoidRepeatClick reports it as a repeat of an earlier one.
        if (ToolUtil.avoidRepeatClick(v)) {
            return;
        }
        ZLog.d("onclick:" + v);
        int id = v.getId();
        if (id == R.id.btn_profile_ok) {
            Map<String, Object> params = new HashMap<>();
            // The body carries the trimmed name and a sex of 2 when female is checked, otherwise
            // 1; the map is serialized to JSON below.
            params.put("name", StringUtil.getTrimedString(nameInput));
            if (femaleRadio.isChecked()) {
                params.put("sex", 2);
            } else {
                params.put("sex", 1);
            }

            String baseUrl = DeviceApi.URL_BASE;
            // The current user id fills the %1$s slot, so id 42 gives the base URL followed by
            // /user/personal/info/42.
            String url = String.format(DeviceApi.getBaseUrl() + "/user/personal/info/%1$s",
                    Long.valueOf(AppDataManager.getInstance().getCurrentUserId()));

            HttpCallback callback = new HttpCallback(this);

            String requestBody = JSON.toJSONString(params);
            String token = AppDataManager.getInstance().getToken();

            // Request code 202 is the value onResponse matches to recognize this update, and the
            // stored token is sent with it.
            ApiClient.getInstance().sendRequest(requestBody, url, 202, token, "PUT", callback);

            showProgressDialog();
        } else if (id == R.id.btn_profile_cancel) {
            onReturnClick(v);
        }
    }

    @Override
    public final void onResponse(int requestCode, int resultCode, String jsonBody) {
        if (requestCode == 202) {
            dismissProgressDialog();
            // Any other result code dismisses the dialog but leaves the window open without
            // touching the cached user.
            if (resultCode == 23110) {
                confirm();
            }
        }
    }

    @Override
    public final void onFailure(int requestCode, Exception exception) {
        dismissProgressDialog();
    }

    @Override
    public final void confirm() {
        intent = new Intent();
        // Reads the form again rather than reusing the sent parameters, applying the same 1/2 sex
        // rule as onClick.
        String name = StringUtil.getTrimedString(nameInput);
        int sex = 1;
        if (femaleRadio.isChecked()) {
            sex = 2;
        }
        User user = AppDataManager.getInstance().getCurrentUser();
        user.setName(name);
        user.setSex(sex);
        AppDataManager.getInstance().saveUser(user);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public final void finish() {
        super.finish();
        // Hides the soft keyboard for the name field once the window has finished.
        EditTextUtil.hideKeyboard(context, nameInput);
    }

}
