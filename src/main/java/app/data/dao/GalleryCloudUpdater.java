/*
 * Rewrites 22 columns of a GalleryCloud row from a Gallery and finds the row by deviceId, userId
 * and uniqueId rather than by id. Room's update adapter compiles createQuery and calls bind for
 * each entity passed to handle. Positions 1 to 22 follow the SET list and 23 to 25 fill the WHERE
 * clause. The id column is in the SET list as well, so the matched row's stored id is overwritten
 * with whatever id the object carries.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltenex.camera.cellular.db.TrailCamRoomDataBase;

import zuo.biao.library.model.Gallery;

public final class GalleryCloudUpdater extends EntityDeletionOrUpdateAdapter<Gallery> {
  public GalleryCloudUpdater(TrailCamRoomDataBase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    // OR ABORT means that if the new values break a constraint, SQLite backs out this statement's
    // change and the update throws instead of continuing.
    return "UPDATE OR ABORT `GalleryCloud` SET `id` = ?,`deviceId` = ?,`type` = ?,`mediaId` = ?,`mediaType` = ?,`s3Region` = ?,`s3Key` = ?,`s3ThumbKey` = ?,`s3Bucket` = ?,`s3Url` = ?,`localMediaId` = ?,`simDeviceId` = ?,`s3ThumbUrl` = ?,`fileSize` = ?,`shootingTime` = ?,`s3Headers` = ?,`name` = ?,`createTime` = ?,`status` = ?,`userId` = ?,`uniqueId` = ?,`resolution` = ? WHERE `deviceId` = ? AND `userId` = ? AND `uniqueId` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Gallery object) {
    final Gallery value = object;
    // id, type, localMediaId and status are bound with no null branch, so this adapter never
    // writes NULL to those columns. Every other field binds NULL when its getter returns null.
    statement.bindLong(1, value.id);
    if (value.getDeviceId() == null) {
      statement.bindNull(2);
    } else {
      statement.bindLong(2, value.getDeviceId());
    }
    statement.bindLong(3, value.getType());
    if (value.getMediaId() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, value.getMediaId());
    }
    if (value.getMediaType() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, value.getMediaType());
    }
    if (value.getS3Region() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, value.getS3Region());
    }
    if (value.getS3Key() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, value.getS3Key());
    }
    if (value.getS3ThumbKey() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, value.getS3ThumbKey());
    }
    if (value.getS3Bucket() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, value.getS3Bucket());
    }
    if (value.getS3Url() == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, value.getS3Url());
    }
    statement.bindLong(11, value.getLocalMediaId());
    if (value.getSimDeviceId() == null) {
      statement.bindNull(12);
    } else {
      statement.bindLong(12, value.getSimDeviceId().longValue());
    }
    if (value.getS3ThumbUrl() == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, value.getS3ThumbUrl());
    }
    if (value.getFileSize() == null) {
      statement.bindNull(14);
    } else {
      statement.bindLong(14, value.getFileSize());
    }
    if (value.getShootingTime() == null) {
      statement.bindNull(15);
    } else {
      statement.bindLong(15, value.getShootingTime());
    }
    if (value.getS3Headers() == null) {
      statement.bindNull(16);
    } else {
      statement.bindString(16, value.getS3Headers());
    }
    if (value.getName() == null) {
      statement.bindNull(17);
    } else {
      statement.bindString(17, value.getName());
    }
    if (value.getCreateTime() == null) {
      statement.bindNull(18);
    } else {
      statement.bindString(18, value.getCreateTime());
    }
    statement.bindLong(19, value.getStatus());
    if (value.getUserId() == null) {
      statement.bindNull(20);
    } else {
      statement.bindString(20, value.getUserId());
    }
    if (value.getUniqueId() == null) {
      statement.bindNull(21);
    } else {
      statement.bindString(21, value.getUniqueId());
    }
    if (value.getResolution() == null) {
      statement.bindNull(22);
    } else {
      statement.bindString(22, value.getResolution());
    }
    // Positions 23 to 25 read deviceId, userId and uniqueId again, so a row is updated only when
    // its stored values equal the object's. A null in any of them matches no row, because = NULL
    // is never true.
    if (value.getDeviceId() == null) {
      statement.bindNull(23);
    } else {
      statement.bindLong(23, value.getDeviceId().longValue());
    }
    if (value.getUserId() == null) {
      statement.bindNull(24);
    } else {
      statement.bindString(24, value.getUserId());
    }
    if (value.getUniqueId() == null) {
      statement.bindNull(25);
    } else {
      statement.bindString(25, value.getUniqueId());
    }
  }
}
