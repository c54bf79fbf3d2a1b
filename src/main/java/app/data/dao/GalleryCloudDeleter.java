/*
 * Shared DELETE statement that removes every GalleryCloud row for one userId and deviceId pair.
 * Callers bind both values, execute it, then release it.
 */
package app.data.dao;

import androidx.room.SharedSQLiteStatement;

import com.teltenex.camera.cellular.db.TrailCamRoomDataBase;

public final class GalleryCloudDeleter extends SharedSQLiteStatement {
  public GalleryCloudDeleter(TrailCamRoomDataBase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM GalleryCloud where userId = ? AND deviceId = ?";
  }
}
