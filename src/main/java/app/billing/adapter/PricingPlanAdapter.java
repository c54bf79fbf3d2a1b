/*
 * Binds pricing entries to list rows, each with a tier title, a price line and a description built
 * from the entry's content and the rate table. When a plan is given, its level becomes the current
 * level and its duration selects yearly or monthly pricing; without one, a combined month-and-year
 * price line is shown. Rows above the current level keep normal colours, while the rest are greyed
 * and made unclickable. A checked row is enlarged by a scale animation and posts its text on the
 * default EventBus, as does the row matching the current level. Row views are reused through a
 * ViewHolder kept in each view's tag.
 */
package app.billing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.cellular.model.PricingVo;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.model.ListsWithRateVo;
import zuo.biao.library.model.PlanVo;
import zuo.biao.library.model.PricingContentVo;
import zuo.biao.library.util.MoneyUtil;
import zuo.biao.library.util.PricingUtil;
import zuo.biao.library.util.ZLog;

public final class PricingPlanAdapter extends BaseAdapter {
    public Context context;

    public List<PricingVo> pricingList;
    public PlanVo plan;
    public String planSubtitle;
    /**
     * Stays -1 without a plan, so every row with a level of 0 or more counts as above the current
     * level.
     */
    public int currentLevel = -1;
    /**
     * Shared by all rows and overwritten on each getView call, so it only holds the most recently
     * bound row's views.
     */
    public ViewHolder holder;

    public ListsWithRateVo<PricingVo> rateLists; // 汇率表

    public boolean showDesc = true;

    /**
     * The lists are stored by reference, so changes to them show on the next bind.
     */
    public PricingPlanAdapter(BaseActivity context, ArrayList pricingLevelList, ListsWithRateVo rateLists, PlanVo plan, String planSubtitle, boolean showDesc) {
        this.context = context;
        this.pricingList = pricingLevelList;
        this.rateLists = rateLists;
        this.plan = plan;
        if (plan != null)
            currentLevel = plan.getLevel();
        this.planSubtitle = planSubtitle;
        this.showDesc = showDesc;
    }
    @Override
    public final int getCount() {
        return pricingList.size();
    }

    @Override
    public final Object getItem(int position) {
        return pricingList.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    /**
     * 获取列表项
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // A new row inflates its layout and caches the child lookups in the tag; a recycled row
        // reads them back. Recycled rows keep their earlier visibility, colours, background and
        // animation, which is why each is set again below.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_pricing_plan_view_v2, null, true);
            holder.tvPricingTitle = (TextView) view.findViewById(R.id.tv_pricing_title);
            holder.tvPricingPrice = (TextView) view.findViewById(R.id.tv_pricing_price);
            holder.tvPricingDesc1 = (TextView) view.findViewById(R.id.tv_pricing_desc_1);
            holder.tvPricingDesc2 = (TextView) view.findViewById(R.id.tv_price_content_desc);
            holder.tvPricingDesc3 = (TextView) view.findViewById(R.id.tv_pricing_desc_3);
            holder.ivSeparator = view.findViewById(R.id.iv_separator);
            holder.cb = view.findViewById(R.id.iv_checkbox);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        //初始化视图
        // the plan description goes to desc3 when a plan is set, otherwise to desc1
        TextView descView;
        // In plan mode desc2 shows the plan subtitle and desc3 the content text; otherwise desc1
        // alone carries the content text.
        if(plan!=null){
            holder.tvPricingDesc1.setVisibility(View.GONE);
            holder.tvPricingDesc2.setVisibility(View.VISIBLE);
            descView = holder.tvPricingDesc3;

        }else{
            holder.tvPricingDesc3.setVisibility(View.GONE);
            holder.tvPricingDesc2.setVisibility(View.GONE);
            descView = holder.tvPricingDesc1;
        }
        descView.setVisibility(View.VISIBLE);

        PricingVo pricing = pricingList.get(position);
        // Titles exist only for levels 0, 1, 2, 100 and 200; any other level leaves the title text
        // as it was.
        if(pricing.getLevel().equals(0)) {
            holder.tvPricingTitle.setText(context.getResources().getString(R.string.free_t0r1a2c3a4m));
        } else if(pricing.getLevel().equals(1)){
            holder.tvPricingTitle.setText(context.getResources().getString(R.string.basic_t0r1a2c3a4m));
        }else if(pricing.getLevel().equals(2)){
            holder.tvPricingTitle.setText(context.getResources().getString(R.string.standard_t0r1a2c3a4m));
        } else if(pricing.getLevel().equals(100)){
            holder.tvPricingTitle.setText(context.getResources().getString(R.string.premium_t0r1a2c3a4m));
        } else if(pricing.getLevel().equals(200)){
            holder.tvPricingTitle.setText(context.getResources().getString(R.string.unlimited_t0r1a2c3a4m));
        }
        ZLog.d("level:"+currentLevel + " level:" + pricing.getLevel().intValue());
        String priceUnit = MoneyUtil.getMoneySymbol(pricing.getPriceUnit());
        float pricePerMonth = pricing.getPriceMonthOff();
        String pricePerMonthStr = "";
        // Whole amounts drop the decimals: 12.0 gives 1200 % 100 == 0 and prints "12" after the
        // symbol, while 12.5 gives 50 and prints "12.5".
        if(pricePerMonth * 100 % 100 == 0){
            pricePerMonthStr = priceUnit + (int) pricePerMonth;
        }else{
            pricePerMonthStr = priceUnit + pricePerMonth;
        }
        pricing.getPriceHalfYearOff().floatValue();
        float pricePerYear = pricing.getPriceYearOff();
        String pricePerYearStr = "";
        if(pricePerYear * 100 % 100 == 0){
            pricePerYearStr = priceUnit + (int) pricePerYear;
        }else{
            pricePerYearStr = priceUnit + pricePerYear;
        }

        //direct update plan price
        if(plan != null){
            // A 12-month plan shows the yearly price; any other duration shows the monthly price.
            if(plan.getDuration() == 12 ) {
                holder.tvPricingPrice.setText(String.format(context.getResources().getString(R.string.price_desc_year_t0r1a2c3a4m), pricePerYearStr));

            }else{
                holder.tvPricingPrice.setText(String.format(context.getResources().getString(R.string.price_desc_month_t0r1a2c3a4m), pricePerMonthStr));
            }
            holder.tvPricingDesc2.setText(planSubtitle);
            // This colour is replaced by the level-based colouring further down.
            holder.tvPricingDesc2.setTextColor(context.getColor(R.color.orange));
        }else{
            String priceDesc = String.format(context.getResources().getString(R.string.price_desc_t0r1a2c3a4m), pricePerMonthStr, pricePerYearStr);
            holder.tvPricingPrice.setText(priceDesc);
        }

        PricingContentVo pricingContentVo = pricing.getContent();

        descView.setVisibility(View.VISIBLE);
        descView.setText(PricingUtil.genPriceDesc(pricingContentVo, rateLists, context,showDesc));

        // A null checked flag counts as unchecked.
        if(pricing.getChecked()!=null && pricing.getChecked()){
            holder.cb.setImageDrawable(context.getResources().getDrawable(R.drawable.checkbox_secondary_checked,null));
            holder.ivSeparator.setVisibility(View.VISIBLE);

            Animation scaleAnimation;
            // The pivot is 0.3 of the width and sits at the top for the first row, the bottom for
            // the last row and the middle otherwise, so the 1.1x growth stays inside the list's
            // edges. The first row starts from its current scale, and the others start from 1.0.
            if(position == 0){
                scaleAnimation = new ScaleAnimation(view.getScaleX(), 1.1f, view.getScaleY(), 1.1f, Animation.RELATIVE_TO_SELF,0.3f, Animation.RELATIVE_TO_SELF, 0.0f);
            }else if(position == getCount()-1){
                scaleAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f,1.1f, Animation.RELATIVE_TO_SELF,0.3f, Animation.RELATIVE_TO_SELF, 1.0f);
                holder.ivSeparator.setVisibility(View.GONE);
            }else {
                scaleAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.3f, Animation.RELATIVE_TO_SELF, 0.5f);
            }

            scaleAnimation.setDuration(500);
            // Keeps the row enlarged after the 500 ms animation ends.
            scaleAnimation.setFillAfter(true);
            view.startAnimation(scaleAnimation);
            view.setBackgroundResource(R.color.green);
            // The list carries the desc2 text, which is the plan subtitle in plan mode, followed
            // by the formatted title, price and description.
            ArrayList<String> details = new ArrayList<>();
            details.add(holder.tvPricingDesc2.getText().toString());
            details.add(String.format(context.getString(R.string.upgrade_sub_details),
                    holder.tvPricingTitle.getText().toString().toUpperCase(),
                    holder.tvPricingPrice.getText(),
                    descView.getText()));
            // Posted on every bind of a checked row, so scrolling or a data refresh posts it
            // again.
            EventBus.getDefault().post(details,"UPGRADE_PRICING_SELECTED_DETAILS");
        }else{
            holder.cb.setImageDrawable(context.getResources().getDrawable(R.drawable.checkbox_secondary_unchecked,null));

            // Clears any leftover scale from an earlier checked row before this recycled view is
            // shown unchecked.
            if(view.getAnimation() != null){
                view.getAnimation().setFillAfter(false);
                view.getAnimation().cancel();
                view.getAnimation().reset();
            }
            view.setBackground(null);
            holder.ivSeparator.setVisibility(View.VISIBLE);
            // The last row never shows a separator.
            if(position == getCount()-1){
                holder.ivSeparator.setVisibility(View.GONE);
            }
        }

        // A null level takes the greyed branch. The greyed branch also swaps in the disabled
        // checkbox, overriding the checked or unchecked image set above.
        if(pricing.getLevel()!=null && pricing.getLevel() > currentLevel) {
            holder.tvPricingTitle.setTextColor(context.getColor(R.color.white));
            holder.tvPricingPrice.setTextColor(context.getColor(R.color.gray_1));

            holder.tvPricingDesc1.setTextColor(context.getColor(R.color.white));
            holder.tvPricingDesc2.setTextColor(context.getColor(R.color.orange));
            holder.tvPricingDesc3.setTextColor(context.getColor(R.color.white));

        }else{
            holder.tvPricingDesc2.setTextColor(context.getColor(R.color.gray_4));
            holder.tvPricingPrice.setTextColor(context.getColor(R.color.gray_4));
            holder.tvPricingTitle.setTextColor(context.getColor(R.color.gray_4));

            holder.tvPricingDesc1.setTextColor(context.getColor(R.color.gray_4));
            holder.tvPricingDesc3.setTextColor(context.getColor(R.color.gray_4));
            holder.cb.setImageDrawable(context.getResources().getDrawable(R.drawable.checkbox_disable,null));

            view.setClickable(false);
            if(position != getCount()-1) {
                holder.ivSeparator.setVisibility(View.VISIBLE);

            }
            // Integer compared with int unboxes, so this compares values; only the row at the
            // current level posts its summary as the current details.
            if(pricing.getLevel() == currentLevel){
                String msg = String.format(context.getString(R.string.upgrade_sub_details),
                        holder.tvPricingTitle.getText().toString().toUpperCase(),
                        holder.tvPricingPrice.getText(),
                        descView.getText());

                EventBus.getDefault().post(msg,"UPGRADE_PRICING_CURRENT_DETAILS");
            }
        }

        return view;
    }

    public final class ViewHolder {
        public TextView tvPricingTitle;
        public TextView tvPricingPrice;
        public TextView tvPricingDesc1;
        public TextView tvPricingDesc2;
        public TextView tvPricingDesc3;
        public ImageView cb;
        public View ivSeparator;
    }


}
