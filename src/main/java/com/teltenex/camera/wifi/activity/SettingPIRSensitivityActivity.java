/*
 * Shows the PIR sensitivity labels from SettingsFragment.pirSensitivity with the current one
 * marked, and returns the tapped position as the new sensitivity index. The forward button
 * finishes without setting a result.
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

public class SettingPIRSensitivityActivity extends BaseActivity implements
		OnItemClickListener, OnClickListener {

	public static final String INTENT_KEY_PRI_SENSITIVITY = "INTENT_KEY_PRI_SENSITIVITY";

	public ListView listView;
	/**
	 * Index into SettingsFragment.pirSensitivity, 0 by default. It picks the marked label
	 * directly, so it must lie within that array.
	 */
	public int sensitivityIndex;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_pir_sensitivity_activity);
		
		sensitivityIndex = (intent = getIntent()).getIntExtra(INTENT_KEY_PRI_SENSITIVITY, 0);
		listView = (ListView) findViewById(R.id.lv_pri_sensitivity);
		// The class's simple name is passed as the adapter's last argument, as the language screen
		// passes its TAG.
		SettingItemAdapter adapterStatus = new SettingItemAdapter(this,
				R.layout.item_chooser, SettingsFragment.pirSensitivity,
				SettingsFragment.pirSensitivity[sensitivityIndex], getClass().getSimpleName());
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
		// The list position is the value returned, so the array order fixes what each index means
		// to the caller.
		setResult(RESULT_OK, new Intent().putExtra(INTENT_KEY_PRI_SENSITIVITY, position));
		finish();
	}
}
