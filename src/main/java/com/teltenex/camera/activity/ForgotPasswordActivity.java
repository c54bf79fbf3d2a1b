/*
 * Walks a user through resetting an account password across four on-screen panels: email entry,
 * verification code, new password, and a final done panel. Each button click checks its inputs
 * locally, then posts a form through DeviceApi under its own request code. The shared onResponse
 * routes each reply by that code, either moving to another panel through showStep or writing a
 * message into one of three error TextViews. The email typed in the first panel is read again from
 * etAccount for every later request, so that field is the state all the steps share. onFailure
 * closes the progress dialog, and adds a toast only when the error message shows a connection
 * failure.
 */
package com.teltenex.camera.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.blankj.utilcode.util.ToastUtils;
import com.teltenex.trailcam.mobile.R;

import java.util.HashMap;

import callback.FeedbackCallback;
import http.HttpCallback;

import app.city.DeviceApi;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.StringUtil;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.view.ConfirmWindow;

public class ForgotPasswordActivity extends BaseActivity implements View.OnClickListener, FeedbackCallback {

    /**
     * These views are bound in onCreate, so every handler below assumes onCreate has already run.
     */
    public EditText etAccount, etPassword, etPasswordConfirm, etVerificationCode;
    public LinearLayout llStep1, llStep2, llStep3, llStep4;
    public TextView tvResend;
    public Button btnStep1,btnStep2,btnStep3,btnStep4;
    public ImageView ivPasswordVisibility1, ivPasswordVisibility2;
    public TextView tvErrorAccount, tvErrorPassword, tvErrorCode;
    /**
     * Makes only the panel for the given step visible and hides the others. Step 1 and any value
     * outside 2 to 4 change nothing, so panel 1 stays as the layout first shows it.
     */
    public final void showStep(int step) {
        if (step == 2) {
            // Step 1 to 2
            llStep1.setVisibility(View.GONE);
            llStep2.setVisibility(View.VISIBLE);
            llStep3.setVisibility(View.GONE);
            llStep3.setVisibility(View.GONE);

        } else if (step == 3) {
            // Step 2 to 3
            llStep1.setVisibility(View.GONE);
            llStep2.setVisibility(View.GONE);
            llStep3.setVisibility(View.VISIBLE);
            llStep4.setVisibility(View.GONE);
        }
        else if(step==4)
        {
            // Step 3 to 4
            llStep1.setVisibility(View.GONE);
            llStep2.setVisibility(View.GONE);
            llStep3.setVisibility(View.GONE);
            llStep4.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onFailure(int requestCode, Exception error) {
        // Both the exception and its message can be null, so both are checked. Only a message
        // containing "Failed to connect" gets a toast; any other failure shows nothing.
        if(error!=null && error.getMessage()!=null)
        {
            if(error.getMessage().contains("Failed to connect"))
            {
                ToastUtils.showLong(R.string.cantconnserver);
            }
        }
        // Runs on every failure, so a spinner started by a click does not stay up after a failed
        // request.
        dismissProgressDialog();
    }

    @Override
    public final void onResponse(int requestCode, int code, String msg) {
        // Reply to the email check posted by the first button under code 207; each branch closes
        // the spinner that the click opened.
        if(requestCode==207)
        {
            dismissProgressDialog();
            // On 2230 a second request under code 208 asks for a verification code to be mailed,
            // and the screen moves to panel 2 at once without waiting for that reply. onResponse
            // has no branch for 208. Any code other than 2230 or 2231 is shown as a server error
            // under the email field.
            if(code==2230)
            {
                // 显示邮箱验证码第二步
                String email=StringUtil.getTrimedString(etAccount);
                // 请求验证码
                HashMap<String,String> params=new HashMap<>();
                params.put("email",email);
                params.put("appName",getString(R.string.app_name_t0r1a2c3a4m));
                params.put("moduleName",getString(R.string.reset_password_title_t0r1a2c3a4m));
                String url=DeviceApi.getRegisterEmailCodeUrl();
                DeviceApi.postRequest(params, url, 208, new HttpCallback(this));
                showStep(2);
            }
            else if(code==2231){
                tvErrorAccount.setText(R.string.tips_forgot_password_email_inexistence_t0r1a2c3a4m);
            }
            else {
                tvErrorAccount.setText(R.string.em_server_error_t0r1a2c3a4m);
            }
        }
        else if(requestCode==206)
        {
            dismissProgressDialog();
            if(code==1)
            {
                // 显示第三步
                showStep(3);
            }
            else {
                tvErrorCode.setText(R.string.em_verification_code_error_t0r1a2c3a4m);
            }
        }
        else if(requestCode==209)
        {   // 重置密码
            dismissProgressDialog();
            if(code==1)
            {
                showStep(4);
            }
            else if(code==0)
            {   // 重复绑定邮箱
                tvErrorPassword.setText(R.string.tips_email_registered_t0r1a2c3a4m);
            }
            else {
                tvErrorPassword.setText(R.string.em_server_error_t0r1a2c3a4m);
            }
        }else if(requestCode==228)
        {
            dismissProgressDialog();
            if(code==2210)
            {
                // The extras carry the title and message text, and CONFIRM_MODE is passed as true.
                // The intent is also stored in the inherited intent field before toActivity
                // receives it.
                Intent intent = new Intent(context, ConfirmWindow.class).putExtra("CONFIRM_TITLE",getString(R.string.tips_info_resend_code_title_t0r1a2c3a4m));
                intent.putExtra("CONFIRM_MSG", getString(R.string.resend_code_success_t0r1a2c3a4m));
                intent.putExtra("CONFIRM_MODE", true);
                toActivity(this.intent = intent, true);
            }
            else {
                tvErrorCode.setText(R.string.em_code_send_error_t0r1a2c3a4m);
            }
        }
    }

    @Override
    public final void finish() {
        super.finish();

    }

    @Override
    public void onClick(View v) {
        // A quick repeat click on the same view is dropped before anything else runs, so the same
        // request is not posted twice.
        if (ToolUtil.avoidRepeatClick(v)) {
            return;
        }
        // All three error labels are cleared on every accepted click, so only the message from the
        // current action stays on screen.
        tvErrorAccount.setText("");
        tvErrorCode.setText("");
        tvErrorPassword.setText("");
        switch (v.getId()) {
            case R.id.btn_register_step1:       // 第一步邮箱验证好的告诉修改密码窗口
                String email=StringUtil.getTrimedString(etAccount);
                // Empty is checked before format, so an empty field gets its own message. For
                // example, "" fails isEmpty and isEmail is never called.
                if(StringUtil.isEmpty(email)){
                    tvErrorAccount.setText(R.string.tips_email_empty_t0r1a2c3a4m);
                }
                else if(!StringUtil.isEmail(email)){
                    tvErrorAccount.setText(R.string.tips_email_format_incorrect_t0r1a2c3a4m);
                }
                else{
                    // 重置密码207
                    HashMap<String,String> params=new HashMap<>();
                    params.put("email",email);
                    params.put("appName",getString(R.string.app_name_t0r1a2c3a4m));
                    params.put("moduleName",getString(R.string.reset_password_title_t0r1a2c3a4m));
                    // This path is joined onto DeviceApi.URL_BASE here, while the mailed-code URL
                    // comes from DeviceApi.getRegisterEmailCodeUrl.
                    String modifyPasswordEmailCodeUrl="/user/revise/email";
                    String url= DeviceApi.URL_BASE + modifyPasswordEmailCodeUrl;
                    DeviceApi.postRequest(params, url, 207, new HttpCallback(this));
                    showProgressDialog();
                }
                break;
            case R.id.btn_register_step2:       // RandomCode验证好的告诉修改密码窗口
                String code=StringUtil.getTrimedString(etVerificationCode);
                if(StringUtil.isEmpty(code)){
                    tvErrorCode.setText(R.string.tips_code_empty_t0r1a2c3a4m);
                }
                else{
                    // The email is read again from etAccount. That panel is hidden by now, but the
                    // field keeps the text from step 1.
                    String emailVerify=StringUtil.getTrimedString(etAccount);
                    HashMap<String,String> params=new HashMap<>();
                    params.put("email",emailVerify);
                    params.put("randomCode",code);
                    params.put("appName",getString(R.string.app_name_t0r1a2c3a4m));
                    String modifyPasswordEmailCodeUrl="/user/check/email/code";
                    String url= DeviceApi.URL_BASE + modifyPasswordEmailCodeUrl;
                    // No progress dialog is shown for this request, although the 206 branch of
                    // onResponse still calls dismissProgressDialog.
                    DeviceApi.postRequest(params, url, 206, new HttpCallback(this));
                }
                break;
            case R.id.btn_register_step3:       // 修改密码窗口点击完成修改后输出
                // 获取两次输入的密码
                String password=StringUtil.getTrimedString(etPassword);
                String passwordConfirm=StringUtil.getTrimedString(etPasswordConfirm);
                // Checks run in order and stop at the first failure: empty password, empty
                // confirmation, fewer than 6 characters, then a mismatch. For example, "abc12"
                // entered in both fields stops at the length rule, and its mismatch is never
                // tested.
                if(StringUtil.isEmpty(password)){
                    tvErrorPassword.setText(R.string.tips_password_empty_t0r1a2c3a4m);
                }
                else if(StringUtil.isEmpty(passwordConfirm)){
                    tvErrorPassword.setText(R.string.tips_password_confirm_empty_t0r1a2c3a4m);
                }
                else if(password.length()<6){
                    tvErrorPassword.setText(R.string.tips_password_less_length_t0r1a2c3a4m);
                }
                else if(!password.equals(passwordConfirm)){
                    tvErrorPassword.setText(R.string.tips_password_not_match_t0r1a2c3a4m);
                }
                else{
                    // 修改密码
                    // 调用修改密码请求
                    String myEmail=StringUtil.getTrimedString(etAccount);
                    HashMap<String,String> params=new HashMap<>();
                    params.put("email",myEmail);
                    // Only the first field's text is sent; the confirmation just gates the
                    // request.
                    params.put("password",password);
                    params.put("appName",getString(R.string.app_name_t0r1a2c3a4m));
                    String resetPasswordUrl="/user/reset/password";
                    String url= DeviceApi.URL_BASE + resetPasswordUrl;
                    // 重置密码
                    DeviceApi.postRequest(params, url, 209, new HttpCallback(this));
                    showProgressDialog();
                }
                break;
            case R.id.btn_register_step4:
                // The last panel's button only closes the activity.
                finish();
                break;
            case R.id.iv_password_visibility:                               // 修改密码窗口密码眼睛闪现隐藏
            case R.id.iv_password_confirm_visibility:             // 修改密码窗口确认密码眼睛闪现隐藏
                // Both eye icons share this branch, and the clicked view's id picks which field to
                // toggle.
                ImageView iv = (ImageView) v;
                EditText et = null;
                if (iv.getId() == R.id.iv_password_visibility)
                {
                    et = etPassword;

                } else {
                    et = etPasswordConfirm;
                }
                int inputType = et.getInputType();
                // Only the exact combination of text class plus password variation counts as
                // hidden. Any other input type is set back to hidden, so each click flips between
                // the two states and the icon follows.
                if (inputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    iv.setImageResource(R.drawable.icon_visible);
                } else {
                    et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    iv.setImageResource(R.drawable.icon_hidden);
                }
                break;
            case R.id.tv_resend:        // 重新发送邮箱
            {
                // Resend posts the same email, app name and module fields as the 208 request in
                // onResponse. It uses code 228 so that its reply is handled on its own branch.
                String resendEmail=StringUtil.getTrimedString(etAccount);
                // 请求验证码
                HashMap<String,String> params=new HashMap<>();
                params.put("email",resendEmail);
                params.put("appName",getString(R.string.app_name_t0r1a2c3a4m));
                params.put("moduleName",getString(R.string.reset_password_title_t0r1a2c3a4m));
                String url=DeviceApi.getRegisterEmailCodeUrl();
                // 228 重新发送邮箱
                DeviceApi.postRequest(params, url, 228, new HttpCallback(this));
                showProgressDialog();
                break;
            }

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every view lookup below depends on this layout being set first.
        setContentView(R.layout.forgot_password_activity);

        etAccount = findViewById(R.id.et_register_account);

        etVerificationCode=findViewById(R.id.et_verification_code);
        etPassword = findViewById(R.id.et_register_password);
        etPasswordConfirm = findViewById(R.id.et_register_password_confirm);

        btnStep1 = findViewById(R.id.btn_register_step1);
        btnStep2 = findViewById(R.id.btn_register_step2);
        btnStep3 = findViewById(R.id.btn_register_step3);
        btnStep4 = findViewById(R.id.btn_register_step4);

        llStep1 = findViewById(R.id.ll_step_1);
        llStep2 = findViewById(R.id.ll_step_2);
        llStep3 = findViewById(R.id.ll_step_3);
        llStep4 = findViewById(R.id.ll_step_4);

        ivPasswordVisibility1 = findViewById(R.id.iv_password_visibility);
        ivPasswordVisibility2 = findViewById(R.id.iv_password_confirm_visibility);

        tvErrorAccount = findViewById(R.id.tv_account_error);
        tvErrorPassword = findViewById(R.id.tv_password_error);
        tvErrorCode = findViewById(R.id.tv_code_error);
        tvResend = findViewById(R.id.tv_resend);

        // All seven clickable views share this activity as their listener, so the switch on view
        // id in onClick is the single place where clicks are dispatched.
        btnStep1.setOnClickListener(this);
        btnStep2.setOnClickListener(this);
        btnStep3.setOnClickListener(this);
        btnStep4.setOnClickListener(this);
        ivPasswordVisibility1.setOnClickListener(this);
        ivPasswordVisibility2.setOnClickListener(this);
        tvResend.setOnClickListener(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }
}
