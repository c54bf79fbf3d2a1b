/*
 * Shows one camera device's media in a three-column list grouped by shooting day, switching
 * between galleries synced from the server and media files stored on the phone. Server sync is a
 * chain of DeviceApi requests answered in onHttpResponse by request code: a federation token (406)
 * leads to a status check (708), which asks for newer (707) or all (706) galleries, and the
 * results are written to the Room database. The file-segment observer replays refreshGallery,
 * which calls buildRows to fill deviceRows or localRows, the lists the two shared GalleryAdapter
 * instances draw; refreshHandler then redraws after a delay. Selection, deletion, batch downloads
 * and drag-to-select act on the list the radio buttons pick.
 */
package app.gallery

import android.app.Activity
import refresh.PullRefreshView
import androidx.lifecycle.Observer
import android.app.Dialog
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.text.Html
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts

import app.billing.adapter.GalleryAdapter
import app.city.ApiClient
import app.city.AppDataManager
import app.city.DeviceApi
import app.city.FileDownloadListener
import app.city.NetworkManager
import app.download2.SingleDownloader
import app.media.GalleryPaths
import app.media.MediaLibraryQuery
import ui.task.BaseFragment
import callback.DownloadCallback
import http.HttpResponseListener
import dialog.DialogCallbacks
import dialog.MessageDialog2
import dialog.MessageDialog
import dialog.ViewDialog
import loading.LoadingDialog
import cache.RemainingCache
import gallerydata.FileSegmentSaveTask
import gallerydata.FileSegmentsClearTask
import gallerydata.FileSegmentsSaveTask
import gallerydata.GalleriesClearTask
import gallerydata.GalleriesSaveTask
import gallerydata.GalleriesAddTask
import gallerydata.GalleryDeleteTask
import gallerydata.SyncStateSaveTask

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.UriUtils
import com.teltenex.trailcam.mobile.R
import com.teltenex.camera.cellular.activity.CellularDiagnositicActivity
import com.teltenex.camera.cellular.activity.GalleryViewer4GActivity
import com.teltenex.camera.cellular.db.TrailCamRoomDataBase
import com.teltenex.camera.cellular.model.DeviceMediaSyncOnDevice
import com.teltenex.camera.cellular.model.DownloadInfo
import com.teltenex.camera.cellular.model.GalleryGroupCount
import com.teltenex.camera.cellular.model.GalleryRow
import com.teltenex.camera.cellular.model.GallerySelectedVo
import com.teltenex.camera.cellular.model.OriginalResult
import com.teltenex.camera.cellular.view.DownloadProgressWindow

import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.Comparator
import java.util.Locale
import java.util.regex.Pattern

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

import zuo.biao.library.R as LibR
import zuo.biao.library.base.BaseApplication
import zuo.biao.library.model.Device
import zuo.biao.library.model.FederationTokenVo
import zuo.biao.library.model.FileSegment
import zuo.biao.library.model.Gallery
import zuo.biao.library.model.LastGalleryUpdateVo
import zuo.biao.library.model.MediaVo
import zuo.biao.library.model.PlanRemainingVo
import zuo.biao.library.util.AppConfig
import zuo.biao.library.util.JSON
import zuo.biao.library.util.Log
import zuo.biao.library.util.PermissionUtils
import zuo.biao.library.util.PricingUtil
import zuo.biao.library.util.TimeUtil
import zuo.biao.library.util.ToolUtil
import zuo.biao.library.util.ZLog

import android.support.v4.media.Ac3ExtractorsFactory
import kotlin.math.abs
/**
 * The fragment is its own click, dialog, HTTP and single-download callback. onHttpResponse
 * branches on the numeric request code passed with each DeviceApi call, while onDialogButtonClick
 * and onDownloadProgress do nothing.
 */
class GalleryFragment : BaseFragment(), View.OnClickListener, DialogCallbacks.DialogButtonListener, HttpResponseListener, DownloadCallback {

    companion object {
        @JvmField
        var instance: GalleryFragment? = null
        @JvmField
        var appConfig: AppConfig? = null
        /**
         * Indexed by Gallery.type: 1 is JPG, 2 is MP4, 3 is MOV, and 0 (an unknown mediaType)
         * gives an empty extension. Local file names are built from it, so type 2 with id 42 and
         * filePrefix "P_" gives "P_42.mp4".
         */
        @JvmField
        val exts = arrayOf("", "JPG", "MP4", "MOV")
        @JvmField
        var federationToken: FederationTokenVo? = null
        const val B_REFRESH_DATA: String = "B_REFRESH_DATA"
        @Volatile
        @JvmField
        var syncing = false

        /**
         * Derives a gallery's status from its file segments. The status becomes the highest
         * segment status, or 0 when the map is null or holds nothing for this id, so the previous
         * status is always overwritten. Example: segments with status 1 and 2 give status 2. s3Key
         * takes the value of the last segment whose key is non-empty and is left unchanged when no
         * segment has one.
         */
        @JvmStatic
        fun applyFileSegments(
            fileSegmentsMap: HashMap<Long, List<FileSegment>>?,
            gallery: Gallery
        ) {
            var status = 0
            fileSegmentsMap?.get(gallery.id)?.forEach {
                if (it?.status != null && it.status!!.toInt() > status) {
                    status = it.status!!
                }
                if (it != null && !StringUtils.isEmpty(it.s3Key)) {
                    gallery.s3Key = it.s3Key
                }
            }
            gallery.status = status
        }

        /**
         * Copies id, device id, lastAddTime and lastUpdateTime from the local state into
         * remoteSyncState and stamps lastDeleteTime with the server result's date. The passed
         * object is changed in place, then saved on the database write executor.
         */
        @JvmStatic
        fun recordDeleteSync(
            bean: OriginalResult,
            localSyncState: DeviceMediaSyncOnDevice,
            remoteSyncState: DeviceMediaSyncOnDevice,
            database: TrailCamRoomDataBase
        ) {
            remoteSyncState.deviceId = localSyncState.deviceId
            remoteSyncState.id = localSyncState.id
            remoteSyncState.lastAddTime = localSyncState.lastAddTime
            remoteSyncState.lastUpdateTime = localSyncState.lastUpdateTime
            remoteSyncState.lastDeleteTime = bean.date.time
            TrailCamRoomDataBase.databaseWriteExecutor.execute(SyncStateSaveTask(database.mediaDao(), remoteSyncState))
        }

        /**
         * Same as recordDeleteSync except that the server date goes into lastUpdateTime and
         * lastDeleteTime is copied from the local state.
         */
        @JvmStatic
        fun recordUpdateSync(
            bean: OriginalResult,
            localSyncState: DeviceMediaSyncOnDevice,
            remoteSyncState: DeviceMediaSyncOnDevice,
            database: TrailCamRoomDataBase
        ) {
            remoteSyncState.deviceId = localSyncState.deviceId
            remoteSyncState.id = localSyncState.id
            remoteSyncState.lastAddTime = localSyncState.lastAddTime
            remoteSyncState.lastDeleteTime = localSyncState.lastDeleteTime
            remoteSyncState.lastUpdateTime = bean.date.time
            TrailCamRoomDataBase.databaseWriteExecutor.execute(SyncStateSaveTask(database.mediaDao(), remoteSyncState))
        }
    }

    /**
     * Pull-to-refresh container. finishRefresh and finishLoadMore end its animations, and
     * autoRefresh starts a refresh from code.
     */
    lateinit var syncRefreshLayout: PullRefreshView
    /**
     * The two row lists are created once in onCreateView, before the adapters capture them. After
     * that they are emptied with clear or removeAll and never reassigned, so the adapters keep
     * drawing the same list objects.
     */
    lateinit var deviceRows: ArrayList<GalleryRow>
    lateinit var localRows: ArrayList<GalleryRow>
    /**
     * File names used below Android R. localGalleries holds the MediaStore query results used on R
     * and above, which carry localMediaId for building delete URIs.
     */
    @JvmField
    var localFileNames: MutableList<String>? = ArrayList()
    @JvmField
    var localGalleries: MutableList<Gallery>? = ArrayList()
    /**
     * The server galleries refreshGallery kept for the current user and device. The device-tab
     * click handler slices its viewer list from here.
     */
    @JvmField
    var allGalleries = ArrayList<Gallery>()
    /**
     * The unfiltered list last given to refreshGallery. It is replayed when file segments change
     * or the device switches, so the user and device filter runs again on the same data.
     */
    @JvmField
    var cachedGalleries: List<Gallery>? = ArrayList()
    @JvmField
    var device: Device? = null
    /**
     * remoteFolder is prefixed to local file names to form the s3Url of local items, and buildRows
     * looks for downloaded originals in localFolder. onCreateView creates both directories.
     */
    @JvmField
    var remoteFolder = ""
    @JvmField
    var localFolder = ""
    /**
     * productCode followed by "_", or empty without a device. Local names are this prefix plus the
     * id and extension.
     */
    @JvmField
    var filePrefix = ""
    /**
     * Keyed by the local file name handed to SingleDownloader. onDownloadFinish finds the gallery
     * by that name and marks it 99. Entries are never removed here.
     */
    @JvmField
    val downloadingGalleries = hashMapOf<String, Gallery>()
    /**
     * Per-day counts from the Room observer. buildRows uses them for header subtitles when the
     * device radio is checked.
     */
    @JvmField
    val dateGroupCounts = ArrayList<GalleryGroupCount>()
    lateinit var database: TrailCamRoomDataBase
    /**
     * Compared field by field with remoteSyncState when a 708 response arrives.
     */
    lateinit var localSyncState: DeviceMediaSyncOnDevice // 本地记录的设备上总的同步状态
    @JvmField
    var remoteSyncState: DeviceMediaSyncOnDevice? = null // webServer最新的同步状态
    /**
     * Passed by buildLocalRows as doRefresh. onActivityResult clears it first, and the branches
     * that change content set it back to true.
     */
    @JvmField
    var autoRefresh = true
    /**
     * Downloads waiting for the user's MediaStore consent. On approval each entry with a destUri
     * is started and the list is cleared. On refusal the destUri entries are removed.
     */
    @JvmField
    val pendingDownloads = arrayListOf<DownloadInfo>()
    /**
     * Parsed from the 702 response and adjusted again by 706 and 707 responses, then published
     * through RemainingCache.
     */
    @JvmField
    var planRemaining: PlanRemainingVo? = null
    /**
     * Numbers of originals already requested, read from 706 and 707 responses and subtracted from
     * the plan's remaining originals.
     */
    @JvmField
    var reqPhotoOrgCount = 0
    @JvmField
    var reqVideoOrgCount = 0
    /**
     * Parsed from the "time" field of any response. The 721 branch compares it with the last
     * upload time.
     */
    @JvmField
    var serverDate: Date? = null
    /**
     * Registered at the end of onCreateView with StoragePermissionCallback.
     */
    @JvmField
    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    /**
     * galleryId to its segments. The same map instance is given to both adapters, so the observer
     * clears and refills it instead of assigning a new map.
     */
    @JvmField
    var fileSegmentsMap = hashMapOf<Long, List<FileSegment>>()
    /**
     * Running minimum and maximum gallery id seen by refreshGallery. They only widen and are never
     * reset in this class. maxGalleryId is the cursor sent by requestNewerGalleries.
     */
    @JvmField
    var minGalleryId = Long.MAX_VALUE
    @JvmField
    var maxGalleryId = 0L
    /**
     * The device whose rows are shown. onEvent_deviceSwitch rebuilds only when the new device's
     * productCode differs, ignoring case.
     */
    @JvmField
    var currentDevice: Device? = null

    /**
     * Created on first use by showSavingDialog and reused after that.
     */
    @JvmField
    var savingDialog: LoadingDialog? = null

    /**
     * Handles the result of a MediaStore write-consent request. The counters are reset first so
     * the progress window starts at zero.
     */
    @JvmField
    val saveLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()
    ) {
        downloadTotal = 0
        downloadSize = 0
        downloadFinish = 0
        downloadError = 0
        downloadProgress = 0
        // On approval (R and above) each pending entry's Uri is resolved to a File path and
        // downloaded there with downloadListener. If any started, the batch progress window opens
        // with request code 4100. On refusal the entry at each destUri is deleted and errors are
        // ignored.
        if (it.resultCode == Activity.RESULT_OK) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                pendingDownloads.forEach {
                    it.destUri?.let { uri ->
                        val uriPath = UriUtils.uri2File(uri)
                        DeviceApi.downloadFile(it.str, uriPath.absolutePath, uri, downloadListener)
                        downloadTotal++
                    }
                }
                if (downloadTotal > 0) {
                    intent = DownloadProgressWindow.createBatchIntent(
                        baseActivity,
                        downloadTotal,
                        0L
                    )
                    toActivity(intent, 4100, false)
                }
                pendingDownloads.clear()
            }
        } else {
            pendingDownloads.forEach {
                try {
                    baseActivity.contentResolver.delete(it.destUri!!, null, null)
                } catch (e: Exception) {
                }
                ZLog.d("DELETE:" + it.destUri)
            }
        }
    }
    /**
     * Handles the user's answer to a MediaStore delete request started by deleteSelected.
     */
    @JvmField
    val deleteRequestLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            autoRefresh = true
            // After one second, hides the empty text, redraws the selectable adapter and starts a
            // pull refresh so the list is reloaded.
            Handler(Looper.getMainLooper()).postDelayed({
                noPhotoText.visibility = View.GONE
                getGalleryAdapter(true)!!.notifyDataSetChanged()
                syncRefreshLayout.autoRefresh()
            }, 1000)
        }
    }

    /**
     * Counters for the current batch download, updated by downloadListener and reset before each
     * batch by saveLauncher, refreshHandler message 2 and request 4102.
     */
    @JvmField
    var downloadTotal = 0
    @JvmField
    var downloadFinish = 0
    @JvmField
    var downloadError = 0
    @JvmField
    var downloadSize: Long = 0
    @JvmField
    var downloadProgress: Long = 0
    /**
     * Ids sent with the 403 delete request. They are removed from the database when the response
     * succeeds and cleared on any HTTP error.
     */
    @JvmField
    val pendingDeleteIds = ArrayList<Long>()
    /**
     * Time of the last 708 request. requestGalleryStatus skips calls within 2000 ms of it, and a
     * 708 response resets it to 0 so the next request goes out at once.
     */
    @JvmField
    var lastStatusRequest: Long = 0
    /**
     * Listener for batch downloads. Each callback starts a new thread that posts a snapshot map of
     * the counters through ProgressPostTask or SlowProgressPostTask.
     */
    @JvmField
    val downloadListener: DownloadCallback = object : DownloadCallback {
        override fun onDownloadProgress(i: Int) {
            // downloadProgress sums every increment reported across the batch.
            downloadProgress += i
            val params = HashMap<String, Any>()
            params["downloadError"] = downloadError
            params["downloadFinish"] = downloadFinish
            params["downloadTotal"] = downloadTotal
            params["downloadProgress"] = downloadProgress
            params["downloadSize"] = downloadSize
            Thread(ProgressPostTask(params)).start()
        }

        override fun onDownloadFinish(url: String, filename: String) {
            downloadFinish++
            val params = HashMap<String, Any>()
            params["downloadError"] = downloadError
            params["downloadFinish"] = downloadFinish
            params["downloadTotal"] = downloadTotal
            // On finish, progress and size are replaced by the finished and total file counts.
            // Example: the third of five files finishing posts progress 3 and size 5.
            params["downloadProgress"] = downloadFinish.toLong()
            params["downloadSize"] = downloadTotal.toLong()
            Thread(SlowProgressPostTask(params)).start()
        }

        // Counts the failure, posts GALLERY_TO_DOWNLOAD_FAILED and logs the path.
        override fun onDownloadError(uripath: String, filename: String) {
            downloadError++
            EventBus.getDefault().post(1, "GALLERY_TO_DOWNLOAD_FAILED")
            ZLog.d("GalleryFragment", "onDownloadError uripath=$uripath filename=$filename")
            // On R and above the MediaStore entry at uripath is deleted so the failed file does
            // not remain; errors are ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                try {
                    baseActivity.contentResolver.delete(Uri.parse(uripath), null, null)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Time of the last token request. requestFederationToken skips calls within 2000 ms, and a 406
     * response resets it to 0.
     */
    @JvmField
    var lastTokenRequest: Long = 0

    //时间分组逻辑
    @JvmField
    var lastDateKey: String = ""
    /**
     * Grouping state carried between items by buildRows. lastDateKey is the previous item's day,
     * groupCount and itemCount count items in the current day, currentRow is the row being filled
     * and headerRow is the first row of the day, whose subTitle shows the count. buildLocalRows
     * and the device-clearing paths reset them.
     */
    @JvmField
    var groupCount = 0
    @JvmField
    var itemCount = 0
    @JvmField
    var currentRow: GalleryRow = GalleryRow()
    @JvmField
    var headerRow: GalleryRow = currentRow

    /**
     * Message 1 redraws the list. Every sender removes a pending 1 before sending a delayed one,
     * so a burst of changes ends in one redraw.
     */
    @JvmField
    val refreshHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    refreshAdapter()
                }
                // Message 2 carries a batch from FILEDOWNLOADBATCH_ITEMS. It resets the counters
                // and downloads each item to its dest path with no content Uri, then opens the
                // batch progress window with request code 4100.
                2 -> {
                    downloadTotal = 0
                    downloadSize = 0
                    downloadFinish = 0
                    downloadError = 0
                    downloadProgress = 0
                    val models = msg.obj as List<DownloadInfo>
                    models.forEach {
                        downloadTotal++
                        DeviceApi.downloadFile(it.str, it.dest, null, downloadListener)
                    }
                    if (downloadTotal > 0) {
                        intent = DownloadProgressWindow.createBatchIntent(
                            baseActivity,
                            downloadTotal,
                            0L
                        )
                        toActivity(intent, 4100, false)
                    }
                }
            }
        }
    }

    /**
     * Legacy storage permissions for PermissionUtils.checkMorePermissions. onCreateView assigns
     * the same two values on Q and above.
     */
    @JvmField
    var permissions = arrayOf(
        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"
    )
    /**
     * Set only to 0 in this class, so buildRows' selectable branch treats the first item of every
     * call as the start of the list.
     */
    @JvmField
    var pageIndex = 0
    @JvmField
    var selectionMode = false
    @JvmField
    var self: GalleryFragment? = null

    lateinit var galleryList: ListView
    lateinit var deviceRadio: RadioButton
    lateinit var localRadio: RadioButton
    lateinit var warningLayout: RelativeLayout
    lateinit var noNewPicLayout: RelativeLayout
    lateinit var warningText: TextView
    lateinit var noNewPicText: TextView
    lateinit var noPhotoText: TextView
    lateinit var refreshButton: ImageView
    lateinit var questionButton: ImageView

    /**
     * Created on first use by getGalleryAdapter. selectableAdapter draws deviceRows and rowAdapter
     * draws localRows.
     */
    @JvmField
    var rowAdapter: GalleryAdapter? = null
    @JvmField
    var selectableAdapter: GalleryAdapter? = null
    /**
     * Built by buildLocalRows. The local-tab click handler takes its viewer window from here.
     */
    @JvmField
    var galleryItems = ArrayList<Gallery>()

    /**
     * Walks the shown rows (deviceRows when localRadio is checked, otherwise localRows) and sorts
     * every selected cell by status: 0 thumbnails, 1 waitOriginals, 2 originals, 3
     * brokenOriginals, 99 caches. Any other status is only counted in total. Each selected gallery
     * also gets its S3 URL filled from federationToken, and failures there are ignored.
     */
    val selectedGalleries: GallerySelectedVo
        get() {
            val vo = GallerySelectedVo()
            val galleryList = ArrayList<Gallery>()
            val waitOriginalsList = ArrayList<Gallery>()
            val originalsList = ArrayList<Gallery>()
            val brokenOriginalsList = ArrayList<Gallery>()
            val cachedList = ArrayList<Gallery>()
            val downloadCachedList = ArrayList<Gallery>()
            var size = 0
            var status: Int
            var sourceRows: List<GalleryRow>

            if (localRadio.isChecked) {
                sourceRows = deviceRows
            } else {
                sourceRows = localRows
            }
            for (i in sourceRows.indices) {
                val row = sourceRows[i]!!
                if (row.gallery1 != null && row.gallery1.selected) {
                    status = row.gallery1.status
                    if (status == 0) {
                        galleryList.add(row.gallery1)
                    } else if (status == 1) {
                        waitOriginalsList.add(row.gallery1)
                    } else if (status == 2) {
                        originalsList.add(row.gallery1)
                    } else if (status == 3) {
                        brokenOriginalsList.add(row.gallery1)
                    } else if (status == 99) {
                        cachedList.add(row.gallery1)
                    }
                    // size counts every selected cell whatever its status.
                    size++

                    try {
                        GalleryS3Urls.fillS3Url(federationToken, row.gallery1)
                    } catch (ex: Exception) {
                    }
                    // Status is read again after the GalleryS3Urls.fillS3Url call, so downloadCaches reflects
                    // whatever status that call leaves.
                    status = row.gallery1.status
                    if (status == 0 || status == 1 || status == 2 || status == 3 || status == 99) {
                        downloadCachedList.add(row.gallery1)
                    }
                }
                // The second and third cells go through the same steps as the first.
                if (row.gallery2 != null && row.gallery2.selected) {
                    status = row.gallery2.status
                    if (status == 0) {
                        galleryList.add(row.gallery2)
                    } else if (status == 1) {
                        waitOriginalsList.add(row.gallery2)
                    } else if (status == 2) {
                        originalsList.add(row.gallery2)
                    } else if (status == 3) {
                        brokenOriginalsList.add(row.gallery2)
                    } else if (status == 99) {
                        cachedList.add(row.gallery2)
                    }
                    size++

                    try {
                        GalleryS3Urls.fillS3Url(federationToken, row.gallery2)
                    } catch (ex: Exception) {
                    }
                    status = row.gallery2.status
                    if (status == 0 || status == 1 || status == 2 || status == 3 || status == 99) {
                        downloadCachedList.add(row.gallery2)
                    }
                }
                if (row.gallery3 != null && row.gallery3.selected) {
                    status = row.gallery3.status
                    if (status == 0) {
                        galleryList.add(row.gallery3)
                    } else if (status == 1) {
                        waitOriginalsList.add(row.gallery3)
                    } else if (status == 2) {
                        originalsList.add(row.gallery3)
                    } else if (status == 3) {
                        brokenOriginalsList.add(row.gallery3)
                    } else if (status == 99) {
                        cachedList.add(row.gallery3)
                    }
                    size++

                    try {
                        GalleryS3Urls.fillS3Url(federationToken, row.gallery3)
                    } catch (ex: Exception) {
                    }
                    status = row.gallery3.status
                    if (status == 0 || status == 1 || status == 2 || status == 3 || status == 99) {
                        downloadCachedList.add(row.gallery3)
                    }
                }
            }
            vo.thumbnails = galleryList
            vo.waitOriginals = waitOriginalsList
            vo.originals = originalsList
            vo.brokenOriginals = brokenOriginalsList
            vo.caches = cachedList
            vo.downloadCaches = downloadCachedList
            vo.total = size
            return vo
        }

    /**
     * Counts selected cells in the same rows as selectedGalleries, without sorting or filling S3
     * URLs.
     */
    val selectedCount: Int
        get() {
            var count = 0
            var sourceRows: List<GalleryRow>
            if (localRadio.isChecked) {
                sourceRows = deviceRows
            } else {
                sourceRows = localRows
            }
            for (i in sourceRows.indices) {
                val row = sourceRows[i]!!
                if (row.gallery1 != null && row.gallery1.selected) {
                    count++
                }
                if (row.gallery2 != null && row.gallery2.selected) {
                    count++
                }
                if (row.gallery3 != null && row.gallery3.selected) {
                    count++
                }
            }
            return count
        }

    /**
     * Turns local media names into Gallery items and passes them to buildRows with autoRefresh. A
     * name must read prefix, underscores, 14 digits in yyyyMMddHHmmss, underscores, id digits,
     * then a JPG, MOV or MP4 extension in any case. Example: "X_<14 digits>_42.mp4" gives id 42
     * and type 2. Names that don't match are skipped.
     */
    fun buildLocalRows() {
        // From Android R on, names come from the MediaStore results in localGalleries, which also
        // carry localMediaId. Earlier versions use the plain file names in localFileNames.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // With no local media this clears deviceRows and stops the refresh animations without
            // calling buildRows.
            if (localGalleries == null || localGalleries!!.size == 0) {
                deviceRows.clear()
                syncRefreshLayout.finishRefresh()
                syncRefreshLayout.finishLoadMore()
                return
            }
            // Names in descending order, blank names last. For names sharing a prefix this puts
            // later timestamps first, and buildRows groups only consecutive items of the same day.
            Collections.sort(localGalleries!!, GalleryNameComparator())
            lastDateKey = ""
            groupCount = 0
            itemCount = 0
            galleryItems = ArrayList()
            for (i in localGalleries!!.indices) {
                val fileName = localGalleries!!.get(i).name
                // Groups: 1 prefix, 2 shooting time, 3 id, 4 extension.
                val p: Pattern = Pattern.compile("^(.*)_+(\\d{14})_+(\\d*).*\\.((?i)JPG|MOV|MP4)\$")
                val m = p.matcher(fileName)
                if (m.find()) {
                    // 获取拍摄时间和ID
                    val shootingTime = m.group(2)
                    val id = m.group(3)
                    val ext = m.group(4)
                    val item = Gallery()
                    // The local path is stored in s3Url. The viewer opens it as the URL, and below
                    // R deleteSelected deletes the file at it.
                    item.setS3Url(remoteFolder + fileName)
                    item.setId(id.toLong())
                    item.localMediaId = localGalleries!!.get(i).localMediaId
                    // Extension to type: JPG 1, MP4 2, anything else (MOV) 3.
                    if (ext.uppercase().contains("JPG")) {
                        item.type = 1
                    } else if (ext.uppercase().contains("MP4")) {
                        item.type = 2
                    } else {
                        item.type = 3
                    }

                    // Shooting time comes from the 14 digits in the name, parsed with TimeUtil.
                    item.shootingTime = TimeUtil.parseDate(shootingTime, "yyyyMMddHHmmss").time
                    galleryItems.add(item)
                }
            }
            buildRows(galleryItems, autoRefresh)
        } else {
            // A null list only stops the animations. An empty list goes on to buildRows, which
            // empties the shown rows.
            if (localFileNames == null) {
                syncRefreshLayout.finishRefresh()
                syncRefreshLayout.finishLoadMore()
                return
            }
            // Plain descending string order, which for names sharing a prefix puts newer
            // timestamps first.
            Collections.sort(localFileNames!!, ReverseStringComparator())
            lastDateKey = ""
            groupCount = 0
            itemCount = 0
            galleryItems = ArrayList()
            for (i in localFileNames!!.indices) {
                val fileName = localFileNames!!.get(i)
                val p: Pattern = Pattern.compile("^(.*)_+(\\d{14})_+(\\d*).*\\.((?i)JPG|MOV|MP4)\$")
                val m = p.matcher(fileName)
                if (m.find()) {
                    // 获取拍摄时间和ID
                    val shootingTime = m.group(2)
                    val id = m.group(3)
                    val ext = m.group(4)
                    val item = Gallery()
                    item.setS3Url(remoteFolder + fileName)
                    item.setId(id.toLong())
                    if (ext.uppercase().contains("JPG")) {
                        item.type = 1
                    } else if (ext.uppercase().contains("MP4")) {
                        item.type = 2
                    } else {
                        item.type = 3
                    }
                    item.shootingTime = TimeUtil.parseDate(shootingTime, "yyyyMMddHHmmss").time
                    galleryItems.add(item)
                }
            }
            buildRows(galleryItems, autoRefresh)
        }
    }

    /**
     * A value of 1 marks a kind that has nothing remaining. Both at 1 pick the combined message,
     * one at 1 picks that kind's message, and otherwise no dialog is shown.
     */
    fun showNoRemainingDialog(photoRemaining: Int, videoRemaining: Int) {
        var msgStr = ""
        if (photoRemaining == 1 && videoRemaining == 1) {
            msgStr = getString(R.string.no_remaining_video_or_photo_t0r1a2c3a4m)
        } else if (photoRemaining == 1) {
            msgStr = getString(R.string.no_remaining_photo_t0r1a2c3a4m)
        } else if (videoRemaining == 1) {
            msgStr = getString(R.string.no_remaining_video_t0r1a2c3a4m)
        } else {
            return
        }

        // The dialog can't be dismissed by back or an outside touch, and it is shown 200 ms later
        // through the main handler.
        val noRemainingDialog: MessageDialog2 = MessageDialog2(
            baseActivity, "", msgStr, false, getString(R.string.ok_t0r1a2c3a4m),
            -1, EmptyDialogListener()
        )
        noRemainingDialog.setCancelable(false)
        noRemainingDialog.setCanceledOnTouchOutside(false)
        ThreadUtils.getMainHandler().postDelayed(
            ShowDialogRunnable(
                noRemainingDialog
            ), 200
        )
    }

    /**
     * Rebuilds the device-tab rows from a server list. It stores the list in cachedGalleries,
     * keeps the items whose device and user ids match, applies segment statuses and tracks the id
     * range, then calls buildRows with doRefresh true.
     */
    fun refreshGallery(galleries: List<Gallery>?) {
        ZLog.d("Timer refreshGallery 1")
        try {
            cachedGalleries = galleries
            val temp = ArrayList<Gallery>()
            if (null != galleries) {
                val userId = AppDataManager.getInstance().getCurrentUserId()
                val deviceId = device!!.id
                // While the gallery is hidden, every matching item is skipped and allGalleries
                // ends up empty.
                val isDirect = !AppDataManager.getInstance().isGalleryHidden()
                for (item in galleries) {
                    if (item.deviceId.toLong() == deviceId && item.userId.toLong() == userId) {
                        if (!isDirect) {
                            continue
                        }
                        // Widen the id range. Example: ids 5 and 9 after a range of 7..8 give
                        // 5..9.
                        minGalleryId =
                            if (item.id > minGalleryId) minGalleryId else item.id
                        maxGalleryId =
                            if (item.id > maxGalleryId) item.id else maxGalleryId
                        temp.add(item)
                        applyFileSegments(
                            fileSegmentsMap,
                            item
                        )
                    }
                }
                allGalleries = temp
                // The log reads the first and last elements, so an empty filtered list throws here
                // and goes through the catch.
                ZLog.d(
                    "GalleryFragment",
                    "getGalleries galleryList size:" + allGalleries.size + " galleryList minId:" + allGalleries[allGalleries.size - 1].id + "  galleryList maxId:" + allGalleries[0].id + " minGalleryId: " + minGalleryId + " maxGalleryId:" + maxGalleryId
                )
            } else {
                allGalleries.clear()
                ZLog.d("allGalleryList size:" + allGalleries.size)
            }
        } catch (e: Exception) {
            // Any exception, including a null device at device!!, leaves allGalleries empty and an
            // empty list is built.
            ZLog.d("GalleryFragment", "getGalleries ex:$e")
            allGalleries.clear()
        }

        ZLog.d("Timer refreshGallery 2")
        buildRows(allGalleries, true)
        ZLog.d("Timer refreshGallery 3")
    }

    /**
     * Picks the adapter for the current tab and sets it on the ListView only when it differs, so
     * the scroll position is kept when the tab has not changed.
     */
    fun refreshAdapter() {
        val adapter: GalleryAdapter? = getGalleryAdapter(localRadio.isChecked())
        if (adapter !== galleryList.adapter) {
            galleryList.adapter = adapter
        }
        adapter!!.notifyDataSetChanged()
    }

    /**
     * For each selected cell in localRows only: true moves status 0 to 1 and false moves 1 to 0,
     * saving a FileSegment with the new status, start time 0 and the gallery's duration on the
     * write executor. Cells with other statuses are left as they are.
     */
    fun updateDownloadStatus(isSelected: Boolean) {
        for (i in localRows.indices) {
            val row = localRows[i!!]
            var gallery: Gallery? = null
            // k picks gallery1, gallery2 and gallery3 in turn.
            for (k in 1..3) {
                if (k == 1) {
                    gallery = row.gallery1
                } else if (k == 2) {
                    gallery = row.gallery2
                } else {
                    gallery = row.gallery3
                }
                if (gallery != null && gallery.selected) {
                    val segment: FileSegment =
                        FileSegment.newFromGallery(gallery)
                    if (isSelected && gallery.status == 0) { // Local Gallery waited
                        gallery.status = 1
                        segment.status = 1
                        segment.startTime = 0
                        segment.duration = gallery.duration
                        TrailCamRoomDataBase.databaseWriteExecutor.execute(FileSegmentSaveTask(database.mediaDao(), segment))
                    } else if (!isSelected && gallery.status == 1) { // Local Gallery waited
                        gallery.status = 0
                        segment.status = 0
                        segment.startTime = 0
                        segment.duration = gallery.duration
                        TrailCamRoomDataBase.databaseWriteExecutor.execute(FileSegmentSaveTask(database.mediaDao(), segment))
                    }
                }
            }
        }

        // Redraws rowAdapter and posts GALLERY_CANCEL_SELECTABLE so the selection mode ends.
        rowAdapter!!.notifyDataSetChanged()
        EventBus.getDefault().post(false, "GALLERY_CANCEL_SELECTABLE")
    }

    /**
     * Builds the row data for display.
     */
    fun buildRows(galleries: List<Gallery>?, doRefresh: Boolean) {
        // For a null list finishLoading(true) stops the animations and returns true, which ends
        // the call here. Otherwise finishLoading(false) only schedules the radios to be enabled
        // again.
        if (finishLoading(null == galleries)) return

        var headIndex: Int
        // When localRadio is checked the items fill deviceRows, the list behind the selectable
        // adapter; otherwise they fill localRows.
        val isInDeviceSelected = localRadio.isChecked
        if (isInDeviceSelected) {
            // An empty list empties the chosen rows and goes on to the redraw and finish steps.
            if (galleries!!.size == 0) {
                deviceRows.removeAll(deviceRows)
            }
        } else {
            if (galleries!!.size == 0) {
                localRows.removeAll(localRows)
            }
        }

        headIndex = this.pageIndex

        val isSelectable = isInDeviceSelected

        // Device-row branch: each item is typed, given a day key, and placed into rows of three
        // under a header row per day.
        if (isSelectable) {
            var i = 0
            while (i < galleries.size) {
                val galleryItem = galleries[i]
                // mediaType is matched in lower case: jpg, jpeg or image/jpeg give 1, mp4 or
                // video/mp4 give 2, mov or video/mov give 3, and anything else gives 0. Items
                // without a mediaType keep their type.
                if (galleryItem.mediaType != null) {
                    if (galleryItem.mediaType.lowercase(Locale.getDefault()) == "jpg"
                        || "jpeg" == galleryItem.mediaType.lowercase(Locale.getDefault())
                        || "image/jpeg" == galleryItem.mediaType.lowercase(Locale.getDefault())
                    ) {
                        galleryItem.type = 1
                    } else if (galleryItem.mediaType.lowercase(Locale.getDefault()) == "mp4"
                        || "video/mp4" == galleryItem.mediaType.lowercase(Locale.getDefault())
                    ) {
                        galleryItem.type = 2
                    } else if (galleryItem.mediaType.lowercase(Locale.getDefault()) == "mov"
                        || "video/mov" == galleryItem.mediaType.lowercase(Locale.getDefault())
                    ) {
                        galleryItem.type = 3
                    } else {
                        galleryItem.type = 0
                    }
                }
                val fileName =
                    exts[galleryItem.type].lowercase(Locale.getDefault())
                val id = galleryItem.id
                // The day key is the shooting time formatted with the system date format, so items
                // on the same day in that format share a group.
                val dateKey = TimeUtil.formatDate(
                    Date(galleryItem.shootingTime),
                    TimeUtil.getSystemDefaultDateFormat(baseActivity.applicationContext)
                )
                // The first item of page 0 starts a fresh list with a header row. The subtitle is
                // the single-video string when the type is above 1 (MP4 or MOV) and the
                // single-photo string otherwise, with count 1.
                if (headIndex == 0 && i == 0) { //第一条数据
                    // 此条数据作为 Header
                    currentRow = GalleryRow(dateKey)
                    headerRow = currentRow
                    groupCount = 1 //包含自身
                    itemCount = 1

                    if (currentRow.gallery1 != null && currentRow.gallery1.type > 1) {
                        currentRow.subTitle =
                            String.format(
                                getString(R.string.total_video_single_t0r1a2c3a4m),
                                groupCount.toString()
                            )
                    } else {
                        currentRow.subTitle =
                            String.format(
                                getString(R.string.total_photo_single_t0r1a2c3a4m),
                                groupCount.toString()
                            )
                        // 总数
                        if (galleryItem.type > 1) {
                            currentRow.subTitle =
                                String.format(
                                    getString(R.string.total_video_single_t0r1a2c3a4m),
                                    groupCount.toString()
                                )
                        } else {
                            currentRow.subTitle =
                                String.format(
                                    getString(R.string.total_photo_single_t0r1a2c3a4m),
                                    groupCount.toString()
                                )
                        }
                    }
                    // deviceRows is emptied here, so each call rebuilds the rows from scratch.
                    deviceRows.removeAll(deviceRows)
                    deviceRows.add(currentRow)
                } else if (dateKey != lastDateKey) {
                    currentRow = GalleryRow(dateKey)
                    headerRow = currentRow
                    groupCount = 1 //包含自身
                    itemCount = 1

                    if (currentRow.gallery1 != null && currentRow.gallery1.type > 1) {
                        // 总数
                        currentRow.subTitle =
                            String.format(
                                getString(R.string.total_video_single_t0r1a2c3a4m),
                                groupCount.toString()
                            )
                    } else if (galleryItem.type > 1) {
                        currentRow.subTitle =
                            String.format(
                                getString(R.string.total_video_single_t0r1a2c3a4m),
                                groupCount.toString()
                            )
                    } else {
                        // 总数
                        currentRow.subTitle =
                            String.format(
                                getString(R.string.total_photo_single_t0r1a2c3a4m),
                                groupCount.toString()
                            )
                    }
                    deviceRows.add(currentRow)
                } else {
                    // Same day: once the current row has all three cells, a row without a date is
                    // started.
                    if (currentRow.gallery3 != null) {
                        currentRow = GalleryRow()
                        deviceRows.add(currentRow)
                    }

                    // Above 99 items the header shows the total string with groupCount. Otherwise
                    // groupCount is set to itemCount and the header shows the count. Example: the
                    // third item of a day gives itemCount 3 and a header showing 3.
                    ++groupCount
                    ++itemCount
                    if (groupCount > 99) {
                        headerRow.subTitle =
                            String.format(
                                getString(R.string.total_galleries_t0r1a2c3a4m),
                                groupCount.toString()
                            )
                    } else {
                        groupCount = itemCount
                        if (itemCount == 1) {
                            if (headerRow.gallery1 != null && headerRow.gallery1.type > 1) {
                                // 总数
                                headerRow.subTitle =
                                    String.format(
                                        getString(R.string.total_video_single_t0r1a2c3a4m),
                                        groupCount.toString()
                                    )
                            } else {
                                // 总数
                                if (galleryItem.type > 1) {
                                    currentRow.subTitle =
                                        String.format(
                                            getString(R.string.total_video_single_t0r1a2c3a4m),
                                            groupCount.toString()
                                        )
                                } else {
                                    currentRow.subTitle =
                                        String.format(
                                            getString(R.string.total_photo_single_t0r1a2c3a4m),
                                            groupCount.toString()
                                        )
                                }
                            }
                        } else {
                            headerRow.subTitle =
                                String.format(
                                    getString(R.string.total_galleries_t0r1a2c3a4m),
                                    groupCount.toString()
                                )
                        }
                    }
                }
                // Each item takes the first free cell of the current row.
                if (currentRow.gallery1 == null) {
                    currentRow.gallery1 = galleryItem
                } else if (currentRow.gallery2 == null) {
                    currentRow.gallery2 = galleryItem
                } else {
                    currentRow.gallery3 = galleryItem
                }

                lastDateKey = dateKey
                i++
            }
        } else {
            // Local-row branch: as above, but it also checks downloaded originals and can take
            // per-day counts from the database.
            var i = 0
            while (i < galleries.size) {
                val galleryItem = galleries[i]
                if (galleryItem.mediaType != null) {
                    if (galleryItem.mediaType.lowercase(Locale.getDefault()) == "jpg"
                        || "jpeg" == galleryItem.mediaType.lowercase(Locale.getDefault())
                        || "image/jpeg" == galleryItem.mediaType.lowercase(Locale.getDefault())
                    ) {
                        galleryItem.type = 1
                    } else if (galleryItem.mediaType.lowercase(Locale.getDefault()) == "mp4"
                        || "video/mp4" == galleryItem.mediaType.lowercase(Locale.getDefault())
                    ) {
                        galleryItem.type = 2
                    } else if (galleryItem.mediaType.lowercase(Locale.getDefault()) == "mov"
                        || "video/mov" == galleryItem.mediaType.lowercase(Locale.getDefault())
                    ) {
                        galleryItem.type = 3
                    } else {
                        galleryItem.type = 0
                    }
                }
                // Local name of the original: filePrefix, id and the extension from exts. Example:
                // prefix "P_", id 42, type 1 gives "P_42.jpg" inside localFolder.
                val fileName = "." + exts[galleryItem.type].lowercase(Locale.getDefault())
                val localFile = "$filePrefix${galleryItem.id}$fileName"
                val uri =
                    "$localFolder$localFile"
                // For status 2, an existing local file turns the status into 99. When the file is
                // missing, a download to localFolder starts on this pass.
                if (galleryItem.status == 2) {
                    if (ToolUtil.isFileExist(uri)) {
                        galleryItem.status = 99
                    } else {
                        // A missing s3Url is filled through GalleryS3Urls.fillS3Url with the current
                        // federationToken before the download is built.
                        if (galleryItem.s3Url == null) {
                            GalleryS3Urls.fillS3Url(federationToken, galleryItem)
                        }
                        val s3Url = galleryItem.s3Url
                        ApiClient.getInstance()
                        try {
                            // The fragment-backed FileDownloadListener reports completion by file
                            // name. A failure to start is only logged, and the gallery is still
                            // recorded in downloadingGalleries.
                            SingleDownloader(File(localFolder), s3Url, localFile)
                                .start(FileDownloadListener(this, localFile))
                        } catch (e: Exception) {
                            ZLog.d("TSS", "downloadFileToGalleryV2 - ex: $e")
                        }
                        downloadingGalleries[localFile] = galleryItem
                    }
                }
                val k = TimeUtil.formatDate(
                    Date(
                        galleryItem.shootingTime
                    ), TimeUtil.getSystemDefaultDateFormat(baseActivity.applicationContext)
                )
                // Only when deviceRadio is checked: the first dateGroupCounts entry whose
                // date_time lies at or up to 24 hours before the shooting time supplies the day's
                // count. Example: an entry at time T and an item at T plus 3 h gives a 3 h
                // difference, so its cnt is used.
                var countInDate = 0
                if (deviceRadio.isChecked) {
                    for (dataGroupCount in dateGroupCounts) {
                        val timeDiff =
                            galleryItem.shootingTime - dataGroupCount.date_time.time
                        if (timeDiff < 24 * 60 * 60 * 1000L && timeDiff >= 0) {
                            countInDate = dataGroupCount.cnt
                            break
                        }
                    }
                }
                // The first item starts the list without checking pageIndex and empties localRows.
                if (i == 0) { //第一条数据
                    // 此条数据作为 Header
                    currentRow = GalleryRow(k)
                    headerRow = currentRow
                    groupCount = 1 //包含自身
                    itemCount = 1

                    // A database count, when present, takes precedence over the counts kept in the
                    // loop.
                    if (countInDate > 0) {
                        currentRow.subTitle = String.format(
                            getString(R.string.total_galleries_t0r1a2c3a4m),
                            countInDate.toString()
                        )
                    } else if (currentRow.gallery1 != null && currentRow.gallery1.type > 1) {
                        // 总数
                        currentRow.subTitle =
                            String.format(
                                getString(R.string.total_video_single_t0r1a2c3a4m),
                                groupCount.toString()
                            )
                    } else {
                        // 总数
                        if (galleryItem.type > 1) {
                            currentRow.subTitle =
                                String.format(
                                    getString(R.string.total_video_single_t0r1a2c3a4m),
                                    groupCount.toString()
                                )
                        } else {
                            currentRow.subTitle =
                                String.format(
                                    getString(R.string.total_photo_single_t0r1a2c3a4m),
                                    groupCount.toString()
                                )
                        }
                    }
                    localRows.removeAll(localRows)
                    localRows.add(currentRow)
                } else if (k != lastDateKey) {
                    currentRow = GalleryRow(k)
                    headerRow = currentRow
                    groupCount = 1 //包含自身
                    itemCount = 1

                    if (countInDate > 0) {
                        currentRow.subTitle = String.format(
                            getString(R.string.total_galleries_t0r1a2c3a4m),
                            countInDate.toString()
                        )
                    } else if (currentRow.gallery1 != null && currentRow.gallery1.type > 1) {
                        // 总数
                        currentRow.subTitle =
                            String.format(
                                getString(R.string.total_video_single_t0r1a2c3a4m),
                                groupCount.toString()
                            )
                    } else if (galleryItem.type > 1) {
                        currentRow.subTitle =
                            String.format(
                                getString(R.string.total_video_single_t0r1a2c3a4m),
                                groupCount.toString()
                            )
                    } else {
                        // 总数
                        currentRow.subTitle =
                            String.format(
                                getString(R.string.total_photo_single_t0r1a2c3a4m),
                                groupCount.toString()
                            )
                    }
                    localRows.add(currentRow)
                } else {
                    // Same day: a full row (third cell taken) starts a row without a date.
                    if (currentRow.gallery3 != null) {
                        currentRow = GalleryRow()
                        localRows.add(currentRow)
                    }

                    ++groupCount
                    ++itemCount
                    // With a database count, 1 uses the single-video string and a larger count
                    // uses the total string. Without one the loop counts apply as in the device
                    // branch.
                    if (countInDate > 0) {
                        if (countInDate == 1) {
                            headerRow.subTitle =
                                String.format(
                                    getString(R.string.total_video_single_t0r1a2c3a4m),
                                    countInDate.toString()
                                )
                        } else {
                            headerRow.subTitle =
                                String.format(
                                    getString(R.string.total_galleries_t0r1a2c3a4m),
                                    countInDate.toString()
                                )
                        }
                    } else if (groupCount > 99) {
                        headerRow.subTitle = String.format(
                            getString(R.string.total_galleries_t0r1a2c3a4m),
                            groupCount.toString()
                        )
                    } else {
                        // Below 100, groupCount is set to itemCount before the header text is
                        // chosen.
                        groupCount = itemCount
                        if (itemCount == 1) {
                            if (headerRow.gallery1 != null && headerRow.gallery1.type > 1) {
                                // 总数
                                headerRow.subTitle =
                                    String.format(
                                        getString(R.string.total_video_single_t0r1a2c3a4m),
                                        groupCount.toString()
                                    )
                            } else {
                                // 总数
                                if (galleryItem.type > 1) {
                                    currentRow.subTitle =
                                        String.format(
                                            getString(R.string.total_video_single_t0r1a2c3a4m),
                                            groupCount.toString()
                                        )
                                } else {
                                    currentRow.subTitle =
                                        String.format(
                                            getString(R.string.total_photo_single_t0r1a2c3a4m),
                                            groupCount.toString()
                                        )
                                }
                            }
                        } else {
                            headerRow.subTitle =
                                String.format(
                                    getString(R.string.total_galleries_t0r1a2c3a4m),
                                    groupCount.toString()
                                )
                        }
                    }
                }
                // Fill the first free cell of the current row.
                if (currentRow.gallery1 == null) {
                    currentRow.gallery1 = galleryItem
                } else if (currentRow.gallery2 == null) {
                    currentRow.gallery2 = galleryItem
                } else {
                    currentRow.gallery3 = galleryItem
                }
                lastDateKey = k
                i++
            }
        }

        // The redraw is sent as message 1 500 ms later, replacing one still pending.
        if (doRefresh) {
            refreshHandler.removeMessages(1)
            refreshHandler.sendEmptyMessageDelayed(1, 500)
        }
        // Stops the refresh animations and posts GALLERY_ITEM_SELECT with 0.
        syncRefreshLayout.finishRefresh()
        syncRefreshLayout.finishLoadMore()
        EventBus.getDefault().post(0, "GALLERY_ITEM_SELECT")
    }

    /**
     * Asks for galleries newer than maxGalleryId for the current device. The 707 response adds
     * them to the database without clearing old rows.
     */
    fun requestNewerGalleries() {
        var fromDate: Long
        try {
            fromDate = maxGalleryId
        } catch (e: Exception) {
            ZLog.d("GalleryFragment", "requestMoreNewDataFromServer is empty")
            fromDate = 0L
        }
        val url = String.format(
            DeviceApi.URL_BASE + "/v2/device/gallery/lastest/%1\$s/%2\$s",
            device!!.id,
            fromDate
        )
        DeviceApi.getRequest(url, 707, this)
    }

    /**
     * Checks the storage permissions. PermissionCallback handles the outcome.
     */
    fun checkPermissionsAndLoad() {
        PermissionUtils.checkMorePermissions(baseActivity, permissions, PermissionCallback(this))
    }

    /**
     * Sets the mode on the current tab's adapter and on the fragment.
     */
    fun setSelectMode(selectable: Boolean) {
        val adapter: GalleryAdapter? = getGalleryAdapter(localRadio.isChecked)
        adapter!!.selectionMode = selectable
        selectionMode = selectable
        // Leaving selection mode clears every selected flag in the shown rows and removes the
        // drag-select touch listener.
        if (!selectionMode) {
            clearSelection()
            galleryList.setOnTouchListener(null)
        } else {
            // Entering selection mode installs GalleryTouchListener, which selects by long press
            // and drag.
            galleryList.setOnTouchListener(GalleryTouchListener(this))
        }
        refreshAdapter()
    }

    /**
     * Asks for storage access with dialog code 10. PermissionRequestDialogListener handles the
     * buttons.
     */
    fun showStoragePermissionDialog() {
        MessageDialog2(
            baseActivity, null,
            getString(R.string.access_request_permission_storage_t0r1a2c3a4m),
            true, 10, PermissionRequestDialogListener(
                this
            )
        ).show()
    }

    /**
     * Runs on the UI thread and does nothing while the fragment is hidden or the dialog is already
     * showing.
     */
    fun showSavingDialog() {
        runUiThread(Runnable {
            if (isHidden) return@Runnable
            if (savingDialog == null) {
                savingDialog = LoadingDialog(baseActivity, getString(LibR.string.saving))
            }
            if (savingDialog!!.isShowing) return@Runnable
            savingDialog!!.show()
        })
    }

    /**
     * Clears the selected flag on every cell of the shown rows only. The other list keeps its
     * flags.
     */
    fun clearSelection() {
        var sourceRows: List<GalleryRow?>?
        if (localRadio.isChecked) sourceRows =
            deviceRows else sourceRows = localRows

        for (i in sourceRows.indices) {
            val row = sourceRows[i]!!
            if (row.gallery1 != null) {
                row.gallery1.selected = false
            }
            if (row.gallery2 != null) {
                row.gallery2.selected = false
            }
            if (row.gallery3 != null) {
                row.gallery3.selected = false
            }
        }
    }

    /**
     * Device tab: sends the selected ids with request 403 and keeps them in pendingDeleteIds for
     * the database delete when the response arrives. Local tab: on R and above it asks the user
     * through a MediaStore delete request, and below R it deletes the files directly.
     */
    fun deleteSelected() {
        autoRefresh = true
        val vo = selectedGalleries
        if (deviceRadio.isChecked) { // 设备端
            if (vo.all.size > 0) {
                val ids = arrayOfNulls<Long>(
                    vo.total.toInt()
                )
                // pendingDeleteIds is emptied first so it holds only this request's ids.
                pendingDeleteIds.clear()
                for (i in vo.all.indices) {
                    ids[i] = vo.all[i].id
                    val gallery = Gallery()
                    gallery.id = ids[i]!!
                    gallery.userId = vo.all[i].userId
                    pendingDeleteIds.add(ids[i]!!)
                }

                DeviceApi.deleteRequest(
                    ids,
                    DeviceApi.getGalleryUrl(),
                    403,
                    this
                )
            }
        } else { // 本地
            val localSelectedMedias = ArrayList<Uri>()
            if (vo.all.size > 0) {
                for (i in vo.all.indices) {
                    val item = vo.all[i]
                    if (item != null) {
                        // The content URI is built from localMediaId under the video collection
                        // for types above 1 and under the images collection otherwise.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            localSelectedMedias.add(
                                if (item.type > 1) Uri.withAppendedPath(
                                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                    item.localMediaId.toString()
                                ) else Uri.withAppendedPath(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    item.localMediaId.toString()
                                )
                            )
                        } else {
                            // Below R the path stored in s3Url is deleted right away.
                            ToolUtil.deleteFile(vo.all[i].s3Url)
                        }
                    }
                }
                // Below R the deletion has already happened, so selection ends and the rows are
                // rebuilt at once.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    EventBus.getDefault().post(false, "GALLERY_CANCEL_SELECTABLE")
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (device != null && !StringUtils.isTrimEmpty(device!!.productCode)) {
                            @Suppress("UNCHECKED_CAST")
                            localGalleries = MediaLibraryQuery.queryMediaByName(
                                baseActivity,
                                filePrefix
                            ) as MutableList<Gallery>
                            buildLocalRows()
                        }
                    } else {
                        // Rescans remoteFolder for names starting with filePrefix before
                        // rebuilding the rows and adapter.
                        localFileNames = ToolUtil.getFileList(remoteFolder, filePrefix)
                        buildLocalRows()
                    }
                    refreshAdapter()
                }
            }
            // deleteRequestLauncher gets the user's answer and reloads after an approval.
            if (localSelectedMedias.size > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val intentSender = MediaStore.createDeleteRequest(
                    baseActivity.contentResolver,
                    localSelectedMedias
                ).intentSender
                val senderRequest = IntentSenderRequest.Builder(intentSender).build()
                deleteRequestLauncher.launch(senderRequest, null)
            }
        }
    }

    /**
     * Handles results by request code. autoRefresh is cleared first and set again only by the
     * branches that change content.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        autoRefresh = false
        ZLog.d("requestCode:$requestCode resultCode:$resultCode")
        when (requestCode) {
            // 4100 is the batch progress window; an OK result ends selection mode.
            4100 -> if (resultCode == Activity.RESULT_OK) {
                EventBus.getDefault().post(false, "GALLERY_CANCEL_SELECTABLE")
            }
            // 4101 OK reloads through a pull refresh.
            4101 -> if (resultCode == Activity.RESULT_OK) {
                autoRefresh = true
                syncRefreshLayout.autoRefresh()
            }
            // 4102 handles download consent the same way as saveLauncher: counters reset, then on
            // approval the pending downloads start.
            4102 -> {
                downloadTotal = 0
                downloadSize = 0
                downloadFinish = 0
                downloadError = 0
                downloadProgress = 0
                if (resultCode == Activity.RESULT_OK) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        pendingDownloads.forEach {
                            it.destUri?.let { uri ->
                                val uriPath = UriUtils.uri2File(uri)
                                DeviceApi.downloadFile(it.str, uriPath.absolutePath, uri, downloadListener)
                                downloadTotal++
                            }
                        }
                        if (downloadTotal > 0) {
                            intent = DownloadProgressWindow.createBatchIntent(baseActivity, downloadTotal, 0L)
                            toActivity(intent, 4100, false)
                        }
                        pendingDownloads.clear()
                    }
                } else {
                    // On refusal the pending destUris are collected. On R and above a MediaStore
                    // delete request for them is started with request code 4103.
                    val deleteUris = ArrayList<Uri>()
                    pendingDownloads.forEach {
                        deleteUris.add(it.destUri)
                        ZLog.d("DELETE:" + it.destUri)
                    }
                    if (deleteUris.size > 0) {
                        val deleteRequest: PendingIntent? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                            MediaStore.createDeleteRequest(baseActivity.contentResolver, deleteUris) else null
                        try {
                            val deleteIntent = Intent("android.intent.action.DELETE")
                            deleteIntent.putExtra("data", deleteUris.toArray())
                            startIntentSenderForResult(deleteRequest!!.intentSender, 4103, deleteIntent, 0, 0, 0, null)
                        } catch (e: IntentSender.SendIntentException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            // 4103 OK, the delete consent, reloads after one second as deleteRequestLauncher does.
            4103 -> if (resultCode == Activity.RESULT_OK) {
                autoRefresh = true
                Handler(Looper.getMainLooper()).postDelayed({
                    noPhotoText.visibility = View.GONE
                    getGalleryAdapter(true)!!.notifyDataSetChanged()
                    syncRefreshLayout.autoRefresh()
                    Log.d("GalleryFragment", "srlSyncGallery.autoRefresh")
                }, 1000)
            }
            // 4104 is the viewer. When it returns, the list reloads only while localRadio is
            // checked.
            4104 -> if (localRadio.isChecked) {
                syncRefreshLayout.autoRefresh()
            }
        }
    }

    /**
     * Device tab and refresh (on the device tab) hide the empty text, start a pull refresh, leave
     * selection mode and announce the change. The local tab first goes through the permission
     * check.
     */
    override fun onClick(v: View) {
        ZLog.d("onclick:$v")

        val id = v.id
        if (id == R.id.rb_in_device) {
            noPhotoText.visibility = View.GONE
            syncRefreshLayout.autoRefresh()
            setSelectMode(false)
            EventBus.getDefault().post(false, "GALLERY_SELECTABLE_CHANGE")
        } else if (id == R.id.rb_in_local) {
            checkPermissionsAndLoad()
        } else if (id == R.id.refresh) {
            if (deviceRadio!!.isChecked) {
                noPhotoText.visibility = View.GONE
                syncRefreshLayout.autoRefresh()
                setSelectMode(false)
                EventBus.getDefault().post(false, "GALLERY_SELECTABLE_CHANGE")
            } else {
                checkPermissionsAndLoad()
            }
        } else if (id == R.id.iv_question) {
            // Help dialog with a no-op listener; back or an outside touch closes it.
            val informationView = layoutInflater.inflate(R.layout.gallery_information_view, null)
            val helpWin: Dialog = ViewDialog(
                baseActivity, informationView,
                NoOpDialogListener()
            )
            helpWin.setCancelable(true)
            helpWin.setCanceledOnTouchOutside(true)
            helpWin.show()
        } else if (id == R.id.tv_warning) {
            // Asks the host to switch to the plan screen through EventBus.
            EventBus.getDefault().post("plan", "FRAGMENT_SWITCH")
        } else if (id == R.id.tv_no_new_pic_over24) {
            // Opens the diagnostic screen only for a current device with a positive id, passing
            // the id as a string.
            val userDevice = AppDataManager.getInstance().getCurrentDevice()
            if (null != userDevice && userDevice.id > 0) {
                val intent = Intent(
                    getActivity(),
                    CellularDiagnositicActivity::class.java
                ).putExtra("DEVICE_ID", "" + userDevice.id)
                toActivity(intent)
            }
        }
    }

    /**
     * Order matters: the layout and device fields come first, then the views, then the row lists,
     * which must exist before getGalleryAdapter captures them, then the database observers and
     * listeners.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        setContentView(R.layout.gallery_4g_fragment)

        appConfig = AppConfig(getContext())
        self = this
        instance = this
        device = AppDataManager.getInstance().getCurrentDevice()
        // Without a device the prefix is empty.
        filePrefix = if (device != null) "${device!!.productCode}_" else ""
        remoteFolder = GalleryPaths.getGalleryFolderPathOrEmpty()
        localFolder = GalleryPaths.getGalleryFolderPath()
        // Creates both media folders if they are missing.
        FileUtils.createOrExistsDir(remoteFolder)
        FileUtils.createOrExistsDir(localFolder)
        // The cached token for the product code is used. When there is none a throttled 406
        // request is sent.
        if (device != null && AppDataManager.getInstance().getFederationToken(device!!.productCode).also {
                federationToken = it
            } == null) {
            requestFederationToken()
        }

        galleryList = findView(R.id.lv_gallery) as ListView
        deviceRadio = findView(R.id.rb_in_device) as RadioButton
        localRadio = findView(R.id.rb_in_local) as RadioButton
        syncRefreshLayout = findView(R.id.srlSyncGallery) as PullRefreshView
        noPhotoText = findView(R.id.tv_no_photo_video) as TextView
        refreshButton = findView(R.id.refresh) as ImageView
        warningLayout = findView(R.id.ll_warning) as RelativeLayout
        noNewPicLayout = findView(R.id.ll_no_new_pic_over24) as RelativeLayout
        warningText = findView(R.id.tv_warning) as TextView
        questionButton = findView(R.id.iv_question) as ImageView
        noNewPicText = findView(R.id.tv_no_new_pic_over24) as TextView
        pageIndex = 0
        // Fresh row lists. Adapters created after this point keep these objects.
        deviceRows = ArrayList()
        localRows = ArrayList()

        // The device tab starts selected.
        deviceRadio!!.setChecked(true)
        localRadio!!.setChecked(false)

        localSyncState = DeviceMediaSyncOnDevice()
        remoteSyncState = DeviceMediaSyncOnDevice()

        noNewPicText!!.text = Html.fromHtml(getString(R.string.no_gallery_over24_tips))

        // rowAdapter over localRows is set first.
        galleryList.adapter = getGalleryAdapter(false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions = arrayOf(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
        }

        // Room database from the application context, shared with the write executor tasks.
        database = TrailCamRoomDataBase.getInstance(BaseApplication.instance)

        // 本地数据库同步订阅
        if (device != null) database.mediaDao().observeDateGroupCounts(AppDataManager.getInstance().getCurrentUserId().toString(), device!!.id).observe(
            viewLifecycleOwner
        ) { dates ->
            dateGroupCounts.clear()
            // A null emission leaves the per-day counts empty.
            dates?.let {
                dateGroupCounts.addAll(dates)
            }
            ZLog.d("GalleryFragment", "zzz - dateGroupCounts:  " + dateGroupCounts.size)
        }
        // Gallery rows from Room are delivered to ListObserver for this view lifecycle.
        database.mediaDao().observeGalleries().observe(
            viewLifecycleOwner,
            ListObserver(this)
        )
        // Segments without a galleryId are dropped and the rest are grouped by gallery before
        // refreshGallery replays cachedGalleries.
        database.mediaDao().observeFileSegments().observe(
            viewLifecycleOwner,
            // new states of the originals (requested, on the cloud) redraw the list with them; the
            // adapters hold this same map
            Observer<List<FileSegment>> { segments -> fileSegmentsMap.clear(); fileSegmentsMap.putAll(segments.filter { it.galleryId != null }.groupBy { it.galleryId!! }); refreshGallery(cachedGalleries) }
        )

        deviceRadio!!.setOnClickListener(this)
        localRadio!!.setOnClickListener(this)
        refreshButton!!.setOnClickListener(this)
        questionButton!!.setOnClickListener(this)
        warningText!!.setOnClickListener(this)
        noNewPicText!!.setOnClickListener(this)

        // RefreshListener and LoadMoreListener receive pull and load-more gestures.
        syncRefreshLayout!!.setOnRefreshListener(RefreshListener(this))
        syncRefreshLayout!!.setup()

        // 监听底部加载
        syncRefreshLayout!!.setOnLoadMoreListener(LoadMoreListener(this))

        // Announces a device switch with id 0 so subscribers load the current device.
        EventBus.getDefault().post(0L, "DEVICE_SWITCH")
        // Must be registered while the fragment is being created, which is why it is done here
        // rather than later.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            StoragePermissionCallback(this)
        )
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    //订阅  deviceFileBatch
    @Subscriber(tag = "FILEDOWNLOADBATCH_ITEMS")
    fun onEvent_deviceFileDownload(models: List<DownloadInfo>) {
        // Hands the batch to refreshHandler message 2 after 100 ms, dropping a pending batch so
        // only the latest list of a quick burst starts.
        val msg = Message.obtain()
        msg.what = 2
        msg.obj = models
        refreshHandler.removeMessages(2)
        refreshHandler.sendMessageDelayed(msg, 100)
    }

    //订阅  DEVICE_SWITCH
    @Subscriber(tag = "DEVICE_SWITCH")
    fun onEvent_deviceSwitch(id: Long) {
        // Ignored while the fragment is not visible.
        if (false == isVisible) return
        NetworkManager.getInstance()
        ZLog.d(
            "GalleryFragment",
            "alive=" +
                    isAlive() +
                    " running=" + (isRunning and isAlive()) +
                    " onResume=" + isResumed +
                    " visiable=" + isVisible +
                    " hidden=" + isHidden +
                    " added=" + isAdded
        )

        val newDevice = AppDataManager.getInstance().getCurrentDevice()

        // With no device the grouping state and prefix reset, the shown rows empty and a redraw is
        // queued.
        if (newDevice == null && isVisible) {
            currentDevice = null
            lastDateKey = ""
            groupCount = 0
            itemCount = 0
            pageIndex = 0
            filePrefix = ""
            clearSelection()
            val sourceRows = if (localRadio.isChecked) deviceRows else localRows
            sourceRows.removeAll(sourceRows)
            autoRefresh = true
            refreshHandler.removeMessages(1)
            refreshHandler.sendEmptyMessageDelayed(1, 500)
            return
        }

        // The token is reloaded for the new device's product code and requested when none is
        // cached.
        if (newDevice != null) {
            federationToken = AppDataManager.getInstance().getFederationToken(newDevice.productCode)
        }

        if (federationToken == null) {
            requestFederationToken()
        }
        // Rebuilds only when there was no device or the product code changed, ignoring case: it
        // updates the prefix, asks for plan remaining, replays cachedGalleries and starts a pull
        // refresh.
        if (currentDevice == null || !StringUtils.equalsIgnoreCase(
                currentDevice!!.productCode,
                newDevice!!.productCode
            )
        ) {
            currentDevice = newDevice
            autoRefresh = true
            noPhotoText.visibility = View.GONE

            filePrefix = currentDevice!!.productCode + "_"
            device = AppDataManager.getInstance().getCurrentDevice()
            requestPlanRemaining()
            refreshGallery(cachedGalleries)
            ZLog.d("allGalleryList size:" + cachedGalleries!!.size)
            syncRefreshLayout.autoRefresh()
        }
        // Every visible switch asks for the last upload date (721), which drives the
        // no-new-pictures banner.
        requestLastUpdate()
    }

    /**
     * The map carries the adapter position and cell index: 1 and 2 pick those cells, anything else
     * picks the third. In selection mode the cell toggles; otherwise a list around the item is
     * opened in the viewer.
     */
    @Subscriber(tag = "GALLERY_CELL_CLICK")
    fun onEvent_galleryCellClick(map: HashMap<String, Int>) {
        if (false == isVisible) return
        val position = map["position"]
        val cellIndex = map["cellIndex"]
        ZLog.d("GalleryFragment", "click, position:$position cellIndex:$cellIndex")
        var sourceRows: List<GalleryRow>
        if (localRadio.isChecked) {
            sourceRows = deviceRows
        } else {
            sourceRows = localRows
        }

        ZLog.d("GalleryFragment", "click, tmpList size:" + sourceRows.size)
        // Position indexes the same list the visible adapter draws, chosen by localRadio as
        // elsewhere.
        val row = sourceRows[position!!]
        var itemGallery: Gallery?
        if (cellIndex == 1) {
            itemGallery = row.gallery1
        } else if (cellIndex == 2) {
            itemGallery = row.gallery2
        } else {
            itemGallery = row.gallery3
        }

        // Toggling queues the usual debounced redraw and announces the selection change.
        if (selectionMode) {
            itemGallery!!.selected = !itemGallery.selected
            refreshHandler.removeMessages(1)
            refreshHandler.sendEmptyMessageDelayed(1, 500)
            EventBus.getDefault().post(0, "GALLERY_ITEM_SELECT")
        } else {
            val mediaVoList = ArrayList<MediaVo>()
            val mediaId: Long = itemGallery!!.id
            if (deviceRadio.isChecked) {
                var endIndex: Int
                ZLog.d("galleryList:" + allGalleries.size)
                val galleryList = synchronized(allGalleries) { allGalleries }
                // startIndex is the clicked item's index in allGalleries, or the list size when it
                // is not found, which gives an empty window.
                var startIndex = galleryList.size
                for (j in galleryList.indices) {
                    if (galleryList[j].id == mediaId) {
                        startIndex = j
                        break
                    }
                }

                // At most 100 items from the clicked one onward. Example: 250 items and a click on
                // index 200 give indexes 200 to 249.
                var remainCount = galleryList.size - startIndex
                val maxViewLen = 100 //应用到视图中的数据量长度
                if (remainCount > maxViewLen) {
                    remainCount = maxViewLen
                }
                endIndex = startIndex + remainCount
                ZLog.d("startIdx:$startIndex endIdx:$endIndex")
                var i = startIndex
                while (i < endIndex) {
                    // Segment statuses are reapplied so each MediaVo carries the current status
                    // and s3Key.
                    applyFileSegments(fileSegmentsMap, galleryList[i])
                    val gallery = galleryList[i]
                    val item = MediaVo()
                    item.id = gallery.id
                    item.date = TimeUtil.formatDate(
                        Date(
                            gallery.shootingTime
                        ), TimeUtil.getSystemDefaultDateFormat(baseActivity.applicationContext)
                    )
                    item.size = gallery.fileSize
                    item.shootTime = Date(gallery.shootingTime)
                    item.type = gallery.type
                    item.s3Key = gallery.s3Key
                    item.s3ThumbKey = gallery.s3ThumbKey
                    item.uid = gallery.uniqueId
                    item.mediaId = gallery.mediaId
                    item.status = gallery.status
                    item.deviceId = device!!.id
                    item.fileSegments = fileSegmentsMap[gallery.id]
                    item.gallery = gallery
                    item.resolution = gallery.resolution
                    item.orgResolution = gallery.orgResolution
                    // A video with status below 2 whose thumbnail key is a JPG or JPEG is passed
                    // to the viewer as a photo.
                    if (item.type > 1 && item.status < 2 && (item.s3ThumbKey.contains("JPG")
                                || item.s3ThumbKey.contains("JPEG"))
                    ) {// 如果仅上传了缩略图，则降级处理，强制按照图片类型进行处理
                        item.type = 1
                    }
                    // URL choice: the downloaded local file first, then a non-empty s3Url,
                    // otherwise the thumbnail URL with the thumbnail flag set.
                    val fileName = "." + exts[item.type].lowercase(Locale.getDefault())
                    val localName = "$filePrefix${item.id}$fileName"
                    val localPath = "$localFolder$localName"
                    if (ToolUtil.isFileExist(localPath)) {
                        item.url = localPath
                        item.setThumbnail(false)
                    } else if (gallery.s3Url != null && gallery.s3Url != "") {
                        item.url = gallery.s3Url
                        item.setThumbnail(false)
                    } else {
                        item.url = gallery.s3ThumbUrl
                        item.setThumbnail(true)
                    }
                    mediaVoList.add(item)
                    i++
                }
            } else {
                var cnt = 0
                // The local viewer gets at most 60 entries of galleryItems: the last 60, or the 60
                // starting at the clicked item when it lies before them. With 100 items, clicking
                // entry 70 passes entries 40–99.
                if (galleryItems.size > 60) {
                    cnt = galleryItems.size - 60
                    val clickedIndex = galleryItems.indexOf(itemGallery)
                    if (clickedIndex in 0 until cnt) cnt = clickedIndex
                }
                var i = cnt
                while (i < galleryItems.size && i < cnt + 60) {
                    applyFileSegments(fileSegmentsMap, galleryItems[i])
                    val gallery = galleryItems[i]
                    val item = MediaVo()
                    item.id = gallery.id
                    item.date = TimeUtil.formatDate(
                        Date(
                            gallery.shootingTime
                        ), TimeUtil.getSystemDefaultDateFormat(baseActivity.applicationContext)
                    )
                    item.shootTime = Date(gallery.shootingTime)
                    item.size = gallery.fileSize
                    item.type = gallery.type
                    item.url = gallery.s3Url
                    item.s3Key = gallery.s3Key
                    item.fileSegments = fileSegmentsMap[gallery.id]
                    item.gallery = gallery
                    item.s3ThumbKey = gallery.s3ThumbKey
                    item.resolution = gallery.resolution
                    item.localMediaId = gallery.localMediaId
                    mediaVoList.add(item)
                    i++
                }
            }
            // CALL_SOURCE is 10 for the device tab and 11 for the local tab. The viewer result
            // comes back as request 4104.
            if (deviceRadio.isChecked) {
                intent = Intent(
                    baseActivity,
                    GalleryViewer4GActivity::class.java
                ).putExtra("MEDIA_VO_LIST", mediaVoList)
                    .putExtra("MEDIA_VO_CURRENT_ID", mediaId as Long)
                    .putExtra(
                        "CALL_SOURCE",
                        10
                    )
            } else {
                intent = Intent(
                    baseActivity,
                    GalleryViewer4GActivity::class.java
                ).putExtra("MEDIA_VO_LIST", mediaVoList)
                    .putExtra("MEDIA_VO_CURRENT_ID", mediaId as Long)
                    .putExtra(
                        "CALL_SOURCE",
                        11
                    )
            }

            toActivity(intent, 4104, true)
        }
    }

    /**
     * Becoming visible again re-runs the device-switch check, which rebuilds only if the product
     * code changed.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
        } else {
            EventBus.getDefault().post(0L, "DEVICE_SWITCH")
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // A result of 0 or more means granted, since PERMISSION_GRANTED is 0 and PERMISSION_DENIED
        // is -1. A grant on every requested permission reloads and returns, except for request 3.
        // Otherwise the device tab is re-selected and the per-request handling below runs.
        if (requestCode != 3 && grantResults.isNotEmpty() && grantResults.all { it >= 0 }) {
            noPhotoText.visibility = View.GONE
            syncRefreshLayout.autoRefresh()
            setSelectMode(false)
            EventBus.getDefault().post(false, "GALLERY_SELECTABLE_CHANGE")
            return
        } else {
            deviceRadio.isChecked = true
            localRadio.isChecked = false
        }
        when (requestCode) {
            // Request 1 checks the grants again with PermissionUtils. Success reloads as the
            // device-tab click does; otherwise a toast is shown.
            1 -> if (PermissionUtils.isPermissionRequestSuccess(grantResults)) {
                noPhotoText.visibility = View.GONE
                syncRefreshLayout.autoRefresh()
                setSelectMode(false)
                EventBus.getDefault().post(false, "GALLERY_SELECTABLE_CHANGE")
                return
            } else {
                Ac3ExtractorsFactory.showToast(baseActivity.resources, R.string.access_request_tip_camera_t0r1a2c3a4m, baseActivity, 0)
            }
            // Request 2 lets PermissionUtils tell a plain denial from "don't ask again".
            2 -> PermissionUtils.onRequestMorePermissionsResult(
                baseActivity,
                this@GalleryFragment.permissions,
                object : PermissionUtils.PermissionCheckCallBack {
                    override fun onHasPermission() {
                        ZLog.d("GalleryFragment", "onHasPermission")
                    }

                    override fun onUserHasAlreadyTurnedDown(vararg permissions: String?) {
                        ZLog.d("GalleryFragment", "onUserHasAlreadyTurnedDown")
                        Ac3ExtractorsFactory.showToast(
                            baseActivity.resources,
                            R.string.access_request_permission_storage_t0r1a2c3a4m,
                            baseActivity, 0
                        )
                    }

                    // After "don't ask again" a toast is followed by a dialog with code 11 handled
                    // by AppSettingsDialogListener.
                    override fun onUserHasAlreadyTurnedDownAndDontAsk(vararg permissions: String?) {
                        ZLog.d("GalleryFragment", "onUserHasAlreadyTurnedDownAndDontAsk")
                        Ac3ExtractorsFactory.showToast(
                            baseActivity.resources,
                            R.string.access_request_permission_storage_t0r1a2c3a4m,
                            baseActivity, 0
                        )
                        MessageDialog2(
                            baseActivity,
                            null,
                            getString(R.string.access_request_permission_storage_t0r1a2c3a4m),
                            true,
                            11,
                            AppSettingsDialogListener(this@GalleryFragment)
                        ).show()
                    }
                })

            // On R and above request 3 depends on all-files access rather than the grant results.
            // With access, the batch download runs on a new thread through DownloadBatchRunnable.
            3 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    Thread(DownloadBatchRunnable(this)).start()
                } else {
                    Ac3ExtractorsFactory.showToast(
                        baseActivity.resources,
                        R.string.access_request_tip_camera_t0r1a2c3a4m,
                        baseActivity, 0
                    )
                }
            } else {
                if (PermissionUtils.isPermissionRequestSuccess(grantResults)) {
                    Thread(DownloadBatchRunnable(this)).start()
                } else {
                    Ac3ExtractorsFactory.showToast(
                        baseActivity.resources,
                        R.string.access_request_tip_camera_t0r1a2c3a4m,
                        baseActivity, 0
                    )
                }
            }
        }
    }

    /**
     * Registers for EventBus while started; onStop unregisters, so subscriber methods run only
     * between the two.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
        if (device != null) {
            // 此处回来，判断本地token是否过期
            federationToken = AppDataManager.getInstance().getFederationToken(
                device!!.productCode
            )
            if (federationToken == null) {
                requestFederationToken()
            } else {
                // expiration holds epoch milliseconds as a string, set by the 406 branch. A token
                // is renewed once AppDataManager's clock, read under timeLock, reaches it.
                if (federationToken!!.expiration != null) {
                    val dataManager = AppDataManager.getInstance()
                    val now = synchronized(dataManager.timeLock) { dataManager.currentTime }
                    if (now >= federationToken!!.expiration.toLong()
                    ) {
                        requestFederationToken()
                    }
                }
            }
            // Each start asks for the last upload date of the device.
            requestLastUpdate()
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDownloadProgress(progress: Int) {}

    override fun onDialogButtonClick(requestCode: Int, isPositive: Boolean) {}

    /**
     * Marks the gallery downloaded under this file name as 99. While deviceRadio is checked, a
     * redraw follows after 5 s.
     */
    override fun onDownloadFinish(uripath: String, filename: String) {
        if (downloadingGalleries[filename] != null) {
            downloadingGalleries[filename]!!.status = 99 //下载成功
            if (deviceRadio.isChecked) {
                refreshHandler.removeMessages(1)
                refreshHandler.sendEmptyMessageDelayed(1, 5000)
            }
        }
        ZLog.d("onDownloadFinish:$filename")
        ZLog.d("GalleryFragment", "onDownloadFinish url=$uripath filename=$filename")
    }

    /**
     * On R and above the entry at uripath is removed from MediaStore, and failures are logged.
     */
    override fun onDownloadError(uripath: String, filename: String) {
        ZLog.d("GalleryFragment", "onDownloadError uripath=$uripath filename=$filename")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                baseActivity.contentResolver.delete(Uri.parse(uripath), null, null)
            } catch (e: Exception) {
                ZLog.e("GalleryFragment", "ex:$e")
            }
        }
    }

    /**
     * Handles every DeviceApi response by request code. A first pass checks the result code and
     * the server time; a second pass extracts the body; a third branches on the request code.
     */
    override fun onHttpResponse(requestCode: Int, resultJson: String?, e: Exception?) {
        dismissProgressDialog()
        // Any transport error drops the pending delete ids.
        if (e != null) pendingDeleteIds.clear()
        // Clearing the throttle time lets the next token or status request go out at once.
        if (requestCode == 406) {
            lastTokenRequest = 0
        } else if (requestCode == 708) {
            lastStatusRequest = 0
        }

        var sonObject: JSONObject? = null
        try {
            sonObject = JSON.parseObject(resultJson)
            val code = sonObject!!.getInteger("code").toInt()
            // Code 2205 posts TOKEN_INCORRECT and returns. finishLoading(false) only re-enables
            // the radios.
            if (code == 2205) {
                EventBus.getDefault().post("", "TOKEN_INCORRECT")
                finishLoading(false)
                return
            }
            // Parse failures in this pass, including a null body, are ignored and handling
            // continues.
            serverDate = TimeUtil.parseDate(sonObject.getString("time"))
            val date = TimeUtils.string2Date(sonObject.getString("time"))
            Log.d(
                "TSS",
                " serverDate:" + serverDate!!.time + " serverDate1:" + date.time
            )
        } catch (e1: Exception) {
        }
        var code = 0
        var bodyString: String? = null
        var bodyString2: String? = null
        try {
            // 706 and 707 bodies hold an object with originals counts and the galleries and
            // fileSegments arrays as strings. Other codes take data as a plain string.
            if (requestCode == 706 || requestCode == 707) {
                sonObject = JSON.parseObject(resultJson)
                code = sonObject.getInteger("code")
                val data = sonObject.getJSONObject("data")
                reqPhotoOrgCount = data.getInteger("reqphotorgcnt")
                reqVideoOrgCount = data.getInteger("reqvideorgcnt")
                bodyString = data.getString("galleries")
                bodyString2 = data.getString("fileSegments")
                if (planRemaining != null) {
                    // origvideo becomes virtualnum divided by videoRate, and photoRate is replaced
                    // by virtualnum divided by photoRate. Example: virtualnum 100 and videoRate 10
                    // give origvideo 10, and after 3 requested videos it drops to 7 below.
                    if (planRemaining!!.videoRate != null && planRemaining!!.videoRate!!.toInt() > 0) planRemaining!!.origvideo =
                        planRemaining!!.virtualnum!!.toInt() / planRemaining!!.videoRate!!.toInt()
                    if (planRemaining!!.photoRate != null && planRemaining!!.photoRate!!.toInt() > 0) planRemaining!!.photoRate =
                        planRemaining!!.virtualnum!!.toInt() / planRemaining!!.photoRate!!.toInt()
                    planRemaining!!.origvideo =
                        planRemaining!!.origvideo!!.toInt() - reqVideoOrgCount
                    planRemaining!!.origphoto =
                        planRemaining!!.origphoto!!.toInt() - reqPhotoOrgCount
                }
                RemainingCache.getInstance().remainingVo = planRemaining
                ZLog.d("remaining:" + JSON.toJSONString(planRemaining))
            } else {
                sonObject = JSON.parseObject(resultJson)
                code = sonObject.getInteger("code")
                bodyString = sonObject.getString("data")
                bodyString2 = null
            }
        } catch (e2: Exception) {
            // A body that can't be parsed ends the loading. For 404, selected local items are
            // still moved from status 0 to 1.
            finishLoading(true)
            ZLog.e(
                "GalleryFragment",
                "onHttpResponse  try { sonObject = new JSONObject(resultJson);... >> } catch (JSONException e1) {\n" + e2
            )
            if (requestCode == 404) {
                dismissProgressDialog()
                updateDownloadStatus(true)
            }
            return
        }
        try {
            val user = AppDataManager.getInstance().getCurrentUser()
            ZLog.d("requestCode:$requestCode")
            // 708: code 7308 carries the remote sync state and 7309 ends the loading.
            if (requestCode == 708) {
                if (code == 7308) {
                    remoteSyncState = JSON.parseObject(
                        bodyString,
                        DeviceMediaSyncOnDevice::class.java
                    )
                    if (remoteSyncState != null) {
                        ZLog.d(
                            "old:"
                                    + localSyncState.lastDeleteTime + " " + localSyncState.lastUpdateTime
                                    + " "
                                    + localSyncState.lastAddTime + " new:"
                                    + remoteSyncState!!.lastDeleteTime + " " + remoteSyncState!!.lastUpdateTime
                                    + " " + remoteSyncState!!.lastAddTime
                        )
                        // Each pair of local and remote sync times is compared with ==. A false
                        // result on lastAddTime fetches only newer galleries (707). A true result
                        // on both delete and update times ends loading. Any other combination
                        // refetches the full list (706).
                        if (!(localSyncState.lastAddTime == remoteSyncState!!.lastAddTime)) {
                            // 本地刷新新数据
                            requestNewerGalleries()
                        } else if ((localSyncState.lastDeleteTime == remoteSyncState!!.lastDeleteTime)
                            && (localSyncState.lastUpdateTime == remoteSyncState!!.lastUpdateTime)
                        ) {
                            finishLoading(true)
                        } else {
                            //同步状态变化较大，进行刷新
                            DeviceApi.getRequest(
                                String.format(DeviceApi.getGalleriesUrl(), device!!.id),
                                706,
                                this
                            )
                        }
                    } else {
                        finishLoading(true)
                    }
                } else if (code == 7309) {
                    finishLoading(true)
                }
            } else if (requestCode == 706 || requestCode == 707) { // 更新端上全量数据
                // 706 replaces the device's data. A non-empty galleries array is saved with its
                // segments; "[]" or an empty parse clears both tables for this user and device.
                if (requestCode == 706) {
                    if (bodyString!! != "[]") {
                        val galleries = JSON.parseArray(
                            bodyString,
                            Gallery::class.java
                        )
                        val fileSegments = JSON.parseArray(
                            bodyString2,
                            FileSegment::class.java
                        )
                        if (galleries != null && galleries.size != 0) {
                            TrailCamRoomDataBase.databaseWriteExecutor.execute(GalleriesSaveTask(database.mediaDao(), user.id.toString(), device!!.id, galleries))
                            if (fileSegments != null) {
                                TrailCamRoomDataBase.databaseWriteExecutor.execute(
                                    FileSegmentsSaveTask(database.mediaDao(), user.id.toString(), device!!.id, fileSegments)
                                )
                            }
                        } else {
                            val executor = TrailCamRoomDataBase.databaseWriteExecutor
                            executor.execute(GalleriesClearTask(database.mediaDao(), user.id.toString(), device!!.id))
                            executor.execute(FileSegmentsClearTask(database.mediaDao(), user.id.toString(), device!!.id))
                        }
                    } else {
                        val executor = TrailCamRoomDataBase.databaseWriteExecutor
                        executor.execute(GalleriesClearTask(database.mediaDao(), user.id.toString(), device!!.id))
                        executor.execute(FileSegmentsClearTask(database.mediaDao(), user.id.toString(), device!!.id))
                    }
                    // remoteSyncState is saved after the full load, whichever branch ran.
                    TrailCamRoomDataBase.databaseWriteExecutor.execute(SyncStateSaveTask(database.mediaDao(), remoteSyncState))
                } else if (bodyString!! != "[]") {
                    val newGalleries = JSON.parseArray(
                        bodyString,
                        Gallery::class.java
                    )
                    val fileSegments = JSON.parseArray(
                        bodyString2,
                        FileSegment::class.java
                    )
                    if (newGalleries != null && newGalleries.size != 0) {
                        TrailCamRoomDataBase.databaseWriteExecutor.execute(GalleriesAddTask(database.mediaDao(), newGalleries))
                        if (fileSegments != null) {
                            TrailCamRoomDataBase.databaseWriteExecutor.execute(
                                FileSegmentsSaveTask(database.mediaDao(), user.id.toString(), device!!.id, fileSegments)
                            )
                        }
                    }
                }
                // Both 706 and 707 end the loading here.
                finishLoading(true)
            } else if (requestCode == 404) { //请求原片，返回检查sts
                // 404 moves selected local items from status 0 to 1, stamps lastUpdateTime from
                // the server date, and refreshes the plan counts.
                autoRefresh = true
                dismissProgressDialog()
                updateDownloadStatus(true)
                try {
                    val bean =
                        JSON.parseObject(bodyString, OriginalResult::class.java)
                    recordUpdateSync(bean!!, localSyncState, remoteSyncState!!, database)
                } catch (ex: Exception) {
                    ZLog.d(ex.message)
                }
                requestPlanRemaining()
            } else if (requestCode == 405) {
                // 405 reverses 404: selected items go from 1 back to 0, with the same sync stamp
                // and plan refresh.
                autoRefresh = true
                dismissProgressDialog()
                updateDownloadStatus(false)
                try {
                    val bean =
                        JSON.parseObject(bodyString, OriginalResult::class.java)
                    recordUpdateSync(bean!!, localSyncState, remoteSyncState!!, database)
                } catch (ex: Exception) {
                    ZLog.d(ex.message)
                }
                requestPlanRemaining()
            } else if (requestCode == 406) {
                // 406: a token arrived. Its expiration is now plus durationSeconds times 1000 ms,
                // so 3600 s from time N gives N + 3,600,000. It is saved per product code, and the
                // status check that starts the sync chain follows.
                if (bodyString != null) {
                    val tokenVo = JSON.parseObject(
                        bodyString,
                        FederationTokenVo::class.java
                    )
                    val dataManager = AppDataManager.getInstance()
                    val now = synchronized(dataManager.timeLock) { dataManager.currentTime }
                    tokenVo.expiration =
                        (now.toLong() + tokenVo.durationSeconds.toInt() * 1000).toString()
                    AppDataManager.getInstance().saveFederationToken(device!!.productCode, tokenVo)
                    federationToken = tokenVo
                    // A null body ends the refresh as failed.
                    requestGalleryStatus()
                } else {
                    syncRefreshLayout.finishRefresh(false)
                }
            } else if (requestCode == 403) { // 相册删除
                // 403: the pending ids are deleted from the database, lastDeleteTime is stamped
                // from the server date and selection mode ends.
                autoRefresh = true
                TrailCamRoomDataBase.databaseWriteExecutor.execute(GalleryDeleteTask(database.mediaDao(), pendingDeleteIds))
                try {
                    val bean =
                        JSON.parseObject(bodyString, OriginalResult::class.java)
                    recordDeleteSync(bean!!, localSyncState, remoteSyncState!!, database)
                } catch (ex: Exception) {
                    ZLog.d(ex.message)
                }
                EventBus.getDefault().post(false, "GALLERY_CANCEL_SELECTABLE")
            } else if (requestCode == 702) {
                // 702: plan remaining gets the same rate adjustment as in 706 and 707, and null
                // requesting counts default to 0 before it is cached.
                planRemaining = JSON.parseObject(
                    bodyString,
                    PlanRemainingVo::class.java
                )
                if (planRemaining != null) {
                    if (planRemaining!!.videoRate != null && planRemaining!!.videoRate!!.toInt() > 0) planRemaining!!.origvideo =
                        planRemaining!!.virtualnum!!.toInt() / planRemaining!!.videoRate!!.toInt()
                    if (planRemaining!!.photoRate != null && planRemaining!!.photoRate!!.toInt() > 0)
                        planRemaining!!.photoRate =
                            planRemaining!!.virtualnum!!.toInt() / planRemaining!!.photoRate!!.toInt()
                }
                if (planRemaining!!.origphotorequesting == null) {
                    planRemaining!!.origphotorequesting = 0
                }
                if (planRemaining!!.origvideorequesting == null) {
                    planRemaining!!.origvideorequesting = 0
                }
                RemainingCache.getInstance().remainingVo = planRemaining
                val remainingVo: PlanRemainingVo? = planRemaining

                // Code 9200 hides the warning. Otherwise the warning names a missing plan (no
                // bizValidityEnd) or zero remaining photos and hides the no-new-pictures banner.
                if (code == 9200) {
                    warningLayout.visibility = View.GONE
                } else {
                    val photo_surplus =
                        PricingUtil.calcSingleNumberOfRemaining(remainingVo, "photo")
                    if (planRemaining!!.bizValidityEnd == null) {
                        warningLayout.visibility = View.VISIBLE
                        warningText.setText(R.string.no_available_plan_warning)
                        noNewPicLayout.visibility = View.GONE
                    } else if (photo_surplus == 0) {
                        warningLayout.visibility = View.VISIBLE
                        warningText.setText(R.string.no_remain_photos_warning)
                        noNewPicLayout.visibility = View.GONE
                    } else {
                        warningLayout.visibility = View.GONE
                    }
                }
            } else if (requestCode == 721) {
                // 721 with code 7300: when the server time is more than 24 hours after the last
                // upload, the banner shows if no warning is visible and the device status is 1;
                // otherwise it hides. Example: a last upload 30 hours before serverDate shows it.
                val vo = JSON.parseObject(
                    bodyString,
                    LastGalleryUpdateVo::class.java
                )
                if (code == 7300) {
                    if (serverDate != null && vo != null && vo.getLastUpdate() != null && serverDate!!.time > vo.getLastUpdate().time + (60 * 60 * 24 * 1000).toLong()) {
                        val newDevice = AppDataManager.getInstance().getCurrentDevice()
                        if (warningLayout.visibility != View.VISIBLE && newDevice != null && newDevice.status == 1) {
                            noNewPicLayout.visibility = View.VISIBLE
                        }
                    } else {
                        noNewPicLayout.visibility = View.GONE
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure while applying a response ends the loading.
            dismissProgressDialog()
            finishLoading(true)
            e.printStackTrace()
            ZLog.e("GalleryFragment", "parseData error!")
        }
    }

    /**
     * Re-enables both radio buttons one second later on the calling thread's Looper, whatever anim
     * is. With anim true it also stops the refresh animations and returns true, which buildRows
     * uses to stop on a null list.
     */
    fun finishLoading(anim: Boolean): Boolean {
        Handler().postDelayed({
            deviceRadio.isEnabled = true
            localRadio.isEnabled = true
        }, 1000)
        if (anim) {
            syncRefreshLayout.finishRefresh()
            syncRefreshLayout.finishLoadMore()
            return true
        }
        return false
    }

    /**
     * One adapter per flag, created on first call: true wraps deviceRows, false wraps localRows,
     * and both share fileSegmentsMap. Later calls return the same instance, which refreshAdapter's
     * identity check depends on.
     */
    fun getGalleryAdapter(isSelectable: Boolean): GalleryAdapter? {
        var GalleryAdapter: GalleryAdapter?
        if (isSelectable) {
            if (selectableAdapter == null) {
                selectableAdapter =
                    GalleryAdapter(getContext(), deviceRows, fileSegmentsMap, true)
            }
            GalleryAdapter = selectableAdapter
        } else {
            if (rowAdapter == null) {
                rowAdapter =
                    GalleryAdapter(getContext(), localRows, fileSegmentsMap, false)
            }
            GalleryAdapter = rowAdapter
        }
        return GalleryAdapter
    }

    /**
     * Screen rectangle and views of one cell. toString prints the enclosing fragment's root view
     * as view, since this class has no field by that name.
     */
    inner class ItemViewCoorInfo {
        var imageView: ImageView? = null
        var ivCheckRec: ImageView? = null
        var ivCheckBox: ImageView? = null
        var rect: Rect? = null
        var rlView: RelativeLayout? = null
        var row: Int = 0
        var col: Int = 0
        override fun toString(): String {
            return "ItemViewCoorInfo{" +
                    "view=" + view +
                    ", ivCheckBox=" + ivCheckBox +
                    ", ivCheckRec=" + ivCheckRec +
                    ", rect=" + rect +
                    ", row=" + row +
                    ", col=" + col +
                    '}'
        }
    }

    /**
     * Sends 406 for the current device unless one went out within the last 2000 ms.
     */
    fun requestFederationToken() {
        if (System.currentTimeMillis() - lastTokenRequest > 2000) {
            lastTokenRequest = System.currentTimeMillis()
            DeviceApi.getRequest(
                String.format(
                    DeviceApi.URL_BASE + "/device/s3/federationtoken/%1\$s",
                    device!!.id
                ), 406, this
            )
        }
    }

    /**
     * Without a device the grouping state, prefix, selection and shown rows are reset and a redraw
     * is queued. Otherwise 708 is sent unless one went out within 2000 ms.
     */
    fun requestGalleryStatus() {
        if (device == null) {
            lastDateKey = ""
            groupCount = 0
            itemCount = 0
            pageIndex = 0
            filePrefix = ""
            clearSelection()
            if (localRadio.isChecked) {
                deviceRows.removeAll(deviceRows)
            } else {
                localRows.removeAll(localRows)
            }
            refreshHandler.removeMessages(1)
            refreshHandler.sendEmptyMessageDelayed(1, 500)
            return
        }
        if (System.currentTimeMillis() - lastStatusRequest > 2000) {
            lastStatusRequest = System.currentTimeMillis()
            DeviceApi.getRequest(
                String.format(
                    DeviceApi.URL_BASE + "/device/gallery/status/%1\$s",
                    device!!.id
                ), 708, this
            )
        }
    }

    /**
     * Sends 721 for the current device; onHttpResponse compares the answer with serverDate.
     */
    fun requestLastUpdate() { //Latest Gallery
        DeviceApi.getRequest(
            String.format(
                DeviceApi.URL_BASE + "/v2/device/gallery/lastonedate/%1\$s",
                device!!.id
            ),
            721, this
        )
    }

    /**
     * User and device come from AppDataManager rather than the fragment's fields. The answer is
     * 702.
     */
    fun requestPlanRemaining() {
        val user = AppDataManager.getInstance().getCurrentUser()
        val dev = AppDataManager.getInstance().getCurrentDevice()
        DeviceApi.getRequest(
            String.format(
                DeviceApi.getRemainingPlanUrl(),
                user.id,
                dev.id
            ), 702, this
        )
    }

    private  class EmptyDialogListener  : DialogCallbacks.DialogButtonListener {
        override fun onDialogButtonClick(which: Int, checked: kotlin.Boolean) {}
    }

    /** Shows the given dialog when run. */
    private class ShowDialogRunnable internal constructor(
        private val messageDlg2: MessageDialog2
    ) : Runnable {
        override fun run() {
            messageDlg2.show()
        }
    }

    /**
     * Orders by name, descending. A null or blank name sorts after every named item, and two of
     * them compare equal. Example: "b" comes before "a".
     */
    class GalleryNameComparator : Comparator<Gallery> {
        override fun compare(o1: Gallery?, o2: Gallery?): Int {
            if (o1 == null || StringUtils.isTrimEmpty(o1.name)) return if (o2 == null || StringUtils.isTrimEmpty(o2.name)) 0 else 1

            if (o2 == null || StringUtils.isTrimEmpty(o2.name)) return -1

            return o2.name.compareTo(o1.name)
        }
    }

    /**
     * Plain descending string order.
     */
    class ReverseStringComparator :
        Comparator<String> {
        override fun compare(o1: String, o2: String): Int {
            return o2.compareTo(o1)
        }
    }

    private  class NoOpDialogListener  : DialogCallbacks.DialogButtonListener {
        override fun onDialogButtonClick(which: Int, checked: kotlin.Boolean) {}
    }


    /**
     * Drag selection. A press held 200 ms fires a long press that records the screen rectangles of
     * the visible cells and toggles the one under the finger. Later moves toggle each new cell the
     * finger enters.
     */
    private  class GalleryTouchListener(fragment: GalleryFragment?) :
        View.OnTouchListener {
        private var fragment: GalleryFragment? = null
        private var downX: kotlin.Float = 0f
        private var downY: kotlin.Float = 0f
        private var lastX: kotlin.Float = 0f
        private var lastY: kotlin.Float = 0f
        private var longPressed: kotlin.Boolean = false
        /**
         * Allows toggling during moves. It is set after the long press and reset on down and up.
         */
        var canSelect: kotlin.Boolean = true
        /**
         * The cell toggled last. A cell is toggled only when the finger enters it from another.
         */
        var currentView: RelativeLayout? = null


        /**
         * Absolute vertical distance from the down point, summed over the first moves to tell a
         * scroll from a press.
         */
        private var accumulatedDy: kotlin.Float = 0f
        private var longPressHandler: LongPressHandler? = null
        /**
         * Time of the last down or up, used for the 100 ms rule on moves.
         */
        private var downTime = 0L

        /**
         * One cell's screen rectangle and views. row is the adapter position and col is the cell
         * index 1 to 3.
         */
        internal class ItemViewCoorInfo {
            var row: kotlin.Int = 0
            var col: kotlin.Int = 0
            var rect: Rect? = null
            var imageView: ImageView? = null
            var rlView: RelativeLayout? = null
            var ivCheckBox: ImageView? = null
            var ivCheckRec: View? = null
        }

        /**
         * Filled by collectSelectableViews and emptied on each down.
         */
        val selectableViews: MutableList<ItemViewCoorInfo> =
            ArrayList<ItemViewCoorInfo>()

        /** Number of move events since the last ACTION_DOWN. */
        var moveCount: kotlin.Int = 0

        var accumulatedDx: kotlin.Float = 0f
        /**
         * Runs on the main Looper. Message 1 carries a copy of the down event and marks the press
         * as a long press.
         */
        private class LongPressHandler(
            gtl: GalleryTouchListener?,
            looper: Looper?
        ) : Handler(looper!!) {
            private var touchListener: GalleryTouchListener? = null

            init {
                this.touchListener = gtl
            }

            /**
             * Records the visible cells, toggles the one under the down point and turns on
             * long-press selection.
             */
            override fun handleMessage(msg: Message) {
                // 处理长按事件
                if (msg.what == 1) {
                    touchListener!!.collectSelectableViews()
                    Log.d(
                        "GalleryFragment",
                        "2 mSelectableViews size:" + touchListener!!.selectableViews.size
                    )
                    touchListener!!.toggleSelectedView(msg.obj as MotionEvent)
                    touchListener!!.longPressed = true
                    touchListener!!.canSelect = true
                }
                super.handleMessage(msg)
            }
        }

        init {
            this.fragment = fragment
            longPressHandler = LongPressHandler(
                this,
                Looper.getMainLooper()
            )
        }

        /**
         * Finds the first recorded cell whose rectangle strictly contains the raw touch point;
         * points on an edge miss. The cell toggled last is skipped. For another cell, the selected
         * flag and checkbox drawables change directly without an adapter redraw, and
         * GALLERY_ITEM_SELECT is posted.
         */
        fun toggleSelectedView(event: MotionEvent?) {
            for (ivi in selectableViews) {
                //判断手指是否落在当前view里面
                val throughX = event!!.rawX
                val throughY = event.rawY
                val viewLr: Rect? = ivi.rect
                if (viewLr != null && throughX > viewLr.left && throughX < viewLr.right && throughY > viewLr.top && throughY < viewLr.bottom)
                    if (ivi.rlView ==this.currentView) {
                        Log.d("GalleryFragment", "the same view mCurrentView：" + this.currentView)
                        continue
                    } else {
                        val size = selectableViews.size
                        this.currentView =ivi.rlView
                        Log.d(
                            "GalleryFragment",
                            "1 EventBus send ivi.row:" + ivi.row + " ivi.col:" + ivi.col
                        )
                        val map: MutableMap<String, Any?> = HashMap()
                        map.put("position", ivi.row)
                        map.put("cellIndex", ivi.col)

                        val fragment: GalleryFragment? =  fragment;
                        if (!fragment!!.isVisible || ivi.ivCheckBox == null || ivi.ivCheckRec == null || ivi.rlView == null || ivi.imageView == null) {
                            // Fragment is not visible or view is not ready
                            break
                        }

                        val position = map.get("position") as Int
                        val cellIndex = map.get("cellIndex") as kotlin.Int
                        // Same list choice as the fragment uses: deviceRows while localRadio is
                        // checked.
                        val rows: MutableList<GalleryRow> =  if (fragment.localRadio!!.isChecked) fragment.deviceRows!! else fragment.localRows!!
                        val row = rows.get(position)
                        val item = when (cellIndex) {
                            1 -> row!!.gallery1
                            2 -> row!!.gallery2
                            else -> row!!.gallery3
                        }

                        // Nothing toggles unless selection mode is on and the cell holds a
                        // gallery, but the cell still becomes currentView.
                        if (fragment.selectionMode && item != null) {
                            if (item.getSelected()) {
                                item.setSelected(false)
                                ivi.ivCheckBox!!.setImageDrawable(fragment.getContext()!!.getResources().getDrawable(
                                    R.drawable.checkbox_secondary_unchecked,
                                    null
                                ))
                                ivi.ivCheckRec!!.setVisibility(View.GONE)
                            } else {
                                item.setSelected(true)
                                ivi.ivCheckBox!!.setImageDrawable(fragment.getContext()!!.getResources().getDrawable(
                                    R.drawable.checkbox_secondary_checked,
                                    null
                                ))
                                ivi.ivCheckRec!!.setVisibility(View.VISIBLE)
                            }

                            EventBus.getDefault().post(0, "GALLERY_ITEM_SELECT")
                        }
                        break
                    }
            }
        }

        /**
         * Adds every visible cell of the on-screen rows. The child index is the adapter position
         * minus firstVisiblePosition, and each rectangle is the cell's location on screen plus its
         * size.
         */
        fun collectSelectableViews() {
            for (row in fragment!!.galleryList!!.firstVisiblePosition .. fragment!!.galleryList!!.lastVisiblePosition) {
                // Positions with no child view are skipped.
                if (fragment!!.galleryList!!.getChildAt(row - fragment!!.galleryList!!.firstVisiblePosition) == null) continue
                val viewHolder = fragment!!.galleryList!!.getChildAt(row - fragment!!.galleryList!!.firstVisiblePosition).getTag() as GalleryAdapter.ViewHolder

                if (viewHolder.rlCell1.getVisibility() == View.VISIBLE) {
                    val ivInfo1 = ItemViewCoorInfo()
                    val rect1 = Rect()
                    ivInfo1.rect = rect1
                    val viewPosition1 = IntArray(2)
                    ivInfo1.imageView = viewHolder.ivCell1
                    val rlView1 =viewHolder.rlCell1
                    ivInfo1.rlView = rlView1
                    // Rectangles are recorded once per gesture, in screen coordinates, to match
                    // MotionEvent.rawX and rawY.
                    rlView1.getLocationOnScreen(viewPosition1)
                    rect1.left = viewPosition1.get(0)
                    rect1.top = viewPosition1.get(1)
                    rect1.right = rect1.left + rlView1.width
                    rect1.bottom = rect1.top + rlView1.height
                    ivInfo1.row = row
                    ivInfo1.col = 1
                    ivInfo1.ivCheckBox = viewHolder.ivCheckBox1
                    ivInfo1.ivCheckRec = viewHolder.ivCheckRec1
                    selectableViews.add(ivInfo1)
                }

                if (viewHolder.rlCell2.getVisibility() == View.VISIBLE) {
                    val ivInfo2 = ItemViewCoorInfo()
                    val rect2 = Rect()
                    ivInfo2.rect = rect2
                    val viewPosition2 = IntArray(2)
                    ivInfo2.imageView = viewHolder.ivCell2
                    val rlView2 = viewHolder.rlCell2
                    ivInfo2.rlView = rlView2
                    rlView2.getLocationOnScreen(viewPosition2)
                    rect2.left = viewPosition2.get(0)
                    rect2.top = viewPosition2.get(1)
                    rect2.right = rect2.left + rlView2.width
                    rect2.bottom = rect2.top + rlView2.height
                    ivInfo2.row = row
                    ivInfo2.col = 2
                    ivInfo2.ivCheckBox = viewHolder.ivCheckBox2
                    ivInfo2.ivCheckRec = viewHolder.ivCheckRec2
                    selectableViews.add(ivInfo2)
                }

                if (viewHolder.rlCell3.getVisibility() == View.VISIBLE) {
                    val ivInfo3 = ItemViewCoorInfo()
                    val rect3 = Rect()
                    ivInfo3.rect = rect3
                    val viewPosition3 = IntArray(2)
                    ivInfo3.imageView = viewHolder.ivCell3
                    val rlView3 = viewHolder.rlCell3
                    ivInfo3.rlView = rlView3
                    rlView3.getLocationOnScreen(viewPosition3)
                    rect3.left = viewPosition3.get(0)
                    rect3.top = viewPosition3.get(1)
                    rect3.right = rect3.left + rlView3.width
                    rect3.bottom = rect3.top + rlView3.height
                    ivInfo3.row = row
                    ivInfo3.col = 3
                    ivInfo3.ivCheckBox = viewHolder.ivCheckBox3
                    ivInfo3.ivCheckRec = viewHolder.ivCheckRec3
                    selectableViews.add(ivInfo3)
                }
            }
        }

        // Down arms a delayed long press; after it, moving the finger toggles the cells passed over.
        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            // Returns true only when a move toggled a cell, so the ListView still scrolls for
            // other gestures.
            Log.d("GalleryFragment", "onTouch")
            when (event!!.action) {
                // Down resets the gesture state and schedules a long press in 200 ms, replacing
                // one still pending.
                MotionEvent.ACTION_DOWN -> {
                    Log.d("GalleryFragment", "onTouch: ACTION_DOWN")
                    downTime = System.currentTimeMillis()
                    downX = event.rawX
                    downY = event.rawY
                    canSelect = true
                    longPressed = false
                    selectableViews.clear()
                    currentView = null
                    this.moveCount = 0
                    this.accumulatedDx = 0f
                    this.accumulatedDy = 0f
                    longPressHandler!!.removeMessages(1)
                    val message = Message.obtain()
                    message.what = 1
                    // A copy is sent because the framework reuses the original event after
                    // dispatch.
                    message.obj = MotionEvent.obtain(event)
                    longPressHandler!!.sendMessageDelayed(message, 200)
                }

                MotionEvent.ACTION_MOVE -> {
                    if (!longPressed) {
                        lastX = event.rawX
                        lastY = event.rawY
                        // The first five moves are not consumed. They sum distances from the down
                        // point, and a vertical sum over 50 cancels the long press as a scroll.
                        // Example: moves 10, 20 and 30 px below the point give 10, 30, then 60,
                        // which cancels on the third.
                        if (moveCount++ <= 4) {
                            accumulatedDx += abs((lastX - downX).toDouble()).toFloat()
                            accumulatedDy += abs((lastY - downY).toDouble()).toFloat()
                            if (accumulatedDy > 50) {
                                longPressHandler!!.removeMessages(1)
                            }
                            return false
                        }
                        // The sums are divided by 4 only for the log line.
                        accumulatedDx = accumulatedDx / 4.0f
                        accumulatedDy = accumulatedDy / 4.0f
                        Log.d(
                            "TSS",
                            "dy:" + accumulatedDy + "  dx:" + accumulatedDx
                        )
                    }
                    // Before a long press, moves 100 ms after down allow selection, but the cell
                    // list is still empty then, so they fall through to false.
                    if (!longPressed) {
                        canSelect = System.currentTimeMillis() - downTime > 100
                    }
                    // After a long press, an empty list is filled here before toggling.
                    if (longPressed && canSelect) {
                        if (selectableViews.size == 0) {
                            collectSelectableViews()
                        }
                    }
                    if (!canSelect) {
                        return false
                    }
                    if (selectableViews.size > 0) {
                        Log.d(
                            "GalleryFragment",
                            "mSelectableViews size:" + selectableViews.size
                        )
                        toggleSelectedView(event)
                        return true
                    }
                    return false
                }

                // Up resets the flags so the next gesture starts clean.
                MotionEvent.ACTION_UP -> {
                    lastX = event.rawX
                    lastY = event.rawY
                    // A release cancels a long press still pending, so it can't fire after the tap.
                    longPressHandler!!.removeMessages(1)
                    downTime = System.currentTimeMillis()
                    canSelect = true
                    longPressed = false
                }
            }
            return false
        }
    }
}
