/*
 * Lists saved payment methods, with each row showing a logo chosen from the method's type and card
 * brand, a marker for the default method and an info line built from the last four digits.
 * getCount and getItem treat a null list as empty. getView binds a row only when the position is
 * in range and both the item and the context are present. Rows whose item has an empty id hide
 * their ll_change_new_payment section and skip the rest of the binding.
 */
package app.devicelist;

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

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.model.PaymentMethodVo;
import zuo.biao.library.util.StringUtil;

public  final class PaymentMethodAdapter extends BaseAdapter {

    public ViewHolder viewHolder;
    public Context            context;
    /**
     * Held by reference and possibly null; the count and item methods below check for null before
     * use.
     */
    public final List<PaymentMethodVo> payments;

    public PaymentMethodAdapter(BaseActivity context, ArrayList<PaymentMethodVo> payments) {
        this.context = context;
        this.payments = payments;
    }

    @Override
    public int getCount() {
        if( payments == null)
            return 0;
        return payments.size();
    }

    @Override
    public Object getItem(int position) {
        if(payments == null)
            return null;
        return payments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_payment_view, null, true);
            viewHolder.iv_bank_logo = (ImageView) convertView.findViewById(R.id.iv_bank_logo);
            viewHolder.tv_payment_status = (TextView) convertView.findViewById(R.id.tv_payment_status);
            viewHolder.text_payment_info = (TextView) convertView.findViewById(R.id.text_payment_info);
            viewHolder.ll_change_new_payment = (LinearLayout) convertView.findViewById(R.id.ll_change_new_payment);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A missing list or a position past its end returns null before any binding.
        if(payments == null || payments.size() <= position)
            return null;

        PaymentMethodVo temp = payments.get(position);

        ViewHolder isVh = viewHolder;
        Context ctx = context;
        // A null item or context returns the row as inflated or recycled, with nothing bound.
        if( temp == null || ctx == null)
            return convertView;
        // brand label is resolved but not shown
        String str;
        // Default icon, kept when the type is null or unrecognised and for the unknown or unlisted
        // card brands.
        int resourceId = R.drawable.icon_unknown;

        // Made visible first, so a recycled row that was hidden for an empty id shows again when
        // the current item has an id.
        isVh.ll_change_new_payment.setVisibility(View.VISIBLE);
        if( StringUtil.isEmpty(temp.getId())) {
            isVh.ll_change_new_payment.setVisibility(View.GONE);
        } else {

            // A null default flag counts as false; INVISIBLE rather than GONE keeps the marker's
            // space in the row layout.
            if (temp.getbDefault() != null && temp.getbDefault()) {
                isVh.tv_payment_status.setVisibility(View.VISIBLE);
            } else {
                isVh.tv_payment_status.setVisibility(View.INVISIBLE);
            }

            if (temp.getType() == null){
                str = ctx.getString(R.string.brand_name_unknown);
            }else if (temp.getType().equals("card")) {
                // Card brands are matched by exact, case-sensitive strings, each with its own
                // label and logo.
                if (temp.getBrand().equals("visa")) {
                    str = ctx.getString(R.string.brand_name_visa);
                    resourceId = R.drawable.icon_visa;
                } else if (temp.getBrand().equals("diners")) {
                    str = ctx.getString(R.string.brand_name_diners);
                    resourceId = R.drawable.icon_diners;
                } else if (temp.getBrand().equals("discover")) {
                    str = ctx.getString(R.string.brand_name_discover);
                    resourceId = R.drawable.icon_discover;
                } else if (temp.getBrand().equals("jcb")) {
                    str = ctx.getString(R.string.brand_name_jcb);
                    resourceId = R.drawable.icon_jcb;
                }else if (temp.getBrand().equals("mastercard")) {
                    str = ctx.getString(R.string.brand_name_mastercard);
                    resourceId = R.drawable.icon_mastercard;
                }else if (temp.getBrand().equals("unionpay")) {
                    str = ctx.getString(R.string.brand_name_unionpay);
                    resourceId = R.drawable.icon_union_pay;
                }else if (temp.getBrand().equals("amex")) {
                    str = ctx.getString(R.string.brand_name_amex);
                    resourceId = R.drawable.icon_amex;
                }else if (temp.getBrand().equals("unknown")) {
                    str = ctx.getString(R.string.brand_name_unknown);
                }else{
                    str = ctx.getString(R.string.brand_name_unknown);
                }
            }else if (temp.getType().contains("sepa")){
                str = temp.getCountry();
                resourceId = R.drawable.icon_sepa;
            }else if (temp.getType().contains("giropay")){
                str = temp.getCountry();
                resourceId = R.drawable.icon_giropay;
            }else if (temp.getType().contains("sofort")){
                str = temp.getCountry();
                resourceId = R.drawable.icon_sofort;
            }else{
                str = ctx.getString(R.string.brand_name_unknown);
            }

            String string = "";
            try {
                // payment_info_simple takes the last four digits as its argument; any exception
                // leaves the info line empty.
                string = ctx.getString(R.string.payment_info_simple, temp.getLast4());
            } catch (Exception ex) {

            }
            isVh.iv_bank_logo.setImageResource(resourceId);
            isVh.text_payment_info.setText(string);
        }


        return convertView;
    }

    public final class ViewHolder {
        public ImageView iv_bank_logo;
        public LinearLayout ll_change_new_payment;
        public TextView tv_payment_status;
        public TextView text_payment_info;
    }
}
