package app.data.dao;

import com.teltenex.camera.cellular.db.TrailCamRoomDataBase;

public final class GalleryCloudDeleter extends u1.g_2 {
  public GalleryCloudDeleter(TrailCamRoomDataBase __db) {
    super(__db);
  }

  /**
   * Deletes by userId and deviceId. A null for either matches no rows.
   */
  @Override
  public final String b() {
    return "DELETE FROM GalleryCloud where userId = ? AND deviceId = ?";
  }
}
