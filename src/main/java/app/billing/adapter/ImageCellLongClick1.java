/*
 * On a long press of slot 1's image, posts only the row position under GALLERY_CELL_CLICK and
 * returns false, leaving the press unconsumed.
 */
package app.billing.adapter;

import android.view.View;

import org.simple.eventbus.EventBus;

public final class ImageCellLongClick1 implements View.OnLongClickListener {

    public final int position;

    public ImageCellLongClick1(int position) {
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v) {
        EventBus.getDefault().post(position, "GALLERY_CELL_CLICK");
        return false;
    }
}
