/*
 * Tapping a cell container posts the row index and cell number 1 as a map under
 * GALLERY_CELL_CLICK, the same payload as the image listener.
 */
package app.device.adapter;

import android.view.View;

import java.util.HashMap;

import org.simple.eventbus.EventBus;

public final class CellRow1ClickListener implements View.OnClickListener {
    /**
     * Row index fixed at bind time.
     */
    public final int position;

    public CellRow1ClickListener(int position) {
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("position", position);
        map.put("cellIndex", 1);
        EventBus.getDefault().post(map, "GALLERY_CELL_CLICK");
    }
}
