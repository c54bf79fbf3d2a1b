/*
 * Bottom window shown when the session is rejected, offering either to log in again or simply to
 * sign out. A static flag blocks a second copy: createIntent returns null while the flag is set,
 * onCreate sets it and finish clears it. Both buttons wipe the stored user, token, current device
 * and device list before finishing. Only the login button also opens LoginActivity.
 */
package com.teltenex.camera.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.teltenex.camera.activity.LoginActivity;
import com.teltenex.trailcam.mobile.R;

import java.util.ArrayList;

import app.city.AppDataManager;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.base.BaseBottomWindow;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;

public class TokenIncorrectWindow extends BaseBottomWindow implements View.OnClickListener {

    /**
     * Shared by all instances and reset in finish; because onPause also calls finish, the flag
     * clears as soon as the window is covered.
     */
    public static boolean tokenWindowShown = false;
    public Button loginAgainButton;
    public Button loginCancelButton;
    public TextView loginReasonView;

    // Returns null while the window is already shown
    public static Intent createIntent(BaseActivity context) {
        if (tokenWindowShown) {
            return null;
        }
        return new Intent(context, TokenIncorrectWindow.class);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.token_incorrect_window);
        super.initWindow();

        loginAgainButton = (Button) findViewById(R.id.btn_login_again);
        loginCancelButton = (Button) findViewById(R.id.btn_login_cancel);
        TextView loginReasonTipsView = (TextView) findViewById(R.id.tv_login_reason);
        loginReasonView = (TextView) findViewById(R.id.tv_login);


        loginAgainButton.setOnClickListener(this);
        loginCancelButton.setOnClickListener(this);

        // A non-empty reason extra shows the camera-binding message; a missing or empty one shows
        // the session validation error.
        String reason = getIntent().getStringExtra("reason");

        if (!StringUtils.isEmpty(reason)) {
            loginReasonView.setText(R.string.login_reason_bind_cellular_camera);
        } else {
            loginReasonView.setText(R.string.tips_session_validation_error_t0r1a2c3a4m);
        }

        loginAgainButton.setOnClickListener(this);
        tokenWindowShown = true;
    }

    @Override
    public void onClick(View v) {
        if (ToolUtil.avoidRepeatClick(v)) {
            return;
        }
        ZLog.d("onclick:" + v);
        int id = v.getId();
        if (id == R.id.btn_login_again) {
            Intent intent = new Intent(context, LoginActivity.class);
            // With CLEAR_TOP, an existing LoginActivity in the task has the activities above it
            // closed instead of getting another copy stacked on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Clears the stored session before LoginActivity starts. ResetDataTask empties the
            // device list on a separate thread, so that work may still be running when the login
            // screen appears.
            AppDataManager.getInstance().removeUser(AppDataManager.getInstance().getCurrentUserId());
            AppDataManager.getInstance().saveToken(null);
            AppDataManager.getInstance().saveUser(null);
            AppDataManager.getInstance().saveCurrentDevice(null);
            new Thread(new ResetDataTask()).start();
            startActivity(intent);
            finish();
        } else if (id == R.id.btn_login_cancel) {
            // Clears the same data as the login branch, but empties the device list on this thread
            // and opens no other screen.
            AppDataManager.getInstance().removeUser(AppDataManager.getInstance().getCurrentUserId());
            AppDataManager.getInstance().saveToken(null);
            AppDataManager.getInstance().saveUser(null);
            AppDataManager.getInstance().saveUser(AppDataManager.getInstance().getCurrentUser());
            AppDataManager.getInstance().saveCurrentDevice(null);
            AppDataManager.getInstance().saveDeviceList(new ArrayList<>());
            finish();
        }
    }

    @Override
    public final void confirm() {

    }

    @Override
    public final void finish() {
        tokenWindowShown = false;
        super.finish();
    }

    @Override
    public final void onPause() {
        // Finishing here, before super.onPause, means the window never outlives being covered and
        // tokenWindowShown is reset each time.
        finish();
        super.onPause();
    }
}
