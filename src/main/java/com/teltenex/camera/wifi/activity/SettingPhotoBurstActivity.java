/*
 * Shows photo burst choices from SettingsFragment.photoBurst with the current one marked, and
 * returns the tapped position. Only a list tap sets RESULT_OK; the forward button just finishes.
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

public class SettingPhotoBurstActivity extends BaseActivity implements
		OnItemClickListener, OnClickListener {

	public static final String INTENT_KEY_PHOTO_BURST = "INTENT_KEY_PHOTO_BURST";

	public ListView listView;
	/**
	 * Incoming burst index, 0 by default; it is only used to choose which label is marked.
	 */
	public int burstIndex;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_photo_burst_activity);
		
		burstIndex = (intent = getIntent()).getIntExtra(INTENT_KEY_PHOTO_BURST, 0);
		listView = (ListView) findViewById(R.id.lv_photo_burst);
		// An index past the end is clamped to the last entry: with five entries, an index of 7
		// marks entry 4. A negative index is not clamped.
		int i = burstIndex >= SettingsFragment.photoBurst.length ? SettingsFragment.photoBurst.length -1 : burstIndex;
 		SettingItemAdapter adapterStatus = new SettingItemAdapter(this,
				R.layout.item_chooser, SettingsFragment.photoBurst,
				SettingsFragment.photoBurst[i]);
		listView.setAdapter(adapterStatus);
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
		if (ToolUtil.avoidRepeatClick(view)) {
			return;
		}
		// The raw position is returned, so it indexes SettingsFragment.photoBurst in its listed
		// order.
		setResult(RESULT_OK, new Intent().putExtra(INTENT_KEY_PHOTO_BURST, position));
		finish();
	}
}
