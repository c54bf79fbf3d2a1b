/*
 * Declares the data operations for galleries, file segments and per-device sync records, including
 * LiveData observers for each table and date-grouped counts.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import com.teltenex.camera.cellular.model.DeviceMediaSyncOnDevice;
import com.teltenex.camera.cellular.model.GalleryGroupCount;

import java.util.List;

import zuo.biao.library.model.FileSegment;
import zuo.biao.library.model.Gallery;

/**
 * deleteGalleriesByUser and deleteSegmentsByUser empty GalleryCloud and FileSegment for one user
 * and device; updateSegmentStatusByGallery changes the status of every segment of one gallery.
 */
public interface MediaDao {
    void insertFileSegment(FileSegment fileSegment);

    void insertFileSegments(List<FileSegment> fileSegments);

    void updateFileSegment(FileSegment fileSegment);

    /**
     * Takes a list of gallery ids, so one call can remove several rows.
     */
    void deleteGalleries(List<Long> galleryId);

    int updateGallery(Gallery gallery);

    int deleteFileSegment(FileSegment fileSegment);

    void insertDeviceMediaSync(DeviceMediaSyncOnDevice deviceMediaSyncOnDevice);

    void deleteGalleriesByUser(String userId, Long deviceId);

    Gallery getGalleryById(long id);

    /**
     * The DELETE in DeleteSegmentsByUserStatement has userId as its first placeholder and deviceId
     * as its second, the same order as these parameters.
     */
    void deleteSegmentsByUser(String userId, Long deviceId);

    LiveData<List<Gallery>> observeGalleries();

    LiveData<List<DeviceMediaSyncOnDevice>> observeDeviceMediaSyncs();

    List<Long> insertGalleries(List<Gallery> galleries);

    LiveData<List<FileSegment>> observeFileSegments();

    LiveData<List<GalleryGroupCount>> observeDateGroupCounts(String userId, Long deviceId);

    /**
     * The SQL in UpdateSegmentStatusStatement takes status as its first placeholder and galleryId
     * as its second, the reverse of this parameter order.
     */
    int updateSegmentStatusByGallery(Long id, Integer status);
}
