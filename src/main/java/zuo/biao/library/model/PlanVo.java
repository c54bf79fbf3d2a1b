/*
 * Represents one plan as a mutable bean carrying identifiers, prices, dates, status and type
 * codes, and a PricingContentVo with its counts. It also holds a traffics list of further PlanVo
 * entries, so plans can nest to any depth. Prices use BigDecimal for exact decimal amounts, while
 * validityStart and validityEnd are kept as Strings with no format enforced here. Setters store
 * what they are given without copying or checks.
 */
package zuo.biao.library.model;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class PlanVo {

	private Boolean checked;
	/**
	 * May be null, so callers reading counts through getContent must check it first.
	 */
	private PricingContentVo content;
	private Long deviceId;
	private Integer duration;
	private Long id;
	private Integer level;
	private String orderCode;
	private Date orderDate;
	/**
	 * originalPrice and price are independent: nothing here derives one from the other or requires
	 * price to be at most originalPrice. BigDecimal equals also compares scale, so 1.0 and 1.00
	 * are unequal; compare amounts with compareTo.
	 */
	private BigDecimal originalPrice;
	private BigDecimal price;
	private Long pricingId;
	private Date purchaseDate;
	private Integer quantity;
	private Integer recurring;
	private Long simDeviceId;
	private Long sourceId;
	private Integer status;
	private String subscriptionCode;
	/**
	 * Each entry is itself a PlanVo and may hold its own traffics, so code walking this list
	 * should recurse. Both null and empty lists are accepted.
	 */
	private List<PlanVo> traffics;
	private Integer type;
	private Long userId;
	/**
	 * Dates are held as text, so comparing them as Strings orders them by characters, not by time,
	 * unless every value shares one fixed-width format.
	 */
	private String validityEnd;
	private String validityStart;

	public Boolean getChecked() {
		return checked;
	}

	public PricingContentVo getContent() {
		return content;
	}

	public Long getDeviceId() {
		return deviceId;
	}

	public Integer getDuration() {
		return duration;
	}

	public Long getId() {
		return id;
	}

	public Integer getLevel() {
		return level;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public Date getOrderDate() {
		return orderDate;
	}

	public BigDecimal getOriginalPrice() {
		return originalPrice;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public Long getPricingId() {
		return pricingId;
	}

	public Date getPurchaseDate() {
		return purchaseDate;
	}

	public Integer getQuantity() {
		return quantity;
	}

	public Integer getRecurring() {
		return recurring;
	}

	public Long getSimDeviceId() {
		return simDeviceId;
	}

	public Long getSourceId() {
		return sourceId;
	}

	public Integer getStatus() {
		return status;
	}

	public String getSubscriptionCode() {
		return subscriptionCode;
	}

	/**
	 * Returns the stored list itself, so edits to it change this plan.
	 */
	public List<PlanVo> getTraffics() {
		return traffics;
	}

	public Integer getType() {
		return type;
	}

	public Long getUserId() {
		return userId;
	}

	public String getValidityEnd() {
		return validityEnd;
	}

	public String getValidityStart() {
		return validityStart;
	}

	public void setChecked(Boolean checked) {
		this.checked = checked;
	}

	public void setContent(PricingContentVo content) {
		this.content = content;
	}

	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}

	public void setDuration(Integer duration) {
		this.duration = duration;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public void setOrderDate(Date orderDate) {
		this.orderDate = orderDate;
	}

	public void setOriginalPrice(BigDecimal originalPrice) {
		this.originalPrice = originalPrice;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public void setPricingId(Long pricingId) {
		this.pricingId = pricingId;
	}

	public void setPurchaseDate(Date purchaseDate) {
		this.purchaseDate = purchaseDate;
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}

	public void setRecurring(Integer recurring) {
		this.recurring = recurring;
	}

	public void setSimDeviceId(Long simDeviceId) {
		this.simDeviceId = simDeviceId;
	}

	public void setSourceId(Long sourceId) {
		this.sourceId = sourceId;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setSubscriptionCode(String subscriptionCode) {
		this.subscriptionCode = subscriptionCode;
	}

	public void setTraffics(List<PlanVo> traffics) {
		this.traffics = traffics;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public void setValidityEnd(String validityEnd) {
		this.validityEnd = validityEnd;
	}

	public void setValidityStart(String validityStart) {
		this.validityStart = validityStart;
	}

}
