/*
 * Shows a camera's pricing state: current and past plans, add-on traffic packs, and remaining
 * thumbnail, time-lapse, HD photo and HD video counts. A DEVICE_SWITCH event arrives only between
 * onStart and onStop. It sends a plan-list request (code 703) and, when enough time has passed, a
 * remaining-quota request (code 702). onHttpResponse sends each reply to renderPlans or
 * showRemaining. The shared plans object, showOne, planValidityEnd and serverTime are written by
 * those replies and read later by click handlers, which open the ordering screens with them.
 * onCreateView must bind the views before any reply arrives.
 */
package app.gallery;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.suke.widget.SwitchButton;
import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.cellular.activity.OrderPlanActivity;
import com.teltenex.camera.cellular.activity.OrderSubscriptionActivity;
import com.teltenex.camera.cellular.activity.OrderTrafficActivity;

import java.text.NumberFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import cache.RemainingCache;
import app.city.AppDataManager;
import app.city.DeviceApi;
import dialog.DialogCallbacks;
import dialog.ManagePlanDialog;
import dialog.MessageDialog2;
import http.HttpResponseListener;
import ui.task.BaseFragment;
import ui.task.HideSavingDialogTask;

import zuo.biao.library.base.BaseModel;
import zuo.biao.library.model.ListsWithRateVo;
import zuo.biao.library.model.PlanRemainingVo;
import zuo.biao.library.model.PlanVo;
import zuo.biao.library.model.PricingContentVo;
import zuo.biao.library.util.DialogUtil;
import zuo.biao.library.util.JSON;
import zuo.biao.library.util.PricingUtil;
import zuo.biao.library.util.TimeUtil;
import zuo.biao.library.util.VersionUtil;
import zuo.biao.library.util.ZLog;

/**
 * One onClick handles all header buttons and help icons by view id, and one onHttpResponse handles
 * every request code.
 */
public class PricingFragment extends BaseFragment implements View.OnClickListener, HttpResponseListener {
    public static final int NO_FLAG = 0;
    public TextView remainingDaysView;
    public TextView daysLabelView;
    public TextView thumbnailsView;
    public TextView thumbnailsLabelView;
    public TextView hdPhotosView;
    public TextView hdPhotosLabelView;
    public TextView hdVideosView;
    public TextView hdVideosLabelView;
    public TextView tlvideoView;
    public LinearLayout contentLayout;
    public LinearLayout noContentLayout;
    public LinearLayout planListLayout;
    public RelativeLayout remainingTlvideoLayout;
    public LinearLayout orLayout;
    public LinearLayout ownSimcardLayout;
    public LinearLayout simcardSuspendedLayout;
    public LinearLayout trafficListLayout;
    public LinearLayout paymentErrorLayout;
    public LinearLayout sepaPendingLayout;
    public Button orderNewPlanButton;
    public Button managePlanButton;
    public Button trafficAddButton;
    public Button planExtensionButton;
    public Button closePaymentErrorButton;
    public Button tapToChangePaymentButton;
    public TextView planDateRangeView;
    public TextView planNameView;
    /**
     * End date of the last type-0 plan rendered. While it is null or empty, the order buttons fall
     * back to serverTime.
     */
    public String planValidityEnd;
    /**
     * Clock string from the time field of the latest reply that passed the code check.
     */
    public String serverTime;
    public String romVersion;
    /**
     * True until a 702 reply decides otherwise. It hides the time-lapse row and divides the HD
     * video display by 10. It is also passed to PricingUtil and to every order screen.
     */
    public boolean showOne = true;
    /**
     * Final, so rendering, price descriptions and click handlers all share one instance; 703
     * replies copy their fields into it.
     */
    public final ListsWithRateVo<PlanVo> plans = new ListsWithRateVo<>();
    /**
     * These four stay null until showRemaining runs; the help icons check them first.
     */
    public Integer remainingHdPhotos;
    public Integer remainingHdVideos;
    public Integer hdPhotosRequesting;
    public Integer hdVideosRequesting;
    public ImageView helpRemainPhoto;
    public ImageView helpRemainVideo;
    public ImageView helpRemainTlvideo;
    /**
     * First type-0 plan of the last render; the manage dialog passes it to the subscription
     * screen.
     */
    public PlanVo currentPlan;
    public LinearLayout autoRenewalLayout;
    public SwitchButton autoRenewalSwitch;
    /**
     * Ends up holding the computed photo total from the last showRemaining call.
     */
    public int remainingCount;
    /**
     * Keeps the loading indicator from being raised twice; onStart resets it.
     */
    public boolean isLoading = false;
    /**
     * Time in ms of the last 702 reply or parse failure. A new 702 request is sent only once more
     * than 2000 ms have passed since then.
     */
    public long lastRequestTime = 0L;
    public boolean isPaused = false;

    /**
     * Rebuilds both card lists. Type-0 entries become plan cards, types 1 and 2 become traffic
     * cards, and any other type is skipped. A null list leaves the existing views untouched.
     * getType and getLevel are compared with equals, so both must be non-null for every entry.
     */
    public final void renderPlans(List<PlanVo> planList) {
        if (planList == null) {
            return;
        }

        // Sorts the caller's list in place, so this order decides which plan counts as current and
        // whose end date is left in planValidityEnd.
        Collections.sort(planList, new PlanValidityComparator());

        boolean isFirstPlan = true;
        LayoutInflater inflater = LayoutInflater.from(activity);

        // Clearing first makes a repeated reply replace the cards instead of adding a second copy.
        planListLayout.removeAllViews();
        trafficListLayout.removeAllViews();

        for (int i = 0; i < planList.size(); i++) {
            PlanVo plan = planList.get(i);
            View planView;
            if (plan.getType().equals(0)) {
                planView = inflater.inflate(R.layout.item_plan_view, null, true);
                TextView titleView = (TextView) planView.findViewById(R.id.tv_plan_title);
                TextView desc1View = (TextView) planView.findViewById(R.id.tv_plan_desc_1);
                TextView desc2View = (TextView) planView.findViewById(R.id.tv_plan_desc_2);
                TextView validityView = (TextView) planView.findViewById(R.id.tv_plan_validity);
                Button planExtensionButton = (Button) planView.findViewById(R.id.btn_plan_extension);
                Button upgradeButton = (Button) planView.findViewById(R.id.btn_plan_upgrade);
                LinearLayout trafficAddLayout = (LinearLayout) planView.findViewById(R.id.ll_traffic_add);
                Button trafficAddButton = (Button) planView.findViewById(R.id.btn_traffic_add);
                ImageView currentPlanTextImageView = (ImageView) planView.findViewById(R.id.iv_current_tag);

                // The card's upgrade button is hidden when a subscription exists. The level check
                // runs after that, so level 0 also hides it. Example: no subscription at level 2
                // leaves it visible; at level 0 it is hidden.
                if (plans.getSubscription() != null) {
                    upgradeButton.setVisibility(View.GONE);
                } else {
                    upgradeButton.setVisibility(View.VISIBLE);
                }
                if (plan.getLevel().equals(0)) {
                    upgradeButton.setVisibility(View.GONE);
                }

                // Qualified with this because the card declares local buttons of the same names;
                // these lines change the fragment's header buttons.
                if (plans.getSubscription() != null) {
                    this.planExtensionButton.setVisibility(View.GONE);
                    this.managePlanButton.setVisibility(View.VISIBLE);
                }

                // Only the first type-0 card gets the current tag and becomes currentPlan.
                if (isFirstPlan) {
                    currentPlanTextImageView.setVisibility(View.VISIBLE);

                    if (plan.getLevel().equals(0)) {
                        this.planExtensionButton.setVisibility(View.GONE);
                        this.managePlanButton.setVisibility(View.VISIBLE);
                    }

                    currentPlan = plan;
                } else {
                    currentPlanTextImageView.setVisibility(View.GONE);
                }

                // Title by level: 0 free, 1 basic, 2 standard, 3 and 100 premium, 200 unlimited.
                // Any other level falls back to free.
                if (plan.getLevel().equals(0)) {
                    titleView.setText(getString(R.string.free_t0r1a2c3a4m));
                } else if (plan.getLevel().equals(1)) {
                    titleView.setText(getString(R.string.basic_t0r1a2c3a4m));
                } else if (plan.getLevel().equals(2)) {
                    titleView.setText(getString(R.string.standard_t0r1a2c3a4m));
                } else if (plan.getLevel().equals(3)) {
                    titleView.setText(getString(R.string.premium_t0r1a2c3a4m));
                } else if (plan.getLevel().equals(100)) {
                    titleView.setText(getString(R.string.premium_t0r1a2c3a4m));
                } else if (plan.getLevel().equals(200)) {
                    titleView.setText(getString(R.string.unlimited_t0r1a2c3a4m));
                } else {
                    titleView.setText(getString(R.string.free_t0r1a2c3a4m));
                }

                PricingContentVo content = plan.getContent();

                desc1View.setVisibility(View.VISIBLE);
                desc1View.setText(PricingUtil.genPriceDesc(content, plans, activity, showOne));

                // The UTC bounds are shifted to local time and formatted. They are then parsed
                // back with the yyyy-MM-dd HH:mm:ss pattern so they can be reformatted in the
                // device's system date format.
                String strValidityStart = TimeUtil.formatDate(TimeUtil.getLocalTimeFromUTC(plan.getValidityStart()));
                String strValidityEnd = TimeUtil.formatDate(TimeUtil.getLocalTimeFromUTC(plan.getValidityEnd()));
                Date dateValidityEnd = TimeUtil.parseDate(strValidityEnd, "yyyy-MM-dd HH:mm:ss");
                String str_real_validity_end_date = TimeUtil.formatDate(dateValidityEnd, TimeUtil.getSystemDefaultDateFormat(activity));
                String str_real_validity_start_date = TimeUtil.formatDate(TimeUtil.parseDate(strValidityStart, "yyyy-MM-dd HH:mm:ss"), TimeUtil.getSystemDefaultDateFormat(activity));
                validityView.setText(String.format(getString(R.string.to_t0r1a2c3a4m), str_real_validity_start_date, str_real_validity_end_date));

                // The current plan's range is copied into the header. It turns light yellow when
                // differentDays between start and end is below 10, and black otherwise.
                if (isFirstPlan) {
                    planDateRangeView.setText(validityView.getText());
                    Date next_day = TimeUtil.parseDate(strValidityStart, "yyyy-MM-dd HH:mm:ss");
                    if (TimeUtil.differentDays(next_day, dateValidityEnd) < 10) {
                        planDateRangeView.setTextColor(activity.getResources().getColor(R.color.light_yellow, null));
                    } else {
                        planDateRangeView.setTextColor(activity.getResources().getColor(R.color.black, null));
                    }

                    // Only durations 1 and 12 set the header name, as "level - Monthly" or "level
                    // - Annually". Any other duration leaves its earlier text.
                    if (plan.getDuration().equals(1)) {
                        String recurrence = getString(R.string.monthly);
                        String plan_str = getString(OrderPlanActivity.getLevelNameResId(plan.getLevel()));
                        planNameView.setText(plan_str + " - " + recurrence);
                    } else if (plan.getDuration().equals(12)) {
                        String recurrence = getString(R.string.annually);
                        String plan_str = getString(OrderPlanActivity.getLevelNameResId(plan.getLevel()));
                        planNameView.setText(plan_str + " - " + recurrence);
                    }
                    isFirstPlan = false;
                }
                // The listener reads planValidityEnd at click time. By then it holds the end date
                // left by the last type-0 card, not necessarily this card's own.
                planExtensionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ZLog.d("planValidityEnd:" + planValidityEnd);
                        // With no end date, the order starts at 00:00 UTC of the server time's
                        // epoch day. Example: 1,000,000,000,000 ms gives 11574 days, and 11574 ×
                        // 86,400,000 = 999,993,600,000 ms. The divisor fits in an int, and the
                        // later multiplication runs in long.
                        if (StringUtils.isEmpty(planValidityEnd)) {
                            Date date = TimeUtil.parseDate(serverTime);
                            int days = (int)(date.getTime() / (1000 * 60 * 60 * 24));
                            Date newDate = new Date((long)days * 1000 * 60 * 60 * 24);
                            String time = TimeUtil.formatDate(newDate, "yyyy-MM-dd HH:mm:ss");
                            Intent intent = OrderPlanActivity.createIntent(activity, time, showOne);
                            startIntent(intent);
                            ZLog.d("time:" + time);
                        } else {
                            Intent intent = OrderPlanActivity.createIntent(activity, planValidityEnd, showOne);
                            startIntent(intent);
                        }

                    }
                });

                // The tapped card's plan and date text travel in view tags, so the listener reads
                // the card that was actually clicked.
                upgradeButton.setTag(R.id.id_key_01, plan);
                upgradeButton.setTag(R.id.id_key_02, validityView.getText());
                upgradeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // A null or empty planValidityEnd makes the upgrade tap do nothing.
                        if (StringUtils.isEmpty(planValidityEnd)) {
                            return;
                        }

                        // OrderPlanActivity reads the selected plan from its static fields
                        OrderPlanActivity.planKey = (String) view.getTag(R.id.id_key_02);
                        OrderPlanActivity.currentPlan = (PlanVo) view.getTag(R.id.id_key_01);
                        OrderPlanActivity.sourceValidityDate = planValidityEnd;
                        Intent intent = new Intent(activity, OrderPlanActivity.class)
                                .putExtra(OrderPlanActivity.INTENT_KEY_SHOW_ONE, showOne);
                        startIntent(intent);
                    }
                });

                // Level-100 cards keep the upgrade button visible, but disabled and grayed out.
                // getLevel is unboxed here.
                if (plan.getLevel() == 100) {
                    upgradeButton.setEnabled(false);
                    upgradeButton.setBackgroundResource(R.color.gray);
                }

                planListLayout.addView(planView);

                // Overwritten on each type-0 card, so after the loop it holds the last one's end
                // date in sorted order.
                planValidityEnd = plan.getValidityEnd();
            } else if (plan.getType().equals(2) || plan.getType().equals(1)) {
                planView = inflater.inflate(R.layout.item_traffic_view, null, true);
                TextView titleView = (TextView) planView.findViewById(R.id.tv_traffic_title);
                TextView desc1View = (TextView) planView.findViewById(R.id.tv_traffic_desc_1);
                TextView desc2View = (TextView) planView.findViewById(R.id.tv_traffic_desc_2);
                desc2View.setVisibility(View.GONE);
                TextView validityView = (TextView) planView.findViewById(R.id.tv_traffic_validity);

                // Levels 1, 2 and 3 choose the HD photo, HD video and photo titles. Any other
                // level keeps the layout's default text.
                if (plan.getLevel().equals(1)) {
                    titleView.setText(getString(R.string.hd_photos_traffic_t0r1a2c3a4m));
                } else if (plan.getLevel().equals(2)) {
                    titleView.setText(getString(R.string.hd_videos_traffic_t0r1a2c3a4m));
                } else if (plan.getLevel().equals(3)) {
                    titleView.setText(getString(R.string.photos_t0r1a2c3a4m));
                }

                desc1View.setVisibility(View.VISIBLE);
                PricingContentVo content = plan.getContent();

                // A missing or zero duration is stored back as 1, so the multiplication below
                // keeps the base counts.
                if ((plan.getDuration() == null) || (plan.getDuration().equals(0))) {
                    plan.setDuration(1);
                }

                // For durations other than 6 and 12, the counts are multiplied by the duration and
                // written back into the plan's content. Example: origphoto 100, origvideo 20 and
                // thumbnail 500 at duration 3 become 300, 60 and 1500. Durations 6 and 12 keep the
                // counts and append " x quantity" when quantity is above 1.
                if (!(plan.getDuration().intValue() == 12 || plan.getDuration().intValue() == 6)) {
                    int origphoto = content.getOrigphoto();
                    origphoto = origphoto * plan.getDuration().intValue();
                    content.setOrigphoto(origphoto);
                    int origvideo = content.getOrigvideo();
                    origvideo = origvideo * plan.getDuration().intValue();
                    content.setOrigvideo(origvideo);
                    int thumbnail = content.getThumbnail();
                    thumbnail = thumbnail * plan.getDuration().intValue();
                    content.setThumbnail(thumbnail);

                    desc1View.setText(PricingUtil.genPriceDesc(content, plans, activity, showOne));
                } else {
                    content.setOrigphoto(content.getOrigphoto());
                    content.setOrigvideo(content.getOrigvideo());
                    content.setThumbnail(content.getThumbnail());

                    desc1View.setText(PricingUtil.genPriceDesc(content, plans, activity, showOne));
                    if (plan.getQuantity() > 1) {
                        desc1View.setText(desc1View.getText() + " x " + plan.getQuantity());
                    }
                }

                String strValidityStart = TimeUtil.formatDate(TimeUtil.getLocalTimeFromUTC(plan.getValidityStart()));
                String strValidityEnd = TimeUtil.formatDate(TimeUtil.getLocalTimeFromUTC(plan.getValidityEnd()));
                Date dateValidityEnd = TimeUtil.parseDate(strValidityEnd, "yyyy-MM-dd HH:mm:ss");
                String str_real_validity_end_date = TimeUtil.formatDate(dateValidityEnd, TimeUtil.getSystemDefaultDateFormat(activity));
                String str_real_validity_start_date = TimeUtil.formatDate(TimeUtil.parseDate(strValidityStart, "yyyy-MM-dd HH:mm:ss"), TimeUtil.getSystemDefaultDateFormat(activity));
                validityView.setText(String.format(getString(R.string.to_t0r1a2c3a4m), str_real_validity_start_date, str_real_validity_end_date));

                trafficListLayout.addView(planView);
            }
        }
    }

    /**
     * Fills the quota panel from a 702 reply and caches the object. The counts come from
     * calcSingleNumberOfRemaining under the keys photo, tlvideo, hdphoto and hdvideo. showOne must
     * already be set, and remainingVo must be non-null.
     */
    public final void showRemaining(PlanRemainingVo remainingVo) {
        ZLog.d("Pricing");

        int days = 0;
        int real_days = 0;

        remainingCount = remainingVo.getThumbnail();

        // Days left default to 0 when absent. They are also forced to 0 whenever bizValidityEnd is
        // missing. Example: daysLeft 25 with no bizValidityEnd shows 0 with the singular label,
        // since the plural label needs more than 1.
        if (remainingVo.getDaysLeft() == null) {
            real_days = 0;
        } else {
            real_days = remainingVo.getDaysLeft();
        }

        if (remainingVo.getBizValidityEnd() == null) {
            real_days = 0;
        }

        days = real_days;

        remainingDaysView.setText(String.valueOf(days));
        if (days <= 1) {
            daysLabelView.setText(getString(R.string.day_left_t0r1a2c3a4m));
        } else {
            daysLabelView.setText(getString(R.string.days_left_t0r1a2c3a4m));
        }

        int daysLeftCur = 0;
        if (remainingVo.getDaysLeftCurrent() != null) {
            daysLeftCur = remainingVo.getDaysLeftCurrent();
        }
        remainingVo.getBizValidityEnd();

        int totalCount = 0;
        int totalCountphoto = PricingUtil.calcSingleNumberOfRemaining(remainingVo, "photo");

        totalCount = totalCountphoto;

        remainingCount = totalCount;

        // NumberFormat adds the locale's grouping, e.g. 12,500 in English.
        thumbnailsView.setText(String.valueOf(NumberFormat.getNumberInstance().format(totalCountphoto)));

        if (totalCount <= 1) {
            thumbnailsLabelView.setText(getString(R.string.thumbnail_t0r1a2c3a4m));
        } else {
            thumbnailsLabelView.setText(getString(R.string.thumbnails_t0r1a2c3a4m));
        }

        int totalCounttlvideo = PricingUtil.calcSingleNumberOfRemaining(remainingVo, "tlvideo");
        tlvideoView.setText(String.valueOf(NumberFormat.getNumberInstance().format(totalCounttlvideo)));

        if (showOne) {
            remainingTlvideoLayout.setVisibility(View.GONE);
            orLayout.setVisibility(View.GONE);
        } else {
            remainingTlvideoLayout.setVisibility(View.VISIBLE);
            orLayout.setVisibility(View.VISIBLE);
        }

        // Shown HD photos are remaining minus requesting, clamped at zero. Example: 12 remaining
        // and 15 requesting shows 0; 40 and 5 shows 35.
        remainingHdPhotos = PricingUtil.calcSingleNumberOfRemaining(remainingVo, "hdphoto");
        hdPhotosRequesting = remainingVo.getOrigphotorequesting();
        // A missing requesting count is written back as 0, so the cached object carries 0 rather
        // than null.
        if (hdPhotosRequesting == null) {
            hdPhotosRequesting = 0;
            remainingVo.setOrigphotorequesting(hdPhotosRequesting);
        }
        hdPhotosView.setText(String.valueOf(remainingHdPhotos - hdPhotosRequesting > 0 ?remainingHdPhotos - hdPhotosRequesting : 0));
        hdPhotosLabelView.setText(getString(R.string.hd_photos_t0r1a2c3a4m));

        remainingHdVideos = PricingUtil.calcSingleNumberOfRemaining(remainingVo, "hdvideo");
        hdVideosRequesting = remainingVo.getOrigvideorequesting();
        if (hdVideosRequesting == null) {
            hdVideosRequesting = 0;
            remainingVo.setOrigvideorequesting(hdVideosRequesting);
        }

        RemainingCache.getInstance().remainingVo = remainingVo;

        // With showOne, the HD video balance is integer-divided by 10 and shown with the plain
        // label. Example: 47 minus 5 gives 42, shown as 4. Otherwise the raw difference is shown
        // with the seconds label. A result at or below 0 shows 0 in both cases.
        if (showOne) {
            hdVideosView.setText(String.valueOf((remainingHdVideos - hdVideosRequesting) / 10 > 0 ? (remainingHdVideos - hdVideosRequesting) / 10 : 0));
            hdVideosLabelView.setText(getString(R.string.hd_videos_t0r1a2c3a4m));
        } else {
            hdVideosView.setText(String.valueOf((remainingHdVideos - hdVideosRequesting) > 0 ? (remainingHdVideos - hdVideosRequesting) : 0));
            hdVideosLabelView.setText(getString(R.string.hd_videos_sec_t0r1a2c3a4m));
        }

        // Light yellow marks low values: days at or below 10, thumbnails and time-lapse at or
        // below 20, HD counts at or below 10. The HD checks use the unclamped, undivided
        // difference, so negative balances are yellow too.
        if (days <= 10) {
            remainingDaysView.setTextColor(activity.getResources().getColor(R.color.light_yellow, null));
        } else {
            remainingDaysView.setTextColor(activity.getResources().getColor(R.color.black, null));
        }

        if (totalCount <= 20) {
            thumbnailsView.setTextColor(activity.getResources().getColor(R.color.light_yellow, null));
        } else {
            thumbnailsView.setTextColor(activity.getResources().getColor(R.color.black, null));
        }

        if (totalCounttlvideo <= 20) {
            tlvideoView.setTextColor(activity.getResources().getColor(R.color.light_yellow, null));
        } else {
            tlvideoView.setTextColor(activity.getResources().getColor(R.color.black, null));
        }

        if (remainingHdPhotos - hdPhotosRequesting <= 10) {
            hdPhotosView.setTextColor(activity.getResources().getColor(R.color.light_yellow, null));
        } else {
            hdPhotosView.setTextColor(activity.getResources().getColor(R.color.black, null));
        }

        if (remainingHdVideos - hdVideosRequesting <= 10) {
            hdVideosView.setTextColor(activity.getResources().getColor(R.color.light_yellow, null));
        } else {
            hdVideosView.setTextColor(activity.getResources().getColor(R.color.black, null));
        }
    }

    /**
     * The per-card buttons built in renderPlans have their own listeners. Several branches here
     * pass data to the order screens through static fields set before starting them.
     */
    @Override
    public final void onClick(View view) {
        int id = view.getId();
        Intent intent;
        if (id == R.id.btn_order_new_plan) {
            // The product code is used when reading the name throws or yields an empty string. The
            // fallback calls getCurrentDevice again outside the try.
            String szCurrentCameraName = null;
            try {
                szCurrentCameraName = AppDataManager.getInstance().getCurrentDevice().getName();
            } catch (Exception e) {

            }
            if (StringUtils.isEmpty(szCurrentCameraName)) {
                szCurrentCameraName = AppDataManager.getInstance().getCurrentDevice().getProductCode();
            }
            // Both static fields are cleared so the screen opens as a fresh order; case 0 of the
            // manage dialog fills them instead.
            OrderSubscriptionActivity.currentPlan = null;
            OrderSubscriptionActivity.lastValidityEnd = null;
            intent = new Intent(activity, OrderSubscriptionActivity.class)
                    .putExtra(OrderSubscriptionActivity.INTENT_KEY_SHOW_ONE, showOne)
                    .putExtra(OrderSubscriptionActivity.INTENT_KEY_CURRENT_CAMERANAME, szCurrentCameraName);
            startIntent(intent);
        } else if (id == R.id.btn_plan_extension) {
            // Extension and add-on purchases first ask for confirmation, and only the positive
            // button opens the order screen.
            Dialog dialog = new MessageDialog2(activity, getString(R.string.buy_alert_title), getString(R.string.buy_new_plan_alert_message), true, getString(R.string.btn_continue), 0, new DialogCallbacks.DialogButtonListener() {
                @Override
                public final void onDialogButtonClick(int requestCode, boolean isPositive) {
                    if (isPositive) {
                        Intent intent = OrderPlanActivity.createIntent(activity, planValidityEnd, showOne);
                        startIntent(intent);
                    }
                }
            });
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        } else if (id == R.id.btn_traffic_add) {
            Dialog dialog = new MessageDialog2(activity, getString(R.string.buy_alert_title), getString(R.string.buy_addons_plan_alert_message), true, getString(R.string.btn_continue), 0, new DialogCallbacks.DialogButtonListener() {
                @Override
                public final void onDialogButtonClick(int requestCode, boolean isPositive) {
                    if (isPositive) {
                        Intent intent = OrderTrafficActivity.createIntent(activity, 7, showOne);
                        startIntent(intent);
                    }
                }
            });
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        } else if (id == R.id.btn_manage_plan) {
            // The dialog's requestCode picks the action. Codes 3, 2 and 1 open the traffic screen
            // with 4, 2 and 1. Code 0 starts the subscription flow, and other codes do nothing.
            Dialog dialog = new ManagePlanDialog(activity, new DialogCallbacks.DialogButtonListener() {
                @Override
                public final void onDialogButtonClick(int requestCode, boolean isPositive) {
                    Intent intent = null;
                    switch (requestCode) {
                        case 3:
                            intent = OrderTrafficActivity.createIntent(activity, 4, showOne);
                            startIntent(intent);
                            break;
                        case 2:
                            intent = OrderTrafficActivity.createIntent(activity, 2, showOne);
                            startIntent(intent);
                            break;
                        case 1:
                            intent = OrderTrafficActivity.createIntent(activity, 1, showOne);
                            startIntent(intent);
                            break;
                        case 0:
                            if (plans == null) {
                                ToastUtils.showLong(R.string.network_cannt_access);
                                return;
                            }

                            // Without a subscription, only a non-empty list without a paid plan allows subscribing
                            boolean isUpgradeable = true;

                            if (plans.getSubscription() == null) {
                                isUpgradeable = false;
                                List<PlanVo> lists = plans.getLists();
                                if (lists != null) {
                                    for (PlanVo plan : lists) {
                                        if ((plan.getType().equals(0)) && (plan.getLevel().equals(0) == false)) {
                                            isUpgradeable = false;
                                            break;
                                        }
                                        isUpgradeable = true;
                                    }
                                }
                            }

                            // Upgrading hands over currentPlan and planValidityEnd through the
                            // screen's static fields.
                            if (isUpgradeable) {
                                String szCurrentCameraName = null;
                                try {
                                    szCurrentCameraName = AppDataManager.getInstance().getCurrentDevice().getName();
                                } catch (Exception e) {

                                }
                                if (StringUtils.isEmpty(szCurrentCameraName)) {
                                    szCurrentCameraName = AppDataManager.getInstance().getCurrentDevice().getProductCode();
                                }
                                OrderSubscriptionActivity.currentPlan = currentPlan;
                                OrderSubscriptionActivity.lastValidityEnd = planValidityEnd;
                                intent = new Intent(activity, OrderSubscriptionActivity.class)
                                        .putExtra(OrderSubscriptionActivity.INTENT_KEY_SHOW_ONE, showOne)
                                        .putExtra(OrderSubscriptionActivity.INTENT_KEY_CURRENT_CAMERANAME, szCurrentCameraName);
                                startIntent(intent);
                            } else {
                                // The older-plans dialog's non-positive button opens the plan
                                // order screen. It starts from planValidityEnd, or from
                                // serverTime's UTC day start when that is empty.
                                new MessageDialog2(activity, null, getString(R.string.tips_buy_older_plans), getString(R.string.subscribe_later), getString(R.string.order_now), -1, new DialogCallbacks.DialogButtonListener() {
                                    @Override
                                    public final void onDialogButtonClick(int requestCode, boolean isPositive) {
                                        if (!isPositive) {

                                            if (StringUtils.isEmpty(planValidityEnd)) {
                                                Date date = TimeUtil.parseDate(serverTime);
                                                int days = (int)(date.getTime() / (1000 * 60 * 60 * 24));
                                                Date newDate = new Date((long)days * 1000 * 60 * 60 * 24);
                                                String time = TimeUtil.formatDate(newDate, "yyyy-MM-dd HH:mm:ss");
                                                Intent intent = OrderPlanActivity.createIntent(activity, time, showOne);
                                                startIntent(intent);
                                                ZLog.d("time:" + time);
                                            } else {
                                                Intent intent = OrderPlanActivity.createIntent(activity, planValidityEnd, showOne);
                                                startIntent(intent);
                                            }
                                        }
                                    }
                                }).show();
                            }
                            break;
                        default:
                            break;
                    }
                }
            });

            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        } else if (id == R.id.help_remain_photo) {
            // Before the first 702 reply these counts are null, so a toast is shown instead of
            // help text.
            if(remainingHdPhotos == null || hdPhotosRequesting == null) {
                ToastUtils.showLong(R.string.not_getdata_from_server_t0r1a2c3a4m);
                return;
            }
            String messageText = getString(R.string.orginal_photos_num_introduce_tips_t0r1a2c3a4m);
            DialogUtil.showHelpInfo(activity, messageText);
        } else if (id == R.id.help_remain_video) {
            if(remainingHdVideos == null || hdVideosRequesting == null) {
                ToastUtils.showLong(R.string.not_getdata_from_server_t0r1a2c3a4m);
                return;
            }
            String messageText = getString(R.string.orginal_videos_num_introduce_tips_t0r1a2c3a4m);
            DialogUtil.showHelpInfo(activity, messageText);
        } else if (id == R.id.help_remain_tlvideo) {
            // The same rate fills both placeholders. photoRate is used when positive, else
            // photoRate1 when positive, else 10. Example: photoRate null and photoRate1 5 gives 5.
            int photoRate = 10;
            if ((plans.getPhotoRate() != null && plans.getPhotoRate() > 0) || (plans.getPhotoRate1() != null && plans.getPhotoRate1() > 0)) {
                if (plans.getPhotoRate() != null && plans.getPhotoRate() > 0) {
                    photoRate = plans.getPhotoRate();
                } else {
                    photoRate = plans.getPhotoRate1();
                }
            }
            String tablessFormat = getString(R.string.tlvedios_num_introduce_tips_t0r1a2c3a4m);
            String messageText = String.format(tablessFormat, "" + photoRate, "" + photoRate);
            DialogUtil.showHelpInfo(activity, messageText);
        } else if (id == R.id.btn_switch_autorenewal) {

        } else if (id == R.id.btn_tap_to_change_payment) {
            // Saves the current time in seconds as a mark and hides the payment hint. It then
            // opens the payment screen through an implicit intent action.
            long tm_ms = new Date().getTime();
            long tm = tm_ms / 1000;
            AppDataManager.getInstance().saveTimeMark(tm);
            paymentErrorLayout.setVisibility(View.GONE);
            intent = new Intent();
            intent.setAction("com.zopudt.www.PaymentActivity");
            startActivity(intent);
        } else if (id == R.id.btn_close_subscription_payment_error_suggestion) {
            // Same mark and hide as above, without opening any screen.
            long tm_ms = new Date().getTime();
            long tm = tm_ms / 1000;
            AppDataManager.getInstance().saveTimeMark(tm);
            paymentErrorLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Binds every view field that the render methods and reply handler dereference, so those
     * methods rely on this having run. The buttons and help icons route to this fragment's
     * onClick. The auto-renewal switch gets a SwitchListener built on this fragment.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        setLayout(R.layout.pricing_fragment);
        remainingDaysView = (TextView)findView(R.id.tv_remaining_days);
        daysLabelView = (TextView)findView(R.id.tv_label_days_left);
        tlvideoView = (TextView)findView(R.id.tv_remaining_tlvideo);
        TextView cycleDateRangeView = (TextView)findView(R.id.tv_current_cycel_date_range);
        thumbnailsView = (TextView)findView(R.id.tv_remaining_thumbnails);
        thumbnailsLabelView = (TextView)findView(R.id.tv_label_thumbnails);
        hdPhotosView = (TextView)findView(R.id.tv_remaining_hd_photos);
        hdPhotosLabelView = (TextView)findView(R.id.tv_label_hd_photos);
        hdVideosView = (TextView)findView(R.id.tv_remaining_videos);
        hdVideosLabelView = (TextView)findView(R.id.tv_label_videos);
        contentLayout = (LinearLayout)findView(R.id.ll_content);
        noContentLayout = (LinearLayout)findView(R.id.ll_no_content);
        planListLayout = (LinearLayout)findView(R.id.ll_plan_list);
        remainingTlvideoLayout = (RelativeLayout)findView(R.id.rl_remaining_tlvideo);
        orLayout = (LinearLayout)findView(R.id.ll_or);
        orderNewPlanButton = (Button)findView(R.id.btn_order_new_plan);
        ownSimcardLayout = (LinearLayout)findView(R.id.ll_own_simcard);
        simcardSuspendedLayout = (LinearLayout)findView(R.id.ll_simcard_suspended);
        planExtensionButton = (Button)findView(R.id.btn_plan_extension);
        trafficAddButton = (Button)findView(R.id.btn_traffic_add);
        trafficListLayout = (LinearLayout)findView(R.id.ll_traffic_list);
        managePlanButton = (Button)findView(R.id.btn_manage_plan);
        helpRemainPhoto = (ImageView)findView(R.id.help_remain_photo);
        helpRemainVideo = (ImageView)findView(R.id.help_remain_video);
        helpRemainTlvideo = (ImageView)findView(R.id.help_remain_tlvideo);
        autoRenewalSwitch = (SwitchButton)findView(R.id.btn_switch_autorenewal);
        autoRenewalLayout = (LinearLayout)findView(R.id.ll_switch_autorenewal);
        LinearLayout daysLayout = (LinearLayout)findView(R.id.ll_remaining_days);
        paymentErrorLayout = (LinearLayout)findView(R.id.ll_subscription_payment_error_suggestion);
        closePaymentErrorButton = (Button)findView(R.id.btn_close_subscription_payment_error_suggestion);
        tapToChangePaymentButton = (Button)findView(R.id.btn_tap_to_change_payment);
        planDateRangeView = (TextView)findView(R.id.tv_current_plan_date_range);
        planNameView = (TextView)findView(R.id.tv_current_plan_name);
        sepaPendingLayout = (LinearLayout)findView(R.id.ll_sepa_pending);

        orderNewPlanButton.setOnClickListener(this);
        planExtensionButton.setOnClickListener(this);
        managePlanButton.setOnClickListener(this);
        trafficAddButton.setOnClickListener(this);
        helpRemainPhoto.setOnClickListener(this);
        helpRemainVideo.setOnClickListener(this);
        helpRemainTlvideo.setOnClickListener(this);
        closePaymentErrorButton.setOnClickListener(this);
        tapToChangePaymentButton.setOnClickListener(this);

        autoRenewalSwitch.setOnCheckedChangeListener(new SwitchListener(this));

        return rootView;
    }

    @Override public final void onDestroy(){
        super.onDestroy();
    }

    /**
     * Acts only while the fragment is visible and a current device exists. The 703 request goes
     * out on every event. The 702 request goes out only when more than 2000 ms have passed since
     * lastRequestTime. Example: an event 1.5 s after the last 702 reply sends only 703.
     */
    @Subscriber(tag = "DEVICE_SWITCH")
    public void onEvent_deviceSwitch(Long done) {
        if(isVisible() == false) {
            return;
        }
        if (AppDataManager.getInstance().getCurrentDevice() != null) {
            BaseModel u = AppDataManager.getInstance().getCurrentUser();
            BaseModel d = AppDataManager.getInstance().getCurrentDevice();
            String url = String.format(DeviceApi.URL_BASE + "/v2/pricing/plan/list/%1$s/%2$s", Long.valueOf(u.getId()), Long.valueOf(d.getId()));

            // isLoading stays true until onStart resets it, so later events don't raise the
            // indicator again.
            if (!isLoading) {
                loadingMessage = R.string.loading;
                showLoading();
                isLoading = true;
            }

            DeviceApi.getRequest(url, 703, this);

            // Posts a TimeoutRunnable for this fragment to the main looper, to run 30 seconds
            // later.
            new Handler(Looper.getMainLooper()).postDelayed(new TimeoutRunnable(this), 30000L);

            ZLog.d("Pricing");
            if (System.currentTimeMillis() - lastRequestTime > 2000L) {
                ZLog.d("Pricing");
                lastRequestTime = System.currentTimeMillis();

                BaseModel u1 = AppDataManager.getInstance().getCurrentUser();
                BaseModel d1 = AppDataManager.getInstance().getCurrentDevice();
                url = String.format(DeviceApi.getRemainingPlanUrl(), Long.valueOf(u1.getId()), Long.valueOf(d1.getId()));

                DeviceApi.getRequest(url, 702, this);

                ZLog.d("Pricing");
            }
        }
    }

    @Override public final void onResume() {
        super.onResume();
    }

    /**
     * Registration here and removal in onStop limit DEVICE_SWITCH delivery to the started state.
     */
    @Override public final void onStart() {
        super.onStart();
        isLoading = false;

        EventBus.getDefault().register(this);
    }

    @Override public final void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    /**
     * The JSON envelope with code, time and data is parsed first for every request. requestCode
     * then selects the handler: 703 plan list, 702 quota, 714 auto-renewal. An exception in either
     * stage is logged, lastRequestTime is updated, and handling ends.
     */
    @Override public final void onHttpResponse(int requestCode, String resultJson, Exception e) {
        int code = -1;

        String data = "";
        try {
            JSONObject sonObject = JSON.parseObject(resultJson);
            // A missing code throws on unboxing and lands in the catch. Code 2205 posts
            // TOKEN_INCORRECT and skips all rendering.
            code = sonObject.getInteger("code");
            if (code == 2205) {
                lastRequestTime = System.currentTimeMillis();
                EventBus.getDefault().post("", "TOKEN_INCORRECT");
                return;
            }

            serverTime = sonObject.getString("time");
            data = sonObject.getString("data");

        } catch (Exception e1) {
            ZLog.e("PricingFragment", "onHttpResponse" + "  try { sonObject = new JSONObject(resultJson);... >> } catch (JSONException e1) {\n" + e1);
            lastRequestTime = System.currentTimeMillis();
            return;
        }

        try {
            // Code 9200 shows only the own-SIM layout, and 9201 (the final else) shows only the
            // suspended layout. Any other code parses the plan list.
            if (requestCode == 703) {
                if (code == 9200) {
                    ownSimcardLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                    noContentLayout.setVisibility(View.GONE);
                    simcardSuspendedLayout.setVisibility(View.GONE);
                } else if (code != 9201) {
                    ownSimcardLayout.setVisibility(View.GONE);
                    simcardSuspendedLayout.setVisibility(View.GONE);
                    // A null result or null list hides the loading indicator and keeps the old
                    // plans.
                    ListsWithRateVo<PlanVo> listsWithRate = com.alibaba.fastjson.JSON.parseObject(data, new PlanListType());
                    if (listsWithRate == null || listsWithRate.getLists() == null) {
                        hideLoading();
                        return;
                    }
                    // Entries with a null type are skipped when looking for a type-0 plan.
                    boolean planExist = false;
                    for (PlanVo p : listsWithRate.getLists()) {
                        if (p.getType() != null && p.getType().equals(0)) {
                            planExist = true;
                            break;
                        }
                    }
                    // Fields are copied into the shared final object instead of replacing it, so
                    // every reader keeps the same instance.
                    plans.setLists(listsWithRate.getLists());
                    plans.setPhotoRate(listsWithRate.getPhotoRate());
                    plans.setVideoRate(listsWithRate.getVideoRate());
                    plans.setThumbRate(listsWithRate.getThumbRate());
                    plans.setThumbTLRate(listsWithRate.getThumbTLRate());
                    plans.setPhotoRate1(listsWithRate.getPhotoRate1());
                    plans.setVideoRate1(listsWithRate.getVideoRate1());
                    plans.setThumbRate1(listsWithRate.getThumbRate1());
                    plans.setThumbTLRate1(listsWithRate.getThumbTLRate1());
                    plans.setSubscription(listsWithRate.getSubscription());

                    List<PlanVo> contentList = plans.getLists();


                    if (listsWithRate.getSubscription() != null && listsWithRate.getSubscription().getStatus() != null && "nostatus".equals(listsWithRate.getSubscription().getStatus())) {
                        sepaPendingLayout.setVisibility(View.VISIBLE);
                    } else {
                        sepaPendingLayout.setVisibility(View.GONE);
                    }

                    // Without a type-0 plan, renderPlans is skipped and the old cards stay inside
                    // the hidden content layout.
                    if (!planExist) {
                        contentLayout.setVisibility(View.GONE);
                        noContentLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    contentLayout.setVisibility(View.VISIBLE);
                    noContentLayout.setVisibility(View.GONE);
                    // The switch is set from autoRenewal == 1, and only when its state differs.
                    if (plans.getSubscription() != null) {
                        if (plans.getSubscription().getAutoRenewal() != null) {
                            autoRenewalLayout.setVisibility(View.VISIBLE);
                            if (autoRenewalSwitch.isChecked() != (plans.getSubscription().getAutoRenewal() == 1)) {
                                autoRenewalSwitch.setChecked(plans.getSubscription().getAutoRenewal() == 1);
                            }
                        }
                        planExtensionButton.setVisibility(View.GONE);
                        trafficAddButton.setVisibility(View.GONE);
                        managePlanButton.setVisibility(View.VISIBLE);
                        // The payment hint applies only to incomplete_expired and past_due, and
                        // only with a non-empty list.
                        if ((plans.getSubscription().getStatus() != null) &&
                                !plans.getSubscription().getStatus().equals("active") &&
                                (plans.getSubscription().getStatus().equals("incomplete_expired") || plans.getSubscription().getStatus().equals("past_due"))) {
                            if (plans.getLists() != null) {
                                if (plans.getLists().size() > 0) {
                                    // Time in seconds at which the payment error hint was last dismissed
                                    String tm = AppDataManager.getInstance().context.getSharedPreferences("NOTIFICATION_PUSH_TOKEN", 0)
                                            .getString("TIME_MARK_KEY_PREFIXsubscription_payment_error_suggestion", null);
                                    // Shows when no mark is stored or more than 86,400 s have
                                    // passed. Example: mark 1,000 and now 90,000 gives 89,000, so
                                    // it shows. This block only makes it visible. A non-numeric
                                    // mark is logged.
                                    try {
                                        if (tm == null) {
                                            paymentErrorLayout.setVisibility(View.VISIBLE);
                                        }
                                        if (tm != null && new Date().getTime() / 1000 - Long.valueOf(tm) > 86400) {
                                            paymentErrorLayout.setVisibility(View.VISIBLE);
                                        }
                                    } catch (Exception e2) {
                                        ZLog.e("ex:" + e2.getMessage());
                                    }
                                }
                            }
                        }
                    } else {
                        autoRenewalLayout.setVisibility(View.GONE);
                        planExtensionButton.setVisibility(View.GONE);
                        managePlanButton.setVisibility(View.VISIBLE);
                    }

                    // Runs last, so its header button settings override those above. It uses
                    // showOne as it stands when this reply arrives.
                    renderPlans(contentList);
                } else {
                    ownSimcardLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.GONE);
                    noContentLayout.setVisibility(View.GONE);
                    simcardSuspendedLayout.setVisibility(View.VISIBLE);
                    return;
                }
            } else if (requestCode == 702) {
                // Restarts the two-second window for the next 702 request.
                lastRequestTime = System.currentTimeMillis();
                PlanRemainingVo remainingVo = JSON.parseObject(data, PlanRemainingVo.class);

                // showOne becomes true when comparison with 2.2.26 returns -1 or -2. It is set
                // before showRemaining reads it.
                romVersion = remainingVo.getRomVersion();
                String[] arrRomVersion = VersionUtil.splitRomVersion(romVersion);
                int ret = VersionUtil.compareRomVersion(arrRomVersion, new String[]{"2", "2", "26"});
                if (ret == -1 || ret == -2) {
                    showOne = true;
                } else {
                    showOne = false;
                }
                showRemaining(remainingVo);
                hideLoading();
            } else if (requestCode == 714) {

                // Code 9034 sets the switch to match data equal to "1", and 9033 shows an error
                // toast. Every outcome then hides the saving dialog.
                if (code == 9034) {

                    if (autoRenewalSwitch.isChecked() != (data.equals("1"))) {
                        autoRenewalSwitch.setChecked(data.equals("1"));
                    }
                } else if (code == 9033) {
                    ToastUtils.showLong(R.string.switch_autorenewal_error);
                }
                runTask(new HideSavingDialogTask(this));
            }
        } catch (Exception e2) {
            hideLoading();
            lastRequestTime = System.currentTimeMillis();
            e2.printStackTrace();
            ZLog.e("PricingFragment", "parseData error!");
        }
    }

}
