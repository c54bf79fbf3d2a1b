/*
 * Lists the photo quality options and turns the tapped entry into a quality code for the caller.
 * The labels shown are copied from CellularSettingsFragment.photoQuality, with "P" appended to
 * each entry that ends in "M". The current selection's label from photoQualityLabel gets the same
 * change so that it matches one of the shown strings. On a tap, the raw array entry, not the
 * displayed label, is looked up in a fixed string-to-code table, and that code is returned under
 * INTENT_KEY_PHOTO_QUALITY.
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

public class SettingPhotoQualityActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Key for the incoming current code and the returned chosen code.
     */
    public static final String INTENT_KEY_PHOTO_QUALITY = "INTENT_KEY_PHOTO_QUALITY";

    public int selectedIndex;
    public ListView listView;

    //生命周期方法<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.setting_photo_quality_activity);

        intent = getIntent();
        // A missing extra defaults to code 1, which photoQualityLabel turns into a label; the code
        // is not used as an array index.
        selectedIndex = intent.getIntExtra(INTENT_KEY_PHOTO_QUALITY, 1);
        listView = (ListView) findViewById(R.id.lv_photo_quality);
        // The display labels go into a separate array, so the shared photoQuality array is left as
        // it is.
        String[] strings = new String[CellularSettingsFragment.photoQuality.length];

        String photoQualityLabel = CellularSettingsFragment.photoQualityLabel(selectedIndex);
        for (int i = 0; i < CellularSettingsFragment.photoQuality.length; i++) {
            // For example, "8M" is shown as "8MP"; an entry that does not end in "M" is copied as
            // it is.
            if (CellularSettingsFragment.photoQuality[i].endsWith("M")) {
                strings[i] = new StringBuilder().append(CellularSettingsFragment.photoQuality[i]).append("P").toString();
            } else {
                strings[i] = CellularSettingsFragment.photoQuality[i];
            }
        }
        // The selected label gets the same suffix rule so the adapter finds it among the shown
        // strings. Without it, a selected "8M" would match no displayed "8MP".
        if (photoQualityLabel.endsWith("M")) {
            photoQualityLabel = photoQualityLabel.concat("P");
        }
        OptionListAdapter adapter = new OptionListAdapter(this, R.layout.item_chooser, strings, photoQualityLabel);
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
        // Closes without setResult, so the caller keeps its current code.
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
        // The underlying array value at the tapped position is matched, so "8M" yields 9 while
        // "8MP" yields 8.
        String quality = CellularSettingsFragment.photoQuality[position];
        // A value missing from the table falls through every branch and returns code 0.
        int setQualityIndex = 0;
        if ("1MP".equals(quality)) {
            setQualityIndex = 0;
        } else if ("1M".equals(quality)) {
            setQualityIndex = 1;
        } else if ("2MP".equals(quality)) {
            setQualityIndex = 2;
        } else if ("2M".equals(quality)) {
            setQualityIndex = 3;
        } else if ("4MP".equals(quality)) {
            setQualityIndex = 4;
        } else if ("4M".equals(quality)) {
            setQualityIndex = 5;
        } else if ("5MP".equals(quality)) {
            setQualityIndex = 6;
        } else if ("5M".equals(quality)) {
            setQualityIndex = 7;
        } else if ("8MP".equals(quality)) {
            setQualityIndex = 8;
        } else if ("8M".equals(quality)) {
            setQualityIndex = 9;
        } else if ("12MP".equals(quality)) {
            setQualityIndex = 10;
        } else if ("12M".equals(quality)) {
            setQualityIndex = 11;
        } else if ("16M".equals(quality)) {
            // The codes are not contiguous: "12M" gives 11 but "16M" gives 13, and "64M" further
            // down gives 27.
            setQualityIndex = 13;
        } else if ("18M".equals(quality)) {
            setQualityIndex = 14;
        } else if ("20M".equals(quality)) {
            setQualityIndex = 15;
        } else if ("24M".equals(quality)) {
            setQualityIndex = 17;
        } else if ("32M".equals(quality)) {
            setQualityIndex = 21;
        } else if ("48M".equals(quality)) {
            setQualityIndex = 25;
        } else if ("64M".equals(quality)) {
            setQualityIndex = 27;
        }


        // The quality code is returned, not the list position.
        setResult(RESULT_OK, intent.putExtra(INTENT_KEY_PHOTO_QUALITY, setQualityIndex));
        finish();
    }


}
