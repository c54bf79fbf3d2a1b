/*
 * Shows the frame-rate choices from SettingsFragment.frameRate with the current rate marked, and
 * returns the chosen rate as a number. A list tap sets the result and finishes. The forward button
 * finishes without setting a result, so the caller receives RESULT_CANCELED.
 */
package com.teltenex.camera.wifi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.teltenex.trailcam.mobile.R;

import app.device.adapter.SettingItemAdapter;
import app.gallery2.SettingsFragment;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.ToolUtil;

public class SettingFrameRateActivity extends BaseActivity implements
		OnItemClickListener, OnClickListener {

	public static final String INTENT_KEY_FRAME_RATE = "INTENT_KEY_FRAME_RATE";

	/**
	 * Frame rate as a number, 0 when the caller sends none; SettingsFragment.formatFrameRate turns
	 * it into the label that picks the marked row.
	 */
	public int frameRate;
	public ListView listView;


	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_frame_rate_activity);
		
		frameRate = (intent = getIntent()).getIntExtra(INTENT_KEY_FRAME_RATE, 0);
		listView = (ListView) findViewById(R.id.lv_frame_rate);
		SettingItemAdapter adapter = new SettingItemAdapter(this,
				R.layout.item_chooser, SettingsFragment.frameRate,
				SettingsFragment.formatFrameRate(frameRate));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onForwardClick(View v) {
		super.onForwardClick(v);
		finish();
	}

	@Override
	public void onClick(View v) {
		if (ToolUtil.avoidRepeatClick(v)) {
			return;
		}
		switch (v.getId()) {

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

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Returns at once when ToolUtil.avoidRepeatClick reports true for the tapped row.
		if (ToolUtil.avoidRepeatClick(view)) {
			return;
		}
		Intent intent = new Intent();
		String frameStr = SettingsFragment.frameRate[position];
		// Labels map to numbers: "25fps" keeps 25 and "30fps" gives 30. Any other label has "fps"
		// removed and is parsed, so "15fps" gives 15; if parsing throws, the result stays 25.
		int result = 25;
		if (!"25fps".equals(frameStr)) {
			if ("30fps".equals(frameStr)) {
				result = 30;
			} else {
				String temp = frameStr.replace("fps", "");
				try {
					result = Integer.valueOf(temp);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		setResult(RESULT_OK, intent.putExtra(INTENT_KEY_FRAME_RATE, result));
		finish();
	}
}
