/*
 * Handles the result of a multiple-permission request, which arrives as a map from permission to
 * granted flag. Any denial calls the config's onPermissionDenied. Otherwise the Bluetooth flow
 * step is queued on flowStep.
 */
package com.teltenex.camera.wifi.bind

import androidx.activity.result.ActivityResultCallback
import connection.ConnectConfig
import zuo.biao.library.util.ZLog

class PermissionCallback(
    private val connector: TrailerConnector,
    private val config: ConnectConfig
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        //解析权限申请回调
        val map: Map<*, *> = result as Map<*, *>
        ZLog.d("TSS","Permission request")
        var deniedFound = false
        // An empty map finds no denial and counts as granted. A value that is not a Boolean makes
        // the cast throw.
        for ((key, value) in map) {
            if (!(value as Boolean)) {
                deniedFound = true
                break
            }
        }
        if (deniedFound) {
            config.onPermissionDenied.invoke()
        } else {
            val messageInfo =
                TrailerConnector.message.MSG_BT_FLOW
            // Removing first leaves a single MSG_BT_FLOW pending.
            connector.flowStep.removeMessages(messageInfo.msg)
            connector.flowStep.sendEmptyMessageDelayed(messageInfo.msg, 100)
            ZLog.d("TSS","Permission allowed")
            //具备权限
        }
    }
}
