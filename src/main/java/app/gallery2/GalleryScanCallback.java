/*
 * Pull-to-refresh handler for the gallery list. It resets paging and selection state on the
 * fragment, reads the current device, and fills the list from the device or from local storage
 * depending on which source button is checked. Both source buttons are disabled at the start and
 * re-enabled by a runnable posted one second later, on every path. finishRefresh is called before
 * any loading begins. On Android 11 and above, local media comes from MediaStore queries filtered
 * by the device's BLE MAC; on older versions it comes from a folder listing.
 */
package app.gallery2;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;

import app.city.AppDataManager;
import refresh.OnRefreshListener;
import zuo.biao.library.model.Gallery;
import zuo.biao.library.util.ToolUtil;

// 刷新媒体文件列表监听器
public final class GalleryScanCallback implements OnRefreshListener {
    public final GalleryWifiFragment fragment;

    public GalleryScanCallback(GalleryWifiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.rbInDevice.setEnabled(false);
        fragment.rbInLocal.setEnabled(false);
        // These reset the paging cursor and grouping counters so rows are rebuilt from the first
        // page; lastFileId is set back to its fixed starting value.
        fragment.lastDate = "";
        fragment.groupNum = 0;
        fragment.rowCellCount = 0;
        fragment.offset = 0;
        fragment.lastFileId = 900000;
        fragment.pageCount = 0;
        // The selection is cleared because the rows it points to are about to be replaced.
        fragment.clearSelection();
        fragment.device = AppDataManager.getInstance().getCurrentDevice();
        // With no current device, nothing is loaded, and the existing list is left as it was.
        if (fragment.device == null) { // 未选择设备时不取数据
            // 1秒后重新启用选择按钮
            new Handler().postDelayed(new EnableButtonsRunnable(this), 1000);
            fragment.swipeRefresh.finishRefresh();
        } else {
            new Handler().postDelayed(new EnableButtonsDelayRunnable(this), 1000);
            fragment.swipeRefresh.finishRefresh();
            if (fragment.rbInDevice.isChecked()) { // 远程设备
                fragment.deviceMedia = new ArrayList<>();
                GalleryWifiFragment.loadDeviceMedia(fragment);
            } else { // 本地文件
                int sdkInt = Build.VERSION.SDK_INT;
                // On Android 11 (API 30) and above, media is read through MediaStore. Older
                // versions list files from localFilePath filtered by bleMacPrefix.
                if (sdkInt >= Build.VERSION_CODES.R) {
                    // With no BLE MAC there is no name filter, so the method returns without
                    // rebuilding rows. The buttons still come back from the runnable posted above.
                    if (fragment.device == null || StringUtils.isTrimEmpty(fragment.device.getBleMac())) {
                        return;
                    }
                    Context context = fragment.context;
                    String path = GalleryWifiFragment.appConfig.GALLERY_FOLDER;
                    // For example, the BLE MAC AA:BB:CC:DD:EE:FF becomes the prefix AABBCCDDEEFF_,
                    // which matches display names such as AABBCCDDEEFF_0001.JPG.
                    String macPrefix = fragment.device.getBleMac()
                            .replace(":", "") + "_";
                    ArrayList<Gallery> localMedia = new ArrayList<>();

                    //step "1":照片
                    Cursor cursorImage = context.getContentResolver()
                            .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, MediaStore.MediaColumns.DISPLAY_NAME + " like ?", new String[]{"%" + macPrefix + "%"}, null);
                    // The query asks for every column with DISPLAY_NAME LIKE %prefix%, so the
                    // prefix may appear anywhere in the name, and no sort order is requested.
                    // getColumnIndexOrThrow throws if a column is missing, and the finally block
                    // closes the cursor either way.
                    try {
                        int col_id = cursorImage.getColumnIndexOrThrow(MediaStore.MediaColumns._ID);
                        int col_display_name = cursorImage.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME);
                        // File 中的 _data
                        int col_data = cursorImage.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                        int col_resolution = cursorImage.getColumnIndexOrThrow(MediaStore.MediaColumns.RESOLUTION);
                        while (cursorImage.moveToNext()) {

                            Gallery gallery = new Gallery();
                            long mediaId = cursorImage.getLong(col_id);
                            String displayName = cursorImage.getString(col_display_name);
                            String data = cursorImage.getString(col_data);
                            String resolution = cursorImage.getString(col_resolution);
                            gallery.setLocalMediaId(mediaId);
                            // Images are tagged .JPG whatever their real format, and the DATA file
                            // path is stored in the S3 URL field. Unlike videos, images get no
                            // string media id.
                            gallery.setMediaType(".JPG");
                            gallery.setS3Url(data);
                            gallery.setName(displayName);
                            gallery.setResolution(resolution);
                            localMedia.add(gallery);
                        }
                    } finally {
                        if (cursorImage != null) {
                            cursorImage.close();
                        }
                    }


                    //step "2":视频
                    Cursor cursorVideo = context.getContentResolver()
                            .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, MediaStore.MediaColumns.DISPLAY_NAME + " like ?", new String[]{"%" + macPrefix + "%"}, null);
                    try {
                        int col_id = cursorVideo.getColumnIndexOrThrow(MediaStore.MediaColumns._ID);
                        int col_display_name = cursorVideo.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME);
                        // File 中的 _data
                        int col_data = cursorVideo.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                        int col_resolution = cursorVideo.getColumnIndexOrThrow(MediaStore.MediaColumns.RESOLUTION);
                        while (cursorVideo.moveToNext()) {

                            Gallery gallery = new Gallery();
                            long mediaId = cursorVideo.getLong(col_id);
                            String displayName = cursorVideo.getString(col_display_name);
                            String data = cursorVideo.getString(col_data);
                            String resolution = cursorVideo.getString(col_resolution);
                            Uri contentUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaId);
                            // Videos also store the numeric row id as a string media id and are
                            // tagged .MP4.
                            gallery.setMediaId(String.valueOf(mediaId));
                            gallery.setMediaType(".MP4");
                            gallery.setLocalMediaId(mediaId);
                            gallery.setS3Url(data);
                            gallery.setName(displayName);
                            gallery.setResolution(resolution);
                            localMedia.add(gallery);
                        }
                    } finally {
                        if (cursorVideo != null) {
                            cursorVideo.close();
                        }
                    }

                    // Images come before videos in the combined list, and no sorting is done here.
                    fragment.galleries = localMedia;
                    GalleryWifiFragment.buildLocalRows(fragment);
                } else {
                    // 重置本地列表
                    fragment.localFiles = ToolUtil.getFileList(fragment.localFilePath, fragment.bleMacPrefix);
                    GalleryWifiFragment.buildLocalRows(fragment);
                }
            }
        }
    }
}
