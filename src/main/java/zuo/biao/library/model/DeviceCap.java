/*
 * Holds seven nullable Integer values, each null until its setter runs, with one getter and setter
 * per field and no other logic.
 */
package zuo.biao.library.model;

public class DeviceCap {
    private Integer billingmode;
    private Integer upgrade;
    private Integer tl_start;
    private Integer proxy;
    private Integer md_tl;
    private Integer clip;
    private Integer cmd_format;

    public void setClip(Integer clip) {
        this.clip = clip;
    }

    public void setMd_tl(Integer md_tl) {
        this.md_tl = md_tl;
    }

    public void setProxy(Integer proxy) {
        this.proxy = proxy;
    }

    public void setTl_start(Integer tl_start) {
        this.tl_start = tl_start;
    }

    public void setUpgrade(Integer upgrade) {
        this.upgrade = upgrade;
    }

    /**
     * The accessor pair is named BillingMode while the field is billingmode. Tools that map by
     * getter name therefore see billingMode, and ones that map by field name see billingmode.
     */
    public void setBillingMode(Integer billingmode) {
        this.billingmode = billingmode;
    }

    public Integer getProxy() {
        return proxy;
    }

    public Integer getTl_start() {
        return tl_start;
    }

    public Integer getBillingMode() {
        return billingmode;
    }

    public Integer getMd_tl() {
        return md_tl;
    }

    public Integer getUpgrade() {
        return upgrade;
    }

    public Integer getClip() {
        return clip;
    }

    public Integer getCmd_format() {
        return cmd_format;
    }

    public void setCmd_format(Integer cmd_format) {
        this.cmd_format = cmd_format;
    }
}
