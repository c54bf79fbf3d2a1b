/*
 * Describes one pricing option: an id, type, title, PricingContentVo content and level, a base
 * price, and month, season, half-year and year prices, each with an Off counterpart, plus a price
 * unit and a checked flag. The constructor zero-fills every numeric field and sets checked to
 * false, while id, title and content stay null. No method relates the Off values to the prices, so
 * each pair is stored and returned as given.
 */
package com.teltenex.camera.cellular.model;

import zuo.biao.library.model.PricingContentVo;

public class PricingVo{
	private Long id;
	private Integer type;
	private String title;
	private PricingContentVo content;
	private Integer level;
	/**
	 * Float keeps prices in binary floating point, so a value such as 9.99f is stored
	 * approximately and sums of several prices can drift in the last cents.
	 */
	private Float price;
	private Float priceOff;
	private Float priceMonth;
	private Float priceMonthOff;
	private Float priceSeason;
	private Float priceSeasonOff;
	private Float priceHalfYear;
	private Float priceHalfYearOff;
	private Float priceYear;
	private Float priceYearOff;
	private Integer priceUnit;
	/**
	 * A boxed Boolean that starts as false. After setChecked(null), any use of getChecked that
	 * unboxes it, such as an if, throws.
	 */
	private Boolean checked;

	/**
	 * Because of these defaults, getPrice and the other numeric getters return 0 rather than null
	 * on a fresh instance, so unboxing them throws only after a setter stores null. getId still
	 * returns null until setId runs.
	 */
	public  PricingVo(){
		super();
		this.type = 0;
		this.level = 0;
		this.price = 0f;
		this.priceOff = 0f;
		this.priceMonth = 0f;
		this.priceMonthOff = 0f;
		this.priceSeason = 0f;
		this.priceSeasonOff = 0f;
		this.priceHalfYear = 0f;
		this.priceHalfYearOff = 0f;
		this.priceYear = 0f;
		this.priceYearOff = 0f;
		this.priceUnit = 0;
		this.checked = false;
	}

	public Boolean getChecked() {
		return checked;
	}

	public PricingContentVo getContent(){
		return content;
	}
	public Long getId() {
		return id;
	}
	public Integer getLevel() {
		return level;
	}
	public  Float getPrice(){
		return price;
	}

	public  Float getPriceHalfYear(){
		return priceHalfYear;
	}
	public  Float getPriceHalfYearOff(){
		return priceHalfYearOff;
	}
	public  Float getPriceMonth(){
		return priceMonth;
	}
	public  Float getPriceMonthOff(){
		return priceMonthOff;
	}
	public  Float getPriceOff(){
		return priceOff;
	}
	public  Float getPriceSeason(){
		return priceSeason;
	}
	public  Float getPriceSeasonOff(){
		return priceSeasonOff;
	}
	public Integer getPriceUnit(){
		return priceUnit;
	}
	public  Float getPriceYear(){
		return priceYear;
	}
	public  Float getPriceYearOff(){
		return priceYearOff;
	}

	public String getTitle(){
		return title;
	}

	public Integer getType(){
		return type;
	}


	public void setChecked(Boolean checked) {
		this.checked = checked;
	}

	public void setContent(PricingContentVo content){
		this.content = content;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public void setPrice(Float price){
		this.price = price;
	}

	public void setPriceHalfYear(Float priceHalfYear){
		this.priceHalfYear = priceHalfYear;
	}
	public void setPriceHalfYearOff(Float priceHalfYearOff){
		this.priceHalfYearOff = priceHalfYearOff;
	}
	public void setPriceMonth(Float priceMonth){
		this.priceMonth = priceMonth;
	}
	public void setPriceMonthOff(Float priceMonthOff){
		this.priceMonthOff = priceMonthOff;
	}
	public void setPriceOff(Float priceOff){
		this.priceOff = priceOff;
	}
	public void setPriceSeason(Float priceSeason){
		this.priceSeason = priceSeason;
	}
	public void setPriceSeasonOff(Float priceSeasonOff){
		this.priceSeasonOff = priceSeasonOff;
	}
	public void setPriceUnit(Integer priceUnit) {
		this.priceUnit = priceUnit;
	}
	public void setPriceYear(Float priceYear){
		this.priceYear = priceYear;
	}
	public void setPriceYearOff(Float priceYearOff){
		this.priceYearOff = priceYearOff;
	}

	public void setTitle(String title){
		this.title = title;
	}

	public void setType(Integer type){
		this.type = type;
	}
}
