package zuo.biao.library.model;

/**
 * Declaration order fixes ordinal(). Add new constants at the end if ordinals are stored anywhere.
 */
public enum DeviceType {
    DEVICE_TYPE_UNKOWN,//未知
    DEVICE_TYPE_WIFI,//wifi设备
    DEVICE_TYPE_4G//移动数据设备
}
