/*
 * A scroll view whose three constructors each attach a TouchListener built around this view, so
 * the same listener is installed whichever constructor the framework uses.
 */
package com.wx.wheelview.widget;

import listener.TouchListener;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NestedScrollView extends ScrollView {

    public NestedScrollView(Context context) {
        super(context);

        setOnTouchListener(new TouchListener(this));

    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOnTouchListener(new TouchListener(this));
    }

    public NestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOnTouchListener(new TouchListener(this));
    }

}
