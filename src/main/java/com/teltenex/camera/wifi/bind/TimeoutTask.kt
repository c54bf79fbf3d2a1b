/*
 * Timer task that first cancels the connector's timeout, then runs the given onTimeout action.
 */
package com.teltenex.camera.wifi.bind

import java.util.TimerTask

class TimeoutTask(
    private val connector: TrailerConnector,
    private val onTimeout: () -> Unit
) : TimerTask() {
    override fun run() {
        connector.cancelTimeout()
        onTimeout()
    }
}
