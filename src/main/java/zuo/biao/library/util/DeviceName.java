/*
 * Removes every occurrence of General_ from a Wi-Fi device id for display, not only a leading one;
 * input that StringUtil.isEmpty flags is returned unchanged.
 */
package zuo.biao.library.util;

/**
 * 获取Wi-Fi设备的规范名称
 */
public class DeviceName {

    /**
     * 去掉Wi-Fi设备名称中的 "General_" 前缀，得到显示名称
     */
    public static String getWifiDeviceDisplayName(String deviceId) {

        if(StringUtil.isEmpty(deviceId)){
            return deviceId;
        }

        if (deviceId.contains("General_")) {
            return deviceId.replace("General_", "");
        }

        return deviceId;

    }

}
