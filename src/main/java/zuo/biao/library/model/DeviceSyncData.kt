/*
 * Holds a mutable string-to-string map together with an integer type tag. The companion defines
 * string key names and integer WHAT_ codes, where 0 and 1 stand apart from the consecutive run 101
 * to 112.
 */
package zuo.biao.library.model

class DeviceSyncData {
    companion object {
        const val DEVICE = "DEVICE"
        const val DEVICE_SETTINGS = "DEVICE_SETTINGS"
        const val DEVICE_STATUS = "DEVICE_STATUS"
        const val TOKEN = "TOKEN"
        const val CURRENT_DEVICE = "CURRENT_DEVICE"
        const val BLE_DEVICE_MAP = "BLE_DEVICE_MAP"
        const val BLE_MAC = "BLE_MAC"
        const val WHAT_REGISTER = 0
        const val WHAT_TOKEN_INCORRECT = 1// token 错误
        const val WHAT_DEVICE_CONNECT = 101
        const val WHAT_DEVICE_DISCONNECT = 102
        const val WHAT_TOKEN_GET = 103
        const val WHAT_TOKEN_REFRESH = 104
        const val WHAT_CURRENT_DEVICE = 105
        const val WHAT_ADD_DEVICE = 106
        const val WHAT_REFRESH_DEVICE_STATUS = 107
        const val WHAT_REFRESH_DEVICE_CONNECTED = 108
        const val WHAT_REFRESH_DEVICE_SETTINGS = 109// 设备相关设置值变更
        const val WHAT_REFRESH_DEVICE = 110// 更新设备信息
        const val WHAT_CONNECT_DEVICE = 111
        const val WHAT_BLE_SCAN_DEVICE = 112
    }

    var data: HashMap<String, String> = HashMap()
    /**
     * Defaults to 0, which equals WHAT_REGISTER, so an instance whose type is never set reads as
     * that code.
     */
    var dataType = 0
}
