/*
 * Runs a four-step email sign-up: accept the privacy terms and enter an email, enter the emailed
 * code, choose a password, then return the email to the caller. Clicks from every button and link
 * go through onClick, which posts requests through DeviceApi tagged with numeric request codes.
 * onResponse receives the replies by those codes and moves between the step panels with showStep.
 * The country chosen in the spinner decides, through setSelectedCountry, which server base URL and
 * Stripe key are stored, and its zone, currency and ISO code go into the registration request.
 */
package com.teltenex.camera.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.city.AppDataManager;
import app.city.DeviceApi;
import app.devicelist.CountryAdapter;

import callback.FeedbackCallback;

import com.blankj.utilcode.util.StringUtils;
import com.teltenex.trailcam.mobile.R;

import dialog.MessageDialog;

import http.HttpCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import ui.CountrySelectListener;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.model.Country;
import zuo.biao.library.util.AESOperator;
import zuo.biao.library.util.AppConfig;
import zuo.biao.library.util.JSON;
import zuo.biao.library.util.StringUtil;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;
import zuo.biao.library.view.ConfirmWindow;

public class RegisterActivity extends BaseActivity implements View.OnClickListener, FeedbackCallback {
    /**
     * Intent extra key under which step 4 returns the registered email to the caller together with
     * RESULT_OK.
     */
    public static final String REGISTERED_EMAIL = "REGISTERED_EMAIL";
    /**
     * Country choices in spinner order; its indexes are the positions that selectedIndex and
     * spinner.setSelection refer to.
     */
    public ArrayList<Country> mCountries = new ArrayList<>();

    public EditText etAccount;
    public EditText etCode;
    public EditText etPassword;
    public EditText etPasswordConfirm;
    public Button btnStep1;
    public Button btnStep2;
    public Button btnStep3;
    public Button btnStep4;
    public CheckBox cbPrivacyAgreement;
    /**
     * Panels for steps 1 to 4; showStep switches which one is visible.
     */
    public LinearLayout llStep1;
    public LinearLayout llStep2;
    public LinearLayout llStep3;
    public LinearLayout llStep4;
    public LinearLayout llCountryLabel;
    public LinearLayout llPrivacyAgreement;
    public Spinner spinner;
    public ImageView ivPasswordVisibility;
    public ImageView ivPasswordConfirmVisibility;
    public ImageView ivClear;
    public TextView tvResend;
    public TextView tvAccountError;
    public TextView tvPasswordError;
    public TextView tvCodeError;
    public TextView tvPrivacyPolicy;
    public TextView tvTerms;
    public CountryAdapter countryAdapter;
    /**
     * Country whose zone, currency and ISO code the registration request sends; it must be set
     * before step 3 is submitted.
     */
    public Country selectedCountry;
    /**
     * Spinner position applied at the end of onCreate; -1 means no country has been chosen yet.
     */
    public int selectedIndex = -1;

    /**
     * Shows the panel for step 2, 3 or 4 and hides the others; any other value, including 1,
     * changes nothing.
     */
    public void showStep(int step) {
        if (step == 2) {
            llStep1.setVisibility(View.GONE);
            llStep2.setVisibility(View.VISIBLE);
            llStep3.setVisibility(View.GONE);
            llStep3.setVisibility(View.GONE);
        } else if (step == 3) {
            llStep1.setVisibility(View.GONE);
            llStep2.setVisibility(View.GONE);
            llStep3.setVisibility(View.VISIBLE);
            llStep4.setVisibility(View.GONE);
        } else if (step == 4) {
            llStep1.setVisibility(View.GONE);
            llStep2.setVisibility(View.GONE);
            llStep3.setVisibility(View.GONE);
            llStep4.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the country and points the app-wide server target at its zone, then saves the result.
     * The Stripe key is first reset to the production key so only the test zones override it. For
     * example, "TEST_SZ" selects URL_BASE_US_TEST_SZ plus STRIPE_PK_TEST, while "EU" selects
     * URL_BASE_EU with the production key. Any zone not listed falls back to URL_BASE_US. A null
     * country or null server zone throws NullPointerException.
     */
    public void setSelectedCountry(Country selectedCountry) {
        this.selectedCountry = selectedCountry;
        ZLog.d("setSelectedCountry "+JSON.toJSONString(selectedCountry));
        AppConfig.getInstance().setSTRIPE_PK(AppConfig.getInstance().STRIPE_PK_PRODUCT);
        if (selectedCountry.getServerZone().equals("US")) {
            AppConfig.getInstance().setURLBASE(AppConfig.getInstance().URL_BASE_US);
        } else if (selectedCountry.getServerZone().equals("EU")) {
            AppConfig.getInstance().setURLBASE(AppConfig.getInstance().URL_BASE_EU);
        } else if (selectedCountry.getServerZone().equals("TEST")) {
            AppConfig.getInstance().setURLBASE(AppConfig.getInstance().URL_BASE_US_TEST);
            AppConfig.getInstance().setSTRIPE_PK(AppConfig.getInstance().STRIPE_PK_TEST);
        } else if (selectedCountry.getServerZone().equals("TEST_SZ")) {
            AppConfig.getInstance().setURLBASE(AppConfig.getInstance().URL_BASE_US_TEST_SZ);
            AppConfig.getInstance().setSTRIPE_PK(AppConfig.getInstance().STRIPE_PK_TEST);
        } else {
            AppConfig.getInstance().setURLBASE(AppConfig.getInstance().URL_BASE_US);
        }
        // persist the chosen server base URL and Stripe key
        AppDataManager dataManager = AppDataManager.getInstance();
        // Reads back the URL that the branches above just set, so the stored value matches
        // AppConfig.
        String urlBase = AppConfig.getInstance().getURLBASE();
        SharedPreferences.Editor urlEditor = dataManager.context.getSharedPreferences("BASEURL", Context.MODE_PRIVATE).edit();
        // Remove and put go in one editor and the put is applied, so the key ends up holding the
        // new URL; commit writes synchronously on the calling thread.
        urlEditor.remove("BASEURL").putString("BASEURL", urlBase);
        urlEditor.commit();
        AppDataManager keyDataManager = AppDataManager.getInstance();
        String stripePk = AppConfig.getInstance().getSTRIPE_PK();
        // Mode 0 is the same value as Context.MODE_PRIVATE, used above for the URL file.
        SharedPreferences.Editor keyEditor = keyDataManager.context.getSharedPreferences("StripSecretKey", 0).edit();
        keyEditor.remove("StripSecretKey").putString("StripSecretKey", stripePk);
        keyEditor.commit();
    }
    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onClick(View view) {
        // Returns early when ToolUtil.avoidRepeatClick reports this click as a repeat, so the
        // handler does not run again for it.
        if (ToolUtil.avoidRepeatClick(view)) {
            return;
        }
        // Clears every error label before handling the click so a message from an earlier attempt
        // does not stay on screen; only tvAccountError is also hidden.
        tvAccountError.setVisibility(View.GONE);
        tvAccountError.setText("");
        tvCodeError.setText("");
        tvPasswordError.setText("");
        ZLog.d("onclick:" + view);
        HashMap<String, Object> request;
        EditText target;
        ImageView imageView;
        int id = view.getId();
        if (id == R.id.btn_register_step1) {
            // The privacy agreement must be checked before the email is even validated.
            if (!cbPrivacyAgreement.isChecked()) {
                tvAccountError.setVisibility(View.VISIBLE);
                tvAccountError.setText(R.string.tips_privacy_agree_t0r1a2c3a4m);
                return;
            }
            // The value is trimmed, so leading or trailing spaces reach neither the email check
            // nor the server.
            String account = StringUtil.getTrimedString(etAccount);

            if (StringUtil.isEmpty(account)) {
                tvAccountError.setVisibility(View.VISIBLE);
                tvAccountError.setText(R.string.tips_email_empty_t0r1a2c3a4m);
            } else if (!StringUtil.isEmail(account)) {
                tvAccountError.setVisibility(View.VISIBLE);
                tvAccountError.setText(R.string.tips_email_format_incorrect_t0r1a2c3a4m);
            } else {
                request = new HashMap<>();
                request.put("email", account);
                // Request code 203 routes the reply in onResponse, where result 2213 goes on to
                // request the verification code and open step 2.
                DeviceApi.postRequest(request, DeviceApi.URL_BASE + "/user/check/email", 203, new HttpCallback(this));
                showProgressDialog();
            }
        } else if (id == R.id.btn_register_step2) {
            // The code is only checked for being non-empty here. Whether it is correct is decided
            // by the reply handled under 206, where only result 1 opens step 3.
            String verificationCode = StringUtil.getTrimedString(etCode);
            if (StringUtil.isEmpty(verificationCode)) {
                tvCodeError.setText(R.string.tips_code_empty_t0r1a2c3a4m);
            } else {
                // The email is read again from etAccount, so whatever the field holds at this
                // moment is what gets verified.
                String account = StringUtil.getTrimedString(etAccount);
                request = new HashMap<>();
                request.put("email", account);
                request.put("randomCode", verificationCode);
                DeviceApi.postRequest(request, DeviceApi.URL_BASE + "/user/check/email/code", 206, new HttpCallback(this));
            }
        } else if (id == R.id.btn_register_step3) {
            // Password checks run in this order and stop at the first failure: empty password,
            // empty confirmation, fewer than 6 characters after trimming, mismatch. For example,
            // "abc12" with a matching confirmation fails the length check, while " abc123 " passes
            // because trimming leaves six characters.
            String newPassword = StringUtil.getTrimedString(etPassword);
            String confirmPassword = StringUtil.getTrimedString(etPasswordConfirm);
            if (StringUtil.isEmpty(newPassword)) {
                tvPasswordError.setText(R.string.tips_password_empty_t0r1a2c3a4m);
            } else if (StringUtil.isEmpty(confirmPassword)) {
                tvPasswordError.setText(R.string.tips_password_confirm_empty_t0r1a2c3a4m);
            } else if (newPassword.length() < 6) {
                tvPasswordError.setText(R.string.tips_password_less_length_t0r1a2c3a4m);
            } else if (!newPassword.equals(confirmPassword)) {
                tvPasswordError.setText(R.string.tips_password_not_match_t0r1a2c3a4m);
            } else {
                String account = StringUtil.getTrimedString(etAccount);
                // The value sent is the AESOperator encryption of the trimmed password, not the
                // plain text.
                String md5Password = AESOperator.getInstance().encrypt(newPassword);
                // Needs selectedCountry to be set; a null country here throws NullPointerException
                // before any request is built.
                Integer currency = selectedCountry.getCurrency();
                String serverZone = selectedCountry.getServerZone();
                String iso2Country = selectedCountry.getIso2Country();
                request = new HashMap<>();
                request.put("email", account);
                request.put("password", md5Password);
                request.put("country", iso2Country);
                request.put("serverZone", serverZone);
                request.put("currency", currency);
                request.put("appName", getString(R.string.app_name_t0r1a2c3a4m));
                // Request code 204: onResponse opens step 4 on result 2210 and otherwise shows the
                // registered-email or server error under the password fields.
                DeviceApi.postRequest(request, DeviceApi.URL_BASE + "/user/register/email", 204, new HttpCallback(this));
                showProgressDialog();
            }
        } else if (id == R.id.btn_register_step4) {
            // Hands the trimmed email back to the calling activity under REGISTERED_EMAIL and
            // closes the screen.
            intent = new Intent();
            intent.putExtra(REGISTERED_EMAIL, StringUtil.getTrimedString(etAccount));
            setResult(RESULT_OK, intent);
            finish();
        } else if (id == R.id.iv_password_visibility || id == R.id.iv_password_confirm_visibility) {
            // Both eye icons share this branch; the clicked icon's id picks which password field
            // to toggle.
            imageView = (ImageView) view;
            target = etPassword;
            if (imageView.getId() == R.id.iv_password_confirm_visibility) {
                target = etPasswordConfirm;
            }
            // TYPE_CLASS_TEXT + TYPE_TEXT_VARIATION_PASSWORD is 0x01 + 0x80 = 0x81, a hidden
            // password field. Only that exact value switches to visible. Any other type, including
            // the visible-password 0x91, switches back to hidden.
            int inputType = target.getInputType();
            if (inputType == (InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_PASSWORD)
            || inputType == (InputType.TYPE_TEXT_VARIATION_PASSWORD + InputType.TYPE_CLASS_TEXT)) {
                target.setInputType(InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                imageView.setImageResource(R.drawable.icon_visible);
            } else {
                // 设置为密码输入类型
                target.setInputType(InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_PASSWORD);
                imageView.setImageResource(R.drawable.icon_hidden);
            }
        } else {
            if (id == R.id.tv_resend) {
                // Posts the same body that onResponse sends after the email check, but under
                // request code 225, so the result is reported with a confirmation window or a
                // code-send error.
                String account = StringUtil.getTrimedString(etAccount);
                request = new HashMap<>();
                request.put("email", account);
                request.put("appName", getString(R.string.app_name_t0r1a2c3a4m));
                request.put("moduleName", getString(R.string.sign_up_t0r1a2c3a4m));
                DeviceApi.postRequest(request, DeviceApi.getRegisterEmailCodeUrl(), 225, new HttpCallback(this));
                showProgressDialog();
            } else if (id == R.id.iv_clear) {
                // setText also fires emailWatcher, which would hide the icon for the empty text as
                // well.
                etAccount.setText("");
                ivClear.setVisibility(View.GONE);
            } else if (id == R.id.tv_privacy_policy) {
                intent = new Intent(context, PrivacyPolicyActivity.class);
                toActivity(intent, true);
            } else if (id == R.id.tv_terms) {
                intent = new Intent(context, TermsActivity.class);
                toActivity(intent, true);
            } else {
                if (id == R.id.ll_privacy_agreement) {
                    // Tapping anywhere in the agreement row flips the checkbox, and the step 1
                    // check reads that new state.
                    cbPrivacyAgreement.setChecked(!cbPrivacyAgreement.isChecked());
                } else {
                    if (id == R.id.ll_country_lable){
                        String content = getString(R.string.select_country_introduce);
                        // Message-only dialog with an empty title. Its button listener does
                        // nothing, and the dialog can also be dismissed with back or by touching
                        // outside it.
                        Dialog dialog = new MessageDialog(context, "", content, 0, new CountryIntroDialogListener());
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                    }
                }
            }
        }
    }


    /**
     * Shows the clear icon only while the trimmed email is non-empty, so an entry of only spaces
     * keeps it hidden.
     */
    public TextWatcher emailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!StringUtil.getTrimedString(etAccount).equals("")) {
                ivClear.setVisibility(View.VISIBLE);
            } else {
                ivClear.setVisibility(View.GONE);
            }
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_activity);
        etAccount = findViewById(R.id.et_register_account);
        etCode = findViewById(R.id.et_verification_code);
        etPassword = findViewById(R.id.et_register_password);
        etPasswordConfirm = findViewById(R.id.et_register_password_confirm);
        btnStep1 = findViewById(R.id.btn_register_step1);
        btnStep2 = findViewById(R.id.btn_register_step2);
        btnStep3 = findViewById(R.id.btn_register_step3);
        btnStep4 = findViewById(R.id.btn_register_step4);
        cbPrivacyAgreement = findViewById(R.id.cb_privacy_agreement);
        llStep1 = findViewById(R.id.ll_step_1);
        llStep2 = findViewById(R.id.ll_step_2);
        llStep3 = findViewById(R.id.ll_step_3);
        llStep4 = findViewById(R.id.ll_step_4);
        llPrivacyAgreement = findViewById(R.id.ll_privacy_agreement);
        spinner = findViewById(R.id.spinner_countries);
        llCountryLabel = findViewById(R.id.ll_country_lable);
        ivPasswordVisibility = findViewById(R.id.iv_password_visibility);
        ivPasswordConfirmVisibility = findViewById(R.id.iv_password_confirm_visibility);
        tvAccountError = findViewById(R.id.tv_account_error);
        tvPasswordError = findViewById(R.id.tv_password_error);
        tvCodeError = findViewById(R.id.tv_code_error);
        tvResend = findViewById(R.id.tv_resend);
        ivClear = findViewById(R.id.iv_clear);
        tvPrivacyPolicy = findViewById(R.id.tv_privacy_policy);
        tvTerms = findViewById(R.id.tv_terms);
        // Clears first so the list is rebuilt rather than appended to; the order of entries fixes
        // the spinner positions.
        mCountries.clear();
        mCountries.add(Country.createCountry(R.drawable.fr, getString(R.string.country_France), 1,"EU","FR"));
        mCountries.add(Country.createCountry(R.drawable.de, getString(R.string.country_Germany), 1,"EU","DE"));
        mCountries.add(Country.createCountry(R.drawable.it, getString(R.string.country_Italy), 1,"EU","IT"));
        mCountries.add(Country.createCountry(R.drawable.ep, getString(R.string.country_Spain), 1,"EU","ES"));
        mCountries.add(Country.createCountry(R.drawable.uk, getString(R.string.country_England), 3,"EU","GB"));
        mCountries.add(Country.createCountry(R.drawable.us, getString(R.string.country_United_States), 0,"US","US"));

        // Test-server entries are added only when AppConfig DEBUG is true. They come after the
        // real countries, so for DE and US the locale search reaches the real entry first.
        if(AppConfig.getInstance().DEBUG) mCountries.add(Country.createCountry(R.drawable.de, getString(R.string.country_TEST_DE), 1,"TEST","DE"));
        if(AppConfig.getInstance().DEBUG) mCountries.add(Country.createCountry(R.drawable.us, getString(R.string.country_TEST_US), 0,"TEST","US"));
        if(AppConfig.getInstance().DEBUG) mCountries.add(Country.createCountry(R.drawable.uk, getString(R.string.country_TEST_UK), 3,"TEST","UK"));

        if(AppConfig.getInstance().DEBUG) mCountries.add(Country.createCountry(R.drawable.de, getString(R.string.country_TEST_DE_SZ), 1,"TEST_SZ","DE"));
        if(AppConfig.getInstance().DEBUG) mCountries.add(Country.createCountry(R.drawable.us, getString(R.string.country_TEST_US_SZ), 0,"TEST_SZ","US"));
        if(AppConfig.getInstance().DEBUG) mCountries.add(Country.createCountry(R.drawable.uk, getString(R.string.country_TEST_UK_SZ), 3,"TEST_SZ","UK"));

        countryAdapter = new CountryAdapter(this, mCountries);
        spinner.setAdapter(countryAdapter);
        btnStep1.setOnClickListener(this);
        btnStep2.setOnClickListener(this);
        btnStep3.setOnClickListener(this);
        btnStep4.setOnClickListener(this);
        llPrivacyAgreement.setOnClickListener(this);
        ivPasswordVisibility.setOnClickListener(this);
        ivPasswordConfirmVisibility.setOnClickListener(this);
        tvResend.setOnClickListener(this);
        ivClear.setOnClickListener(this);
        etAccount.addTextChangedListener(emailWatcher);
        tvPrivacyPolicy.setOnClickListener(this);
        tvTerms.setOnClickListener(this);
        llCountryLabel.setOnClickListener(this);
        spinner.setOnItemSelectedListener(new CountrySelectListener(this));
        countryAdapter.notifyDataSetChanged();//将适配器内的视图强制刷新

        // The locale country is a code such as "DE", or empty. Matching ignores case and stops at
        // the first hit. For example, "DE" matches Germany at index 1 and applies the EU server,
        // while "JP" matches nothing, so only the index is set to 0 (France) and
        // setSelectedCountry is not called here.
        String iso2Country = Locale.getDefault().getCountry();
        // On a new activity selectedIndex is still -1, so the else branch runs when the locale has
        // no country and falls back to the first entry.
        if(selectedIndex == -1 && !StringUtils.isEmpty(iso2Country)) {
            ZLog.d("Country:"+iso2Country);
            boolean isContain = false;
            for (int i = 0; i < mCountries.size(); i++) {
                Country item = mCountries.get(i);
                ZLog.d("Country:"+JSON.toJSONString(item));
                if (item.getIso2Country().toUpperCase().equals(iso2Country.toUpperCase())){
                    setSelectedCountry(item);
                    selectedIndex = i;
                    isContain = true;
                    break;
                }
            }
            if(!isContain) {
                selectedIndex = 0;
            }
        } else {
            setSelectedCountry(mCountries.get(0));
            selectedIndex = 0;
        }
        // Moves the spinner to the chosen position; selection changes go to the
        // CountrySelectListener set above.
        spinner.setSelection(selectedIndex);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResponse(int requestCode, int code, String result) {
        HashMap<String, Object> request;
        if (requestCode == 203) {
            dismissProgressDialog();
            // On 2213 the verification-code email is requested under code 205, and step 2 is shown
            // at once without waiting for that reply.
            if (code == 2213) {
                String account = StringUtil.getTrimedString(etAccount);
                request = new HashMap<>();
                request.put("email", account);
                request.put("appName", getString(R.string.app_name_t0r1a2c3a4m));
                request.put("moduleName", getString(R.string.sign_up_t0r1a2c3a4m));
                DeviceApi.postRequest(request, DeviceApi.getRegisterEmailCodeUrl(), 205, new HttpCallback(this));
                showStep(2);
            } else {
                // 2212 shows the already-registered message; every other result is reported as a
                // server error.
                if(code == 2212) {
                    tvAccountError.setVisibility(View.VISIBLE);
                    tvAccountError.setText(R.string.tips_email_registered_t0r1a2c3a4m);
                }else {
                    tvAccountError.setVisibility(View.VISIBLE);
                    tvAccountError.setText(R.string.em_server_error_t0r1a2c3a4m);
                }
            }
        } else if (requestCode == 206) {
            dismissProgressDialog();
            if (code == 1) {
                showStep(3);
            } else {
                tvCodeError.setText(R.string.em_verification_code_error_t0r1a2c3a4m);
            }
        } else if (requestCode == 204) {
            dismissProgressDialog();
            if (code == 2210) {
                showStep(4);
            } else {
                if(code == 2212) {
                    tvPasswordError.setText(R.string.tips_email_registered_t0r1a2c3a4m);
                }else {
                    tvPasswordError.setText(R.string.em_server_error_t0r1a2c3a4m);
                }
            }
        }else if (requestCode == 225) {
            dismissProgressDialog();
            if (code == 2210) {
                String content = getString(R.string.resend_code_success_t0r1a2c3a4m);
                String okButtonStr = getString(R.string.tips_info_resend_code_title_t0r1a2c3a4m);
                // Opens ConfirmWindow as an activity, passing the title, message and CONFIRM_MODE
                // flag as extras.
                intent = new Intent(context, ConfirmWindow.class).putExtra("CONFIRM_TITLE", okButtonStr).putExtra("CONFIRM_MSG", content).putExtra("CONFIRM_MODE", true);
                toActivity(intent, true);
            }else {
                tvCodeError.setText(R.string.em_code_send_error_t0r1a2c3a4m);
            }
        }
    }

    @Override
    public void onFailure(int requestCode, Exception e) {
        dismissProgressDialog();
    }
}
