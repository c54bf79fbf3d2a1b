/*
 * Holds the app's single Room database of three tables behind a lazily built, double-checked
 * singleton. getInstance registers the two migrations and the creation callback on the builder,
 * and the callback hands its work to a shared fixed pool of 20 threads.
 */
package com.teltenex.camera.cellular.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.data.dao.MediaDao;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tasks.DatabaseCreatedTask;

import zuo.biao.library.model.FileSegment;

public abstract class TrailCamRoomDataBase extends RoomDatabase {

    public abstract MediaDao mediaDao();


    /**
     * Read without the lock on the fast path, so volatile is what makes a fully built instance
     * visible to other threads.
     */
    public static volatile TrailCamRoomDataBase instance;

    /**
     * Opens the one database of the app on first call, with both migrations and roomCallback.
     */
    public static TrailCamRoomDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (TrailCamRoomDataBase.class) {
                if (instance == null) {
                    // Room chains migrations by version, so a file at version 2 runs MIGRATION_2_3
                    // and then MIGRATION_3_5 to reach 5.
                    instance = Room.databaseBuilder(context.getApplicationContext(), TrailCamRoomDataBase.class, "trail_cam_room_database")
                            .addMigrations(MIGRATION_2_3, MIGRATION_3_5)
                            .addCallback(roomCallback)
                            .build();
                }
            }
        }
        return instance;
    }

    public static final ExecutorService databaseWriteExecutor = Executors.newFixedThreadPool(20);

    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Both tables are emptied before the column is added, and the new simDeviceId column
            // is nullable, which the schema check expects.
            database.execSQL("DELETE from GalleryCloud");
            database.execSQL("DELETE from DeviceMediaSyncOnDevice");
            database.execSQL("ALTER TABLE GalleryCloud  ADD simDeviceId INTEGER");
        }
    };

    public static final Migration MIGRATION_3_5 = new Migration(3, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("DELETE from DeviceMediaSyncOnDevice");
            // The SQL returned by FileSegment.createSql must build a table that passes the
            // FileSegment check run when the database opens.
            database.execSQL(FileSegment.createSql());
        }
    };

    // Runs the creation task on the executor when the database is created.
    public static final RoomDatabase.Callback roomCallback = new RoomDatabase.Callback() {
        @Override
        public void onCreate(@NonNull SupportSQLiteDatabase db) {
            databaseWriteExecutor.execute(new DatabaseCreatedTask());
        }
    };
}
