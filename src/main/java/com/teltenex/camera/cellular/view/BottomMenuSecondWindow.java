/*
 * Bottom-sheet menu activity offering download, delete and cancel. The starter's DOWNLOAD_ABLE and
 * DELETE_ABLE extras enable or disable the buttons, and SHOW_DOWNLOAD hides download; all three
 * default to true. A download or delete click returns RESULT_OK with BOTTOM_MENU_ACTION set to
 * BOTTOM_MENU_DOWNLOAD (1) or BOTTOM_MENU_DELETE (2), while cancel leaves through onReturnClick.
 */
package com.teltenex.camera.cellular.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.teltenex.trailcam.mobile.R;

import zuo.biao.library.base.BaseBottomWindow;
import zuo.biao.library.util.ToolUtil;

public class BottomMenuSecondWindow extends BaseBottomWindow implements View.OnClickListener {

	/**Action list
	 */
	public static final String SHOW_DOWNLOAD = "SHOW_DOWNLOAD";
	public static final String DOWNLOAD_ABLE = "DOWNLOAD_ABLE";
	public static final String DELETE_ABLE = "DELETE_ABLE";
	public static final String BOTTOM_MENU_ACTION = "BOTTOM_MENU_ACTION";
	public static final int BOTTOM_MENU_DOWNLOAD = 1;

	public static final int BOTTOM_MENU_DELETE = 2;

	public Button btnDownload;
	public Button btnDelete;
	public Button btnCancel;

	public boolean downloadAble = true;
	public boolean deleteAble = true;
	public boolean showDownload = true;





	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bottom_menu_second_window);
		downloadAble = getIntent().getBooleanExtra(DOWNLOAD_ABLE, true);
		deleteAble = getIntent().getBooleanExtra(DELETE_ABLE, true);
		showDownload = getIntent().getBooleanExtra(SHOW_DOWNLOAD, true);
		super.initWindow();
		//获取控件
		btnDownload = (Button) findViewById(R.id.btn_download);
		btnDelete = (Button) findViewById(R.id.btn_delete);
		btnCancel = (Button) findViewById(R.id.btn_cancel);
		btnDownload.setEnabled(downloadAble);
		btnDelete.setEnabled(deleteAble);
		// GONE removes the button from the layout, whereas a disabled download button stays
		// visible.
		if (!showDownload){
			btnDownload.setVisibility(View.GONE);
		}else{
			btnDownload.setVisibility(View.VISIBLE);
		}
		//设置监听
		btnDownload.setOnClickListener(this);
		btnDelete.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		// A click for which ToolUtil.avoidRepeatClick returns true is dropped before any result is
		// built.
		if(ToolUtil.avoidRepeatClick(v)){
			return;
		}
		int id = v.getId();
		if (id == R.id.btn_download) {
			// intent is the field inherited from BaseBottomWindow; confirm() hands it to
			// setResult, so it has to be assigned before confirm() is called.
			intent = new Intent();
			intent.putExtra(BOTTOM_MENU_ACTION,BOTTOM_MENU_DOWNLOAD);
			confirm();
		} else if (id == R.id.btn_delete) {
			intent = new Intent();
			intent.putExtra(BOTTOM_MENU_ACTION,BOTTOM_MENU_DELETE);
			confirm();
		} else if (id == R.id.btn_cancel) {
			// Cancel does not go through confirm(), so no action extra is set here.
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
