/*
 * Holds one sync record that ties a device and a user to three timestamps for added, deleted and
 * updated media, read and written through plain getters and setters. The no-argument constructor
 * fills every field, so a fresh instance reports ids of -1 and times of 0 rather than null.
 */
package com.teltenex.camera.cellular.model;

import com.alibaba.fastjson.annotation.JSONField;

import app.media.EmptyObjectSerializer;

public class DeviceMediaSyncOnDevice{


    private Long id;
    private Long deviceId;
    private Long userId;

    /**
     * fastjson writes this field through EmptyObjectSerializer instead of its default Long
     * handling, and all three time fields carry the same annotation.
     */
    @JSONField(serializeUsing = EmptyObjectSerializer.class)
    private Long lastAddTime;

    @JSONField(serializeUsing = EmptyObjectSerializer.class)
    private Long lastDeleteTime;

    @JSONField(serializeUsing = EmptyObjectSerializer.class)
    private Long lastUpdateTime;


    /**
     * Getters return boxed Long, so compare values with equals or after unboxing. A setter given
     * null stores null, and unboxing that value then throws.
     */
    public DeviceMediaSyncOnDevice() {
        super();
        this.id = Long.valueOf(-1);
        this.deviceId = Long.valueOf(-1);
        this.userId = Long.valueOf(-1);
        this.lastAddTime = Long.valueOf(0);
        this.lastDeleteTime = Long.valueOf(0);
        this.lastUpdateTime = Long.valueOf(0);
    }




    public Long getDeviceId() {
        return this.deviceId;
    }

    public Long getId() {
        return this.id;
    }

    public Long getLastAddTime() {
        return this.lastAddTime;
    }

    public Long getLastDeleteTime() {
        return this.lastDeleteTime;
    }

    public Long getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public Long getUserId() {
        return this.userId;
    }


    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLastAddTime(Long lastAddTime) {
        this.lastAddTime = lastAddTime;
    }

    public void setLastDeleteTime(Long lastDeleteTime) {
        this.lastDeleteTime = lastDeleteTime;
    }

    public void setLastUpdateTime(Long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
