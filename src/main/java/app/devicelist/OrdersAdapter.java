/*
 * Builds one row per OrderVo showing its paid time or an unpaid marker, the order and paid amounts
 * with a currency symbol, the product code with an optional device name, an invoice link and a
 * summary of its plans. getView caches the row's views in a ViewHolder tag and rewrites them on
 * each bind. The plans are walked in list order and each one writes into the same title, duration,
 * quantity and validity views, so later plans overwrite earlier ones. Plans whose type is not 0
 * are shown by quantity and the others by duration.
 */
package app.devicelist;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.teltenex.trailcam.mobile.R;

import java.math.BigDecimal;
import java.util.List;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.model.OrderVo;
import zuo.biao.library.model.PlanVo;
import zuo.biao.library.util.MoneyUtil;
import zuo.biao.library.util.TimeUtil;
import zuo.biao.library.util.ZLog;

public  final class OrdersAdapter extends BaseAdapter{

    public      ViewHolder      viewHolder;
    public      List<OrderVo> orders;
    public Context context;

    public OrdersAdapter(BaseActivity context, List<OrderVo> orders){
        this.context = context;
        this.orders = orders;
    }



    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {

            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_orders_view, null, true);
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_order_title);
            viewHolder.tvDuration = (TextView) convertView.findViewById(R.id.tv_order_duration);
            viewHolder.tvQuantity = (TextView) convertView.findViewById(R.id.tv_order_quantity);
            viewHolder.tvPaid = (TextView) convertView.findViewById(R.id.tv_order_paid);
            viewHolder.tvValidity = (TextView) convertView.findViewById(R.id.tv_order_validity);
            viewHolder.tvPrice = (TextView) convertView.findViewById(R.id.tv_order_price);
            viewHolder.llDuration = (LinearLayout)convertView.findViewById(R.id.ll_order_duration);
            viewHolder.llQuantity = (LinearLayout)convertView.findViewById(R.id.ll_order_quantity);
            viewHolder.tvAmount = (TextView) convertView.findViewById(R.id.tv_order_amount);
            viewHolder.tvCameraProductCode = (TextView) convertView.findViewById(R.id.tv_camera_product_code);
            viewHolder.tvDetailLink = (TextView) convertView.findViewById(R.id.tv_detail_link);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        OrderVo temp = orders.get(position);
        if( temp.getPurchaseDate()!=null){
            // The purchase date is formatted to text, converted from UTC to local time, and
            // formatted again for display.
            String gmtTime = TimeUtil.formatDate(TimeUtil.getLocalTimeFromUTC(TimeUtil.formatDate(temp.getPurchaseDate())));
            viewHolder.tvPaid.setText(gmtTime);
        }else{
            viewHolder.tvPaid.setText(R.string.unpaid);
        }
        // Stays "$" when looking up the symbol throws, since the catch below is empty.
        String ocurr = "$";
        try{
            ocurr = MoneyUtil.getMoneySymbol(temp.getPriceUnit());
        }catch (Exception ex){}
        // A null amount clears the text, so a recycled row never keeps the previous order's
        // amount; the paid amount below is handled the same way.
        if( temp.getAmount()!=null)
        viewHolder.tvAmount.setText(ocurr + MoneyUtil.getFormatMoneyValue(new BigDecimal(temp.getAmount().floatValue())));
        else
            viewHolder.tvAmount.setText("");

        if( temp.getAmountPaid()!=null)
            viewHolder.tvPrice.setText(ocurr + MoneyUtil.getFormatMoneyValue(new BigDecimal(temp.getAmountPaid().floatValue())));
        else
            viewHolder.tvPrice.setText("");
        try {
            String showDeviceName = temp.getProductCode();
            // The device name is appended in parentheses only when both values are non-empty, e.g.
            // code "C1" and name "Yard" give "C1(Yard)"; otherwise the product code is shown
            // alone. Any exception is logged and the label is left as it was.
            if(!StringUtils.isEmpty(temp.getProductCode()) && (!StringUtils.isEmpty(temp.getDeviceName()))){
                showDeviceName += "(";
                showDeviceName += temp.getDeviceName();
                showDeviceName += ")";
            }

            viewHolder.tvCameraProductCode.setText(showDeviceName);
        }catch(Exception ex){
            ZLog.d("ex:"+ex);
        }
        boolean planOrSubscription =  false;
        // Set when the order carries a subscription; only the type-0 branch reads it, to add a
        // monthly or annual suffix.
        if(  temp.getStripeSubscription()!=null)
            planOrSubscription = true;
         // The link is shown only for a non-empty invoice URL. Its listener is set again on every
         // bind, so a recycled row opens the current order's URL, which is captured through the
         // final local.
         if( !StringUtils.isEmpty((temp.getStripeInvoiceUrl()))){
         final String stripeInvoiceUrl =  temp.getStripeInvoiceUrl();

        viewHolder.tvDetailLink.setVisibility(View.VISIBLE);
        viewHolder.tvDetailLink.setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(stripeInvoiceUrl);
                // ACTION_VIEW on the parsed URI lets the system pick an app that can open it.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            }
        });
        }
        else
        {
            viewHolder.tvDetailLink.setVisibility(View.GONE);
        }
        List<PlanVo> plans = temp.getPlans();
        String daysStr = "";
        String startDate = null;
        String endDate = null;
        // With no plans the loop is skipped and the plan views are not written in this call.
        if( plans!=null && plans.size() > 0) {
            for( int j=0; j < plans.size() ; j++) {
                PlanVo plan  = plans.get(j);
                // For a non-zero type, levels 1 and 2 pick the two HD traffic labels and any other
                // level picks the thumbnail label; the quantity row replaces the duration row.
                if( !plan.getType().equals(0)) {
                    String showTypeStr = "";
                    if (plan.getLevel().equals(1))
                        showTypeStr = context.getResources().getString(R.string.hd_photo_traffic_t0r1a2c3a4m);
                    else if (plan.getLevel().equals(2))
                        showTypeStr = context.getResources().getString(R.string.hd_video_traffic_t0r1a2c3a4m);
                    else
                        showTypeStr = context.getResources().getString(R.string.thumbnail_traffic_t0r1a2c3a4m);

                    String showLabelTraffic = showTypeStr;
                    viewHolder.tvTitle.setText(showLabelTraffic);
                    viewHolder.llDuration.setVisibility(View.GONE);
                    viewHolder.llQuantity.setVisibility(View.VISIBLE);
                    viewHolder.tvQuantity.setText(String.valueOf(plan.getQuantity()));
                    // Each date keeps only the text before the first space of the formatted local
                    // timestamp, which drops the time part.
                    startDate = TimeUtil.formatDate(TimeUtil.getLocalTimeFromUTC(plan.getValidityStart())).split(" ")[0];
                    endDate = TimeUtil.formatDate(TimeUtil.getLocalTimeFromUTC(plan.getValidityEnd())).split(" ")[0];
                    String gmtTime = TimeUtil.formatDate(TimeUtil.getLocalTimeFromUTC(TimeUtil.formatDate(TimeUtil.parseDate(plan.getValidityEnd(), "yyyy-MM-dd HH:mm:ss"))), TimeUtil.getSystemDefaultDateFormat(context));
                    String gmtDate = TimeUtil.formatDate(TimeUtil.getLocalTimeFromUTC(plan.getValidityEnd())).split(" ")[0];

                    // Each non-zero-type plan appends one formatted range, with a newline between
                    // ranges. The text is written only when this plan is last in the list, so two
                    // such plans give two lines.
                    daysStr += String.format(context.getResources().getString(R.string.to_t0r1a2c3a4m), startDate, endDate);
                    if (j == plans.size() - 1)
                        viewHolder.tvValidity.setText(daysStr);
                    else
                        daysStr = daysStr + "\n";

                } else {
                    String showTypeStr = "";
                    // For type 0, a null level gives an empty title, levels 1, 2, 100 and 200 map
                    // to their tier labels, and any other level maps to the free label.
                    if (plan.getLevel() == null)
                        showTypeStr = "";
                    else if (plan.getLevel().equals(1))
                        showTypeStr = context.getResources().getString(R.string.basic_t0r1a2c3a4m);
                    else if (plan.getLevel().equals(2))
                        showTypeStr = context.getResources().getString(R.string.standard_t0r1a2c3a4m);
                    else if (plan.getLevel().equals(100))
                        showTypeStr = context.getResources().getString(R.string.premium_t0r1a2c3a4m);
                    else if (plan.getLevel().equals(200))
                        showTypeStr = context.getResources().getString(R.string.unlimited_t0r1a2c3a4m);
                    else
                        showTypeStr = context.getResources().getString(R.string.free_t0r1a2c3a4m);
                    String showShortTypeStr = "";
                    // For subscription orders, duration 1 appends " - " and the monthly label, and
                    // duration 12 appends the annual label; other durations get no suffix.
                    if( planOrSubscription){
                        if (plan.getDuration().equals(1)) {
                            showShortTypeStr = context.getString(R.string.monthly);
                            showTypeStr += " - ";
                            showTypeStr += showShortTypeStr;
                        }
                        else if (plan.getDuration().equals(12)) {
                            showShortTypeStr = context.getString(R.string.annually);
                            showTypeStr += " - ";
                            showTypeStr += showShortTypeStr;
                        }

                    }
                    viewHolder.tvTitle.setText(showTypeStr);
                    viewHolder.llDuration.setVisibility(View.VISIBLE);
                    viewHolder.llQuantity.setVisibility(View.GONE);
                    viewHolder.tvDuration.setText(String.valueOf(plan.getDuration()));
                    // startDate is taken only from the first plan and endDate only from the last,
                    // so after the loop the range runs from the first plan's start to the last
                    // plan's end. Earlier iterations write whatever the two variables hold at that
                    // point.
                    if (j==0) {
                        startDate = TimeUtil.formatDate(TimeUtil.getLocalTimeFromUTC(plan.getValidityStart())).split(" ")[0];
                    }
                    if (j==plans.size() - 1) {
                        endDate = TimeUtil.formatDate(TimeUtil.getLocalTimeFromUTC(plan.getValidityEnd())).split(" ")[0];
                    }
                        viewHolder.tvValidity.setText(String.format(context.getResources().getString(R.string.to_t0r1a2c3a4m), startDate, endDate));
                }
            }


        }

        return convertView;
    }



    public final class ViewHolder {

        public TextView         tvTitle;
        public TextView         tvDuration;
        public TextView         tvQuantity;
        public TextView         tvPaid;
        public TextView         tvValidity;
        public TextView         tvPrice;
        public TextView         tvAmount;
        public TextView         tvCameraProductCode;
        public TextView         tvDetailLink;
        public LinearLayout     llDuration;
        public LinearLayout     llQuantity;

    }
}
