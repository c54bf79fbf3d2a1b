/*
 * Shows ToOrderVo entries as rows, each with a title, either a duration or a quantity, and a
 * validity range. Type 0 orders show their duration and a plan title picked from the level. Every
 * other type shows a quantity and a traffic title. Rows reuse recycled views through a holder kept
 * in the view tag.
 */
package app.billing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.cellular.model.ToOrderVo;

import java.util.List;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.TimeUtil;

public final class ToOrderAdapter extends BaseAdapter {
	public Context context;
	public ToOrderViewHolder holder;
	/**
	 * Starts null and is read by getCount, so it must be assigned through this public field before
	 * the adapter is queried.
	 */
	public List<ToOrderVo> orders;

	public ToOrderAdapter(BaseActivity activity) {
		context = activity;
		orders = null;
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int i) {
		return orders.get(i);
	}

	@Override
	public long getItemId(int i) {
		return (long) i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		if (view == null) {
			holder = new ToOrderViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.item_to_order_view, null, true);
			holder.tvTitle = (TextView) view.findViewById(R.id.tv_order_title);
			holder.tvDuration = (TextView) view.findViewById(R.id.tv_order_duration);
			holder.tvQuantity = (TextView) view.findViewById(R.id.tv_order_quantity);
			holder.tvValidity = (TextView) view.findViewById(R.id.tv_order_validity);
			holder.llDuration = (LinearLayout) view.findViewById(R.id.ll_order_duration);
			holder.llQuantity = (LinearLayout) view.findViewById(R.id.ll_order_quantity);
			view.setTag(holder);
		} else {
			holder = (ToOrderViewHolder) view.getTag();
		}
		ToOrderVo order = orders.get(i);
		String title;
		// Levels 1, 2, 100 and 200 have their own titles. A null level gives an empty title, and
		// any other level shows the free title.
		if (order.getType().equals(Integer.valueOf(0))) {
			holder.llDuration.setVisibility(View.VISIBLE);
			holder.llQuantity.setVisibility(View.GONE);
			holder.tvDuration.setText(String.valueOf(order.getDuration()));
			if (order.getLevel() == null) {
				title = "";
			} else if (order.getLevel().equals(Integer.valueOf(1))) {
				title = context.getResources().getString(R.string.basic_t0r1a2c3a4m);
			} else if (order.getLevel().equals(Integer.valueOf(2))) {
				title = context.getResources().getString(R.string.standard_t0r1a2c3a4m);
			} else if (order.getLevel().equals(Integer.valueOf(100))) {
				title = context.getResources().getString(R.string.premium_t0r1a2c3a4m);
			} else if (order.getLevel().equals(Integer.valueOf(200))) {
				title = context.getResources().getString(R.string.unlimited_t0r1a2c3a4m);
			} else {
				title = context.getResources().getString(R.string.free_t0r1a2c3a4m);
			}
		} else {
			holder.llDuration.setVisibility(View.GONE);
			holder.llQuantity.setVisibility(View.VISIBLE);
			holder.tvQuantity.setText(String.valueOf(order.getQuantity()));
			// Only level 2 shows the HD traffic title; any other non-null level in this branch
			// shows the thumbnail title.
			if (order.getLevel().equals(Integer.valueOf(2))) {
				title = context.getResources().getString(R.string.hd_traffic_t0r1a2c3a4m);
			} else {
				title = context.getResources().getString(R.string.thumbnail_traffic_t0r1a2c3a4m);
			}
		}
		holder.tvTitle.setText(title);
		// Validity times are converted from UTC to local time, formatted, and cut at the first
		// space, keeping only the text before it.
		String validityStart = TimeUtil.formatDate(TimeUtil.getLocalTimeFromUTC(order.getValidityStart())).split(" ")[0];
		String validityEnd = TimeUtil.formatDate(TimeUtil.getLocalTimeFromUTC(order.getValidityEnd())).split(" ")[0];
		holder.tvValidity.setText(String.format(context.getResources().getString(R.string.to_t0r1a2c3a4m),
				new Object[] { validityStart, validityEnd }));
		return view;
	}

	/**
	 * View lookups for one row, cached in the row's tag.
	 */
	public final class ToOrderViewHolder {
		public TextView tvTitle;
		public TextView tvDuration;
		public TextView tvQuantity;
		public TextView tvValidity;
		public LinearLayout llDuration;
		public LinearLayout llQuantity;
	}
}
