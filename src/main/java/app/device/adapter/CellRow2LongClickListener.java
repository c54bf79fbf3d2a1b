/*
 * A long press on a cell container posts only the boxed row index under the GALLERY_CELL_CLICK
 * tag.
 */
package app.device.adapter;

import android.view.View;

import org.simple.eventbus.EventBus;

public final class CellRow2LongClickListener implements View.OnLongClickListener {
    public final int position;

    public CellRow2LongClickListener(int position) {
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        EventBus.getDefault().post(position, "GALLERY_CELL_CLICK");
        // Unconsumed, so the container's click listener may also fire.
        return false;
    }

}
