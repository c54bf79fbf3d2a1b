package com.teltenex.camera.cellular.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.data.dao.MediaDao;
import app.data.dao.MediaSyncDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Declares three tables: GalleryCloud, DeviceMediaSyncOnDevice and FileSegment. A table added or
 * renamed must change in step in the tracker list, the create and drop statements and the
 * validation below.
 */
public final class TrailCamRoomDataBase_Impl extends TrailCamRoomDataBase {

    public volatile  MediaSyncDaoImpl _mediaSyncDao;

    @Override
    public InvalidationTracker e() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Lists every table created at open, so changes to each can be tracked; a new table left
        // out here is never reported to observers.
        return new InvalidationTracker(this,  _shadowTablesMap, _viewTables, "GalleryCloud","DeviceMediaSyncOnDevice","FileSegment");
    }

    @Override
    public x1.c_2 f(DatabaseConfiguration configuration) {
        // Schema version 5 equals the target of MIGRATION_3_5. The first hash passed after this
        // delegate must stay equal to the one written into room_master_table on create, or a
        // freshly created database disagrees with this helper.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
            @Override
            public void a(y1.a_2 _db) {
                // The key is (deviceId, userId, uniqueId), not id, so the same uniqueId may appear
                // once per device and user; inserting a row with all three equal collides.
                _db.g("CREATE TABLE IF NOT EXISTS `GalleryCloud` (`id` INTEGER NOT NULL, `deviceId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `mediaId` TEXT, `mediaType` TEXT, `s3Region` TEXT, `s3Key` TEXT, `s3ThumbKey` TEXT, `s3Bucket` TEXT, `s3Url` TEXT, `localMediaId` INTEGER NOT NULL, `simDeviceId` INTEGER, `s3ThumbUrl` TEXT, `fileSize` INTEGER, `shootingTime` INTEGER, `s3Headers` TEXT, `name` TEXT, `createTime` TEXT, `status` INTEGER NOT NULL, `userId` TEXT NOT NULL, `uniqueId` TEXT NOT NULL, `resolution` TEXT, PRIMARY KEY(`deviceId`, `userId`, `uniqueId`))");
                // One row per (deviceId, userId) pair. userId is INTEGER here, while GalleryCloud
                // stores it as TEXT.
                _db.g("CREATE TABLE IF NOT EXISTS `DeviceMediaSyncOnDevice` (`id` INTEGER, `deviceId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `lastAddTime` INTEGER, `lastDeleteTime` INTEGER, `lastUpdateTime` INTEGER, PRIMARY KEY(`deviceId`, `userId`))");
                // Segments of one gallery are told apart only by startTime and duration; two with
                // the same start and length share a key.
                _db.g("CREATE TABLE IF NOT EXISTS `FileSegment` (`galleryId` INTEGER NOT NULL, `uniqueId` TEXT, `mediaId` TEXT, `userId` INTEGER, `deviceId` INTEGER, `simDeviceId` INTEGER, `fileSize` INTEGER, `s3Region` TEXT, `s3Key` TEXT, `s3Bucket` TEXT, `suffix` TEXT, `createTime` TEXT, `shootingTime` INTEGER, `status` INTEGER NOT NULL, `mediaType` TEXT, `startTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `updateTime` TEXT, `type` INTEGER NOT NULL, PRIMARY KEY(`galleryId`, `startTime`, `duration`))");
                _db.g("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash string is the same as the first one given to RoomOpenHelper; edit both
                // together.
                _db.g("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '821618f20817cf8d4242eed65caa3c30')");
            }

            @Override
            public void b(y1.a_2 _db) {
                // All three tables are dropped, so nothing stored survives this path.
                _db.g("DROP TABLE IF EXISTS `GalleryCloud`");
                _db.g("DROP TABLE IF EXISTS `DeviceMediaSyncOnDevice`");
                _db.g("DROP TABLE IF EXISTS `FileSegment`");
                if (TrailCamRoomDataBase_Impl.this.g != null) {
                    final int _size = TrailCamRoomDataBase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        TrailCamRoomDataBase_Impl.this.g.get(_i).getClass();
                    }
                }
            }

            @Override
            public void c(y1.a_2 _db) {
                if (TrailCamRoomDataBase_Impl.this.g != null) {
                    final int _size = TrailCamRoomDataBase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        TrailCamRoomDataBase_Impl.this.g.get(_i).a();
                    }
                }
            }

            @Override
            public void d(y1.a_2 _db) {
                TrailCamRoomDataBase_Impl.this.a = _db;
                TrailCamRoomDataBase_Impl.this.k(_db);
                if (TrailCamRoomDataBase_Impl.this.g != null) {
                    final int _size = TrailCamRoomDataBase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        TrailCamRoomDataBase_Impl.this.g.get(_i).b(_db);
                    }
                }
            }

            @Override
            public void f(y1.a_2 _db) {
                w1.c_2.a(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult g(y1.a_2 _db) {
                // Each table's expected layout is compared with the one in the database. The first
                // mismatch returns false with an Expected/Found message, and later tables are not
                // checked. The 22 entries match the 22 columns in the GalleryCloud create
                // statement.
                final HashMap<String, w1.d_2.a_2> _columnsGalleryCloud = new HashMap<>(22);
                // The leading number follows the column's place in the primary key: deviceId 1,
                // userId 2, uniqueId 3, every other column 0. Keep it in step with the PRIMARY KEY
                // clause.
                _columnsGalleryCloud.put("id", new w1.d_2.a_2(0, 1, "id", "INTEGER", null, true));
                _columnsGalleryCloud.put("deviceId", new w1.d_2.a_2(1, 1, "deviceId", "INTEGER", null, true));
                _columnsGalleryCloud.put("type", new w1.d_2.a_2(0, 1, "type", "INTEGER", null, true));
                _columnsGalleryCloud.put("mediaId", new w1.d_2.a_2(0, 1, "mediaId", "TEXT", null, false));
                _columnsGalleryCloud.put("mediaType", new w1.d_2.a_2(0, 1, "mediaType", "TEXT", null, false));
                _columnsGalleryCloud.put("s3Region", new w1.d_2.a_2(0, 1, "s3Region", "TEXT", null, false));
                _columnsGalleryCloud.put("s3Key", new w1.d_2.a_2(0, 1, "s3Key", "TEXT", null, false));
                _columnsGalleryCloud.put("s3ThumbKey", new w1.d_2.a_2(0, 1, "s3ThumbKey", "TEXT", null, false));
                _columnsGalleryCloud.put("s3Bucket", new w1.d_2.a_2(0, 1, "s3Bucket", "TEXT", null, false));
                _columnsGalleryCloud.put("s3Url", new w1.d_2.a_2(0, 1, "s3Url", "TEXT", null, false));
                _columnsGalleryCloud.put("localMediaId", new w1.d_2.a_2(0, 1, "localMediaId", "INTEGER", null, true));
                _columnsGalleryCloud.put("simDeviceId", new w1.d_2.a_2(0, 1, "simDeviceId", "INTEGER", null, false));
                _columnsGalleryCloud.put("s3ThumbUrl", new w1.d_2.a_2(0, 1, "s3ThumbUrl", "TEXT", null, false));
                _columnsGalleryCloud.put("fileSize", new w1.d_2.a_2(0, 1, "fileSize", "INTEGER", null, false));
                _columnsGalleryCloud.put("shootingTime", new w1.d_2.a_2(0, 1, "shootingTime", "INTEGER", null, false));
                _columnsGalleryCloud.put("s3Headers", new w1.d_2.a_2(0, 1, "s3Headers", "TEXT", null, false));
                _columnsGalleryCloud.put("name", new w1.d_2.a_2(0, 1, "name", "TEXT", null, false));
                _columnsGalleryCloud.put("createTime", new w1.d_2.a_2(0, 1, "createTime", "TEXT", null, false));
                _columnsGalleryCloud.put("status", new w1.d_2.a_2(0, 1, "status", "INTEGER", null, true));
                _columnsGalleryCloud.put("userId", new w1.d_2.a_2(2, 1, "userId", "TEXT", null, true));
                _columnsGalleryCloud.put("uniqueId", new w1.d_2.a_2(3, 1, "uniqueId", "TEXT", null, true));
                _columnsGalleryCloud.put("resolution", new w1.d_2.a_2(0, 1, "resolution", "TEXT", null, false));
                final HashSet _foreignKeysGalleryCloud = new HashSet<>(0);
                final HashSet _indicesGalleryCloud = new HashSet<>(0);
                final w1.d_2 _infoGalleryCloud = new w1.d_2("GalleryCloud", _columnsGalleryCloud, _foreignKeysGalleryCloud, _indicesGalleryCloud);
                final w1.d_2 _existingGalleryCloud = w1.d_2.a(_db, "GalleryCloud");
                if (!_infoGalleryCloud.equals(_existingGalleryCloud)) {
                    return new RoomOpenHelper.ValidationResult(false, "GalleryCloud(zuo.biao.library.model.Gallery).\n"
                            + " Expected:\n" + _infoGalleryCloud + "\n"
                            + " Found:\n" + _existingGalleryCloud);
                }
                final HashMap<String, w1.d_2.a_2> _columnsDeviceMediaSyncOnDevice = new HashMap<>(6);
                _columnsDeviceMediaSyncOnDevice.put("id", new w1.d_2.a_2(0, 1, "id", "INTEGER", null, false));
                // Key positions: deviceId 1, userId 2, matching PRIMARY KEY(deviceId, userId).
                _columnsDeviceMediaSyncOnDevice.put("deviceId", new w1.d_2.a_2(1, 1, "deviceId", "INTEGER", null, true));
                _columnsDeviceMediaSyncOnDevice.put("userId", new w1.d_2.a_2(2, 1, "userId", "INTEGER", null, true));
                _columnsDeviceMediaSyncOnDevice.put("lastAddTime", new w1.d_2.a_2(0, 1, "lastAddTime", "INTEGER", null, false));
                _columnsDeviceMediaSyncOnDevice.put("lastDeleteTime", new w1.d_2.a_2(0, 1, "lastDeleteTime", "INTEGER", null, false));
                _columnsDeviceMediaSyncOnDevice.put("lastUpdateTime", new w1.d_2.a_2(0, 1, "lastUpdateTime", "INTEGER", null, false));
                final HashSet _foreignKeysDeviceMediaSyncOnDevice = new HashSet<>(0);
                final HashSet _indicesDeviceMediaSyncOnDevice = new HashSet<>(0);
                final w1.d_2 _infoDeviceMediaSyncOnDevice = new w1.d_2("DeviceMediaSyncOnDevice", _columnsDeviceMediaSyncOnDevice, _foreignKeysDeviceMediaSyncOnDevice, _indicesDeviceMediaSyncOnDevice);
                final w1.d_2 _existingDeviceMediaSyncOnDevice = w1.d_2.a(_db, "DeviceMediaSyncOnDevice");
                if (!_infoDeviceMediaSyncOnDevice.equals(_existingDeviceMediaSyncOnDevice)) {
                    return new RoomOpenHelper.ValidationResult(false, "DeviceMediaSyncOnDevice(com.teltenex.camera.cellular.model.DeviceMediaSyncOnDevice).\n"
                            + " Expected:\n" + _infoDeviceMediaSyncOnDevice + "\n"
                            + " Found:\n" + _existingDeviceMediaSyncOnDevice);
                }
                final HashMap<String, w1.d_2.a_2> _columnsFileSegment = new HashMap<>(19);
                // Key positions: galleryId 1, startTime 2, duration 3, matching the FileSegment
                // PRIMARY KEY clause.
                _columnsFileSegment.put("galleryId", new w1.d_2.a_2(1, 1, "galleryId", "INTEGER", null, true));
                _columnsFileSegment.put("uniqueId", new w1.d_2.a_2(0, 1, "uniqueId", "TEXT", null, false));
                _columnsFileSegment.put("mediaId", new w1.d_2.a_2(0, 1, "mediaId", "TEXT", null, false));
                _columnsFileSegment.put("userId", new w1.d_2.a_2(0, 1, "userId", "INTEGER", null, false));
                _columnsFileSegment.put("deviceId", new w1.d_2.a_2(0, 1, "deviceId", "INTEGER", null, false));
                _columnsFileSegment.put("simDeviceId", new w1.d_2.a_2(0, 1, "simDeviceId", "INTEGER", null, false));
                _columnsFileSegment.put("fileSize", new w1.d_2.a_2(0, 1, "fileSize", "INTEGER", null, false));
                _columnsFileSegment.put("s3Region", new w1.d_2.a_2(0, 1, "s3Region", "TEXT", null, false));
                _columnsFileSegment.put("s3Key", new w1.d_2.a_2(0, 1, "s3Key", "TEXT", null, false));
                _columnsFileSegment.put("s3Bucket", new w1.d_2.a_2(0, 1, "s3Bucket", "TEXT", null, false));
                _columnsFileSegment.put("suffix", new w1.d_2.a_2(0, 1, "suffix", "TEXT", null, false));
                _columnsFileSegment.put("createTime", new w1.d_2.a_2(0, 1, "createTime", "TEXT", null, false));
                _columnsFileSegment.put("shootingTime", new w1.d_2.a_2(0, 1, "shootingTime", "INTEGER", null, false));
                _columnsFileSegment.put("status", new w1.d_2.a_2(0, 1, "status", "INTEGER", null, true));
                _columnsFileSegment.put("mediaType", new w1.d_2.a_2(0, 1, "mediaType", "TEXT", null, false));
                _columnsFileSegment.put("startTime", new w1.d_2.a_2(2, 1, "startTime", "INTEGER", null, true));
                _columnsFileSegment.put("duration", new w1.d_2.a_2(3, 1, "duration", "INTEGER", null, true));
                _columnsFileSegment.put("updateTime", new w1.d_2.a_2(0, 1, "updateTime", "TEXT", null, false));
                _columnsFileSegment.put("type", new w1.d_2.a_2(0, 1, "type", "INTEGER", null, true));
                final HashSet _foreignKeysFileSegment = new HashSet<>(0);
                final HashSet _indicesFileSegment = new HashSet<>(0);
                final w1.d_2 _infoFileSegment = new w1.d_2("FileSegment", _columnsFileSegment, _foreignKeysFileSegment, _indicesFileSegment);
                final w1.d_2 _existingFileSegment = w1.d_2.a(_db, "FileSegment");
                if (!_infoFileSegment.equals(_existingFileSegment)) {
                    return new RoomOpenHelper.ValidationResult(false, "FileSegment(zuo.biao.library.model.FileSegment).\n"
                            + " Expected:\n" + _infoFileSegment + "\n"
                            + " Found:\n" + _existingFileSegment);
                }
                // Reached only when all three tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void e() {
            }
        }, "821618f20817cf8d4242eed65caa3c30", "36acd24e24320e8d43230c889c6c1c1e");
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // A null context fails here with IllegalArgumentException, before the open helper factory
        // is called.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final x1.c_2.b_2 _sqliteConfig = new x1.c_2.b_2(_context, _name, _openCallback, false);
        final x1.c_2 _helper = configuration.sqliteOpenHelperFactory.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public List g() {
        return Arrays.asList(new v1.b_2[0]);
    }

    @Override
    public Set<Class<? extends v1.a_2>> h() {
        return new HashSet<>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> i() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // MediaDao maps to an empty list, so no type converter classes are tied to it.
        _typeConvertersMap.put(MediaDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public MediaDao mediaDao() {
        // Double-checked creation. The volatile field lets the unlocked read return an already
        // built instance. The lock on this, together with the second null check, makes a thread
        // that lost the race reuse the first MediaSyncDaoImpl instead of building another.
        if (_mediaSyncDao != null) {
            return _mediaSyncDao;
        } else {
            synchronized(this) {
                if(_mediaSyncDao == null) {
                    _mediaSyncDao = new MediaSyncDaoImpl(this);
                }
                return _mediaSyncDao;
            }
        }
    }
}
