/*
 * Runs a prepared Room query and maps each row to a Gallery, reading the same 22 columns that
 * GalleryInsertionAdapter writes. Column positions are resolved once by name. Each row then
 * becomes a new Gallery filled through its setters, except id, which is assigned to the field
 * directly. The query is released only in finalize, so call() may be invoked repeatedly on one
 * instance.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import zuo.biao.library.model.Gallery;

public final class GalleryQueryCallable implements Callable<List<Gallery>> {
  /**
   * Prepared query holding the SQL and its arguments; call() itself never releases it.
   */
  public final RoomSQLiteQuery query;

  /**
   * Supplies the database through its __db field.
   */
  public final MediaSyncDaoImpl owner;

  public GalleryQueryCallable(
      final MediaSyncDaoImpl owner,
      final RoomSQLiteQuery query) {
    this.owner = owner;
    this.query = query;
  }

  /**
   * Hands the query back to Room's shared pool when the garbage collector finalizes this object.
   */
  @Override
  public void finalize() {
    query.release();
  }

  @Override
  public List<Gallery> call() {
    // Executes on the calling thread; the try/finally below makes sure the cursor closes.
    final Cursor _cursor = owner.__db.query(query);
    try {
      // Each lookup throws IllegalArgumentException if the result lacks that column, so any query
      // given to this callable must select all 22 columns by these names.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
      final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
      final int _cursorIndexOfS3Region = CursorUtil.getColumnIndexOrThrow(_cursor, "s3Region");
      final int _cursorIndexOfS3Key = CursorUtil.getColumnIndexOrThrow(_cursor, "s3Key");
      final int _cursorIndexOfS3ThumbKey = CursorUtil.getColumnIndexOrThrow(_cursor, "s3ThumbKey");
      final int _cursorIndexOfS3Bucket = CursorUtil.getColumnIndexOrThrow(_cursor, "s3Bucket");
      final int _cursorIndexOfS3Url = CursorUtil.getColumnIndexOrThrow(_cursor, "s3Url");
      final int _cursorIndexOfLocalMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "localMediaId");
      final int _cursorIndexOfSimDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "simDeviceId");
      final int _cursorIndexOfS3ThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "s3ThumbUrl");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfShootingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "shootingTime");
      final int _cursorIndexOfS3Headers = CursorUtil.getColumnIndexOrThrow(_cursor, "s3Headers");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
      // An empty result gives an empty list, never null.
      final List<Gallery> _result = new ArrayList<Gallery>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Gallery _item;
        _item = new Gallery();
        final long _tmpId;
        // id is read without an isNull test, so a NULL id would come back as 0 from getLong.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final Long _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
        }
        _item.setDeviceId(_tmpDeviceId);
        final int _tmpType;
        // type, localMediaId and status are likewise read without isNull, so NULL in these columns
        // becomes 0.
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpMediaId;
        if (_cursor.isNull(_cursorIndexOfMediaId)) {
          _tmpMediaId = null;
        } else {
          // Nullable text columns keep SQL NULL as Java null; for example, a row with no mediaId
          // gives setMediaId(null), not an empty string.
          _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        }
        _item.setMediaId(_tmpMediaId);
        final String _tmpMediaType;
        if (_cursor.isNull(_cursorIndexOfMediaType)) {
          _tmpMediaType = null;
        } else {
          _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
        }
        _item.setMediaType(_tmpMediaType);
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
        final String _tmpS3ThumbKey;
        if (_cursor.isNull(_cursorIndexOfS3ThumbKey)) {
          _tmpS3ThumbKey = null;
        } else {
          _tmpS3ThumbKey = _cursor.getString(_cursorIndexOfS3ThumbKey);
        }
        _item.setS3ThumbKey(_tmpS3ThumbKey);
        final String _tmpS3Bucket;
        if (_cursor.isNull(_cursorIndexOfS3Bucket)) {
          _tmpS3Bucket = null;
        } else {
          _tmpS3Bucket = _cursor.getString(_cursorIndexOfS3Bucket);
        }
        _item.setS3Bucket(_tmpS3Bucket);
        final String _tmpS3Url;
        if (_cursor.isNull(_cursorIndexOfS3Url)) {
          _tmpS3Url = null;
        } else {
          _tmpS3Url = _cursor.getString(_cursorIndexOfS3Url);
        }
        _item.setS3Url(_tmpS3Url);
        final long _tmpLocalMediaId;
        // localMediaId is read as a long, matching the bindLong used on insert.
        _tmpLocalMediaId = _cursor.getLong(_cursorIndexOfLocalMediaId);
        _item.setLocalMediaId(_tmpLocalMediaId);
        final Long _tmpSimDeviceId;
        if (_cursor.isNull(_cursorIndexOfSimDeviceId)) {
          _tmpSimDeviceId = null;
        } else {
          _tmpSimDeviceId = _cursor.getLong(_cursorIndexOfSimDeviceId);
        }
        _item.setSimDeviceId(_tmpSimDeviceId);
        final String _tmpS3ThumbUrl;
        if (_cursor.isNull(_cursorIndexOfS3ThumbUrl)) {
          _tmpS3ThumbUrl = null;
        } else {
          _tmpS3ThumbUrl = _cursor.getString(_cursorIndexOfS3ThumbUrl);
        }
        _item.setS3ThumbUrl(_tmpS3ThumbUrl);
        final Integer _tmpFileSize;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _tmpFileSize = null;
        } else {
          // fileSize is bound with bindLong on insert but read here with getInt, so only sizes up
          // to 2147483647 read back unchanged; 3000000000 would not.
          _tmpFileSize = _cursor.getInt(_cursorIndexOfFileSize);
        }
        _item.setFileSize(_tmpFileSize);
        final Long _tmpShootingTime;
        if (_cursor.isNull(_cursorIndexOfShootingTime)) {
          _tmpShootingTime = null;
        } else {
          // shootingTime is read as a long, so it keeps the full range of the value bound on
          // insert.
          _tmpShootingTime = _cursor.getLong(_cursorIndexOfShootingTime);
        }
        _item.setShootingTime(_tmpShootingTime);
        final String _tmpS3Headers;
        if (_cursor.isNull(_cursorIndexOfS3Headers)) {
          _tmpS3Headers = null;
        } else {
          // s3Headers is returned as the raw stored string with no parsing.
          _tmpS3Headers = _cursor.getString(_cursorIndexOfS3Headers);
        }
        _item.setS3Headers(_tmpS3Headers);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final int _tmpStatus;
        // GalleryInsertionAdapter always binds status, so rows it wrote never hold NULL here and
        // no null test is made.
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          // userId is text in this table, unlike the numeric userId of FileSegment.
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        _item.setUniqueId(_tmpUniqueId);
        final String _tmpResolution;
        if (_cursor.isNull(_cursorIndexOfResolution)) {
          _tmpResolution = null;
        } else {
          _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
        }
        // resolution is the last mapped column; a field added to Gallery needs both a lookup above
        // and a block like this one.
        _item.setResolution(_tmpResolution);
        _result.add(_item);
      }
      // Rows keep the cursor's order.
      return _result;
    } finally {
      // Closes the cursor whether the loop finished or a lookup or setter threw.
      _cursor.close();
    }
  }
}
