/*
 * Runs the settings screen for one camera, covering both Wi-Fi cameras reached on the camera's own
 * network and devices reached through the server API. requestSettings asks for the current values,
 * and onHttpResponse turns each reply into a DeviceSettings that it keeps in settings, saves in
 * AppDataManager and renders with showSettings, which overlays any values still waiting to sync
 * and marks them with icons. applyDeviceParams reads the cached capability JSON for the device and
 * rebuilds the static option arrays and flags that the labels and setting screens use. It also
 * changes row visibility, so it relies on the views that onCreateView binds. Taps open one
 * sub-activity per setting, and onActivityResult and onCheckedChanged send only values that differ
 * from settings, through updateSetting or updateSettings. Most keys are snake_case for Wi-Fi
 * devices and camelCase for server devices.
 */
package app.gallery;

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

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.cellular.activity.SettingDateFormatActivity;
import com.teltenex.camera.cellular.activity.SettingDetectionDelayActivity;
import com.teltenex.camera.cellular.activity.SettingDeviceModeActivity;
import com.teltenex.camera.cellular.activity.SettingDeviceModeWithBothModeActivity;
import com.teltenex.camera.cellular.activity.SettingDeviceNameActivity;
import com.teltenex.camera.cellular.activity.SettingDevicePasswordActivity;
import com.teltenex.camera.cellular.activity.SettingDeviceSyncModeActivity;
import com.teltenex.camera.cellular.activity.SettingFirstTransferActivity;
import com.teltenex.camera.cellular.activity.SettingFrameRateActivity;
import com.teltenex.camera.cellular.activity.SettingLanguageActivity;
import com.teltenex.camera.cellular.activity.SettingOperationHoursActivity;
import com.teltenex.camera.cellular.activity.SettingPIRSensitivityActivity;
import com.teltenex.camera.cellular.activity.SettingPhotoBurstActivity;
import com.teltenex.camera.cellular.activity.SettingPhotoQualityActivity;
import com.teltenex.camera.cellular.activity.SettingThumbQualityActivity;
import com.teltenex.camera.cellular.activity.SettingTimeFormatActivity;
import com.teltenex.camera.cellular.activity.SettingTimeZoneActivity;
import com.teltenex.camera.cellular.activity.SettingTransferFrequencyActivity;
import com.teltenex.camera.cellular.activity.SettingVideoFormatActivity;
import com.teltenex.camera.cellular.activity.SettingVideoLengthActivity;
import com.teltenex.camera.cellular.activity.SettingVideoLengthNightActivity;
import com.teltenex.camera.cellular.activity.SettingVideoQualityActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import app.city.AppDataManager;
import app.city.DeviceApi;
import app.city.NetworkManager;
import app.media.RepeatingTimer;
import dialog.DialogCallbacks.DialogButtonListener;
import dialog.MessageDialog2;
import ui.task.BaseFragment;
import http.HttpResponseListener;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.model.Device;
import zuo.biao.library.model.DeviceSettings;
import zuo.biao.library.model.DeviceSettingsOption;
import zuo.biao.library.model.DeviceStatus;
import zuo.biao.library.util.AppConfig;
import zuo.biao.library.util.JSON;
import zuo.biao.library.util.Log;
import zuo.biao.library.util.TimeUtil;
import zuo.biao.library.util.VersionUtil;
import zuo.biao.library.util.ZLog;
import zuo.biao.library.view.ConfirmWindow;

import android.support.v4.media.MultiMediaFactory;
import androidx.compose.animation.PsExtractorsFactory;
/**
 * The fragment is itself the click, checkbox, dialog and HTTP listener. Every view listener and
 * every DeviceApi request here therefore reports back to this one instance, and each handler tells
 * the sources apart by view id or by numeric request code.
 */
public class CellularSettingsFragment extends BaseFragment implements
        View.OnClickListener,
        DialogButtonListener,
        CompoundButton.OnCheckedChangeListener,
        HttpResponseListener {
    /**
     * Base for the codes passed to toActivity. Each REQUEST_TO_ constant adds a distinct offset
     * from 1 to 25, so every code stays between 1001 and 1025, well inside the 16 bits that
     * onActivityResult keeps before it switches on them.
     */
    public static final int REQUEST_TO_BASE_ID = 1000;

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
    public static final int REQUEST_TO_DEVICE_PASSWORD = REQUEST_TO_BASE_ID + 13;
    public static final int REQUEST_TO_VIDEO_FORMAT = REQUEST_TO_BASE_ID + 14;
    public static final int REQUEST_TO_FRAME_RATE = REQUEST_TO_BASE_ID + 15;
    /**
     * The offsets only need to be distinct, not in order: the time-format code uses offset 17 and
     * the date-format code uses 16, so inserting a new code means checking every existing offset
     * for a clash.
     */
    public static final int REQUEST_TO_TIME_FORMAT = REQUEST_TO_BASE_ID + 17;
    public static final int REQUEST_TO_DATE_FORMAT = REQUEST_TO_BASE_ID + 16;
    public static final int REQUEST_TO_CELLULAR_INTERVAL = REQUEST_TO_BASE_ID + 18;
    public static final int REQUEST_TO_CELLULAR_START_TIME = REQUEST_TO_BASE_ID + 19;
    public static final int REQUEST_TO_FACTORY_RESET = REQUEST_TO_BASE_ID + 20;
    public static final int REQUEST_TO_FORMAT_SD_CARD = REQUEST_TO_BASE_ID + 21;
    public static final int REQUEST_TO_THUMB_QUALITY = REQUEST_TO_BASE_ID + 22;
    public static final int REQUEST_TO_TIME_ZONE = REQUEST_TO_BASE_ID + 23;
    public static final int REQUEST_TO_CELLULAR_SYNC_MODE = REQUEST_TO_BASE_ID + 24;
    public static final int REQUEST_TO_VIDEO_NIGHT_LENGTH = REQUEST_TO_BASE_ID + 25;

    /**
     * Default thumbnail resolutions. applyDeviceParams replaces this with only the entries whose
     * bit is set in the device's thumbnail_quality mask. The array is public and static, so the
     * replaced list is shared by every instance and by any other class that reads it until the
     * next params load.
     */
    public static String[] thumbQuality = new String[]{
            "320x180",
            "640x360",
            "960x540",
            "1280x720",
            "1600x900",
            "1920x1080",
    };

    /**
     * Default photo resolutions. It is rebuilt from photoQualityLabel for each set bit of the
     * photo_quality mask, so after a load the array can mix entries with and without the trailing
     * "P", for example "1MP" next to "1M".
     */
    public static String[] photoQuality = new String[]{
            "1MP",
            "2MP",
            "4MP",
            "5MP",
            "8MP",
            "12MP",
            "16MP",
            "18MP",
            "20MP",
            "24MP",
            "32MP",
            "48MP",
            "64MP",
    };

    /**
     * Burst options as "nP" strings. applyDeviceParams regenerates it as "1P" to "nP" from
     * photo_burst. showSettings indexes it with the stored burst value, so stored value 0 shows
     * "1P" and value 2 shows "3P".
     */
    public static String[] photoBurst = new String[]{
            "1P",
            "2P",
            "3P",
            "4P",
            "5P",
    };

    /**
     * Default video resolutions, replaced with videoQualityLabel(i) for every set bit i of the
     * video_quality mask.
     */
    public static String[] videoQuality = new String[]{
            "1080P",
            "720P",
            "1296P",
            "1440P",
            "2160P"
    };

    // MP4 | MOV
    public static String[] videoFormat = new String[]{
            "MP4",// 0
            "MOV",//1
    };
    /**
     * Maximum video length read from "video_len" in the device params; it stays 100 until params
     * are loaded and becomes 0 when the key is missing.
     */
    public static int videoMaxLen = 100;
    /**
     * Fixed frame-rate choices. applyDeviceParams does not touch this list, and frameRateLabel
     * formats the stored value itself rather than indexing here.
     */
    public static String[] frameRate = new String[]{
            "25fps", "30fps"
    };

    // High | Medium | Low
    public static String[] pirSensitivity = new String[]{
            "High",
            "Medium",
            "Low",
    };

    /**
     * Set by applyDeviceParams from side_pir == 1. When false, the side-motion row is hidden, so
     * its checkbox cannot be toggled.
     */
    public static boolean sidePir = true;

    /**
     * Fixed option texts. showSettings does not read them: it builds the transfer-frequency text
     * from the stored count through string resources.
     */
    public static String[] transferFrequency = new String[]{
            "1 time a day",
            "2 times a day",
            "6 times a day",
            "12 times a day",
            "End detection"
    };

    /**
     * The position of each name is both the language value the device stores and the bit position
     * in languageMask. showSettings indexes this array directly with the stored value, and
     * languageLabel matches these exact spellings, including "Germany", case-insensitively.
     */
    public static String[] language = new String[]{
            "English",
            "French",
            "Germany",
            "Spanish",
            "Portuguese",
            "Japanese",
            "Russian",
            "Italian",
            "Simplified Chinese",
    };
    /**
     * Holds only the languages whose bit is set in languageMask, in index order. Its positions are
     * the ones the mapping code in onClick and onActivityResult converts to and from the full
     * language index.
     */
    public static String[] languageTmp = new String[9];

    /**
     * Default video length in seconds; nothing in this class changes it.
     */
    public static int videoLen = 10; //s

    /**
     * Video length choices in seconds. applyDeviceParams replaces them with "video_len_list",
     * converting decimal JSON numbers with intValue, so 2.5 would become 2.
     */
    public static Integer[] videoLenArr = new Integer[]{
            3,//s
            5,
            10,
            15,
            20,
            25,
            30,
            40,
            50,
            60,
            120,
            180,
            300,
    };
    /**
     * Night video lengths start empty. applyDeviceParams fills them from "night_video_len_list",
     * and while the array stays empty the night-length row is hidden and the day row uses the
     * plain title.
     */
    public static Integer[] videoLenNightArr = new Integer[]{
    };
    /**
     * Default detection delay of 0 seconds; nothing in this class changes it.
     */
    public static int detectionDelay = 0;// 0s
    /**
     * Detection delay choices in seconds, from 0 up to 3600. They are replaced by "pir_delay_list"
     * and shown through detectionDelayLabel, so 120 reads as 2 minutes and 3600 as 1 hour.
     */
    public static Integer[] detectionDelayArr = new Integer[]{
            0,//s
            5,
            10,
            15,
            20,
            30,
            40,
            50,
            60,
            2 * 60,
            3 * 60,
            4 * 60,
            5 * 60,
            6 * 60,
            7 * 60,
            8 * 60,
            9 * 60,
            10 * 60,
            15 * 60,
            20 * 60,
            25 * 60,
            30 * 60,
            35 * 60,
            40 * 60,
            45 * 60,
            50 * 60,
            55 * 60,
            60 * 60,
    };
    /**
     * Pattern letters that dateFormatLabel swaps for localized words. The stored date format value
     * is used directly as the index into this array.
     */
    public static String[] dateFormat = new String[]{
            "D/M/Y",
            "M/D/Y",
            "Y/M/D",
    };
    /**
     * The stored time format value indexes this array directly: 0 gives "12h" and 1 gives "24h".
     */
    public static String[] timeFormat = new String[]{
            "12h",
            "24h",
    };
    /**
     * Time zone ids the device accepts. applyDeviceParams replaces them with the "time_zone" or
     * "timezone" list. An id here with no entry in loadTimeZoneLabels is shown as the raw id.
     */
    public static String[] timeZoneArr = new String[]{
            //USA
            "US/Alaska",
            "US/Aleutian",
            "US/Arizona",
            "US/Central",
            "US/Eastern",
            "US/East-Indiana",
            "US/Hawaii",
            "US/Indiana-Starke",
            "US/Michigan",
            "US/Mountain",
            "US/Pacific",
            "US/Pacific-New",
            "US/Samoa",
            //Canada
            "Canada/Atlantic",
            "Canada/Central",
            "Canada/Eastern",
            "Canada/Mountain",
            "Canada/Newfoundland",
            "Canada/Pacific",
            "Canada/Saskatchewan",
            "Canada/Yukon",
            //Europe
            "Europe/London", "Europe/Paris", "Europe/Berlin",
            "Europe/Moscow", "Europe/Kirov", "Europe/Saratov",
            "Europe/Volgograd", "Europe/Rome", "Europe/Madrid", "Europe/Lisbon",
            //Asia
            "Asia/Tokyo", "Asia/Shanghai",
    };

    /**
     * Maps an id to its display label. It is cleared and rebuilt from the current timeZoneArr on
     * every loadTimeZoneLabels call, so it follows any list the device params supply. As a TreeMap
     * it iterates in id order, not in timeZoneArr order.
     */
    public static Map<String, String> timeZoneToResMap = new TreeMap<>();

    /**
     * Indexes timeFormat directly. A stored value outside 0..1 throws
     * ArrayIndexOutOfBoundsException; inside showSettings that is caught by its outer catch and
     * stops rendering of the rows after it.
     */
    public static String timeFormatLabel(int timeFormatIndex) {
        return timeFormat[timeFormatIndex];
    }

    /**
     * Rebuilds the id-to-label map first so the lookup uses the current timeZoneArr. An id that is
     * not in that array is logged and shown with the US Eastern label instead of being left blank.
     */
    public static String timeZoneLabel(BaseActivity mContext, String timeZoneItem) {
        loadTimeZoneLabels(mContext);
        String tmp = timeZoneToResMap.get(timeZoneItem);
        if (tmp == null) {
            Log.d("SettingsFragment", "NOT FOUND SPECIFIC TIMEZONE ID BY:" + timeZoneItem);
            tmp = mContext.getString(R.string.USA_Eastern);
        }
        return tmp;
    }

    /**
     * Picks the largest unit that fits and truncates with integer division. For example, 45 gives
     * "45 seconds", 120 gives "2 minutes", 90 gives "1 minute" with the singular resource, and
     * 5400 gives "1 hour".
     */
    public static String durationLabel(BaseActivity mContext, int durationItem) {
        String label = durationItem + " " + mContext.getString(durationItem == 1 ? R.string.second : R.string.seconds);
        if (durationItem >= 3600) {
            durationItem /= 3600;
            label = durationItem + " " + mContext.getString(durationItem == 1 ? R.string.hour : R.string.hours);
        } else if (durationItem >= 60) {
            durationItem /= 60;
            label = durationItem + " " + mContext.getString(durationItem == 1 ? R.string.minute : R.string.minutes);
        }
        return label;
    }

    /**
     * Raw static cache from id to localized label. It is filled only once per process, so it keeps
     * the strings resolved through the first activity passed in.
     */
    public static TreeMap timeZoneLabels = new TreeMap<>();

    /**
     * Fills the label cache on the first call, then always rebuilds timeZoneToResMap from
     * timeZoneArr. The cache holds more ids than the default array, so a device list naming extra
     * ids such as "Ukraine/Kyiv" still gets a localized label.
     */
    public static void loadTimeZoneLabels(BaseActivity baseActivity) {
        // The size check is what makes this a one-time fill; later calls skip straight to
        // rebuilding timeZoneToResMap.
        if (timeZoneLabels.size() == 0) {
            timeZoneLabels.clear();
            timeZoneLabels.put("US/Alaska", baseActivity.getString(R.string.USA_Alaska));
            timeZoneLabels.put("US/Aleutian", baseActivity.getString(R.string.USA_Aleutian));
            timeZoneLabels.put("US/Arizona", baseActivity.getString(R.string.USA_Arizona));
            timeZoneLabels.put("US/Central", baseActivity.getString(R.string.USA_Central));
            timeZoneLabels.put("US/Eastern", baseActivity.getString(R.string.USA_Eastern));
            timeZoneLabels.put("US/East-Indiana", baseActivity.getString(R.string.USA_East_Indiana));
            timeZoneLabels.put("US/Hawaii", baseActivity.getString(R.string.USA_Hawaii));
            timeZoneLabels.put("US/Indiana-Starke", baseActivity.getString(R.string.USA_Indiana_Starke));
            timeZoneLabels.put("US/Michigan", baseActivity.getString(R.string.USA_Michigan));
            timeZoneLabels.put("US/Mountain", baseActivity.getString(R.string.USA_Mountain));
            timeZoneLabels.put("US/Pacific", baseActivity.getString(R.string.USA_Pacific));
            timeZoneLabels.put("US/Pacific-New", baseActivity.getString(R.string.USA_Pacific_New));
            timeZoneLabels.put("US/Samoa", baseActivity.getString(R.string.USA_Samoa));
            timeZoneLabels.put("Canada/Atlantic", baseActivity.getString(R.string.Canada_Atlantic));
            timeZoneLabels.put("Canada/Central", baseActivity.getString(R.string.Canada_Central));
            timeZoneLabels.put("Canada/Eastern", baseActivity.getString(R.string.Canada_Eastern));
            timeZoneLabels.put("Canada/Mountain", baseActivity.getString(R.string.Canada_Mountain));
            timeZoneLabels.put("Canada/Newfoundland", baseActivity.getString(R.string.Canada_Newfoundland));
            timeZoneLabels.put("Canada/Pacific", baseActivity.getString(R.string.Canada_Pacific));
            timeZoneLabels.put("Canada/Saskatchewan", baseActivity.getString(R.string.Canada_Saskatchewan));
            timeZoneLabels.put("Canada/Yukon", baseActivity.getString(R.string.Canada_Yukon));
            timeZoneLabels.put("Europe/London", baseActivity.getString(R.string.England_London));
            timeZoneLabels.put("Europe/Paris", baseActivity.getString(R.string.France_Paris));
            timeZoneLabels.put("Europe/Berlin", baseActivity.getString(R.string.Germany_Berlin));
            timeZoneLabels.put("Europe/Moscow", baseActivity.getString(R.string.Russia_Moscow));
            timeZoneLabels.put("Europe/Kirov", baseActivity.getString(R.string.Russia_Kirov));
            timeZoneLabels.put("Europe/Saratov", baseActivity.getString(R.string.Russia_Saratov));
            timeZoneLabels.put("Europe/Volgograd", baseActivity.getString(R.string.Russia_Volgograd));
            timeZoneLabels.put("Europe/Rome", baseActivity.getString(R.string.Italy_Rome));
            timeZoneLabels.put("Europe/Madrid", baseActivity.getString(R.string.Spain_Madrid));
            timeZoneLabels.put("Europe/Lisbon", baseActivity.getString(R.string.Portugal_Lisbon));
            timeZoneLabels.put("Asia/Tokyo", baseActivity.getString(R.string.Japan_Tokyo));
            timeZoneLabels.put("Asia/Shanghai", baseActivity.getString(R.string.China_Shanghai));
            timeZoneLabels.put("Ukraine/Kyiv", baseActivity.getString(R.string.Ukraine_Kyiv));
            timeZoneLabels.put("EUROPE/FWST", baseActivity.getString(R.string.EUROPE_FWST));
            timeZoneLabels.put("EUROPE/WET", baseActivity.getString(R.string.EUROPE_WET));
            timeZoneLabels.put("EUROPE/WEST", baseActivity.getString(R.string.EUROPE_WEST));
            timeZoneLabels.put("EUROPE/CEST", baseActivity.getString(R.string.EUROPE_CEST));
            timeZoneLabels.put("EUROPE/EET", baseActivity.getString(R.string.EUROPE_EET));
            timeZoneLabels.put("EUROPE/EEST", baseActivity.getString(R.string.EUROPE_EEST));
            timeZoneLabels.put("EUROPE/FET", baseActivity.getString(R.string.EUROPE_FET));
            timeZoneLabels.put("EUROPE/AMT", baseActivity.getString(R.string.EUROPE_AMT));
            timeZoneLabels.put("EUROPE/WKT", baseActivity.getString(R.string.EUROPE_WKT));
        }

        // The rebuild must run on every call because applyDeviceParams may have replaced
        // timeZoneArr since the last one, and the map must list exactly the current ids.
        timeZoneToResMap.clear();
        for (String timeZoneKey : timeZoneArr) {
            try {
                // Ids without a cached label map to themselves, so the time zone row and the
                // lookup in timeZoneLabel still get a non-null string for them.
                if (timeZoneLabels.get(timeZoneKey) != null) {
                    timeZoneToResMap.put(timeZoneKey, (String) timeZoneLabels.get(timeZoneKey));
                } else {
                    timeZoneToResMap.put(timeZoneKey, timeZoneKey);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Replaces Y, then M, then D with the localized year, month and day words. For example, index
     * 1, "M/D/Y", becomes the month word, the day word and the year word joined by slashes. An
     * index outside 0..2 throws, but showSettings checks the bound first.
     */
    public static String dateFormatLabel(BaseActivity mContext, int dateFormatItem) {
        String tmpStr = dateFormat[dateFormatItem].replace("Y", mContext.getString(R.string.year)).replace("M", mContext.getString(R.string.month)).replace("D", mContext.getString(R.string.day));
        return tmpStr;
    }

    /**
     * Same unit choice as durationLabel. 30 gives "30 seconds", 60 gives "1 minute", 2 * 60 gives
     * "2 minutes" and 60 * 60 gives "1 hour". Values between whole units truncate, so 150 reads as
     * "2 minutes".
     */
    public static String detectionDelayLabel(BaseActivity mContext, int detectionDelayItem) {
        String label = detectionDelayItem + " " + mContext.getString(detectionDelayItem == 1 ? R.string.second : R.string.seconds);
        if (detectionDelayItem >= 3600) {
            detectionDelayItem /= 3600;
            label = detectionDelayItem + " " + mContext.getString(detectionDelayItem == 1 ? R.string.hour : R.string.hours);
        } else if (detectionDelayItem >= 60) {
            detectionDelayItem /= 60;
            label = detectionDelayItem + " " + mContext.getString(detectionDelayItem == 1 ? R.string.minute : R.string.minutes);
        }
        return label;
    }

    /**
     * Takes the frame rate itself, not an index into frameRate. 25 and 30 have explicit cases, and
     * any other value such as 60 also yields value + "fps", so every input produces the same
     * pattern.
     */
    public static String frameRateLabel(int frameRateItem) {
        if (frameRateItem == 25) {
            return "25fps";
        } else if (frameRateItem == 30) {
            return "30fps";
        }
        return frameRateItem + "fps";
    }

    /**
     * Bit i marks language[i] as supported. It is overwritten with the device's "lang" value (0 if
     * the key is absent), and both the language list and the position mapping in onClick and
     * onActivityResult read it.
     */
    public int languageMask = 159;

    /**
     * Matches the English name case-insensitively and returns the localized resource. A name that
     * matches none of the nine falls back to the literal "English", untranslated.
     */
    public static String languageLabel(Context context, String language) {
        String tmp = "English";
        if (language.equalsIgnoreCase("English")) {
            tmp = context.getString(R.string.language_english);
        } else if (language.equalsIgnoreCase("French")) {
            tmp = context.getString(R.string.language_french);
        } else if (language.equalsIgnoreCase("Germany")) {
            tmp = context.getString(R.string.language_germany);
        } else if (language.equalsIgnoreCase("Spanish")) {
            tmp = context.getString(R.string.language_spainish);
        } else if (language.equalsIgnoreCase("Portuguese")) {
            tmp = context.getString(R.string.language_portuguese);
        } else if (language.equalsIgnoreCase("Japanese")) {
            tmp = context.getString(R.string.language_japenese);
        } else if (language.equalsIgnoreCase("Russian")) {
            tmp = context.getString(R.string.language_russian);
        } else if (language.equalsIgnoreCase("Italian")) {
            tmp = context.getString(R.string.language_italian);
        } else if (language.equalsIgnoreCase("Simplified Chinese")) {
            tmp = context.getString(R.string.language_simple_chinese);
        }
        Log.d("SettingsFragment", "getLanguageLabel:" + language + " lable:" + tmp);
        return tmp;
    }

    /**
     * Set from the "mic" param. When false, the video-sound row is hidden.
     */
    public static boolean mic = true;
    /**
     * Maximum device name length from "name_len", passed to the name screen; it stays 4 until
     * params load.
     */
    public static int nameLen = 4;

    /**
     * 0, 1 and 2 map to the localized high, mid and low strings. Any other value returns the
     * literal "Low" without translation, though showSettings only calls this for values below
     * pirSensitivity.length.
     */
    public static String pirSensitivityLabel(Context context, int pirSensitivityItem) {
        if (pirSensitivityItem == 0) {
            return context.getString(R.string.high);
        } else if (pirSensitivityItem == 1) {
            return context.getString(R.string.mid);
        } else if (pirSensitivityItem == 2) {
            return context.getString(R.string.low);
        }
        return "Low";
    }

    /**
     * Maps a bit position of the thumbnail_quality mask to a resolution. Positions 1 to 5 have
     * cases, while position 0 and every position above 5 keep the initial "320x180".
     */
    public static String thumbQualityLabel(int thumbQualityItem) {
        String label = "320x180";
        if (thumbQualityItem == 1) {
            label = "640x360";
        } else if (thumbQualityItem == 2) {
            label = "960x540";
        } else if (thumbQualityItem == 3) {
            label = "1280x720";
        } else if (thumbQualityItem == 4) {
            label = "1600x900";
        } else if (thumbQualityItem == 5) {
            label = "1920x1080";
        }
        return label;
    }

    /**
     * Maps a bit position of the video_quality mask to a resolution. Any position without a case
     * returns "--", and that placeholder is then added to the rebuilt videoQuality list and shown
     * as is.
     */
    public static String videoQualityLabel(int videoQualityItem) {
        if (videoQualityItem == 0) {
            return "1080P";
        } else if (videoQualityItem == 1) {
            return "720P";
        } else if (videoQualityItem == 2) {
            return "1296P";
        } else if (videoQualityItem == 3) {
            return "1440P";
        } else if (videoQualityItem == 5) {
            return "2160P";
        }
        return "--";
    }

    // Values ending in "M" get a "P" appended where they are shown
    public static String photoQualityLabel(int photoQualityItem) {
        // The argument is a bit position in the photo_quality mask, not an index into
        // photoQuality. For example, bit 10 gives "12MP" and bit 11 gives "12M". Any position
        // without a case, including 0, keeps "1MP".
        String label = "1MP";
        if (photoQualityItem == 1) {
            label = "1M";
        } else if (photoQualityItem == 2) {
            label = "2MP";
        } else if (photoQualityItem == 3) {
            label = "2M";
        } else if (photoQualityItem == 4) {
            label = "4MP";
        } else if (photoQualityItem == 5) {
            label = "4M";
        } else if (photoQualityItem == 6) {
            label = "5MP";
        } else if (photoQualityItem == 7) {
            label = "5M";
        } else if (photoQualityItem == 8) {
            label = "8MP";
        } else if (photoQualityItem == 9) {
            label = "8M";
        } else if (photoQualityItem == 10) {
            label = "12MP";
        } else if (photoQualityItem == 11) {
            label = "12M";
        } else if (photoQualityItem == 13) {
            label = "16M";
        } else if (photoQualityItem == 14) {
            label = "18M";
        } else if (photoQualityItem == 15) {
            label = "20M";
        } else if (photoQualityItem == 17) {
            label = "24M";
        } else if (photoQualityItem == 21) {
            label = "32M";
        } else if (photoQualityItem == 25) {
            label = "48M";
        } else if (photoQualityItem == 27) {
            label = "64M";
        }
        return label;
    }

    /**
     * Scratch value for the language result. It first holds the position the language screen
     * returned and is then raised by the number of skipped unsupported languages to become the
     * full language index.
     */
    public int selectedLanguage = 0;

    /**
     * The settings currently shown, or null when none are loaded. showSettings writes pending
     * values into this object, and every change handler compares new values against it before
     * sending, so a null here makes each handler send unconditionally or ignore input.
     */
    public DeviceSettings settings;

    /**
     * Capability flags read from the device status through getMd_tl and getTl_start. They stay 0
     * when status or its caps are missing, and onClick and onActivityResult use them to choose the
     * mode screen and whether the start time counts as changed.
     */
    public int modeTimelapseSupported = 0;
    public int timelapseStartSupported = 0;

    /**
     * Rebuilds the option arrays and feature flags from the cached params JSON of the current
     * device and adjusts the rows that depend on them. It runs from onResume, after params replies
     * 305 and 2021 are saved, and on a device switch. A missing cache makes it return without
     * changing anything.
     */
    public final void applyDeviceParams() {
        AppDataManager dataManager = AppDataManager.getInstance();
        Device currentDevice = dataManager.getCurrentDevice();
        String renderParams = null;
        // Wi-Fi devices with a model have their params cached under the BLE MAC, and all other
        // devices under the product code. These are the same keys the reply handlers use when they
        // save params, so the branch choice must match them.
        if (currentDevice != null && currentDevice.getModel() != null && currentDevice.isWifiDevice()) {
            renderParams = dataManager.getDeviceSettingsParams(currentDevice.getBleMac());
        } else if (currentDevice != null) {
            ZLog.d("TSS", new StringBuilder(" renderParams:4 currentDevice.getProductCode():").append(currentDevice.getProductCode()).toString());
            renderParams = dataManager.getDeviceSettingsParams(currentDevice.getProductCode());
        }
        // No cached params yet means the defaults or the last applied lists stay in place until a
        // params reply arrives.
        if (renderParams == null) {
            return;
        }
        // Status is always looked up by product code, even for Wi-Fi devices, and may be null; the
        // caps read below tolerates that.
        DeviceStatus status = null;
        if (currentDevice != null) {
            status = dataManager.getDeviceStatus(currentDevice.getProductCode());
        }
        JSONObject paramObj;
        int thumbQualityMask;
        int photoQualityMask;
        int micEnable;
        int videoQualityMask;
        int photoBurstMax;
        int sidePirEanble;
        // Every read below is inside one try. Any exception, such as a list key being absent, is
        // logged by the catch and ends the method before the mask loops, so the option arrays keep
        // their previous contents.
        try {
            paramObj = JSON.parseObject(renderParams);
            ZLog.d("TSS", " paramObj:" + paramObj + "  params:" + renderParams);
            // fastjson's getIntValue returns 0 for a missing key, so an absent mask yields empty
            // option arrays and an absent photo_burst yields an empty photoBurst.
            thumbQualityMask = paramObj.getIntValue("thumbnail_quality");
            photoQualityMask = paramObj.getIntValue("photo_quality");
            micEnable = paramObj.getIntValue("mic");
            videoQualityMask = paramObj.getIntValue("video_quality");
            photoBurstMax = paramObj.getIntValue("photo_burst");
            sidePirEanble = paramObj.getIntValue("side_pir");
            // These assignments go to static fields shared by every instance. The languageMask
            // assignment below goes to an instance field.
            videoMaxLen = paramObj.getIntValue("video_len");
            nameLen = paramObj.getIntValue("name_len");
            languageMask = paramObj.getIntValue("lang");// Bitmask

            // Reading the caps throws when status or its caps is null. The empty catch keeps the
            // previous flag values, which are 0 on a fresh fragment.
            try {
                modeTimelapseSupported = status.getDeviceCap().getMd_tl();
                timelapseStartSupported = status.getDeviceCap().getTl_start();
            } catch (Exception e) {
            }

            JSONArray videoLenArrTmp = paramObj.getJSONArray("video_len_list");
            JSONArray videoLenNightArrTmp = paramObj.getJSONArray("night_video_len_list");

            JSONArray detectionDelayArrTmp = paramObj.getJSONArray("pir_delay_list");
            // If "pir_delay_list" is absent, the list is null and calling toString here throws,
            // which the outer catch turns into an early return.
            ZLog.d("TSS", "" + detectionDelayArrTmp.toString());
            // toArray into Integer[] fails when fastjson parsed the numbers as BigDecimal. The
            // fallback copies each element through intValue, truncating decimals, so [5, 10.5]
            // becomes [5, 10].
            try {
                videoLenArr = videoLenArrTmp.toArray(new Integer[videoLenArrTmp.size()]);
            } catch (Exception e) {
                BigDecimal[] tmp = videoLenArrTmp.toArray(new BigDecimal[videoLenArrTmp.size()]);
                int i = 0;
                videoLenArr = new Integer[videoLenArrTmp.size()];
                for (BigDecimal f : tmp) {
                    videoLenArr[i++] = f.intValue();
                }
            }

            // A missing night list is treated like an empty one: the array becomes length 0 rather
            // than null, which the length check below relies on.
            if (videoLenNightArrTmp != null) {
                try {
                    videoLenNightArr = videoLenNightArrTmp.toArray(new Integer[videoLenNightArrTmp.size()]);
                } catch (Exception e) {
                    BigDecimal[] tmp = videoLenNightArrTmp.toArray(new BigDecimal[videoLenNightArrTmp.size()]);
                    int i = 0;
                    videoLenNightArr = new Integer[videoLenNightArrTmp.size()];
                    for (BigDecimal f : tmp) {
                        videoLenNightArr[i++] = f.intValue();
                    }
                }
            } else {
                videoLenNightArr = new Integer[0];
            }
            // With no night lengths, the night row is hidden and the day row gets the plain title.
            // Otherwise the day row uses daytimeLabel, which onCreateView must already have built.
            if (videoLenNightArr.length <= 0) {
                videoNightLengthRow.setVisibility(View.GONE);
                videoLengthTitleText.setText(getString(R.string.video_length));
            } else {
                videoLengthTitleText.setText(daytimeLabel);
                videoNightLengthRow.setVisibility(View.VISIBLE);
            }

            try {
                detectionDelayArr = detectionDelayArrTmp.toArray(new Integer[detectionDelayArrTmp.size()]);
            } catch (Exception e) {
                BigDecimal[] tmp = detectionDelayArrTmp.toArray(new BigDecimal[detectionDelayArrTmp.size()]);
                int i = 0;
                detectionDelayArr = new Integer[detectionDelayArrTmp.size()];
                for (BigDecimal f : tmp) {
                    detectionDelayArr[i++] = f.intValue();
                }
            }
        } catch (Exception e) {
            ZLog.e("TSS", e.getMessage());
            return;
        }
        // The time zone list is read under "time_zone" first and then under "timezone". If neither
        // key is present, timeZoneArr keeps its earlier contents.
        try {
            JSONArray timeZoneArrTmp = null;
            try {
                timeZoneArrTmp = paramObj.getJSONArray("time_zone");
            } catch (Exception e) {
            }
            if (timeZoneArrTmp == null) {
                timeZoneArrTmp = paramObj.getJSONArray("timezone");
            }
            if (timeZoneArrTmp != null) {
                timeZoneArr = timeZoneArrTmp.toArray(new String[timeZoneArrTmp.size()]);
            }
        } catch (Exception e) {
            ZLog.e("TSS", e.getMessage());
            return;
        }

        // Tests one bit per position by masking and shifting back down. For example, mask 5
        // (binary 101) passes at i = 0 and i = 2, so thumbQuality becomes ["320x180", "960x540"].
        ArrayList<String> thumbQualityArrayList = new ArrayList<>();
        int thumbQualityBitMapNumber = 1;
        for (int i = 0; i < 22; i++) {
            int isThumbQualitySupportItem = (thumbQualityMask & thumbQualityBitMapNumber) >> i;
            if (isThumbQualitySupportItem == 1) {
                thumbQualityArrayList.add(thumbQualityLabel(i));
            }
            thumbQualityBitMapNumber = thumbQualityBitMapNumber * 2;
        }
        thumbQuality = thumbQualityArrayList.toArray(new String[thumbQualityArrayList.size()]);

        // Same bit walk over 32 positions. Each set bit i appends photoQualityLabel(i), so mask
        // 1025 (bits 0 and 10) gives ["1MP", "12MP"].
        ArrayList<String> photoQualityArrayList = new ArrayList<>();
        int photoQualityBitMapNumber = 1;
        for (int i = 0; i < 32; i++) {
            int isSupportItem = (photoQualityMask & photoQualityBitMapNumber) >> i;
            if (isSupportItem == 1) {
                photoQualityArrayList.add(photoQualityLabel(i));
            }
            photoQualityBitMapNumber = photoQualityBitMapNumber * 2;
        }
        photoQuality = photoQualityArrayList.toArray(new String[photoQualityArrayList.size()]);

        // Same bit walk for video. Mask 3 (bits 0 and 1) gives ["1080P", "720P"].
        ArrayList<String> videoQualityArrayList = new ArrayList<>();
        int videoQualityBitMapNumber = 1;
        for (int i = 0; i < 22; i++) {
            int isSupportItem = (videoQualityMask & videoQualityBitMapNumber) >> i;
            if (isSupportItem == 1) {
                videoQualityArrayList.add(videoQualityLabel(i));
            }
            videoQualityBitMapNumber = videoQualityBitMapNumber * 2;
        }
        videoQuality = videoQualityArrayList.toArray(new String[videoQualityArrayList.size()]);

        // The walk stops at language.length, so only the low nine bits matter. Mask 13 (binary
        // 1101) gives ["English", "Germany", "Spanish"].
        ArrayList<String> languageArrayList = new ArrayList<>();
        int languageBitMapNumber = 1;
        for (int i = 0; i < language.length; i++) {
            int isSupportItem = (languageMask & languageBitMapNumber) >> i;
            if (isSupportItem == 1) {
                languageArrayList.add(language[i]);
            }
            languageBitMapNumber = languageBitMapNumber * 2;
        }
        languageTmp = languageArrayList.toArray(new String[languageArrayList.size()]);

        // Regenerates the labels from the device's maximum: a maximum of 3 gives ["1P", "2P",
        // "3P"], and 0 gives an empty array, so showSettings then leaves the burst text as "-".
        photoBurst = new String[photoBurstMax];
        for (int i = 0; i < photoBurstMax; i++) {
            photoBurst[i] = (i + 1) + "P";
        }

        // The side-motion and video-sound rows are shown or hidden here, after parsing succeeded,
        // so on a parse failure they keep their previous visibility.
        sidePir = (sidePirEanble == 1) ? true : false;
        if (sidePir) {
            sideMotionRow.setVisibility(View.VISIBLE);
        } else {
            sideMotionRow.setVisibility(View.GONE);
        }
        mic = (micEnable == 1) ? true : false;
        if (mic) {
            videoSoundRow.setVisibility(View.VISIBLE);
        } else {
            videoSoundRow.setVisibility(View.GONE);
        }
    }

    /**
     * Views bound in onCreateView. The Text fields show values, the Row layouts receive clicks and
     * visibility changes, and the Check and Radio buttons carry toggles.
     */
    public LinearLayout operationHoursRow;
    public TextView videoQualityText;

    public LinearLayout sideMotionRow;
    public TextView videoLengthText;

    public LinearLayout firstTransferRow;
    public TextView videoNightLengthText;

    public LinearLayout transferFrequencyRow;
    public TextView videoLengthTitleText;

    public LinearLayout dateFormatRow;
    public TextView videoNightLengthTitleText;

    public LinearLayout timeFormatRow;
    public TextView videoFormatText;

    public LinearLayout timeZoneRow;
    public TextView frameRateText;

    public LinearLayout cellularDetailRow;
    public TextView detectionDelayText;

    public LinearLayout cellularSyncRow;
    public TextView pirSensitivityText;

    public LinearLayout cellularIntervalRow;
    public TextView operationHoursText;

    public LinearLayout cellularStartTimeRow;
    public TextView firstTransferText;

    public LinearLayout factoryResetRow;
    public TextView transferFrequencyText;

    public LinearLayout formatSdCardRow;
    public TextView dateFormatText;

    /**
     * Per-setting unsync icons. showSettings makes each one visible only when the wait-to-sync
     * JSON holds a value for that setting and keeps it INVISIBLE otherwise, so the row layout does
     * not shift.
     */
    public ImageView nameIcon;
    public TextView timeFormatText;

    public ImageView passwordIcon;
    public TextView timeZoneText;

    public ImageView modeIcon;
    public TextView cellularIntervalText;

    public ImageView languageIcon;
    public TextView cellularStartTimeText;

    public ImageView mediaTypeIcon;
    public RadioButton photoRadio;

    public ImageView thumbQualityIcon;
    public RadioButton videoRadio;

    public ImageView photoQualityIcon;
    public RadioButton photoVideoRadio;

    public ImageView photoBurstIcon;
    public CheckBox videoSoundCheck;

    public ImageView videoQualityIcon;
    public CheckBox sideMotionCheck;

    public ImageView videoLengthIcon;
    public CheckBox loopRecordingCheck;

    public ImageView videoNightLengthIcon;
    public CheckBox infoStripCheck;

    public ImageView videoSoundIcon;
    public CheckBox cellularCheck;

    public ImageView videoFormatIcon;
    public CheckBox instantUploadCheck;

    public ImageView frameRateIcon;

    public ImageView detectionDelayIcon;

    public ImageView pirSensitivityIcon;

    public ImageView operationHoursIcon;

    public ImageView sideMotionIcon;

    public ImageView loopRecordingIcon;

    public ImageView firstTransferIcon;

    public ImageView transferFrequencyIcon;

    public ImageView infoStripIcon;

    public ImageView dateFormatIcon;

    public ImageView timeFormatIcon;

    public ImageView timeZoneIcon;

    public ImageView cellularIcon;

    public ImageView cellularIntervalIcon;

    public ImageView cellularStartTimeIcon;

    public ImageView instantUploadIcon;

    /**
     * Row containers for the settings that open a sub-activity. Each is registered with this
     * fragment as click listener in onCreateView.
     */
    public LinearLayout nameRow;

    public LinearLayout passwordRow;

    public LinearLayout modeRow;

    public LinearLayout languageRow;

    public LinearLayout thumbQualityRow;

    public LinearLayout photoQualityRow;

    public LinearLayout photoBurstRow;

    public LinearLayout videoQualityRow;

    public LinearLayout videoLengthRow;

    public LinearLayout videoNightLengthRow;

    public LinearLayout videoFormatRow;

    public LinearLayout frameRateRow;

    public LinearLayout videoSoundRow;

    public LinearLayout detectionDelayRow;

    public LinearLayout pirSensitivityRow;

    public LinearLayout photoParamsLayout;

    public LinearLayout videoParamsLayout;

    public LinearLayout noSyncLegendLayout;

    public TextView deviceNameText;

    public TextView passwordText;

    public TextView modeText;

    public TextView languageText;

    public TextView thumbQualityText;

    public TextView photoQualityText;

    public TextView photoBurstText;

    /**
     * Day title for the video length row, built in onCreateView from string resources.
     * applyDeviceParams reads it, so that method depends on onCreateView having run.
     */
    public String daytimeLabel;

    /**
     * Inflates the layout, binds every view, starts a settings request, sets the length titles,
     * warms the time zone label cache and attaches listeners. The views are bound before
     * requestSettings so that any reply rendered through showSettings has them available.
     */
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        setContentLayout(R.layout.settings_fragment_celluar);
        nameRow = findView(R.id.ll_device_name);
        passwordRow = findView(R.id.ll_device_password);
        modeRow = findView(R.id.ll_device_mode);
        languageRow = findView(R.id.ll_language);
        thumbQualityRow = findView(R.id.ll_photo_thumb_quality);
        photoQualityRow = findView(R.id.ll_photo_quality);
        photoBurstRow = findView(R.id.ll_photo_burst);
        videoQualityRow = findView(R.id.ll_video_quality);
        videoLengthRow = findView(R.id.ll_video_length);
        videoNightLengthRow = findView(R.id.ll_video_night_length);
        LinearLayout photoOrVideoRow = findView(R.id.ll_photo_or_video);
        videoFormatRow = findView(R.id.ll_video_format);
        videoSoundRow = findView(R.id.ll_unsync_video_sound);
        frameRateRow = findView(R.id.ll_frame_rate);
        detectionDelayRow = findView(R.id.ll_detection_delay);
        pirSensitivityRow = findView(R.id.ll_pri_sensitivity);
        sideMotionRow = findView(R.id.ll_unsync_side_motion);
        operationHoursRow = findView(R.id.ll_operation_hours);
        firstTransferRow = findView(R.id.ll_first_transfer);
        transferFrequencyRow = findView(R.id.ll_transfer_frequency);
        dateFormatRow = findView(R.id.ll_date_format);
        timeFormatRow = findView(R.id.ll_time_format);
        timeZoneRow = findView(R.id.ll_time_zone);
        cellularSyncRow = findView(R.id.ll_cellular_sync);
        LinearLayout instantUploadRow = findView(R.id.ll_cellular_instantupload);
        cellularDetailRow = findView(R.id.ll_cellular_detail);
        cellularIntervalRow = findView(R.id.ll_cellular_interval);
        cellularStartTimeRow = findView(R.id.ll_cellular_start_time);
        factoryResetRow = findView(R.id.ll_factory_reset);
        formatSdCardRow = findView(R.id.ll_format_sd_card);
        nameIcon = findView(R.id.iv_unsync_name);
        passwordIcon = findView(R.id.iv_unsync_password);
        modeIcon = findView(R.id.iv_unsync_mode);
        languageIcon = findView(R.id.iv_unsync_language);
        mediaTypeIcon = findView(R.id.iv_unsync_photo_or_video);
        thumbQualityIcon = findView(R.id.iv_unsync_photo_thumb_quality);
        photoQualityIcon = findView(R.id.iv_unsync_photo_quality);
        photoBurstIcon = findView(R.id.iv_unsync_photo_burst);
        videoQualityIcon = findView(R.id.iv_unsync_video_quality);
        videoLengthIcon = findView(R.id.iv_unsync_video_length);
        videoNightLengthIcon = findView(R.id.iv_unsync_video_night_length);
        videoSoundIcon = findView(R.id.iv_unsync_video_sound);
        videoFormatIcon = findView(R.id.iv_unsync_video_format);
        frameRateIcon = findView(R.id.iv_unsync_frame_rate);
        detectionDelayIcon = findView(R.id.iv_unsync_detection_delay);
        pirSensitivityIcon = findView(R.id.iv_unsync_pri_sensitivity);
        sideMotionIcon = findView(R.id.iv_unsync_side_motion);
        loopRecordingIcon = findView(R.id.iv_unsync_loop_recording);
        operationHoursIcon = findView(R.id.iv_unsync_operation_hours);
        firstTransferIcon = findView(R.id.iv_unsync_first_transfer);
        transferFrequencyIcon = findView(R.id.iv_unsync_transfer_frequency);
        infoStripIcon = findView(R.id.iv_unsync_info_strip);
        dateFormatIcon = findView(R.id.iv_unsync_date_format);
        timeFormatIcon = findView(R.id.iv_unsync_time_format);
        timeZoneIcon = findView(R.id.iv_unsync_time_zone);
        cellularIcon = findView(R.id.iv_unsync_cellular);
        ImageView cellularSyncIcon = findView(R.id.iv_unsync_cellular_sync);
        cellularIntervalIcon = findView(R.id.iv_unsync_cellular_interval);
        cellularStartTimeIcon = findView(R.id.iv_unsync_cellular_start_time);
        instantUploadIcon = findView(R.id.iv_unsync_cellular_instantupload);
        ImageView factoryResetIcon = findView(R.id.iv_factory_reset);
        ImageView formatSdCardIcon = findView(R.id.iv_format_sd_card);

        deviceNameText = findView(R.id.tv_device_name);
        passwordText = findView(R.id.tv_device_password);
        modeText = findView(R.id.tv_device_mode);
        languageText = findView(R.id.tv_language);
        thumbQualityText = findView(R.id.tv_photo_thumbnail_quality);
        photoQualityText = findView(R.id.tv_photo_quality);
        photoBurstText = findView(R.id.tv_photo_burst);
        videoQualityText = findView(R.id.tv_video_quality);
        videoLengthText = findView(R.id.tv_video_length);
        videoNightLengthText = findView(R.id.tv_video_night_length);
        videoNightLengthTitleText = findView(R.id.tv_title_video_length_night);
        videoLengthTitleText = findView(R.id.tv_title_video_length);
        videoFormatText = findView(R.id.tv_video_format);
        frameRateText = findView(R.id.tv_frame_rate);
        detectionDelayText = findView(R.id.tv_detection_delay);
        pirSensitivityText = findView(R.id.tv_pri_sensitivity);
        operationHoursText = findView(R.id.tv_operation_hours);
        firstTransferText = findView(R.id.tv_first_transfer);
        transferFrequencyText = findView(R.id.tv_transfer_frequency);
        dateFormatText = findView(R.id.tv_date_format);
        timeFormatText = findView(R.id.tv_time_format);
        timeZoneText = findView(R.id.tv_time_zone);
        cellularIntervalText = findView(R.id.tv_cellular_interval);
        cellularStartTimeText = findView(R.id.tv_cellular_start_time);
        photoRadio = findView(R.id.rb_photo);
        videoRadio = findView(R.id.rb_video);
        photoVideoRadio = findView(R.id.rb_photo_video);
        videoSoundCheck = findView(R.id.cb_video_sound);
        sideMotionCheck = findView(R.id.cb_side_motion);
        loopRecordingCheck = findView(R.id.cb_loop_recording);
        infoStripCheck = findView(R.id.cb_info_strip);
        cellularCheck = findView(R.id.cb_cellular);
        photoParamsLayout = findView(R.id.ll_photo_params);
        videoParamsLayout = findView(R.id.ll_video_params);
        noSyncLegendLayout = findView(R.id.ll_no_sync_legend);
        instantUploadCheck = findView(R.id.cb_cellular_instant_sync);

        // The fetch starts before the listeners below are attached. Its reply goes through
        // onHttpResponse to showSettings.
        requestSettings();

        // The day title is kept in a field because applyDeviceParams restores it later. The night
        // title is only needed here.
        daytimeLabel = getString(R.string.video_length) + " (" + getString(R.string.daytime) + ")";
        String nightLabel = getString(R.string.video_length) + " (" + getString(R.string.night) + ")";
        videoNightLengthTitleText.setText(nightLabel);
        videoLengthTitleText.setText(daytimeLabel);
        // Loading here fills the static label cache and the id map before any time zone text is
        // rendered.
        loadTimeZoneLabels(activity);
        nameRow.setOnClickListener(this);
        passwordRow.setOnClickListener(this);
        modeRow.setOnClickListener(this);
        languageRow.setOnClickListener(this);
        thumbQualityRow.setOnClickListener(this);
        photoQualityRow.setOnClickListener(this);
        photoBurstRow.setOnClickListener(this);
        videoQualityRow.setOnClickListener(this);
        videoLengthRow.setOnClickListener(this);
        videoNightLengthRow.setOnClickListener(this);
        videoFormatRow.setOnClickListener(this);
        frameRateRow.setOnClickListener(this);
        detectionDelayRow.setOnClickListener(this);
        pirSensitivityRow.setOnClickListener(this);
        operationHoursRow.setOnClickListener(this);
        firstTransferRow.setOnClickListener(this);
        transferFrequencyRow.setOnClickListener(this);
        videoParamsLayout.setOnClickListener(this);
        photoParamsLayout.setOnClickListener(this);

        dateFormatRow.setOnClickListener(this);
        timeFormatRow.setOnClickListener(this);
        timeZoneRow.setOnClickListener(this);

        cellularIntervalRow.setOnClickListener(this);
        cellularStartTimeRow.setOnClickListener(this);
        factoryResetRow.setOnClickListener(this);
        formatSdCardRow.setOnClickListener(this);

        // The media radios use click listeners, so only a user tap sends a media change. The
        // setChecked calls in showSettings do not invoke OnClickListener.
        videoRadio.setOnClickListener(this);
        photoRadio.setOnClickListener(this);
        photoVideoRadio.setOnClickListener(this);
        // Checkboxes use checked-change listeners, which also fire on the programmatic setChecked
        // calls in showSettings. That method writes each value into settings before checking the
        // box, so the comparison in onCheckedChanged then finds no change for 0/1 values.
        loopRecordingCheck.setOnCheckedChangeListener(this);
        sideMotionCheck.setOnCheckedChangeListener(this);
        videoSoundCheck.setOnCheckedChangeListener(this);
        infoStripCheck.setOnCheckedChangeListener(this);
        cellularCheck.setOnCheckedChangeListener(this);
        instantUploadCheck.setOnCheckedChangeListener(this);
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Renders settings into the views. It first resets every text to "-", then overlays values
     * still waiting to sync: each pending value is written into settings and its icon shown. The
     * whole body is in one try, so an exception logs and leaves the rows after it at "-" or at
     * their earlier state.
     */
    public final void showSettings() {
        try {
            // Resetting first keeps a previous device's values from remaining visible when
            // settings is null or a row below has no value.
            deviceNameText.setText("-");
            passwordText.setText("-");
            modeText.setText("-");
            languageText.setText("-");
            thumbQualityText.setText("-");
            photoQualityText.setText("-");
            photoBurstText.setText("-");
            videoQualityText.setText("-");
            videoLengthText.setText("-");
            videoNightLengthText.setText("-");
            videoFormatText.setText("-");
            frameRateText.setText("-");
            detectionDelayText.setText("-");
            pirSensitivityText.setText("-");
            operationHoursText.setText("-");
            firstTransferText.setText("-");
            transferFrequencyText.setText("-");
            dateFormatText.setText("-");
            timeFormatText.setText("-");
            timeZoneText.setText("-");
            cellularIntervalText.setText("-");
            cellularStartTimeText.setText("-");
            // With no settings, the screen keeps the dashes. Icons, checkboxes and the legend keep
            // whatever state they had.
            if (settings == null) {
                return;
            }
            DeviceSettingsOption option = settings.getDeviceSettingsOption();
            DeviceSettings waitSettings = null;
            // The wait-to-sync JSON holds values not yet applied on the device. Blank or
            // whitespace-only text means nothing is pending, and only keys present in it are
            // copied into waitSettings.
            if (settings.getWaitToSync() != null && !settings.getWaitToSync().trim().equals("")) {
                waitSettings = new DeviceSettings();
                // The JSON keys are the device-side names, for example "triger_min_interval" for
                // detection delay and "sd_override" for loop recording, so they must match the
                // keys used in the reply handlers.
                JSONObject jsonWaitSettings = JSON.parseObject(settings.getWaitToSync());
                if (jsonWaitSettings.getInteger("mode") != null) {
                    waitSettings.setModeType(jsonWaitSettings.getInteger("mode"));
                }
                if (jsonWaitSettings.getInteger("cellular") != null) {
                    waitSettings.setCellular(jsonWaitSettings.getInteger("cellular"));
                }
                if (jsonWaitSettings.getInteger("instant_upload") != null) {
                    waitSettings.setInstantUpload(jsonWaitSettings.getInteger("instant_upload"));
                }
                if (jsonWaitSettings.getInteger("cellular_interval") != null) {
                    waitSettings.setCellularInterval(jsonWaitSettings.getInteger("cellular_interval"));
                }
                if (jsonWaitSettings.getInteger("cellular_start_time") != null) {
                    waitSettings.setCellularStartTime(jsonWaitSettings.getInteger("cellular_start_time"));
                }
                if (jsonWaitSettings.getInteger("thumbnail_quality") != null) {
                    waitSettings.setThumbnailQuality(jsonWaitSettings.getInteger("thumbnail_quality"));
                }
                if (jsonWaitSettings.getInteger("date_format") != null) {
                    waitSettings.setDateFormat(jsonWaitSettings.getInteger("date_format"));
                }
                if (jsonWaitSettings.getInteger("time_format") != null) {
                    waitSettings.setTimeFormat(jsonWaitSettings.getInteger("time_format"));
                }
                if (jsonWaitSettings.getString("time_zone") != null) {
                    waitSettings.setTimeZone(jsonWaitSettings.getString("time_zone"));
                }
                if (jsonWaitSettings.getInteger("triger_min_interval") != null) {
                    waitSettings.setDetectionDelay(jsonWaitSettings.getInteger("triger_min_interval"));
                }
                if (jsonWaitSettings.getInteger("frame_rate") != null) {
                    waitSettings.setFrameRate(jsonWaitSettings.getInteger("frame_rate"));
                }
                if (jsonWaitSettings.getInteger("date_stamp") != null) {
                    waitSettings.setInfoStrip(jsonWaitSettings.getInteger("date_stamp"));
                }
                if (jsonWaitSettings.getInteger("language") != null) {
                    waitSettings.setLanguage(jsonWaitSettings.getInteger("language"));
                }
                if (jsonWaitSettings.getInteger("sd_override") != null) {
                    waitSettings.setLoopRecording(jsonWaitSettings.getInteger("sd_override"));
                }
                if (jsonWaitSettings.getInteger("photo_or_video") != null) {
                    waitSettings.setMediaType(jsonWaitSettings.getInteger("photo_or_video"));
                }
                if (jsonWaitSettings.getInteger("periodic_triger_interval") != null) {
                    waitSettings.setModeInterval(jsonWaitSettings.getInteger("periodic_triger_interval"));
                }
                if (jsonWaitSettings.getInteger("offduty_time") != null) {
                    waitSettings.setOperationHoursEnd(jsonWaitSettings.getInteger("offduty_time"));
                }
                if (jsonWaitSettings.getInteger("onduty_time") != null) {
                    waitSettings.setOperationHoursStart(jsonWaitSettings.getInteger("onduty_time"));
                }
                if (jsonWaitSettings.getInteger("password") != null) {
                    waitSettings.setPassword(jsonWaitSettings.getInteger("password"));
                }
                if (jsonWaitSettings.getString("camera_name") != null) {
                    waitSettings.setName(jsonWaitSettings.getString("camera_name"));
                }
                if (jsonWaitSettings.getInteger("multi_shot") != null) {
                    waitSettings.setPhotoBurst(jsonWaitSettings.getInteger("multi_shot"));
                }
                if (jsonWaitSettings.getInteger("photo_quality") != null) {
                    waitSettings.setPhotoQuality(jsonWaitSettings.getInteger("photo_quality"));
                }
                if (jsonWaitSettings.getInteger("pir") != null) {
                    waitSettings.setPirSensitivity(jsonWaitSettings.getInteger("pir"));
                }
                if (jsonWaitSettings.getInteger("auxiliary_pir") != null) {
                    waitSettings.setSideMotion(jsonWaitSettings.getInteger("auxiliary_pir"));
                }
                if (jsonWaitSettings.getInteger("video_type") != null) {
                    waitSettings.setVideoFormat(jsonWaitSettings.getInteger("video_type"));
                }
                if (jsonWaitSettings.getInteger("video_length") != null) {
                    waitSettings.setVideoLength(jsonWaitSettings.getInteger("video_length"));
                }
                if (jsonWaitSettings.getInteger("video_length_night") != null) {
                    waitSettings.setVideoNightLength(jsonWaitSettings.getInteger("video_length_night"));
                }
                if (jsonWaitSettings.getInteger("video_quality") != null) {
                    waitSettings.setVideoQuality(jsonWaitSettings.getInteger("video_quality"));
                }
                if (jsonWaitSettings.getInteger("video_sound") != null) {
                    waitSettings.setVideoSound(jsonWaitSettings.getInteger("video_sound"));
                }
                if (jsonWaitSettings.getInteger("timelapse_start") != null) {
                    waitSettings.setTimelapseStartTime(jsonWaitSettings.getInteger("timelapse_start"));
                }
                if (jsonWaitSettings.getInteger("timelapse_end") != null) {
                    waitSettings.setTimelapseEndTime(jsonWaitSettings.getInteger("timelapse_end"));
                }
            }
            // Becomes true as soon as any one pending value is applied, and decides at the end
            // whether the legend explaining the icons is shown.
            boolean noSync = false;
            // Every setting below follows the same order: copy the pending value into settings,
            // show its icon, then render from settings. The text therefore shows the value the
            // device is about to get, not the one it reported.
            if (waitSettings != null && waitSettings.getName() != null) {
                noSync = true;
                settings.setName(waitSettings.getName());
                nameIcon.setVisibility(View.VISIBLE);
            } else {
                nameIcon.setVisibility(View.INVISIBLE);
            }
            if (settings.getName() != null) {
                deviceNameText.setText(settings.getName());
            } else {
                // A null name shows the resource default name instead of leaving the dash.
                deviceNameText.setText(R.string.device_name_4gtc_t0r1a2c3a4m);
            }

            if (waitSettings != null && waitSettings.getPassword() != null) {
                noSync = true;
                settings.setPassword(waitSettings.getPassword());
                passwordIcon.setVisibility(View.VISIBLE);
            } else {
                passwordIcon.setVisibility(View.INVISIBLE);
            }
            // -1 is the no-password value also used as the default in onActivityResult, so -1 or
            // null clears the field and any other value shows four asterisks, never the digits.
            if (settings.getPassword() != null && settings.getPassword() != -1) {
                passwordText.setText("****");
            } else {
                passwordText.setText("");
            }

            // Mode values: null or 0 shows motion detection, 1 time lapse, 2 hybrid. Any other
            // value leaves the dash.
            if (waitSettings != null && waitSettings.getModeType() != null) {
                noSync = true;
                settings.setModeType(waitSettings.getModeType());
                modeIcon.setVisibility(View.VISIBLE);
            } else {
                modeIcon.setVisibility(View.INVISIBLE);
            }
            if (settings == null || settings.getModeType() == null || settings.getModeType() == 0) {
                modeText.setText(R.string.label_mode_motion_detection_t0r1a2c3a4m);
            } else if (settings.getModeType() == 1 || settings.getModeType() == 2) {
                if (settings.getModeType() == 1) {
                    modeText.setText(getString(R.string.time_lapse));
                } else {
                    modeText.setText(getString(R.string.value_hybrid_t0r1a2c3a4m));
                }
                // The pending interval and start time are copied only when both are present.
                // Otherwise settings keeps its own interval and start time.
                if (waitSettings != null && waitSettings.getModeInterval() != null && waitSettings.getTimelapseStartTime() != null) {
                    settings.setModeInterval(waitSettings.getModeInterval());
                    settings.setTimelapseStartTime(waitSettings.getTimelapseStartTime());
                } else {
                    settings.getModeInterval();
                }
            }

            if (waitSettings != null && waitSettings.getLanguage() != null) {
                noSync = true;
                settings.setLanguage(waitSettings.getLanguage());
                languageIcon.setVisibility(View.VISIBLE);
            } else {
                languageIcon.setVisibility(View.INVISIBLE);
            }
            // The bounds check keeps a stored language outside 0..8 from indexing past the array,
            // leaving the dash instead.
            if (settings.getLanguage() != null && settings.getLanguage() < language.length && settings.getLanguage() >= 0) {
                languageText.setText(languageLabel(activity, language[settings.getLanguage()]));
            }
            if (waitSettings != null && waitSettings.getThumbnailQuality() != null) {
                noSync = true;
                settings.setThumbnailQuality(waitSettings.getThumbnailQuality());
                thumbQualityIcon.setVisibility(View.VISIBLE);
            } else {
                thumbQualityIcon.setVisibility(View.INVISIBLE);
            }
            // The stored value is treated as a bit position, matching how the option list was
            // built from the mask.
            if (settings.getThumbnailQuality() != null) {
                thumbQualityText.setText(thumbQualityLabel(settings.getThumbnailQuality()));
            }
            if (waitSettings != null && waitSettings.getPhotoQuality() != null) {
                noSync = true;
                settings.setPhotoQuality(waitSettings.getPhotoQuality());
                photoQualityIcon.setVisibility(View.VISIBLE);
            } else {
                photoQualityIcon.setVisibility(View.INVISIBLE);
            }
            // Labels ending in "M" get "P" here, so a stored 11 shows "12MP" even though
            // photoQualityLabel gives "12M".
            if (settings.getPhotoQuality() != null) {
                String tmp = photoQualityLabel(settings.getPhotoQuality());
                if (tmp.endsWith("M")) {
                    tmp = tmp + "P";
                }
                photoQualityText.setText(tmp);
            }
            if (waitSettings != null && waitSettings.getPhotoBurst() != null) {
                noSync = true;
                settings.setPhotoBurst(waitSettings.getPhotoBurst());
                photoBurstIcon.setVisibility(View.VISIBLE);
            } else {
                photoBurstIcon.setVisibility(View.INVISIBLE);
            }
            // Shown only when the burst array built from params is long enough, so with an empty
            // array, or a value at or past its length, the row keeps "-".
            if (settings.getPhotoBurst() != null && photoBurst.length > settings.getPhotoBurst()) {
                photoBurstText.setText(photoBurst[settings.getPhotoBurst()]);
            }
            if (waitSettings != null && waitSettings.getVideoQuality() != null) {
                noSync = true;
                settings.setVideoQuality(waitSettings.getVideoQuality());
                videoQualityIcon.setVisibility(View.VISIBLE);
            } else {
                videoQualityIcon.setVisibility(View.INVISIBLE);
            }
            // Passed straight to videoQualityLabel, so a value without a case displays "--".
            if (settings.getVideoQuality() != null) {
                int index = settings.getVideoQuality();
                videoQualityText.setText(videoQualityLabel(index));
            }
            if (waitSettings != null && waitSettings.getVideoLength() != null) {
                noSync = true;
                settings.setVideoLength(waitSettings.getVideoLength());
                videoLengthIcon.setVisibility(View.VISIBLE);
            } else {
                videoLengthIcon.setVisibility(View.INVISIBLE);
            }
            // Day and night lengths are stored in seconds and formatted with durationLabel, for
            // example 300 gives "5 minutes".
            if (settings.getVideoLength() != null) {
                videoLengthText.setText(durationLabel(activity, settings.getVideoLength()));
            }
            if (waitSettings != null && waitSettings.getVideoNightLength() != null) {
                noSync = true;
                settings.setVideoNightLength(waitSettings.getVideoNightLength());
                videoNightLengthIcon.setVisibility(View.VISIBLE);
            } else {
                videoNightLengthIcon.setVisibility(View.INVISIBLE);
            }
            if (settings.getVideoNightLength() != null) {
                videoNightLengthText.setText(durationLabel(activity, settings.getVideoNightLength()));
            }
            if (waitSettings != null && waitSettings.getVideoFormat() != null) {
                noSync = true;
                settings.setVideoFormat(waitSettings.getVideoFormat());
                videoFormatIcon.setVisibility(View.VISIBLE);
            } else {
                videoFormatIcon.setVisibility(View.INVISIBLE);
            }
            // The stored value indexes videoFormat: 0 is MP4 and 1 is MOV. Larger values leave the
            // dash.
            if (settings.getVideoFormat() != null && videoFormat.length > settings.getVideoFormat()) {
                videoFormatText.setText(videoFormat[settings.getVideoFormat()]);
            }

            if (waitSettings != null && waitSettings.getFrameRate() != null) {
                noSync = true;
                settings.setFrameRate(waitSettings.getFrameRate());
                frameRateIcon.setVisibility(View.VISIBLE);
            } else {
                frameRateIcon.setVisibility(View.INVISIBLE);
            }
            // Frame rate is stored as the rate itself, such as 25 or 30, not as an index.
            if (settings.getFrameRate() != null) {
                frameRateText.setText(frameRateLabel(settings.getFrameRate()));
            }

            if (waitSettings != null && waitSettings.getDetectionDelay() != null) {
                noSync = true;
                settings.setDetectionDelay(waitSettings.getDetectionDelay());
                detectionDelayIcon.setVisibility(View.VISIBLE);
            } else {
                detectionDelayIcon.setVisibility(View.INVISIBLE);
            }
            // Stored in seconds, so 600 renders as "10 minutes".
            if (settings.getDetectionDelay() != null) {
                detectionDelayText.setText(detectionDelayLabel(activity, settings.getDetectionDelay()));
            }

            if (waitSettings != null && waitSettings.getPirSensitivity() != null) {
                noSync = true;
                settings.setPirSensitivity(waitSettings.getPirSensitivity());
                pirSensitivityIcon.setVisibility(View.VISIBLE);
            } else {
                pirSensitivityIcon.setVisibility(View.INVISIBLE);
            }
            // The bound check against pirSensitivity.length limits rendering to the three known
            // levels.
            if (settings.getPirSensitivity() != null && pirSensitivity.length > settings.getPirSensitivity()) {
                pirSensitivityText.setText(pirSensitivityLabel(activity, settings.getPirSensitivity()));
            }

            // Start and end are overridden only together, so a pending start without an end leaves
            // both reported values in place.
            if (waitSettings != null && waitSettings.getOperationHoursStart() != null && waitSettings.getOperationHoursEnd() != null) {
                noSync = true;
                settings.setOperationHoursStart(waitSettings.getOperationHoursStart());
                settings.setOperationHoursEnd(waitSettings.getOperationHoursEnd());
                operationHoursIcon.setVisibility(View.VISIBLE);
            } else {
                operationHoursIcon.setVisibility(View.INVISIBLE);
            }
            // Null values, both zero, or start equal to end all mean the camera runs at any time.
            // Otherwise the text is "start-end" formatted by TimeUtil.
            if (settings.getOperationHoursStart() == null || settings.getOperationHoursEnd() == null
                    || ((settings.getOperationHoursStart() == 0 && settings.getOperationHoursEnd() == 0)) || settings.getOperationHoursStart().equals(settings.getOperationHoursEnd())) {
                operationHoursText.setText(R.string.value_anytime_t0r1a2c3a4m);
            } else {
                operationHoursText.setText(TimeUtil.formatHourMinute(settings.getOperationHoursStart()) + "-" + TimeUtil.formatHourMinute(settings.getOperationHoursEnd()));
            }

            if (waitSettings != null && waitSettings.getDateFormat() != null) {
                noSync = true;
                settings.setDateFormat(waitSettings.getDateFormat());
                dateFormatIcon.setVisibility(View.VISIBLE);
            } else {
                dateFormatIcon.setVisibility(View.INVISIBLE);
            }
            // Guarded by dateFormat.length so that dateFormatLabel's direct index cannot go out of
            // range.
            if (settings.getDateFormat() != null && dateFormat.length > settings.getDateFormat()) {
                dateFormatText.setText(dateFormatLabel(activity, settings.getDateFormat()));
            }
            if (waitSettings != null && waitSettings.getTimeFormat() != null) {
                noSync = true;
                settings.setTimeFormat(waitSettings.getTimeFormat());
                timeFormatIcon.setVisibility(View.VISIBLE);
            } else {
                timeFormatIcon.setVisibility(View.INVISIBLE);
            }
            if (settings.getTimeFormat() != null) {
                timeFormatText.setText(timeFormatLabel(settings.getTimeFormat()));
            }
            if (waitSettings != null && waitSettings.getTimeZone() != null) {
                noSync = true;
                settings.setTimeZone(waitSettings.getTimeZone());
                timeZoneIcon.setVisibility(View.VISIBLE);
            } else {
                timeZoneIcon.setVisibility(View.INVISIBLE);
            }
            // timeZoneLabel falls back to the US Eastern label for an id that is not in the
            // current timeZoneArr.
            if (settings.getTimeZone() != null) {
                timeZoneText.setText(timeZoneLabel(activity, settings.getTimeZone()));
            }
            if (waitSettings != null && waitSettings.getFirstTransferTime() != null) {
                noSync = true;
                settings.setFirstTransferTime(waitSettings.getFirstTransferTime());
                firstTransferIcon.setVisibility(View.VISIBLE);
            } else {
                firstTransferIcon.setVisibility(View.INVISIBLE);
            }
            if (settings.getFirstTransferTime() != null) {
                firstTransferText.setText(TimeUtil.getSmartHourMinute(settings.getFirstTransferTime()));
            }
            if (waitSettings != null && waitSettings.getTransferFrequency() != null) {
                noSync = true;
                settings.setTransferFrequency(waitSettings.getTransferFrequency());
                transferFrequencyIcon.setVisibility(View.VISIBLE);
            } else {
                transferFrequencyIcon.setVisibility(View.INVISIBLE);
            }
            // Null or 0 shows the each-detection text, 1 uses the singular "time a day" format,
            // and any other count uses the plural format with that number.
            if (settings == null || settings.getTransferFrequency() == null || settings.getTransferFrequency() == 0) {
                transferFrequencyText.setText(getString(R.string.value_each_detection_t0r1a2c3a4m));
            } else if (settings.getTransferFrequency() == 1) {
                transferFrequencyText.setText(String.format(getString(R.string.value_time_a_day_t0r1a2c3a4m), settings.getTransferFrequency()));
            } else {
                transferFrequencyText.setText(String.format(getString(R.string.value_times_a_day_t0r1a2c3a4m), settings.getTransferFrequency()));
            }
            if (waitSettings != null && waitSettings.getInstantUpload() != null) {
                noSync = true;
                settings.setInstantUpload(waitSettings.getInstantUpload());
                instantUploadIcon.setVisibility(View.VISIBLE);
            } else {
                instantUploadIcon.setVisibility(View.INVISIBLE);
            }
            // Any non-zero instant upload value checks the box.
            if (settings.getInstantUpload() != null) {
                this.instantUploadCheck.setChecked(settings.getInstantUpload() != null && !settings.getInstantUpload().equals(0));
            }
            if (waitSettings != null && waitSettings.getCellularInterval() != null) {
                noSync = true;
                settings.setCellularInterval(waitSettings.getCellularInterval());
                cellularIntervalIcon.setVisibility(View.VISIBLE);
            } else {
                cellularIntervalIcon.setVisibility(View.INVISIBLE);
            }
            if (settings.getCellularInterval() != null) {
                cellularIntervalText.setText(TimeUtil.getSmartHourMinute(settings.getCellularInterval()));
            }
            if (waitSettings != null && waitSettings.getCellularStartTime() != null) {
                noSync = true;
                settings.setCellularStartTime(waitSettings.getCellularStartTime());
                cellularStartTimeIcon.setVisibility(View.VISIBLE);
            } else {
                cellularStartTimeIcon.setVisibility(View.INVISIBLE);
            }
            if (settings.getCellularStartTime() != null) {
                cellularStartTimeText.setText(TimeUtil.formatHourMinute(settings.getCellularStartTime()));
            }
            if (waitSettings != null && waitSettings.getVideoSound() != null) {
                noSync = true;
                settings.setVideoSound(waitSettings.getVideoSound());
                videoSoundIcon.setVisibility(View.VISIBLE);
            } else {
                videoSoundIcon.setVisibility(View.INVISIBLE);
            }
            if (settings.getVideoSound() != null) {
                // Only the value 1 checks these boxes. Any other non-null value clears them.
                this.videoSoundCheck.setChecked(settings.getVideoSound() == 1);
            }
            if (waitSettings != null && waitSettings.getSideMotion() != null) {
                noSync = true;
                settings.setSideMotion(waitSettings.getSideMotion());
                sideMotionIcon.setVisibility(View.VISIBLE);
            } else {
                sideMotionIcon.setVisibility(View.INVISIBLE);
            }
            if (settings.getSideMotion() != null) {
                this.sideMotionCheck.setChecked(settings.getSideMotion() == 1);
            }
            if (waitSettings != null && waitSettings.getLoopRecording() != null) {
                noSync = true;
                settings.setLoopRecording(waitSettings.getLoopRecording());
                loopRecordingIcon.setVisibility(View.VISIBLE);
            } else {
                loopRecordingIcon.setVisibility(View.INVISIBLE);
            }
            if (settings.getLoopRecording() != null) {
                this.loopRecordingCheck.setChecked(settings.getLoopRecording() == 1);
            }
            if (waitSettings != null && waitSettings.getInfoStrip() != null) {
                noSync = true;
                settings.setInfoStrip(waitSettings.getInfoStrip());
                infoStripIcon.setVisibility(View.VISIBLE);
            } else {
                infoStripIcon.setVisibility(View.INVISIBLE);
            }
            if (settings.getInfoStrip() != null) {
                this.infoStripCheck.setChecked(settings.getInfoStrip() == 1);
            }
            if (waitSettings != null && waitSettings.getCellular() != null) {
                noSync = true;
                settings.setCellular(waitSettings.getCellular());
                cellularIcon.setVisibility(View.VISIBLE);
            } else {
                cellularIcon.setVisibility(View.INVISIBLE);
            }
            if (settings.getCellular() != null) {
                this.cellularCheck.setChecked(settings.getCellular() == 1);
            }
            // For server devices only, the cellular sync row follows the cellular switch: 1 shows
            // it and other values hide it. Wi-Fi devices keep the visibility set on device switch.
            if (settings.getCellular() != null && !AppDataManager.getInstance().getCurrentDevice().isWifiDevice()) {
                if (settings.getCellular() == 1) {
                    cellularSyncRow.setVisibility(View.VISIBLE);
                } else {
                    cellularSyncRow.setVisibility(View.GONE);
                }
            }
            if (waitSettings != null && waitSettings.getMediaType() != null) {
                noSync = true;
                settings.setMediaType(waitSettings.getMediaType());
                mediaTypeIcon.setVisibility(View.VISIBLE);
            } else {
                mediaTypeIcon.setVisibility(View.INVISIBLE);
            }
            // 0 shows only the photo parameters, 1 only the video parameters, and any other value
            // shows both with the combined radio checked.
            if (settings.getMediaType() != null) {
                if (settings.getMediaType() == 0) {
                    photoParamsLayout.setVisibility(View.VISIBLE);
                    videoParamsLayout.setVisibility(View.GONE);
                    photoRadio.setChecked(true);
                    videoRadio.setChecked(false);
                    photoVideoRadio.setChecked(false);
                } else if (settings.getMediaType() == 1) {
                    photoParamsLayout.setVisibility(View.GONE);
                    videoParamsLayout.setVisibility(View.VISIBLE);
                    photoRadio.setChecked(false);
                    videoRadio.setChecked(true);
                    photoVideoRadio.setChecked(false);
                } else {
                    photoParamsLayout.setVisibility(View.VISIBLE);
                    videoParamsLayout.setVisibility(View.VISIBLE);
                    photoRadio.setChecked(false);
                    videoRadio.setChecked(false);
                    photoVideoRadio.setChecked(true);
                }
            }
            // The legend appears only when at least one row shows a pending icon.
            if (noSync) {
                noSyncLegendLayout.setVisibility(View.VISIBLE);
            } else {
                noSyncLegendLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Catches anything thrown while rendering, including an unexpected index or a null
            // current device, so a bad value cannot crash the screen.
            ZLog.e("exception:" + e);
        }
    }

    /**
     * Chooses the source by device kind. A Wi-Fi device is queried on the camera's local address
     * only while the phone is on the camera network, its type is blank and the match check passes.
     * A server device is queried by id. In every other case nothing is sent.
     */
    public final void requestSettings() {
        Device currentDevice = AppDataManager.getInstance().getCurrentDevice();
        if (currentDevice == null) {
            return;
        }

        // A Wi-Fi device off the camera network, or with a non-blank type, falls through both
        // branches, so no request is made.
        if (currentDevice.isWifiDevice() && NetworkManager.isOnCameraNetwork()
                && StringUtils.isTrimEmpty(currentDevice.getType())) {
            if (PsExtractorsFactory.checkDeviceMatch(currentDevice)) {
                // Two local requests: code 2021 fetches the params used by applyDeviceParams and
                // code 2001 fetches the current values. onHttpResponse handles each reply
                // separately and in whatever order they arrive.
                DeviceApi.getRequest("http://192.168.8.1:8080/cmd/getParaSetting", 2021, this);
                DeviceApi.getRequest("http://192.168.8.1:8080/cmd/getSetting", 2001, this);
            }
        } else if (!currentDevice.isWifiDevice()) {
            // The device id is put into the server settings path, and the reply comes back as
            // request code 305.
            DeviceApi.getRequest(String.format(DeviceApi.getBaseUrl() + "/device/settings/%1$s", currentDevice.getId()), 305, this);
        }
    }


    /**
     * Receives the DEVICE_SWITCH event while the fragment is registered between onStart and
     * onStop. The posted id is not read; the current device is read from AppDataManager instead.
     */
    @Subscriber(tag = "DEVICE_SWITCH")
    public void onEvent_deviceSwitch(Long id) {
        NetworkManager.getInstance();
        // Only a visible fragment reloads: it shows the cached settings at once and then requests
        // fresh ones. A hidden fragment only updates row visibility below.
        if (isVisible()) {
            Device currentDevice = AppDataManager.getInstance().getCurrentDevice();
            if (currentDevice != null) {
                DeviceSettings deviceSettings = null;
                if (currentDevice.isWifiDevice()) {
                    deviceSettings = AppDataManager.getInstance().getDeviceSettings(currentDevice.getBleMac());
                    // Wi-Fi settings and params are cached under the BLE MAC. Params are applied
                    // before the settings are shown, so the option arrays and row visibility match
                    // the new device.
                    applyDeviceParams();
                } else {
                    deviceSettings = AppDataManager.getInstance().getDeviceSettings(currentDevice.getProductCode());
                }
                if (deviceSettings != null) {
                    settings = deviceSettings;
                } else {
                    settings = null;
                }
                // Cached settings are shown immediately, including null, which resets the texts,
                // and the request that follows replaces them when its reply arrives.
                showSettings();
                requestSettings();
            }
        }
        // Runs whether or not the fragment is visible, so the row layout always matches the kind
        // of the current device.
        Device currentDevice = AppDataManager.getInstance().getCurrentDevice();
        if (currentDevice == null) {
            settings = null;
            showSettings();
        } else if (currentDevice.isWifiDevice()) {
            cellularSyncRow.setVisibility(View.GONE);
            cellularDetailRow.setVisibility(View.GONE);
            cellularIntervalRow.setVisibility(View.GONE);
            cellularStartTimeRow.setVisibility(View.GONE);
            formatSdCardRow.setVisibility(View.VISIBLE);
            factoryResetRow.setVisibility(View.VISIBLE);
            thumbQualityRow.setVisibility(View.GONE);
            noSyncLegendLayout.setVisibility(View.GONE);
        } else {
            cellularSyncRow.setVisibility(View.VISIBLE);
            cellularSyncRow.setVisibility(View.VISIBLE);
            cellularDetailRow.setVisibility(View.VISIBLE);
            cellularIntervalRow.setVisibility(View.VISIBLE);
            cellularStartTimeRow.setVisibility(View.VISIBLE);
            formatSdCardRow.setVisibility(View.GONE);
            factoryResetRow.setVisibility(View.GONE);
            thumbQualityRow.setVisibility(View.VISIBLE);
            noSyncLegendLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Re-applies cached params on every resume, so lists and rows reflect params saved while a
     * setting screen was in front.
     */
    @Override
    public final void onResume() {
        super.onResume();
        applyDeviceParams();
    }

    /**
     * EventBus registration is tied to onStart and onStop, so device switch events arrive only
     * while the fragment is started.
     */
    @Override
    public final void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends one key and value through DeviceApi.updateDeviceSettings and shows the loading
     * indicator. The reply is handled in onHttpResponse. A missing device, or a Wi-Fi device off
     * the camera network, returns early, the latter with a toast.
     */
    public final void updateSetting(Object value, String key) {
        Device currentDevice = AppDataManager.getInstance().getCurrentDevice();
        if (currentDevice == null) {
            return;
        }
        if (currentDevice.isWifiDevice() && !NetworkManager.isOnCameraNetwork()) {
            showToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
            return;
        }
        // A one-entry map lets single changes use the same update call as the multi-key changes in
        // updateSettings.
        HashMap map = new HashMap<>();
        map.put(key, value);
        DeviceApi.updateDeviceSettings(map, this);
        showLoading();
    }

    /**
     * Sends several keys in one update for changes that must travel together, such as mode with
     * its interval and start time, or operation hours start with end.
     */
    public final void updateSettings(HashMap map) {
        Device currentDevice = AppDataManager.getInstance().getCurrentDevice();
        if (currentDevice == null) {
            return;
        }
        if (currentDevice.isWifiDevice() && !NetworkManager.isOnCameraNetwork()) {
            showToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
            return;
        }
        // Unlike updateSetting, this path also requires the Wi-Fi device check to pass before
        // sending.
        if (currentDevice.isWifiDevice() && !MultiMediaFactory.checkDevice(AppDataManager.getCurrentWifiDevice())) {
            showToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
            return;
        }
        DeviceApi.updateDeviceSettings(map, this);
        showLoading();
    }

    /**
     * Asks a Wi-Fi camera to restore factory settings through its local command endpoint. The
     * reply arrives as request code 2016. For server devices nothing is sent after the checks.
     */
    public final void factoryReset() {
        Device currentDevice = AppDataManager.getInstance().getCurrentDevice();
        if (currentDevice == null) {
            return;
        }
        if (currentDevice.isWifiDevice() && !NetworkManager.isOnCameraNetwork()) {
            showToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
            return;
        }
        // Only Wi-Fi devices reach the reset call. The row is shown only for them on device
        // switch.
        if (currentDevice.isWifiDevice()) {
            if (!MultiMediaFactory.checkDevice(AppDataManager.getCurrentWifiDevice())) {
                showToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
                return;
            }
            DeviceApi.postRequest(null, "http://192.168.8.1:8080/cmd/resetFact", 2016, this);
            showLoading();
        }
    }

    /**
     * Starts formatting the SD card of a Wi-Fi camera. The reply arrives as request code 2017, and
     * a success code there starts polling. Server devices send nothing.
     */
    public final void formatSdCard() {
        Device currentDevice = AppDataManager.getInstance().getCurrentDevice();
        if (currentDevice == null) {
            return;
        }
        if (currentDevice.isWifiDevice() && !NetworkManager.isOnCameraNetwork()) {
            showToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
            return;
        }
        if (currentDevice.isWifiDevice()) {
            if (!MultiMediaFactory.checkDevice(AppDataManager.getCurrentWifiDevice())) {
                showToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
                return;
            }
            DeviceApi.postRequest(null, "http://192.168.8.1:8080/cmd/format/start", 2017, this);
            showLoading();
        }
    }

    /**
     * Turns each setting screen's result into an update. For each request code it reads the chosen
     * value, compares it with settings and sends it only if it changed or settings is null,
     * picking the key by device kind. Anything thrown is caught at the end and logged.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Keeps only the low 16 bits of the code, so it can be compared with the REQUEST_TO_
            // constants even when the host puts extra bits above them.
            requestCode = requestCode & 0xffff;
            // Cancelled screens send nothing. This also covers the confirm windows for factory
            // reset and formatting.
            if (resultCode == Activity.RESULT_OK) {
                Device currentDevice = AppDataManager.getInstance().getCurrentDevice();
                switch (requestCode) {
                    case REQUEST_TO_DEVICE_NAME:
                        // A null or unchanged name sends nothing unless settings is null.
                        // StringUtils.equals treats two nulls as equal.
                        String deviceNew = data.getStringExtra("INTENT_KEY_DEVICE_NAME");
                        if (settings == null || !StringUtils.equals(deviceNew, settings.getName())) {
                            if (currentDevice.isWifiDevice()) {
                                updateSetting(deviceNew, "camera_name");
                                String oldName = currentDevice.getName();
                                // For Wi-Fi devices, only the leading alphanumeric part before the
                                // first underscore is replaced: "Cam1_AB12" renamed to "Yard"
                                // becomes "Yard_AB12", and a name without such a prefix stays as
                                // it is. quoteReplacement makes "$" or "\" in the new name
                                // literal.
                                String name = oldName.replaceAll("^[a-z0-9A-Z]*_", Matcher.quoteReplacement(deviceNew + "_"));
                                currentDevice.setName(name);
                            } else {
                                updateSetting(deviceNew, "name");
                                currentDevice.setName(deviceNew);
                            }
                            // The renamed device is saved and SYNC_DEVICE_LIST is posted with 2 so
                            // that subscribers can refresh the device list. This happens before
                            // the update reply is known.
                            AppDataManager.getInstance().saveCurrentDevice(currentDevice);
                            EventBus.getDefault().post(Integer.valueOf(2), "SYNC_DEVICE_LIST");
                        }
                        break;
                    case REQUEST_TO_DEVICE_PASSWORD:
                        // -1 is the default when the extra is missing, matching the no-password
                        // value that showSettings renders as blank.
                        int passwordNew = data.getIntExtra("INTENT_KEY_DEVICE_PASSWORD", -1);
                        if (settings == null || passwordNew != settings.getPassword()) {
                            updateSetting(passwordNew, "password");
                        }
                        break;
                    case REQUEST_TO_DEVICE_MODE: {
                        // Defaults of 0, 480 and 120 apply when the mode screen omits an extra.
                        // The comparison unboxes settings values, so a null mode field throws and
                        // is logged by the final catch.
                        int modeTypeNew = data.getIntExtra("INTENT_KEY_MODE_TYPE", 0);
                        int modeIntervalNew = data.getIntExtra("INTENT_KEY_MODE_INTERVAL", 480);
                        int timelapseStartNew = data.getIntExtra("INTENT_KEY_MODE_START", 120);
                        // The start time counts as changed only when timelapseStartSupported is 1.
                        // In that case a null stored start also triggers sending.
                        if (settings == null
                                || (modeIntervalNew != settings.getModeInterval())
                                || (modeTypeNew != settings.getModeType())
                                || (timelapseStartSupported == 1 && (settings.getTimelapseStartTime() == null || timelapseStartNew != settings.getTimelapseStartTime()))) {
                            HashMap map = new HashMap();
                            map.put("modeType", modeTypeNew);
                            // Modes 1 and 2 also send interval and start time, while any other
                            // mode sends modeType alone. These keys are the same for both device
                            // kinds.
                            if (modeTypeNew == 1 || modeTypeNew == 2) {
                                map.put("modeInterval", modeIntervalNew);
                                map.put("timelapseStartTime", timelapseStartNew);
                            }
                            updateSettings(map);
                        }
                        break;
                    }
                    case REQUEST_TO_PHOTO_QUALITY:
                        // Photo quality is the mask bit position chosen on the screen and is sent
                        // unchanged.
                        int photoQualityNew = data.getIntExtra("INTENT_KEY_PHOTO_QUALITY", 0);
                        if (settings == null || photoQualityNew != settings.getPhotoQuality()) {
                            ZLog.d("REQUEST_TO_PHOTO_QUALITY:" + photoQualityNew);
                            if (currentDevice.isWifiDevice()) {
                                updateSetting(photoQualityNew, "photo_quality");
                            } else {
                                updateSetting(photoQualityNew, "photoQuality");
                            }
                        }
                        break;
                    case REQUEST_TO_PHOTO_BURST:
                        int photoBurstNew = data.getIntExtra("INTENT_KEY_PHOTO_BURST", 0);
                        if (settings == null || photoBurstNew != settings.getPhotoBurst()) {
                            if (currentDevice.isWifiDevice()) {
                                updateSetting(photoBurstNew, "multi_shot");
                            } else {
                                updateSetting(photoBurstNew, "photoBurst");
                            }
                        }
                        break;
                    case REQUEST_TO_VIDEO_QUALITY:
                        int videoQualityNew = data.getIntExtra("INTENT_KEY_VIDEO_QUALITY", 0);
                        if (settings == null || videoQualityNew != settings.getVideoQuality()) {
                            if (currentDevice.isWifiDevice()) {
                                updateSetting(videoQualityNew, "video_quality");
                            } else {
                                updateSetting(videoQualityNew, "videoQuality");
                            }
                        }
                        break;
                    case REQUEST_TO_VIDEO_LENGTH:
                        // A default of 30 seconds applies when the extra is missing. The key
                        // differs by device kind: "video_length" for Wi-Fi and "videoLength" for
                        // server devices.
                        int videoLengthNew = data.getIntExtra("INTENT_KEY_VIDEO_LENGTH", 30);
                        if (settings == null || videoLengthNew != settings.getVideoLength()) {
                            if (currentDevice.isWifiDevice()) {
                                updateSetting(videoLengthNew, "video_length");
                            } else {
                                updateSetting(videoLengthNew, "videoLength");
                            }
                        }
                        break;
                    case REQUEST_TO_VIDEO_NIGHT_LENGTH:
                        int videoNightLengthNew = data.getIntExtra("INTENT_KEY_VIDEO_LENGTH_NIGHT", 30);
                        if (settings == null || videoNightLengthNew != settings.getVideoNightLength()) {
                            if (currentDevice.isWifiDevice()) {
                                updateSetting(videoNightLengthNew, "video_length_night");
                            } else {
                                updateSetting(videoNightLengthNew, "videoLengthNight");
                            }
                        }
                        break;
                    case REQUEST_TO_DETECTION_DELAY:
                        // Detection delay is in seconds. The Wi-Fi key is the device's own
                        // "triger_min_interval".
                        int detectionDelayNew = data.getIntExtra("INTENT_KEY_DETECTION_DELAY", 30);
                        if (settings == null || detectionDelayNew != settings.getDetectionDelay()) {
                            if (currentDevice.isWifiDevice()) {
                                updateSetting(detectionDelayNew, "triger_min_interval");
                            } else {
                                updateSetting(detectionDelayNew, "detectionDelay");
                            }
                        }
                        break;
                    case REQUEST_TO_PRI_SENSITIVITY:
                        int pirSensitivityNew = data.getIntExtra("INTENT_KEY_PRI_SENSITIVITY", 0);
                        if (settings == null || pirSensitivityNew != settings.getPirSensitivity()) {
                            if (currentDevice.isWifiDevice()) {
                                updateSetting(pirSensitivityNew, "pir");
                            } else {
                                updateSetting(pirSensitivityNew, "pirSensitivity");
                            }
                        }
                        break;
                    case REQUEST_TO_OPERATION_HOURS: {
                        int operationHoursStartNew = data.getIntExtra("INTENT_KEY_OPERATION_HOURS_START", 0);
                        int operationHoursEndNew = data.getIntExtra("INTENT_KEY_OPERATION_HOURS_END", 0);
                        // A change in either bound sends both in one map, so the device never
                        // receives a start without its matching end.
                        if (settings == null || operationHoursStartNew != settings.getOperationHoursStart()
                                || operationHoursEndNew != settings.getOperationHoursEnd()) {
                            HashMap map = new HashMap();
                            if (currentDevice.isWifiDevice()) {
                                map.put("onduty_time", operationHoursStartNew);
                                map.put("offduty_time", operationHoursEndNew);
                            } else {
                                map.put("operationHoursStart", operationHoursStartNew);
                                map.put("operationHoursEnd", operationHoursEndNew);
                            }
                            updateSettings(map);
                        }
                        break;
                    }
                    case REQUEST_TO_FIRST_TRANSFER:
                        int firstTransferNew = data.getIntExtra("INTENT_KEY_FIRST_TRANSFER", 480);
                        // A null stored time also counts as a change. Both branches send the same
                        // "firstTransferTime" key.
                        if (settings == null || settings.getFirstTransferTime() == null || firstTransferNew != settings.getFirstTransferTime()) {
                            if (currentDevice.isWifiDevice()) {
                                updateSetting(firstTransferNew, "firstTransferTime");
                            } else {
                                updateSetting(firstTransferNew, "firstTransferTime");
                            }
                        }
                        break;
                    case REQUEST_TO_TRANSFER_FREQUENCY:
                        int transferFrequencyNew = data.getIntExtra("INTENT_KEY_TRANSFER_FREQUENCY", 0);
                        // A null stored frequency counts as a change. The key is the same for both
                        // device kinds.
                        if (settings == null || settings.getTransferFrequency() == null || transferFrequencyNew != settings.getTransferFrequency()) {
                            if (currentDevice.isWifiDevice()) {
                                updateSetting(transferFrequencyNew, "transferFrequency");
                            } else {
                                updateSetting(transferFrequencyNew, "transferFrequency");
                            }
                        }
                        break;
                    case REQUEST_TO_LANGUAGE:
                        selectedLanguage = data.getIntExtra("INTENT_KEY_LANGUAGE", 0);
                        // map the position among supported languages back to the full language index
                        int languageBitMapNumberTmp = 1;
                        int offset = 0;
                        int count = 0;
                        // Walks the mask until the chosen supported position is reached, counting
                        // unsupported languages in offset. With mask 13 (binary 1101) and position
                        // 1: i = 0 sets count to 1, i = 1 makes offset 1, i = 2 sets count to 2
                        // and stops, so the index becomes 1 + 1 = 2, "Germany".
                        for (int i = 0; i < language.length && count != selectedLanguage + 1; i++) {
                            int isSupportItem = (languageMask & languageBitMapNumberTmp) >> i;
                            if (isSupportItem == 1) {
                                count++;
                            } else {
                                offset++;
                            }
                            languageBitMapNumberTmp = languageBitMapNumberTmp * 2;
                        }
                        selectedLanguage += offset;
                        if (settings == null || selectedLanguage != settings.getLanguage()) {
                            // settings is updated before the request, so showSettings and the next
                            // comparison already see the new language even while the request is in
                            // flight.
                            if (settings != null) {
                                settings.setLanguage(selectedLanguage);
                            }
                            if (currentDevice.isWifiDevice()) {
                                updateSetting(selectedLanguage, "language");
                            } else {
                                updateSetting(selectedLanguage, "language");
                            }
                        }
                        break;
                    case REQUEST_TO_VIDEO_FORMAT:
                        int videoFormatNew = data.getIntExtra("INTENT_KEY_VIDEO_FORMAT", 0);
                        if (settings == null || videoFormatNew != settings.getVideoFormat()) {
                            if (currentDevice.isWifiDevice()) {
                                updateSetting(videoFormatNew, "video_type");
                            } else {
                                updateSetting(videoFormatNew, "videoFormat");
                            }
                        }
                        break;
                    case REQUEST_TO_FRAME_RATE:
                        // Frame rate is sent as the rate itself, defaulting to 25, not as an index
                        // into frameRate.
                        int frameRateNew = data.getIntExtra("INTENT_KEY_FRAME_RATE", 25);
                        if (settings == null || frameRateNew != settings.getFrameRate()) {
                            if (currentDevice.isWifiDevice()) {
                                updateSetting(frameRateNew, "frame_rate");
                            } else {
                                updateSetting(frameRateNew, "frameRate");
                            }
                        }
                        break;
                    case REQUEST_TO_DATE_FORMAT:
                        int dateFormatNew = data.getIntExtra("INTENT_KEY_DATE_FORMAT", 0);
                        if (settings == null || dateFormatNew != settings.getDateFormat()) {
                            if (currentDevice.isWifiDevice()) {
                                updateSetting(dateFormatNew, "date_format");
                            } else {
                                updateSetting(dateFormatNew, "dateFormat");
                            }
                        }
                        break;
                    case REQUEST_TO_TIME_FORMAT:
                        int timeFormatNew = data.getIntExtra("INTENT_KEY_TIME_FORMAT", 0);
                        if (settings == null || timeFormatNew != settings.getTimeFormat()) {
                            if (currentDevice.isWifiDevice()) {
                                updateSetting(timeFormatNew, "time_format");
                            } else {
                                updateSetting(timeFormatNew, "timeFormat");
                            }
                        }
                        break;
                    case REQUEST_TO_TIME_ZONE:
                        // The variable holds the newly chosen time zone id from the screen. A null
                        // result equals a null stored id, so nothing is sent in that case.
                        String oldTimezone = data.getStringExtra("INTENT_KEY_TIME_ZONE");
                        if (settings == null || !StringUtils.equals(oldTimezone, settings.getTimeZone())) {
                            if (currentDevice.isWifiDevice()) {
                                updateSetting(oldTimezone, "time_zone");
                            } else {
                                updateSetting(oldTimezone, "timeZone");
                            }
                        }
                        break;
                    case REQUEST_TO_CELLULAR_INTERVAL:
                        // Cellular interval and start time are sent only with server keys, and
                        // their rows are shown only for server devices.
                        int cellular_interval = data.getIntExtra("INTENT_KEY_CELLULAR_SYNC_INTERVAL", 0);
                        if (settings == null || cellular_interval != settings.getCellularInterval()) {
                            updateSetting(cellular_interval, "cellularInterval");
                        }
                        break;
                    case REQUEST_TO_CELLULAR_START_TIME:
                        int cellular_start_time = data.getIntExtra("INTENT_KEY_CELLULAR_SYNC_START_TIME", 0);
                        if (settings == null || cellular_start_time != settings.getCellularStartTime()) {
                            updateSetting(cellular_start_time, "cellularStartTime");
                        }
                        break;
                    // Reaching this case means the confirm window returned RESULT_OK, so the reset
                    // starts without a further prompt.
                    case REQUEST_TO_FACTORY_RESET:
                        factoryReset();
                        break;

                    case REQUEST_TO_FORMAT_SD_CARD:
                        formatSdCard();
                        break;
                    case REQUEST_TO_THUMB_QUALITY:
                        // Thumbnail quality uses the server key only; its row is hidden for Wi-Fi
                        // devices.
                        int thumb_quality = data.getIntExtra("INTENT_KEY_THUMB_QUALITY", 0);
                        if (settings == null || thumb_quality != settings.getThumbnailQuality()) {
                            updateSetting(thumb_quality, "thumbnailQuality");
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // A null current device or a null settings field unboxed in a comparison ends up here.
            // The change is logged and not sent.
            ZLog.e("exception:" + e);
        }

    }

    // HttpResponseListener<<
    @Override
    public final void onHttpResponse(int requestCode, String resultJson, Exception error) {
        // Dispatches on the request code given to DeviceApi: 305 server settings, 2021 local
        // params, 2001 local settings, 306 and 2002 update replies, 2016 factory reset, 2017
        // format start. Any other code, including the 2018 format result, falls through every
        // branch without action.
        Log.d("SettingsFragment", "onHttpResponse:" + requestCode);
        // Server settings reply. Loading is dismissed first, since every outcome below either
        // renders, shows a dialog or returns.
        if (requestCode == 305) {
            dismissLoading();
            JSONObject sonObject = null;
            com.alibaba.fastjson.JSON paraJson = null;
            JSONObject option;
            int responseCode = 0;
            try {
                JSONObject resultObject = JSON.parseObject(resultJson);
                // A null "code" fails to unbox and jumps to the catch, leaving responseCode 0, so
                // none of the branches below runs.
                responseCode = resultObject.getInteger("code");
                if (responseCode == 2205) { // Token错误等原因
                    EventBus.getDefault().post("", "TOKEN_INCORRECT");
                    return;
                }
                resultObject.getString("data");
                sonObject = resultObject.getJSONObject("data");
                if (sonObject == null) {
                    sonObject = new JSONObject();
                }
                // "para" holds the capability params and "option" the settings options. A failure
                // here leaves option null but keeps a responseCode already read, so a 7200 reply
                // whose "data" is malformed may still reach the branch below.
                paraJson = resultObject.getJSONObject("data").getJSONObject("para");
                option = resultObject.getJSONObject("data").getJSONObject("option");
            } catch (Exception e1) {
                dismissLoading();
                Log.e("SettingsFragment", "onHttpResponse  try { sonObject = new JSONObject(resultJson);... >> } catch (JSONException e1) {\n" + e1.getMessage());
                option = null;
            }
            // 7200 is the success code for this request. The reported values are copied field by
            // field from the device-side keys into a new DeviceSettings.
            if (responseCode == 7200) {
                Device currentDevice = AppDataManager.getInstance().getCurrentDevice();
                DeviceSettings deviceSettings = new DeviceSettings();
                // fastjson maps the "option" object onto DeviceSettingsOption; a null option gives
                // a null option object.
                DeviceSettingsOption deviceSettingsOption = JSON.parseObject(option, DeviceSettingsOption.class);
                deviceSettings.setDeviceSettingsOption(deviceSettingsOption);
                deviceSettings.setModeType(sonObject.getInteger("mode"));
                deviceSettings.setCellular(sonObject.getInteger("cellular"));
                deviceSettings.setInstantUpload(sonObject.getInteger("instant_upload"));
                deviceSettings.setCellularInterval(sonObject.getInteger("cellular_interval"));
                deviceSettings.setCellularStartTime(sonObject.getInteger("cellular_start_time"));
                deviceSettings.setThumbnailQuality(sonObject.getInteger("thumbnail_quality"));
                // The pending JSON is stored as raw text and parsed later in showSettings, which
                // overlays it on these values.
                deviceSettings.setWaitToSync(sonObject.getString("wait_to_sync"));
                deviceSettings.setDateFormat(sonObject.getInteger("date_format"));
                deviceSettings.setTimeFormat(sonObject.getInteger("time_format"));
                deviceSettings.setTimeZone(sonObject.getString("time_zone"));
                deviceSettings.setDetectionDelay(sonObject.getInteger("triger_min_interval"));
                deviceSettings.setFrameRate(sonObject.getInteger("frame_rate"));
                deviceSettings.setInfoStrip(sonObject.getInteger("date_stamp"));
                deviceSettings.setLanguage(sonObject.getInteger("language"));
                deviceSettings.setLoopRecording(sonObject.getInteger("sd_override"));
                deviceSettings.setMediaType(sonObject.getInteger("photo_or_video"));
                deviceSettings.setModeInterval(sonObject.getInteger("periodic_triger_interval"));
                deviceSettings.setOperationHoursEnd(sonObject.getInteger("offduty_time"));
                deviceSettings.setOperationHoursStart(sonObject.getInteger("onduty_time"));
                deviceSettings.setPassword(sonObject.getInteger("password"));
                deviceSettings.setName(sonObject.getString("camera_name"));
                deviceSettings.setPhotoBurst(sonObject.getInteger("multi_shot"));
                deviceSettings.setPhotoQuality(sonObject.getInteger("photo_quality"));
                deviceSettings.setPirSensitivity(sonObject.getInteger("pir"));
                deviceSettings.setSideMotion(sonObject.getInteger("auxiliary_pir"));
                deviceSettings.setVideoFormat(sonObject.getInteger("video_type"));
                deviceSettings.setVideoLength(sonObject.getInteger("video_length"));
                deviceSettings.setVideoNightLength(sonObject.getInteger("video_length_night"));
                deviceSettings.setVideoQuality(sonObject.getInteger("video_quality"));
                deviceSettings.setVideoSound(sonObject.getInteger("video_sound"));
                deviceSettings.setTimelapseStartTime(sonObject.getInteger("timelapse_start"));
                deviceSettings.setTimelapseEndTime(sonObject.getInteger("timelapse_end"));

                // The new settings replace the old ones and are cached under the product code
                // before rendering, so a later device switch shows them straight away.
                settings = deviceSettings;
                AppDataManager.getInstance().saveDeviceSettings(currentDevice.getProductCode(), deviceSettings);
                showSettings();
                // When params came with the reply, they are cached under the same product code key
                // that applyDeviceParams reads for server devices and applied at once.
                if (paraJson != null) {
                    AppDataManager.getInstance().saveDeviceSettingsParams(currentDevice.getProductCode(), paraJson.toString());
                    applyDeviceParams();
                }
            } else if (responseCode == 2242) {
                if (isAdded()) {
                    new MessageDialog2(activity, null,
                            String.format(getString(R.string.access_device_no_permission_t0r1a2c3a4m), AppConfig.getInstance().CONTACT_EMAIL), false, -1, new DialogButtonListener() {
                        @Override
                        public final void onDialogButtonClick(int requestCode, boolean isPositive) {
                            // Confirming clears the current device and closes the host activity,
                            // so the user cannot stay on settings for a device they lack access
                            // to.
                            AppDataManager.getInstance().saveCurrentDevice(null);
                            CellularSettingsFragment.this.getActivity().finish();
                        }
                    }).show(false, false);
                }
                return;
            }
        } else if (requestCode == 2021) {
            // Local params reply. A non-zero code is ignored, and the loading indicator is not
            // dismissed on this path unless parsing throws.
            try {
                JSONObject sonObject = JSON.parseObject(resultJson);
                int responseCode = sonObject.getInteger("code");
                if (responseCode != 0) {
                    return;
                }
                com.alibaba.fastjson.JSON paraJson = sonObject.getJSONObject("para");
                Device currentDevice = AppDataManager.getInstance().getCurrentDevice();
                if (paraJson != null) {
                    // Wi-Fi params are cached under the BLE MAC, the key applyDeviceParams reads
                    // for Wi-Fi devices with a model.
                    AppDataManager.getInstance().saveDeviceSettingsParams(currentDevice.getBleMac(), paraJson.toString());
                    applyDeviceParams();
                }
            } catch (Exception e) {
                dismissLoading();
                ZLog.e("SettingsFragment", "onHttpResponse  try { sonObject = new JSONObject(resultJson);... >> } catch (JSONException e1) {\n" + e);
            }
        } else if (requestCode == 2001) {
            // Local settings reply, with the same field mapping as the server reply except for the
            // keys noted below.
            dismissLoading();
            try {
                ZLog.d("SettingsFragment", "SettingsFragment resultJon received");
                JSONObject sonObject = JSON.parseObject(resultJson);
                int responseCode = sonObject.getInteger("code");
                if (responseCode != 0) {
                    return;
                }
                JSONObject data = sonObject.getJSONObject("data");
                DeviceSettings deviceSettings = new DeviceSettings();
                deviceSettings.setModeType(data.getInteger("mode"));
                deviceSettings.setCellular(data.getInteger("cellular"));
                // The local reply names this key "instantUpload", unlike the server's
                // "instant_upload". It has no thumbnail quality or wait-to-sync fields, so no
                // pending icons appear for Wi-Fi devices.
                deviceSettings.setInstantUpload(data.getInteger("instantUpload"));
                deviceSettings.setCellularInterval(data.getInteger("cellular_interval"));
                deviceSettings.setCellularStartTime(data.getInteger("cellular_start_time"));
                deviceSettings.setDateFormat(data.getInteger("date_format"));
                deviceSettings.setTimeFormat(data.getInteger("time_format"));
                deviceSettings.setTimeZone(data.getString("time_zone"));
                deviceSettings.setDetectionDelay(data.getInteger("triger_min_interval"));
                deviceSettings.setFrameRate(data.getInteger("frame_rate"));
                deviceSettings.setInfoStrip(data.getInteger("date_stamp"));
                deviceSettings.setLanguage(data.getInteger("language"));
                deviceSettings.setLoopRecording(data.getInteger("sd_override"));
                deviceSettings.setMediaType(data.getInteger("photo_or_video"));
                deviceSettings.setModeInterval(data.getInteger("periodic_triger_interval"));
                deviceSettings.setOperationHoursEnd(data.getInteger("offduty_time"));
                deviceSettings.setOperationHoursStart(data.getInteger("onduty_time"));
                deviceSettings.setPassword(data.getInteger("password"));
                deviceSettings.setName(data.getString("camera_name"));
                deviceSettings.setPhotoBurst(data.getInteger("multi_shot"));
                deviceSettings.setPhotoQuality(data.getInteger("photo_quality"));
                deviceSettings.setPirSensitivity(data.getInteger("pir"));
                deviceSettings.setSideMotion(data.getInteger("auxiliary_pir"));
                deviceSettings.setVideoFormat(data.getInteger("video_type"));
                deviceSettings.setVideoLength(data.getInteger("video_length"));
                deviceSettings.setVideoNightLength(data.getInteger("video_length_night"));
                deviceSettings.setVideoQuality(data.getInteger("video_quality"));
                deviceSettings.setVideoSound(data.getInteger("video_sound"));
                deviceSettings.setTimelapseStartTime(data.getInteger("timelapse_start"));
                deviceSettings.setTimelapseEndTime(data.getInteger("timelapse_end"));
                Device currentDevice = AppDataManager.getInstance().getCurrentDevice();
                settings = deviceSettings;
                // Cached under the BLE MAC, the key onEvent_deviceSwitch reads for Wi-Fi devices.
                AppDataManager.getInstance().saveDeviceSettings(currentDevice.getBleMac(), deviceSettings);
                showSettings();
            } catch (Exception e) {
                dismissLoading();
                ZLog.e("SettingsFragment", "onHttpResponse  try { sonObject = new JSONObject(resultJson);... >> } catch (JSONException e1) {\n" + e);
            }
        } else if (requestCode == 306) {
            // Update reply with code 306. A parse failure leaves code 0, which falls to the
            // failure toast.
            int responseCode = 0;
            try {
                JSONObject sonObject = JSON.parseObject(resultJson);
                responseCode = sonObject.getInteger("code");
            } catch (Exception e) {
                dismissLoading();
                ZLog.e("SettingsFragment", "onHttpResponse  try { sonObject = new JSONObject(resultJson);... >> } catch (JSONException e1) {\n" + e);
                responseCode = 0;
            }
            // 7201 means the update was accepted, and the settings are fetched again so that
            // showSettings reflects the stored values and any pending ones.
            if (responseCode == 7201) {
                requestSettings();
            } else if (responseCode == 2242) {
                if (isAdded()) {
                    new MessageDialog2(activity, null,
                            String.format(getString(R.string.access_device_no_permission_t0r1a2c3a4m), AppConfig.getInstance().CONTACT_EMAIL), false, -1, new DialogButtonListener() {
                        @Override
                        public final void onDialogButtonClick(int requestCode, boolean isPositive) {
                            AppDataManager.getInstance().saveCurrentDevice(null);
                            CellularSettingsFragment.this.getActivity().finish();
                        }
                    }).show(false, false);
                }
            } else {
                // Any other code keeps the screen as it was and clears the loading indicator, so
                // the unchanged settings still show the old value.
                showToastResource(R.string.tips_update_device_settings_failed_t0r1a2c3a4m);
                dismissLoading();
            }
        } else if (requestCode == 2002) {
            // Update reply with code 2002. Code 0 refetches the settings, and anything else,
            // including a parse failure, shows the failure toast.
            try {
                JSONObject sonObject = JSON.parseObject(resultJson);
                int responseCode = sonObject.getInteger("code");
                if (responseCode == 0) {
                    requestSettings();
                } else {
                    showToastResource(R.string.tips_update_device_settings_failed_t0r1a2c3a4m);
                    dismissLoading();
                }
            } catch (Exception e) {
                showToastResource(R.string.tips_update_device_settings_failed_t0r1a2c3a4m);
                dismissLoading();
                ZLog.e("SettingsFragment", "onHttpResponse  try { sonObject = new JSONObject(resultJson);... >> } catch (JSONException e1) {\n" + e);
            }

        } else if (requestCode == 2016) {
            // Factory reset reply. Codes 2, 3 and 4 show messages about recording, taking a photo
            // and formatting, and any unknown code or parse failure shows a system error.
            dismissLoading();
            int responseCode = 0;
            try {
                JSONObject sonObject = JSON.parseObject(resultJson);
                responseCode = sonObject.getInteger("code");
            } catch (Exception e) {
                dismissLoading();
                ZLog.e("SettingsFragment", "onHttpResponse  try { sonObject = new JSONObject(resultJson);... >> } catch (JSONException e1) {\n" + e);
                responseCode = 0;
                showToast(getString(R.string.tips_system_error_t0r1a2c3a4m));
                return;
            }
            if (responseCode == 0) {
                showToast(getString(R.string.factory_reset_success_t0r1a2c3a4m));
            } else if (responseCode == 2) {
                showToast(getString(R.string.tips_recording_no_operate_t0r1a2c3a4m));
            } else if (responseCode == 3) {
                showToast(getString(R.string.tips_taking_photo_no_operate_t0r1a2c3a4m));
            } else if (responseCode == 4) {
                showToast(getString(R.string.tips_formatting_no_operate_t0r1a2c3a4m));
            } else {
                showToast(getString(R.string.tips_system_error_t0r1a2c3a4m));
            }
        } else if (requestCode == 2017) {
            // Format start reply, using the same refusal codes as the reset.
            int responseCode = 0;
            try {
                JSONObject sonObject = JSON.parseObject(resultJson);
                responseCode = sonObject.getInteger("code");
            } catch (Exception e) {
                dismissLoading();
                ZLog.e("SettingsFragment", "onHttpResponse  try { sonObject = new JSONObject(resultJson);... >> } catch (JSONException e1) {\n" + e);
                responseCode = 0;
                showToast(getString(R.string.tips_system_error_t0r1a2c3a4m));
                return;
            }

            // On success, any earlier polling timer is stopped and dropped, the poll count is
            // reset and a new 500 ms RepeatingTimer is started with a SavingTimeoutTask holding
            // this fragment. Only one format poll runs at a time.
            if (responseCode == 0) {
                if (formatTimer != null && formatTimer != null) {
                    formatTimer.stop();
                    formatTimer = null;
                }
                formatPollCount = 0;
                formatTimer = new RepeatingTimer(500L, new SavingTimeoutTask(this));
                formatTimer.start();
            } else if (responseCode == 2) {
                showToast(getString(R.string.tips_recording_no_operate_t0r1a2c3a4m));
            } else if (responseCode == 3) {
                showToast(getString(R.string.tips_taking_photo_no_operate_t0r1a2c3a4m));
            } else if (responseCode == 4) {
                showToast(getString(R.string.tips_formatting_no_operate_t0r1a2c3a4m));
            } else {
                showToast(getString(R.string.tips_system_error_t0r1a2c3a4m));
            }
        }
    }
    // HttpResponseListener>>


    // DialogButtonListener<<
    @Override
    public final void onDialogButtonClick(int requestCode, boolean isPositive) {
    }
    // DialogButtonListener>>


    @Override
    public final void onClick(View v) {
        // Ignores every tap until settings is loaded, because each branch reads current values
        // from it. The current device must be non-null here, since isWifiDevice is called without
        // a check.
        if (settings == null) {
            return;
        }
        Device currentDevice = AppDataManager.getInstance().getCurrentDevice();
        if (currentDevice.isWifiDevice() && !NetworkManager.isOnCameraNetwork()) {
            showToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
            return;
        }
        if (currentDevice.isWifiDevice() && !MultiMediaFactory.checkDevice(AppDataManager.getCurrentWifiDevice())) {
            showToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
            return;
        }
        // Radio taps update the parameter layouts immediately and send a change only when the
        // stored media type is known and different. A null stored type changes the layout but
        // sends nothing.
        final int id = v.getId();
        if (id == R.id.rb_photo_video) {
            photoParamsLayout.setVisibility(View.VISIBLE);
            videoParamsLayout.setVisibility(View.VISIBLE);
            if (settings.getMediaType() != null && settings.getMediaType() != 2) {
                if (currentDevice.isWifiDevice()) {
                    updateSetting(2, "photo_or_video");
                } else {
                    updateSetting(2, "mediaType");
                }
            }
        } else if (id == R.id.rb_photo) {
            photoParamsLayout.setVisibility(View.VISIBLE);
            videoParamsLayout.setVisibility(View.GONE);
            if (settings.getMediaType() != null && settings.getMediaType() != 0) {
                if (currentDevice.isWifiDevice()) {
                    updateSetting(0, "photo_or_video");
                } else {
                    updateSetting(0, "mediaType");
                }
            }
        } else if (id == R.id.rb_video) {
            photoParamsLayout.setVisibility(View.GONE);
            videoParamsLayout.setVisibility(View.VISIBLE);
            if (settings.getMediaType() != null && settings.getMediaType() != 1) {
                if (currentDevice.isWifiDevice()) {
                    updateSetting(1, "photo_or_video");
                } else {
                    updateSetting(1, "mediaType");
                }
            }
        } else if (id == R.id.ll_device_name) {
            // The screen receives the current name and the maximum length read from params, and
            // its result returns as REQUEST_TO_DEVICE_NAME.
            intent = new Intent(activity, SettingDeviceNameActivity.class).putExtra("INTENT_KEY_DEVICE_NAME", settings.getName()).putExtra("INTENT_KEY_DEVICE_NAME_LEN", nameLen);
            toActivity(intent, REQUEST_TO_DEVICE_NAME, true);
        } else if (id == R.id.ll_device_password) {
            intent = new Intent(activity, SettingDevicePasswordActivity.class).putExtra("INTENT_KEY_DEVICE_PASSWORD", settings.getPassword());
            toActivity(intent, REQUEST_TO_DEVICE_PASSWORD, true);
        } else if (id == R.id.ll_device_mode) {
            // Devices without the md_tl cap get the simple mode screen. The other screen also
            // receives a start time, sent as -1 when tl_start is unsupported and as 0 when the
            // stored start is null.
            if (modeTimelapseSupported == 0) {
                intent = new Intent(activity, SettingDeviceModeActivity.class).putExtra("INTENT_KEY_MODE_TYPE", settings.getModeType()).putExtra("INTENT_KEY_MODE_INTERVAL", settings.getModeInterval());
            } else {
                int modeStartTime = 0;
                if (settings.getTimelapseStartTime() != null) {
                    modeStartTime = settings.getTimelapseStartTime();
                }
                Integer modeStart = timelapseStartSupported == 0 ? -1 : modeStartTime;
                intent = new Intent(activity, SettingDeviceModeWithBothModeActivity.class).putExtra("INTENT_KEY_MODE_TYPE", settings.getModeType()).putExtra("INTENT_KEY_MODE_START", modeStart).putExtra("INTENT_KEY_MODE_INTERVAL", settings.getModeInterval());
            }
            toActivity(intent, REQUEST_TO_DEVICE_MODE, true);
        } else if (id == R.id.ll_photo_thumb_quality) {
            intent = new Intent(activity, SettingThumbQualityActivity.class).putExtra("INTENT_KEY_THUMB_QUALITY", settings.getThumbnailQuality());
            toActivity(intent, REQUEST_TO_THUMB_QUALITY, true);
        } else if (id == R.id.ll_photo_quality) {
            intent = new Intent(activity, SettingPhotoQualityActivity.class).putExtra("INTENT_KEY_PHOTO_QUALITY", settings.getPhotoQuality());
            toActivity(intent, REQUEST_TO_PHOTO_QUALITY, true);
        } else if (id == R.id.ll_photo_burst) {
            intent = new Intent(activity, SettingPhotoBurstActivity.class).putExtra("INTENT_KEY_PHOTO_BURST", settings.getPhotoBurst());
            toActivity(intent, REQUEST_TO_PHOTO_BURST, true);
        } else if (id == R.id.ll_video_quality) {
            intent = new Intent(activity, SettingVideoQualityActivity.class).putExtra("INTENT_KEY_VIDEO_QUALITY", settings.getVideoQuality());
            toActivity(intent, REQUEST_TO_VIDEO_QUALITY, true);
        } else if (id == R.id.ll_video_length) {
            // Low ROM versions are told that time-lapse video length is unsupported. The flag is
            // passed along and not used here.
            boolean supportTlVideo = VersionUtil.isLowRomVersion(AppDataManager.getInstance().getCurrentDevice().getVersion()) ? false : true;
            intent = new Intent(activity, SettingVideoLengthActivity.class).putExtra("SUPPORT_TLVIDEO", supportTlVideo).putExtra("INTENT_KEY_VIDEO_LENGTH", settings.getVideoLength());
            toActivity(intent, REQUEST_TO_VIDEO_LENGTH, true);
        } else if (id == R.id.ll_video_night_length) {
            boolean supportTlVideo = VersionUtil.isLowRomVersion(AppDataManager.getInstance().getCurrentDevice().getVersion()) ? false : true;
            intent = new Intent(activity, SettingVideoLengthNightActivity.class).putExtra("SUPPORT_TLVIDEO", supportTlVideo).putExtra("INTENT_KEY_VIDEO_LENGTH_NIGHT", settings.getVideoNightLength());
            toActivity(intent, REQUEST_TO_VIDEO_NIGHT_LENGTH, true);
        } else if (id == R.id.ll_video_format) {
            intent = new Intent(activity, SettingVideoFormatActivity.class).putExtra("INTENT_KEY_VIDEO_FORMAT", settings.getVideoFormat());
            toActivity(intent, REQUEST_TO_VIDEO_FORMAT, true);
        } else if (id == R.id.ll_frame_rate) {
            intent = new Intent(activity, SettingFrameRateActivity.class).putExtra("INTENT_KEY_FRAME_RATE", settings.getFrameRate());
            toActivity(intent, REQUEST_TO_FRAME_RATE, true);
        } else if (id == R.id.ll_detection_delay) {
            intent = new Intent(activity, SettingDetectionDelayActivity.class).putExtra("INTENT_KEY_DETECTION_DELAY", settings.getDetectionDelay());
            toActivity(intent, REQUEST_TO_DETECTION_DELAY, true);
        } else if (id == R.id.ll_pri_sensitivity) {
            intent = new Intent(activity, SettingPIRSensitivityActivity.class).putExtra("INTENT_KEY_PRI_SENSITIVITY", settings.getPirSensitivity());
            toActivity(intent, REQUEST_TO_PRI_SENSITIVITY, true);
        } else if (id == R.id.ll_operation_hours) {
            intent = new Intent(activity, SettingOperationHoursActivity.class).putExtra("INTENT_KEY_OPERATION_HOURS_START", settings.getOperationHoursStart()).putExtra("INTENT_KEY_OPERATION_HOURS_END", settings.getOperationHoursEnd());
            toActivity(intent, REQUEST_TO_OPERATION_HOURS, true);
        } else if (id == R.id.ll_first_transfer) {
            intent = new Intent(activity, SettingFirstTransferActivity.class).putExtra("INTENT_KEY_FIRST_TRANSFER", settings.getFirstTransferTime());
            toActivity(intent, REQUEST_TO_FIRST_TRANSFER, true);
        } else if (id == R.id.ll_transfer_frequency) {
            intent = new Intent(activity, SettingTransferFrequencyActivity.class).putExtra("INTENT_KEY_TRANSFER_FREQUENCY", settings.getTransferFrequency());
            toActivity(intent, REQUEST_TO_TRANSFER_FREQUENCY, true);
        } else if (id == R.id.ll_language) {
            // Without a stored language the row does nothing, because the position mapping below
            // needs the index.
            if (settings.getLanguage() == null) {
                return;
            }
            // position of the current language among the supported ones
            int languageBitMapNumberTmp = 1;
            int offset = 0;
            // Counts unsupported languages up to and including the current one, then subtracts
            // them. With mask 13 (binary 1101) and language 2, only bit 1 is unset, so offset is 1
            // and the screen opens at position 1, matching languageTmp.
            for (int i = 0; i <= settings.getLanguage(); i++) {
                int isMarkLanguage = (languageMask & languageBitMapNumberTmp) >> i;
                if (isMarkLanguage != 1) {
                    offset++;
                }
                languageBitMapNumberTmp = languageBitMapNumberTmp * 2;
            }
            intent = new Intent(activity, SettingLanguageActivity.class).putExtra("INTENT_KEY_LANGUAGE", settings.getLanguage() - offset);
            toActivity(intent, REQUEST_TO_LANGUAGE, true);
        } else if (id == R.id.ll_date_format) {
            intent = new Intent(activity, SettingDateFormatActivity.class).putExtra("INTENT_KEY_DATE_FORMAT", settings.getDateFormat());
            toActivity(intent, REQUEST_TO_DATE_FORMAT, true);
        } else if (id == R.id.ll_time_format) {
            intent = new Intent(activity, SettingTimeFormatActivity.class).putExtra("INTENT_KEY_TIME_FORMAT", settings.getTimeFormat());
            toActivity(intent, REQUEST_TO_TIME_FORMAT, true);
        } else if (id == R.id.ll_time_zone) {
            intent = new Intent(activity, SettingTimeZoneActivity.class).putExtra("INTENT_KEY_TIME_ZONE", settings.getTimeZone());
            toActivity(intent, REQUEST_TO_TIME_ZONE, true);
        } else if (id == R.id.ll_cellular_interval) {
            // Both cellular rows open the same sync-mode screen with the current upload flag,
            // start time and interval. The last argument, 1 for interval or 2 for start time,
            // selects what it edits.
            intent = SettingDeviceSyncModeActivity.newIntent(activity, settings.getInstantUpload(), settings.getCellularStartTime(), settings.getCellularInterval(), 1);
            toActivity(intent, REQUEST_TO_CELLULAR_INTERVAL, true);
        } else if (id == R.id.ll_cellular_start_time) {
            intent = SettingDeviceSyncModeActivity.newIntent(activity, settings.getInstantUpload(), settings.getCellularStartTime(), settings.getCellularInterval(), 2);
            toActivity(intent, REQUEST_TO_CELLULAR_START_TIME, true);
        } else if (id == R.id.ll_factory_reset) {
            // Destructive actions first go through a confirm window. Its OK result reaches
            // onActivityResult, which only then calls factoryReset or formatSdCard.
            intent = ConfirmWindow.buildIntent(activity,
                    getString(R.string.factory_reset_confirm_title_t0r1a2c3a4m),
                    getString(R.string.factory_reset_confirm_t0r1a2c3a4m));
            toActivity(intent, REQUEST_TO_FACTORY_RESET, false);
        } else if (id == R.id.ll_format_sd_card) {
            intent = ConfirmWindow.buildIntent(activity,
                    getString(R.string.format_sd_card_confirm_title_t0r1a2c3a4m),
                    getString(R.string.format_sd_card_confirm_t0r1a2c3a4m));
            toActivity(intent, REQUEST_TO_FORMAT_SD_CARD, false);
        }
    }

    //CompoundButton.OnCheckedChangeListener<<
    @Override
    public final void onCheckedChanged(final CompoundButton checkboxView, boolean isChecked) {
        // Converts a checkbox state to 0 or 1 and sends it only when it differs from settings or
        // the stored value is null. Because showSettings updates settings before setChecked, its
        // programmatic changes produce no requests. Unlike onClick, this path skips the
        // camera-network checks, which updateSetting repeats for Wi-Fi devices.
        if (settings == null) {
            return;
        }
        Device currentDevice = AppDataManager.getInstance().getCurrentDevice();
        final int id = checkboxView.getId();
        if (id == R.id.cb_video_sound) {
            int checked = videoSoundCheck.isChecked() ? 1 : 0;
            if (settings.getVideoSound() == null || settings.getVideoSound() != checked) {
                if (currentDevice.isWifiDevice()) {
                    updateSetting(checked, "video_sound");
                } else {
                    updateSetting(checked, "videoSound");
                }
            }
        } else if (id == R.id.cb_side_motion) {
            int checked = sideMotionCheck.isChecked() ? 1 : 0;
            if (settings.getSideMotion() == null || settings.getSideMotion() != checked) {
                if (currentDevice.isWifiDevice()) {
                    updateSetting(checked, "auxiliary_pir");
                } else {
                    updateSetting(checked, "sideMotion");
                }
            }
        } else if (id == R.id.cb_loop_recording) {
            int checked = loopRecordingCheck.isChecked() ? 1 : 0;
            if (settings.getLoopRecording() == null || settings.getLoopRecording() != checked) {
                if (currentDevice.isWifiDevice()) {
                    updateSetting(checked, "sd_override");
                } else {
                    updateSetting(checked, "loopRecording");
                }
            }
        } else if (id == R.id.cb_info_strip) {
            int checked = infoStripCheck.isChecked() ? 1 : 0;
            if (settings.getInfoStrip() == null || settings.getInfoStrip() != checked) {
                if (currentDevice.isWifiDevice()) {
                    updateSetting(checked, "date_stamp");
                } else {
                    updateSetting(checked, "infoStrip");
                }
            }
        } else if (id == R.id.cb_cellular) {
            // The cellular switch uses the same key for both device kinds.
            int checked = cellularCheck.isChecked() ? 1 : 0;
            if (settings.getCellular() == null || settings.getCellular() != checked) {
                updateSetting(checked, "cellular");
            }
        } else if (id == R.id.cb_cellular_instant_sync) {
            // Turning instant upload on needs confirmation in a dialog. Turning it off is sent
            // directly, as 0, when the stored value is not already 0.
            final int checked = instantUploadCheck.isChecked() ? 1 : 0;
            if (settings.getInstantUpload() == null || settings.getInstantUpload() != checked) {
                if (checked == 1) {
                    // The dialog listener captures checked and checkboxView, which is why they are
                    // final. The update is sent only from the positive button.
                    new MessageDialog2(activity,
                            getString(R.string.open_cellular_instant_sync_tips_title_t0r1a2c3a4m), getString(R.string.open_cellular_instant_sync_tips_t0r1a2c3a4m), true, 0, new DialogButtonListener() {
                        @Override
                        public final void onDialogButtonClick(int requestCode, boolean isPositive) {
                            if (isPositive) {
                                ZLog.d("SettingsFragment", "cb_cellular_instant_sync start to Turn on cellular instant sync...");
                                updateSetting(checked, "instantUpload");
                            } else {
                                // Cancelling unchecks the box, which calls this method again with
                                // checked 0. If the stored value is already 0 nothing is sent; if
                                // it is null, a 0 update is sent.
                                checkboxView.setChecked(false);
                            }

                        }
                    }).show(false, false);
                } else {
                    if (settings.getInstantUpload() == null || settings.getInstantUpload() != 0) {
                        updateSetting(0, "instantUpload");
                    }
                }

            }
        }
    }
// CompoundButton.OnCheckedChangeListener>>

    public RepeatingTimer formatTimer;
    /**
     * Reset to 0 each time a format starts; other code can use it to count polls of the format
     * result.
     */
    public int formatPollCount = 0;
    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that builds the fragment. A message with what 1 requests the format result as code 2018, and
     * only while a Wi-Fi device is current and its device check passes.
     */
    public Handler formatPollHandler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            if (msg.what == 1) {
                Device currentDevice = AppDataManager.getInstance().getCurrentDevice();
                if (currentDevice != null && currentDevice.isWifiDevice() && MultiMediaFactory.checkDevice(AppDataManager.getCurrentWifiDevice())) {
                    // Request 2018 reports back to this fragment through onHttpResponse.
                    DeviceApi.postRequest(null, "http://192.168.8.1:8080/cmd/format/result", 2018, CellularSettingsFragment.this);
                }
            }
        }
    };
}
