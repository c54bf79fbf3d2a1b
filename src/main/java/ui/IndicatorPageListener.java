/*
 * Updates the scan guide's buttons on each page change: the last guide image shows the go-to-scan
 * button in place of skip, and pages 0 and 3 hide the previous and next buttons respectively.
 */
package ui;

import android.view.View;

import com.shizhefei.view.indicator.IndicatorViewPager;
import com.teltenex.camera.activity.DeviceBindScanGuideActivity;

public final class IndicatorPageListener implements IndicatorViewPager.OnIndicatorPageChangeListener {
    public final DeviceBindScanGuideActivity activity;

    public IndicatorPageListener(DeviceBindScanGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onIndicatorPageChange(int preItem, int currentItem) {
        // With four guide images, page 3 is the last, so it shows go-to-scan and hides skip.
        if (currentItem == this.activity.guideImages.length - 1) {
            this.activity.gotoScanButton.setVisibility(View.VISIBLE);
            this.activity.skipButton.setVisibility(View.INVISIBLE);
        } else {
            this.activity.gotoScanButton.setVisibility(View.INVISIBLE);
            this.activity.skipButton.setVisibility(View.VISIBLE);
        }
        this.activity.preButton.setVisibility(View.VISIBLE);
        this.activity.nextButton.setVisibility(View.VISIBLE);
        // The cases use fixed page indexes, independent of the image count used above; a page
        // beyond 3 keeps both buttons visible as set just before the switch.
        switch (currentItem) {
            case 0:
                this.activity.preButton.setVisibility(View.GONE);
                this.activity.nextButton.setVisibility(View.VISIBLE);
                return;
            case 1:
            case 2:
                this.activity.preButton.setVisibility(View.VISIBLE);
                this.activity.nextButton.setVisibility(View.VISIBLE);
                return;
            case 3:
                this.activity.preButton.setVisibility(View.VISIBLE);
                this.activity.nextButton.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
