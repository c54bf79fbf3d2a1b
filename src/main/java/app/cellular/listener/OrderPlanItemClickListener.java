/*
 * Handles a tap on a plan in the order list. It checks only the tapped plan, then branches on the
 * static OrderPlanActivity.currentPlan. With no current plan, OrderPlanActivity.refreshPlanView
 * redraws the screen. With one, the upgrade cost is worked out directly: the new plan's price over
 * the current plan's duration, minus what the current plan cost, plus the pricing data's service
 * fee when one applies. The code then writes the fee labels, the validity dates and
 * activity.price.
 */
package app.cellular.listener;

import android.view.View;
import android.widget.AdapterView;

import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.cellular.activity.OrderPlanActivity;
import com.teltenex.camera.cellular.model.PricingVo;

import java.math.BigDecimal;
import java.util.Date;

import zuo.biao.library.util.MoneyUtil;
import zuo.biao.library.util.TimeUtil;
import zuo.biao.library.util.ZLog;

public final class OrderPlanItemClickListener implements AdapterView.OnItemClickListener {
    public final OrderPlanActivity activity;
    public OrderPlanItemClickListener(OrderPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // i is the adapter position, so pricingItems must be in the same order as the list rows.
        PricingVo pricingVo = activity.pricingItems.get(i);

        if(OrderPlanActivity.currentPlan !=  null ){
            // When a plan already exists, taps on plans of the same or lower level return at once:
            // nothing is selected or redrawn.
            if(pricingVo.getLevel()<=OrderPlanActivity.currentPlan.getLevel() ){
                return ;
            }
        }
        activity.selectedPricing = pricingVo;
        // Checks every item whose id equals the tapped one and unchecks the rest; with unique ids,
        // exactly one row ends up checked.
        for (int m=0;m < activity.pricingItems.size();m++){
            activity.pricingItems.get(m).setChecked( activity.pricingItems.get(m).getId().equals(pricingVo.getId()));
        }
        activity.pricingAdapter.notifyDataSetChanged();
        if(OrderPlanActivity.currentPlan !=  null ){
            BigDecimal totalPrice = new BigDecimal(0);
            PricingVo  originalPricing = null;
            // Looks up the current plan's catalogue entry by pricing id; it stays null if
            // pricingData does not list it.
            for (PricingVo pricing0:activity.pricingData.getLists()){
                if(pricing0.getId().equals(OrderPlanActivity.currentPlan.getPricingId())){
                    originalPricing = pricing0;break;
                }
            }
            boolean hasServiceFee = true;
            if(activity.selectedPricing==null){
                totalPrice = new BigDecimal(0);
                activity.serviceFeeView.setVisibility(View.GONE);
            }else if(OrderPlanActivity.currentPlan.getDuration()==6){
                totalPrice = new BigDecimal(activity.selectedPricing.getPriceHalfYearOff());
                if(originalPricing!= null){
                    // For example, a new half-year price of 60 and a current one of 40 leave 20 to
                    // pay.
                    totalPrice = totalPrice.subtract(new BigDecimal(originalPricing.getPriceHalfYearOff()));
                }
                activity.serviceFeeView.setVisibility(View.GONE);//没有费用
                activity.validateRangeView.setText(OrderPlanActivity.planKey );
                activity.planFeeTitleView.setText(activity.getString(R.string.plan_fee_title) +" (" +OrderPlanActivity.currentPlan.getDuration() +" " +activity.getString(R.string.months_unit)+")");
            }else if(OrderPlanActivity.currentPlan.getDuration()==12){
                totalPrice = new BigDecimal(activity.selectedPricing.getPriceYearOff());
                if(originalPricing!= null){
                    totalPrice = totalPrice.subtract(new BigDecimal(originalPricing.getPriceYearOff()));
                }
                activity.validateRangeView.setText(OrderPlanActivity.planKey );
                activity.planFeeTitleView.setText(activity.getString(R.string.plan_fee_title) +" (" +activity.getString(R.string.a_year_t0r1a2c3a4m)+")");
            }else {
                totalPrice = MoneyUtil.getMultiTotal(activity.selectedPricing.getPriceMonthOff(),OrderPlanActivity.currentPlan.getDuration());
                if(originalPricing!= null){
                    totalPrice = totalPrice.subtract(MoneyUtil.getMultiTotal(originalPricing.getPriceMonthOff(),OrderPlanActivity.currentPlan.getDuration()));
                }
                // Only the unit string differs: the singular month unit for one month, the plural
                // for other durations.
                if (OrderPlanActivity.currentPlan.getDuration() == 1) {
                    activity.validateRangeView.setText(OrderPlanActivity.planKey );
                    activity.planFeeTitleView.setText(activity.getString(R.string.plan_fee_title) +" (" +OrderPlanActivity.currentPlan.getDuration()+" "+activity.getString(R.string.month_unit)+")");
                }else {
                    activity.validateRangeView.setText(OrderPlanActivity.planKey );
                    activity.planFeeTitleView.setText(activity.getString(R.string.plan_fee_title) +" (" +OrderPlanActivity.currentPlan.getDuration()+" "+activity.getString(R.string.months_unit)+")");
                }
            }
            // Each branch above subtracts the original price only when originalPricing is
            // non-null, and this block covers the null case, so the current plan is deducted
            // exactly once.
            if(originalPricing == null    ){
                //找不到原套餐时，扣除当前套餐按原价计算的费用
                totalPrice = totalPrice.subtract(MoneyUtil.getMultiTotal(OrderPlanActivity.currentPlan.getOriginalPrice(),OrderPlanActivity.currentPlan.getDuration()));
            }
            //差额不大于0、等级为0或没有手续费时，不收服务费
            if(totalPrice.floatValue() <= 0 ||OrderPlanActivity.currentPlan.getLevel().equals(0) || activity.pricingData.getFee() == null){
                hasServiceFee = false;
            }
            // For example, a difference of 20 with a fee of 2 shows 20 as the plan fee and 22 as
            // the total; with no fee both show 20.
            BigDecimal  totalFees = totalPrice;
            if(hasServiceFee){
                totalFees =  totalPrice.add(new BigDecimal(activity.pricingData.getFee()));
            }
            // planFeeView always shows the difference without the fee, while totalFeeView shows
            // the amount charged.
            activity.planFeeView.setText( activity.currencySymbol + MoneyUtil.getFormatMoneyValue(totalPrice));
            activity.totalFeeView.setText( activity.currencySymbol +MoneyUtil.getFormatMoneyValue(totalFees));
            if(hasServiceFee) {//有手续费
                activity.serviceFeeView.setText(activity.currencySymbol + MoneyUtil.getFormatMoneyValue(new BigDecimal(activity.pricingData.getFee())));
                activity.serviceFeeLayout.setVisibility(View.VISIBLE);
            }else {
                activity.serviceFeeLayout.setVisibility(View.GONE);
            }


            //处理日期显示
            try {

                // The new validity starts at the current plan's start date, taken from the static
                // sourceValidityDate.
                activity.validityStart = OrderPlanActivity.sourceValidityDate;
                Date validityStart = TimeUtil.parseDate(activity.validityStart);
                //计算结束日期
                Date endDate = TimeUtil.getDateAfterMonth(validityStart,activity.duration);
                activity.validityEnd = TimeUtil.formatDate(endDate);
                // Converts the start from UTC to local time; split keeps only the text before the
                // first space, which is the date part.
                String startDateString = TimeUtil.formatDate(TimeUtil.getLocalTimeFromUTC(activity.validityStart)).split(" ")[0];

                //结束日期转为本地时间，并按系统日期格式输出
                String validityEnd = TimeUtil.formatDate(TimeUtil.parseDate(activity.validityEnd,"yyyy-MM-dd HH:mm:ss"));
                validityEnd = TimeUtil.formatDate(TimeUtil.getLocalTimeFromUTC(validityEnd),TimeUtil.getSystemDefaultDateFormat(activity.context));
                // From here on, activity.validityEnd holds the system-formatted local string, not
                // the UTC value set earlier.
                activity.validityEnd = validityEnd;
                String endDateString = TimeUtil.formatDate(TimeUtil.getLocalTimeFromUTC(activity.validityEnd)).split(" ")[0];

                activity.validityView.setText( String.format(activity.getString(R.string.to_t0r1a2c3a4m),startDateString,endDateString));
            }catch (Exception ex){
                // Any parse or format failure is only logged, which leaves the validity text
                // unchanged; price is still set below.
                ZLog.e("ex:"+ex.getMessage());
            }

            // price holds the charged amount, including the service fee when one applies.
            activity.price = totalFees;
        }else {

            // With no current plan, all price and date display is left to
            // OrderPlanActivity.refreshPlanView.
            OrderPlanActivity.refreshPlanView(activity);
        }
    }
}
