/*
 * Shows a bottom menu with share, delete and cancel buttons and reports the choice as an activity
 * result, with BOTTOM_MENU_ACTION set to BOTTOM_MENU_SHARE or BOTTOM_MENU_DELETE. A HIDDEN_SHARE
 * extra of true removes the share button, and cancel goes through the base window's onReturnClick.
 * The key and delete value match BottomMenuSecondWindow, but value 1 means share here and download
 * there.
 */
package com.teltenex.camera.wifi.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.teltenex.trailcam.mobile.R;

import zuo.biao.library.base.BaseBottomWindow;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;

public class BottomMenuWindow extends BaseBottomWindow implements View.OnClickListener {

    public static final String BOTTOM_MENU_ACTION = "BOTTOM_MENU_ACTION";
    public static final int BOTTOM_MENU_SHARE = 1;
    public static final int BOTTOM_MENU_DELETE = 2;

    public Button btnShare, btnDelete, btnCancel;

    public boolean hiddenShare = false;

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

        ZLog.d("onclick:" + v);
        int id = v.getId();
        if (id == R.id.btn_share) {
            // A new intent is made per click so no earlier action carries over. confirm() passes intent to
            // setResult.
            intent = new Intent();
            intent.putExtra(BOTTOM_MENU_ACTION, BOTTOM_MENU_SHARE);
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

        setContentView(R.layout.bottom_menu_window);
        // The key is a literal rather than a constant and defaults to false, so share shows unless
        // the caller passes true.
        hiddenShare = getIntent().getBooleanExtra("HIDDEN_SHARE", false);

        super.initWindow();
        btnShare = findViewById(R.id.btn_share);
        btnDelete = findViewById(R.id.btn_delete);
        btnCancel = findViewById(R.id.btn_cancel);

        // Only hiding happens here; otherwise the button keeps the visibility set by the layout.
        if (hiddenShare) {
            btnShare.setVisibility(View.GONE);
        }

        btnShare.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

    }

}
