/*
 * Runs a prepared Room query and turns each result row into a DeviceMediaSyncOnDevice. The owner
 * supplies the database, the query object carries the SQL and its arguments, and call() walks a
 * cursor field by field into a list. The query is released only when this object is finalized, so
 * call() can run more than once on the same instance.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import com.teltenex.camera.cellular.model.DeviceMediaSyncOnDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DeviceMediaSyncQueryCallable implements Callable<List<DeviceMediaSyncOnDevice>> {
  /**
   * Prepared statement with its arguments already bound; every call() runs it again.
   */
  public final RoomSQLiteQuery query;

  public final MediaSyncDaoImpl owner;

  public DeviceMediaSyncQueryCallable(
      final MediaSyncDaoImpl owner,
      final RoomSQLiteQuery query) {
    this.owner = owner;
    this.query = query;
  }

  /**
   * Hands the query back to Room's shared query pool when the garbage collector finalizes this
   * object, not after each call.
   */
  @Override
  public void finalize() {
    query.release();
  }

  @Override
  public List<DeviceMediaSyncOnDevice> call() {
    final Cursor _cursor = owner.__db.query(query);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException instead of reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLastAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAddTime");
      final int _cursorIndexOfLastDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDeleteTime");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      // Sized from the row count, so an empty result yields an empty list, not null.
      final List<DeviceMediaSyncOnDevice> _result = new ArrayList<DeviceMediaSyncOnDevice>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceMediaSyncOnDevice _item;
        _item = new DeviceMediaSyncOnDevice();
        final Long _tmpId;
        // Testing isNull first keeps a SQL NULL as a null Long; getLong alone would turn it into
        // 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
        }
        _item.setDeviceId(_tmpDeviceId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Long _tmpLastAddTime;
        if (_cursor.isNull(_cursorIndexOfLastAddTime)) {
          _tmpLastAddTime = null;
        } else {
          _tmpLastAddTime = _cursor.getLong(_cursorIndexOfLastAddTime);
        }
        _item.setLastAddTime(_tmpLastAddTime);
        final Long _tmpLastDeleteTime;
        if (_cursor.isNull(_cursorIndexOfLastDeleteTime)) {
          _tmpLastDeleteTime = null;
        } else {
          _tmpLastDeleteTime = _cursor.getLong(_cursorIndexOfLastDeleteTime);
        }
        _item.setLastDeleteTime(_tmpLastDeleteTime);
        final Long _tmpLastUpdateTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
          _tmpLastUpdateTime = null;
        } else {
          _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        }
        _item.setLastUpdateTime(_tmpLastUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when a column lookup or a setter throws, so the cursor is closed on every path.
      _cursor.close();
    }
  }
}
