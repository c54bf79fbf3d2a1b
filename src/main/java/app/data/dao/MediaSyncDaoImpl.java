package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.teltenex.camera.cellular.db.TrailCamRoomDataBase;
import com.teltenex.camera.cellular.model.DeviceMediaSyncOnDevice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import zuo.biao.library.model.FileSegment;
import zuo.biao.library.model.Gallery;

/**
 * Room DAO over GalleryCloud, FileSegment and DeviceMediaSyncOnDevice. Each write helper is built
 * once here and reused for every call.
 */
public final class MediaSyncDaoImpl implements MediaDao {
  public final RoomDatabase __db;

  public final GalleryInsertionAdapter  galleryCloudInserter;

  public final DeviceMediaSyncInsertionAdapter  deviceMediaSyncInserter;

  public final FileSegmentInsertionAdapter  fileSegmentInserter;

  public final FileSegmentDeleter
      fileSegmentDeleter;

  public final GalleryCloudUpdater
      galleryCloudUpdater;

  public final FileSegmentUpdater
      fileSegmentUpdater;

  public final GalleryCloudDeleter galleryCloudDeleter;

  public final DeleteSegmentsByUserStatement syncDeviceDeleteStatement;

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


  @Override
  public final androidx.room.i_2 observeDeviceMediaSyncs() {
    final String _sql = "SELECT * FROM DeviceMediaSyncOnDevice";
    final u1.f_2 _statement = u1.f_2.d(0, _sql);
    // The statement takes no arguments. The array names the only table this SQL reads.
    return __db.e.b(new String[]{"DeviceMediaSyncOnDevice"}, new DeviceMediaSyncQueryCallable(this,_statement));

  }

  @Override
  public final androidx.room.i_2 observeGalleries() {
    // SQLite ranks NULL below every value, so galleries with no shootingTime come last. Only the
    // first 10000 rows in this order are loaded.
    final String _sql = "SELECT * FROM GalleryCloud ORDER BY shootingTime DESC LIMIT 10000";
    final u1.f_2 _statement = u1.f_2.d(0, _sql);

    return __db.e.b(new String[]{"GalleryCloud"}, new GalleryQueryCallable(this,_statement));

  }

  @Override
  public final Gallery getGalleryById(long id) {
    // Only the first row is read. A missing id gives null rather than an exception.
    final String _sql = "SELECT * FROM GalleryCloud where id = ? LIMIT 10000";
    final u1.f_2 _statement = u1.f_2.d(1, _sql);
    int _argIndex = 1;
    _statement.O(_argIndex, id);
    __db.b();
    final Cursor _cursor = __db.l(_statement);
    try {
      // Column positions are looked up by name once, so the mapping does not depend on the table's
      // column order.
      final int _cursorIndexOfId = w1.b_2.a(_cursor, "id");
      final int _cursorIndexOfDeviceId = w1.b_2.a(_cursor, "deviceId");
      final int _cursorIndexOfType = w1.b_2.a(_cursor, "type");
      final int _cursorIndexOfMediaId = w1.b_2.a(_cursor, "mediaId");
      final int _cursorIndexOfMediaType = w1.b_2.a(_cursor, "mediaType");
      final int _cursorIndexOfS3Region = w1.b_2.a(_cursor, "s3Region");
      final int _cursorIndexOfS3Key = w1.b_2.a(_cursor, "s3Key");
      final int _cursorIndexOfS3ThumbKey = w1.b_2.a(_cursor, "s3ThumbKey");
      final int _cursorIndexOfS3Bucket = w1.b_2.a(_cursor, "s3Bucket");
      final int _cursorIndexOfS3Url = w1.b_2.a(_cursor, "s3Url");
      final int _cursorIndexOfLocalMediaId = w1.b_2.a(_cursor, "localMediaId");
      final int _cursorIndexOfSimDeviceId = w1.b_2.a(_cursor, "simDeviceId");
      final int _cursorIndexOfS3ThumbUrl = w1.b_2.a(_cursor, "s3ThumbUrl");
      final int _cursorIndexOfFileSize = w1.b_2.a(_cursor, "fileSize");
      final int _cursorIndexOfShootingTime = w1.b_2.a(_cursor, "shootingTime");
      final int _cursorIndexOfS3Headers = w1.b_2.a(_cursor, "s3Headers");
      final int _cursorIndexOfName = w1.b_2.a(_cursor, "name");
      final int _cursorIndexOfCreateTime = w1.b_2.a(_cursor, "createTime");
      final int _cursorIndexOfStatus = w1.b_2.a(_cursor, "status");
      final int _cursorIndexOfUserId = w1.b_2.a(_cursor, "userId");
      final int _cursorIndexOfUniqueId = w1.b_2.a(_cursor, "uniqueId");
      final int _cursorIndexOfResolution = w1.b_2.a(_cursor, "resolution");
      final Gallery _result;
      if(_cursor.moveToFirst()) {
        _result = new Gallery();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpDeviceId;
        // Nullable columns are checked with isNull, so SQL NULL stays null in the boxed field.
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
      _statement.f();
    }
  }

  @Override
  public final int updateGallery(Gallery model) {
    this.__db.b();
    int _total = 0;
    this.__db.c();
    try {
      // The result is whatever e reports for this one model. j sits in finally, so it runs even
      // when the update throws.
      _total += this.galleryCloudUpdater.e(model);
      this.__db.m();
    } finally {
      this.__db.j();
    }
    return _total;
  }

  @Override
  public final void insertDeviceMediaSync(DeviceMediaSyncOnDevice model) {
    __db.b();
    __db.c();
    try {
      deviceMediaSyncInserter.e(model);
      __db.m();
    } finally {
      __db.j();
    }
  }

  @Override
  public final void deleteGalleries(List<Long> ids) {
    __db.b();
    // For example, ids [4, 9, 12] give "DELETE FROM GalleryCloud where id in (?,?,?)".
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM GalleryCloud where id in (");
    // An empty list yields "in ()", which SQLite accepts and which deletes nothing. SQLite caps
    // the number of placeholders per statement, so a very long list can fail.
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
    final x1.f_2 _stmt = __db.d(_sql);
    int _argIndex = 1;
    // Placeholders are numbered from 1 in list order. A null id never equals a row's id, so it
    // deletes nothing.
    for (Long _item : ids) {
      if (_item == null) {
        _stmt.U(_argIndex);
      } else {
        _stmt.O(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.c();
    try {
      _stmt.h();
      __db.m();
    } finally {
      __db.j();
    }
  }

  @Override
  public final void deleteSegmentsByUser(String userId, Long deviceId) {
    __db.b();
    // userId goes to placeholder 1 and deviceId to 2. This order must match the SQL of
    // DeleteSegmentsByUserStatement.
    final x1.f_2 _stmt = syncDeviceDeleteStatement.a();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.U(_argIndex);
    } else {
      _stmt.I(_argIndex, userId);
    }
    _argIndex = 2;
    if (deviceId == null) {
      _stmt.U(_argIndex);
    } else {
      _stmt.O(_argIndex, deviceId);
    }
    __db.c();
    try {
      _stmt.h();
      __db.m();
    } finally {
      __db.j();
      // The statement is handed back in finally, after j, so it is returned even when execution
      // throws.
      syncDeviceDeleteStatement.c(_stmt);
    }
  }

  @Override
  public final void insertFileSegment(FileSegment model) {
    this.__db.b();
    this.__db.c();
    try {
        fileSegmentDeleter.e(model);
      this.__db.m();
    } finally {
      this.__db.j();
    }
  }
  @Override
  public final void updateFileSegment(FileSegment model) {
    this.__db.b();
    this.__db.c();
    try {
      fileSegmentInserter.e(model);
      this.__db.m();
    } finally {
      this.__db.j();
    }
  }


  @Override
  public final int deleteFileSegment(FileSegment model){
    this.__db.b();
    int _total = 0;
    this.__db.c();
    try {
     _total +=this.fileSegmentUpdater.e(model);
      this.__db.m();
    } finally {
      this.__db.j();
    }
    return _total;
  }


  @Override
  public final void updateSegmentStatus(String userId, Long deviceId) {
    __db.b();
    final x1.f_2 _stmt = galleryCloudDeleter.a();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.U(_argIndex);
    } else {
      _stmt.I(_argIndex, userId);
    }
    _argIndex = 2;
    if (deviceId == null) {
      _stmt.U(_argIndex);
    } else {
      _stmt.O(_argIndex, deviceId);
    }
    __db.c();
    try {
      _stmt.h();
      __db.m();
    } finally {
      __db.j();
      galleryCloudDeleter.c(_stmt);
    }
  }

  @Override
  public final int updateSegmentStatusByGallery(Long galleryId, Integer status) {
    __db.b();
    final x1.f_2 _stmt = galleryStatusUpdateStatement.a();
    // status is bound before galleryId, the reverse of the parameter order. These positions must
    // match the SQL of UpdateSegmentStatusStatement.
    int _argIndex = 1;
    if (status == null) {
      _stmt.U(_argIndex);
    } else {
      _stmt.O(_argIndex, status);
    }
    _argIndex = 2;
    if (galleryId == null) {
      _stmt.U(_argIndex);
    } else {
      _stmt.O(_argIndex, galleryId);
    }
    __db.c();
    try {
      // The count from h is taken before m. j and c still run in finally after the return value is
      // fixed.
      final int _result = _stmt.h();
      __db.m();
      return _result;
    } finally {
      __db.j();
      galleryStatusUpdateStatement.c(_stmt);
    }
  }


  @Override
  public final ArrayList getFileSegmentsByIds(List inserts){
    this.__db.b();
    ArrayList _roomId = null;
    this.__db.c();
    try {
      final GalleryInsertionAdapter _adapter = this.galleryCloudInserter;
      // One statement serves every element: each element is bound onto it and run in turn.
      final x1.f_2 _stmt = _adapter.a();
      try {
        _roomId = new ArrayList<>(inserts.size());
        int _index = 0;
        final Iterator _iterator = inserts.iterator();
        while (_iterator.hasNext()) {
          _adapter.d(_stmt, _iterator.next());
          // Entry i holds what F returned for element i, so the result lines up with the input
          // order. An empty input gives an empty list.
          _roomId.add(_index, Long.valueOf(_stmt.F()));
          _index++;
        }
      } finally {
        // c runs even if binding or running an element throws. The exception then escapes and no
        // partial list is returned.
        _adapter.c(_stmt);
      }
      this.__db.m();
    } finally {
      this.__db.j();
    }
    return _roomId;
  }

  @Override
  public final androidx.room.i_2 observeFileSegments() {
    final String _sql = "SELECT * FROM FileSegment";
    final u1.f_2 _statement = u1.f_2.d(0, _sql);
    return __db.e.b(new String[]{"FileSegment"}, new FileSegmentQueryCallable(this,_statement));
  }

  @Override
  public final void insertFileSegments(List<FileSegment> model){
    this.__db.b();
    this.__db.c();
    try {
      final FileSegmentInsertionAdapter _adapter = this.fileSegmentInserter;
      // This uses the same single-statement loop as above, but the value from F is dropped.
      final x1.f_2 _stmt = _adapter.a();
      try {
        final Iterator<FileSegment> _iterator = model.iterator();
        // An empty list runs no statement.
        while (_iterator.hasNext()) {
          _adapter.d(_stmt, _iterator.next());
          _stmt.F();
        }
      } finally {
        _adapter.c(_stmt);
      }
      this.__db.m();
    } finally {
      this.__db.j();
    }
  }

}
