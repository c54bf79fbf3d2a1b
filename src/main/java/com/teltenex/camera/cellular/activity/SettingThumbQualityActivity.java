/*
 * Shows the thumbnail size options from CellularSettingsFragment.thumbQuality and returns a size
 * code for the tapped one. thumbQualityLabel turns the incoming code into the label to mark as
 * selected. On a tap, the label at that position is matched against six fixed resolution strings,
 * and the matching code, 0 to 5, is sent back with RESULT_OK.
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

public class SettingThumbQualityActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {


    /**
     * Key for the incoming current code and the returned chosen code.
     */
    public static final String INTENT_KEY_THUMB_QUALITY = "INTENT_KEY_THUMB_QUALITY";


    public int selectedIndex;
    public ListView listView;

    //生命周期方法<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.setting_thumb_quality_activity);

        intent = getIntent();
        // A missing extra defaults to code 1.
        selectedIndex = intent.getIntExtra(INTENT_KEY_THUMB_QUALITY, 1);
        listView = (ListView) findViewById(R.id.lv_thumb_quality);
        // The selected label comes from the code through thumbQualityLabel, not from indexing the
        // array.
        OptionListAdapter adapter = new OptionListAdapter(this, R.layout.item_chooser, CellularSettingsFragment.thumbQuality,
                CellularSettingsFragment.thumbQualityLabel(selectedIndex));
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
        // Closes without setResult, so the caller's code stays as it is.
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

        Intent intent = new Intent();
        // The code depends on the label, not on the row, so "1280x720" gives 3 wherever it sits in
        // the array.
        String quality = CellularSettingsFragment.thumbQuality[position];
        // A label that matches none of the six strings returns code 0.
        int setQualityIndex = 0;
        if ("320x180".equals(quality)) {
            setQualityIndex = 0;
        } else if ("640x360".equals(quality)) {
            setQualityIndex = 1;
        } else if ("960x540".equals(quality)) {
            setQualityIndex = 2;
        } else if ("1280x720".equals(quality)) {
            setQualityIndex = 3;
        } else if ("1600x900".equals(quality)) {
            setQualityIndex = 4;
        } else if ("1920x1080".equals(quality)) {
            setQualityIndex = 5;
        }

        setResult(RESULT_OK, intent.putExtra(INTENT_KEY_THUMB_QUALITY, setQualityIndex));
        finish();
    }


}
