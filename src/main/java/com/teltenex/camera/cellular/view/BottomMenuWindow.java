/*
 * Bottom-sheet menu activity with share, delete and cancel buttons, where a HIDDEN_SHARE extra of
 * true removes share. Share or delete returns RESULT_OK with BOTTOM_MENU_ACTION set to 1 or 2, the
 * same key the other bottom menu uses, with delete also mapped to 2 there.
 */
package com.teltenex.camera.cellular.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.teltenex.trailcam.mobile.R;

import zuo.biao.library.base.BaseBottomWindow;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;

public class BottomMenuWindow extends BaseBottomWindow implements View.OnClickListener {

	/**Action list
	 */
	public static final String BOTTOM_MENU_ACTION = "BOTTOM_MENU_ACTION";
	public static final int BOTTOM_MENU_SHARE = 1;

	public static final int BOTTOM_MENU_DELETE = 2;

	public Button btnShare;
	public Button btnDelete;
	public Button btnCancel;

	public boolean hideShare = false;





	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bottom_menu_window);

		// A missing extra reads as false, so share is shown unless the starter asks to hide it.
		hideShare = getIntent().getBooleanExtra("HIDDEN_SHARE",false);

		super.initWindow();
		//获取控件
		btnShare = (Button) findViewById(R.id.btn_share);
		btnDelete = (Button) findViewById(R.id.btn_delete);
		btnCancel = (Button) findViewById(R.id.btn_cancel);
		if(hideShare){
			btnShare.setVisibility(View.GONE);
		}
		//设置监听
		btnShare.setOnClickListener(this);
		btnDelete.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// A click flagged by ToolUtil.avoidRepeatClick returns here, so no result is built for it.
		if(ToolUtil.avoidRepeatClick(v)){
			return;
		}
		ZLog.d("onclick:"+v);
		int id = v.getId();
		if (id == R.id.btn_share) {
			// The inherited intent field is set before confirm(), which passes it to setResult.
			intent = new Intent();
			intent.putExtra(BOTTOM_MENU_ACTION,BOTTOM_MENU_SHARE);
			confirm();
		} else if (id == R.id.btn_delete) {
			intent = new Intent();
			intent.putExtra(BOTTOM_MENU_ACTION,BOTTOM_MENU_DELETE);
			confirm();
		} else if (id == R.id.btn_cancel) {
			// Cancel does not go through confirm(), so no action extra is set.
			onReturnClick(v);
		}
	}

	@Override
	public final void confirm() {
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public final void finish() {
		super.finish();
	}


}
