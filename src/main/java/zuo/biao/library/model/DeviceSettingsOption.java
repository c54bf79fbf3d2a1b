/*
 * Holds one int per device setting, one field for each. Every field is a primitive int initialised
 * to 0, so a value that was never set reads back as 0 and never as null, unlike the boxed fields
 * of DeviceSettings. The accessors keep the underscore spelling of each field, such as
 * getPhoto_quality, and only read or write. isCorrect looks only at the inherited id.
 */
package zuo.biao.library.model;

import zuo.biao.library.base.BaseModel;

/**模式设置可用选项表
 */
public class DeviceSettingsOption extends BaseModel {
	private static final long serialVersionUID = 1L;

	/**
	 * A shared constant whose value is the text option. No member of this class reads it, so any
	 * use is made by outside code.
	 */
	public static final String Key = "option";
	
	/**
	 * The default of 0 applies to this field and every field below. A mapper that leaves absent
	 * values untouched therefore leaves 0, which cannot be told apart from an explicit 0.
	 */
	private int mode = 0;//模式
	private int language = 0;//语言
	private int photo_or_video = 0;//拍摄内容
	private int photo_quality = 0;//拍照分辨率
	private int multi_shot = 0;//连拍
	private int video_quality = 0;//视频分辨率
	private int video_length = 0;//视频长度
	private int video_sound = 0;//视频声音
	private int video_type = 0;//视频类型
	/**
	 * Spelled triger in both the field name and the accessor names; renaming either one changes
	 * the property name that bean-style mapping sees.
	 */
	private int triger_min_interval = 0;//两次触发之间的最小间隔
	/**
	 * pir and auxiliary_pir are separate values. DeviceSettings instead has a single
	 * pirSensitivity plus sideMotion, and no code here maps between the two shapes.
	 */
	private int pir = 0;//主PIR灵敏度
	private int auxiliary_pir = 0;//辅助PIR灵敏度
	private int periodic_triger_interval = 0;//定时拍摄频率
	private int date_format = 0;//日期格式
	private int time_format = 0;//时间格式
	private int camera_name = 0;//照片水印的摄像头名
	private int date_stamp = 0;//图片上打日期戳
	private int sd_override = 0;//SD卡满时覆盖
	/**
	 * Like the other fields this is a single int, even though DeviceSettings keeps operation hours
	 * as separate start and end fields.
	 */
	private int operation_hours = 0;
	private int password = 0;//密码
	private int cellular_transfer = 0;//蜂窝通信
	private int thumbnail_quality = 0;//缩略图质量
	private int standby_timeout = 0;//系统待机超时
	private int time_zone = 0;//时区

	public int getAuxiliary_pir() {
		return auxiliary_pir;
	}
	public int getCamera_name() {
		return camera_name;
	}
	public int getCellular_transfer() {
		return cellular_transfer;
	}
	public int getDate_format() {
		return date_format;
	}
	public int getDate_stamp() {
		return date_stamp;
	}
	public int getLanguage() {
		return language;
	}
	public int getMode() {
		return mode;
	}
	public int getMulti_shot() {
		return multi_shot;
	}
	public int getOperation_hours() {
		return operation_hours;
	}
	public int getPassword() {
		return password;
	}
	public int getPeriodic_triger_interval() {
		return periodic_triger_interval;
	}
	public int getPhoto_or_video() {
		return photo_or_video;
	}
	public int getPhoto_quality() {
		return photo_quality;
	}
	public int getPir() {
		return pir;
	}
	public int getSd_override() {
		return sd_override;
	}
	public int getStandby_timeout() {
		return standby_timeout;
	}
	public int getThumbnail_quality() {
		return thumbnail_quality;
	}
	public int getTime_format() {
		return time_format;
	}

	public int getTime_zone() {
		return time_zone;
	}
	public int getTriger_min_interval() {
		return triger_min_interval;
	}
	public int getVideo_length() {
		return video_length;
	}
	public int getVideo_quality() {
		return video_quality;
	}
	public int getVideo_sound() {
		return video_sound;
	}
	public int getVideo_type() {
		return video_type;
	}
	/**
	 * Uses the same rule as DeviceSettings: true only when the inherited id is above zero,
	 * whatever the option fields hold.
	 */
	@Override
	public boolean isCorrect() {
		return id > 0;
	}
	public void setAuxiliary_pir(int auxiliary_pir) {
		this.auxiliary_pir = auxiliary_pir;
	}
	public void setCamera_name(int camera_name) {
		this.camera_name = camera_name;
	}
	public void setCellular_transfer(int cellular_transfer) {
		this.cellular_transfer = cellular_transfer;
	}
	public void setDate_format(int date_format) {
		this.date_format = date_format;
	}
	public void setDate_stamp(int date_stamp) {
		this.date_stamp = date_stamp;
	}
	public void setLanguage(int language) {
		this.language = language;
	}
	public void setMode(int mode) {
		this.mode = mode;
	}
	public void setMulti_shot(int multi_shot) {
		this.multi_shot = multi_shot;
	}
	public void setOperation_hours(int operation_hours) {
		this.operation_hours = operation_hours;
	}
	public void setPassword(int password) {
		this.password = password;
	}
	public void setPeriodic_triger_interval(int periodic_triger_interval) {
		this.periodic_triger_interval = periodic_triger_interval;
	}
	public void setPhoto_or_video(int photo_or_video) {
		this.photo_or_video = photo_or_video;
	}
	public void setPhoto_quality(int photo_quality) {
		this.photo_quality = photo_quality;
	}
	public void setPir(int pir) {
		this.pir = pir;
	}
	public void setSd_override(int sd_override) {
		this.sd_override = sd_override;
	}
	public void setStandby_timeout(int standby_timeout) {
		this.standby_timeout = standby_timeout;
	}
	public void setThumbnail_quality(int thumbnail_quality) {
		this.thumbnail_quality = thumbnail_quality;
	}
	public void setTime_format(int time_format) {
		this.time_format = time_format;
	}
	public void setTime_zone(int time_zone) {
		this.time_zone = time_zone;
	}
	public void setTriger_min_interval(int triger_min_interval) {
		this.triger_min_interval = triger_min_interval;
	}
	public void setVideo_length(int video_length) {
		this.video_length = video_length;
	}
	public void setVideo_quality(int video_quality) {
		this.video_quality = video_quality;
	}
	public void setVideo_sound(int video_sound) {
		this.video_sound = video_sound;
	}
	public void setVideo_type(int video_type) {
		this.video_type = video_type;
	}

}
