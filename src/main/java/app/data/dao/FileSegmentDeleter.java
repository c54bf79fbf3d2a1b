package app.data.dao;

import com.teltenex.camera.cellular.db.TrailCamRoomDataBase;

import zuo.biao.library.model.FileSegment;

/**
 * Deletes the one FileSegment row whose galleryId, startTime and duration all equal the model's.
 */
public final class FileSegmentDeleter extends u1.c_2 {
  public FileSegmentDeleter(TrailCamRoomDataBase __db) {
    super(__db);
  }

  @Override
  public final String b() {
    return "DELETE FROM `FileSegment` WHERE `galleryId` = ? AND `startTime` = ? AND `duration` = ?";
  }

  /**
   * Binds positions 1–3 in the WHERE order. A null key field matches no row, because SQL `= NULL`
   * is never true.
   */
  @Override
  public final void d(x1.f_2 statement, Object object) {
    final FileSegment value = (FileSegment) object;
    if (value.getGalleryId() == null) {
      statement.U(1);
    } else {
      statement.O(1, value.getGalleryId().longValue());
    }
    if (value.getStartTime() == null) {
      statement.U(2);
    } else {
      statement.O(2, value.getStartTime());
    }
    if (value.getDuration() == null) {
      statement.U(3);
    } else {
      statement.O(3, value.getDuration());
    }
  }
}
