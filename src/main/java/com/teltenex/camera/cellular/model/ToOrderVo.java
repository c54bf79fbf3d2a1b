/*
 * Holds a pricing id, type, quantity, validity start and end, PricingContentVo content, price,
 * device id, duration, order code and level. It is a plain holder with a no-argument constructor,
 * so every field is null until set and nothing cross-checks quantity, price or validity.
 */
package com.teltenex.camera.cellular.model;

import zuo.biao.library.model.PricingContentVo;

/**
*  准备生成订单信息 的传输数据
 */
public class ToOrderVo {
    /**
     * Every field is a boxed type, so unboxing getPricingId, getQuantity or a similar getter
     * before its setter runs throws.
     */
    private Long pricingId;
    private Integer type;
    private Integer quantity;
    /**
     * The validity bounds are plain Strings. Nothing here parses them or checks their order, so an
     * end before the start is stored as given.
     */
    private String validityStart;
    private String validityEnd;
    private PricingContentVo content;
    /**
     * A single Float, unlike PricingVo, which keeps separate month, season, half-year and year
     * prices with Off variants.
     */
    private Float price;
    private Long deviceId;
    private Integer duration;
    private String orderCode;
    private Integer level;

    public ToOrderVo() {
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

    public Integer getLevel() {
        return level;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public Float getPrice() {
        return price;
    }

    public Long getPricingId() {
        return pricingId;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public Integer getType() {
        return type;
    }

    public String getValidityEnd() {
        return validityEnd;
    }

    public String getValidityStart() {
        return validityStart;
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

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public void setPricingId(Long pricingId) {
        this.pricingId = pricingId;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setValidityEnd(String validityEnd) {
        this.validityEnd = validityEnd;
    }

    public void setValidityStart(String validityStart) {
        this.validityStart = validityStart;
    }
}
