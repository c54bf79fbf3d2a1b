/*
 * Lets the user edit a cellular sync start time, held as minutes after midnight, with an hour and
 * minute picker. The incoming value defaults to 480, which preselects hour 8, minute 0. It is
 * shown as a clock time through formatHourMinute. StartTimeHandler updates startTimeMinutes and
 * the label from messages with what 1. The top-right button returns the current value with
 * RESULT_OK.
 */
package com.teltenex.camera.wifi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.camera.CellularStartTimeListener;

import com.teltenex.trailcam.mobile.R;

import java.util.ArrayList;

import picker.OptionsPicker;

import pickerconfig.PickerOptions;

import app.ui.camera.EmptyValueListener;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.TimeUtil;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;

public class SettingCellularStartTimeActivity extends BaseActivity implements View.OnClickListener {
	public static final String INTENT_KEY_CELLULAR_SYNC_START_TIME = "INTENT_KEY_CELLULAR_SYNC_START_TIME";
	public TextView startTimeText;
	public int startTimeMinutes;
	public LinearLayout startTimeLayout;
	public OptionsPicker pickerView;
	/**
	 * The no-argument Handler constructor binds to the looper of the thread that creates this
	 * activity.
	 */
	public StartTimeHandler handler = new StartTimeHandler();

	@Override
	public final void finish() {
		super.finish();
	}

	//Activity callback<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
	@Override
	public void onClick(View v) {
		if (ToolUtil.avoidRepeatClick(v)) {
			return;
		}
		ZLog.d("onclick:" + v);
		if (v.getId() == R.id.ll_cellular_start_time) {
			pickerView.show(v);
		}
	}

	//Activity callback>>>>>>>>>>>>>>>>>>>
	//life cycle<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_cellular_start_time_activity);

		intent = getIntent();
		startTimeMinutes = intent.getIntExtra(INTENT_KEY_CELLULAR_SYNC_START_TIME,480);
		startTimeText = (TextView) findViewById(R.id.tv_cellular_start_time);
		startTimeLayout = (LinearLayout) findViewById(R.id.ll_cellular_start_time);

		startTimeText.setText(TimeUtil.formatHourMinute(startTimeMinutes));


		// 小时选项
		ArrayList options1Items = new ArrayList<>();
		// The loop has no body. i moves to whatever addFormattedTime returns, with options1Items
		// passed in each step to serve as the hour column.
		for (int i = 0; i < 24; i = android.support.v4.media.MultiMediaFactory.addFormattedTime(i, options1Items, i, 1)) {
		}

		// 分钟选项
		ArrayList options2Items = new ArrayList<>();
		for (int i=0;i<60;i = android.support.v4.media.MultiMediaFactory.addFormattedTime(i, options2Items, i, 1)) {
		}


		// For example, 480 gives hour 8 and minute 0, and 615 gives hour 10 and minute 15.
		int hour = startTimeMinutes/60;
		int minute =startTimeMinutes%60;
		EmptyValueListener selectListener = new EmptyValueListener();
		PickerOptions config = new PickerOptions();
		config.context=this;
		config.optionsSelectListener=selectListener;
		config.optionsSelectChangeListener=new CellularStartTimeListener(this);
		pickerView = new OptionsPicker(config);
		pickerView.setSelectOptions(hour,minute);
		pickerView.setPicker(options1Items, options2Items, null);
		pickerView.prepare();


		startTimeLayout.setOnClickListener(this);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}

	//life cycle>>>>>>>>>>>>>>>>>>>>>>>>>
	public class StartTimeHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			// Only what 1 is used, and missing keys count as 0. Hour 23 and minute 59 give 1439,
			// the largest value the picker's columns allow.
			if (msg.what == 1) {
				int hour = msg.getData().getInt("VALUE_HOUR",0);
				int minute = msg.getData().getInt("VALUE_MINUTE",0);

				startTimeMinutes = hour*60+minute;
				startTimeText.setText(TimeUtil.formatHourMinute(startTimeMinutes));
			}
			super.handleMessage(msg);
		}
	}

	@Override
	public void onForwardClick(View v) {
		super.onForwardClick(v);
		intent = new Intent();
		// Returns the current value even if the picker was never changed.
		intent.putExtra(INTENT_KEY_CELLULAR_SYNC_START_TIME,startTimeMinutes);
		setResult(RESULT_OK,intent);
		finish();
	}
}
