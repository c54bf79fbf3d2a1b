/*
 * Shows the time zones from CellularSettingsFragment.timeZoneToResMap as a sorted list and returns
 * the map key of the tapped row. The current zone arrives as a key string that the adapter uses to
 * mark the matching entry. The sorted entry list is kept in a field so that a click position can
 * be turned back into a key.
 */
package com.teltenex.camera.cellular.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.teltenex.trailcam.mobile.R;

import app.billing.adapter.TimeZoneAdapter;
import app.cellular.listener.EntryValueComparator;
import app.gallery.CellularSettingsFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.ToolUtil;

public class SettingTimeZoneActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    public static final String INTENT_KEY_TIME_ZONE = "INTENT_KEY_TIME_ZONE";

    /**
     * Key of the current zone as passed in; it is null when the launching intent has no such
     * extra.
     */
    public String selectedZone;
    public ListView listView;
    /**
     * The adapter and the click handler share this list. Row n on screen is entry n here only
     * because both use the same order.
     */
    public ArrayList<Map.Entry<String, String>> zoneEntries;

    //生命周期方法<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.setting_time_zone_activity);

        intent = getIntent();
        selectedZone = intent.getStringExtra(INTENT_KEY_TIME_ZONE);
        listView = (ListView) findViewById(R.id.lv_time_zone);
        // The map's entries are copied into a list so they can be sorted without changing the map.
        zoneEntries = new ArrayList(CellularSettingsFragment.timeZoneToResMap.entrySet());
        // EntryValueComparator sets the order; the map's own iteration order is not used.
        Collections.sort(zoneEntries, new EntryValueComparator());
        TimeZoneAdapter adapter = new TimeZoneAdapter(this, R.layout.item_chooser, zoneEntries, selectedZone);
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
        // Closes without setResult, so the caller's zone is unchanged.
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

        // Returns the key rather than the position, so the result does not depend on the sort
        // order.
        setResult(RESULT_OK, new Intent().putExtra(INTENT_KEY_TIME_ZONE, zoneEntries.get(position).getKey()));
        finish();
    }


}
