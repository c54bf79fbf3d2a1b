/*
 * Lets the user pick a first transfer time of day. The time is held in transferTime as minutes
 * after midnight and returned to the caller under INTENT_KEY_FIRST_TRANSFER. onCreate builds a
 * single hour and minute picker, preselected from the Intent value, and a tap on the row shows it.
 * messageHandler turns a what 1 message carrying VALUE_HOUR and VALUE_MINUTE into the new minute
 * count and row text. The forward button sends the value back with RESULT_OK and finishes.
 */
package com.teltenex.camera.cellular.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.cellular.listener.FirstTransferTimeCallback;
import app.cellular.listener.IdleIntPairCallback;

import com.teltenex.trailcam.mobile.R;

import pickerconfig.PickerOptions;
import picker.OptionsPicker;

import java.util.ArrayList;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.TimeUtil;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;

public class SettingFirstTransferActivity extends BaseActivity implements View.OnClickListener {

    // Constants
    public static final String INTENT_KEY_FIRST_TRANSFER = "INTENT_KEY_FIRST_TRANSFER";

    // UI
    public LinearLayout transferLayout;
    public TextView transferTimeText;

    // Data
    public int transferTime;

    public OptionsPicker timePicker;

    public final Handler messageHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Both parts come from the message's data Bundle and default to 0 when absent.
                int hours = msg.getData().getInt("VALUE_HOUR", 0);
                int minutes = msg.getData().getInt("VALUE_MINUTE", 0);

                // Text is joined from two formatHMS parts, while onCreate uses getSmartHourMinute,
                // so the row can change style after a pick; hour 7 and minute 5 store 425.
                String timeText = "" + TimeUtil.formatHMS(hours) + ":" + TimeUtil.formatHMS(minutes);
                transferTime = hours * 60 + minutes;
                transferTimeText.setText(timeText);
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
        setContentView(R.layout.setting_first_transfer_activity);

        Intent intent = this.intent = getIntent();
        transferTime = intent.getIntExtra(INTENT_KEY_FIRST_TRANSFER, 480); //8:00
        transferTimeText = findViewById(R.id.tv_first_transfer);
        transferLayout = findViewById(R.id.ll_first_transfer);

        transferTimeText.setText(TimeUtil.getSmartHourMinute(transferTime));

        ArrayList<String> hourOptions = new ArrayList<>();
        ArrayList<String> minuteOptions = new ArrayList<>();

        // 24 hour and 60 minute entries starting at 0, so each index equals its value.
        for (int i = 0; i < 24; i += 1) {
            hourOptions.add(TimeUtil.formatHMS(i));
        }
        for (int i = 0; i < 60; i += 1) {
            minuteOptions.add(TimeUtil.formatHMS(i));
        }

        // e.g. the default 480 preselects hour index 8 and minute index 0.
        int hour = transferTime / 60;
        int minute = transferTime % 60;

        IdleIntPairCallback listener = new IdleIntPairCallback();
        PickerOptions options = new PickerOptions();
        options.context = SettingFirstTransferActivity.this;
        options.optionsSelectListener = listener;
        options.optionsSelectChangeListener = new FirstTransferTimeCallback(SettingFirstTransferActivity.this);
        // Built once here; onClick only shows this same picker and never rebuilds it from
        // transferTime.
        timePicker = new OptionsPicker<>(options);
        timePicker.setSelectOptions(hour, minute);
        timePicker.setPicker(hourOptions, minuteOptions, null);

        transferLayout.setOnClickListener(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onForwardClick(View v) {
        super.onForwardClick(v);
        intent = new Intent();

        // Still in minutes, the same unit that onCreate read.
        intent.putExtra(INTENT_KEY_FIRST_TRANSFER, transferTime);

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
        if (v.getId() == R.id.ll_first_transfer) {
            timePicker.show(v);
        }
    }
    /**点击处理>>>>>>>>>>>>>>>>>>>>>>>>>>>>>*/
}
