/*
 * Carries a status snapshot of a Wi-Fi device: identity strings, a clock, temperature, voltage,
 * storage totals, and photo and video counts. It extends BaseModel, and its only logic is
 * isCorrect, which tests the inherited id rather than deviceId.
 */
package com.teltenex.camera.cellular.model;

import java.util.Date;

import zuo.biao.library.base.BaseModel;

/**
*Wifi设备状态信息
*/
public class DeviceStatusWifi extends BaseModel{
	private static final long serialVersionUID = 1L;

	/**
	 * deviceId is separate from the id inherited from BaseModel. The constructor sets neither, so
	 * deviceId starts null and every int field starts at 0.
	 */
	private Long deviceId;

	private String brand;
	private String product;
	private String ver;
	private int status;
	private Date clock;
	private int temperature;
	private int voltage;
	private int total;
	private int used;
	private int photo;
	private int video;


	public DeviceStatusWifi() {
    }


	public String getBrand(){
		return brand;
	}
	public Date getClock(){
		return clock;
	}
	public Long getDeviceId(){
		return deviceId;
	}
	public int getPhoto(){
		return photo;
	}

	public String getProduct(){
		return product;
	}
	public int getStatus(){
		return status;
	}
	public int getTemperature(){
		return temperature;
	}
	public int getTotal(){
		return total;
	}
	public int getUsed(){
		return used;
	}
	public String getVer(){
		return ver;
	}
	public int getVideo(){
		return video;
	}
	public int getVoltage(){
		return voltage;
	}
	@Override
	public boolean isCorrect() {
		return id > 0;
	}





	public void setBrand(String brand){
		this.brand = brand;
	}
	public void setClock(Date clock){
		this.clock = clock;
	}
	public void setDeviceId(Long deviceId){
		this.deviceId = deviceId;
	}
	public void setPhoto(int photo){
		this.photo = photo;
	}
	public void setProduct(String product){
		this.product = product;
	}
	public void setStatus(int status){
		this.status = status;
	}
	public void setTemperature(int temperature){
		this.temperature = temperature;
	}
	public void setTotal(int total){
		this.total = total;
	}
	public void setUsed(int used){
		this.used = used;
	}
	public void setVer(String ver){
		this.ver = ver;
	}
	public void setVideo(int video){
		this.video = video;
	}
	public void setVoltage(int voltage){
		this.voltage = voltage;
	}
}
