/*
 * Lists the video formats from SettingsFragment.videoFormat and returns the tapped row as a plain
 * index. onCreate reads the current index from the intent, fetches that format's label so
 * SettingItemAdapter can mark its row, and registers the activity for item clicks. onItemClick
 * returns the position with RESULT_OK and closes the screen. Incoming and returned values both
 * index videoFormat directly, so adding or moving entries in that array changes what each number
 * means.
 */
package com.teltenex.camera.wifi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import app.device.adapter.SettingItemAdapter;
import app.gallery2.SettingsFragment;

import com.teltenex.trailcam.mobile.R;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.ToolUtil;

/**
 * 设置视频格式列表
 */
public class SettingVideoFormatActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {


	//Intent传值<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
	public static final String INTENT_KEY_VIDEO_FORMAT = "INTENT_KEY_VIDEO_FORMAT";
	//Intent传值>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>><


	//UI显示区(操作不影响内部数据)<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
	public ListView listView;


	/**
	 * Index into SettingsFragment.videoFormat; 0 when the intent carries no
	 * INTENT_KEY_VIDEO_FORMAT value.
	 */
	public int selectedIndex;

	//UI显示区(操作不影响内部数据)>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>


	//系统自带方法区>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_video_format_activity);


		//Intent数据 && Bundle数据<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
		intent = getIntent();
		selectedIndex = intent.getIntExtra(INTENT_KEY_VIDEO_FORMAT, 0);


		//Intent数据 && Bundle数据>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>


		//UI显示区<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
		listView = (ListView) findViewById(R.id.lv_video_format);

		// The index is used directly to read a label, so it must lie within videoFormat; the
		// adapter marks the row whose text equals that label.
		ListAdapter adapter = new SettingItemAdapter(this, R.layout.item_chooser, SettingsFragment.videoFormat, SettingsFragment.videoFormat[selectedIndex]);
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
		// When ToolUtil.avoidRepeatClick returns true the tap is ignored and the screen stays
		// open.
		if (ToolUtil.avoidRepeatClick(view)) {
			return;
		}
		Intent intent = new Intent();
		// The position goes back unchanged; tapping the second row returns 1.
		setResult(RESULT_OK, intent.putExtra(INTENT_KEY_VIDEO_FORMAT, position));
		finish();
	}
	//系统自带方法区<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
}
