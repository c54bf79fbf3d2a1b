/*
 * Backs a list of time zone choices held as key/value entries, showing each entry's value as the
 * row label and a check icon on the row whose key equals selectedKey. Rows are inflated from the
 * given layout and recycled through a ViewHolder stored in the view tag, the same way as the
 * option list adapter.
 */
package app.billing.adapter;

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

public final class TimeZoneAdapter extends BaseAdapter
{
  public TimeZoneAdapter.ViewHolder holder;
  public Context context;
  public int layoutResId;
  public List<Map.Entry<String, String>> entries;
  public String selectedKey;
  public String activityName;

  public TimeZoneAdapter(Context context, int itemLayoutResourceId, List<Map.Entry<String, String>> entries, String selectedKey)
  {
    this.context = context;
    this.layoutResId = itemLayoutResourceId;
    this.entries = entries;
    this.selectedKey = selectedKey;
    // The name is fixed here, so the label branch in getView is always taken unless this public
    // field is reassigned.
    activityName = "SettingTimeZoneActivity";
  }

  @Override
  public final int getCount()
  {
    return entries.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    // The whole entry is returned, so callers get both the key used for selection and the value
    // shown.
    return entries.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    if (convertView == null)
    {
      this.holder = new ViewHolder();
      // With a null parent the inflated row is returned directly and its root layout parameters
      // are not applied.
      convertView = LayoutInflater.from(this.context).inflate(this.layoutResId, null, true);
      this.holder.tvItemName = ((TextView)convertView.findViewById(R.id.tv_item_name));
      this.holder.ivSelected = ((ImageView)convertView.findViewById(R.id.iv_item_selected));
      convertView.setTag(this.holder);
    }
    else
    {
      // A recycled row already carries its holder in the tag, so no further view lookups are
      // needed.
      this.holder = ((ViewHolder)convertView.getTag());
    }
    if (activityName.equalsIgnoreCase("SettingTimeZoneActivity"))
    {
      this.holder.tvItemName.setText(entries.get(position).getValue().toString());
    }

    // The selection is matched by the entry's key, not its displayed value
    if (entries.get(position).getKey().equals(selectedKey))
      this.holder.ivSelected.setVisibility(View.VISIBLE);
    else
      this.holder.ivSelected.setVisibility(View.GONE);

    return convertView;
  }

  public final class ViewHolder
  {
    public ImageView ivSelected;
    public TextView tvItemName;
  }
}
