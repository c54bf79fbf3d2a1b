/*
 * Shows the frame rate labels from CellularSettingsFragment.frameRate as a list and returns the
 * tapped rate as an int under INTENT_KEY_FRAME_RATE. The incoming rate only decides which label
 * goes to the adapter as the current one. A tap converts its label to a number and finishes with
 * RESULT_OK, while the forward button finishes without setting a result.
 */
package com.teltenex.camera.cellular.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.billing.adapter.OptionListAdapter;
import app.gallery.CellularSettingsFragment;

import com.teltenex.trailcam.mobile.R;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.ToolUtil;

/**
 * 帧率选择界面
 */
public class SettingFrameRateActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    //Intent<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
    public static final String  INTENT_KEY_FRAME_RATE = "INTENT_KEY_FRAME_RATE";
    //Intent>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

    //Data<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<

    public int frameRate;
    //Data>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

    //UI<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
    public ListView frameRateList;
    //UI>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>


    //生命周期<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<

    @Override
    public final void finish() {
        super.finish();
    }

    /**初始化，可重写来初始化 UI、数据等
     * @param savedInstanceState 系统生命周期管理中 Activity 被系统杀死时保存状态用的
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置根视图，必须调用
        setContentView(R.layout.setting_frame_rate_activity);

        //获取意图携带的信息
        Intent intent = this.intent = getIntent();
        // 0 when the caller sent no rate; frameRateLabel turns the number into the label handed to
        // the adapter.
        frameRate = intent.getIntExtra(INTENT_KEY_FRAME_RATE, 0);

        //初始化视图
        frameRateList = (ListView) findViewById(R.id.lv_frame_rate);

        //设置ListView的子选项和对应adapter
        OptionListAdapter adapter = new OptionListAdapter(this, R.layout.item_chooser, CellularSettingsFragment.frameRate, CellularSettingsFragment.frameRateLabel(frameRate));
        frameRateList.setAdapter(adapter);
        frameRateList.setOnItemClickListener(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onForwardClick(View v) {
        super.onForwardClick(v);
        // No setResult here, so the caller receives RESULT_CANCELED.
        finish();
    }

    //生命周期>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>



    //Android<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<


    //点击监听<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
    @Override
    public void onClick(View v) {
        if(ToolUtil.avoidRepeatClick(v)){
            return;
        }

        switch (v.getId()) {

        }
    }
    //点击监听<<<<<<<<<<<<<<<<<<<<<<<<<<<<<

    /**listView的子view被点击
     * @param parent
     * @param view 响应点击的View
     * @param position 点击处的View的数组下标
     * @param id
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps that ToolUtil treats as repeats are dropped, so only one result is set before
        // finishing.
        if(ToolUtil.avoidRepeatClick(view)){
            return;
        }

        Intent intent = new Intent();
        int frameRate;

        // position indexes the same array the adapter was built from.
        String rate = CellularSettingsFragment.frameRate[position];

        // Known labels map directly; any other label has "fps" removed and is parsed, e.g. "15fps"
        // gives 15.
        if ("25fps".equals(rate)) {
            frameRate = 25;
        } else if ("30fps".equals(rate)) {
            frameRate = 30;
        } else {
            // Default kept if parsing throws, e.g. for a label with other text, or a null label
            // whose replace fails inside the try.
            frameRate = 25;
            try {
                frameRate = Integer.valueOf(rate.replace("fps", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The local frameRate shadows the field, so the field keeps the incoming value.
        setResult(RESULT_OK, intent.putExtra(INTENT_KEY_FRAME_RATE, frameRate));

        //回到原来的Activity
        finish();
    }

    //Android>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

}
