/*
 * ListView that, whatever height its parent offers, measures itself tall enough to report the full
 * height of all its rows, so it can be placed inside a scrolling container.
 */
package com.teltenex.camera.cellular.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class AutoHeightListView extends ListView {

    public AutoHeightListView(Context context) {
        super(context);
    }

    public AutoHeightListView(Context context, AttributeSet set) {
        super(context, set);
    }

    public AutoHeightListView(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
    }

    /**
     * Integer.MAX_VALUE >> 2 keeps the size within the 30 bits a MeasureSpec can hold, because its
     * top two bits carry the mode.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //允许ListView无限增大
        int heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }

}
