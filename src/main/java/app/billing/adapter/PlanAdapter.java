/*
 * Binds subscription plans to list rows that show a title, a price description and a validity
 * range. The title comes from the plan's numeric level. The price text is built by a pricing
 * utility from the plan content, the shared pricing data and the showDetail flag. The validity
 * dates are turned from UTC into local time and shown in the system's date format.
 */
package app.billing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teltenex.trailcam.mobile.R;

import java.util.ArrayList;
import java.util.List;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.model.ListsWithRateVo;
import zuo.biao.library.model.PlanVo;
import zuo.biao.library.model.PricingContentVo;
import zuo.biao.library.util.PricingUtil;
import zuo.biao.library.util.TimeUtil;

public final class PlanAdapter extends BaseAdapter {

	public List<PlanVo> plans;
	public ListsWithRateVo<PlanVo> pricing;
	public Context context;
    public boolean showDetail;

    public PlanHolder holder;

	public PlanAdapter(BaseActivity context, ArrayList<PlanVo> plans, ListsWithRateVo<PlanVo> pricing, boolean showDetail) {
		this.context = context;
		this.plans = plans;
		this.pricing = pricing;
		this.showDetail = showDetail;
	}

	@Override
	public int getCount() {
		// The plans list must be non-null, because getCount and getItem use it without a check.
		return plans.size();
	}

	@Override
	public Object getItem(int position) {
		return plans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new PlanHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.item_plan_view2, null, true);

			holder.tvPlanTitle = (TextView) convertView.findViewById(R.id.tv_plan_title);
			holder.tvPlanDesc1 = (TextView) convertView.findViewById(R.id.tv_plan_desc_1);
            holder.tvPlanDesc2 = (TextView) convertView.findViewById(R.id.tv_plan_desc_2);
            holder.tvPlanValidity = (TextView) convertView.findViewById(R.id.tv_plan_validity);

			convertView.setTag(holder);
		} else {
			holder = (PlanHolder) convertView.getTag();
		}
		
		final PlanVo planVo = plans.get(position);
		// Levels are compared as Integer objects: 0, 1, 2, 100 and 200 map to the five tier
		// titles, and any other value shows the free title. The level must be non-null, because
		// equals is called on it.
		if(planVo.getLevel().equals(0)){
            holder.tvPlanTitle.setText(context.getResources().getString(R.string.free_t0r1a2c3a4m));
        }else if(planVo.getLevel().equals(1)){
            holder.tvPlanTitle.setText(context.getResources().getString(R.string.basic_t0r1a2c3a4m));
        }else if(planVo.getLevel().equals(2)){
            holder.tvPlanTitle.setText(context.getResources().getString(R.string.standard_t0r1a2c3a4m));
        }else if(planVo.getLevel().equals(100)){
            holder.tvPlanTitle.setText(context.getResources().getString(R.string.premium_t0r1a2c3a4m));
        }else if(planVo.getLevel().equals(200)){
            holder.tvPlanTitle.setText(context.getResources().getString(R.string.unlimited_t0r1a2c3a4m));
        }else {
            holder.tvPlanTitle.setText(context.getResources().getString(R.string.free_t0r1a2c3a4m));
        }
		PricingContentVo contentVo = planVo.getContent();
		// Made visible on every bind, so a recycled row whose description was hidden shows it
		// again.
		holder.tvPlanDesc1.setVisibility(View.VISIBLE);
		// The same pricing object and showDetail flag are used for every row; only the plan's
		// content changes per row.
		holder.tvPlanDesc1.setText(PricingUtil.genPriceDesc(contentVo, pricing, context, showDetail));

		// Each date goes through a round trip: UTC to local, formatted, parsed back with
		// "yyyy-MM-dd HH:mm:ss", then formatted with the system date format. This only works if
		// the one-argument formatDate writes that exact pattern.
		String startTime = TimeUtil.formatDate(TimeUtil.getLocalTimeFromUTC(planVo.getValidityStart()));
		String endTime = TimeUtil.formatDate(TimeUtil.getLocalTimeFromUTC(planVo.getValidityEnd()));
		String formatStart = TimeUtil.formatDate(TimeUtil.parseDate(startTime,"yyyy-MM-dd HH:mm:ss"), TimeUtil.getSystemDefaultDateFormat(context));
		String formatEnd = TimeUtil.formatDate(TimeUtil.parseDate(endTime,"yyyy-MM-dd HH:mm:ss"), TimeUtil.getSystemDefaultDateFormat(context));
		// The range string takes two format arguments, start first and then end.
		holder.tvPlanValidity.setText(String.format(context.getResources().getString(R.string.to_t0r1a2c3a4m), formatStart, formatEnd));
		
		return convertView;
	}

	public final class PlanHolder {
		public TextView tvPlanTitle;
        public TextView tvPlanDesc1;
        public TextView tvPlanDesc2;
        public TextView tvPlanValidity;
	}

}
