/*
 * Holds a push type string, a description and a map from String keys to Long ids. All three are
 * null until set, and setIds stores the map reference it is given.
 */
package com.teltenex.camera.cellular.model;

import java.util.Map;

public class PushDataVo {
    private String pushType;
    private String describe;
    private Map<String, Long> ids;

    public PushDataVo() {
    }


    public String getDescribe() {
        return describe;
    }

    public Map<String, Long> getIds() {
        return ids;
    }

    public String getPushType() {
        return pushType;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setIds(Map<String, Long> ids) {
        this.ids = ids;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }
}
