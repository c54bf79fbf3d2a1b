/*
 * Base adapter for a wheel picker list that maps list positions to items, with optional looping
 * and blank padding. Without looping, blank slots equal to half the visible count pad each end of
 * the list. With looping, the count is effectively unbounded and positions wrap by modulo. Each
 * setter notifies observers when it changes a setting, and subclasses supply the row view through
 * createItemView.
 */
package app.wheel.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;


import java.util.List;

public abstract class WheelAdapter<T> extends BaseAdapter {
    public List<T> items = null;
    public boolean looping = false;
    public int visibleCount = 3;
    public boolean selectable = false;
    public int selectedIndex = -1;

    public abstract View createItemView();

    @Override
    public final boolean areAllItemsEnabled() {
        // Reports false while selectable, so the list asks isEnabled for each position.
        return !selectable;
    }

    public final void setSelectable(boolean selectable) {
        if (selectable != this.selectable) {
            this.selectable = selectable;
            super.notifyDataSetChanged();
        }
    }

    public final void setItems(List items) {
        this.items = items;
        super.notifyDataSetChanged();
    }

    public final void setLooping(boolean looping) {
        if (looping != this.looping) {
            this.looping = looping;
            super.notifyDataSetChanged();
        }
    }

    public final void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
        super.notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        if (this.looping) {
            // Looping reports Integer.MAX_VALUE so the list can scroll almost without end; a null
            // or empty list gives zero in both modes.
            return !(this.items == null || this.items.isEmpty()) ? Integer.MAX_VALUE : 0;
        } else {
            // Example: 5 items with visibleCount 3 gives 3 - 1 + 5 = 7 rows, with one blank slot
            // before the items and one after.
            return !(this.items == null || this.items.isEmpty()) ? this.visibleCount - 1 + this.items.size() : 0;
        }
    }

    @Override
    public final Object getItem(int position) {
        if (this.items == null || this.items.isEmpty()) {
            return null;
        }
        if (this.looping) {
            return this.items.get(position % this.items.size());
        }
        // Subtracting half the visible count undoes the leading padding. With visibleCount 3,
        // position 1 maps to item 0 and position 0 maps to null.
        int index = position - this.visibleCount / 2;
        return index >= 0 && index < this.items.size() ? this.items.get(index) : null;
    }

    @Override
    public final long getItemId(int position) {
        if (this.items == null || this.items.isEmpty()) {
            return position;
        }
        if (this.looping) {
            return position % this.items.size();
        }
        int index = position - this.visibleCount / 2;
        return index >= 0 && index < this.items.size() ? index : -1;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int adjustedPosition;
        if (this.looping) {
            adjustedPosition = position % this.items.size();
        } else {
            // Positions before and after the items are padding slots (-1).
            adjustedPosition = position < this.visibleCount / 2 ? -1 :
                    position >= this.items.size() + this.visibleCount / 2 ? -1 : position - this.visibleCount / 2;
        }

        // Padding slots get the same kind of view as real items but are hidden with INVISIBLE, so
        // they keep their space; in looping mode the visibility is left as created.
        View itemView = adjustedPosition == -1 ? this.createItemView() : this.createItemView();
        if (!this.looping) {
            if (adjustedPosition == -1) {
                itemView.setVisibility(View.INVISIBLE);
            } else {
                itemView.setVisibility(View.VISIBLE);
            }
        }

        return itemView;
    }

    @Override
    public final boolean isEnabled(int position) {
        if (this.selectable) {
            if (this.looping) {
                return position % this.items.size() == this.selectedIndex;
            } else {
                // With padding, item selectedIndex sits at list position selectedIndex +
                // visibleCount / 2, so only that row is enabled.
                return position == this.selectedIndex + this.visibleCount / 2;
            }
        } else {
            return false;
        }
    }

    @Override
    @Deprecated
    public final void notifyDataSetInvalidated() {
        super.notifyDataSetInvalidated();
    }

    @Override
    @Deprecated
    public final void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
