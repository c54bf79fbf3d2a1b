/*
 * Lets the user choose between mode 0, shown by the motion radio, and mode 1, shown by the
 * time-lapse radio, with a time-lapse interval in seconds, and returns both to the caller.
 * onCreate reads both values from the intent and splits the interval into hour, minute and second
 * indexes for a three-column OptionsPicker. It shows the interval row only in mode 1. Radio clicks
 * update modeType, and intervalHandler turns a message 1 carrying hour, minute and second back
 * into intervalSeconds and the label. onForwardClick refuses mode 1 with a zero interval;
 * otherwise it returns both values under the incoming keys with RESULT_OK.
 */
package com.teltenex.camera.cellular.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import app.ui.camera.EmptyValueListener;

import com.teltenex.trailcam.mobile.R;

import app.cellular.listener.SettingDeviceModeListener;

import java.util.ArrayList;

import picker.OptionsPicker;
import pickerconfig.PickerOptions;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.TimeUtil;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;

public class SettingDeviceModeActivity extends BaseActivity implements View.OnClickListener {
    public static final String INTENT_KEY_MODE_TYPE = "INTENT_KEY_MODE_TYPE";
    public static final String INTENT_KEY_MODE_INTERVAL = "INTENT_KEY_MODE_INTERVAL";

    public RadioButton motionRadio;
    public RadioButton timeLapseRadio;
    public LinearLayout intervalLayout;
    public TextView intervalText;
    public int modeType;
    public int intervalSeconds;

    public OptionsPicker intervalPicker;

    public SettingDeviceModeActivity() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_device_mode_activity);

        intent = getIntent();
        modeType = intent.getIntExtra(INTENT_KEY_MODE_TYPE, 0);
        // The interval defaults to 30 seconds when the caller passes none.
        intervalSeconds = intent.getIntExtra(INTENT_KEY_MODE_INTERVAL, 30);

        motionRadio = (RadioButton) findViewById(R.id.rb_motion);
        timeLapseRadio = (RadioButton) findViewById(R.id.rb_time_lapse);
        intervalLayout = (LinearLayout) findViewById(R.id.ll_mode_interval);
        intervalText = (TextView) findViewById(R.id.tv_model_interval);

        // The columns hold 0-23 hours and 0-59 minutes and seconds. Each list index equals its
        // value, so a computed hour, minute or second can be used directly as the selected index.
        ArrayList<Integer> hour = new ArrayList<>();
        for (int i = 0; i < 24; ++i)
            hour.add(i);
        ArrayList<Integer> minute = new ArrayList<>();
        for (int i = 0; i < 60; ++i)
            minute.add(i);
        ArrayList<Integer> second = new ArrayList<>();
        for (int i = 0; i < 60; ++i)
            second.add(i);

        int hour_seconds = 3600;
        // Worked example: 3725 seconds gives defaultHour 1, leaving 125 seconds, so defaultMinute
        // is 2 and defaultSecond is 5. The hour index only stays inside the 0-23 column for
        // intervals under 86400 seconds.
        int defaultHour = (int) (1.0f * intervalSeconds / hour_seconds);
        int defaultMinute = (int) ((intervalSeconds - (defaultHour * hour_seconds)) * 1.0f / 60);
        int defaultSecond = (intervalSeconds - (defaultHour * hour_seconds)) % 60;

        // The label shows the incoming interval before any picking happens.
        intervalText.setText(TimeUtil.getSmartHourMinuteSecond(intervalSeconds));

        EmptyValueListener intervalOptionsSelectListener = new EmptyValueListener();
        PickerOptions intervalBuilder = new PickerOptions();
        intervalBuilder.context = this;
        intervalBuilder.optionsSelectListener = intervalOptionsSelectListener;
        // The change listener is handed this activity. Only selections from the interval picker
        // flow through it.
        intervalBuilder.optionsSelectChangeListener = new SettingDeviceModeListener(this);
        intervalPicker = new OptionsPicker<>(intervalBuilder);
        intervalPicker.setSelectOptions(defaultHour, defaultMinute, defaultSecond);
        intervalPicker.setPicker(hour, minute, second);
        // Any modeType other than 0 is shown as time-lapse with the interval row visible.
        if (modeType == 0) {
            motionRadio.setChecked(true);
            timeLapseRadio.setChecked(false);
            intervalLayout.setVisibility(View.GONE);
        } else {
            motionRadio.setChecked(false);
            timeLapseRadio.setChecked(true);
            intervalLayout.setVisibility(View.VISIBLE);
        }


        motionRadio.setOnClickListener(this);
        timeLapseRadio.setOnClickListener(this);
        intervalLayout.setOnClickListener(this);
    }

    /**
     * 按钮点击事件需要直接或间接调用
     */
    @Override
    public void onForwardClick(View v) {
        super.onForwardClick(v);

        intent = new Intent();
        // A zero interval is refused only in time-lapse mode. The toast is shown and the screen
        // stays open. Motion mode returns whatever interval it holds.
        if (modeType == 1 && intervalSeconds == 0) {
            showShortToast(R.string.tips_mode_zero_t0r1a2c3a4m);
            return;
        }
        intent.putExtra(INTENT_KEY_MODE_TYPE, modeType);
        intent.putExtra(INTENT_KEY_MODE_INTERVAL, intervalSeconds);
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
            // Choosing motion hides the interval row but leaves intervalSeconds as it is, so that
            // value is still returned.
            case R.id.rb_motion:
                intervalLayout.setVisibility(View.GONE);
                modeType = 0;
                break;
            case R.id.rb_time_lapse:
                intervalLayout.setVisibility(View.VISIBLE);
                modeType = 1;
                // Choosing time-lapse opens the picker straight away so an interval can be set
                // before confirming.
                intervalPicker.show(v);
                break;
            case R.id.ll_mode_interval:
                intervalPicker.show(v);
                break;
        }
    }

    @Override
    public final void finish() {
        super.finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }


    /**
     * The no-argument Handler constructor binds to the Looper of the thread that constructs the
     * activity, so handleMessage runs on that thread and may update intervalText.
     */
    public final Handler intervalHandler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                // message 1 carries the chosen interval as hour, minute and second
                case 1: {
                    int hour = msg.getData().getInt("VALUE_HOUR", 0);
                    int minute = msg.getData().getInt("VALUE_MINUTE", 0);
                    int second = msg.getData().getInt("VALUE_SECOND", 0);
                    // Example: hour 0, minute 1, second 30 gives 90 seconds. Missing keys count as
                    // 0, so a message with no values yields 0, which onForwardClick rejects in
                    // time-lapse mode.
                    intervalSeconds = hour * 3600 + minute * 60 + second;
                    intervalText.setText(TimeUtil.getSmartHourMinuteSecond(intervalSeconds));
                    break;
                }
            }

            super.handleMessage(msg);
        }

    };
}
