/*
 * Shows the user's profile screen. When a token is stored it fills in the name, email, sex icon
 * and country flag and shows the logout and delete buttons; otherwise it shows a login prompt.
 * onCreate binds the views, asks DeviceApi for the profile and draws from stored data at once.
 * Server replies come back through onResponse and onFailure, which update AppDataManager and call
 * updateViews again. Logout and account deletion both clear the saved device list, current device,
 * user and token in that order before leaving the screen.
 */
package com.teltenex.camera.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dialog.DialogCallbacks;
import dialog.MessageDialog2;

import com.blankj.utilcode.util.ThreadUtils;
import com.teltenex.camera.view.ProfileEditWindow;
import com.teltenex.camera.view.TokenIncorrectWindow;
import com.teltenex.trailcam.mobile.R;

import java.util.ArrayList;

import callback.FeedbackCallback;
import http.HttpCallback;

import app.city.AppDataManager;
import app.city.DeviceApi;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.model.User;
import zuo.biao.library.util.AppConfig;
import zuo.biao.library.util.JSON;
import zuo.biao.library.util.Log;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;

/**
 * 个人中心类
 */
public class ProfileActivity extends BaseActivity implements View.OnClickListener, FeedbackCallback, DialogCallbacks.DialogButtonListener {
    private static final String TAG = "ProfileActivity";

    public TextView tvProfileName;
    public TextView tvProfileEmail;
    public ImageView ivProfileSex;
    public ImageView ivCountry;
    public Button btnProfileEdit;
    public Button btnLogout;
    public Button btnToLogin;
    public LinearLayout llClickToLogin;
    public LinearLayout llUserProfile;

    public LinearLayout llMessages;
    public LinearLayout llFeedbackOut;
    public LinearLayout llPaymentOut;
    public LinearLayout llDeleteUserAccount;
    public LinearLayout llHelpAndFaq;
    public LinearLayout llOrders;
    public LinearLayout llAbout;
    public LinearLayout llPrivacyPolicy;
    public LinearLayout llTerms;
    public TextView tvDeleteUserAccount;

    /**
     * Static, and set again on each onCreate; only SUPPORT_FEEDBACK is read from it here.
     */
    public static AppConfig appConfig;

    /**
     * Request code for the edit window, matched in onActivityResult against the lower 16 bits of
     * the returned code.
     */
    public static final int REQUEST_TO_PROFILE_EDIT = 1;

    @Override
    public void onClick(View view) {
        // A repeated click on the same view is dropped here, so no branch below runs twice.
        if (ToolUtil.avoidRepeatClick(view)) { // 防止重复点击
            return;
        }
        int id = view.getId();
        if (id == R.id.btn_profile_edit) {
            // The current name and sex go to the edit window as extras; on RESULT_OK,
            // onActivityResult fetches the profile again instead of reading data back from the
            // intent.
            User user = AppDataManager.getInstance().getCurrentUser();
            String name = user.getName();
            int sex = user.getSex();
            toActivity(intent = new Intent(context, ProfileEditWindow.class).putExtra("PROFILE_NAME", name)
                    .putExtra("PROFILE_SEX", sex)
                    .putExtra("INTENT_PACKAGE_NAME", getPackageName()),REQUEST_TO_PROFILE_EDIT, false);
        } else if (id == R.id.btn_logout) {
            // The button is hidden at once, so a second tap can't start another logout during the
            // delay below.
            btnLogout.setVisibility(View.GONE);

            String url = String.format(DeviceApi.URL_BASE + "/user/outLogin/%1$s", AppDataManager.getInstance().getCurrentUserId());
            // Request code -100 with a null callback: the reply is not handled, and local data is
            // cleared without waiting for the server.
            DeviceApi.postRequest(null, url, -100, null);

            // Same clearing order as the account-deletion branch in onResponse; the user and token
            // go last.
            AppDataManager.getInstance().saveDeviceList(new ArrayList<>());
            AppDataManager.getInstance().removeCurrentDevice();
            AppDataManager.getInstance().saveUser(null);
            AppDataManager.getInstance().saveToken(null);

            // Opens the login screen after 1000 ms and then closes this one.
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    intent = new Intent(context, LoginActivity.class);
                    toActivity(intent, true);
                    finish();
                }
            },1000L);

        } else if (id == R.id.btn_to_login) {
            // Unlike logout, this starts the login screen with startActivity and keeps this
            // activity open; the local intent shadows the inherited field.
            Intent intent = new Intent(ProfileActivity.this, LoginActivity.class);
            startActivity(intent);
        } else if (id == R.id.ll_messages) {
            toActivity(intent = new Intent(context, MessagesActivity.class), true);
        } else if (id == R.id.ll_about) {
            toActivity(intent = new Intent(context, AboutActivity.class), true);
        } else if (id == R.id.ll_privacy_policy) {
            //跳转到隐私政策
            toActivity(intent = new Intent(context, PrivacyPolicyActivity.class), true);
        } else if (id == R.id.ll_terms) {
            //跳转到条款与协议
            toActivity(intent = new Intent(context, TermsActivity.class), true);
        } else if (id == R.id.ll_feedback_out) {
            //跳转到反馈页面

            ZLog.d("ll_feedback_out:");
            toActivity(intent = new Intent(context, FeedbackActivity.class), true);
        } else if (id == R.id.ll_helpandfaq) {
            //跳转到帮助与常见问题
            ZLog.d("ll_helpandfaq:");
            toActivity(intent = new Intent(context, HelpAndFaqActivity.class), true);
        } else if (id == R.id.ll_orders) {
            toActivity(intent = new Intent(context, OrdersActivity.class), true);
        } else if (id == R.id.ll_payment_out) {

            toActivity(intent = new Intent(context, PaymentActivity.class), true);
        } else if (id == R.id.tv_delete_useraccount) {
            //删除用户账号
            String title = getString(R.string.delete_account_title_5a6r7p8r9o);
            String details = getString(R.string.delete_account_details_t0r1a2c3a4m);
            // Only the positive button sends the delete request, with request code 210. Its reply
            // reaches onResponse through HttpCallback, not through this activity's own
            // onDialogButtonClick.
            MessageDialog2 deleteDialog = new MessageDialog2(context, title, details, true, 0, new DialogCallbacks.DialogButtonListener() {
                @Override
                public void onDialogButtonClick(int requestCode, boolean isPositive) {
                    if (isPositive) {
                        String url = DeviceApi.URL_BASE + "/user/delete";
                        DeviceApi.postRequest(null, url, 210, new HttpCallback(ProfileActivity.this));
                    }
                }
            });
            deleteDialog.show(true, true);

        }
    }

    /**
     * Visibility is set in two passes, and the token check runs second, so it wins. For example, a
     * default user with a stored token gets the profile block, logout and delete shown, but the
     * name and email are not filled because of the check further down.
     */
    public void updateViews() {
        User user = AppDataManager.getInstance().getCurrentUser();

        if (AppDataManager.getInstance().isDefaultUser()) {
            llUserProfile.setVisibility(View.GONE);
            llClickToLogin.setVisibility(View.VISIBLE);
            llDeleteUserAccount.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
        }

        ZLog.d("user:" + user + " token:" + AppDataManager.getInstance().getToken());
        // With no token, the login prompt is shown and the name field is still set from the stored
        // user.
        if (AppDataManager.getInstance().getToken() == null) {
            llUserProfile.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            llDeleteUserAccount.setVisibility(View.GONE);
            tvProfileName.setText(user.getName());
            llClickToLogin.setVisibility(View.VISIBLE);

        } else {
            llUserProfile.setVisibility(View.VISIBLE);

            llClickToLogin.setVisibility(View.GONE);
            btnLogout.setVisibility(View.VISIBLE);
            llDeleteUserAccount.setVisibility(View.VISIBLE);

            if (!AppDataManager.getInstance().isDefaultUser()) {
                tvProfileEmail.setText(user.getEmail());
                if (user.getName() != null) {
                    tvProfileName.setText(user.getName());
                } else {
                    String email = user.getEmail();
                    tvProfileName.setText(email.split("@")[0]);
                }

                // Sex code 2 shows the female icon and 1 the male icon; any other value clears the
                // icon. Exceptions are swallowed, so a failed drawable lookup leaves the previous
                // icon in place.
                try {
                    if (user.getSex() == 2) {
                        ivProfileSex.setImageDrawable(context.getResources().getDrawable(R.drawable.sex_female, null));
                    } else if (user.getSex() == 1) {
                        ivProfileSex.setImageDrawable(context.getResources().getDrawable(R.drawable.sex_male, null));
                    } else {
                        ivProfileSex.setImageDrawable(null);
                    }
                } catch (Exception ex) {

                }

                try {
                    // Country codes are matched without regard to case, so "gb" shows the uk
                    // drawable and "ES" the ep drawable. An unknown code shows the US flag, and a
                    // null country leaves the flag unchanged.
                    if (user.getCountry() != null) {
                        if (user.getCountry().equalsIgnoreCase("US")) {
                            ivCountry.setImageDrawable(context.getResources().getDrawable(R.drawable.us, null));
                        } else if (user.getCountry().equalsIgnoreCase("CA")) {
                            ivCountry.setImageDrawable(context.getResources().getDrawable(R.drawable.ca, null));
                        } else if (user.getCountry().equalsIgnoreCase("GB")) {
                            ivCountry.setImageDrawable(context.getResources().getDrawable(R.drawable.uk, null));
                        } else if (user.getCountry().equalsIgnoreCase("FR")) {
                            ivCountry.setImageDrawable(context.getResources().getDrawable(R.drawable.fr, null));
                        } else if (user.getCountry().equalsIgnoreCase("DE")) {
                            ivCountry.setImageDrawable(context.getResources().getDrawable(R.drawable.de, null));
                        } else if (user.getCountry().equalsIgnoreCase("ES")) {
                            ivCountry.setImageDrawable(context.getResources().getDrawable(R.drawable.ep, null));
                        } else if (user.getCountry().equalsIgnoreCase("IT")) {
                            ivCountry.setImageDrawable(context.getResources().getDrawable(R.drawable.it, null));
                        } else {
                            ivCountry.setImageDrawable(context.getResources().getDrawable(R.drawable.us, null));
                        }
                    }
                } catch (Exception ex) {
                }

            }

        }

    }

    /**
     * Every failure redraws the screen. A message containing "token expired" first clears the
     * token, so the redraw falls into the login-prompt branch.
     */
    @Override
    public void onFailure(int requestCode, Exception e) {
        if (e != null) {
            String message = e.getMessage();

            if (message != null) {

                if (message.contains("token expired")) {
                    AppDataManager.getInstance().saveToken(null);
                }
            }
        }
        updateViews();
    }

    @Override
    public void onResponse(int requestCode, int code, String msg) {
        // Request code 201 with code 23100 carries a User as JSON. A parse error dismisses the
        // progress dialog, shows the login-failed toast and returns without redrawing. Code 2205
        // opens the token-incorrect window; other codes are ignored.
        if (requestCode == 201) {
            if (code == 23100) {
                try {
                    User user = JSON.parseObject(msg, User.class);
                    AppDataManager.getInstance().saveUser(user);
                    updateViews();
                } catch (Exception e) {
                    dismissProgressDialog();
                    showShortToast(R.string.em_login_failed_t0r1a2c3a4m);
                    return;
                }
            } else if (code == 2205) {
                toActivity(TokenIncorrectWindow.createIntent(context), false);
            }
        } else if (requestCode == 210) {
            if (code == 23226) {
                btnLogout.setVisibility(View.GONE);
                llDeleteUserAccount.setVisibility(View.GONE);
                AppDataManager.getInstance().saveDeviceList(new ArrayList<>());
                AppDataManager.getInstance().removeCurrentDevice();
                AppDataManager.getInstance().saveUser(null);
                AppDataManager.getInstance().saveToken(null);

                finish();
            }
        }
    }

    /**
     * Only delegates; no extra cleanup happens on close.
     */
    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_activity);

        appConfig = AppConfig.getInstance();
        tvProfileName = (TextView) findViewById(R.id.tv_profile_name);
        tvProfileEmail = (TextView) findViewById(R.id.tv_profile_email);
        tvDeleteUserAccount = findViewById(R.id.tv_delete_useraccount);
        ivProfileSex = (ImageView) findViewById(R.id.iv_profile_sex);
        ivCountry = (ImageView) findViewById(R.id.iv_country);
        btnProfileEdit = (Button) findViewById(R.id.btn_profile_edit);
        btnLogout = (Button) findViewById(R.id.btn_logout);
        btnToLogin = (Button) findViewById(R.id.btn_to_login);
        llClickToLogin = (LinearLayout) findViewById(R.id.ll_click_to_login);
        llUserProfile = (LinearLayout) findViewById(R.id.ll_user_profile);

        llMessages = findViewById(R.id.ll_messages);
        llFeedbackOut = findViewById(R.id.ll_feedback_out);
        llPaymentOut = findViewById(R.id.ll_payment_out);
        llDeleteUserAccount = findViewById(R.id.ll_delete_useraccount);
        llHelpAndFaq = findViewById(R.id.ll_helpandfaq);
        llOrders = findViewById(R.id.ll_orders);
        llAbout = findViewById(R.id.ll_about);
        llPrivacyPolicy = findViewById(R.id.ll_privacy_policy);
        llTerms = findViewById(R.id.ll_terms);

        Log.d(TAG, "BuildConfig Feedback:" + appConfig.SUPPORT_FEEDBACK);

        // The feedback row is visible only when SUPPORT_FEEDBACK is exactly 1; any other value
        // hides it.
        if(appConfig.SUPPORT_FEEDBACK == 1){
            llFeedbackOut.setVisibility(View.VISIBLE);
        }else {
            llFeedbackOut.setVisibility(View.GONE);
        }
        User user = AppDataManager.getInstance().getCurrentUser();

        // The payment row is always shown, whatever the config says.
        llPaymentOut.setVisibility(View.VISIBLE);

        // The profile fetch starts before the listeners are set and before the first updateViews.
        // The screen first draws from stored data, then redraws when the reply arrives.
        DeviceApi.getUserProfile(AppDataManager.getInstance().getCurrentUserId(), new HttpCallback(this));
        
        btnProfileEdit.setOnClickListener(this);
        btnLogout.setOnClickListener(this);
        btnToLogin.setOnClickListener(this);
        llMessages.setOnClickListener(this);
        llFeedbackOut.setOnClickListener(this);
        llHelpAndFaq.setOnClickListener(this);
        llAbout.setOnClickListener(this);
        llPrivacyPolicy.setOnClickListener(this);
        llTerms.setOnClickListener(this);
        llOrders.setOnClickListener(this);
        llPaymentOut.setOnClickListener(this);
        
        // The listener is on the text view, not the llDeleteUserAccount row, so only the text
        // itself opens the delete dialog; the row is used only to show or hide it.
        tvDeleteUserAccount.setOnClickListener(this);
        
        updateViews();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed edits are ignored, so no extra profile request is sent.
        if (resultCode != RESULT_OK) {
            return;
        }

        // Only the lower 16 bits are compared; for example, 0x10001 masks to 1 and still matches
        // REQUEST_TO_PROFILE_EDIT.
        switch (requestCode & 0xFFFF) {
            case REQUEST_TO_PROFILE_EDIT:
                DeviceApi.getUserProfile(AppDataManager.getInstance().getCurrentUserId(), new HttpCallback(this));
                break;

        }
    }

    /**
     * Empty: the delete dialog uses its own listener, so this callback does nothing.
     */
    @Override
    public void onDialogButtonClick(int requestCode, boolean isPositive) {
    }
}
