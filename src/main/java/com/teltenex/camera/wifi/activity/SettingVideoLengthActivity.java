/*
 * Shows the daytime video length choices and returns the chosen length value itself, not its row.
 * onCreate turns each number in SettingsFragment.videoLenArr into display text with
 * formatDurationText. It formats the incoming length the same way so SettingItemAdapter can mark
 * the row with matching text, and titles the screen according to whether night lengths exist.
 * onItemClick reads videoLenArr at the tapped position, so the text array built in onCreate and
 * videoLenArr must share positions.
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
 * 设置录像时长列表
 */
public class SettingVideoLengthActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {


	//Intent传值<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
	public static final String INTENT_KEY_VIDEO_LENGTH = "INTENT_KEY_VIDEO_LENGTH";
	//Intent传值>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>><


	//UI显示区(操作不影响内部数据)<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
	public ListView listView;


	/**
	 * A length value from videoLenArr, not a row index; 10 before onCreate and when the intent has
	 * no value.
	 */
	public int selectedLength = 10;

	//UI显示区(操作不影响内部数据)>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>


	//系统自带方法区>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
	public TextView titleView;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_video_length_activity);


		//Intent数据 && Bundle数据<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
		intent = getIntent();
		selectedLength = intent.getIntExtra(INTENT_KEY_VIDEO_LENGTH, 10);


		//Intent数据 && Bundle数据>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>


		//UI显示区<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
		listView = (ListView) findViewById(R.id.lv_video_length);
		titleView = (TextView) findViewById(R.id.topbar_title);
		// lengths gets the same size and order as videoLenArr, which onItemClick relies on when it
		// maps a row back to a number.
		String[] lengths = new String[SettingsFragment.videoLenArr.length];
		int i;
		for (i = 0; i < SettingsFragment.videoLenArr.length; i++) {
			lengths[i] = SettingsFragment.formatDurationText(context, SettingsFragment.videoLenArr[i]);
		}
		// The current value goes through the same formatter as the rows, so it is compared with
		// them as text rather than as a number.
		String selected = SettingsFragment.formatDurationText(context, selectedLength);

		ListAdapter adapter = new SettingItemAdapter(this, R.layout.item_chooser, lengths, selected);
		listView.setAdapter(adapter);

		// A non-empty night table adds the daytime tag to the title, telling this screen apart
		// from the night one; a null or empty night table leaves the plain title.
		if (SettingsFragment.videoLenNightArr != null && SettingsFragment.videoLenNightArr.length > 0) { //支持夜间录像
			titleView.setText(getString(R.string.video_length) + " (" + getString(R.string.daytime) + ")");
		}else{
			titleView.setText(getString(R.string.video_length));
		}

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
		// Returns the raw value at the tapped row, for example videoLenArr[2] when the third row
		// is tapped.
		setResult(RESULT_OK, intent.putExtra(INTENT_KEY_VIDEO_LENGTH, SettingsFragment.videoLenArr[position]));
		finish();
	}
	//系统自带方法区<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
}
