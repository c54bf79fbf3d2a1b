package app.data.dao;

import com.teltenex.camera.cellular.db.TrailCamRoomDataBase;

import zuo.biao.library.model.FileSegment;

/**
 * Rewrites every FileSegment column of the row keyed by galleryId, startTime and duration.
 */
public final class FileSegmentUpdater extends u1.c_2 {
  public FileSegmentUpdater(TrailCamRoomDataBase __db) {
    super(__db);
  }

  /**
   * Has nineteen SET placeholders, then three WHERE placeholders. A constraint conflict aborts
   * this statement and undoes its changes.
   */
  @Override
  public final String b() {
    return "UPDATE OR ABORT `FileSegment` SET `galleryId` = ?,`uniqueId` = ?,`mediaId` = ?,`userId` = ?,`deviceId` = ?,`simDeviceId` = ?,`fileSize` = ?,`s3Region` = ?,`s3Key` = ?,`s3Bucket` = ?,`suffix` = ?,`createTime` = ?,`shootingTime` = ?,`status` = ?,`mediaType` = ?,`startTime` = ?,`duration` = ?,`updateTime` = ?,`type` = ? WHERE `galleryId` = ? AND `startTime` = ? AND `duration` = ?";
  }

  /**
   * Positions must follow the column order in b(). For example, galleryId is bound at 1 and 20,
   * startTime at 16 and 21, and duration at 17 and 22.
   */
  @Override
  public final void d(x1.f_2 statement, Object object) {
    final FileSegment value = (FileSegment) object;
    if (value.getGalleryId() == null) {
      statement.U(1);
    } else {
      statement.O(1, value.getGalleryId().longValue());
    }
    if (value.getUniqueId() == null) {
      statement.U(2);
    } else {
      statement.I(2, value.getUniqueId());
    }
    if (value.getMediaId() == null) {
      statement.U(3);
    } else {
      statement.I(3, value.getMediaId());
    }
    if (value.getUserId() == null) {
      statement.U(4);
    } else {
      statement.O(4, value.getUserId());
    }
    if (value.getDeviceId() == null) {
      statement.U(5);
    } else {
      statement.O(5, value.getDeviceId().longValue());
    }
    if (value.getSimDeviceId() == null) {
      statement.U(6);
    } else {
      statement.O(6, value.getSimDeviceId().longValue());
    }
    if (value.getFileSize() == null) {
      statement.U(7);
    } else {
      statement.O(7, value.getFileSize());
    }
    if (value.getS3Region() == null) {
      statement.U(8);
    } else {
      statement.I(8, value.getS3Region());
    }
    if (value.getS3Key() == null) {
      statement.U(9);
    } else {
      statement.I(9, value.getS3Key());
    }
    if (value.getS3Bucket() == null) {
      statement.U(10);
    } else {
      statement.I(10, value.getS3Bucket());
    }
    if (value.getSuffix() == null) {
      statement.U(11);
    } else {
      statement.I(11, value.getSuffix());
    }
    if (value.getCreateTime() == null) {
      statement.U(12);
    } else {
      statement.I(12, value.getCreateTime());
    }
    if (value.getShootingTime() == null) {
      statement.U(13);
    } else {
      statement.O(13, value.getShootingTime());
    }
    if (value.getStatus() == null) {
      statement.U(14);
    } else {
      statement.O(14, value.getStatus());
    }
    if (value.getMediaType() == null) {
      statement.U(15);
    } else {
      statement.I(15, value.getMediaType());
    }
    if (value.getStartTime() == null) {
      statement.U(16);
    } else {
      statement.O(16, value.getStartTime());
    }
    if (value.getDuration() == null) {
      statement.U(17);
    } else {
      statement.O(17, value.getDuration());
    }
    if (value.getUpdateTime() == null) {
      statement.U(18);
    } else {
      statement.I(18, value.getUpdateTime());
    }
    if (value.getType() == null) {
      statement.U(19);
    } else {
      statement.O(19, value.getType());
    }
    // The key values come from the same getters as the SET values, so the key columns keep their
    // values. A row whose key changed is not found, and a null key part matches nothing.
    if (value.getGalleryId() == null) {
      statement.U(20);
    } else {
      statement.O(20, value.getGalleryId());
    }
    if (value.getStartTime() == null) {
      statement.U(21);
    } else {
      statement.O(21, value.getStartTime());
    }
    if (value.getDuration() == null) {
      statement.U(22);
    } else {
      statement.O(22, value.getDuration());
    }
  }
}
