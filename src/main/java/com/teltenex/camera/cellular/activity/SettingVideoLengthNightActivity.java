/*
 * Night-time twin of the daytime video-length picker, sharing its layout but reading and returning
 * lengths from CellularSettingsFragment.videoLenNightArr. onCreate takes the current night length
 * and the supportTlVideo flag from the Intent, turns each allowed night length into a label, and
 * gives the labels with the current label to OptionListAdapter. A row tap sets RESULT_OK with the
 * chosen raw length under INTENT_KEY_VIDEO_LENGTH_NIGHT and finishes. The question icon, shown
 * only with the support flag, opens a help dialog.
 */
package com.teltenex.camera.cellular.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.teltenex.trailcam.mobile.R;

import app.billing.adapter.OptionListAdapter;
import dialog.MessageDialog;
import app.gallery.CellularSettingsFragment;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.ToolUtil;

public class SettingVideoLengthNightActivity extends BaseActivity implements View.OnClickListener,
    AdapterView.OnItemClickListener {

    public static final String INTENT_KEY_SUPPORT_TLVIDEO = "SUPPORT_TLVIDEO";
    public static final String INTENT_KEY_VIDEO_LENGTH_NIGHT = "INTENT_KEY_VIDEO_LENGTH_NIGHT";

    public int videoLength = 10;
    public boolean supportTlVideo;

    public ListView listView;
    public ImageView questionIcon;
    public TextView titleView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.cellular_setting_video_length_activity);

        intent = getIntent();

        // Defaults to 10 when no night length is sent; it only selects which label the adapter
        // gets as current.
        videoLength = intent.getIntExtra(INTENT_KEY_VIDEO_LENGTH_NIGHT, 10);
        supportTlVideo = intent.getBooleanExtra(INTENT_KEY_SUPPORT_TLVIDEO, false);

        questionIcon = (ImageView) findViewById(R.id.iv_question_videolen);
        listView = findViewById(R.id.lv_video_length);
        titleView = (TextView) findViewById(R.id.topbar_title);
        if(!supportTlVideo) {
            // Hidden unless SUPPORT_TLVIDEO is true, which also means its click handler cannot be
            // reached.
            questionIcon.setVisibility(View.GONE);
        }

        // videoLenNightArr is read here with no null check, so it must be filled before this
        // screen starts.
        int len = CellularSettingsFragment.videoLenNightArr.length;
        final String []arr = new String[len];

        for(int i = 0 ;i < len; i++){
            // Same order as videoLenNightArr, so onItemClick can index that array with the list
            // position.
            arr[i] = CellularSettingsFragment.durationLabel(context, CellularSettingsFragment.videoLenNightArr[i]);
        }
        final OptionListAdapter adapter = new OptionListAdapter(this, R.layout.item_chooser,
                arr,
                CellularSettingsFragment.durationLabel(context, videoLength));
        listView.setAdapter(adapter);

        // The night suffix is always added here.
        titleView.setText(getString(R.string.video_length) + "(" + getString(R.string.night) + ")");

        listView.setOnItemClickListener(this);
        questionIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (ToolUtil.avoidRepeatClick(v)) {
            return;
        }
        int viewId = v.getId();

        if(viewId == R.id.iv_question_videolen)
        {
            // Same help text as the daytime screen, with a listener whose handler is empty.
            final Dialog dialogVideo = new MessageDialog(context, "", getString(R.string.videolen_introduce_tips_t0r1a2c3a4m), 0, new NightVideoLengthDialogListener());
            dialogVideo.setCancelable(true);
            dialogVideo.setCanceledOnTouchOutside(true);
            dialogVideo.show();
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

        // Position indexes videoLenNightArr directly because the labels were built from it in
        // order; the raw length, not the label, goes back.
        setResult(RESULT_OK, new Intent().putExtra(INTENT_KEY_VIDEO_LENGTH_NIGHT,
                CellularSettingsFragment.videoLenNightArr[position]));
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
