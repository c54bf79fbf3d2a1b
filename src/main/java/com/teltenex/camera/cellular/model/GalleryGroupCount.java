/*
 * Pairs an Integer count with a java.sql.Date. Both fields are null until their setters run, so
 * unboxing getCnt before setCnt throws.
 */
package com.teltenex.camera.cellular.model;

import java.sql.Date;

public class GalleryGroupCount {
    private Integer cnt;
    private Date date_time;

    public Integer getCnt() {
        return cnt;
    }

    public Date getDate_time() {
        return date_time;
    }

    public void setCnt(Integer cnt) {
        this.cnt = cnt;
    }

    public void setDate_time(Date date_time) {
        this.date_time = date_time;
    }
}
