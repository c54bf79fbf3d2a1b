/*
 * Gives two view-tag resource ids stable names for pooling-container bookkeeping.
 */
package app.ui.tags

import com.teltenex.trailcam.mobile.R

object PoolingContainerTags {
    val poolingContainerListenerHolderTag = R.id.pooling_container_listener_holder_tag
    val isPoolingContainerTag = R.id.is_pooling_container_tag
}
