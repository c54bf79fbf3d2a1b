/*
 * Edits an operation window as a start and an end time of day, each stored as minutes from
 * midnight, and returns both. onCreate reads both values, shows them through
 * TimeUtil.formatHourMinute, and builds two options pickers over the same hour and minute lists,
 * each preselected to its value. Tapping a row opens its picker. The start picker's change
 * listener is OperationHoursTimeListener and the end picker's is TimePickListener. The handler
 * applies message what 1 to the start and what 2 to the end, and onForwardClick sends both minute
 * counts back under the keys they were read with.
 */
package com.teltenex.camera.wifi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltenex.trailcam.mobile.R;

import java.util.ArrayList;

import app.ui.camera.BlankTimeRangeListener;
import app.ui.camera.EmptyValueListener;
import app.ui.camera.OperationHoursTimeListener;
import app.ui.camera.TimePickListener;
import pickerconfig.PickerOptions;
import picker.OptionsPicker;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.TimeUtil;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;

public class SettingOperationHoursActivity extends BaseActivity implements
		OnClickListener {

	public static final String INTENT_KEY_OPERATION_HOURS_START = "INTENT_KEY_OPERATION_HOURS_START";
	public static final String INTENT_KEY_OPERATION_HOURS_END = "INTENT_KEY_OPERATION_HOURS_END";

	/**
	 * Both bounds default to 0, which is midnight, when the caller sends no extra.
	 */
	public int startMinutes;
	public int endMinutes;

	public TextView startText;
	public TextView endText;

	public LinearLayout startLayout;
	public LinearLayout endLayout;

	public OptionsPicker startTimePicker;
	public OptionsPicker endTimePicker;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_operation_hours_activity);
		intent = getIntent();
		startMinutes = intent.getIntExtra(INTENT_KEY_OPERATION_HOURS_START, 0);
		endMinutes = intent.getIntExtra(INTENT_KEY_OPERATION_HOURS_END, 0);
		startText = (TextView) findViewById(R.id.tv_start_time);
		endText = (TextView) findViewById(R.id.tv_end_time);
		startLayout = (LinearLayout) findViewById(R.id.ll_start_time);
		endLayout = (LinearLayout) findViewById(R.id.ll_end_time);
		startText.setText(TimeUtil.formatHourMinute(startMinutes));
		endText.setText(TimeUtil.formatHourMinute(endMinutes));
		// hour choices 0..23
		ArrayList<String> optionsHour = new ArrayList<>();
		// The loop advances only by what addFormattedTime returns, so that call both fills the
		// list and steps the counter.
		for (int i = 0; i < 24; i = android.support.v4.media.MultiMediaFactory.addFormattedTime(i, optionsHour, i, 1)) {
		}

		// minute choices 0..59
		ArrayList<String> optionsMinute = new ArrayList<>();
		for (int j = 0; j < 60; j = android.support.v4.media.MultiMediaFactory.addFormattedTime(j, optionsMinute, j, 1)) {
		}
		// For example, startMinutes 1350 gives hour 22 and minute 30 as picker indexes.
		int startHour = startMinutes / 60;
		int startMinute = startMinutes % 60;
		BlankTimeRangeListener blankTimeRangeListener = new BlankTimeRangeListener();
		PickerOptions options = new PickerOptions();
		options.context = this;
		options.optionsSelectListener = blankTimeRangeListener;
		options.optionsSelectChangeListener = new OperationHoursTimeListener(this);
		// Each picker gets its own PickerOptions object with its own pair of listeners, while the
		// hour and minute lists are passed to both.
		startTimePicker = new OptionsPicker<Void>(options);
		startTimePicker.setSelectOptions(startHour, startMinute);
		startTimePicker.setPicker(optionsHour, optionsMinute, null);


		// The end picker repeats the start setup with its own preselection; e.g. 1080 minutes
		// gives 18 and 0.
		int endHour = endMinutes / 60;
		int endMinute = endMinutes % 60;
		EmptyValueListener endTimeListener = new EmptyValueListener();
		PickerOptions endOpiton = new PickerOptions();
		endOpiton.context = this;
		endOpiton.optionsSelectListener = endTimeListener;
		endOpiton.optionsSelectChangeListener = new TimePickListener(this);
		endTimePicker = new OptionsPicker<Void>(endOpiton);
		endTimePicker.setSelectOptions(endHour, endMinute);
		endTimePicker.setPicker(optionsHour, optionsMinute, null);

		startLayout.setOnClickListener(this);
		endLayout.setOnClickListener(this);

	}

	@Override
	public void onForwardClick(View v) {
		super.onForwardClick(v);
		intent = new Intent();
		intent.putExtra(INTENT_KEY_OPERATION_HOURS_START, startMinutes);
		intent.putExtra(INTENT_KEY_OPERATION_HOURS_END, endMinutes);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onClick(View v) {
		if (ToolUtil.avoidRepeatClick(v)) {
			return;
		}
		ZLog.d("onclick:" + v);
		// Each row opens only its own picker, and other ids are ignored.
		if (v.getId() == R.id.ll_start_time) {
			startTimePicker.show(v);
		} else if (v.getId() == R.id.ll_end_time) {
			endTimePicker.show(v);
		}

	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}

	@Override
	public final void finish() {
		super.finish();
	}

	/**
	 * Messages carry VALUE_HOUR and VALUE_MINUTE in their data, each defaulting to 0. What 1
	 * updates the start, what 2 updates the end, and any other value does nothing.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				int hour = msg.getData().getInt("VALUE_HOUR", 0);
				int minuts = msg.getData().getInt("VALUE_MINUTE", 0);

				// For example, hour 6 and minute 15 give 375 minutes, which is stored and shown
				// again through formatHourMinute.
				startMinutes = hour * 60 + minuts;
				startText.setText(TimeUtil.formatHourMinute(startMinutes));
				break;
			case 2:
				int hour2 = msg.getData().getInt("VALUE_HOUR", 0);
				int minuts2 = msg.getData().getInt("VALUE_MINUTE", 0);

				endMinutes = hour2 * 60 + minuts2;
				endText.setText(TimeUtil.formatHourMinute(endMinutes));

			// Case 2 has no break and runs into default, which only breaks, so the outcome matches
			// a break.
			default:
				break;
			}
		}
	};

}
