/*
 * Lets the user pick a first-transfer time of day as hours and minutes, and hands it back as a
 * minute count. onCreate reads the incoming minutes, shows them and builds hour and minute lists
 * for an options picker, with the current value preselected. Tapping the row opens the picker. The
 * handler turns a what-1 message into a new minute count and label. onForwardClick returns
 * firstTransferMinutes under the same key it was read with.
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

import app.ui.camera.FirstTransferTimeListener;
import app.ui.camera.PassiveTimeRangeListener;
import pickerconfig.PickerOptions;
import picker.OptionsPicker;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.TimeUtil;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;

public class SettingFirstTransferActivity extends BaseActivity implements OnClickListener {

	public static final String INTENT_KEY_FIRST_TRANSFER = "INTENT_KEY_FIRST_TRANSFER";

	/**
	 * Time of day in minutes from midnight, e.g. 510 for 8:30; this is the value sent back as the
	 * result.
	 */
	public int firstTransferMinutes;

	public TextView firstTransferText;

	public LinearLayout firstTransferLayout;

	public OptionsPicker timePicker;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_first_transfer_activity);
		// The default 480 is 8 hours times 60, so a caller that sends no extra starts at 8:00.
		this.firstTransferMinutes = (intent = this.getIntent())
				.getIntExtra(INTENT_KEY_FIRST_TRANSFER, 480);
		firstTransferText = (TextView) findViewById(R.id.tv_first_transfer);
		firstTransferLayout = (LinearLayout) findViewById(R.id.ll_first_transfer);
		firstTransferText.setText(TimeUtil
				.getSmartHourMinute(firstTransferMinutes));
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
		// Splits the minutes into picker indexes: 510 gives hour 8 and minute 30, which line up
		// with the 0-based option lists.
		int startHour = firstTransferMinutes / 60;
		int startMinute = firstTransferMinutes % 60;
		PassiveTimeRangeListener blankTimeRangeListener = new PassiveTimeRangeListener();
		PickerOptions options = new PickerOptions();
		options.context = this;
		options.optionsSelectListener = blankTimeRangeListener;
		options.optionsSelectChangeListener = new FirstTransferTimeListener(
				this);
		// The picker's change listener receives this activity, and the select listener is a
		// separate object.
		timePicker = new OptionsPicker<Void>(options);
		timePicker.setSelectOptions(startHour, startMinute);
		timePicker.setPicker(optionsHour, optionsMinute, null);

		firstTransferLayout.setOnClickListener(this);

	}

	@Override
	public void onForwardClick(View v) {
		super.onForwardClick(v);
		intent = new Intent();
		intent.putExtra(INTENT_KEY_FIRST_TRANSFER, firstTransferMinutes);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onClick(View v) {
		// Returns at once when ToolUtil.avoidRepeatClick reports true for this view.
		if (ToolUtil.avoidRepeatClick(v)) {
			return;
		}
		ZLog.d("onclick:" + v);
		if (v.getId() == R.id.ll_first_transfer) {
			timePicker.show(v);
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
	 * Hour and minute arrive in the message data and default to 0 when missing; e.g. 9 and 5 give
	 * firstTransferMinutes 545 and a label from TimeUtil.formatHMS on each part.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				int hour = msg.getData().getInt("VALUE_HOUR", 0);
				int minuts = msg.getData().getInt("VALUE_MINUTE", 0);
				String time = TimeUtil.formatHMS(hour) + ":"
						+ TimeUtil.formatHMS(minuts);
				firstTransferMinutes = hour * 60 + minuts;
				firstTransferText.setText(time);
				break;

			default:
				break;
			}
		}
	};

}
