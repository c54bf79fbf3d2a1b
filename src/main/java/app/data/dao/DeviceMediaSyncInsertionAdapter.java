package app.data.dao;

import com.teltenex.camera.cellular.db.TrailCamRoomDataBase;
import com.teltenex.camera.cellular.model.DeviceMediaSyncOnDevice;

/**
 * Writes DeviceMediaSyncOnDevice rows. INSERT OR REPLACE swaps out any row that clashes on a key.
 */
public final class DeviceMediaSyncInsertionAdapter extends u1.d_2 {
  public DeviceMediaSyncInsertionAdapter(TrailCamRoomDataBase trailCamRoomDataBase) {
    super(trailCamRoomDataBase);
  }

  @Override
  public String b() {
    return "INSERT OR REPLACE INTO `DeviceMediaSyncOnDevice` (`id`,`deviceId`,`userId`,`lastAddTime`,`lastDeleteTime`,`lastUpdateTime`) VALUES (?,?,?,?,?,?)";
  }

  /**
   * Positions 1 to 6 follow the column order in b(). Every field, including id, has a null branch
   * through U.
   */
  @Override
  public void d(x1.f_2 statement,
      Object item) {
    final DeviceMediaSyncOnDevice entity = (DeviceMediaSyncOnDevice) item;
    if (entity.getId() == null) {
      statement.U(1);
    } else {
      statement.O(1, entity.getId());
    }
    if (entity.getDeviceId() == null) {
      statement.U(2);
    } else {
      statement.O(2, entity.getDeviceId());
    }
    if (entity.getUserId() == null) {
      statement.U(3);
    } else {
      statement.O(3, entity.getUserId());
    }
    if (entity.getLastAddTime() == null) {
      statement.U(4);
    } else {
      statement.O(4, entity.getLastAddTime());
    }
    if (entity.getLastDeleteTime() == null) {
      statement.U(5);
    } else {
      statement.O(5, entity.getLastDeleteTime());
    }
    if (entity.getLastUpdateTime() == null) {
      statement.U(6);
    } else {
      statement.O(6, entity.getLastUpdateTime());
    }
  }
}
