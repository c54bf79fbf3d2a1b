package com.teltenex.camera.cellular.model;

import java.util.Date;

/**
 * Answer of a gallery delete (403) or an original request / cancel (404, 405): the server's date
 * of the change, which GalleryFragment.recordDeleteSync / recordUpdateSync keep as the sync time.
 */
public class OriginalResult {
    private Date date;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
