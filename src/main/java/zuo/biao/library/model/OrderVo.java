/*
 * Holds one order as a mutable bean: amounts, identifiers, dates, a status code, the plans bought
 * and payment-session fields, each read and written through a plain getter and setter with no
 * checks. The only logic is generateCode, a static helper that builds an order code from a random
 * UUID and touches no field. Nothing in the class assigns its result to code, so callers must pass
 * it to setCode themselves. The plans list links to PlanVo, whose own traffics list lets one order
 * carry a tree of plans.
 */
package zuo.biao.library.model;

import java.util.Date;
import java.util.List;
import java.util.UUID;

public class OrderVo {
    /**
     * Amounts are Float, unlike the BigDecimal prices on PlanVo, so sums worked from them carry
     * binary floating-point rounding. Null means not set, and unboxing null to float throws
     * NullPointerException.
     */
    private Float amount;
    private Float amountPaid;
    private String clientPaySecret;
    private String code;
    private String customerId;
    private String deviceName;
    private String ephemeralKey;
    private Long id;
    /**
     * Date is mutable and the getter and setter hand over the same instance, so changing a
     * returned Date changes this order too; purchaseDate behaves the same way.
     */
    private Date orderDate;
    private String payCode;
    /**
     * Each PlanVo here may hold its own traffics list, so code that totals an order's plans may
     * need to walk nested entries as well.
     */
    private List<PlanVo> plans;
    private Integer priceUnit;
    private String productCode;
    private Date purchaseDate;
    private String sessionId;
    /**
     * A bare Integer code with no constants in this class; null and any number are accepted.
     */
    private Integer status;
    private String stripeCurrency;
    private String stripeInvoiceId;
    private String stripeInvoiceUrl;
    /**
     * The accessors keep this spelling, so the bean property name is stripeSreceiptNumber.
     */
    private String stripeSreceiptNumber;
    private String stripeSubscription;
    private Long userId;

    /**
     * Builds an order code: "ZP1" followed by the zero-padded absolute hash of a random UUID.
     */
    public static String generateCode() {
        // Each call hashes the string form of a fresh random UUID down to a signed int, so the raw
        // value can be negative.
        int hashCode = UUID.randomUUID().toString().hashCode();
        // The sign is dropped and the value padded to ten digits, the digit count of the largest
        // int. For example, a hash of -12345 becomes 12345 and the code ZP10000012345.
        return "ZP1" + String.format("%010d", (hashCode < 0 ? -hashCode : hashCode));
    }

    public Float getAmount() {
        return amount;
    }

    public Float getAmountPaid() {
        return amountPaid;
    }

    public String getClientPaySecret() {
        return clientPaySecret;
    }

    public String getCode() {
        return code;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getEphemeralKey() {
        return ephemeralKey;
    }

    public Long getId() {
        return id;
    }

    public Date getOrderDate() {
        return orderDate;
    }

    public String getPayCode() {
        return payCode;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this order's plans.
     * It is null until setPlans is called.
     */
    public List<PlanVo> getPlans() {
        return plans;
    }

    public Integer getPriceUnit() {
        return priceUnit;
    }

    public String getProductCode() {
        return productCode;
    }

    public Date getPurchaseDate() {
        return purchaseDate;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStripeCurrency() {
        return stripeCurrency;
    }

    public String getStripeInvoiceId() {
        return stripeInvoiceId;
    }

    public String getStripeInvoiceUrl() {
        return stripeInvoiceUrl;
    }

    public String getStripeSreceiptNumber() {
        return stripeSreceiptNumber;
    }

    public String getStripeSubscription() {
        return stripeSubscription;
    }

    public Long getUserId() {
        return userId;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }

    public void setAmountPaid(Float amountPaid) {
        this.amountPaid = amountPaid;
    }

    public void setClientPaySecret(String clientPaySecret) {
        this.clientPaySecret = clientPaySecret;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setEphemeralKey(String ephemeralKey) {
        this.ephemeralKey = ephemeralKey;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOrderDate(Date orderDate) {
        this.orderDate = orderDate;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes show
     * up here. Null is accepted.
     */
    public void setPlans(List<PlanVo> plans) {
        this.plans = plans;
    }

    public void setPriceUnit(Integer priceUnit) {
        this.priceUnit = priceUnit;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setPurchaseDate(Date purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStripeCurrency(String stripeCurrency) {
        this.stripeCurrency = stripeCurrency;
    }

    public void setStripeInvoiceId(String stripeInvoiceId) {
        this.stripeInvoiceId = stripeInvoiceId;
    }

    public void setStripeInvoiceUrl(String stripeInvoiceUrl) {
        this.stripeInvoiceUrl = stripeInvoiceUrl;
    }

    public void setStripeSreceiptNumber(String stripeSreceiptNumber) {
        this.stripeSreceiptNumber = stripeSreceiptNumber;
    }

    public void setStripeSubscription(String stripeSubscription) {
        this.stripeSubscription = stripeSubscription;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
