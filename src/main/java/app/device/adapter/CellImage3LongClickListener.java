/*
 * A long press posts only the row index, boxed as an Integer, under the GALLERY_CELL_CLICK tag.
 */
package app.device.adapter;

import android.view.View;

import org.simple.eventbus.EventBus;

public final class CellImage3LongClickListener implements View.OnLongClickListener {
    public final int position;

    public CellImage3LongClickListener(int position) {
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        EventBus.getDefault().post(position, "GALLERY_CELL_CLICK");
        // Unconsumed, so a click can still follow on release.
        return false;
    }

}
