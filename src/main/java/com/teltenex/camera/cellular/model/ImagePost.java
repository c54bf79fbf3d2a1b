/*
 * Describes one post entry with text, a subtext, image URLs, a span type, a list of Gallery items
 * and a list of Boolean flags. Four constructors fill different subsets of these fields. Anything
 * a constructor skips stays null, or 0 for mSpanType, until a setter runs.
 */
package com.teltenex.camera.cellular.model;

import java.util.List;

import zuo.biao.library.model.Gallery;

public class ImagePost {
    private String mContent;
    private String mContentSub;
    private List<String> mImgUrlList;

    /**
     * Stays 0 unless the constructor that takes spanType or setmSpanType supplies a value.
     */
    private int mSpanType;

    private List<Gallery> mGalleryList;
    private List<Boolean> mCheckedList;

    
    /**
     * Leaves every field null and mSpanType at 0.
     */
    public ImagePost() {}

    public ImagePost(String content, List<String> imgUrlList) {
        mContent = content;
        mImgUrlList = imgUrlList;
    }

    /**
     * Stores both lists as passed without comparing their sizes, so callers decide how the flags
     * line up with the gallery entries.
     */
    public ImagePost(String content, List<String> imgUrlList, List<Boolean> checkedList,
                     List<Gallery> galleryList) {
        mContent = content;
        mImgUrlList = imgUrlList;
        mCheckedList = checkedList;
        mGalleryList = galleryList;
    }

    public ImagePost(String content, int spanType, List<String> imgUrlList) {
        mContent = content;
        mSpanType = spanType;
        mImgUrlList = imgUrlList;
    }

    public List<Boolean> getCheckedList() {
        return mCheckedList;
    }

    public String getContent() {
        return mContent;
    }

    public String getContentSub() {
        return mContentSub;
    }

    public List<Gallery> getGalleryList() {
        return mGalleryList;
    }

    public List<String> getImgUrlList() {
        return mImgUrlList;
    }

    public int getmSpanType() {
        return mSpanType;
    }

    public void setCheckedList(List<Boolean> checkedList) {
        mCheckedList = checkedList;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setContentSub(String contentSub) {
        mContentSub = contentSub;
    }

    public void setGalleryList(List<Gallery> galleryList) {
        mGalleryList = galleryList;
    }

    public void setImgUrlList(List<String> imgUrlList) {
        mImgUrlList = imgUrlList;
    }

    public void setmSpanType(int spanType) {
        mSpanType = spanType;
    }
}
