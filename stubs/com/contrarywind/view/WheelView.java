// Stands in for com.contrarywind.view.WheelView (the Android-PickerView wheel library), which Maven Central does not serve.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel picker: shows the items around the current one, the current one in the middle.
 * A drag moves through the items; when the finger lifts, the item in the middle is selected and
 * onItemSelectedListener is told.
 */
public class WheelView extends View {

    /** Told the index of the item that ends up in the middle. */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private static final int VISIBLE_ITEMS = 5;

    /** Told the index of the item that ends up in the middle; set it before any selection. */
    public OnItemSelectedListener onItemSelectedListener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Object> items = new ArrayList<>();
    private int currentItem;
    private float dragStartY;
    private int dragStartItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** The items the wheel shows, each drawn with its toString(). */
    public void setItems(List<?> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        currentItem = Math.max(0, Math.min(currentItem, items.size() - 1));
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        currentItem = Math.max(0, Math.min(index, Math.max(0, items.size() - 1)));
        invalidate();
    }

    private float itemHeight() {
        return textPaint.getTextSize() * 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight() * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragStartY = event.getY();
                dragStartItem = currentItem;
                return true;
            case MotionEvent.ACTION_MOVE:
                setCurrentItem(dragStartItem + Math.round((dragStartY - event.getY()) / itemHeight()));
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getY() - dragStartY) < itemHeight() / 2) {
                    // a tap above or below the middle moves one item that way
                    float middle = getHeight() / 2f;
                    if (event.getY() < middle - itemHeight() / 2) {
                        setCurrentItem(currentItem - 1);
                    } else if (event.getY() > middle + itemHeight() / 2) {
                        setCurrentItem(currentItem + 1);
                    }
                }
                if (onItemSelectedListener != null && !items.isEmpty()) {
                    onItemSelectedListener.onItemSelected(currentItem);
                }
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float middle = getHeight() / 2f;
        float x = getWidth() / 2f;
        for (int offset = -VISIBLE_ITEMS / 2; offset <= VISIBLE_ITEMS / 2; offset++) {
            int index = currentItem + offset;
            if (index < 0 || index >= items.size()) {
                continue;
            }
            textPaint.setColor(offset == 0 ? Color.BLACK : Color.GRAY);
            float y = middle + offset * itemHeight() - (textPaint.ascent() + textPaint.descent()) / 2;
            canvas.drawText(String.valueOf(items.get(index)), x, y, textPaint);
        }
    }
}
