/*
 * Holds the counts of items a pricing option includes, as Integer fields that stay null until set
 * and are read and written through plain accessors.
 */
package zuo.biao.library.model;

public class PricingContentVo {

	/**原始图片数量*/
    private Integer origphoto;
	/**原始视频数量*/
	private Integer origvideo;

	/**
	 * Spelled thumbTLVideo with capitals, so by property name it does not match thumbtlvideo in
	 * PlanRemainingVo.
	 */
	private Integer thumbTLVideo;
	/**缩略图数量*/
	private Integer thumbnail;
	/**
	 * virtualnum and virtualnum1 are separate counts, and neither is derived from the other.
	 */
	private Integer virtualnum;
	private Integer virtualnum1;

	public Integer getOrigphoto() {
		return origphoto;
	}

	public Integer getOrigvideo() {
		return origvideo;
	}

	public Integer getThumbTLVideo() {
		return thumbTLVideo;
	}

	public Integer getThumbnail() {
		return thumbnail;
	}

	public Integer getVirtualnum() {
		return virtualnum;
	}

	public Integer getVirtualnum1() {
		return virtualnum1;
	}

	public void setOrigphoto(Integer origphoto) {
		this.origphoto = origphoto;
	}

	public void setOrigvideo(Integer origvideo) {
		this.origvideo = origvideo;
	}

	public void setThumbTLVideo(Integer thumbTLVideo) {
		this.thumbTLVideo = thumbTLVideo;
	}

	public void setThumbnail(Integer thumbnail) {
		this.thumbnail = thumbnail;
	}

	public void setVirtualnum(Integer virtualnum) {
		this.virtualnum = virtualnum;
	}

	public void setVirtualnum1(Integer virtualnum1) {
		this.virtualnum1 = virtualnum1;
	}



}
