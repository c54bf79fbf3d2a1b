/*
 * Holds the time a device's gallery last got media, with a getter and setter; isCorrect reports
 * true only once that date is non-null.
 */
package zuo.biao.library.model;

import java.util.Date;

import zuo.biao.library.base.BaseModel;

/**
 * When the gallery of a device last received media.
 */
public class LastGalleryUpdateVo extends BaseModel {
	private static final long serialVersionUID = 1L;

	private Date lastUpdate;

	@Override
	public boolean isCorrect() {
		return lastUpdate != null;
	}

	public Date getLastUpdate() {
		return lastUpdate;
	}

	public void setLastUpdate(Date lastUpdate) {
		this.lastUpdate = lastUpdate;
	}
}
