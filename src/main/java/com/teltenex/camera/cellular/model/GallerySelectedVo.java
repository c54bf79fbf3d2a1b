/*
 * Sorts selected Gallery items into separate lists by state (thumbnails, waiting originals,
 * originals, caches, download caches and broken originals) and keeps a total count beside them.
 * getAll merges most of these lists into one. total is stored on its own and is never computed
 * from the lists.
 */
package com.teltenex.camera.cellular.model;

import java.util.ArrayList;
import java.util.List;

import zuo.biao.library.model.Gallery;

public class GallerySelectedVo {
    private Integer total;
    private List<Gallery> thumbnails;
    private List<Gallery> waitOriginals;
    private List<Gallery> originals;
    private List<Gallery> caches;
    private List<Gallery> downloadCaches;
    private List<Gallery> brokenOriginals;

    /**
     * Builds a new list on each call, appending thumbnails, waitOriginals, originals, caches and
     * brokenOriginals in that order and skipping any list that is null. downloadCaches is not
     * included. With 2 thumbnails, 3 originals and the rest null, the result has 5 items with the
     * thumbnails first. Adding to the result leaves the fields unchanged, though the Gallery
     * objects themselves are shared.
     */
    public List<Gallery> getAll(){
        List<Gallery> lst = new ArrayList<>();
        if(thumbnails != null)lst.addAll(thumbnails);
        if(waitOriginals != null)lst.addAll(waitOriginals);
        if(originals != null)lst.addAll(originals);
        if(caches != null)lst.addAll(caches);
        if(brokenOriginals != null)lst.addAll(brokenOriginals);
        return lst;
    }

    public List<Gallery> getBrokenOriginals() {
        return brokenOriginals;
    }

    public List<Gallery> getCaches() {
        return caches;
    }

    public List<Gallery> getDownloadCaches() {
        return downloadCaches;
    }

    public List<Gallery> getOriginals() {
        return originals;
    }

    public List<Gallery> getThumbnails() {
        return thumbnails;
    }

    public Integer getTotal() {
        return total;
    }

    public List<Gallery> getWaitOriginals() {
        return waitOriginals;
    }

    public void setBrokenOriginals(List<Gallery> brokenOriginals) {
        this.brokenOriginals = brokenOriginals;
    }

    public void setCaches(List<Gallery> caches) {
        this.caches = caches;
    }

    public void setDownloadCaches(List<Gallery> downloadCaches) {
        this.downloadCaches = downloadCaches;
    }

    public void setOriginals(List<Gallery> originals) {
        this.originals = originals;
    }

    public void setThumbnails(List<Gallery> thumbnails) {
        this.thumbnails = thumbnails;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setWaitOriginals(List<Gallery> waitOriginals) {
        this.waitOriginals = waitOriginals;
    }
}
