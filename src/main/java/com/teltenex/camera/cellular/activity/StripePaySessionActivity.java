/*
 * Payment screen with an order list and three panels: pay, success and fail. It registers with
 * EventBus in onCreate and unregisters in finish, so pay-result events reach it only while it is
 * open. A PRICING_PAY_RESULT event hides all panels and shows the success or fail one; the OK and
 * fail buttons then close the screen with RESULT_OK and an empty Intent.
 */
package com.teltenex.camera.cellular.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.teltenex.trailcam.mobile.R;

import app.billing.adapter.ToOrderAdapter;

import java.lang.ref.WeakReference;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.ToolUtil;

public class StripePaySessionActivity extends BaseActivity implements View.OnClickListener {

    public Button btnPay, btnOk, btnFail;
    public LinearLayout payLayout, paySuccessLayout, payFailLayout;
    public TextView amountText, selectCardText;
    public ListView orderList;
    public ToOrderAdapter orderAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.stripe_pay_activity);

        // Registration is paired with the unregister call in finish.
        EventBus.getDefault().register(this);

        btnPay = (Button) findViewById(R.id.btn_pay);
        amountText = (TextView) findViewById(R.id.tv_amount);
        payLayout = (LinearLayout) findViewById(R.id.ll_pay);
        paySuccessLayout = (LinearLayout) findViewById(R.id.ll_pay_success);
        payFailLayout = (LinearLayout) findViewById(R.id.ll_pay_fail);
        btnOk = (Button) findViewById(R.id.btn_ok);
        btnFail = (Button) findViewById(R.id.btn_fail);
        LinearLayout payLoaddingLayout = (LinearLayout) findViewById(R.id.ll_pay_loadding);

        orderList = (ListView) findViewById(R.id.lv_to_order);
        selectCardText = (TextView) findViewById(R.id.tv_select_card);

        // Starts with no amount text.
        amountText.setText(null);

        // The adapter is built from the context alone and refreshed once right after being
        // attached.
        orderAdapter = new ToOrderAdapter(context);
        orderList.setAdapter(orderAdapter);
        orderAdapter.notifyDataSetChanged();

        btnPay.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        btnFail.setOnClickListener(this);
        selectCardText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (ToolUtil.avoidRepeatClick(v)) {
            return;
        }

        switch (v.getId()) {
            case R.id.btn_pay: {
                throw new NullPointerException();
            }

            case R.id.btn_ok:
            case R.id.btn_fail:
                // Both outcome buttons return RESULT_OK, so the caller cannot tell success from
                // failure by the result code; the new Intent is also kept in the inherited intent
                // field.
                setResult(RESULT_OK, intent = new Intent());
                finish();
                break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        WeakReference<StripePaySessionActivity> mat = new WeakReference<>(this);
        throw new NullPointerException();
    }

    /**
     * Receives String events posted with this tag; payState must be non-null because equals is
     * called on it.
     */
    @Subscriber(tag = "PRICING_PAY_RESULT")
    public void onEvent_payResult(String payState) {
        // All three panels are hidden first so only the outcome panel stays visible; any state
        // other than the exact string SUCCESS, including a lowercase one, shows the fail panel.
        payLayout.setVisibility(View.GONE);
        paySuccessLayout.setVisibility(View.GONE);
        payFailLayout.setVisibility(View.GONE);
        if (payState.equals("SUCCESS")) {
            paySuccessLayout.setVisibility(View.VISIBLE);
        } else {
            payFailLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void finish() {
        // Unregistering before super.finish stops further pay-result events once the screen starts
        // closing.
        EventBus.getDefault().unregister(this);
        super.finish();
    }
}
