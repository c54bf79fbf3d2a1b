/*
 * Offers a sorted list of time zones and returns the key of the one the user taps. onCreate copies
 * the entries of SettingsFragment.timeZoneToResMap into zoneEntries and sorts them with
 * ValueComparator. It passes them, with the incoming zone string, to TimeZoneAdapter. onItemClick
 * reads the entry at the tapped position from that same sorted list and returns its key, so the
 * list given to the adapter and the list read on click are one object in one order.
 */
package com.teltenex.camera.wifi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import app.device.adapter.TimeZoneAdapter;
import app.gallery2.SettingsFragment;
import app.ui.camera.ValueComparator;

import com.teltenex.trailcam.mobile.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.ToolUtil;

/**
 * 设置时区列表
 */
public class SettingTimeZoneActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {


	//Intent传值<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
	public static final String INTENT_KEY_TIME_ZONE = "INTENT_KEY_TIME_ZONE";
	//Intent传值>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>><


	//UI显示区(操作不影响内部数据)<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
	public ListView listView;


	/**
	 * Map entries in display order; the adapter and onItemClick both index this one list, so a row
	 * position and an entry position line up.
	 */
	public ArrayList zoneEntries;
	/**
	 * Zone key from the caller; null when the intent has no INTENT_KEY_TIME_ZONE extra.
	 */
	public String selectedZone;

	//UI显示区(操作不影响内部数据)>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>


	//系统自带方法区>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_time_zone_activity);


		//Intent数据 && Bundle数据<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
		intent = getIntent();
		selectedZone = intent.getStringExtra(INTENT_KEY_TIME_ZONE);


		//Intent数据 && Bundle数据>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>


		//UI显示区<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
		listView = (ListView) findViewById(R.id.lv_time_zone);

		// The entries are copied into a new list, so sorting here leaves the map in
		// SettingsFragment untouched.
		zoneEntries = new ArrayList(SettingsFragment.timeZoneToResMap.entrySet());
		Collections.sort(zoneEntries, new ValueComparator());
		ListAdapter adapter = new TimeZoneAdapter(this, R.layout.item_chooser, zoneEntries, selectedZone);
		listView.setAdapter(adapter);

		//添加事件监听器<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
		listView.setOnItemClickListener(this);

		//添加事件监听器>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

		//UI显示区>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
	}


	@Override
	public final void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		if (ToolUtil.avoidRepeatClick(v)) {
			return;
		}

		v.getId();

	}

	@Override
	public void onForwardClick(View forwardView) {
		super.onForwardClick(forwardView);
		finish();
	}

	@Override
	public final void finish() {
		super.finish();

	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// When ToolUtil.avoidRepeatClick returns true the tap is ignored and no zone is returned.
		if (ToolUtil.avoidRepeatClick(view)) {
			return;
		}
		Intent intent = new Intent();
		// The entry's key is cast to String and returned, not its mapped value, under the same key
		// that carried selectedZone in.
		setResult(RESULT_OK, intent.putExtra(INTENT_KEY_TIME_ZONE, (String) ((Map.Entry) zoneEntries.get(position)).getKey()));
		finish();
	}
	//系统自带方法区<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
}
