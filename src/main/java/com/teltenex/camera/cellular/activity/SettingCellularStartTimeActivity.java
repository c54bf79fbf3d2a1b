/*
 * Lets the user choose the time of day at which cellular sync starts and returns it as minutes
 * after midnight. onCreate reads the starting value from the intent (480, that is 08:00, if
 * absent), preselects a two-wheel hour and minute picker, and opens it when the row is tapped.
 * Each picker change posts a message to handler, which stores hour × 60 + minute and shows it as a
 * time. The forward button returns syncStartTime as an RESULT_OK extra under the same key it was
 * read from.
 */
package com.teltenex.camera.cellular.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import zuo.biao.library.util.ZLog;

public class SettingCellularStartTimeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Key both for the value passed in and for the returned result.
     */
    public static final String INTENT_KEY_CELLULAR_SYNC_START_TIME = "INTENT_KEY_CELLULAR_SYNC_START_TIME";
    public TextView startTimeText;
    public LinearLayout startTimeLayout;
    /**
     * Minutes after midnight; e.g. 570 preselects hour 9 and minute 30.
     */
    public int syncStartTime;

    @Override
    public void onForwardClick(View v) {
        super.onForwardClick(v);
        intent = new Intent();
        // Returns the last picked time, or the starting value if the picker was never changed.
        intent.putExtra(INTENT_KEY_CELLULAR_SYNC_START_TIME, syncStartTime);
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

        setContentView(R.layout.setting_cellular_start_time_activity);

        intent = getIntent();
        // 60*8 = 480 minutes, so with no extra the picker opens at 08:00.
        syncStartTime = intent.getIntExtra(INTENT_KEY_CELLULAR_SYNC_START_TIME, 60*8);
        startTimeText = findViewById(R.id.tv_cellular_start_time);
        startTimeLayout = findViewById(R.id.ll_cellular_start_time);
        startTimeText.setText(TimeUtil.formatHourMinute(syncStartTime));

        ArrayList<Integer> list = new ArrayList<>();
        // The hour wheel runs 0 to 23 and the minute wheel 0 to 59, covering every minute of a
        // day, 0 to 1439.
        for (int i = 0; i < 24; i++) {
            list.add(i);
        }
        ArrayList<Integer> list2 = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            list2.add(i);
        }

        int hour = syncStartTime/60;
        int minute = syncStartTime%60;
        PickerOptions pickerConfig = new PickerOptions();
        pickerConfig.context = this;
        // The confirm callback does nothing; syncStartTime changes only through the change
        // listener below.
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
        startTimeLayout.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        if (ToolUtil.avoidRepeatClick(v)) {
            return;
        }
        ZLog.d("onclick:" + v);
        switch (v.getId()) {
            case R.id.ll_cellular_start_time:
                optionsPicker.show(v);
                break;
        }
    }

    // Receives the picked hour and minute and updates the shown start time
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    int hour = msg.getData().getInt("VALUE_HOUR", 0);
                    int minute = msg.getData().getInt("VALUE_MINUTE", 0);
                    // E.g. hour 18 and minute 45 store 1125; the handler is created with the
                    // activity on the main thread, so this text update runs there.
                    syncStartTime = hour * 60 + minute;
                    startTimeText.setText(TimeUtil.formatHourMinute(syncStartTime));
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
