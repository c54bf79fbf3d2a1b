/*
 * Runs a swipeable viewer over a list of camera or local media items passed in the launch intent,
 * and lets the user delete or save the item on screen. onCreate reads the list and the selected
 * id, finds the current position, and refreshPages fills the pager with pages for that item and up
 * to two neighbours on each side. Deleting goes through a confirm window or the system delete
 * dialog; onMediaDeleted then trims the list and rebuilds the pages. Saving from a Wi-Fi camera on
 * API 30+ first inserts a MediaStore record and asks for write access, and WriteRequestCallback
 * starts the download. The download counters are shared with that callback and reported to
 * listeners through EventBus.
 */
package com.teltenex.camera.wifi.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import adapter.GalleryPagerAdapter;
import app.device.api.DeviceApi;
import http.HttpCallback;
import dialog.MessageDialog2;
import callback.DownloadCallback;
import app.gallery2.GalleryViewFragment;
import app.gallery2.GalleryWifiFragment;
import http.OnHttpResponseListener;
import app.city.AppDataManager;
import app.city.NetworkManager;
import viewer.BleDownloadTask;
import app.ui.camera.GalleryPageChangeListener;
import app.ui.camera.GalleryPermissionCallback;
import app.ui.camera.GallerySettingsListener;
import loading.LoadingDialog;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.wifi.R$string;
import com.teltenex.camera.wifi.model.DownloadInfo;
import com.teltenex.camera.wifi.view.BottomMenuWindow;
import com.teltenex.camera.wifi.view.DownloadProgressWindow;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.model.Device;
import zuo.biao.library.model.DeviceType;
import zuo.biao.library.model.MediaVo;
import zuo.biao.library.util.AppConfig;
import zuo.biao.library.util.JSON;
import zuo.biao.library.util.Log;
import zuo.biao.library.util.PermissionUtils;
import zuo.biao.library.util.TimeUtil;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;
import zuo.biao.library.view.ConfirmWindow;

public class GalleryViewerActivity extends BaseActivity implements View.OnClickListener, OnHttpResponseListener, DownloadCallback {
    /**
     * Keys for the launch extras. createIntent and onCreate use the same literal strings, so a
     * change here has to be made in those places too.
     */
    public static final String CALL_SOURCE = "CALL_SOURCE";
    public static final String MEDIA_VO_CURRENT_ID = "MEDIA_VO_CURRENT_ID";
    public static final String MEDIA_VO_LIST = "MEDIA_VO_LIST";
    /**
     * Static and set again in each onCreate. downloadCurrentMedia reads its GALLERY_FOLDER to
     * build the MediaStore relative path.
     */
    public static AppConfig appConfig;
    /**
     * The full item list from the intent. currentPosition indexes it, and it shrinks by one item
     * each time onMediaDeleted runs.
     */
    public List<MediaVo> mediaList;
    /**
     * The mediaList positions of the pages now in the pager, in pager order. There are never more
     * than five.
     */
    public ArrayList<Integer> pageIndexes;
    /**
     * Parallel to pageIndexes: entry i is the GalleryViewFragment built for
     * mediaList.get(pageIndexes.get(i)).
     */
    public ArrayList<Fragment> fragments;
    public Device device;
    /**
     * Ends with a separator, because onDownloadError deletes galleryPath + fileName directly.
     */
    public String galleryPath;
    public String appGalleryPath;
    /**
     * Prefix for downloaded file names. onCreate sets it from the device, and the 4G branch of
     * downloadCurrentMedia sets it again to the product code.
     */
    public String fileNamePrefix;
    /**
     * The one item being saved. It is cleared at the start of each download and read again when
     * the write approval arrives in onActivityResult with code 102.
     */
    public DownloadInfo currentDownload;
    public TextView titleView;
    public ViewPager viewPager;
    public GalleryPagerAdapter pagerAdapter;
    public LinearLayout topToolbar;
    public LinearLayout bottomToolbar;
    public LinearLayout downloadLayout;
    public LinearLayout downloadDisabledLayout;
    public LinearLayout deleteLayout;
    public LinearLayout deleteDisabledLayout;
    public ImageView downloadTopButton;
    public ImageView deleteTopButton;
    /**
     * List size at launch. onReturnClick compares it with the current size to tell whether
     * anything was deleted.
     */
    public int originalCount = 0;
    /**
     * Only 0, 1 or 2, because buildPageIndexes lowers it when the item is near the start of the
     * list.
     */
    public int currentPageIndex = 2; //当前文件在ViewPager中的下标
    public int currentPosition = 0; //当前文件在列表中的下标
    /**
     * Matched against item ids in onCreate. refreshPages uses it to build the title number.
     */
    public Long currentId = 0L;
    public MediaVo currentMedia = new MediaVo();
    /**
     * Items whose MediaStore records are waiting for write approval. WriteRequestCallback either
     * downloads them or deletes their records, and then clears the list.
     */
    public ArrayList<DownloadInfo> pendingDownloads = new ArrayList<>();
    public LoadingDialog loadingDialog = null;
    /**
     * Its result goes to WriteRequestCallback, which starts the downloads once the user approves.
     */
    public ActivityResultLauncher<IntentSenderRequest> writeRequestLauncher;
    public ActivityResultLauncher<IntentSenderRequest> deleteRequestLauncher;
    /**
     * Download counters shared with WriteRequestCallback. downloadSize is the sum of the expected
     * file sizes, and downloadProgress is the bytes received so far. Each new download resets
     * them.
     */
    public int downloadTotal;
    public int downloadFinish;
    public int downloadError;
    public long downloadSize;
    public long downloadProgress;
    /**
     * Checked together when the user taps download. The result comes back through
     * onRequestPermissionsResult.
     */
    public final String[] storagePermissions;

    public GalleryViewerActivity() {
        new ArrayList<>();
        // Both launchers are registered while the activity is being constructed, because AndroidX
        // only allows registerForActivityResult before the activity reaches the STARTED state.
        writeRequestLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(),
                new WriteRequestCallback(this));
        deleteRequestLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(),
                new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                ZLog.d(new StringBuilder("ActivityResult:").append(JSON.toJSONString(result)).toString());
                // The removal waits 500 ms rather than running at once.
                if (result.getResultCode() == RESULT_OK) {
                    // GalleryItemRemover is posted to the main looper, so it runs on the UI thread
                    // even though the result callback dispatches it.
                    new Handler(Looper.getMainLooper()).postDelayed(new GalleryItemRemover(GalleryViewerActivity.this), 500L);
                }
            }
        });
        downloadTotal = 0;
        downloadFinish = 0;
        downloadError = 0;
        downloadSize = 0L;
        downloadProgress = 0L;
        // Both are requested in one call by onClick. Code 2 in onRequestPermissionsResult handles
        // the answer.
        storagePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    }

    /**
     * The list is cast to Serializable, so the caller must pass a serializable List such as
     * ArrayList, or the cast throws ClassCastException.
     */
    public static Intent createIntent(BaseActivity activity, List list, Long currentId, Integer callSource) {
        return new Intent(activity, GalleryViewerActivity.class).putExtra("MEDIA_VO_LIST", (Serializable) list)
                .putExtra("MEDIA_VO_CURRENT_ID", currentId).putExtra("CALL_SOURCE", callSource);
    }

    //删除当前文件：相机上的文件通过HTTP删除，本地文件在Android 11及以上需要用户授权
    public final void deleteCurrentMedia() {
        // Returns quietly when the list is null, when currentPosition is past the end, or when the
        // item is null.
        List<MediaVo> list = mediaList;
        if (list != null) {
            int size = list.size();
            int position = currentPosition;
            if (size > position) {
                MediaVo vo = mediaList.get(position);
                if (vo == null) {
                    return;
                }
                String url = vo.getUrl();
                // URLs on the camera's local network address point to files on the camera.
                // Deleting them needs the phone on the camera network and a device that passes
                // checkDevice; otherwise a toast is shown.
                if (url != null && url.contains("http://192.168.8")) {
                    if (!NetworkManager.isOnCameraNetwork()) {
                        showShortToast(getString(R$string.em_no_device_connect_t0r1a2c3a4m));
                        return;
                    }
                    if (!android.support.v4.media.MultiMediaFactory.checkDevice(AppDataManager.getCurrentWifiDevice())) {
                        showShortToast(getString(R$string.em_no_device_connect_t0r1a2c3a4m));
                        return;
                    }
                    try {
                        ((GalleryViewFragment) fragments.get(currentPageIndex)).releasePlayer();
                        Thread.sleep(500L);
                    } catch (Exception e1) {
                        Log.d("TSS", new StringBuilder("GalleryViewerActivity exception:").append(e1.getMessage()).toString());
                    }
                    // Replacing "file" with "cmd/delete" turns ".../file/<id>/<ext>" into
                    // ".../cmd/delete/<id>/<ext>". Request code 2013 brings the reply to
                    // onHttpResponse, which calls onMediaDeleted.
                    DeviceApi.postRequest(null, url.replace("file", "cmd/delete"), 2013, new HttpCallback(this));
                } else if (Build.VERSION.SDK_INT >= 30) {
                    ArrayList<Uri> uris = new ArrayList<>();
                    // Types above 1 are treated as video and others as images. The content URI is
                    // the collection URI with the local media id appended.
                    uris.add(vo.getType() > 1
                            ? Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            String.valueOf(vo.getLocalMediaId()))
                            : Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            String.valueOf(vo.getLocalMediaId())));
                    IntentSender intentSender = MediaStore.createDeleteRequest(context.getContentResolver(), uris).getIntentSender();
                    IntentSenderRequest request = new IntentSenderRequest(intentSender, null, 0, 0);
                    // The user's answer goes to the deleteRequestLauncher callback. The list is
                    // updated only if the user approves.
                    deleteRequestLauncher.launch(request, null);
                } else {
                    // Before API 30 a local file is deleted directly by its path, and the list is
                    // updated at once without any confirmation result.
                    ToolUtil.deleteFile(url);
                    onMediaDeleted();
                }
            }
        }
    }

    public final void onMediaDeleted() {
        try {
            // Tells other screens which id was removed. Any failure, such as an index out of
            // range, is swallowed so that the list update below still runs.
            EventBus.getDefault().post(Long.valueOf(mediaList.get(currentPosition).getId()), "GALLERY_ITEM_DELETE");
        } catch (Exception e1) {}
        // Example with 3 items: deleting at position 1 removes it and the next item slides into
        // position 1. Deleting at position 2 removes it and moves back to position 1. With only
        // one item left, the activity finishes without removing the item, and the lines below
        // still run.
        if (currentPosition < mediaList.size() - 1) {
            mediaList.remove(currentPosition);
        } else {
            int position = currentPosition;
            if (position > 0) {
                mediaList.remove(position);
                currentPosition--;
            } else {
                finish();
            }
        }
        // The shown item and the title id follow the new position before the pages are rebuilt.
        currentId = (currentMedia = mediaList.get(currentPosition)).getId();
        refreshPages();
    }

    public final void downloadCurrentMedia() {
        currentDownload = null;
        ZLog.d("GalleryViewerActivity", "doDownloadFile");
        // 4G devices skip the Wi-Fi checks. They ensure an app-private gallery folder and a DCIM
        // gallery folder exist, then hand the work to a BleDownloadTask on a new thread.
        if (AppDataManager.isCurrentDevice4G()) {
            fileNamePrefix = device.getProductCode() + "_";
            AppConfig instance = AppConfig.getInstance();
            String s = PathUtils.getExternalAppFilesPath();
            String separator = File.separator;
            String s1 = s + separator + instance.GALLERY_FOLDER + separator;
            FileUtils.createOrExistsDir(s1);
            appGalleryPath = s1;
            AppConfig instance1 = AppConfig.getInstance();
            String s2;
            // With no DCIM path available, galleryPath becomes the empty string and only the
            // app-private folder is used.
            if (StringUtils.isTrimEmpty(PathUtils.getExternalDcimPath())) {
                s2 = "";
            } else {
                s2 = PathUtils.getExternalDcimPath() + separator + instance1.GALLERY_FOLDER + separator;
                FileUtils.createOrExistsDir(s2);
            }
            galleryPath = s2;
            FileUtils.createOrExistsDir(s2);
            FileUtils.createOrExistsDir(appGalleryPath);
            new Thread(new BleDownloadTask(this)).start();
        } else {
            if (!NetworkManager.isOnCameraNetwork()) {
                showShortToast(getString(R$string.em_no_device_connect_t0r1a2c3a4m));
                return;
            }
            if (!android.support.v4.media.MultiMediaFactory.checkDevice(AppDataManager.getCurrentWifiDevice())) {
                showShortToast(getString(R$string.em_no_device_connect_t0r1a2c3a4m));
                return;
            }
            // The counters are reset so that the progress window counts only this download.
            downloadTotal = 0;
            downloadFinish = 0;
            downloadError = 0;
            downloadProgress = 0L;
            downloadSize = 0L;
            long mediaId = currentMedia.getId();
            // Example: prefix "P_", id 42, uid 7 and extension "JPG" give "P_<yyyyMMdd>_42-7.jpg",
            // where the date comes from the item's date.
            String s = new StringBuilder(".").append(GalleryWifiFragment.exts[currentMedia.getType()].toLowerCase()).toString();
            String s1 = TimeUtil.formatDate(currentMedia.getDate(), "yyyyMMdd");
            StringBuilder builder = new StringBuilder();
            builder.append(fileNamePrefix).append(s1).append("_");
            final String fileName = builder.append(mediaId).append("-").append(currentMedia.getUid()).append(s).toString();
            // On API 30+ the target record is created first under DCIM/<gallery folder>/, and the
            // user is asked for write access to it. The download itself starts in
            // WriteRequestCallback.
            if (Build.VERSION.SDK_INT >= 30) {
                StringBuilder builder1 = new StringBuilder().append(Environment.DIRECTORY_DCIM);
                String separator = File.separator;
                String s3 = builder1.append(separator).append(appConfig.GALLERY_FOLDER).append(separator).toString();
                ContentValues values = new ContentValues();
                ArrayList<Uri> list = new ArrayList<>();
                Uri uri;
                // Only type 1 goes to the images collection; every other type goes to the video
                // collection.
                if (currentMedia.getType() == 1) {
                    // These strings are the MediaStore RELATIVE_PATH and DISPLAY_NAME column
                    // names.
                    values.put("relative_path", s3);
                    values.put("_display_name", fileName);
                    uri = this.context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                } else {
                    values.put("relative_path", s3);
                    values.put("_display_name", fileName);
                    uri = this.context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                }
                list.add(uri);
                // getSize() is narrowed to int here, so DownloadInfo.size holds the int value.
                DownloadInfo info = currentDownload = new DownloadInfo(currentMedia.getUrl(), fileName,
                        currentMedia.getSize().intValue(), currentMedia.getType(), uri);
                pendingDownloads.add(info);
                IntentSender intentSender = MediaStore.createWriteRequest(this.context.getContentResolver(), list)
                        .getIntentSender();
                IntentSenderRequest request = new IntentSenderRequest(intentSender, null, 0, 0);
                writeRequestLauncher.launch(request, null);
            } else {
                // Before API 30 the counters show one file of this item's size. The progress
                // window opens with request code 100, and the download to fileName with no URI
                // starts 500 ms later on the UI thread.
                downloadTotal++;
                long size = downloadSize += (long) currentMedia.getSize().intValue();
                toActivity(intent = new Intent(this.context, DownloadProgressWindow.class).putExtra("DWONLOAD_TOTAL", downloadTotal)
                        .putExtra("TOTAL_SIZE", Long.valueOf(size)).putExtra("SINGLE_DOWNLOAD", Boolean.TRUE)
                        .putExtra("CONFIRM_SENSOR", Boolean.TRUE), 100, false);
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        DeviceApi.downloadFile(GalleryViewerActivity.this.currentMedia.getUrl(), fileName, null, GalleryViewerActivity.this);
                    }
                }, 500L);
            }
        }
    }

    public final void setDeleteEnabled(boolean enabled) {
        // Exactly one of the two delete layouts is visible. The greyed one routes taps to the
        // no-connection toast in onClick.
        if (enabled) {
            deleteLayout.setVisibility(View.VISIBLE);
            deleteDisabledLayout.setVisibility(View.GONE);
        } else {
            deleteLayout.setVisibility(View.GONE);
            deleteDisabledLayout.setVisibility(View.VISIBLE);
        }
    }

    //只加载当前文件及前后各两个文件的页面
    public final void buildPageIndexes(int position) {
        // Example in a 10-item list: position 0 gives [0,1,2] with page 0; position 1 gives
        // [0,1,2,3] with page 1; position 5 gives [3,4,5,6,7] with page 2; position 9 gives
        // [7,8,9] with page 2.
        int prev2 = position - 2;
        int prev1 = position - 1;
        int next1 = position + 1;
        int next2 = position + 2;
        ArrayList<Integer> list = pageIndexes;
        // The list is cleared in place. The adds below need pageIndexes to be non-null, which
        // onCreate ensures before the first refreshPages.
        if (list != null) {
            list.clear();
        }
        currentPageIndex = 2;
        if (prev2 >= 0) {
            pageIndexes.add(Integer.valueOf(prev2));
        } else {
            // The prev1 check comes second, so when both neighbours are missing, page 0 wins over
            // page 1.
            currentPageIndex = 1;
        }
        if (prev1 >= 0) {
            pageIndexes.add(Integer.valueOf(prev1));
        } else {
            currentPageIndex = 0;
        }
        pageIndexes.add(Integer.valueOf(position));
        if (next1 < mediaList.size()) {
            pageIndexes.add(Integer.valueOf(next1));
        }
        if (next2 < mediaList.size()) {
            pageIndexes.add(Integer.valueOf(next2));
        }
    }

    public final void refreshPages() {
        try {
            ArrayList<Fragment> list = fragments;
            if (list != null) {
                // Emptying the fragments and notifying the adapter drops the old pages before new
                // ones are built for the changed list.
                list.clear();
                PagerAdapter adapter = this.pagerAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            buildPageIndexes(currentPosition);
            for (int i = 0; i < pageIndexes.size(); i++) {
                MediaVo vo = mediaList.get(pageIndexes.get(i));
                // Items without a URL get a camera file URL built from their id and extension. The
                // MediaVo in mediaList is changed in place, so later rebuilds keep it.
                if (vo.getUrl() == null) {
                    vo.setUrl(String.format("http://192.168.8.1:8080/file/%1$s/%2$s", Long.valueOf(vo.getId()),
                            GalleryWifiFragment.exts[vo.getType()]));
                }
                ArrayList<Fragment> fragmentList = fragments;
                Fragment fragment = new GalleryViewFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("MEDIA_VO", vo);
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
            }
            // The first call creates the adapter and adds the page listener once. Later calls only
            // swap the fragments, so listeners do not pile up.
            GalleryPagerAdapter adapter = this.pagerAdapter;
            if (adapter != null) {
                adapter.setFragments(fragments);
                viewPager.setCurrentItem(currentPageIndex);
            } else {
                GalleryPagerAdapter newAdapter = this.pagerAdapter = new GalleryPagerAdapter(getSupportFragmentManager(), fragments);
                viewPager.setAdapter(newAdapter);
                viewPager.addOnPageChangeListener(new GalleryPageChangeListener(this));
                viewPager.setCurrentItem(currentPageIndex);
            }
            // Title example: id 1234 gives 101234, shown as "101MEDIA/DSCF0234.<ext>". The
            // remainder is zero-padded to four digits, so id 5 gives "100MEDIA/DSCF0005.<ext>".
            int i = (int) (currentId + 100000L);
            String s = i / 1000 + "MEDIA/DSCF" + String.format(Locale.US, "%04d", i % 1000) + "." + GalleryWifiFragment.exts[currentMedia.getType()];
            MediaVo vo = currentMedia;
            // The snapshot suffix is added only when the thumbnail flag is non-null and true.
            String title = vo != null && vo.getThumbnail() != null && currentMedia.getThumbnail().booleanValue()
                    ? s + " (" + getString(R$string.snapshot) + ")" : s;
            titleView.setText(title);
        } catch (Exception e1) {
            ZLog.e("ex:" + e1);
        }
    }

    @Override
    public final void onHttpError(int requestCode, Exception e1) {
        // A failed delete request only closes the progress dialog; the list and pages are left
        // unchanged.
        dismissProgressDialog();
    }

    @Override
    public final void onHttpResponse(int requestCode, int resultCode, String result) {
        // Only the camera delete request is handled here. Any reply to it counts as a successful
        // delete, whatever its resultCode.
        if (requestCode == 2013) {
            onMediaDeleted();
        }
    }

    @Override
    public final void onDownloadProgress(int length) {
        // Each chunk adds to the running byte total. A snapshot of all five counters is then
        // posted, and listeners read it by these exact map keys.
        downloadProgress += (long) length;
        HashMap<String, Object> map = new HashMap<>();
        map.put("downloadError", downloadError);
        map.put("downloadFinish", downloadFinish);
        map.put("downloadTotal", downloadTotal);
        map.put("downloadProgress", downloadProgress);
        map.put("downloadSize", downloadSize);
        EventBus.getDefault().post(map, "GALLERY_TO_DOWNLOAD_PROGRESS");
    }

    @Override
    public final void finish() {
        super.finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the low 16 bits are compared, so the codes match even when upper bits are set on
        // the request code. The codes used are 1 for the bottom menu, 2 for delete confirmation,
        // 101 for a delayed delete refresh and 102 for write approval.
        int code = requestCode & 0xffff;
        if (code != 1) {
            if (code != 2) {
                if (code != 101) {
                    if (code == 102) {
                        // For Wi-Fi devices, an approved write adds currentDownload's size to the
                        // totals, opens the progress window, and downloads into the item's
                        // MediaStore URI 200 ms later.
                        if (AppDataManager.getInstance().getCurrentDeviceType() == DeviceType.DEVICE_TYPE_WIFI) {
                            if (resultCode == RESULT_OK) {
                                DownloadInfo info = currentDownload;
                                if (info != null) {
                                    int total = ++downloadTotal;
                                    long size = downloadSize += (long) info.size;
                                    toActivity(intent = DownloadProgressWindow.createIntent(context, total, size), 100, false);
                                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                                        @Override
                                        public final void run() {
                                            GalleryViewerActivity activity = GalleryViewerActivity.this;
                                            DownloadInfo info = activity.currentDownload;
                                            DeviceApi.downloadFile(info.url, info.dest, info.uri, activity);
                                        }
                                    }, 200L);
                                }
                            }
                        } else if (resultCode == RESULT_OK && Build.VERSION.SDK_INT >= 30) {
                            // For other device types the first pending item is used when no
                            // current download is set.
                            if (currentDownload == null) {
                                ArrayList<DownloadInfo> list = pendingDownloads;
                                if (list != null && list.size() > 0) {
                                    currentDownload = pendingDownloads.get(0);
                                }
                            }
                            DownloadInfo info = currentDownload;
                            int savedCount;
                            if (info != null) {
                                Uri uri = info.uri;
                                File file = null;
                                if (uri != null) {
                                    file = UriUtils.uri2File(uri);
                                    if (file != null) {
                                        // The target file is resolved from the URI, and then the
                                        // MediaStore row is deleted before the copy. The copy
                                        // reads currentDownload.url as a local path.
                                        context.getContentResolver().delete(uri, null, null);
                                    }
                                }
                                if (FileUtils.copy(FileUtils.getFileByPath(currentDownload.url), file)) {
                                    savedCount = 1;
                                } else {
                                    savedCount = 0;
                                }
                            } else {
                                savedCount = 0;
                            }
                            // savedCount is only ever 0 or 1 here, so the result is the
                            // single-success toast or the failure toast.
                            if (savedCount > 1) {
                                ToastUtils.showShort(String.format(getString(R$string.save_to_album_success_t0r1a2c3a4m),
                                        "" + savedCount));
                            } else if (savedCount == 1) {
                                ToastUtils.showShort(R$string.save_to_album_success_single_t0r1a2c3a4m);
                            } else {
                                ToastUtils.showShort(R$string.save_to_album_fail_t0r1a2c3a4m);
                            }
                        }
                    }
                } else if (resultCode == RESULT_OK) {
                    // Approval under code 101 removes the current item after one second, through
                    // the same path as an HTTP delete.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            GalleryViewerActivity.this.onMediaDeleted();
                        }
                    }, 1000L);
                }
            } else if (resultCode == RESULT_OK) {
                // The confirm window opened with code 2 returned OK, so the delete goes ahead.
                deleteCurrentMedia();
            }
        } else if (resultCode == RESULT_OK) {
            // data must be non-null when the result is OK. Only action 2 opens the delete
            // confirmation, and every other action is ignored.
            int action = data.getIntExtra("BOTTOM_MENU_ACTION", 0);
            if (action != 1 && action == 2) {
                String title;
                String message;
                if (currentMedia.getType() > 1) {
                    title = getString(R$string.tips_confirm_delete_title_video_single_t0r1a2c3a4m);
                    message = getString(R$string.tips_confirm_delete_msg_video_single_t0r1a2c3a4m);
                } else {
                    title = getString(R$string.tips_confirm_delete_title_photo_single_t0r1a2c3a4m);
                    message = getString(R$string.tips_confirm_delete_msg_photo_single_t0r1a2c3a4m);
                }
                toActivity(intent = ConfirmWindow.createIntent(context, title, message), 2, false);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Repeated taps on the same view are dropped before any branch runs.
        if (ToolUtil.avoidRepeatClick(view)) {
            return;
        }
        int viewId = view.getId();
        // The greyed layouts shown while disconnected fall through to the no-connection toast at
        // the end.
        if (viewId != R.id.ll_download_disabled && viewId != R.id.ll_delete_disabled) {
            if (viewId != R.id.ll_delete && viewId != R.id.btn_delete_top) {
                if (viewId == R.id.ll_download || viewId == R.id.btn_download_top) {
                    // Permission results come through GalleryPermissionCallback. Code 3 in
                    // onRequestPermissionsResult starts downloadCurrentMedia when access is
                    // granted.
                    PermissionUtils.checkMorePermissions(context, storagePermissions, new GalleryPermissionCallback(this));
                }
            } else {
                String title;
                String message;
                if (currentMedia.getType() > 1) {
                    title = getString(R$string.tips_confirm_delete_title_video_single_t0r1a2c3a4m);
                    message = getString(R$string.tips_confirm_delete_msg_video_single_t0r1a2c3a4m);
                } else {
                    title = getString(R$string.tips_confirm_delete_title_photo_single_t0r1a2c3a4m);
                    message = getString(R$string.tips_confirm_delete_msg_photo_single_t0r1a2c3a4m);
                }
                if (Build.VERSION.SDK_INT >= 30) {
                    //本地文件直接由系统弹窗确认删除
                    MediaVo vo = currentMedia;
                    // Only URLs with neither "http:" nor "https:" count as local. Camera items
                    // always go through the warning window below.
                    if (vo != null && vo.getUrl() != null && !currentMedia.getUrl().contains("http:")
                            && !currentMedia.getUrl().contains("https:")) {
                        deleteCurrentMedia();
                        return;
                    }
                }
                // The confirmation comes back to onActivityResult as code 2, which calls
                // deleteCurrentMedia.
                toActivity(intent = ConfirmWindow.createWarningIntent(context, title, message), 2, false);
            }
            return;
        }
        showShortToast(getString(R$string.em_no_device_connect_t0r1a2c3a4m));
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        ZLog.d("GalleryViewerActivity", new StringBuilder("orientation = ").append(configuration.orientation).toString());
        int orientation = configuration.orientation;
        // Portrait and any other defined value except landscape use the bottom toolbar. Landscape
        // and an undefined orientation use the top toolbar.
        if (orientation != Configuration.ORIENTATION_UNDEFINED && orientation != Configuration.ORIENTATION_LANDSCAPE) {
            topToolbar.setVisibility(View.GONE);
            bottomToolbar.setVisibility(View.VISIBLE);
            getWindow().getDecorView().setSystemUiVisibility(2304);
        } else {
            topToolbar.setVisibility(View.VISIBLE);
            bottomToolbar.setVisibility(View.GONE);
            getWindow().getDecorView().setSystemUiVisibility(3846);
        }
        super.onConfigurationChanged(configuration);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.gallery_viewer_activity);
        appConfig = AppConfig.getInstance();
        // A missing list becomes empty, so the size and loops below never see null.
        if ((mediaList = (List<MediaVo>) getIntent().getSerializableExtra("MEDIA_VO_LIST")) == null) {
            mediaList = new ArrayList<>();
        }
        originalCount = mediaList.size();
        // Without the extra the id is 0, and the search below then matches only an item whose id
        // is 0.
        currentId = getIntent().getLongExtra("MEDIA_VO_CURRENT_ID", 0L);
        getIntent().getIntExtra("CALL_SOURCE", -1);
        Device currentDevice = AppDataManager.getInstance().getCurrentDevice();
        device = currentDevice;
        if (currentDevice != null) {
            // Wi-Fi devices use their BLE MAC with the colons removed, other devices use the
            // product code, and with no current device the prefix is empty.
            if (currentDevice.isWifiDevice()) {
                fileNamePrefix = device.getBleMac().replace(":", "") + "_";
            } else {
                fileNamePrefix = device.getProductCode() + "_";
            }
        } else {
            fileNamePrefix = "";
        }
        StringBuilder builder = new StringBuilder().append(Environment.getExternalStorageDirectory());
        String separator = File.separator;
        galleryPath = builder.append(separator).append(Environment.DIRECTORY_DCIM)
                .append(separator).append(appConfig.GALLERY_FOLDER).append(separator).toString();
        titleView = (TextView) findViewById(R.id.topbar_title);
        viewPager = (ViewPager) findViewById(R.id.vp_gallery_viewer);
        topToolbar = (LinearLayout) findViewById(R.id.toolbar_top);
        bottomToolbar = (LinearLayout) findViewById(R.id.toolbar_bottom);
        deleteTopButton = (ImageView) findViewById(R.id.btn_delete_top);
        downloadTopButton = (ImageView) findViewById(R.id.btn_download_top);
        deleteLayout = (LinearLayout) findViewById(R.id.ll_delete);
        downloadLayout = (LinearLayout) findViewById(R.id.ll_download);
        deleteDisabledLayout = (LinearLayout) findViewById(R.id.ll_delete_disabled);
        downloadDisabledLayout = (LinearLayout) findViewById(R.id.ll_download_disabled);
        ((ImageView) findViewById(R.id.btn_hd)).setVisibility(View.GONE);
        // The whole list is scanned and the last match wins. With no match, position stays 0 and
        // currentMedia stays the empty MediaVo made at construction.
        for (int i = 0; i < mediaList.size(); i++) {
            if (currentId.equals(mediaList.get(i).getId())) {
                currentPosition = i;
                currentMedia = mediaList.get(i);
            }
        }
        // Both lists must exist before refreshPages, which clears and fills them.
        fragments = new ArrayList<>();
        pageIndexes = new ArrayList<>();
        refreshPages();
        String url = currentMedia.getUrl();
        if (url != null && url.contains("http://192.168.8")) {
            //相机上的文件：未连接相机时禁用下载和删除
            downloadLayout.setVisibility(View.VISIBLE);
            downloadTopButton.setVisibility(View.VISIBLE);
            // Camera items get working download and delete controls only when the phone is on the
            // camera network and the device check passes. Otherwise the greyed layouts are shown
            // and the top buttons are disabled.
            if (NetworkManager.isOnCameraNetwork() && android.support.v4.media.MultiMediaFactory.checkDevice(AppDataManager.getCurrentWifiDevice())) {
                downloadLayout.setVisibility(View.VISIBLE);
                downloadDisabledLayout.setVisibility(View.GONE);
                setDeleteEnabled(true);
                deleteTopButton.setEnabled(true);
                downloadTopButton.setEnabled(true);
            } else {
                downloadLayout.setVisibility(View.GONE);
                downloadDisabledLayout.setVisibility(View.VISIBLE);
                setDeleteEnabled(false);
                deleteTopButton.setEnabled(false);
                downloadTopButton.setEnabled(false);
            }
        } else {
            // Local items cannot be downloaded, so only delete is offered.
            downloadTopButton.setVisibility(View.GONE);
            downloadLayout.setVisibility(View.GONE);
            downloadDisabledLayout.setVisibility(View.GONE);
            setDeleteEnabled(true);
            deleteTopButton.setEnabled(true);
        }
        // Registration is matched by the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        deleteTopButton.setOnClickListener(this);
        downloadTopButton.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        downloadLayout.setOnClickListener(this);
        deleteDisabledLayout.setOnClickListener(this);
        downloadDisabledLayout.setOnClickListener(this);
    }

    @Override
    public final void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onForwardClick(View view) {
        // The menu comes back as request code 1, where action 2 starts the delete confirmation.
        toActivity(intent = new Intent(context, BottomMenuWindow.class).putExtra("HIDDEN_SHARE", true), 1, false);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 3 comes from the download permission path. Code 2 is the storage check from
        // PermissionUtils, which is a different thing from activity result code 2.
        int code = requestCode & 0xffff;
        if (code != 2) {
            if (code == 3) {
                if (PermissionUtils.isPermissionRequestSuccess(grantResults)) {
                    downloadCurrentMedia();
                } else {
                    BaseActivity activity = context;
                    android.widget.Toast.makeText(activity, activity.getResources().getString(R$string.access_request_tip_camera_t0r1a2c3a4m), android.widget.Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            PermissionUtils.onRequestMorePermissionsResult(context, storagePermissions, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public final void onHasPermission() {
                    ZLog.d("GalleryViewerActivity", "onHasPermission");
                }

                @Override
                public final void onUserHasAlreadyTurnedDown(String... deniedPermissions) {
                    ZLog.d("GalleryViewerActivity", "onUserHasAlreadyTurnedDown");
                    BaseActivity activity = GalleryViewerActivity.this.context;
                    android.widget.Toast.makeText(activity, activity.getResources().getString(R$string.access_request_permission_storage_t0r1a2c3a4m), android.widget.Toast.LENGTH_SHORT).show();
                }

                @Override
                public final void onUserHasAlreadyTurnedDownAndDontAsk(String... deniedPermissions) {
                    // When the user has refused and chosen not to be asked again, a dialog with
                    // GallerySettingsListener is shown after the toast.
                    ZLog.d("GalleryViewerActivity", "onUserHasAlreadyTurnedDownAndDontAsk");
                    BaseActivity activity = GalleryViewerActivity.this.context;
                    Resources resources = activity.getResources();
                    int access_request_permission_storage_t0r1a2c3a4m = R$string.access_request_permission_storage_t0r1a2c3a4m;
                    android.widget.Toast.makeText(activity, resources.getString(access_request_permission_storage_t0r1a2c3a4m), android.widget.Toast.LENGTH_SHORT).show();
                    GalleryViewerActivity viewerActivity = GalleryViewerActivity.this;
                    new MessageDialog2(viewerActivity.context, null, viewerActivity.getString(access_request_permission_storage_t0r1a2c3a4m),
                            true, 11, new GallerySettingsListener(viewerActivity)).show();
                }
            });
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reapplies the toolbar and system UI layout for the current orientation each time the
        // screen returns.
        onConfigurationChanged(getResources().getConfiguration());
    }

    @Override
    public void onReturnClick(View view) {
        //有文件被删除时通知上一页面刷新
        if (originalCount > mediaList.size()) {
            // An OK result with an empty intent tells the caller that at least one item was
            // removed.
            setResult(RESULT_OK, intent = new Intent());
            finish();
            return;
        }
        super.onReturnClick(view);
    }

    @Override
    public final void onStop() {
        // finish() is called on every stop, before the superclass call.
        finish();
        super.onStop();
    }

    @Override
    public final void onDownloadFinish(String url, String fileName) {
        // A finished file only increments the finish count. The progress map is posted with the
        // same keys as onDownloadProgress.
        downloadFinish++;
        HashMap<String, Object> map = new HashMap<>();
        map.put("downloadError", downloadError);
        map.put("downloadFinish", downloadFinish);
        map.put("downloadTotal", downloadTotal);
        map.put("downloadProgress", downloadProgress);
        map.put("downloadSize", downloadSize);
        EventBus.getDefault().post(map, "GALLERY_TO_DOWNLOAD_PROGRESS");
        ZLog.d("GalleryViewerActivity", "onDownloadFinish url=" + url + " filename=" + fileName);
    }

    @Override
    public final void onDownloadError(String uriPath, String fileName) {
        downloadError++;
        // The partial file is removed by name from galleryPath. One failure is posted, and on API
        // 30+ the MediaStore row parsed from uriPath is deleted, with any failure only logged.
        ToolUtil.deleteFile(galleryPath + fileName);
        EventBus.getDefault().post(Integer.valueOf(1), "GALLERY_TO_DOWNLOAD_FAILED");
        ZLog.d("GalleryViewerActivity", "onDownloadError uripath=" + uriPath + " filename=" + fileName);
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                context.getContentResolver().delete(Uri.parse(uriPath), null, null);
            } catch (Exception e1) {
                ZLog.e("GalleryViewerActivity", "ex:" + e1);
            }
        }
    }
}
