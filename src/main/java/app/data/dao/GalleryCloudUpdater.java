package app.data.dao;

import com.teltenex.camera.cellular.db.TrailCamRoomDataBase;

import zuo.biao.library.model.Gallery;

/**
 * Rewrites every GalleryCloud column of the row whose deviceId, userId and uniqueId equal the
 * model's.
 */
public final class GalleryCloudUpdater extends u1.c_2 {
  public GalleryCloudUpdater(TrailCamRoomDataBase __db) {
    super(__db);
  }

  /**
   * With UPDATE OR ABORT, a constraint conflict stops this statement and undoes its changes, so no
   * half-written row is left.
   */
  @Override
  public final String b() {
    return "UPDATE OR ABORT `GalleryCloud` SET `id` = ?,`deviceId` = ?,`type` = ?,`mediaId` = ?,`mediaType` = ?,`s3Region` = ?,`s3Key` = ?,`s3ThumbKey` = ?,`s3Bucket` = ?,`s3Url` = ?,`localMediaId` = ?,`simDeviceId` = ?,`s3ThumbUrl` = ?,`fileSize` = ?,`shootingTime` = ?,`s3Headers` = ?,`name` = ?,`createTime` = ?,`status` = ?,`userId` = ?,`uniqueId` = ?,`resolution` = ? WHERE `deviceId` = ? AND `userId` = ? AND `uniqueId` = ?";
  }

  /**
   * Positions 1–22 follow the SET list and 23–25 the WHERE list. A column added to the SQL must
   * shift these numbers in step.
   */
  @Override
  public final void d(x1.f_2 statement, Object object) {
    final Gallery value = (Gallery) object;
    statement.O(1, value.id);
    if (value.getDeviceId() == null) {
      statement.U(2);
    } else {
      statement.O(2, value.getDeviceId());
    }
    statement.O(3, value.getType());
    if (value.getMediaId() == null) {
      statement.U(4);
    } else {
      statement.I(4, value.getMediaId());
    }
    if (value.getMediaType() == null) {
      statement.U(5);
    } else {
      statement.I(5, value.getMediaType());
    }
    if (value.getS3Region() == null) {
      statement.U(6);
    } else {
      statement.I(6, value.getS3Region());
    }
    if (value.getS3Key() == null) {
      statement.U(7);
    } else {
      statement.I(7, value.getS3Key());
    }
    if (value.getS3ThumbKey() == null) {
      statement.U(8);
    } else {
      statement.I(8, value.getS3ThumbKey());
    }
    if (value.getS3Bucket() == null) {
      statement.U(9);
    } else {
      statement.I(9, value.getS3Bucket());
    }
    if (value.getS3Url() == null) {
      statement.U(10);
    } else {
      statement.I(10, value.getS3Url());
    }
    statement.O(11, value.getLocalMediaId());
    if (value.getSimDeviceId() == null) {
      statement.U(12);
    } else {
      statement.O(12, value.getSimDeviceId().longValue());
    }
    if (value.getS3ThumbUrl() == null) {
      statement.U(13);
    } else {
      statement.I(13, value.getS3ThumbUrl());
    }
    if (value.getFileSize() == null) {
      statement.U(14);
    } else {
      statement.O(14, value.getFileSize());
    }
    if (value.getShootingTime() == null) {
      statement.U(15);
    } else {
      statement.O(15, value.getShootingTime());
    }
    if (value.getS3Headers() == null) {
      statement.U(16);
    } else {
      statement.I(16, value.getS3Headers());
    }
    if (value.getName() == null) {
      statement.U(17);
    } else {
      statement.I(17, value.getName());
    }
    if (value.getCreateTime() == null) {
      statement.U(18);
    } else {
      statement.I(18, value.getCreateTime());
    }
    statement.O(19, value.getStatus());
    if (value.getUserId() == null) {
      statement.U(20);
    } else {
      statement.I(20, value.getUserId());
    }
    if (value.getUniqueId() == null) {
      statement.U(21);
    } else {
      statement.I(21, value.getUniqueId());
    }
    if (value.getResolution() == null) {
      statement.U(22);
    } else {
      statement.I(22, value.getResolution());
    }
    // The WHERE key comes from the same getters as the SET values. A row whose key changed in the
    // model is not found, so nothing updates, and a null key part never matches.
    if (value.getDeviceId() == null) {
      statement.U(23);
    } else {
      statement.O(23, value.getDeviceId().longValue());
    }
    if (value.getUserId() == null) {
      statement.U(24);
    } else {
      statement.I(24, value.getUserId());
    }
    if (value.getUniqueId() == null) {
      statement.U(25);
    } else {
      statement.I(25, value.getUniqueId());
    }
  }
}
