/*
 * Holds the reusable UPDATE that sets one status on every FileSegment whose galleryId matches.
 */
package app.data.dao;

import androidx.room.SharedSQLiteStatement;

import com.teltenex.camera.cellular.db.TrailCamRoomDataBase;

public final class UpdateSegmentStatusStatement extends SharedSQLiteStatement {
  public UpdateSegmentStatusStatement(TrailCamRoomDataBase trailCamRoomDataBase) {
    super(trailCamRoomDataBase);
  }

  @Override
  public String createQuery() {
    // Placeholder 1 is the new status and placeholder 2 the gallery id.
    final String _query = "UPDATE FileSegment set status = ? where galleryId = ?";
    return _query;
  }
}
