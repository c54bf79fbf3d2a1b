/*
 * Shows the photo burst options from CellularSettingsFragment.photoBurst with the current one
 * marked, and returns the tapped position as the new burst index. The current index arrives in the
 * launching intent under the same key it is returned with. onItemClick sets RESULT_OK with that
 * position and finishes.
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

public class SettingPhotoBurstActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Key for both the incoming current index and the returned chosen index.
     */
    public static final String INTENT_KEY_PHOTO_BURST = "INTENT_KEY_PHOTO_BURST";

    public int selectedIndex;
    public ListView listView;

    //生命周期方法<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.setting_photo_burst_activity);

        intent = getIntent();
        // A missing extra gives index 0, the first burst option.
        selectedIndex = intent.getIntExtra(INTENT_KEY_PHOTO_BURST, 0);
        listView = (ListView) findViewById(R.id.lv_photo_burst);
        // An index past the end is clamped to the last entry: with a three-entry array, an
        // incoming 5 marks entry 2.
        OptionListAdapter adapter = new OptionListAdapter(this, R.layout.item_chooser, CellularSettingsFragment.photoBurst,
                CellularSettingsFragment.photoBurst[selectedIndex >= CellularSettingsFragment.photoBurst.length ?
                        CellularSettingsFragment.photoBurst.length - 1 : selectedIndex]);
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
        // Closes without setResult, so the caller gets no new index.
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
        // Only the tapped position is returned; a clamped incoming index is not sent back unless
        // the user taps that row.
        setResult(RESULT_OK, new Intent().putExtra(INTENT_KEY_PHOTO_BURST, position));
        finish();
    }


}
