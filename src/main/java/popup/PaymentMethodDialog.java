/*
 * Builds its list in onCreate from the fields the constructor stores, so those values must be set
 * before the dialog is first shown. The adapter gets the selected index and a callback, while the
 * two buttons share one click handler that tells them apart by view id. Each tap handled here
 * dismisses the dialog before any listener is told, and either listener may be null.
 */
package popup;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.teltenex.trailcam.mobile.R;

import java.util.ArrayList;

import app.billing.adapter.PaymentSelectAdapter;
import app.billing.listener.PaymentMethodSelectListener;
import dialog.DialogCallbacks;
import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.model.PaymentMethodVo;

/**
 * Lists the saved payment methods with the selected one marked. Tapping a method closes the
 * dialog and hands it to the select listener; the add button closes it and reports a positive
 * click, cancel a negative one (both with request code 0).
 */
public class PaymentMethodDialog extends Dialog implements View.OnClickListener {

    public final BaseActivity context;
    public final ArrayList<PaymentMethodVo> paymentMethods;
    public final DialogCallbacks.DialogButtonListener listener;
    public final PaymentMethodSelectListener selectListener;
    /**
     * Index of the method shown as selected; it is passed to the adapter only and is not checked
     * against the list's size here.
     */
    public final int selectedIndex;
    public ListView listView;

    public PaymentMethodDialog(BaseActivity context, ArrayList<PaymentMethodVo> paymentMethods,
                               DialogCallbacks.DialogButtonListener listener,
                               PaymentMethodSelectListener selectListener, int selectedIndex) {
        super(context);
        this.context = context;
        this.paymentMethods = paymentMethods;
        this.listener = listener;
        this.selectListener = selectListener;
        this.selectedIndex = selectedIndex;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_payment_method);
        listView = findViewById(R.id.lv_payment_methods);
        // The adapter calls back with the tapped method; dismissing first means the select
        // listener runs after the dialog is closed.
        listView.setAdapter(new PaymentSelectAdapter(context, paymentMethods, selectedIndex, paymentMethod -> {
            dismiss();
            if (selectListener != null) {
                selectListener.onPaymentMethodSelected(paymentMethod);
            }
        }));
        findViewById(R.id.btn_dialog_positive).setOnClickListener(this);
        findViewById(R.id.btn_dialog_negative).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (listener != null) {
            // The request code is always 0; true means the add button, and the only other button
            // with this handler (cancel) gives false.
            listener.onDialogButtonClick(0, v.getId() == R.id.btn_dialog_positive);
        }
    }
}
