package com.teltenex.camera.cellular.model;

/**
 * One entry of UpgradeVo.ver_list: a firmware version and the address of its file.
 * StatusFragment takes the last entry as the newest version.
 */
public class VersionVo {
    private String ver;
    private String url;

    public String getUrl() {
        return url;
    }

    public String getVer() {
        return ver;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
