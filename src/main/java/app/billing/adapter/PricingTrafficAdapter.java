/*
 * Renders one list row per traffic pricing entry: a title chosen by level, the monthly price, a
 * rate description, one checkbox for each month from startDate to endDate, and plus and minus
 * buttons for a quantity. Per-entry state sits in two maps keyed by pricing id: checkedCounts
 * (months ticked) and quantities (from 0 to 99). Ticking a month or changing the quantity
 * recomputes the row's total from the discounted price, months and quantity, and posts an EventBus
 * event. The constructor leaves startDate and endDate null, and every getView call reads them.
 */
package app.billing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.cellular.model.PricingVo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.model.ListsWithRateVo;
import zuo.biao.library.model.PlanVo;
import zuo.biao.library.model.PricingContentVo;
import zuo.biao.library.util.MoneyUtil;
import zuo.biao.library.util.PricingUtil;
import zuo.biao.library.util.TimeUtil;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;

/**
 * 流量包计费的ListView子项适配器
 */
public final class PricingTrafficAdapter extends BaseAdapter {

	/**
	 * 每个计费项已勾选的月份数
	 */
	public final HashMap checkedCounts = new HashMap<>();

	/**
	 * 每个计费项的购买数量
	 */
	public final HashMap quantities = new HashMap<>();

	/**
	 * 上下文，一般是当前Activity
	 */
	public Context context = null;
	/**
	 * Held as passed to the constructor, not copied, so changes the caller makes to that list show
	 * up in getCount and getItem.
	 */
	public List<PricingVo> pricingList;
	/**
	 * Each getView call overwrites this from that row's price unit, and the plus and minus
	 * listeners read the field only when they are clicked.
	 */
	public String currencySymbol="$";

	/**
	 * Date strings parsed with TimeUtil.parseDate; together they set how many monthly checkboxes
	 * each row builds.
	 */
	public String startDate;
	public String endDate;
	/**
	 * rateLists and withRate are only passed through to PricingUtil.genPriceDesc for the
	 * description line.
	 */
	public ListsWithRateVo<PricingVo> rateLists;
	/**
	 * Points at the ViewHolder of the row bound last; the click listeners use their captured row
	 * view, not this field.
	 */
	public ViewHolder holder;
	public boolean withRate;

	public PricingTrafficAdapter(BaseActivity context, ArrayList<PricingVo> pricingList1, ListsWithRateVo rateLists, boolean withRate) {
		this.context = context;
		this.pricingList = pricingList1;
        this.startDate=null;
        this.endDate=null;
		this.rateLists=rateLists;
		this.withRate=withRate;
	}

	/**
	 * 获取计费项的数量
	 */
	@Override
	public final int getCount() {
		return pricingList.size();
	}

	/**
	 * 获取当前索引对应的计费项
	 */
	@Override
	public final Object getItem(int position) {
		return pricingList.get(position);
	}

	/**
	 * 获取索引对应的id，用于比较
	 */
	@Override
	public final long getItemId(int position) {
		return position;
	}

	/**
	 * 初始化每项内容
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		final PricingVo pricing=pricingList.get(position);
		//缓存类ViewHoler，能让列表滚动更流畅！
		View view;
		// A recycled row keeps its holder in the view tag, so findViewById runs only when a row is
		// first inflated.
		if(convertView == null){
			holder = new ViewHolder();
			//生成某项的布局
			view = LayoutInflater.from(context).inflate(R.layout.item_pricing_traffic_view, null,true);
			//绑定View，从convertView中获得Holder句柄
			holder.tvPricingTitle = (TextView) view.findViewById(R.id.tv_traffic_title);
			holder.tvPricingPrice = (TextView) view.findViewById(R.id.tv_traffic_price);
			holder.tvPricingDesc1 = (TextView) view.findViewById(R.id.tv_traffic_desc_1);
			holder.tvPricingDesc2 = (TextView) view.findViewById(R.id.tv_traffic_desc_2);
			holder.tvPrice=(TextView) view.findViewById(R.id.tv_price);
			holder.tvQuantity=(TextView) view.findViewById(R.id.tv_quantity);
			holder.llEffective=(LinearLayout) view.findViewById(R.id.ll_effective);
			holder.btnMinus=(ImageButton) view.findViewById(R.id.btn_minus);
			holder.btnPlus=(ImageButton) view.findViewById(R.id.btn_plus);
			view.setTag(holder);
		}else{
			view = convertView;
			holder =  (ViewHolder) view.getTag();
		}
		// Both maps are seeded with zero so the later (int) casts in the listeners never unbox a
		// null; entries seeded earlier keep their value.
		if (checkedCounts.get(pricing.getId())==null){
			checkedCounts.put(pricing.getId(),0);
		}
		if (quantities.get(pricing.getId())==null){
			quantities.put(pricing.getId(),0);
		}
		//按计费等级设置标题
		if (pricing.getLevel().equals(1)){
			holder.tvPricingTitle.setText(context.getResources().getString(R.string.thumbnail_traffic_t0r1a2c3a4m));
		}else if (pricing.getLevel().equals(2)){
			holder.tvPricingTitle.setText(context.getResources().getString(R.string.hd_traffic_t0r1a2c3a4m));
		}

		ZLog.d("pricing.getPriceUnit():"+pricing.getPriceUnit());
		currencySymbol=MoneyUtil.getMoneySymbol(pricing.getPriceUnit());
		float price=pricing.getPrice();
		String priceStr;
		// Tests whether the price has no cents: 5.0 gives 500 % 100 = 0 and shows "$5"; 5.5 gives
		// 550 % 100 = 50 and shows "$5.5".
		if(price*100%100 == 0f){
			priceStr=currencySymbol+(int)price+"";
		}else
			priceStr=currencySymbol+price+"";
		holder.tvPricingPrice.setText(String.format(context.getResources().getString(R.string.price_desc_month_t0r1a2c3a4m),priceStr));
		PricingContentVo priceScale=pricing.getContent();
		holder.tvPricingDesc1.setVisibility(View.VISIBLE);
		holder.tvPricingDesc1.setText(PricingUtil.genPriceDesc(priceScale,rateLists,context,withRate));
		Date startD=TimeUtil.parseDate(this.startDate);
		Date endD=TimeUtil.parseDate(this.endDate);
		int months=TimeUtil.getDifferMonth(startD,endD);
		// The month boxes are rebuilt on every bind, so old ones are cleared first.
		holder.llEffective.removeAllViews();
		// The rebuilt boxes start unticked, so the count for this pricing id is reset to match.
		checkedCounts.put(pricing.getId(),0);
		RelativeLayout rlEffective=new RelativeLayout(context);
		int[] detailTime=TimeUtil.getDateDetail(startD);
		// When element 2 of the start date's detail array is 1, only one month box is built,
		// whatever the range.
		if (detailTime[2]==1) months=1;
		// Box i covers the span from startD plus i months to the day before startD plus i+1
		// months, for example 15 Jan to 14 Feb for i = 0.
		for(int i=0;i<months;i++){
			final Date dateS=TimeUtil.getDateAfterMonth(startD,i);
			// Each bound is formatted, converted from UTC to local time, and then formatted again
			// in the system's default date format for display.
			String effectiveS=TimeUtil.formatDate(TimeUtil.getLocalTimeFromUTC(TimeUtil.formatDate(dateS)),TimeUtil.getSystemDefaultDateFormat(context));
			final Date dateE=TimeUtil.getDateAfter(TimeUtil.getDateAfterMonth(startD,i+1),-1);
			String effectiveE=TimeUtil.formatDate(TimeUtil.getLocalTimeFromUTC(TimeUtil.formatDate(dateE)),TimeUtil.getSystemDefaultDateFormat(context));
			String effectiveTime=String.format(context.getResources().getString(R.string.to_t0r1a2c3a4m),effectiveS,effectiveE);
			rlEffective=new RelativeLayout(context);
			holder.llEffective.addView(rlEffective);
			final CheckBox cbEffective=new CheckBox(this.context);
			final ImageView ivCheck=new ImageView(this.context);
			rlEffective.addView(cbEffective);
			rlEffective.addView(ivCheck);
			// The 30dp image sits over the checkbox's left edge and serves as its tick indicator.
			// The checkbox's own button drawable is removed, and its 35dp left padding keeps the
			// text clear of the image.
			RelativeLayout.LayoutParams rlIv=new RelativeLayout.LayoutParams(ToolUtil.dip2px(context,30),ToolUtil.dip2px(context,30));
			ivCheck.setLayoutParams(rlIv);
			ivCheck.setImageResource(R.drawable.checkbox_uncheck);
			ivCheck.setScaleType(ImageView.ScaleType.FIT_XY);
			RelativeLayout.LayoutParams rl=(RelativeLayout.LayoutParams)cbEffective.getLayoutParams();
			rl.width=ToolUtil.dip2px(context,230);
			rl.height=ToolUtil.dip2px(context,30);
			rl.bottomMargin=ToolUtil.dip2px(context,5);
			cbEffective.setLayoutParams(rl);
			cbEffective.setPadding(ToolUtil.dip2px(context,35),0,ToolUtil.dip2px(context,4),0);
			cbEffective.setTextColor(context.getResources().getColorStateList(R.color.black_to_white,null));
			cbEffective.setBackgroundResource(R.drawable.checkbox_rect);
			cbEffective.setButtonDrawable(null);
			cbEffective.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
			cbEffective.setText(effectiveTime);
			cbEffective.setTextSize(15.0f);
			// This tag carries the month's validity range, the pricing id and the discounted
			// price, and it is the object posted to subscribers.
			final PlanVo planTag=new PlanVo();
			planTag.setValidityStart(TimeUtil.formatDate(dateS));
			planTag.setValidityEnd(TimeUtil.formatDate(dateE));
			planTag.setPricingId(pricing.getId());
			planTag.setPrice(new BigDecimal(pricing.getPriceOff()+""));
			cbEffective.setTag(planTag);

			final View finalView = view;
			cbEffective.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					PlanVo tag= (PlanVo)buttonView.getTag();
					// The count is read at click time, then adjusted by one up or down, so it
					// tracks how many boxes this bind has ticked.
					int count= (int) checkedCounts.get(pricing.getId());
					if (isChecked) {
						ivCheck.setImageResource(R.drawable.checkbox_checked);
						count++;
					}else {
						ivCheck.setImageResource(R.drawable.checkbox_uncheck);
						count--;
					}
					checkedCounts.put(pricing.getId(),count);
					int quantity= (int) quantities.get(pricing.getId());
					tag.setChecked(isChecked);
					BigDecimal amount=new BigDecimal(0);
					// The row total comes from the month count, the quantity and the discounted
					// price, so it stays zero while either count or quantity is zero.
					amount = MoneyUtil.getMultiTotal(count,quantity,pricing.getPriceOff().floatValue());
					TextView tvPrice=(TextView) finalView.findViewById(R.id.tv_price);
					tvPrice.setText(MoneyUtil.getFormatMoneyValue(amount));
					ZLog.d("PricingTrafficeAdapter PRICING_TRAFFIC_ITEM_CHANGE");
					EventBus.getDefault().post(tag, "PRICING_TRAFFIC_ITEM_CHANGE");
				}
			});
		}

		final View finalView1 = view;
		holder.btnPlus.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				// The quantity stops at 99, but the map write, redraw and event still happen when
				// it is already at the cap.
				int quantity= (int) quantities.get(pricing.getId());
				if (quantity<99)
					quantity++;

				quantities.put(pricing.getId(),quantity);
				int count= (int) checkedCounts.get(pricing.getId());
				TextView tv_quatity= (TextView) finalView1.findViewById(R.id.tv_quantity);
				TextView tvPrice=(TextView) finalView1.findViewById(R.id.tv_price);
				tv_quatity.setText(String.valueOf(quantity));
				// Here the total is computed directly: priceOff 2.5 with 2 months and quantity 3
				// gives 15.0, which shows as "$15" through the same cents test.
				float price=pricing.getPriceOff()*(count*quantity);
				if (price*100%100 == 0f)
					tvPrice.setText(currencySymbol+(int)price+"");
				else
					tvPrice.setText(currencySymbol+price+"");

				// Subscribers get a one-entry map from the pricing id to the new quantity, not the
				// PlanVo tags.
				HashMap map=new HashMap<>();
				map.put(pricing.getId(),quantity);
				EventBus.getDefault().post(map, "PRICING_TRAFFIC_QUANTITY_CHANGE");
			}
		});

		final View finalView2 = view;
		holder.btnMinus.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				int quantity= (int) quantities.get(pricing.getId());
				// The quantity never drops below zero, and at zero the event is still posted with
				// 0.
				if (quantity>0)
					quantity--;
				quantities.put(pricing.getId(),quantity);
				int count= (int) checkedCounts.get(pricing.getId());
				TextView tv_quatity= (TextView) finalView2.findViewById(R.id.tv_quantity);
				TextView tvPrice=(TextView) finalView2.findViewById(R.id.tv_price);
				tv_quatity.setText(String.valueOf(quantity));
				float price=pricing.getPriceOff()*(count*quantity);
				if (price*100%100 == 0f)
					tvPrice.setText(currencySymbol+(int)price+"");
				else
					tvPrice.setText(currencySymbol+price+"");
				HashMap map=new HashMap<>();
				map.put(pricing.getId(),quantity);
				EventBus.getDefault().post(map, "PRICING_TRAFFIC_QUANTITY_CHANGE");
			}
		});
		return view;
	}

	/**
	 * 缓存类，用于快速渲染每个item
	 */
	public final class ViewHolder{
		/**
		 * Filled once per inflated row; tvPricingDesc2 is looked up but getView never writes to
		 * it.
		 */
		public TextView tvPricingTitle,tvPricingPrice,tvPricingDesc1,tvPricingDesc2,tvPrice,tvQuantity;
		public LinearLayout llEffective;
		public ImageButton btnMinus,btnPlus;
	}
}
