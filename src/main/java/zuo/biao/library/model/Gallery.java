/*
 * Holds one photo or video record: database and local ids, S3 location and thumbnail fields,
 * device ids and a raw s3Headers JSON string. getDuration, getResolution and getOrgResolution fill
 * their fields lazily, parsing s3Headers when the field is empty and caching what they find. A
 * value set before the first read therefore wins over the headers. The bitmap is transient and is
 * left out of Java serialization. FileSegment.newFromGallery reads this class's id, type and
 * storage fields to start a segment.
 */
package zuo.biao.library.model;

import android.graphics.Bitmap;

import com.alibaba.fastjson.annotation.JSONField;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.rxjava3.annotations.NonNull;

import java.io.Serializable;

import zuo.biao.library.util.JSON;
import zuo.biao.library.util.ZLog;

/**
 * 图片、视频 Vo
 *
 */
public class Gallery implements Serializable {
    private static final long serialVersionUID = 1L;


    /**
     * Public as well as settable; isCorrect treats only values above 0 as a valid record, so the
     * default 0 counts as unset.
     */
    public long id;
    private String uniqueId;
    private long localMediaId;

    private String mediaId;
    @JSONField(name="userId")
    private String userId = "-1";
    /**
     * The annotation does no runtime check here: setDeviceId stores whatever it is given,
     * including null.
     */
    @NonNull
    private Long deviceId;
    private Long simDeviceId;
    private Integer fileSize;
    private String s3Region;
    private String s3Key;
    private String s3Url;
    private String s3ThumbKey;
    private String s3ThumbUrl;
    private String s3Bucket;
    /**
     * JSON text read by the lazy getters under the keys origin-video-len, resolution and
     * origin-resolution.
     */
    private String s3Headers;
    private Long shootingTime;
    private int status;
    private String createTime;
    private String name;
    private String mediaType;
    private String resolution;
    private String orgResolution; //原图
    private int type;
    private Integer duration;
    private boolean selected = false;
    /**
     * Transient, so it is null after deserialization and must be set again.
     */
    private transient Bitmap bitmap;


    public Bitmap getBitmap() {
        return bitmap;
    }


    public String getCreateTime() {
        return createTime;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public Integer getDuration() {
        // Parses only when duration is null or 0. Any exception during parsing or lookup stores
        // -1, which is neither null nor 0, so later calls return -1 without parsing again. If the
        // lookup yields null, the field stays null and the next call parses again.
        if(duration == null || duration.equals(0)){
            try{
                duration = JSON.parseObject(s3Headers).getInteger("origin-video-len");
            }catch (Exception e){
                ZLog.d(e.getMessage());
                duration = -1;
            }
        }

        return duration;
    }

    public Integer getFileSize() {
        return fileSize;
    }

    public long getId() {
        return id;
    }

    public long getLocalMediaId() {
        return localMediaId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getName() {
        return name;
    }

    public String getOrgResolution() {
        // Fills orgResolution once from the "origin-resolution" header key, gated on both fields
        // through StringUtils.isEmpty. On an exception the field keeps its old value and the next call
        // retries. Once set, later s3Headers changes are ignored.
        if(StringUtils.isEmpty(orgResolution) && !StringUtils.isEmpty(s3Headers)){
            //格式解析JSON
            try{
                orgResolution = JSON.parseObject(s3Headers).getString("origin-resolution");
            }catch (Exception e){
                ZLog.d(e.getMessage());
            }

        }
        return orgResolution;
    }

    public String getResolution() {
        // Same lazy pattern as getOrgResolution but for the resolution key. It skips parsing when
        // resolution is already non-empty or s3Headers is empty, and a failed parse only logs, so
        // the next call retries.
        if(StringUtils.isEmpty(resolution) && !StringUtils.isEmpty(s3Headers)){
            //格式解析JSON
            try{
                resolution = JSON.parseObject(s3Headers).getString("resolution");
            }catch (Exception e){
                ZLog.d(e.getMessage());
            }

        }
        return resolution;
    }

    public String getS3Bucket() {
        return s3Bucket;
    }

    public String getS3Headers() {
        return s3Headers;
    }

    public String getS3Key() {
        return s3Key;
    }

    public String getS3Region() {
        return s3Region;
    }

    public String getS3ThumbKey() {
        return s3ThumbKey;
    }

    public String getS3ThumbUrl() {
        return s3ThumbUrl;
    }

    public String getS3Url() {
        return s3Url;
    }

    public boolean getSelected() {
        return selected;
    }

    public Long getShootingTime() {
        return shootingTime;
    }

    public Long getSimDeviceId() {
        return simDeviceId;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getUserId() {
        return userId;
    }


    /**
     * Same rule as MediaVo.isCorrect: a record counts as valid only once id is above 0.
     */
    public boolean isCorrect() {
        return id > 0;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public void setFileSize(Integer fileSize) {
        this.fileSize = fileSize;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLocalMediaId(long localMediaId) {
        this.localMediaId = localMediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgResolution(String orgResolution) {
        this.orgResolution = orgResolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setS3Bucket(String s3Bucket) {
        this.s3Bucket = s3Bucket;
    }

    /**
     * Replacing the headers does not clear values the lazy getters have already cached; those are
     * kept until set directly.
     */
    public void setS3Headers(String s3Headers) {
        this.s3Headers = s3Headers;
    }

    public void setS3Key(String s3Key) {
        this.s3Key = s3Key;
    }

    public void setS3Region(String s3Region) {
        this.s3Region = s3Region;
    }

    public void setS3ThumbKey(String s3ThumbKey) {
        this.s3ThumbKey = s3ThumbKey;
    }

    public void setS3ThumbUrl(String s3ThumbUrl) {
        this.s3ThumbUrl = s3ThumbUrl;
    }

    public void setS3Url(String s3Url) {
        this.s3Url = s3Url;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShootingTime(Long shootingTime) {
        this.shootingTime = shootingTime;
    }

    public void setSimDeviceId(Long simDeviceId) {
        this.simDeviceId = simDeviceId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Reads fields directly, so it never triggers the lazy parsing; id, keys, bucket, region
        // and resolutions are left out.
        final StringBuilder sb = new StringBuilder("Gallery{");
        sb.append("deviceId=").append(deviceId);
        sb.append(", type=").append(type);
        sb.append(", mediaId='").append(mediaId).append('\'');
        sb.append(", mediaType='").append(mediaType).append('\'');
        sb.append(", s3Url='").append(s3Url).append('\'');
        sb.append(", s3ThumbUrl='").append(s3ThumbUrl).append('\'');
        sb.append(", fileSize=").append(fileSize);
        sb.append(", shootingTime=").append(shootingTime);
        sb.append(", s3Headers='").append(s3Headers).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append(", createTime='").append(createTime).append('\'');
        sb.append(", status=").append(status);
        sb.append(", bitmap=").append(bitmap);
        sb.append(", userId='").append(userId).append('\'');
        sb.append(", uniqueId='").append(uniqueId).append('\'');
        sb.append(", selected=").append(selected);
        sb.append('}');
        return sb.toString();
    }
}
