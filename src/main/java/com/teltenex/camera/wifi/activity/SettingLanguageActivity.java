/*
 * Lists the languages from SettingsFragment.languageTmp with the current one marked, and returns
 * the tapped row's position as the new language index. onForwardClick finishes without a result,
 * so only a list tap reports a choice.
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
import zuo.biao.library.util.ZLog;

public class SettingLanguageActivity extends BaseActivity implements
		OnItemClickListener, OnClickListener {

	public static final String INTENT_KEY_LANGUAGE = "INTENT_KEY_LANGUAGE";

	private static final String TAG = "SettingLanguageActivity";

	public ListView listView;
	/**
	 * Index into the language arrays; 0 is kept when the caller sends no extra.
	 */
	public int languageIndex = 0;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_language_activity);

		languageIndex = (intent = getIntent()).getIntExtra(INTENT_KEY_LANGUAGE,
				languageIndex);
		listView = (ListView) findViewById(R.id.lv_language);
		// The adapter is built only when the index is below SettingsFragment.language.length.
		// Otherwise the list has no adapter and shows nothing, though the click listener is still
		// set.
		if (languageIndex < SettingsFragment.language.length) {
			// current language name.
			String language = SettingsFragment.languageTmp[languageIndex];
			SettingItemAdapter adapter = new SettingItemAdapter(this,
					R.layout.item_chooser, SettingsFragment.languageTmp,
					language,TAG);
			listView.setAdapter(adapter);
		}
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
		ZLog.d(TAG, "onItemClick set lang index:" + position);
		Intent intent = new Intent();
		// The raw list position is returned, so the row order in languageTmp defines the index the
		// caller receives.
		setResult(RESULT_OK, intent.putExtra(INTENT_KEY_LANGUAGE, position));
		finish();
	}

}
