/*
 * Carries upgrade details as a mutable holder of five nullable fields with plain getters and
 * setters, and every field reads back null until it is set.
 */
package zuo.biao.library.model;

import java.util.Date;

/**
 * Defines no equals or hashCode, so two instances compare by identity; unlike Subscription, it is
 * not Serializable.
 */
public class UpgradeInfo {
    private String toVersion;

    private Date lastUpdate;

    private String upgradeIntroduce;

    private Integer status;

    private Integer code;

    public Integer getCode() {
        return code;
    }

    public Date getLastUpdate() {
        return lastUpdate;
    }

    public Integer getStatus() {
        return status;
    }

    public String getToVersion() {
        return toVersion;
    }

    public String getUpgradeIntroduce() {
        return upgradeIntroduce;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    /**
     * Keeps the passed Date reference, so later changes the caller makes to that object show
     * through getLastUpdate.
     */
    public void setLastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setToVersion(String toVersion) {
        this.toVersion = toVersion;
    }

    public void setUpgradeIntroduce(String upgradeIntroduce) {
        this.upgradeIntroduce = upgradeIntroduce;
    }
}
