/*
 * Gathers the current device name, plan name and PlanVo together with the name, two descriptions,
 * interval and PricingVo of the plan to change to, plus a Subscription and a server date. It holds
 * data only. Every field is null until its setter runs, and nothing checks that the current and
 * target values agree.
 */
package com.teltenex.camera.cellular.model;

import zuo.biao.library.model.PlanVo;
import zuo.biao.library.model.Subscription;

public class OrderSubscriptionConfirmInfo {
    private String currentDeviceName;
    private String currentPlanName;
    private PlanVo currentPlanVo;
    private String planNameToChange;
    private String planDesToChange;
    private String planDesToChange2;
    /**
     * A boxed Integer, so callers reading it as an int must handle the null it holds until it is
     * set.
     */
    private Integer intervalToChange;
    /**
     * The target pricing is a PricingVo from this package, whose constructor zero-fills its
     * prices. The current plan is held as a PlanVo instead.
     */
    private PricingVo pricingVoToChange;
    private Subscription subscription;
    /**
     * Kept as the raw String passed in. Nothing here parses it or checks that it is a date.
     */
    private String serverDate;

    public OrderSubscriptionConfirmInfo(){

    }

    public String getCurrentDeviceName() {
        return currentDeviceName;
    }

    public String getCurrentPlanName() {
        return currentPlanName;
    }

    public PlanVo getCurrentPlanVo() {
        return currentPlanVo;
    }

    public Integer getIntervalToChange() {
        return intervalToChange;
    }

    public String getPlanDesToChange() {
        return planDesToChange;
    }

    public String getPlanDesToChange2() {
        return planDesToChange2;
    }

    public String getPlanNameToChange() {
        return planNameToChange;
    }

    public PricingVo getPricingVoToChange() {
        return pricingVoToChange;
    }

    public String getServerDate() {
        return serverDate;
    }

    public Subscription getSubscription() {
        return subscription;
    }

    public void setCurrentDeviceName(String currentDeviceName) {
        this.currentDeviceName = currentDeviceName;
    }

    public void setCurrentPlanName(String currentPlanName) {
        this.currentPlanName = currentPlanName;
    }

    public void setCurrentPlanVo(PlanVo currentPlanVo) {
        this.currentPlanVo = currentPlanVo;
    }

    public void setIntervalToChange(Integer intervalToChange) {
        this.intervalToChange = intervalToChange;
    }

    public void setPlanDesToChange(String planDesToChange) {
        this.planDesToChange = planDesToChange;
    }

    public void setPlanDesToChange2(String planDesToChange2) {
        this.planDesToChange2 = planDesToChange2;
    }

    public void setPlanNameToChange(String planNameToChange) {
        this.planNameToChange = planNameToChange;
    }

    public void setPricingVoToChange(PricingVo pricingVoToChange) {
        this.pricingVoToChange = pricingVoToChange;
    }

    public void setServerDate(String serverDate) {
        this.serverDate = serverDate;
    }

    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }
}
