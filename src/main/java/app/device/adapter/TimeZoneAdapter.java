/*
 * Lists time-zone entries, showing each entry's value as the label and marking the entry whose key
 * equals the selected key. Rows are recycled through a holder stored as the view tag.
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

import java.util.List;
import java.util.Map;

public final class TimeZoneAdapter extends BaseAdapter {
   public TimeZoneViewHolder holder;
   public Context context;
   public int layoutRes;
   public List<Map.Entry<String, String>> entries;
   public String selectedKey;
   public String activityName;

   /**
    * The raw List is expected to hold Map.Entry pairs of strings. The activity name is fixed here,
    * so the label branch in getView runs unless the public field is changed.
    */
   public TimeZoneAdapter(Context context, int resource, List entries, String selected) {
      this.context = context;
      this.layoutRes = resource;
      this.entries = entries;
      this.selectedKey = selected;
      this.activityName = "SettingTimeZoneActivity";
   }

   @Override
   public final int getCount() {
      return this.entries.size();
   }

   @Override
   public final Object getItem(int position) {
      // Returns the whole Map.Entry, so callers get both the key and the label.
      return this.entries.get(position);
   }

   @Override
   public final long getItemId(int position) {
      return position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      if (convertView == null) {
         this.holder = new TimeZoneViewHolder();
         // A fresh row is inflated only when there is no view to reuse; otherwise the holder saved
         // in the tag supplies the child views.
         convertView = LayoutInflater.from(this.context).inflate(this.layoutRes, null, true);
         this.holder.tvItemName = (TextView)convertView.findViewById(R.id.tv_item_name);
         this.holder.ivSelected = (ImageView)convertView.findViewById(R.id.iv_item_selected);
         convertView.setTag(this.holder);
      } else {
         this.holder = (TimeZoneViewHolder)convertView.getTag();
      }

      if (this.activityName.equalsIgnoreCase("SettingTimeZoneActivity")) {
         this.holder.tvItemName.setText(this.entries.get(position).getValue().toString());
      }

      // Matching uses the key, not the shown value, and is case-sensitive.
      if (this.entries.get(position).getKey().equals(this.selectedKey)) {
         this.holder.ivSelected.setVisibility(View.VISIBLE);
      } else {
         this.holder.ivSelected.setVisibility(View.GONE);
      }

      return convertView;
   }

   public final class TimeZoneViewHolder {
      public TextView tvItemName;
      public ImageView ivSelected;
   }
}
