/*
 * Writes FileSegment rows with a 19-column insert. createQuery() fixes the column order, and
 * bind() copies each entity field to the placeholder at the same position. Null fields become SQL
 * NULL; other values are bound as integers or text by field type.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltenex.camera.cellular.db.TrailCamRoomDataBase;

import zuo.biao.library.model.FileSegment;

public final class FileSegmentInsertionAdapter extends EntityInsertionAdapter<FileSegment> {
  public FileSegmentInsertionAdapter(TrailCamRoomDataBase trailCamRoomDataBase) {
    super(trailCamRoomDataBase);
  }

  @Override
  public String createQuery() {
    // 19 columns and 19 placeholders. Their order sets the positions used in bind().
    return "INSERT OR REPLACE INTO `FileSegment` (`galleryId`,`uniqueId`,`mediaId`,`userId`,`deviceId`,`simDeviceId`,`fileSize`,`s3Region`,`s3Key`,`s3Bucket`,`suffix`,`createTime`,`shootingTime`,`status`,`mediaType`,`startTime`,`duration`,`updateTime`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Every field has a null branch that goes to bindNull, so no null reaches the numeric or text branches.
   * Positions must keep the column order of createQuery().
   */
  @Override
  public void bind(SupportSQLiteStatement statement, FileSegment item) {
    final FileSegment entity = item;
    // galleryId ties the segment to a gallery; UpdateSegmentStatusStatement matches on this column
    // to change the status of all segments of one gallery.
    if (entity.getGalleryId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, entity.getGalleryId());
    }
    if (entity.getUniqueId() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getUniqueId());
    }
    if (entity.getMediaId() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getMediaId());
    }
    // userId and deviceId are the two columns DeleteSegmentsByUserStatement filters on when it
    // clears a user's segments for a device.
    if (entity.getUserId() == null) {
      statement.bindNull(4);
    } else {
      statement.bindLong(4, entity.getUserId());
    }
    if (entity.getDeviceId() == null) {
      statement.bindNull(5);
    } else {
      statement.bindLong(5, entity.getDeviceId());
    }
    if (entity.getSimDeviceId() == null) {
      statement.bindNull(6);
    } else {
      statement.bindLong(6, entity.getSimDeviceId());
    }
    if (entity.getFileSize() == null) {
      statement.bindNull(7);
    } else {
      // FileSegmentQueryCallable reads fileSize, userId, status, startTime, duration and type back
      // with getInt, so values bound here as long must fit in 32 bits to come back unchanged.
      statement.bindLong(7, entity.getFileSize());
    }
    if (entity.getS3Region() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getS3Region());
    }
    if (entity.getS3Key() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.getS3Key());
    }
    if (entity.getS3Bucket() == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entity.getS3Bucket());
    }
    if (entity.getSuffix() == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entity.getSuffix());
    }
    if (entity.getCreateTime() == null) {
      statement.bindNull(12);
    } else {
      // createTime and updateTime go in as text, while shootingTime and startTime go in as
      // integers; changing a field's type here has to be mirrored in FileSegmentQueryCallable.
      statement.bindString(12, entity.getCreateTime());
    }
    if (entity.getShootingTime() == null) {
      statement.bindNull(13);
    } else {
      statement.bindLong(13, entity.getShootingTime());
    }
    if (entity.getStatus() == null) {
      statement.bindNull(14);
    } else {
      statement.bindLong(14, entity.getStatus());
    }
    if (entity.getMediaType() == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, entity.getMediaType());
    }
    if (entity.getStartTime() == null) {
      statement.bindNull(16);
    } else {
      statement.bindLong(16, entity.getStartTime());
    }
    if (entity.getDuration() == null) {
      statement.bindNull(17);
    } else {
      statement.bindLong(17, entity.getDuration());
    }
    if (entity.getUpdateTime() == null) {
      statement.bindNull(18);
    } else {
      statement.bindString(18, entity.getUpdateTime());
    }
    // type is read back as an Integer, so a null bound here comes back as null rather than 0.
    if (entity.getType() == null) {
      statement.bindNull(19);
    } else {
      statement.bindLong(19, entity.getType());
    }
  }
}
