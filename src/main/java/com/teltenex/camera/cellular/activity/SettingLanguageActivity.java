/*
 * Lists the language labels from CellularSettingsFragment.languageTmp and returns the tapped
 * position as the new language index under INTENT_KEY_LANGUAGE. The incoming index picks the label
 * passed to the adapter as the current one. A tap finishes with RESULT_OK, and the forward button
 * finishes without a result.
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
import zuo.biao.library.util.ZLog;

/**切换语言
 */
public class SettingLanguageActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    //Intent<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
    public static final String INTENT_KEY_LANGUAGE = "INTENT_KEY_LANGUAGE";
    //Intent>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>


    //UI<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
    public ListView languageList;
    //UI>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>


    //Data<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
    public int languageIndex = 0;
    //Data>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>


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
        setContentView(R.layout.setting_language_activity);

        //获取意图携带的信息
        Intent intent = this.intent = getIntent();
        // 0 when the caller sends no index.
        languageIndex = intent.getIntExtra(INTENT_KEY_LANGUAGE, 0);

        //初始化视图
        languageList = (ListView) findViewById(R.id.lv_language);

        // The adapter is only set when the index is below the length of
        // CellularSettingsFragment.language; otherwise the list has no adapter and shows no items.
        if (languageIndex < CellularSettingsFragment.language.length) {
            String label = CellularSettingsFragment.languageTmp[languageIndex];
            //设置ListView的子选项和对应adapter
            OptionListAdapter adapter = new OptionListAdapter(this, R.layout.item_chooser, CellularSettingsFragment.languageTmp,
                                                        label, "SettingLanguageActivity");

            languageList.setAdapter(adapter);
        }
        // Attached whether or not an adapter was set.
        languageList.setOnItemClickListener(this);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onForwardClick(View v) {
        super.onForwardClick(v);
        // No setResult, so the caller gets RESULT_CANCELED.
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
        if(ToolUtil.avoidRepeatClick(view)){
            return;
        }
        ZLog.d("SettingLanguageActivity", "onItemClick set lang index:" + position);
        Intent intent = new Intent();
        // The list position is itself the language index, so the order of languageTmp defines the
        // values sent back.
        setResult(RESULT_OK, intent.putExtra(INTENT_KEY_LANGUAGE, position));
        //回到原来的Activity
        finish();
    }

    //Android>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

}
