/*
 * Holds one subscription record as a mutable, serializable bean of 21 nullable fields, read and
 * written only through plain getters and setters. Equality, hashing and the text form all work
 * over the same 18 fields. They leave out amount, paymentIntentId and paymentIntentStatus, so two
 * records that differ only in those three compare equal and share a hash. Because the hash depends
 * on mutable fields, a record held as a HashMap key or HashSet member must not be changed through
 * its setters while stored, or lookups will miss it.
 */
package zuo.biao.library.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class Subscription implements Serializable {
	/**
	 * Fixed at 1 so Java serialization sees the same class ID across builds; after fields are
	 * added, older streams still pass the ID check and the new fields come back as null.
	 */
	private static final long serialVersionUID = 1L;
    
	private Long id;
	private String checkoutSessionId;
    private String subscriptionId;
    private Long simDeviceId;
    private Long priceId;
    private Long deviceId;
    private Long userId;
    private String interval;
    private Integer intervalCount;
    private Integer autoRenewal;
    private String description;
    private String status;
    private Date createDate;
    private Date updateDate;
    private String stripePriceid;
    private String customer;
    private String updateFrom;
    /**
     * Not part of equals, hashCode or toString, like paymentIntentId and paymentIntentStatus
     * below, so setting any of these three leaves equality and the hash unchanged.
     */
    private BigDecimal amount;
    private String paymentIntentId;
    private Integer paymentIntentStatus;
    private String subscriptionCreateUrl;

    /**
     * Two records are equal only when they share the exact runtime class and each of the 18
     * compared fields is either null on both sides or equal by its own equals. The getClass test
     * means an instance of a subclass never equals a plain Subscription.
     */
    @Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		Subscription other = (Subscription) obj;
		// Each clause reads as follows: if this side is null the other side must be null too,
		// otherwise the two values must be equal. The && chain stops at the first field that
		// differs. For example, two records with id 3L but a null checkoutSessionId on one side
		// and a string on the other return false at the second clause.
		return !(getId() == null ? other.getId() != null : !getId().equals(other.getId())) &&
				!(getCheckoutSessionId() == null ? other.getCheckoutSessionId() != null : !getCheckoutSessionId().equals(other.getCheckoutSessionId())) &&
				!(getSubscriptionId() == null ? other.getSubscriptionId() != null : !getSubscriptionId().equals(other.getSubscriptionId())) &&
				!(getSimDeviceId() == null ? other.getSimDeviceId() != null : !getSimDeviceId().equals(other.getSimDeviceId())) &&
				!(getPriceId() == null ? other.getPriceId() != null : !getPriceId().equals(other.getPriceId())) &&
				!(getDeviceId() == null ? other.getDeviceId() != null : !getDeviceId().equals(other.getDeviceId())) &&
				!(getUserId() == null ? other.getUserId() != null : !getUserId().equals(other.getUserId())) &&
				!(getInterval() == null ? other.getInterval() != null : !getInterval().equals(other.getInterval())) &&
				!(getIntervalCount() == null ? other.getIntervalCount() != null : !getIntervalCount().equals(other.getIntervalCount())) &&
				!(getAutoRenewal() == null ? other.getAutoRenewal() != null : !getAutoRenewal().equals(other.getAutoRenewal())) &&
				!(getDescription() == null ? other.getDescription() != null : !getDescription().equals(other.getDescription())) &&
				!(getStatus() == null ? other.getStatus() != null : !getStatus().equals(other.getStatus())) &&
				!(getCreateDate() == null ? other.getCreateDate() != null : !getCreateDate().equals(other.getCreateDate())) &&
				!(getUpdateDate() == null ? other.getUpdateDate() != null : !getUpdateDate().equals(other.getUpdateDate())) &&
				!(getStripePriceid() == null ? other.getStripePriceid() != null : !getStripePriceid().equals(other.getStripePriceid())) &&
				!(getCustomer() == null ? other.getCustomer() != null : !getCustomer().equals(other.getCustomer())) &&
				!(getUpdateFrom() == null ? other.getUpdateFrom() != null : !getUpdateFrom().equals(other.getUpdateFrom())) &&
				!(getSubscriptionCreateUrl() == null ? other.getSubscriptionCreateUrl() != null : !getSubscriptionCreateUrl().equals(other.getSubscriptionCreateUrl()));
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public Integer getAutoRenewal() {
		return autoRenewal;
	}

	public String getCheckoutSessionId() {
		return checkoutSessionId;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public String getCustomer() {
		return customer;
	}

    public String getDescription() {
		return description;
	}

	public Long getDeviceId() {
		return deviceId;
	}

	public Long getId() {
		return id;
	}

    public String getInterval() {
		return interval;
	}

	public Integer getIntervalCount() {
		return intervalCount;
	}

	public String getPaymentIntentId() {
		return paymentIntentId;
	}

	public Integer getPaymentIntentStatus() {
		return paymentIntentStatus;
	}

	public Long getPriceId() {
		return priceId;
	}

	public Long getSimDeviceId() {
		return simDeviceId;
	}

	public String getStatus() {
		return status;
	}

	public String getStripePriceid() {
		return stripePriceid;
	}

	public String getSubscriptionCreateUrl() {
		return subscriptionCreateUrl;
	}

	public String getSubscriptionId() {
		return subscriptionId;
	}

	public Date getUpdateDate() {
		return updateDate;
	}

	public String getUpdateFrom() {
		return updateFrom;
	}

	public Long getUserId() {
		return userId;
	}

	/**
	 * Folds the same 18 fields, in the same order as equals, using the usual multiply-by-31
	 * scheme, so equal records always get equal hashes; a null field adds 0.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Worked case: with id 5L and every other field null, this step gives 31 * 1 + 5 = 36.
		// Each later line multiplies by 31 again, wrapping silently in int arithmetic.
		result = prime * result + ((getId() == null) ? 0 : getId().hashCode());
		result = prime * result + ((getCheckoutSessionId() == null) ? 0 : getCheckoutSessionId().hashCode());
		result = prime * result + ((getSubscriptionId() == null) ? 0 : getSubscriptionId().hashCode());
		result = prime * result + ((getSimDeviceId() == null) ? 0 : getSimDeviceId().hashCode());
		result = prime * result + ((getPriceId() == null) ? 0 : getPriceId().hashCode());
		result = prime * result + ((getDeviceId() == null) ? 0 : getDeviceId().hashCode());
		result = prime * result + ((getUserId() == null) ? 0 : getUserId().hashCode());
		result = prime * result + ((getInterval() == null) ? 0 : getInterval().hashCode());
		result = prime * result + ((getIntervalCount() == null) ? 0 : getIntervalCount().hashCode());
		result = prime * result + ((getAutoRenewal() == null) ? 0 : getAutoRenewal().hashCode());
		result = prime * result + ((getDescription() == null) ? 0 : getDescription().hashCode());
		result = prime * result + ((getStatus() == null) ? 0 : getStatus().hashCode());
		result = prime * result + ((getCreateDate() == null) ? 0 : getCreateDate().hashCode());
		result = prime * result + ((getUpdateDate() == null) ? 0 : getUpdateDate().hashCode());
		result = prime * result + ((getStripePriceid() == null) ? 0 : getStripePriceid().hashCode());
		result = prime * result + ((getCustomer() == null) ? 0 : getCustomer().hashCode());
		result = prime * result + ((getUpdateFrom() == null) ? 0 : getUpdateFrom().hashCode());
		result = prime * result + ((getSubscriptionCreateUrl() == null) ? 0 : getSubscriptionCreateUrl().hashCode());
		return result;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public void setAutoRenewal(Integer autoRenewal) {
		this.autoRenewal = autoRenewal;
	}

	public void setCheckoutSessionId(String checkoutSessionId) {
		this.checkoutSessionId = checkoutSessionId;
	}

	/**
	 * Stores the caller's Date reference as is. Later changes to that Date object therefore also
	 * change this record's equality and hash, and the same holds for setUpdateDate.
	 */
	public void setCreateDate(Date create_date) {
		this.createDate = create_date;
	}

	public void setCustomer(String customer) {
		this.customer = customer;
	}

    public void setDescription(String description) {
		this.description = description;
	}

	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}

	public void setId(Long id) {
		this.id = id;
	}

    public void setInterval(String interval) {
		this.interval = interval;
	}

	public void setIntervalCount(Integer intervalCount) {
		this.intervalCount = intervalCount;
	}

	public void setPaymentIntentId(String paymentIntentId) {
		this.paymentIntentId = paymentIntentId;
	}

	public void setPaymentIntentStatus(Integer paymentIntentStatus) {
		this.paymentIntentStatus = paymentIntentStatus;
	}

	public void setPriceId(Long priceId) {
		this.priceId = priceId;
	}

	public void setSimDeviceId(Long simDeviceId) {
		this.simDeviceId = simDeviceId;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStripePriceid(String stripePriceid) {
		this.stripePriceid = stripePriceid;
	}

	public void setSubscriptionCreateUrl(String subscriptionCreateUrl) {
		this.subscriptionCreateUrl = subscriptionCreateUrl;
	}

	public void setSubscriptionId(String subscriptionId) {
		this.subscriptionId = subscriptionId;
	}

	public void setUpdateDate(Date update_date) {
		this.updateDate = update_date;
	}

	public void setUpdateFrom(String update_from) {
		this.updateFrom = update_from;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	/**
	 * Starts with the simple class name and the current hashCode, then prints the 18 compared
	 * fields by their own toString, with null shown as the text null. Dates appear in Date's
	 * default form, and the constant serialVersionUID closes the list.
	 */
	@Override
	public String toString() {
		return getClass().getSimpleName() + " [Hash = " + hashCode() + ", id=" + id + ", checkoutSessionId=" + checkoutSessionId + ", subscriptionId=" + subscriptionId
				+ ", simDeviceId=" + simDeviceId + ", priceId=" + priceId + ", deviceId=" + deviceId + ", userId="
				+ userId + ", interval=" + interval + ", intervalCount=" + intervalCount + ", autoRenewal="
				+ autoRenewal + ", description=" + description + ", status=" + status + ", createDate=" + createDate
				+ ", updateDate=" + updateDate + ", stripePriceid=" + stripePriceid + ", customer=" + customer + ", updateFrom="
				+ updateFrom + ", subscriptionCreateUrl=" + subscriptionCreateUrl + ", serialVersionUID=" + serialVersionUID + "]";
	}
}
