/*
 * Rewrites the columns of a FileSegment row from a FileSegment object and finds the row by the
 * same galleryId, startTime and duration triple the deleter uses. Room's update adapter compiles
 * createQuery and calls bind for each entity passed to handle. The SET list fills positions 1 to
 * 19 and the WHERE clause fills 20 to 22. The key values come from the object itself, so an
 * unchanged key is written back as it stands. A changed key makes the WHERE clause look for the
 * new triple, and the stored row stays as it is unless a row with that triple exists.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltenex.camera.cellular.db.TrailCamRoomDataBase;

import zuo.biao.library.model.FileSegment;

public final class FileSegmentUpdater extends EntityDeletionOrUpdateAdapter<FileSegment> {
  public FileSegmentUpdater(TrailCamRoomDataBase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    // UPDATE OR ABORT means a constraint violation backs out this statement's change and surfaces
    // as an exception, instead of skipping or replacing a row.
    return "UPDATE OR ABORT `FileSegment` SET `galleryId` = ?,`uniqueId` = ?,`mediaId` = ?,`userId` = ?,`deviceId` = ?,`simDeviceId` = ?,`fileSize` = ?,`s3Region` = ?,`s3Key` = ?,`s3Bucket` = ?,`suffix` = ?,`createTime` = ?,`shootingTime` = ?,`status` = ?,`mediaType` = ?,`startTime` = ?,`duration` = ?,`updateTime` = ?,`type` = ? WHERE `galleryId` = ? AND `startTime` = ? AND `duration` = ?";
  }

  /**
   * Positions must follow the column order in createQuery(). For example, galleryId is bound at 1 and 20,
   * startTime at 16 and 21, and duration at 17 and 22.
   */
  @Override
  public final void bind(SupportSQLiteStatement statement, FileSegment object) {
    final FileSegment value = object;
    // Every field follows one pattern. A null getter binds SQL NULL. Otherwise numeric fields bind
    // as longs and text fields bind as strings, and that includes createTime and updateTime.
    if (value.getGalleryId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, value.getGalleryId().longValue());
    }
    if (value.getUniqueId() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.getUniqueId());
    }
    if (value.getMediaId() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, value.getMediaId());
    }
    if (value.getUserId() == null) {
      statement.bindNull(4);
    } else {
      statement.bindLong(4, value.getUserId());
    }
    if (value.getDeviceId() == null) {
      statement.bindNull(5);
    } else {
      statement.bindLong(5, value.getDeviceId().longValue());
    }
    if (value.getSimDeviceId() == null) {
      statement.bindNull(6);
    } else {
      statement.bindLong(6, value.getSimDeviceId().longValue());
    }
    if (value.getFileSize() == null) {
      statement.bindNull(7);
    } else {
      statement.bindLong(7, value.getFileSize());
    }
    if (value.getS3Region() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, value.getS3Region());
    }
    if (value.getS3Key() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, value.getS3Key());
    }
    if (value.getS3Bucket() == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, value.getS3Bucket());
    }
    if (value.getSuffix() == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, value.getSuffix());
    }
    if (value.getCreateTime() == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, value.getCreateTime());
    }
    if (value.getShootingTime() == null) {
      statement.bindNull(13);
    } else {
      statement.bindLong(13, value.getShootingTime());
    }
    if (value.getStatus() == null) {
      statement.bindNull(14);
    } else {
      statement.bindLong(14, value.getStatus());
    }
    if (value.getMediaType() == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, value.getMediaType());
    }
    if (value.getStartTime() == null) {
      statement.bindNull(16);
    } else {
      statement.bindLong(16, value.getStartTime());
    }
    if (value.getDuration() == null) {
      statement.bindNull(17);
    } else {
      statement.bindLong(17, value.getDuration());
    }
    if (value.getUpdateTime() == null) {
      statement.bindNull(18);
    } else {
      statement.bindString(18, value.getUpdateTime());
    }
    if (value.getType() == null) {
      statement.bindNull(19);
    } else {
      statement.bindLong(19, value.getType());
    }
    // The WHERE keys are read again from the same getters, so the filter uses the object's values
    // at bind time. A null key compares with = NULL and updates no row.
    if (value.getGalleryId() == null) {
      statement.bindNull(20);
    } else {
      statement.bindLong(20, value.getGalleryId());
    }
    if (value.getStartTime() == null) {
      statement.bindNull(21);
    } else {
      statement.bindLong(21, value.getStartTime());
    }
    if (value.getDuration() == null) {
      statement.bindNull(22);
    } else {
      statement.bindLong(22, value.getDuration());
    }
  }
}
