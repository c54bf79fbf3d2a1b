// Stands in for com.shizhefei.view.indicator.Indicator (the ViewPagerIndicator library of shizhefei), which Maven Central does not serve.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A row of tab views, one per page. The tab of the current page is selected (setSelected), and a
 * tap on a tab is passed to the OnTabClickListener. IndicatorViewPager fills it and keeps it in
 * step with a ViewPager.
 */
public class Indicator extends LinearLayout {

    /** Told which tab was tapped. */
    public interface OnTabClickListener {
        void onTabClick(int position);
    }

    private int currentItem = -1;
    private OnTabClickListener onTabClickListener;

    public Indicator(Context context) {
        this(context, null);
    }

    public Indicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Indicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /** Replaces the tabs with the given views, each taking an equal share of the width. */
    public void setTabs(View[] tabs) {
        removeAllViews();
        for (int i = 0; i < tabs.length; i++) {
            final int position = i;
            View tab = tabs[i];
            if (tab.getParent() instanceof ViewGroup) {
                ((ViewGroup) tab.getParent()).removeView(tab);
            }
            tab.setOnClickListener(v -> {
                if (onTabClickListener != null) {
                    onTabClickListener.onTabClick(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        int selected = currentItem;
        currentItem = -1;
        setCurrentItem(Math.max(selected, 0));
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.onTabClickListener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int position) {
        currentItem = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
