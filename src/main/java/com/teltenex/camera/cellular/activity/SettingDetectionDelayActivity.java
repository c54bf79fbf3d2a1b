/*
 * Shows the detection delay choices as labelled rows and returns the delay value behind the tapped
 * row. In onCreate each entry of CellularSettingsFragment.detectionDelayArr is turned into a label
 * through detectionDelayLabel, in array order. The incoming int under INTENT_KEY_DETECTION_DELAY
 * (0 if absent) goes through detectionDelayLabel the same way, and the result is given to the
 * adapter as the marked entry. On a tap, the row position is mapped back to its detectionDelayArr
 * entry and returned under the same key with RESULT_OK. Row positions therefore rely on the labels
 * and detectionDelayArr keeping the same length and order.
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
import zuo.biao.library.util.ZLog;

public class SettingDetectionDelayActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    public static final String INTENT_KEY_DETECTION_DELAY = "INTENT_KEY_DETECTION_DELAY";
    public ListView listView;
    public int selectedIndex = 0;

    public SettingDetectionDelayActivity() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_detection_delay_activity);

        intent = getIntent();
        selectedIndex = intent.getIntExtra(INTENT_KEY_DETECTION_DELAY, 0);


        listView = (ListView) findViewById(R.id.lv_detection_delay);
        // Sized from detectionDelayArr so that row position i matches array index i. If a label
        // call throws, its slot is left null because the exception is caught and dropped.
        String[] arrayOfString = new String[CellularSettingsFragment.detectionDelayArr.length];
        for (int i = 0; i < CellularSettingsFragment.detectionDelayArr.length; i++) {
            ZLog.d("TSS", "detectionDelayArr:" + CellularSettingsFragment.detectionDelayArr.length + " i:" + i);

            try {
                ZLog.d("TSS", "SettingsFragment.detectionDelayArr[i]:" + CellularSettingsFragment.detectionDelayArr[i]);
                arrayOfString[i] = CellularSettingsFragment.detectionDelayLabel(context, CellularSettingsFragment.detectionDelayArr[i]);
            } catch (Exception e) {

            }
        }
        listView.setAdapter(new OptionListAdapter(this, R.layout.item_chooser, arrayOfString, CellularSettingsFragment.detectionDelayLabel(context, selectedIndex)));
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onForwardClick(View v) {
        super.onForwardClick(v);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (ToolUtil.avoidRepeatClick(v)) {
            return;
        }

        switch (v.getId()) {
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (ToolUtil.avoidRepeatClick(view)) {
            return;
        }

        // Unlike the date format screen, this returns the array entry at the tapped position
        // rather than the position itself.
        setResult(RESULT_OK, new Intent().putExtra(INTENT_KEY_DETECTION_DELAY, CellularSettingsFragment.detectionDelayArr[position]));
        finish();
    }

    @Override
    public final void finish() {
        super.finish();
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

}
