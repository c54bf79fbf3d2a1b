/*
 * Shows download progress in a bottom window fed by EventBus events and reports completion to the
 * caller. It registers in onCreate and unregisters in onDestroy, taking progress maps tagged
 * GALLERY_TO_DOWNLOAD_PROGRESS and failure events tagged GALLERY_TO_DOWNLOAD_FAILED in between.
 * Progress widens a weighted bar and updates a done/total counter. On completion a single download
 * returns RESULT_OK after a second, while a batch shows a summary and waits for OK.
 */
package com.teltenex.camera.wifi.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * 下载进度控制弹框;
 */
public class DownloadProgressWindow extends BaseBottomWindow implements View.OnClickListener {

    private static final String TAG = "DownloadProgressWindow";

    public SpinKitView spinner;
    public Button okButton;
    public int total;
    public TextView titleText;
    public TextView progressText;
    public LinearLayout progressContainer;
    public LinearLayout progressBar;
    public LinearLayout downloadContainer;
    public LinearLayout downloadMsg;
    public TextView totalText;
    public TextView successText;
    public TextView failText;
    public boolean singleDownload = false; //是否是单个下载;

    public static final String CONFIRM_SENSOR = "CONFIRM_SENSOR";

    /**
     * Fills the extras onCreate reads, under keys spelled as written; SINGLE_DOWNLOAD is not set
     * here, so a caller wanting single mode must add it.
     */
    public static Intent createIntent(BaseActivity activity, int total, Long totalSize) {
        return new Intent(activity, DownloadProgressWindow.class)
                .putExtra("DWONLOAD_TOTAL", total)
                .putExtra("TOTAL_SIZE", totalSize);
    }

    @Override
    public void confirm() {
        // Replaces the launch intent with an empty one, so the result has no extras whether OK or
        // the delayed single-download close calls this.
        intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onClick(View v) {
        if (ToolUtil.avoidRepeatClick(v)) {
            return;
        }

        ZLog.d("onclick:" + v);
        int id = v.getId();
        if (id == R.id.btn_ok) {
            confirm();
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ZLog.d(TAG,"orientation = " + newConfig.orientation);

        // Landscape or undefined orientation fixes the container at 1000 pixels wide, and portrait
        // lets it fill the parent; a null LayoutParams leaves the width unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ||
                newConfig.orientation == Configuration.ORIENTATION_UNDEFINED){ //横屏;
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)downloadContainer.getLayoutParams();
            if (lp != null){
                lp.width = 1000;
                downloadContainer.setLayoutParams(lp);
            }

        }else { //竖屏;
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)downloadContainer.getLayoutParams();
            if (lp != null){
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                downloadContainer.setLayoutParams(lp);
            }
        }
    }

    //Activity.onCreate
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_progress_window);

        intent = getIntent();
        // Missing extras fall back to a total of 1, a size of 0 and batch mode, so the counter
        // starts as 0/1.
        total = intent.getIntExtra("DWONLOAD_TOTAL", 1);
        long totalSize = intent.getLongExtra("TOTAL_SIZE", 0);
        singleDownload = intent.getBooleanExtra("SINGLE_DOWNLOAD",false);

        contentExitAnim = contentEnterAnim = R.anim.null_anim;
        super.initWindow();

        downloadContainer = findViewById(R.id.ll_download_container);
        progressBar = findViewById(R.id.ll_progress);
        progressContainer = findViewById(R.id.ll_progress_container);
        progressText = findViewById(R.id.tv_progress);

        spinner = findViewById(R.id.sk_download_single);
        downloadMsg = findViewById(R.id.ll_download_msg);
        titleText = findViewById(R.id.tv_download_title);
        totalText = findViewById(R.id.tv_downloaded_total);
        successText = findViewById(R.id.tv_downloaded_success);
        failText = findViewById(R.id.tv_downloaded_fail);
        okButton = findViewById(R.id.btn_ok);

        spinner.setVisibility(View.GONE);
        progressContainer.setVisibility(View.VISIBLE);
        progressText.setVisibility(View.VISIBLE);

        progressText.setText("0/" + total);

        if (singleDownload){ //单个下载任务;
            progressText.setVisibility(View.GONE);

        }else {
            progressText.setVisibility(View.VISIBLE);
        }

        //获取传进来的值
        intent = getIntent();

        okButton.setOnClickListener(this);

        // Registration comes after every view the subscribers touch is found, so events that
        // arrive only find set views.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts 1 under FILEDOWNLOADBATCH_CLEARITEMS whenever the window is destroyed, whether the
        // download finished, failed or was closed, and only then unregisters.
        EventBus.getDefault().post(1, "FILEDOWNLOADBATCH_CLEARITEMS");
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Subscriber(tag = "GALLERY_TO_DOWNLOAD_FAILED")
    public void onEvent_onFail(int downloadFinish) {
        // Any event under this tag shows the failure title, then a Handler on the calling thread's
        // looper finishes the window 2000 ms later.
        titleText.setText(getString(R.string.download_fail_t0r1a2c3a4m));
        new Handler().postDelayed(new Runnable() {
            public void run() {
                finish();
            }
        }, 2000);
    }

    @Subscriber(tag = "GALLERY_TO_DOWNLOAD_PROGRESS")
    public void onEvent_setProgress(HashMap<String, Object> mapPair) {
        // The map must hold all five keys, with Integer counts and Long sizes; a missing key or
        // another boxed type makes these casts throw.
        int downloadError = (int) mapPair.get("downloadError");
        int downloadFinish = (int) mapPair.get("downloadFinish");
        int downloadTotal = (int) mapPair.get("downloadTotal");
        long downloadSize = (long) mapPair.get("downloadSize");
        long downloadProgress = (long) mapPair.get("downloadProgress");
        // Count-based share of files handled, failures included: 1 error and 3 finished of 8 gives
        // 0.5.
        float downloadPercent = (float) (downloadError + downloadFinish) / downloadTotal;
        int num = ((downloadError + downloadFinish));

        ZLog.d(TAG, "DownloadSize=" + downloadSize + "  DownloadProgress=" + downloadProgress + "  DownloadPercent=" + downloadPercent + " downloadTotal:" + downloadTotal + " num:" + num);

        // A known byte size overrides the count share: 500 of 2000 bytes gives 0.25.
        if (downloadSize > 0) {
            downloadPercent = (float) downloadProgress / downloadSize;
        }

        LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) progressBar.getLayoutParams();
        // Weight is the share times 100, so 0.25 gives 25; the drawn width depends on the sibling
        // weights in the layout.
        lParams.weight = downloadPercent * 100;
        progressBar.setLayoutParams(lParams);

        progressText.setText(num + "/" + downloadTotal);

        if (singleDownload){ //单个下载;
            progressText.setVisibility(View.GONE);
        }else {
            progressText.setVisibility(View.VISIBLE);
        }

        spinner.setVisibility(View.GONE);
        progressContainer.setVisibility(View.VISIBLE);
        progressText.setVisibility(singleDownload ? View.GONE : View.VISIBLE);

        titleText.setText(getString(R.string.downloading_t0r1a2c3a4m));
        // Done when every file is counted or bytes done equal bytes total. A byte total of 0 is
        // not used for this.
        if (num == downloadTotal || (downloadSize > 0 && downloadProgress == downloadSize)) {

            if (singleDownload){ //单个下载;
                titleText.setText(getString(R.string.download_success_t0r1a2c3a4m));
                // A single download forces a full bar, then returns RESULT_OK through confirm() after
                // 1000 ms.
                lParams.weight = 100;
                progressBar.setLayoutParams(lParams);
                progressBar.requestLayout();
                // runOnUiThreadDelayed runs confirm() on the main thread even if the event arrived
                // on another thread.
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    public void run() {
                        confirm();
                    }
                }, 1000);
            }else {
                // A finished batch hides the bar and counter and shows the summary, with successes
                // from downloadFinish and failures from downloadError; the window stays open until
                // OK calls confirm().
                spinner.setVisibility(View.GONE);
                progressContainer.setVisibility(View.GONE);
                progressText.setVisibility(View.GONE);
                downloadMsg.setVisibility(View.VISIBLE);

                totalText.setText(String.valueOf(downloadTotal));
                successText.setText(String.valueOf(downloadFinish));
                failText.setText(String.valueOf(downloadError));

                titleText.setText(getString(R.string.downloaded_t0r1a2c3a4m));
            }
        }
    }
}
