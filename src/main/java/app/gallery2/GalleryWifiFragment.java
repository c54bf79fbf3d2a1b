/*
 * Shows camera media as date-grouped rows of up to three cells, behind two radio tabs: media
 * listed by the connected device and files saved on the phone. Each tab has its own media list,
 * its own GalleryRow list and an adapter created on first use. buildRows turns a media list into
 * rows for the checked tab and resumes from shared cursor fields (offset, lastDate, group
 * counters, head and current row), so later pages append. Device pages arrive through
 * onHttpResponse, local lists through buildLocalRows, and EventBus events drive clicks, device
 * switches and deletions. Select mode adds a touch selector, and download and delete act on the
 * selected cells.
 */
package app.gallery2;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.wifi.activity.GalleryViewerActivity;
import com.teltenex.camera.wifi.model.DownloadInfo;
import com.teltenex.camera.wifi.model.GalleryRow;
import com.teltenex.camera.wifi.view.DownloadProgressWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.model.Device;
import zuo.biao.library.model.Gallery;
import zuo.biao.library.model.MediaVo;
import zuo.biao.library.util.AppConfig;
import zuo.biao.library.util.JSON;
import zuo.biao.library.util.Log;
import zuo.biao.library.util.PermissionUtils;
import zuo.biao.library.util.TimeUtil;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;

import app.city.AppDataManager;
import app.city.NetworkManager;
import app.device.api.DeviceApi;
import app.device.adapter.GalleryAdapter;
import ui.task.BaseFragment;
import ui.task.ShowProgressDialogTask;
import dialog.DialogCallbacks;
import dialog.MessageDialog2;
import callback.DownloadCallback;
import http.HttpResponseListener;
import refresh.PullRefreshView;
import androidx.activity.result.contract.ActivityResultContracts;

import android.support.v4.media.MultiMediaFactory;
import android.support.v4.media.Ac3ExtractorsFactory;
/**
 * 图片/视频(墙)
 */
public class GalleryWifiFragment extends BaseFragment implements View.OnClickListener, DialogCallbacks.DialogButtonListener,
        HttpResponseListener, DownloadCallback {
    private static final String TAG = "GalleryWifiFragment";
    /**
     * Request code passed to DeviceApi.postRequest for each delete command; onHttpResponse tallies
     * the replies that carry it.
     */
    private static final int REQUEST_CODE_DELETE_MEDIA = 2013;
    /**
     * The first media page is requested with this code, and a chained page with this code plus the
     * lastFileId it was requested from.
     */
    private static final int REQUEST_CODE_GET_MEDIALIST_BACKWARD = 902003;

    /**
     * Set in onCreateView; it supplies the gallery folder name used under DCIM for local paths and
     * MediaStore entries.
     */
    public static AppConfig appConfig;
    /**
     * Indexed by media type: 1 is JPG, 2 is MP4 and 3 is MOV, the same types that buildLocalRows
     * assigns. The entries serve as URL suffixes for the device and as download file extensions.
     */
    public static final String[] exts = new String[]{"", "JPG", "MP4", "MOV"};

    public Device device;
    public ImageView refreshView;
    public TextView selectAllView;
    public TextView deselectAllView;
    public ActivityResultLauncher<String[]> pickMediaLauncher;
    /**
     * The device's BLE MAC with colons removed, followed by an underscore; every download file
     * name starts with it.
     */
    public String bleMacPrefix;

    /**
     * Paging starts at offset 0 with pages of 30. The head row and the current row start as one
     * and the same empty row, so buildRows always has a head to write a subtitle to.
     */
    public GalleryWifiFragment() {
        offset = 0;
        lastFileId = 900000;
        pageCount = 0;
        pageSize = 30;
        pageSizeBackward = 30;
        selectMode = false;
        new ArrayList<>();
        groupHeadRow = currentRow = new GalleryRow();
    }

    public RadioButton rbInDevice;
    public RadioButton rbInLocal;

    /**
     * 本地文件名
     */
    public List<String> localFiles = new ArrayList<String>();
    /**
     * Local media from Android R on; buildLocalRows parses it, and deleteSelected uses each item's
     * local MediaStore id to build the delete URIs.
     */
    public List<Gallery> galleries = new ArrayList<Gallery>();

    /**
     * Device media collected page by page in the order the device returns it; buildRows reads it
     * from offset, and the viewer and deletions use it too.
     */
    public List<MediaVo> deviceMedia = new ArrayList<MediaVo>();
    /**
     * Number of pages appended to deviceMedia; multiplied by pageSizeBackward it gives the item
     * count the load thresholds compare against.
     */
    public Integer pageCount;

    /**
     * Local media rebuilt by buildLocalRows and passed to the viewer when a local cell is opened.
     */
    public ArrayList allMedia;

    /**
     * 每次加载数量
     */
    public Integer pageSize;

    /**
     * 每次加载数量
     */
    public Integer pageSizeBackward;

    /**
     * 开始位置
     */
    public Integer offset;

    /**
     * 最后一条数据的id
     */
    public Integer lastFileId;

    public ListView lvGallery;
    /**
     * One adapter for each tab, created on first use by getAdapter.
     */
    public GalleryAdapter deviceAdapter;
    public GalleryAdapter localAdapter;

    /**
     * 保存位置
     */
    public String localFilePath;
    public TextView tvNoPhotoVideo;// 无图片（或视频）
    /**
     * setSelectMode copies this flag into the adapter's own selectMode.
     */
    public Boolean selectMode;// 选择模式

    /**
     * device wifi media rows
     */
    public ArrayList deviceRows;

    /**
     * local media rows
     */
    public ArrayList localRows;

    /**
     * Its subtitle holds the running count of the date group and is rewritten as items join the
     * group.
     */
    public GalleryRow groupHeadRow;// 组头行
    /**
     * New cells go into this row until it holds a third one.
     */
    public GalleryRow currentRow;// 当前分析的行
    /**
     * When set, the next buildRows empties the checked tab's rows once before building; callers
     * set it together with offset 0.
     */
    public boolean reloading = false;

    /**
     * BLE MAC of the device for which a refresh was last started; repeated switch events for the
     * same device are ignored.
     */
    public String lastBleMac;

    public int downloadTotal = 0;// 下载总数
    public int downloadFinished = 0;// 下载完成
    public int downloadError = 0;// 下载失败
    public long downloadSize = 0;// 下载总大小（B）
    public long downloadProgress = 0;// 下载进度（B）

    /**
     * DownloadInfo entries waiting between downloadSelected and the write consent result or
     * onActivityResult code 102.
     */
    public ArrayList downloadInfos = new ArrayList();
    /**
     * Receives the answer to the MediaStore write consent requested in downloadSelected. On
     * approval, from Android R on, it starts one download into each entry's uri and opens the
     * progress window. On refusal it deletes the placeholder entries that were created for the
     * downloads.
     */
    public ActivityResultLauncher writeRequestLauncher = registerForActivityResult(
            new ActivityResultContracts.StartIntentSenderForResult(), new WifiDownloadHolder(this) {
                @Override
                public final void onActivityResult(Object obj) {
                    ActivityResult result = (ActivityResult) obj;
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                            // Entries without a uri or without a resolvable file are skipped and
                            // are not counted.
                            for (DownloadInfo di : (ArrayList<DownloadInfo>) downloadInfos) {
                                if (di == null) {
                                    continue;
                                }
                                Uri uri = di.uri;
                                if (uri == null) {
                                    continue;
                                }
                                File file = UriUtils.uri2File(uri);
                                if (file == null) {
                                    continue;
                                }
                                /* 执行下载任务 */
                                DeviceApi.downloadFile(di.url, file.getAbsolutePath(), uri, new DownloadProgressListener(this));
                                downloadTotal++;
                                downloadSize += di.size;
                            }

                            // A single download opens the progress window in single mode, and
                            // several downloads use the multi-file intent; request code 100
                            // returns to onActivityResult.
                            if (downloadTotal > 0) {
                                if (downloadTotal == 1) {
                                    intent = new Intent(activity, DownloadProgressWindow.class)
                                            .putExtra("DWONLOAD_TOTAL", downloadTotal)
                                            .putExtra("TOTAL_SIZE", downloadSize)
                                            .putExtra("SINGLE_DOWNLOAD", true);
                                } else {
                                    intent = DownloadProgressWindow.createIntent(activity, downloadTotal, downloadSize);
                                }
                                launchIntent(intent, 100, false);
                            }
                            // Emptied so that a later result cannot start the same downloads
                            // again.
                            downloadInfos.clear();
                        }
                    } else {
                        // On refusal each placeholder entry is deleted through the content
                        // resolver, and any failures are ignored.
                        ArrayList<Uri> uris = new ArrayList<>();
                        for (DownloadInfo di : (ArrayList<DownloadInfo>) downloadInfos) {
                            uris.add(di.uri);
                            ZLog.d("DELETE:" + di.uri);
                            try {
                                activity.getContentResolver().delete(di.uri, null, null);
                            } catch (final Exception ex) {

                            }
                        }
                        downloadInfos.clear();
                    }
                }
            });

    /**
     * Receives the answer to the MediaStore delete consent requested in deleteSelected. Approval
     * posts an AutoRefreshRunnable on the main looper one second later; refusal does nothing.
     */
    public ActivityResultLauncher deleteRequestLauncher = registerForActivityResult(
            new ActivityResultContracts.StartIntentSenderForResult(), new SyncRefreshHolder(this) {
                @Override
                public final void onActivityResult(Object obj) {
                    ActivityResult result = (ActivityResult) obj;
                    ZLog.d("ActivityResult:" + JSON.toJSONString(result));
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(new AutoRefreshRunnable(this), 1000L);
                    }

                }
            });

    public int deleteTotal = 0;// 删除总数
    public int deleteSuccess = 0;// 删除成功
    public int deleteFailed = 0;// 删除失败

    public String lastDate = "";// 最后一条记录的日期
    public int groupNum = 0;// 同组数量
    /**
     * Although named for a row, it counts the items of the current date group; that count modulo 3
     * tells how full the group's last row is.
     */
    public int rowCellCount = 0;// 行单元数
    public PullRefreshView swipeRefresh;
    /**
     * Requested together, and onRequestPermissionsResult reads the grant results in this order.
     */
    public final String[] storagePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Turns the phone's saved media into MediaVo entries and hands them to buildRows. From Android
     * R on it reads galleries, sorted with GalleryNameComparator, and keeps each item's URL and
     * local MediaStore id. Earlier versions read localFiles, sorted with ReverseStringComparator,
     * and use the file path under localFilePath as the URL. Names that do not match the pattern
     * are skipped silently. The grouping counters are reset, but offset is left as it is and
     * buildRows starts from it.
     */
    public static void buildLocalRows(GalleryWifiFragment fragment) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            List<Gallery> list = fragment.galleries;
            if (list != null && list.size() != 0) {
                Collections.sort(fragment.galleries, new GalleryNameComparator());
                fragment.lastDate = "";
                fragment.groupNum = 0;
                fragment.rowCellCount = 0;
                fragment.allMedia = new ArrayList<>();
                for (int pos = 0; pos < fragment.galleries.size(); pos++) {
                    String name = fragment.galleries.get(pos).getName();
                    // The groups are an 8-digit date, a run of digits used as the id, and the
                    // extension in any letter case; for a name like prefix_yyyyMMdd_42_x.mp4 the
                    // id is 42, the type is 2 and the date becomes yyyy-MM-dd 00:00:00.
                    Matcher matcher = Pattern.compile("^(.*)_+(\\d{8})_+(\\d*).*\\.((?i)JPG|MOV|MP4)$").matcher(name);
                    if (matcher.find()) {
                        String date = matcher.group(2);
                        String id = matcher.group(3);
                        String ext = matcher.group(4);
                        MediaVo media = new MediaVo();
                        media.setUrl(fragment.galleries.get(pos).getS3Url());
                        media.setId(Long.valueOf(id));
                        media.setLocalMediaId(fragment.galleries.get(pos).getLocalMediaId());
                        // JPG gives type 1, MP4 type 2 and MOV type 3, matching the indexes of
                        // exts.
                        if (ext.toUpperCase().contains("JPG")) {
                            media.setType(1);
                        } else if (ext.toUpperCase().contains("MP4")) {
                            media.setType(2);
                        } else {
                            media.setType(3);
                        }
                        // The time is fixed at midnight, so local items group by day in buildRows.
                        media.setDate(date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8) + " 00:00:00");
                        fragment.allMedia.add(media);
                    }
                }
                fragment.buildRows(fragment.allMedia, false, false);
            } else {
                // An empty or null list from R on clears the rows, redraws the adapter and stops
                // the indicators.
                fragment.localRows.clear();
                fragment.refreshAdapter();
                fragment.swipeRefresh.finishRefresh();
                fragment.swipeRefresh.finishLoadMore();
            }
        } else {
            // Before R a null file list only stops the refresh indicators and leaves the rows as
            // they were.
            List list = fragment.localFiles;
            if (list == null) {
                fragment.swipeRefresh.finishRefresh();
                fragment.swipeRefresh.finishLoadMore();
            } else {
                Collections.sort(list, new ReverseStringComparator());
                fragment.lastDate = "";
                fragment.groupNum = 0;
                fragment.rowCellCount = 0;
                fragment.allMedia = new ArrayList<>();
                for (int pos = 0; pos < fragment.localFiles.size(); pos++) {
                    String fileName = fragment.localFiles.get(pos);
                    Matcher matcher = Pattern.compile("^(.*)_+(\\d{8})_+(\\d*).*\\.((?i)JPG|MOV|MP4)$").matcher(fileName);
                    if (matcher.find()) {
                        String date = matcher.group(2);
                        String id = matcher.group(3);
                        String ext = matcher.group(4);
                        MediaVo media = new MediaVo();
                        media.setUrl(fragment.localFilePath + fileName);
                        media.setId(Long.valueOf(id));
                        if (ext.toUpperCase().contains("JPG")) {
                            media.setType(1);
                        } else if (ext.toUpperCase().contains("MP4")) {
                            media.setType(2);
                        } else {
                            media.setType(3);
                        }
                        media.setDate(date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8) + " 00:00:00");
                        fragment.allMedia.add(media);
                    }
                }
                fragment.buildRows(fragment.allMedia, false, false);
            }
        }
    }

    /**
     * Loads the next slice of device media for the device tab. With no current device it resets
     * paging and clears the checked tab's rows. When Device.compareTo reports the current device
     * and the Wi-Fi device as the same and the phone is on the camera network, it either builds
     * from pages already loaded or asks the device for the next page, going back from lastFileId.
     * In every other case it shows the media list saved by AppDataManager.
     */
    public static void loadDeviceMedia(GalleryWifiFragment fragment) {
        fragment.device = AppDataManager.getInstance().getCurrentDevice();
        boolean sameDevice = Device.compareTo(AppDataManager.getCurrentWifiDevice(), fragment.device);
        Device device = fragment.device;
        if (device == null) {
            fragment.lastDate = "";
            fragment.groupNum = 0;
            fragment.rowCellCount = 0;
            fragment.offset = 0;
            fragment.lastFileId = 900000;
            fragment.pageCount = 0;
            fragment.bleMacPrefix = "";
            fragment.clearSelection();
            if (fragment.rbInLocal.isChecked()) {
                fragment.localRows.removeAll(fragment.localRows);
            } else {
                fragment.deviceRows.removeAll(fragment.deviceRows);
            }
            fragment.refreshAdapter();
        } else if (sameDevice && NetworkManager.isOnCameraNetwork()) {
            if (fragment.device != null) {
                int start = fragment.offset;
                // Cached pages are used only when at least pageSize + 102 items lie past offset:
                // with offset 30 and pages of 30, 30 + 30 + 102 = 162 fits in 6 pages (180) but
                // not in 5 (150), so 5 pages trigger a request.
                if ((fragment.pageSize + start + 2 + 100) <= (fragment.pageSizeBackward * fragment.pageCount)) {
                    fragment.buildRows(fragment.deviceMedia, false, false);
                } else {
                    // The reply arrives in onHttpResponse under the first-page request code.
                    DeviceApi.getRequest(String.format("http://192.168.8.1:8080/list/detail/backward/%1$s/%2$s",
                            fragment.lastFileId, fragment.pageSizeBackward), REQUEST_CODE_GET_MEDIALIST_BACKWARD, fragment);
                }
            }
        } else {
            fragment.deviceMedia = AppDataManager.getInstance().getMediaList();
            fragment.buildRows(fragment.deviceMedia, false, false);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        setContentView(R.layout.gallery_wifi_fragment);
        appConfig = AppConfig.getInstance();
        device = AppDataManager.getInstance().getCurrentDevice();
        if (null != device) {
            // The prefix starts every download file name; without a device it is empty.
            bleMacPrefix = device.getBleMac().replace(":", "") + "_";
        } else {
            bleMacPrefix = "";
        }
        // Used before Android R for local file URLs in buildLocalRows and for removing failed
        // downloads: external storage, then DCIM, then the gallery folder, with a trailing
        // separator.
        localFilePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM
                + File.separator + appConfig.GALLERY_FOLDER + File.separator;

        Log.d("TSS", "localFilePath:" + localFilePath);
        Log.d("TSS", "getCacheDir:" + activity.getCacheDir());
        lvGallery = (ListView) findViewById(R.id.lv_gallery);
        rbInDevice = (RadioButton) findViewById(R.id.rb_in_device);
        rbInLocal = (RadioButton) findViewById(R.id.rb_in_local);

        swipeRefresh = (PullRefreshView) findViewById(R.id.srlSyncGallery);
        tvNoPhotoVideo = (TextView) findViewById(R.id.tv_no_photo_video);
        refreshView = (ImageView) findViewById(R.id.refresh);
        deselectAllView = (TextView) findViewById(R.id.tv_deselect_all);
        selectAllView = (TextView) findViewById(R.id.tv_select_all);
        offset = 0;
        lastFileId = 900000;
        pageCount = 0;
        new ArrayList();
        localRows = new ArrayList();
        deviceRows = new ArrayList();

        // The device tab starts checked. This has to happen before refreshAdapter, which picks the
        // adapter by the local tab's state.
        rbInDevice.setChecked(true);
        rbInLocal.setChecked(false);

        // Saved device media shows at once, before any reply from the device; a missing saved list
        // becomes an empty one.
        deviceMedia = AppDataManager.getInstance().getMediaList();
        if (deviceMedia == null) {
            deviceMedia = new ArrayList<MediaVo>();
        }

        refreshAdapter();

        rbInDevice.setOnClickListener(this);
        rbInLocal.setOnClickListener(this);
        refreshView.setOnClickListener(this);
        // Pull-to-refresh goes to GalleryScanCallback and load-more to GalleryRefreshCallback,
        // each holding this fragment.
        swipeRefresh.setOnRefreshListener(new GalleryScanCallback(GalleryWifiFragment.this));
        swipeRefresh.setup();
        swipeRefresh.setOnLoadMoreListener(new GalleryRefreshCallback(GalleryWifiFragment.this));
        pickMediaLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> { });
        selectAllView.setOnClickListener(this);
        deselectAllView.setOnClickListener(this);
        // Registers the @Subscriber methods below; onDestroy unregisters them.
        EventBus.getDefault().register(this);
        // The first load: the switch to this device, once the tab shows (its handler waits for that).
        view.post(() -> EventBus.getDefault().post(0L, "DEVICE_SWITCH"));
        return view;
    }


    /**
     * The map carries position, cellIndex (1 to 3; any other value is treated as 3) and the view
     * holder. Rows are taken from the row list of the visible tab. In select mode only the tapped checkbox is
     * redrawn, not the whole adapter.
     */
    @Subscriber(tag = "GALLERY_CELL_CLICKV2")
    public void onEvent_galleryCellClickV2(HashMap<String, Object> map) {
        // Events that arrive while this fragment is not visible are dropped.
        if (!isVisible()) {
            return;
        }
        Integer position;
        Integer cellIndex;
        Gallery gallery;
        GalleryRow row;
        ImageView ivCheckBox = null;

        Log.d("TSS", "galleryCellClickV2 1");
        position = (Integer) map.get("position");
        cellIndex = (Integer) map.get("cellIndex");

        GalleryAdapter.GalleryRowViewHolder holder = (GalleryAdapter.GalleryRowViewHolder) map.get("holder");

        if (rbInLocal.isChecked()) {
            row = (GalleryRow) localRows.get(position);
        } else {
            row = (GalleryRow) deviceRows.get(position);
        }

        if (cellIndex == 1) {
            gallery = row.getGallery1();
            ivCheckBox = holder.ivCheckBox1;
        } else if (cellIndex == 2) {
            gallery = row.getGallery2();
            ivCheckBox = holder.ivCheckBox2;
        } else {
            gallery = row.getGallery3();
            ivCheckBox = holder.ivCheckBox3;
        }

        if (selectMode) {

            Log.d("TSS", "galleryCellClickV2 2");
            // Unlike the drag selector, only the checkbox image changes here, not the border or
            // the image scale.
            if (gallery.getSelected()) {
                Log.d("TSS", "galleryCellClickV2 3");
                gallery.setSelected(false);
                if (ivCheckBox != null) {

                    ivCheckBox.setImageDrawable(activity.getResources().getDrawable(R.drawable.checkbox_secondary_unchecked, null));


                }
            } else {
                gallery.setSelected(true);
                Log.d("TSS", "galleryCellClickV2 4");
                if (ivCheckBox != null) {
                    ivCheckBox.setImageDrawable(activity.getResources().getDrawable(R.drawable.checkbox_secondary_checked, null));

                }
            }


            EventBus.getDefault().post(0, "GALLERY_ITEM_SELECT");
        } else {
            Log.d("TSS", "galleryCellClickV2 5");
            // Outside select mode the viewer gets the tab's whole media list and the tapped id;
            // request code 101 only logs when the viewer returns.
            if (rbInDevice.isChecked()) {
                intent = GalleryViewerActivity.createIntent(activity, deviceMedia, gallery.getId(), 0);
            } else {
                intent = GalleryViewerActivity.createIntent(activity, allMedia, gallery.getId(), 0);
            }
            launchIntent(intent, 101, true);

        }

    }

    @Subscriber(tag = "GALLERY_CELL_CLICK")
    public void onEvent_galleryCellClick(HashMap<String, Integer> map) {
        if (!isVisible()) {
            return;
        }
        // Clicks are refused with a toast while pull-to-refresh is running.
        if (swipeRefresh.isRefreshing()) {
            ToastUtils.showShort(getString(R.string.loadingdata_cannot_do));
            return;
        }
        Integer position;
        Integer cellIndex;
        Gallery gallery;
        GalleryRow row;
        position = map.get("position");
        cellIndex = map.get("cellIndex");
        if (rbInLocal.isChecked()) {
            row = (GalleryRow) localRows.get(position);
        } else {
            row = (GalleryRow) deviceRows.get(position);
        }

        if (cellIndex == 1) {
            gallery = row.getGallery1();
        } else if (cellIndex == 2) {
            gallery = row.getGallery2();
        } else {
            gallery = row.getGallery3();
        }
        // Here the whole adapter is redrawn after the toggle.
        if (selectMode) {
            if (gallery.getSelected()) {
                gallery.setSelected(false);
            } else {
                gallery.setSelected(true);
            }
            refreshAdapter();
            EventBus.getDefault().post(0, "GALLERY_ITEM_SELECT");
        } else {
            if (rbInDevice.isChecked()) {
                intent = GalleryViewerActivity.createIntent(activity, deviceMedia, gallery.getId(), 0);
            } else {
                intent = GalleryViewerActivity.createIntent(activity, allMedia, gallery.getId(), 0);
            }
            launchIntent(intent, 101, true);
        }
    }

    @Subscriber(tag = "DEVICE_SWITCH")
    public void onEvent_deviceSwitch(Long orderId) {
        if (!isVisible()) {
            return;
        }
        Log.d(TAG, "onEvent_deviceSwitch alive=" + isAlive() + " running=" + (isRunning & isAlive()) + " onResume=" + isResumed() + " visiable=" + isVisible() + " hidden=" + isHidden() + " added=" + isAdded());
        device = AppDataManager.getInstance().getCurrentDevice();

        // With no device the paging cursor and the rows are reset the same way as in
        // loadDeviceMedia.
        if (null == device) {
            lastDate = "";// 最后一条记录的日期
            groupNum = 0;// 同组数量
            rowCellCount = 0;// 行单元数
            offset = 0;
            lastFileId = 900000;
            pageCount = 0;
            this.bleMacPrefix = "";
            clearSelection();
            if (rbInLocal.isChecked()) {
                localRows.removeAll(localRows);
            } else {
                deviceRows.removeAll(deviceRows);
            }
            refreshAdapter();
            return;
        }

        // The refresh is delayed by 500 ms and runs only when the current BLE MAC differs from
        // lastBleMac, so repeated switch events for one device refresh only once. Any exception,
        // for example when no current device is left by then, is swallowed.
        if (isVisible()) {
            ZLog.i("isVisible 1");
            tvNoPhotoVideo.setVisibility(View.GONE);
            bleMacPrefix = device.getBleMac().replace(":", "") + "_";
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        String bleMac = AppDataManager.getInstance().getCurrentDevice().getBleMac();
                        if (null == bleMac) {
                            return;
                        }
                        if (lastBleMac != null && lastBleMac.equals(bleMac)) {
                            return;
                        }
                        lastBleMac = bleMac;
                        swipeRefresh.autoRefresh();
                    } catch (Exception e) {

                    }
                }
            }, 500L);
        }
    }

    @Subscriber(tag = "GALLERY_ITEM_DELETE")
    public void onEvent_delete_file(Long mediaId) {
        if (rbInDevice.isChecked()) {
            if (deviceMedia == null) {
                return;
            }
            {
                Iterator<MediaVo> iterator = deviceMedia.iterator();
                while (iterator.hasNext()) {
                    MediaVo vo = iterator.next();
                    if (vo.getId() == mediaId) {
                        ZLog.d("==Id :" + mediaId);
                        offset = 0;
                        reloading = true;
                        iterator.remove();
                        buildRows(deviceMedia, false, false);
                        break;
                    }
                }
            }
        } else {
            swipeRefresh.autoRefresh();
        }
    }

    /**
     * Appends rows from index offset onward and advances offset and lastDate for each item added,
     * so the next call resumes there. Items whose formatted dates match share a group: the group's
     * first row carries the date and a count subtitle (groupHeadRow), later rows are untitled, and
     * each row holds up to three cells. The flags set how far the build goes: with both false it
     * runs to the end of the list, backward stops after pageSize items, and isrefresh only
     * continues the group of lastDate.
     */
    public final void buildRows(List<MediaVo> galleries, boolean isrefresh, boolean backward) {
        // Both tabs are enabled again one second after every build.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                rbInDevice.setEnabled(true);
                rbInLocal.setEnabled(true);
            }
        }, 1 * 1000L);
        // A null list only stops the indicators.
        if (null == galleries) {
            swipeRefresh.finishRefresh();
            swipeRefresh.finishLoadMore();
            return;
        }
        boolean localmode = rbInLocal.isChecked();
        boolean breakIf = false;
        if (reloading) {
            reloading = false;
            if (localmode) {
                localRows.removeAll(localRows);
            } else {
                deviceRows.removeAll(deviceRows);
            }
        }
        // An empty list clears the rows too, so refreshAdapter below shows an empty list.
        if (galleries.size() == 0) {
            if (localmode) {
                localRows.removeAll(localRows);
            } else {
                deviceRows.removeAll(deviceRows);
            }
        }
        final int start = offset;
        for (int i = start; i < galleries.size(); i++) {
            MediaVo vo = galleries.get(i);
            // Groups are keyed on vo.getDate() formatted with the system default date format;
            // equal strings join the same group.
            String createTime = TimeUtil.formatDate(vo.getDate(), TimeUtil.getSystemDefaultDateFormat(getActivity()));
            // Past the page, or throughout an isrefresh build, the loop decides here whether to
            // stop. backward stops at once, so a backward build adds at most pageSize items.
            if (isrefresh == true || (i >= (start + pageSize))) {
                if (backward) {
                    break;
                }
                // breakIf is taken at the first item of this stretch and is true when the group's
                // last row is only partly full; for example, rowCellCount 4 gives 4 % 3 = 1.
                if ((isrefresh == true && i == start) || (i >= (start + pageSize) && i == (start + pageSize))) {
                    breakIf = (rowCellCount % 3) > 0;
                }
                // Same day: the group keeps growing past the page, and an isrefresh build ends
                // once its count passes 99.
                if (createTime.equals(lastDate)) {
                    if (breakIf == false || (rowCellCount % 3) <= 0 || i > (start + pageSize + 2)) {
                        groupNum++;
                        Log.i(TAG, "id:" + vo.getId() + "  GroupNum = " + groupNum + "  createTime = " + createTime + " lastTime = " + lastDate + " loadding=" + backward + " loadedTotal=" + galleries.size());
                        if (groupNum > 99) {
                            groupHeadRow.setSubTitle(String.format(getString(R.string.total_galleries_t0r1a2c3a4m), "99+"));
                            if (isrefresh) {
                                break;
                            }
                        }
                    }
                } else {
                    Log.i(TAG, "Break, GroupNum = " + groupNum + "  createTime = " + createTime + " lastTime = " + lastDate + " loadding=" + backward + " loadedTotal=" + galleries.size());

                    // A new day past the page closes the previous group's subtitle. isrefresh
                    // stops before the new day's item is added, while a plain build carries on.
                    if (groupNum > 99) {
                        groupHeadRow.setSubTitle(String.format(getString(R.string.total_galleries_t0r1a2c3a4m), "99+"));
                    } else if (groupNum == 1) {// 只有一个文件
                        if (groupHeadRow.getGallery1() != null && groupHeadRow.getGallery1().getType() > 1) {
                            groupHeadRow.setSubTitle(String.format(getString(R.string.total_video_single_t0r1a2c3a4m), String.valueOf(groupNum)));
                        } else {
                            if (vo.getType() > 1) {// 是视频
                                groupHeadRow.setSubTitle(String.format(getString(R.string.total_video_single_t0r1a2c3a4m), String.valueOf(groupNum)));
                            } else {
                                groupHeadRow.setSubTitle(String.format(getString(R.string.total_photo_single_t0r1a2c3a4m), String.valueOf(groupNum)));
                            }
                        }
                    } else {
                        groupHeadRow.setSubTitle(String.format(getString(R.string.total_galleries_t0r1a2c3a4m), String.valueOf(groupNum)));
                    }
                    if (isrefresh) {
                        break;
                    }
                }
            }
            // The very first item of the whole list opens the first group and replaces whatever
            // rows the tab held.
            if (start == 0 && i == 0) {
                currentRow = new GalleryRow(createTime);
                groupHeadRow = currentRow;
                groupNum = 1;
                rowCellCount = 1;
                // Backward builds give the new head a blank subtitle of one space instead of a
                // count.
                if (backward) {
                    currentRow.setSubTitle(" ");
                } else {
                    ZLog.d(TAG, "row.getGallery1():" + currentRow.getGallery1() + " mediaVo:" + JSON.toJSONString(vo));
                    // A group of one gets the single-video or single-photo text; types above 1
                    // count as video.
                    if (currentRow.getGallery1() != null && currentRow.getGallery1().getType() > 1) {
                        currentRow.setSubTitle(String.format(getString(R.string.total_video_single_t0r1a2c3a4m), String.valueOf(groupNum)));
                    } else {
                        if (vo.getType() > 1) {// 是视频
                            currentRow.setSubTitle(String.format(getString(R.string.total_video_single_t0r1a2c3a4m), String.valueOf(groupNum)));
                        } else {
                            currentRow.setSubTitle(String.format(getString(R.string.total_photo_single_t0r1a2c3a4m), String.valueOf(groupNum)));
                        }
                    }
                }
                if (localmode) {
                    localRows.removeAll(localRows);
                    localRows.add(currentRow);
                } else {
                    deviceRows.removeAll(deviceRows);
                    deviceRows.add(currentRow);
                }
            } else if (!createTime.equals(lastDate)) {
                // 新建一行
                if (groupNum > 99) {// 数量超过99，则显示 99+
                    // A new day first finalizes the previous group's subtitle, showing 99+ above
                    // 99, the single text for one item and the count otherwise; the new row then
                    // becomes the group head.
                    groupHeadRow.setSubTitle(String.format(getString(R.string.total_galleries_t0r1a2c3a4m), "99+"));
                } else if (groupNum == 1) {// 只有一个文件
                    if (groupHeadRow.getGallery1() != null && groupHeadRow.getGallery1().getType() > 1) {
                        groupHeadRow.setSubTitle(String.format(getString(R.string.total_video_single_t0r1a2c3a4m), String.valueOf(groupNum)));
                    } else {
                        if (vo.getType() > 1) {// 是视频
                            groupHeadRow.setSubTitle(String.format(getString(R.string.total_video_single_t0r1a2c3a4m), String.valueOf(groupNum)));
                        } else {
                            groupHeadRow.setSubTitle(String.format(getString(R.string.total_photo_single_t0r1a2c3a4m), String.valueOf(groupNum)));
                        }
                    }
                } else {
                    groupHeadRow.setSubTitle(String.format(getString(R.string.total_galleries_t0r1a2c3a4m), String.valueOf(groupNum)));
                }

                currentRow = new GalleryRow(createTime);
                groupHeadRow = currentRow;
                groupNum = 1;
                rowCellCount = 1;
                if (backward) {
                    currentRow.setSubTitle(" ");
                } else {
                    if (currentRow.getGallery1() != null && currentRow.getGallery1().getType() > 1) {
                        currentRow.setSubTitle(String.format(getString(R.string.total_video_single_t0r1a2c3a4m), String.valueOf(groupNum)));
                    } else {
                        if (vo.getType() > 1) {// 是视频
                            currentRow.setSubTitle(String.format(getString(R.string.total_video_single_t0r1a2c3a4m), String.valueOf(groupNum)));
                        } else {
                            currentRow.setSubTitle(String.format(getString(R.string.total_photo_single_t0r1a2c3a4m), String.valueOf(groupNum)));
                        }
                    }
                }
                if (localmode) {
                    localRows.add(currentRow);
                } else {
                    deviceRows.add(currentRow);
                }
            } else {
                // Same day: a fresh untitled row starts once the current row holds three cells, so
                // the fourth item of a day opens the group's second row.
                if (currentRow.getGallery3() != null) {
                    currentRow = new GalleryRow();
                    if (localmode) {
                        localRows.add(currentRow);
                    } else {
                        deviceRows.add(currentRow);
                    }
                }
                // Both counters count this item; outside backward builds groupNum is then set to
                // rowCellCount before the subtitle is written.
                groupNum++;
                rowCellCount++;
                if (groupNum > 99) {// 数量超过99，则显示 99+
                    groupHeadRow.setSubTitle(String.format(getString(R.string.total_galleries_t0r1a2c3a4m), "99+"));
                } else {
                    if (backward) {
                        groupHeadRow.setSubTitle(" ");
                    } else {
                        groupNum = rowCellCount;
                        if (rowCellCount == 1) {// 只有一个文件
                            if (groupHeadRow.getGallery1() != null && groupHeadRow.getGallery1().getType() > 1) {
                                groupHeadRow.setSubTitle(String.format(getString(R.string.total_video_single_t0r1a2c3a4m), String.valueOf(groupNum)));
                            } else {
                                if (vo.getType() > 1) {// 是视频
                                    groupHeadRow.setSubTitle(String.format(getString(R.string.total_video_single_t0r1a2c3a4m), String.valueOf(groupNum)));
                                } else {
                                    groupHeadRow.setSubTitle(String.format(getString(R.string.total_photo_single_t0r1a2c3a4m), String.valueOf(groupNum)));
                                }
                            }
                        } else {
                            groupHeadRow.setSubTitle(String.format(getString(R.string.total_galleries_t0r1a2c3a4m), String.valueOf(groupNum)));
                        }
                    }
                }
            }
            // Each item becomes a Gallery cell carrying its id, type, date, size and user id.
            Gallery gallery = new Gallery();
            gallery.setId(vo.getId());
            gallery.setType(vo.getType());
            gallery.setMediaType(vo.getType() > 1 ? "video" : "photo");
            gallery.setCreateTime(vo.getDate());
            gallery.setFileSize(vo.getSize());
            gallery.setUserId(vo.getUid());
            // Device media has no URL, so the thumbnail and file URLs are built on the device's
            // HTTP server from the id and the exts entry for its type; local media uses its own
            // URL for both.
            if (null == vo.getUrl()) {
                String mediaType = exts[vo.getType()];
                String s3ThumbUrl = String.format("http://192.168.8.1:8080/thumb/%1$s/%2$s", vo.getId(), mediaType);
                String s3Url = String.format("http://192.168.8.1:8080/file/%1$s/%2$s", vo.getId(), mediaType);
                gallery.setS3ThumbUrl(s3ThumbUrl);
                gallery.setS3Url(s3Url);
            } else {
                gallery.setS3ThumbUrl(vo.getUrl());
                gallery.setS3Url(vo.getUrl());
            }
            gallery.setLocalMediaId(vo.getLocalMediaId());
            // Cells fill from left to right. A row that already holds three never gets more,
            // because a new row was started above.
            if (currentRow.getGallery1() == null) {
                currentRow.setGallery1(gallery);
            } else {
                if (currentRow.getGallery2() == null) {
                    currentRow.setGallery2(gallery);
                } else {
                    currentRow.setGallery3(gallery);
                }
            }
            // offset counts the items consumed from the list, not rows.
            offset++;
            lastDate = createTime;
        }
        refreshAdapter();
        swipeRefresh.finishRefresh();
        swipeRefresh.finishLoadMore();
        // Lets GALLERY_ITEM_SELECT subscribers recount after the rows change.
        EventBus.getDefault().post(0, "GALLERY_ITEM_SELECT");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The code is masked to its low 16 bits before it is matched against 100 to 103.
        switch (requestCode & 0xFFFF) {
            // 100 is the download progress window; OK cancels select mode through
            // GALLERY_CANCEL_SELECTABLE.
            case 100:
                if (resultCode == Activity.RESULT_OK) {
                    EventBus.getDefault().post(false, "GALLERY_CANCEL_SELECTABLE");
                }
                break;
            case 101:
                if (resultCode == Activity.RESULT_OK) {
                    ZLog.i("DELETE_FROM_VIEWER 1");
                }
                break;
            // 102 starts the queued downloads on OK; otherwise it asks MediaStore to delete their
            // uris, and that answer returns as 103.
            case 102:
                if (resultCode == Activity.RESULT_OK) {
                    for (DownloadInfo info : (ArrayList<DownloadInfo>) downloadInfos) {
                        DeviceApi.downloadFile(info.url, info.dest, info.uri, GalleryWifiFragment.this);
                        downloadTotal++;
                        downloadSize += info.size;
                    }
                    intent = DownloadProgressWindow.createIntent(activity, downloadTotal, downloadSize);
                    launchIntent(intent, 100, false);
                } else {
                    ArrayList<Uri> uris = new ArrayList<>();
                    for (DownloadInfo info : (ArrayList<DownloadInfo>) downloadInfos) {
                        uris.add(info.uri);
                        ZLog.d("DELETE:" + info.uri);
                    }

                    if (uris.size() > 0) {
                        PendingIntent pi = null;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            pi = MediaStore.createDeleteRequest(activity.getContentResolver(), uris);
                        }
                        try {
                            Intent intent = new Intent("android.intent.action.DELETE");
                            intent.putExtra("data", uris.toArray());
                            this.startIntentSenderForResult(pi.getIntentSender(), 103, intent, 0, 0, 0, null);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            // 103: after an approved delete it waits one second, redraws the local adapter and
            // starts a pull-to-refresh.
            case 103:
                if (resultCode == Activity.RESULT_OK) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            tvNoPhotoVideo.setVisibility(View.GONE);

                            getAdapter(true).notifyDataSetChanged();

                            swipeRefresh.autoRefresh();
                            Log.d(TAG, "srlSyncGallery.autoRefresh");
                        }
                    }, 1000);

                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int code = requestCode & 0xFFFF;
        // Both storage permissions must be granted, so grantResults
        // needs two entries, one per storagePermissions item. Code 1 reloads, 2 handles the
        // storage prompt and 3 downloads. Every other outcome reloads the device tab and ends
        // selection.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            // Every granted result first switches to the device tab.
            rbInDevice.setChecked(true);
            rbInLocal.setChecked(false);
            if (code != 1) {
                if (code != 2) {
                    if (code == 3) {
                        if (PermissionUtils.isPermissionRequestSuccess(grantResults)) {
                            downloadSelected();
                        } else {
                            Ac3ExtractorsFactory.showToast(activity.getResources(),
                                    R.string.access_request_tip_camera_t0r1a2c3a4m, activity, 0);
                        }
                    }
                } else {
                    // For code 2, PermissionUtils checks the storage permissions again. Only a
                    // refusal marked not to be asked again opens the dialog with request code 11,
                    // whose buttons go to PermissionSettingsDialogCallback.
                    PermissionUtils.onRequestMorePermissionsResult(activity, storagePermissions,
                            new PermissionUtils.PermissionCheckCallBack() {
                                @Override
                                public final void onHasPermission() {
                                    Log.d(TAG, "onHasPermission");
                                }

                                @Override
                                public final void onUserHasAlreadyTurnedDown(String... permission) {
                                    Log.d(TAG, "onUserHasAlreadyTurnedDown");
                                    Ac3ExtractorsFactory.showToast(activity.getResources(),
                                            R.string.access_request_permission_storage_t0r1a2c3a4m, activity, 0);
                                }

                                @Override
                                public final void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                                    ZLog.d(TAG, "onUserHasAlreadyTurnedDownAndDontAsk");
                                    Ac3ExtractorsFactory.showToast(activity.getResources(),
                                            R.string.access_request_permission_storage_t0r1a2c3a4m, activity, 0);
                                    new MessageDialog2(activity, null,
                                            getString(R.string.access_request_permission_storage_t0r1a2c3a4m), true, 11,
                                            new PermissionSettingsDialogCallback(GalleryWifiFragment.this)).show(false, false);
                                }
                            });
                }
            } else if (PermissionUtils.isPermissionRequestSuccess(grantResults)) {
                // For code 1, success reloads the device tab and leaves select mode.
                tvNoPhotoVideo.setVisibility(View.GONE);
                ZLog.i("REQUEST_CODE_RESULT 1");
                swipeRefresh.autoRefresh();
                setSelectMode(false);
                EventBus.getDefault().post(false, "GALLERY_SELECTABLE_CHANGE");
            } else {
                Ac3ExtractorsFactory.showToast(activity.getResources(),
                        R.string.access_request_tip_camera_t0r1a2c3a4m, activity, 0);
            }
            return;
        }
        tvNoPhotoVideo.setVisibility(View.GONE);
        ZLog.i("onRequestPermissionsResult 1");
        swipeRefresh.autoRefresh();
        setSelectMode(false);
        EventBus.getDefault().post(false, "GALLERY_SELECTABLE_CHANGE");
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    public final void checkStoragePermission() {
        // The outcome goes to WifiPermissionCallback.
        PermissionUtils.checkMorePermissions(activity, storagePermissions, new WifiPermissionCallback(GalleryWifiFragment.this));
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();

        // Choosing the device tab reloads it, leaves select mode and tells listeners through
        // GALLERY_SELECTABLE_CHANGE.
        if (id == R.id.rb_in_device) {
            tvNoPhotoVideo.setVisibility(View.GONE);
            ZLog.i("R.id.refresh 1");
            swipeRefresh.autoRefresh();
            setSelectMode(false);
            EventBus.getDefault().post(false, "GALLERY_SELECTABLE_CHANGE");
        } else if (id == R.id.rb_in_local) {
            // The local tab goes through the storage permission check first.
            checkStoragePermission();
        } else if (id == R.id.refresh) {
            // Refresh acts on the checked tab, and the local tab again goes through the permission
            // check.
            if (rbInDevice.isChecked()) {
                tvNoPhotoVideo.setVisibility(View.GONE);
                ZLog.i("R.id.refresh 1 1");
                swipeRefresh.autoRefresh();
                setSelectMode(false);
                EventBus.getDefault().post(false, "GALLERY_SELECTABLE_CHANGE");
            } else {
                checkStoragePermission();
            }
        } else if (id == R.id.tv_select_all) {
            // Select all and deselect all swap places after use.
            selectAllView.setVisibility(View.GONE);
            deselectAllView.setVisibility(View.VISIBLE);
            setAllSelected(true);
        } else if (id == R.id.tv_deselect_all) {
            deselectAllView.setVisibility(View.GONE);
            selectAllView.setVisibility(View.VISIBLE);
            setAllSelected(false);
        }
    }

    public final void showStoragePermissionDialog() {
        // Request code 10; SyncDialogCallback handles the buttons.
        MessageDialog2 dialog = new MessageDialog2(activity, null, getString(R.string.access_request_permission_storage_t0r1a2c3a4m), true, 10, new SyncDialogCallback(GalleryWifiFragment.this));
        dialog.show(false, false);
    }

    /**
     * Snapshot of one visible cell for the drag selector: its views, its screen rectangle, its
     * adapter position as row and its cell index 1 to 3 as col. It is an inner class, so instances
     * are created with fragment.new.
     */
    public final class ItemViewCoorInfo {
        public ImageView ivCheckBox;

        public ImageView ivCheckRec;

        public RelativeLayout rlView;

        public ImageView imageView;

        public Rect rect;

        public int row, col;

        @Override
        public final String toString() {
            return "ItemViewCoorInfo{" +
                    "view=" + view +
                    ", ivCheckBox=" + ivCheckBox +
                    ", ivCheckRec=" + ivCheckRec +
                    ", rect=" + rect +
                    ", row=" + row +
                    ", col=" + col +
                    '}';
        }
    }

    /**
     * Returns the tab's adapter, creating it with that tab's row list on the first call and
     * reusing it afterwards.
     */
    public final GalleryAdapter getAdapter(boolean localMode) {
        GalleryAdapter adapter = localMode ? localAdapter : deviceAdapter;
        if (adapter == null) {
            if (localMode) {
                adapter = localAdapter = new GalleryAdapter(getContext(), localRows);
            } else {
                adapter = deviceAdapter = new GalleryAdapter(getContext(), deviceRows);
            }
        }
        return adapter;
    }

    /**
     * Sets the ListView's adapter only when it is not already the checked tab's adapter, then
     * redraws it.
     */
    public final void refreshAdapter() {
        GalleryAdapter adapter = getAdapter(rbInLocal.isChecked());
        ListView listView = lvGallery;
        if (adapter != listView.getAdapter()) {
            listView.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Deselects every cell of the checked tab without redrawing; callers redraw afterwards.
     */
    public final void clearSelection() {
        List<GalleryRow> rows;
        if (rbInLocal.isChecked()) {
            rows = localRows;
        } else {
            rows = deviceRows;
        }
        for (int i = 0; i < rows.size(); i++) {
            GalleryRow row = rows.get(i);
            if (row.getGallery1() != null) {
                row.getGallery1().setSelected(false);
            }
            if (row.getGallery2() != null) {
                row.getGallery2().setSelected(false);
            }
            if (row.getGallery3() != null) {
                row.getGallery3().setSelected(false);
            }
        }
    }

    /**
     * Sets the flag on every cell of the checked tab, skipping null rows, then redraws and
     * announces the change.
     */
    public final void setAllSelected(boolean selected) {
        List<GalleryRow> rows;
        if (rbInLocal.isChecked()) {
            rows = localRows;
        } else {
            rows = deviceRows;
        }
        if (null == rows) {
            return;
        }
        Iterator<GalleryRow> rowIt = rows.iterator();
        while (rowIt.hasNext()) {
            GalleryRow row = rowIt.next();
            if (row == null) {
                continue;
            }
            Gallery item1 = row.getGallery1();
            Gallery item2 = row.getGallery2();
            Gallery item3 = row.getGallery3();
            if (item1 != null) {
                item1.setSelected(selected);
            }
            if (item2 != null) {
                item2.setSelected(selected);
            }
            if (item3 != null) {
                item3.setSelected(selected);
            }
        }
        GalleryAdapter adapter = getAdapter(rbInLocal.isChecked());
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(0, "GALLERY_ITEM_SELECT");
    }

    /**
     * Copies the mode into the adapter and the fragment. Turning it off removes the touch
     * selector, clears the selection and shows the refresh button again; turning it on shows
     * select all.
     */
    public final void setSelectMode(boolean isSelectMode) {
        GalleryAdapter adapter = getAdapter(rbInLocal.isChecked());
        adapter.selectMode = isSelectMode;
        selectMode = isSelectMode;
        if (!isSelectMode) {
            clearSelection();
            lvGallery.setOnTouchListener(null);
            refreshView.setVisibility(View.VISIBLE);
            selectAllView.setVisibility(View.GONE);
            deselectAllView.setVisibility(View.GONE);
        } else {
            // A new selector is made each time, so no drag state carries over from an earlier
            // session.
            lvGallery.setOnTouchListener(new GalleryTouchSelector(GalleryWifiFragment.this));
            refreshView.setVisibility(View.GONE);
            selectAllView.setVisibility(View.VISIBLE);
            deselectAllView.setVisibility(View.GONE);
        }
        refreshAdapter();
    }

    /**
     * Counts the selected cells across the checked tab's rows.
     */
    public final int getSelectedCount() {
        List<GalleryRow> rows;
        if (rbInLocal.isChecked()) {
            rows = localRows;
        } else {
            rows = deviceRows;
        }
        int selectedCount = 0;
        for (int i = 0; i < rows.size(); i++) {
            GalleryRow row = rows.get(i);
            if (row.getGallery1() != null && row.getGallery1().getSelected()) {
                selectedCount++;
            }
            if (row.getGallery2() != null && row.getGallery2().getSelected()) {
                selectedCount++;
            }
            if (row.getGallery3() != null && row.getGallery3().getSelected()) {
                selectedCount++;
            }
        }
        return selectedCount;
    }

    @Override
    public final void onDialogButtonClick(int requestCode, boolean isPositive) {
    }

    /**
     * Downloads every selected cell of the checked tab from the device, which has to be reachable
     * on the camera network. From Android R on it creates a MediaStore entry for each file under
     * DCIM and the gallery folder, then asks for write consent, and the downloads start in
     * writeRequestLauncher. Earlier versions start each download at once and open the progress
     * window.
     */
    public final void downloadSelected() {
        // downloadInfos is emptied first, even when the network checks then end the call.
        downloadInfos.clear();
        if (!NetworkManager.isOnCameraNetwork()) {
            showToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
            return;
        }
        if (!MultiMediaFactory.checkDevice(AppDataManager.getCurrentWifiDevice())) {
            showToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
            return;
        }

        // All counters start from zero for each batch; the progress callbacks report them.
        downloadTotal = 0;// 下载状态
        downloadFinished = 0;// 下载状态
        downloadError = 0;// 下载状态
        downloadProgress = 0;// 下载状态
        downloadSize = 0;// 下载状态

        List<GalleryRow> rows;
        if (rbInLocal.isChecked()) {
            rows = localRows;
        } else {
            rows = deviceRows;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ContentValues di1;
            long id;
            String extName;
            String createTime;
            String dest;
            for (int rowIndex = 0; rowIndex < rows.size(); rowIndex++) {
                GalleryRow row = rows.get(rowIndex);
                Gallery item;

                for (int i = 1; i < 4; i++) {
                    switch (i) {
                        case 1:
                            item = row.getGallery1();
                            break;
                        case 2:
                            item = row.getGallery2();
                            break;
                        default:
                            item = row.getGallery3();
                            break;
                    }

                    if (item != null && item.getSelected()) {
                        id = item.getId();
                        extName = "." + exts[item.getType()].toLowerCase();

                        createTime = TimeUtil.formatDate(item.getCreateTime(), "yyyyMMdd");
                        // The file name is the prefix, the yyyyMMdd day, the id, the user id and
                        // the extension: id 42, user 7 and type 2 give
                        // <prefix><yyyyMMdd>_42-7.mp4.
                        dest = bleMacPrefix + createTime + "_" + String.valueOf(id) + "-" + item.getUserId() + extName;
                        DownloadInfo di = new DownloadInfo(item.getS3Url(), dest, item.getFileSize().intValue(), item.getType(), null);
                        downloadInfos.add(di);
                    }
                }
            }


            // RELATIVE_PATH is DCIM followed by the gallery folder, with a trailing separator.
            String filepath = Environment.DIRECTORY_DCIM + File.separator + appConfig.GALLERY_FOLDER + File.separator;
            ArrayList<Uri> uris = new ArrayList<>();
            for (DownloadInfo di : (ArrayList<DownloadInfo>) downloadInfos) {
                Uri uri;

                ContentValues temp = new ContentValues();
                // Type 1 goes to the images collection and every other type to video; both use the
                // same image column names.
                if (di.type == 1) {
                    di1 = temp;
                    di1.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, filepath);
                    di1.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, di.dest);
                    di1.put(MediaStore.Images.ImageColumns.DATA, di.dest);
                    uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, di1);
                } else {
                    di1 = temp;
                    di1.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, filepath);
                    di1.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, di.dest);
                    di1.put(MediaStore.Images.ImageColumns.DATA, di.dest);
                    uri = activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, di1);
                }
                Log.d("TSS", "di.getDest():" + di.dest + "  filepath:" + filepath);
                // An entry that MediaStore did not create keeps a null uri and is skipped later.
                if (uri != null) {
                    uris.add(uri);
                }
                di.uri = uri;
            }
            // Nothing is requested or downloaded when no entry could be created.
            if (uris.size() > 0) {
                NetworkManager.getInstance().switchToDeviceWifiNetworkIfConnected();
                PendingIntent pi = MediaStore.createWriteRequest(activity.getContentResolver(), uris);
                IntentSenderRequest isr = new IntentSenderRequest(pi.getIntentSender(), null, 0, 0);
                writeRequestLauncher.launch(isr, null);
            }
        } else {
            String extName;
            long id;
            String createTime;
            String dest;
            for (int rowIndex = 0; rowIndex < rows.size(); rowIndex++) {
                GalleryRow row = rows.get(rowIndex);
                Gallery item;
                for (int i = 1; i < 4; i++) {
                    switch (i) {
                        case 1:
                            item = row.getGallery1();
                            break;
                        case 2:
                            item = row.getGallery2();
                            break;
                        default:
                            item = row.getGallery3();
                            break;
                    }

                    if (item != null && item.getSelected()) {
                        id = item.getId();
                        extName = "." + exts[item.getType()].toLowerCase();

                        createTime = TimeUtil.formatDate(item.getCreateTime(), "yyyyMMdd");
                        dest = bleMacPrefix + createTime + "_" + String.valueOf(id) + "-" + item.getUserId() + extName;
                        DeviceApi.downloadFile(item.getS3Url(), dest, null, GalleryWifiFragment.this);
                        downloadTotal++;
                        downloadSize += item.getFileSize().intValue();
                    }
                }
            }
            intent = DownloadProgressWindow.createIntent(activity, downloadTotal, downloadSize);
            launchIntent(intent, 100, false);
        }

    }

    /**
     * Deletes every selected cell of the checked tab. On the device tab each cell becomes a delete
     * command to the device and is removed from deviceMedia at once, and the replies are tallied
     * in onHttpResponse under a progress dialog. On the local tab, files go through a MediaStore
     * delete request from Android R on, or are deleted by path before that, and a pull-to-refresh
     * starts straight away.
     */
    public final void deleteSelected() {

        if (rbInDevice.isChecked() && (!NetworkManager.isOnCameraNetwork() || !MultiMediaFactory.checkDevice(AppDataManager.getCurrentWifiDevice()))) {
            showToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
            return;
        }

        deleteTotal = 0;// 删除状态
        deleteSuccess = 0;// 删除状态
        deleteFailed = 0;// 删除状态
        ArrayList<Uri> uris = new ArrayList<>();
        List<Long> deletedIds = new ArrayList<>();

        List<GalleryRow> rows;
        if (rbInLocal.isChecked()) {
            rows = localRows;
        } else {
            rows = deviceRows;
        }
        Iterator<GalleryRow> rowIt = rows.iterator();
        while (rowIt.hasNext()) {
            GalleryRow row = rowIt.next();
            for (int i = 1; i < 4; i++) {
                Gallery item;
                switch (i) {
                    case 1:
                        item = row.getGallery1();
                        break;
                    case 2:
                        item = row.getGallery2();
                        break;
                    default:
                        item = row.getGallery3();
                        break;
                }
                if (item != null && item.getSelected()) {
                    // deleteTotal counts the items removed from deviceMedia; onHttpResponse closes
                    // the dialog once that many replies have arrived.
                    if (rbInDevice.isChecked()) {
                        long id = item.getId();
                        int type = item.getType();
                        String mediaType = exts[type];
                        String url = String.format("http://192.168.8.1:8080/cmd/delete/%1$s/%2$s", id, mediaType);

                        if (deviceMedia != null) {
                            Iterator<MediaVo> iterator = deviceMedia.iterator();
                            while (iterator.hasNext()) {
                                MediaVo vo = iterator.next();
                                if (vo.getId() == id) {
                                    iterator.remove();
                                    deleteTotal++;
                                    break;
                                }
                            }
                        }

                        DeviceApi.postRequest(null, url, REQUEST_CODE_DELETE_MEDIA, this);
                    } else {
                        // From R on, the item's local MediaStore id is appended to the video or
                        // images collection URI, chosen by type.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if (item.getType() > 1) {
                                uris.add(Uri.withAppendedPath(
                                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, String.valueOf(item.getLocalMediaId())));
                            } else {
                                uris.add(Uri.withAppendedPath(
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(item.getLocalMediaId())));
                            }
                        } else {
                            // Before R the item's URL is its file path, as set by buildLocalRows.
                            ToolUtil.deleteFile(item.getS3Url());
                        }
                    }
                }
            }
        }
        if (uris.size() > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            PendingIntent pi = MediaStore.createDeleteRequest(activity.getContentResolver(), uris);
            deleteRequestLauncher.launch(new IntentSenderRequest(pi.getIntentSender(), null, 0, 0), null);
        }
        if (rbInDevice.isChecked()) {
            String tip = String.format(getString(R.string.delete_file_message_t0r1a2c3a4m),
                    String.valueOf(deleteTotal), String.valueOf(deleteSuccess),
                    String.valueOf(deleteFailed));
            // The dialog opens only while the fragment is alive, starting at zero successes and
            // failures.
            if (!isAlive()) {
                Log.w("BaseFragment", "showProgressDialog  isAlive() == false >> return;");
            } else {
                activity.runUiThread(new ShowProgressDialogTask(activity, tip));
            }
        } else {
            tvNoPhotoVideo.setVisibility(View.GONE);
            ZLog.i("deleteFile 1");
            swipeRefresh.autoRefresh();
        }
    }

    @Override
    public final void onDownloadError(String url, String fileName) {
        downloadError++;
        ToolUtil.deleteFile(localFilePath + fileName);
        HashMap<String, Object> params = new HashMap<>();
        params.put("downloadError", downloadError);
        params.put("downloadFinish", downloadFinished);
        params.put("downloadTotal", downloadTotal);
        params.put("downloadProgress", downloadProgress);
        params.put("downloadSize", downloadSize);
        EventBus.getDefault().post(params, "GALLERY_TO_DOWNLOAD_PROGRESS");
        ZLog.d(TAG, "onDownloadError uripath=" + url + " filename=" + fileName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                activity.getContentResolver().delete(Uri.parse(url), null, null);
            } catch (final Exception ex) {
                ZLog.e("ex:" + ex);
            }
        }
    }

    @Override
    public final void onDownloadProgress(int read) {
        // read is the number of bytes since the last call; every download callback posts all five
        // counters under GALLERY_TO_DOWNLOAD_PROGRESS.
        downloadProgress += read;
        HashMap<String, Object> params = new HashMap<>();
        params.put("downloadError", downloadError);
        params.put("downloadFinish", downloadFinished);
        params.put("downloadTotal", downloadTotal);
        params.put("downloadProgress", downloadProgress);
        params.put("downloadSize", downloadSize);
        EventBus.getDefault().post(params, "GALLERY_TO_DOWNLOAD_PROGRESS");
    }

    @Override
    public final void onDownloadFinish(String url, String fileName) {
        // Counts one finished file and posts the tallies.
        downloadFinished++;
        HashMap<String, Object> params = new HashMap<>();
        params.put("downloadError", downloadError);
        params.put("downloadFinish", downloadFinished);
        params.put("downloadTotal", downloadTotal);
        params.put("downloadProgress", downloadProgress);
        params.put("downloadSize", downloadSize);
        EventBus.getDefault().post(params, "GALLERY_TO_DOWNLOAD_PROGRESS");
        Log.d(TAG, "onDownloadFinish url=" + url + " filename=" + fileName);
    }


    /**
     * Handles device replies to delete commands and to media list pages. If the reply cannot be
     * parsed, code stays -1 and data stays null.
     */
    @Override
    public final void onHttpResponse(int requestCode, String json, Exception e) {

        int code = -1;
        String data;
        try {
            JSONObject sonObject = JSON.parseObject(json);
            code = sonObject.getInteger("code");
            data = sonObject.getString("data");
        } catch (Exception e1) {
            Log.e(TAG,
                    "onHttpResponse  try { sonObject = new JSONObject(resultJson);... >> } catch (JSONException e1) {\n" + e1.getMessage());
            data = null;
        }

        try {
            // For delete replies, code 0 counts as a success and anything else, including an
            // unparsed reply, as a failure. With deleteTotal 3, replies of ok, ok and fail close
            // the dialog on the third.
            if (requestCode == REQUEST_CODE_DELETE_MEDIA) {
                if (code == 0) {
                    deleteSuccess++;
                } else {
                    deleteFailed++;
                }
                String tip = String.format(getString(R.string.delete_file_message_t0r1a2c3a4m), String.valueOf(deleteTotal),
                        String.valueOf(deleteSuccess), String.valueOf(deleteFailed));
                BaseActivity baseActivity = activity;
                // The message is updated only while the activity's progress dialog is showing.
                if (baseActivity.progressDialog != null && baseActivity.progressDialog.isShowing()) {
                    baseActivity.progressDialog.setMessage(tip);
                }
                if ((deleteSuccess + deleteFailed) >= deleteTotal) {

                    if (!isAlive()) {
                        Log.w("BaseFragment", "dismissProgressDialog  isAlive() == false >> return;");
                    } else {
                        activity.dismissProgressDialog();
                    }
                    tvNoPhotoVideo.setVisibility(View.GONE);
                    ZLog.i("onHttpResponse 1");
                    // Rows are rebuilt from the start: fewer than 30 remaining items triggers a
                    // pull-to-refresh, otherwise the cached list is rebuilt with reloading set.
                    offset = 0;
                    if (deviceMedia.size() < 30) {
                        swipeRefresh.autoRefresh();
                    } else {
                        reloading = true;
                        buildRows(deviceMedia, false, false);
                    }

                    EventBus.getDefault().post(false, "GALLERY_CANCEL_SELECTABLE");
                }
                return;
            }
            // A chained page reply is accepted only while lastFileId still equals the id it was
            // requested from.
            if (requestCode != REQUEST_CODE_GET_MEDIALIST_BACKWARD && requestCode != (REQUEST_CODE_GET_MEDIALIST_BACKWARD + lastFileId)) {
                return;
            }
            // A failed or unparsed reply only stops the indicators.
            if (code != 0 || data == null) {
                swipeRefresh.finishLoadMore();
                swipeRefresh.finishRefresh();
                if (lastFileId == 900000 && deviceMedia.size() == 0) {
                    tvNoPhotoVideo.setVisibility(View.GONE);
                }
                return;
            }
            List<MediaVo> list = JSON.parseArray(data, MediaVo.class);
            if (list == null || list.size() == 0) {
                // Any empty page replaces the saved media list with an empty one, on a new thread.
                Thread thread = new Thread(new ListClearTask());
                thread.start();
                // An empty first page means the device has no media: the empty text shows, and
                // load-more is told there is nothing more.
                if (lastFileId == 900000) {// 无照片/视频
                    tvNoPhotoVideo.setVisibility(View.VISIBLE);
                    pageCount = 0;
                    lastFileId = 900000;
                    swipeRefresh.finishLoadMore();
                    swipeRefresh.finishLoadMoreWithNoMoreData();
                    return;
                }
                tvNoPhotoVideo.setVisibility(View.GONE);
                buildRows(deviceMedia, false, false);
                swipeRefresh.finishLoadMore();
                swipeRefresh.finishRefresh();
                return;
            }
            // A first page starts a new deviceMedia list instead of appending to the saved one.
            if (lastFileId == 900000) {
                deviceMedia = new ArrayList<>();
            }
            // A page whose last id is not below lastFileId, for example 470 against 470, adds
            // nothing: no items are appended and only a build runs.
            int preLastFileId = (int) list.get(list.size() - 1).getId();
            if (preLastFileId >= lastFileId) {
                Log.d("TSS", "no more data. no need to refresh");
                if (requestCode == REQUEST_CODE_GET_MEDIALIST_BACKWARD) {
                    buildRows(deviceMedia, false, false);
                } else {
                    buildRows(deviceMedia, true, false);
                }
                swipeRefresh.finishRefresh();
                swipeRefresh.finishLoadMore();
                return;
            }
            // Otherwise the page is appended, and its last id becomes the starting point of the
            // next request.
            lastFileId = preLastFileId;
            Log.d("TSS", "preFileId = " + lastFileId);
            deviceMedia.addAll(list);
            // The list is saved only while it holds at most 20000 items.
            if (deviceMedia.size() <= 20000) {
                AppDataManager.getInstance().saveMediaList(deviceMedia);
            }
            tvNoPhotoVideo.setVisibility(View.GONE);
            // pageCount feeds the loaded-item thresholds here and in loadDeviceMedia.
            ++pageCount;
            // A page shorter than pageSizeBackward, for example 12 of 30, is treated as the last
            // one.
            if (list.size() < pageSizeBackward) {
                if (requestCode == REQUEST_CODE_GET_MEDIALIST_BACKWARD) {
                    buildRows(deviceMedia, false, false);
                } else {
                    buildRows(deviceMedia, true, false);
                }
                swipeRefresh.finishRefresh();
                swipeRefresh.finishLoadMore();
                return;
            }
            // A full first page builds one page of rows and, one second later, requests the next
            // page under the chained code. Only this branch schedules a follow-up request.
            if (requestCode == REQUEST_CODE_GET_MEDIALIST_BACKWARD) {
                buildRows(deviceMedia, false, true);
                swipeRefresh.finishRefresh();
                swipeRefresh.finishLoadMore();
                final String url = String.format("http://192.168.8.1:8080/list/detail/backward/%1$s/%2$s", lastFileId, pageSizeBackward);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        DeviceApi.getRequest(url, REQUEST_CODE_GET_MEDIALIST_BACKWARD + lastFileId, GalleryWifiFragment.this);
                    }
                }, 1 * 1000L);
                return;
            }
            // A full chained page builds the rest of the current group only when at least pageSize
            // + 102 items lie past offset: with offset 30 and pages of 30, 162 fits in 6 pages
            // (180) but not in 5 (150).
            if ((offset + pageSize + 2 + 100) > (pageCount * pageSizeBackward)) {
                return;
            }
            buildRows(deviceMedia, true, false);
            swipeRefresh.finishRefresh();
            swipeRefresh.finishLoadMore();
        } catch (Exception e1) {
            // Any failure while handling the reply closes the progress and marks the refresh as
            // failed.
            dismissProgress();
            swipeRefresh.finishRefresh(false);
            e1.printStackTrace();
            Log.e(TAG, "parseData error!");
        }

    }

}
