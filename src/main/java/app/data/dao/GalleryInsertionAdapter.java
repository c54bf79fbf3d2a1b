/*
 * Writes Gallery rows into the GalleryCloud table with a 22-column insert. bind() copies fields to
 * placeholders in the order createQuery() lists them. id, type, localMediaId and status are bound
 * without a null check; every other field turns null into SQL NULL.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltenex.camera.cellular.db.TrailCamRoomDataBase;

import zuo.biao.library.model.Gallery;

public final class GalleryInsertionAdapter extends EntityInsertionAdapter<Gallery> {
  public GalleryInsertionAdapter(TrailCamRoomDataBase trailCamRoomDataBase) {
    super(trailCamRoomDataBase);
  }

  /**
   * Positions 1 to 22 follow the column list in createQuery(). Adding or moving a column means changing both
   * in the same order.
   */
  @Override
  public void bind(SupportSQLiteStatement statement, Gallery item) {
    final Gallery entity = item;
    // Unlike most columns, id is bound with no null check, so every insert carries an explicit id
    // value rather than leaving it NULL.
    statement.bindLong(1, entity.id);
    if (entity.getDeviceId() == null) {
      statement.bindNull(2);
    } else {
      statement.bindLong(2, entity.getDeviceId());
    }
    // type, localMediaId at position 11 and status at position 19 also skip the null check and are
    // always written as integers.
    statement.bindLong(3, entity.getType());
    if (entity.getMediaId() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getMediaId());
    }
    if (entity.getMediaType() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getMediaType());
    }
    if (entity.getS3Region() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getS3Region());
    }
    if (entity.getS3Key() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getS3Key());
    }
    if (entity.getS3ThumbKey() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getS3ThumbKey());
    }
    if (entity.getS3Bucket() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.getS3Bucket());
    }
    if (entity.getS3Url() == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entity.getS3Url());
    }
    statement.bindLong(11, entity.getLocalMediaId());
    if (entity.getSimDeviceId() == null) {
      statement.bindNull(12);
    } else {
      statement.bindLong(12, entity.getSimDeviceId());
    }
    if (entity.getS3ThumbUrl() == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, entity.getS3ThumbUrl());
    }
    if (entity.getFileSize() == null) {
      statement.bindNull(14);
    } else {
      // fileSize goes in with bindLong, but GalleryQueryCallable reads it back with getInt, so
      // sizes must fit in an int to round-trip.
      statement.bindLong(14, entity.getFileSize());
    }
    if (entity.getShootingTime() == null) {
      statement.bindNull(15);
    } else {
      statement.bindLong(15, entity.getShootingTime());
    }
    if (entity.getS3Headers() == null) {
      statement.bindNull(16);
    } else {
      // s3Headers is stored as a single text column.
      statement.bindString(16, entity.getS3Headers());
    }
    if (entity.getName() == null) {
      statement.bindNull(17);
    } else {
      statement.bindString(17, entity.getName());
    }
    if (entity.getCreateTime() == null) {
      statement.bindNull(18);
    } else {
      statement.bindString(18, entity.getCreateTime());
    }
    statement.bindLong(19, entity.getStatus());
    if (entity.getUserId() == null) {
      statement.bindNull(20);
    } else {
      // userId is bound as text here, while FileSegmentInsertionAdapter binds its userId as an
      // integer.
      statement.bindString(20, entity.getUserId());
    }
    if (entity.getUniqueId() == null) {
      statement.bindNull(21);
    } else {
      statement.bindString(21, entity.getUniqueId());
    }
    if (entity.getResolution() == null) {
      statement.bindNull(22);
    } else {
      statement.bindString(22, entity.getResolution());
    }
  }

  @Override
  public String createQuery() {
    // The target table is GalleryCloud, not Gallery. OR REPLACE deletes any existing row that
    // clashes on a unique or primary key before inserting, so such a row is overwritten rather
    // than rejected.
    return "INSERT OR REPLACE INTO `GalleryCloud` (`id`,`deviceId`,`type`,`mediaId`,`mediaType`,`s3Region`,`s3Key`,`s3ThumbKey`,`s3Bucket`,`s3Url`,`localMediaId`,`simDeviceId`,`s3ThumbUrl`,`fileSize`,`shootingTime`,`s3Headers`,`name`,`createTime`,`status`,`userId`,`uniqueId`,`resolution`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }
}
