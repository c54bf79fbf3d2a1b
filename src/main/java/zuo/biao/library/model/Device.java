/*
 * Holds one device record as a flat set of private fields exposed through plain getters and
 * setters. The static compareTo decides whether two records are the same device, judged by bleMac,
 * productCode and model alone. model also drives isWifiDevice and is4GDevice, and isCorrect
 * accepts a record only when its inherited id is positive. Boxed fields start null and primitive
 * ones start at 0 until set.
 */
package zuo.biao.library.model;

import com.blankj.utilcode.util.StringUtils;

import java.util.Date;

import zuo.biao.library.base.BaseModel;

public class Device extends BaseModel {
    /**
     * Takes effect under Java serialization, where changing it stops earlier serialized Device
     * data from loading.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Returns whether two records are the same device, not an ordering. The same reference, both
     * null included, gives true, and exactly one null gives false. StringUtils.equals is
     * case-sensitive and counts two nulls as equal. So two records that both hold bleMac "AA",
     * productCode null and model "M1" match, while bleMac "aa" against "AA" does not.
     */
    public  static boolean compareTo(Device oldDevice, Device newDevice) {

        if (oldDevice == newDevice) {
            return true;
        }
        if (newDevice == null || oldDevice == null) {
            return false;
        }
        // All three fields must pass StringUtils.equals, and evaluation stops at the first failure.
        // Fields such as name, status or bssid play no part.
        return StringUtils.equals(oldDevice.getBleMac(), newDevice.getBleMac())
                && StringUtils.equals(oldDevice.getProductCode(), newDevice.getProductCode())
                && StringUtils.equals(oldDevice.getModel(), newDevice.getModel());
    }

    private String name;
    /**
     * Boxed Integer fields start null, and their getters return that null; unboxing one into an
     * int at a call site throws NullPointerException.
     */
    private Integer thumbnail;
    private Integer origphoto;
    private Integer origvideo;
    private Integer virtualnum;
    private Integer virtualnum1;
    private Integer thumbtlvideo;

    private Integer videoRate;
    private Integer photoRate;
    private Integer thumbRate;
    private Integer thumbTLVideoRate;

    /**
     * The 1-suffixed fields are stored independently of their unsuffixed counterparts above;
     * nothing in this class copies or derives one from the other.
     */
    private Integer videoRate1;
    private Integer photoRate1;
    private Integer thumbRate1;
    private Integer thumbTLVideoRate1;

    private Integer origphotorequesting;
    private Integer origvideorequesting;

    // 4G device info
    private Integer planType;
    private Integer planLevel;
    private Integer simCardType;
    /**
     * daysLeft and daysLeftCurrent are independent; neither is computed from the other here.
     */
    private Integer daysLeft;
    private Integer daysLeftCurrent;

    private String  remark;

    /**
     * One of the three keys compareTo matches on, compared case-sensitively.
     */
    private String productCode;
    /**
     * Besides being a compareTo key, model alone decides isWifiDevice and is4GDevice.
     */
    private String  model;
    private String  type;
    private String  vender;
    /**
     * Primitive ints start at 0 when never set, so a 0 here cannot be told apart from a missing
     * value, unlike the null of the boxed fields.
     */
    private int     status;
    private int     onlineStatus;
    /**
     * Date is mutable and the getters hand back the stored object itself, so changing a returned
     * Date changes this record too.
     */
    private Date    onlineStart;
    private Date    onlineEnd;
    /**
     * Boxed Boolean with three states; getCurrent can return null, and using that result directly
     * as an if condition throws.
     */
    private Boolean current;

    /**
     * The first key compareTo checks; a mismatch here ends the comparison.
     */
    private String     bleMac;
    private int        signals;
    private int        battery;
    private int        sdTotal;
    private int        sdUsed;
    private int        picNum;
    private int        videoNum;
    private String      version;
    private String      bleFullName;

    /**
     * temperature and temperatureUnit are stored separately; this class does no unit conversion.
     */
    private Float       temperature;
    private Integer     temperatureUnit;
    private Date        lastModifyTime;

    /**
     * Not compared by compareTo, so two records differing only here still match.
     */
    private String bssid;

    /**
     * Matched case-insensitively, so a model of device_model_wifi also counts as Wi-Fi.
     */
    public static  final String WIFI_MODEL ="DEVICE_MODEL_WIFI";
    public boolean isWifiDevice(){

        return null != model  && model.equalsIgnoreCase(WIFI_MODEL);
    }

    /**
     * True for any non-null model other than WIFI_MODEL, for example "M1". A null model makes both
     * this and isWifiDevice false, so the two are not exact opposites.
     */
    public boolean is4GDevice(){

        return null != model  && !model.equalsIgnoreCase(WIFI_MODEL);
    }

    public  int getBattery() {
        return battery;
    }

    public  String getBleFullName() {
        return bleFullName;
    }

    public  String getBleMac() {
        return bleMac;
    }

    public String getBssid() {
        return bssid;
    }

    public  Boolean getCurrent() {
        return current;
    }

    public  Integer getDaysLeft() {
        return daysLeft;
    }

    public  Integer getDaysLeftCurrent() {
        return daysLeftCurrent;
    }

    /**
     * Returns the stored Date object itself, not a copy.
     */
    public  Date getLastModifyTime() {
        return lastModifyTime;
    }

    public  String getModel() {
        return model;
    }

    public  String getName() {
        return name;
    }

    public  Date getOnlineEnd() {
        return onlineEnd;
    }

    public  Date getOnlineStart() {
        return onlineStart;
    }

    public  int getOnlineStatus() {
        return onlineStatus;
    }

    public  Integer getOrigphoto() {
        return origphoto;
    }

    public  Integer getOrigphotorequesting() {
        return origphotorequesting;
    }

    public  Integer getOrigvideo() {
        return origvideo;
    }

    public  Integer getOrigvideorequesting() {
        return origvideorequesting;
    }

    public  Integer getPhotoRate() {
        return photoRate;
    }

    public  Integer getPhotoRate1() {
        return photoRate1;
    }

    public  int getPicNum() {
        return picNum;
    }

    public  Integer getPlanLevel() {
        return planLevel;
    }

    public  Integer getPlanType() {
        return planType;
    }

    public  String getProductCode() {
        return productCode;
    }

    public  String getRemark() {
        return remark;
    }

    public  int getSdTotal() {
        return sdTotal;
    }

    public  int getSdUsed() {
        return sdUsed;
    }

    public  int getSignals() {
        return signals;
    }

    public  Integer getSimCardType() {
        return simCardType;
    }

    public  int getStatus() {
        return status;
    }

    public  Float getTemperature() {
        return temperature;
    }

    public  Integer getTemperatureUnit() {
        return temperatureUnit;
    }

    public  Integer getThumbRate() {
        return thumbRate;
    }

    public  Integer getThumbRate1() {
        return thumbRate1;
    }

    public  Integer getThumbTLVideoRate() {
        return thumbTLVideoRate;
    }

    public  Integer getThumbTLVideoRate1() {
        return thumbTLVideoRate1;
    }

    public  Integer getThumbnail() {
        return thumbnail;
    }

    public  Integer getThumbtlvideo() {
        return thumbtlvideo;
    }

    public  String getType() {
        return type;
    }

    public  String getVender() {
        return vender;
    }

    public  String getVersion() {
        return version;
    }

    public int getVideoNum() {
        return videoNum;
    }

    public  Integer getVideoRate() {
        return videoRate;
    }

    public  Integer getVideoRate1() {
        return videoRate1;
    }

    public  Integer getVirtualnum() {
        return virtualnum;
    }

    public  Integer getVirtualnum1() {
        return virtualnum1;
    }

    @Override
    public boolean isCorrect() {
        // Only the id inherited from BaseModel is checked: 1 passes, while 0 and negatives fail,
        // whatever the other fields hold.
        return id > 0;
    }

    public  void setBattery(int battery) {
        this.battery = battery;
    }

    public  void setBleFullName(String bleFullName) {
        this.bleFullName = bleFullName;
    }

    /**
     * No format check is made; the string is stored as given and later compared as-is by
     * compareTo.
     */
    public  void setBleMac(String bleMac) {
        this.bleMac = bleMac;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    /**
     * Accepts null, which restores the unset state.
     */
    public  void setCurrent(Boolean current) {
        this.current = current;
    }

    public  void setDaysLeft(Integer daysLeft) {
        this.daysLeft = daysLeft;
    }

    public  void setDaysLeftCurrent(Integer daysLeftCurrent) {
        this.daysLeftCurrent = daysLeftCurrent;
    }

    /**
     * Stores the caller's Date object, so later changes to it show up here.
     */
    public  void setLastModifyTime(Date lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    /**
     * Changes the results of isWifiDevice, is4GDevice and compareTo for this record.
     */
    public  void setModel(String model) {
        this.model = model;
    }

    public  void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the caller's Date object; the class does not check it against onlineStart.
     */
    public  void setOnlineEnd(Date onlineEnd) {
        this.onlineEnd = onlineEnd;
    }

    public  void setOnlineStart(Date onlineStart) {
        this.onlineStart = onlineStart;
    }

    public  void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public  void setOrigphoto(Integer origphoto) {
        this.origphoto = origphoto;
    }

    public  void setOrigphotorequesting(Integer origphotorequesting) {
        this.origphotorequesting = origphotorequesting;
    }

    public  void setOrigvideo(Integer origvideo) {
        this.origvideo = origvideo;
    }

    public  void setOrigvideorequesting(Integer origvideorequesting) {
        this.origvideorequesting = origvideorequesting;
    }

    public  void setPhotoRate(Integer photoRate) {
        this.photoRate = photoRate;
    }

    public  void setPhotoRate1(Integer photoRate1) {
        this.photoRate1 = photoRate1;
    }

    public  void setPicNum(int picNum) {
        this.picNum = picNum;
    }

    public  void setPlanLevel(Integer planLevel) {
        this.planLevel = planLevel;
    }

    public  void setPlanType(Integer planType) {
        this.planType = planType;
    }

    /**
     * Stored as given; compareTo then compares it case-sensitively.
     */
    public  void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public  void setRemark(String remark) {
        this.remark = remark;
    }

    public  void setSdTotal(int sdTotal) {
        this.sdTotal = sdTotal;
    }

    /**
     * No check keeps sdUsed at or below sdTotal; each is stored as given.
     */
    public  void setSdUsed(int sdUsed) {
        this.sdUsed = sdUsed;
    }

    public  void setSignals(int signals) {
        this.signals = signals;
    }

    public  void setSimCardType(Integer simCardType) {
        this.simCardType = simCardType;
    }

    /**
     * Any int is accepted; no range check is made.
     */
    public  void setStatus(int status) {
        this.status = status;
    }

    /**
     * Accepts null; temperatureUnit is left unchanged.
     */
    public  void setTemperature(Float temperature) {
        this.temperature = temperature;
    }

    public  void setTemperatureUnit(Integer temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    public  void setThumbRate(Integer thumbRate) {
        this.thumbRate = thumbRate;
    }

    public  void setThumbRate1(Integer thumbRate1) {
        this.thumbRate1 = thumbRate1;
    }

    public  void setThumbTLVideoRate(Integer thumbTLVideoRate) {
        this.thumbTLVideoRate = thumbTLVideoRate;
    }

    public  void setThumbTLVideoRate1(Integer thumbTLVideoRate1) {
        this.thumbTLVideoRate1 = thumbTLVideoRate1;
    }

    public  void setThumbnail(Integer thumbnail) {
        this.thumbnail = thumbnail;
    }

    public  void setThumbtlvideo(Integer thumbtlvideo) {
        this.thumbtlvideo = thumbtlvideo;
    }

    public  void setType(String type) {
        this.type = type;
    }

    public  void setVender(String vender) {
        this.vender = vender;
    }

    public  void setVersion(String version) {
        this.version = version;
    }

    public  void setVideoNum(int videoNum) {
        this.videoNum = videoNum;
    }

    public  void setVideoRate(Integer videoRate) {
        this.videoRate = videoRate;
    }

    public  void setVideoRate1(Integer videoRate1) {
        this.videoRate1 = videoRate1;
    }

    public  void setVirtualnum(Integer virtualnum) {
        this.virtualnum = virtualnum;
    }

    public  void setVirtualnum1(Integer virtualnum1) {
        this.virtualnum1 = virtualnum1;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and the rest printed raw, so a null shows as
        // null either way, e.g. name='null' versus thumbnail=null. The inherited id, thumbtlvideo,
        // version and bleFullName are not included.
        return "Device{" +
                "name='" + name + '\'' +
                ", thumbnail=" + thumbnail +
                ", origphoto=" + origphoto +
                ", origvideo=" + origvideo +
                ", virtualnum=" + virtualnum +
                ", virtualnum1=" + virtualnum1 +
                ", videoRate=" + videoRate +
                ", photoRate=" + photoRate +
                ", thumbRate=" + thumbRate +
                ", thumbTLVideoRate=" + thumbTLVideoRate +
                ", videoRate1=" + videoRate1 +
                ", photoRate1=" + photoRate1 +
                ", thumbRate1=" + thumbRate1 +
                ", thumbTLVideoRate1=" + thumbTLVideoRate1 +
                ", origphotorequesting=" + origphotorequesting +
                ", origvideorequesting=" + origvideorequesting +
                ", planType=" + planType +
                ", planLevel=" + planLevel +
                ", simCardType=" + simCardType +
                ", daysLeft=" + daysLeft +
                ", daysLeftCurrent=" + daysLeftCurrent +
                ", remark='" + remark + '\'' +
                ", productCode='" + productCode + '\'' +
                ", model='" + model + '\'' +
                ", type='" + type + '\'' +
                ", vender='" + vender + '\'' +
                ", status=" + status +
                ", onlineStatus=" + onlineStatus +
                ", onlineStart=" + onlineStart +
                ", onlineEnd=" + onlineEnd +
                ", current=" + current +
                ", bleMac='" + bleMac + '\'' +
                ", signals=" + signals +
                ", battery=" + battery +
                ", sdTotal=" + sdTotal +
                ", sdUsed=" + sdUsed +
                ", picNum=" + picNum +
                ", videoNum=" + videoNum +
                ", temperature=" + temperature +
                ", temperatureUnit=" + temperatureUnit +
                ", lastModifyTime=" + lastModifyTime +
                ", bssid='" + bssid + '\'' +
                '}';
    }
}
