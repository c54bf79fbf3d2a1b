/*
 * Lists the date formats from SettingsFragment.dateFormat with the current one marked. Tapping an
 * entry returns its index with RESULT_OK. The top-right button closes the screen without setting a
 * result.
 */
package com.teltenex.camera.wifi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.device.adapter.SettingItemAdapter;

import app.gallery2.SettingsFragment;

import com.teltenex.trailcam.mobile.R;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.ToolUtil;

public class SettingDateFormatActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	public static final String INTENT_KEY_DATE_FORMAT = "INTENT_KEY_DATE_FORMAT";
	public  ListView listView;
	/**
	 * Used directly as an array index in onCreate, so it must be within
	 * SettingsFragment.dateFormat's bounds, or onCreate throws.
	 */
	public  int dateFormatIndex;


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

		switch (v.getId()) {
			default:
				break;
		}
	}

	//Activity callback>>>>>>>>>>>>>>>>>>>
	//life cycle<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_date_format_activity);

		intent = getIntent();
		dateFormatIndex = intent.getIntExtra(INTENT_KEY_DATE_FORMAT,0);
		listView = (ListView) findViewById(R.id.lv_date_format);
		// The current entry is passed by its string value, taken from the index.
		SettingItemAdapter adapter = new SettingItemAdapter(SettingDateFormatActivity.this,R.layout.item_chooser,SettingsFragment.dateFormat,SettingsFragment.dateFormat[dateFormatIndex],"SettingDateFormatActivity");
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onForwardClick(View v) {
		super.onForwardClick(v);
		// No setResult is called, so the caller receives the default RESULT_CANCELED.
		finish();
	}

	//life cycle>>>>>>>>>>>>>>>>>>>>>
	//interface<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<

	/**选中日期格式后返回其下标
	 */
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (ToolUtil.avoidRepeatClick(view)) {
			return;
		}

		// Returns the position, not the format string. Position 2 comes back as 2.
		setResult(RESULT_OK,new Intent().putExtra(INTENT_KEY_DATE_FORMAT,position));
		finish();
	}


	//interface>>>>>>>>>>>>>>>>>>>>>

}
