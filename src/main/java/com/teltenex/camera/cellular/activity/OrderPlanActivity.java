/*
 * Screen for buying a new cellular plan for the current device, or upgrading an existing one.
 * onCreate binds the views, registers with EventBus and requests the device's pricing list
 * (request 704). onHttpResponse fills the adapter's shared lists and enables the pay button.
 * External item and radio listeners set selectedPricing and duration, and the static
 * refreshPlanView derives the validity range and price from them. Pay posts an order (request
 * 701), whose session id opens StripeWebActivity; a "success" result closes this screen. The
 * static currentPlan and sourceValidityDate are shared by all instances, and createIntent resets
 * them, so upgrade mode has to be set after calling it.
 */
package com.teltenex.camera.cellular.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import app.billing.adapter.PricingPlanAdapter;
import app.cellular.listener.OrderPlanItemClickListener;
import app.cellular.listener.OrderPlanRadioListener;
import app.city.AppDataManager;
import app.city.DeviceApi;
import app.media.GalleryPaths;

import dialog.MessageDialog;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.cellular.model.PricingVo;
import com.teltenex.camera.cellular.model.ToOrderVo;
import com.teltenex.camera.cellular.view.AutoHeightListView;
import com.teltenex.camera.cellular.view.RelativeRadioGroup;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import http.HttpResponseListener;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.base.BaseModel;
import zuo.biao.library.model.ListsWithRateVo;
import zuo.biao.library.model.OrderVo;
import zuo.biao.library.model.PlanVo;
import zuo.biao.library.util.JSON;
import zuo.biao.library.util.MoneyUtil;
import zuo.biao.library.util.TimeUtil;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;

public class OrderPlanActivity extends BaseActivity implements HttpResponseListener, View.OnClickListener {

    /**
     * Start date of the new validity period. createIntent sets it, and when it is null the first
     * HTTP response's "time" field fills it. refreshPlanView reads it as the period start.
     */
    public static String sourceValidityDate;
    public TextView totalFeeView;
    public LinearLayout upgradeDetailsLayout;
    public LinearLayout durationLayout;
    public LinearLayout serviceFeeLayout;
    public LinearLayout planFeeDetailLayout;
    public TextView serviceFeeView;
    public TextView planFeeDetailView;
    public TextView validateRangeView;
    public TextView planFeeTitleView;
    public ImageView questionIcon;
    public TextView planFeeView;
    public TextView validityView;
    public TextView subtitleView;
    /**
     * A non-null value puts the screen in upgrade mode: a different title, a hidden duration row,
     * fee breakdown rows, and an order carrying this plan's id and duration. createIntent clears
     * it.
     */
    public static PlanVo currentPlan;
    /**
     * Static key handed unchanged to PricingPlanAdapter when it is created.
     */
    public static String planKey;

    public Button payButton;

    public AutoHeightListView pricingListView;

    public PricingPlanAdapter pricingAdapter;

    /**
     * Number of months ordered. It starts at 1 to match the default radio, and a value of 12
     * switches refreshPlanView to the yearly price.
     */
    public int duration = 1;

    public RelativeRadioGroup durationGroup;
    public RadioButton duration1Radio;

    /**
     * Backing list of the adapter. It is filled only from the 704 response with items whose level
     * is above 0.
     */
    public final ArrayList<PricingVo> pricingItems = new ArrayList<>();
    /**
     * Holds the whole rate response. The adapter shares this object, and the question dialog reads
     * its photo rates.
     */
    public final ListsWithRateVo<PricingVo> pricingData = new ListsWithRateVo<>();
    /**
     * Null until the user picks a plan. While it is null, pay shows a toast and sends nothing.
     */
    public PricingVo selectedPricing;

    /**
     * Sent as the order price only in upgrade mode, and only when it is above zero.
     */
    public BigDecimal price = new BigDecimal(0);
    /**
     * refreshPlanView overwrites this with a local-time display string. It is copied into the
     * ToOrderVo built after ordering.
     */
    public String validityEnd;
    public String validityStart;

    /**
     * Request code for StripeWebActivity, checked in onActivityResult.
     */
    public static final int PAY_RESULT = 101;
    /**
     * Current plan's detail text from the event bus. A breakdown row is shown only when this text
     * and the selected plan's text are both non-empty.
     */
    public String currentPricingDetails;


    /**
     * Clears upgrade mode and stores the start date before building the intent. isShowCurrent
     * travels as the extra that becomes showOneOnly.
     */
    public static Intent createIntent(BaseActivity fromActivity, String lastValidityEndStr, boolean isShowCurrent) {
        currentPlan = null;
        sourceValidityDate = lastValidityEndStr;
        return new Intent(fromActivity, OrderPlanActivity.class)
                .putExtra(INTENT_KEY_SHOW_ONE, isShowCurrent);
    }

    /**
     * The true default is always replaced in onCreate by the intent extra, which falls back to
     * false. When it is true, the question icon stays hidden.
     */
    public boolean showOneOnly = true;
    public static String INTENT_KEY_SHOW_ONE = "INTENT_KEY_SHOW_ONE";

    /**
     * Maps levels 0, 1, 2, 100 and 200 to name strings. Any other level, such as 3, falls back to
     * the free name.
     */
    public static int getLevelNameResId(int level) {
        if (level == 0) {
            return R.string.free_t0r1a2c3a4m;
        } else if (level == 1) {
            return R.string.basic_t0r1a2c3a4m;
        } else if (level == 2) {
            return R.string.standard_t0r1a2c3a4m;
        } else if (level == 100) {
            return R.string.premium_t0r1a2c3a4m;
        } else if (level == 200) {
            return R.string.unlimited_t0r1a2c3a4m;
        }

        return R.string.free_t0r1a2c3a4m;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_plan_activity);

        intent = getIntent();
        // An intent without the extra makes showOneOnly false.
        showOneOnly = intent.getBooleanExtra(INTENT_KEY_SHOW_ONE, false);

        // Registered here and unregistered in finish() or onDestroy(), so the UPGRADE_PRICING events are received
        // only while the screen is open.
        EventBus.getDefault().register(this);
        pricingListView = findViewById(R.id.lv_pricing);

        durationLayout = findViewById(R.id.ll_duration);
        planFeeDetailLayout = findViewById(R.id.ll_plan_fee_detail);
        serviceFeeLayout = findViewById(R.id.ll_service_fee);
        upgradeDetailsLayout = findViewById(R.id.ll_upgrade_details);

        totalFeeView = findViewById(R.id.tv_total_fee);
        validityView = findViewById(R.id.tv_plan_validity);
        subtitleView = findViewById(R.id.tv_subtitle);

        serviceFeeView = findViewById(R.id.tv_service_fee);
        planFeeDetailView = findViewById(R.id.tv_plan_fee_detail);

        validateRangeView = findViewById(R.id.tv_validate_range);
        planFeeTitleView = findViewById(R.id.tv_plan_fee_title);
        planFeeView = findViewById(R.id.tv_plan_fee);
        questionIcon = findViewById(R.id.iv_question);


        durationGroup = findViewById(R.id.rg_duration);
        duration1Radio = findViewById(R.id.rb_duration_1);
        RadioButton duration2Radio = findViewById(R.id.rb_duration_2);
        RadioButton duration3Radio = findViewById(R.id.rb_duration_3);
        RadioButton duration4Radio = findViewById(R.id.rb_duration_4);
        RadioButton duration5Radio = findViewById(R.id.rb_duration_5);
        RadioButton duration6Radio = findViewById(R.id.rb_duration_6);
        RadioButton duration7Radio = findViewById(R.id.rb_duration_7);
        RadioButton duration8Radio = findViewById(R.id.rb_duration_8);
        RadioButton duration9Radio = findViewById(R.id.rb_duration_9);
        RadioButton duration10Radio = findViewById(R.id.rb_duration_10);
        RadioButton duration11Radio = findViewById(R.id.rb_duration_11);
        RadioButton duration12Radio = findViewById(R.id.rb_duration_12);


        payButton = findViewById(R.id.btn_pay);

        TextView titleView = findViewById(R.id.tv_title);

        // Upgrade mode: the title names the current level, and the duration row is hidden because
        // the order reuses the current plan's duration.
        if(currentPlan!=null){
            titleView.setText(R.string.upgrade_plan_t0r1a2c3a4m);
            durationLayout.setVisibility(View.GONE);
            subtitleView.setText(String.format(getString(R.string.upgrade_plan_title_t0r1a2c3a4m), getString(getLevelNameResId(currentPlan.getLevel()))));
            subtitleView.setTextColor(getColor(R.color.orange));
            subtitleView.setTextSize(20);
        }

        // Pay starts grey and disabled. Only a usable 704 response enables it.
        payButton.setBackgroundColor(getColor(R.color.gray));
        payButton.setEnabled(false);
        questionIcon.setVisibility(View.GONE);

        // The adapter gets the same list and rate objects that onHttpResponse later fills, so
        // notifyDataSetChanged is enough to show new data.
        pricingAdapter = new PricingPlanAdapter(context, pricingItems, pricingData,currentPlan, planKey,showOneOnly);
        pricingListView.setAdapter(pricingAdapter);


        // With no current device no pricing request is made, so pay stays disabled.
        BaseModel baseModel = AppDataManager.getInstance().getCurrentDevice();
        if(baseModel!=null){
            // The device id and 0 fill the two path segments. Code 704 routes the reply in
            // onHttpResponse.
            DeviceApi.getRequest(String.format(DeviceApi.URL_BASE + "/v2/pricing/list/%1$s/%2$s",baseModel.getId(),0), 704, this);

        }

        if(currentPlan!=null) {
            planFeeDetailLayout.setVisibility(View.VISIBLE);
            serviceFeeLayout.setVisibility(View.VISIBLE);

        }else {
            serviceFeeLayout.setVisibility(View.GONE);
            planFeeDetailLayout.setVisibility(View.GONE);
            serviceFeeView.setVisibility(View.GONE);
        }



        payButton.setOnClickListener(this);

        // 监听是那个商品被点击
        pricingListView.setOnItemClickListener(new OrderPlanItemClickListener(this));

        durationGroup.setOnCheckedChangeListener(new OrderPlanRadioListener(this));

        // Selects one month by default, matching the initial value of duration.
        duration1Radio.setChecked(true);

        questionIcon.setOnClickListener(this);

    }

    /**
     * Falls back to "$" when the first pricing item gives no usable unit.
     */
    public String currencySymbol = "$";

    //====================广播接收相关====================


    @Subscriber(tag = "UPGRADE_PRICING_CURRENT_DETAILS")
    public void onEvent_currentPricingDetails(String currentPricingDetails) {
        this.currentPricingDetails = currentPricingDetails;
    }

    /**
     * A list with one entry only reveals the upgrade layout. Index 1 holds the selected plan's
     * text, which is formatted with currentPricingDetails into the breakdown row when both are
     * non-empty.
     */
    @Subscriber(tag = "UPGRADE_PRICING_SELECTED_DETAILS")
    public void onEvent_selectedPricingDetails(List<String> details) {
        if(details!=null && details.size()>=1){

            upgradeDetailsLayout.setVisibility(View.VISIBLE);

            if(details.size()>1){
                if(StringUtils.isEmpty(currentPricingDetails) || StringUtils.isEmpty(details.get(1))){
                    planFeeDetailLayout.setVisibility(View.GONE);
                    serviceFeeLayout.setVisibility(View.GONE);
                }else {
                    serviceFeeLayout.setVisibility(View.VISIBLE);
                    planFeeDetailLayout.setVisibility(View.VISIBLE);
                    planFeeDetailView.setText(String.format(getString(R.string.upgrade_details), currentPricingDetails,details.get(1)));
                }
            }
        }

    }


    @Override
    public void onClick(View v) {
        // Ignores a repeated tap on the same view, as decided by avoidRepeatClick.
        if (ToolUtil.avoidRepeatClick(v)) {
            return;
        }
        if (v.getId() == R.id.btn_pay) {
            if (selectedPricing == null) {
                showShortToast(R.string.tips_plan_empty_t0r1a2c3a4m);
                return;
            }

            BaseModel user = AppDataManager.getInstance().getCurrentUser();
            BaseModel device = AppDataManager.getInstance().getCurrentDevice();


            String Url = DeviceApi.URL_BASE + "/pricing/order";
            PlanVo planVo1 = new PlanVo();
            planVo1.setUserId(user.getId());
            planVo1.setPricingId((selectedPricing.getId()));
            planVo1.setDeviceId(device.getId());
            planVo1.setDuration(duration);
            // Each order holds a single plan with quantity 1.
            planVo1.setQuantity(1);

            // In upgrade mode the order references the current plan, and its duration replaces the
            // one from the radio buttons.
            if(currentPlan!=null){
                planVo1.setSourceId(currentPlan.getId());

                if(price.floatValue()>0){
                    planVo1.setPrice(price);
                }

                planVo1.setDuration(currentPlan.getDuration());
                ZLog.d("planVo1:" + JSON.toJSONString(planVo1));
            }

            List<PlanVo> plans = new ArrayList<>();

            plans.add(planVo1);


            // The body is {"plans":[plan]}. The progress dialog stays up until the 701 reply or a
            // parse failure dismisses it.
            Map<String, Object> params = new HashMap<>();
            params.put("plans", plans);


            DeviceApi.postRequest(params, Url, 701, this);
            showProgressDialog();
        } else if (v.getId() == R.id.iv_question) {
            // Uses photoRate when it is positive, otherwise a positive photoRate1, otherwise 10.
            // For example, a null photoRate and a photoRate1 of 5 give 5, and both at 0 give 10.
            int imageAmount = 10;
            if ((pricingData.getPhotoRate() != null && pricingData.getPhotoRate()> 0)||(pricingData.getPhotoRate1() != null && pricingData.getPhotoRate1()> 0)) {
                if (pricingData.getPhotoRate() != null && pricingData.getPhotoRate()> 0){
                    imageAmount = pricingData.getPhotoRate();
                }else {
                    imageAmount = pricingData.getPhotoRate1();
                }
            }

            // The same number fills both placeholders of the message.
            String message = String.format(getString(R.string.tlvedios_num_introduce_tips_t0r1a2c3a4m),
                    "" + imageAmount, "" + imageAmount);
            // 秒拍照片数量说明
            MessageDialog messageDialog = new MessageDialog(context,
                    "", message, 0, new DialogDismissListener());
            messageDialog.setCancelable(true);
            messageDialog.setCanceledOnTouchOutside(true);
            messageDialog.show();
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the Stripe page whose STRIPE_PAY_RESULT is "success" closes the
        // screen. Any other result leaves it open.
        if (resultCode == RESULT_OK && requestCode == PAY_RESULT) {
            String result = data.getStringExtra("STRIPE_PAY_RESULT");
            if (result.equals("success")) {

                this.finish();
            }
        }
    }

    @Override
    public final void finish() {
        // Unregisters here and again in onDestroy, so events stop as soon as the screen starts
        // closing.
        EventBus.getDefault().unregister(this);
        super.finish();
    }



    @Override
    public final void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    //--------------------------------------------http start-----------------------------------------------------------------------
    @Override
    public final void onHttpResponse(int requestCode, String resultJson, Exception e) {
        // Parses the common envelope (code, time, data) first. Any failure, such as unparsable
        // JSON or a missing "code" that cannot unbox into resultCode, dismisses the progress
        // dialog and drops the reply.
        int resultCode = 0;
        JSONObject sonObject = null;

        String resultData = "";
        String time = "";
        try {
            sonObject = JSON.parseObject(resultJson);

            resultCode = sonObject.getInteger("code");
            time = sonObject.getString("time");
            resultData = sonObject.getString("data");

            // When createIntent gave no start date, the server time of the first reply is used
            // instead.
            if (sourceValidityDate == null) {
                //表示第一次
                sourceValidityDate = time;
                ZLog.d("lastValidityEnd:" + sourceValidityDate);

            }


        } catch (Exception e1) {
            dismissProgressDialog();
            ZLog.e("OrderPlanActivity", "onHttpResponse  try { sonObject = new JSONObject(resultJson);... >> } catch (JSONException e1) {\n" + e1);
            return;
        }

        try {
            if (requestCode == 704) { // 拿到最新的商品信息
                ListsWithRateVo<PricingVo> response = com.alibaba.fastjson.JSON.parseObject(resultData,new PricingListsTypeReference());

                // A reply without a list dismisses the dialog and returns, so pay stays disabled.
                if(response == null || response.getLists() == null){
                    dismissProgressDialog();
                    return;
                }

                // The symbol comes from the first item's price unit. An empty list throws here,
                // the exception is ignored, and the previous symbol is kept.
                try {
                    currencySymbol = MoneyUtil.getMoneySymbol(response.getLists().get(0).getPriceUnit());
                } catch (Exception ignored) {

                }

                totalFeeView.setText(currencySymbol + "0");

                // pricingData is final and shared with the adapter, so the reply's fields are
                // copied into it one by one.
                pricingData.setFee(response.getFee());
                pricingData.setLists(response.getLists());
                pricingData.setPhotoRate(response.getPhotoRate());
                pricingData.setVideoRate(response.getVideoRate());
                pricingData.setThumbRate(response.getThumbRate());
                pricingData.setThumbTLRate(response.getThumbTLRate());

                pricingData.setPhotoRate1(response.getPhotoRate1());
                pricingData.setVideoRate1(response.getVideoRate1());
                pricingData.setThumbRate1(response.getThumbRate1());
                pricingData.setThumbTLRate1(response.getThumbTLRate1());

                // Level-0 plans are skipped. For example, levels [0, 1, 2] add the items with
                // levels 1 and 2.
                List<PricingVo> resultList = pricingData.getLists();
                for (int i = 0; i < resultList.size(); i++) {
                    if (resultList.get(i).getLevel() > 0) {
                        pricingItems.add(resultList.get(i));
                    }
                }

                // The question icon is shown only when showOneOnly is false and at least one thumb
                // rate is positive.
                if(!showOneOnly) {

                    if ((response.getThumbRate() != null && response.getThumbRate() > 0) || (response.getThumbRate1() != null && response.getThumbRate1() > 0)) {
                        questionIcon.setVisibility(View.VISIBLE);
                    } else {
                        questionIcon.setVisibility(View.GONE);
                    }
                }

                pricingAdapter.rateLists = pricingData;
                pricingAdapter.notifyDataSetChanged();
                payButton.setBackgroundResource(R.drawable.btn_orange_round_bg);
                payButton.setEnabled(true);

            } else if (requestCode == 701) {
                dismissProgressDialog();

                // Code 11000 means system maintenance. A message dialog is shown, and no payment
                // page is opened.
                if(resultCode == 11000){
                    // 系统维护中
                    String message = getString(R.string.system_maintance_tips_t0r1a2c3a4m);
                    // 系统维护提示
                    MessageDialog messageDialog = new MessageDialog(context,
                            "", message, 0, new MaintenanceDialogListener());
                    messageDialog.setCancelable(true);
                    messageDialog.setCanceledOnTouchOutside(true);
                    messageDialog.show();
                    return;
                }

                List<ToOrderVo> toOrders = new ArrayList<>();
                ToOrderVo toOrderVo = new ToOrderVo();
                toOrderVo.setType(selectedPricing.getType());
                toOrderVo.setLevel(selectedPricing.getLevel());
                toOrderVo.setContent(selectedPricing.getContent());
                toOrderVo.setDuration(duration);
                toOrderVo.setQuantity(1);
                toOrderVo.setValidityStart(validityStart);
                toOrderVo.setValidityEnd(validityEnd);
                toOrders.add(toOrderVo);


                // The order's session id and the publishable key are passed through static fields
                // of StripeWebActivity, which is started for a PAY_RESULT result.
                OrderVo orderVo = JSON.parseObject(resultData, OrderVo.class);

                StripeWebActivity.sessionId = orderVo.getSessionId();
                StripeWebActivity.secretKey = GalleryPaths.getStripePublishableKey();
                toActivity(intent = new Intent(context, StripeWebActivity.class), PAY_RESULT, true);

            }

        } catch (Exception e1) {
            dismissProgressDialog();
            e1.printStackTrace();
            ZLog.e("OrderPlanActivity", "parseData error!");

        }
    }

    /**
     * Static helper that takes the activity. It sets validityStart to sourceValidityDate and
     * validityEnd to that date plus duration months, then shows both in local time. Any date
     * failure is only logged, and validityView keeps its earlier text. The total is 0 when no plan
     * is selected.
     */
    public static void refreshPlanView(OrderPlanActivity p){

        BigDecimal totalPrice = new BigDecimal(0);

        try {
            p.validityStart = sourceValidityDate;
            p.validityEnd = TimeUtil.formatDate(TimeUtil.getDateAfterMonth(TimeUtil.parseDate(p.validityStart), p.duration));
            String start = TimeUtil.formatDate(TimeUtil.getLocalTimeFromUTC(p.validityStart), TimeUtil.getSystemDefaultDateFormat(p.context));
            // Keeps only the date part, before the first space, of the formatted start.
            start = start.split(" ")[0];


            // Re-reads the computed end with an explicit pattern so it can be converted from UTC
            // to local time.
            String end = TimeUtil.formatDate(TimeUtil.parseDate(p.validityEnd, "yyyy-MM-dd HH:mm:ss"));
            //转为本地时区时间
            p.validityEnd = TimeUtil.formatDate(TimeUtil.getLocalTimeFromUTC(end), TimeUtil.getSystemDefaultDateFormat(p.context));

            p.validityView.setText(String.format(p.getString(R.string.to_t0r1a2c3a4m), start, p.validityEnd));

        } catch (Exception ex) {
            ZLog.e("ex:" + ex);
        }

        String validityString = p.validityView.getText().toString();

        if (p.selectedPricing != null) {

            // Twelve months uses the yearly discounted price as is, not twelve monthly prices.
            if (p.duration == 12) {
                totalPrice = new BigDecimal(p.selectedPricing.getPriceYearOff().floatValue());

                p.validateRangeView.setText(validityString);

                p.planFeeTitleView.setText(p.getString(R.string.plan_fee_title) + " (" + p.getString(R.string.a_year_t0r1a2c3a4m) + ")");


            } else {
                // Other durations derive the total from the monthly discounted price and the month
                // count through MoneyUtil.getMultiTotal.
                totalPrice = MoneyUtil.getMultiTotal(p.selectedPricing.getPriceMonthOff().floatValue(), p.duration);


                // A one-month duration takes the singular unit, longer ones the plural.
                if (p.duration == 1) {
                    p.validateRangeView.setText(validityString);
                    p.planFeeTitleView.setText(p.getString(R.string.plan_fee_title) + " (" + p.duration + " " + p.getString(R.string.month_unit) + ")");
                } else {
                    p.validateRangeView.setText(validityString);
                    p.planFeeTitleView.setText(p.getString(R.string.plan_fee_title) + " (" + p.duration + " " + p.getString(R.string.months_unit) + ")");
                }
            }

        }

        // The total and the plan fee show the same amount with the current currency symbol.
        p.totalFeeView.setText(p.currencySymbol + MoneyUtil.getFormatMoneyValue(totalPrice));
        // Plan Fee
        p.planFeeView.setText(p.currencySymbol + MoneyUtil.getFormatMoneyValue(totalPrice));
    }

}
