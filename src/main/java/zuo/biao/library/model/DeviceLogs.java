/*
 * Serializable data holder for one device log entry: product code, IMSI, email, upload time,
 * content, type and remark, each with a plain getter and setter. equals and hashCode use all eight
 * fields, so they agree with each other. The fields are mutable, so an entry whose fields change
 * while it sits in a hash-based collection can no longer be found there.
 */
package zuo.biao.library.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 设备日志
 */
public class DeviceLogs implements Serializable {

	/**
	 * Stays at 1 for Java serialization; changing it breaks reading back data written with the old
	 * value.
	 */
	private static final long serialVersionUID = 1L;
	//服务器端ID
    private Long id;
	//设备系列码
    private String productCode;
	//IMSI
    private String imsi;
	//邮箱
	private String email;
	//上传时间
	private Date createDate;
	//内容
	private String content;
	//日志类型
	private String logType;
	//备注
    private String mark;

	public String getContent() {
		return content;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public String getEmail() {
		return email;
	}

	public Long getId() {
        return id;
    }

    public String getImsi() {
        return imsi;
    }

    public String getLogType() {
        return logType;
    }

    public String getMark() {
        return mark;
    }

    public String getProductCode() {
        return productCode;
    }

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setId(Long id) {
        this.id = id;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    /**
     * Two entries are equal only when all eight fields match, with null matching only null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // getClass means a subclass instance never equals an instance of this class, even with the
        // same fields.
        if (getClass() != obj.getClass()) {
            return false;
        }
        DeviceLogs other = (DeviceLogs)obj;
        // Null-safe check used for each field: a null here needs a null in the other entry;
        // otherwise equals compares them. createDate compares by millisecond value.
        if (getId() == null ? other.getId() != null : !getId().equals(other.getId())) {
            return false;
        }
		if (getProductCode() == null ? other.getProductCode() != null : !getProductCode().equals(other.getProductCode())) {
			return false;
		}
		if (getImsi() == null ? other.getImsi() != null : !getImsi().equals(other.getImsi())) {
			return false;
		}
		if (getEmail() == null ? other.getEmail() != null : !getEmail().equals(other.getEmail())) {
			return false;
		}
		if (getContent() == null ? other.getContent() != null : !getContent().equals(other.getContent())) {
			return false;
		}
		if (getCreateDate() == null ? other.getCreateDate() != null : !getCreateDate().equals(other.getCreateDate())) {
			return false;
		}
        if (getLogType() == null ? other.getLogType() != null : !getLogType().equals(other.getLogType())) {
            return false;
        }
        if (getMark() == null ? other.getMark() != null : !getMark().equals(other.getMark())) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same eight fields as equals in a fixed order with multiplier 31, and a null field
     * adds 0; the int result wraps on overflow and may be negative.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // With id 1 and every other field null, this step gives 31 * 1 + 1 = 32, and the seven
        // later steps each multiply by 31.
        result = prime * result + ((getId() == null) ? 0 : getId().hashCode());
        result = prime * result + ((getProductCode() == null) ? 0 : getProductCode().hashCode());
        result = prime * result + ((getImsi() == null) ? 0 : getImsi().hashCode());
        result = prime * result + ((getEmail() == null) ? 0 : getEmail().hashCode());
		result = prime * result + ((getContent() == null) ? 0 : getContent().hashCode());
		result = prime * result + ((getCreateDate() == null) ? 0 : getCreateDate().hashCode());
		result = prime * result + ((getLogType() == null) ? 0 : getLogType().hashCode());
        result = prime * result + ((getMark() == null) ? 0 : getMark().hashCode());
        return result;
    }

    /**
     * One-line summary of the class name, current hash and all fields, where nulls print as
     * "null".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append(" [");
        // Calls hashCode, so the printed hash changes whenever a field changes.
        sb.append("Hash = ").append(hashCode());
        sb.append(", id=").append(id);
        sb.append(", productCode=").append(productCode);
        sb.append(", imsi=").append(imsi);
        sb.append(", email=").append(email);
        sb.append(", content=").append(content);
        sb.append(", createDate=").append(createDate);
		sb.append(", logType=").append(logType);
		sb.append(", mark=").append(mark);
		// Appends the static serialization constant, which is the same for every instance.
		sb.append(", serialVersionUID=").append(serialVersionUID);
        sb.append("]");
        return sb.toString();
    }
}
