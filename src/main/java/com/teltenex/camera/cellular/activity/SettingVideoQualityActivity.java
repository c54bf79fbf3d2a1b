/*
 * Shows the video quality names from CellularSettingsFragment.videoQuality as a single-choice list
 * and returns the picked quality as an index. onCreate copies the names, may reorder the first two
 * for display, and gives the adapter the label for the incoming index. Because display order can
 * differ from array order, onItemClick maps the tapped name back to an index by its text before
 * setting RESULT_OK and finishing.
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

public class SettingVideoQualityActivity extends BaseActivity implements View.OnClickListener,
    AdapterView.OnItemClickListener {

    public static final String INTENT_KEY_VIDEO_QUALITY = "INTENT_KEY_VIDEO_QUALITY";
    public ListView qualityList;
    public int qualityIndex;
    public String []qualityNames;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.setting_video_quality_activity);

        intent = getIntent();

        // Defaults to 0 when the caller sends no quality; it is turned into a label for the
        // adapter, not used as a list position.
        qualityIndex = intent.getIntExtra(INTENT_KEY_VIDEO_QUALITY, 0);

        qualityList = (ListView) findViewById(R.id.lv_video_quality);

        // A new array is filled element by element, so reordering it below leaves
        // CellularSettingsFragment.videoQuality untouched.
        qualityNames = new String[CellularSettingsFragment.videoQuality.length];
        for(int i = 0; i < CellularSettingsFragment.videoQuality.length; i ++) {
            qualityNames[i] = CellularSettingsFragment.videoQuality[i];
        }
        // 1080P / 720P 调过来
        if(qualityNames[0].equals("1080P") && qualityNames[1].equals("720P")) {
            // After this swap, list positions no longer match videoQuality indexes, which is why
            // onItemClick maps by name.
            qualityNames[0] = "720P";
            qualityNames[1] = "1080P";
        }

        // videoQualityLabel works on the real index, so the current choice is found by label
        // regardless of the swap.
        OptionListAdapter adapter = new OptionListAdapter(this, R.layout.item_chooser,
                qualityNames,
                CellularSettingsFragment.videoQualityLabel(qualityIndex));

        qualityList.setAdapter(adapter);

        qualityList.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (ToolUtil.avoidRepeatClick(v)) {
            return;
        }

        // No view is routed here yet; every click falls through to default.
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onForwardClick(View v) {
        super.onForwardClick(v);
        finish();
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (ToolUtil.avoidRepeatClick(view)) {
            return;
        }
        // The result index comes from the label text: after the swap, position 0 shows 720P and
        // returns 1. 2160P returns 5, and any name not listed returns 0.
        String name = qualityNames[position];
        int index = 0;
        if ("1080P".equals(name)) {
            index = 0;
        }  else if ("720P".equals(name)) {
            index = 1;
        }  else if ("1296P".equals(name)) {
            index = 2;
        } else if ("1440P".equals(name)) {
            index = 3;
        } else if ("2160P".equals(name)) {
            index = 5;
        }
        setResult(RESULT_OK, new Intent().putExtra(INTENT_KEY_VIDEO_QUALITY,
                index));
        finish();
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
