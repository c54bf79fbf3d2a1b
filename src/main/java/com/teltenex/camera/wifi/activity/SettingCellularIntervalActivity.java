/*
 * Lets the user edit a cellular sync interval, held in minutes, with a two-column hour and minute
 * picker. onCreate reads the incoming value (default 30), shows it and preselects the picker from
 * it. IntervalHandler updates intervalMinutes and the label from messages with what 1. Pressing
 * the top-right button returns the current intervalMinutes with RESULT_OK.
 */
package com.teltenex.camera.wifi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.camera.CellularIntervalPickerListener;
import app.ui.camera.IdleTimeRangeListener;

import com.teltenex.trailcam.mobile.R;

import java.util.ArrayList;

import picker.OptionsPicker;

import pickerconfig.PickerOptions;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.TimeUtil;
import zuo.biao.library.util.ToolUtil;

public class SettingCellularIntervalActivity extends BaseActivity implements View.OnClickListener {
	public static final String INTENT_KEY_CELLULAR_SYNC_INTERVAL = "INTENT_KEY_CELLULAR_SYNC_INTERVAL";
	public TextView intervalText;
	public int intervalMinutes;
	public LinearLayout intervalLayout;
	public OptionsPicker pickerView;
	/**
	 * Bound to the main looper, so handleMessage runs on the UI thread where it changes
	 * intervalText.
	 */
	public IntervalHandler handler = new IntervalHandler(Looper.getMainLooper());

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
		if (v.getId() == R.id.ll_cellular_interval) {
			pickerView.show(v);
		}
	}

	//Activity callback>>>>>>>>>>>>>>>>>>>
	//life cycle<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_cellular_interval_activity);

		intent = getIntent();
		intervalMinutes = intent.getIntExtra(INTENT_KEY_CELLULAR_SYNC_INTERVAL,30);
		intervalText = (TextView) findViewById(R.id.tv_cellular_interval);
		intervalLayout = (LinearLayout) findViewById(R.id.ll_cellular_interval);

		// getSmartHourMinute formats a duration, not a clock time.
		intervalText.setText(TimeUtil.getSmartHourMinute(intervalMinutes));


		// 小时选项
		ArrayList options1Items = new ArrayList<>();
		// The loop has no body. i moves to whatever addFormattedTime returns, and options1Items,
		// passed in each step, becomes the picker's hour column.
		for (int i = 0; i < 24; i = android.support.v4.media.MultiMediaFactory.addFormattedTime(i, options1Items, i, 1)) {
		}

		// 分钟选项
		ArrayList options2Items = new ArrayList<>();
		for (int i=0;i<60;i = android.support.v4.media.MultiMediaFactory.addFormattedTime(i, options2Items, i, 1)) {
		}


		// For example, 90 minutes gives hour 1 and minute 30. Values of 1440 or more give an hour
		// index past the 24 hour entries.
		int hour = intervalMinutes/60;
		int minute = intervalMinutes%60;
		CellularIntervalPickerListener intervalPickerListener = new CellularIntervalPickerListener(this);
		IdleTimeRangeListener selectListener = new IdleTimeRangeListener();
		PickerOptions config = new PickerOptions();
		config.context=this;
		config.optionsSelectListener=selectListener;
		config.optionsSelectChangeListener=intervalPickerListener;
		pickerView = new OptionsPicker(config);
		pickerView.setSelectOptions(hour,minute);
		pickerView.setPicker(options1Items, options2Items, null);
		pickerView.prepare();


		intervalLayout.setOnClickListener(this);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}

	//life cycle>>>>>>>>>>>>>>>>>>>>>>>>>
	public class IntervalHandler extends Handler {
		IntervalHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			// Only what 1 is used. A missing key counts as 0, so hour 2 and minute 15 give 135
			// minutes. 0 hours and 0 minutes is accepted as 0.
			if (msg.what == 1) {
				int hour = msg.getData().getInt("VALUE_HOUR",0);
				int minute = msg.getData().getInt("VALUE_MINUTE",0);

				intervalMinutes = hour*60+minute;
				intervalText.setText(TimeUtil.getSmartHourMinute(intervalMinutes));
			}
			super.handleMessage(msg);
		}
	}

	@Override
	public void onForwardClick(View v) {
		super.onForwardClick(v);
		intent = new Intent();
		// Returns the value even if the picker was never changed.
		intent.putExtra(INTENT_KEY_CELLULAR_SYNC_INTERVAL,intervalMinutes);
		setResult(RESULT_OK,intent);
		finish();
	}
}
