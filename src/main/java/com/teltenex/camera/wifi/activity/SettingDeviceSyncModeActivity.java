/*
 * Edits a device's cellular sync settings (an instant-sync flag, a daily start time and a sync
 * interval, both in minutes) and returns all three. settingType decides which row is shown and
 * opens that row's picker as soon as the screen is created. The pickers are rebuilt on every tap
 * from shared hour and minute lists, and their change listeners receive this activity.
 * TimeValueHandler turns the hour and minute indexes carried by a Message into syncStartTime or
 * syncInterval and refreshes the row text. Turning instant sync on goes through a confirmation
 * dialog before syncMode becomes 1.
 */
package com.teltenex.camera.wifi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.media.MultiMediaFactory;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;


import dialog.DialogCallbacks;
import dialog.MessageDialog2;

import com.teltenex.trailcam.mobile.R;

import java.util.ArrayList;

import pickerconfig.PickerOptions;
import picker.OptionsPicker;

import app.ui.camera.DeviceSyncAdjustListener;
import app.ui.camera.DeviceSyncTimeListener;
import app.ui.camera.HourMinuteToastListener;
import app.ui.camera.SilentTimeRangeListener;

import app.city.AppDataManager;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.TimeUtil;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;

public class SettingDeviceSyncModeActivity extends BaseActivity implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * The key string differs from the constant's name, so callers must use the constant rather
     * than write the string.
     */
    public static final String INTENT_KEY_CELLULAR_SYNC_INSTANT = "INTENT_KEY_CELLULAR_SYNC_MODE";
    public static final String INTENT_KEY_CELLULAR_SYNC_START_TIME = "INTENT_KEY_CELLULAR_SYNC_START_TIME";
    public static final String INTENT_KEY_CELLULAR_SYNC_INTERVAL = "INTENT_KEY_CELLULAR_SYNC_INTERVAL";
    public static final String INTENT_KEY_CELLULAR_SYNC_TYPE = "INTENT_KEY_CELLULAR_SYNC_SETTING_TYPE";

    /**
     * Values for settingType. Instant shows only the checkbox; interval and start time each show
     * only their row and open its picker.
     */
    public static final int SETTING_TYPE_INSTANT = 0;
    public static final int SETTING_TYPE_INTERVAL = 1;
    public static final int SETTING_TYPE_START_TIME = 2;

    /**
     * 1 when instant sync is on, 0 otherwise.
     */
    public int syncMode;
    public int syncInterval;//分钟
    public int syncStartTime;//分钟

    public int settingType;//用于区分来自哪个

    //UI对象
    public TextView titleText;

    public LinearLayout startTimeLayout;
    public LinearLayout intervalLayout;

    public TextView startTimeText;
    public TextView intervalText;

    public CheckBox instantSyncBox;

    public OptionsPicker startTimePicker;
    public OptionsPicker intervalPicker;

    /**
     * Shared by both pickers and cleared at the start of every onClick, so the picker being opened
     * sees only the entries built for it.
     */
    public ArrayList<String> hourOptions = new ArrayList<>(); //时选项
    public ArrayList<String> minuteOptions = new ArrayList<>(); // 分选项

    /**
     * Created with the activity, so it uses the looper of the thread that constructs the activity.
     */
    public TimeValueHandler valueHandler = new TimeValueHandler();

    /**
     * Builds the launch Intent with the four extras that onCreate reads back.
     */
    public static Intent newIntent(
            BaseActivity activity, Integer instantSync,
            Integer syncStartTime, Integer syncInterval,
            Integer settingType//用于区分来自哪个
    ) {
        return new Intent(activity, SettingDeviceSyncModeActivity.class).putExtra(
                        INTENT_KEY_CELLULAR_SYNC_INSTANT, instantSync)
                .putExtra(INTENT_KEY_CELLULAR_SYNC_START_TIME, syncStartTime)
                .putExtra(INTENT_KEY_CELLULAR_SYNC_INTERVAL, syncInterval)
                .putExtra(INTENT_KEY_CELLULAR_SYNC_TYPE, settingType);
    }

    public class TimeValueHandler extends Handler {
        @Override
        public final void handleMessage(Message msg) {
            // what 1 carries start time indexes and what 2 carries interval indexes, both under
            // VALUE_HOUR and VALUE_MINUTE. Any other code is ignored.
            switch (msg.what) {
                case 1:  //处理选择起始时间的

                    int sHourIndex = msg.getData().getInt("VALUE_HOUR", 0);
                    int sMinuteIndex = msg.getData().getInt("VALUE_MINUTE", 0);
                    // The minute index is the minute itself, e.g. indexes 8 and 15 give 8*60+15 =
                    // 495 minutes.
                    syncStartTime = (sHourIndex * 60 + sMinuteIndex * 1);
                    startTimeText.setText(TimeUtil.formatHourMinute(syncStartTime));

                    break;
                case 2: //处理选择间隔的

                    int actualIntervalHour = msg.getData().getInt("VALUE_HOUR", 0);
                    int actualIntervalMinute = msg.getData().getInt("VALUE_MINUTE", 0);
                    // The minute index counts half hours, because the interval minute column holds
                    // only 0 and 30. For example, indexes 1 and 1 give 60+30 = 90 minutes.
                    syncInterval = (actualIntervalHour * 60 + actualIntervalMinute * 30);
                    intervalText.setText(TimeUtil.getSmartHourMinute(syncInterval));
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    }

    @Override
    public final void finish() {
        super.finish();
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Every toggle marks the data changed, including the uncheck made when the dialog is
        // declined.
        AppDataManager.getInstance().markChanged();

        switch (buttonView.getId()) {
            case R.id.cb_cellular_instant_sync:
                if (isChecked) {
                    // Checking only asks for confirmation, and syncMode keeps its old value until
                    // the user answers. Yes sets 1. No sets 0 and unchecks the box, which runs
                    // this method again with isChecked false.
                    new MessageDialog2(context, getString(R.string.open_cellular_instant_sync_tips_title_t0r1a2c3a4m),
                            getString(R.string.open_cellular_instant_sync_tips_t0r1a2c3a4m), true, 0,
                            new DialogCallbacks.DialogButtonListener() {
                                @Override
                                public final void onDialogButtonClick(int requestCode, boolean isPositive) {
                                    if (isPositive) {

                                        ZLog.d("SettingDeviceSyncModeActivity", "start to Turn on cellular instant sync...");
                                        syncMode = 1;
                                    } else {
                                        syncMode = 0;
                                        buttonView.setChecked(false);
                                    }
                                }
                            });
                } else {
                    syncMode = 0;
                }
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {

        // Taps repeated too quickly are dropped before the shared lists are touched.
        if (ToolUtil.avoidRepeatClick(v)) {
            return;
        }

        ZLog.d("onclick:" + v);

        hourOptions.clear();
        minuteOptions.clear();

        int id = v.getId();
        if (id == R.id.ll_cellular_start_time) {

            for (int i = 0; i < 24; i = MultiMediaFactory.addFormattedTime(i, hourOptions, i, 1)) {
            }
            for (int i = 0; i < 60; i = MultiMediaFactory.addFormattedTime(i, minuteOptions, i, 1)) {
            }

            // Splits minutes of the day into picker indexes, e.g. 495 gives 8 and 15. The null
            // third column makes this a two-column picker.
            int hour = ((syncStartTime) / (60));
            int minute = (syncStartTime % 60);

            PickerOptions startTimeOptions = new PickerOptions();
            startTimeOptions.context = this;
            startTimeOptions.optionsSelectListener = new SilentTimeRangeListener();
            startTimeOptions.optionsSelectChangeListener = new DeviceSyncTimeListener(this);
            startTimePicker = new OptionsPicker<>(startTimeOptions);
            startTimePicker.setSelectOptions(hour, minute);
            startTimePicker.setPicker(hourOptions, minuteOptions, null);
            startTimePicker.show(v);
        } else if (id == R.id.ll_cellular_interval) {

            // Interval hours run up to 24 inclusive, one step more than the start time hours.
            for (int i = 0; i <= 24; i = MultiMediaFactory.addFormattedTime(i, hourOptions, i, 1)) {
            }
            for (int i = 0; i < 2; i++) {
                minuteOptions.add(TimeUtil.formatHMS(i * 30));
            }

            // Same split for the interval, with the minute as a half-hour index, e.g. 90 -> 1, 1.
            int hour = (syncInterval) / 60;
            int minute = ((syncInterval) % 60) / 30;

            PickerOptions intervalOptions = new PickerOptions();
            intervalOptions.context = this;
            intervalOptions.optionsSelectListener = new HourMinuteToastListener();
            intervalOptions.optionsSelectChangeListener = new DeviceSyncAdjustListener(this);
            intervalPicker = new OptionsPicker<>(intervalOptions);
            intervalPicker.setSelectOptions(hour, minute);
            intervalPicker.setPicker(hourOptions, minuteOptions, null);
            intervalPicker.show(v);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.setting_device_sync_mode_activity);


        intent = getIntent();
        // Defaults when an extra is absent: instant sync off, a 30-minute interval, a start at
        // minute 480, and the instant setting type.
        syncMode = intent.getIntExtra(INTENT_KEY_CELLULAR_SYNC_INSTANT, 0);
        syncInterval = intent.getIntExtra(INTENT_KEY_CELLULAR_SYNC_INTERVAL, 30);//默认30分钟
        syncStartTime = intent.getIntExtra(INTENT_KEY_CELLULAR_SYNC_START_TIME, 480);//默认8.00
        settingType = intent.getIntExtra(INTENT_KEY_CELLULAR_SYNC_TYPE, SETTING_TYPE_INSTANT);

        //显示数据
        intervalText = findViewById(R.id.tv_cellular_interval);
        startTimeText = findViewById(R.id.tv_cellular_start_time);

        instantSyncBox = findViewById(R.id.cb_cellular_instant_sync);

        intervalLayout = findViewById(R.id.ll_cellular_interval);
        startTimeLayout = findViewById(R.id.ll_cellular_start_time);

        titleText = findViewById(R.id.topbar_title);


        // Both rows start hidden. For SETTING_TYPE_INSTANT, which is also the default, they stay
        // hidden and only the checkbox is used.
        startTimeLayout.setVisibility(View.GONE);
        intervalLayout.setVisibility(View.GONE);

        //根据传过来的参数，适当选择与其对应的设置界面
        switch (settingType) {
            case SETTING_TYPE_INTERVAL:

                startTimeLayout.setVisibility(View.GONE);
                intervalLayout.setVisibility(View.VISIBLE);
                intervalLayout.callOnClick();

                titleText.setText(R.string.label_cellular_interval_t0r1a2c3a4m);
                break;
            case SETTING_TYPE_START_TIME:

                intervalLayout.setVisibility(View.GONE);
                startTimeLayout.setVisibility(View.VISIBLE);
                startTimeLayout.callOnClick();

                titleText.setText(R.string.label_cellular_start_time_t0r1a2c3a4m);
                break;
        }

        // Row texts start from the incoming values, in the same formats the handler uses after a
        // picker change.
        startTimeText.setText(TimeUtil.formatHourMinute(syncStartTime));
        intervalText.setText(TimeUtil.getSmartHourMinute(syncInterval));

        // The state is set before the change listener is attached below, so the starting state
        // neither marks the data changed nor opens the dialog.
        instantSyncBox.setChecked(syncMode == 1);

        //设置监听器
        startTimeLayout.setOnClickListener(this);
        intervalLayout.setOnClickListener(this);
        instantSyncBox.setOnCheckedChangeListener(this);


        // With the click listeners now attached, the chosen row's picker opens as soon as the
        // screen is created.
        switch (settingType) {
            case SETTING_TYPE_INTERVAL:
                intervalLayout.callOnClick();
                break;
            case SETTING_TYPE_START_TIME:
                startTimeLayout.callOnClick();
                break;
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onForwardClick(View v) {
        super.onForwardClick(v);

        intent = new Intent();
        // All three values are returned whatever settingType was, so the rows that were not shown
        // come back unchanged.
        intent.putExtra(INTENT_KEY_CELLULAR_SYNC_START_TIME, syncStartTime);
        intent.putExtra(INTENT_KEY_CELLULAR_SYNC_INTERVAL, syncInterval);
        intent.putExtra(INTENT_KEY_CELLULAR_SYNC_INSTANT, syncMode);

        setResult(RESULT_OK, intent);
        finish();
    }
}
