/*
 * Confirms a camera plan subscription or plan change: it works out the amount to charge, lets the
 * user pick a stored payment method, and sends the order to the server. onCreate reads the JSON
 * extra into confirmInfo, computes amountCharge once and writes it into the subscription. onStart
 * fetches the saved payment methods. Clicks send HTTP requests, and every reply arrives in
 * onHttpResponse, which branches on the request code: 712 create, 719 upgrade, 720 list methods,
 * 716 change payment, 717 set default. paymentMethods and selectedPaymentIndex are shared by the
 * list reply, the set-default reply and the payment method dialog.
 */
package com.teltenex.camera.cellular.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.billing.adapter.PaymentMethodAdapter;
import app.city.DeviceApi;

import app.billing.listener.PaymentMethodSelectListener;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.cellular.model.OrderSubscriptionConfirmInfo;
import com.teltenex.camera.cellular.model.PricingVo;

import app.media.GalleryPaths;

import dialog.DialogCallbacks;
import dialog.MessageDialog;
import dialog.MessageDialog2;

import http.HttpResponseListener;

import org.simple.eventbus.EventBus;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import popup.PaymentMethodDialog;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.model.OrderVo;
import zuo.biao.library.model.PaymentMethodVo;
import zuo.biao.library.model.PlanVo;
import zuo.biao.library.model.Subscription;
import zuo.biao.library.util.JSON;
import zuo.biao.library.util.MoneyUtil;
import zuo.biao.library.util.StringUtil;
import zuo.biao.library.util.TimeUtil;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;

/**
 * Registers itself as the HTTP callback for every request it sends, as the click handler for its
 * buttons, and as the selection callback for the payment method dialog.
 */
public class OrderSubscriptionConfirmActivity extends BaseActivity implements HttpResponseListener, View.OnClickListener, PaymentMethodSelectListener {
    public static String INTENT_KEY_TITLE = "INTENT_KEY_TITLE";
    /**
     * Key of the extra that onCreate reads: one JSON string with fields such as currentPlanName,
     * subscription, pricingVoToChange and currentPlanVo.
     */
    public static String INTENT_KEY_ALLDATA = "INTENT_KEY_ALLDATA";
    public static String INTENT_KEY_DETAILS = "INTENT_KEY_DETAILS";
    public static String INTENT_KEY_CURRENTPLANNAME ="INTENT_KEY_CURRENTPLANNAME";
    public static String INTENT_KEY_CAMERANAME ="INTENT_KEY_CAMERANAME";
    public static String INTENT_KEY_CHANGETO_PRICE ="INTENT_KEY_CHANGETO_PRICE";
    public static String INTENT_KEY_CHANGETO_PLANNAME ="INTENT_KEY_CHANGETO_PLANNAME";
    public static String INTENT_KEY_SUBSCRIPTION="INTENT_KEY_SUBSCRIPTION";

    /**
     * Request code used when the Stripe page for a new order is opened; onActivityResult closes
     * this screen when that page returns RESULT_OK.
     */
    public static final int PAY_RESULT = 101;

    /**
     * Request code used when the Stripe page for changing the payment method is opened;
     * onActivityResult has no case for it, so the default branch applies.
     */
    public static final int STRIPE_PAYMENT_RESULT = 102;

    public OrderSubscriptionConfirmInfo confirmInfo;
    public TextView subscriptionOrderDetail;
    public TextView currentCameraName;
    public TextView currentPlanName;

    /**
     * Price computed once in onCreate and copied into the subscription's amount; it stays zero
     * when none of the pricing branches matches.
     */
    private BigDecimal amountCharge = new BigDecimal(0);
    public String currencySymbol = "$";
    /**
     * Set when the current plan's name contains "Free" or "free"; the charge button then submits
     * without a confirmation dialog.
     */
    public boolean isFreePlan = false;

    public TextView subscriptionTitle;
    public TextView subscriptionContent;
    public TextView subscriptionContent2;

    public TextView btnCharge;
    public TextView btnCancel;

    public LinearLayout llPayment;
    public LinearLayout llSelectPaymentMethods;

    public TextView textPaymentInfo;
    public ImageView ivBankLogo;
    public ImageView ivQuestionPayment;

    /**
     * Backing list for PaymentMethodDialog, refilled by showPaymentMethods with a synthetic "add"
     * entry at the end; its default flags are rewritten when a 717 reply succeeds.
     */
    public ArrayList<PaymentMethodVo> paymentMethods = new ArrayList<>();

    /**
     * Position in paymentMethods of the method flagged as default, passed to the dialog as its
     * preselection; -1 until a default is found, and left unchanged when none is.
     */
    public int selectedPaymentIndex = -1;
    /**
     * Id picked in onPaymentMethodSelected, kept until the 717 reply marks that method as default,
     * then reset to null.
     */
    public String selectedPaymentId = null;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.subscribe_confirm_activity);
        intent = getIntent();
        String strTmp = intent.getStringExtra(INTENT_KEY_ALLDATA);

        ZLog.d("strTmp:"+strTmp);
        confirmInfo = new OrderSubscriptionConfirmInfo();

        // Every field is read by key from the same JSON text; subscription and pricingVoToChange
        // are read as strings and parsed again into their model classes.
        confirmInfo.setCurrentPlanName(JsonUtils.getString(strTmp,"currentPlanName"));
        confirmInfo.setCurrentDeviceName(JsonUtils.getString(strTmp,"currentDeviceName"));
        confirmInfo.setPlanDesToChange(JsonUtils.getString(strTmp,"planDesToChange"));
        confirmInfo.setPlanNameToChange(JsonUtils.getString(strTmp,"planNameToChange"));
        confirmInfo.setIntervalToChange(JsonUtils.getInt(strTmp,"intervalToChange"));
        confirmInfo.setPlanDesToChange2(JsonUtils.getString(strTmp,"planDesToChange2"));
        confirmInfo.setServerDate(JsonUtils.getString(strTmp,"serverDate"));
        Subscription subscription = JSON.parseObject(JsonUtils.getString(strTmp,"subscription"),Subscription.class);
        confirmInfo.setSubscription(subscription);
        PricingVo pricingVoToChange = JSON.parseObject(JsonUtils.getString(strTmp,"pricingVoToChange"),PricingVo.class);
        confirmInfo.setPricingVoToChange(pricingVoToChange);

        String temp = "currentPlanVo";
        String planVoJson = JsonUtils.getString(strTmp,temp);
        // currentPlanVo is built only when the key is present; a null currentPlanVo later counts
        // as a brand-new subscription and also stops onStart from fetching payment methods.
        if(!StringUtils.isEmpty(planVoJson)){
            PlanVo currentPlanVo = new PlanVo();
            currentPlanVo.setDuration(JsonUtils.getInt(planVoJson,"duration"));
            currentPlanVo.setLevel(JsonUtils.getInt(planVoJson,"level"));
            currentPlanVo.setType(JsonUtils.getInt(planVoJson,"type"));
            currentPlanVo.setPricingId(JsonUtils.getLong(planVoJson,"pricingId"));
            currentPlanVo.setDeviceId(JsonUtils.getLong(planVoJson,"deviceId"));
            currentPlanVo.setSimDeviceId(JsonUtils.getLong(planVoJson,"simDeviceId"));
            // A missing price becomes -1.0. new BigDecimal(double) keeps the exact binary value,
            // so 9.99 arrives as a number just above 9.99, not exactly 9.99.
            Double t = JsonUtils.getDouble(planVoJson,"originalPrice",-1.0);
            currentPlanVo.setOriginalPrice(new BigDecimal(t.doubleValue()));
            t = JsonUtils.getDouble(planVoJson,"price",-1.0);
            currentPlanVo.setPrice(new BigDecimal(t.doubleValue()));
            currentPlanVo.setSubscriptionCode(JsonUtils.getString(planVoJson,"subscriptionCode"));
            currentPlanVo.setValidityStart(JsonUtils.getString(planVoJson,"validityStart"));
            currentPlanVo.setValidityEnd(JsonUtils.getString(planVoJson,"validityEnd"));
            confirmInfo.setCurrentPlanVo(currentPlanVo);
        }

        // Paired with the unregister in finish() or onDestroy().
        EventBus.getDefault().register(this);

        currentCameraName = findViewById(R.id.current_camera_name);
        currentPlanName = findViewById(R.id.current_plan_name);

        subscriptionTitle = findViewById(R.id.subscription_title);
        subscriptionContent = findViewById(R.id.subscription_content);
        subscriptionContent2 = findViewById(R.id.subscription_content_2);
        subscriptionOrderDetail = findViewById(R.id.subscription_order_detail);
        TextView title = findViewById(R.id.tv_title);
        btnCharge = findViewById(R.id.btn_charge);
        btnCancel = findViewById(R.id.btn_cancel);

        llPayment = findViewById(R.id.ll_payment);
        llSelectPaymentMethods = findViewById(R.id.ll_select_paymentmethods);
        textPaymentInfo = findViewById(R.id.text_payment_info);
        ivBankLogo = findViewById(R.id.iv_bank_logo);
        ivQuestionPayment = findViewById(R.id.iv_question_payment);


        // The payment section stays visible only for an upgrade, meaning the subscription has
        // updateFrom set. A new order relabels the button to order_new and hides payment
        // selection.
        llPayment.setVisibility(View.VISIBLE);
        if (confirmInfo.getSubscription() == null || confirmInfo.getSubscription().getUpdateFrom() == null) {
            btnCharge.setText(R.string.order_new);
            llPayment.setVisibility(View.GONE);
        }

        currentPlanName.setText(confirmInfo.getCurrentPlanName());
        currentCameraName.setText(confirmInfo.getCurrentDeviceName());
        String spaceString = getString(R.string.monthly);
        String strPlan = confirmInfo.getPlanNameToChange();
        String interval;

        // Only an interval of 12 switches the label to the annual string; every other value keeps
        // the monthly label set above.
        if (confirmInfo.getIntervalToChange().equals(12)) {
            interval = getString(R.string.annually);
            spaceString = interval;
        }

        // Free plans are recognised only by this substring test on the displayed name, which is
        // then replaced by the free-plan text.
        if (currentPlanName.getText().toString().contains("Free") ||
                currentPlanName.getText().toString().contains("free")) {
            currentPlanName.setText(getString(R.string.free_100_photos_for_first_month));
            isFreePlan = true;
        }

        // The title is built as name plus " - " plus period; for example "Pro" with interval 12
        // becomes "Pro - " followed by the annually string.
        strPlan += " - ";
        strPlan += spaceString;
        subscriptionTitle.setText(strPlan);
        subscriptionContent.setText(confirmInfo.getPlanDesToChange());

        strPlan = confirmInfo.getPlanDesToChange2();
        // The second description line always ends with the per-month string, whatever interval was
        // chosen.
        strPlan += getString(R.string.per_monthly);
        subscriptionContent2.setText(strPlan);

        // The symbol comes from the target pricing's price unit and is put in front of every
        // formatted amount below.
        currencySymbol = MoneyUtil.getMoneySymbol(confirmInfo.getPricingVoToChange().getPriceUnit());
        DecimalFormat df = new DecimalFormat( "0.00");

        PlanVo oldPlanVo = confirmInfo.getCurrentPlanVo();
        PricingVo changeToPlanVo = confirmInfo.getPricingVoToChange();

        String strPriceDes = "";

        // The loop body runs exactly once, so each break skips the rest of the pricing rules.
        // After a break, strPriceDes stays empty unless a branch had already set it.
        do {
            Integer changeToInterval = confirmInfo.getIntervalToChange();
            if (changeToInterval == null) {
                ZLog.e("intervalToChange is null");
                break;
            }
            BigDecimal amount = new BigDecimal(0);
            // The base price is the monthly or yearly discounted price of the target plan. It is
            // converted through floatValue first, so it carries float rounding.
            if (changeToInterval.equals(1)) {
                amount = new BigDecimal(changeToPlanVo.getPriceMonthOff().floatValue());
            } else if (changeToInterval.equals(12)) {
                amount = new BigDecimal(changeToPlanVo.getPriceYearOff().floatValue());
            } else {
                ZLog.d("pricing to change interval error:" + changeToInterval);
                break;
            }



            // New subscription case: there is no current plan, or the current plan has level 0 and
            // type 0. The full target price is charged, but only if the target is type 0.
            if (oldPlanVo == null || (oldPlanVo.getType() != null && oldPlanVo.getLevel() != null && oldPlanVo.getLevel().equals(0) && oldPlanVo.getType().equals(0))) {
                //subscript new
                if (changeToPlanVo == null || changeToPlanVo.getType() ==null || !changeToPlanVo.getType().equals(0)) {
                    ZLog.e("pricing to change info error:" + (changeToPlanVo == null ? null : JSON.toJSONString(changeToPlanVo)));
                    break;
                }
                amountCharge = amount;
                confirmInfo.getSubscription().setAmount(amountCharge);
                String tips = getString(R.string.subscripiton_free_to_other_tips);
                tips = String.format(tips,currencySymbol + MoneyUtil.getFormatMoneyValue(amountCharge));

                strPriceDes = tips;

                break;
            }
            else if (oldPlanVo.getType() == null || !oldPlanVo.getType().equals(0) || oldPlanVo.getDuration() == null
                    || changeToPlanVo == null ||changeToPlanVo.getType() == null || !changeToPlanVo.getType().equals(0)) {
                break;
            } else if (oldPlanVo.getDuration().compareTo(changeToInterval) > 0) {
                ZLog.e("currentPlanVo Duration more than IntervalToChange");
                break;
            }

            // Monthly to monthly charges the difference in price; for example a target of 14.99
            // against an original price of 9.99 charges about 5.00.
            if (oldPlanVo.getDuration().equals(1)) {
                if (changeToInterval.equals(1)) {
                    amount = amount.subtract(oldPlanVo.getOriginalPrice());

                    amountCharge = amount;
                    confirmInfo.getSubscription().setAmount(amountCharge);

                    String str= getString(R.string.subscripiton_monthly_to_monthly_tips);
                    str = String.format(str,currencySymbol+MoneyUtil.getFormatMoneyValue(amountCharge));
                    strPriceDes  = str;
                    break;
                } else if (changeToInterval.equals(12)) {
                    String strBegin = oldPlanVo.getValidityStart();
                    Date today = null;
                    try {
                        today = TimeUtils.string2Date(confirmInfo.getServerDate());
                    } catch (Exception e) {
                        today = new Date();
                    }
                    Date beginDate = TimeUtils.string2Date(strBegin);
                    long usedDays = TimeUtil.differentDays(beginDate, today);
                    Date endDate = TimeUtil.getDateAfterMonth(beginDate, 1);
                    float nTotal = (float) TimeUtil.differentDays(TimeUtils.string2Date(strBegin),endDate);

                    float nRemain = (nTotal - usedDays) / nTotal;

                    BigDecimal remainChargePrice = oldPlanVo.getOriginalPrice().multiply(new BigDecimal(nRemain));
                    amountCharge = amount.subtract(remainChargePrice);
                    confirmInfo.getSubscription().setAmount(amountCharge);

                    String str= getString(R.string.subscripiton_monthly_to_yearly_tips);
                    str =String.format(str,currencySymbol+MoneyUtil.getFormatMoneyValue(amountCharge));
                    strPriceDes = str;
                    break;
                } else {
                    ZLog.d("currentPlanVo Duration not match with IntervalToChange");
                    break;
                }
            } else if (oldPlanVo.getDuration().equals(12)) {
                if (changeToInterval.equals(1)) {
                    ZLog.e("currentPlanVo Duration not match with IntervalToChange 1 ");
                    break;
                } else if(changeToInterval.equals(12)) {
                    amountCharge = amount.subtract(oldPlanVo.getOriginalPrice());

                    confirmInfo.getSubscription().setAmount(amountCharge);
                    String str= getString(R.string.subscripiton_yearly_to_yearly_tips);
                    str = String.format(str,currencySymbol+MoneyUtil.getFormatMoneyValue(amountCharge));
                    strPriceDes=str;
                    break;
                } else {
                    ZLog.e("currentPlanVo Duration not match with IntervalToChange 3");
                    break;
                }
            } else {
                break;
            }

        }while(false);



        // The text shown is empty whenever the pricing block broke out without a result, and the
        // confirmation dialog repeats this same text.
        this.subscriptionOrderDetail.setText(strPriceDes);

        new PaymentMethodAdapter(this, paymentMethods);

        btnCharge.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        ivQuestionPayment.setOnClickListener(this);
        llSelectPaymentMethods.setOnClickListener(this);
    }

    /**
     * The endpoint depends on updateFrom: with it set, the upgrade URL and request code 719 are
     * used; without it, the create URL and code 712. The progress dialog shown here is dismissed
     * at the top of onHttpResponse, and the listener passed in is context cast to
     * HttpResponseListener.
     */
    public final void submitSubscription(Subscription subscription) {

        String url = String.format(DeviceApi.URL_BASE + "/v2/pricing/pay/stripe/createSubscription");
        Integer requestCode = 712;


        if (subscription.getUpdateFrom() != null) {
            url = String.format(DeviceApi.URL_BASE + "/v2/pricing/pay/stripe/upgradeSubscription");
            requestCode = 719;
        }

        DeviceApi.postRequest(subscription, url, requestCode, (HttpResponseListener) context);
        showProgressDialog();

    }

    @Override
    public final void onStart() {
        super.onStart();

        // Runs on every start, so the list is fetched again each time the screen comes back into
        // view, for example after a Stripe page closes. A null subscription code is replaced by
        // the literal "error" so that the URL can still be built.
        if (confirmInfo.getCurrentPlanVo() != null) {
            String subscription = confirmInfo.getCurrentPlanVo().getSubscriptionCode();
            if (subscription == null) {
                subscription = "error";
            }
            String url = String.format(DeviceApi.URL_BASE + "/v2/pricing/pay/stripe/getPaymentsWithSubscriptionPayment/%1$s", subscription);
            DeviceApi.getRequest(url, 720, this);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public final void finish(){
        EventBus.getDefault().unregister(this);
        super.finish();
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only PAY_RESULT with RESULT_OK closes this screen; other request codes and results leave
        // it open.
        switch (requestCode) {
            case PAY_RESULT: {

                if (resultCode == RESULT_OK) {
                    intent.getStringExtra("STRIPE_PAY_RESULT");

                    finish();
                }
                break;
            }
            default:

                break;

        }
    }


    /**
     * Returns a drawable for a payment method. Card brands are matched by exact lower-case name;
     * sepa, giropay and sofort are matched by substring of the type; anything else gets the
     * unknown icon. Both callers wrap the call in try/catch, so an exception here only leaves the
     * old logo and text on screen.
     */
    public static int getPaymentMethodIcon(Context context, PaymentMethodVo method) {
        int resId = R.drawable.icon_unknown;

        String brandName = context.getString(R.string.brand_name_unknown);
        if (method.getType() == null) {
            resId = R.drawable.icon_unknown;
            brandName = context.getString(R.string.brand_name_unknown);
        } else if (method.getType().equals("card")) {

            if (method.getBrand().equals("visa")) {
                resId = R.drawable.icon_visa;
                brandName = context.getString(R.string.brand_name_visa);
            } else if(method.getBrand().equals("diners")) {
                resId = R.drawable.icon_diners;
                brandName = context.getString(R.string.brand_name_diners);
            } else if(method.getBrand().equals("discover")) {
                resId = R.drawable.icon_discover;
                brandName = context.getString(R.string.brand_name_discover);
            } else if(method.getBrand().equals("jcb")) {
                resId = R.drawable.icon_jcb;
                brandName = context.getString(R.string.brand_name_jcb);
            } else if (method.getBrand().equals("mastercard")) {
                resId = R.drawable.icon_mastercard;
                brandName = context.getString(R.string.brand_name_mastercard);
            } else if(method.getBrand().equals("unionpay")) {
                resId = R.drawable.icon_union_pay;
                brandName = context.getString(R.string.brand_name_unionpay);
            } else if(method.getBrand().equals("amex")) {
                resId = R.drawable.icon_amex;
                brandName = context.getString(R.string.brand_name_amex);
            } else if(method.getBrand().equals("unknown")) {
                resId = R.drawable.icon_unknown;
                brandName = context.getString(R.string.brand_name_unknown);
            }
            else{
                resId = R.drawable.icon_unknown;
                brandName = context.getString(R.string.brand_name_unknown);
            }
        } else if (method.getType().contains("sepa")) {
            resId = R.drawable.icon_sepa;
            brandName = method.getCountry();
        } else if (method.getType().contains("giropay")) {
            resId = R.drawable.icon_giropay;
            brandName = method.getCountry();
        } else if (method.getType().contains("sofort")) {
            resId = R.drawable.icon_sofort;
            brandName = method.getCountry();
        }

        return resId;

    }


    @Override
    public void onClick(View v) {
        // The click is ignored when avoidRepeatClick reports it as a repeat of the same view.
        if (ToolUtil.avoidRepeatClick(v)) {
            return;
        }



        if (v.getId() == R.id.btn_cancel) {
            finish();
        } else if (v.getId() == R.id.btn_charge ) {
            // A paid change first shows the computed price text in a dialog that cannot be
            // dismissed with back or an outside tap. Only the positive button submits.
            if (isFreePlan) {
                submitSubscription(confirmInfo.getSubscription());
            } else {
                Dialog dialog = new MessageDialog2(
                        context, null, subscriptionOrderDetail.getText().toString(), true, getString(R.string.change_confirm), -1,new DialogCallbacks.DialogButtonListener() {
                    @Override
                    public void onDialogButtonClick(int requestCode, boolean isPositive) {
                        if (isPositive) {
                            submitSubscription(confirmInfo.getSubscription());
                        }
                    }
                });

                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        } else if (v.getId() == R.id.iv_question_payment) {

            String msg = getString(R.string.question_payment_method);
            Dialog dialog = new MessageDialog(context, null, msg,0,new DefaultDialogButtonListener());

            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            dialog.show();
        } else if (v.getId() == R.id.ll_select_paymentmethods) {
            // The dialog gets the shared list, this activity as the selection callback, and the
            // current default index. A positive click requests updateCustomerPayment (716), and
            // that reply opens the Stripe page.
            Dialog dialog = new PaymentMethodDialog(context, paymentMethods, new DialogCallbacks.DialogButtonListener() {
                @Override
                public void onDialogButtonClick(int requestCode, boolean isPositive) {
                    if (isPositive) {
                        String url = String.format(DeviceApi.URL_BASE + "/v2/pricing/pay/stripe/updateCustomerPayment");
                        DeviceApi.getRequest(url, 716, OrderSubscriptionConfirmActivity.this);
                        showProgressDialog();
                    }
                }
            }, this,selectedPaymentIndex);

            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            dialog.show();
        }
    }

    @Override
    public final void onPaymentMethodSelected(PaymentMethodVo paymentMethod) {
        // Only records the choice and asks the server to make it the default; the list and the
        // display change only when the 717 reply arrives.
        selectedPaymentId = paymentMethod.getId();

        String url = String.format(DeviceApi.URL_BASE + "/v2/pricing/pay/stripe/setDefaultCustomerPayment/%1$s", selectedPaymentId);
        DeviceApi.getRequest(url, 717, this);
        showProgressDialog();
    }


    //HttpResponseListener
    @Override
    public final void onHttpResponse(int requestCode, String resultJson, Exception e) {
        // Every request shows a progress dialog, so it is dismissed first. Unparsable JSON, or a
        // missing code whose unboxing into int throws, is logged here and ends the method.
        dismissProgressDialog();

        int code;
        String data;
        try {
            JSONObject sonObject = JSON.parseObject(resultJson);

            code = sonObject.getInteger("code");
            String time = sonObject.getString("time");
            data = sonObject.getString("data");
        } catch (Exception ex) {
            dismissProgressDialog();
            ZLog.e("OrderSubscriptionConfirmActivity", "onHttpResponse  try { sonObject = new JSONObject(resultJson);... >> } catch (JSONException e1) {\n" + ex.getMessage());
            return;
        }

        try {
            // For create requests, code 9040 means a duplicate subscription, while for 720, 716
            // and 717 the same code means success. Any other code is read as an order whose
            // session id opens the Stripe page; the result intent is then set and this screen
            // closes straight away.
            if(requestCode == 712){
                if (code == 9040) {
                    String str =  getString(R.string.duplicate_subscription_tips);

                    Dialog dialog = new MessageDialog(context, "", str,0,new SilentDialogButtonListener());
                    dialog.setCancelable(true);//控制返回键是否有作用
                    dialog.setCanceledOnTouchOutside(true);//控制窗口外点击是否有作用
                    dialog.show();
                } else {
                    OrderVo order = JSON.parseObject(data, OrderVo.class);

                    intent = StripeWebActivity.createIntent(context, order.getSessionId(), GalleryPaths.getStripePublishableKey(), getString(R.string.title_create_subscription));
                    toActivity(intent, PAY_RESULT, true);

                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
            else if(requestCode == 719) {
                // The message defaults to failure: 9038 gives the success text and 9041 gives the
                // past-due text. Any button then closes the screen with RESULT_OK, whatever the
                // outcome.
                String resultMsg = getString(R.string.subscription_upgrade_failed_tips);

                switch (code) {
                    case 9038 : {
                        resultMsg = getString(R.string.subscription_upgrade_successful_tips);
                        break;
                    }
                    case 9041: {
                        resultMsg = getString(R.string.error_subscription_status_past_due_tips);
                        break;
                    }
                    default:break;
                }

                Dialog dialog = new MessageDialog2(context, "", resultMsg,false,-1,new DialogCallbacks.DialogButtonListener() {
                    @Override
                    public void onDialogButtonClick(int requestCode, boolean isPositive) {
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
                dialog.setCancelable(true);//控制返回键是否有作用
                dialog.setCanceledOnTouchOutside(true);//控制窗口外点击是否有作用
                dialog.show();
            }
            else if (requestCode == 720) {
                // On success, data is a JSON array of payment methods; a parse failure is only
                // logged and leaves the current list unchanged.
                if (code == 9040) {
                    if(StringUtil.isEmpty(data) ){
                        ToastUtils.showShort("Unknown error, please contact support.");
                    } else {
                        try {
                            List<PaymentMethodVo> listTmp = JSON.parseArray(data, PaymentMethodVo.class);
                            showPaymentMethods(listTmp);

                        } catch (Exception zz) {
                            ZLog.e("onHttpResponse ex: " + zz.getMessage());
                        }

                    }
                } else {
                    ToastUtils.showShort("Unknown error, please contact support.");
                }
            }
            else if (requestCode == 716) {
                // On success, data is passed to the Stripe page in the same position as the
                // order's session id in the 712 branch.
                if (code == 9040) {
                    if(StringUtil.isEmpty(data) ){
                        ToastUtils.showShort("Unknown error, please contact support.");
                    } else {
                        String title = getString(R.string.title_change_payment);
                        intent = StripeWebActivity.createIntent(context, data, GalleryPaths.getStripePublishableKey(), title);
                        toActivity(intent, STRIPE_PAYMENT_RESULT, true);
                    }
                } else {
                    ToastUtils.showShort("Unknown error, please contact support.");
                }
            } else if (requestCode == 717) {
                // Clears every default flag and sets it only on the method whose id matches, then
                // updates the logo, text and index from the first default found. The synthetic
                // "add" entry never matches a real id.
                if (code == 9040) {
                    try {
                        for(PaymentMethodVo method : paymentMethods) {
                            method.setbDefault(false);

                            if (selectedPaymentId != null && method.getId().equals(selectedPaymentId)) {
                                method.setbDefault(true);
                                selectedPaymentId = null;
                            }

                        }

                        // 显示默认支付方式，并记录它在列表中的位置
                        int index = 0;
                        for(PaymentMethodVo method : paymentMethods) {
                            if(method.getbDefault()) {
                                try {
                                    ivBankLogo.setImageResource(getPaymentMethodIcon(context, method));
                                    textPaymentInfo.setText(context.getString(R.string.payment_info_simple, method.getLast4()));

                                } catch (Exception zz) {
                                }
                                selectedPaymentIndex = index;
                                break;
                            }
                            index++;
                        }
                    } catch (Exception ie) {
                        ZLog.e("onHttpResponse ex: " + ie.getMessage());
                    }
                } else {
                    ToastUtils.showShort("Unknown error, please contact support.");
                }
            }
        } catch (Exception ex) {
            // Also catches exceptions thrown from the branches above, such as a null order or
            // session id, and logs them without telling the user.
            dismissProgressDialog();
            ex.printStackTrace();
            ZLog.e("OrderSubscriptionConfirmActivity", "parseData error!");
        }


    }



    /**
     * Replaces the contents of the shared list and adds the "add" entry to the caller's list as
     * well, so that it always ends up last. Only the first method flagged as default updates the
     * logo, text and index; if none is flagged, the index and display keep their earlier values.
     */
    public final void showPaymentMethods(List<PaymentMethodVo> methods) {
        paymentMethods.clear();

        PaymentMethodVo addMethod = new PaymentMethodVo();
        addMethod.setId("add");


        if (methods == null) {
            methods = new ArrayList<>();
        }
        methods.add(addMethod);

        paymentMethods.addAll(methods);

        int index = 0;
        for(PaymentMethodVo method : methods) {
            if(method.getbDefault()) {
                try {
                    ivBankLogo.setImageResource(getPaymentMethodIcon(context, method));

                    textPaymentInfo.setText(context.getString(R.string.payment_info_simple, method.getLast4()));

                } catch (Exception zz) {
                }
                selectedPaymentIndex = index;
                break;
            }
            index++;
        }
    }
}
