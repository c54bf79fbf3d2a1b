/*
 * Manages the user's saved Stripe payment methods through four requests, all answered in
 * onHttpResponse. Request 715 loads the list each time the activity starts, 716 fetches data for
 * StripeWebActivity, 717 makes one method the default, and 718 deletes one. Tapping a non-default
 * row opens PaymentOptionsDialog, and the chosen action stores the method's id in defaultPaymentId
 * or deletePaymentId so the matching response can update the local list in place. Only server code
 * 9040 counts as success; other codes show a toast. A "success" result from the Stripe page closes
 * this activity.
 */
package com.teltenex.camera.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.devicelist.PaymentMethodAdapter;
import app.city.DeviceApi;
import app.media.GalleryPaths;

import dialog.DialogCallbacks;
import dialog.MessageDialog;
import dialog.MessageDialog2;
import dialog.PaymentOptionsDialog;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.teltenex.camera.cellular.activity.StripeWebActivity;
import com.teltenex.trailcam.mobile.R;

import java.util.ArrayList;
import java.util.List;

import http.HttpResponseListener;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.model.PaymentMethodVo;
import zuo.biao.library.util.JSON;
import zuo.biao.library.util.StringUtil;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;

public class PaymentActivity extends BaseActivity implements HttpResponseListener, View.OnClickListener, AdapterView.OnItemClickListener {
    public Button addPaymentButton;
    public ListView paymentListView;
    public PaymentMethodAdapter paymentAdapter;
    /**
     * Responses clear, refill or remove entries of this same list and then call
     * notifyDataSetChanged on the adapter that was built with it.
     */
    public ArrayList<PaymentMethodVo> payments = new ArrayList<>();
    /**
     * The row last tapped; the delete confirmation reads its id at the moment the user confirms.
     */
    public PaymentMethodVo selectedPayment;
    public static final int DEFAULT_INDEX = 0;
    public PaymentOptionsDialog optionsDialog;
    /**
     * Set when the first option is chosen and cleared once the 717 response finds the matching
     * method.
     */
    public String defaultPaymentId;
    /**
     * Set when a delete is confirmed; the 718 response removes the method with this id.
     */
    public String deletePaymentId;
    /**
     * Text of the tapped row's payment info label, inserted into the delete confirmation message;
     * empty when the row has no holder or label.
     */
    public String paymentInfo;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.payment_activity);
        // The dialog stays up until the list response requested in onStart arrives, because
        // onHttpResponse dismisses it for every response.
        showProgressDialog();

        addPaymentButton = findViewById(R.id.add_new_payment);
        // Stays hidden until a 715 response with code 9040 arrives.
        addPaymentButton.setVisibility(View.GONE);
        ImageView ivBankLogo = findViewById(R.id.iv_bank_logo);
        TextView tvPaymentInfo = findViewById(R.id.text_payment_info);

        paymentListView = findViewById(R.id.lv_payment);
        paymentAdapter = new PaymentMethodAdapter(context, payments);
        paymentListView.setAdapter(paymentAdapter);
        paymentAdapter.notifyDataSetChanged();

        addPaymentButton.setOnClickListener(this);
        paymentListView.setOnItemClickListener(this);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        // Requesting here rather than in onCreate reloads the list every time the activity starts,
        // including on return from the Stripe page.
        super.onStart();
        String url = String.format(DeviceApi.URL_BASE + "/v2/pricing/pay/stripe/getCustomerPayments");
        DeviceApi.getRequest(url, 715, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10000 is the request code used when the 716 response opens StripeWebActivity; only the
        // extra "success" closes this activity, and any other result leaves it open.
        if (resultCode == RESULT_OK && requestCode == 10000) {
            String resultStr = data.getStringExtra("STRIPE_PAY_RESULT");
            if (resultStr.equals("success")) {
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (ToolUtil.avoidRepeatClick(v)) {
            return;
        }
        int id = v.getId();
        switch (id) {
            case R.id.add_new_payment:{
                // The button only requests data here; the Stripe page itself is opened in the 716
                // branch of onHttpResponse.
                String url = String.format(DeviceApi.URL_BASE + "/v2/pricing/pay/stripe/updateCustomerPayment");
                DeviceApi.getRequest(url, 716, this);
                showProgressDialog();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Guards against a tap on a position outside the current list.
        if (payments == null || position >= payments.size()) {
            return;
        }
        PaymentMethodVo payment = payments.get(position);
        selectedPayment = payment;
        // Captures the row's displayed payment text while the tapped view is at hand, for use in
        // the delete message later.
        PaymentMethodAdapter.ViewHolder holder = (PaymentMethodAdapter.ViewHolder) view.getTag();
        if (holder != null && holder.text_payment_info != null) {
            paymentInfo = new String((String) holder.text_payment_info.getText());
        } else {
            paymentInfo = "";
        }
        if (payment == null)
            return;
        // A default method gets only an explanatory message dialog, which closes on outside touch
        // or back, and no options dialog.
        if (selectedPayment != null && selectedPayment.getbDefault() != null && selectedPayment.getbDefault()) {//Default card
            String content = getString(R.string.unable_to_operate_default_only_payment_tips_t0r1a2c3a4m);
            Dialog messageDialog =new MessageDialog(context, "",  content, 0, new NoOpDialogListener());
            messageDialog.setCanceledOnTouchOutside(true);
            messageDialog.setCancelable(true);
            messageDialog.show();
            return;
        }
        // While the options dialog is showing, further taps are ignored instead of stacking a
        // second dialog.
        if (optionsDialog == null || !optionsDialog.isShowing()) {
            optionsDialog = new PaymentOptionsDialog(this, new DialogCallbacks.DialogButtonListener() {
                @Override
                public void onDialogButtonClick(int which, boolean confirm) {
                    switch (which) {
                        case 0://设置为默认
                            // The id is kept in defaultPaymentId so the 717 response can tell
                            // which method to flag.
                            defaultPaymentId = payment.getId();
                            String requestUrl = String.format(DeviceApi.URL_BASE + "/v2/pricing/pay/stripe/setDefaultCustomerPayment/%1$s", defaultPaymentId);
                            DeviceApi.getRequest(requestUrl, 717, PaymentActivity.this);
                            showProgressDialog();
                            break;
                        case 1:
                            String title = PaymentActivity.this.getString(R.string.delete_payment_title_warning);
                            String content = String.format(PaymentActivity.this.getString(R.string.delete_payment_content), paymentInfo);
                            DialogCallbacks.DialogButtonListener onListener = new DialogCallbacks.DialogButtonListener() {
                                @Override
                                public void onDialogButtonClick(int which, boolean confirm) {
                                    // The delete request is sent only when the confirmation dialog
                                    // reports confirm as true.
                                    if (confirm) {
                                        deletePaymentId = selectedPayment.getId();
                                        String url = String.format(DeviceApi.URL_BASE + "/v2/pricing/pay/stripe/deleteCustomerPayment/%1$s", deletePaymentId);
                                        DeviceApi.getRequest(url, 718, PaymentActivity.this);
                                        showProgressDialog();
                                    }
                                }
                            };
                            MessageDialog2 dialog = new MessageDialog2(context, title, content, true, -1, onListener);
                            dialog.show();
                            break;
                    }
                }
            });
            optionsDialog.setCanceledOnTouchOutside(true);
            optionsDialog.setCancelable(true);
            optionsDialog.show();
            if (selectedPayment != null && selectedPayment.getbDefault() != null && selectedPayment.getbDefault()) {//Default card
                optionsDialog.setDefaultItem.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onHttpResponse(int requestCode, String resultJson, Exception e) {
        // dismissProgressDialog() runs first for every response, whatever its request code or outcome.
        dismissProgressDialog();
        // A parse failure or a missing "code" only writes a log and returns, with no toast.
        JSONObject sonObject;
        int code;
        String data;
        try {
            sonObject = JSON.parseObject(resultJson);
            code = sonObject.getInteger("code");
            data = sonObject.getString("data");
        } catch (Exception e1) {
            ZLog.e("PaymentActivity", "onHttpResponse  try { sonObject = new JSONObject(resultJson);... >> } catch (JSONException e1) {\n" + e1.getMessage());
            return;
        }
        if (requestCode == 716) {
            try {
                if (code == 9040) {
                    // A 9040 response with empty data cannot open the page, so it is shown as an
                    // error.
                    if (StringUtil.isEmpty(data)) {
                        ToastUtils.showShort("Unknown error, please contact support.");
                        return;
                    }
                    // The response data goes to StripeWebActivity with the publishable key from
                    // GalleryPaths and a title string; its result comes back to onActivityResult
                    // under code 10000.
                    intent = StripeWebActivity.createIntent(context, data, GalleryPaths.getStripePublishableKey(), getString(R.string.title_change_payment));
                    toActivity(intent, 10000, true);
                } else {
                    ToastUtils.showShort("Unknown error, please contact support.");
                    return;
                }

            } catch (Exception e2) {
                dismissProgressDialog();
                e2.printStackTrace();
                ZLog.e("PaymentActivity", "parseData error!");
            }
        } else if (requestCode == 715) {
            try {
                if (code == 9040) {
                    if (StringUtil.isEmpty(data)) {
                        ToastUtils.showShort("Unknown error, please contact support.");
                    } else {
                        try {
                            // Parsing happens before the clear, so if it throws, the old list
                            // stays on screen and only a log is written.
                            List<PaymentMethodVo> newPayList = JSON.parseArray(data, PaymentMethodVo.class);
                            payments.clear();
                            if (newPayList != null)
                                payments.addAll(newPayList);
                            paymentAdapter.notifyDataSetChanged();
                        } catch (Exception exception) {
                            ZLog.e("onHttpResponse ex: " + exception.getMessage());
                        }
                    }
                    // The add button appears after any 9040 response, even when the data was empty
                    // or failed to parse.
                    addPaymentButton.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("Unknown error, please contact support.");
                    return;
                }

            } catch (Exception e2) {
                dismissProgressDialog();
                e2.printStackTrace();
                ZLog.e("PaymentActivity", "parseData error!");
            }
        } else if (requestCode == 717) {
            if (code == 9040) {
                try {
                    // Every method is unflagged and only the one matching defaultPaymentId is
                    // flagged; for example, with A as default and B chosen, A becomes false and B
                    // true.
                    for (PaymentMethodVo vo : payments) {
                        vo.setbDefault(false);
                        if (defaultPaymentId != null && vo.getId().equals(defaultPaymentId)) {
                            vo.setbDefault(true);
                            defaultPaymentId = null;
                        }
                    }
                    paymentAdapter.notifyDataSetChanged();
                } catch (Exception exception) {
                    ZLog.e("onHttpResponse ex: " + exception.getMessage());
                }
            } else {
                try {
                    ToastUtils.showShort("Unknown error, please contact support.");
                } catch (Exception e2) {
                    dismissProgressDialog();
                    e2.printStackTrace();
                    ZLog.e("PaymentActivity", "parseData error!");
                }
            }
        } else if (requestCode == 718) {
            if (code == 9040) {
                try {
                    // Only the first method with the matching id is removed, and the adapter is
                    // refreshed even when none matched.
                    for (int i = 0; i < payments.size(); i++) {
                        if (deletePaymentId != null && payments.get(i).getId().equals(deletePaymentId)) {
                            payments.remove(i);
                            break;
                        }
                    }
                    paymentAdapter.notifyDataSetChanged();
                } catch (Exception exception) {
                    ZLog.e("onHttpResponse ex: " + exception.getMessage());
                }
            } else {
                try {
                    ToastUtils.showShort("Unknown error, please contact support.");
                } catch (Exception e2) {
                    dismissProgressDialog();
                    e2.printStackTrace();
                    ZLog.e("PaymentActivity", "parseData error!");
                }
            }
        }
    }
}
