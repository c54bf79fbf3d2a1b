package app.data.dao;

import com.teltenex.camera.cellular.db.TrailCamRoomDataBase;

import zuo.biao.library.model.FileSegment;

public final class FileSegmentInsertionAdapter extends u1.d_2 {
  public FileSegmentInsertionAdapter(TrailCamRoomDataBase trailCamRoomDataBase) {
    super(trailCamRoomDataBase);
  }

  @Override
  public String b() {
    // 19 columns and 19 placeholders. Their order sets the positions used in d().
    return "INSERT OR REPLACE INTO `FileSegment` (`galleryId`,`uniqueId`,`mediaId`,`userId`,`deviceId`,`simDeviceId`,`fileSize`,`s3Region`,`s3Key`,`s3Bucket`,`suffix`,`createTime`,`shootingTime`,`status`,`mediaType`,`startTime`,`duration`,`updateTime`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Every field has a null branch that goes to U, so no null reaches the numeric or text branches.
   * Positions must keep the column order of b().
   */
  @Override
  public void d(x1.f_2 statement, Object item) {
    final FileSegment entity = (FileSegment) item;
    if (entity.getGalleryId() == null) {
      statement.U(1);
    } else {
      statement.O(1, entity.getGalleryId());
    }
    if (entity.getUniqueId() == null) {
      statement.U(2);
    } else {
      statement.I(2, entity.getUniqueId());
    }
    if (entity.getMediaId() == null) {
      statement.U(3);
    } else {
      statement.I(3, entity.getMediaId());
    }
    // userId sits at position 4, between mediaId and deviceId, matching the column list.
    if (entity.getUserId() == null) {
      statement.U(4);
    } else {
      statement.O(4, entity.getUserId());
    }
    if (entity.getDeviceId() == null) {
      statement.U(5);
    } else {
      statement.O(5, entity.getDeviceId());
    }
    if (entity.getSimDeviceId() == null) {
      statement.U(6);
    } else {
      statement.O(6, entity.getSimDeviceId());
    }
    if (entity.getFileSize() == null) {
      statement.U(7);
    } else {
      statement.O(7, entity.getFileSize());
    }
    if (entity.getS3Region() == null) {
      statement.U(8);
    } else {
      statement.I(8, entity.getS3Region());
    }
    if (entity.getS3Key() == null) {
      statement.U(9);
    } else {
      statement.I(9, entity.getS3Key());
    }
    if (entity.getS3Bucket() == null) {
      statement.U(10);
    } else {
      statement.I(10, entity.getS3Bucket());
    }
    if (entity.getSuffix() == null) {
      statement.U(11);
    } else {
      statement.I(11, entity.getSuffix());
    }
    if (entity.getCreateTime() == null) {
      statement.U(12);
    } else {
      statement.I(12, entity.getCreateTime());
    }
    if (entity.getShootingTime() == null) {
      statement.U(13);
    } else {
      statement.O(13, entity.getShootingTime());
    }
    // status and type may be null here, unlike in Gallery.
    if (entity.getStatus() == null) {
      statement.U(14);
    } else {
      statement.O(14, entity.getStatus());
    }
    if (entity.getMediaType() == null) {
      statement.U(15);
    } else {
      statement.I(15, entity.getMediaType());
    }
    if (entity.getStartTime() == null) {
      statement.U(16);
    } else {
      statement.O(16, entity.getStartTime());
    }
    if (entity.getDuration() == null) {
      statement.U(17);
    } else {
      statement.O(17, entity.getDuration());
    }
    if (entity.getUpdateTime() == null) {
      statement.U(18);
    } else {
      statement.I(18, entity.getUpdateTime());
    }
    if (entity.getType() == null) {
      statement.U(19);
    } else {
      statement.O(19, entity.getType());
    }
  }
}
