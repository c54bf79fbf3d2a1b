/*
 * Defines string tags that label events passed around the app: button clicks, device, Wi-Fi and
 * Bluetooth connection changes, pricing and subscription choices, gallery and media-batch actions,
 * and list syncs. The code that raises an event and the code that handles it must use the same
 * string, so only the value counts; most values equal their field names, but some do not, such as
 * CONNECTED, whose value is BLE_CONNECTED. The class holds no state, and as compile-time constants
 * the values are copied into callers when those are compiled.
 */
package zuo.biao.library.util;

public class EventTag {


    public static final String BUTTON_CONNECT_CLICKED = "BUTTON_CONNECT_CLICKED";

    public static final String BUTTON_DISCONNECT_CLICKED = "BUTTON_DISCONNECT_CLICKED";


    public static final String BUTTON_UNBIND_CLICKED = "BUTTON_UNBIND_CLICKED";
    //=====================================//
    //wifi相关的
    //=====================================//

    public static final String DEVICE_DISCONNECT_CURRENT = "DEVICE_DISCONNECT_CURRENT";

    //添加新设备
    public static final String NEW_DEVICE = "NEW_DEVICE";

    //菜单选择
    public static final String DEVICE_MENU_CLICKED = "DEVICE_MENU_CLICKED";
    //解绑设备
    public static final String DEVICE_UNBIND = "DEVICE_UNBIND";
    //绑定
    public static final String DEVICE_BOUND = "DEVICE_BOUND";

    //刷新
    public static final String DEVICE_REFRESH = "DEVICE_REFRESH";

    //刷新状态
    public static final String DEVICE_STATUS_REFRESH = "DEVICE_STATUS_REFRESH";
    //刷新配置
    public static final String DEVICE_SETTINGS_REFRESH = "DEVICE_SETTINGS_REFRESH";

    //管理
    public static final String DEVICE_MANAGE = "DEVICE_MANAGE";


    //切换设备时的广播
    public static final String DEVICE_SWITCH = "DEVICE_SWITCH";

    //热点首页定位
    public static final String VIEWPAGER_SWICTH_ITEM = "VIEWPAGER_SWITH_ITEM";

    //本地socket服务端发来的命令
    public static final String COMMAND_FROM_LOCAL_SOCKETSERVER = "COMMAND_FROM_LOCAL_SOCKETSERVER";

    //=====================================//
    //蓝牙相关的
    //=====================================//

    //蓝牙uuid相关
    public static final String BLUETOOTH_UUID = "BLUETOOTH_UUID";

    //wifi uuid
    public static final String WIFI_UUID = "WIFI_UUID";

    //蓝牙是否已连接上相关
    public static final String CONNECTED = "BLE_CONNECTED";


    /**
     * Its value has no BLE_ prefix although CONNECTED's value does, so handlers must match these
     * two exact strings rather than a shared pattern.
     */
    public static final String DISCONNECTED = "DISCONNECTED";


    public static final String BLE_SCAN_RESULT = "BLE_SCAN_RESULT";

    //蓝牙写入失败
    public static final String BLE_WRITE_FAIL = "BLE_WRITE_FAIL";

    //刷新蓝牙在线状态
    public static final String REFRESH_BLE_ONLINE_STATE = "REFRESH_BLE_ONLINE_STATE";

    //点亮激活
    public static final String ACTIVATE_NOTIFICATION = "ACTIVATE_NOTIFICATION";

    /**
     * WIFI_CONNECTED and WIFI_CONNECTED_V2 are different strings, so a handler checking one is not
     * matched by events tagged with the other.
     */
    public static final String WIFI_CONNECTED = "WIFI_CONNECTED";
    public static final String WIFI_CONNECTED_V2 = "WIFI_CONNECTED_V2";
    public static final String WIFI_CONNECT_FAIL = "WIFI_CONNECT_FAIL";

    //WiFi 是否已连接到 WiFi 设备
    public static final String WIFI_CONNECT_STATE = "WIFI_CONNECT_STATE";

    // WiFi 设备的连接状态
    public static final String WIFI_DEVICE_CONNECT_SWITCH = "WIFI_DEVICE_CONNECT_SWITCH";


    //首次页面设置
    public static final String WIFI_DEVICE_CHECK_STATE = "WIFI_DEVICE_CHECK_STATE";

    /**
     * Found and not-found are two separate tags rather than one tag with a flag, so a handler that
     * wants both outcomes must check each.
     */
    public static final String WIFI_FOUND = "WIFI_FOUND";
    public static final String WIFI_NOT_FOUND = "WIFI_NOT_FOUND";

    //token失效
    public static final String TOKEN_INCORRECT = "TOKEN_INCORRECT";

    //点击主菜单
    public static final String FRAGMENT_SWITCH = "FRAGMENT_SWITCH";

    //套餐定价
    public static final String PRICING_TRAFFIC_QUANTITY_CHANGE = "PRICING_TRAFFIC_QUANTITY_CHANGE";

    public static final String PRICING_TRAFFIC_ITEM_CHANGE = "PRICING_TRAFFIC_ITEM_CHANGE";

    /**
     * Distinct from PRICING_TRAFFIC_ITEM_CHANGE because matching is on the whole string; the
     * suffix does not make it a variant of that tag.
     */
    public static final String PRICING_TRAFFIC_ITEM_CHANGE_001 = "PRICING_TRAFFIC_ITEM_CHANGE_001";

    public static final String PRICING_PLAN_ITEM_CLICK = "PRICING_PLAN_ITEM_CLICK";

    public static final String SUBSCRIPTION_ITEM_DISABLE_TIPS = "SUBSCRIPTION_ITEM_DISABLE_TIPS";


    public static final String PRICING_PAY_RESULT = "PRICING_PAY_RESULT";     //选择支付结果



    /**
     * These five tags share the UPGRADE_PRICING_ prefix, so a test for values starting with
     * PRICING_ does not catch them.
     */
    public static final String UPGRADE_PRICING_SELECTED_SUBSCRIPTION = "UPGRADE_PRICING_SELECTED_SUBSCRIPTION"; //选择的订购计划
    public static final String UPGRADE_PRICING_CURRENT_DETAILS = "UPGRADE_PRICING_CURRENT_DETAILS"; // 当前套餐的详情
    public static final String UPGRADE_PRICING_SELECTED_DETAILS = "UPGRADE_PRICING_SELECTED_DETAILS"; // 选择的套餐详情
    public static final String UPGRADE_PRICING_BUY_SUBSCRIPTION = "UPGRADE_PRICING_BUY_SUBSCRIPTION"; // 选择的套餐
    public static final String UPGRADE_PRICING_BUY_PRICE = "UPGRADE_PRICING_BUY_PRICE"; // 选择的套餐价格等信息


    //跳转选择设备类型
    public static final String EVENT_GOTO_CHOOSE_DEVICETYPE = "EVENT_GOTO_CHOOSE_DEVICETYPE";


    //云台照相
    public static final String GALLERY_ITEM_CLICK = "GALLERY_ITEM_CLICK";
    //云台图片删除
    public static final String GALLERY_TO_DELETE = "GALLERY_TO_DELETE";
    //云台图片下载
    public static final String GALLERY_TO_DOWNLOAD = "GALLERY_TO_DOWNLOAD";
    //云台图片选择
    public static final String GALLERY_CELL_CLICK = "GALLERY_CELL_CLICK";
    /**
     * A separate value from GALLERY_CELL_CLICK, so its handlers are kept apart from those of the
     * plain cell click tag.
     */
    public static final String GALLERY_CELL_CLICKV2 = "GALLERY_CELL_CLICKV2";
    public static final String GALLERY_CELL_LONG_CLICK = "GALLERY_CELL_CLICK";
    public static final String GALLERY_SELECTABLE_CHANGE = "GALLERY_SELECTABLE_CHANGE";

    public static final String GALLERY_ITEM_SELECT = "GALLERY_ITEM_SELECT";
    public static final String GALLERY_ITEM_DELETE = "GALLERY_ITEM_DELETE";
    //云台设置分辨率
    public static final String GALLERY_TO_ORIGINAL = "GALLERY_TO_ORIGINAL";
    //云台item长按
    public static final String GALLERY_ITEM_LONG_CLICK = "GALLERY_ITEM_LONG_CLICK";
    //下载进度条
    public static final String GALLERY_TO_DOWNLOAD_PROGRESS = "GALLERY_TO_DOWNLOAD_PROGRESS";
    //下载失败
    public static final String GALLERY_TO_DOWNLOAD_FAILED = "GALLERY_TO_DOWNLOAD_FAILED";
    /** 多选下载*/
    public static final String DOWNLOAD_MEDIA_BATCH_START = "DOWNLOAD_MEDIA_BATCH_START";
    /**
     * The batch items tag and the clear tag are separate values, so posting one does not reach
     * handlers of the other.
     */
    public static final String FILEDOWNLOADBATCH_ITEMS = "FILEDOWNLOADBATCH_ITEMS";
    public static final String FILEDOWNLOADBATCH_CLEARITEMS = "FILEDOWNLOADBATCH_CLEARITEMS";

    /**
     * Deletion uses its own start tag, parallel to DOWNLOAD_MEDIA_BATCH_START, so batch download
     * and batch delete handlers stay separate.
     */
    public static final String DELETE_MEDIA_BATCH_START = "DELETE_MEDIA_BATCH_START";

    //解析多选结果
    public static final String PARSE_DEVICE_GALLERY_LIST = "PARSE_DEVICE_GALLERY_LIST";

    //取消多选
    public static final String GALLERY_CANCEL_SELECTABLE = "GALLERY_CANCEL_SELECTABLE";

    //同步Wi-Fi设备列表
    public static final String SYNC_DEVICE_LIST_WIFI = "SYNC_DEVICE_LIST_WIFI";

    //同步设备列表的广播
    public static final String SYNC_DEVICE_LIST = "SYNC_DEVICE_LIST";

    //取消搜索设备
    public static final String STOP_SEARCH_BLE = "STOP_SEARCH_BLE";

}
