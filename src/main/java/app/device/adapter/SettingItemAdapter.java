/*
 * Lists string options for a settings screen and marks the option equal to the selected value with
 * a visible check image. The activity name decides how each item is labelled. Date-format patterns
 * have their letters replaced by localized words. Language and PIR sensitivity items are labelled
 * through SettingsFragment helpers. Any other name shows the raw string. Rows are recycled through
 * a holder kept in each view's tag.
 */
package app.device.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltenex.trailcam.mobile.R;

import app.gallery2.SettingsFragment;

public final class SettingItemAdapter extends BaseAdapter {
    public ViewHolder holder;
    public Context context;
    public int layoutRes;
    public String[] items;
    public String selectedValue;
    public String activityName;

    /**
     * Passes an empty activity name, which matches none of the special cases in getView, so items
     * are shown exactly as given.
     */
    public SettingItemAdapter(Context context, int resource, String[] items, String selected) {
        this(context, resource, items, selected, "");
    }

    public SettingItemAdapter(Context context, int resource, String[] items, String selected, String activityName) {
        this.context = context;
        this.layoutRes = resource;
        this.items = items;
        this.selectedValue = selected;
        this.activityName = activityName;
    }

    @Override
    public final int getCount() {
        return this.items.length;
    }

    @Override
    public final Object getItem(int position) {
        return this.items[position];
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            this.holder = new ViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(this.layoutRes, null, true);
            this.holder.tvItemName = (TextView) convertView.findViewById(R.id.tv_item_name);
            this.holder.ivSelected = (ImageView) convertView.findViewById(R.id.iv_item_selected);
            convertView.setTag(this.holder);
        } else {
            this.holder = (ViewHolder) convertView.getTag();
        }

        // Each letter is replaced across the whole string, so a pattern like Y-M-D becomes the
        // localized year, month and day words joined by dashes.
        if (this.activityName.equalsIgnoreCase("SettingDateFormatActivity")) {
            String mYMDStr = this.items[position].replace("Y",
                    this.context.getString(R.string.year));
            mYMDStr = mYMDStr.replace("M", this.context.getString(R.string.month));
            mYMDStr = mYMDStr.replace("D", this.context.getString(R.string.day));
            this.holder.tvItemName.setText(mYMDStr);
        } else if (this.activityName.equalsIgnoreCase("SettingLanguageActivity")) {
            this.holder.tvItemName.setText(SettingsFragment.getLanguageLabel(this.context, this.items[position]));
        } else if (this.activityName.equalsIgnoreCase("SettingPIRSensitivityActivity")) {
            // This label is looked up by position, not by the item string, so the items array must
            // follow the order that helper expects.
            this.holder.tvItemName.setText(SettingsFragment.getPirSensitivityLabel(this.context, position));
        } else {
            this.holder.tvItemName.setText(this.items[position]);
        }

        // Selection compares the raw item, not the displayed label, and the comparison is
        // case-sensitive.
        if (this.items[position].equals(this.selectedValue)) {
            this.holder.ivSelected.setVisibility(View.VISIBLE);
        } else {
            this.holder.ivSelected.setVisibility(View.GONE);
        }

        return convertView;
    }

    public final class ViewHolder {
        public TextView tvItemName;
        public ImageView ivSelected;
    }
}
