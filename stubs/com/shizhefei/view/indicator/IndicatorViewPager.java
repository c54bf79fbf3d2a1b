// Stands in for com.shizhefei.view.indicator.IndicatorViewPager (the ViewPagerIndicator library of shizhefei), which Maven Central does not serve.
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Binds an Indicator to a ViewPager. The adapter gives one page view and one tab view per
 * position; paging moves the selected tab, a tap on a tab moves the pager, and each change of
 * page is reported to the OnIndicatorPageChangeListener with the page before and the page now.
 */
public class IndicatorViewPager {

    /** Told the page before and the page now whenever the current page changes. */
    public interface OnIndicatorPageChangeListener {
        void onIndicatorPageChange(int preItem, int currentItem);
    }

    /** Gives the pages and their tabs. A convertView, when not null, is a view to reuse. */
    public abstract static class IndicatorViewPagerAdapter {
        public abstract int getCount();

        public abstract View getViewForPage(int position, View convertView, ViewGroup container);

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);
    }

    private final Indicator indicator;
    private final ViewPager viewPager;
    private IndicatorViewPagerAdapter adapter;
    private OnIndicatorPageChangeListener onIndicatorPageChangeListener;
    private int currentItem;

    public IndicatorViewPager(Indicator indicator, ViewPager viewPager) {
        this.indicator = indicator;
        this.viewPager = viewPager;
        indicator.setOnTabClickListener(position -> viewPager.setCurrentItem(position, true));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int previous = currentItem;
                currentItem = position;
                indicator.setCurrentItem(position);
                if (onIndicatorPageChangeListener != null) {
                    onIndicatorPageChangeListener.onIndicatorPageChange(previous, position);
                }
            }
        });
    }

    public void setAdapter(IndicatorViewPagerAdapter adapter) {
        this.adapter = adapter;
        int count = adapter.getCount();
        View[] tabs = new View[count];
        for (int i = 0; i < count; i++) {
            tabs[i] = adapter.getViewForTab(i, null, indicator);
        }
        indicator.setTabs(tabs);
        viewPager.setAdapter(new PageAdapter());
        currentItem = viewPager.getCurrentItem();
        indicator.setCurrentItem(currentItem);
    }

    public void setOnIndicatorPageChangeListener(OnIndicatorPageChangeListener listener) {
        this.onIndicatorPageChangeListener = listener;
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    /** Moves to the page; the ViewPager keeps a position outside the pages to the nearest page. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        viewPager.setCurrentItem(item, smoothScroll);
    }

    private final class PageAdapter extends PagerAdapter {
        private final Deque<View> recycled = new ArrayDeque<>();

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = adapter.getViewForPage(position, recycled.poll(), container);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            View view = (View) object;
            container.removeView(view);
            recycled.push(view);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
