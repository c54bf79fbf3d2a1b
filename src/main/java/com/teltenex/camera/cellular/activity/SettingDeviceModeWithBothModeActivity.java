/*
 * Edits a capture mode in which motion detection and time-lapse can each be on or off, plus a
 * time-lapse interval and an optional first-shot start time, and returns them to the caller.
 * modeType encodes the two check boxes: -1 means neither, 0 motion only, 1 time-lapse only and 2
 * both. onClick recomputes it from both boxes whenever either one is tapped. A startTime of -1
 * hides the start row, swaps the description texts and leaves startTimePicker unbuilt. Both
 * pickers share the same hour, minute and second columns, and onForwardClick validates the values
 * before returning all three under the incoming keys.
 */
package com.teltenex.camera.cellular.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.camera.EmptyValueListener;
import app.ui.camera.EmptyValueListener;

import com.teltenex.trailcam.mobile.R;

import app.cellular.listener.BothModeTimeListener;
import app.cellular.listener.DeviceModeTimeCallback;

import java.util.ArrayList;

import picker.OptionsPicker;
import pickerconfig.PickerOptions;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.TimeUtil;
import zuo.biao.library.util.ZLog;

public class SettingDeviceModeWithBothModeActivity extends BaseActivity implements View.OnClickListener {
    public static final String INTENT_KEY_MODE_TYPE = "INTENT_KEY_MODE_TYPE";
    public static final String INTENT_KEY_MODE_START = "INTENT_KEY_MODE_START";
    public static final String INTENT_KEY_MODE_INTERVAL = "INTENT_KEY_MODE_INTERVAL";

    public CheckBox motionCheckBox;
    public CheckBox timelapseCheckBox;
    public LinearLayout timelapseLayout;
    public LinearLayout startTimeLayout;
    public LinearLayout intervalLayout;
    public TextView startTimeText;
    public TextView intervalText;
    public TextView timelapseOnlyIntervalDesc;
    public TextView timelapseBothDesc;
    public TextView firstShotDescText;
    public int modeType;
    public int startTime;
    public int intervalSeconds;

    public OptionsPicker startTimePicker;
    public OptionsPicker intervalPicker;

    public SettingDeviceModeWithBothModeActivity() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_cellular_device_mode_with_both_and_starttime_activity);

        intent = getIntent();
        modeType = intent.getIntExtra(INTENT_KEY_MODE_TYPE, 0);
        // Defaults to -1 when absent, which selects the layout without a start time further down.
        startTime = intent.getIntExtra(INTENT_KEY_MODE_START, -1);
        intervalSeconds = intent.getIntExtra(INTENT_KEY_MODE_INTERVAL, 30);

        timelapseOnlyIntervalDesc = (TextView) findViewById(R.id.tv_mode_timelapse_desc_2);
        // Below API level 24 the two time-lapse descriptions keep the text from the layout,
        // because these setText calls run only from 24 up.
        if (Build.VERSION.SDK_INT >= 24) {
            timelapseOnlyIntervalDesc.setText(Html.fromHtml(getString(R.string.timelapse_details_desc_only_interval)));
        }
        timelapseBothDesc = (TextView) findViewById(R.id.tv_mode_timelapse_desc_1);
        if (Build.VERSION.SDK_INT >= 24) {
            timelapseBothDesc.setText(Html.fromHtml(getString(R.string.timelapse_details_desc_both)));
        }
        firstShotDescText = (TextView) findViewById(R.id.tv_first_shot_time_and_interval_details_desc);
        motionCheckBox = (CheckBox) findViewById(R.id.cb_motion_detection);
        timelapseCheckBox = (CheckBox) findViewById(R.id.cb_timelapse);
        timelapseLayout = (LinearLayout) findViewById(R.id.ll_mode_timelapse);
        startTimeLayout = (LinearLayout) findViewById(R.id.ll_start_time);
        intervalLayout = (LinearLayout) findViewById(R.id.ll_interval);
        startTimeText = (TextView) findViewById(R.id.tv_start_time);
        intervalText = (TextView) findViewById(R.id.tv_model_interval);

        // Both pickers share these column lists. Each index equals its value, covering 0-23 hours
        // and 0-59 minutes and seconds.
        ArrayList<Integer> hour = new ArrayList<>();
        for (int i = 0; i < 24; ++i)
            hour.add(i);
        ArrayList<Integer> minute = new ArrayList<>();
        for (int i = 0; i < 60; ++i)
            minute.add(i);
        ArrayList<Integer> second = new ArrayList<>();
        for (int i = 0; i < 60; ++i)
            second.add(i);

        // interval
        int hour_seconds = 3600;
        // Worked example: 5400 seconds gives hour 1, leaving 1800 seconds, so minute is 30 and
        // second is 0. The default of 30 gives 0, 0 and 30.
        int defaultHour = (int) (1.0f * intervalSeconds / hour_seconds);
        int defaultMinute = (int) ((intervalSeconds - (defaultHour * hour_seconds)) * 1.0f / 60);
        int defaultSecond = (intervalSeconds - (defaultHour * hour_seconds)) % 60;

        intervalText.setText(TimeUtil.getSmartHourMinuteSecond(intervalSeconds));

        EmptyValueListener intervalOptionsSelectListener = new EmptyValueListener();
        PickerOptions intervalBuilder = new PickerOptions();
        intervalBuilder.context = this;
        intervalBuilder.optionsSelectListener = intervalOptionsSelectListener;
        // The interval picker reports its changes to DeviceModeTimeCallback, which is constructed
        // with this activity.
        intervalBuilder.optionsSelectChangeListener = new DeviceModeTimeCallback(this);
        intervalPicker = new OptionsPicker<>(intervalBuilder);
        intervalPicker.setSelectOptions(defaultHour, defaultMinute, defaultSecond);
        intervalPicker.setPicker(hour, minute, second);

        // start time
        if (startTime == -1) {
            // With no start time, only the description for the interval alone is shown, and the
            // first-shot text explains the interval by itself.
            startTimeLayout.setVisibility(View.GONE);
            timelapseBothDesc.setVisibility(View.GONE);
            timelapseOnlyIntervalDesc.setVisibility(View.VISIBLE);
            firstShotDescText.setText(Html.fromHtml(getString(R.string.interval_details_desc)));
        } else {
            startTimeLayout.setVisibility(View.VISIBLE);
            // startTime is split as a count of seconds, just like the interval. For example, 27000
            // gives hour 7, minute 30 and second 0.
            startTimeText.setText(TimeUtil.formatHourMinuteSecond(startTime));
            int startDefaultHour = (int) (1.0f * startTime / hour_seconds);
            int startDefaultMinute = (int) ((startTime - (startDefaultHour * hour_seconds)) * 1.0f / 60);
            int startDefaultSecond = (startTime - (startDefaultHour * hour_seconds)) % 60;
            EmptyValueListener startTimeOptionSelectListener = new EmptyValueListener();
            PickerOptions startTimeBuilder = new PickerOptions();
            startTimeBuilder.context = this;
            startTimeBuilder.optionsSelectListener = startTimeOptionSelectListener;
            startTimeBuilder.optionsSelectChangeListener = new BothModeTimeListener(this);
            // startTimePicker is built only on this branch. The start row that opens it is hidden
            // whenever this branch is skipped.
            startTimePicker = new OptionsPicker<>(startTimeBuilder);
            startTimePicker.setSelectOptions(startDefaultHour, startDefaultMinute, startDefaultSecond);
            startTimePicker.setPicker(hour, minute, second);

            // With a start time present, the text covering both the start time and the interval
            // replaces the interval-only text.
            timelapseBothDesc.setVisibility(View.VISIBLE);
            timelapseOnlyIntervalDesc.setVisibility(View.GONE);
            firstShotDescText.setText(Html.fromHtml(getString(R.string.first_shot_time_and_interval_details_desc)));
        }

        // A value outside -1 to 1 falls through to the last branch, where both boxes are checked
        // and the time-lapse settings are shown.
        if (modeType == -1) {
            motionCheckBox.setChecked(false);
            timelapseCheckBox.setChecked(false);
            timelapseLayout.setVisibility(View.GONE);
        } else if (modeType == 0) {
            motionCheckBox.setChecked(true);
            timelapseCheckBox.setChecked(false);
            timelapseLayout.setVisibility(View.GONE);
        } else if (modeType == 1) {
            motionCheckBox.setChecked(false);
            timelapseCheckBox.setChecked(true);
            timelapseLayout.setVisibility(View.VISIBLE);
        } else {
            motionCheckBox.setChecked(true);
            timelapseCheckBox.setChecked(true);
            timelapseLayout.setVisibility(View.VISIBLE);
        }

        motionCheckBox.setOnClickListener(this);
        timelapseCheckBox.setOnClickListener(this);
        startTimeLayout.setOnClickListener(this);
        intervalLayout.setOnClickListener(this);
    }

    /**
     * 按钮点击事件需要直接或间接调用
     */
    @Override
    public void onForwardClick(View v) {
        super.onForwardClick(v);

        intent = new Intent();
        // Any mode that includes time-lapse (1 or 2) needs a non-zero interval. The toast is shown
        // and the screen stays open.
        if ((modeType == 1 || modeType == 2) && intervalSeconds == 0) {
            showShortToast(R.string.tips_mode_zero_t0r1a2c3a4m);
            return;
        }

        // Turning both modes off is refused here, so -1 is never returned as modeType.
        if (modeType == -1) {
            showShortToast(R.string.cannot_disable_all_mode);
            return;
        }

        intent.putExtra(INTENT_KEY_MODE_TYPE, modeType);
        intent.putExtra(INTENT_KEY_MODE_INTERVAL, intervalSeconds);
        // startTime is sent back even when it is -1.
        intent.putExtra(INTENT_KEY_MODE_START, startTime);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Unlike the other settings screens, this handler has no repeat-click guard, so every
        // check box tap is processed.
        ZLog.d("onclick:" + v);

        switch (v.getId()) {
            // A CheckBox toggles its own state before the click listener runs, so both boxes
            // already show their new states here. Both on gives 2, motion only gives 0, time-lapse
            // only gives 1, and neither gives -1.
            case R.id.cb_motion_detection:
                if (motionCheckBox.isChecked()) {
                    if (timelapseCheckBox.isChecked()) {
                        modeType = 2;
                        timelapseLayout.setVisibility(View.VISIBLE);
                    } else {
                        modeType = 0;
                        timelapseLayout.setVisibility(View.GONE);
                    }
                } else {
                    if (timelapseCheckBox.isChecked()) {
                        modeType = 1;
                        timelapseLayout.setVisibility(View.VISIBLE);
                    } else {
                        modeType = -1;
                        timelapseLayout.setVisibility(View.GONE);
                    }
                }
                break;
            // Uses the same mapping as the motion box, so modeType ends up the same whichever box
            // was tapped.
            case R.id.cb_timelapse:
                ZLog.d(" 1 ");

                if (motionCheckBox.isChecked()) {
                    ZLog.d(" 2 ");
                    if (timelapseCheckBox.isChecked()) {
                        ZLog.d(" 2 - 2 ");
                        modeType = 2;
                        timelapseLayout.setVisibility(View.VISIBLE);
                    } else {
                        ZLog.d(" 2 - 0 ");
                        modeType = 0;
                        timelapseLayout.setVisibility(View.GONE);
                    }
                } else {
                    ZLog.d(" 3 ");

                    if (timelapseCheckBox.isChecked()) {
                        ZLog.d(" 3 - 1 ");
                        modeType = 1;
                        timelapseLayout.setVisibility(View.VISIBLE);
                    } else {
                        ZLog.d(" 3 - -1 ");
                        modeType = -1;
                        timelapseLayout.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.ll_start_time:
                startTimePicker.show(v);
                break;
            case R.id.ll_interval:
                // Changes from the interval picker come back through DeviceModeTimeCallback, set
                // up in onCreate.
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

}
