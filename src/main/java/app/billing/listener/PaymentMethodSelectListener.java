package app.billing.listener;

import zuo.biao.library.model.PaymentMethodVo;

/**
 * Told which saved payment method the user picked (PaymentSelectAdapter, popup.PaymentMethodDialog;
 * OrderSubscriptionConfirmActivity listens).
 */
public interface PaymentMethodSelectListener {
    void onPaymentMethodSelected(PaymentMethodVo paymentMethod);
}
