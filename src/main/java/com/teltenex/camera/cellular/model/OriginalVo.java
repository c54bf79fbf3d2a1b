/*
 * Pairs a uniqueId string with a mediaId string, both null until set. The class has no logic
 * beyond its getters and setters.
 */
package com.teltenex.camera.cellular.model;

public class OriginalVo {
    private String uniqueId;
    private String mediaId;

    public OriginalVo() {
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
