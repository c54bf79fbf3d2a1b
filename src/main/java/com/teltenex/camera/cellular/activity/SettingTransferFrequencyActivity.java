/*
 * Offers transfer frequency options and converts between stored frequency values and list rows in
 * both directions. positionOf maps the incoming value to the row to mark, and onItemClick maps a
 * tapped row back to a value returned with RESULT_OK. The tables agree, so the values 1, 2, 6, 12
 * and 0 each survive a round trip unchanged.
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

public class SettingTransferFrequencyActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    public static final String INTENT_KEY_TRANSFER_FREQUENCY = "INTENT_KEY_TRANSFER_FREQUENCY";

    public ListView listView;

    //生命周期方法<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.setting_transfer_frequency_activity);

        intent = getIntent();
        // A missing extra is value 0, which positionOf places on row 4.
        int transferFrequency = intent.getIntExtra(INTENT_KEY_TRANSFER_FREQUENCY, 0);
        listView = (ListView) findViewById(R.id.lv_transfer_frequency);
        int position = positionOf(transferFrequency);
        OptionListAdapter adapter = new OptionListAdapter(this, R.layout.item_chooser, CellularSettingsFragment.transferFrequency,
                position < 0 ? null : CellularSettingsFragment.transferFrequency[position]);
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
        // Closes without setResult, so the caller keeps its value.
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
        // Rows 0 to 3 return 1, 2, 6 and 12. Any other row, such as row 4, keeps 0, the value
        // positionOf places on row 4.
        int selectedIndex = 0;
        if (position == 0) {
            selectedIndex = 1;
        } else if (position == 1) {
            selectedIndex = 2;
        } else if (position == 2) {
            selectedIndex = 6;
        } else if (position == 3) {
            selectedIndex = 12;
        }
        setResult(RESULT_OK, intent.putExtra(INTENT_KEY_TRANSFER_FREQUENCY, selectedIndex));
        finish();
    }

    /**
     * The inverse of onItemClick's table: 6 gives row 2, 0 gives row 4, and an unknown value such
     * as 3 gives -1.
     */
    private static int positionOf(int transferFrequency) {
        switch (transferFrequency) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 6:
                return 2;
            case 12:
                return 3;
            case 0:
                return 4;
            default:
                return -1;
        }
    }


}
