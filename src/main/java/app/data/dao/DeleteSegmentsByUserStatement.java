/*
 * Deletes every FileSegment row for one user and device; Room compiles the statement once and
 * reuses it, binding userId first and deviceId second.
 */
package app.data.dao;

import androidx.room.SharedSQLiteStatement;

import com.teltenex.camera.cellular.db.TrailCamRoomDataBase;

public final class DeleteSegmentsByUserStatement extends SharedSQLiteStatement {
  public DeleteSegmentsByUserStatement(TrailCamRoomDataBase trailCamRoomDataBase) {
    super(trailCamRoomDataBase);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM FileSegment where userId = ? AND deviceId = ?";
    return _query;
  }
}
