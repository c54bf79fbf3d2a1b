/*
 * Shows a single-choice list of thumbnail resolutions from SettingsFragment.thumbQuality and
 * returns the chosen one to the caller as an integer code. onCreate reads the current code from
 * the launching intent and turns it into a label with SettingsFragment.getThumbQualityLabel. It
 * then hands that label to SettingItemAdapter to mark the matching row. onItemClick maps the
 * tapped resolution text back to its code, sets it as the RESULT_OK result and closes the screen.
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
 * 设置缩略图质量列表
 */
public class SettingThumbQualityActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {


	//Intent传值<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
	public static final String INTENT_KEY_THUMB_QUALITY = "INTENT_KEY_THUMB_QUALITY";
	//Intent传值>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>


	//UI显示区(操作不影响内部数据)<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
	public ListView listView;


	/**
	 * Current thumbnail code, not a row position; it is 1 when the intent carries no
	 * INTENT_KEY_THUMB_QUALITY value.
	 */
	public int selected;

	//UI显示区(操作不影响内部数据)>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>


	//系统自带方法区>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_thumb_quality_activity);


		//Intent数据 && Bundle数据<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
		intent = getIntent();
		selected = intent.getIntExtra(INTENT_KEY_THUMB_QUALITY, 1);


		//Intent数据 && Bundle数据>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>


		//UI显示区<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<

		listView = (ListView) findViewById(R.id.lv_thumb_quality);

		// The adapter gets the label text rather than the code, so the marked row is the one whose
		// text equals getThumbQualityLabel(selected).
		ListAdapter adapter = new SettingItemAdapter(this, R.layout.item_chooser, SettingsFragment.thumbQuality, SettingsFragment.getThumbQualityLabel(selected));
		listView.setAdapter(adapter);

		//添加事件监听器<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
		listView.setOnItemClickListener(this);

		//添加事件监听器>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

		//UI显示区>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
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
		// When ToolUtil.avoidRepeatClick returns true the tap is dropped and no result is set.
		if (ToolUtil.avoidRepeatClick(view)) {
			return;
		}
		// The code comes from the resolution text, not the row number, so reordering thumbQuality
		// keeps codes stable; for example a row reading 960x540 returns 2 at any position. Text
		// matching none of the six sizes keeps this starting 0, the same code as 320x180.
		int index = 0;
		String quality = SettingsFragment.thumbQuality[position];
		if ("320x180".equals(quality)) {
			index = 0;
		} else if ("640x360".equals(quality)) {
			index = 1;
		} else if ("960x540".equals(quality)) {
			index = 2;
		} else if ("1280x720".equals(quality)) {
			index = 3;
		} else if ("1600x900".equals(quality)) {
			index = 4;
		} else if ("1920x1080".equals(quality)) {
			index = 5;
		}
		Intent intent = new Intent();
		// The returned code travels under the same key that carried the incoming value, so both
		// directions use one code scheme.
		setResult(RESULT_OK, intent.putExtra(INTENT_KEY_THUMB_QUALITY, index));
		finish();
	}
	//系统自带方法区<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
}
