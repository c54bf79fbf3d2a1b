/*
 * Keeps the app's local state for the current user and their devices, stored in Android
 * SharedPreferences either directly or through ListLayoutHelper's keyed list and object storage.
 * Most keys are built from getCurrentUserId, which reads the current user from the PATH_USER file
 * and saves a default user with id defaultUserId when none is stored, so even reads can write. The
 * Wi-Fi device list uses the fixed defaultUserId and the connected Wi-Fi device a fixed key, so
 * neither follows the current user. getCurrentDevice picks the active device from a pending
 * candidateProductCode match, then the saved current device, then the first of getAllDevices,
 * saving whichever it picks. Federation tokens, server time and a few flags live only in memory on
 * the singleton returned by getInstance.
 */
package app.city;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import dialog.DialogCallbacks;
import dialog.MessageDialog2;
import zuo.biao.library.R;
import zuo.biao.library.base.BaseApplication;
import zuo.biao.library.model.Device;
import zuo.biao.library.model.DeviceSettings;
import zuo.biao.library.model.DeviceStatus;
import zuo.biao.library.model.DeviceType;
import zuo.biao.library.model.FederationTokenVo;
import zuo.biao.library.model.MediaVo;
import zuo.biao.library.model.Messages;
import zuo.biao.library.model.OperationStatistic;
import zuo.biao.library.model.OrderVo;
import zuo.biao.library.model.User;
import zuo.biao.library.util.JSON;
import zuo.biao.library.util.Log;
import zuo.biao.library.util.StringUtil;
import zuo.biao.library.util.ZLog;

public final class AppDataManager {
    public static AppDataManager instance;
    /**
     * Id given to the user created when none is stored; it also keys the Wi-Fi device list
     * regardless of who is current.
     */
    public static final Long defaultUserId = 999999999L;
    public final String KEY_LAST_USER_ID = "KEY_LAST_USER_ID";
    /**
     * Key inside each per-device statistic file; the file name itself carries the device's BLE MAC
     * and product code.
     */
    public final String KEY_OPERATION_STATISTIC = "OPERATION_STATISTIC";

    /**
     * Holds the id that getCurrentUser reads back; saveUser writes it together with
     * KEY_LAST_USER_ID.
     */
    public final String KEY_CURRENT_USER_ID = "KEY_CURRENT_USER_ID";
    /**
     * Suffixed with the current user id, so each user keeps their own current device, e.g.
     * KEY_CURRENT_DEVICE_ID999999999 for the default user.
     */
    public final String KEY_CURRENT_DEVICE_ID = "KEY_CURRENT_DEVICE_ID";
    public final String KEY_USER = "KEY_USER";
    public final String KEY_USER_ID = "KEY_USER_ID";
    public final String KEY_USER_NAME = "KEY_USER_NAME";
    public final String KEY_USER_PHONE = "KEY_USER_PHONE";

    /**
     * Same text as the prefix saveWifiDeviceOnConnectStatus writes, which then appends
     * defaultUserId.
     */
    public final String KEY_WIFI_DEVICE_ON_CONNECT_STATUS_ID = "KEY_WIFI_DEVICE_ON_CONNECT_STATUS_ID";

    public Context context;
    /**
     * In memory only, per device id; saveFederationToken and getFederationToken synchronize on the
     * map itself and nothing is persisted.
     */
    public HashMap<String, FederationTokenVo> federationTokens;
    public Object sessionLock;
    /**
     * Held by saveMediaList around its remove and save and by getMediaList around its read, so a
     * read cannot fall between the two writes.
     */
    public Object mediaLock;


    /**
     * Entries are keyed by BLE MAC, so two devices with MAC AA keep the first one's position in
     * the map but the second one's data; null entries are dropped. devices must not be null, as it
     * is iterated directly.
     */
    public static void saveWifiDeviceList(List<Device> devices) {
        LinkedHashMap<String, Device> map = new LinkedHashMap<>();
        for (Device device : devices) {
            if (device != null) {
                map.put("device_Id_Wifi=" + device.getBleMac(), device);
            }
        }
        ListLayoutHelper.getInstance().clearList(Device.class, "Device_List_Wifi=" + defaultUserId);
        ListLayoutHelper.getInstance().saveList(Device.class, "Device_List_Wifi=" + defaultUserId, map);
    }

    /**
     * Reads, appends and rewrites the whole list; a device whose BLE MAC is already stored
     * replaces the old entry, because saveWifiDeviceList keys by MAC.
     */
    public static void addWifiDevice(Device device) {
        List<Device> devices = getWifiDeviceList();
        if (devices == null) {
            devices = new ArrayList<>();
        }
        devices.add(device);
        saveWifiDeviceList(devices);
    }

    /**
     * Null removes the stored on-connect device instead of saving; the key is the literal prefix
     * plus defaultUserId.
     */
    public static void saveWifiDeviceOnConnectStatus(Device device) {
        if (device == null) {
            ListLayoutHelper.getInstance().removeObject(Device.class, "KEY_WIFI_DEVICE_ON_CONNECT_STATUS_ID" + defaultUserId);
            ZLog.d("removeWifiDeviceOnConnectStatus:");
            return;
        }
        ZLog.d("saveWifiDeviceOnConnectStatus:" + device);
        ListLayoutHelper.getInstance().saveObject(device, Device.class, "KEY_WIFI_DEVICE_ON_CONNECT_STATUS_ID" + defaultUserId);
    }

    /**
     * Null clears the stored connected device; the key carries no user id, so one value is shared
     * across users.
     */
    public static void saveCurrentWifiDevice(Device device) {
        if (device == null) {
            ListLayoutHelper.getInstance().removeObject(Device.class, CURRENT_CONNECTED_WIFI_DEVICE);
            return;
        }
        ListLayoutHelper.getInstance().saveObject(device, Device.class, CURRENT_CONNECTED_WIFI_DEVICE);
    }

    public static Device getCurrentWifiDevice() {
        return ListLayoutHelper.getInstance().getObject(Device.class, CURRENT_CONNECTED_WIFI_DEVICE);
    }
    /**
     * Model text DEVICE_MODEL_WIFI in any case gives DEVICE_TYPE_WIFI, any other non-null model
     * counts as 4G, and no device or no model gives DEVICE_TYPE_UNKOWN. Going through
     * getCurrentDevice means it can also save a fallback current device.
     */
    public static DeviceType getCurrentDeviceType () {
        Device device = AppDataManager.getInstance().getCurrentDevice();
        if (device != null && device.getModel() != null) {
            return device.getModel().equalsIgnoreCase("DEVICE_MODEL_WIFI") ? DeviceType.DEVICE_TYPE_WIFI : DeviceType.DEVICE_TYPE_4G;
        }

        return DeviceType.DEVICE_TYPE_UNKOWN;
    }

    /**
     * Callers such as addWifiDevice and getAllDevices treat a null result as empty.
     */
    public static List<Device> getWifiDeviceList() {
        return ListLayoutHelper.getInstance().getList(Device.class, "Device_List_Wifi=" + defaultUserId);
    }

    /**
     * Reads one entry straight from the preferences file behind the Wi-Fi list, named
     * getPathPrefix(Device.class) plus the list key, without loading the list. id must be the BLE
     * MAC, since entries are stored under device_Id_Wifi= plus getBleMac.
     */
    public static Device getWifiDeviceById(String id) {
        ListLayoutHelper helper = ListLayoutHelper.getInstance();
        String key = "device_Id_Wifi=" + id;
        SharedPreferences sp = helper.context.getSharedPreferences(
                ListLayoutHelper.getPathPrefix(Device.class) + "Device_List_Wifi=" + defaultUserId, Context.MODE_PRIVATE);
        if (!StringUtil.isNotEmpty(key, true)) {
            Log.e("Cache", "get (sp == null || StringUtil.isNotEmpty(key, true) == false >> return null; ");
            return null;
        }
        return JSON.parseObject(sp.getString(StringUtil.getTrimedString(key), null), Device.class);
    }

    /**
     * Keeps the Application as context, so preference files are opened app-wide rather than per
     * screen.
     */
    public AppDataManager(Application application) {
        mediaLock = new Object();
        context = application;
        this.federationTokens = new HashMap<>();
        sessionLock = new Object();
    }

    /**
     * Double-checked lazy creation from BaseApplication.instance, which must already be set when
     * the first call happens.
     */
    public static AppDataManager getInstance() {
        if (instance == null) {
            synchronized (AppDataManager.class) {
                if (instance == null) {
                    instance = new AppDataManager(BaseApplication.instance);
                }
            }
        }

        return instance;
    }
    /**
     * Follows getCurrentDeviceType, so a missing device or model is not 4G.
     */
    public static boolean isCurrentDevice4G () {
        return getCurrentDeviceType() == DeviceType.DEVICE_TYPE_4G;
    }

    /**
     * deviceId must be the BLE MAC, since that is what saveWifiDeviceList puts after
     * device_Id_Wifi=.
     */
    public static void removeWifiDevice(String deviceId) {
        List<String> keys = new ArrayList<>();
        keys.add("device_Id_Wifi=" + deviceId);
        ListLayoutHelper.getInstance().removeFromList(keys, Device.class, "Device_List_Wifi=" + defaultUserId);
    }

    /**
     * Deletes only the user's JSON entry; KEY_CURRENT_USER_ID is left as is, so if this was the
     * current user the next getCurrentUser finds no JSON and saves a fresh default user.
     */
    public void removeUser(long userId) {
        SharedPreferences sdf = context.getSharedPreferences(PATH_USER, Context.MODE_PRIVATE);
        if (sdf == null) {
            ZLog.e("DataCommonManager", "removeUser sdf == null  >> return;");
            return ;
        }
        SharedPreferences.Editor editor = sdf.edit();
        boolean isCommit = sdf.edit().remove(StringUtil.getTrimedString(userId)).commit();
    }

    /**
     * Null removes instead of saving. The key uses getCurrentUserId at call time, so a device
     * saved before a user switch is not seen after it.
     */
    public void saveCurrentDevice(Device currentDevice) {
        if (currentDevice == null) {
            removeCurrentDevice();
            return ;
        }
        ZLog.d("saveCurrentDevice:" + currentDevice);
        ListLayoutHelper.getInstance().saveObject(currentDevice, Device.class, KEY_CURRENT_DEVICE_ID + getCurrentUserId());
    }

    /**
     * A null user is replaced by a new User. Both user-id keys get its id, then its JSON is stored
     * under the trimmed id text, e.g. id 42 under key 42, the same key getCurrentUser reads.
     */
    public void saveUser(User u) {
        SharedPreferences sdf = context.getSharedPreferences(PATH_USER, Context.MODE_PRIVATE);
        if (sdf == null) {
            ZLog.e("DataCommonManager", "saveUser sdf == null  >> return;");
            return ;
        }
        if (u == null) {
            Log.w("DataCommonManager", "saveUser  user == null >>  user = new User();");
            u = new User();
        }
        SharedPreferences.Editor editor = sdf.edit();
        // Removing before putting does not drop the new value: on commit Android applies an
        // editor's removals before its puts.
        editor.remove(KEY_LAST_USER_ID).putLong(KEY_LAST_USER_ID, u.getId());
        editor.remove(KEY_CURRENT_USER_ID).putLong(KEY_CURRENT_USER_ID, u.getId());
        editor.commit();

        String key = StringUtil.getTrimedString(u.getId());
        Log.i("DataCommonManager", "saveUser  key = user.getId() = " + u.getId());
        boolean isCommit = sdf.edit().remove(key).putString(key, JSON.toJSONString(u)).commit();
    }


    /**
     * Keyed by getCurrentWifiDevice; with none saved it writes nothing, and a null list saves an
     * empty map. Item keys join user id, BLE MAC and item id, e.g. user 999999999, MAC AA, item 5
     * gives MediaVo_Id_Wifi=999999999AA5 inside list MediaVo_List_Wifi=999999999AA.
     */
    public void saveMediaList(List<MediaVo> mediaVoList) {

        Device currentDevice = getCurrentWifiDevice();
        if (currentDevice == null) {
            return;
        }

        LinkedHashMap<String, MediaVo> map = new LinkedHashMap<>();
        if (mediaVoList != null) {
            for (MediaVo i : mediaVoList) {
                if (i != null) {
                    map.put(Id_Wifi + getCurrentUserId() + currentDevice.getBleMac() +  i.getId(), i);
                }
            }
        }

        // Keys of the previously stored items are rebuilt the same way so removeFromList can drop
        // them before the new map is saved.
        List<String> oldkeys = new ArrayList<>();

        List<MediaVo> oldSroreMediaList = ListLayoutHelper.getInstance().getList(MediaVo.class, MediaVo_List_Wifi + getCurrentUserId() + currentDevice.getBleMac());
        if (oldSroreMediaList != null) {
            for (MediaVo i : oldSroreMediaList) {
                if (i != null) {
                    oldkeys.add(Id_Wifi + getCurrentUserId()+ currentDevice.getBleMac() +  i.getId());
                }
            }

            synchronized (mediaLock) {
                ListLayoutHelper.getInstance().removeFromList(oldkeys, MediaVo.class, MediaVo_List_Wifi + getCurrentUserId() + currentDevice.getBleMac());
                ListLayoutHelper.getInstance().saveList(MediaVo.class, MediaVo_List_Wifi + getCurrentUserId()+ currentDevice.getBleMac(), map);
            }
        } else {
            synchronized (mediaLock) {
                ListLayoutHelper.getInstance().saveList(MediaVo.class, MediaVo_List_Wifi + getCurrentUserId()+ currentDevice.getBleMac(), map);
            }
        }
    }

    /**
     * Entries that are null or have id 0 are skipped; the rest are keyed deviceId= plus the
     * numeric id, the key removeDevice rebuilds. devices must not be null.
     */
    public void saveDeviceList(List<Device> devices) {
        LinkedHashMap<String, Device> map = new LinkedHashMap<>();
        for (Device i : devices) {
            if (i != null && i.getId() != 0) {
                map.put("deviceId=" + i.getId(), i);
            }
        }
        ListLayoutHelper.getInstance().clearList(Device.class, "DeviceList=" + getCurrentUserId());
        ListLayoutHelper.getInstance().saveList(Device.class, "DeviceList=" + getCurrentUserId(), map);
    }

    /**
     * One preferences file, DEVICE_STATUS, holds every device's status under DEVICE_STATUS plus
     * deviceId, e.g. DEVICE_STATUSabc for device abc; commit writes synchronously before
     * returning.
     */
    public void saveDeviceStatus(String deviceId, DeviceStatus status) {
        SharedPreferences.Editor editor = context.getSharedPreferences(DEVICE_STATUS, Context.MODE_PRIVATE).edit();
        String key = DEVICE_STATUS + deviceId;

        editor.remove(key).putString(key, JSON.toJSONString(status));
        editor.commit();
    }

    /**
     * Same file-and-key layout as saveDeviceStatus, read back by getDeviceSettings.
     */
    public void saveDeviceSettings(String deviceId, DeviceSettings settings) {
        SharedPreferences.Editor editor = context.getSharedPreferences(DEVICE_SETTINGS, Context.MODE_PRIVATE).edit();
        String key = DEVICE_SETTINGS + deviceId;

        editor.remove(key).putString(key, JSON.toJSONString(settings));
        editor.commit();
    }

    /**
     * Stores the raw params string without JSON, so getDeviceSettingsParams returns it unchanged.
     */
    public void saveDeviceSettingsParams(String deviceId, String params) {
        SharedPreferences.Editor editor = context.getSharedPreferences(DEVICE_SETTINGS_PARAMS, Context.MODE_PRIVATE).edit();
        String key = DEVICE_SETTINGS_PARAMS + deviceId;

        editor.remove(key).putString(key, params);
        editor.commit();
    }

    /**
     * Needs a current device with a BLE MAC or a product code. The file name joins both, and a
     * missing one becomes the text null, e.g. MAC AA and no code give OPERATION_STATISTICAAnull;
     * getOperationStatistic builds the same name. Each getCurrentDevice call here re-reads
     * preferences.
     */
    public void saveOperationStatistic(OperationStatistic operationStatistic) {

        if (getCurrentDevice() == null ||
                (getCurrentDevice().getBleMac() == null &&
                        getCurrentDevice().getProductCode() == null)){
            return;
        }

        String sdcardPath = "OPERATION_STATISTIC" + getCurrentDevice().getBleMac() + getCurrentDevice().getProductCode();
        SharedPreferences sdf = context.getSharedPreferences(sdcardPath, Context.MODE_PRIVATE);
        if (sdf == null) {
            Log.e("DataCommonManager", "saveOperationStatistic sdf == null  >> return;");
            return ;
        }
        SharedPreferences.Editor editor = sdf.edit();
        editor.remove(KEY_OPERATION_STATISTIC).putString(KEY_OPERATION_STATISTIC, JSON.toJSONString(operationStatistic));
        editor.commit();
    }
    /**
     * File name and key are the same joined constant; the value is stored as decimal text, so a
     * null timeMark becomes the text null.
     */
    public void saveTimeMark(Long timeMark) {
        SharedPreferences.Editor editor = context
                .getSharedPreferences(TIME_MARK_KEY_PREFIX +APP_SERVER_SUBMIT_ERRORS, Context.MODE_PRIVATE).edit();
        String key = TIME_MARK_KEY_PREFIX +APP_SERVER_SUBMIT_ERRORS;

        editor.remove(key).putString(key, timeMark + "");
        editor.commit();

    }

    /**
     * A second token for the same deviceId replaces the first.
     */
    public void saveFederationToken(String deviceId, FederationTokenVo token) {
        synchronized (federationTokens) {
            federationTokens.put(deviceId, token);
        }
    }

    /**
     * Orders with the same id collapse to the later one in the map. orderVos must not be null, and
     * getCurrentUserId is re-read for every item.
     */
    public void saveOrders(List<OrderVo> orderVos) {
        Device currentDevice = getCurrentDevice();
        LinkedHashMap<String, OrderVo> map = new LinkedHashMap<>();
        for (OrderVo i : orderVos) {
            if (i != null) {
                map.put("Orders_Id=" + getCurrentUserId() + i.getId(), i);
            }
        }

        ListLayoutHelper.getInstance().clearList(OrderVo.class, "Orders_List=" + getCurrentUserId());
        ListLayoutHelper.getInstance().saveList(OrderVo.class, "Orders_List=" + getCurrentUserId(), map);
    }

    /**
     * Same layout as saveOrders under Messages_List= plus the user id; duplicate ids collapse to
     * the later message.
     */
    public void saveMessages(List<Messages> messagesList) {
        Device currentDevice = getCurrentDevice();
        LinkedHashMap<String, Messages> map = new LinkedHashMap<>();
        for (Messages i : messagesList) {
            if (i != null) {
                map.put("messages_Id=" + getCurrentUserId() + i.getId(), i);
            }
        }

        ListLayoutHelper.getInstance().clearList(Messages.class, "Messages_List=" + getCurrentUserId());
        ListLayoutHelper.getInstance().saveList(Messages.class, "Messages_List=" + getCurrentUserId(), map);
    }

    /**
     * Shares the PATH_USER file with the user records. Putting null is equivalent to removing the
     * key, so isLoggedIn then returns false.
     */
    public void saveToken(String token) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PATH_USER, Context.MODE_PRIVATE).edit();
        editor.remove(TOKEN).putString(TOKEN, token);
        editor.commit();
    }

    /**
     * Counts a success for the current device's statistic, then may show a rating prompt; with no
     * stored statistic and no device holding a BLE MAC or product code it returns before counting
     * or prompting.
     */
    public void recordOperationSuccess(Context activityContext) {
        OperationStatistic operationStatistic = getOperationStatistic();
        if (operationStatistic == null) {
            Device device = getCurrentDevice();
            if (device == null || (device.getBleMac() == null && device.getProductCode() == null)) {
                return;
            }
            // A new statistic starts with the current time in whole seconds, e.g. 5,500 ms gives
            // 5.
            operationStatistic = new OperationStatistic();
            operationStatistic.setTimeTicket(System.currentTimeMillis() / 1000);
        }
        operationStatistic.addSuccessTimes();
        saveOperationStatistic(operationStatistic);

        // whether the Amazon shopping app is installed and enabled
        boolean amazonInstalled = false;
        if (!StringUtils.isSpace("com.amazon.mShop.android.shopping")) {
            PackageManager packageManager = Utils.getApp().getPackageManager();
            // The enabled flag is read only when the package is found; NameNotFoundException
            // leaves amazonInstalled false.
            try {
                amazonInstalled = packageManager.getApplicationInfo("com.amazon.mShop.android.shopping", 0).enabled;
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        android.util.Log.d("TSS", "AppUtils.isAppInstalled com.amazon.mShop.android.shopping: " + amazonInstalled);

        // Checked after the increment and save, so the decision already includes this success.
        if (operationStatistic.isRecommendedCondSatisfied()) {
            // activityContext hosts the dialog; the text for an installed app is used and a
            // completed click launches it.
            if (amazonInstalled) {
                new MessageDialog2(activityContext, context.getResources().getString(R.string.awscommentTitle),
                        context.getResources().getString(R.string.awscommentDetail_withAWSAPP), true, 1,
                        new DialogCallbacks.DialogButtonListener() {
                    @Override
                    public void onDialogButtonClick(int dialogId, boolean isComplete) {
                        if (isComplete) {
                            // The launch runs on a new thread from the application context; any
                            // exception it throws is swallowed.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        context.startActivity(context.getPackageManager()
                                                .getLaunchIntentForPackage("com.amazon.mShop.android.shopping"));
                                    } catch (Exception e) {
                                    }
                                }
                            }).start();
                        }
                    }
                }).show();
            } else {
                // Without the app, the other text is shown through DialogCallbacks, with
                // AmazonDialogListener handling the button.
                new DialogCallbacks(activityContext, context.getResources().getString(R.string.awscommentTitle),
                        context.getResources().getString(R.string.awscommentDetail_noAWSAPP), false, 1,
                        new AmazonDialogListener()).show();
            }
        }
    }

    /**
     * Reads the current id, 0 if unset, and parses the JSON stored under that id's text. When that
     * yields null, it builds a user with id defaultUserId and no email and saves it, which also
     * sets KEY_CURRENT_USER_ID for later calls.
     */
    public User getCurrentUser() {
        User u = null;

        SharedPreferences sdf = context.getSharedPreferences(PATH_USER, Context.MODE_PRIVATE);
        if (sdf != null) {
            long userId = sdf.getLong(KEY_CURRENT_USER_ID, 0);
            SharedPreferences sdf2 = context.getSharedPreferences(PATH_USER, Context.MODE_PRIVATE);
            if (sdf2 !=null) {
                String json = sdf2.getString(StringUtil.getTrimedString(userId), null);
                u = JSON.parseObject(json, User.class);
            } else {
                ZLog.e("DataCommonManager", "get sdf == null >>  return;");
            }
        }

        if (u == null) {
            u = new User();
            u.setEmail(null);
            u.setId(defaultUserId);
            saveUser(u);
        }
        return u;
    }

    /**
     * Goes through getCurrentUser on each call, so every key built from it costs preference reads
     * and may save the default user.
     */
    public long getCurrentUserId() {
        return this.getCurrentUser().getId();
    }

    /**
     * A pending candidateProductCode is matched case-insensitively against the regular device list
     * only; a match becomes current and clears the candidate, while no match leaves it pending for
     * the next call.
     */
    public Device getCurrentDevice() {

        if (!StringUtils.isEmpty(this.candidateProductCode)) {
            List<Device> deviceList = getDeviceList();
            if (deviceList != null) {
                for (Device i : deviceList) {
                    ZLog.d("DEVICE:" + i + " candicateDeviceSN:" + this.candidateProductCode);
                    if (i.getProductCode() != null && i.getProductCode().equalsIgnoreCase(this.candidateProductCode) ) {
                        saveCurrentDevice(i);
                        this.candidateProductCode = null;

                        break;
                    }
                }
            }
        }

        // Fallback order is the saved current device for this user, then index 0 of getAllDevices,
        // regular devices before Wi-Fi ones; the fallback is saved so later calls return it
        // directly.
        Device currentDevice = ListLayoutHelper.getInstance().getObject(Device.class, KEY_CURRENT_DEVICE_ID + getCurrentUserId());
        ZLog.d("getCurrentDevice:" + currentDevice);
        if (currentDevice == null) {
            ArrayList allDevices = getAllDevices();
            if (allDevices.size() > 0) {
                currentDevice = (Device) allDevices.get(0);
                saveCurrentDevice(currentDevice);
            }
        }
        return currentDevice;
    }

    public List<Device> getDeviceList() {
        return ListLayoutHelper.getInstance().getList(Device.class, "DeviceList=" + getCurrentUserId());
    }

    /**
     * Regular list first, then Wi-Fi list; a null list adds nothing and a device in both lists
     * appears twice. The result is never null.
     */
    public ArrayList getAllDevices(){
        List<Device> deviceList = getDeviceList();
        List<Device> wifiDeviceList = getWifiDeviceList();
        ArrayList totalDeviceList = new ArrayList();
        if (deviceList != null) {
            totalDeviceList.addAll(deviceList);
        }

        if (wifiDeviceList != null) {
            totalDeviceList.addAll(wifiDeviceList);
        }

        return totalDeviceList;
    }


    /**
     * Null when no params were saved for deviceId.
     */
    public String getDeviceSettingsParams(String deviceId) {
        SharedPreferences sdf = context.getSharedPreferences(DEVICE_SETTINGS_PARAMS, Context.MODE_PRIVATE);
        String key = DEVICE_SETTINGS_PARAMS + deviceId;

        return sdf.getString(key, null);
    }

    /**
     * Null when nothing is stored for deviceId, otherwise the parsed JSON.
     */
    public DeviceSettings getDeviceSettings(String deviceId) {
        SharedPreferences sdf = context.getSharedPreferences(DEVICE_SETTINGS, Context.MODE_PRIVATE);
        String key = DEVICE_SETTINGS + deviceId;

        String json = sdf.getString(key, null);

        return json == null ? null : JSON.parseObject(json, DeviceSettings.class);
    }

    public DeviceStatus getDeviceStatus(String deviceId) {
        SharedPreferences sdf = context.getSharedPreferences(DEVICE_STATUS, Context.MODE_PRIVATE);
        String key =  DEVICE_STATUS + deviceId;

        String json = sdf.getString(key, null);

        return json == null ? null : JSON.parseObject(json, DeviceStatus.class);
    }

    /**
     * Uses the same device checks and file name as saveOperationStatistic, so each device keeps
     * its own statistic file.
     */
    public OperationStatistic getOperationStatistic() {
        if (getCurrentDevice() == null ||
                (getCurrentDevice().getBleMac() == null &&
                        getCurrentDevice().getProductCode() == null)){
            return null;
        }
        String sdcardPath = "OPERATION_STATISTIC" + getCurrentDevice().getBleMac() + getCurrentDevice().getProductCode();
        SharedPreferences sdf = context.getSharedPreferences(sdcardPath, Context.MODE_PRIVATE);
        if (sdf == null) {
            Log.e("DataCommonManager", "getOperationStatistic == null >>  return;");
            return null;
        }
        String key =  KEY_OPERATION_STATISTIC;
        String json =  sdf.getString(StringUtil.getTrimedString(key), null);

        return JSON.parseObject(json, OperationStatistic.class);
    }

    /**
     * A null or empty deviceId returns null without touching the map; an unknown id also gives
     * null.
     */
    public FederationTokenVo getFederationToken(String deviceId) {
        if (StringUtils.isEmpty(deviceId)) {
            return null;
        }

        FederationTokenVo ftv = null;
        synchronized (federationTokens) {
            ftv = federationTokens.get(deviceId);
        }

        return ftv;
    }

    /**
     * The list key is the user id plus the current device's BLE MAC, the same layout saveMediaList
     * writes. Returns null when no device is current.
     */
    public List<MediaVo> getMediaList(){

        Device currentDevice = getCurrentDevice();
        if (currentDevice == null) {
            return null;
        }

        synchronized (mediaLock) {
            List<MediaVo> mediaVoList = ListLayoutHelper.getInstance().getList(MediaVo.class, MediaVo_List_Wifi + getCurrentUserId() + currentDevice.getBleMac());
            return mediaVoList;
        }
    }

    /**
     * File and key share the NOTIFICATION_PUSH_TOKEN name; null when nothing is stored.
     */
    public String getNotificationPushToken() {
        SharedPreferences sdf = context.getSharedPreferences(NOTIFICATION_PUSH_TOKEN, Context.MODE_PRIVATE);
        String key = NOTIFICATION_PUSH_TOKEN;

        return sdf.getString(key, null);
    }

    /**
     * Logs only whether a token exists, never its value.
     */
    public String getToken() {
        SharedPreferences sdf = context.getSharedPreferences(PATH_USER, Context.MODE_PRIVATE);
        if (sdf == null) {
            ZLog.e("DataCommonManager", "get sdf == null >> return;");
            return null;
        }
        String token = sdf.getString(TOKEN,  null);
        ZLog.d("token present:" + (token != null));
        return token;
    }
    
    /**
     * True for the defaultUserId user and for id 0; the Long constant is unboxed, so this compares
     * numbers, not references.
     */
    public boolean isDefaultUser() {
        return (getCurrentUserId() == defaultUserId || getCurrentUserId() == 0);
    }

    /**
     * Any stored token counts, whatever its content.
     */
    public boolean isLoggedIn() {
        String token = getToken();
        return (token != null);
    }

    /**
     * Only the current user's entry is removed; the next getCurrentDevice falls back to the first
     * known device and saves it again.
     */
    public void removeCurrentDevice() {
        ListLayoutHelper.getInstance().removeObject(Device.class, KEY_CURRENT_DEVICE_ID + getCurrentUserId());
    }

    /**
     * ssid must be the numeric device id as text, since saveDeviceList keys entries deviceId= plus
     * getId.
     */
    public void removeDevice(String ssid) {
        List<String> keys = new ArrayList<>();
        keys.add("deviceId=" + ssid);
        ZLog.d("removeDevice devid:" + ssid);
        ListLayoutHelper.getInstance().removeFromList(keys, Device.class, DeviceList + getCurrentUserId());
    }


    /**
     * Item-key prefix for media entries, joined with user id, BLE MAC and item id in
     * saveMediaList.
     */
    private static final String Id_Wifi = "MediaVo_Id_Wifi=";
    private static final String MediaVo_List_Wifi = "MediaVo_List_Wifi=";
    private static final String DEVICE_SETTINGS_PARAMS = "DEVICE_SETTINGS_PARAMS";
    private static final String DEVICE_SETTINGS = "DEVICE_SETTINGS";
    private static final String APP_SERVER_SUBMIT_ERRORS = "subscription_payment_error_suggestion";
    private static final String TIME_MARK_KEY_PREFIX = "TIME_MARK_KEY_PREFIX";
    private static final String CURRENT_CONNECTED_WIFI_DEVICE = "CURRENT_CONNECTED_WIFI_DEVICE";
    private static final String DEVICE_STATUS = "DEVICE_STATUS";
    /**
     * Product code to make current on the next getCurrentDevice call; cleared only when a device
     * with that code is found.
     */
    public String candidateProductCode;
    /**
     * One preferences file holds the user JSON records, the current and last user ids and the
     * token.
     */
    private static final String PATH_USER = "PATH_USER";
    private static final String TOKEN = "TOKEN";
    private static final String NOTIFICATION_PUSH_TOKEN = "NOTIFICATION_PUSH_TOKEN";
    public Long currentUserId = 0L;
    private static final String DeviceList = "DeviceList=";
    public String  lastLoginEmailKey = "LASTLOGINEDEMAIL";
    /**
     * Guards writes of currentTime in setServerTime.
     */
    public final Object timeLock = new Object();
    /** Server time in ms, as last reported by the device status answer (0 until then). */
    public long currentTime;
    /** When true, the cloud gallery skips every item; nothing sets it yet. */
    public boolean galleryHidden;

    public void setServerTime(long millis) {
        synchronized (timeLock) {
            currentTime = millis;
        }
    }

    public boolean isGalleryHidden() {
        return galleryHidden;
    }

    /** True once a setting screen has changed a device setting in this run. */
    public boolean settingsChanged;

    public void markChanged() {
        settingsChanged = true;
    }
}
