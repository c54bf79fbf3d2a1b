/*
 * Shows the night video length choices and returns the chosen length value. onCreate formats each
 * entry of SettingsFragment.videoLenNightArr with formatDurationText and formats the incoming
 * length the same way so SettingItemAdapter can mark the matching row. It then sets a title
 * carrying the night tag. onItemClick reads videoLenNightArr at the tapped position, so the text
 * list and that array share positions.
 */
package com.teltenex.camera.wifi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.device.adapter.SettingItemAdapter;
import app.gallery2.SettingsFragment;

import com.teltenex.trailcam.mobile.R;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.ToolUtil;

/**
 * 设置夜间录像时长列表
 */
public class SettingVideoLengthNightActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {


	//Intent传值<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
	public static final String INTENT_KEY_VIDEO_LENGTH_NIGHT = "INTENT_KEY_VIDEO_LENGTH_NIGHT";
	//Intent传值>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>><


	//UI显示区(操作不影响内部数据)<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
	public ListView listView;


	/**
	 * A length value from videoLenNightArr, not a row index; 10 before onCreate and when the
	 * intent has no value.
	 */
	public int selectedLength = 10;

	//UI显示区(操作不影响内部数据)>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>


	//系统自带方法区>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
	public TextView titleView;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The daytime screen's layout is reused, so the list and title are found by the same ids
		// lv_video_length and topbar_title.
		setContentView(R.layout.setting_video_length_activity);


		//Intent数据 && Bundle数据<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
		intent = getIntent();
		selectedLength = intent.getIntExtra(INTENT_KEY_VIDEO_LENGTH_NIGHT, 10);


		//Intent数据 && Bundle数据>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>


		//UI显示区<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
		listView = (ListView) findViewById(R.id.lv_video_length);
		titleView = (TextView) findViewById(R.id.topbar_title);
		// videoLenNightArr must be set before this screen opens, since its length sizes the text
		// array.
		String[] lengths = new String[SettingsFragment.videoLenNightArr.length];
		int i;
		for (i = 0; i < SettingsFragment.videoLenNightArr.length; i++) {
			lengths[i] = SettingsFragment.formatDurationText(context, SettingsFragment.videoLenNightArr[i]);
		}
		// The incoming length is formatted like the rows so the adapter can compare it with them
		// as text.
		String selected = SettingsFragment.formatDurationText(context, selectedLength);

		ListAdapter adapter = new SettingItemAdapter(this, R.layout.item_chooser, lengths, selected);
		listView.setAdapter(adapter);

		// The night tag is added unconditionally, unlike the day screen, which adds its tag only
		// when night lengths exist.
		titleView.setText(getString(R.string.video_length) + "(" + getString(R.string.night) + ")");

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
		// When ToolUtil.avoidRepeatClick returns true the tap is ignored and no length is
		// returned.
		if (ToolUtil.avoidRepeatClick(view)) {
			return;
		}
		Intent intent = new Intent();
		// Returns the raw night value at the tapped row, for example videoLenNightArr[0] for the
		// first row.
		setResult(RESULT_OK, intent.putExtra(INTENT_KEY_VIDEO_LENGTH_NIGHT, SettingsFragment.videoLenNightArr[position]));
		finish();
	}
	//系统自带方法区<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
}
