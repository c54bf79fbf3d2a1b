/*
 * Holds counts, rates, durations, a byte limit, a version string, and end dates with day counts,
 * all as a mutable bean. Every numeric field is an Integer wrapper, so null marks a value that was
 * never set. No method here computes one figure from another or checks them against each other.
 * Several names match PricingContentVo (origphoto, origvideo, thumbnail, virtualnum and
 * virtualnum1), so values can pass between the two by property name. However, thumbtlvideo here
 * and thumbTLVideo there differ in case and do not match.
 */
package zuo.biao.library.model;

import java.util.Date;

public class PlanRemainingVo {

	/**
	 * Each rate has a twin with the suffix 1, such as thumbRate and thumbRate1, photoRate1,
	 * videoRate1 and thumbTLRate1. The twins are separate fields, and setting one never changes
	 * the other.
	 */
	private Integer thumbRate;
	private Integer photoRate;
	private Integer videoRate;
	private Integer thumbTLRate;
	private Integer thumbRate1;
	private Integer photoRate1;
	private Integer videoRate1;
	private Integer thumbTLRate1;
	/**
	 * An Integer, so the largest byte count it can hold is 2147483647, just under 2 GiB.
	 */
	private Integer maxTransBytes;
	private String romVersion;
	/**
	 * validityEnd and bizValidityEnd are set independently, and nothing here keeps daysLeft or
	 * daysLeftCurrent in step with either one.
	 */
	private Date validityEnd;
	private Date bizValidityEnd;
	private Integer daysLeft;
	private Integer daysLeftCurrent;
	private Integer origvideodur;
	private Integer thumbtlvideodur;

	/**
	 * virtualnum and virtualnum1 share name and type with the same pair in PricingContentVo.
	 */
	private Integer virtualnum;
	private Integer virtualnum1;
	private Integer thumbnail;
	private Integer origphoto;
	private Integer origvideo;
	private Integer thumbtlvideo;

	/**
	 * Kept apart from origphoto and origvideo; this class never adds these counts into those
	 * fields.
	 */
	private Integer origphotorequesting;
	private Integer origvideorequesting;

	public Date getBizValidityEnd() {
		return bizValidityEnd;
	}

	public Integer getDaysLeft() {
		return daysLeft;
	}

	public Integer getDaysLeftCurrent() {
		return daysLeftCurrent;
	}

	public Integer getMaxTransBytes() {
		return maxTransBytes;
	}

	public Integer getOrigphoto() {
		return origphoto;
	}

	public Integer getOrigphotorequesting() {
		return origphotorequesting;
	}

	public Integer getOrigvideo() {
		return origvideo;
	}

	public Integer getOrigvideodur() {
		return origvideodur;
	}

	public Integer getOrigvideorequesting() {
		return origvideorequesting;
	}

	public Integer getPhotoRate() {
		return photoRate;
	}

	public Integer getPhotoRate1() {
		return photoRate1;
	}

	public String getRomVersion() {
		return romVersion;
	}

	public Integer getThumbRate() {
		return thumbRate;
	}

	public Integer getThumbRate1() {
		return thumbRate1;
	}

	public Integer getThumbTLRate() {
		return thumbTLRate;
	}

	public Integer getThumbTLRate1() {
		return thumbTLRate1;
	}

	public Integer getThumbnail() {
		return thumbnail;
	}

	public Integer getThumbtlvideo() {
		return thumbtlvideo;
	}

	public Integer getThumbtlvideodur() {
		return thumbtlvideodur;
	}

	/**
	 * Returns the stored Date itself, so changing it alters this object; bizValidityEnd behaves
	 * the same way.
	 */
	public Date getValidityEnd() {
		return validityEnd;
	}

	public Integer getVideoRate() {
		return videoRate;
	}

	public Integer getVideoRate1() {
		return videoRate1;
	}

	public Integer getVirtualnum() {
		return virtualnum;
	}

	public Integer getVirtualnum1() {
		return virtualnum1;
	}

	public void setBizValidityEnd(Date bizValidityEnd) {
		this.bizValidityEnd = bizValidityEnd;
	}

	public void setDaysLeft(Integer daysLeft) {
		this.daysLeft = daysLeft;
	}

	public void setDaysLeftCurrent(Integer daysLeftCurrent) {
		this.daysLeftCurrent = daysLeftCurrent;
	}

	public void setMaxTransBytes(Integer maxTransBytes) {
		this.maxTransBytes = maxTransBytes;
	}

	public void setOrigphoto(Integer origphoto) {
		this.origphoto = origphoto;
	}

	public void setOrigphotorequesting(Integer origphotorequesting) {
		this.origphotorequesting = origphotorequesting;
	}

	public void setOrigvideo(Integer origvideo) {
		this.origvideo = origvideo;
	}

	public void setOrigvideodur(Integer origvideodur) {
		this.origvideodur = origvideodur;
	}

	public void setOrigvideorequesting(Integer origvideorequesting) {
		this.origvideorequesting = origvideorequesting;
	}

	public void setPhotoRate(Integer photoRate) {
		this.photoRate = photoRate;
	}

	public void setPhotoRate1(Integer photoRate1) {
		this.photoRate1 = photoRate1;
	}

	public void setRomVersion(String romVersion) {
		this.romVersion = romVersion;
	}

	public void setThumbRate(Integer thumbRate) {
		this.thumbRate = thumbRate;
	}

	public void setThumbRate1(Integer thumbRate1) {
		this.thumbRate1 = thumbRate1;
	}

	public void setThumbTLRate(Integer thumbTLRate) {
		this.thumbTLRate = thumbTLRate;
	}

	public void setThumbTLRate1(Integer thumbTLRate1) {
		this.thumbTLRate1 = thumbTLRate1;
	}

	public void setThumbnail(Integer thumbnail) {
		this.thumbnail = thumbnail;
	}

	public void setThumbtlvideo(Integer thumbtlvideo) {
		this.thumbtlvideo = thumbtlvideo;
	}

	public void setThumbtlvideodur(Integer thumbtlvideodur) {
		this.thumbtlvideodur = thumbtlvideodur;
	}

	public void setValidityEnd(Date validityEnd) {
		this.validityEnd = validityEnd;
	}

	public void setVideoRate(Integer videoRate) {
		this.videoRate = videoRate;
	}

	public void setVideoRate1(Integer videoRate1) {
		this.videoRate1 = videoRate1;
	}

	public void setVirtualnum(Integer virtualnum) {
		this.virtualnum = virtualnum;
	}

	public void setVirtualnum1(Integer virtualnum1) {
		this.virtualnum1 = virtualnum1;
	}



}
