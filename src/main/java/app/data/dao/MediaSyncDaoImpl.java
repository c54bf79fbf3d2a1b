/*
 * Implements MediaDao over a Room database for the GalleryCloud, FileSegment and
 * DeviceMediaSyncOnDevice tables. The constructor builds one adapter or shared statement for each
 * write operation, all tied to the same database. Each write method checks that it is off the main
 * thread, opens a transaction, runs its adapter or statement, marks success and ends the
 * transaction in finally, so a throw rolls the work back. getGalleryById queries once on the
 * caller's thread. The other reads return LiveData from the invalidation tracker, which reruns a
 * query callable whenever its named table changes. Shared statements are acquired, bound, executed
 * and released on every call, so their parameters are set fresh each time.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltenex.camera.cellular.db.TrailCamRoomDataBase;
import com.teltenex.camera.cellular.model.DeviceMediaSyncOnDevice;
import com.teltenex.camera.cellular.model.GalleryGroupCount;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import zuo.biao.library.model.FileSegment;
import zuo.biao.library.model.Gallery;

public final class MediaSyncDaoImpl implements MediaDao {
  /**
   * Every adapter and statement below is built against this same database, and every method uses
   * it for the main-thread check and for the transaction.
   */
  public final RoomDatabase __db;

  /**
   * Used by insertGalleries, which keeps one acquired statement and rebinds it for each element of
   * the list.
   */
  public final GalleryInsertionAdapter  galleryCloudInserter;

  /**
   * Used by insertDeviceMediaSync for its single insert.
   */
  public final DeviceMediaSyncInsertionAdapter  deviceMediaSyncInserter;

  /**
   * Used by both insertFileSegment and insertFileSegments.
   */
  public final FileSegmentInsertionAdapter  fileSegmentInserter;

  /**
   * Used by deleteFileSegment, whose row count is returned to the caller.
   */
  public final FileSegmentDeleter
      fileSegmentDeleter;

  /**
   * Used by updateGallery.
   */
  public final GalleryCloudUpdater
      galleryCloudUpdater;

  /**
   * Used by updateFileSegment, where the count from handle is dropped.
   */
  public final FileSegmentUpdater
      fileSegmentUpdater;

  public final GalleryCloudDeleter galleryCloudDeleter;

  /**
   * Backs deleteSegmentsByUser, which binds userId at position 1 and deviceId at position 2.
   */
  public final DeleteSegmentsByUserStatement syncDeviceDeleteStatement;

  /**
   * Backs updateSegmentStatusByGallery, which binds status at position 1 and galleryId at position
   * 2, the reverse of that method's parameter order.
   */
  public final UpdateSegmentStatusStatement galleryStatusUpdateStatement;


  public MediaSyncDaoImpl(TrailCamRoomDataBase __db) {
    this.__db = __db;
    galleryCloudInserter= new GalleryInsertionAdapter(__db);
      deviceMediaSyncInserter = new DeviceMediaSyncInsertionAdapter(__db);
      fileSegmentInserter= new FileSegmentInsertionAdapter(__db);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    this.fileSegmentDeleter=new FileSegmentDeleter(__db);
    this.galleryCloudUpdater=new GalleryCloudUpdater(__db);
    this.fileSegmentUpdater=new FileSegmentUpdater(__db);
    this.galleryCloudDeleter=new GalleryCloudDeleter(__db);
    this.syncDeviceDeleteStatement = new DeleteSegmentsByUserStatement(__db);
    this.galleryStatusUpdateStatement = new UpdateSegmentStatusStatement(__db);

  }


  /**
   * The query takes no parameters, so acquire is given 0. The false argument runs
   * DeviceMediaSyncQueryCallable outside a transaction each time DeviceMediaSyncOnDevice is
   * invalidated.
   */
  @Override
  public final LiveData<List<DeviceMediaSyncOnDevice>> observeDeviceMediaSyncs() {
    final String _sql = "SELECT * FROM DeviceMediaSyncOnDevice";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"DeviceMediaSyncOnDevice"}, false, new DeviceMediaSyncQueryCallable(this,_statement));

  }

  /**
   * Newest shootingTime comes first, capped at 10000 rows. In SQLite, NULL sorts lowest, so rows
   * with no shootingTime come last under DESC.
   */
  @Override
  public final LiveData<List<Gallery>> observeGalleries() {
    final String _sql = "SELECT * FROM GalleryCloud ORDER BY shootingTime DESC LIMIT 10000";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    return __db.getInvalidationTracker().createLiveData(new String[]{"GalleryCloud"}, false, new GalleryQueryCallable(this,_statement));

  }

  /**
   * Runs synchronously on the caller's thread, which must not be the main thread. It returns the
   * first matching row mapped to a Gallery, or null when no row has this id.
   */
  @Override
  public final Gallery getGalleryById(long id) {
    final String _sql = "SELECT * FROM GalleryCloud where id = ? LIMIT 10000";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotMainThread();
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once before reading, and getColumnIndexOrThrow throws
      // if the result lacks any of these columns.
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
      final Gallery _result;
      // Only the first row is mapped, even if more rows match.
      if(_cursor.moveToFirst()) {
        _result = new Gallery();
        // id, type, localMediaId and status are read directly with no isNull branch. Each nullable
        // field around them is set to null when its column is NULL.
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
        }
        _result.setDeviceId(_tmpDeviceId);
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        final String _tmpMediaId;
        if (_cursor.isNull(_cursorIndexOfMediaId)) {
          _tmpMediaId = null;
        } else {
          _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        }
        _result.setMediaId(_tmpMediaId);
        final String _tmpMediaType;
        if (_cursor.isNull(_cursorIndexOfMediaType)) {
          _tmpMediaType = null;
        } else {
          _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
        }
        _result.setMediaType(_tmpMediaType);
        final String _tmpS3Region;
        if (_cursor.isNull(_cursorIndexOfS3Region)) {
          _tmpS3Region = null;
        } else {
          _tmpS3Region = _cursor.getString(_cursorIndexOfS3Region);
        }
        _result.setS3Region(_tmpS3Region);
        final String _tmpS3Key;
        if (_cursor.isNull(_cursorIndexOfS3Key)) {
          _tmpS3Key = null;
        } else {
          _tmpS3Key = _cursor.getString(_cursorIndexOfS3Key);
        }
        _result.setS3Key(_tmpS3Key);
        final String _tmpS3ThumbKey;
        if (_cursor.isNull(_cursorIndexOfS3ThumbKey)) {
          _tmpS3ThumbKey = null;
        } else {
          _tmpS3ThumbKey = _cursor.getString(_cursorIndexOfS3ThumbKey);
        }
        _result.setS3ThumbKey(_tmpS3ThumbKey);
        final String _tmpS3Bucket;
        if (_cursor.isNull(_cursorIndexOfS3Bucket)) {
          _tmpS3Bucket = null;
        } else {
          _tmpS3Bucket = _cursor.getString(_cursorIndexOfS3Bucket);
        }
        _result.setS3Bucket(_tmpS3Bucket);
        final String _tmpS3Url;
        if (_cursor.isNull(_cursorIndexOfS3Url)) {
          _tmpS3Url = null;
        } else {
          _tmpS3Url = _cursor.getString(_cursorIndexOfS3Url);
        }
        _result.setS3Url(_tmpS3Url);
        _result.setLocalMediaId(_cursor.getLong(_cursorIndexOfLocalMediaId));
        final Long _tmpSimDeviceId;
        if (_cursor.isNull(_cursorIndexOfSimDeviceId)) {
          _tmpSimDeviceId = null;
        } else {
          _tmpSimDeviceId = _cursor.getLong(_cursorIndexOfSimDeviceId);
        }
        _result.setSimDeviceId(_tmpSimDeviceId);
        final String _tmpS3ThumbUrl;
        if (_cursor.isNull(_cursorIndexOfS3ThumbUrl)) {
          _tmpS3ThumbUrl = null;
        } else {
          _tmpS3ThumbUrl = _cursor.getString(_cursorIndexOfS3ThumbUrl);
        }
        _result.setS3ThumbUrl(_tmpS3ThumbUrl);
        final Integer _tmpFileSize;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _tmpFileSize = null;
        } else {
          _tmpFileSize = _cursor.getInt(_cursorIndexOfFileSize);
        }
        _result.setFileSize(_tmpFileSize);
        final Long _tmpShootingTime;
        if (_cursor.isNull(_cursorIndexOfShootingTime)) {
          _tmpShootingTime = null;
        } else {
          _tmpShootingTime = _cursor.getLong(_cursorIndexOfShootingTime);
        }
        _result.setShootingTime(_tmpShootingTime);
        final String _tmpS3Headers;
        if (_cursor.isNull(_cursorIndexOfS3Headers)) {
          _tmpS3Headers = null;
        } else {
          _tmpS3Headers = _cursor.getString(_cursorIndexOfS3Headers);
        }
        _result.setS3Headers(_tmpS3Headers);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _result.setCreateTime(_tmpCreateTime);
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        _result.setUniqueId(_tmpUniqueId);
        final String _tmpResolution;
        if (_cursor.isNull(_cursorIndexOfResolution)) {
          _tmpResolution = null;
        } else {
          _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
        }
        _result.setResolution(_tmpResolution);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the number of rows changed. That is 0 when no stored row matches the Gallery's
   * deviceId, userId and uniqueId, or when any of them is null.
   */
  @Override
  public final int updateGallery(Gallery model) {
    this.__db.assertNotMainThread();
    int _total = 0;
    this.__db.beginTransaction();
    try {
      // The result is whatever handle reports for this one model. endTransaction sits in finally, so it runs even
      // when the update throws.
      _total += this.galleryCloudUpdater.handle(model);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
    return _total;
  }

  /**
   * If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
   * back. The same shape protects every other write method here.
   */
  @Override
  public final void insertDeviceMediaSync(DeviceMediaSyncOnDevice model) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      deviceMediaSyncInserter.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Builds an IN list sized to ids and binds the ids in iteration order starting at position 1.
   * For example, three ids give `id in (?,?,?)` bound at positions 1, 2 and 3.
   */
  @Override
  public final void deleteGalleries(List<Long> ids) {
    __db.assertNotMainThread();
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM GalleryCloud where id in (");
    // An empty list produces `in ()`, which SQLite accepts and which deletes nothing. A null
    // element binds NULL, which matches no row. A very long list can exceed SQLite's
    // host-parameter limit, and compileStatement then throws.
    final int _inputSize = ids.size();
    // one "?" placeholder per id, comma separated
    for (int _i = 0; _i < _inputSize; _i++) {
      _stringBuilder.append("?");
      if (_i < _inputSize - 1) {
        _stringBuilder.append(",");
      }
    }
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The statement is compiled and bound before the transaction opens, and only its execution
    // runs inside the transaction.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final void deleteSegmentsByUser(String userId, Long deviceId) {
    __db.assertNotMainThread();
    // acquire hands back the shared compiled statement, so both positions are bound again here and
    // overwrite the values from any earlier call.
    final SupportSQLiteStatement _stmt = syncDeviceDeleteStatement.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, deviceId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is handed back in finally, after endTransaction, so it is returned even when execution
      // throws.
      syncDeviceDeleteStatement.release(_stmt);
    }
  }

  /**
   * The single insert runs in its own transaction, so a failure leaves FileSegment unchanged.
   */
  @Override
  public final void insertFileSegment(FileSegment model) {
    this.__db.assertNotMainThread();
    this.__db.beginTransaction();
    try {
        fileSegmentInserter.insert(model);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }
  /**
   * The count from handle is dropped, so the caller cannot tell whether a row with the segment's
   * galleryId, startTime and duration existed.
   */
  @Override
  public final void updateFileSegment(FileSegment model) {
    this.__db.assertNotMainThread();
    this.__db.beginTransaction();
    try {
      fileSegmentUpdater.handle(model);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }


  /**
   * Returns the number of rows removed. That is 0 when no row matches the triple or when any key
   * on the model is null.
   */
  @Override
  public final int deleteFileSegment(FileSegment model){
    this.__db.assertNotMainThread();
    int _total = 0;
    this.__db.beginTransaction();
    try {
     _total +=this.fileSegmentDeleter.handle(model);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
    return _total;
  }


  /**
   * Same bind, execute and release steps as deleteSegmentsByUser, here running
   * galleryCloudDeleter's DELETE for the userId and deviceId pair.
   */
  @Override
  public final void deleteGalleriesByUser(String userId, Long deviceId) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = galleryCloudDeleter.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, deviceId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      galleryCloudDeleter.release(_stmt);
    }
  }

  @Override
  public final int updateSegmentStatusByGallery(Long galleryId, Integer status) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = galleryStatusUpdateStatement.acquire();
    // status goes to position 1 and galleryId to position 2 because of the placeholder order in
    // the shared statement, even though the method takes galleryId first.
    int _argIndex = 1;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, status);
    }
    _argIndex = 2;
    if (galleryId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, galleryId);
    }
    __db.beginTransaction();
    try {
      // The count from executeUpdateDelete is taken before setTransactionSuccessful. endTransaction and release still run in finally after the return value is
      // fixed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      galleryStatusUpdateStatement.release(_stmt);
    }
  }


  /**
   * Every row goes in within one transaction through one compiled statement, so a failure on any
   * element rolls back all rows this call already inserted.
   */
  @Override
  public final List<Long> insertGalleries(List<Gallery> inserts){
    this.__db.assertNotMainThread();
    // Stays null only if an exception escapes, and in that case nothing is returned.
    List<Long> _roomId = null;
    this.__db.beginTransaction();
    try {
      final GalleryInsertionAdapter _adapter = this.galleryCloudInserter;
      final SupportSQLiteStatement _stmt = _adapter.acquire();
      try {
        _roomId = new ArrayList<>(inserts.size());
        int _index = 0;
        final Iterator<Gallery> _iterator = inserts.iterator();
        while (_iterator.hasNext()) {
          _adapter.bind(_stmt, _iterator.next());
          // Entry i holds what executeInsert returned for element i, so the result lines up with the input
          // order. An empty input gives an empty list.
          _roomId.add(_index, Long.valueOf(_stmt.executeInsert()));
          _index++;
        }
      } finally {
        // release runs even if binding or running an element throws. The exception then escapes and no
        // partial list is returned.
        _adapter.release(_stmt);
      }
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
    return _roomId;
  }

  /**
   * Reads the whole FileSegment table with no ORDER BY and reruns whenever FileSegment is
   * invalidated.
   */
  @Override
  public final LiveData<List<FileSegment>> observeFileSegments() {
    final String _sql = "SELECT * FROM FileSegment";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"FileSegment"}, false, new FileSegmentQueryCallable(this,_statement));
  }

  /**
   * One row per local calendar day of shootingTime: cnt counts that user's and device's galleries
   * of the day, date_time is the day's local midnight in milliseconds.
   */
  @Override
  public final LiveData<List<GalleryGroupCount>> observeDateGroupCounts(String userId, Long deviceId) {
    // shootingTime is in milliseconds. It is divided to seconds, read as a Unix time, shifted to
    // local time, cut to the start of the day, shifted back to UTC, turned into epoch seconds by
    // %s and multiplied by 1000. For example, in a UTC+8 zone 1700000000000 gives 1700000000 s,
    // then plus 8 h, back to local midnight, minus 8 h, which gives 1699977600000.
    final String _sql = "SELECT COUNT(*) AS cnt, strftime('%s', shootingTime / 1000, 'unixepoch', 'localtime', 'start of day', 'utc') * 1000 AS date_time FROM GalleryCloud WHERE userId = ? AND deviceId = ? AND shootingTime IS NOT NULL GROUP BY date_time";
    // Two placeholders: userId at 1 and deviceId at 2. A null binds NULL, which matches no row
    // under =, so the LiveData then emits an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    if (deviceId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindLong(2, deviceId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"GalleryCloud"}, false, new DateGroupCountQueryCallable(this,_statement));
  }

  @Override
  public final void insertFileSegments(List<FileSegment> model){
    // An empty list runs no insert but still opens and commits a transaction. A failure on any
    // element rolls back every segment inserted earlier in the same call.
    this.__db.assertNotMainThread();
    this.__db.beginTransaction();
    try {
      final FileSegmentInsertionAdapter _adapter = this.fileSegmentInserter;
      // This uses the same single-statement loop as above, but the value from executeInsert is dropped.
      final SupportSQLiteStatement _stmt = _adapter.acquire();
      try {
        final Iterator<FileSegment> _iterator = model.iterator();
        while (_iterator.hasNext()) {
          _adapter.bind(_stmt, _iterator.next());
          _stmt.executeInsert();
        }
      } finally {
        _adapter.release(_stmt);
      }
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

}
