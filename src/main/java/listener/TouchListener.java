package listener;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * Lets a scroll view placed inside another scrolling view scroll by itself: while a finger is
 * down on it, its parents may not take the touch over.
 */
public final class TouchListener implements View.OnTouchListener {

    public final View view;

    public TouchListener(View view) {
        this.view = view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        ViewParent parent = view.getParent();
        if (parent != null) {
            int action = event.getActionMasked();
            parent.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        // The scroll view still handles the touch itself.
        return false;
    }
}
