/*
 * Shows a bottom menu with download, delete and cancel buttons and returns the choice to the
 * caller as an activity result. Three boolean extras read in onCreate, each defaulting to true,
 * control the menu: DOWNLOAD_ABLE and DELETE_ABLE enable their buttons, and SHOW_DOWNLOAD shows or
 * hides download. Download and delete finish with RESULT_OK and BOTTOM_MENU_ACTION set to
 * BOTTOM_MENU_DOWNLOAD or BOTTOM_MENU_DELETE. Cancel goes through the base window's onReturnClick.
 */
package com.teltenex.camera.wifi.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.teltenex.trailcam.mobile.R;

import zuo.biao.library.base.BaseBottomWindow;
import zuo.biao.library.util.ToolUtil;

public class BottomMenuSecondWindow extends BaseBottomWindow implements View.OnClickListener {

    /**
     * Extra keys shared with callers, who must use these names to build the launch intent and read
     * the result.
     */
    public static final String BOTTOM_MENU_ACTION = "BOTTOM_MENU_ACTION";
    public static final String DOWNLOAD_ABLE = "DOWNLOAD_ABLE";
    public static final String DELETE_ABLE = "DELETE_ABLE";
    public static final String SHOW_DOWNLOAD = "SHOW_DOWNLOAD"; //是否显示下载选项;

    public static final int BOTTOM_MENU_DOWNLOAD = 1;
    public static final int BOTTOM_MENU_DELETE = 2;

    public Button btnDownload, btnDelete, btnCancel;

    public boolean downloadAble = true; //能否下载
    public boolean deleteAble = true; //能否删除;
    public boolean showDownload = true; //能显示下载选项;

    @Override
    public void confirm() {
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onClick(View v) {
        // A click that ToolUtil.avoidRepeatClick reports as repeated is dropped before any result
        // is set.
        if (ToolUtil.avoidRepeatClick(v)) {
            return;
        }
        //底部弹窗选项;
        int id = v.getId();
        if (id == R.id.btn_download) {
            // intent must be filled before confirm(), because confirm() hands intent to setResult.
            intent = new Intent();
            intent.putExtra(BOTTOM_MENU_ACTION, BOTTOM_MENU_DOWNLOAD);
            confirm();

        } else if (id == R.id.btn_delete) {
            intent = new Intent();
            intent.putExtra(BOTTOM_MENU_ACTION, BOTTOM_MENU_DELETE);
            confirm();

        } else if (id == R.id.btn_cancel) {
            onReturnClick(v);
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bottom_menu_second_window);
        // Extras are read before initWindow and findViewById; an intent without them leaves every
        // option shown and enabled.
        downloadAble = getIntent().getBooleanExtra(DOWNLOAD_ABLE,true);
        deleteAble = getIntent().getBooleanExtra(DELETE_ABLE,true);
        showDownload = getIntent().getBooleanExtra(SHOW_DOWNLOAD,true);

        super.initWindow();
        btnDownload = findViewById(R.id.btn_download);
        btnDelete = findViewById(R.id.btn_delete);
        btnCancel = findViewById(R.id.btn_cancel);

        // A disabled button stays visible but does not respond, while SHOW_DOWNLOAD false removes
        // download from the layout with GONE.
        btnDownload.setEnabled(downloadAble);
        btnDelete.setEnabled(deleteAble);
        if (!showDownload) {
            btnDownload.setVisibility(View.GONE);
        } else {
            btnDownload.setVisibility(View.VISIBLE);
        }

        btnDownload.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

    }

}
