/*
 * Handles a click on a pricing row's yearly button for PricingAdapter. getView builds it with the
 * row's yearly blocking code, title, yearly price text and description. At construction it
 * captures that row's savings, warning and info views from the adapter's current holder. A blocked
 * click shows a warning and writes the warning state back into the adapter. Otherwise the click
 * builds a yearly Subscription, records the selection in the adapter and posts an
 * OrderSubscriptionConfirmInfo on the EventBus under UPGRADE_PRICING_BUY_SUBSCRIPTION.
 */
package app.billing.adapter;

import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.city.AppDataManager;

import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.cellular.model.OrderSubscriptionConfirmInfo;
import com.teltenex.camera.cellular.model.PricingVo;

import org.simple.eventbus.EventBus;

import zuo.biao.library.model.Subscription;
import zuo.biao.library.util.ToolUtil;

/**
 * 点击事件
 */
public final class SubscriptionClickListener implements View.OnClickListener {
    public final PricingAdapter adapter;
    public final String planDescription2;
    /**
     * Holds the yearCode argument. Codes 1, 2 and 3 block the click, and any other value lets it
     * through.
     */
    public Integer upgradeCode;
    /**
     * Both position and rowPosition hold the row index: position is stored as the warning row,
     * rowPosition as the selected row.
     */
    public Integer position;
    public String planDescription;
    public LinearLayout saveLayout, warningLayout;
    public TextView yearInfoView;
    public String planName;
    public final int rowPosition;

    public SubscriptionClickListener(PricingAdapter adapter, String monthInfo, String yearInfo, String planDes, String planDes2, Integer upCode, Integer yearCode, int position) {
        this.adapter = adapter;
        this.planDescription2 = planDes2;
        rowPosition = position;
        // The yearly price text becomes the description sent with the order.
        this.planDescription = yearInfo;
        this.planName = planDes;
        this.upgradeCode = yearCode;
        // These reads use adapter.holder, so the listener must be created while its own row's
        // holder is the adapter's current one.
        saveLayout = adapter.holder.llSave;
        warningLayout = adapter.holder.yearWarningLayout;
        yearInfoView = adapter.holder.tv_year_info;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (ToolUtil.avoidRepeatClick(v)) {
            return;
        }
        String checkMessage = null;
        // Clearing the adapter's warning state first means only a blocked click leaves a row
        // marked.
        adapter.showUpgradeWarning = null;
        adapter.upgradePosition = null;
        switch (upgradeCode) {
            case 1:
                checkMessage = adapter.context.getString(R.string.unable_upgrade_from_some_plan);

                break;
            case 2:
                checkMessage = adapter.context.getString(R.string.unable_upgrade_from_upper_plan);

                break;
            case 3:
                checkMessage = adapter.context.getString(R.string.unable_upgrade_from_most_plan);

                break;
        }
        if (null != checkMessage) {
            // false tells getView to redraw the yearly warning, not the monthly one, on this row;
            // the savings line is hidden.
            adapter.showUpgradeWarning = false;
            adapter.upgradePosition = position;

            saveLayout.setVisibility(View.GONE);
            warningLayout.setVisibility(View.VISIBLE);
            yearInfoView.setText(Html.fromHtml(checkMessage));
            adapter.selectedType = -1;
            OrderSubscriptionConfirmInfo c = new OrderSubscriptionConfirmInfo();
            EventBus.getDefault().post(c, "UPGRADE_PRICING_BUY_SUBSCRIPTION");
            return;
        }


        // Builds the same request as the monthly handler, but with a year interval; the confirm
        // event below carries interval 12.
        PricingVo pricingVo = (PricingVo) v.getTag();
        Subscription subscription = new Subscription();
        subscription.setDeviceId(AppDataManager.getInstance().getCurrentDevice().getId());
        if (adapter.currentPlan != null) {
            if (adapter.currentPlan.getLevel() > 0) {
                subscription.setUpdateFrom(adapter.currentPlan.getSubscriptionCode());
            }
        }
        subscription.setPriceId(pricingVo.getId());
        subscription.setAutoRenewal(1);
        subscription.setInterval("year");

        // The clicked view is not set selected here; the yearly selection appears when getView
        // next binds the row.
        adapter.selectedType = 1;
        // 选中year记住选中的position
        adapter.selectedPosition = rowPosition;
        OrderSubscriptionConfirmInfo c = new OrderSubscriptionConfirmInfo();
        c.setPricingVoToChange(pricingVo);
        c.setIntervalToChange(12);
        c.setCurrentPlanVo(adapter.currentPlan);
        c.setPlanNameToChange(planName);
        c.setPlanDesToChange(planDescription);
        c.setPlanDesToChange2(planDescription2);
        c.setSubscription(subscription);
        // 订阅
        EventBus.getDefault().post(c, "UPGRADE_PRICING_BUY_SUBSCRIPTION");
    }
}
