package com.teltenex.camera.cellular.db;

import androidx.room.RoomDatabase;

import app.data.dao.MediaDao;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tasks.DatabaseCreatedTask;

import zuo.biao.library.model.FileSegment;

public abstract class TrailCamRoomDataBase extends RoomDatabase {

    public abstract MediaDao mediaDao();


    public static volatile TrailCamRoomDataBase instance;

    public static final ExecutorService executor = Executors.newFixedThreadPool(20);

    /**
     * Both tables are emptied before simDeviceId is added, so no row from version 2 survives; the
     * column has no NOT NULL, matching the GalleryCloud create statement.
     */
    public static final v1.b_2 MIGRATION_2_3 = new v1.b_2(2, 3) {
        @Override
        public void a(@NonNull y1.a_2 database) {
            database.g("DELETE from GalleryCloud");
            database.g("DELETE from DeviceMediaSyncOnDevice");
            database.g("ALTER TABLE GalleryCloud  ADD simDeviceId INTEGER");
        }
    };

    /**
     * Goes straight from 3 to 5, emptying DeviceMediaSyncOnDevice and creating the FileSegment
     * table from FileSegment.createSql().
     */
    public static final v1.b_2 MIGRATION_3_5 = new v1.b_2(3, 5) {
        @Override
        public void a(@NonNull y1.a_2 database) {
            database.g("DELETE from DeviceMediaSyncOnDevice");
            database.g(FileSegment.createSql());
        }
    };

    // Runs the creation task on the executor when the database is created.
    public static final RoomDatabase.Callback roomCallback = new RoomDatabase.Callback() {
        @Override
        public void a() {
            executor.execute(new DatabaseCreatedTask());
        }
    };
}
