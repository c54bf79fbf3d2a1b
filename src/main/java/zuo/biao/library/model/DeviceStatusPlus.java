/*
 * Extends DeviceStatus with a Float latestMediaId and a DeviceStatusSyncData. It inherits every
 * status field, the cap-derived getters and toString, which does not print the two additions.
 */
package zuo.biao.library.model;

public class DeviceStatusPlus extends DeviceStatus {
    private Float latestMediaId;
    private DeviceStatusSyncData syncData;

    public Float getLatestMediaId() {
        return latestMediaId;
    }

    public DeviceStatusSyncData getSyncData() {
        return syncData;
    }

    public void setLatestMediaId(Float latestMediaId) {
        this.latestMediaId = latestMediaId;
    }

    public void setSyncData(DeviceStatusSyncData syncData) {
        this.syncData = syncData;
    }
}
