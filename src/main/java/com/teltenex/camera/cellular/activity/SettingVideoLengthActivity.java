/*
 * Lets the user pick a daytime video length from CellularSettingsFragment.videoLenArr and hands
 * the choice back to the caller. onCreate reads the current length and the supportTlVideo flag
 * from the launching Intent, builds one display label per allowed length, and gives the labels
 * plus the label of the current length to OptionListAdapter. Tapping a row sets RESULT_OK with the
 * chosen raw length under INTENT_KEY_VIDEO_LENGTH and finishes. The question icon opens a help
 * dialog and is shown only when the caller passes the support flag.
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

public class SettingVideoLengthActivity extends BaseActivity implements View.OnClickListener,
    AdapterView.OnItemClickListener {

    public static final String INTENT_KEY_SUPPORT_TLVIDEO = "SUPPORT_TLVIDEO";
    public static final String INTENT_KEY_VIDEO_LENGTH = "INTENT_KEY_VIDEO_LENGTH";

    public int videoLength = 10;
    public boolean supportTlVideo;
    public ListView listView;
    public TextView titleView;
    public ImageView questionIcon;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.cellular_setting_video_length_activity);

        intent = getIntent();

        // Defaults to 10 when the caller sends no length; the value is used only to build the
        // label the adapter receives as the current choice.
        videoLength = intent.getIntExtra(INTENT_KEY_VIDEO_LENGTH, 10);
        supportTlVideo = intent.getBooleanExtra(INTENT_KEY_SUPPORT_TLVIDEO, false);

        listView = findViewById(R.id.lv_video_length);
        titleView = findViewById(R.id.topbar_title);

        questionIcon = (ImageView) findViewById(R.id.iv_question_videolen);
        // The help icon is hidden unless the caller sets SUPPORT_TLVIDEO to true; a GONE view
        // takes no taps, so its click listener then never fires.
        if(!supportTlVideo) {
            questionIcon.setVisibility(View.GONE);
        }
        int len = CellularSettingsFragment.videoLenArr.length;
        final String []arr = new String[len] ;

        // Labels are filled in the same order as videoLenArr, so a list position maps straight
        // back to videoLenArr[position] in onItemClick.
        for(int i = 0 ;i < len; i++){
            arr[i] = CellularSettingsFragment.durationLabel(context, CellularSettingsFragment.videoLenArr[i]);
        }
        final OptionListAdapter adapter = new OptionListAdapter(this, R.layout.item_chooser,
                arr,
                CellularSettingsFragment.durationLabel(context, videoLength));
        listView.setAdapter(adapter);
        // When night lengths exist (the array is non-null and non-empty), the title gets a daytime
        // suffix to set it apart from the night screen; otherwise the plain title is shown.
        if(CellularSettingsFragment.videoLenNightArr != null && CellularSettingsFragment.videoLenNightArr.length > 0) {
            titleView.setText(getString(R.string.video_length) + " (" + getString(R.string.daytime) + ")");
        } else {
            titleView.setText(getString(R.string.video_length));
        }
        listView.setOnItemClickListener(this);
        questionIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // When avoidRepeatClick reports true the tap is ignored and nothing else runs.
        if (ToolUtil.avoidRepeatClick(v)) {
            return;
        }
        int viewId = v.getId();

        if(viewId == R.id.iv_question_videolen)
        {
            // Empty title, the help text as body and a listener whose handler is empty; the dialog
            // can be closed with back or by touching outside it.
            final Dialog dialogVideo = new MessageDialog(context, "", getString(R.string.videolen_introduce_tips_t0r1a2c3a4m), 0, new VideoLengthDialogListener());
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
        // Returns the raw length from videoLenArr, not its label; the position indexes that array
        // because the adapter was filled from it in order.
        setResult(RESULT_OK, new Intent().putExtra(INTENT_KEY_VIDEO_LENGTH,
                CellularSettingsFragment.videoLenArr[position]));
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
