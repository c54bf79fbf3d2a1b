/*
 * Shows the supported video resolutions and returns a quality code that depends on the label
 * rather than the row. onCreate copies SettingsFragment.videoQuality into qualityNames and may
 * swap the first two entries. It then marks the row whose text equals getVideoQualityLabel of the
 * incoming code. onItemClick reads the label at the tapped position from that same copy and maps
 * it to a code. Because codes come from labels, the swap changes the order on screen but not any
 * returned value.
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
 * 设置视频质量列表
 */
public class SettingVideoQualityActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {


	//Intent传值<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
	public static final String INTENT_KEY_VIDEO_QUALITY = "INTENT_KEY_VIDEO_QUALITY";
	//Intent传值>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>><
	public String[] qualityNames;


	//UI显示区(操作不影响内部数据)<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
	public ListView listView;


	/**
	 * Quality code from the intent, not a row position; 0 when none is sent.
	 */
	public int selectedIndex;

	//UI显示区(操作不影响内部数据)>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>


	//系统自带方法区>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_video_quality_activity);


		//Intent数据 && Bundle数据<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
		intent = getIntent();
		selectedIndex = intent.getIntExtra(INTENT_KEY_VIDEO_QUALITY, 0);


		//Intent数据 && Bundle数据>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>


		//UI显示区<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
		listView = (ListView) findViewById(R.id.lv_video_quality);

		//根据视频支持分辨率，重新调整列表显示内容
		qualityNames = new String[SettingsFragment.videoQuality.length];
		// A separate array is filled so the swap below reorders only this screen's list, leaving
		// SettingsFragment.videoQuality as it was.
		for (int i = 0; i < SettingsFragment.videoQuality.length; i++) {
			qualityNames[i] = SettingsFragment.videoQuality[i];
		}

		//720P排在1080P之前
		if (qualityNames[0].equals("1080P") && qualityNames[1].equals("720P")) {
			// The check reads qualityNames[1] whenever the first entry is 1080P, so such a list
			// needs at least two entries; for example 1080P, 720P, 1440P becomes 720P, 1080P,
			// 1440P.
			qualityNames[0] = "720P";
			qualityNames[1] = "1080P";
		}

		// The mark is found by label text, so the swap above does not move it away from the
		// current quality.
		ListAdapter adapter = new SettingItemAdapter(this, R.layout.item_chooser, qualityNames,
				SettingsFragment.getVideoQualityLabel(selectedIndex));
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
		// When ToolUtil.avoidRepeatClick returns true the tap is ignored and no code is returned.
		if (ToolUtil.avoidRepeatClick(view)) {
			return;
		}
		// The label comes from qualityNames, the possibly swapped copy, because the adapter's rows
		// follow that array.
		String quality = qualityNames[position];
		// Label to code: 1080P 0, 720P 1, 1296P 2, 1440P 3, 2160P 5; no label yields 4, and any
		// other text keeps this starting 0, the same code as 1080P. After the swap, tapping row 0
		// (720P) returns 1.
		int index = 0;
		if ("720P".equals(quality)) {
			index = 1;
		} else if ("1296P".equals(quality)) {
			index = 2;
		} else if ("1440P".equals(quality)) {
			index = 3;
		} else if ("1080P".equals(quality)) {
			index = 0;
		} else if ("2160P".equals(quality)) {
			index = 5;
		}
		Intent intent = new Intent();
		setResult(RESULT_OK, intent.putExtra(INTENT_KEY_VIDEO_QUALITY, index));
		finish();
	}
	//系统自带方法区<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
}
