/*
 * Holds one device's settings as a plain bean. Most settings are boxed Integer fields, so a value
 * that was never set reads back as null rather than 0, and unboxing it into an int throws
 * NullPointerException. Getters and setters only read and write fields, with no range checks or
 * cross-field rules. The attached DeviceSettingsOption is kept by reference. isCorrect judges the
 * object only by the id inherited from BaseModel, not by deviceId or any setting.
 */
package zuo.biao.library.model;

import java.util.Date;

import zuo.biao.library.base.BaseModel;

/**
 * 模式设置
 */
public class DeviceSettings extends BaseModel {
	private static final long serialVersionUID = 1L;

	/**
	 * A boxed Long kept apart from the id inherited from BaseModel; nothing here keeps the two
	 * equal.
	 */
	private Long deviceId;//设备id
	private String name;//设备名称
	/**
	 * Kept as a number, so a password typed with leading zeros, such as 0012, is stored and read
	 * back as 12.
	 */
	private Integer password;//设备登录密码
	/**
	 * Stored as a raw integer code; this class does not define or check which codes are valid, and
	 * the same holds for the other coded settings below.
	 */
	private Integer mediaType;//采集模式
	private Integer photoBurst;//拍照连拍数量
	private Integer photoQuality;//拍照质量
	private Integer videoQuality;//视频质量
	private Integer videoLength;//单段视频时长
	/**
	 * Held as an Integer rather than a boolean, so any number can be stored here, not only an on
	 * or off value.
	 */
	private Integer videoSound;//是否录音
	private Integer videoFormat;//视频格式
	/**
	 * Start and end are independent fields. Nothing checks that start comes before end, or that
	 * both are set together; the same holds for the operation-hours and cellular pairs below.
	 */
	private Integer timelapseStartTime;//轮询开始时间
	private Integer timelapseEndTime;//轮询结束时间
	private Integer infoStrip;//信息条
	private Integer modeType;//模式类型
	/**
	 * Units are not fixed by this class, and the value is stored as given, including zero or
	 * negative numbers.
	 */
	private Integer modeInterval;//模式的间隔时间
	private Integer videoLengthNight;//夜间视频拍摄时长
	private Integer frameRate;//帧率
	private Integer language;//语言设置
	private Integer dateFormat;//日期格式
	private Integer timeFormat;//时间格式
	/**
	 * Unlike most other settings this is a String, stored exactly as given with no parsing.
	 */
	private String timeZone;//设备时区
	private Integer detectionDelay;//运动探测延时
	private Integer operationHoursStart;//工作时段开始时间
	private Integer operationHoursEnd;//工作时段结束时间
	private Integer thumbnailQuality;//缩略图质量
	private Integer cloudSync;//云同步
	private Integer instantUpload;//即时上报
	private Integer firstTransferTime;//首次传输
	private Integer pirSensitivity;//PIR灵敏度
	private Integer sideMotion;//侧面探测
	private Integer loopRecording;//循环录影
	private Integer transferFrequency;//传输频率
	private Integer cellular;//蜂窝
	private Integer cellularStartTime;//蜂窝传输开始时间
	private Integer cellularInterval;//蜂窝传输时间间隔
	/**
	 * The setter and getter pass the same Date object through without copying, so a caller that
	 * mutates it later also changes the stored time.
	 */
	private Date lastModifyTime;//上次修改时间
	private String waitToSync;//待同步

	/**
	 * Options attached to these settings, held by reference; the field is null until
	 * setDeviceSettingsOption is called.
	 */
	private DeviceSettingsOption deviceSettingsOption;

	public Integer getCellular() {
		return cellular;
	}
	public Integer getCellularInterval() {
		return cellularInterval;
	}
	public Integer getCellularStartTime() {
		return cellularStartTime;
	}
	public Integer getCloudSync() {
		return cloudSync;
	}
	public Integer getDateFormat() {
		return dateFormat;
	}
	public Integer getDetectionDelay() {
		return detectionDelay;
	}
	public Long getDeviceId() {
		return deviceId;
	}
	public DeviceSettingsOption getDeviceSettingsOption() {
		return deviceSettingsOption;
	}
	public Integer getFirstTransferTime() {
		return firstTransferTime;
	}
	public Integer getFrameRate() {
		return frameRate;
	}

	public Integer getInfoStrip() {
		return infoStrip;
	}
	public Integer getInstantUpload() {
		return instantUpload;
	}
	public Integer getLanguage() {
		return language;
	}
	public Date getLastModifyTime() {
		return lastModifyTime;
	}
	public Integer getLoopRecording() {
		return loopRecording;
	}
	public Integer getMediaType() {
		return mediaType;
	}
	public Integer getModeInterval() {
		return modeInterval;
	}
	public Integer getModeType() {
		return modeType;
	}

	public String getName() {
		return name;
	}
	public Integer getOperationHoursEnd() {
		return operationHoursEnd;
	}
	public Integer getOperationHoursStart() {
		return operationHoursStart;
	}
	public Integer getPassword() {
		return password;
	}
	public Integer getPhotoBurst() {
		return photoBurst;
	}
	public Integer getPhotoQuality() {
		return photoQuality;
	}
	public Integer getPirSensitivity() {
		return pirSensitivity;
	}

	public Integer getSideMotion() {
		return sideMotion;
	}
	public Integer getThumbnailQuality() {
		return thumbnailQuality;
	}
	public Integer getTimeFormat() {
		return timeFormat;
	}
	public String getTimeZone() {
		return timeZone;
	}
	public Integer getTimelapseEndTime() {
		return timelapseEndTime;
	}
	public Integer getTimelapseStartTime() {
		return timelapseStartTime;
	}
	public Integer getTransferFrequency() {
		return transferFrequency;
	}

	public Integer getVideoFormat() {
		return videoFormat;
	}
	public Integer getVideoLength() {
		return videoLength;
	}
	/**
	 * Reads the field videoLengthNight, but the accessor pair is named VideoNightLength. Tools
	 * that map by property name see videoNightLength, while tools that map fields directly see
	 * videoLengthNight.
	 */
	public Integer getVideoNightLength() {
		return videoLengthNight;
	}
	public Integer getVideoQuality() {
		return videoQuality;
	}

	public Integer getVideoSound() {
		return videoSound;
	}
	public String getWaitToSync() {
		return waitToSync;
	}
	/**
	 * True only when the inherited id is above zero. For example, an id of 0 or -1 gives false
	 * even when deviceId and every setting are filled.
	 */
	@Override
	public boolean isCorrect() {
		return id > 0;
	}
	public void setCellular(Integer cellular) {
		this.cellular = cellular;
	}
	public void setCellularInterval(Integer cellularInterval) {
		this.cellularInterval = cellularInterval;
	}
	public void setCellularStartTime(Integer cellularStartTime) {
		this.cellularStartTime = cellularStartTime;
	}
	public void setCloudSync(Integer cloudSync) {
		this.cloudSync = cloudSync;
	}
	public void setDateFormat(Integer dateFormat) {
		this.dateFormat = dateFormat;
	}
	public void setDetectionDelay(Integer detectionDelay) {
		this.detectionDelay = detectionDelay;
	}
	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}
	public void setDeviceSettingsOption(DeviceSettingsOption deviceSettingsOption) {
		this.deviceSettingsOption = deviceSettingsOption;
	}
	public void setFirstTransferTime(Integer firstTransferTime) {
		this.firstTransferTime = firstTransferTime;
	}
	public void setFrameRate(Integer frameRate) {
		this.frameRate = frameRate;
	}
	public void setInfoStrip(Integer infoStrip) {
		this.infoStrip = infoStrip;
	}
	public void setInstantUpload(Integer instantUpload) {
		this.instantUpload = instantUpload;
	}
	public void setLanguage(Integer language) {
		this.language = language;
	}
	public void setLastModifyTime(Date lastModifyTime) {
		this.lastModifyTime = lastModifyTime;
	}
	public void setLoopRecording(Integer loopRecording) {
		this.loopRecording = loopRecording;
	}
	public void setMediaType(Integer mediaType) {
		this.mediaType = mediaType;
	}
	public void setModeInterval(Integer modeInterval) {
		this.modeInterval = modeInterval;
	}
	public void setModeType(Integer modeType) {
		this.modeType = modeType;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOperationHoursEnd(Integer operationHoursEnd) {
		this.operationHoursEnd = operationHoursEnd;
	}
	public void setOperationHoursStart(Integer operationHoursStart) {
		this.operationHoursStart = operationHoursStart;
	}
	public void setPassword(Integer password) {
		this.password = password;
	}
	public void setPhotoBurst(Integer photoBurst) {
		this.photoBurst = photoBurst;
	}
	public void setPhotoQuality(Integer photoQuality) {
		this.photoQuality = photoQuality;
	}
	public void setPirSensitivity(Integer pirSensitivity) {
		this.pirSensitivity = pirSensitivity;
	}
	public void setSideMotion(Integer sideMotion) {
		this.sideMotion = sideMotion;
	}
	public void setThumbnailQuality(Integer thumbnailQuality) {
		this.thumbnailQuality = thumbnailQuality;
	}
	public void setTimeFormat(Integer timeFormat) {
		this.timeFormat = timeFormat;
	}
	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}
	public void setTimelapseEndTime(Integer timelapseEndTime) {
		this.timelapseEndTime = timelapseEndTime;
	}
	public void setTimelapseStartTime(Integer timelapseStartTime) {
		this.timelapseStartTime = timelapseStartTime;
	}
	public void setTransferFrequency(Integer transferFrequency) {
		this.transferFrequency = transferFrequency;
	}
	public void setVideoFormat(Integer videoFormat) {
		this.videoFormat = videoFormat;
	}
	public void setVideoLength(Integer videoLength) {
		this.videoLength = videoLength;
	}
	public void setVideoNightLength(Integer videoLengthNight) {
		this.videoLengthNight = videoLengthNight;
	}
	public void setVideoQuality(Integer videoQuality) {
		this.videoQuality = videoQuality;
	}
	public void setVideoSound(Integer videoSound) {
		this.videoSound = videoSound;
	}
	public void setWaitToSync(String waitToSync) {
		this.waitToSync = waitToSync;
	}
}
