/*
 * Holds a media item for display: id, type, date, url, size and uid. It also links to its Gallery
 * and FileSegment list and keeps its own copies of S3 keys, device ids, resolutions, status and
 * shoot time. Its id accessors and isCorrect override the base model's, tying validity to a
 * positive id. clone builds a fresh MediaVo carrying only date, id, size, thumbnail, type, uid and
 * url, and toString reports those same seven fields; every other field keeps its default in the
 * copy.
 */
package zuo.biao.library.model;

import java.util.Date;
import java.util.List;

import zuo.biao.library.base.BaseModel;

public class MediaVo extends BaseModel {

	private long id;
	private int type;
	private String date;
    private Boolean thumbnail;
    private String url;
    private Integer size;
    private String uid;
    /**
     * Held alongside the class's own s3Key, resolution and other fields; nothing here keeps them
     * in step with the gallery.
     */
    private Gallery gallery;
    private List<FileSegment> fileSegments;
    private String s3Key;
    private String s3ThumbKey;
    private String mediaId;
    private long deviceId;
    private long localMediaId;
    private String resolution;
    /**
     * Plain field: unlike Gallery.getOrgResolution, nothing here fills it from headers.
     */
    private String orgResolution; //原图


    private Integer status;//文件当前状态
    /**
     * A Date, whereas Gallery and FileSegment keep shooting time as a Long.
     */
    private Date shootTime;

    public String getDate() {
        return date;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public List<FileSegment> getFileSegments() {
        return fileSegments;
    }

    public Gallery getGallery() {
        return gallery;
    }

    @Override
	public long getId() {
		return id;
	}

    public long getLocalMediaId() {
        return localMediaId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getOrgResolution() {
        return orgResolution;
    }

    public String getResolution() {
        return resolution;
    }

    public String getS3Key() {
        return s3Key;
    }

    public String getS3ThumbKey() {
        return s3ThumbKey;
    }

    public Date getShootTime() {
        return shootTime;
    }

    public Integer getSize() {
        return size;
    }

    public Integer getStatus() {
        return status;
    }

    public Boolean getThumbnail() {
        return thumbnail;
    }

    public int getType() {
		return type;
	}

	public String getUid() {
		return uid;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * The default id of 0 makes a new object invalid until setId gives it a positive value.
	 */
	@Override
	public boolean isCorrect() {
		return id > 0;
	}

    public void setDate(String date) {
        this.date = date;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setFileSegments(List<FileSegment> fileSegments) {
        this.fileSegments = fileSegments;
    }

    public void setGallery(Gallery gallery) {
        this.gallery = gallery;
    }

    @Override
	public void setId(long id) {
		this.id = id;
	}

    public void setLocalMediaId(long localMediaId) {
        this.localMediaId = localMediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setOrgResolution(String orgResolution) {
        this.orgResolution = orgResolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setS3Key(String s3Key) {
        this.s3Key = s3Key;
    }

    public void setS3ThumbKey(String s3ThumbKey) {
        this.s3ThumbKey = s3ThumbKey;
    }

    public void setShootTime(Date shootTime) {
        this.shootTime = shootTime;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setThumbnail(Boolean thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setType(int type) {
		this.type = type;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("MediaVo{");
		sb.append("id=").append(id);
		sb.append(", type=").append(type);
		sb.append(", date='").append(date).append('\'');
		sb.append(", thumbnail=").append(thumbnail);
		sb.append(", url='").append(url).append('\'');
		sb.append(", size=").append(size);
		sb.append(", uid='").append(uid).append('\'');
		sb.append('}');
		return sb.toString();
	}

	@Override
	public MediaVo clone() {
		// Built with new rather than super.clone, so omitted fields take defaults. A source with
		// deviceId 5 and gallery and fileSegments set yields a copy with deviceId 0, gallery null
		// and fileSegments null.
		MediaVo vo = new MediaVo();
		vo.setDate(getDate());
		vo.setId(getId());
		vo.setSize(getSize());
		vo.setThumbnail(getThumbnail());
		vo.setType(getType());
		vo.setUid(getUid());
		vo.setUrl(getUrl());
		return vo;
	}

}
