/*
 * Lets the user pick one PIR sensitivity option from a list and sends the chosen list position
 * back to the calling activity. onCreate reads the current index from the launching intent and
 * shows CellularSettingsFragment.pirSensitivity in an OptionListAdapter with the matching entry
 * marked. onItemClick then returns the tapped position under the same key and closes the screen.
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

public class SettingPIRSensitivityActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * The same key carries the current index in and the chosen index out, so the caller and this
     * screen must both use it.
     */
    public static final String INTENT_KEY_PRI_SENSITIVITY = "INTENT_KEY_PRI_SENSITIVITY";

    public int selectedIndex;
    public ListView listView;

    //生命周期方法<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.setting_pir_sensitivity_activity);

        intent = getIntent();
        // When the extra is missing, index 0 is used and the first option is shown as selected.
        selectedIndex = intent.getIntExtra(INTENT_KEY_PRI_SENSITIVITY, 0);
        listView = (ListView) findViewById(R.id.lv_pri_sensitivity);
        // The fifth argument gives the adapter this class's simple name,
        // "SettingPIRSensitivityActivity".
        OptionListAdapter adapter = new OptionListAdapter(this, R.layout.item_chooser, CellularSettingsFragment.pirSensitivity,
                CellularSettingsFragment.pirSensitivity[selectedIndex], getClass().getSimpleName());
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
        // Finishing here without setResult leaves the caller with no chosen index.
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
        // The list position is returned unchanged, so tapping row 2 sends back 2, the same
        // indexing that onCreate expects on the way in.
        setResult(RESULT_OK, new Intent().putExtra(INTENT_KEY_PRI_SENSITIVITY, position));
        finish();
    }


}
