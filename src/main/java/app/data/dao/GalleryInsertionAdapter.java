package app.data.dao;

import com.teltenex.camera.cellular.db.TrailCamRoomDataBase;

import zuo.biao.library.model.Gallery;

/**
 * Writes Gallery objects into the GalleryCloud table. The table name differs from the class name.
 * INSERT OR REPLACE swaps out any existing row that clashes on a key.
 */
public final class GalleryInsertionAdapter extends u1.d_2 {
  public GalleryInsertionAdapter(TrailCamRoomDataBase trailCamRoomDataBase) {
    super(trailCamRoomDataBase);
  }

  /**
   * Positions 1 to 22 follow the column list in b(). Adding or moving a column means changing both
   * in the same order.
   */
  @Override
  public void d(x1.f_2 statement, Object item) {
    final Gallery entity = (Gallery) item;
    // id, type, localMediaId and status have no null branch. They are written as they are.
    statement.O(1, entity.id);
    if (entity.getDeviceId() == null) {
      statement.U(2);
    } else {
      statement.O(2, entity.getDeviceId());
    }
    statement.O(3, entity.getType());
    if (entity.getMediaId() == null) {
      statement.U(4);
    } else {
      statement.I(4, entity.getMediaId());
    }
    if (entity.getMediaType() == null) {
      statement.U(5);
    } else {
      statement.I(5, entity.getMediaType());
    }
    if (entity.getS3Region() == null) {
      statement.U(6);
    } else {
      statement.I(6, entity.getS3Region());
    }
    if (entity.getS3Key() == null) {
      statement.U(7);
    } else {
      statement.I(7, entity.getS3Key());
    }
    if (entity.getS3ThumbKey() == null) {
      statement.U(8);
    } else {
      statement.I(8, entity.getS3ThumbKey());
    }
    if (entity.getS3Bucket() == null) {
      statement.U(9);
    } else {
      statement.I(9, entity.getS3Bucket());
    }
    if (entity.getS3Url() == null) {
      statement.U(10);
    } else {
      statement.I(10, entity.getS3Url());
    }
    statement.O(11, entity.getLocalMediaId());
    if (entity.getSimDeviceId() == null) {
      statement.U(12);
    } else {
      statement.O(12, entity.getSimDeviceId());
    }
    if (entity.getS3ThumbUrl() == null) {
      statement.U(13);
    } else {
      statement.I(13, entity.getS3ThumbUrl());
    }
    if (entity.getFileSize() == null) {
      statement.U(14);
    } else {
      statement.O(14, entity.getFileSize());
    }
    if (entity.getShootingTime() == null) {
      statement.U(15);
    } else {
      statement.O(15, entity.getShootingTime());
    }
    if (entity.getS3Headers() == null) {
      statement.U(16);
    } else {
      statement.I(16, entity.getS3Headers());
    }
    if (entity.getName() == null) {
      statement.U(17);
    } else {
      statement.I(17, entity.getName());
    }
    if (entity.getCreateTime() == null) {
      statement.U(18);
    } else {
      statement.I(18, entity.getCreateTime());
    }
    // Position 19 is status, written directly with no null branch.
    statement.O(19, entity.getStatus());
    if (entity.getUserId() == null) {
      statement.U(20);
    } else {
      statement.I(20, entity.getUserId());
    }
    if (entity.getUniqueId() == null) {
      statement.U(21);
    } else {
      statement.I(21, entity.getUniqueId());
    }
    if (entity.getResolution() == null) {
      statement.U(22);
    } else {
      statement.I(22, entity.getResolution());
    }
  }

  @Override
  public String b() {
    // 22 columns and 22 placeholders. The counts must stay equal.
    return "INSERT OR REPLACE INTO `GalleryCloud` (`id`,`deviceId`,`type`,`mediaId`,`mediaType`,`s3Region`,`s3Key`,`s3ThumbKey`,`s3Bucket`,`s3Url`,`localMediaId`,`simDeviceId`,`s3ThumbUrl`,`fileSize`,`shootingTime`,`s3Headers`,`name`,`createTime`,`status`,`userId`,`uniqueId`,`resolution`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }
}
