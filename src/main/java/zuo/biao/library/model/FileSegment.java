/*
 * Describes one segment of a gallery media item. A segment is identified by its gallery, start and
 * duration, and carries the S3 and device fields needed to locate it. newFromGallery copies the
 * shared identity and storage fields out of a Gallery. It leaves userId, fileSize, s3Key, suffix,
 * createTime, status, startTime, duration and updateTime null for the caller to set. createSql
 * gives the matching table, where status, type, startTime, duration and galleryId are NOT NULL and
 * the key is (galleryId, startTime, duration), so a row built from an object with any of those
 * still null breaks the table's constraints.
 */
package zuo.biao.library.model;

import java.io.Serializable;

/**
 * 视频语音层分段
 */
public class FileSegment implements Serializable {
	private static final long serialVersionUID = 1L;

    /**
     * Copied from the gallery's primitive id, so it is never null after newFromGallery; it is the
     * first column of the table's composite key.
     */
    private Long galleryId;
    private String uniqueId;
    private String mediaId;
    private Integer userId;
    private Long deviceId;
    private Long simDeviceId;
    private Integer fileSize;
    private String s3Region;
    /**
     * Not filled by newFromGallery, unlike s3Region and s3Bucket, so it stays null until set
     * directly.
     */
    private String s3Key;
    private String s3Bucket;
    private String suffix;
    private String createTime;

    private Long shootingTime; //拍摄时间
    private Integer status;//文件当前状态
    private String mediaType;
    /**
     * Together with duration and galleryId this forms the table key, so two segments of one
     * gallery must differ in startTime or duration to be stored as separate rows.
     */
    private Integer startTime;
    private Integer duration;
    private String updateTime;
    /**
     * Boxed here but taken from Gallery's int type in newFromGallery, so a segment built there
     * always has a non-null type, as the NOT NULL column requires.
     */
    private Integer type;
    /**
     * 通过Gallery创建FileSegment
     * @param gallery
     * @return
     */
    public static FileSegment newFromGallery(Gallery gallery){
        // The gallery must be non-null; a null argument throws NullPointerException at the first
        // getter. Fields not set below keep their null defaults.
        FileSegment fileSegment = new FileSegment();
        fileSegment.setDeviceId(gallery.getDeviceId());
        fileSegment.setGalleryId(gallery.getId());
        fileSegment.setMediaId(gallery.getMediaId());
        fileSegment.setUniqueId(gallery.getUniqueId());
        fileSegment.setS3Region(gallery.getS3Region());
        fileSegment.setS3Bucket(gallery.getS3Bucket());
        fileSegment.setSimDeviceId(gallery.getSimDeviceId());
        fileSegment.setMediaType(gallery.getMediaType());
        // The Long shooting time is passed on as is and can be null; the table column allows that.
        fileSegment.setShootingTime(gallery.getShootingTime());
        fileSegment.setType(gallery.getType());
        return fileSegment;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public Integer getDuration() {
        return duration;
    }

    public Integer getFileSize() {
        return fileSize;
    }

    public Long getGalleryId() {
        return galleryId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getS3Bucket() {
        return s3Bucket;
    }

    public String getS3Key() {
        return s3Key;
    }

    public String getS3Region() {
        return s3Region;
    }

    public Long getShootingTime() {
        return shootingTime;
    }

    public Long getSimDeviceId() {
        return simDeviceId;
    }

    public Integer getStartTime() {
        return startTime;
    }

    public Integer getStatus() {
        return status;
    }

    public String getSuffix() {
        return suffix;
    }

    public Integer getType() {
        return type;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setFileSize(Integer fileSize) {
        this.fileSize = fileSize;
    }

    public void setGalleryId(Long galleryId) {
        this.galleryId = galleryId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setS3Bucket(String s3Bucket) {
        this.s3Bucket = s3Bucket;
    }

    public void setS3Key(String s3Key) {
        this.s3Key = s3Key;
    }

    public void setS3Region(String s3Region) {
        this.s3Region = s3Region;
    }

    public void setShootingTime(Long shootingTime) {
        this.shootingTime = shootingTime;
    }

    public void setSimDeviceId(Long simDeviceId) {
        this.simDeviceId = simDeviceId;
    }

    public void setStartTime(Integer startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes while numbers and times are not; a null field
        // prints as the word null.
        final StringBuilder sb = new StringBuilder("FileSegment{");
        sb.append(", galleryId=").append(galleryId);
        sb.append(", uniqueId='").append(uniqueId).append('\'');
        sb.append(", mediaId='").append(mediaId).append('\'');
        sb.append(", userId=").append(userId);
        sb.append(", deviceId=").append(deviceId);
        sb.append(", simDeviceId=").append(simDeviceId);
        sb.append(", fileSize=").append(fileSize);
        sb.append(", s3Region='").append(s3Region).append('\'');
        sb.append(", s3Key='").append(s3Key).append('\'');
        sb.append(", s3Bucket='").append(s3Bucket).append('\'');
        sb.append(", suffix='").append(suffix).append('\'');
        sb.append(", createTime=").append(createTime);
        sb.append(", shootingTime=").append(shootingTime);
        sb.append(", status=").append(status);
        sb.append(", mediaType='").append(mediaType).append('\'');
        sb.append(", startTime=").append(startTime);
        sb.append(", duration=").append(duration);
        sb.append(", updateTime=").append(updateTime);
        sb.append(", type=").append(type);
        sb.append('}');
        return sb.toString();
    }

    public static String createSql(){
        // Column order differs from the field order and there is no separate id column. Example:
        // segments (galleryId 7, startTime 0, duration 10) and (7, 10, 10) are distinct rows,
        // while inserting (7, 0, 10) again collides with the first.
        return "CREATE TABLE FileSegment (\n" +
                "    `uniqueId`     TEXT,\n" +
                "    `mediaId`      TEXT,\n" +
                "    `userId`       INTEGER,\n" +
                "    `deviceId`     INTEGER,\n" +
                "    `simDeviceId`  INTEGER,\n" +
                "    `fileSize`     INTEGER,\n" +
                "    `s3Region`     TEXT,\n" +
                "    `s3Key`        TEXT,\n" +
                "    `s3Bucket`     TEXT,\n" +
                "    `suffix`       TEXT,\n" +
                "    `createTime`   TEXT,\n" +
                "    `shootingTime` INTEGER,\n" +
                "    `status`       INTEGER NOT NULL,\n" +
                "    `mediaType`    TEXT,\n" +
                "    `type`         INTEGER NOT NULL,\n" +
                "    `updateTime`   TEXT,\n" +
                "    `startTime`    INTEGER NOT NULL,\n" +
                "    `duration`     INTEGER NOT NULL,\n" +
                "    `galleryId`    INTEGER NOT NULL,\n" +
                "     PRIMARY KEY (\n" +
                "        `galleryId`,\n" +
                "        `startTime`,\n" +
                "        `duration`\n" +
                "    )" +
                ")";
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
