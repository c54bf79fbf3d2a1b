/*
 * Lets the user pick a transfer frequency from SettingsFragment.transferFrequency and returns a
 * frequency value rather than a row index. onCreate converts the incoming value to a row with a
 * small lookup table so SettingItemAdapter can mark it, and onItemClick converts the tapped row
 * back to a value with if branches. Those two mappings describe the same table and must be edited
 * together, or the marked row and the returned value will disagree.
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
 * 设置传输频率列表
 */
public class SettingTransferFrequencyActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {


	//Intent传值<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
	public static final String INTENT_KEY_TRANSFER_FREQUENCY = "INTENT_KEY_TRANSFER_FREQUENCY";
	//Intent传值>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>><


	//UI显示区(操作不影响内部数据)<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
	public ListView listView;

	//UI显示区(操作不影响内部数据)>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>


	//系统自带方法区>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_transfer_frequency_activity);


		//Intent数据 && Bundle数据<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
		intent = getIntent();
		// The row whose value (see onItemClick) is the incoming frequency is marked as current.
		int position = java.util.Arrays.asList(1, 2, 6, 12, 0).indexOf(intent.getIntExtra(INTENT_KEY_TRANSFER_FREQUENCY, 0));


		//Intent数据 && Bundle数据>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>


		//UI显示区<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
		listView = (ListView) findViewById(R.id.lv_transfer_frequency);

		// A value missing from the table gives indexOf -1, so null is passed and no row label is
		// chosen; for example an incoming 3 gives -1, while an incoming 6 gives row 2 and marks
		// transferFrequency[2].
		ListAdapter adapter = new SettingItemAdapter(this, R.layout.item_chooser, SettingsFragment.transferFrequency,
				position < 0 ? null : SettingsFragment.transferFrequency[position]);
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
		// When ToolUtil.avoidRepeatClick returns true the tap is ignored and nothing is returned.
		if (ToolUtil.avoidRepeatClick(view)) {
			return;
		}
		// Row to value: 0 gives 1, 1 gives 2, 2 gives 6, 3 gives 12; row 4, or any row past it,
		// matches no branch and returns this starting 0, which the lookup in onCreate maps back to
		// row 4.
		int index = 0;
		if (position == 0) {
			index = 1;
		} else if (position == 1) {
			index = 2;
		} else if (position == 2) {
			index = 6;
		} else if (position == 3) {
			index = 12;
		}
		Intent intent = new Intent();
		setResult(RESULT_OK, intent.putExtra(INTENT_KEY_TRANSFER_FREQUENCY, index));
		finish();
	}
	//系统自带方法区<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
}
