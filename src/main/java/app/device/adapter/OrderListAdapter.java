/*
 * Adapter for a ListView of OrderVo entries kept in the public orders list. getView uses the
 * view-holder pattern: a row is inflated only when no recycled view is passed in, its title,
 * duration, quantity and validity views are found once and kept in a ViewHolder set as the row's
 * tag, and a recycled row gets its holder back from that tag.
 */
package app.device.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltenex.trailcam.mobile.R;

import java.util.List;

import zuo.biao.library.model.OrderVo;
import zuo.biao.library.base.BaseActivity;

/**商品列表listView的适配器
 * 
 */
public final class OrderListAdapter extends BaseAdapter {
	public List<OrderVo> orders;
	public Context context;
	/**
	 * The single holder field is reassigned on each getView call, so it only refers to the current
	 * row.
	 */
	public ViewHolder holder;

	public OrderListAdapter(BaseActivity context){
		super();
		this.context = context;
		// orders starts null and getCount reads it directly, so it must be assigned before the
		// adapter is attached.
		this.orders = null;
	}

	@Override
	public final int getCount() {
		return orders.size();
	}

	@Override
	public final Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			holder=new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(context);
			// With a null parent the attach flag has no effect, and the layout parameters on the
			// row's XML root are not applied.
			convertView=inflater.inflate(R.layout.item_to_order_view_deleteme,null,true);
			holder.tvTitle=(TextView) convertView.findViewById(R.id.tv_order_title);
			holder.tvDuration=(TextView) convertView.findViewById(R.id.tv_order_duration);
			holder.tvQuantity=(TextView) convertView.findViewById(R.id.tv_order_quantity);
			holder.tvValidity=(TextView) convertView.findViewById(R.id.tv_order_validity);
			holder.llDuration=(LinearLayout) convertView.findViewById(R.id.ll_order_duration);
			holder.llQuantity=(LinearLayout) convertView.findViewById(R.id.ll_order_quantity);
			convertView.setTag(holder);
		}
		else{
			holder=(ViewHolder) convertView.getTag();
		}
		orders.get(position).getClass();
		throw null;
	}
	
	
	public final class ViewHolder{
		public TextView tvDuration;
		public TextView tvQuantity;
		public TextView tvValidity;
		public TextView tvTitle;
		public LinearLayout llDuration;
		public LinearLayout llQuantity;

	}
}
