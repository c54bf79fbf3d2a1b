/*
 * Builds the list of files to save for the gallery's current selection, passes that list to
 * MediaStoreWriteTask on the main handler, and then hides the loading indicator through the
 * fragment. The list is the fragment's shared pendingDownloads, which is cleared and refilled in
 * place. A class-wide syncing flag stops a second concurrent run from touching that list. Below
 * Android 11 the list is also posted on the event bus under "FILEDOWNLOADBATCH_ITEMS".
 */
package app.gallery;

import android.os.Build;

import com.blankj.utilcode.util.ThreadUtils;
import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.cellular.model.DownloadInfo;
import com.teltenex.camera.cellular.model.GallerySelectedVo;

import java.util.ArrayList;
import java.util.Date;

import org.simple.eventbus.EventBus;

import zuo.biao.library.model.Gallery;
import zuo.biao.library.util.TimeUtil;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;

public final class DownloadBatchRunnable implements Runnable {
    public final GalleryFragment galleryFragment;

    public DownloadBatchRunnable(GalleryFragment galleryFragment) {
        this.galleryFragment = galleryFragment;
    }

    @Override
    public final void run() {
        // The saving dialog is shown before the syncing check, and HideLoadingTask at the end runs
        // on both paths, including when the batch is skipped.
        this.galleryFragment.showSavingDialog();
        GalleryFragment fragment = this.galleryFragment;

        ArrayList<DownloadInfo> downloadInfos = fragment.pendingDownloads;

        GallerySelectedVo selectedVo = fragment.getSelectedGalleries();
        String filePrefix = fragment.filePrefix;
        String localFolder = fragment.localFolder;

        // only one batch is prepared at a time; a second call skips the work
        boolean alreadySyncing;
        synchronized (GalleryFragment.class) {
            alreadySyncing = GalleryFragment.syncing;
            if (!alreadySyncing) {
                GalleryFragment.syncing = true;
            }
        }
        if (!alreadySyncing) {
            // pendingDownloads is reused across runs, so clearing it keeps entries from an earlier
            // batch out of this one; the same list object is later handed to MediaStoreWriteTask.
            downloadInfos.clear();
            if (selectedVo.getDownloadCaches().size() > 0) {

                for (int index = 0; index < selectedVo.getDownloadCaches().size(); index++) {
                    Gallery gallery = selectedVo.getDownloadCaches().get(index);
                    // exts is indexed by the gallery type, so the type must be a valid index into
                    // it; for example, type 1 gives "." plus exts[1] in lowercase.
                    String strExt = "." + GalleryFragment.exts[gallery.getType()].toLowerCase(); //extension
                    int type = gallery.getType();
                    // For a type above 1 with a status below 2, a thumbnail key containing the
                    // uppercase "JPG" or "JPEG" switches both the extension and the recorded type
                    // to 1, so MediaStoreWriteTask files the entry as an image rather than a
                    // video.
                    if (gallery.getType() > 1 && gallery.getStatus() < 2) {
                        if (gallery.getS3ThumbKey().contains("JPG") || gallery.getS3ThumbKey().contains("JPEG")) {
                            strExt = "." + GalleryFragment.exts[1].toLowerCase();  //用jpg扩展名
                            type = 1;
                        }
                    }

                    // the original, if the gallery has cached it (buildRows keeps it in localFolder)
                    String fileUrl = localFolder + filePrefix + gallery.getId() + strExt;
                    // Status 2 becomes 99 only when the cached file exists; any gallery whose
                    // status is not 99 after this step is saved from its thumbnail URL instead.
                    if (gallery.getStatus() == 2 &&  ToolUtil.isFileExist(fileUrl))
                        gallery.setStatus(99);
                    Date date = new Date(gallery.getShootingTime());
                    // Trace: with prefix P, formatted shooting time T, id 42 and ext ".jpg", the
                    // name is P + T + "_42_o.jpg"; the thumbnail branch replaces "_o" with the
                    // snapshot_flag string.
                    String localFile = filePrefix + TimeUtil.formatDate(date, "yyyyMMddHHmmss") + "_" + gallery.getId() + "_o" + strExt;

                    if (gallery.getStatus() != 99) {
                        //下载缩略图
                        fileUrl = gallery.getS3ThumbUrl();
                        localFile = filePrefix + TimeUtil.formatDate(date, "yyyyMMddHHmmss") + "_" + gallery.getId() + fragment.getString(R.string.snapshot_flag) + strExt;
                    }
                    ZLog.d("fileUrl:" + fileUrl + " localFile:" + localFolder + localFile);
                    // The entry carries the possibly adjusted type rather than gallery.getType(),
                    // and that type decides between the image and video collections later.
                    downloadInfos.add(new DownloadInfo(fileUrl, localFile, gallery.getFileSize().intValue(), type, null));
                }

                // From Android 11 on, the media store path in MediaStoreWriteTask handles the
                // list, and that task does nothing on older versions.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    EventBus.getDefault().post(downloadInfos, "FILEDOWNLOADBATCH_ITEMS");
                }

            }

            // This runs even when the selection was empty, in which case no write request results;
            // the same fragment is passed as both arguments.
            Runnable runnableW2 = new MediaStoreWriteTask(fragment, downloadInfos, fragment);
            ThreadUtils.getMainHandler().post(runnableW2);
            // The flag covers only the list building above, and it is cleared once the write task
            // is queued, before that task runs.
            synchronized (GalleryFragment.class) {
                GalleryFragment.syncing = false;
            }
        }
        GalleryFragment fragment2 = this.galleryFragment;
        Runnable runnableHide = new HideLoadingTask(fragment2);
        fragment2.runUiThread(runnableHide);

    }
}
