/*
 * Shows a camera's settings screen and sends each change back to the device. requestDeviceSettings
 * asks for values: non-Wi-Fi devices go through DeviceApi.URL_DEVICE_SETTINGS, and Wi-Fi devices
 * go through two endpoints on the camera's own network. onHttpResponse turns each reply into a
 * DeviceSettings, keeps it in settings and caches it through AppDataManager. refreshSettingsView
 * then draws that model, with any values still waiting to sync laid over it, while
 * applyDeviceParams cuts the static option arrays down to what the device reports. Taps open one
 * picker activity per setting, and onActivityResult and onCheckedChanged send only values that
 * differ from settings, through sendSetting or sendSettings.
 */
package app.gallery2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import app.device.api.DeviceApi;
import ui.task.BaseFragment;
import http.HttpResponseListener;
import dialog.DialogCallbacks;
import dialog.MessageDialog2;
import app.city.AppDataManager;
import app.city.NetworkManager;
import app.media.RepeatingTimer;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.wifi.activity.SettingDateFormatActivity;
import com.teltenex.camera.wifi.activity.SettingDetectionDelayActivity;
import com.teltenex.camera.wifi.activity.SettingDeviceModeActivity;
import com.teltenex.camera.wifi.activity.SettingDeviceModeWithBothModeActivity;
import com.teltenex.camera.wifi.activity.SettingDeviceNameActivity;
import com.teltenex.camera.wifi.activity.SettingDevicePasswordActivity;
import com.teltenex.camera.wifi.activity.SettingDeviceSyncModeActivity;
import com.teltenex.camera.wifi.activity.SettingFirstTransferActivity;
import com.teltenex.camera.wifi.activity.SettingFrameRateActivity;
import com.teltenex.camera.wifi.activity.SettingLanguageActivity;
import com.teltenex.camera.wifi.activity.SettingOperationHoursActivity;
import com.teltenex.camera.wifi.activity.SettingPIRSensitivityActivity;
import com.teltenex.camera.wifi.activity.SettingPhotoBurstActivity;
import com.teltenex.camera.wifi.activity.SettingPhotoQualityActivity;
import com.teltenex.camera.wifi.activity.SettingThumbQualityActivity;
import com.teltenex.camera.wifi.activity.SettingTimeFormatActivity;
import com.teltenex.camera.wifi.activity.SettingTimeZoneActivity;
import com.teltenex.camera.wifi.activity.SettingTransferFrequencyActivity;
import com.teltenex.camera.wifi.activity.SettingVideoFormatActivity;
import com.teltenex.camera.wifi.activity.SettingVideoLengthActivity;
import com.teltenex.camera.wifi.activity.SettingVideoLengthNightActivity;
import com.teltenex.camera.wifi.activity.SettingVideoQualityActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.model.Device;
import zuo.biao.library.model.DeviceSettings;
import zuo.biao.library.model.DeviceSettingsOption;
import zuo.biao.library.model.DeviceType;
import zuo.biao.library.util.JSON;
import zuo.biao.library.util.Log;
import zuo.biao.library.util.TimeUtil;
import zuo.biao.library.util.ZLog;
import zuo.biao.library.view.ConfirmWindow;

import android.support.v4.media.MultiMediaFactory;
import androidx.compose.animation.PsExtractorsFactory;
/**
 * One instance serves every row, so click, checked-change, dialog and HTTP callbacks all come back
 * to this object. Each handler tells its sources apart by view id or by the request code the call
 * was made with.
 */
public class SettingsFragment extends BaseFragment implements View.OnClickListener, DialogCallbacks.DialogButtonListener, CompoundButton.OnCheckedChangeListener, HttpResponseListener {
    /**
     * Picker request codes are REQUEST_TO_BASE_ID plus an offset from 1 to 25. They all stay below
     * 0x10000, which onActivityResult relies on when it masks the incoming code to its low 16
     * bits.
     */
    public static final int REQUEST_TO_BASE_ID = 1000;
    /**
     * Offsets 24 and 25 are declared first but continue the sequence after TIME_ZONE's 23, so no
     * two constants collide.
     */
    public static final int REQUEST_TO_CELLULAR_SYNC_MODE = REQUEST_TO_BASE_ID+24;
    public static final int REQUEST_TO_VIDEO_NIGHT_LENGTH = REQUEST_TO_BASE_ID+25;
    public static final int REQUEST_TO_DEVICE_NAME = REQUEST_TO_BASE_ID + 1;
    public static final int REQUEST_TO_DEVICE_MODE = REQUEST_TO_BASE_ID + 2;
    public static final int REQUEST_TO_PHOTO_QUALITY = REQUEST_TO_BASE_ID + 3;
    public static final int REQUEST_TO_PHOTO_BURST = REQUEST_TO_BASE_ID + 4;
    public static final int REQUEST_TO_VIDEO_QUALITY = REQUEST_TO_BASE_ID + 5;
    public static final int REQUEST_TO_VIDEO_LENGTH = REQUEST_TO_BASE_ID + 6;
    public static final int REQUEST_TO_DETECTION_DELAY = REQUEST_TO_BASE_ID + 7;
    public static final int REQUEST_TO_PRI_SENSITIVITY = REQUEST_TO_BASE_ID + 8;
    public static final int REQUEST_TO_OPERATION_HOURS = REQUEST_TO_BASE_ID + 9;
    public static final int REQUEST_TO_FIRST_TRANSFER = REQUEST_TO_BASE_ID + 10;
    public static final int REQUEST_TO_TRANSFER_FREQUENCY = REQUEST_TO_BASE_ID + 11;
    public static final int REQUEST_TO_LANGUAGE = REQUEST_TO_BASE_ID + 12;
    public static final int REQUEST_TO_DEVICE_PASSWORD= REQUEST_TO_BASE_ID + 13;
    public static final int REQUEST_TO_VIDEO_FORMAT = REQUEST_TO_BASE_ID + 14;
    public static final int REQUEST_TO_FRAME_RATE = REQUEST_TO_BASE_ID + 15;
    public static final int REQUEST_TO_DATE_FORMAT = REQUEST_TO_BASE_ID + 16;
    public static final int REQUEST_TO_TIME_FORMAT = REQUEST_TO_BASE_ID + 17;
    public static final int REQUEST_TO_CELLULAR_INTERVAL = REQUEST_TO_BASE_ID + 18;
    public static final int REQUEST_TO_CELLULAR_START_TIME = REQUEST_TO_BASE_ID + 19;
    public static final int REQUEST_TO_FACTORY_RESET = REQUEST_TO_BASE_ID + 20;
    public static final int REQUEST_TO_FORMAT_SD_CARD = REQUEST_TO_BASE_ID + 21;
    public static final int REQUEST_TO_THUMB_QUALITY = REQUEST_TO_BASE_ID + 22;
    public static final int REQUEST_TO_TIME_ZONE = REQUEST_TO_BASE_ID + 23;

    /**
     * The option arrays from here on are static defaults shared by every instance.
     * applyDeviceParams replaces several of them with the subset the current device reports. Those
     * replacements stay in place after a device switch until the next successful parse.
     */
    public static String[] thumbQuality = {"320x180", "640x360", "960x540", "1280x720", "1600x900", "1920x1080"};
    public static String[] photoQuality = {"1MP", "2MP", "4MP", "5MP", "8MP", "12MP", "16MP", "18MP", "20MP", "24MP", "32MP", "48MP", "64MP"};
    public static String[] photoBurst = {"1P", "2P", "3P", "4P", "5P"};
    public static String[] videoQuality = {"1080P", "720P", "1296P", "1440P", "2160P"};
    //0:mp4; 1:mov;
    public static String[] videoFormat = {"MP4", "MOV"};
    /**
     * Overwritten from the device's video_len value. fastjson's getIntValue gives 0 for a missing
     * key, so a params blob without video_len sets this to 0.
     */
    public static int videoMaxLen = 100;
    public static int videoLen = 10;
    /**
     * Replaced from video_len_list. After the BigDecimal fallback in applyDeviceParams, every
     * entry is a whole number of seconds.
     */
    public static Integer[] videoLenArr = {3, 5, 10, 15, 20, 25, 30, 40, 50, 60, 120, 180, 300};
    /**
     * Starts empty and stays empty until a device supplies night_video_len_list. An empty array is
     * what makes applyDeviceParams hide the night-length row.
     */
    public static Integer[] videoLenNightArr = {};
    public static int detectionDelay = 0;
    /**
     * Replaced from pir_delay_list. The values are seconds of the kind formatIntervalText draws,
     * so 900 shows as 15 minutes and 3600 as 1 hour.
     */
    public static Integer[] detectionDelayArr= {0, 5, 10, 15, 20, 30, 40, 50, 60, 120, 180, 240, 300, 360, 420, 480, 540, 600, 900, 1200, 1500, 1800, 2100, 2400, 2700, 3000, 3300, 3600};    // unit: seconds
    public static String[] frameRate = {"25fps", "30fps"};
    /**
     * refreshSettingsView uses only the length of this array, as an upper bound of 3 on the
     * sensitivity index. The displayed text comes from getPirSensitivityLabel.
     */
    public static String[] pirSensitivity = {"High", "Medium", "Low"};
    /**
     * Set from side_pir in applyDeviceParams, where only the value 1 counts as true. It controls
     * whether the side-motion row is visible.
     */
    public static boolean sidePir = true;
    public static String[] transferFrequency = {"1 time a day", "2 times a day", "6 times a day", "12 times a day", "End detection"};
    public static String[] language = {"English", "French", "Germany", "Spanish", "Portuguese", "Japanese", "Russian", "Italian", "Simplified Chinese"};
    /**
     * Bit i enables language[i]. The default 159 is binary 10011111, which sets bits 0 to 4 and 7:
     * English through Portuguese, plus Italian. The same mask converts between full indices and
     * supported-only indices in onClick and onActivityResult.
     */
    public int languageMask = 159;
    /**
     * After applyDeviceParams this holds only the supported names, in bit order. With mask 159 it
     * has six entries, and the initial nine-slot array is discarded.
     */
    public static String[] languageTmp = new String[9];
    public static String[] dateFormat = {"D/M/Y", "M/D/Y", "Y/M/D"};
    public static String[] timeFormat = {"12h", "24h"};
    /**
     * Default time-zone IDs, replaced by the device's time_zone or timezone list.
     * loadTimeZoneNames builds its display map from whatever this array holds when it is called.
     */
    public static String[] timeZoneArr = {"US/Alaska", "US/Aleutian", "US/Arizona", "US/Central", "US/Eastern", "US/East-Indiana", "US/Hawaii", "US/Indiana-Starke", "US/Michigan", "US/Mountain", "US/Pacific", "US/Pacific-New", "US/Samoa", "Canada/Atlantic", "Canada/Central", "Canada/Eastern", "Canada/Mountain", "Canada/Newfoundland", "Canada/Pacific", "Canada/Saskatchewan", "Canada/Yukon", "Europe/London", "Europe/Paris", "Europe/Berlin", "Europe/Moscow", "Europe/Kirov", "Europe/Saratov", "Europe/Volgograd", "Europe/Rome", "Europe/Madrid", "Europe/Lisbon", "Asia/Tokyo", "Asia/Shanghai"};
    /**
     * Maps each ID currently in timeZoneArr to its display name. It is cleared and rebuilt on
     * every loadTimeZoneNames call.
     */
    public static Map<String,String> timeZoneToResMap = new TreeMap<String,String>();
    /**
     * Raw TreeMap from zone ID to localized name, filled on the first loadTimeZoneNames call. It
     * also holds IDs that are not in the default timeZoneArr. Those appear with a localized name
     * only when a device list includes them.
     */
    public static TreeMap timeZoneNames = new TreeMap();
    public static boolean mic = true;
    /**
     * Overwritten from name_len and passed to the name picker as INTENT_KEY_DEVICE_NAME_LEN.
     */
    public static int nameLen = 4;

    /**
     * The name table is filled only while it is empty, so the string lookups happen once. Later
     * calls keep the strings resolved on that first call, even if the app's language changes
     * afterwards.
     */
    public static void loadTimeZoneNames(BaseActivity activity) {
        if(timeZoneNames.size() == 0) {
            timeZoneNames.clear();
            timeZoneNames.put("US/Alaska", activity.getString(R.string.USA_Alaska));
            timeZoneNames.put("US/Aleutian", activity.getString(R.string.USA_Aleutian));
            timeZoneNames.put("US/Arizona", activity.getString(R.string.USA_Arizona));
            timeZoneNames.put("US/Central", activity.getString(R.string.USA_Central));
            timeZoneNames.put("US/Eastern", activity.getString(R.string.USA_Eastern));
            timeZoneNames.put("US/East-Indiana", activity.getString(R.string.USA_East_Indiana));
            timeZoneNames.put("US/Hawaii", activity.getString(R.string.USA_Hawaii));
            timeZoneNames.put("US/Indiana-Starke", activity.getString(R.string.USA_Indiana_Starke));
            timeZoneNames.put("US/Michigan", activity.getString(R.string.USA_Michigan));
            timeZoneNames.put("US/Mountain", activity.getString(R.string.USA_Mountain));
            timeZoneNames.put("US/Pacific", activity.getString(R.string.USA_Pacific));
            timeZoneNames.put("US/Pacific-New", activity.getString(R.string.USA_Pacific_New));
            timeZoneNames.put("US/Samoa", activity.getString(R.string.USA_Samoa));
            timeZoneNames.put("Canada/Atlantic", activity.getString(R.string.Canada_Atlantic));
            timeZoneNames.put("Canada/Central", activity.getString(R.string.Canada_Central));
            timeZoneNames.put("Canada/Eastern", activity.getString(R.string.Canada_Eastern));
            timeZoneNames.put("Canada/Mountain", activity.getString(R.string.Canada_Mountain));
            timeZoneNames.put("Canada/Newfoundland", activity.getString(R.string.Canada_Newfoundland));
            timeZoneNames.put("Canada/Pacific", activity.getString(R.string.Canada_Pacific));
            timeZoneNames.put("Canada/Saskatchewan", activity.getString(R.string.Canada_Saskatchewan));
            timeZoneNames.put("Canada/Yukon", activity.getString(R.string.Canada_Yukon));
            timeZoneNames.put("Europe/London", activity.getString(R.string.England_London));
            timeZoneNames.put("Europe/Paris", activity.getString(R.string.France_Paris));
            timeZoneNames.put("Europe/Berlin", activity.getString(R.string.Germany_Berlin));
            timeZoneNames.put("Europe/Moscow", activity.getString(R.string.Russia_Moscow));
            timeZoneNames.put("Europe/Kirov", activity.getString(R.string.Russia_Kirov));
            timeZoneNames.put("Europe/Saratov", activity.getString(R.string.Russia_Saratov));
            timeZoneNames.put("Europe/Volgograd", activity.getString(R.string.Russia_Volgograd));
            timeZoneNames.put("Europe/Rome", activity.getString(R.string.Italy_Rome));
            timeZoneNames.put("Europe/Madrid", activity.getString(R.string.Spain_Madrid));
            timeZoneNames.put("Europe/Lisbon", activity.getString(R.string.Portugal_Lisbon));
            timeZoneNames.put("Asia/Tokyo", activity.getString(R.string.Japan_Tokyo));
            timeZoneNames.put("Asia/Shanghai", activity.getString(R.string.China_Shanghai));
            timeZoneNames.put("Ukraine/Kyiv", activity.getString(R.string.Ukraine_Kyiv));
            timeZoneNames.put("EUROPE/FWST", activity.getString(R.string.EUROPE_FWST));
            timeZoneNames.put("EUROPE/WET", activity.getString(R.string.EUROPE_WET));
            timeZoneNames.put("EUROPE/WEST", activity.getString(R.string.EUROPE_WEST));
            timeZoneNames.put("EUROPE/CEST", activity.getString(R.string.EUROPE_CEST));
            timeZoneNames.put("EUROPE/EET", activity.getString(R.string.EUROPE_EET));
            timeZoneNames.put("EUROPE/EEST", activity.getString(R.string.EUROPE_EEST));
            timeZoneNames.put("EUROPE/FET", activity.getString(R.string.EUROPE_FET));
            timeZoneNames.put("EUROPE/AMT", activity.getString(R.string.EUROPE_AMT));
            timeZoneNames.put("EUROPE/WKT", activity.getString(R.string.EUROPE_WKT));
        }
        // The map is rebuilt every time because applyDeviceParams may have replaced timeZoneArr.
        // An ID with no localized name maps to itself, so a device entry such as Asia/Seoul is
        // displayed as Asia/Seoul.
        timeZoneToResMap.clear();
        for (String key:timeZoneArr
        ) {
            try {
                if (timeZoneNames.get(key) != null) {
                    timeZoneToResMap.put(key, (String) timeZoneNames.get(key));
                } else {
                    timeZoneToResMap.put(key, key);
                }
            } catch (Exception e) {

            }
        }
    }

    public LinearLayout llDeviceName;
    public TextView tvDeviceName;
    public LinearLayout llDevicePassword;
    public TextView tvDevicePassword;
    public LinearLayout llDeviceMode;
    public TextView tvDeviceMode;
    public LinearLayout llLanguage;
    public TextView tvLanguage;
    public LinearLayout llPhotoThumbQuality;
    public TextView tvPhotoThumbnailQuality;
    public LinearLayout llPhotoQuality;
    public TextView tvPhotoQuality;
    public LinearLayout llPhotoBurst;
    public TextView tvPhotoBurst;
    public LinearLayout llVideoQuality;
    public TextView tvVideoQuality;
    public LinearLayout llVideoLength;
    public TextView tvVideoLength;
    public LinearLayout llVideoNightLength;
    public TextView tvVideoNightLength;
    public LinearLayout llVideoFormat;
    public LinearLayout llUnsyncVideoSound;
    public LinearLayout llFrameRate;
    public LinearLayout llDetectionDelay;
    public LinearLayout llPirSensitivity;
    public LinearLayout llUnsyncSideMotion;
    public LinearLayout llOperationHours;
    public LinearLayout llFirstTransfer;
    public TextView tvTitleVideoLength;
    public LinearLayout llTransferFrequency;
    public TextView tvTitleVideoLengthNight;
    public LinearLayout llDateFormat;
    public TextView tvVideoFormat;
    public LinearLayout llTimeFormat;
    public TextView tvFrameRate;
    public LinearLayout llTimeZone;
    public TextView tvDetectionDelay;
    public LinearLayout llCellular;
    public TextView tvPirSensitivity;
    public LinearLayout llCellularDetail;
    public TextView tvOperationHours;
    public LinearLayout llCellularSync;
    public TextView tvFirstTransfer;
    public LinearLayout llCellularInterval;
    public TextView tvTransferFrequency;
    public LinearLayout llCellularStartTime;
    public TextView tvDateFormat;
    public LinearLayout llFactoryReset;
    public TextView tvTimeFormat;
    public LinearLayout llFormatSdCard;
    public TextView tvTimeZone;
    public ImageView ivUnsyncName;
    public TextView tvCellularInterval;
    public ImageView ivUnsyncPassword;
    public TextView tvCellularStartTime;
    public ImageView ivUnsyncMode;
    public ImageView ivUnsyncLanguage;
    public ImageView ivUnsyncPhotoOrVideo;
    public ImageView ivUnsyncPhotoThumbQuality;
    public ImageView ivUnsyncPhotoQuality;
    public ImageView ivUnsyncPhotoBurst;
    public ImageView ivUnsyncVideoQuality;
    public ImageView ivUnsyncVideoLength;
    public ImageView ivUnsyncVideoNightLength;
    public ImageView ivUnsyncVideoSound;
    public ImageView ivUnsyncVideoFormat;
    public ImageView ivUnsyncFrameRate;
    public ImageView ivUnsyncDetectionDelay;
    public ImageView ivUnsyncPirSensitivity;
    public ImageView ivUnsyncSideMotion;
    public ImageView ivUnsyncLoopRecording;
    public ImageView ivUnsyncOperationHours;
    public ImageView ivUnsyncFirstTransfer;
    public ImageView ivUnsyncTransferFrequency;
    public ImageView ivUnsyncInfoStrip;
    public ImageView ivUnsyncDateFormat;
    public ImageView ivUnsyncTimeFormat;
    public ImageView ivUnsyncTimeZone;
    public ImageView ivUnsyncCellular;
    public ImageView ivUnsyncCellularInterval;
    public ImageView ivUnsyncCellularStartTime;
    public ImageView ivUnsyncCellularInstantUpload;
    public RadioButton rbPhoto;
    public RadioButton rbVideo;
    public RadioButton rbPhotoVideo;
    public CheckBox cbVideoSound;
    public CheckBox cbSideMotion;
    public CheckBox cbLoopRecording;
    public CheckBox cbInfoStrip;
    public CheckBox cbCellular;
    public LinearLayout llPhotoParams;
    public LinearLayout llVideoParams;
    public LinearLayout llNoSyncLegend;
    public CheckBox cbCellularInstantSync;


    /**
     * Scratch value for the language picker result. It first holds the index among supported
     * languages, then the full index after the mask walk in onActivityResult.
     */
    public int selectedLanguage = 0;
    /**
     * Current model for the selected device; it is null until a settings reply or a cached copy
     * arrives. refreshSettingsView writes pending values into it, and every change handler
     * compares against it to skip results that did not change.
     */
    public DeviceSettings settings;
    /**
     * Cached so that applyDeviceParams can restore the day-suffixed title when the device also
     * reports night lengths.
     */
    public String daytimeVideoLengthLabel;
    /**
     * Set from md_tl. A non-zero value makes the mode row open the picker that also offers a start
     * time.
     */
    public int modeTimelapseFlag = 0;
    /**
     * Set from tl_start. With 0, onClick passes -1 as the start. With 1, an unchanged mode result
     * is still sent when its start time differs.
     */
    public int timelapseStart = 0;

    /**
     * Every branch yields the number followed by fps, so 25 gives 25fps and 60 gives 60fps.
     */
    public static String formatFrameRate(int value) {
        return value == 25 ? "25fps" : (value == 30 ? "30fps" : value + "fps");
    }

    /**
     * Index 4 and any index above 5 give --. applyDeviceParams therefore adds -- to videoQuality
     * when bit 4 of the device mask is set.
     */
    public static String getVideoQualityLabel(int i) {
        return i == 0 ? "1080P"
                : i == 1 ? "720P"
                : i == 2 ? "1296P"
                : i == 3 ? "1440P"
                : i == 5 ? "2160P"
                : "--";
    }

    /**
     * Even indices 0 to 10 give "MP" labels and odd ones give "M". From 13 up, only the listed
     * indices have labels, and all others fall back to "1MP". refreshSettingsView appends "P" to
     * labels ending in "M".
     */
    public static String getPhotoQualityLabel(int j) {
        return j == 0 ? "1MP"
                : j == 1 ? "1M"
                : j == 2 ? "2MP"
                : j == 3 ? "2M"
                : j == 4 ? "4MP"
                : j == 5 ? "4M"
                : j == 6 ? "5MP"
                : j == 7 ? "5M"
                : j == 8 ? "8MP"
                : j == 9 ? "8M"
                : j == 10 ? "12MP"
                : j == 11 ? "12M"
                : j == 13 ? "16M"
                : j == 14 ? "18M"
                : j == 15 ? "20M"
                : j == 17 ? "24M"
                : j == 21 ? "32M"
                : j == 25 ? "48M"
                : j == 27 ? "64M"
                : "1MP";
    }

    /**
     * Indices 0 to 5 map to the six resolutions. Any other index, including a negative one, falls
     * back to 320x180.
     */
    public static String getThumbQualityLabel(int i) {
        return i == 0 ? "320x180"
                : i == 1 ? "640x360"
                : i == 2 ? "960x540"
                : i == 3 ? "1280x720"
                : i == 4 ? "1600x900"
                : i == 5 ? "1920x1080"
                : "320x180";
    }

    /**
     * Compares the English name without regard to case and returns the localized string. An
     * unmatched name returns the literal English, which is not localized.
     */
    public static String getLanguageLabel(Context context, String valuee) {
        String value = "English";
        if(valuee.equalsIgnoreCase("English")) {
            value = context.getString(R.string.language_english);
        } else if(valuee.equalsIgnoreCase("French")) {
            value = context.getString(R.string.language_french);
        } else if(valuee.equalsIgnoreCase("Germany")) {
            value = context.getString(R.string.language_germany);
        } else if(valuee.equalsIgnoreCase("Spanish")) {
            value = context.getString(R.string.language_spainish);
        } else if(valuee.equalsIgnoreCase("Portuguese")) {
            value = context.getString(R.string.language_portuguese);
        } else if(valuee.equalsIgnoreCase("Japanese")) {
            value = context.getString(R.string.language_japenese);
        } else if(valuee.equalsIgnoreCase("Russian")) {
            value = context.getString(R.string.language_russian);
        } else if(valuee.equalsIgnoreCase("Italian")) {
            value = context.getString(R.string.language_italian);
        } else if(valuee.equalsIgnoreCase("Simplified Chinese")) {
            value = context.getString(R.string.language_simple_chinese);
        }
        Log.d("SettingsFragment", "getLanguageLabel:" + valuee + " lable:" + value);
        return value;
    }


    /**
     * 0, 1 and 2 return the localized high, mid and low strings. Any other value returns the
     * unlocalized literal Low.
     */
    public static String getPirSensitivityLabel(Context context, int k) {
        return k == 0 ? context.getString(R.string.high)
                : k == 1 ? context.getString(R.string.mid)
                : k == 2 ? context.getString(R.string.low)
                : "Low";
    }

    /**
     * Rebuilds the map first, so the label follows the latest timeZoneArr. An ID outside that
     * array falls back to the US Eastern string, even when timeZoneNames has a name for it;
     * Ukraine/Kyiv does this while the defaults are in place.
     */
    public static String getTimeZoneLabel(BaseActivity activity, String m) {
        loadTimeZoneNames(activity);
        String value = timeZoneToResMap.get(m);
        if (value == null) {
            Log.d("SettingsFragment", "NOT FOUND SPECIFIC TIMEZONE ID BY:" + m);
            value = activity.getString(R.string.USA_Eastern);
        }
        return value;
    }

    /**
     * Picks the largest whole unit by integer division and drops the remainder. 1 gives 1 second,
     * 45 gives 45 seconds, 90 gives 1 minute and 5400 gives 1 hour. The singular string is used
     * only when the count is exactly 1.
     */
    public static String formatIntervalText(BaseActivity activity, int time) {
        String str = time + " " + activity.getString(time == 1 ?  R.string.second : R.string.seconds);
        if (time >= 3600) {
            int h = time/3600;
            str = h + " " + activity.getString(h == 1 ?  R.string.hour : R.string.hours);
        }else if (time >= 60) {
            int m = time/60;
            str = m + " " + activity.getString(m == 1 ?  R.string.minute : R.string.minutes);
        }
        return str;
    }

    /**
     * Uses the same arithmetic as formatIntervalText, so both give the same text for any input.
     * This one draws video lengths; for example, 300 becomes 5 minutes.
     */
    public static String formatDurationText(BaseActivity activity, int time) {
        String str = time + " " + activity.getString(time == 1 ?  R.string.second : R.string.seconds);
        if (time >= 3600) {
            int h = time/3600;
            str = h + " " + activity.getString(h == 1 ?  R.string.hour : R.string.hours);
        }else if (time >= 60) {
            int m = time/60;
            str = m + " " + activity.getString(m == 1 ?  R.string.minute : R.string.minutes);
        }
        return str;
    }


    /**
     * Binds the layout's views to fields, asks for fresh settings, sets the video-length titles
     * and registers listeners. Rows and radio buttons go to onClick and checkboxes go to
     * onCheckedChanged; both return early while settings is null.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        setContentLayout(R.layout.settings_fragment);

        llDeviceName = findView(R.id.ll_device_name);
        llDevicePassword = findView(R.id.ll_device_password);
        llDeviceMode = findView(R.id.ll_device_mode);
        llLanguage = findView(R.id.ll_language);
        llPhotoThumbQuality = findView(R.id.ll_photo_thumb_quality);
        llPhotoQuality = findView(R.id.ll_photo_quality);
        llPhotoBurst = findView(R.id.ll_photo_burst);
        llVideoQuality = findView(R.id.ll_video_quality);
        llVideoLength = findView(R.id.ll_video_length);
        llVideoNightLength = findView(R.id.ll_video_night_length);
        LinearLayout llPhotoOrVideo = findView(R.id.ll_photo_or_video);
        llVideoFormat = findView(R.id.ll_video_format);
        llUnsyncVideoSound = findView(R.id.ll_unsync_video_sound);
        llFrameRate = findView(R.id.ll_frame_rate);
        llDetectionDelay = findView(R.id.ll_detection_delay);
        llPirSensitivity = findView(R.id.ll_pri_sensitivity);
        llUnsyncSideMotion = findView(R.id.ll_unsync_side_motion);
        llOperationHours = findView(R.id.ll_operation_hours);
        llFirstTransfer = findView(R.id.ll_first_transfer);
        llTransferFrequency = findView(R.id.ll_transfer_frequency);
        llDateFormat = findView(R.id.ll_date_format);
        llTimeFormat = findView(R.id.ll_time_format);
        llTimeZone = findView(R.id.ll_time_zone);
        llCellular = findView(R.id.ll_cellular);
        llCellularSync = findView(R.id.ll_cellular_sync);
        LinearLayout llCellularInstantUpload = findView(R.id.ll_cellular_instantupload);
        llCellularDetail = findView(R.id.ll_cellular_detail);
        llCellularInterval = findView(R.id.ll_cellular_interval);
        llCellularStartTime = findView(R.id.ll_cellular_start_time);
        llFactoryReset = findView(R.id.ll_factory_reset);
        llFormatSdCard = findView(R.id.ll_format_sd_card);


        ivUnsyncName = findView(R.id.iv_unsync_name);
        ivUnsyncPassword = findView(R.id.iv_unsync_password);
        ivUnsyncMode = findView(R.id.iv_unsync_mode);
        ivUnsyncLanguage = findView(R.id.iv_unsync_language);
        ivUnsyncPhotoOrVideo = findView(R.id.iv_unsync_photo_or_video);
        ivUnsyncPhotoThumbQuality = findView(R.id.iv_unsync_photo_thumb_quality);
        ivUnsyncPhotoQuality = findView(R.id.iv_unsync_photo_quality);
        ivUnsyncPhotoBurst = findView(R.id.iv_unsync_photo_burst);
        ivUnsyncVideoQuality = findView(R.id.iv_unsync_video_quality);
        ivUnsyncVideoLength = findView(R.id.iv_unsync_video_length);
        ivUnsyncVideoNightLength = findView(R.id.iv_unsync_video_night_length);
        ivUnsyncVideoSound = findView(R.id.iv_unsync_video_sound);
        ivUnsyncVideoFormat = findView(R.id.iv_unsync_video_format);
        ivUnsyncFrameRate = findView(R.id.iv_unsync_frame_rate);
        ivUnsyncDetectionDelay = findView(R.id.iv_unsync_detection_delay);
        ivUnsyncPirSensitivity = findView(R.id.iv_unsync_pri_sensitivity);
        ivUnsyncSideMotion = findView(R.id.iv_unsync_side_motion);
        ivUnsyncLoopRecording = findView(R.id.iv_unsync_loop_recording);
        ivUnsyncOperationHours = findView(R.id.iv_unsync_operation_hours);
        ivUnsyncFirstTransfer = findView(R.id.iv_unsync_first_transfer);
        ivUnsyncTransferFrequency = findView(R.id.iv_unsync_transfer_frequency);
        ivUnsyncInfoStrip = findView(R.id.iv_unsync_info_strip);
        ivUnsyncDateFormat = findView(R.id.iv_unsync_date_format);
        ivUnsyncTimeFormat = findView(R.id.iv_unsync_time_format);
        ivUnsyncTimeZone = findView(R.id.iv_unsync_time_zone);
        ivUnsyncCellular = findView(R.id.iv_unsync_cellular);
        ImageView ivUnsyncCellularSync = findView(R.id.iv_unsync_cellular_sync);
        ivUnsyncCellularInterval = findView(R.id.iv_unsync_cellular_interval);
        ivUnsyncCellularStartTime = findView(R.id.iv_unsync_cellular_start_time);
        ivUnsyncCellularInstantUpload = findView(R.id.iv_unsync_cellular_instantupload);
        ImageView ivFactoryReset = findView(R.id.iv_factory_reset);
        ImageView ivFormatSdCard = findView(R.id.iv_format_sd_card);



        tvDeviceName = findView(R.id.tv_device_name);
        tvDevicePassword = findView(R.id.tv_device_password);
        tvDeviceMode = findView(R.id.tv_device_mode);
        tvLanguage = findView(R.id.tv_language);
        tvPhotoThumbnailQuality = findView(R.id.tv_photo_thumbnail_quality);
        tvPhotoQuality = findView(R.id.tv_photo_quality);
        tvPhotoBurst = findView(R.id.tv_photo_burst);
        tvVideoQuality = findView(R.id.tv_video_quality);
        tvVideoLength = findView(R.id.tv_video_length);
        tvVideoNightLength = findView(R.id.tv_video_night_length);
        tvTitleVideoLengthNight = findView(R.id.tv_title_video_length_night);
        tvTitleVideoLength = findView(R.id.tv_title_video_length);
        tvVideoFormat = findView(R.id.tv_video_format);
        tvFrameRate = findView(R.id.tv_frame_rate);
        tvDetectionDelay = findView(R.id.tv_detection_delay);
        tvPirSensitivity = findView(R.id.tv_pri_sensitivity);
        tvOperationHours = findView(R.id.tv_operation_hours);
        tvFirstTransfer = findView(R.id.tv_first_transfer);
        tvTransferFrequency = findView(R.id.tv_transfer_frequency);
        tvDateFormat = findView(R.id.tv_date_format);
        tvTimeFormat = findView(R.id.tv_time_format);
        tvTimeZone = findView(R.id.tv_time_zone);
        tvCellularInterval = findView(R.id.tv_cellular_interval);
        tvCellularStartTime = findView(R.id.tv_cellular_start_time);

        rbPhoto = findView(R.id.rb_photo);
        rbVideo = findView(R.id.rb_video);
        rbPhotoVideo = findView(R.id.rb_photo_video);
        cbVideoSound = findView(R.id.cb_video_sound);
        cbSideMotion = findView(R.id.cb_side_motion);
        cbLoopRecording = findView(R.id.cb_loop_recording);
        cbInfoStrip = findView(R.id.cb_info_strip);
        cbCellular = findView(R.id.cb_cellular);
        llPhotoParams = findView(R.id.ll_photo_params);
        llVideoParams = findView(R.id.ll_video_params);
        llNoSyncLegend = findView(R.id.ll_no_sync_legend);
        cbCellularInstantSync = findView(R.id.cb_cellular_instant_sync);

        // Called only after every view field above is bound, because the reply handlers call
        // refreshSettingsView, which writes to all of them.
        requestDeviceSettings();

        // The night title is fixed here. applyDeviceParams may later shorten the day title to
        // plain video length when the device has no night list.
        daytimeVideoLengthLabel = getString(R.string.video_length) + " (" + getString(R.string.daytime) + ")";
        tvTitleVideoLengthNight.setText(getString(R.string.video_length) + " (" + getString(R.string.night) + ")");
        tvTitleVideoLength.setText(daytimeVideoLengthLabel);
        // Fills the name map through the hosting activity, so getTimeZoneLabel has names before
        // any device params have been read.
        loadTimeZoneNames(activity);
        llDeviceName.setOnClickListener(this);
        llDevicePassword.setOnClickListener(this);
        llDeviceMode.setOnClickListener(this);
        llLanguage.setOnClickListener(this);
        llPhotoThumbQuality.setOnClickListener(this);
        llPhotoQuality.setOnClickListener(this);
        llPhotoBurst.setOnClickListener(this);
        llVideoQuality.setOnClickListener(this);
        llVideoLength.setOnClickListener(this);
        llVideoNightLength.setOnClickListener(this);
        llVideoFormat.setOnClickListener(this);
        llFrameRate.setOnClickListener(this);
        llDetectionDelay.setOnClickListener(this);
        llPirSensitivity.setOnClickListener(this);
        llOperationHours.setOnClickListener(this);
        llFirstTransfer.setOnClickListener(this);
        llTransferFrequency.setOnClickListener(this);
        llVideoParams.setOnClickListener(this);
        llPhotoParams.setOnClickListener(this);
        llDateFormat.setOnClickListener(this);
        llTimeFormat.setOnClickListener(this);
        llTimeZone.setOnClickListener(this);
        llCellularInterval.setOnClickListener(this);
        llCellularStartTime.setOnClickListener(this);
        llFactoryReset.setOnClickListener(this);
        llFormatSdCard.setOnClickListener(this);
        rbVideo.setOnClickListener(this);
        rbPhoto.setOnClickListener(this);
        rbPhotoVideo.setOnClickListener(this);
        // Checkboxes use checked-change rather than click, so the setChecked calls in
        // refreshSettingsView also reach onCheckedChanged. The equality checks there against
        // settings are what stop those calls from resending values.
        cbLoopRecording.setOnCheckedChangeListener(this);
        cbSideMotion.setOnCheckedChangeListener(this);
        cbVideoSound.setOnCheckedChangeListener(this);
        cbInfoStrip.setOnCheckedChangeListener(this);
        cbCellular.setOnCheckedChangeListener(this);
        cbCellularInstantSync.setOnCheckedChangeListener(this);


        return rootView;
    }

    /**
     * Reads the capability blob cached for the current device and reshapes the static option
     * arrays and some row visibilities from it. The cache key is the BLE MAC for Wi-Fi devices
     * with a model and the product code otherwise, which matches the keys the 2021 and 305 reply
     * branches save under. With no device, or no cached blob, nothing changes.
     */
    public final void applyDeviceParams() {
        Device currentDevice = AppDataManager.getInstance().getCurrentDevice();
        String params= null;
        if (currentDevice != null && currentDevice.getModel() != null && currentDevice.isWifiDevice()) {
            params = AppDataManager.getInstance().getDeviceSettingsParams(currentDevice.getBleMac());
        } else if (currentDevice != null) {
            ZLog.d("TSS", " renderParams:4 currentDevice.getProductCode():" + currentDevice.getProductCode() );
            params = AppDataManager.getInstance().getDeviceSettingsParams(currentDevice.getProductCode());
        }
        if (params == null) return;
        int thumbQualityInt;
        int photoQualityInt;
        int micInt;
        int videoQualityInt;
        int photoBurstInt;
        int sidePirInt;
        try {

            // Scalar values are read with getIntValue, which gives 0 for a missing key. A blob
            // without lang therefore clears every language bit, and one without photo_burst yields
            // an empty burst list.
            JSONObject paramObj = JSON.parseObject(params);
            ZLog.d("TSS", " paramObj:" + paramObj + "  params:" + params);
            thumbQualityInt = paramObj.getIntValue("thumbnail_quality");
            photoQualityInt = paramObj.getIntValue("photo_quality");
            micInt = paramObj.getIntValue("mic");
            videoQualityInt = paramObj.getIntValue("video_quality");
            photoBurstInt = paramObj.getIntValue("photo_burst");
            sidePirInt = paramObj.getIntValue("side_pir");
            // These statics and fields are written before the list parsing below. If a later step
            // throws, the catch returns with them already updated while the mask-derived arrays
            // keep their previous contents.
            SettingsFragment.videoMaxLen = paramObj.getIntValue("video_len");
            SettingsFragment.nameLen = paramObj.getIntValue("name_len");
            this.languageMask = paramObj.getIntValue("lang");
            this.modeTimelapseFlag = paramObj.getIntValue("md_tl");
            this.timelapseStart = paramObj.getIntValue("tl_start");

            JSONArray videoLenListObj = paramObj.getJSONArray("video_len_list");
            JSONArray videoNightLenListObj = paramObj.getJSONArray("night_video_len_list");
            JSONArray pirDelayListObj = paramObj.getJSONArray("pir_delay_list");
            ZLog.d("TSS", pirDelayListObj.toString());
            // If converting into Integer[] throws, the catch reads the list again as BigDecimal
            // and truncates each value with intValue, so 7.9 becomes 7.
            try {
                SettingsFragment.videoLenArr = videoLenListObj.toArray(new Integer[videoLenListObj.size()]);

            } catch (Exception e) {
                BigDecimal[] bigDecimalArr = videoLenListObj.toArray(new BigDecimal[videoLenListObj.size()]);
                SettingsFragment.videoLenArr = new Integer[videoLenListObj.size()];
                int i = 0;
                for(BigDecimal bigDecimal : bigDecimalArr) {
                    videoLenArr[i] = bigDecimal.intValue();
                    i++;
                }
            }

            // A missing night list becomes an empty array rather than keeping the previous
            // device's values.
            if(videoNightLenListObj != null) {
                try {
                    SettingsFragment.videoLenNightArr = videoNightLenListObj.toArray(new Integer[videoNightLenListObj.size()]);

                } catch (Exception e) {
                    BigDecimal[] bigDecimalArr = videoNightLenListObj.toArray(new BigDecimal[videoNightLenListObj.size()]);
                    SettingsFragment.videoLenNightArr = new Integer[videoNightLenListObj.size()];
                    int i = 0;
                    for(BigDecimal bigDecimal : bigDecimalArr) {
                        videoLenNightArr[i] = bigDecimal.intValue();
                        i++;
                    }
                }
            } else {
                SettingsFragment.videoLenNightArr = new Integer[0];
            }

            // With no night lengths, the night row is hidden and the day row is titled plain video
            // length. Otherwise both rows are shown, with day and night suffixes.
            if(SettingsFragment.videoLenNightArr.length <= 0) {
                llVideoNightLength.setVisibility(View.GONE);
                tvTitleVideoLength.setText(getString(R.string.video_length));
            } else {
                tvTitleVideoLength.setText(daytimeVideoLengthLabel);
                llVideoNightLength.setVisibility(View.VISIBLE);
            }
            try {
                SettingsFragment.detectionDelayArr = pirDelayListObj.toArray(new Integer[pirDelayListObj.size()]);

            } catch (Exception e) {
                BigDecimal[] bigDecimalArr = pirDelayListObj.toArray(new BigDecimal[pirDelayListObj.size()]);
                SettingsFragment.detectionDelayArr = new Integer[pirDelayListObj.size()];
                int i = 0;
                for(BigDecimal bigDecimal : bigDecimalArr) {
                    SettingsFragment.detectionDelayArr[i] = bigDecimal.intValue();
                    i++;
                }
            }

            // Two spellings are accepted, time_zone first and then timezone. If neither is
            // present, timeZoneArr keeps its current contents.
            JSONArray timezoneListObj = null;
            try {
                timezoneListObj = paramObj.getJSONArray("time_zone");
            } catch (Exception e) {

            }
            if(timezoneListObj == null) {
                timezoneListObj = paramObj.getJSONArray("timezone");
            }
            if(timezoneListObj != null) {
                SettingsFragment.timeZoneArr = timezoneListObj.toArray(new String[timezoneListObj.size()]);
            }
        } catch (Exception e) {
            ZLog.e("TSS", e.getMessage());
            return;
        }

        // Each loop tests bit i of a capability mask and adds the label for index i when the bit
        // is set. For example, thumbnail_quality 5 is binary 101, so bits 0 and 2 give 320x180 and
        // 960x540. Bits 6 to 21 fall back to the 320x180 label.
        ArrayList<String> thumbQualityList = new ArrayList<String>();
        for (int i = 0, mask = 1, bit = 0; i < 22; i++, mask *= 2) {
            bit = (thumbQualityInt & mask) >> i;
            if (bit == 1) {
                thumbQualityList.add(getThumbQualityLabel(i));
            }
        }
        SettingsFragment.thumbQuality = thumbQualityList.toArray(new String[thumbQualityList.size()]);

        // At i = 31 the mask has doubled into Integer.MIN_VALUE, and the signed shift yields -1
        // for a set bit, so only bits 0 to 30 can add labels. For example, bits 0 and 13 set give
        // 1MP and 16M.
        ArrayList<String> photoQualityList = new ArrayList<String>();
        for (int i = 0, mask = 1, bit = 0; i < 32; i++, mask *= 2) {
            bit = (photoQualityInt & mask) >> i;
            if (bit == 1) {
                photoQualityList.add(getPhotoQualityLabel(i));
            }
        }
        SettingsFragment.photoQuality = photoQualityList.toArray(new String[photoQualityList.size()]);

        ArrayList<String> videoQualityList = new ArrayList<String>();
        for (int i = 0, mask = 1, bit = 0; i < 22; i++, mask *= 2) {
            bit = (videoQualityInt & mask) >> i;
            if (bit == 1) {
                videoQualityList.add(getVideoQualityLabel(i));
            }
        }
        SettingsFragment.videoQuality = videoQualityList.toArray(new String[videoQualityList.size()]);

        // Capped at 9, the length of language. With the default mask 159 the result is English,
        // French, Germany, Spanish, Portuguese and Italian.
        ArrayList<String> languageList = new ArrayList<String>();
        for (int i = 0, mask = 1, bit = 0; i < 9; i++, mask *= 2) {
            bit = (languageMask & mask) >> i;
            if (bit == 1) {
                languageList.add(language[i]);
            }
        }
        SettingsFragment.languageTmp = languageList.toArray(new String[languageList.size()]);


        // photo_burst is a count, not a mask. 3 gives 1P, 2P and 3P, while 0 gives an empty array,
        // and refreshSettingsView then leaves the burst text as -.
        SettingsFragment.photoBurst = new String[photoBurstInt];
        for (int i = 0; i < photoBurstInt; i++) {
            SettingsFragment.photoBurst[i]=(i+1) + "P";
        }

        // Only the value 1 shows the side-motion row and the sound row. 0, a missing key or any
        // other number hides them.
        SettingsFragment.sidePir = sidePirInt == 1;
        if(SettingsFragment.sidePir) {
            llUnsyncSideMotion.setVisibility(View.VISIBLE);
        } else {
            llUnsyncSideMotion.setVisibility(View.GONE);
        }
        SettingsFragment.mic = micInt == 1;
        if(SettingsFragment.mic) {
            llUnsyncVideoSound.setVisibility(View.VISIBLE);
        } else {
            llUnsyncVideoSound.setVisibility(View.GONE);
        }
    }

    /**
     * Every text is reset to - first, so a null model, or a field the model lacks, leaves the
     * placeholder. When wait_to_sync holds JSON, its keys become a pending DeviceSettings. Each
     * pending field is copied into settings and its unsync icon is shown. The screen and later
     * change checks therefore see the queued value, not the last confirmed one.
     */
    public final void refreshSettingsView() {
        tvDeviceName.setText("-");
        tvDevicePassword.setText("-");
        tvDeviceMode.setText("-");
        tvLanguage.setText("-");
        tvPhotoThumbnailQuality.setText("-");
        tvPhotoQuality.setText("-");
        tvPhotoBurst.setText("-");
        tvVideoQuality.setText("-");
        tvVideoLength.setText("-");
        tvVideoNightLength.setText("-");
        tvDetectionDelay.setText("-");
        tvPirSensitivity.setText("-");
        tvOperationHours.setText("-");
        tvFirstTransfer.setText("-");
        tvTransferFrequency.setText("-");
        tvDateFormat.setText("-");
        tvTimeFormat.setText("-");
        tvTimeZone.setText("-");
        tvCellularInterval.setText("-");
        tvCellularStartTime.setText("-");
        tvVideoFormat.setText("-");
        tvFrameRate.setText("-");

        // Icons, checkboxes and radio buttons are not reset above, so with a null model they keep
        // whatever state they last had.
        if(settings == null) return;

        DeviceSettingsOption deviceSettingsOption = settings.getDeviceSettingsOption();
        DeviceSettings to = null;

        boolean hasUnSync = false;
        // A blank or whitespace-only wait_to_sync means nothing is pending, so to stays null and
        // every unsync icon below is hidden.
        if (settings.getWaitToSync() != null && !settings.getWaitToSync().trim().equals("")) {
            to = new DeviceSettings();
            // Only keys that are present with a value are copied, so to carries exactly the queued
            // fields. The keys use the same snake_case spelling as the 305 reply.
            com.alibaba.fastjson.JSONObject jo = JSON.parseObject(settings.getWaitToSync());
            if(jo.getInteger("mode") != null)
                to.setModeType(jo.getInteger("mode"));

            if(jo.getInteger("cellular") != null)
                to.setCellular(jo.getInteger("cellular"));

            if(jo.getInteger("instant_upload") != null)
                to.setInstantUpload(jo.getInteger("instant_upload"));

            if(jo.getInteger("cellular_interval") != null)
                to.setCellularInterval(jo.getInteger("cellular_interval"));

            if(jo.getInteger("cellular_start_time") != null)
                to.setCellularStartTime(jo.getInteger("cellular_start_time"));

            if(jo.getInteger("thumbnail_quality") != null)
                to.setThumbnailQuality(jo.getInteger("thumbnail_quality"));

            if(jo.getInteger("date_format") != null)
                to.setDateFormat(jo.getInteger("date_format"));

            if(jo.getInteger("time_format") != null)
                to.setTimeFormat(jo.getInteger("time_format"));

            if(jo.getString("time_zone") != null)
                to.setTimeZone(jo.getString("time_zone"));

            if(jo.getInteger("triger_min_interval") != null)
                to.setDetectionDelay(jo.getInteger("triger_min_interval"));

            if(jo.getInteger("frame_rate") != null)
                to.setFrameRate(jo.getInteger("frame_rate"));

            if(jo.getInteger("date_stamp") != null)
                to.setInfoStrip(jo.getInteger("date_stamp"));

            if(jo.getInteger("language") != null)
                to.setLanguage(jo.getInteger("language"));

            if(jo.getInteger("sd_override") != null)
                to.setLoopRecording(jo.getInteger("sd_override"));

            if(jo.getInteger("photo_or_video") != null)
                to.setMediaType(jo.getInteger("photo_or_video"));

            if(jo.getInteger("periodic_triger_interval") != null)
                to.setModeInterval(jo.getInteger("periodic_triger_interval"));

            if(jo.getInteger("offduty_time") != null)
                to.setOperationHoursEnd(jo.getInteger("offduty_time"));

            if(jo.getInteger("onduty_time") != null)
                to.setOperationHoursStart(jo.getInteger("onduty_time"));

            if(jo.getInteger("password") != null)
                to.setPassword(jo.getInteger("password"));

            if(jo.getString("camera_name") != null)
                to.setName(jo.getString("camera_name"));

            if(jo.getInteger("multi_shot") != null)
                to.setPhotoBurst(jo.getInteger("multi_shot"));

            if(jo.getInteger("photo_quality") != null)
                to.setPhotoQuality(jo.getInteger("photo_quality"));

            if(jo.getInteger("pir") != null)
                to.setPirSensitivity(jo.getInteger("pir"));

            if(jo.getInteger("auxiliary_pir") != null)
                to.setSideMotion(jo.getInteger("auxiliary_pir"));

            if(jo.getInteger("video_type") != null)
                to.setVideoFormat(jo.getInteger("video_type"));

            if(jo.getInteger("video_length") != null)
                to.setVideoLength(jo.getInteger("video_length"));

            if(jo.getInteger("video_length_night") != null)
                to.setVideoNightLength(jo.getInteger("video_length_night"));

            if(jo.getInteger("video_quality") != null)
                to.setVideoQuality(jo.getInteger("video_quality"));

            if(jo.getInteger("video_sound") != null)
                to.setVideoSound(jo.getInteger("video_sound"));

            if(jo.getInteger("timelapse_start") != null)
                to.setTimelapseStartTime(jo.getInteger("timelapse_start"));

            if(jo.getInteger("timelapse_end") != null)
                to.setTimelapseEndTime(jo.getInteger("timelapse_end"));
        }

        // Every block below follows one pattern. A pending value overwrites settings, sets
        // hasUnSync and shows the icon; otherwise the icon becomes INVISIBLE, which keeps its
        // space in the row. The merged value is drawn afterwards.
        if (to != null && to.getName() != null) {
            hasUnSync = true;
            settings.setName(to.getName());
            ivUnsyncName.setVisibility(View.VISIBLE);
        } else {
            ivUnsyncName.setVisibility(View.INVISIBLE);
        }
        if(settings.getName() != null) {
            tvDeviceName.setText(settings.getName());
        } else {
            tvDeviceName.setText(R.string.device_name_4gtc_t0r1a2c3a4m);
        }

        if (to != null && to.getPassword() != null) {
            hasUnSync = true;
            settings.setPassword(to.getPassword());
            ivUnsyncPassword.setVisibility(View.VISIBLE);
        } else {
            ivUnsyncPassword.setVisibility(View.INVISIBLE);
        }
        // -1 means no password and leaves the field blank. Any other value is shown masked as
        // ****.
        if (settings.getPassword() != null && settings.getPassword() != -1) {
            tvDevicePassword.setText("****");
        } else {
            tvDevicePassword.setText("");
        }

        if (to != null && to.getModeType() != null) {
            hasUnSync = true;
            settings.setModeType(to.getModeType());
            ivUnsyncMode.setVisibility(View.VISIBLE);
        } else {
            ivUnsyncMode.setVisibility(View.INVISIBLE);
        }
        // Null or 0 shows motion detection, 1 time lapse and 2 hybrid; any other non-zero value
        // leaves -. Interval and start are copied from the pending set only when both are queued,
        // and copying them does not mark the row unsynced.
        if (settings != null && settings.getModeType() != null && settings.getModeType() != 0) {
            if (settings.getModeType() == 1 || settings.getModeType() == 2) {
                if (settings.getModeType() == 1) {
                    tvDeviceMode.setText(getString(R.string.time_lapse));
                }else {
                    tvDeviceMode.setText(getString(R.string.value_hybrid_t0r1a2c3a4m));
                }
                if (to != null && to.getModeInterval() != null && to.getTimelapseStartTime() != null) {
                    settings.setModeInterval(to.getModeInterval());
                    settings.setTimelapseStartTime(to.getTimelapseStartTime());
                } else {
                    settings.getModeInterval();
                }
            }
        } else {
            tvDeviceMode.setText(R.string.label_mode_motion_detection_t0r1a2c3a4m);
        }

        if (to != null && to.getLanguage() != null) {
            hasUnSync = true;
            settings.setLanguage(to.getLanguage());
            ivUnsyncLanguage.setVisibility(View.VISIBLE);
        } else {
            ivUnsyncLanguage.setVisibility(View.INVISIBLE);
        }
        // The label is drawn only for indices 0 to 8. An out-of-range language leaves -.
        if(settings.getLanguage() != null &&  settings.getLanguage() < language.length && settings.getLanguage() >= 0) {
            tvLanguage.setText(getLanguageLabel(activity, language[settings.getLanguage()]));
        }

        if (to != null && to.getThumbnailQuality() != null) {
            hasUnSync = true;
            settings.setThumbnailQuality(to.getThumbnailQuality());
            ivUnsyncPhotoThumbQuality.setVisibility(View.VISIBLE);
        } else {
            ivUnsyncPhotoThumbQuality.setVisibility(View.INVISIBLE);
        }
        if (settings.getThumbnailQuality() != null) {
            tvPhotoThumbnailQuality.setText(getThumbQualityLabel(settings.getThumbnailQuality()));
        }

        if (to != null && to.getPhotoQuality() != null) {
            hasUnSync = true;
            settings.setPhotoQuality(to.getPhotoQuality());
            ivUnsyncPhotoQuality.setVisibility(View.VISIBLE);
        } else {
            ivUnsyncPhotoQuality.setVisibility(View.INVISIBLE);
        }
        // For example, a stored 13 maps to 16M and is shown as 16MP, while a stored 0 maps to 1MP
        // and is shown unchanged.
        if (settings.getPhotoQuality() != null) {
            String label = getPhotoQualityLabel(settings.getPhotoQuality());
            if (label.endsWith("M")) {
                label = label + "P";
            }
            tvPhotoQuality.setText(label);
        }

        if (to != null && to.getPhotoBurst() != null) {
            hasUnSync = true;
            settings.setPhotoBurst(to.getPhotoBurst());
            ivUnsyncPhotoBurst.setVisibility(View.VISIBLE);
        } else {
            ivUnsyncPhotoBurst.setVisibility(View.INVISIBLE);
        }
        // The stored value is an index into the device-sized photoBurst list, so 1 shows 2P. An
        // index at or past the list's length leaves -.
        if (settings.getPhotoBurst() != null && photoBurst.length > settings.getPhotoBurst()) {
            tvPhotoBurst.setText(photoBurst[settings.getPhotoBurst()]);
        }

        if (to != null && to.getVideoQuality() != null) {
            hasUnSync = true;
            settings.setVideoQuality(to.getVideoQuality());
            ivUnsyncVideoQuality.setVisibility(View.VISIBLE);
        } else {
            ivUnsyncVideoQuality.setVisibility(View.INVISIBLE);
        }
        // The label comes from the fixed index map, not from videoQuality[].
        if (settings.getVideoQuality() != null) {
            // For example, 3 always shows 1440P, whatever order applyDeviceParams left
            // videoQuality in.
            int v = settings.getVideoQuality();
            tvVideoQuality.setText(getVideoQualityLabel(v));
        }

        if (to != null && to.getVideoLength() != null) {
            hasUnSync = true;
            settings.setVideoLength(to.getVideoLength());
            ivUnsyncVideoLength.setVisibility(View.VISIBLE);
        } else {
            ivUnsyncVideoLength.setVisibility(View.INVISIBLE);
        }
        // Lengths are seconds passed through formatDurationText, so 120 shows 2 minutes.
        if (settings.getVideoLength() != null) {
            tvVideoLength.setText(formatDurationText(activity, settings.getVideoLength()));
        }

        if (to != null && to.getVideoNightLength() != null) {
            hasUnSync = true;
            settings.setVideoNightLength(to.getVideoNightLength());
            ivUnsyncVideoNightLength.setVisibility(View.VISIBLE);
        } else {
            ivUnsyncVideoNightLength.setVisibility(View.INVISIBLE);
        }
        if (settings.getVideoNightLength() != null) {
            tvVideoNightLength.setText(formatDurationText(activity, settings.getVideoNightLength()));
        }

        if (to != null && to.getVideoFormat() != null) {
            hasUnSync = true;
            settings.setVideoFormat(to.getVideoFormat());
            ivUnsyncVideoFormat.setVisibility(View.VISIBLE);
        } else {
            ivUnsyncVideoFormat.setVisibility(View.INVISIBLE);
        }
        // The index follows the array: 0 is MP4 and 1 is MOV. Any other value leaves -.
        if (settings.getVideoFormat() != null && videoFormat.length > settings.getVideoFormat()) {
            tvVideoFormat.setText(videoFormat[settings.getVideoFormat()]);
        }

        if (to != null && to.getFrameRate() != null) {
            hasUnSync = true;
            settings.setFrameRate(to.getFrameRate());
            ivUnsyncFrameRate.setVisibility(View.VISIBLE);
        } else {
            ivUnsyncFrameRate.setVisibility(View.INVISIBLE);
        }
        if (settings.getFrameRate() != null) {
            tvFrameRate.setText(formatFrameRate(settings.getFrameRate()));
        }

        if (to != null && to.getDetectionDelay() != null) {
            hasUnSync = true;
            settings.setDetectionDelay(to.getDetectionDelay());
            ivUnsyncDetectionDelay.setVisibility(View.VISIBLE);
        } else {
            ivUnsyncDetectionDelay.setVisibility(View.INVISIBLE);
        }
        if (settings.getDetectionDelay() != null) {
            tvDetectionDelay.setText(formatIntervalText(activity, settings.getDetectionDelay()));
        }

        if (to != null && to.getPirSensitivity() != null) {
            hasUnSync = true;
            settings.setPirSensitivity(to.getPirSensitivity());
            ivUnsyncPirSensitivity.setVisibility(View.VISIBLE);
        } else {
            ivUnsyncPirSensitivity.setVisibility(View.INVISIBLE);
        }
        if (settings.getPirSensitivity() != null && pirSensitivity.length > settings.getPirSensitivity()) {
            tvPirSensitivity.setText(getPirSensitivityLabel(activity, settings.getPirSensitivity()));
        }

        if (to != null && to.getOperationHoursStart() != null && to.getOperationHoursEnd() != null) {
            hasUnSync = true;
            settings.setOperationHoursStart(to.getOperationHoursStart());
            settings.setOperationHoursEnd(to.getOperationHoursEnd());
            ivUnsyncOperationHours.setVisibility(View.VISIBLE);
        } else {
            ivUnsyncOperationHours.setVisibility(View.INVISIBLE);
        }
        // A range is shown only when both ends exist, are not both 0 and are not equal. 0 to 0, or
        // 300 to 300, shows the anytime text instead.
        if (settings.getOperationHoursStart() != null && settings.getOperationHoursEnd() != null
                && !(settings.getOperationHoursStart().intValue() == 0
                && settings.getOperationHoursEnd().intValue() == 0)
                && !settings.getOperationHoursStart().equals(settings.getOperationHoursEnd())) {
            tvOperationHours.setText(TimeUtil.formatHourMinute(settings.getOperationHoursStart()) + "-"
                    + TimeUtil.formatHourMinute(settings.getOperationHoursEnd()));
        } else {
            tvOperationHours.setText(R.string.value_anytime_t0r1a2c3a4m);
        }

        if (to != null && to.getDateFormat() != null) {
            hasUnSync = true;
            settings.setDateFormat(to.getDateFormat());
            ivUnsyncDateFormat.setVisibility(View.VISIBLE);
        } else {
            ivUnsyncDateFormat.setVisibility(View.INVISIBLE);
        }

        // Each letter of the pattern is replaced by a localized word. Index 1, M/D/Y, becomes the
        // month, day and year words in the current language.
        if (settings.getDateFormat() != null && dateFormat.length > settings.getDateFormat()) {
            tvDateFormat.setText(dateFormat[settings.getDateFormat()]
                    .replace("Y", activity.getString(R.string.year))
                    .replace("M", activity.getString(R.string.month))
                    .replace("D", activity.getString(R.string.day)));
        }

        if (to != null && to.getTimeFormat() != null) {
            hasUnSync = true;
            settings.setTimeFormat(to.getTimeFormat());
            ivUnsyncTimeFormat.setVisibility(View.VISIBLE);
        } else {
            ivUnsyncTimeFormat.setVisibility(View.INVISIBLE);
        }
        // The index follows timeFormat: 0 is 12h and 1 is 24h.
        if (settings.getTimeFormat() != null) {
            tvTimeFormat.setText(timeFormat[settings.getTimeFormat()]);
        }

        if (to != null && to.getTimeZone() != null) {
            hasUnSync = true;
            settings.setTimeZone(to.getTimeZone());
            ivUnsyncTimeZone.setVisibility(View.VISIBLE);
        } else {
            ivUnsyncTimeZone.setVisibility(View.INVISIBLE);
        }

        if (settings.getTimeZone() != null) {
            tvTimeZone.setText(getTimeZoneLabel(activity, settings.getTimeZone()));
        }

        if (to != null && to.getFirstTransferTime() != null) {
            hasUnSync = true;
            settings.setFirstTransferTime(to.getFirstTransferTime());
            ivUnsyncFirstTransfer.setVisibility(View.VISIBLE);
        } else {
            ivUnsyncFirstTransfer.setVisibility(View.INVISIBLE);
        }
        if (settings.getFirstTransferTime() != null) {
            tvFirstTransfer.setText(TimeUtil.getSmartHourMinute(settings.getFirstTransferTime()));
        }

        if (to != null && to.getTransferFrequency() != null) {
            hasUnSync = true;
            settings.setTransferFrequency(to.getTransferFrequency());
            ivUnsyncTransferFrequency.setVisibility(View.VISIBLE);
        } else {
            ivUnsyncTransferFrequency.setVisibility(View.INVISIBLE);
        }
        // 0 or null shows the each-detection text. 1 uses the singular format string, and any
        // other count uses the plural one with the number filled in; 6, for example, gives the
        // times-a-day text with 6.
        if (settings.getTransferFrequency() != null && settings.getTransferFrequency() != 0) {
            if (settings.getTransferFrequency() == 1) {
                tvTransferFrequency.setText(String.format(getString(R.string.value_time_a_day_t0r1a2c3a4m), String.valueOf(settings.getTransferFrequency())));
            } else {
                tvTransferFrequency.setText(String.format(getString(R.string.value_times_a_day_t0r1a2c3a4m), String.valueOf(settings.getTransferFrequency())));
            }
        } else {
            tvTransferFrequency.setText(getString(R.string.value_each_detection_t0r1a2c3a4m));
        }

        if (to != null && to.getInstantUpload() != null) {
            hasUnSync = true;
            settings.setInstantUpload(to.getInstantUpload());
            ivUnsyncCellularInstantUpload.setVisibility(View.VISIBLE);
        } else {
            ivUnsyncCellularInstantUpload.setVisibility(View.INVISIBLE);
        }

        // Any non-zero value checks the box. The callback this triggers returns early when the
        // stored value equals the 0 or 1 the box now reads.
        if (settings.getInstantUpload() != null) {
            cbCellularInstantSync.setChecked(settings.getInstantUpload() != null && !settings.getInstantUpload().equals(0));
        }

        if (to != null && to.getCellularInterval() != null) {
            hasUnSync = true;
            settings.setCellularInterval(to.getCellularInterval());
            ivUnsyncCellularInterval.setVisibility(View.VISIBLE);
        } else {
            ivUnsyncCellularInterval.setVisibility(View.INVISIBLE);
        }
        if (settings.getCellularInterval() != null) {
            tvCellularInterval.setText(TimeUtil.getSmartHourMinute(settings.getCellularInterval()));
        }

        if (to != null && to.getCellularStartTime() != null) {
            hasUnSync = true;
            settings.setCellularStartTime(to.getCellularStartTime());
            ivUnsyncCellularStartTime.setVisibility(View.VISIBLE);
        } else {
            ivUnsyncCellularStartTime.setVisibility(View.INVISIBLE);
        }
        if (settings.getCellularStartTime() != null) {
            tvCellularStartTime.setText(TimeUtil.formatHourMinute(settings.getCellularStartTime()));
        }

        if (to != null && to.getVideoSound() != null) {
            hasUnSync = true;
            settings.setVideoSound(to.getVideoSound());
            ivUnsyncVideoSound.setVisibility(View.VISIBLE);
        } else {
            ivUnsyncVideoSound.setVisibility(View.INVISIBLE);
        }
        // Only 1 checks these switches. setChecked here re-enters onCheckedChanged, which returns
        // because settings already holds the same value.
        if (settings.getVideoSound() != null) {
            cbVideoSound.setChecked(settings.getVideoSound() == 1);
        }

        if (to != null && to.getSideMotion() != null) {
            hasUnSync = true;
            settings.setSideMotion(to.getSideMotion());
            ivUnsyncSideMotion.setVisibility(View.VISIBLE);
        } else {
            ivUnsyncSideMotion.setVisibility(View.INVISIBLE);
        }
        if (settings.getSideMotion() != null) {
            cbSideMotion.setChecked(settings.getSideMotion() == 1);
        }

        if (to != null && to.getLoopRecording() != null) {
            hasUnSync = true;
            settings.setLoopRecording(to.getLoopRecording());
            ivUnsyncLoopRecording.setVisibility(View.VISIBLE);
        } else {
            ivUnsyncLoopRecording.setVisibility(View.INVISIBLE);
        }
        if (settings.getLoopRecording() != null) {
            cbLoopRecording.setChecked(settings.getLoopRecording() == 1);
        }

        if (to != null && to.getInfoStrip() != null) {
            hasUnSync = true;
            settings.setInfoStrip(to.getInfoStrip());
            ivUnsyncInfoStrip.setVisibility(View.VISIBLE);
        } else {
            ivUnsyncInfoStrip.setVisibility(View.INVISIBLE);
        }
        if (settings.getInfoStrip() != null) {
            cbInfoStrip.setChecked(settings.getInfoStrip() == 1);
        }

        if (to != null && to.getCellular() != null) {
            hasUnSync = true;
            settings.setCellular(to.getCellular());
            ivUnsyncCellular.setVisibility(View.VISIBLE);
        } else {
            ivUnsyncCellular.setVisibility(View.INVISIBLE);
        }
        if (settings.getCellular() != null) {
            cbCellular.setChecked(settings.getCellular() == 1);
        }

        // Only for non-Wi-Fi devices does the sync row follow the cellular switch;
        // onEvent_deviceSwitch hides that row for Wi-Fi devices.
        if (settings.getCellular() != null && !AppDataManager.getInstance().getCurrentDevice().isWifiDevice()) {
            if (settings.getCellular() == 1) {
                llCellularSync.setVisibility(View.VISIBLE);
            } else {
                llCellularSync.setVisibility(View.GONE);
            }
        }

        if (to != null && to.getMediaType() != null) {
            hasUnSync = true;
            settings.setMediaType(to.getMediaType());
            ivUnsyncPhotoOrVideo.setVisibility(View.VISIBLE);
        } else {
            ivUnsyncPhotoOrVideo.setVisibility(View.INVISIBLE);
        }
        // 0 shows only the photo parameters, 1 only the video parameters, and any other value
        // both. The radio buttons are set to match.
        if (settings.getMediaType() != null) {
            if (settings.getMediaType() == 0) {
                llPhotoParams.setVisibility(View.VISIBLE);
                llVideoParams.setVisibility(View.GONE);
                rbPhoto.setChecked(true);
                rbVideo.setChecked(false);
                rbPhotoVideo.setChecked(false);
            } else if (settings.getMediaType() == 1) {
                llPhotoParams.setVisibility(View.GONE);
                llVideoParams.setVisibility(View.VISIBLE);
                rbPhoto.setChecked(false);
                rbVideo.setChecked(true);
                rbPhotoVideo.setChecked(false);
            } else {
                llPhotoParams.setVisibility(View.VISIBLE);
                llVideoParams.setVisibility(View.VISIBLE);
                rbPhoto.setChecked(false);
                rbVideo.setChecked(false);
                rbPhotoVideo.setChecked(true);
            }
        }

        // The legend for the unsync icon appears only when at least one field was pending.
        if (hasUnSync) {
            llNoSyncLegend.setVisibility(View.VISIBLE);
        } else {
            llNoSyncLegend.setVisibility(View.GONE);
        }
    }

    /**
     * A Wi-Fi device is queried only when the phone is on the camera network, its type string is
     * blank and PsExtractorsFactory.checkDeviceMatch accepts it. Two GETs then fetch the
     * capability params under code 2021 and the settings under 2001. Other devices are queried
     * through DeviceApi.URL_DEVICE_SETTINGS with the device id, under 305. A Wi-Fi device that
     * fails any check gets no request, and the screen keeps its current values.
     */
    public final void requestDeviceSettings() {
        Device currentDevice = AppDataManager.getInstance().getCurrentDevice();

        if (currentDevice == null) return;

        if (currentDevice.isWifiDevice() && NetworkManager.isOnCameraNetwork() && StringUtils.isTrimEmpty(currentDevice.getType())) {
            if (PsExtractorsFactory.checkDeviceMatch(currentDevice)) {
                DeviceApi.getRequest("http://192.168.8.1:8080/cmd/getParaSetting", 2021, this);
                DeviceApi.getRequest("http://192.168.8.1:8080/cmd/getSetting", 2001, this);
            }
        } else if (!currentDevice.isWifiDevice()) {
            DeviceApi.getRequest(String.format(DeviceApi.URL_DEVICE_SETTINGS, currentDevice.getId()), 305, this);
        }
    }


    /**
     * Sends a single key and value. Wi-Fi devices are refused with a toast unless
     * NetworkManager.isOnCameraNetwork() passes. The caller picks the key spelling for the device type, and the
     * reply comes back through onHttpResponse on this fragment.
     */
    public final void sendSetting(Object value, String settingName) {
        Device currentDevice = AppDataManager.getInstance().getCurrentDevice();
        if (currentDevice == null) return;

        if (currentDevice.isWifiDevice() && !NetworkManager.isOnCameraNetwork()) {
            showToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
            return;
        }

        // The value goes into an untyped map, so string names and int codes take the same path.
        HashMap map = new HashMap();
        map.put(settingName, value);
        DeviceApi.setDeviceSettings(map, this);
        // The spinner is shown only after the request is handed off, so the early returns above
        // never leave it up.
        showLoading();
    }

    /**
     * For changes that must travel in one request, such as operation start and end, or mode with
     * interval and start. Wi-Fi devices must also pass MultiMediaFactory.checkDevice(AppDataManager.getCurrentWifiDevice()) here.
     */
    public final void sendSettings(HashMap map) {
        Device currentDevice = AppDataManager.getInstance().getCurrentDevice();
        if (currentDevice == null) return;

        if (currentDevice.isWifiDevice() && !NetworkManager.isOnCameraNetwork()) {
            showToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
            return;
        }

        if (currentDevice.isWifiDevice() && !MultiMediaFactory.checkDevice(AppDataManager.getCurrentWifiDevice())) {
            showToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
            return;
        }

        DeviceApi.setDeviceSettings(map, this);
        showLoading();
    }

    /**
     * Handles results from the pickers and confirm windows started in onClick. Only RESULT_OK is
     * acted on, so a cancelled picker changes nothing. Each case reads its extra, compares it with
     * settings and stops if it is unchanged. Otherwise it sends the value, mostly under snake_case
     * keys for Wi-Fi devices and camelCase keys for the rest.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Keeps the low 16 bits, so a code that arrives with extra high bits still matches the
        // REQUEST_TO_* constants.
        requestCode &= 0xffff;

        if (resultCode == Activity.RESULT_OK) {
            Device currentDevice = AppDataManager.getInstance().getCurrentDevice();

            switch (requestCode) {
                case REQUEST_TO_DEVICE_NAME: {
                    String name = data.getStringExtra("INTENT_KEY_DEVICE_NAME");

                    // By operator precedence this reads as (settings present and name unchanged)
                    // or not Wi-Fi. Non-Wi-Fi devices therefore never send a name from here.
                    if (settings != null && StringUtils.equals(name, settings.getName()) || !currentDevice.isWifiDevice()) {
                        break;
                    }

                    sendSetting(name, "camera_name");
                    // The request carries the raw name. Only the local label falls back to the
                    // no-name string when the name is empty.
                    name = StringUtils.isEmpty(name) ? getString(R.string.no_name) : name;
                    // Replaces the leading letters and digits before the first underscore, so
                    // cam1_ABC renamed to Barn becomes Barn_ABC. quoteReplacement keeps a dollar
                    // sign or backslash in the name literal. A name without such a prefix is left
                    // as it is.
                    currentDevice.setName(currentDevice.getName().replaceAll("^[a-z0-9A-Z]*_", Matcher.quoteReplacement(name + "_")));
                    // The renamed device is saved both to the Wi-Fi device list and as the current
                    // device. The device list is then notified through the SYNC_DEVICE_LIST tag
                    // with the value 2.
                    AppDataManager.getInstance().addWifiDevice(currentDevice);
                    AppDataManager.getInstance().saveCurrentDevice(currentDevice);
                    EventBus.getDefault().post(Integer.valueOf(2), "SYNC_DEVICE_LIST");
                    break;
                }
                case REQUEST_TO_DEVICE_PASSWORD: {
                    // -1 is used when the extra is missing, the same value refreshSettingsView
                    // treats as no password.
                    int password = data.getIntExtra("INTENT_KEY_DEVICE_PASSWORD", -1);

                    if (settings != null && password == settings.getPassword()) {
                        break;
                    }

                    sendSetting(password, "password");
                    break;
                }
                case REQUEST_TO_DEVICE_MODE: {
                    // Defaults when extras are missing: mode 0, interval 480 and start 120.
                    int modeType = data.getIntExtra("INTENT_KEY_MODE_TYPE", 0);
                    int modeInterval = data.getIntExtra("INTENT_KEY_MODE_INTERVAL", 8 * 60);
                    int modeTimelapseStart = data.getIntExtra("INTENT_KEY_MODE_START", 2 * 60);
                    // An unchanged type and interval stop here unless timelapseStart is 1, and
                    // then the start time must also match. For example, type 1 and interval 480
                    // both unchanged, with start 120 against a stored 60 and timelapseStart 1, is
                    // still sent.
                    if (settings != null && modeInterval == settings.getModeInterval()
                            && modeType == settings.getModeType()) {
                        if (this.timelapseStart != 1) {
                            break;
                        }
                        if(settings.getTimelapseStartTime() != null
                                && modeTimelapseStart == settings.getTimelapseStartTime()) {
                            break;
                        }
                    }
                    // Interval and start go with the mode in one request, and only for modes 1 and
                    // 2.
                    HashMap params = new HashMap();
                    if (currentDevice.isWifiDevice()) {
                        params.put("mode", modeType);
                        if(modeType == 1 || modeType == 2) {
                            params.put("periodic_triger_interval", modeInterval);
                            params.put("timelapse_start", modeTimelapseStart);
                        }
                    } else {
                        params.put("modeType", modeType);
                        if(modeType == 1 || modeType == 2) {
                            params.put("modeInterval", modeInterval);
                            params.put("timelapseStartTime", modeTimelapseStart);
                        }
                    }
                    sendSettings(params);
                    break;
                }
                case REQUEST_TO_PHOTO_QUALITY: {
                    int photoQuality = data.getIntExtra("INTENT_KEY_PHOTO_QUALITY", 0);
                    if (settings != null && photoQuality == settings.getPhotoQuality()) {
                        break;
                    }
                    ZLog.d("REQUEST_TO_PHOTO_QUALITY:" + photoQuality);
                    if (currentDevice.isWifiDevice()) {
                        sendSetting(photoQuality, "photo_quality");
                    } else {
                        sendSetting(photoQuality, "photoQuality");
                    }
                    break;
                }
                case REQUEST_TO_PHOTO_BURST: {
                    int photoBurst = data.getIntExtra("INTENT_KEY_PHOTO_BURST", 0);
                    if (settings != null && photoBurst == settings.getPhotoBurst()) {
                        break;
                    }
                    if (currentDevice.isWifiDevice()) {
                        sendSetting(photoBurst, "multi_shot");
                    } else {
                        sendSetting(photoBurst, "photoBurst");
                    }
                    break;
                }
                case REQUEST_TO_VIDEO_QUALITY: {
                    int videoQuality = data.getIntExtra("INTENT_KEY_VIDEO_QUALITY", 0);
                    if (settings != null && videoQuality == settings.getVideoQuality()) {
                        break;
                    }
                    if (currentDevice.isWifiDevice()) {
                        sendSetting(videoQuality, "video_quality");
                    } else {
                        sendSetting(videoQuality, "videoQuality");
                    }
                    break;
                }
                case REQUEST_TO_VIDEO_LENGTH: {
                    // Day and night lengths default to 30 seconds when the extra is missing, as
                    // the detection delay below also does.
                    int videoLength = data.getIntExtra("INTENT_KEY_VIDEO_LENGTH", 30);
                    if (settings != null && videoLength == settings.getVideoLength()) {
                        break;
                    }
                    if (currentDevice.isWifiDevice()) {
                        sendSetting(videoLength, "video_length");
                    } else {
                        sendSetting(videoLength, "videoLength");
                    }
                    break;
                }
                case REQUEST_TO_VIDEO_NIGHT_LENGTH: {
                    int videoLengthNight = data.getIntExtra("INTENT_KEY_VIDEO_LENGTH_NIGHT", 30);
                    if (settings != null && videoLengthNight == settings.getVideoNightLength()) {
                        break;
                    }
                    if (currentDevice.isWifiDevice()) {
                        sendSetting(videoLengthNight, "video_length_night");
                    } else {
                        sendSetting(videoLengthNight, "videoLengthNight");
                    }
                    break;
                }
                case REQUEST_TO_DETECTION_DELAY: {
                    int detectionDelay = data.getIntExtra("INTENT_KEY_DETECTION_DELAY", 30);
                    if (settings != null && detectionDelay == settings.getDetectionDelay()) {
                        break;
                    }
                    if (currentDevice.isWifiDevice()) {
                        sendSetting(detectionDelay, "triger_min_interval");
                    } else {
                        sendSetting(detectionDelay, "detectionDelay");
                    }
                    break;
                }
                case REQUEST_TO_PRI_SENSITIVITY: {
                    int priSensitivity = data.getIntExtra("INTENT_KEY_PRI_SENSITIVITY", 0);
                    if (settings != null && priSensitivity == settings.getPirSensitivity()) {
                        break;
                    }
                    if (currentDevice.isWifiDevice()) {
                        sendSetting(priSensitivity, "pir");
                    } else {
                        sendSetting(priSensitivity, "pirSensitivity");
                    }
                    break;
                }
                case REQUEST_TO_OPERATION_HOURS: {
                    int operationHoursStart = data.getIntExtra("INTENT_KEY_OPERATION_HOURS_START", 0);
                    int operationHoursEnd = data.getIntExtra("INTENT_KEY_OPERATION_HOURS_END", 0);
                    // Start and end are sent together in one map, so the device receives both ends
                    // of the range in one request.
                    if (settings != null && operationHoursStart == settings.getOperationHoursStart()
                            && operationHoursEnd == settings.getOperationHoursEnd()) {
                        break;
                    }
                    HashMap params = new HashMap();
                    if (currentDevice.isWifiDevice()) {
                        params.put("onduty_time", operationHoursStart);
                        params.put("offduty_time", operationHoursEnd);
                    } else {
                        params.put("operationHoursStart", operationHoursStart);
                        params.put("operationHoursEnd", operationHoursEnd);
                    }
                    sendSettings(params);
                    break;
                }
                case REQUEST_TO_FIRST_TRANSFER: {
                    int firstTransfer = data.getIntExtra("INTENT_KEY_FIRST_TRANSFER", 8 * 60);
                    // Integer.valueOf(...).equals allows a null stored value without unboxing it.
                    // Both device types use the same key here.
                    if (settings != null && Integer.valueOf(firstTransfer).equals(settings.getFirstTransferTime())) {
                        break;
                    }
                    if (currentDevice.isWifiDevice()) {
                        sendSetting(firstTransfer, "firstTransferTime");
                    } else {
                        sendSetting(firstTransfer, "firstTransferTime");
                    }
                    break;
                }
                case REQUEST_TO_TRANSFER_FREQUENCY: {
                    int transferFrequency = data.getIntExtra("INTENT_KEY_TRANSFER_FREQUENCY", 0);
                    if (settings != null && Integer.valueOf(transferFrequency).equals(settings.getTransferFrequency())) {
                        break;
                    }
                    if (currentDevice.isWifiDevice()) {
                        sendSetting(transferFrequency, "transferFrequency");
                    } else {
                        sendSetting(transferFrequency, "transferFrequency");
                    }
                    break;
                }

                case REQUEST_TO_LANGUAGE: {
                    selectedLanguage = data.getIntExtra("INTENT_KEY_LANGUAGE", 0);
                    // map the index among supported languages back to the full language list
                    int count = 0;
                    int skip = 0;
                    // Walks the mask bits until selected + 1 set bits have been counted, tallying
                    // the clear bits it passes. With mask 159 and selected 5, bits 0 to 4 count
                    // five, bits 5 and 6 are skipped, and bit 7 makes six, so the result is 5 + 2
                    // = 7, Italian.
                    for (int i = 0, mask = 1, bitVal = 0; i < 9 && count != selectedLanguage + 1; i++, mask *= 2) {
                        bitVal = (this.languageMask & mask) >> i;
                        if (bitVal == 1) {
                            count++;
                        } else {
                            skip++;
                        }
                    }
                    selectedLanguage += skip;
                    if (settings != null && selectedLanguage == settings.getLanguage()) {
                        break;
                    }
                    // The local model is updated before the request, so the next onClick maps back
                    // from the new index even before the device confirms.
                    settings.setLanguage(selectedLanguage);
                    if (currentDevice.isWifiDevice()) {
                        sendSetting(selectedLanguage, "language");
                    } else {
                        sendSetting(selectedLanguage, "language");
                    }
                    break;
                }
                case REQUEST_TO_VIDEO_FORMAT: {
                    int videoFormat = data.getIntExtra("INTENT_KEY_VIDEO_FORMAT", 0);
                    if (settings != null && videoFormat == settings.getVideoFormat()) {
                        break;
                    }
                    if (currentDevice.isWifiDevice()) {
                        sendSetting(videoFormat, "video_type");
                    } else {
                        sendSetting(videoFormat, "videoFormat");
                    }
                    break;
                }
                case REQUEST_TO_FRAME_RATE: {
                    int frameRate = data.getIntExtra("INTENT_KEY_FRAME_RATE", 25);
                    if (settings != null && frameRate == settings.getFrameRate()) {
                        break;
                    }
                    if (currentDevice.isWifiDevice()) {
                        sendSetting(frameRate, "frame_rate");
                    } else {
                        sendSetting(frameRate, "frameRate");
                    }
                    break;
                }
                case REQUEST_TO_DATE_FORMAT: {
                    int dateFormat = data.getIntExtra("INTENT_KEY_DATE_FORMAT", 0);
                    if (settings != null && dateFormat == settings.getDateFormat()) {
                        break;
                    }
                    if (currentDevice.isWifiDevice()) {
                        sendSetting(dateFormat, "date_format");
                    } else {
                        sendSetting(dateFormat, "dateFormat");
                    }
                    break;
                }
                case REQUEST_TO_TIME_FORMAT: {
                    int timeFormat = data.getIntExtra("INTENT_KEY_TIME_FORMAT", 0);
                    if (settings != null && timeFormat == settings.getTimeFormat()) {
                        break;
                    }
                    if (currentDevice.isWifiDevice()) {
                        sendSetting(timeFormat, "time_format");
                    } else {
                        sendSetting(timeFormat, "timeFormat");
                    }
                    break;
                }
                case REQUEST_TO_CELLULAR_INTERVAL: {
                    int cellularSyncInterval = data.getIntExtra("INTENT_KEY_CELLULAR_SYNC_INTERVAL", 0);
                    if (settings != null && cellularSyncInterval == settings.getCellularInterval()) {
                        break;
                    }
                    sendSetting(cellularSyncInterval, "cellularInterval");
                    break;
                }
                case REQUEST_TO_CELLULAR_START_TIME: {
                    int cellularSyncStartTime = data.getIntExtra("INTENT_KEY_CELLULAR_SYNC_START_TIME", 0);
                    if (settings != null && cellularSyncStartTime == settings.getCellularStartTime()) {
                        break;
                    }
                    sendSetting(cellularSyncStartTime, "cellularStartTime");
                    break;
                }
                // Reached after the confirm window returns RESULT_OK. Only a Wi-Fi device that is
                // on the camera network and passes checkDevice gets the reset POST, whose reply
                // comes back under 2016. Other devices fall through without any request.
                case REQUEST_TO_FACTORY_RESET: {
                    Device device = AppDataManager.getInstance().getCurrentDevice();

                    if (device == null) {
                        break;
                    }

                    if (device.isWifiDevice() && !NetworkManager.isOnCameraNetwork()) {
                        showToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
                        break;
                    }

                    if (device.isWifiDevice()) {
                        if (!MultiMediaFactory.checkDevice(AppDataManager.getCurrentWifiDevice())) {
                            showToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
                            break;
                        }
                        DeviceApi.postRequest(null, "http://192.168.8.1:8080/cmd/resetFact", 2016, this);
                        showLoading();
                    }
                    break;
                }
                // Uses the same checks as the reset. The POST starts formatting, and its reply
                // under 2017 starts the polling timer.
                case REQUEST_TO_FORMAT_SD_CARD: {
                    Device device = AppDataManager.getInstance().getCurrentDevice();

                    if (device == null) {
                        break;
                    }

                    if (device.isWifiDevice() && !NetworkManager.isOnCameraNetwork()) {
                        showToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
                        break;
                    }

                    if (device.isWifiDevice()) {
                        if (!MultiMediaFactory.checkDevice(AppDataManager.getCurrentWifiDevice())) {
                            showToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
                            break;
                        }
                        DeviceApi.postRequest(null, "http://192.168.8.1:8080/cmd/format/start", 2017, this);
                        showLoading();
                    }
                    break;
                }
                // Thumbnail quality, cellular interval and cellular start time use one key
                // spelling for every device.
                case REQUEST_TO_THUMB_QUALITY: {
                    int thumbQuality = data.getIntExtra("INTENT_KEY_THUMB_QUALITY", 0);
                    if (settings != null && thumbQuality == settings.getThumbnailQuality()) {
                        break;
                    }
                    sendSetting(thumbQuality, "thumbnailQuality");
                    break;
                }
                case REQUEST_TO_TIME_ZONE: {
                    // StringUtils.equals treats two nulls as equal, so a missing extra with no
                    // stored zone sends nothing.
                    String tzId = data.getStringExtra("INTENT_KEY_TIME_ZONE");
                    if (settings != null && StringUtils.equals(tzId, settings.getTimeZone())) {
                        break;
                    }
                    if (currentDevice.isWifiDevice()) {
                        sendSetting(tzId, "time_zone");
                    } else {
                        sendSetting(tzId, "timeZone");
                    }
                    break;
                }
            }
        }
    }

    /**
     * Sends a switch change as 0 or 1. It is ignored while settings is null, and the box keeps its
     * tapped state. Each branch returns when the stored value already equals the box, which stops
     * refreshSettingsView's setChecked calls from echoing values back to the device.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(settings == null) return;

        int checkedInt = 0;
        Device device = AppDataManager.getInstance().getCurrentDevice();
        int id = buttonView.getId();
        if (id == R.id.cb_video_sound) {
            checkedInt = cbVideoSound.isChecked() ? 1 : 0;

            if (settings != null && settings.getVideoSound() != null && settings.getVideoSound() == checkedInt) {
                return;
            }

            if (device.isWifiDevice()) {
                sendSetting(checkedInt, "video_sound");
            } else {
                sendSetting(checkedInt, "videoSound");
            }
        } else if (id == R.id.cb_side_motion) {
            checkedInt = cbSideMotion.isChecked() ? 1 : 0;

            if (settings != null && settings.getSideMotion() != null && settings.getSideMotion() == checkedInt) {
                return;
            }

            if (device.isWifiDevice()) {
                sendSetting(checkedInt, "auxiliary_pir");
            } else {
                sendSetting(checkedInt, "sideMotion");
            }
        } else if (id == R.id.cb_loop_recording) {
            checkedInt = cbLoopRecording.isChecked() ? 1 : 0;

            if (settings != null && settings.getLoopRecording() != null && settings.getLoopRecording() == checkedInt) {
                return;
            }

            if (device.isWifiDevice()) {
                sendSetting(checkedInt, "sd_override");
            } else {
                sendSetting(checkedInt, "loopRecording");
            }
        } else if (id == R.id.cb_info_strip) {
            checkedInt = cbInfoStrip.isChecked() ? 1 : 0;

            if (settings != null && settings.getInfoStrip() != null && settings.getInfoStrip() == checkedInt) {
                return;
            }

            if (device.isWifiDevice()) {
                sendSetting(checkedInt, "date_stamp");
            } else {
                sendSetting(checkedInt, "infoStrip");
            }
        } else if (id == R.id.cb_cellular) {
            checkedInt = cbCellular.isChecked() ? 1 : 0;

            if (settings != null && settings.getCellular() != null && settings.getCellular() == checkedInt) {
                return;
            }

            sendSetting(checkedInt, "cellular");
        } else if (id == R.id.cb_cellular_instant_sync) {
            checkedInt = cbCellularInstantSync.isChecked() ? 1 : 0;

            if (settings != null && settings.getInstantUpload() != null && settings.getInstantUpload() == checkedInt) {
                return;
            }

            // Turning instant sync on asks for confirmation, and only a positive answer sends 1. A
            // negative answer unchecks the box, which re-enters this method with 0. That call
            // returns at once if the stored value is 0; if the stored value is null, 0 is sent.
            if (checkedInt == 1) {
                new MessageDialog2(activity, getString(R.string.open_cellular_instant_sync_tips_title_t0r1a2c3a4m), getString(R.string.open_cellular_instant_sync_tips_t0r1a2c3a4m), true, 0, new DialogCallbacks.DialogButtonListener() {

                    @Override
                    public void onDialogButtonClick(int requestCode, boolean isPositive) {
                        if (isPositive) {
                            ZLog.d("SettingsFragment", "cb_cellular_instant_sync start to Turn on cellular instant sync...");
                            sendSetting(1, "instantUpload");
                        } else {
                            buttonView.setChecked(false);
                        }
                    }
                }).show(false, false);
            } else {
                if (settings != null && settings.getInstantUpload() != null && settings.getInstantUpload() == 0) {
                    return;
                }
                sendSetting(0, "instantUpload");
            }
        }
    }


    /**
     * Every tap needs a loaded model, and for Wi-Fi devices it also needs the camera network and a
     * passing checkDevice. Otherwise a toast is shown and nothing opens. The media radio buttons
     * act in place, while the other rows launch a picker seeded with the current value. The chosen
     * value returns through onActivityResult under the matching REQUEST_TO code.
     */
    @Override
    public final void onClick(View view) {
        if(settings == null) return;
        Device currentDevice = AppDataManager.getInstance().getCurrentDevice();
        if (currentDevice.isWifiDevice() && !NetworkManager.isOnCameraNetwork()) {
            showToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
            return;
        }

        if (currentDevice.isWifiDevice() && !MultiMediaFactory.checkDevice(AppDataManager.getCurrentWifiDevice())) {
            showToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
            return;
        }

        int id = view.getId();
        // Panel visibility changes at once, before any reply. A request is sent only when the
        // stored media type differs.
        if (id == R.id.rb_photo_video) {
            llPhotoParams.setVisibility(View.VISIBLE);
            llVideoParams.setVisibility(View.VISIBLE);
            if (settings.getMediaType() != null && settings.getMediaType() == 2) {
                return;
            }

            if (currentDevice.isWifiDevice()) {
                sendSetting(2, "photo_or_video");
            } else {
                sendSetting(2, "mediaType");
            }
        } else if (id == R.id.rb_photo) {
            llPhotoParams.setVisibility(View.VISIBLE);
            llVideoParams.setVisibility(View.GONE);
            if (settings.getMediaType() != null && settings.getMediaType() == 0) {
                return;
            }

            if (currentDevice.isWifiDevice()) {
                sendSetting(0, "photo_or_video");
            } else {
                sendSetting(0, "mediaType");
            }
        } else if (id == R.id.rb_video) {
            llPhotoParams.setVisibility(View.GONE);
            llVideoParams.setVisibility(View.VISIBLE);
            if (settings.getMediaType() != null && settings.getMediaType() == 1) {
                return;
            }

            if (currentDevice.isWifiDevice()) {
                sendSetting(1, "photo_or_video");
            } else {
                sendSetting(1, "mediaType");
            }
        } else if (id == R.id.ll_device_name) {
            // Passes the current name together with nameLen from the params blob.
            launchIntent(intent = new Intent(activity, SettingDeviceNameActivity.class).putExtra("INTENT_KEY_DEVICE_NAME", settings.getName()).
                    putExtra("INTENT_KEY_DEVICE_NAME_LEN", nameLen), REQUEST_TO_DEVICE_NAME, true);
        } else if (id == R.id.ll_device_password) {
            launchIntent(intent = new Intent(activity, SettingDevicePasswordActivity.class).putExtra("INTENT_KEY_DEVICE_PASSWORD", settings.getPassword()), REQUEST_TO_DEVICE_PASSWORD, true);
        } else if (id == R.id.ll_device_mode) {
            // md_tl 0 keeps the plain mode picker, which receives no start time. Any other value
            // opens the picker that also offers a start time.
            if(this.modeTimelapseFlag == 0) {
                launchIntent(intent = new Intent(activity, SettingDeviceModeActivity.class).putExtra("INTENT_KEY_MODE_TYPE", settings.getModeType())
                        .putExtra("INTENT_KEY_MODE_INTERVAL", settings.getModeInterval()), REQUEST_TO_DEVICE_MODE, true);
            } else {
                // A null stored start time is passed as 0.
                int timelapseStartTime = 0;
                if(settings.getTimelapseStartTime() != null) {
                    timelapseStartTime = settings.getTimelapseStartTime();
                }
                // -1 when the device does not support a timelapse start time
                Integer modeStart = this.timelapseStart == 0 ? -1 : timelapseStartTime;
                launchIntent(intent = new Intent(activity, SettingDeviceModeWithBothModeActivity.class).putExtra("INTENT_KEY_MODE_TYPE", settings.getModeType())
                        .putExtra("INTENT_KEY_MODE_START", modeStart)
                        .putExtra("INTENT_KEY_MODE_INTERVAL", settings.getModeInterval()), REQUEST_TO_DEVICE_MODE, true);
            }

        } else if (id == R.id.ll_photo_thumb_quality) {
            launchIntent(intent = new Intent(activity, SettingThumbQualityActivity.class).putExtra("INTENT_KEY_THUMB_QUALITY", settings.getThumbnailQuality()), REQUEST_TO_THUMB_QUALITY, true);
        } else if (id == R.id.ll_photo_quality) {
            launchIntent(intent = new Intent(activity, SettingPhotoQualityActivity.class).putExtra("INTENT_KEY_PHOTO_QUALITY", settings.getPhotoQuality()), REQUEST_TO_PHOTO_QUALITY, true);
        } else if (id == R.id.ll_photo_burst) {
            launchIntent(intent = new Intent(activity, SettingPhotoBurstActivity.class).putExtra("INTENT_KEY_PHOTO_BURST", settings.getPhotoBurst()), REQUEST_TO_PHOTO_BURST, true);
        } else if (id == R.id.ll_video_quality) {
            launchIntent(intent = new Intent(activity, SettingVideoQualityActivity.class).putExtra("INTENT_KEY_VIDEO_QUALITY", settings.getVideoQuality()), REQUEST_TO_VIDEO_QUALITY, true);
        } else if (id == R.id.ll_video_length) {
            launchIntent(intent = new Intent(activity, SettingVideoLengthActivity.class).putExtra("INTENT_KEY_VIDEO_LENGTH", settings.getVideoLength()), REQUEST_TO_VIDEO_LENGTH, true);
        } else if (id == R.id.ll_video_night_length) {
            launchIntent(intent = new Intent(activity, SettingVideoLengthNightActivity.class).putExtra("INTENT_KEY_VIDEO_LENGTH_NIGHT", settings.getVideoNightLength()), REQUEST_TO_VIDEO_NIGHT_LENGTH, true);
        } else if (id == R.id.ll_video_format) {
            launchIntent(intent = new Intent(activity, SettingVideoFormatActivity.class).putExtra("INTENT_KEY_VIDEO_FORMAT", settings.getVideoFormat()), REQUEST_TO_VIDEO_FORMAT, true);
        } else if (id == R.id.ll_frame_rate) {
            launchIntent(intent = new Intent(activity, SettingFrameRateActivity.class).putExtra("INTENT_KEY_FRAME_RATE", settings.getFrameRate()), REQUEST_TO_FRAME_RATE, true);
        } else if (id == R.id.ll_detection_delay) {
            launchIntent(intent = new Intent(activity, SettingDetectionDelayActivity.class).putExtra("INTENT_KEY_DETECTION_DELAY", settings.getDetectionDelay()), REQUEST_TO_DETECTION_DELAY, true);
        } else if (id == R.id.ll_pri_sensitivity) {
            launchIntent(intent = new Intent(activity, SettingPIRSensitivityActivity.class).putExtra("INTENT_KEY_PRI_SENSITIVITY", settings.getPirSensitivity()), REQUEST_TO_PRI_SENSITIVITY, true);
        } else if (id == R.id.ll_operation_hours) {
            launchIntent(intent = new Intent(activity, SettingOperationHoursActivity.class).putExtra("INTENT_KEY_OPERATION_HOURS_START", settings.getOperationHoursStart()).putExtra("INTENT_KEY_OPERATION_HOURS_END", settings.getOperationHoursEnd()), REQUEST_TO_OPERATION_HOURS, true);
        } else if (id == R.id.ll_first_transfer) {
            launchIntent(intent = new Intent(activity, SettingFirstTransferActivity.class).putExtra("INTENT_KEY_FIRST_TRANSFER", settings.getFirstTransferTime()), REQUEST_TO_FIRST_TRANSFER, true);
        } else if (id == R.id.ll_transfer_frequency) {
            launchIntent(intent = new Intent(activity, SettingTransferFrequencyActivity.class).putExtra("INTENT_KEY_TRANSFER_FREQUENCY", settings.getTransferFrequency()), REQUEST_TO_TRANSFER_FREQUENCY, true);
        } else if (id == R.id.ll_language) {
            if (settings.getLanguage() == null) {
                return;
            }
            // convert the full language index to the index among supported languages
            int skip = 0;
            // Counts the clear mask bits at or below the stored index and subtracts them. With
            // mask 159 and a stored 7 (Italian), bits 5 and 6 are clear, so the picker receives 5.
            // This is the inverse of the walk in onActivityResult.
            for (int i = 0, mask = 1, bitVal = 0; i <= settings.getLanguage(); i++, mask *= 2) {
                bitVal = (this.languageMask & mask) >> i;
                if (bitVal != 1) {
                    skip++;
                }
            }
            launchIntent(intent = new Intent(activity, SettingLanguageActivity.class).putExtra("INTENT_KEY_LANGUAGE", settings.getLanguage() - skip),
                    REQUEST_TO_LANGUAGE, true);
        } else if (id == R.id.ll_date_format) {
            launchIntent(intent = new Intent(activity, SettingDateFormatActivity.class).putExtra("INTENT_KEY_DATE_FORMAT", settings.getDateFormat()), REQUEST_TO_DATE_FORMAT, true);
        } else if (id == R.id.ll_time_format) {
            launchIntent(intent = new Intent(activity, SettingTimeFormatActivity.class).putExtra("INTENT_KEY_TIME_FORMAT", settings.getTimeFormat()), REQUEST_TO_TIME_FORMAT, true);
        } else if (id == R.id.ll_time_zone) {
            launchIntent(intent = new Intent(activity, SettingTimeZoneActivity.class).putExtra("INTENT_KEY_TIME_ZONE", settings.getTimeZone()), REQUEST_TO_TIME_ZONE, true);
        } else if (id == R.id.ll_cellular_interval) {
            // Both cellular rows open the same activity with all three sync values. The last
            // argument, 1 or 2, tells that activity which one to edit, and the two request codes
            // keep the results apart.
            launchIntent(intent = SettingDeviceSyncModeActivity.newIntent(activity,
                    settings.getInstantUpload(),
                    settings.getCellularStartTime(),
                    settings.getCellularInterval(), 1), REQUEST_TO_CELLULAR_INTERVAL, true);
        } else if (id == R.id.ll_cellular_start_time) {
            launchIntent(intent = SettingDeviceSyncModeActivity.newIntent(activity,
                    settings.getInstantUpload(),
                    settings.getCellularStartTime(),
                    settings.getCellularInterval(), 2), REQUEST_TO_CELLULAR_START_TIME, true);
        } else if (id == R.id.ll_factory_reset) {
            // Only a RESULT_OK answer from this window leads to the reset request in
            // onActivityResult, and the format row below works the same way.
            launchIntent(intent = ConfirmWindow.buildIntent(activity, getString(R.string.factory_reset_confirm_title_t0r1a2c3a4m), getString(R.string.factory_reset_confirm_t0r1a2c3a4m)), REQUEST_TO_FACTORY_RESET, false);
        } else if (id == R.id.ll_format_sd_card) {
            launchIntent(intent = ConfirmWindow.buildIntent(activity, getString(R.string.format_sd_card_confirm_title_t0r1a2c3a4m), getString(R.string.format_sd_card_confirm_t0r1a2c3a4m)), REQUEST_TO_FORMAT_SD_CARD, false);
        }
    }

    /**
     * Non-null only while a format is being polled. Each new start stops and clears any earlier
     * timer, and a parse failure or a successful result also stops and clears it, so no more than
     * one runs.
     */
    public RepeatingTimer formatTimer;
    /**
     * Reset to 0 each time a new format timer starts.
     */
    public int formatTickCount = 0;

    // polls the SD card format result while the device is reachable
    public Handler formatHandler = new Handler() {
        @Override
        public final void handleMessage(Message message) {
            // Message 1 asks the device for the format result under code 2018, but only while a
            // Wi-Fi device passes checkDevice; other messages are ignored. The no-argument Handler
            // binds to the looper of the thread that creates the fragment.
            if (message.what == 1) {
                Device device = AppDataManager.getInstance().getCurrentDevice();
                if (device != null && device.isWifiDevice()
                        && MultiMediaFactory.checkDevice(AppDataManager.getCurrentWifiDevice())) {
                    DeviceApi.postRequest(null, "http://192.168.8.1:8080/cmd/format/result", 2018, SettingsFragment.this);
                }
            }
        }
    };

    /**
     * No dialog in this fragment uses this object as its listener, because each dialog passes its
     * own anonymous listener.
     */
    @Override
    public final void onDialogButtonClick(int bdfId, boolean isPositive) {
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs for the DEVICE_SWITCH tag only while registered, between onStart and onStop. When
     * visible, it loads the cached model for the new device, keyed by BLE MAC for Wi-Fi and by
     * product code otherwise, redraws and requests fresh values. If there is no cached entry, the
     * previous model stays on screen until a reply arrives. Rows are then shown or hidden by
     * device type, whether or not the fragment is visible.
     */
    @Subscriber(tag = "DEVICE_SWITCH")
    public void onEvent_deviceSwitch(Long deviceId) {
        NetworkManager networkMgr = NetworkManager.getInstance();
        networkMgr.getClass();
        boolean isVisible = isVisible();
        if(isVisible) {
            Device device = AppDataManager.getInstance().getCurrentDevice();
            if(device != null) {
                DeviceSettings settings = null;
                if(device.isWifiDevice()) {
                    settings = AppDataManager.getInstance().getDeviceSettings(device.getBleMac());
                    // Params are applied before the redraw, so arrays such as photoBurst already
                    // match the new device when refreshSettingsView indexes them.
                    applyDeviceParams();
                } else {
                    settings = AppDataManager.getInstance().getDeviceSettings(device.getProductCode());
                }
                if(settings != null) {
                    this.settings = settings;
                }
                refreshSettingsView();
                requestDeviceSettings();
            }
        }

        Device currentDevice = AppDataManager.getInstance().getCurrentDevice();
        // With no device, the model is dropped and every text row goes back to -.
        if (currentDevice == null) {
            this.settings = null;
            refreshSettingsView();
        } else if (currentDevice.isWifiDevice()) {
            llCellular.setVisibility(View.GONE);
            llCellularSync.setVisibility(View.GONE);
            llCellularInterval.setVisibility(View.GONE);
            llCellularStartTime.setVisibility(View.GONE);

            llFormatSdCard.setVisibility(View.VISIBLE);
            llFactoryReset.setVisibility(View.VISIBLE);

            llPhotoThumbQuality.setVisibility(View.GONE);
            llNoSyncLegend.setVisibility(View.GONE);
        } else {
            llCellular.setVisibility(View.VISIBLE);
            llCellularSync.setVisibility(View.VISIBLE);
            llCellularDetail.setVisibility(View.VISIBLE);
            llCellularInterval.setVisibility(View.VISIBLE);
            llCellularStartTime.setVisibility(View.VISIBLE);

            llFormatSdCard.setVisibility(View.GONE);
            llFactoryReset.setVisibility(View.GONE);

            llPhotoThumbQuality.setVisibility(View.VISIBLE);
            llNoSyncLegend.setVisibility(View.GONE);
        }
    }

    /**
     * When the fragment becomes visible with a Wi-Fi device selected, NetworkManager is asked to
     * switch back to the device's network if connected.
     */
    @Override
    public final void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            AppDataManager appDataMgr = AppDataManager.getInstance();
            appDataMgr.getClass();
            boolean isWifiDevice = AppDataManager.getCurrentDeviceType() == DeviceType.DEVICE_TYPE_WIFI;

            if (isWifiDevice) {
                NetworkManager.getInstance().switchToDeviceWifiNetworkIfConnected();
            }
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public final void onResume() {
        super.onResume();

        AppDataManager appDataMgr = AppDataManager.getInstance();
        appDataMgr.getClass();
        boolean isWifiDevice = AppDataManager.getCurrentDeviceType() == DeviceType.DEVICE_TYPE_WIFI;

        if (isWifiDevice) {
            NetworkManager.getInstance().switchToDeviceWifiNetworkIfConnected();
        }
        // Reads params again on every resume, so arrays and rows follow any params cached while
        // the fragment was paused.
        applyDeviceParams();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so DEVICE_SWITCH events reach this fragment only
        // while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Routes each reply by the code it was requested with: 305 for the
     * DeviceApi.URL_DEVICE_SETTINGS reply, 2021 and 2001 for Wi-Fi params and settings, 306 and
     * 2002 for replies whose failures show the update-failed toast, and 2016, 2017 and 2018 for
     * reset, format start and format result. errno starts at -1, so an unparsed reply matches none
     * of the codes tested.
     */
    @Override
    public final void onHttpResponse(int requestCode, String resultJson, java.lang.Exception e) {
        Log.d("SettingsFragment", "onHttpResponse:" + resultJson);
        int errno = -1;
        if (requestCode == 305) {
            hideLoading();
            JSONObject dd = null;
            com.alibaba.fastjson.JSONObject para = null;
            com.alibaba.fastjson.JSONObject opt = null;
            // code is read first, and data, para and option are read in a nested try. If one of
            // them is missing, errno has still been set from code and is checked below.
            try {
                JSONObject sonObject = JSON.parseObject(resultJson);
                errno = sonObject.getInteger("code");
                try {
                    sonObject.getString("data");
                    dd = sonObject.getJSONObject("data");
                    if (dd == null) {
                        dd = new JSONObject();
                    }
                    para = sonObject.getJSONObject("data").getJSONObject("para");
                    opt = sonObject.getJSONObject("data").getJSONObject("option");
                } catch (Exception ex) {
                    hideLoading();
                    Log.e("SettingsFragment", "onHttpResponse  try { sonObject = new JSONObject(resultJson);... >> } catch (JSONException e1) {\n" + ex.getMessage());
                }
            } catch (Exception ex) {
                hideLoading();
                Log.e("SettingsFragment", "onHttpResponse  try { sonObject = new JSONObject(resultJson);... >> } catch (JSONException e1) {\n" + ex.getMessage());
            }

            // 7200 builds a fresh model from data's snake_case keys, including wait_to_sync for
            // the pending overlay, saves it under the BLE MAC and redraws. The params in the same
            // reply are saved under the product code, the key applyDeviceParams reads for
            // non-Wi-Fi devices. 2242 shows the no-access dialog with the contact address from
            // AppConfig.
            if (errno == 7200) {
                Device currentDevice = AppDataManager.getInstance().getCurrentDevice();

                DeviceSettings settings = new DeviceSettings();
                // option is bound to DeviceSettingsOption through fastjson and kept on the model.
                DeviceSettingsOption deviceSettingsOption = JSON.parseObject(opt, DeviceSettingsOption.class);
                settings.setDeviceSettingsOption(deviceSettingsOption);
                settings.setModeType(dd.getInteger("mode"));
                settings.setCellular(dd.getInteger("cellular"));
                settings.setInstantUpload(dd.getInteger("instant_upload"));
                settings.setCellularInterval(dd.getInteger("cellular_interval"));
                settings.setCellularStartTime(dd.getInteger("cellular_start_time"));
                settings.setThumbnailQuality(dd.getInteger("thumbnail_quality"));
                String waitObj = dd.getString("wait_to_sync");
                settings.setWaitToSync(waitObj);
                settings.setDateFormat(dd.getInteger("date_format"));
                settings.setTimeFormat(dd.getInteger("time_format"));
                settings.setTimeZone(dd.getString("time_zone"));
                settings.setDetectionDelay(dd.getInteger("triger_min_interval"));
                settings.setFrameRate(dd.getInteger("frame_rate"));
                settings.setInfoStrip(dd.getInteger("date_stamp"));
                settings.setLanguage(dd.getInteger("language"));
                settings.setLoopRecording(dd.getInteger("sd_override"));
                settings.setMediaType(dd.getInteger("photo_or_video"));
                settings.setModeInterval(dd.getInteger("periodic_triger_interval"));
                settings.setOperationHoursEnd(dd.getInteger("offduty_time"));
                settings.setOperationHoursStart(dd.getInteger("onduty_time"));
                settings.setPassword(dd.getInteger("password"));
                settings.setName(dd.getString("camera_name"));
                settings.setPhotoBurst(dd.getInteger("multi_shot"));
                settings.setPhotoQuality(dd.getInteger("photo_quality"));
                settings.setPirSensitivity(dd.getInteger("pir"));
                settings.setSideMotion(dd.getInteger("auxiliary_pir"));
                settings.setVideoFormat(dd.getInteger("video_type"));
                settings.setVideoLength(dd.getInteger("video_length"));
                settings.setVideoNightLength(dd.getInteger("video_length_night"));
                settings.setVideoQuality(dd.getInteger("video_quality"));
                settings.setVideoSound(dd.getInteger("video_sound"));
                settings.setTimelapseStartTime(dd.getInteger("timelapse_start"));
                settings.setTimelapseEndTime(dd.getInteger("timelapse_end"));
                this.settings = settings;
                AppDataManager.getInstance().saveDeviceSettings(currentDevice.getBleMac(), settings);
                refreshSettingsView();
                if (para != null) {
                    AppDataManager.getInstance().saveDeviceSettingsParams(currentDevice.getProductCode(), para.toString());
                    applyDeviceParams();
                }
            } else if (errno == 2242) {
                // no permission
                new MessageDialog2(activity, null, getString(R.string.access_device_no_permission_t0r1a2c3a4m, zuo.biao.library.util.AppConfig.getInstance().CONTACT_EMAIL), true, -1, new DialogCallbacks.DialogButtonListener() {

                    @Override
                    public void onDialogButtonClick(int requestCode, boolean isPositive) {
                    }
                }).show(false, false);
            }
        }else if (requestCode == 2021) {
            // Any code other than 0 ends here without a message. para is saved under the BLE MAC,
            // the key applyDeviceParams reads for Wi-Fi devices with a model, and applied at once.
            try {
                JSONObject sonObject = JSON.parseObject(resultJson);
                errno = sonObject.getInteger("code");
                if (errno != 0) return;
                com.alibaba.fastjson.JSON para = sonObject.getJSONObject("para");
                Device currentDevice = AppDataManager.getInstance().getCurrentDevice();
                if (para != null) {
                    AppDataManager.getInstance().saveDeviceSettingsParams(currentDevice.getBleMac(), para.toString());
                    applyDeviceParams();
                }
            } catch (Exception e1) {
                hideLoading();
                ZLog.e("SettingsFragment", "onHttpResponse  try { sonObject = new JSONObject(resultJson);... >> } catch (JSONException e1) {\n" + e1);
            }
        } else if (requestCode == 2001) {
            // Builds the model like the 305 branch, but reads instantUpload in camelCase, skips
            // thumbnail_quality and never calls setWaitToSync. After the redraw it posts the BLE
            // MAC under DEVICE_SETTINGS_REFRESH.
            hideLoading();
            try {
                ZLog.d("SettingsFragment", "SettingsFragment resultJon:" + resultJson);
                JSONObject sonObject = JSON.parseObject(resultJson);
                errno = sonObject.getInteger("code");
                if (errno != 0) return;
                JSONObject dd = sonObject.getJSONObject("data");
                DeviceSettings settings = new DeviceSettings();
                settings.setModeType(dd.getInteger("mode"));
                settings.setCellular(dd.getInteger("cellular"));
                settings.setInstantUpload(dd.getInteger("instantUpload"));
                settings.setCellularInterval(dd.getInteger("cellular_interval"));
                settings.setCellularStartTime(dd.getInteger("cellular_start_time"));
                settings.setDateFormat(dd.getInteger("date_format"));
                settings.setTimeFormat(dd.getInteger("time_format"));
                settings.setTimeZone(dd.getString("time_zone"));
                settings.setDetectionDelay(dd.getInteger("triger_min_interval"));
                settings.setFrameRate(dd.getInteger("frame_rate"));
                settings.setInfoStrip(dd.getInteger("date_stamp"));
                settings.setLanguage(dd.getInteger("language"));
                settings.setLoopRecording(dd.getInteger("sd_override"));
                settings.setMediaType(dd.getInteger("photo_or_video"));
                settings.setModeInterval(dd.getInteger("periodic_triger_interval"));
                settings.setOperationHoursEnd(dd.getInteger("offduty_time"));
                settings.setOperationHoursStart(dd.getInteger("onduty_time"));
                settings.setPassword(dd.getInteger("password"));
                settings.setName(dd.getString("camera_name"));
                settings.setPhotoBurst(dd.getInteger("multi_shot"));
                settings.setPhotoQuality(dd.getInteger("photo_quality"));
                settings.setPirSensitivity(dd.getInteger("pir"));
                settings.setSideMotion(dd.getInteger("auxiliary_pir"));
                settings.setVideoFormat(dd.getInteger("video_type"));
                settings.setVideoLength(dd.getInteger("video_length"));
                settings.setVideoNightLength(dd.getInteger("video_length_night"));
                settings.setVideoQuality(dd.getInteger("video_quality"));
                settings.setVideoSound(dd.getInteger("video_sound"));
                settings.setTimelapseStartTime(dd.getInteger("timelapse_start"));
                settings.setTimelapseEndTime(dd.getInteger("timelapse_end"));
                Device currentDevice = AppDataManager.getInstance().getCurrentDevice();
                this.settings = settings;
                AppDataManager.getInstance().saveDeviceSettings(currentDevice.getBleMac(), settings);
                refreshSettingsView();
                EventBus.getDefault().post(currentDevice.getBleMac(), "DEVICE_SETTINGS_REFRESH");
            } catch (Exception e1) {
                hideLoading();
                ZLog.e("SettingsFragment", "onHttpResponse  try { sonObject = new JSONObject(resultJson);... >> } catch (JSONException e1) {\n" + e1);
            }
        } else if (requestCode == 306) {
            // A parse failure sets errno to 0, which falls through to the failure toast. 7201
            // requests settings again so the screen reloads, and 2242 shows the no-access dialog.
            try {
                JSONObject sonObject = JSON.parseObject(resultJson);
                errno = sonObject.getInteger("code");
            } catch (Exception e2) {
                hideLoading();
                ZLog.e("SettingsFragment", "onHttpResponse  try { sonObject = new JSONObject(resultJson);... >> } catch (JSONException e1) {\n" + e2);
                errno = 0;
            }
            if (errno == 7201) {
                requestDeviceSettings();
            } else if (errno == 2242){
                new MessageDialog2(activity, null, getString(R.string.access_device_no_permission_t0r1a2c3a4m, zuo.biao.library.util.AppConfig.getInstance().CONTACT_EMAIL), true, -1, new DialogCallbacks.DialogButtonListener() {

                    @Override
                    public void onDialogButtonClick(int requestCode, boolean isPositive) {
                    }
                }).show(false, false);
            } else {
                showToast(R.string.tips_update_device_settings_failed_t0r1a2c3a4m);
                hideLoading();
            }
        }  else if (requestCode == 2002) {
            // Code 0 requests settings again and leaves the spinner for that reply, whose 305 and
            // 2001 branches call hideLoading. Any other code, or a parse failure, shows the
            // failure toast.
            try {
                JSONObject sonObject = JSON.parseObject(resultJson);
                errno = sonObject.getInteger("code");
                if (errno != 0) {
                    showToast(R.string.tips_update_device_settings_failed_t0r1a2c3a4m);
                    hideLoading();
                    return;
                }
                requestDeviceSettings();
            } catch (Exception e3) {
                showToast(R.string.tips_update_device_settings_failed_t0r1a2c3a4m);
                hideLoading();
                ZLog.e("SettingsFragment", "onHttpResponse  try { sonObject = new JSONObject(resultJson);... >> } catch (JSONException e1) {\n" + e3);
            }
        } else if (requestCode == 2016) {
            // Loading is hidden before parsing, so every outcome below ends with only a toast. 0
            // reports that the reset succeeded.
            hideLoading();
            try {
                JSONObject sonObject = JSON.parseObject(resultJson);
                errno = sonObject.getInteger("code");
            } catch (Exception e4) {
                hideLoading();
                ZLog.e("SettingsFragment", "onHttpResponse  try { sonObject = new JSONObject(resultJson);... >> } catch (JSONException e1) {\n" + e4);
                // A reply that cannot be parsed shows the system error toast. The toasts for codes
                // 2, 3 and 4 say the device is busy recording, taking a photo or formatting.
                showToast(getString(R.string.tips_system_error_t0r1a2c3a4m));
                return;
            }
            if (errno == 0) {
                showToast(getString(R.string.factory_reset_success_t0r1a2c3a4m));
            } else if (errno == 2) {
                showToast(getString(R.string.tips_recording_no_operate_t0r1a2c3a4m));
            } else if (errno == 3) {
                showToast(getString(R.string.tips_taking_photo_no_operate_t0r1a2c3a4m));
            } else if (errno == 4) {
                showToast(getString(R.string.tips_formatting_no_operate_t0r1a2c3a4m));
            } else {
                showToast(getString(R.string.tips_system_error_t0r1a2c3a4m));
            }
        } else if (requestCode == 2017) {
            try {
                JSONObject sonObject = JSON.parseObject(resultJson);
                errno = sonObject.getInteger("code");
            } catch (Exception e5) {
                hideLoading();
                ZLog.e("SettingsFragment", "onHttpResponse  try { sonObject = new JSONObject(resultJson);... >> } catch (JSONException e1) {\n" + e5);
                showToast(getString(R.string.tips_system_error_t0r1a2c3a4m));
                return;
            }
            // Any earlier timer is cancelled first so only one runs, and the tick count restarts
            // at 0 with the new one. Loading stays shown meanwhile.
            if (errno == 0) {
                if (this.formatTimer != null) {
                    if (this.formatTimer != null) {
                        this.formatTimer.stop();
                        this.formatTimer = null;
                    }
                }
                this.formatTickCount = 0;
                // 500L is passed to RepeatingTimer together with an SdCardTimeoutTask that holds
                // this fragment.
                this.formatTimer = new RepeatingTimer(500L, new SdCardTimeoutTask(this));
                this.formatTimer.start();
            } else if (errno == 2) {
                showToast(getString(R.string.tips_recording_no_operate_t0r1a2c3a4m));
            } else if (errno == 3) {
                showToast(getString(R.string.tips_taking_photo_no_operate_t0r1a2c3a4m));
            } else if (errno == 4) {
                showToast(getString(R.string.tips_formatting_no_operate_t0r1a2c3a4m));
            } else {
                showToast(getString(R.string.tips_system_error_t0r1a2c3a4m));
            }
        } else if (requestCode == 2018) {
            // On 0, ClearDownloadListTask runs on a new thread and Glide's disk cache is cleared
            // on another, since Glide requires clearDiskCache off the main thread. Loading is then
            // hidden and the timer stopped. Any other code leaves both the timer and the spinner
            // as they are.
            try {
                JSONObject sonObject = JSON.parseObject(resultJson);
                errno = sonObject.getInteger("code");
            } catch (Exception e6) {
                hideLoading();
                // A reply that cannot be parsed stops the timer and is not handled as success
                // below.
                if (this.formatTimer != null) {
                    this.formatTimer.stop();
                    this.formatTimer = null;
                }
                ZLog.e("SettingsFragment", "onHttpResponse  try { sonObject = new JSONObject(resultJson);... >> } catch (JSONException e1) {\n" + e6);
                errno = -1;
            }

            if (errno == 0) {
                new Thread(new ClearDownloadListTask()).start();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(activity).clearDiskCache();
                    }
                }).start();

                hideLoading();

                if (this.formatTimer != null) {
                    this.formatTimer.stop();
                    this.formatTimer = null;
                }

                // getString throws once the fragment is no longer attached, which can be the case
                // when a poll reply arrives. The empty catch then drops the toast.
                try {
                    showToast(getString(R.string.format_sd_card_success_t0r1a2c3a4m));
                } catch (Exception ex) {

                }
            }
        }
    }

    /**
     * Returns null on every call.
     */
    public static String getDetectionDelayUnused() {
        return null;
    }
}
