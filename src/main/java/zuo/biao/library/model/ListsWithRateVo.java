/*
 * Generic carrier pairing a list of T with a Subscription, a fee and two parallel sets of photo,
 * thumb, thumbTL and video rates, the second set suffixed with 1. It has no logic: every field
 * starts null and each accessor reads or writes its field directly.
 */
package zuo.biao.library.model;

import java.util.List;

public class ListsWithRateVo<T> {
    /**
     * The setter keeps the caller's list reference and the getter returns that same reference, so
     * later changes made to the list elsewhere are seen here.
     */
    private List<T> lists;
    private Subscription subscription;
    private Integer photoRate;
    private Integer thumbRate;
    private Integer thumbTLRate;
    private Integer videoRate;

    /**
     * Same four rates as above with the same types; nothing in this class relates the two sets.
     */
    private Integer photoRate1;
    private Integer thumbRate1;
    private Integer thumbTLRate1;
    private Integer videoRate1;

    /**
     * Boxed Float, so unboxing an unset fee throws NullPointerException.
     */
    private Float fee;

    public Float getFee() {
        return fee;
    }

    public List<T> getLists() {
        return lists;
    }

    public Integer getPhotoRate() {
        return photoRate;
    }

    public Integer getPhotoRate1() {
        return photoRate1;
    }

    public Subscription getSubscription() {
        return subscription;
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

    public Integer getVideoRate() {
        return videoRate;
    }

    public Integer getVideoRate1() {
        return videoRate1;
    }

    public void setFee(Float fee) {
        this.fee = fee;
    }

    public void setLists(List<T> lists) {
        this.lists = lists;
    }

    public void setPhotoRate(Integer photoRate) {
        this.photoRate = photoRate;
    }

    public void setPhotoRate1(Integer photoRate1) {
        this.photoRate1 = photoRate1;
    }

    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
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

    public void setVideoRate(Integer videoRate) {
        this.videoRate = videoRate;
    }

    public void setVideoRate1(Integer videoRate1) {
        this.videoRate1 = videoRate1;
    }
}
