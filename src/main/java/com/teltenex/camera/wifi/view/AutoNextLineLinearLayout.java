/*
 * Lays children out left to right in rows, wrapping to a new row once the running width reaches
 * the width the parent allows. onMeasure does the placement: it measures each child unconstrained,
 * computes its rectangle and stores it in childRects. onLayout then only applies the stored
 * rectangles, so it depends on a measure pass for the current children. left, right and lineTop
 * are scratch state rewritten on every measure.
 */
package com.teltenex.camera.wifi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Hashtable;

//子View按行排列，一行排不下时自动换行;
public class AutoNextLineLinearLayout extends LinearLayout {

    public int left;
    public int right;
    public int lineTop;

    public Hashtable<View, ChildRect> childRects = new Hashtable<View, ChildRect>();
    public int contentHeight;

    public AutoNextLineLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoNextLineLinearLayout(Context context) {
        super(context);
    }

    public static final class ChildRect {
        public int left, top, right, bottom;
    }


    /**
     * Returns the x of the child at childIndex, which is num places into its row. The value is
     * left padding plus each earlier row child's measured width plus 1 pixel per gap, found by
     * recursing back to the row start. Example: padding 0, widths 100 and 80, computeLeft(2, 2) =
     * (0 + 100 + 1) + 80 + 1 = 182. Margins are not added here.
     */
    public int computeLeft(int num, int childIndex) {
        if (num <= 0) {
            return getPaddingLeft();
        } else {
            //相邻两个view的左右间距;
            int spacing = 1;

            int preLeft = computeLeft(num - 1, childIndex - 1);
            preLeft += getChildAt(childIndex - 1).getMeasuredWidth();

            return preLeft + spacing;
        }
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        // LayoutParams here is LinearLayout.LayoutParams, so children added without params get 0
        // by 0 params and zero margins; onMeasure measures them unspecified, so these sizes do not
        // limit them.
        return new LayoutParams(0, 0);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            // Rectangles come from the last onMeasure; a child with no entry is logged and not
            // laid out.
            ChildRect childRect = childRects.get(child);
            if (childRect != null) {
                child.layout(childRect.left, childRect.top, childRect.right, childRect.bottom);
            } else {
                Log.i("MyLayout", "error");
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //父容器赐予的最大宽度;
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);

        int childCount = getChildCount();
        left = 0;
        right = 0;

        this.lineTop = 5;

        contentHeight = 0;

        int rowNum = 0;
        int lineWidth = 0, prevLineTop = 0;
        int lineHeight = 0;
        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // A spec of 0 is UNSPECIFIED with size 0, so each child takes its own preferred size
            // regardless of maxWidth, and a child wider than the parent is not shrunk.
            child.measure(0, 0);

            //耗费的宽度=控件的宽度+左右margin的和;
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight();

            //一行已经排下的View的宽度;
            lineWidth += childWidth;

            ChildRect childRect = new ChildRect();
            left = computeLeft(index - rowNum, index);
            right = left + child.getMeasuredWidth();

            //如果本行排不下新的view了，则换行;
            if (lineWidth >= maxWidth) {
                // rowNum now marks the first child of the new row, so later computeLeft calls
                // count from here.
                rowNum = index;
                left = getPaddingLeft();
                right = left + child.getMeasuredWidth();
                // The new row top is the previous top plus the tallest child of the previous row
                // and this child's top margin.
                this.lineTop = prevLineTop + lineHeight + lp.topMargin;
                lineWidth = childWidth;
                lineHeight = 0;
            }
            lineHeight = Math.max(lineHeight, childHeight);
            int lineBottom = this.lineTop + child.getMeasuredHeight() + lp.bottomMargin;
            // contentHeight ends as the bottom of the last child measured, not the lowest bottom
            // of its row.
            this.contentHeight = lineBottom;
            prevLineTop = this.lineTop;
            childRect.left = left;
            // The child starts 3 pixels below the row top while its bottom stays at lineBottom, so
            // its laid-out height is its measured height plus bottom margin minus 3.
            childRect.top = prevLineTop + 3;
            childRect.right = right;
            childRect.bottom = lineBottom;
            childRects.put(child, childRect);
        }

        // Width is always the spec size, whatever the mode; with no children the height is 0.
        setMeasuredDimension(maxWidth, this.contentHeight);
    }


}
