/*
 * Lets the user buy traffic for the current device and pay for it through a Stripe web page.
 * onCreate reads the show-one flag and the traffic-type bitmask, sets the title, registers on
 * EventBus and requests the price list (request 704). The 704 response fills pricingRates and
 * pricingList, builds one of two adapters from the entries that match the bitmask, and enables the
 * pay button. Events tagged PRICING_TRAFFIC_ITEM_CHANGE and PRICING_TRAFFIC_QUANTITY_CHANGE update
 * selectedPlans and quantities and recompute totalAmount. Pay posts the lines with a quantity
 * above zero (request 701), whose response opens StripeWebActivity for PAY_RESULT; a "success"
 * result finishes this activity.
 */
package com.teltenex.camera.cellular.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.billing.adapter.PlanAdapter;
import app.billing.adapter.PricingTrafficAdapter;
import app.billing.adapter.SinglePricingTrafficAdapter;
import app.city.AppDataManager;
import app.city.DeviceApi;
import app.media.GalleryPaths;

import dialog.DialogCallbacks.DialogButtonListener;
import dialog.MessageDialog;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.cellular.model.PricingVo;
import com.teltenex.camera.cellular.model.ToOrderVo;
import com.teltenex.camera.cellular.view.AutoHeightListView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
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
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;

/*** 购买流量
 * * 使用EventBus传递消息
 * */
public class OrderTrafficActivity extends BaseActivity implements HttpResponseListener, View.OnClickListener {

    /**
     * Extra keys that createIntent writes and onCreate reads back.
     */
    public static String INTENT_KEY_SHOW_ONE = "INTENT_KEY_SHOW_ONE";
    public static String INTENT_KEY_SHOW_TRAFFIC_TYPE = "INTENT_KEY_SHOW_TRAFFIC_TYPE";

    /**
     * Request code for StripeWebActivity, which is started from the 701 response and matched again
     * in onActivityResult.
     */
    public static final int PAY_RESULT = 101;
    /**
     * showTrafficType is a bitmask in which bits 1, 2 and 4 select pricing levels 1, 2 and 3 in
     * setupAdapter.
     */
    public static Intent createIntent(BaseActivity context,Integer showTrafficType,boolean showOne) {
        return new Intent(context, OrderTrafficActivity.class)
                .putExtra(INTENT_KEY_SHOW_ONE, showOne)
                .putExtra(INTENT_KEY_SHOW_TRAFFIC_TYPE, showTrafficType);
    }
    public AutoHeightListView currentPlansList;
    public AutoHeightListView trafficList;
    public PlanAdapter currentPlansAdapter;
    public BaseAdapter trafficAdapter;
    /**
     * Shown by currentPlansAdapter; nothing in this class adds entries to it.
     */
    public final ArrayList<PlanVo>    currentPlans  = new ArrayList<PlanVo>();
    /**
     * Filled from the 704 response, then filtered in place by setupAdapter, so findPricing only
     * sees the entries that are shown.
     */
    public final ArrayList<PricingVo> pricingList = new ArrayList<PricingVo>();
    /**
     * Plans the user has ticked, at most one entry per validityStart and pricingId pair, kept by
     * onEvent_trafficItemChange.
     */
    public final ArrayList<PlanVo>    selectedPlans  = new ArrayList<PlanVo>();
    /**
     * Quantities keyed by pricingId, so two selected plans with the same pricingId share one
     * quantity; a missing key counts as 0 in every total.
     */
    public final HashMap<Long,Integer> quantities = new HashMap();
    public TextView totalText;
    public Button payButton;
    public ImageView questionIcon;
    public TextView titleText;

    /**
     * Last computed total, re-read from its formatted string; a zero value blocks payment in
     * onClick.
     */
    public BigDecimal totalAmount = new BigDecimal(0);

    public boolean showOne = true;
    public Integer trafficType = 0;

    /**
     * Replaced by the symbol for the first pricing entry's priceUnit when the 704 response
     * arrives.
     */
    public String currencySymbol = "$";

    @Override
    public final void finish() {
        // Balances the register call in onCreate. onDestroy also unregisters, so the
        // subscription ends even when the activity is destroyed without finish.
        EventBus.getDefault().unregister(this);
        super.finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for PAY_RESULT whose STRIPE_PAY_RESULT extra is "success" closes the
        // screen; any other result leaves the order page open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PAY_RESULT:
                    //关闭当前activity
                    String result = data.getStringExtra("STRIPE_PAY_RESULT");
                    if (result.equals("success")) {
                        finish();
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // A click that avoidRepeatClick reports as a repeat is dropped.
        if (ToolUtil.avoidRepeatClick(view)) {
            return;
        }
        if (view.getId() == R.id.btn_pay){
            // compareTo is used because BigDecimal.equals also compares scale, so 0 and 0.00 would
            // not be equal.
            if (totalAmount.compareTo(BigDecimal.ZERO) == 0){
                showShortToast(R.string.tips_traffic_empty_t0r1a2c3a4m);
            }else {
                BaseModel currentUser = AppDataManager.getInstance().getCurrentUser();
                BaseModel currentDevice = AppDataManager.getInstance().getCurrentDevice();
                String url = DeviceApi.URL_BASE + "/pricing/order";
                ArrayList<PlanVo> plans = new ArrayList<>();
                // Only plans with a recorded quantity above zero become order lines; e.g.
                // selections with pricingIds 5 and 7 and quantities {5:2, 7:0} send one line,
                // pricingId 5 with quantity 2.
                for (int i = 0; i < selectedPlans.size(); i++) {
                    PlanVo plan = selectedPlans.get(i);
                    if (quantities.get(plan.getPricingId()) != null) {
                        int quantity = quantities.get(plan.getPricingId());
                        PlanVo planVo = new PlanVo();
                        planVo.setUserId(currentUser.getId());
                        planVo.setPricingId(plan.getPricingId());
                        planVo.setDeviceId(currentDevice.getId());
                        planVo.setQuantity(quantity);
                        planVo.setDuration(plan.getDuration());
                        planVo.setValidityStart(plan.getValidityStart());
                        planVo.setValidityEnd(plan.getValidityEnd());
                        if (quantity > 0) {
                            plans.add(planVo);
                        }
                    }
                }
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("plans", plans);
                ZLog.d("plans:" + JSON.toJSONString(plans));
                // Request 701 is handled in onHttpResponse, which also dismisses this progress
                // dialog.
                DeviceApi.postRequest(paramsMap, url, 701, this);
                showProgressDialog();
            }
        }else if (view.getId() == R.id.iv_question){
            String msg = getString(R.string.tips_buy_addtional_photos_t0r1a2c3a4m);
            // The bits are tested in the order 1, 2, 4 and the first set bit wins, e.g.
            // trafficType 6 shows the HD-video tip; with no bit set, the additional-photos tip
            // stays.
            if ((trafficType & 1) != 0) {
                msg = getString(R.string.tips_buy_hd_photos_t0r1a2c3a4m);
            }else if ((trafficType & 2) != 0){
                msg = getString(R.string.tips_buy_hd_videos_t0r1a2c3a4m);
            }else if ((trafficType & 4) != 0){
                msg = getString(R.string.tips_buy_addtional_photos_t0r1a2c3a4m);
            }
            // Information-only dialog; the button callback does nothing, and back or a tap outside
            // closes it.
            Dialog networkAlert = new MessageDialog(context, null, msg, 0, new DialogButtonListener() {
                @Override
                public void onDialogButtonClick(int index, boolean isNegativeButton) {
                }
            });
            networkAlert.setCancelable(true);
            networkAlert.setCanceledOnTouchOutside(true);
            networkAlert.show();
        }
    }

    /**
     * pricingRates receives the lists and rate fields of the 704 response and goes to the traffic
     * adapters; planRates goes to PlanAdapter and is not filled in this class.
     */
    public final ListsWithRateVo<PricingVo> pricingRates = new ListsWithRateVo<>();
    public final ListsWithRateVo<PlanVo> planRates = new ListsWithRateVo<>();
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_traffic_activity);
        intent = getIntent();
        // A missing extra gives false, which replaces the field's initial true.
        showOne = intent.getBooleanExtra(INTENT_KEY_SHOW_ONE, false);
        trafficType = intent.getIntExtra(OrderTrafficActivity.INTENT_KEY_SHOW_TRAFFIC_TYPE, 0);
        // Needed for the @Subscriber methods to receive events; finish and onDestroy remove the
        // registration.
        EventBus.getDefault().register(this);
        currentPlansList = findViewById(R.id.lv_current_plans);
        trafficList = findViewById(R.id.lv_traffic);
        totalText = findViewById(R.id.tv_total);
        payButton = findViewById(R.id.btn_pay);
        LinearLayout orderLayout = findViewById(R.id.order_traffic_plans);
        orderLayout.setVisibility(View.GONE);
        questionIcon = findViewById(R.id.iv_question);
        titleText = findViewById(R.id.tv_topbar_title);

        // Gray and disabled until a usable 704 response turns the button orange and enables it.
        payButton.setBackgroundResource(R.drawable.sel_rect_25_solid_gray_none);
        payButton.setEnabled(false);
        currentPlansAdapter = new PlanAdapter(context, currentPlans, planRates, showOne);
        currentPlansList.setAdapter(currentPlansAdapter);

        // The title uses the same bit order as the question-mark tip; with no bit set, the
        // layout's title stays.
        if ((trafficType & 1) != 0) {
            titleText.setText( getString(R.string.buy_hd_photos_t0r1a2c3a4m));
        }else if ((trafficType & 2) != 0){
            titleText.setText( getString(R.string.buy_hd_videos_t0r1a2c3a4m));
        }else if ((trafficType & 4) != 0){
            titleText.setText( getString(R.string.buy_additional_photos_t0r1a2c3a4m));
        }


        AppDataManager.getInstance().getCurrentUser();
        BaseModel currentDevice = AppDataManager.getInstance().getCurrentDevice();
        // With no current device no price list is requested, so the pay button stays disabled.
        if (currentDevice != null) {
            String pricingLevel = "1_2";
            // Resolves to URL_BASE + "/v2/pricing/lists/{deviceId}/1_2".
            String url = String.format( DeviceApi.URL_BASE + "/v2/pricing/lists/%1$s/%2$s",
                    currentDevice.getId(), //设备ID
                    pricingLevel
                );
            DeviceApi.getRequest(url, 704, this);
        }

        payButton.setOnClickListener(this);
        questionIcon.setOnClickListener(this);
    }

    @Subscriber(tag = "PRICING_TRAFFIC_ITEM_CHANGE")
    public void onEvent_trafficItemChange(PlanVo plan){
        ZLog.d("trafficItemChange");
        BigDecimal totalAmount = new BigDecimal(0);
        ArrayList<PlanVo> listRemove = new ArrayList<>();
        boolean find = false;
        for (int i = 0; i < selectedPlans.size(); i++) {
            PlanVo planVo = selectedPlans.get(i);
            int quantity = 0;
            if (quantities.get(planVo.getPricingId()) != null) {
                quantity = quantities.get(planVo.getPricingId());
            }
            if (planVo.getValidityStart().equals(plan.getValidityStart())
                    && planVo.getPricingId().equals(plan.getPricingId())
            ){
                find = true;
                if (plan.getChecked()) {
                    totalAmount = totalAmount.add(MoneyUtil.getMultiTotal(planVo.getPrice(), quantity));
                }else {
                    listRemove.add(planVo);
                }
            }else {
                totalAmount = totalAmount.add(MoneyUtil.getMultiTotal(planVo.getPrice(), quantity));
            }
        }
        // Removal waits until after the indexed loop so that the loop does not skip entries.
        for (PlanVo plan2:listRemove) {
            selectedPlans.remove(plan2);
        }
        if (!find) {
            selectedPlans.add(plan);
            int quantity = 0;
            if (quantities.get(plan.getPricingId()) != null) {
                quantity = quantities.get(plan.getPricingId());
            }
            totalAmount = totalAmount.add(MoneyUtil.getMultiTotal(plan.getPrice(), quantity));
        }
        totalText.setText(currencySymbol + MoneyUtil.getFormatMoneyValue(totalAmount));
        // The stored total is parsed back from the formatted text, so the pay check sees the same
        // rounded value that is shown.
        this.totalAmount = new BigDecimal(MoneyUtil.getFormatMoneyValue(totalAmount));
    }

    @Subscriber(tag = "PRICING_TRAFFIC_QUANTITY_CHANGE")
    public void onEvent_trafficQuantityChange(HashMap<Long,Integer>  quantitiesList){
        BigDecimal totalAmount = new BigDecimal(0);
        for (Map.Entry<Long,Integer> quantities: quantitiesList.entrySet()) {
            //更新数据
            this.quantities.put(quantities.getKey(),  quantities.getValue());
        }

        for (int i = 0; i < selectedPlans.size(); i++) {
            PlanVo planVo = selectedPlans.get(i);
            int quantity = 0;
            if (this.quantities.get(planVo.getPricingId())== null) {
                this.quantities.put(planVo.getPricingId(), 0);
            }
            quantity = this.quantities.get(planVo.getPricingId());
            totalAmount = totalAmount.add(MoneyUtil.getMultiTotal(planVo.getPrice(), quantity));
        }
        totalText.setText(currencySymbol+MoneyUtil.getFormatMoneyValue(totalAmount));
        this.totalAmount = new BigDecimal(MoneyUtil.getFormatMoneyValue(totalAmount));
    }

    /**
     * Linear search of the filtered pricingList; returns null when no entry has that id.
     */
    public final PricingVo findPricing(long pricingId){
        for (int i = 0; i < pricingList.size(); i++) {
            if (pricingList.get(i).getId().equals(pricingId)){
                return pricingList.get(i);
            }
        }
        return null;
    }

    @Override
    public final void onHttpResponse(int requestCode, String resultJson, Exception e) {
        // If the body cannot be parsed, or has no integer code, the catch dismisses the dialog and
        // returns before either request branch runs.
        String data="",serverTime = "";
        int code = 0;
        try {
            JSONObject sonObject = JSON.parseObject(resultJson);
            code = sonObject.getInteger("code");
            serverTime = sonObject.getString("time");
            data = sonObject.getString("data");
        } catch (Exception e1) {
            dismissProgressDialog();
            ZLog.e( "OrderTrafficActivity","onHttpResponse  try { sonObject = new JSONObject(resultJson);... >> } catch (JSONException e1) {\n" + e1.getMessage());
            return;
        }
        try {
            if (requestCode == 704) {
                // Parsed a second time with a TypeReference so that the list elements become
                // PricingVo and not generic JSON objects.
                ListsWithRateVo<PricingVo> pricingListsRate = com.alibaba.fastjson.JSON.parseObject(data,
                        new TypeReference<ListsWithRateVo<PricingVo>>() {
                        });
                // A missing body or list stops here and leaves the pay button disabled.
                if (pricingListsRate == null || pricingListsRate.getLists() ==null){
                    dismissProgressDialog();
                    return;
                }
                // Any exception here, such as an empty list, is swallowed and the previous symbol
                // stays.
                try {
                    currencySymbol = MoneyUtil.getMoneySymbol(pricingListsRate.getLists().get(0).getPriceUnit());
                }catch (Exception ex){

                }
                pricingRates.setLists(pricingListsRate.getLists());
                pricingRates.setPhotoRate(pricingListsRate.getPhotoRate());
                pricingRates.setVideoRate(pricingListsRate.getVideoRate());
                pricingRates.setThumbRate(pricingListsRate.getThumbRate());
                pricingRates.setThumbTLRate(pricingListsRate.getThumbTLRate());
                pricingRates.setPhotoRate1(pricingListsRate.getPhotoRate1());
                pricingRates.setVideoRate1(pricingListsRate.getVideoRate1());
                pricingRates.setThumbRate1(pricingListsRate.getThumbRate1());
                pricingRates.setThumbTLRate1(pricingListsRate.getThumbTLRate1());
                // removeAll with the list itself empties it but keeps the same object, which the
                // adapter built from it still refers to.
                pricingList.removeAll(pricingList);
                pricingList.addAll(pricingRates.getLists());
                // The adapter is built only on the first response; later responses refill
                // pricingList but do not rebuild the adapter.
                if (trafficAdapter == null) {
                    setupAdapter(serverTime,pricingList);
                }
                payButton.setBackgroundResource(R.drawable.sel_rect_25_solid_orange_none);
                payButton.setEnabled(true);
            }else if (requestCode == 701){
                dismissProgressDialog();
                // Code 11000 shows the maintenance dialog and stops before any payment page opens.
                if (code == 11000) {
                    String msg = getString(R.string.system_maintance_tips_t0r1a2c3a4m);
                    Dialog networkAlert = new MessageDialog(context, "", msg, 0,new DialogButtonListener(){
                        @Override
                        public void onDialogButtonClick(int index, boolean isNegativeButton) {
                        }
                    });
                    networkAlert.setCancelable(true);
                    networkAlert.setCanceledOnTouchOutside(true);
                    networkAlert.show();
                    return;
                }
                ArrayList<ToOrderVo> toOrderVos = new ArrayList<>();
                for (int i = 0; i < selectedPlans.size(); i++) {
                    PlanVo plan = selectedPlans.get(i);
                    if (quantities.get(plan.getPricingId()) != null) {
                        int quantity = quantities.get(plan.getPricingId());
                        ToOrderVo toOrderVo = new ToOrderVo();
                        toOrderVo.setType( findPricing(plan.getPricingId()).getType());
                        toOrderVo.setLevel( findPricing(plan.getPricingId()).getLevel());
                        toOrderVo.setContent( findPricing(plan.getPricingId()).getContent());
                        toOrderVo.setValidityStart(plan.getValidityStart());
                        toOrderVo.setValidityEnd(plan.getValidityEnd());
                        toOrderVo.setQuantity(quantity);
                        if (quantity > 0) {
                            toOrderVos.add(toOrderVo);
                        }
                    }
                }

                // The sessionId of the order and the publishable key are passed to
                // StripeWebActivity through its static fields, which must be set before it starts.
                OrderVo orderVo = JSON.parseObject(data, OrderVo.class);
                BaseActivity activity = context;
                String payUrl = orderVo.getSessionId();
                String key = GalleryPaths.getStripePublishableKey();
                StripeWebActivity.sessionId = payUrl;
                StripeWebActivity.secretKey = key;
                intent = new Intent(activity, StripeWebActivity.class);
                // Started with PAY_RESULT so that its outcome comes back through onActivityResult.
                toActivity(intent, PAY_RESULT, true);
            }
        }catch (Exception ex){
            dismissProgressDialog();
            ex.printStackTrace();
            ZLog.e("OrderTrafficActivity", "parseData error!");
        }

    }

    /**
     * The type of the first entry picks the layout: type 1 shows the current-plans list and uses
     * PricingTrafficAdapter, type 2 hides it and uses SinglePricingTrafficAdapter with serverTime,
     * and any other type is only logged. Both branches keep the entries whose level matches a set
     * bit; e.g. trafficType 3 keeps levels 1 and 2 and drops level 3. An exception, such as one
     * from an empty list, is logged and the adapter stays null.
     */
    public final void setupAdapter(String serverTime, ArrayList<PricingVo> pricingList){
        ZLog.d("serverTime:"+serverTime);
        if (trafficAdapter == null){
            try{
                if (pricingList.get(0).getType().equals(1)){
                    currentPlansList.setVisibility(View.VISIBLE);
                    currentPlansAdapter.notifyDataSetChanged();
                    // Removal goes through the iterator, so the caller's list, here the
                    // pricingList field, loses the hidden entries too.
                    Iterator<PricingVo> it = pricingList.listIterator();
                    while(it.hasNext()){
                        PricingVo pricing = it.next();
                        if(pricing == null){
                            it.remove();
                        }
                        boolean show = false;
                        if ((trafficType & 1) != 0) {
                            if (pricing.getLevel().equals(1)){
                                show = true;
                            }
                        }
                        if ((trafficType & 2) != 0){
                            if (pricing.getLevel().equals(2)){
                                show = true;
                            }
                        }
                        if ((trafficType & 4) != 0){
                            if (pricing.getLevel().equals(3)){
                                show = true;
                            }
                        }
                        if(!show){
                            it.remove();
                        }
                    }
                    trafficAdapter = new PricingTrafficAdapter(context, pricingList,pricingRates,  showOne);
                    trafficList.setAdapter(trafficAdapter);
                }else if (pricingList.get(0).getType().equals(2)){
                    // Same level filter as the type 1 branch.
                    Iterator<PricingVo> it = pricingList.listIterator();
                    while(it.hasNext()){
                        PricingVo pricing = it.next();
                        if(pricing == null){
                            it.remove();
                        }
                        boolean show = false;
                        if ((trafficType & 1) != 0) {
                            if (pricing.getLevel().equals(1)){
                                show = true;
                            }
                        }
                        if ((trafficType & 2) != 0){
                            if (pricing.getLevel().equals(2)){
                                show = true;
                            }
                        }
                        if ((trafficType & 4) != 0){
                            if (pricing.getLevel().equals(3)){
                                show = true;
                            }
                        }
                        if(!show){
                            it.remove();
                        }
                    }
                    currentPlansList.setVisibility(View.GONE);
                    trafficAdapter = new SinglePricingTrafficAdapter(context, pricingList, pricingRates,  serverTime, showOne);
                    trafficList.setAdapter(trafficAdapter);
                }else {
                    ZLog.d("error plan type:" + pricingList.get(0).getType());
                }
            }catch (Exception ex){
                ZLog.e("ex:"+ex.getMessage());
            }
        }
    }
    @Override
    public final void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
