/*
 * Supplies the concrete schema for TrailCamRoomDataBase at version 5. It creates the GalleryCloud,
 * DeviceMediaSyncOnDevice and FileSegment tables, checks an existing file against the expected
 * columns after a migration, and gives change tracking for those tables to an InvalidationTracker.
 * createOpenHelper wires these steps into a RoomOpenHelper that the configured factory opens, and
 * open and create events are passed on to the callbacks registered on the builder. The DAO is
 * built lazily once per database, and clearAllTables empties every table in one transaction.
 */
package com.teltenex.camera.cellular.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.MediaDao;
import app.data.dao.MediaSyncDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TrailCamRoomDataBase_Impl extends TrailCamRoomDataBase {

    /**
     * Set only by mediaDao; volatile so the unlocked null check there sees a DAO that another
     * thread has finished building.
     */
    public volatile  MediaSyncDaoImpl _mediaSyncDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views are declared, so both maps stay empty and the tracker
        // watches only the three named tables.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // The names must match the tables created below exactly, or queries on a misspelled table
        // would never be told of changes.
        return new InvalidationTracker(this,  _shadowTablesMap, _viewTables, "GalleryCloud","DeviceMediaSyncOnDevice","FileSegment");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The version given here must match the last migration target, 5; a file at a lower
        // version is sent through the builder's migrations before onValidateSchema runs.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Rows are unique on the triple deviceId, userId, uniqueId, so an insert that
                // repeats all three collides with the existing row rather than adding a second
                // one.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `GalleryCloud` (`id` INTEGER NOT NULL, `deviceId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `mediaId` TEXT, `mediaType` TEXT, `s3Region` TEXT, `s3Key` TEXT, `s3ThumbKey` TEXT, `s3Bucket` TEXT, `s3Url` TEXT, `localMediaId` INTEGER NOT NULL, `simDeviceId` INTEGER, `s3ThumbUrl` TEXT, `fileSize` INTEGER, `shootingTime` INTEGER, `s3Headers` TEXT, `name` TEXT, `createTime` TEXT, `status` INTEGER NOT NULL, `userId` TEXT NOT NULL, `uniqueId` TEXT NOT NULL, `resolution` TEXT, PRIMARY KEY(`deviceId`, `userId`, `uniqueId`))");
                // Keyed on the pair deviceId and userId, so there is at most one row for each such
                // pair.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceMediaSyncOnDevice` (`id` INTEGER, `deviceId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `lastAddTime` INTEGER, `lastDeleteTime` INTEGER, `lastUpdateTime` INTEGER, PRIMARY KEY(`deviceId`, `userId`))");
                // A segment is identified by galleryId together with startTime and duration, so
                // two segments of one gallery entry may share a start only if their durations
                // differ.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FileSegment` (`galleryId` INTEGER NOT NULL, `uniqueId` TEXT, `mediaId` TEXT, `userId` INTEGER, `deviceId` INTEGER, `simDeviceId` INTEGER, `fileSize` INTEGER, `s3Region` TEXT, `s3Key` TEXT, `s3Bucket` TEXT, `suffix` TEXT, `createTime` TEXT, `shootingTime` INTEGER, `status` INTEGER NOT NULL, `mediaType` TEXT, `startTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `updateTime` TEXT, `type` INTEGER NOT NULL, PRIMARY KEY(`galleryId`, `startTime`, `duration`))");
                // The master table stores the schema hash, so the same string written here must
                // also be passed as the first hash to RoomOpenHelper below.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '821618f20817cf8d4242eed65caa3c30')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the three schema tables are dropped; the callbacks then get
                // onDestructiveMigration with the same database handle.
                _db.execSQL("DROP TABLE IF EXISTS `GalleryCloud`");
                _db.execSQL("DROP TABLE IF EXISTS `DeviceMediaSyncOnDevice`");
                _db.execSQL("DROP TABLE IF EXISTS `FileSegment`");
                if (TrailCamRoomDataBase_Impl.this.mCallbacks != null) {
                    final int _size = TrailCamRoomDataBase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        TrailCamRoomDataBase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // This is how roomCallback from TrailCamRoomDataBase gets its onCreate, after
                // createAllTables has already built the tables.
                if (TrailCamRoomDataBase_Impl.this.mCallbacks != null) {
                    final int _size = TrailCamRoomDataBase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        TrailCamRoomDataBase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The handle is stored and the tracker initialised before the callbacks run, so
                // any query a callback makes sees a tracker that is ready.
                TrailCamRoomDataBase_Impl.this.mDatabase = _db;
                TrailCamRoomDataBase_Impl.this.internalInitInvalidationTracker(_db);
                if (TrailCamRoomDataBase_Impl.this.mCallbacks != null) {
                    final int _size = TrailCamRoomDataBase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        TrailCamRoomDataBase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Clears full-text sync triggers before a migration so they do not fire on the
                // migration's statements.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The capacity of 22 equals the number of columns added below; the same holds for
                // 6 and 19 in the other two tables.
                final HashMap<String, TableInfo.Column> _columnsGalleryCloud = new HashMap<>(22);
                // The primary key position (fourth argument) follows the column's place in the key: deviceId 1,
                // userId 2, uniqueId 3, every other column 0. Keep it in step with the PRIMARY KEY
                // clause.
                _columnsGalleryCloud.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGalleryCloud.put("deviceId", new TableInfo.Column("deviceId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGalleryCloud.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGalleryCloud.put("mediaId", new TableInfo.Column("mediaId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGalleryCloud.put("mediaType", new TableInfo.Column("mediaType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGalleryCloud.put("s3Region", new TableInfo.Column("s3Region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGalleryCloud.put("s3Key", new TableInfo.Column("s3Key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGalleryCloud.put("s3ThumbKey", new TableInfo.Column("s3ThumbKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGalleryCloud.put("s3Bucket", new TableInfo.Column("s3Bucket", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGalleryCloud.put("s3Url", new TableInfo.Column("s3Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGalleryCloud.put("localMediaId", new TableInfo.Column("localMediaId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGalleryCloud.put("simDeviceId", new TableInfo.Column("simDeviceId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGalleryCloud.put("s3ThumbUrl", new TableInfo.Column("s3ThumbUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGalleryCloud.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGalleryCloud.put("shootingTime", new TableInfo.Column("shootingTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGalleryCloud.put("s3Headers", new TableInfo.Column("s3Headers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGalleryCloud.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGalleryCloud.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGalleryCloud.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Here userId is TEXT and required, while in DeviceMediaSyncOnDevice it is
                // INTEGER; each table is checked only against its own CREATE statement.
                _columnsGalleryCloud.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGalleryCloud.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGalleryCloud.put("resolution", new TableInfo.Column("resolution", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet _foreignKeysGalleryCloud = new HashSet<>(0);
                final HashSet _indicesGalleryCloud = new HashSet<>(0);
                // The expected table has no foreign keys and no indices, so an index added to the
                // file by hand makes the comparison fail.
                final TableInfo _infoGalleryCloud = new TableInfo("GalleryCloud", _columnsGalleryCloud, _foreignKeysGalleryCloud, _indicesGalleryCloud);
                // Reads the columns, keys and indices that the file on disk really has, which
                // after a migration come from the migration SQL and not from createAllTables.
                final TableInfo _existingGalleryCloud = TableInfo.read(_db, "GalleryCloud");
                // Checks stop at the first table that differs, so the message names only that
                // table, with both the expected and the found layout.
                if (!_infoGalleryCloud.equals(_existingGalleryCloud)) {
                    return new RoomOpenHelper.ValidationResult(false, "GalleryCloud(zuo.biao.library.model.Gallery).\n"
                            + " Expected:\n" + _infoGalleryCloud + "\n"
                            + " Found:\n" + _existingGalleryCloud);
                }
                final HashMap<String, TableInfo.Column> _columnsDeviceMediaSyncOnDevice = new HashMap<>(6);
                // The id column may be null because it is not part of the key, which here is
                // deviceId at position 1 and userId at position 2.
                _columnsDeviceMediaSyncOnDevice.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeviceMediaSyncOnDevice.put("deviceId", new TableInfo.Column("deviceId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeviceMediaSyncOnDevice.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeviceMediaSyncOnDevice.put("lastAddTime", new TableInfo.Column("lastAddTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeviceMediaSyncOnDevice.put("lastDeleteTime", new TableInfo.Column("lastDeleteTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeviceMediaSyncOnDevice.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet _foreignKeysDeviceMediaSyncOnDevice = new HashSet<>(0);
                final HashSet _indicesDeviceMediaSyncOnDevice = new HashSet<>(0);
                final TableInfo _infoDeviceMediaSyncOnDevice = new TableInfo("DeviceMediaSyncOnDevice", _columnsDeviceMediaSyncOnDevice, _foreignKeysDeviceMediaSyncOnDevice, _indicesDeviceMediaSyncOnDevice);
                final TableInfo _existingDeviceMediaSyncOnDevice = TableInfo.read(_db, "DeviceMediaSyncOnDevice");
                if (!_infoDeviceMediaSyncOnDevice.equals(_existingDeviceMediaSyncOnDevice)) {
                    return new RoomOpenHelper.ValidationResult(false, "DeviceMediaSyncOnDevice(com.teltenex.camera.cellular.model.DeviceMediaSyncOnDevice).\n"
                            + " Expected:\n" + _infoDeviceMediaSyncOnDevice + "\n"
                            + " Found:\n" + _existingDeviceMediaSyncOnDevice);
                }
                final HashMap<String, TableInfo.Column> _columnsFileSegment = new HashMap<>(19);
                // Key positions follow the PRIMARY KEY clause: galleryId 1, startTime 2, duration
                // 3, and every other column 0.
                _columnsFileSegment.put("galleryId", new TableInfo.Column("galleryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFileSegment.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFileSegment.put("mediaId", new TableInfo.Column("mediaId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFileSegment.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFileSegment.put("deviceId", new TableInfo.Column("deviceId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFileSegment.put("simDeviceId", new TableInfo.Column("simDeviceId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFileSegment.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFileSegment.put("s3Region", new TableInfo.Column("s3Region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFileSegment.put("s3Key", new TableInfo.Column("s3Key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFileSegment.put("s3Bucket", new TableInfo.Column("s3Bucket", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFileSegment.put("suffix", new TableInfo.Column("suffix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFileSegment.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFileSegment.put("shootingTime", new TableInfo.Column("shootingTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Only galleryId, status, startTime, duration and type are required, matching the
                // NOT NULL columns of the CREATE statement.
                _columnsFileSegment.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFileSegment.put("mediaType", new TableInfo.Column("mediaType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFileSegment.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFileSegment.put("duration", new TableInfo.Column("duration", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFileSegment.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFileSegment.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet _foreignKeysFileSegment = new HashSet<>(0);
                final HashSet _indicesFileSegment = new HashSet<>(0);
                final TableInfo _infoFileSegment = new TableInfo("FileSegment", _columnsFileSegment, _foreignKeysFileSegment, _indicesFileSegment);
                final TableInfo _existingFileSegment = TableInfo.read(_db, "FileSegment");
                if (!_infoFileSegment.equals(_existingFileSegment)) {
                    return new RoomOpenHelper.ValidationResult(false, "FileSegment(zuo.biao.library.model.FileSegment).\n"
                            + " Expected:\n" + _infoFileSegment + "\n"
                            + " Found:\n" + _existingFileSegment);
                }
                // Reached only when all three tables match, so the database opens.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, "821618f20817cf8d4242eed65caa3c30", "36acd24e24320e8d43230c889c6c1c1e");
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // A configuration without a context fails here with a message, before any helper is
        // created.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The helper opens the file under the configured name and routes create, upgrade and open
        // events through the RoomOpenHelper built above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
        // The factory comes from the builder's configuration, so the actual SQLite implementation
        // is chosen there and not here.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    // Empties the three tables in one transaction.
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        // Getting the writable database opens the file if it is not open yet, which can run
        // creation or migration first.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls back, so either all three tables are emptied or none is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `GalleryCloud`");
            _db.execSQL("DELETE FROM `DeviceMediaSyncOnDevice`");
            _db.execSQL("DELETE FROM `FileSegment`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations exist; every version step comes from the Migration objects added
        // on the builder.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // MediaDao is listed with an empty list, so it needs no type converters.
        _typeConvertersMap.put(MediaDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public MediaDao mediaDao() {
        // Fast path without the lock once the DAO exists; the second null check inside the lock
        // keeps two threads from each building one, so every caller gets the same instance.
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
