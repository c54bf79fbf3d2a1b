/*
 * Serializable data holder for one remote command log entry, with null-safe getters and setters
 * for each field. equals and hashCode both use all twelve data fields in the same order, so two
 * entries with the same field values are equal and give the same hash. Changing any field after an
 * entry is put into a hash-based set or map changes its hash, so that lookup would then miss it.
 */
package zuo.biao.library.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 远程命令日志
 */
public class DeviceFormatLogs implements Serializable {

	/**
	 * Stays at 1 for Java serialization; changing it stops data serialized with the old value from
	 * being read back.
	 */
	private static final long serialVersionUID = 1L;
	//服务器端ID
    private Long id;

	//命令ID号
    private Long cmdId;

	//命令发起用户ID
    private Long userId;

	//命令所作用的设备
    private Long deviceId;

	//命令类型
    private Integer type;

	//命令返回状态
    private Integer status;

	//命令返回状态明细
    private Integer substatus;

	//返回结果明细
    private String desc;

	//返回结果明细
    private String origdesc;

	//创建时间
    private Date createTime;

    /**
     * Has no comment in the code; it is used only in equals, hashCode and toString here.
     */
    private Integer showed;

	//上次查看时间
    private Date updateTime;

    public Long getCmdId() {
        return cmdId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getDesc() {
        return desc;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public Long getId() {
        return id;
    }

    public String getOrigdesc() {
        return origdesc;
    }

    public Integer getShowed() {
        return showed;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getSubstatus() {
        return substatus;
    }

    public Integer getType() {
        return type;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public Long getUserId() {
        return userId;
    }

    public void setCmdId(Long cmdId) {
        this.cmdId = cmdId;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOrigdesc(String origdesc) {
        this.origdesc = origdesc;
    }

    public void setShowed(Integer showed) {
        this.showed = showed;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSubstatus(Integer substatus) {
        this.substatus = substatus;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Compares every field, and two null values count as equal, so two freshly built entries with
     * no fields set are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // getClass rather than instanceof means an instance of a subclass is never equal to an
        // instance of this class.
        if (getClass() != obj.getClass()) {
            return false;
        }
        DeviceFormatLogs other = (DeviceFormatLogs)obj;
        // Each check uses the same null-safe pattern: if this value is null, the other must also
        // be null; if not, equals decides. Date fields compare by their millisecond value.
        if (getId() == null ? other.getId() != null : !getId().equals(other.getId())) {
            return false;
        }
        if (getCmdId() == null ? other.getCmdId() != null : !getCmdId().equals(other.getCmdId())) {
            return false;
        }
        if (getUserId() == null ? other.getUserId() != null : !getUserId().equals(other.getUserId())) {
            return false;
        }
        if (getDeviceId() == null ? other.getDeviceId() != null : !getDeviceId().equals(other.getDeviceId())) {
            return false;
        }
        if (getType() == null ? other.getType() != null : !getType().equals(other.getType())) {
            return false;
        }
        if (getStatus() == null ? other.getStatus() != null : !getStatus().equals(other.getStatus())) {
            return false;
        }
        if (getSubstatus() == null ? other.getSubstatus() != null : !getSubstatus().equals(other.getSubstatus())) {
            return false;
        }
        if (getDesc() == null ? other.getDesc() != null : !getDesc().equals(other.getDesc())) {
            return false;
        }
        if (getOrigdesc() == null ? other.getOrigdesc() != null : !getOrigdesc().equals(other.getOrigdesc())) {
            return false;
        }
        if (getCreateTime() == null ? other.getCreateTime() != null : !getCreateTime().equals(other.getCreateTime())) {
            return false;
        }
        if (getShowed() == null ? other.getShowed() != null : !getShowed().equals(other.getShowed())) {
            return false;
        }
        if (getUpdateTime() == null ? other.getUpdateTime() != null : !getUpdateTime().equals(other.getUpdateTime())) {
            return false;
        }
        // Only reached when all twelve fields match.
        return true;
    }

    /**
     * Folds in the same fields as equals, each one multiplied in with 31, so equal entries always
     * hash alike. A null field adds 0, so an entry with every field null hashes to 31 to the power
     * twelve, wrapped to int.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // With id 5 and nothing else set, this step gives 31 * 1 + 5 = 36, and the later steps
        // each multiply by 31.
        result = prime * result + ((getId() == null) ? 0 : getId().hashCode());
        result = prime * result + ((getCmdId() == null) ? 0 : getCmdId().hashCode());
        result = prime * result + ((getUserId() == null) ? 0 : getUserId().hashCode());
        result = prime * result + ((getDeviceId() == null) ? 0 : getDeviceId().hashCode());
        result = prime * result + ((getType() == null) ? 0 : getType().hashCode());
        result = prime * result + ((getStatus() == null) ? 0 : getStatus().hashCode());
        result = prime * result + ((getSubstatus() == null) ? 0 : getSubstatus().hashCode());
        result = prime * result + ((getDesc() == null) ? 0 : getDesc().hashCode());
        result = prime * result + ((getOrigdesc() == null) ? 0 : getOrigdesc().hashCode());
        result = prime * result + ((getCreateTime() == null) ? 0 : getCreateTime().hashCode());
        result = prime * result + ((getShowed() == null) ? 0 : getShowed().hashCode());
        result = prime * result + ((getUpdateTime() == null) ? 0 : getUpdateTime().hashCode());
        // The int arithmetic wraps on overflow without error, so the result can be negative.
        return result;
    }

    /**
     * Builds a one-line summary with the class name, the current hash and every field; null fields
     * print as "null".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append(" [");
        // Calls hashCode, so the printed hash follows the current field values.
        sb.append("Hash = ").append(hashCode());
        sb.append(", id=").append(id);
        sb.append(", cmdId=").append(cmdId);
        sb.append(", userId=").append(userId);
        sb.append(", deviceId=").append(deviceId);
        sb.append(", type=").append(type);
        sb.append(", status=").append(status);
        sb.append(", substatus=").append(substatus);
        sb.append(", desc=").append(desc);
        sb.append(", origdesc=").append(origdesc);
        sb.append(", createTime=").append(createTime);
        sb.append(", showed=").append(showed);
        sb.append(", updateTime=").append(updateTime);
        // Prints the static serialization constant as well, which is the same for every instance.
        sb.append(", serialVersionUID=").append(serialVersionUID);
        sb.append("]");
        return sb.toString();
    }
}
