/*
 * Shows the date format strings in CellularSettingsFragment.dateFormat as a list with the caller's
 * current choice marked, and returns the chosen list position. The current index arrives under
 * INTENT_KEY_DATE_FORMAT. Tapping a row sends that row's position back under the same key with
 * RESULT_OK and closes the screen. The forward button finishes after the base class handling.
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

public class SettingDateFormatActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    public static final String INTENT_KEY_DATE_FORMAT = "INTENT_KEY_DATE_FORMAT";

    public ListView listView;
    public int selectedIndex;

    public SettingDateFormatActivity() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_date_format_activity);

        intent = getIntent();
        // Defaults to 0 when the extra is absent. The index must lie inside dateFormat, because
        // the adapter setup below indexes the array with it and throws
        // ArrayIndexOutOfBoundsException otherwise.
        selectedIndex = intent.getIntExtra(INTENT_KEY_DATE_FORMAT, 0);

        listView = (ListView) findViewById(R.id.lv_date_format);
        listView.setAdapter(new OptionListAdapter(this, R.layout.item_chooser, CellularSettingsFragment.dateFormat, CellularSettingsFragment.dateFormat[selectedIndex], "SettingDateFormatActivity"));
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

        // Returns the list position, which is an index into dateFormat, rather than the format
        // text itself.
        setResult(RESULT_OK, new Intent().putExtra(INTENT_KEY_DATE_FORMAT, position));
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
