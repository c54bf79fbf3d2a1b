/*
 * Supplies the rows of a list of string options, inflating one item layout per row and reusing
 * recycled rows through a ViewHolder kept in each view's tag. The label text is chosen by
 * activityName: date format patterns get their Y, M and D letters swapped for localized year,
 * month and day words, and language and PIR sensitivity lists are labelled through
 * CellularSettingsFragment helpers. Any other name shows the raw string. A check icon is shown
 * only on the row whose raw string equals selectedValue.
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

import app.gallery.CellularSettingsFragment;

public final class OptionListAdapter extends BaseAdapter
{
	/**
	 * Shared across calls and overwritten on every getView, so it only ever holds the holder of
	 * the row bound last.
	 */
	public OptionListAdapter.ViewHolder holder;
	public Context context;
	public int layoutResId;
	public String[] items;
	public String selectedValue;
	public String activityName;

	public OptionListAdapter(Context context, int itemLayoutResourceId, String[] items, String selectedValue)
	{
		// An empty activityName matches none of the names tested in getView, so rows from this
		// constructor show their raw strings.
		this(context, itemLayoutResourceId, items, selectedValue, "");
	}

	public OptionListAdapter(Context context, int itemLayoutResourceId, String[] items, String selectedValue, String activityName)
	{
		this.context = context;
		this.layoutResId = itemLayoutResourceId;
		this.items = items;
		this.selectedValue = selectedValue;
		this.activityName = activityName;
	}

	@Override
	public final int getCount()
	{
		return this.items.length;
	}

	@Override
	public final Object getItem(int paramInt)
	{
		return this.items[paramInt];
	}

	@Override
	public final long getItemId(int paramInt)
	{
		return paramInt;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		String label;
		if (convertView == null)
		{
			holder = new ViewHolder();
			// With a null parent the layout's root layout parameters are not applied, and
			// attachToRoot has no effect, so the inflated row itself is returned.
			convertView = LayoutInflater.from(this.context).inflate(this.layoutResId, null, true);
			holder.tvItemName = (TextView)convertView.findViewById(R.id.tv_item_name);
			holder.ivSelected = (ImageView)convertView.findViewById(R.id.iv_item_selected);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder)convertView.getTag();
		}
		// The label shown depends on which settings screen owns the list
		if (activityName.equalsIgnoreCase("SettingDateFormatActivity"))
		{
			// Each letter is replaced everywhere it occurs, so "Y-M-D" becomes the year, month and
			// day words joined by dashes.
			label = items[position].replace("Y", context.getString(R.string.year)).replace("M", context.getString(R.string.month)).replace("D", context.getString(R.string.day));
			holder.tvItemName.setText(label);
		}
		else if (activityName.equalsIgnoreCase("SettingLanguageActivity"))
		{
			label = CellularSettingsFragment.languageLabel(context, items[position]);
			holder.tvItemName.setText(label);
		}
		else if (activityName.equalsIgnoreCase("SettingPIRSensitivityActivity"))
		{
			// The label is looked up by row index rather than by the item string, so the order of
			// items must match what the helper expects.
			label = CellularSettingsFragment.pirSensitivityLabel(context, position);
			holder.tvItemName.setText(label);
		}
		else
		{
			holder.tvItemName.setText(items[position]);
		}

		// The match uses the raw item, not the label shown, and is case-sensitive; a null
		// selectedValue leaves every icon hidden.
		if (items[position].equals(this.selectedValue))
			holder.ivSelected.setVisibility(View.VISIBLE);
		else
			holder.ivSelected.setVisibility(View.GONE);

		return convertView;
	}

	public final class ViewHolder
	{
		public ImageView ivSelected;
		public TextView tvItemName;
	}
}
