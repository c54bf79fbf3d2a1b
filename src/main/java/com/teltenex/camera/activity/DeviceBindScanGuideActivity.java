/*
 * Walks the user through a four-page illustrated guide before device binding, then hands off to
 * the scan screen. The pages come from the adapter below. Each page pairs one entry of guideImages
 * with the entry at the same index in guideTexts. One click listener drives paging, skipping and
 * opening the support URL. Skipping and going to scan both go through the static homeActivity and
 * then close this screen. A FinishHandler is armed with a delayed message on pause and disarmed on
 * resume.
 */
package com.teltenex.camera.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.teltenex.trailcam.mobile.R;

import ui.FinishHandler;
import ui.IndicatorPageListener;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.AppConfig;
import zuo.biao.library.util.StringUtil;
import zuo.biao.library.util.UrlUtil;
import zuo.biao.library.util.ZLog;

public class DeviceBindScanGuideActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static and never set here, so it must be assigned before skip or gotoScan is clicked, or
     * onClick fails on the null reference.
     */
    public static HomeActivity homeActivity;
    public Button skipButton, preButton, nextButton, gotoScanButton;
    public LinearLayout playGuideVideoLayout;
    public LayoutInflater inflater;
    public IndicatorViewPager indicatorViewPager;

    /**
     * Parallel to guideTexts by index. getCount uses only this array's length, so guideTexts must
     * be at least as long or getViewForPage throws for the last pages.
     */
    public int[] guideImages = {
            R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_5, R.drawable.guide_6
    };
    public int[] guideTexts = {
            R.string.guide_text_1, R.string.guide_text_2, R.string.guide_text_5, R.string.guide_text_6
    };


    public FinishHandler handler = null;


    /**
     * The page count is the image count, which is 4 here. Tab views are blank inflated layouts
     * with no per-position binding, so they act only as indicator marks.
     */
    public IndicatorViewPager.IndicatorViewPagerAdapter adapter2 = new
            IndicatorViewPager.IndicatorViewPagerAdapter() {
        @Override
        public int getCount() {
            return guideImages.length;
        }

        @Override
        public View getViewForPage(int position, View convertView, ViewGroup container) {
            // A recycled page view is reused without re-inflating. The image and text are rebound
            // on every call, so a reused view never shows a stale page.
            if (convertView == null) {
                // Uses the inflater field. That field is assigned in onCreate before setAdapter,
                // and that order must stay or this line meets a null inflater.
                convertView = inflater.inflate(R.layout.guide_main_view, container, false);
                convertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            ImageView img = (ImageView) convertView.findViewById(R.id.iv_guide);
            TextView txt = (TextView) convertView.findViewById(R.id.tv_guide);
            img.setImageResource(guideImages[position]);
            txt.setText(guideTexts[position]);

            return convertView;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.tab_guide, container, false);
            }
            return convertView;
        }

    };


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_bind_scan_guide_activity);

        skipButton = (Button) findViewById(R.id.skip);
        gotoScanButton = (Button) findViewById(R.id.gotoScan);
        preButton = (Button) findViewById(R.id.pre);
        nextButton = (Button) findViewById(R.id.next);
        gotoScanButton = (Button) findViewById(R.id.gotoScan);
        ViewPager viewPager = (ViewPager) findViewById(R.id.guide_viewPager);
        Indicator indicator = (Indicator) findViewById(R.id.guide_indicator);

        // The wrapper links the indicator to the pager. Page changes made through it, as in
        // onClick, keep both in step.
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        inflater = LayoutInflater.from(getApplicationContext());

        // Starts hidden because the guide opens on the first page, where there is nothing before
        // it.
        preButton.setVisibility(View.GONE);

        playGuideVideoLayout = (LinearLayout) findViewById(R.id.ll_play_guide_video);

        handler = new FinishHandler(this, getMainLooper());
        indicatorViewPager.setAdapter(adapter2);

        // With no support URL configured, the video entry is hidden, so the click branch that
        // opens URL_OFFICE_SUPPORT is never reached with an empty address.
        if (StringUtil.isEmpty(AppConfig.getInstance().URL_OFFICE_SUPPORT)) {
            playGuideVideoLayout.setVisibility(View.GONE);
        }

        skipButton.setOnClickListener(this);
        gotoScanButton.setOnClickListener(this);
        preButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        playGuideVideoLayout.setOnClickListener(this);

        // The page-change listener receives this activity, so it can react to page moves, for
        // example by updating the navigation buttons.
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorPageListener(this));
        ZLog.i("DeviceBindScanGuideActivity", "onCreate");
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Both buttons end the guide the same way. The scan activity is started through
        // homeActivity rather than this activity, and then this screen closes so Back does not
        // return to the guide.
        if (i == R.id.skip || i == R.id.gotoScan) {
            Intent intent = new Intent(homeActivity, DeviceBindScanActivity.class);
            homeActivity.toActivity(intent, 50010, true);

            finish();

        } else if (i == R.id.pre) {
            try {
                // Moves one page back with smooth scrolling, for example from page 2 to page 1.
                // Any exception from the pager is logged and the page stays where it was.
                indicatorViewPager.setCurrentItem(indicatorViewPager.getCurrentItem() - 1, true);
            } catch (Exception e) {
                ZLog.e("exception:" + e.getMessage());
            }

        } else if (i == R.id.next) {
            try {
                // Moves one page forward with animation, for example from page 0 to page 1. An
                // exception is only logged, so a failed move leaves the guide open.
                indicatorViewPager.setCurrentItem(indicatorViewPager.getCurrentItem() + 1, true);
            } catch (Exception e) {
                ZLog.e("exception:" + e.getMessage());
            }

        } else if (i == R.id.ll_play_guide_video) {
            // Opens the configured support address in the system browser, leaving this activity in
            // place underneath.
            UrlUtil.browseOnSystemBrowser(this, AppConfig.getInstance().URL_OFFICE_SUPPORT);
        }
    }


    @Override
    public void onForwardClick(View v) {
        ZLog.d("onForwardClick");
    }

    @Override
    public final void onPause() {
        // message 0 is withdrawn again in onResume if the activity comes back within the delay
        final int delayMillis = 200;
        handler.sendEmptyMessageDelayed(0, delayMillis);
        super.onPause();
    }

    @Override
    public final void onResume() {

        // Runs before super.onResume, so a pending message 0 queued within the last 200 ms never
        // reaches the handler.
        handler.removeMessages(0);
        super.onResume();
    }

    @Override
    public void onReturnClick(View v) {
        ZLog.d("onReturnClick");
        finish();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

}
