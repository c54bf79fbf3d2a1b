/*
 * Holds one status snapshot of a Wi-Fi device as a BaseModel. The snapshot covers storage used and
 * total, photo and video counts, a status code, brand, product, a version string, voltage,
 * temperature and a clock time. Each value sits in a private field with a plain getter and setter,
 * and no method converts or checks them, so units and ranges are whatever the filling code uses.
 * isCorrect() judges validity by the inherited id, not by deviceId.
 */
package com.teltenex.camera.wifi.model;

import java.util.Date;

import zuo.biao.library.base.BaseModel;

public class DeviceStatusWifi extends BaseModel {
    private static final long serialVersionUID = 1L;

    /**
     * deviceId is a boxed Long, so unlike the int fields, which default to 0, it stays null until
     * set.
     */
    private Long deviceId;
    private int used;
    private int total;
    private int photo;
    private int video;
    private int status;
    private String brand;
    private String product;
    private String ver;
    private int voltage;
    private int temperature;
    private Date clock;

    public String getBrand() {
        return brand;
    }

    public Date getClock() {
        return clock;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public int getPhoto() {
        return photo;
    }

    public String getProduct() {
        return product;
    }

    public int getStatus() {
        return status;
    }

    public int getTemperature() {
        return temperature;
    }

    public int getTotal() {
        return total;
    }

    public int getUsed() {
        return used;
    }

    public String getVer() {
        return ver;
    }

    public int getVideo() {
        return video;
    }

    public int getVoltage() {
        return voltage;
    }

    //按需重写
    @Override
    public boolean isCorrect() {
        // id comes from BaseModel, not deviceId; a snapshot with only deviceId set and id at 0 or
        // below counts as not correct.
        return id > 0;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setClock(Date clock) {
        this.clock = clock;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public void setPhoto(int photo) {
        this.photo = photo;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUsed(int used) {
        this.used = used;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public void setVideo(int video) {
        this.video = video;
    }

    public void setVoltage(int voltage) {
        this.voltage = voltage;
    }

}
