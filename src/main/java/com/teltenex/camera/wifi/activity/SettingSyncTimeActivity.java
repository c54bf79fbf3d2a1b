/*
 * Shows the sync-time layout and, on the forward button, finishes with RESULT_OK and an intent
 * that carries no extras. onCreate reads the current sync time string and builds hour and minute
 * option lists, all held in locals of onCreate.
 */
package com.teltenex.camera.wifi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;

import com.teltenex.trailcam.mobile.R;

import java.util.ArrayList;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;

public class SettingSyncTimeActivity extends BaseActivity implements OnClickListener {

	public static final String INTENT_KEY_SYNC_CURRENT_TIME = "INTENT_KEY_SYNC_CURRENT_TIME";

	/**
	 * A SyncTimeHandler, whose handleMessage only passes each message to the base Handler.
	 */
	private Handler handler = new SyncTimeHandler();

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_sync_time_activity);
		
		intent = getIntent();
		String currentSyncTime = intent.getStringExtra(INTENT_KEY_SYNC_CURRENT_TIME);
		// hour choices 0..23
		ArrayList<String> optionsHour = new ArrayList<>();
		// The loop advances only by what addFormattedTime returns, so that call both fills the
		// list and steps the counter.
		for (int i = 0; i < 24; i = android.support.v4.media.MultiMediaFactory.addFormattedTime(i, optionsHour, i, 1)) {
		}

		// minute choices 0..59
		ArrayList<String> optionsMinute = new ArrayList<>();
		for (int j = 0; j < 60; j = android.support.v4.media.MultiMediaFactory.addFormattedTime(j, optionsMinute, j, 1)) {
		}
	}

	@Override
	public void onForwardClick(View v) {
		super.onForwardClick(v);
		intent = new Intent();
		// No extras are set, so the caller gets only the RESULT_OK code.
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onClick(View v) {
		if (ToolUtil.avoidRepeatClick(v)) {
			return;
		}
		ZLog.d("onclick:" + v);
		// this screen creates no time pickers
		if (v.getId() == R.id.ll_start_time) {
			throw new NullPointerException();
		} else if (v.getId() == R.id.ll_end_time) {
			throw new NullPointerException();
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

}
