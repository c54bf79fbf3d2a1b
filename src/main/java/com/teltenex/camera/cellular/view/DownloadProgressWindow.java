/*
 * Progress dialog activity for gallery downloads. Callers start it with createBatchIntent or
 * createIntent, and onCreate reads the item count and the single-download flag, then registers
 * with EventBus. Events tagged GALLERY_TO_DOWNLOAD_PROGRESS move a weighted progress bar and the
 * done/total counter. Once everything is done, a single download closes itself after one second,
 * while a batch shows total, success and failure counts and waits for OK. A
 * GALLERY_TO_DOWNLOAD_FAILED event shows a failure title and finishes after two seconds, and
 * onDestroy posts on FILEDOWNLOADBATCH_CLEARITEMS before unregistering.
 */
package com.teltenex.camera.cellular.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ThreadUtils;
import com.github.ybq.android.spinkit.SpinKitView;
import com.teltenex.trailcam.mobile.R;

import java.util.HashMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.base.BaseBottomWindow;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;

public class DownloadProgressWindow extends BaseBottomWindow implements View.OnClickListener {

    public static final String CONFIRM_SENSOR = "CONFIRM_SENSOR";

    public Button okButton;

    public LinearLayout downloadContainer;

    public LinearLayout progressBarLayout;



    public LinearLayout progressContainer;

    public LinearLayout downloadMsgContainer;


    /**
     * Item count from the DWONLOAD_TOTAL extra, defaulting to 1; it only feeds the initial counter
     * label.
     */
    public int totalCount;
    // 控件
    public TextView tvProgress;

    public SpinKitView spinKitView;
    public TextView tvDownloadTitle;
    public TextView tvDownloadedTotal;
    public TextView tvDownloadSuccess;
    public TextView tvDownloadFail;

    public boolean singleDownload = false;

    /**
     * The extra keys are plain strings that onCreate reads back with the same spelling, so any
     * change must be made in both places.
     */
    public static Intent createBatchIntent(BaseActivity activity, int num, Long totalSize) {
        return new Intent(activity, DownloadProgressWindow.class).putExtra("DWONLOAD_TOTAL",num).putExtra("TOTAL_SIZE",totalSize);
    }

    public static Intent createIntent(BaseActivity activity, int num, Long totalSize, Boolean singleDownload, Boolean confirmSensor) {
        return new Intent(activity, DownloadProgressWindow.class).putExtra("DWONLOAD_TOTAL",num).putExtra("TOTAL_SIZE",totalSize).putExtra("SINGLE_DOWNLOAD",singleDownload).putExtra("CONFIRM_SENSOR",confirmSensor);
    }




    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_progress_window);
        intent = getIntent();
        totalCount = intent.getIntExtra("DWONLOAD_TOTAL",1);
        intent.getLongExtra("TOTAL_SIZE",0L);
        singleDownload = intent.getBooleanExtra("SINGLE_DOWNLOAD",false);


        contentEnterAnim = R.anim.null_anim;
        contentExitAnim = R.anim.null_anim;
        super.initWindow();
        //获取控件
        downloadContainer = findViewById(R.id.ll_download_container);
        progressBarLayout = findViewById(R.id.ll_progress);
        progressContainer = findViewById(R.id.ll_progress_container);
        tvProgress = findViewById(R.id.tv_progress);
        spinKitView = findViewById(R.id.sk_download_single);
        downloadMsgContainer = findViewById(R.id.ll_download_msg);
        tvDownloadTitle = findViewById(R.id.tv_download_title);
        tvDownloadedTotal = findViewById(R.id.tv_downloaded_total);
        tvDownloadSuccess = findViewById(R.id.tv_downloaded_success);
        tvDownloadFail = findViewById(R.id.tv_downloaded_fail);

        okButton = findViewById(R.id.btn_ok);
        spinKitView.setVisibility(View.GONE);
        progressContainer.setVisibility(View.VISIBLE);
        tvProgress.setVisibility(View.VISIBLE);
        // Starts the counter at zero of totalCount, for example "0/5", until the first progress
        // event replaces it.
        tvProgress.setText("0/"+totalCount);
        if(singleDownload){
            tvProgress.setVisibility(View.GONE);
        }else{
            tvProgress.setVisibility(View.VISIBLE);
        }

        intent = getIntent();


        okButton.setOnClickListener(this);

        EventBus.getDefault().register(this);
        
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LinearLayout.LayoutParams params;
        //横屏
        ZLog.d("DownloadProgressWindow","orientation = "+newConfig.orientation);
        // Landscape or undefined orientation gets a fixed 1000 px width, anything else fills the
        // parent; this callback only arrives when the activity handles the configuration change
        // itself instead of being recreated.
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE || newConfig.orientation == Configuration.ORIENTATION_UNDEFINED) {
            params = (LinearLayout.LayoutParams) downloadContainer.getLayoutParams();
            if (params != null) {
                params.width = 1000;
                downloadContainer.setLayoutParams(params);
            }

        }else{
            params = (LinearLayout.LayoutParams) downloadContainer.getLayoutParams();
            if (params != null) {
                params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                downloadContainer.setLayoutParams(params);
            }
        }
    }


    @Override
    public final void onStart() {
        super.onStart();

    }

    @Override
    public void onClick(View v) {
        if(ToolUtil.avoidRepeatClick(v)){
            return;
        }
        ZLog.d("onclick:"+v);
        if (v.getId() == R.id.btn_ok) {
            confirm();
        }
    }



    @Override
    public final void confirm() {
        // The result carries no extras, so the caller only learns RESULT_OK.
        intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public final void finish() {
        super.finish();
    }

    /**
     * Views are changed directly, so this handler relies on the event being delivered on the main
     * thread. Map values are unboxed by cast: the three counts must be Integer and the two sizes
     * Long, or the cast throws ClassCastException, and a missing key throws NullPointerException.
     */
    @Subscriber(tag = "GALLERY_TO_DOWNLOAD_PROGRESS")
    public void onEvent_setProgress(HashMap<String, Object> params) {
        //分别获取：
        int downloadError = (int) params.get("downloadError"); // 下载失败数量
        int downloadFinish = (int) params.get("downloadFinish"); // 下载完成数量
        int downloadTotal = (int) params.get("downloadTotal"); // 总下载数量
        long downloadSize = (long) params.get("downloadSize"); // 总大小
        long downloadProgress = (long) params.get("downloadProgress"); // 当前此次消息进度
        // Counts every item that has ended, whether it succeeded or failed.
        int num = downloadError + downloadFinish;
        float downloadPercent = (float) num/downloadTotal;
        ZLog.d("DownloadProgressWindow", "DownloadSize="+downloadSize+"  DownloadProgress="+downloadProgress+"  DownloadPercent="+downloadPercent + " downloadTotal:"+downloadTotal+" num:"+num);

        float weight = 0f;
        // Byte progress is used when a size is known, so 512 of 2048 bytes gives 25. Without a
        // size, the item share is used: 1 failed plus 2 finished of 12 gives 0.25, scaled to 25.
        if(downloadSize > 0){
            weight = downloadProgress/(float)downloadSize;
        }else{
            weight = downloadPercent;
        }
        weight = (100)*weight;
        ZLog.d("weight:"+weight);

        // 更新进度条
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) progressBarLayout.getLayoutParams();
        // This is a layout weight, so the bar's on-screen length depends on the weights of its
        // siblings in the same LinearLayout.
        params1.weight = weight;
        progressBarLayout.setLayoutParams(params1);

        tvProgress.setText(num+"/"+downloadTotal); // 已下载/总数

        if(singleDownload){
            tvProgress.setVisibility(View.GONE);
        }else{
            tvProgress.setVisibility(View.VISIBLE);
        }
        spinKitView.setVisibility(View.GONE);
        progressContainer.setVisibility(View.VISIBLE);
        tvProgress.setVisibility(singleDownload ? View.GONE : View.VISIBLE);
        tvDownloadTitle.setText(getString(R.string.downloading_t0r1a2c3a4m));
        // 下载完成
        if(num == downloadTotal || (downloadSize > 0 && downloadProgress == downloadSize)){
            if(singleDownload){ // 单项下载
                tvDownloadTitle.setText(getString(R.string.download_success_t0r1a2c3a4m));
                // ThreadUtils posts confirm() to the main thread one second later, so the success
                // title stays visible before the window closes.
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        confirm();
                    }
                },1000);
            }else{
                spinKitView.setVisibility(View.GONE);
                progressContainer.setVisibility(View.GONE);
                tvProgress.setVisibility(View.GONE);

                downloadMsgContainer.setVisibility(View.VISIBLE);
                tvDownloadedTotal.setText(String.valueOf(downloadTotal)); // 总数
                tvDownloadSuccess.setText(String.valueOf(downloadFinish));
                tvDownloadFail.setText(String.valueOf(downloadError));
                tvDownloadTitle.setText(getString(R.string.downloaded_t0r1a2c3a4m));

                progressBarLayout.requestLayout();
            }

        }

    }


    @Subscriber(tag = "GALLERY_TO_DOWNLOAD_FAILED")
    public void onEvent_onFail(int flag) {
        tvDownloadTitle.setText(getString(R.string.download_fail_t0r1a2c3a4m));
        // new Handler() binds to the calling thread's Looper, so the delayed finish runs on the
        // thread that delivered the event.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        },2000);

    }

    @Override
    public final void onStop() {
        super.onStop();

    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Subscribers of FILEDOWNLOADBATCH_CLEARITEMS are told to clear their items each time this
        // window is destroyed, whether through OK, auto-close or failure.
        EventBus.getDefault().post(1,"FILEDOWNLOADBATCH_CLEARITEMS");
        EventBus.getDefault().unregister(this);
    }
}
