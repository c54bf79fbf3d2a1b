/*
 * Binds payment method records to selectable rows that show a logo, an info line and a radio
 * marker. The row at selectedIndex shows the radio as selected. Tapping any row reports that row's
 * record to the listener, and the adapter does not change selectedIndex itself. The icon comes
 * from a shared static helper on the subscription confirm screen, not from a local brand table.
 */
package app.billing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.cellular.activity.OrderSubscriptionConfirmActivity;

import app.billing.listener.PaymentMethodSelectListener;

import java.util.ArrayList;
import java.util.List;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.model.PaymentMethodVo;
import zuo.biao.library.util.StringUtil;

public final class PaymentSelectAdapter extends BaseAdapter {

    public final List<PaymentMethodVo> paymentMethods;
    public Context context;

    public PaymentSelectHolder holder;
    /**
     * Set from the constructor's int. getView unboxes it on every row, so it must stay non-null if
     * it is ever reassigned.
     */
    public Integer selectedIndex;
    public PaymentMethodSelectListener listener;

    public PaymentSelectAdapter(BaseActivity context, ArrayList<PaymentMethodVo> paymentMethods, int selectedIndex, PaymentMethodSelectListener listener) {
        this.context = context;
        this.paymentMethods = paymentMethods;
        this.selectedIndex = selectedIndex;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return paymentMethods == null ? 0 : paymentMethods.size();
    }

    @Override
    public Object getItem(int position) {
        return paymentMethods == null ? null : paymentMethods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new PaymentSelectHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.item_payment_view_plan_v2, null, true);

            holder.iv_bank_logo = (ImageView) convertView.findViewById(R.id.iv_bank_logo);
            holder.text_payment_info = (TextView) convertView.findViewById(R.id.text_payment_info);
            holder.iv_select_radio = (ImageView) convertView.findViewById(R.id.iv_select_radio);

            convertView.setTag(holder);
        } else {
            holder = (PaymentSelectHolder) convertView.getTag();
        }
        holder.iv_bank_logo.setVisibility(View.VISIBLE);
        // Cleared first because a recycled row may still show the selection from another position;
        // only the row at selectedIndex is then marked.
        holder.iv_select_radio.setSelected(false);
        if (position == selectedIndex.intValue()) {
            holder.iv_select_radio.setSelected(true);
        }
        // The record is stored on the holder so the click handler reads it through the view tag
        // when clicked. This keeps a recycled row reporting its current record, not the one it
        // first showed.
        holder.paymentMethodVo = paymentMethods.get(position);
        // A fresh listener is attached on each bind, and the listener field must be non-null when
        // a row is tapped.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PaymentSelectHolder itemHolder = (PaymentSelectHolder) view.getTag();
                listener.onPaymentMethodSelected(itemHolder.paymentMethodVo);
            }
        });

        if (paymentMethods != null && paymentMethods.size() > position) {
            PaymentMethodVo data = paymentMethods.get(position);
            fillView(context, data, holder);
        } else {
            return null;
        }

        return convertView;
    }

    private void fillView(Context context, PaymentMethodVo paymentMethodVo, PaymentSelectHolder holder) {

        if (paymentMethodVo != null && context != null) {
            if (StringUtil.isEmpty(paymentMethodVo.getId())) {
                // Guarded because this holder field is only used when it has been set.
                if (holder.ll_change_new_payment != null) {
                    holder.ll_change_new_payment.setVisibility(View.GONE);
                }
            } else {

                // Icon choice is left to the confirm screen's static helper, so both screens show
                // the same icon for a record.
                int bankIcon = OrderSubscriptionConfirmActivity.getPaymentMethodIcon(context, paymentMethodVo);

                String paymentInfo = "";
                // If formatting with the last four digits throws, the text stays empty rather than
                // failing the bind.
                try {
                    paymentInfo = context.getString(R.string.payment_info_simple, paymentMethodVo.getLast4());
                } catch (Exception e) {

                }
                holder.iv_bank_logo.setImageResource(bankIcon);
                holder.text_payment_info.setText(paymentInfo);
            }
        }
    }

    public final class PaymentSelectHolder {
        public ImageView iv_bank_logo;
        public ImageView iv_select_radio;
        public TextView text_payment_info;
        public LinearLayout ll_change_new_payment;
        public PaymentMethodVo paymentMethodVo;
    }

}
