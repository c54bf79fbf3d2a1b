/*
 * Carries the details of one temporary access credential: key id, secret, session token, target
 * url, bucket, key name and region, plus timing. It is a plain bean with no base class and no
 * checks, and every field starts as null.
 */
package zuo.biao.library.model;

import java.util.Date;

/**临时访问凭证详情
 */
public class FederationTokenVo {

	private String accessKeyId;
	private String secretAccessKey;
	/**
	 * Kept as a String, while startDate is a Date and durationSeconds an Integer. Nothing here
	 * computes expiration from the other two or checks that the three agree.
	 */
	private String expiration;
	private String sessionToken;
	private String url;
	private String bucketName;
	private Date startDate;
	private Integer durationSeconds;
	private String keyName;
	private String regionId;
	public String getAccessKeyId() {
		return accessKeyId;
	}
	public String getBucketName() {
		return bucketName;
	}
	public Integer getDurationSeconds() {
		return durationSeconds;
	}
	public String getExpiration() {
		return expiration;
	}
	public String getKeyName() {
		return keyName;
	}
	public String getRegionId() {
		return regionId;
	}
	public String getSecretAccessKey() {
		return secretAccessKey;
	}
	public String getSessionToken() {
		return sessionToken;
	}

	public Date getStartDate() {
		return startDate;
	}
	public String getUrl() {
		return url;
	}
	public void setAccessKeyId(String accessKeyId) {
		this.accessKeyId = accessKeyId;
	}

	public void setBucketName(String bucketName) {
		this.bucketName = bucketName;
	}

	public void setDurationSeconds(Integer durationSeconds) {
		this.durationSeconds = durationSeconds;
	}

	public void setExpiration(String expiration) {
		this.expiration = expiration;
	}

	public void setKeyName(String keyName) {
		this.keyName = keyName;
	}

	public void setRegionId(String regionId) {
		this.regionId = regionId;
	}

	public void setSecretAccessKey(String secretAccessKey) {
		this.secretAccessKey = secretAccessKey;
	}

	public void setSessionToken(String sessionToken) {
		this.sessionToken = sessionToken;
	}

	/**
	 * Stores the caller's Date object itself, so later changes to that object show through
	 * getStartDate.
	 */
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
