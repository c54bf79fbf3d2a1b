/*
 * A long press posts only the boxed row index, tagged GALLERY_CELL_CLICK, on the default EventBus.
 */
package app.device.adapter;

import android.view.View;

import org.simple.eventbus.EventBus;

public final class CellImage1LongClickListener implements View.OnLongClickListener {
    public final int position;

    public CellImage1LongClickListener(int position) {
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        EventBus.getDefault().post(position, "GALLERY_CELL_CLICK");
        // Unconsumed, so the view's click listener may still fire on release.
        return false;
    }
}
