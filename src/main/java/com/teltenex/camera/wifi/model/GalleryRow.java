/*
 * Groups up to three Gallery items with an optional title and subtitle into one BaseModel row; the
 * slots are set independently in any order and any of them may stay null.
 */
package com.teltenex.camera.wifi.model;

import zuo.biao.library.base.BaseModel;
import zuo.biao.library.model.Gallery;

/**
 * 图片数据一行只有1-3个控件，title和subTitle有时有，有时没有;
 */
public class GalleryRow extends BaseModel {
    private static final long serialVersionUID = 1L;

    /**
     * Slots do not fill in order: gallery2 may be set while gallery1 is null, so readers should
     * check each slot rather than stop at the first null.
     */
    private Gallery gallery1;
    private Gallery gallery2;
    private Gallery gallery3;

    private String title;
    private String subTitle;

    public GalleryRow() {
        super();
    }

    public Gallery getGallery1() {
        return gallery1;
    }

    public Gallery getGallery2() {
        return gallery2;
    }

    public Gallery getGallery3() {
        return gallery3;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    //按需重写
    @Override
    public boolean isCorrect() {
        // Uses the inherited id, so a row from either constructor is not correct until id is set
        // above 0.
        return id > 0;
    }

    public void setGallery1(Gallery gallery1) {
        this.gallery1 = gallery1;
    }

    public void setGallery2(Gallery gallery2) {
        this.gallery2 = gallery2;
    }

    public void setGallery3(Gallery gallery3) {
        this.gallery3 = gallery3;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public GalleryRow(String title) {
        // this() runs the no-argument constructor first, then title is stored; subtitle and all
        // three gallery slots stay null.
        this();
        this.title = title;
    }

}
