/*
 * Binds traffic pricing options to list rows. Each row shows a title and price picked by the
 * option's type and level, one or more validity periods, and a minus/plus quantity selector. The
 * constructor fixes a start date and an end date DURATION months later, and getView uses the span
 * between them to split type 1 options into period rows. Two adapter-wide maps keyed by pricing id
 * hold a period count and a chosen quantity: getView seeds and increments the count, and the
 * button listeners change the quantity and recompute the row total from both. Changes are posted
 * on the default EventBus under PRICING_TRAFFIC_ITEM_CHANGE and PRICING_TRAFFIC_QUANTITY_CHANGE.
 */
package app.billing.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.cellular.model.PricingVo;

import java.math.BigDecimal;
import java.text.DecimalFormat;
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

public final class SinglePricingTrafficAdapter extends BaseAdapter {
	public Context context = null;
	/**
	 * Per pricing id, how many times an option has been counted on its first bind, as an Integer;
	 * it is the first argument to MoneyUtil.getMultiTotal wherever a row total is computed.
	 */
	public final HashMap itemCounts = new HashMap();
	/**
	 * Per pricing id, the quantity chosen with the minus/plus buttons, as an Integer kept between
	 * 0 and 99 by the listeners; it is the second getMultiTotal argument.
	 */
	public final HashMap selectedQuantities = new HashMap();
	/**
	 * Holder of the row being bound; getView reassigns it on every call, so it refers to the
	 * current row only during that call.
	 */
	public SinglePricingTrafficViewHolder holder;
	public List<PricingVo> pricings;
	public ListsWithRateVo<PricingVo> rateVo;
	public boolean withDiscount;
	public String startDate;
	public String endDate;
	public String currencySymbol;
	/**
	 * Length in months of a yearly option. It sets the constructor's end date, the period length
	 * of type 2 level 1 and 2 rows, and their PlanVo duration.
	 */
	public static int DURATION = 12;

	/**
	 * The date must be in the form TimeUtil.parseDate reads. The list is kept by reference, so
	 * later changes to it show after notifyDataSetChanged.
	 */
	public SinglePricingTrafficAdapter(BaseActivity activity, ArrayList arrayList, ListsWithRateVo vo, String date,
			boolean discount) {
		withDiscount = true;
		currencySymbol = "$";
		new DecimalFormat("0.00");
		context = activity;
		pricings = arrayList;
		ZLog.d((new StringBuilder()).append("SinglePricingTrafficAdapter list:").append(pricings.size()).toString());
		startDate = date;
		endDate = null;
		rateVo = vo;
		// The end date is the start plus DURATION months, here twelve. getView turns the gap
		// between the two dates into the number of period rows for type 1 options.
		endDate = TimeUtil.formatDate(TimeUtil.getDateAfterMonth(TimeUtil.parseDate(startDate), DURATION));
		withDiscount = discount;
	}

	@Override
	public int getCount() {
		return pricings.size();
	}

	@Override
	public Object getItem(int i) {
		return pricings.get(i);
	}

	@Override
	public long getItemId(int i) {
		return (long) i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		// Fetched before inflation so its id can seed the two maps. It is final so the button
		// listeners below act on this row's option.
		final PricingVo pricing = pricings.get(i);
		if (view == null) {
			holder = new SinglePricingTrafficViewHolder();
			// Inflated with no parent, so the row's root layout params are not taken from the
			// list.
			view = LayoutInflater.from(context).inflate(R.layout.item_pricing_traffic_view, null, true);
			holder.tvPricingTitle = (TextView) view.findViewById(R.id.tv_traffic_title);
			holder.tvPricingPrice = (TextView) view.findViewById(R.id.tv_traffic_price);
			holder.tvPricingDesc1 = (TextView) view.findViewById(R.id.tv_traffic_desc_1);
			holder.tvPricingDesc2 = (TextView) view.findViewById(R.id.tv_traffic_desc_2);
			// The second description line is hidden once, at inflation, and nothing in this
			// adapter shows it again.
			holder.tvPricingDesc2.setVisibility(View.GONE);
			holder.tvPrice = (TextView) view.findViewById(R.id.tv_price);
			holder.llDetailContent = (LinearLayout) view.findViewById(R.id.ll_detail_content);
			holder.tvQuantity = (TextView) view.findViewById(R.id.tv_quantity);
			holder.llEffective = (LinearLayout) view.findViewById(R.id.ll_effective);
			holder.btnMinus = (ImageButton) view.findViewById(R.id.btn_minus);
			holder.btnPlus = (ImageButton) view.findViewById(R.id.btn_plus);
			view.setTag(holder);
			// Seeding only happens when a fresh row view is inflated. The null checks keep any
			// count or quantity already stored for this id.
			if (itemCounts.get(pricing.getId()) == null) {
				itemCounts.put(pricing.getId(), Integer.valueOf(0));
			}
			if (selectedQuantities.get(pricing.getId()) == null) {
				selectedQuantities.put(pricing.getId(), Integer.valueOf(0));
			}
		} else {
			holder = (SinglePricingTrafficViewHolder) view.getTag();
		}
		// Set for each row from the option's price unit; the listeners created below also read
		// this field when they run.
		currencySymbol = MoneyUtil.getMoneySymbol(pricing.getPriceUnit());
		// A price view still showing the invalid-price placeholder is reset to a zero amount in
		// the current currency before any total is written.
		if (holder.tvPrice.getText().equals(context.getString(R.string.invalid_price_t0r1a2c3a4m))) {
			holder.tvPrice.setText((new StringBuilder()).append(currencySymbol)
					.append(MoneyUtil.getFormatMoneyValue(0.0F)).toString());
		}
		// Type 1 has three titles, and any level other than 1 or 2 gets the photos title. For type
		// 2, a level outside 0 to 3 leaves the title view as it was.
		if (pricing.getType().equals(Integer.valueOf(1))) {
			if (pricing.getLevel().equals(Integer.valueOf(1))) {
				holder.tvPricingTitle
						.setText(context.getResources().getString(R.string.thumbnail_traffic_t0r1a2c3a4m));
			} else if (pricing.getLevel().equals(Integer.valueOf(2))) {
				holder.tvPricingTitle.setText(context.getResources().getString(R.string.hd_traffic_t0r1a2c3a4m));
			} else {
				holder.tvPricingTitle.setText(context.getResources().getString(R.string.photos_t0r1a2c3a4m));
			}
		} else if (pricing.getType().equals(Integer.valueOf(2))) {
			view.setVisibility(View.VISIBLE);
			if (pricing.getLevel().equals(Integer.valueOf(0))) {
				holder.tvPricingTitle.setText(context.getResources().getString(R.string.thumbnails_t0r1a2c3a4m));
			} else if (pricing.getLevel().equals(Integer.valueOf(1))) {
				holder.tvPricingTitle.setText(context.getResources().getString(R.string.hd_photos_t0r1a2c3a4m));
			} else if (pricing.getLevel().equals(Integer.valueOf(2))) {
				holder.tvPricingTitle.setText(context.getResources().getString(R.string.hd_videos_t0r1a2c3a4m));
			} else if (pricing.getLevel().equals(Integer.valueOf(3))) {
				holder.tvPricingTitle.setText(
						context.getResources().getString(R.string.additional_photos_in_additional_t0r1a2c3a4m));
			}
		}
		// The monthly price is the default; only type 2 levels 1 and 2 show the yearly price,
		// matching their year-long periods below.
		float displayPrice = pricing.getPriceMonth().floatValue();
		if (pricing.getType().equals(Integer.valueOf(2))) {
			if (pricing.getLevel().intValue() == 1 || pricing.getLevel().intValue() == 2) {
				displayPrice = pricing.getPriceYear().floatValue();
			} else if (pricing.getLevel().intValue() == 3) {
				displayPrice = pricing.getPriceMonth().floatValue();
			} else {
				displayPrice = pricing.getPriceMonth().floatValue();
			}
		}
		String priceText;
		// Whole amounts use the int overload. For 12.0, 1200 % 100 = 0, so 12 is formatted as an
		// integer; for 12.5 the remainder is 50, so the float overload is used.
		if (0.0F == 100F * displayPrice % 100F) {
			priceText = (new StringBuilder()).append(currencySymbol)
					.append(MoneyUtil.getFormatMoneyValue((int) displayPrice)).toString();
		} else {
			priceText = (new StringBuilder()).append(currencySymbol).append(MoneyUtil.getFormatMoneyValue(displayPrice))
					.toString();
		}
		TextView priceView;
		if (pricing.getType().equals(Integer.valueOf(1))) {
			// Type 1 always uses the monthly description format.
			holder.tvPricingPrice.setText(String.format(
					context.getResources().getString(R.string.price_desc_month_t0r1a2c3a4m), new Object[] { priceText }));
		} else if (pricing.getType().equals(Integer.valueOf(2))) {
			// Type 2 first gets the yearly format. Level 3 then switches to the monthly format,
			// while levels 1 and 2 rewrite the same yearly text.
			priceView = holder.tvPricingPrice;
			Resources resources = context.getResources();
			int yearFormatRes = R.string.price_desc_year_t0r1a2c3a4m;
			Object yearArgs[] = new Object[1];
			yearArgs[0] = priceText;
			priceView.setText(String.format(resources.getString(yearFormatRes), yearArgs));
			if (pricing.getLevel().equals(Integer.valueOf(1))) {
				TextView levelPriceView = holder.tvPricingPrice;
				Resources levelResources = context.getResources();
				Object levelArgs[] = new Object[1];
				levelArgs[0] = priceText;
				levelPriceView.setText(String.format(levelResources.getString(yearFormatRes), levelArgs));
			} else if (pricing.getLevel().equals(Integer.valueOf(2))) {
				TextView levelPriceView = holder.tvPricingPrice;
				Resources levelResources = context.getResources();
				Object levelArgs[] = new Object[1];
				levelArgs[0] = priceText;
				levelPriceView.setText(String.format(levelResources.getString(yearFormatRes), levelArgs));
			} else if (pricing.getLevel().equals(Integer.valueOf(3))) {
				TextView levelPriceView = holder.tvPricingPrice;
				Resources levelResources = context.getResources();
				Object levelArgs[] = new Object[1];
				levelArgs[0] = priceText;
				levelPriceView.setText(
						String.format(levelResources.getString(R.string.price_desc_month_t0r1a2c3a4m), levelArgs));
			}
		}
		final PricingContentVo content = pricing.getContent();
		holder.tvPricingDesc1.setVisibility(View.VISIBLE);
		// Both known types share one description builder, fed with the rate data and discount flag
		// from the constructor.
		if (pricing.getType().equals(Integer.valueOf(1))) {
			holder.tvPricingDesc1.setText(PricingUtil.genPriceDesc(content, rateVo, context, withDiscount));
		} else if (pricing.getType().equals(Integer.valueOf(2))) {
			holder.tvPricingDesc1.setText(PricingUtil.genPriceDesc(content, rateVo, context, withDiscount));
		}
		// Both dates are parsed again on each bind from the strings fixed in the constructor.
		Date date = TimeUtil.parseDate(startDate);
		ZLog.d((new StringBuilder()).append("startDate:").append(startDate).toString());
		ZLog.d((new StringBuilder()).append("endDate:").append(endDate).toString());
		Date date1 = TimeUtil.parseDate(endDate);
		int differMonth;
		// Only type 1 rows get one period per month, as counted by TimeUtil.getDifferMonth between
		// start and end; other types get a single period.
		if (!pricing.getType().equals(Integer.valueOf(1))) {
			pricing.getType().equals(Integer.valueOf(2));
			differMonth = 1;
		} else {
			differMonth = TimeUtil.getDifferMonth(date, date1);
		}
		// Period rows are rebuilt from scratch on every bind, so a recycled view does not keep
		// another option's periods.
		holder.llEffective.removeAllViews();
		new RelativeLayout(context);
		// When the third value from TimeUtil.getDateDetail for the start date is 1, any type is
		// cut to a single period row.
		if (TimeUtil.getDateDetail(date)[2] == 1) {
			differMonth = 1;
		}
		// Period i starts i months after the start date.
		for (int i1 = 0; i1 < differMonth; i1++) {
			Date periodStart = TimeUtil.getDateAfterMonth(date, i1);
			String startText = TimeUtil.formatDate(TimeUtil.getLocalTimeFromUTC(TimeUtil.formatDate(periodStart)),
					TimeUtil.getSystemDefaultDateFormat(context));
			Date periodEnd;
			// A period ends the day before the next one would start. For type 2 levels 1 and 2,
			// period 0 ends one day short of DURATION months after the start; other rows span one
			// month.
			if (pricing.getType().equals(Integer.valueOf(2))) {
				Date nextPeriodStart;
				if (pricing.getLevel().equals(Integer.valueOf(1))
						|| pricing.getLevel().equals(Integer.valueOf(2))) {
					nextPeriodStart = TimeUtil.getDateAfterMonth(date, (i1 + 1) * DURATION);
				} else if (pricing.getLevel().equals(Integer.valueOf(3))) {
					nextPeriodStart = TimeUtil.getDateAfterMonth(date, i1 + 1);
				} else {
					nextPeriodStart = TimeUtil.getDateAfterMonth(date, i1 + 1);
				}
				periodEnd = TimeUtil.getDateAfter(nextPeriodStart, -1);
			} else {
				periodEnd = TimeUtil.getDateAfter(TimeUtil.getDateAfterMonth(date, i1 + 1), -1);
			}
			// The PlanVo stores both ends in formatDate's form, but the label shows them converted
			// from UTC to local time in the system date format.
			String endText = TimeUtil.formatDate(TimeUtil.getLocalTimeFromUTC(TimeUtil.formatDate(periodEnd)),
					TimeUtil.getSystemDefaultDateFormat(context));
			String rangeText = String.format(context.getResources().getString(R.string.to_t0r1a2c3a4m),
					new Object[] { startText, endText });
			RelativeLayout relativelayout = new RelativeLayout(context);
			holder.llEffective.addView(relativelayout);
			// Each period is a checked, disabled checkbox with no button drawable. It acts as a
			// label and carries its PlanVo in the tag.
			CheckBox checkbox = new CheckBox(context);
			ImageView imageview = new ImageView(context);
			relativelayout.addView(checkbox);
			RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) checkbox.getLayoutParams();
			android.widget.RelativeLayout.LayoutParams wrapParams = new android.widget.RelativeLayout.LayoutParams(
					-2, -2);
			checkbox.setLayoutParams(wrapParams);
			checkbox.setLayoutParams(layoutparams);
			checkbox.setPadding(ToolUtil.dip2px(context, 10F), 0, ToolUtil.dip2px(context, 10F), 0);
			checkbox.setTextColor(context.getResources().getColorStateList(R.color.black_to_white, null));
			checkbox.setButtonDrawable(null);
			checkbox.setTextAlignment(2);
			checkbox.setText(rangeText);
			checkbox.setTextSize(16F);
			// Type 2 levels 1 and 2 carry the yearly price and DURATION months. Other type 2
			// levels carry the monthly price and 1, and type 1 carries the priceOff value and 1.
			// Each price goes into BigDecimal through its string form.
			PlanVo planvo = new PlanVo();
			planvo.setValidityStart(TimeUtil.formatDate(periodStart));
			planvo.setValidityEnd(TimeUtil.formatDate(periodEnd));
			planvo.setPricingId(pricing.getId());
			planvo.setType(pricing.getType());
			if (pricing.getType().equals(Integer.valueOf(2))) {
				if (pricing.getLevel().equals(Integer.valueOf(1))
						|| pricing.getLevel().equals(Integer.valueOf(2))) {
					planvo.setPrice(new BigDecimal((new StringBuilder()).append("")
							.append(pricing.getPriceYear()).toString()));
					planvo.setDuration(Integer.valueOf(DURATION));
				} else if (pricing.getLevel().equals(Integer.valueOf(3))) {
					planvo.setPrice(new BigDecimal((new StringBuilder()).append("")
							.append(pricing.getPriceMonth()).toString()));
					planvo.setDuration(Integer.valueOf(1));
				} else {
					planvo.setPrice(new BigDecimal((new StringBuilder()).append("")
							.append(pricing.getPriceMonth()).toString()));
					planvo.setDuration(Integer.valueOf(1));
				}
			} else {
				planvo.setPrice(
						new BigDecimal((new StringBuilder()).append("").append(pricing.getPriceOff()).toString()));
				planvo.setDuration(Integer.valueOf(1));
			}
			checkbox.setTag(planvo);
			checkbox.setChecked(true);
			checkbox.setEnabled(false);
			imageview.setImageResource(R.drawable.checkbox_checked);
			// The checked flag lives on the PricingVo and is set inside this block. So the
			// increment, total and event happen only on the first period of an option's first
			// bind, and not again while the flag stays true.
			if (pricing.getChecked() == null || !pricing.getChecked().booleanValue()) {
				// Missing entries count as zero
				int count = 0;
				try {
					count = ((Integer) itemCounts.get(pricing.getId())).intValue();
				} catch (Exception e) {
				}
				// Example: on a first bind with a stored count of 0 and a quantity of 0, this
				// stores 1 and shows getMultiTotal(1, 0, price).
				int newCount = count + 1;
				itemCounts.put(pricing.getId(), Integer.valueOf(newCount));
				int quantity = 0;
				try {
					quantity = ((Integer) selectedQuantities.get(pricing.getId())).intValue();
				} catch (Exception e) {
				}
				BigDecimal total = new BigDecimal(0);
				// The unit price is the matching discounted price: priceOff for type 1,
				// priceYearOff for type 2 levels 1 and 2, and priceMonthOff for other type 2
				// levels. Any other type leaves the total at zero.
				if (pricing.getType().equals(Integer.valueOf(1))) {
					total = MoneyUtil.getMultiTotal(newCount, quantity, pricing.getPriceOff().floatValue());
				} else if (pricing.getType().equals(Integer.valueOf(2))) {
					if (pricing.getLevel().equals(Integer.valueOf(1))
							|| pricing.getLevel().equals(Integer.valueOf(2))) {
						total = MoneyUtil.getMultiTotal(newCount, quantity, pricing.getPriceYearOff().floatValue());
					} else if (pricing.getLevel().equals(Integer.valueOf(3))) {
						total = MoneyUtil.getMultiTotal(newCount, quantity, pricing.getPriceMonthOff().floatValue());
					} else {
						total = MoneyUtil.getMultiTotal(newCount, quantity, pricing.getPriceMonthOff().floatValue());
					}
				}
				((TextView) view.findViewById(R.id.tv_price)).setText(
						(new StringBuilder()).append(currencySymbol).append(MoneyUtil.getFormatMoneyValue(total)).toString());
				pricing.setChecked(Boolean.valueOf(true));
				planvo.setChecked(Boolean.valueOf(true));
				// Sends the first period's PlanVo, marked checked, to subscribers of this tag.
				EventBus.getDefault().post(planvo, "PRICING_TRAFFIC_ITEM_CHANGE");
			}
			if (!pricing.getType().equals(Integer.valueOf(1))) {
				pricing.getType().equals(Integer.valueOf(2));
			}
		}

		// Captured so the listeners update the row view they were bound with.
		final View itemView = view;
		// Listeners are replaced on every bind so a recycled row acts on its current option. The
		// casts need entries for this id in both maps.
		holder.btnPlus.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int qty = ((Integer) selectedQuantities.get(pricing.getId())).intValue();
				// Capped at 99. A press at 99 still refreshes the row and posts the event.
				if (qty < 99)
					qty++;
				selectedQuantities.put(pricing.getId(), Integer.valueOf(qty));
				int count = ((Integer) itemCounts.get(pricing.getId())).intValue();
				((TextView) itemView.findViewById(R.id.tv_quantity)).setText(String.valueOf(qty));
				TextView textview = (TextView) itemView.findViewById(R.id.tv_price);
				BigDecimal bigdecimal = new BigDecimal(0);
				if (pricing.getType().equals(Integer.valueOf(1))) {
					bigdecimal = MoneyUtil.getMultiTotal(count, qty, pricing.getPriceOff().floatValue());
				} else if (pricing.getType().equals(Integer.valueOf(2))) {
					if (pricing.getLevel().equals(Integer.valueOf(1))
							|| pricing.getLevel().equals(Integer.valueOf(2))) {
						bigdecimal = MoneyUtil.getMultiTotal(count, qty, pricing.getPriceYearOff().floatValue());
					} else if (pricing.getLevel().equals(Integer.valueOf(3))) {
						bigdecimal = MoneyUtil.getMultiTotal(count, qty, pricing.getPriceMonthOff().floatValue());
					} else {
						bigdecimal = MoneyUtil.getMultiTotal(count, qty, pricing.getPriceMonthOff().floatValue());
					}
				}
				textview.setText(
						(new StringBuilder()).append(currencySymbol).append(MoneyUtil.getFormatMoneyValue(bigdecimal)).toString());
				// A green title background marks a nonzero quantity; gray marks zero.
				TextView titleView = (TextView) itemView.findViewById(R.id.tv_traffic_title);
				if (qty > 0) {
					titleView.setBackgroundResource(R.drawable.rect_10_10_0_0_solid_green_none);
				} else {
					titleView.setBackgroundResource(R.drawable.rect_10_10_0_0_solid_gray444444_none);
				}
				// A new single-entry map from pricing id to quantity is posted, so subscribers
				// receive only this option's change.
				HashMap hashmap = new HashMap();
				hashmap.put(pricing.getId(), Integer.valueOf(qty));
				EventBus.getDefault().post(hashmap, "PRICING_TRAFFIC_QUANTITY_CHANGE");
			}
		});
		holder.btnMinus.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int qty = ((Integer) selectedQuantities.get(pricing.getId())).intValue();
				// Floored at 0. A press at 0 still recomputes the total and posts the unchanged
				// quantity.
				if (qty > 0)
					qty--;
				selectedQuantities.put(pricing.getId(), Integer.valueOf(qty));
				int count = ((Integer) itemCounts.get(pricing.getId())).intValue();
				((TextView) itemView.findViewById(R.id.tv_quantity)).setText(String.valueOf(qty));
				TextView textview = (TextView) itemView.findViewById(R.id.tv_price);
				BigDecimal bigdecimal = new BigDecimal(0);
				if (pricing.getType().equals(Integer.valueOf(1))) {
					bigdecimal = MoneyUtil.getMultiTotal(count, qty, pricing.getPriceOff().floatValue());
				} else if (pricing.getType().equals(Integer.valueOf(2))) {
					if (pricing.getLevel().equals(Integer.valueOf(1))
							|| pricing.getLevel().equals(Integer.valueOf(2))) {
						bigdecimal = MoneyUtil.getMultiTotal(count, qty, pricing.getPriceYearOff().floatValue());
					} else if (pricing.getLevel().equals(Integer.valueOf(3))) {
						bigdecimal = MoneyUtil.getMultiTotal(count, qty, pricing.getPriceMonthOff().floatValue());
					} else {
						bigdecimal = MoneyUtil.getMultiTotal(count, qty, pricing.getPriceMonthOff().floatValue());
					}
				}
				textview.setText(
						(new StringBuilder()).append(currencySymbol).append(MoneyUtil.getFormatMoneyValue(bigdecimal)).toString());
				TextView titleView = (TextView) itemView.findViewById(R.id.tv_traffic_title);
				if (qty > 0) {
					titleView.setBackgroundResource(R.drawable.rect_10_10_0_0_solid_green_none);
				} else {
					titleView.setBackgroundResource(R.drawable.rect_10_10_0_0_solid_gray444444_none);
				}
				HashMap hashmap = new HashMap();
				hashmap.put(pricing.getId(), Integer.valueOf(qty));
				EventBus.getDefault().post(hashmap, "PRICING_TRAFFIC_QUANTITY_CHANGE");
			}
		});
		return view;
	}

	/**
	 * View lookups for one row, stored in the row's tag so recycled views skip findViewById.
	 */
	public final class SinglePricingTrafficViewHolder {
		public TextView tvPricingTitle;
		public TextView tvPricingPrice;
		public TextView tvPricingDesc1;
		public TextView tvPricingDesc2;
		public TextView tvQuantity;
		public TextView tvPrice;
		public ImageButton btnMinus;
		public ImageButton btnPlus;
		public LinearLayout llDetailContent;
		public LinearLayout llEffective;
	}
}
