/*
 * Works out why a cellular camera shows no new images and shows one of three result sections. The
 * status section appears when the device has not reported within a day. The gallery section names
 * likely causes: no SD card, low battery, no plan, poor signal, or pictures not captured. The
 * works-fine section appears otherwise. Requests chain through onHttpResponse: the last device
 * status (722), when recent, leads to the gallery's last upload date (721), which may lead to the
 * plan remaining request (702). Server time from each reply drives every 24-hour comparison.
 * deviceLogs from the 722 reply is reused by the 721 branch. Each show method first hides every
 * section, so only one section is visible at a time.
 */
package com.teltenex.camera.cellular.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cache.RemainingCache;

import app.city.AppDataManager;
import app.city.DeviceApi;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.teltenex.trailcam.mobile.R;

import http.HttpResponseListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.cellular.listener.CellularImageGetter;
import app.cellular.listener.FeedbackSpan;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.base.BaseModel;
import zuo.biao.library.model.DeviceLogs;
import zuo.biao.library.model.DeviceStatusPlus;
import zuo.biao.library.model.PlanRemainingVo;
import zuo.biao.library.util.JSON;
import zuo.biao.library.util.PricingUtil;
import zuo.biao.library.util.TimeUtil;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;

/**
 * 蜂窝类相机诊断页
 */
public class CellularDiagnositicActivity extends BaseActivity implements HttpResponseListener, View.OnClickListener {
    /**
     * A device id of 0 is treated as no device, so no follow-up request is sent for it.
     */
    public static final int NO_CODE = 0;
    public String deviceId;
    public TextView noConnectedDetailView;
    public TextView statusLastTimeView;
    public LinearLayout statusContentLayout;
    public LinearLayout galleryContentLayout;
    public TextView suggestionErrorView;//【状态】错误建议
    public LinearLayout suggestionErrorLayout;
    public LinearLayout noPicUploadedLayout;//【图库】显示没照片图片
    public TextView galleryNoLastTimeView;//【图库】【未上传图片】的最近更新时间
    public LinearLayout noPicNotCapturedDetailLayout;//【图库】【相机问题】
    public LinearLayout poorSignalLayout;//【图库】【网络问题】
    public LinearLayout lowBatteryLayout;//【图库】【电量问题】
    public LinearLayout noSdcardLayout;//【图库】【sd问题】
    public TextView contactUsView;//【图库】联系我们
    public LinearLayout workFineLayout;//【图库】设备工作正常
    public LinearLayout noPlanLayout;//【图库】【没计划问题】
    public TextView notCapturedDetailView;//【图库】未拍摄图片的信息详情
    public TextView workFineLastUpdateView;//【图库】正常动作的最后更新时间
    public TextView noPlanView;
    /**
     * Starts at creation time and is replaced by the gallery's last upload time once a 721 reply
     * parses.
     */
    public long lastUpdateTime = new Date().getTime();
    public ScrollView contentScrollView;
    /**
     * Filled by the 722 reply; the 721 branch reads its first entry's content as the device
     * status.
     */
    public List<DeviceLogs> deviceLogs = null;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cellular_diagnostic_activity);

        deviceId = getIntent().getStringExtra(
                "DEVICE_ID");



        noConnectedDetailView = (TextView) findViewById(R.id.tv_no_connected_troubleshootting_details2);
        // The image getter supplies drawables for any img tags in the HTML string.
        Spanned noConnectedDetail = Html.fromHtml(getString(R.string.no_connected_troubleshootting_details2), new CellularImageGetter(this), null);
        noConnectedDetailView.setText(noConnectedDetail);

        statusLastTimeView = (TextView)findViewById(R.id.tv_status_lastTime);
        statusLastTimeView.setVisibility(View.GONE);
        statusContentLayout = (LinearLayout) findViewById(R.id.ll_diagnostic_status_content);
        galleryContentLayout = (LinearLayout) findViewById(R.id.ll_diagnostic_gallery_content);
        contentScrollView = (ScrollView) findViewById(R.id.sv_diagnostic_content);

        TextView galleryStatusNoView = (TextView)findViewById(R.id.tv_gallery_no);
        suggestionErrorView = (TextView) findViewById(R.id.tv_status_diagnostic_error_suggestion);
        suggestionErrorLayout = (LinearLayout) findViewById(R.id.ll_status_diagnostic_error_suggestion);
        noPicNotCapturedDetailLayout = (LinearLayout)findViewById(R.id.ll_gallery_no_pic_not_captured_detail);
        noPicUploadedLayout = (LinearLayout) findViewById(R.id.ll_gallery_no_pic_uploaded);
        galleryNoLastTimeView = (TextView)findViewById(R.id.tv_gallery_no_lastTime);
        galleryNoLastTimeView.setVisibility(View.GONE);
        noPicNotCapturedDetailLayout = (LinearLayout) findViewById(R.id.ll_gallery_no_pic_not_captured_detail);
        poorSignalLayout = (LinearLayout) findViewById(R.id.ll_pic_not_uploaded_poorsignal);
        lowBatteryLayout = (LinearLayout) findViewById(R.id.ll_pic_not_uploaded_low_battery);
        noSdcardLayout = (LinearLayout) findViewById(R.id.ll_pic_not_uploaded_no_sdcard);
        contactUsView = (TextView)findViewById(R.id.ll_gallery_no_pic_contact_us);
        workFineLayout = (LinearLayout) findViewById(R.id.ll_work_fine);
        noPlanLayout = (LinearLayout) findViewById(R.id.ll_pic_not_uploaded_no_plan);

        notCapturedDetailView = (TextView) findViewById(R.id.tv_gallery_no_pic_not_captured_detail);
        TextView noSdcardView = (TextView)findViewById(R.id.tv_pic_not_captured_nosdcard);
        TextView poorSignalView = (TextView)findViewById(R.id.tv_pic_not_uploaded_poorsignal);
        TextView lowBatteryView = (TextView)findViewById(R.id.tv_pic_not_uploaded_low_battery);
        workFineLastUpdateView = (TextView)findViewById(R.id.tv_work_fine_last_updatetime);
        noPlanView =  (TextView)findViewById(R.id.tv_pic_not_uploaded_no_plan);

        contactUsView.setText(Html.fromHtml(getString(R.string.diagnostic_feedback_suggestion)));
        noPlanView.setText(Html.fromHtml(getString(R.string.no_images_upload_over_24hr_no_plan)));
        notCapturedDetailView.setText(Html.fromHtml(getString(R.string.no_images_captured_over_24hr)));

        // The feedback label is formatted into the suggestion string. The span runs from the
        // label's first occurrence up to, but not including, the last character, since the end
        // index is length - 1 with SPAN_INCLUSIVE_EXCLUSIVE.
        SpannableString spanText = new SpannableString(this.getString(R.string.diagnostic_feedback_suggestion, getString(R.string.label_feedback)));
        spanText.setSpan(new FeedbackSpan(this),
                spanText.toString().indexOf(
                        this.getString(R.string.label_feedback)),
                spanText.length() - 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        contactUsView.setText(spanText);//添加click事件
        // Without LinkMovementMethod the TextView would not pass taps on to the span.
        contactUsView.setMovementMethod(LinkMovementMethod.getInstance());//设置可点击

        // Stays hidden until a reply decides which section to show.
        contentScrollView.setVisibility(View.GONE);
        // With no DEVICE_ID extra nothing is requested, and the page stays empty apart from the
        // error toast.
        if (deviceId == null) {
            ToastUtils.showLong(R.string.net_error);
        } else {
            // The device id fills %1$s in the path; code 722 sends the reply to the status branch
            // of onHttpResponse.
            DeviceApi.getRequest(String.format(DeviceApi.getBaseUrl() + "/v2/device/devicelog/lastdevicestatus/%1$s", deviceId), 722, this);
            showProgressDialog();
        }
    }

    @Override
    public final void finish() {
        super.finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode & 0xFFFF) {
            default:
                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (ToolUtil.avoidRepeatClick(v)) {
            return;
        }
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public final void onHttpResponse(int requestCode, String resultJson, Exception e) {
        // Dismissed on every reply; the follow-up requests in the chain never show it again.
        dismissProgressDialog();
        JSONObject sonObject = null;
        int code;
        String jsonData;
        long currentTime;
        // Any parse failure, including a missing code, data or time field, is logged, shown as a
        // network error and returns before any view changes.
        try {
            sonObject = JSON.parseObject(resultJson);
            code = sonObject.getInteger("code");
            jsonData = sonObject.getString("data");
            // This server time, not the phone clock, serves as now for every 24-hour check below.
            currentTime = TimeUtils.string2Millis(sonObject.getString("time"));
            //覆盖时间为服务器时间
            AppDataManager dataManager = AppDataManager.getInstance();
            // currentTime is written under timeLock, so readers holding the same lock see the
            // complete value.
            synchronized (dataManager.timeLock) {
                dataManager.currentTime = currentTime;
            }
        } catch (Exception e1) {
            ZLog.e(
                    "CellularDiagnositicActivity",
                    "onHttpResponse  try { sonObject = new JSONObject(resultJson);... >> } catch (JSONException e1) {\n" + e1
            );
            ToastUtils.showLong(R.string.net_error);
            return;
        }
        try {
            // 722 is the last device status, 721 the gallery's last upload date and 702 the plan
            // remaining; 7300 is the success code checked for the first two.
            if (requestCode == 722) {
                if (code == 7300) {
                    deviceLogs = JSON.parseArray(jsonData, DeviceLogs.class);
                    //获取服务器时间判断相差时间与设置记录时间
                    if ("[]".equals(jsonData) || (deviceLogs != null && deviceLogs.size() > 0)) {
                        // The "[]" test comes first, so get(0) is never called on an empty list. A
                        // day is 86,400,000 ms. For example, a log created 25 hours before server
                        // time differs by 90,000,000 ms and shows the status error section.
                        if ("[]".equals(jsonData) || (currentTime - deviceLogs.get(0).getCreateDate().getTime()) > (24L * 60L * 60L * 1000L)) {
                            contentScrollView.setVisibility(View.VISIBLE);
                            statusContentLayout.setVisibility(View.VISIBLE);
                            galleryContentLayout.setVisibility(View.GONE);
                            workFineLayout.setVisibility(View.GONE);
                            suggestionErrorLayout.setVisibility(View.VISIBLE);
                            suggestionErrorView.setVisibility(View.VISIBLE);
                        } else {
                            BaseModel currentDevice = AppDataManager.getInstance().getCurrentDevice();
                            Date createDate = deviceLogs.get(0).getCreateDate();
                            DateFormat format = TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss");
                            statusLastTimeView.setText(getString(R.string.checking_diagnostic_status_lastconnectiontime, format.format(createDate)));
                            statusLastTimeView.setVisibility(View.VISIBLE);//状态下更新时间文本框
                            // The gallery request uses the current device held by AppDataManager,
                            // through a local that shadows the deviceId field, rather than the
                            // DEVICE_ID extra. With no current device, nothing more is requested.
                            if (currentDevice != null && currentDevice.getId() != NO_CODE) {
                                String deviceId = currentDevice.getId() + "";
                                // Only a signed-in user who is not the default user queries the
                                // gallery; otherwise the chain ends here.
                                if (AppDataManager.getInstance().getCurrentUser().getId() != AppDataManager.defaultUserId && AppDataManager.getInstance().isLoggedIn()) {
                                    DeviceApi.getRequest(String.format(DeviceApi.getBaseUrl() + "/v2/device/gallery/lastonedate/%1$s", deviceId), 721, this);
                                } else {
                                    dismissProgressDialog();
                                }
                            }
                        }
                    } else {
                        ToastUtils.showLong(R.string.net_error);
                        statusLastTimeView.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.showLong(R.string.net_error);
                    statusLastTimeView.setVisibility(View.GONE);
                }

            } else if (requestCode == 721) {

                if (code == 7300) {
                    String lastUpdate = JsonUtils.getString(jsonData, "lastUpdate");
                    lastUpdateTime = TimeUtil.parseDate(lastUpdate).getTime();
                    galleryNoLastTimeView.setVisibility(View.VISIBLE);
                    // A lastUpdate within 10 seconds after the epoch, such as one that parses to
                    // 0, is labelled as an invalid time, but it still takes part in the 24-hour
                    // check below.
                    if (lastUpdateTime < 10*1000) {
                        galleryNoLastTimeView.setText(getString(R.string.checking_diagnostic_gallery_invalidate_lastupdatetime));
                    } else {
                        galleryNoLastTimeView.setText(getString(R.string.checking_diagnostic_gallery_lastupdatetime,
                                lastUpdate));
                    }
                    // An upload within 24 hours of server time counts as normal, and only the
                    // works-fine section is shown.
                    if ((currentTime - lastUpdateTime) > (24 * 60 * 60 * 1000L)) {
                        if (deviceLogs != null && deviceLogs.size() > 0) {
                            DeviceStatusPlus deviceStatusPlus = JSON.parseObject(deviceLogs.get(0).getContent(), DeviceStatusPlus.class);
                            // If the status content lacks sync data, its start list or the latest
                            // media id, this branch changes no views.
                            if (deviceStatusPlus != null && deviceStatusPlus.getSyncData() != null && deviceStatusPlus.getSyncData().getStart() != null && deviceStatusPlus.getLatestMediaId() != null) {
                                if (deviceStatusPlus.getSyncData().getStart() != null && deviceStatusPlus.getSyncData().getStart().size() > 0) {
                                    int newMediaId = deviceStatusPlus.getSyncData().getStart().get(0).intValue();
                                    int latestMediaId = deviceStatusPlus.getLatestMediaId().intValue();
                                    // A sync start id above the latest media id and at least
                                    // 1,000,000 leads to the not-uploaded causes and a plan check.
                                    // For example, start 1000005 with latest 1000002 qualifies,
                                    // while start 999999 does not. Any other case shows the
                                    // not-captured section.
                                    if (newMediaId > latestMediaId && newMediaId >= 1000000) {
                                        // An sdTotal of 0 shows the no-SD-card row, and a battery
                                        // below 15 shows the low-battery row: 14 shows it, 15
                                        // hides it.
                                        int noSdcardVisibility = deviceStatusPlus.getSdTotal() == 0 ? View.VISIBLE : View.GONE;
                                        int lowBatteryVisibility = deviceStatusPlus.getBattery() < 15 ? View.VISIBLE : View.GONE;
                                        showUploadStatus(noSdcardVisibility, View.GONE, lowBatteryVisibility, noPlanLayout.getVisibility());//注意没计划动作在下面，需要先调用
                                        BaseModel currentDevice = AppDataManager.getInstance().getCurrentDevice();
                                        if (currentDevice != null && currentDevice.getId() != NO_CODE) {
                                            // The 702 reply runs showUploadStatus again with the
                                            // no-plan row decided. It reads the other rows'
                                            // visibilities back from the layouts set just above.
                                            requestPlanRemaining(currentDevice.getId() + "");
                                        }
                                    } else {
                                        int noSdcardVisibility = deviceStatusPlus.getSdTotal() == 0 ? View.VISIBLE : View.GONE;
                                        int lowBatteryVisibility = deviceStatusPlus.getBattery() < 15 ? View.VISIBLE : View.GONE;
                                        // Shows the not-captured detail with the SD-card and
                                        // battery rows, and hides the poor-signal and no-plan
                                        // rows.
                                        showPoorSignalStatus(noSdcardVisibility, lowBatteryVisibility);
                                    }

                                }
                            }
                        }
                    } else {
                        workFineLastUpdateView.setText(getString(R.string.checking_diagnostic_status_lastconnectiontime,
                                lastUpdate));
                        contentScrollView.setVisibility(View.VISIBLE);
                        statusContentLayout.setVisibility(View.GONE);
                        galleryContentLayout.setVisibility(View.GONE);
                        workFineLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtils.showLong(R.string.net_error);
                    // A gallery reply that is not a success hides every section, including the
                    // scroll view.
                    hideAllStatusLayouts();
                }
            } else if (requestCode == 702) {
                // The plan is parsed and cached before the code is checked, so RemainingCache is
                // updated even when the code is 9200.
                PlanRemainingVo planRemainingVo = JSON.parseObject(jsonData, PlanRemainingVo.class);
                if (planRemainingVo != null) {
                    if (planRemainingVo.getVideoRate() != null && planRemainingVo.getVideoRate() > 0) {
                        // Each derived count is virtualnum divided by the rate; for example,
                        // virtualnum 100 with videoRate 4 gives origvideo 25. A null or
                        // non-positive rate leaves the field unset, so no division by zero
                        // happens.
                        planRemainingVo.setOrigvideo(planRemainingVo.getVirtualnum() / planRemainingVo.getVideoRate());
                    }
                    if (planRemainingVo.getPhotoRate() != null && planRemainingVo.getPhotoRate() > 0) {
                        planRemainingVo.setOrigphoto(planRemainingVo.getVirtualnum() / planRemainingVo.getPhotoRate());
                    }
                    // Null pending counts become 0, so anyone reading the cached plan gets 0
                    // rather than null.
                    if (planRemainingVo.getOrigphotorequesting() == null) {
                        planRemainingVo.setOrigphotorequesting(0);
                    }
                    if (planRemainingVo.getOrigvideorequesting() == null) {
                        planRemainingVo.setOrigvideorequesting(0);
                    }
                    RemainingCache.getInstance().remainingVo = planRemainingVo;
                }
                // Code 9200 hides the no-plan row; every other code decides that row from the plan
                // itself.
                if (code == 9200) {
                    int noSdcardVisibility = noSdcardLayout.getVisibility();
                    int poorSignalVisibility = poorSignalLayout.getVisibility();
                    int lowBatteryVisibility = lowBatteryLayout.getVisibility();
                    int noPlanVisibility = View.GONE;
                    showUploadStatus(noSdcardVisibility, poorSignalVisibility, lowBatteryVisibility, noPlanVisibility);
                } else {
                    // A null plan counts as 0 remaining photos.
                    int numberOfRemaining = planRemainingVo == null ? 0 : PricingUtil.calcSingleNumberOfRemaining(planRemainingVo, "photo");
                    // No plan, a plan without a validity end, or zero remaining photos each show
                    // the no-plan row; only a plan with photos left hides it.
                    if (planRemainingVo == null || planRemainingVo.getBizValidityEnd() == null) {
                        int noSdcardVisibility = noSdcardLayout.getVisibility();
                        int poorSignalVisibility = poorSignalLayout.getVisibility();
                        int lowBatteryVisibility = lowBatteryLayout.getVisibility();
                        int noPlanVisibility = View.VISIBLE;
                        showUploadStatus(noSdcardVisibility, poorSignalVisibility, lowBatteryVisibility, noPlanVisibility);
                    } else if (numberOfRemaining == 0) {
                        int noSdcardVisibility = noSdcardLayout.getVisibility();
                        int poorSignalVisibility = poorSignalLayout.getVisibility();
                        int lowBatteryVisibility = lowBatteryLayout.getVisibility();
                        int noPlanVisibility = View.VISIBLE;
                        showUploadStatus(noSdcardVisibility, poorSignalVisibility, lowBatteryVisibility, noPlanVisibility);
                    } else {
                        int noSdcardVisibility = noSdcardLayout.getVisibility();
                        int poorSignalVisibility = poorSignalLayout.getVisibility();
                        int lowBatteryVisibility = lowBatteryLayout.getVisibility();
                        int noPlanVisibility = View.GONE;
                        showUploadStatus(noSdcardVisibility, poorSignalVisibility, lowBatteryVisibility, noPlanVisibility);
                    }
                }
            }
        } catch (Exception realE) {
            dismissProgressDialog();
            realE.printStackTrace();
            ZLog.e("CellularDiagnositicActivity", "parseData error!");
        }
    }

    /**
     * Fills the remaining-plan URL template with the user id, then the device id, and sends it as
     * request 702. For a guest or signed-out user, it only dismisses the dialog.
     */
    public final void requestPlanRemaining(String deviceId) {
        //没有计划详情窗口，先判断是否有计划
        BaseModel currentUser = AppDataManager.getInstance().getCurrentUser();
        if (currentUser.getId() != AppDataManager.defaultUserId && AppDataManager.getInstance().isLoggedIn()) {
            String url = DeviceApi.getRemainingPlanUrl();
            DeviceApi.getRequest(String.format(url, currentUser.getId(), deviceId), 702, this);
            return;
        }
        dismissProgressDialog();
    }

    /**
     * Hides the scroll view and all three top-level sections; the show methods call this first and
     * then reveal only what they need.
     */
    public final void hideAllStatusLayouts() {
        contentScrollView.setVisibility(View.GONE);
        statusContentLayout.setVisibility(View.GONE);
        galleryContentLayout.setVisibility(View.GONE);
        workFineLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the gallery section with the not-captured detail in place of the not-uploaded list,
     * and gives the SD-card and battery rows the visibilities passed in.
     */
    public final void showPoorSignalStatus(int noSdcardVisibility, int lowBatteryVisibility) {
        hideAllStatusLayouts();
        contentScrollView.setVisibility(View.VISIBLE);
        galleryContentLayout.setVisibility(View.VISIBLE);
        noPicNotCapturedDetailLayout.setVisibility(View.VISIBLE);
        poorSignalLayout.setVisibility(View.GONE);
        lowBatteryLayout.setVisibility(lowBatteryVisibility);
        noPlanLayout.setVisibility(View.GONE);
        noSdcardLayout.setVisibility(noSdcardVisibility);
    }

    /**
     * Shows the not-uploaded section. poorSignalVisibility is not used: the poor-signal row
     * appears just when the other three arguments are GONE, so the section never lists no
     * cause.
     */
    public final void showUploadStatus(int noSdcardVisibility, int poorSignalVisibility, int lowBatteryVisibility, int noPlanVisibility) {
        hideAllStatusLayouts();
        contentScrollView.setVisibility(View.VISIBLE);
        galleryContentLayout.setVisibility(View.VISIBLE);
        noPicUploadedLayout.setVisibility(View.VISIBLE);
        noPicNotCapturedDetailLayout.setVisibility(View.GONE);
        noSdcardLayout.setVisibility(noSdcardVisibility);
        poorSignalLayout.setVisibility(View.GONE);
        lowBatteryLayout.setVisibility(lowBatteryVisibility);
        noPlanLayout.setVisibility(noPlanVisibility);
        if (noSdcardVisibility == View.GONE && lowBatteryVisibility == View.GONE && noPlanVisibility == View.GONE) {
            poorSignalLayout.setVisibility(View.VISIBLE);
        }
    }
}
