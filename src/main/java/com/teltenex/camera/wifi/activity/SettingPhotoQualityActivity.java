/*
 * Lists photo quality labels and returns a numeric quality code for the tapped one. Labels ending
 * in "M" are shown with "P" appended. A tap is mapped back through the unmodified
 * SettingsFragment.photoQuality entry at the same position, so display and lookup stay matched by
 * index.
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

public class SettingPhotoQualityActivity extends BaseActivity implements
		OnItemClickListener, OnClickListener {

	public static final String INTENT_KEY_PHOTO_QUALITY = "INTENT_KEY_PHOTO_QUALITY";

	public ListView listView;
	/**
	 * Quality code, 1 when absent, which SettingsFragment.getPhotoQualityLabel turns into the
	 * label to mark.
	 */
	public int qualityIndex;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_photo_quality_activity);
		
		qualityIndex = (intent = getIntent()).getIntExtra(INTENT_KEY_PHOTO_QUALITY, 1);
		listView = (ListView) findViewById(R.id.lv_photo_quality);
		// Display copy of the labels with the same length and order as photoQuality, so list
		// positions match: "5M" becomes "5MP", while "5MP" stays as it is.
		String[] photoQualityArray = new String[SettingsFragment.photoQuality.length];
		String photoQuality = SettingsFragment.getPhotoQualityLabel(qualityIndex);
		for (int i=0;i<SettingsFragment.photoQuality.length;i++){
			if(SettingsFragment.photoQuality[i].endsWith("M")){
				photoQualityArray[i] = new StringBuilder().append(SettingsFragment.photoQuality[i]).append("P").toString();
			}else{
				photoQualityArray[i] = SettingsFragment.photoQuality[i];
			}
		}
		// The marked label gets the same suffix so that it equals its display entry.
		if(photoQuality.endsWith("M")){
			photoQuality = photoQuality + "P";
		}
 		SettingItemAdapter adapterStatus = new SettingItemAdapter(this,
				R.layout.item_chooser, photoQualityArray,photoQuality);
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
		Intent intent = new Intent();
		String quality = SettingsFragment.photoQuality[position];
		// Each known label maps to a fixed code, e.g. "8MP" to 8 and "8M" to 9. The codes have
		// gaps, so 12, 16 and others are never produced, and a label that matches nothing leaves
		// 0.
		int result = 0;
		if("1MP".equals(quality)){
			result = 0;
		}else if("1M".equals(quality)){
			result = 1;
		}else if("2MP".equals(quality)){
			result = 2;
		}else if("2M".equals(quality)){
			result = 3;
		}else if("4MP".equals(quality)){
			result = 4;
		}else if("4M".equals(quality)){
			result = 5;
		}else if("5MP".equals(quality)){
			result = 6;
		}else if("5M".equals(quality)){
			result = 7;
		}else if("8MP".equals(quality)){
			result = 8;
		}else if("8M".equals(quality)){
			result = 9;
		}else if("12MP".equals(quality)){
			result = 10;
		}else if("12M".equals(quality)){
			result = 11;
		}else if("16M".equals(quality)){
			result = 13;
		}else if("18M".equals(quality)){
			result = 14;
		}else if("20M".equals(quality)){
			result = 15;
		}else if("24M".equals(quality)){
			result = 17;
		}else if("32M".equals(quality)){
			result = 21;
		}else if("48M".equals(quality)){
			result = 25;
		}else if("64M".equals(quality)){
			result = 27;
		}
		setResult(RESULT_OK, intent.putExtra(INTENT_KEY_PHOTO_QUALITY, result));
		finish();
	}

}
