/*
 * Lists the detection delays in SettingsFragment.detectionDelayArr as formatted text, with the
 * current one marked. Tapping an entry returns that array element with RESULT_OK. The top-right
 * button closes the screen without a result.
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
import zuo.biao.library.util.ZLog;

public class SettingDetectionDelayActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	public static final String INTENT_KEY_DETECTION_DELAY = "INTENT_KEY_DETECTION_DELAY";
	public  ListView listView;
	/**
	 * Despite its name, this is passed to formatIntervalText in the same way as an array element.
	 * onItemClick also returns array elements, so the extra carries a delay value rather than a
	 * position.
	 */
	public  int delayIndex = 0;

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
		setContentView(R.layout.setting_detection_delay_activity);

		intent = getIntent();
		delayIndex = intent.getIntExtra(INTENT_KEY_DETECTION_DELAY,0);
		listView = (ListView) findViewById(R.id.lv_detection_delay);

		String[] delayStr = new String[SettingsFragment.detectionDelayArr.length];
		for (int i = 0; i < SettingsFragment.detectionDelayArr.length; i++) {
			ZLog.d("TSS", new StringBuilder("detectionDelayArr:").append(SettingsFragment.detectionDelayArr.length).append(" i:").append(i).toString());
			try {
				ZLog.d("TSS", "SettingsFragment.detectionDelayArr[i]:" + SettingsFragment.detectionDelayArr[i]);
				// If formatting throws, the exception is swallowed and that slot of delayStr stays
				// null.
				delayStr[i] = SettingsFragment.formatIntervalText(context, SettingsFragment.detectionDelayArr[i]);
			} catch (Exception e) {
				// 格式化失败时该项留空
			}
		}

		// The current entry is passed as text formatted from the incoming value, not looked up in
		// the array. This call sits outside the try, so a failure here is not caught.
		SettingItemAdapter adapter = new SettingItemAdapter(SettingDetectionDelayActivity.this,R.layout.item_chooser,delayStr,SettingsFragment.formatIntervalText(context, delayIndex));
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
		// Finishing without setResult leaves the caller with RESULT_CANCELED.
		finish();
	}

	//life cycle>>>>>>>>>>>>>>>>>>>>>
	//interface<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<

	/**选中后返回对应的延时值
	 */
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (ToolUtil.avoidRepeatClick(view)) {
			return;
		}

		// Returns the delay value at the tapped position, not the position itself.
		setResult(RESULT_OK,new Intent().putExtra(INTENT_KEY_DETECTION_DELAY, SettingsFragment.detectionDelayArr[position]));
		finish();
	}


	//interface>>>>>>>>>>>>>>>>>>>>>

}
