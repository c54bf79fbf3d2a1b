package com.teltenex.camera.wifi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import app.ui.camera.EmptyValueListener;
import app.ui.camera.DeviceModeTimePickerListener;

import com.teltenex.trailcam.mobile.R;

import java.util.ArrayList;

import picker.OptionsPicker;

import pickerconfig.PickerOptions;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.TimeUtil;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;

/**
 * Lets the user choose motion mode (0) or time-lapse mode (1). Time-lapse needs an interval in
 * seconds, set with a three-column hour, minute and second picker. onCreate reads the type and the
 * interval (default 30 seconds), splits the interval into picker columns and sets the radio
 * buttons and interval row to match. ModeHandler rebuilds modeInterval from messages with what 1.
 * The top-right button returns both values, but refuses a zero interval in time-lapse mode.
 */
public class SettingDeviceModeActivity extends BaseActivity implements View.OnClickListener {
	public static final String INTENT_KEY_MODE_TYPE = "INTENT_KEY_MODE_TYPE";
	public static final String INTENT_KEY_MODE_INTERVAL = "INTENT_KEY_MODE_INTERVAL";
	public RadioButton motionButton;
	public RadioButton timeLapseButton;
	public LinearLayout intervalLayout;
	public TextView intervalText;

	public int modeType;
	public int modeInterval;
	public OptionsPicker pickerView;
	public ModeHandler handler = new ModeHandler();
	@Override
	public final void finish() {
		super.finish();
	}

	//Activity callback<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
	@Override
	public void onClick(View v) {
		if (ToolUtil.avoidRepeatClick(v)) {
			return;
		}
		ZLog.d("onclick:" + v);
		int id = v.getId();
		// Choosing motion hides the interval row but keeps modeInterval, which is still returned.
		if (id == R.id.rb_motion) {
			intervalLayout.setVisibility(View.GONE);
			modeType = 0;
		} else if (id == R.id.rb_time_lapse) {
			intervalLayout.setVisibility(View.VISIBLE);
			modeType = 1;
			// Choosing time-lapse opens the picker at once, so an interval can be set right away.
			pickerView.show(v);
		} else if (id == R.id.ll_mode_interval) {
			pickerView.show(v);
		}
	}

	//Activity callback>>>>>>>>>>>>>>>>>>>
	//life cycle<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_device_mode_activity);

		intent = getIntent();
		modeType = intent.getIntExtra(INTENT_KEY_MODE_TYPE, 0);
		modeInterval = intent.getIntExtra(INTENT_KEY_MODE_INTERVAL, 30);
		motionButton = (RadioButton) findViewById(R.id.rb_motion);
		timeLapseButton = (RadioButton) findViewById(R.id.rb_time_lapse);
		intervalLayout = (LinearLayout) findViewById(R.id.ll_mode_interval);
		intervalText = (TextView) findViewById(R.id.tv_model_interval);


		// 时、分、秒选项
		ArrayList options1Items = new ArrayList<>();
		for (int i = 0; i < 24; i = android.support.v4.media.MultiMediaFactory.addFormattedTime(i, options1Items, i, 1)) {
		}

		ArrayList options2Items = new ArrayList<>();
		for (int i = 0; i < 60; i = android.support.v4.media.MultiMediaFactory.addFormattedTime(i, options2Items, i, 1)) {
		}

		ArrayList options3Items = new ArrayList<>();
		for (int i = 0; i < 60; i = android.support.v4.media.MultiMediaFactory.addFormattedTime(i, options3Items, i, 1)) {
		}


		// For positive values, the float division truncates like integer division. For example,
		// 3725 seconds gives hour 1, then 125 left gives minute 2, and sec is 3725 % 60 = 5.
		// Values of 86400 or more give an hour index past the 24 hour entries.
		int hour = (int) (modeInterval * 1f / 3600);

		int min = (modeInterval - hour * 3600);
		min = (int) (min * 1f / 60);


		int sec = modeInterval % 60;

		intervalText.setText(TimeUtil.getSmartHourMinuteSecond(modeInterval));


		EmptyValueListener deviceModeListener = new EmptyValueListener();
		PickerOptions config = new PickerOptions();
		config.context = this;
		config.optionsSelectListener = deviceModeListener;
		config.optionsSelectChangeListener = new DeviceModeTimePickerListener(this);
		pickerView = new OptionsPicker(config);
		pickerView.setSelectOptions(hour, min, sec);
		pickerView.setPicker(options1Items, options2Items, options3Items);

		// Any type other than 0 is shown as time-lapse.
		if (modeType == 0) {
			motionButton.setChecked(true);
			timeLapseButton.setChecked(false);
			intervalLayout.setVisibility(View.GONE);

		} else {
			motionButton.setChecked(false);
			timeLapseButton.setChecked(true);
			intervalLayout.setVisibility(View.VISIBLE);
		}


		motionButton.setOnClickListener(this);
		timeLapseButton.setOnClickListener(this);
		intervalLayout.setOnClickListener(this);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}

	//life cycle>>>>>>>>>>>>>>>>>>>>>>>>>
	public class ModeHandler extends Handler {
		/**
		 * Uses the looper of the thread that creates the activity.
		 */
		ModeHandler() {
			super();
		}

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				int hour = msg.getData().getInt("VALUE_HOUR", 0);
				int minute = msg.getData().getInt("VALUE_MINUTE", 0);
				int second = msg.getData().getInt("VALUE_SECOND", 0);

				// Missing keys count as 0. For example, hour 1, minute 2 and second 5 give 3725
				// seconds.
				modeInterval = minute * 60 + hour * 3600 + second;
				intervalText.setText(TimeUtil.getSmartHourMinuteSecond(modeInterval));
			}
			super.handleMessage(msg);
		}
	}

	@Override
	public void onForwardClick(View v) {
		// super.onForwardClick runs even when the zero check below stops the return.
		super.onForwardClick(v);
		intent = new Intent();
		if (modeType == 1) {
			// A time-lapse interval of 0 shows a toast and keeps the screen open with no result
			// set. In motion mode the interval is returned as it is, even if it is 0.
			if (modeInterval == 0) {
				showShortToast(R.string.tips_mode_zero_t0r1a2c3a4m);
				return;
			}
		}
		intent.putExtra(INTENT_KEY_MODE_TYPE, modeType);
		intent.putExtra(INTENT_KEY_MODE_INTERVAL, modeInterval);
		setResult(RESULT_OK, intent);
		finish();
	}
}
