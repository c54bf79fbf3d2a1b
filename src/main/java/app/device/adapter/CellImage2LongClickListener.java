/*
 * A long press posts the bare row index as an Integer, not a map, under the GALLERY_CELL_CLICK
 * tag.
 */
package app.device.adapter;

import android.view.View;

import org.simple.eventbus.EventBus;

public final class CellImage2LongClickListener implements View.OnLongClickListener {
    public final int position;

    public CellImage2LongClickListener(int position) {
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        EventBus.getDefault().post(position, "GALLERY_CELL_CLICK");
        // Not consuming the press lets the click listener fire afterwards.
        return false;
    }

}
