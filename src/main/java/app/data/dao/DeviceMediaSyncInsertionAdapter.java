/*
 * Writes one DeviceMediaSyncOnDevice into its table through a single six-placeholder insert.
 * bind() copies the entity's fields onto the placeholders before each execution.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltenex.camera.cellular.db.TrailCamRoomDataBase;
import com.teltenex.camera.cellular.model.DeviceMediaSyncOnDevice;

public final class DeviceMediaSyncInsertionAdapter extends EntityInsertionAdapter<DeviceMediaSyncOnDevice> {
  public DeviceMediaSyncInsertionAdapter(TrailCamRoomDataBase trailCamRoomDataBase) {
    super(trailCamRoomDataBase);
  }

  @Override
  public String createQuery() {
    // With OR REPLACE, a new row that clashes with an existing row on a unique or primary key
    // deletes the old row instead of failing, so writing the same record again overwrites it.
    return "INSERT OR REPLACE INTO `DeviceMediaSyncOnDevice` (`id`,`deviceId`,`userId`,`lastAddTime`,`lastDeleteTime`,`lastUpdateTime`) VALUES (?,?,?,?,?,?)";
  }

  /**
   * Positions 1 to 6 follow the column order in createQuery(). Every field, including id, has a null branch
   * through bindNull.
   */
  @Override
  public void bind(SupportSQLiteStatement statement,
      DeviceMediaSyncOnDevice item) {
    final DeviceMediaSyncOnDevice entity = item;
    // Each getter is read twice, once for the null test and once for the value, which bindLong
    // unboxes to a long.
    if (entity.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, entity.getId());
    }
    if (entity.getDeviceId() == null) {
      statement.bindNull(2);
    } else {
      statement.bindLong(2, entity.getDeviceId());
    }
    if (entity.getUserId() == null) {
      statement.bindNull(3);
    } else {
      statement.bindLong(3, entity.getUserId());
    }
    if (entity.getLastAddTime() == null) {
      statement.bindNull(4);
    } else {
      statement.bindLong(4, entity.getLastAddTime());
    }
    if (entity.getLastDeleteTime() == null) {
      statement.bindNull(5);
    } else {
      statement.bindLong(5, entity.getLastDeleteTime());
    }
    if (entity.getLastUpdateTime() == null) {
      statement.bindNull(6);
    } else {
      statement.bindLong(6, entity.getLastUpdateTime());
    }
  }
}
