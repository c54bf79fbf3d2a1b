/*
 * Edits an operating window as two times of day, startMinutes and endMinutes, each counted in
 * minutes after midnight. onCreate reads both from the Intent (0, i.e. 00:00, when absent) and
 * fills the two texts. It then builds one picker per time from shared 24 hour and 60 minute lists,
 * each preselected from its own value. Tapping a row shows its picker. messageHandler applies hour
 * and minute data: what 1 updates the start and what 2 updates the end. The forward button returns
 * both values under the input keys with RESULT_OK.
 */
package com.teltenex.camera.cellular.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.cellular.listener.IdleIntPairListener;
import app.cellular.listener.IdleIntPairReceiver;
import app.cellular.listener.OperationHoursEndCallback;
import app.cellular.listener.OperationHoursTimeCallback;

import com.teltenex.trailcam.mobile.R;

import pickerconfig.PickerOptions;
import picker.OptionsPicker;

import java.util.ArrayList;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.TimeUtil;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;

public class SettingOperationHoursActivity extends BaseActivity implements View.OnClickListener {

    // Constants
    public static final String INTENT_KEY_OPERATION_HOURS_START = "INTENT_KEY_OPERATION_HOURS_START";
    public static final String INTENT_KEY_OPERATION_HOURS_END = "INTENT_KEY_OPERATION_HOURS_END";

    // UI
    public TextView startTimeText;
    public TextView endTimeText;
    public LinearLayout startLayout;
    public LinearLayout endLayout;

    // Data
    public int startMinutes;
    public int endMinutes;
    public OptionsPicker startPicker;
    public OptionsPicker endPicker;

    public final Handler messageHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Hour and minute come from the message's data Bundle and default to 0 when
                // absent.
                int hours = msg.getData().getInt("VALUE_HOUR", 0);
                int minutes = msg.getData().getInt("VALUE_MINUTE", 0);

                // e.g. hour 21 and minute 30 give 1290.
                startMinutes = hours * 60 + minutes;
                startTimeText.setText(TimeUtil.formatHourMinute(startMinutes));
            } else if (msg.what == 2) {
                int hours = msg.getData().getInt("VALUE_HOUR", 0);
                int minutes = msg.getData().getInt("VALUE_MINUTE", 0);

                // Computed the same way as the start and stored separately from it.
                endMinutes = hours * 60 + minutes;

                endTimeText.setText(TimeUtil.formatHourMinute(endMinutes));
            }

            super.handleMessage(msg);
        }
    };

    @Override
    public final void finish() {
        super.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_operation_hours_activity);

        Intent intent = this.intent = getIntent();
        startMinutes = intent.getIntExtra(INTENT_KEY_OPERATION_HOURS_START, 0);
        endMinutes = intent.getIntExtra(INTENT_KEY_OPERATION_HOURS_END, 0);

        startTimeText = findViewById(R.id.tv_start_time);
        endTimeText = findViewById(R.id.tv_end_time);
        startLayout = findViewById(R.id.ll_start_time);
        endLayout = findViewById(R.id.ll_end_time);

        startTimeText.setText(TimeUtil.formatHourMinute(startMinutes));
        endTimeText.setText(TimeUtil.formatHourMinute(endMinutes));

        // Both pickers are given these same two list objects.
        ArrayList<String> hourOptions = new ArrayList<>();
        ArrayList<String> minuteOptions = new ArrayList<>();

        for (int i = 0; i < 24; i += 1) {
            hourOptions.add(TimeUtil.formatHMS(i));
        }
        for (int i = 0; i < 60; i += 1) {
            minuteOptions.add(TimeUtil.formatHMS(i));
        }

        // e.g. 1290 preselects index 21 and index 30; indexes equal values because both lists
        // start at 0 in steps of 1.
        int hour = startMinutes / 60;
        int minute = startMinutes % 60;

        IdleIntPairListener startCallback = new IdleIntPairListener();
        PickerOptions startOptions = new PickerOptions();
        startOptions.context = SettingOperationHoursActivity.this;
        startOptions.optionsSelectListener = startCallback;
        startOptions.optionsSelectChangeListener = new OperationHoursTimeCallback(SettingOperationHoursActivity.this);
        startPicker = new OptionsPicker<>(startOptions);
        startPicker.setSelectOptions(hour, minute);
        startPicker.setPicker(hourOptions, minuteOptions,null);

        // hour and minute are reused for the end picker's preselection.
        hour = endMinutes / 60;
        minute = endMinutes % 60;
        IdleIntPairReceiver endCallback = new IdleIntPairReceiver();
        PickerOptions endOptions = new PickerOptions();
        endOptions.context = SettingOperationHoursActivity.this;
        endOptions.optionsSelectListener = endCallback;
        endOptions.optionsSelectChangeListener = new OperationHoursEndCallback(SettingOperationHoursActivity.this);
        endPicker = new OptionsPicker<>(endOptions);
        endPicker.setSelectOptions(hour, minute);
        endPicker.setPicker(hourOptions, minuteOptions,null);

        // Listeners are attached only after both pickers exist, so onClick always has a picker to
        // show.
        startLayout.setOnClickListener(this);
        endLayout.setOnClickListener(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onForwardClick(View v) {
        super.onForwardClick(v);
        // A fresh Intent, so only the two times go back to the caller.
        intent = new Intent();

        intent.putExtra(INTENT_KEY_OPERATION_HOURS_START, startMinutes);
        intent.putExtra(INTENT_KEY_OPERATION_HOURS_END, endMinutes);

        setResult(RESULT_OK, intent);
        finish();
    }

    /**点击处理<<<<<<<<<<<<<<<<<<<<<<<<<<<<<*/
    @Override
    public void onClick(View v) {
        if(ToolUtil.avoidRepeatClick(v)) {
            return;
        }
        ZLog.d("onclick:" + v);
        int viewId = v.getId();
        // Each row shows the picker built in onCreate; its selection is not reset here from
        // startMinutes or endMinutes.
        if (viewId == R.id.ll_start_time) {
            startPicker.show(v);
        } else if (viewId == R.id.ll_end_time) {
            endPicker.show(v);
        }
    }
    /**点击处理>>>>>>>>>>>>>>>>>>>>>>>>>>>>>*/
}
