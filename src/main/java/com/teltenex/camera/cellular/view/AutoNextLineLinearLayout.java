/*
 * Flow layout where onMeasure places children left to right, starts a new row when the running
 * width reaches the available width, and stores each child's rectangle in childBounds. onLayout
 * only copies those rectangles onto the children, so onMeasure must run first for the same
 * children, and a child with no stored rectangle is only logged. currentLeft, currentRight, rowTop
 * and contentHeight are reset at the start of every measure pass.
 */
package com.teltenex.camera.cellular.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Hashtable;

public class AutoNextLineLinearLayout extends LinearLayout {



  public AutoNextLineLinearLayout(Context context) {
    super(context);
  }

  public AutoNextLineLinearLayout(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  @Override
  public LinearLayout.LayoutParams generateDefaultLayoutParams() {
    // Children added without params get 0 by 0 LinearLayout params; onMeasure ignores the size but
    // casts to LinearLayout params.
    return new LayoutParams(0, 0);
  }

  public static final class ChildBounds {

    public int left;
    public int right;
    public int top;
    public int bottom;
  }

  public Hashtable<View, ChildBounds> childBounds = new Hashtable<View, ChildBounds>();
  public int currentLeft;
  public int currentRight;

  /**
   * Left edge of a child: the left padding plus the widths of the preceding
   * children in its row, each followed by one pixel of spacing.
   */
  public final int computeChildLeft(int contiguousChildCount, int currentPosition) {
    // Walks back through the row: with left padding 10 and preceding widths 50 and 60,
    // computeChildLeft(2, i) = 10 + 50 + 1 + 60 + 1 = 122.
    if (contiguousChildCount > 0) {
      return computeChildLeft(contiguousChildCount - 1,
          currentPosition - 1) + this.getChildAt(currentPosition - 1).getMeasuredWidth() + 1;
    } else {
      return this.getPaddingLeft();
    }
  }

  @Override
  public final void onLayout(boolean changed, int l, int t, int r, int b) {
    int childCount = getChildCount();
    for (int z = 0; z < childCount; z++) {
      View view = this.getChildAt(z);
      ChildBounds childBound = this.childBounds.get(view);
      if (childBound != null) {
        view.layout(childBound.left, childBound.top, childBound.right, childBound.bottom);
      } else {
        Log.i("MyLayout", "error");
      }
    }
  }

  public int contentHeight;
  public int rowTop;

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int maxwidth = MeasureSpec.getSize(widthMeasureSpec);
    int childCount = this.getChildCount();
    currentLeft = 0;
    currentRight = 0;
    rowTop = 5;
    contentHeight = 0;
    int previousRowTop = 0;
    int rowHeight = 0;
    int sum = 0;
    // Holds the index of the first child of the current row, so i minus it is the number of
    // children before i in that row.
    int contiguousChildCount = 0;
    for (int i = 0; i < childCount; i++) {
      View view = this.getChildAt(i);
      LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
      // measure(0, 0) passes UNSPECIFIED specs, so each child reports its natural size whatever
      // the layout width is.
      view.measure(0, 0);
      int childWidth = view.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
      int childHeight = view.getMeasuredHeight();
      sum += childWidth;
      ChildBounds childBound = new ChildBounds();
      currentLeft = computeChildLeft(i - contiguousChildCount, i);
      currentRight = currentLeft + view.getMeasuredWidth();
      // With width 200 and three children 80 wide, the sums are 80, 160 and 240, so the third
      // child wraps, the sum restarts at 80 and the left computed above is replaced by the
      // padding.
      if (sum >= maxwidth) {
        // start a new row below the previous one
        contiguousChildCount = i;
        sum = childWidth;
        currentLeft = this.getPaddingLeft();
        currentRight = currentLeft + view.getMeasuredWidth();
        // The row step uses the tallest child of the previous row plus the wrapping child's top
        // margin.
        rowTop = previousRowTop + rowHeight + layoutParams.topMargin;
        rowHeight = 0;
      }
      rowHeight = Math.max(rowHeight, childHeight);
      // Overwritten by each child, so the measured height ends up as the bottom of the last child.
      contentHeight = rowTop + view.getMeasuredHeight() + layoutParams.bottomMargin;
      previousRowTop = rowTop;
      childBound.left = currentLeft;
      childBound.top = rowTop + 3;
      childBound.right = currentRight;
      childBound.bottom = contentHeight;
      this.childBounds.put(view, childBound);
    }

    this.setMeasuredDimension(maxwidth, contentHeight);
  }

}
