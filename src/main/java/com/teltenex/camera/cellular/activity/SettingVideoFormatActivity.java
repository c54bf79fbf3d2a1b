/*
 * Lets the user choose a video format from CellularSettingsFragment.videoFormat with the current
 * one marked, and returns the tapped list position as the new format index. The same intent key
 * carries the index in and out.
 */
package com.teltenex.camera.cellular.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.teltenex.trailcam.mobile.R;

import app.billing.adapter.OptionListAdapter;
import app.gallery.CellularSettingsFragment;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.ToolUtil;

public class SettingVideoFormatActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Key for the incoming current index and the returned chosen index.
     */
    public static final String INTENT_KEY_VIDEO_FORMAT = "INTENT_KEY_VIDEO_FORMAT";
    public int selectedIndex;
    public ListView listView;

    //生命周期方法<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.setting_video_format_activity);

        intent = getIntent();
        // A missing extra gives index 0, the first format.
        selectedIndex = intent.getIntExtra(INTENT_KEY_VIDEO_FORMAT, 0);
        listView = (ListView) findViewById(R.id.lv_video_format);
        // The incoming index is used directly as an array position, so it must be within
        // videoFormat's bounds.
        OptionListAdapter adapter = new OptionListAdapter(this, R.layout.item_chooser, CellularSettingsFragment.videoFormat,
                CellularSettingsFragment.videoFormat[selectedIndex]);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void finish() {
        super.finish();
    }

    //生命周期方法>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>


    //监听<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<

    @Override
    public void onForwardClick(View v) {
        super.onForwardClick(v);
        // Closes without setResult, so the caller receives no new index.
        finish();
    }

    @Override
    public void onClick(View v) {
        if (ToolUtil.avoidRepeatClick(v)) { //防止快速连续点击
            return;
        }

        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public final void onItemClick(final AdapterView<?> adapterView, View view, final int position, long id) {

        if (ToolUtil.avoidRepeatClick(view)) { //防止快速连续点击
            return;
        }

        // The position is returned unchanged, the same indexing the incoming extra uses.
        setResult(RESULT_OK, new Intent().putExtra(INTENT_KEY_VIDEO_FORMAT, position));
        finish();
    }


}
