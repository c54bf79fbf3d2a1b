/*
 * Binds a list of pricing plans to rows, and lets the user pick monthly or yearly billing for one
 * of them. Each row shows a level title, a monthly price, a yearly price, the yearly saving and a
 * plan description. getView uses the current plan's level and duration to decide which choices
 * each row blocks, and hands those codes to the two click handlers. A click either shows a warning
 * in its row, or builds a Subscription and posts an OrderSubscriptionConfirmInfo on the EventBus
 * under UPGRADE_PRICING_BUY_SUBSCRIPTION. The handlers write upgradePosition, showUpgradeWarning,
 * selectedType and selectedPosition back into the adapter, so getView restores the warning and the
 * selection whenever rows are bound again.
 */
package app.billing.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.city.AppDataManager;

import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.cellular.model.OrderSubscriptionConfirmInfo;
import com.teltenex.camera.cellular.model.PricingVo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.EventBus;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.model.ListsWithRateVo;
import zuo.biao.library.model.PlanVo;
import zuo.biao.library.model.PricingContentVo;
import zuo.biao.library.model.Subscription;
import zuo.biao.library.util.MoneyUtil;
import zuo.biao.library.util.PricingUtil;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;

public final class PricingAdapter extends BaseAdapter {
    /**
     * Sorted in place by the constructor, so the caller's list object is reordered too. getItem,
     * getView and the positions stored by the click handlers all index into this sorted order.
     */
    public List<PricingVo> pricingList;
    public Context context = null;
    /**
     * Rows whose level is above this value get white title and description text. With the default
     * -1, every row whose level is zero or more qualifies.
     */
    public int currentLevel = -1;
    /**
     * Row whose blocked-click warning getView should redraw; null means no row shows a warning.
     * Every click clears it, and only a blocked click sets it again.
     */
    public Integer upgradePosition;
    /**
     * Which warning the upgradePosition row shows: true for the monthly one, false for the yearly
     * one, null for neither. The monthly handler stores true and the yearly handler stores false.
     */
    public Boolean showUpgradeWarning = Boolean.FALSE;
    /**
     * Passed, together with descFlag, to PricingUtil.genPriceDesc to build each row's description
     * text.
     */
    public ListsWithRateVo<PricingVo> ratedPricings;
    public boolean descFlag = false;
    /**
     * Plan the user already has; its level and duration decide which monthly and yearly choices
     * each row blocks. When it is null, no choice is blocked and no updateFrom code is sent.
     */
    public PlanVo currentPlan;
    /**
     * Holder of the row that getView bound most recently. SubscriptionClickListener's constructor
     * and the monthly handler's initializer read it, so both must be created right after getView
     * sets it for their own row.
     */
    public ViewHolder holder;
    // 0: month, 1: yearly
    public int selectedType = 0;
    // 存储当前选中的position
    public Integer selectedPosition;

    public PricingAdapter(BaseActivity context, ArrayList<PricingVo> pricingList, ListsWithRateVo<PricingVo> ratedPricings, PlanVo currentPlan, boolean descFlag) {
        new DecimalFormat("0.00");
        this.context = context;
        this.pricingList = pricingList;
        this.ratedPricings = ratedPricings;
        // The sort runs before any row is bound, so every stored position refers to the sorted
        // order.
        Collections.sort(pricingList, new PricingLevelComparator());
        this.descFlag = descFlag;
        this.currentPlan = currentPlan;
    }

    @Override
    public int getCount() {
        return pricingList.size();
    }

    @Override
    public Object getItem(int position) {
        return pricingList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated and its views looked up only when no recycled view is offered; a
        // recycled view carries its ViewHolder as its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_pricing_plan_sbuscription_view, null, true);
            holder.tvPricingTitle = (TextView) convertView.findViewById(R.id.tv_pricing_title);
            holder.tvPricingContentDesc = (TextView) convertView.findViewById(R.id.tv_price_content_desc);
            holder.llSubMonth = (LinearLayout) convertView.findViewById(R.id.ll_subscription_monthly);
            holder.llSubYear = (LinearLayout) convertView.findViewById(R.id.ll_subscription_yearly);
            holder.llSave = (LinearLayout) convertView.findViewById(R.id.ll_save);

            holder.yearWarningLayout = convertView.findViewById(R.id.ll_subscription_yearly_warning);
            holder.monthlyWarningLayout = convertView.findViewById(R.id.ll_subscription_monthly_warning);

            holder.tvMoneyPerMonth = (TextView) convertView.findViewById(R.id.tv_subscription_monthly);
            holder.tvMoneyPerYear = (TextView) convertView.findViewById(R.id.tv_subscription_yearly);
            holder.tvYearSave = (TextView) convertView.findViewById(R.id.tv_year_save);
            holder.tv_year_info = (TextView) convertView.findViewById(R.id.tv_year_info);
            holder.tv_monthly = (TextView) convertView.findViewById(R.id.tv_monthly);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A recycled row keeps the state of the plan it last showed, so backgrounds, selection,
        // the savings line and both warnings are reset before this row's values are applied.
        TextView tvPricingContentDesc = holder.tvPricingContentDesc;
        holder.llSubMonth.setBackgroundResource(R.drawable.sel_rect_5_strokesolid_orange_orange);
        holder.llSubYear.setBackgroundResource(R.drawable.sel_rect_5_strokesolid_orange_orange);
        holder.llSubMonth.setSelected(false);
        holder.llSubYear.setSelected(false);
        holder.llSave.setVisibility(View.VISIBLE);
        tvPricingContentDesc.setVisibility(View.VISIBLE);
        holder.yearWarningLayout.setVisibility(View.GONE);
        holder.monthlyWarningLayout.setVisibility(View.GONE);
        PricingVo pricingVo = pricingList.get(position);
        // Restores a warning left by a blocked click. On the stored row, true shows the monthly
        // warning, false the yearly one and null neither; every other row keeps both hidden from
        // the reset above.
        if(upgradePosition != null){
            if(upgradePosition.equals(position)){
                if(showUpgradeWarning != null && showUpgradeWarning){
                    holder.monthlyWarningLayout.setVisibility(View.VISIBLE);
                    holder.yearWarningLayout.setVisibility(View.GONE);
                }else if(showUpgradeWarning != null){
                    holder.yearWarningLayout.setVisibility(View.VISIBLE);
                    holder.monthlyWarningLayout.setVisibility(View.GONE);
                }else{
                    holder.yearWarningLayout.setVisibility(View.GONE);
                    holder.monthlyWarningLayout.setVisibility(View.GONE);
                }

            }
        }else{
            holder.yearWarningLayout.setVisibility(View.GONE);
            holder.monthlyWarningLayout.setVisibility(View.GONE);
        }
        // Only levels 0, 1, 2, 100 and 200 set a title. Any other level leaves the title as it
        // was: the layout's text, or a recycled row's previous title.
        if (pricingVo.getLevel().equals(0)) {
            holder.tvPricingTitle.setText(context.getResources().getString(R.string.free_t0r1a2c3a4m));
        } else if (pricingVo.getLevel().equals(1)) {
            holder.tvPricingTitle.setText(context.getResources().getString(R.string.basic_t0r1a2c3a4m));
        } else if (pricingVo.getLevel().equals(2)) {
            holder.tvPricingTitle.setText(context.getResources().getString(R.string.standard_t0r1a2c3a4m));
        } else if (pricingVo.getLevel().equals(100)) {
            holder.tvPricingTitle.setText(context.getResources().getString(R.string.premium_t0r1a2c3a4m));
        } else if (pricingVo.getLevel().equals(200)){
            holder.tvPricingTitle.setText(context.getResources().getString(R.string.unlimited_t0r1a2c3a4m));
        }
        ZLog.d("level:" + currentLevel + " level:" + pricingVo.getLevel());

        // A price is shown without decimals when it is whole in cents. For example, 10.0 gives
        // 1000 % 100 = 0 and is formatted as the int 10, while 9.99 gives about 999 % 100, which
        // is non-zero, so it is formatted as a float.
        String unitSymbol = MoneyUtil.getMoneySymbol(pricingVo.getPriceUnit());
        float priceMonth = pricingVo.getPriceMonthOff();
        float d1 = priceMonth * 100;
        float m1 = d1 % 100;
        String moneyPerMonth;
        if (m1 == 0) { // 无小数
            moneyPerMonth = new StringBuilder().append(unitSymbol).append(MoneyUtil.getFormatMoneyValue((int) priceMonth)).toString();
        } else { // 有小数
            moneyPerMonth = new StringBuilder().append(unitSymbol).append(MoneyUtil.getFormatMoneyValue(priceMonth)).toString();
        }
        float priceHalfYear = pricingVo.getPriceHalfYearOff();
        float priceYear = pricingVo.getPriceYearOff();
        // The same whole-number test applies to the yearly price; for example, 96.0 is formatted
        // as the int 96.
        float d0 = priceYear * 100;
        float modulus = d0 % 100;
        String moneyPeryear;
        if (modulus == 0) { // 无小数
            moneyPeryear = new StringBuilder().append(unitSymbol).append(MoneyUtil.getFormatMoneyValue((int) priceYear)).toString();
        } else { // 有小数
            moneyPeryear = new StringBuilder().append(unitSymbol).append(MoneyUtil.getFormatMoneyValue(priceYear)).toString();
        }
        // Every row starts with both buttons enabled; only the level 0 branch below disables them.
        holder.llSubMonth.setSelected(false);
        holder.llSubYear.setSelected(false);
        holder.llSubMonth.setEnabled(true);
        holder.llSubYear.setEnabled(true);
        // Level 0 rows get both buttons disabled and show no savings line.
        if (pricingVo.getLevel() == 0) {
            holder.llSubMonth.setBackgroundResource(R.drawable.sel_rect_5_strokesolid_orange_orange);
            holder.llSubYear.setBackgroundResource(R.drawable.sel_rect_5_strokesolid_orange_orange);
            holder.llSubMonth.setSelected(false);
            holder.llSubYear.setSelected(false);
            holder.llSubMonth.setEnabled(false);
            holder.llSubYear.setEnabled(false);
            holder.llSave.setVisibility(View.GONE);
        } else {
            try {
                float monthlyPrice = pricingVo.getPriceMonthOff();
                float yearlyPrice = pricingVo.getPriceYearOff();
                // The saving compares the monthly price with a twelfth of the yearly price. For
                // example, monthly 10 and yearly 96 give 8 per month, a saving of 2 and a ratio of
                // 100 * 2 / 10 = 20. The line then shows the 8, with its currency symbol, and the
                // 20.
                float monthlyPriceOfYearlyPlanPrice = yearlyPrice / 12;
                float saveMoney = monthlyPrice - monthlyPriceOfYearlyPlanPrice;
                String ratio = MoneyUtil.getFormatMoneyValue(100 * saveMoney / pricingVo.getPriceMonthOff());
                String priceMonthStr = unitSymbol + MoneyUtil.getFormatMoneyValue((pricingVo.getPriceYearOff() / 12));
                holder.tvYearSave.setText(context.getString(R.string.subscribe_save, priceMonthStr, ratio));
                holder.llSave.setVisibility(View.VISIBLE);
            }catch (Exception e){
                holder.llSave.setVisibility(View.GONE);
            }
        }
        // upCode blocks the monthly button and yearCode the yearly one. A code of 0 lets the click
        // go through, while 1, 2 and 3 choose which warning message the handler shows; blocked
        // buttons get the gray background.
        Integer upCode = 0;
        Integer yearCode = 0;
        if(currentPlan != null) {
            // A current plan of level 100 or more blocks the monthly choice on every row. When
            // that plan runs 12 months, both choices are blocked with code 3; otherwise only
            // monthly is blocked, with code 2, and yearly stays open.
            if (currentPlan.getLevel().intValue() >= 100) {
                if (currentPlan.getDuration().intValue() == 12) {
                    upCode = 3;
                    yearCode = 3;
                    holder.llSubMonth.setBackgroundResource(R.drawable.sel_rect_5_strokesolid_orange_gray);
                    holder.llSubYear.setBackgroundResource(R.drawable.sel_rect_5_strokesolid_orange_gray);
                    holder.llSubMonth.setSelected(false);
                    holder.llSubYear.setSelected(false);
                } else {
                    upCode = 2;
                    holder.llSubMonth.setBackgroundResource(R.drawable.sel_rect_5_strokesolid_orange_gray);
                    holder.llSubYear.setBackgroundResource(R.drawable.sel_rect_5_strokesolid_orange_orange);
                    holder.llSubMonth.setSelected(false);
                }
            } else {
                // For a current plan below level 100, a row at the same level blocks monthly with
                // code 1. If the current plan runs 12 months, that row instead blocks monthly with
                // 2 and yearly with 1. A row at a lower level blocks both choices with 2.
                if (pricingVo.getLevel() <= currentPlan.getLevel()) {
                    if (pricingVo.getLevel() == currentPlan.getLevel()) {
                        holder.llSubMonth.setBackgroundResource(R.drawable.sel_rect_5_strokesolid_orange_gray);
                        holder.llSubMonth.setSelected(false);
                        upCode = 1;
                        if (currentPlan.getDuration().intValue() == 12) {
                            holder.llSubYear.setBackgroundResource(R.drawable.sel_rect_5_strokesolid_orange_gray);
                            holder.llSubYear.setSelected(false);
                            upCode = 2;
                            yearCode = 1;
                        }
                    } else {
                        holder.llSubMonth.setSelected(false);
                        holder.llSubYear.setSelected(false);
                        holder.llSubMonth.setBackgroundResource(R.drawable.sel_rect_5_strokesolid_orange_gray);
                        holder.llSubYear.setBackgroundResource(R.drawable.sel_rect_5_strokesolid_orange_gray);
                        upCode = 2;
                        yearCode = 2;
                    }
                } else {//大于
                    // A row above the current level blocks only monthly, with code 2, and only
                    // when the current plan runs 12 months; otherwise both choices stay open.
                    if (currentPlan.getDuration().intValue() == 12) {
                        holder.llSubMonth.setBackgroundResource(R.drawable.sel_rect_5_strokesolid_orange_orange);
                        holder.llSubMonth.setSelected(false);
                        upCode = 2;
                    }
                }
            }
        }

        //商品详情
        PricingContentVo pricingContentVo = pricingVo.getContent();
        tvPricingContentDesc.setVisibility(View.VISIBLE);
        // The description is generated from the plan content and the rated pricings, then read
        // back below as text for the confirm event.
        tvPricingContentDesc.setText(PricingUtil.genPriceDesc(pricingContentVo, ratedPricings, context, true, descFlag));
        // Redraws the choice stored by the last successful click, but only on that click's row;
        // selectedType -1 leaves both buttons unselected.
        if (null != selectedPosition && selectedPosition.equals(position)) {
            if (selectedType == 0) {
                holder.llSubMonth.setSelected(true);
            } else if (selectedType == 1) {
                holder.llSubYear.setSelected(true);
            }
        }
        String monthInfo = context.getString(R.string.price_desc_month_t0r1a2c3a4m, moneyPerMonth);
        String yearInfo = context.getString(R.string.price_desc_year_t0r1a2c3a4m, moneyPeryear);
        // Title and description are read back from the views as plain strings and passed to both
        // handlers as the plan name and second description.
        String tvp = holder.tvPricingTitle.getText().toString();
        String pricingContent = tvPricingContentDesc.getText().toString();
        holder.tvMoneyPerMonth.setText(monthInfo);
        holder.tvMoneyPerYear.setText(yearInfo);
        // Each button carries the row's PricingVo as its tag, and the handlers read the plan back
        // from the clicked view.
        holder.llSubYear.setTag(pricingVo);
        String planDes = tvp;
        String planDes2 = pricingContent;
        // The yearly handler gets yearCode as its blocking code. It must be built here, while
        // holder still points at this row.
        holder.llSubYear.setOnClickListener(new SubscriptionClickListener(this, monthInfo, yearInfo, planDes, planDes2, upCode, yearCode,position));

        holder.llSubMonth.setTag(pricingVo);
        String planDes3 = tvp;
        String planDes4 = pricingContent;
        // These copies are captured by the anonymous listener below into its own fields.
        Integer upCode2 = upCode;
        Integer position2 = position;
        holder.llSubMonth.setOnClickListener(new View.OnClickListener() {
            String planDescription2 = planDes4;
            String planDescription = monthInfo;
            LinearLayout monthlyWarningLayout;
            String planName = planDes3;
            Integer selectionType = upCode2;
            Integer position = position2;
            TextView monthlyInfoView;
            {
                ViewHolder viewHolder = holder;
                this.monthlyWarningLayout = viewHolder.monthlyWarningLayout;
                this.monthlyInfoView = viewHolder.tv_monthly;
            }
            @Override
            public void onClick(View v) {
                if (ToolUtil.avoidRepeatClick(v)) {
                    return;
                }
                // Clearing the stored warning first means a successful click leaves no row marked
                // for a warning.
                showUpgradeWarning = null;
                upgradePosition = null;
                String checkMessage = null;
                // Codes other than 1, 2 or 3 leave checkMessage null, which lets the purchase go
                // through.
                switch (selectionType){
                    case 1:
                        checkMessage = context.getString(R.string.unable_upgrade_from_some_plan);
                        break;
                    case 2:
                         checkMessage = context.getString(R.string.unable_upgrade_from_upper_plan);
                        break;
                    case 3:
                        checkMessage = context.getString(R.string.unable_upgrade_from_most_plan);
                        break;
                }
                // A blocked click shows the message as HTML in the row's monthly warning and
                // records true and this row for getView. It also clears the selection and posts an
                // empty confirm object under the same tag.
                if(null != checkMessage){
                    monthlyWarningLayout.setVisibility(View.VISIBLE);
                    monthlyInfoView.setText(Html.fromHtml(checkMessage));
                    showUpgradeWarning = true;
                    upgradePosition = position;
                    selectedType = -1;
                    OrderSubscriptionConfirmInfo c = new OrderSubscriptionConfirmInfo();
                    // 订阅
                    EventBus.getDefault().post(c, "UPGRADE_PRICING_BUY_SUBSCRIPTION");
                    return;
                }

                // The purchase request holds the current device's id and this plan's price id,
                // with auto-renewal on and a month interval. It sends the current plan's
                // subscription code as updateFrom only when that plan's level is above 0.
                PricingVo pricingVo = (PricingVo) v.getTag();
                Subscription subscription = new Subscription();
                subscription.setDeviceId(AppDataManager.getInstance().getCurrentDevice().getId());
                if (currentPlan != null){
                    if (currentPlan.getLevel() > 0) {
                        subscription.setUpdateFrom(currentPlan.getSubscriptionCode());
                    }
                }
                subscription.setPriceId(pricingVo.getId());
                subscription.setAutoRenewal(1);
                subscription.setInterval("month");

                // The monthly button marks itself selected at once, and the month choice and this
                // row are recorded so that getView keeps the selection.
                v.setSelected(true);
                selectedType = 0;
                // 选中month记住选中的position
                selectedPosition = position;
                // The confirm event carries interval 1, the current plan, this row's title, the
                // monthly price text, the generated description and the subscription.
                OrderSubscriptionConfirmInfo c = new OrderSubscriptionConfirmInfo();
                c.setPricingVoToChange(pricingVo);
                c.setIntervalToChange(1);
                c.setCurrentPlanVo(currentPlan);
                c.setPlanNameToChange(planName);
                c.setPlanDesToChange(planDescription);
                c.setPlanDesToChange2(planDescription2);
                c.setSubscription(subscription);
                // 订阅
                EventBus.getDefault().post(c, "UPGRADE_PRICING_BUY_SUBSCRIPTION");
            }
        });

        // Rows above currentLevel get white text; every other row keeps whatever text color its
        // view already has.
        if(pricingVo.getLevel() != null && pricingVo.getLevel() > currentLevel){
            holder.tvPricingTitle.setTextColor(context.getColor(R.color.white));
            holder.tvPricingContentDesc.setTextColor(context.getColor(R.color.white));
        }else {
            getCount();
        }

        return convertView;
    }

    /**
     * Views of one row, looked up once at inflation and stored as the row view's tag.
     */
    public final class ViewHolder {
        public TextView tvPricingTitle;
        public TextView tvPricingContentDesc;
        public LinearLayout llSubMonth;
        public LinearLayout llSubYear;
        public LinearLayout llSave;

        public LinearLayout yearWarningLayout;
        public LinearLayout monthlyWarningLayout;
        public TextView tvMoneyPerMonth;
        public TextView tvMoneyPerYear;
        public TextView tvYearSave;
        public TextView tv_year_info;
        public TextView tv_monthly;
    }

}
