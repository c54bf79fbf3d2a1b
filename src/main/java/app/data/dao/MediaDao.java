package app.data.dao;

import com.teltenex.camera.cellular.model.DeviceMediaSyncOnDevice;

import java.util.ArrayList;
import java.util.List;

import zuo.biao.library.model.FileSegment;
import zuo.biao.library.model.Gallery;

/**
 * Two methods change segment status by gallery. updateSegmentStatus takes the status as a String,
 * and updateSegmentStatusByGallery takes it as an Integer.
 */
public interface MediaDao {
    void insertFileSegment(FileSegment fileSegment);

    void insertFileSegments(List<FileSegment> fileSegments);

    void updateFileSegment(FileSegment fileSegment);

    void deleteGalleries(List<Long> galleryId);

    int updateGallery(Gallery gallery);

    int deleteFileSegment(FileSegment fileSegment);

    void insertDeviceMediaSync(DeviceMediaSyncOnDevice deviceMediaSyncOnDevice);

    void updateSegmentStatus(String status, Long galleryId);

    Gallery getGalleryById(long id);

    void deleteSegmentsByUser(String userId, Long deviceId);

    androidx.room.i_2 observeGalleries();

    androidx.room.i_2 observeDeviceMediaSyncs();

    ArrayList<FileSegment> getFileSegmentsByIds(List<Long> aryId);

    androidx.room.i_2 observeFileSegments();

    int updateSegmentStatusByGallery(Long id, Integer status);
}
