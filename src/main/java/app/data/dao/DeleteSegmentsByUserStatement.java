package app.data.dao;

import com.teltenex.camera.cellular.db.TrailCamRoomDataBase;

public final class DeleteSegmentsByUserStatement extends u1.g_2 {
  public DeleteSegmentsByUserStatement(TrailCamRoomDataBase trailCamRoomDataBase) {
    super(trailCamRoomDataBase);
  }

  @Override
  public String b() {
    // Placeholders are userId, then deviceId. A NULL deviceId matches no rows.
    final String _query = "DELETE FROM FileSegment where userId = ? AND deviceId = ?";
    return _query;
  }
}
