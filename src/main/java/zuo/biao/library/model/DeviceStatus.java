/*
 * Holds one device's reported status: counts, storage, temperature, version strings and times,
 * plus nested upgrade, format-log and capability objects. Besides plain accessors, three getters
 * derive numbers from cap, a JSON text kept alongside the separate deviceCap object. They parse
 * cap on each call and return 0 when StringUtil.isEmpty reports it empty. toString prints only the
 * scalar fields.
 */
package zuo.biao.library.model;

import com.blankj.utilcode.util.JsonUtils;

import java.util.Date;

import zuo.biao.library.base.BaseModel;
import zuo.biao.library.util.StringUtil;

public class DeviceStatus extends BaseModel {
	private static final long serialVersionUID = 1L;
	
	private Long deviceId;//设备id
	/**
	 * These are primitive ints, so a status whose signal or battery was never set reads as 0, the
	 * same as a real reading of 0.
	 */
	private int signals;//信号格数
	private int battery;//电量百分比数字
	/**
	 * sdTotal and sdUsed are stored independently; nothing checks that sdUsed stays at or below
	 * sdTotal, and this class does not fix their units.
	 */
	private int sdTotal;//SD卡容量
	private int sdUsed;//SD卡使用容量
	private int temperature;//温度
	private int temperatureUnit;//温度单位
	private int picNum;//图片数量
	private int videoNum;//视频数量
	private String model;//型号
	private String firmwareVersion;//固件版本
	private String productCode;//产品型号
	private Date lastModifyTime;//上次修改时间
	private String deviceTime;//设备时间
	private String timezone;//设备时区
	/**
	 * Boxed, unlike the counts above, so it can be null when never set.
	 */
	private Integer popUpSwitchApnTips;

	private UpgradeInfo upgradeInfo;
	private DeviceFormatLogs deviceFormatLogs;
	private DeviceCap deviceCap;
	/**
	 * cap and deviceCap are set separately and nothing keeps them in step; getClip, getMdTl and
	 * getTl_start read only cap.
	 */
	private String cap;//camera capability，JSON
	public int getBattery() {
		return battery;
	}
	public String getCap() {
		return cap;
	}
	public int getClip() {
		// For example, a cap holding a clip key of 3 gives 3. A cap that StringUtil.isEmpty
		// reports empty short-circuits to 0 before JsonUtils is called. No parsed result is kept,
		// so the JSON is parsed again on every call.
		return StringUtil.isEmpty(cap)? 0: JsonUtils.getInt(cap, "clip");
	}
	public DeviceCap getDeviceCap() {
		return deviceCap;
	}
	public DeviceFormatLogs getDeviceFormatLogs() {
		return deviceFormatLogs;
	}
	public Long getDeviceId() {
		return deviceId;
	}
	public String getDeviceTime() {
		return deviceTime;
	}

	public String getFirmwareVersion() {
		return firmwareVersion;
	}
	public Date getLastModifyTime() {
		return lastModifyTime;
	}
	public int getMdTl() {
		// Follows the same pattern as getClip, but reads the key md_tl.
		return StringUtil.isEmpty(cap)? 0: JsonUtils.getInt(cap, "md_tl");
	}
	public String getModel() {
		return model;
	}
	public int getPicNum() {
		return picNum;
	}
	public Integer getPopUpSwitchApnTips() {
		return popUpSwitchApnTips;
	}
	public String getProductCode() {
		return productCode;
	}
	public int getSdTotal() {
		return sdTotal;
	}
	public int getSdUsed() {
		return sdUsed;
	}
	public int getSignals() {
		return signals;
	}
	public int getTemperature() {
		return temperature;
	}
	public int getTemperatureUnit() {
		return temperatureUnit;
	}
	public String getTimezone() {
		return timezone;
	}
	public int getTl_start() {
		// Follows the same pattern as getClip, but reads the key tl_start.
		return StringUtil.isEmpty(cap)? 0: JsonUtils.getInt(cap, "tl_start");
	}
	public UpgradeInfo getUpgradeInfo() {
		return upgradeInfo;
	}
	public int getVideoNum() {
		return videoNum;
	}
	@Override
	public boolean isCorrect() {
		return id > 0;
	}
	public void setBattery(int battery) {
		this.battery = battery;
	}
	public void setCap(String cap) {
		this.cap = cap;
	}
	public void setDeviceCap(DeviceCap deviceCap) {
		this.deviceCap = deviceCap;
	}
	public void setDeviceFormatLogs(DeviceFormatLogs deviceFormatLogs) {
		this.deviceFormatLogs = deviceFormatLogs;
	}
	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}
	public void setDeviceTime(String deviceTime) {
		this.deviceTime = deviceTime;
	}
	public void setFirmwareVersion(String firmwareVersion) {
		this.firmwareVersion = firmwareVersion;
	}
	public void setLastModifyTime(Date lastModifyTime) {
		this.lastModifyTime = lastModifyTime;
	}
	public void setModel(String model) {
		this.model = model;
	}
	public void setPicNum(int picNum) {
		this.picNum = picNum;
	}

	public void setPopUpSwitchApnTips(Integer popUpSwitchApnTips) {
		this.popUpSwitchApnTips = popUpSwitchApnTips;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	public void setSdTotal(int sdTotal) {
		this.sdTotal = sdTotal;
	}
	public void setSdUsed(int sdUsed) {
		this.sdUsed = sdUsed;
	}
	public void setSignals(int signals) {
		this.signals = signals;
	}
	public void setTemperature(int temperature) {
		this.temperature = temperature;
	}
	public void setTemperatureUnit(int temperatureUnit) {
		this.temperatureUnit = temperatureUnit;
	}
	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}
	public void setUpgradeInfo(UpgradeInfo upgradeInfo) {
		this.upgradeInfo = upgradeInfo;
	}
	public void setVideoNum(int videoNum) {
		this.videoNum = videoNum;
	}
	@Override
	public String toString() {
		// Leaves out popUpSwitchApnTips, cap and the nested upgradeInfo, deviceFormatLogs and
		// deviceCap, so text logged from it does not show them.
		return "DeviceStatus{" +
				"deviceId=" + deviceId +
				", signals=" + signals +
				", battery=" + battery +
				", sdTotal=" + sdTotal +
				", sdUsed=" + sdUsed +
				", temperature=" + temperature +
				", temperatureUnit=" + temperatureUnit +
				", picNum=" + picNum +
				", videoNum=" + videoNum +
				", model='" + model + '\'' +
				", firmwareVersion='" + firmwareVersion + '\'' +
				", productCode='" + productCode + '\'' +
				", lastModifyTime=" + lastModifyTime +
				", deviceTime='" + deviceTime + '\'' +
				", timezone='" + timezone + '\'' +
				'}';
	}
}
