/*
 * Groups three Gallery slots under a title and subtitle, as a BaseModel whose only logic is
 * isCorrect. Any slot that is never set returns null from its getter.
 */
package com.teltenex.camera.cellular.model;

import zuo.biao.library.base.BaseModel;
import zuo.biao.library.model.Gallery;

public class GalleryRow extends BaseModel{
	private static final long serialVersionUID = 1L;

	private String title;
	private String subTitle;
	private Gallery gallery1;
	private Gallery gallery2;
    private Gallery gallery3;


	public GalleryRow() {
		super();
	}

	/**
	 * Sets only the title, so subTitle and all three gallery slots stay null.
	 */
	public GalleryRow(String title) {
        this.title = title;
    }

    public Gallery getGallery1(){
		return gallery1;
	}
	public Gallery getGallery2(){
		return gallery2;
	}
    public Gallery getGallery3(){
        return gallery3;
    }
	public String getSubTitle() {
		return subTitle;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public boolean isCorrect() {
		return id > 0;
	}

	public void setGallery1(Gallery gallery1){
		this.gallery1 = gallery1;
	}
	public void setGallery2(Gallery gallery2){
		this.gallery2 = gallery2;
	}
    public void setGallery3(Gallery gallery3){
        this.gallery3 = gallery3;
    }
	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

    public void setTitle(String title) {
        this.title = title;
    }
}
