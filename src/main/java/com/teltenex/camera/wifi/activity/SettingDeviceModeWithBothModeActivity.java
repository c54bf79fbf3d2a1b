/*
 * Lets the user choose which capture modes stay on (motion detection, timelapse, both or none), a
 * timelapse interval and, when the device has one, a first-shot time, and returns them to the
 * caller. Interval and start time are handled as seconds. onCreate reads the three values from the
 * launching Intent, builds hour/minute/second pickers and sets the checkboxes from modeType.
 * onClick recomputes modeType from both checkboxes and opens the pickers, and onForwardClick
 * checks the values and sends them back with RESULT_OK. The picker change listeners are handed
 * this activity, and the public fields modeType, startTime and interval hold the state that
 * onForwardClick returns.
 */
package com.teltenex.camera.wifi.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.MultiMediaFactory;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.camera.EmptyValueListener;

import com.teltenex.trailcam.mobile.R;

import java.util.ArrayList;

import pickerconfig.PickerOptions;
import picker.OptionsPicker;

import app.ui.camera.BothModeFormattedTimeListener;
import app.ui.camera.BothModeSmartTimeListener;
import app.ui.camera.EmptyTimeRangeListener;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.TimeUtil;
import zuo.biao.library.util.ZLog;

public class SettingDeviceModeWithBothModeActivity extends BaseActivity  implements
        View.OnClickListener  {

    /**
     * These extra keys are used both to read the incoming values and to return the result, so the
     * caller and this screen must use the same constants.
     */
    public static final String INTENT_KEY_MODE_TYPE = "INTENT_KEY_MODE_TYPE";
    public static final String INTENT_KEY_MODE_START = "INTENT_KEY_MODE_START";
    public static final String INTENT_KEY_MODE_INTERVAL = "INTENT_KEY_MODE_INTERVAL";

    /**
     * Mode code: -1 none, 0 motion detection only, 1 timelapse only, 2 both. onCreate treats any
     * other incoming code like 2.
     */
    public int modeType;
    /**
     * First-shot time in seconds; -1 means the device has no start time, which hides that row and
     * leaves startTimePicker unbuilt.
     */
    public int startTime;
    /**
     * Timelapse interval in seconds; onForwardClick refuses 0 whenever timelapse is part of the
     * mode.
     */
    public int interval;

    public CheckBox motionDetectionBox;
    public CheckBox timelapseBox;

    public LinearLayout timelapseLayout;
    public LinearLayout startTimeLayout;
    public LinearLayout intervalLayout;

    public TextView startTimeText;
    public TextView intervalText;

    public TextView timelapseIntervalDesc;
    public TextView timelapseDescText;
    public TextView firstShotDesc;

    public OptionsPicker startTimePicker;
    public OptionsPicker intervalPicker;

    @Override
    public final void finish() {
        super.finish();
    }


    @Override
    public void onClick(View v) {
        ZLog.d("onclick:" + v);
        int id = v.getId();
        // modeType is derived from the current state of both boxes rather than toggled, so it
        // matches what is shown whichever box was tapped. The timelapse settings row is visible
        // only for codes 1 and 2.
        if (id == R.id.cb_motion_detection) {
            if (motionDetectionBox.isChecked()) {
                if (timelapseBox.isChecked()) {
                    modeType = 2;
                    timelapseLayout.setVisibility(View.VISIBLE);
                } else {
                    modeType = 0;
                    timelapseLayout.setVisibility(View.GONE);
                }
            } else {
                if (timelapseBox.isChecked()) {
                    modeType = 1;
                    timelapseLayout.setVisibility(View.VISIBLE);
                } else {
                    modeType = -1;
                    timelapseLayout.setVisibility(View.GONE);
                }
            }
        } else if (id == R.id.cb_timelapse) {

            ZLog.d(" 1 ");

            if (motionDetectionBox.isChecked()) {

                ZLog.d(" 2 ");

                if (timelapseBox.isChecked()) {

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

                if (timelapseBox.isChecked()) {

                    ZLog.d(" 3 - 1 ");

                    modeType = 1;
                    timelapseLayout.setVisibility(View.VISIBLE);
                } else {

                    ZLog.d(" 3 - -1 ");

                    modeType = -1;
                    timelapseLayout.setVisibility(View.GONE);
                }
            }
        } else if (id == R.id.ll_start_time) {
            // startTimePicker is built only when startTime is not -1; in the other case this row
            // is GONE, so a tap cannot reach this branch.
            startTimePicker.show(v);
        } else if (id == R.id.ll_interval) {
            intervalPicker.show(v);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_device_mode_with_both_and_starttime_activity);

        intent = getIntent();
        // Defaults when an extra is absent: motion detection only, no start time, and a 30-second
        // interval.
        modeType = intent.getIntExtra(INTENT_KEY_MODE_TYPE, 0);
        startTime = intent.getIntExtra(INTENT_KEY_MODE_START, -1);
        interval = intent.getIntExtra(INTENT_KEY_MODE_INTERVAL, 30);

        motionDetectionBox = findViewById(R.id.cb_motion_detection);
        timelapseBox = findViewById(R.id.cb_timelapse);

        timelapseLayout = findViewById(R.id.ll_mode_timelapse);

        startTimeLayout = findViewById(R.id.ll_start_time);
        intervalLayout = findViewById(R.id.ll_interval);

        startTimeText = findViewById(R.id.tv_start_time);
        intervalText = findViewById(R.id.tv_model_interval);

        timelapseIntervalDesc = findViewById(R.id.tv_mode_timelapse_desc_2);
        // Below Android N these descriptions keep the text set in the layout, because the flag
        // overload of fromHtml needs API 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            timelapseIntervalDesc.setText(android.text.Html.fromHtml(getString(R.string.timelapse_details_desc_only_interval), 0));
        }

        timelapseDescText = findViewById(R.id.tv_mode_timelapse_desc_1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            timelapseDescText.setText(android.text.Html.fromHtml(getString(R.string.timelapse_details_desc_both), 0));
        }

        firstShotDesc = findViewById(R.id.tv_first_shot_time_and_interval_details_desc);

        ArrayList<String> hoursList = new ArrayList<>();
        // The loop body is empty. The helper is given the list, and its return value becomes the
        // next i, so filling stops once that value reaches 24 (60 for minutes and seconds).
        for (int i = 0; i < 24; i = MultiMediaFactory.addFormattedTime(i, hoursList, i, 1)) {
        }

        ArrayList<String> minutesList = new ArrayList<>();
        for (int i = 0; i < 60; i = MultiMediaFactory.addFormattedTime(i, minutesList, i, 1)) {
        }
        ArrayList<String> secondList = new ArrayList<>();
        for (int i = 0; i < 60; i = MultiMediaFactory.addFormattedTime(i, secondList, i, 1)) {
        }

        // Splits the interval in seconds into hour, minute and second picker indexes. For example
        // 3725 gives 3725/3600 = 1, (3725-3600)/60 = 2, and 3725%60 = 5.
        int t0 = interval;
        int t1 = (int) (t0 * 1.0F / 3600);
        int t2 = (int) (((t0 - t1 * 3600) * 1.0F) / 60);
        int t3 = t0 % 60;

        // The row shows the incoming interval until a picker change replaces it.
        intervalText.setText(TimeUtil.getSmartHourMinuteSecond(t0));
        PickerOptions intervalOptions = new PickerOptions();
        intervalOptions.context = this;
        intervalOptions.optionsSelectListener = new EmptyTimeRangeListener();
        // The change listener receives this activity; the select listener is a separate
        // EmptyTimeRangeListener.
        intervalOptions.optionsSelectChangeListener = new BothModeSmartTimeListener(this);
        intervalPicker = new OptionsPicker<>(intervalOptions);
        intervalPicker.setSelectOptions(t1, t2, t3);
        intervalPicker.setPicker(hoursList, minutesList, secondList);

        // With no start time, only the interval description and the interval-only details text are
        // shown. Otherwise the start time picker is built and the combined description and
        // first-shot details text are used.
        if (startTime == -1) {
            startTimeLayout.setVisibility(View.GONE);
            timelapseDescText.setVisibility(View.GONE);

            timelapseIntervalDesc.setVisibility(View.VISIBLE);
            firstShotDesc.setText(Html.fromHtml(getString(R.string.interval_details_desc)));
        } else {
            startTimeLayout.setVisibility(View.VISIBLE);
            startTimeText.setText(TimeUtil.formatHourMinuteSecond(startTime));
            // Same split for the start time, e.g. 28800 gives 8, 0, 0.
            int t4 = startTime;
            int h2 = (int) (t4 * 1.0F / 3600);
            int m2 = (int) (((t4 - h2 * 3600) * 1.0F) / 60);
            int s2 = t4 % 60;
            PickerOptions startTimeOptions = new PickerOptions();
            startTimeOptions.context = this;
            startTimeOptions.optionsSelectListener = new EmptyValueListener();
            startTimeOptions.optionsSelectChangeListener = new BothModeFormattedTimeListener(this);
            startTimePicker = new OptionsPicker<>(startTimeOptions);
            startTimePicker.setSelectOptions(h2, m2, s2);
            startTimePicker.setPicker(hoursList, minutesList, secondList);

            timelapseDescText.setVisibility(View.VISIBLE);
            timelapseIntervalDesc.setVisibility(View.GONE);
            firstShotDesc.setText(Html.fromHtml(getString(R.string.first_shot_time_and_interval_details_desc)));
        }

        // Puts the checkboxes and timelapse row in line with the incoming code. setChecked does
        // not fire the click listeners attached below.
        if (modeType == -1) {
            motionDetectionBox.setChecked(false);
            timelapseBox.setChecked(false);
            timelapseLayout.setVisibility(View.GONE);
        } else if (modeType == 0) {
            motionDetectionBox.setChecked(true);
            timelapseBox.setChecked(false);
            timelapseLayout.setVisibility(View.GONE);
        } else if (modeType == 1) {
            motionDetectionBox.setChecked(false);
            timelapseBox.setChecked(true);
            timelapseLayout.setVisibility(View.VISIBLE);
        } else {
            motionDetectionBox.setChecked(true);
            timelapseBox.setChecked(true);
            timelapseLayout.setVisibility(View.VISIBLE);
        }

        motionDetectionBox.setOnClickListener(this);
        timelapseBox.setOnClickListener(this);
        startTimeLayout.setOnClickListener(this);
        intervalLayout.setOnClickListener(this);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onForwardClick(View v) {
        super.onForwardClick(v);
        // A timelapse mode with a zero interval is refused first, then the all-off mode. Either
        // case returns without setting a result, so the screen stays open.
        intent = new Intent();

        if ((modeType == 1 || modeType == 2) && interval == 0) {
            showShortToast(R.string.tips_mode_zero_t0r1a2c3a4m);
            return;
        }

        if (modeType == -1) {
            showShortToast(R.string.cannot_disable_all_mode);
            return;
        }

        // startTime goes back even when it is -1, so the caller can tell that no start time
        // applies.
        intent.putExtra(INTENT_KEY_MODE_TYPE, modeType);
        intent.putExtra(INTENT_KEY_MODE_INTERVAL, interval);
        intent.putExtra(INTENT_KEY_MODE_START, startTime);

        setResult(RESULT_OK, intent);
        finish();
    }

}
