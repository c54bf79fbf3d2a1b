/*
 * Lets the user choose the cellular sync interval as hours and minutes and returns it in minutes.
 * onCreate reads the starting interval from the intent (30 if absent), splits it into hour and
 * minute to preselect a two-wheel picker, and opens the picker when the row is tapped. Each picker
 * change posts a message to handler, which stores hour × 60 + minute and refreshes the text. The
 * forward button returns syncInterval as an RESULT_OK extra under the same key it was read from.
 */
package com.teltenex.camera.cellular.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltenex.trailcam.mobile.R;

import java.util.ArrayList;

import picker.OptionsPicker;
import pickerconfig.PickerOptions;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.TimeUtil;
import zuo.biao.library.util.ToolUtil;

public class SettingCellularIntervalActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Key both for the value passed in and for the returned result.
     */
    public static final String INTENT_KEY_CELLULAR_SYNC_INTERVAL = "INTENT_KEY_CELLULAR_SYNC_INTERVAL";
    public TextView intervalText;
    public LinearLayout intervalLayout;
    /**
     * Interval in minutes; e.g. 90 preselects hour 1 and minute 30.
     */
    public int syncInterval;

    @Override
    public void onForwardClick(View v) {
        super.onForwardClick(v);
        // Returns the last picked value, or the starting value if the picker was never changed.
        intent = new Intent();
        intent.putExtra(INTENT_KEY_CELLULAR_SYNC_INTERVAL, syncInterval);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public final void finish() {
        super.finish();
    }

    public OptionsPicker optionsPicker;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.setting_cellular_interval_activity);

        intent = getIntent();
        // Without the extra the default is 30, so the picker opens at 0 h 30 min.
        syncInterval = intent.getIntExtra(INTENT_KEY_CELLULAR_SYNC_INTERVAL, 30);
        intervalText = findViewById(R.id.tv_cellular_interval);
        intervalLayout = findViewById(R.id.ll_cellular_interval);
        intervalText.setText(TimeUtil.getSmartHourMinute(syncInterval));

        ArrayList<Integer> list = new ArrayList<>();
        // The hour wheel runs 0 to 23 and the minute wheel 0 to 59, so a pick gives 0 to 1439
        // minutes.
        for (int i = 0; i < 24; i++) {
            list.add(i);
        }
        ArrayList<Integer> list2 = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            list2.add(i);
        }

        int hour = syncInterval/60;
        int minute = syncInterval%60;
        PickerOptions pickerConfig = new PickerOptions();
        pickerConfig.context = this;
        // The confirm callback does nothing; syncInterval changes only through the change listener
        // below.
        pickerConfig.optionsSelectListener = (options1, options2) -> {
        };
        // Passes the picked hour and minute to the handler
        pickerConfig.optionsSelectChangeListener = (options1, options2, options3) -> {
            // what 1 is the one case that handler handles.
            Message message = handler.obtainMessage(1);
            Bundle data = new Bundle();
            data.putInt("VALUE_HOUR", options1);
            data.putInt("VALUE_MINUTE", options2);
            message.setData(data);
            handler.sendMessage(message);
        };
        optionsPicker = new OptionsPicker<>(pickerConfig);
        optionsPicker.setSelectOptions(hour, minute);

        optionsPicker.setPicker(list, list2, null);
        optionsPicker.prepare();
        intervalLayout.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        if (ToolUtil.avoidRepeatClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_cellular_interval:
                optionsPicker.show(v);
                break;
        }
    }

    // Receives the picked hour and minute and updates the shown interval
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    int hour = msg.getData().getInt("VALUE_HOUR", 0);
                    int minute = msg.getData().getInt("VALUE_MINUTE", 0);
                    // E.g. 2 hours and 15 minutes store 135; the handler's main looper keeps this
                    // text update on the UI thread.
                    syncInterval = hour * 60 + minute;
                    intervalText.setText(TimeUtil.getSmartHourMinute(syncInterval));
                    break;
            }
            super.handleMessage(msg);
        }
    };
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
