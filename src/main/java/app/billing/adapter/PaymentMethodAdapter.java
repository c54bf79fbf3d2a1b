/*
 * Binds payment method records to list rows in a BaseAdapter. Each row has a logo, an info line
 * and a change-payment link. getView inflates a row or reuses a recycled one through its tagged
 * holder and resets visibility. It then hands the record to fillView. fillView picks the row's
 * look from the record's id and type: no id, the "add" placeholder, a card brand, a bank transfer
 * type, or unknown. The adapter reads paymentMethods on every call and never copies it, so changes
 * to the caller's list show up on the next redraw.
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

import java.util.ArrayList;
import java.util.List;

import zuo.biao.library.model.PaymentMethodVo;
import zuo.biao.library.util.StringUtil;

public final class PaymentMethodAdapter extends BaseAdapter {

	public final List<PaymentMethodVo> paymentMethods;
	public Context context;

    /**
     * Reassigned on each getView call, so it only points at the most recently bound row; each row
     * keeps its own holder in its view tag.
     */
    public PaymentMethodHolder holder;

	public PaymentMethodAdapter(Context context, ArrayList<PaymentMethodVo> paymentMethods) {
		this.context = context;
		this.paymentMethods = paymentMethods;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new PaymentMethodHolder();

            // With a null root, attachToRoot is ignored and the inflated row itself is returned,
            // without parent layout params.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_payment_view_plan, null, true);

			holder.iv_bank_logo = (ImageView) convertView.findViewById(R.id.iv_bank_logo);
			holder.text_payment_info = (TextView) convertView.findViewById(R.id.text_payment_info);
			holder.ll_change_new_payment = (LinearLayout) convertView.findViewById(R.id.ll_change_new_payment);

			convertView.setTag(holder);
		} else {
			holder = (PaymentMethodHolder) convertView.getTag();
		}
		// Recycled rows may have had the logo or link hidden by an earlier "add" or id-less
		// record, so both are shown again before filling.
		holder.iv_bank_logo.setVisibility(View.VISIBLE);
		holder.ll_change_new_payment.setVisibility(View.VISIBLE);
		// Only positions inside the list get a filled row; anything else returns no view.
		if (paymentMethods != null && paymentMethods.size() > position) {
            PaymentMethodVo data = paymentMethods.get(position);
            fillView(context, data, holder);
        } else {
            return null;
        }
		
		return convertView;
	}
	
	/**
	 * Sets the logo and info text for one record. Nothing is changed when the record or context is
	 * null.
	 */
	private void fillView(Context context, PaymentMethodVo paymentMethodVo, PaymentMethodHolder holder){
		
		if (paymentMethodVo != null && context != null) {
            // A record with an empty id only hides the change-payment link; its logo and text are
            // left as they were.
            if (StringUtil.isEmpty(paymentMethodVo.getId())) {
                holder.ll_change_new_payment.setVisibility(View.GONE);
            } else {
                // The "add" id marks a placeholder row: the logo is hidden and the fixed
                // add-new-payment text is shown instead of card details.
                if (paymentMethodVo.getId().equals("add")) {
                    holder.iv_bank_logo.setVisibility(View.GONE);
                    holder.text_payment_info.setText(R.string.add_new_payment);
                } else {
                    //支付信息
                    int paymentResId;
                    String brandName;
                    // A null type falls back to the unknown icon before any string comparison,
                    // which avoids calling equals or contains on null.
                    if (paymentMethodVo.getType() == null) {
                        //异常的未知支付
                        paymentResId = R.drawable.icon_unknown;
                        brandName = context.getString(R.string.brand_name_unknown);
                    } else if (paymentMethodVo.getType().equals("card")) {
                        // Brand matching is exact and case-sensitive. Card records must carry a
                        // non-null brand, because equals is called on it directly. Any unmatched
                        // brand ends on the unknown icon, the same as the explicit "unknown" case.
                        if (paymentMethodVo.getBrand().equals("visa")) {
                            paymentResId = R.drawable.icon_visa;
                            brandName = context.getString(R.string.brand_name_visa);
                        } else if (paymentMethodVo.getBrand().equals("diners")) {
                            paymentResId = R.drawable.icon_diners;
                            brandName = context.getString(R.string.brand_name_diners);
                        } else if (paymentMethodVo.getBrand().equals("discover")) {
                            paymentResId = R.drawable.icon_discover;
                            brandName = context.getString(R.string.brand_name_discover);
                        } else if (paymentMethodVo.getBrand().equals("jcb")) {
                            paymentResId = R.drawable.icon_jcb;
                            brandName = context.getString(R.string.brand_name_jcb);
                        } else if (paymentMethodVo.getBrand().equals("mastercard")) {
                            paymentResId = R.drawable.icon_mastercard;
                            brandName = context.getString(R.string.brand_name_mastercard);
                        } else if (paymentMethodVo.getBrand().equals("unionpay")) {
                            paymentResId = R.drawable.icon_union_pay;
                            brandName = context.getString(R.string.brand_name_unionpay);
                        } else if (paymentMethodVo.getBrand().equals("amex")) {
                            paymentResId = R.drawable.icon_amex;
                            brandName = context.getString(R.string.brand_name_amex);
                        } else if (paymentMethodVo.getBrand().equals("unknown")) {
                            paymentResId = R.drawable.icon_unknown;
                            brandName = context.getString(R.string.brand_name_unknown);
                        } else {
                            paymentResId = R.drawable.icon_unknown;
                            brandName = context.getString(R.string.brand_name_unknown);
                        }
                    } else {
                        // Non-card types are matched by substring, so a type such as "sepa_debit"
                        // picks the sepa icon. For these types the brand name is taken from the
                        // record's country.
                        if (paymentMethodVo.getType().contains("sepa")) {
                            paymentResId = R.drawable.icon_sepa;
                            brandName = paymentMethodVo.getCountry();
                        } else if (paymentMethodVo.getType().contains("giropay")) {
                            paymentResId = R.drawable.icon_giropay;
                            brandName = paymentMethodVo.getCountry();
                        } else if (paymentMethodVo.getType().contains("sofort")) {
                            paymentResId = R.drawable.icon_sofort;
                            brandName = paymentMethodVo.getCountry();
                        } else {
                            paymentResId = R.drawable.icon_unknown;
                            brandName = context.getString(R.string.brand_name_unknown);
                        }
                    }
                    // If formatting with the last four digits throws, the text falls back to this
                    // empty string.
                    String paymentInfo = "";
                    try {
                        paymentInfo = context.getString(R.string.payment_info_simple, paymentMethodVo.getLast4());
                    } catch (Exception e) {

                    }
                    holder.iv_bank_logo.setImageResource(paymentResId);
                    holder.text_payment_info.setText(paymentInfo);
                }
            }
        }
	}

	/**
	 * Holds one row's views so a recycled row is not searched with findViewById again.
	 */
	public final class PaymentMethodHolder {
		public ImageView iv_bank_logo;
		public TextView text_payment_info;
		public LinearLayout ll_change_new_payment;
	}

}
