package app.data.dao;

import com.teltenex.camera.cellular.db.TrailCamRoomDataBase;

public final class UpdateSegmentStatusStatement extends u1.g_2 {
  public UpdateSegmentStatusStatement(TrailCamRoomDataBase trailCamRoomDataBase) {
    super(trailCamRoomDataBase);
  }

  @Override
  public String b() {
    // Placeholders are status, then galleryId. Every segment of that gallery changes.
    final String _query = "UPDATE FileSegment set status = ? where galleryId = ?";
    return _query;
  }
}
