/*
 * Binds each Device from the caller's list to one recycled row, caching view lookups in a
 * ViewHolder kept as the row's tag. getView resets per-row state, then takes one of two paths.
 * Wi-Fi devices are merged with cached DeviceStatus and get a connect or disconnect button and an
 * RSSI-based signal icon. Other devices get status buttons, a weighted signal bar and plan quota
 * figures. Both paths then fill temperature, last update, battery and SD card views, and every
 * clickable part gets a listener that reports the row position through EventBus.
 */
package app.devicelist;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltenex.trailcam.mobile.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.city.AppDataManager;
import app.city.NetworkManager;

import dialog.MessageDialog2;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.model.Device;
import zuo.biao.library.model.DeviceStatus;
import zuo.biao.library.util.PricingUtil;
import zuo.biao.library.util.TimeUtil;
import zuo.biao.library.util.VersionUtil;

public final class DeviceListAdapter extends BaseAdapter {

    /**
     * The activity passed to the constructor. It is used to inflate rows, resolve strings and
     * colors, and own the information dialogs.
     */
    public Context context = null;
    /**
     * Stored as given, without copying, so getCount and getView read whatever the caller's list
     * holds at the time of each call.
     */
    public List<Device> devices;
    /**
     * Key for the keyed tag on the connect button; ConnectClickListener reads the tag with this
     * same key. Android requires keyed-tag keys to be resource ids, which this one is.
     */
    public static final Integer connectTagKey = R.id.btn_connect;
    public int itemLayoutId;
    /**
     * Shared by all getView calls and reassigned on each one, so it refers only to the row being
     * bound during the current call.
     */
    public ViewHolder holder;
    /**
     * RSSI per BLE MAC address, read but never written in this class. For an unconnected Wi-Fi
     * device, having an entry here marks it active and picks its signal icon.
     */
    public Map<String, Integer> rssiByMac = new HashMap<>();

    /**
     * The raw List is assigned to List<Device> unchecked. An element of another type therefore
     * fails with a ClassCastException only when getView reads it as a Device.
     */
    public DeviceListAdapter(BaseActivity activity, List list) {
        this.context = activity;
        itemLayoutId = R.layout.item_device_view;
        this.devices = list;
    }

    /**
     * Holds every view a row needs, so findViewById runs once per inflated row; the instance
     * travels with the row as its plain tag.
     */
    public final class ViewHolder {
        public LinearLayout
                llContainer, llSignalDisable, llSignalEnable, llPhotos, llVideos,
                llSignalProgress, llBatteryProgress, llThumbSingleLine, llThumbMultiLines,
                llPlan, llTemperature, llOperate, llMenuPricing, llMenuCamera, llMenuStatus,
                llMenuSettings, llMenuGallery, llExmenu, llSDPhotos, llSDVideos, llDeviceNameSub;
        public TextView tvDeviceName, tvBatteryValue, tvPlanTitle, tvPlanThumbnails, tvPlanThumbnailSingle,
                tvPlanPhotos, tvPlanVideos, tvPlanVideosLabelLowVersion,
                tvPlanVideosLabel, tvSDCard, tvSDPhotos, tvSDVideos, tvLastUpdate, tvDeviceNameSub,tvTemperature;
        public ImageView ivDeviceType, ivSdcard;
        public Button btnUnbind, btnConnect, btnActivating, btnException;
        public View vSpaceHolder;
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public Object getItem(int position) {
        return devices.get(position);
    }

    /**
     * Returns the position itself, so an id does not follow its device when the list is reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Binds the device at position to a recycled or new row. Every visibility, text and listener
     * that can differ between devices has to be set on each call, because a recycled row still
     * shows what it was last bound to.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Receives the SD card usage percent near the end of the method; it is read only when the
        // card total is positive.
        int a=0;
        View view = convertView;
        if (view == null) {
            holder = new ViewHolder();
            // With a null parent the attachToRoot flag has no effect, and the root's layout_
            // attributes from the XML are not turned into layout params.
            view = LayoutInflater.from(context).inflate(itemLayoutId, null, true);
            holder.llContainer = view.findViewById(R.id.ll_container);
            holder.ivDeviceType = view.findViewById(R.id.iv_device_type);
            holder.tvDeviceName = view.findViewById(R.id.tv_device_name);
            holder.tvDeviceNameSub = view.findViewById(R.id.tv_device_sub_name);
            holder.llDeviceNameSub = view.findViewById(R.id.ll_device_sub_name);
            holder.llSignalDisable = view.findViewById(R.id.ll_signal_disable);
            holder.llSignalEnable = view.findViewById(R.id.ll_signal_enable);
            holder.llSignalProgress = view.findViewById(R.id.ll_signal_progress);
            holder.llBatteryProgress = view.findViewById(R.id.ll_battery_progress);
            holder.tvBatteryValue = view.findViewById(R.id.tv_battery_value);
            holder.llPlan = view.findViewById(R.id.ll_plan);
            holder.llThumbMultiLines = view.findViewById(R.id.ll_thumbs_multilines);
            holder.llThumbSingleLine = view.findViewById(R.id.ll_thumbs_singleline);
            holder.tvPlanTitle = view.findViewById(R.id.tv_plan_title_value);
            holder.tvPlanThumbnails = view.findViewById(R.id.tv_plan_thumbnails_value);
            holder.tvPlanThumbnailSingle = view.findViewById(R.id.tv_plan_thumb_singleline);
            holder.tvPlanPhotos = view.findViewById(R.id.tv_plan_hdphotos_value);
            holder.tvPlanVideos = view.findViewById(R.id.tv_plan_videos_value);
            holder.tvPlanVideosLabelLowVersion = view.findViewById(R.id.tv_plan_videos_lowversion_lable);
            holder.tvPlanVideosLabel = view.findViewById(R.id.tv_plan_videos_lable);
            holder.tvSDCard = view.findViewById(R.id.tv_sdcard_value);
            holder.tvSDPhotos = view.findViewById(R.id.tv_sdphotos_value);
            holder.tvSDVideos = view.findViewById(R.id.tv_sdvideos_value);
            holder.tvLastUpdate = view.findViewById(R.id.tv_lastupdate_value);
            holder.llOperate = view.findViewById(R.id.ll_device_operate);
            holder.btnConnect = view.findViewById(R.id.btn_connect);
            holder.llMenuPricing = view.findViewById(R.id.ll_menu_plan);
            holder.llMenuCamera = view.findViewById(R.id.ll_menu_camera);
            holder.llMenuStatus = view.findViewById(R.id.ll_menu_status);
            holder.llMenuSettings = view.findViewById(R.id.ll_menu_settings);
            holder.llMenuGallery = view.findViewById(R.id.ll_menu_gallery);
            holder.llExmenu = view.findViewById(R.id.ll_exmenu);
            holder.llSDPhotos = view.findViewById(R.id.ll_sd_photos);
            holder.llSDVideos = view.findViewById(R.id.ll_sd_videos);
            holder.btnUnbind = view.findViewById(R.id.btn_unbind);
            holder.vSpaceHolder = view.findViewById(R.id.v_space_holder);
            holder.btnActivating = view.findViewById(R.id.btn_activating);
            holder.btnException = view.findViewById(R.id.btn_exception);
            holder.tvTemperature=view.findViewById(R.id.tv_temperature_value);
            holder.ivSdcard=view.findViewById(R.id.iv_sdcard);
            // Stored as the plain, unkeyed tag so a recycled convertView hands back the same
            // holder in the else branch. The connect button's keyed tag is separate and does not
            // touch it.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final Device device;
        device = devices.get(position);
        // Only the last row shows the spacer. Both branches are needed because a recycled row
        // keeps its old visibility.
        if (position == getCount() -1) {
            holder.vSpaceHolder.setVisibility(View.VISIBLE);
        } else {
            holder.vSpaceHolder.setVisibility(View.GONE);
        }
        // Resets the sub-name styling that the connected Wi-Fi case changes, so a recycled row
        // does not keep the green text.
        holder.tvDeviceNameSub.setBackground(null);
        holder.tvDeviceNameSub.setTextColor(this.context.getColor(R.color.gray_slight));
        // 点击空白区域隐藏menu
        int llContainerHeight = holder.llContainer.getMeasuredHeight();
        // The overlay menu takes the container's last measured height. That height is 0 for a
        // freshly inflated row that has not been laid out yet.
        RelativeLayout.LayoutParams lpExmenu = (RelativeLayout.LayoutParams)holder.llExmenu.getLayoutParams();
        lpExmenu.height = llContainerHeight;
        holder.llExmenu.setLayoutParams(lpExmenu);
        // A tap on the overlay itself hides it again; a new listener is attached on every bind.
        holder.llExmenu.setOnClickListener(new ExmenuHideListener(holder.llExmenu));
        // Set for both device types; only the button label differs between them.
        holder.btnUnbind.setOnClickListener(new UnbindClickListener(position));
        // Wi-Fi path: no signal bar or plan block, but it shows connect controls, SD counts and a
        // sub-name line with the connection state.
        if (device.isWifiDevice()) {
            holder.llSignalDisable.setVisibility(View.GONE);
            holder.llSignalEnable.setVisibility(View.GONE);
            holder.llPlan.setVisibility(View.GONE);
            holder.llOperate.setVisibility(View.VISIBLE);
            holder.ivDeviceType.setImageDrawable(context.getApplicationContext().getResources().getDrawable(R.drawable.icon_device_wifi_no_frame, null));
            holder.llMenuPricing.setVisibility(View.GONE);
            holder.llMenuCamera.setVisibility(View.VISIBLE);
            holder.llSDPhotos.setVisibility(View.VISIBLE);
            holder.llSDVideos.setVisibility(View.VISIBLE);
            holder.btnActivating.setVisibility(View.GONE);
            holder.btnException.setVisibility(View.GONE);
            holder.tvDeviceNameSub.setVisibility(View.VISIBLE);
            holder.llDeviceNameSub.setVisibility(View.VISIBLE);
            // Cached status for this BLE MAC overwrites the Device fields in place, so the list's
            // objects keep the merged values after this row is bound. With no cached status the
            // device keeps its own values.
            DeviceStatus ds = AppDataManager.getInstance().getDeviceStatus(device.getBleMac());
            if (ds != null) {
                device.setSdTotal(ds.getSdTotal());
                device.setSdUsed(ds.getSdUsed());
                device.setSignals(ds.getSignals());
                device.setTemperature(Float.valueOf(String.valueOf(ds.getTemperature())));
                device.setTemperatureUnit(ds.getTemperatureUnit());
                device.setPicNum(ds.getPicNum());
                device.setVideoNum(ds.getVideoNum());
                device.setLastModifyTime(ds.getLastModifyTime());
                device.setBattery(ds.getBattery());
            }
            // Connected: the button becomes an orange Disconnect that posts
            // BUTTON_DISCONNECT_CLICKED, and the type icon shows the phone's current Wi-Fi RSSI in
            // dBm.
            if (NetworkManager.isWifiDeviceConnected(device)) {
                holder.btnConnect.setText(R.string.disconnect_t0r1a2c3a4m);
                holder.btnConnect.setTextColor(context.getApplicationContext().getResources().getColor(R.color.orange, null));
                holder.btnConnect.setOnClickListener(new DisconnectClickListener(position));
                holder.tvDeviceNameSub.setText(context.getString(R.string.connected_t0r1a2c3a4m));
                holder.tvDeviceNameSub.setTextColor(this.context.getColor(R.color.green_btn));
                holder.tvDeviceNameSub.setBackground(null);
                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiConnectInfo = wifiManager.getConnectionInfo();
                int level = wifiConnectInfo.getRssi();
                // Thresholds are strict: -45 gives wifi_3 and -65 gives wifi_1. Anything at or
                // below -70 ends on wifi_0 through either of the last two branches.
                if (level > -40) {
                    this.holder.ivDeviceType.setImageResource(R.drawable.wifi_4);
                } else if (level > -50) {
                    this.holder.ivDeviceType.setImageResource(R.drawable.wifi_3);
                } else if (level > -60) {
                    this.holder.ivDeviceType.setImageResource(R.drawable.wifi_2);
                } else if (level > -70) {
                    this.holder.ivDeviceType.setImageResource(R.drawable.wifi_1);
                } else if (level > -80) {
                    this.holder.ivDeviceType.setImageResource(R.drawable.wifi_0);
                } else {
                    this.holder.ivDeviceType.setImageResource(R.drawable.wifi_0);
                }
            } else {
                // Not connected: the label is Connect, and color, tag, sub-name and icon depend on
                // whether rssiByMac has an entry for this BLE MAC.
                holder.btnConnect.setText(R.string.connect_t0r1a2c3a4m);
                if (rssiByMac.get(device.getBleMac()) != null) {
                    holder.btnConnect.setTextColor(context.getApplicationContext().getResources().getColor(R.color.orange, null));
                    // Tag 1 marks a device with a known RSSI and tag 0 one without;
                    // ConnectClickListener only needs the tag to be present.
                    holder.btnConnect.setTag(connectTagKey, 1);
                    holder.tvDeviceNameSub.setText(this.context.getString(R.string.active_t0r1a2c3a4m));

                    int level = rssiByMac.get(device.getBleMac());
                    // These thresholds are inclusive and each sits 20 dB below the connected case.
                    // For example, -60 gives wifi_4, -72 gives wifi_2 and -95 gives wifi_0.
                    if (level >= -60) {
                        holder.ivDeviceType.setImageResource(R.drawable.wifi_4);
                    } else if (level >= -70) {
                        holder.ivDeviceType.setImageResource(R.drawable.wifi_3);
                    } else if (level >= -80) {
                        holder.ivDeviceType.setImageResource(R.drawable.wifi_2);
                    } else if (level >= -90) {
                        holder.ivDeviceType.setImageResource(R.drawable.wifi_1);
                    } else {
                        holder.ivDeviceType.setImageResource(R.drawable.wifi_0);
                    }

                } else {
                    holder.btnConnect.setTextColor(context.getApplicationContext().getResources().getColor(R.color.white_alpha_d, null));
                    holder.btnConnect.setTag(connectTagKey, 0);
                    holder.tvDeviceNameSub.setText(this.context.getString(R.string.inactive_t0r1a2c3a4m));
                    holder.ivDeviceType.setImageResource(R.drawable.wifi_0);
                }
                // The active and inactive cases both get the connect listener.
                holder.btnConnect.setOnClickListener(new ConnectClickListener(position));
            }
            String name = device.getName();
            // A null or blank name falls back to the default Wi-Fi name string.
            if (name == null || name.trim().equals("")) {
                name = context.getApplicationContext().getResources().getString(R.string.device_name_wifitc_t0r1a2c3a4m);
            }
            // Every General_ occurrence is removed, not just a leading one: General_Cam1 becomes
            // Cam1.
            if (name.contains("General_")) {
                name = name.replace("General_", "");
            }
            holder.tvDeviceName.setText(name);
            holder.btnUnbind.setText(context.getApplicationContext().getResources().getString(R.string.delete_t0r1a2c3a4m));
        } else {
            holder.llSignalDisable.setVisibility(View.GONE);
            holder.llSignalEnable.setVisibility(View.VISIBLE);
            holder.llOperate.setVisibility(View.GONE);
            holder.llSDPhotos.setVisibility(View.GONE);
            holder.llSDVideos.setVisibility(View.GONE);
            holder.ivDeviceType.setImageDrawable(context.getApplicationContext().getResources().getDrawable(R.drawable.icon_device_4g_no_frame, null));
            holder.llMenuPricing.setVisibility(View.VISIBLE);
            holder.llMenuCamera.setVisibility(View.GONE);
            holder.tvDeviceNameSub.setVisibility(View.INVISIBLE);
            holder.llDeviceNameSub.setVisibility(View.GONE);
            // Both status buttons open an information dialog with a fixed message, and their
            // callbacks ignore button clicks. The message text is enlarged to 20sp after show(),
            // only when the dialog exposes a message view.
            holder.btnActivating.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MessageDialog2 messageDialog=new MessageDialog2(context,context.getApplicationContext().getResources().getString(R.string.dialog_title_information),context.getApplicationContext().getResources().getString(R.string.info_device_status_activating),false,-100,new ActivatingDialogCallback());
                    messageDialog.show(false, false);
                    TextView tvMessage = messageDialog.tvMessage;
                    if (tvMessage != null) {
                        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    }
                }
            });
            holder.btnException.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MessageDialog2 messageDialog=new MessageDialog2(context,context.getApplicationContext().getResources().getString(R.string.dialog_title_information),context.getApplicationContext().getResources().getString(R.string.info_device_status_exception),false,-100,new ExceptionDialogCallback());
                    messageDialog.show(false, false);
                    TextView tvMessage = messageDialog.tvMessage;
                    if (tvMessage != null) {
                        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    }
                }
            });
            //记录设备状态:0：未激活；1：正常；2：异常
            if(device.getStatus()==0){
                holder.btnActivating.setVisibility(View.VISIBLE);
                holder.btnException.setVisibility(View.GONE);
            }else if(device.getStatus()==2){
                holder.btnActivating.setVisibility(View.GONE);
                holder.btnException.setVisibility(View.VISIBLE);
            }else{
                // Status 1, and any value other than 0 or 2, hides both buttons.
                holder.btnActivating.setVisibility(View.GONE);
                holder.btnException.setVisibility(View.GONE);
            }
            holder.llSignalDisable.setVisibility(View.GONE);
            holder.llSignalEnable.setVisibility(View.VISIBLE);
            // device signal
            int signals = device.getSignals();
            // The bar's width comes from its layout weight, set to the raw signal value and
            // weighed against the weights of its sibling views.
            LinearLayout.LayoutParams lpSignal =
                    (LinearLayout.LayoutParams) holder.llSignalProgress.getLayoutParams();
            lpSignal.weight = signals;
            holder.llSignalProgress.setLayoutParams(lpSignal);
            // Fallback order for a blank name: the product code when non-empty, else the default
            // name string. A product code made only of spaces still counts as non-empty.
            String name = device.getName();
            if (name == null || name.trim().equals("")) {
                if (device.getProductCode() != null && !device.getProductCode().equals("")) {
                    name = device.getProductCode();
                } else {
                    name = context.getApplicationContext().getResources().getString(R.string.device_name_4gtc_t0r1a2c3a4m);
                }
            }
            holder.tvDeviceName.setText(name);
            // The plan block is shown only for a non-null, non-zero SIM card type; the else branch
            // hides it.
            if(device.getSimCardType()!=null && device.getSimCardType()!=0){
                holder.llPlan.setVisibility(View.VISIBLE);
                // Zero days left shows the no-plan title and dashes. A null daysLeft is treated
                // like a running plan and moves on to the plan level check.
                if(device.getDaysLeft() != null && device.getDaysLeft()==0){
                    holder.tvPlanTitle.setText(context.getApplicationContext().getResources().getString(R.string.no_plan_effective));
                    holder.tvPlanThumbnails.setText("-");
                    holder.tvPlanThumbnailSingle.setText("-");
                    holder.tvPlanPhotos.setText("-");
                    holder.tvPlanVideos.setText("-");
                }else{
                    // plan title
                    if(device.getPlanLevel()==null){
                        holder.tvPlanTitle.setText(context.getApplicationContext().getResources().getString(R.string.no_plan_effective));
                        holder.tvPlanThumbnails.setText("-");
                        holder.tvPlanThumbnailSingle.setText("-");
                        holder.tvPlanPhotos.setText("-");
                        holder.tvPlanVideos.setText("-");
                    }else{
                        // Level 100 shares the premium title with level 3; any other level leaves
                        // the title text as it was.
                        if (device.getPlanLevel().equals(0)) {
                            holder.tvPlanTitle.setText(context.getApplicationContext().getResources().getString(R.string.free_t0r1a2c3a4m));
                        } else if (device.getPlanLevel().equals(1)) {
                            holder.tvPlanTitle.setText(context.getApplicationContext().getResources().getString(R.string.basic_t0r1a2c3a4m));
                        } else if (device.getPlanLevel().equals(2)) {
                            holder.tvPlanTitle.setText(context.getApplicationContext().getResources().getString(R.string.standard_t0r1a2c3a4m));
                        } else if (device.getPlanLevel().equals(3)) {
                            holder.tvPlanTitle.setText(context.getApplicationContext().getResources().getString(R.string.premium_t0r1a2c3a4m));
                        } else if (device.getPlanLevel().equals(100)){
                            holder.tvPlanTitle.setText(context.getApplicationContext().getResources().getString(R.string.premium_t0r1a2c3a4m));
                        }
                        // plan thumbnails
                        String strPlanThumb = "";
                        // Each nullable rate, count or virtual number below is read as 0 when
                        // null, so the later checks for values above 0 treat a missing value like
                        // an unset rate.
                        int photoRate;
                        if (device.getPhotoRate() == null) {
                            photoRate = 0;
                        } else {
                            photoRate = device.getPhotoRate();
                        }
                        int thumbTLVideoRate;
                        if (device.getThumbTLVideoRate() == null) {
                            thumbTLVideoRate = 0;
                        } else {
                            thumbTLVideoRate = device.getThumbTLVideoRate();
                        }
                        int thumbRate;
                        if (device.getThumbRate() == null) {
                            thumbRate = 0;
                        } else {
                            thumbRate = device.getThumbRate();
                        }
                        int videoRate;
                        if (device.getVideoRate() == null) {
                            videoRate = 0;
                        } else {
                            videoRate = device.getVideoRate();
                        }
                        int planLevelPhotoRate;
                        if (device.getPhotoRate1() == null) {
                            planLevelPhotoRate = 0;
                        } else {
                            planLevelPhotoRate = device.getPhotoRate1();
                        }
                        int planLevelThumbTLVideoRate;
                        if (device.getThumbTLVideoRate1() == null) {
                            planLevelThumbTLVideoRate = 0;
                        } else {
                            planLevelThumbTLVideoRate = device.getThumbTLVideoRate1();
                        }
                        int planLevelThumbRate;
                        if (device.getThumbRate1() == null) {
                            planLevelThumbRate = 0;
                        } else {
                            planLevelThumbRate = device.getThumbRate1();
                        }
                        int planLevelVideoRate;
                        if (device.getVideoRate1() == null) {
                            planLevelVideoRate = 0;
                        } else {
                            planLevelVideoRate = device.getVideoRate1();
                        }
                        int thumbnailCount;
                        if (device.getThumbnail() == null) {
                            thumbnailCount = 0;
                        } else {
                            thumbnailCount = device.getThumbnail();
                        }
                        int tlVideoCount;
                        if (device.getThumbtlvideo() == null) {
                            tlVideoCount = 0;
                        } else {
                            tlVideoCount = device.getThumbtlvideo();
                        }
                        int origphotoCount;
                        if (device.getOrigphoto() == null) {
                            origphotoCount = 0;
                        } else {
                            origphotoCount = device.getOrigphoto();
                        }
                        int origvideoCount;
                        if (device.getOrigvideo() == null) {
                            origvideoCount = 0;
                        } else {
                            origvideoCount = device.getOrigvideo();
                        }
                        int virtualnum;
                        if (device.getVirtualnum() == null) {
                            virtualnum = 0;
                        } else {
                            virtualnum = device.getVirtualnum();
                        }
                        int virtualnum1;
                        if (device.getVirtualnum1() == null) {
                            virtualnum1 = 0;
                        } else {
                            virtualnum1 = device.getVirtualnum1();
                        }
                        context.getString(R.string.plan_remaining_seperator_t0r1a2c3a4m);
                        // Device rates with virtualnum come first and the plan-level rates with
                        // virtualnum1 second. Requiring all three values above 0 also keeps the
                        // divisions away from zero. Integer division truncates: 5 thumbnails,
                        // virtualnum 100 and thumbRate 3 give 5 + 33 = 38. If neither set
                        // qualifies, the thumbnail text stays empty.
                        if (thumbRate > 0 && thumbTLVideoRate > 0 && virtualnum > 0) {
                            PricingUtil.appendSingleLineDesc(context, R.string.thumbnails_or_tlvideos_value_t0r1a2c3a4m, thumbnailCount + virtualnum / thumbRate, tlVideoCount + virtualnum / thumbTLVideoRate);
                            strPlanThumb = "" + (thumbnailCount + virtualnum / thumbRate);
                        } else if (planLevelThumbRate > 0 && planLevelThumbTLVideoRate > 0 && virtualnum1 > 0) {
                            PricingUtil.appendSingleLineDesc(context, R.string.thumbnails_or_tlvideos_value_t0r1a2c3a4m, thumbnailCount + virtualnum1 / planLevelThumbRate, tlVideoCount + virtualnum1 / planLevelThumbTLVideoRate);
                            strPlanThumb = "" + (thumbnailCount + virtualnum1 / planLevelThumbRate);
                        }
                        // Both thumbnail rows are hidden first, then exactly one is shown
                        // according to ROM version, so a recycled row never shows both.
                        holder.llThumbSingleLine.setVisibility(View.GONE);
                        holder.llThumbMultiLines.setVisibility(View.GONE);
                        holder.tvPlanThumbnails.setText(strPlanThumb);
                        holder.tvPlanThumbnailSingle.setText(strPlanThumb);
                        String[] curVersion = VersionUtil.splitRomVersion(device.getVersion());
                        String[] lowVersion = {"2", "2", "26"};
                        // A result of -1 or -2 when comparing the device version with 2.2.26 marks
                        // it as low version. Any other result selects the multi-line thumbnails
                        // and the regular video label.
                        boolean isLowVersion = VersionUtil.compareRomVersion(curVersion, lowVersion) == -1||VersionUtil.compareRomVersion(curVersion, lowVersion) == -2;
                        if (isLowVersion) {
                            holder.llThumbSingleLine.setVisibility(View.VISIBLE);
                        } else {
                            holder.llThumbMultiLines.setVisibility(View.VISIBLE);
                        }
                        // plan photos
                        String strPlanPhotos = "";
                        String strPlanVideos = "";
                        Integer hdPhotoTotal = 0;
                        Integer hdVideoTotal = 0;
                        Integer hdPhotoRequestNum = 0;
                        Integer hdVideoRequestNum = 0;
                        try {
                            // Reads the getters again rather than the zeroed locals. If virtualnum
                            // is null the unboxing throws, and the catch falls back to the
                            // original photo count, as a missing or zero rate does. Otherwise
                            // virtualnum 100 and photoRate 20 give a total of 5.
                            if (device.getPhotoRate() == null || device.getPhotoRate().equals(0)) {
                                //获取hdPhoto的过程中，如果photoRate为0，则使用getOrigphoto()的值
                                hdPhotoTotal = origphotoCount;
                            } else {
                                hdPhotoTotal = device.getVirtualnum() / device.getPhotoRate();
                            }
                        } catch (Exception ex) {
                            hdPhotoTotal = origphotoCount;
                        }
                        if (device.getOrigphotorequesting() == null) {
                            hdPhotoRequestNum = 0;
                            // A null pending-request count is written back to the device as 0, so
                            // later reads of the model see 0.
                            device.setOrigphotorequesting(0);
                        } else {
                            hdPhotoRequestNum = device.getOrigphotorequesting();
                        }
                        // Pending requests are subtracted and the result is clamped at 0. A total
                        // of 5 with 2 pending shows 3; with 7 pending it shows 0.
                        strPlanPhotos = String.valueOf((hdPhotoTotal - hdPhotoRequestNum) > 0 ? (hdPhotoTotal - hdPhotoRequestNum) : 0);
                        holder.tvPlanPhotos.setText(strPlanPhotos);
                        // plan videos
                        try {
                            // Same rule as for photos: a missing or zero video rate uses the
                            // original video count, otherwise virtualnum divided by the video
                            // rate.
                            if (device.getVideoRate() == null || device.getVideoRate().equals(0)) {
                                hdVideoTotal = origvideoCount;
                            } else {
                                hdVideoTotal = device.getVirtualnum() / device.getVideoRate();
                            }
                        } catch (Exception ex) {
                            // the total stays 0 when it cannot be computed
                        }
                        if (device.getOrigvideorequesting() == null) {
                            hdVideoRequestNum = 0;
                            device.setOrigvideorequesting(0);
                        } else {
                            hdVideoRequestNum = device.getOrigvideorequesting();
                        }
                        // older rom versions use their own label and show a tenth of the count
                        holder.tvPlanVideosLabel.setVisibility(View.GONE);
                        holder.tvPlanVideosLabelLowVersion.setVisibility(View.GONE);
                        if (isLowVersion) {
                            // The tenth is taken after the clamp, so a non-positive remainder
                            // still shows 0. For example, a total of 125 with 4 pending gives 121
                            // / 10 = 12.
                            strPlanVideos = String.valueOf((hdVideoTotal - hdVideoRequestNum) > 0 ? (hdVideoTotal - hdVideoRequestNum) / 10 : 0);
                            holder.tvPlanVideos.setText(strPlanVideos);
                            holder.tvPlanVideosLabelLowVersion.setVisibility(View.VISIBLE);
                        } else {
                            strPlanVideos = String.valueOf((hdVideoTotal - hdVideoRequestNum) > 0 ? (hdVideoTotal - hdVideoRequestNum) : 0);
                            holder.tvPlanVideos.setText(strPlanVideos);
                            holder.tvPlanVideosLabel.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }else{
                // Without a SIM card type the texts are set to unlimited values, though the whole
                // block is hidden right after.
                holder.tvPlanTitle.setText(context.getApplicationContext().getResources().getString(R.string.non_commercial_plan));
                holder.tvPlanThumbnails.setText(context.getApplicationContext().getResources().getString(R.string.unlimited_t0r1a2c3a4m));
                holder.tvPlanThumbnailSingle.setText(context.getApplicationContext().getResources().getString(R.string.unlimited_t0r1a2c3a4m));
                holder.tvPlanPhotos.setText(context.getApplicationContext().getResources().getString(R.string.unlimited_t0r1a2c3a4m));
                holder.tvPlanVideos.setText(context.getApplicationContext().getResources().getString(R.string.unlimited_t0r1a2c3a4m));
                holder.llPlan.setVisibility(View.GONE);
            }
            holder.btnUnbind.setText(context.getApplicationContext().getResources().getString(R.string.delete_4g_t0r1a2c3a4m));
        }
        // A temperature of exactly 0 is treated as no reading, and a dash is shown.
        if (device.getTemperature() != null && device.getTemperature() != 0) {
            // Used by both paths. Celsius is printed as a Float, and Fahrenheit is C * 1.8 + 32
            // narrowed to a Float through its text, so 20 shows as 20.0°C / 68.0°F.
            String temperature = Float.valueOf(device.getTemperature()) + "°C";
            double tf = device.getTemperature() * 1.8 + 32.0;
            Float f=Float.valueOf(String.valueOf(tf));
            temperature = temperature + " / " + f + "°F";
            holder.tvTemperature.setText(temperature);
        } else {
            holder.tvTemperature.setText("-");
        }
        // When the time is null, the text view is left as it was.
        if (device.getLastModifyTime() != null) {
            holder.tvLastUpdate.setText(TimeUtil.getLocalTimeStrFromUTC(device.getLastModifyTime(), TimeUtil.getSystemDefaultDateFormat(context) + " HH:mm:ss"));
        }
        // device battery
        LinearLayout.LayoutParams lpBattery =
                (LinearLayout.LayoutParams) holder.llBatteryProgress.getLayoutParams();
        // The raw battery value is both the bar's layout weight and the shown text: 30 gives
        // weight 30 and 30%.
        lpBattery.weight = device.getBattery();
        holder.llBatteryProgress.setLayoutParams(lpBattery);
        holder.tvBatteryValue.setText(new StringBuilder("").append(device.getBattery()).append("%").toString());
        // Values of 50 and above and values from 25 to 49 both use the yellow icon, and below 25
        // uses red. So 30 is yellow and 10 is red.
        if (device.getBattery() >= 50) {
            holder.llBatteryProgress.setBackgroundResource(R.drawable.battery_yellow_icon);
        } else if (device.getBattery() >= 25) {
            holder.llBatteryProgress.setBackgroundResource(R.drawable.battery_yellow_icon);
        } else {
            holder.llBatteryProgress.setBackgroundResource(R.drawable.battery_red);
        }
        // device sd card
        if (device.getSdTotal() > 0) {
            // Dividing both sizes by 1024 * 1024 cancels out, leaving used * 100 / total cut to an
            // int. Total 4096 and used 1024 give 25, shown as 25% with the sd_40 icon.
            float a1 = 1.0f * device.getSdTotal() / 1024 / 1024;
            float b1 = 1.0f * device.getSdUsed() / 1024 / 1024 * 100;
            a= (int) (b1 / a1);
            holder.tvSDCard.setText(a + "%");
            // Icons step by bracket: exactly 0, then up to 20, 40, 60, 80, 90 and 100. A value
            // above 100 leaves the icon unchanged.
            if(a==0){
                holder.ivSdcard.setImageResource(R.drawable.sd_0);//0
            }
            else if(a<=20){
                holder.ivSdcard.setImageResource(R.drawable.sd_20);//20
            }
            else if(a<=40){
                holder.ivSdcard.setImageResource(R.drawable.sd_40);//40
            }
            else if(a<=60){
                holder.ivSdcard.setImageResource(R.drawable.sd_60);//60
            }
            else if(a<=80){
                holder.ivSdcard.setImageResource(R.drawable.sd_80);//80
            }
            else if(a<=90){
                holder.ivSdcard.setImageResource(R.drawable.sd_90);//90
            }
            else if(a<=100){
                holder.ivSdcard.setImageResource(R.drawable.sd_100);//100
            }
            // Photo and video counts appear only when an SD total is known; otherwise every SD
            // field shows a dash and the empty icon.
            holder.tvSDPhotos.setText(device.getPicNum() + "");
            holder.tvSDVideos.setText(device.getVideoNum() + "");
        } else {
            holder.tvSDCard.setText("-");
            holder.tvSDPhotos.setText("-");
            holder.tvSDVideos.setText("-");
            holder.ivSdcard.setImageResource(R.drawable.sd_0);//0
        }
        // New listeners carry this row's position. The codes posted under DEVICE_MENU_CLICKED are
        // 0 for the container and status items, 1 for settings, 2 for gallery, 3 for camera and 4
        // for pricing.
        holder.llContainer.setOnClickListener(new ContainerClickListener(position));
        holder.llMenuPricing.setOnClickListener(new PricingMenuClickListener(position));
        holder.llMenuCamera.setOnClickListener(new CameraMenuClickListener(position));
        holder.llMenuStatus.setOnClickListener(new StatusMenuClickListener(position));
        holder.llMenuSettings.setOnClickListener(new SettingsMenuClickListener(position));
        holder.llMenuGallery.setOnClickListener(new GalleryMenuClickListener(position));
        return view;
    }
}
