/*
 * Shows subscription pricing for the current camera and passes the chosen item on to a
 * confirmation screen. onCreate reads the camera name and a show-one flag from the intent,
 * registers for EventBus events, and requests the pricing list for the current device.
 * onHttpResponse then fills the shared pricingInfo and the filtered, sorted pricingList that the
 * adapter draws from. A selection arrives as an UPGRADE_PRICING_BUY_SUBSCRIPTION event, which
 * stores confirmInfo and enables the charge button; tapping that button serializes confirmInfo and
 * starts the confirmation activity under PAY_RESULT. The same response handler also covers
 * order-creation and upgrade replies, and a successful PAY_RESULT return closes the screen.
 */
package com.teltenex.camera.cellular.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.billing.adapter.PricingAdapter;
import app.city.AppDataManager;
import app.city.DeviceApi;
import app.media.GalleryPaths;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ToastUtils;
import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.cellular.model.OrderSubscriptionConfirmInfo;
import com.teltenex.camera.cellular.model.PricingVo;
import com.teltenex.camera.cellular.view.AutoHeightListView;

import http.HttpResponseListener;
import dialog.DialogCallbacks;
import dialog.MessageDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.base.BaseModel;
import zuo.biao.library.model.ListsWithRateVo;
import zuo.biao.library.model.OrderVo;
import zuo.biao.library.model.PlanVo;
import zuo.biao.library.util.JSON;
import zuo.biao.library.util.MoneyUtil;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;

/**
 * The activity is its own click listener and HTTP callback, so every button tap and server reply
 * comes through onClick and onHttpResponse below.
 */
public class OrderSubscriptionActivity extends BaseActivity implements HttpResponseListener, View.OnClickListener{

    @Override
    public void onClick(View v) {
        // When avoidRepeatClick returns true the tap is dropped; this also applies to the
        // programmatic click fired by the disable-tips event.
        if (ToolUtil.avoidRepeatClick(v)) {
            return;
        }
        // The question icon and the title both open the same introduction tips dialog.
        if (v.getId() == R.id.iv_question || v.getId() == R.id.tv_title) {
            int thumbRate = 0;
            String tips = null;
            if ((pricingInfo.getPhotoRate() != null && pricingInfo.getPhotoRate() > 0)
                    || (pricingInfo.getPhotoRate1() != null && pricingInfo.getPhotoRate1() > 0)) {

                if (pricingInfo.getPhotoRate() != null && pricingInfo.getPhotoRate() > 0) {
                    thumbRate = pricingInfo.getPhotoRate();
                } else if (pricingInfo.getPhotoRate1() != null && pricingInfo.getPhotoRate1() > 0) {
                    thumbRate = pricingInfo.getPhotoRate1();
                }
            }
            // The tip text is a fixed string resource, the title passed is null, and the listener
            // does nothing on a button press.
            tips = getString(R.string.subscripiton_introduce_tips_t0r1a2c3a4m);
            final Dialog dialog = new MessageDialog(context, null, tips, 0, new IntroduceTipsListener());
            // A back press or a touch outside the dialog dismisses it.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();

        } else if (v.getId() == R.id.btn_charge) {
            // confirmInfo is non-null only after a buy-subscription event carried a non-null
            // intervalToChange, so a tap before any valid selection only shows a toast.
            if (confirmInfo != null) {
                // The device name, the plan label as currently displayed and the server time from
                // the last response are written onto confirmInfo just before serializing, so they
                // reflect the state at tap time.
                confirmInfo.setCurrentDeviceName(currentDeviceName);
                confirmInfo.setCurrentPlanName(currentPlanNameView.getText().toString());
                confirmInfo.setServerDate(serverDate);
                String allData = JSON.toJSONString(confirmInfo);
                intent = new Intent(context, OrderSubscriptionConfirmActivity.class)
                        .putExtra(OrderSubscriptionConfirmActivity.INTENT_KEY_ALLDATA, allData);
                // Launched under PAY_RESULT so that onActivityResult can close this screen when
                // the flow returns RESULT_OK.
                toActivity(intent, PAY_RESULT, true);
            } else {
                ToastUtils.showShort("Please select item to continue.");
            }
        }
    }

    /**
     * Intent extra keys read in onCreate: the camera name shown at the top, and whether the
     * adapter shows a single item.
     */
    public static String INTENT_KEY_CURRENT_CAMERANAME = "INTENT_KEY_CURRENT_CAMERANAME";
    public static String INTENT_KEY_SHOW_ONE = "INTENT_KEY_SHOW_ONE";
    /**
     * Request code shared by the confirmation launch and the Stripe checkout launch;
     * onActivityResult matches on it.
     */
    public static final int PAY_RESULT = 101;
    public TextView titleView;
    public AutoHeightListView pricingListView;
    public TextView currentCameraNameView;
    public TextView currentPlanNameView;
    public Button chargeButton;
    public PricingAdapter pricingAdapter;
    /**
     * Holds only the items from the pricing response whose level is above zero, sorted by
     * PricingLevelComparator; it is the adapter's row list.
     */
    public final ArrayList<PricingVo> pricingList = new ArrayList<PricingVo>();
    /**
     * Final and handed to the adapter at construction, so onHttpResponse fills this same instance
     * in place and the adapter's reference stays current.
     */
    public final ListsWithRateVo<PricingVo> pricingInfo = new ListsWithRateVo<PricingVo>();
    /**
     * Set by the buy-subscription event and cleared when that event has no interval; while it is
     * null the charge button stays disabled.
     */
    public OrderSubscriptionConfirmInfo confirmInfo;
    public ImageView questionIcon;
    public String currentDeviceName;
    /**
     * Overwritten with the time field of every successfully parsed response, whatever the request
     * code.
     */
    public String serverDate;

    /**
     * Static, so it outlives this activity; onCreate reads it for the adapter and for the current
     * plan label, and a null value leaves that label untouched.
     */
    public static PlanVo currentPlan;
    /**
     * Defaults to true, but onCreate always overwrites it with the intent extra, which itself
     * defaults to false.
     */
    public boolean showOneOnly = true;
    /**
     * Static and assigned only while null, so it keeps the time of the first response parsed in
     * the process; later responses never replace it.
     */
    public static String lastValidityEnd;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK return for PAY_RESULT closes this screen; any other result leaves it
        // open for another try.
        if (resultCode == RESULT_OK && requestCode == PAY_RESULT) {
            data.getStringExtra("STRIPE_PAY_RESULT");
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.subscribe_activity);
        intent = getIntent();

        showOneOnly = intent.getBooleanExtra(INTENT_KEY_SHOW_ONE, false);
        currentDeviceName = intent.getStringExtra(INTENT_KEY_CURRENT_CAMERANAME);
        // This is paired with the unregister in finish() and in onDestroy().
        EventBus.getDefault().register(this);
        pricingListView = (AutoHeightListView) findViewById(R.id.lv_pricing);
        TextView subtitle = (TextView) findViewById(R.id.tv_subtitle);
        TextView validEndDate = (TextView) findViewById(R.id.tv_validate_range);
        TextView feeTitleRange = (TextView) findViewById(R.id.tv_plan_fee_title);
        chargeButton = findViewById(R.id.btn_charge);
        currentCameraNameView = findViewById(R.id.current_camera_name);
        currentPlanNameView = findViewById(R.id.current_plan_name);
        questionIcon = findViewById(R.id.iv_question);
        titleView = findViewById(R.id.tv_title);

        // The adapter is built over the still-empty pricingList and pricingInfo; both are filled
        // in place when the pricing reply arrives, and notifyDataSetChanged then redraws.
        pricingAdapter = new PricingAdapter(context, pricingList, pricingInfo, OrderSubscriptionActivity.currentPlan, showOneOnly);
        pricingListView.setAdapter(pricingAdapter);
        BaseModel currentDevice = AppDataManager.getInstance().getCurrentDevice();
        // Without a current device no request is sent and the list stays empty.
        if(currentDevice != null) {
            String url = String.format(DeviceApi.URL_BASE + "/v2/pricing/list/subscription/%1$s/%2$s", currentDevice.getId(), 0);
            // Request code 704 routes the reply to the pricing branch of onHttpResponse.
            DeviceApi.getRequest(url, 704, this);
        }
        currentCameraNameView.setText(currentDeviceName);
        if (currentPlan != null) {
            // A duration of 1 gives the monthly label and 12 gives annually, each prefixed with
            // the level name and " - "; any other duration leaves the label as the layout set it.
            if (currentPlan.getDuration().equals(1) ) {
                currentPlanNameView.setText(getString(OrderPlanActivity.getLevelNameResId(currentPlan.getLevel())) + " - " + getString(R.string.monthly));
            } else if (currentPlan.getDuration().equals(12)) {
                currentPlanNameView.setText(getString(OrderPlanActivity.getLevelNameResId(currentPlan.getLevel())) + " - " + getString(R.string.annually));
            }
        }

        chargeButton.setOnClickListener(this);
        questionIcon.setOnClickListener(this);
        titleView.setOnClickListener(this);
    }

    @Override
    public final void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void finish() {
        EventBus.getDefault().unregister(this);
        super.finish();
    }

    @Subscriber(tag = "UPGRADE_PRICING_BUY_SUBSCRIPTION")
    public void onEvent_buysubscription(OrderSubscriptionConfirmInfo info) {

        // A non-null interval enables the orange charge button; anything else, including a null
        // info, resets it to gray and disabled, and the adapter is refreshed in both cases.
        if (info != null && info.getIntervalToChange() != null) {
            confirmInfo = info;
            chargeButton.setBackgroundResource(R.drawable.btn_orange_bg);
            chargeButton.setTextColor(getColor(R.color.white));
            chargeButton.setEnabled(true);
        } else {
            confirmInfo = null;
            chargeButton.setBackgroundResource(R.drawable.btn_gray_round_bg);
            chargeButton.setTextColor(getColor(R.color.gray_deep));
            chargeButton.setEnabled(false);
        }

        pricingAdapter.notifyDataSetChanged();
    }

    @Subscriber(tag = "SUBSCRIPTION_ITEM_DISABLE_TIPS")
    public void onEvent_SUBSCRIPTION_ITEM_DISABLE_TIPS(String url) {
        ZLog.d("url:" + url);
        // Logs the url, then taps the question icon in code, which opens the same tips dialog as a
        // real tap.
        questionIcon.callOnClick();
    }

    @Override
    public final void onHttpResponse(int requestCode, String resultJson, Exception e) {
        // Dismissed first so that every outcome, parse failures included, clears the progress
        // dialog.
        dismissProgressDialog();

        final int code;
        String data;
        try {
            // Each reply shares an envelope of code, time and data; data stays a JSON string and
            // is parsed per request code below.
            JSONObject sonObject = JSON.parseObject(resultJson);
            code = sonObject.getInteger("code");
            String serverTime = sonObject.getString("time");
            data = sonObject.getString("data");
            serverDate = serverTime;

            if (lastValidityEnd == null) {
                lastValidityEnd = serverTime;
                ZLog.d("lastValidityEnd:" + lastValidityEnd);
            }
        } catch (Exception e1) {
            dismissProgressDialog();
            ZLog.e("OrderSubscriptionActivity", "onHttpResponse  try { sonObject = new JSONObject(resultJson);... >> } catch (JSONException e1) {\n" + e1.getMessage());
            return;
        }
        try {
            switch (requestCode) {
                case 704:
                    // The type reference makes fastjson build the lists as PricingVo items rather
                    // than generic JSON objects.
                    ListsWithRateVo<PricingVo>  pricingVoList = com.alibaba.fastjson.JSON.parseObject(data, new PricingListTypeReference());
                    // A null result or a missing list skips all updates and leaves the previous
                    // pricing untouched.
                    if (pricingVoList == null || pricingVoList.getLists() == null) {
                        dismissProgressDialog();
                        break;
                    }
                    try {
                        PricingVo plan = pricingVoList.getLists().get(0);
                        MoneyUtil.getMoneySymbol(plan.getPriceUnit());
                    } catch (Exception e2) {

                    }

                    // Fee, lists and both sets of rates are copied into the shared pricingInfo
                    // that the adapter already holds.
                    pricingInfo.setFee(pricingVoList.getFee());
                    pricingInfo.setLists(pricingVoList.getLists());

                    pricingInfo.setPhotoRate(pricingVoList.getPhotoRate());
                    pricingInfo.setVideoRate(pricingVoList.getVideoRate());
                    pricingInfo.setThumbRate(pricingVoList.getThumbRate());
                    pricingInfo.setThumbTLRate(pricingVoList.getThumbTLRate());

                    pricingInfo.setPhotoRate1(pricingVoList.getPhotoRate1());
                    pricingInfo.setVideoRate1(pricingVoList.getVideoRate1());
                    pricingInfo.setThumbRate1(pricingVoList.getThumbRate1());
                    pricingInfo.setThumbTLRate1(pricingVoList.getThumbTLRate1());

                    List<PricingVo> tempPricingList = pricingInfo.getLists();
                    // Items with level zero or below are dropped; the rest are appended to
                    // whatever pricingList already holds.
                    for (int i = 0; i < tempPricingList.size(); i++) {
                        if (tempPricingList.get(i).getLevel() > 0) {
                            pricingList.add(tempPricingList.get(i));
                        }
                    }
                    // Example: items with levels 1, 3, 2 come out in the order 3, 2, 1.
                    Collections.sort(pricingList, new PricingLevelComparator());
                    // The icon's visibility changes only when the full list is shown, and it is
                    // visible when either thumbnail rate is positive.
                    if (!showOneOnly) {
                        if ((pricingVoList.getThumbRate() != null && pricingVoList.getThumbRate() > 0)
                                || (pricingVoList.getThumbRate1() != null && pricingVoList.getThumbRate1() > 0)) {
                            questionIcon.setVisibility(View.VISIBLE);
                        } else {
                            questionIcon.setVisibility(View.GONE);
                        }
                    }
                    pricingAdapter.ratedPricings = pricingInfo;
                    pricingAdapter.notifyDataSetChanged();
                    break;
                case 712:  // create order


                    // On the duplicate code a dialog is shown instead of opening checkout.
                    if (code == 9040) {  // duplicate
                        String msg = getString(R.string.duplicate_subscription_tips);
                        final Dialog dialog = new MessageDialog(context, "", msg, 0, new DuplicateSubscriptionListener());
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                    } else {
                        // Any other code is read as an order whose session id opens Stripe
                        // checkout under PAY_RESULT.
                        OrderVo order = JSON.parseObject(data, OrderVo.class);
                        intent = StripeWebActivity.createIntent(context, order.getSessionId(), GalleryPaths.getStripePublishableKey(), getString(R.string.title_create_subscription));
                        toActivity(intent, PAY_RESULT, true);
                    }

                    break;
                case 719:
                    String resultTips = null;
                    // Any code other than 9038 gets the failure text, so unexpected codes also
                    // show as a failed upgrade.
                    if (code == 9038) {  // success
                        resultTips = getString(R.string.subscription_upgrade_successful_tips);

                    } else {
                        resultTips = getString(R.string.subscription_upgrade_failed_tips);
                    }
                    final Dialog dialog = new MessageDialog(context, "", resultTips, 0,new UpgradeResultListener());
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();

                    break;
            }
        } catch (Exception e2) {
            dismissProgressDialog();
            e2.printStackTrace();
            ZLog.e("OrderSubscriptionActivity", "parseData error!");
        }
    }

    /**
     * Subclassing TypeReference keeps the generic argument available at runtime, which fastjson
     * needs in order to build typed PricingVo items.
     */
    public static final class PricingListTypeReference extends TypeReference<ListsWithRateVo<PricingVo>> {
    }

    // Sorts pricing items by level, highest first
    public static final class PricingLevelComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            // The raw Comparator receives plain Objects, so each argument is cast to PricingVo.
            PricingVo v1 = (PricingVo)o1;
            PricingVo v2 = (PricingVo)o2;

            // Example: v1 level 3 and v2 level 1 give a diff of 2, which returns -1, so v1 sorts
            // first.
            int diff = v1.getLevel() - v2.getLevel();
            if (diff > 0) return -1;
            else if (diff < 0) return 1;
            else return 0;
        }
    }

    /**
     * A button press on the upgrade result dialog triggers nothing further.
     */
    public static final class UpgradeResultListener implements DialogCallbacks.DialogButtonListener {
        @Override
        public void onDialogButtonClick(int tag, boolean isPositive) {

        }
    }

    /**
     * A button press on the introduction tips dialog triggers nothing further.
     */
    public static final class IntroduceTipsListener implements DialogCallbacks.DialogButtonListener {
        @Override
        public void onDialogButtonClick(int tag, boolean isPositive) {

        }
    }

    /**
     * A button press on the duplicate subscription dialog triggers nothing further.
     */
    public static final class DuplicateSubscriptionListener implements DialogCallbacks.DialogButtonListener {
        @Override
        public void onDialogButtonClick(int tag, boolean isPositive) {
        }
    }
}
