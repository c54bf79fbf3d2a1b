/*
 * Deletes FileSegment rows that match a segment's galleryId, startTime and duration all together.
 * Room's deletion adapter compiles createQuery and calls bind for each entity passed to handle,
 * which fills the three placeholders in query order.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltenex.camera.cellular.db.TrailCamRoomDataBase;

import zuo.biao.library.model.FileSegment;

public final class FileSegmentDeleter extends EntityDeletionOrUpdateAdapter<FileSegment> {
  public FileSegmentDeleter(TrailCamRoomDataBase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `FileSegment` WHERE `galleryId` = ? AND `startTime` = ? AND `duration` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, FileSegment object) {
    final FileSegment value = object;
    // A missing key binds NULL. Because `= NULL` is never true in SQL, a segment with any null key
    // deletes no row.
    if (value.getGalleryId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, value.getGalleryId().longValue());
    }
    if (value.getStartTime() == null) {
      statement.bindNull(2);
    } else {
      statement.bindLong(2, value.getStartTime());
    }
    if (value.getDuration() == null) {
      statement.bindNull(3);
    } else {
      statement.bindLong(3, value.getDuration());
    }
  }
}
