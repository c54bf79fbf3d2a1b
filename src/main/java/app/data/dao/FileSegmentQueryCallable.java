/*
 * Executes a prepared Room query against the owner's database and maps each cursor row to a
 * FileSegment. Column indexes are resolved by name before the loop. Each row then builds a new
 * FileSegment whose 19 fields are read with the getter that matches the field's type, leaving SQL
 * NULL as Java null. The query is released only in finalize, so the same instance can be called
 * repeatedly while it stays reachable.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import zuo.biao.library.model.FileSegment;

public final class FileSegmentQueryCallable implements Callable<List<FileSegment>> {
  /**
   * Prepared query, SQL plus bound arguments, that call() runs each time.
   */
  public final RoomSQLiteQuery query;

  /**
   * Source of the database handle; only its __db field is used.
   */
  public final MediaSyncDaoImpl owner;

  public FileSegmentQueryCallable(
      final MediaSyncDaoImpl owner,
      final RoomSQLiteQuery query) {
    this.owner = owner;
    this.query = query;
  }

  /**
   * Returns the query to Room's pool when the garbage collector finalizes this callable, not at
   * the end of call().
   */
  @Override
  public void finalize() {
    query.release();
  }

  @Override
  public List<FileSegment> call() {
    // Runs the query synchronously on the calling thread; the finally block below closes the
    // cursor.
    final Cursor _cursor = owner.__db.query(query);
    try {
      // All 19 lookups happen before the first row. getColumnIndexOrThrow throws
      // IllegalArgumentException if the query's result lacks any one of these columns, so a
      // narrower projection cannot be used with this mapper.
      final int _cursorIndexOfGalleryId = CursorUtil.getColumnIndexOrThrow(_cursor, "galleryId");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfSimDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "simDeviceId");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfS3Region = CursorUtil.getColumnIndexOrThrow(_cursor, "s3Region");
      final int _cursorIndexOfS3Key = CursorUtil.getColumnIndexOrThrow(_cursor, "s3Key");
      final int _cursorIndexOfS3Bucket = CursorUtil.getColumnIndexOrThrow(_cursor, "s3Bucket");
      final int _cursorIndexOfSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "suffix");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfShootingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "shootingTime");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // Capacity comes from the row count; zero rows give an empty list.
      final List<FileSegment> _result = new ArrayList<FileSegment>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances and ends the loop
      // after the last row.
      while (_cursor.moveToNext()) {
        final FileSegment _item;
        _item = new FileSegment();
        final Long _tmpGalleryId;
        // Every field follows the same pattern of testing isNull first, because getLong or getInt
        // on NULL returns 0 and would lose the difference between missing and zero.
        if (_cursor.isNull(_cursorIndexOfGalleryId)) {
          _tmpGalleryId = null;
        } else {
          _tmpGalleryId = _cursor.getLong(_cursorIndexOfGalleryId);
        }
        _item.setGalleryId(_tmpGalleryId);
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        _item.setUniqueId(_tmpUniqueId);
        final String _tmpMediaId;
        if (_cursor.isNull(_cursorIndexOfMediaId)) {
          _tmpMediaId = null;
        } else {
          _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        }
        _item.setMediaId(_tmpMediaId);
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          // userId is read with getInt, so the stored value has to fit in a 32-bit int for the
          // setter to receive it unchanged.
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Long _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          // deviceId and simDeviceId are read as long, wider than userId.
          _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
        }
        _item.setDeviceId(_tmpDeviceId);
        final Long _tmpSimDeviceId;
        if (_cursor.isNull(_cursorIndexOfSimDeviceId)) {
          _tmpSimDeviceId = null;
        } else {
          _tmpSimDeviceId = _cursor.getLong(_cursorIndexOfSimDeviceId);
        }
        _item.setSimDeviceId(_tmpSimDeviceId);
        final Integer _tmpFileSize;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _tmpFileSize = null;
        } else {
          // fileSize is read with getInt. A stored 3000000000 is above the int maximum of
          // 2147483647, so only sizes within that range read back unchanged.
          _tmpFileSize = _cursor.getInt(_cursorIndexOfFileSize);
        }
        _item.setFileSize(_tmpFileSize);
        final String _tmpS3Region;
        if (_cursor.isNull(_cursorIndexOfS3Region)) {
          _tmpS3Region = null;
        } else {
          _tmpS3Region = _cursor.getString(_cursorIndexOfS3Region);
        }
        _item.setS3Region(_tmpS3Region);
        final String _tmpS3Key;
        if (_cursor.isNull(_cursorIndexOfS3Key)) {
          _tmpS3Key = null;
        } else {
          _tmpS3Key = _cursor.getString(_cursorIndexOfS3Key);
        }
        _item.setS3Key(_tmpS3Key);
        final String _tmpS3Bucket;
        if (_cursor.isNull(_cursorIndexOfS3Bucket)) {
          _tmpS3Bucket = null;
        } else {
          _tmpS3Bucket = _cursor.getString(_cursorIndexOfS3Bucket);
        }
        _item.setS3Bucket(_tmpS3Bucket);
        final String _tmpSuffix;
        if (_cursor.isNull(_cursorIndexOfSuffix)) {
          _tmpSuffix = null;
        } else {
          _tmpSuffix = _cursor.getString(_cursorIndexOfSuffix);
        }
        _item.setSuffix(_tmpSuffix);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          // createTime is stored and returned as text, unlike the numeric shootingTime two fields
          // later.
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final Long _tmpShootingTime;
        if (_cursor.isNull(_cursorIndexOfShootingTime)) {
          _tmpShootingTime = null;
        } else {
          _tmpShootingTime = _cursor.getLong(_cursorIndexOfShootingTime);
        }
        _item.setShootingTime(_tmpShootingTime);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          // A NULL status gives setStatus(null), while a stored 0 gives Integer 0, so callers can
          // tell the two apart.
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpMediaType;
        if (_cursor.isNull(_cursorIndexOfMediaType)) {
          _tmpMediaType = null;
        } else {
          _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
        }
        _item.setMediaType(_tmpMediaType);
        final Integer _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          // startTime and duration are read as int, although both are bound with bindLong on
          // insert.
          _tmpStartTime = _cursor.getInt(_cursorIndexOfStartTime);
        }
        _item.setStartTime(_tmpStartTime);
        final Integer _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmpDuration);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(_tmpUpdateTime);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        // Each row produces a fresh FileSegment, so no two list elements share an object.
        _result.add(_item);
      }
      // Rows keep the order the cursor returned them in, which is set by the query's ORDER BY, if
      // it has one.
      return _result;
    } finally {
      // Closing here also covers exceptions thrown by a column lookup or a setter.
      _cursor.close();
    }
  }
}
