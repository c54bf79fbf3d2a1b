/*
 * Lets the user edit cellular sync settings: an instant sync flag (0 or 1), a sync start time and
 * a sync interval, with both times kept as minute counts. Values arrive in the launching Intent.
 * Depending on the setting type, one time row is shown and its picker opens straight away.
 * messageHandler applies hour and minute pairs from incoming messages: what 1 sets the start time
 * and what 2 sets the interval. The flag only becomes 1 after the user confirms a dialog, and the
 * forward button returns all three values under the input keys with RESULT_OK.
 */
package com.teltenex.camera.cellular.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.camera.EmptyValueListener;
import app.ui.camera.EmptyValueListener;

import app.cellular.listener.SyncModeTimeAdjustCallback;
import app.cellular.listener.SyncModeTimeCallback;
import app.city.AppDataManager;

import dialog.DialogCallbacks;
import dialog.MessageDialog2;

import com.teltenex.trailcam.mobile.R;

import pickerconfig.PickerOptions;
import picker.OptionsPicker;

import java.util.ArrayList;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.TimeUtil;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;

/**
 * Edits the instant sync flag, the sync start time and the sync interval, with both times held as
 * minutes. The forward button returns the instant sync flag, the start time and the interval.
 */
public class SettingDeviceSyncModeActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    // Constants
    public static final String INTENT_KEY_CELLULAR_SYNC_INSTANT = "INTENT_KEY_CELLULAR_SYNC_MODE";
    public static final String INTENT_KEY_CELLULAR_SYNC_START_TIME = "INTENT_KEY_CELLULAR_SYNC_START_TIME";
    public static final String INTENT_KEY_CELLULAR_SYNC_INTERVAL = "INTENT_KEY_CELLULAR_SYNC_INTERVAL";
    /**
     * Chooses which row the screen opens on, as one of the SETTING_TYPE_ values below.
     */
    public static final String INTENT_KEY_CELLULAR_SYNC_TYPE = "INTENT_KEY_CELLULAR_SYNC_SETTING_TYPE";

    /**
     * INSTANT shows neither time row; INTERVAL and START_TIME each show one row and open its
     * picker.
     */
    public static final int SETTING_TYPE_INSTANT = 0;
    public static final int SETTING_TYPE_INTERVAL = 1;
    public static final int SETTING_TYPE_START_TIME = 2;

    // UI
    public LinearLayout startTimeLayout;
    public TextView startTimeText;
    public LinearLayout intervalLayout;
    public TextView intervalText;
    public CheckBox instantSyncCheckBox;
    public TextView titleView;

    // Data
    public int instantSyncMode;
    /**
     * Minutes after midnight, e.g. 480 for 8:00, split into hour and minute whenever the picker is
     * built.
     */
    public int startTime;
    /**
     * Interval length in minutes, made of whole hours plus 30 minute steps.
     */
    public int syncInterval;

    public OptionsPicker intervalPicker;
    public OptionsPicker startTimePicker;

    /**
     * Shared by both branches of onClick, which clears and refills them for whichever row was
     * tapped.
     */
    public final ArrayList<String> hourOptions = new ArrayList<>();
    public final ArrayList<String> minuteOptions = new ArrayList<>();

    public int settingType;

    /**
     * 跳转到这个Activity的Intent
     */
    public static Intent newIntent(BaseActivity context, Integer instantMode, Integer startHour, Integer interval, Integer type) {
        // startHour goes under the start time key and is read back by onCreate as a minute count.
        // A null argument is stored as null, so onCreate's getIntExtra default (30, 480 or 0)
        // applies instead.
        return new Intent(context, SettingDeviceSyncModeActivity.class).putExtra(INTENT_KEY_CELLULAR_SYNC_INSTANT, instantMode)
                .putExtra(INTENT_KEY_CELLULAR_SYNC_START_TIME, startHour)
                .putExtra(INTENT_KEY_CELLULAR_SYNC_INTERVAL, interval)
                .putExtra(INTENT_KEY_CELLULAR_SYNC_TYPE, type);
    }

    public final Handler messageHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Hour and minute come from the message's data Bundle and default to 0 when
                // absent.
                int hours = msg.getData().getInt("VALUE_HOUR", 0);
                int minutes = msg.getData().getInt("VALUE_MINUTE", 0);

                // e.g. hour 8 and minute 30 give 510.
                startTime = hours * 60 + minutes;

                String timeText = TimeUtil.formatHourMinute(startTime);

                startTimeText.setText(timeText);

            } else if (msg.what == 2) {
                int hours = msg.getData().getInt("VALUE_HOUR", 0);
                int minute = msg.getData().getInt("VALUE_MINUTE", 0);

                // the minute value is the index of a 30 minute step
                syncInterval = hours * 60 + minute * 30;
                // With hour 1 and step 1 the stored interval is 60 + 30 = 90 minutes, shown
                // through getSmartHourMinute.
                intervalText.setText(TimeUtil.getSmartHourMinute(syncInterval));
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
        setContentView(R.layout.setting_device_sync_mode_activity);

        Intent intent = this.intent = getIntent();
        instantSyncMode = intent.getIntExtra(INTENT_KEY_CELLULAR_SYNC_INSTANT, 0);
        syncInterval = intent.getIntExtra(INTENT_KEY_CELLULAR_SYNC_INTERVAL, 30); //30 minutes
        startTime = intent.getIntExtra(INTENT_KEY_CELLULAR_SYNC_START_TIME, 480); //8:00
        settingType = intent.getIntExtra(INTENT_KEY_CELLULAR_SYNC_TYPE, 0);         // default instant sync

        intervalText = findViewById(R.id.tv_cellular_interval);
        startTimeText = findViewById(R.id.tv_cellular_start_time);
        instantSyncCheckBox = findViewById(R.id.cb_cellular_instant_sync);
        intervalLayout = findViewById(R.id.ll_cellular_interval);
        startTimeLayout = findViewById(R.id.ll_cellular_start_time);
        titleView = findViewById(R.id.topbar_title);

        // Both rows start hidden and the switch below reveals at most one, so INSTANT and any
        // unknown type leave both hidden.
        startTimeLayout.setVisibility(View.GONE);
        intervalLayout.setVisibility(View.GONE);


        switch (settingType) {
            case SETTING_TYPE_INSTANT:
                break;
            case SETTING_TYPE_INTERVAL:
                startTimeLayout.setVisibility(View.GONE);
                intervalLayout.setVisibility(View.VISIBLE);
                intervalLayout.callOnClick();
                titleView.setText(R.string.label_cellular_interval_t0r1a2c3a4m);
                break;
            case SETTING_TYPE_START_TIME:
                intervalLayout.setVisibility(View.GONE);
                startTimeLayout.setVisibility(View.VISIBLE);
                startTimeLayout.callOnClick();
                titleView.setText(R.string.label_cellular_start_time_t0r1a2c3a4m);
                break;
        }

        // Texts show the Intent values until a message from messageHandler replaces them.
        startTimeText.setText(TimeUtil.formatHourMinute(startTime));
        intervalText.setText(TimeUtil.getSmartHourMinute(syncInterval));

        // Set before the change listener is attached below, so a stored 1 does not raise the
        // confirmation dialog.
        instantSyncCheckBox.setChecked((instantSyncMode == 1) ? true : false);

        startTimeLayout.setOnClickListener(this);
        intervalLayout.setOnClickListener(this);
        instantSyncCheckBox.setOnCheckedChangeListener(this);

        // Runs after the click listeners are attached, so callOnClick reaches onClick and opens
        // the matching picker at once; INSTANT opens nothing.
        switch (settingType) {
            case SETTING_TYPE_INTERVAL :
                intervalLayout.callOnClick();
                break;
            case SETTING_TYPE_START_TIME :
                startTimeLayout.callOnClick();
                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns the instant sync flag and the start time and interval in minutes, under the same keys
     * used for input.
     */
    @Override
    public void onForwardClick(View v) {
        super.onForwardClick(v);
        // A fresh Intent replaces the inherited field, so the setting type and other launch extras
        // are not sent back.
        intent = new Intent();

        intent.putExtra(INTENT_KEY_CELLULAR_SYNC_INSTANT, instantSyncMode);
        intent.putExtra(INTENT_KEY_CELLULAR_SYNC_START_TIME, startTime);
        intent.putExtra(INTENT_KEY_CELLULAR_SYNC_INTERVAL, syncInterval);

        setResult(RESULT_OK, intent);
        finish();
    }

    /**点击处理<<<<<<<<<<<<<<<<<<<<<<<<<<<<<*/
    @Override
    public void onClick(View v) {
        // A tap that ToolUtil treats as a repeat is dropped before any picker is built.
        if (ToolUtil.avoidRepeatClick(v)) {
            return;
        }
        ZLog.d("onclick:" + v);

        // Emptied first because the lists are shared and the two rows need different contents.
        hourOptions.clear();
        minuteOptions.clear();

        int viewId = v.getId();
        if (viewId == R.id.ll_cellular_start_time) {
            for (int i = 0; i < 24; i += 1) {
                hourOptions.add(TimeUtil.formatHMS(i));
            }
            for (int i = 0; i < 60; i += 1) {
                minuteOptions.add(TimeUtil.formatHMS(i));
            }

            // e.g. 480 preselects hour 8 and minute 0; indexes equal values because both lists
            // start at 0 in steps of 1.
            int startHour = startTime / 60;
            int startMinute = startTime % 60;
            EmptyValueListener startTimeCallback = new EmptyValueListener();
            PickerOptions startTimeOptions = new PickerOptions();
            startTimeOptions.context = SettingDeviceSyncModeActivity.this;
            startTimeOptions.optionsSelectListener = startTimeCallback;
            startTimeOptions.optionsSelectChangeListener = new SyncModeTimeCallback(SettingDeviceSyncModeActivity.this);
            // A new picker is built on every tap, so its initial selection always comes from the
            // current startTime.
            startTimePicker = new OptionsPicker<>(startTimeOptions);
            startTimePicker.setSelectOptions(startHour, startMinute);
            startTimePicker.setPicker(hourOptions, minuteOptions, null);
            startTimePicker.show(v);

        } else if (viewId == R.id.ll_cellular_interval) {
            // Hours run from 0 to 24 inclusive (25 entries), one more than the start time picker;
            // minutes offer only the values 0 and 30.
            for (int i = 0; i <= 24; i = i + 1) {
                hourOptions.add(TimeUtil.formatHMS(i));
            }

            for (int i = 0; i < 2; i ++) {
                minuteOptions.add(TimeUtil.formatHMS(i * 30));
            }

            // e.g. 90 gives hour 1 and step 1. 45 gives hour 0 and step 1, so a value between
            // steps preselects the lower 30 minute step.
            int hour = syncInterval / 60;
            // index into the 30 minute steps
            int minute = syncInterval % 60 / 30;

            EmptyValueListener listener = new EmptyValueListener();
            PickerOptions intervalOptions = new PickerOptions();
            intervalOptions.context = SettingDeviceSyncModeActivity.this;
            intervalOptions.optionsSelectListener = listener;
            intervalOptions.optionsSelectChangeListener = new SyncModeTimeAdjustCallback(SettingDeviceSyncModeActivity.this);
            intervalPicker = new OptionsPicker<>(intervalOptions);
            intervalPicker.setSelectOptions(hour, minute);
            intervalPicker.setPicker(hourOptions, minuteOptions, null);
            intervalPicker.show(v);
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppDataManager dataManager = AppDataManager.getInstance();
        dataManager.getCurrentDevice();

        // Only the instant sync box is handled; any other button is ignored.
        if(buttonView.getId() == R.id.cb_cellular_instant_sync) {
            if (isChecked) {
                // Checking the box asks for confirmation, and instantSyncMode stays as it was
                // until a dialog button is pressed.
                new MessageDialog2(context, getString(R.string.open_cellular_instant_sync_tips_title_t0r1a2c3a4m),
                                        getString(R.string.open_cellular_instant_sync_tips_t0r1a2c3a4m), true, 0,
                                        new DialogCallbacks.DialogButtonListener() {
                                            @Override
                                            public void onDialogButtonClick(int requestCode, boolean isPositive) {
                                                if (isPositive) {
                                                    ZLog.d("SettingDeviceSyncModeActivity", "start to Turn on cellular instant sync...");
                                                    instantSyncMode = 1;
                                                } else {
                                                    instantSyncMode = 0;
                                                    // Unchecking re-enters this method with isChecked
                                                    // false, which sets instantSyncMode to 0 again
                                                    // without a dialog.
                                                    buttonView.setChecked(false);
                                                }
                                            }
                                        });

            } else {
                // Turning instant sync off needs no confirmation.
                instantSyncMode = 0;
            }

        }
    }
    /**点击处理>>>>>>>>>>>>>>>>>>>>>>>>>>>>>*/
}
