/*
 * Sync-time screen that reads the current-time extra without storing it, builds hour and minute
 * lists, and returns RESULT_OK with an empty intent when the forward button is pressed. A click on
 * the start or end time row copies the startTime or endTime string into the matching button.
 */
package com.teltenex.camera.cellular.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import com.teltenex.trailcam.mobile.R;

import java.util.ArrayList;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;

public class SettingSyncTimeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Key under which the launching intent may carry the current time string.
     */
    public static final String INTENT_KEY_SYNC_CURRENT_TIME = "INTENT_KEY_SYNC_CURRENT_TIME";


    // not bound to any view
    private Button startTimeButton, endTimeButton;
    /**
     * Texts copied into the start and end buttons when their rows are clicked.
     */
    private String startTime, endTime;

    /**
     * Created with the activity. As a static nested class, the handler holds no implicit reference
     * to the activity.
     */
    private SyncTimeHandler handler = new SyncTimeHandler();

    //生命周期方法<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_sync_time_activity);

        intent = getIntent();
        // The returned string is discarded.
        intent.getStringExtra(INTENT_KEY_SYNC_CURRENT_TIME);

        // Hours 0 through 23 and minutes 0 through 59 live only in these local lists.
        ArrayList<Integer> startHours = new ArrayList<Integer>();
        for (int i = 0; i < 24; i++) {
            startHours.add(i);
        }
        ArrayList<Integer> startMinutes = new ArrayList<Integer>();
        for (int i = 0; i < 60; i++) {
            startMinutes.add(i);
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void finish() {
        super.finish();
    }
    //生命周期方法>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>


    //监听<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<

    @Override
    public void onForwardClick(View v) {
        super.onForwardClick(v);
        // Replaces the inherited intent field with a new empty Intent, so the caller receives
        // RESULT_OK with no extras.
        setResult(RESULT_OK, intent = new Intent());
        finish();
    }


    @Override
    public void onClick(View v) {
        if (ToolUtil.avoidRepeatClick(v)) { //防止快速连续点击
            return;
        }
        ZLog.d("onclick:" + v);
        int viewId = v.getId();
        // The row id decides which button is updated; a click on any other view changes nothing.
        if (viewId == R.id.ll_start_time) {
            startTimeButton.setText(startTime);
        } else if (viewId == R.id.ll_end_time) {
            endTimeButton.setText(endTime);
        }

    }

    public static final class SyncTimeHandler extends Handler {
        @Override
        public final void handleMessage(Message msg) {

            // No message codes have their own case, so every message goes straight to the base
            // Handler.
            switch (msg.what) {


                default:
                    break;
            }
            super.handleMessage(msg);
        }
    }
}
