/*
 * Shows a list of gallery media, passed in the intent, in a full-screen pager that opens at the
 * item whose id matches the intent's current id. Each refresh builds fragments only for the
 * current item and up to two neighbours on each side, and adjacentStart records where the current
 * item sits among them. The toolbar buttons delete the item, download it, or request or cancel
 * originals. Server responses arrive in onRequestSucceeded, which updates the list, the Room
 * database and the pager. Downloads go through a MediaStore write request on Android R and above,
 * or start directly on older systems. The download counter fields are shared by several callbacks,
 * reset before each batch, and published for a progress window.
 */
package com.teltenex.camera.cellular.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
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
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.billing.adapter.PlanFragmentPagerAdapter;
import app.city.AppDataManager;
import app.city.DeviceApi;
import dialog.DialogCallbacks;
import dialog.MessageDialog;
import dialog.MessageDialog2;
import callback.DownloadCallback;
import app.gallery.GalleryFragment;
import app.gallery.GalleryViewFragment;
import app.cellular.listener.GalleryDownloadTask;
import app.cellular.listener.GalleryPageChangeListener;
import app.cellular.listener.GalleryPermissionCallback;
import app.cellular.listener.GalleryPermissionSettingsListener;
import app.cellular.listener.HalfSecondProgressPoster;
import app.cellular.listener.MediaStoreWriteRequestTask;
import app.cellular.listener.MediaTrashHelper;
import app.cellular.listener.OriginalFilesDialogListener;
import app.cellular.listener.TenthSecondProgressPoster;
import loading.LoadingDialog;
import app.media.GalleryPaths;
import listener.RequestCallback;
import callback.ApiCallback;
import cache.RemainingCache;
import repository.DeleteFileSegmentTask;
import repository.DeleteGalleriesTask;
import repository.UpdateFileSegmentTask;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.UriUtils;
import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.cellular.db.TrailCamRoomDataBase;
import com.teltenex.camera.cellular.model.DeviceMediaSyncOnDevice;
import com.teltenex.camera.cellular.model.DownloadInfo;
import com.teltenex.camera.cellular.model.GallerySelectedVo;
import com.teltenex.camera.cellular.model.OriginalResult;
import com.teltenex.camera.cellular.view.DownloadProgressWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.base.BaseApplication;
import zuo.biao.library.model.Device;
import zuo.biao.library.model.DeviceType;
import zuo.biao.library.model.FileSegment;
import zuo.biao.library.model.Gallery;
import zuo.biao.library.model.MediaVo;
import zuo.biao.library.model.PlanRemainingVo;
import zuo.biao.library.util.AppConfig;
import zuo.biao.library.util.JSON;
import zuo.biao.library.util.Log;
import zuo.biao.library.util.PermissionUtils;
import zuo.biao.library.util.TimeUtil;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;
import zuo.biao.library.view.ConfirmWindow;

public class GalleryViewer4GActivity extends BaseActivity implements View.OnClickListener,RequestCallback,DownloadCallback {

    /**
     * Intent extra keys: the serialized MediaVo list, the id of the item to open first, and an
     * integer for the opening screen (the values 10 and 11 change which download buttons show).
     */
    public static final String MEDIA_VO_LIST = "MEDIA_VO_LIST";
    public static final String MEDIA_VO_CURRENT_ID = "MEDIA_VO_CURRENT_ID";
    public static final String CALL_SOURCE = "CALL_SOURCE";

    public static AppConfig appConfig;
    public ViewPager viewPager;
    public List<MediaVo> mediaList;
    /**
     * List size at launch; onReturnClick compares it with the current size to tell whether any
     * item was deleted here.
     */
    public int totalCount = 0;
    public PlanFragmentPagerAdapter pagerAdapter;
    /**
     * Fragments for the indexes in preloadIndexes, in the same order, so pager position n shows
     * the mediaList item at preloadIndexes[n].
     */
    public ArrayList pageFragments;
    public ArrayList preloadIndexes;
    /**
     * Pager position of the current item inside pageFragments; buildPreloadIndexes sets it to 0, 1
     * or 2, depending on how many earlier items exist.
     */
    public int adjacentStart = 2;
    public TextView topBarTitle;
    /**
     * Index into mediaList of the item on screen; currentId and currentMedia are moved along with
     * it after each deletion.
     */
    public int currentIndex = 0;
    public Long currentId = 0L;
    public MediaVo currentMedia = new MediaVo();
    /**
     * Downloads whose MediaStore rows were already inserted and now wait for the user's answer to
     * the write request; downloadResultLauncher uses them and then clears the list.
     */
    public final ArrayList<DownloadInfo> pendingDownloads = new ArrayList<>();

    public LoadingDialog dialogHolder = null;

    public Device device;
    public PlanRemainingVo remainingVo;

    public LinearLayout topToolbar,bottomToolbar;
    public LinearLayout deleteButtonLayout,downloadButtonLayout,originalButtonLayout;
    public ImageView deleteTopButton,downloadTopButton,tlQuestionButton;
    public Integer callSource;

    /**
     * filePrefix starts every saved file name; downloadFolder is the DCIM gallery folder, and
     * downloadCurrentFile replaces it with GalleryPaths values for 4G downloads.
     */
    public String filePrefix, tempFolder, downloadFolder;
    public TrailCamRoomDataBase galleryRepository;
    /**
     * Sync records passed to the GalleryFragment record helpers each time a server delete or
     * update response is processed.
     */
    public DeviceMediaSyncOnDevice syncOnDevice, syncOnDeviceOriginal;

    @Override
    public void onStop() {
        // The activity finishes whenever it stops, so leaving the screen ends it and the next
        // launch rebuilds it from the intent.
        this.finish();
        super.onStop();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the toolbar and system bar layout for the current orientation each time the
        // screen comes back to the foreground.
        onConfigurationChanged(getResources().getConfiguration());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.gallery_viewer_4g_activity);

        appConfig = AppConfig.getInstance();
        // A missing extra falls back to an empty list, and refreshPager then does nothing.
        mediaList = (List<MediaVo>)getIntent().getSerializableExtra(MEDIA_VO_LIST);
        if(mediaList == null){
            mediaList = new ArrayList<>();
        }
        totalCount = mediaList.size();

        // The id defaults to 0 and the call source to -1, which matches neither 10 nor 11.
        currentId = getIntent().getLongExtra(MEDIA_VO_CURRENT_ID,0L);
        callSource = getIntent().getIntExtra(CALL_SOURCE, -1);

        device = AppDataManager.getInstance().getCurrentDevice();
        if(device != null) {
            // Wi-Fi devices prefix file names with the BLE MAC without colons, and other devices
            // with the product code; with no current device the prefix is empty.
            if (device.isWifiDevice()) {
                filePrefix = device.getBleMac().replace(":", "") + "_";
            } else {
                filePrefix = device.getProductCode() + "_";
            }
        }else{
            filePrefix = "";
        }


        downloadFolder = Environment.getExternalStorageDirectory()+File.separator+Environment.DIRECTORY_DCIM+File.separator+appConfig.GALLERY_FOLDER+File.separator;


        topBarTitle = findViewById(R.id.topbar_title);
        viewPager = findViewById(R.id.vp_gallery_viewer);

        topToolbar = findViewById(R.id.toolbar_top);
        bottomToolbar = findViewById(R.id.toolbar_bottom);

        deleteTopButton = findViewById(R.id.btn_delete_top);
        downloadTopButton = findViewById(R.id.btn_download_top);

        deleteButtonLayout = findViewById(R.id.ll_delete);
        downloadButtonLayout = findViewById(R.id.ll_download);
        originalButtonLayout = findViewById(R.id.ll_original);
        tlQuestionButton = findViewById(R.id.iv_tl_question);
        ImageView question = findViewById(R.id.btn_hd);
        question.setVisibility(View.GONE);

        //当前显示的位置
        for (int index=0; index < mediaList.size(); index++){
            if(currentId.equals(mediaList.get(index).getId())){
                currentIndex = index;
                currentMedia = mediaList.get(index);
                break;
            }
        }
        if(Boolean.TRUE.equals(currentMedia.getThumbnail()) && currentMedia.getType() > 1){
            tlQuestionButton.setVisibility(View.VISIBLE);
        }

        pageFragments = new ArrayList<>();
        preloadIndexes = new ArrayList<>();

        // Needs currentIndex from the loop above, because the preloaded window is centred on it.
        refreshPager();

        String uri = currentMedia.getUrl();
        // Remote items can be downloaded or have originals requested. For local files the call
        // source decides: 10 allows download only, 11 hides both buttons, and any other value
        // keeps the layout defaults.
        if(uri != null && (uri.contains("http://") || uri.contains("https://"))) {
            downloadButtonLayout.setVisibility(View.VISIBLE);
            originalButtonLayout.setVisibility(View.VISIBLE);
        }else{

            if(callSource == 10){
                originalButtonLayout.setVisibility(View.GONE);
                downloadButtonLayout.setVisibility(View.VISIBLE);
                downloadTopButton.setVisibility(View.VISIBLE);
            }else if(callSource == 11){
                originalButtonLayout.setVisibility(View.GONE);
                downloadButtonLayout.setVisibility(View.GONE);
                downloadTopButton.setVisibility(View.GONE);
            }
            deleteTopButton.setEnabled(true);
        }

        syncOnDevice =new DeviceMediaSyncOnDevice();
        syncOnDeviceOriginal =new DeviceMediaSyncOnDevice();

        galleryRepository = TrailCamRoomDataBase.getInstance(BaseApplication.instance);
        remainingVo = RemainingCache.getInstance().remainingVo;

        // Registering lets the @Subscriber methods below receive page switches and batch download
        // lists; onDestroy unregisters.
        EventBus.getDefault().register(this);

        deleteButtonLayout.setOnClickListener(this);
        downloadButtonLayout.setOnClickListener(this);
        deleteTopButton.setOnClickListener(this);
        downloadTopButton.setOnClickListener(this);
        originalButtonLayout.setOnClickListener(this);
        tlQuestionButton.setOnClickListener(this);
        // Final visibility of the help button: shown only for snapshot videos (thumbnail flag set
        // and type above 1), hidden for everything else.
        tlQuestionButton.setVisibility(Boolean.TRUE.equals(currentMedia.getThumbnail()) && currentMedia.getType() > 1 ? View.VISIBLE : View.GONE);

        galleryRepository.mediaDao().observeDeviceMediaSyncs().observe(this, val -> {

        });
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ZLog.d("GalleryViewerActivity", "orientation = " + newConfig.orientation);
        // Landscape and undefined orientations show the top toolbar and hide the system bars in
        // immersive full screen. Portrait shows the bottom toolbar and keeps the system bars.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE || newConfig.orientation == Configuration.ORIENTATION_UNDEFINED) {          //横向
            topToolbar.setVisibility(View.VISIBLE);
            bottomToolbar.setVisibility(View.GONE);

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_IMMERSIVE|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        } else { //竖向
            topToolbar.setVisibility(View.GONE);
            bottomToolbar.setVisibility(View.VISIBLE);

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
        super.onConfigurationChanged(newConfig);
    }

    //权限检查==================================================================================
    public final String[] storagePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    //权限检查:每次回调时触发==================================================================================
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the low 16 bits are compared, so a request code that carries extra high bits still
        // matches 2 or 3.
        switch (requestCode & 0xffff) {
            case 2:
                // Case 2 only reports the outcome. A refusal marked as final also opens a dialog
                // with request code 11, handled by GalleryPermissionSettingsListener.
                PermissionUtils.onRequestMorePermissionsResult(context, storagePermissions, new PermissionUtils.PermissionCheckCallBack() {
                    @Override
                    public void onHasPermission() {
                        ZLog.d("GalleryViewerActivity","onHasPermission");
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDown(String... permission) {
                        ZLog.d("GalleryViewerActivity","onUserHasAlreadyTurnedDown");
                        android.widget.Toast.makeText(context, context.getResources().getString(R.string.access_request_permission_storage_t0r1a2c3a4m), android.widget.Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                        ZLog.d("GalleryViewerActivity","onUserHasAlreadyTurnedDownAndDontAsk");
                        android.widget.Toast.makeText(context, context.getResources().getString(R.string.access_request_permission_storage_t0r1a2c3a4m), android.widget.Toast.LENGTH_SHORT).show();
                        new DialogCallbacks(context, null, getString(R.string.access_request_permission_storage_t0r1a2c3a4m), true, 11, new GalleryPermissionSettingsListener(GalleryViewer4GActivity.this)).show();
                    }
                });

                break;

            case 3:
                // Case 3 starts the download of the current item when the request succeeded;
                // otherwise it only shows a toast.
                if (PermissionUtils.isPermissionRequestSuccess(grantResults)) {
                    downloadCurrentFile();
                } else {
                    android.widget.Toast.makeText(context, context.getResources().getString(R.string.access_request_tip_camera_t0r1a2c3a4m), android.widget.Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    //[startActivityForResult需要自己处理事件]下载事件回调==================================================================================
    public ActivityResultLauncher<IntentSenderRequest> downloadResultLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // RESULT_OK means the user allowed writes to the MediaStore rows inserted earlier;
            // each pending entry is then downloaded straight into the file behind its row.
            if (result.getResultCode() == RESULT_OK) {
                // These counters are shared with downloadListener and the activity's own
                // callbacks, so they restart at zero for each new batch.
                downloadTotal = 0;
                downloadSize = 0;
                downloadFinished = 0;
                downloadErrors = 0;
                downloadProgress = 0;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    for (DownloadInfo downloadInfo : pendingDownloads){
                        Uri uri = downloadInfo.getDestUri();
                        // Entries without a destination row are skipped and are not counted.
                        if(uri != null){
                            File f = UriUtils.uri2File(uri);
                            // Progress, finish and error events are forwarded to downloadListener,
                            // which posts the batch counters on EventBus.
                            DeviceApi.downloadFile(downloadInfo.getStr(), f.getAbsolutePath(), uri, new DownloadCallback() {
                                @Override
                                public void onDownloadProgress(int size) {
                                    downloadListener.onDownloadProgress(size);
                                }

                                @Override
                                public void onDownloadFinish(String uri, String filePath) {
                                    downloadListener.onDownloadFinish(uri, filePath);
                                }

                                @Override
                                public void onDownloadError(String uriPath, String fileName) {
                                    downloadListener.onDownloadError(uriPath, fileName);
                                }
                            });
                            downloadTotal++;
                        }
                    }
                    // The batch progress window opens with request code 4100 only if at least one
                    // download started.
                    if(downloadTotal>0){
                        intent = DownloadProgressWindow.createBatchIntent(context, downloadTotal, 0L);
                        toActivity(intent, 4100, false);
                    }
                    // Cleared so that a later write request does not download these entries again.
                    pendingDownloads.clear();
                }
            } else {
                // On refusal or cancel, the placeholder rows inserted before the request are
                // deleted. A failed delete is ignored, and the list is cleared either way.
                ArrayList<Uri> todeletes = new ArrayList<>();
                for (DownloadInfo downloadInfo : pendingDownloads){
                    Uri uri = downloadInfo.getDestUri();
                    todeletes.add(uri);
                    ZLog.d("DELETE:" + downloadInfo.getDestUri());
                    try {
                        context.getContentResolver().delete(uri, null, null);
                    }catch (Exception e){

                    }

                }

                pendingDownloads.clear();
            }
        }
    });

    //[startActivityForResult需要自己处理事件]删除事件回调==================================================================================
    public ActivityResultLauncher<IntentSenderRequest> deleteResultLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            ZLog.d("ActivityResult:" + JSON.toJSONString(result));
            // Only a confirmed trash request goes on; the server and database removal then runs
            // 500 ms later on the main looper.
            if (result.getResultCode() == RESULT_OK) {
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // the system removed the local file, now drop the record on the server and in the local database
                        List<Long> ids=new ArrayList<>();
                        ids.add(currentMedia.getId());
                        // The response for request code 403 arrives in onRequestSucceeded, which
                        // drops the item from mediaList and moves the pager.
                        DeviceApi.deleteRequest(ids, DeviceApi.getGalleryUrl(), 403, new ApiCallback(GalleryViewer4GActivity.this));
                        TrailCamRoomDataBase.databaseWriteExecutor.execute(new DeleteGalleriesTask(galleryRepository.mediaDao(), ids));
                    }

                }, 500);
            }
        }
    });

    @Override
    public void onReturnClick(View v) {
        // A smaller list means at least one item was deleted here, so the caller gets RESULT_OK
        // and can refresh; otherwise the base class handles the return.
        if(totalCount > mediaList.size()){
            intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }else{
            super.onReturnClick(v);
        }

    }

    @Override
    public void onForwardClick(View v) {

    }

    public final void refreshPager(){
        // An empty list leaves both the pager and the title untouched.
        if(mediaList.size()==0) return;
        try{

            if(pageFragments != null) {
                pageFragments.clear();
            }
            // Fills preloadIndexes and sets adjacentStart for currentIndex; the fragments below
            // are built in that order.
            buildPreloadIndexes(currentIndex);

            for(int i = 0; i < preloadIndexes.size(); i++){

                MediaVo vo = mediaList.get((Integer)preloadIndexes.get(i));
                // An item with no URL gets one built from its id and the extension for its type.
                // The MediaVo itself is updated, so later refreshes keep that URL.
                if(vo.getUrl() == null){
                    vo.setUrl(String.format("http://192.168.8.1:8080/file/%1$s/%2$s",vo.getId(), GalleryFragment.exts[vo.getType()]));
                }
                Fragment fragment = new GalleryViewFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("MEDIA_VO", vo);
                fragment.setArguments(bundle);
                pageFragments.add(fragment);
            }

            // An existing adapter just gets the new fragments. The page change listener is
            // attached only when the adapter is first created, so repeated refreshes do not add
            // more listeners.
            if(pagerAdapter != null) {
                pagerAdapter.setFragments(pageFragments);
                // Selects the current item, whose position in the new fragment list is
                // adjacentStart.
                viewPager.setCurrentItem(adjacentStart);
            }else{
                pagerAdapter = new PlanFragmentPagerAdapter(getSupportFragmentManager(), pageFragments);
                viewPager.setAdapter(pagerAdapter);
                viewPager.addOnPageChangeListener(new GalleryPageChangeListener(this));
                viewPager.setCurrentItem(adjacentStart);
            }
            if(pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
            }

            // Title numbers come from the id plus 100000. For id 1234 the sum is 101234, giving
            // "DSCF0234" and folder "101MEDIA". The remainder is zero-padded to four digits, so id 5
            // yields "DSCF0005".
            String number = "DSCF" + String.format(Locale.US, "%04d", (int)(currentId+100000)%1000);
            String folder = ""+((int)(currentId+100000)/1000+"MEDIA");
            String fileName = folder + "/" + number + "." + GalleryFragment.exts[currentMedia.getType()];
            String hdTitle = fileName;
            // Snapshot items get the snapshot label appended to the title.
            if(currentMedia != null && currentMedia.getThumbnail()!=null && currentMedia.getThumbnail()){
                hdTitle = fileName + " (" + getString(R.string.snapshot) + ")";
            }
            topBarTitle.setText(hdTitle);

        }catch(Exception e){
            ZLog.e("ex:" + e.getMessage());
        }

    }

    /**
     * Collects up to two indexes on each side of current and skips any outside mediaList. For
     * example, current 0 in a list of 5 gives [0,1,2] with adjacentStart 0, and current 3 in a
     * list of 4 gives [1,2,3] with adjacentStart 2.
     */
    public final void buildPreloadIndexes(int current){
        int previous1 = current - 1;
        int previous2 = current - 2;
        int next1 = current + 1;
        int next2 = current + 2;
        if(preloadIndexes != null) {
            preloadIndexes.clear();
            // adjacentStart ends as the number of earlier indexes added, which is the position
            // current takes in the list: 2 normally, 1 when only one earlier item exists, and 0 at
            // the start of the list.
            adjacentStart = 2;
            if(previous2 >= 0){
                preloadIndexes.add(previous2);
            }else{
                adjacentStart = 1;
            }
            if(previous1 >= 0){
                preloadIndexes.add(previous1);
            }else{
                adjacentStart = 0;
            }
            preloadIndexes.add(current);
            if(next1 < mediaList.size()){
                preloadIndexes.add(next1);
            }
            if(next2 < mediaList.size()){
                preloadIndexes.add(next2);
            }
        }
    }

    //删除事件====================================================================================================
    public final void deleteCurrentMedia(){
        Log.d("TSS", "delete 1");
        // Remote items are removed only through the server request 403. For local files the player
        // is released first; the file then goes through a MediaStore trash request on R and above,
        // or a direct file delete on older systems.
        MediaVo media= mediaList.get(currentIndex);

        String imgSrc = media.getUrl();
        Log.d("TSS", "delete imgSrc:" + imgSrc);
        if(imgSrc!=null&&(imgSrc.contains("http://")||imgSrc.contains("https://"))) {
            List<Long> ids=new ArrayList<>();
            ids.add(media.getId());
            DeviceApi.deleteRequest(ids, DeviceApi.getGalleryUrl(), 403, new ApiCallback(this));
        }else {
            Log.d("TSS", "delete 2");
            try {
                // The visible fragment is found by its pager position and its player is released
                // before the file is removed; any failure is logged and the deletion continues.
                GalleryViewFragment fragment=(GalleryViewFragment)pageFragments.get(viewPager.getCurrentItem());
                try {
                    fragment.releasePlayer();
                }catch (Exception e){
                    ZLog.e("ex:" + e.getMessage());
                }
            }catch (Exception e){
                ZLog.d("ex:" + e.getMessage());
            }

            Log.d("TSS", "delete 3");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Log.d("TSS", "delete 4");

                List<Uri> files=new ArrayList<>();
                Uri contentUri = null;
                // Types above 1 are videos and use the video collection; the row id is the item's
                // local media id.
                if(media.getType()> 1){
                    contentUri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, String.valueOf(media.getLocalMediaId()));
                }else{
                    contentUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(media.getLocalMediaId()));
                }
                files.add(contentUri);
                PendingIntent pi = MediaTrashHelper.createTrashRequest(context.getContentResolver(), files);
                IntentSender sender = pi.getIntentSender();
                IntentSenderRequest isr = new IntentSenderRequest.Builder(sender).build();
                // The result arrives in deleteResultLauncher, which then removes the server and
                // database records.
                deleteResultLauncher.launch(isr);
            }else{
                Log.d("TSS", "delete 5");
                // Below R the path is deleted directly, and the server and local records are
                // removed at once without waiting for a system answer.
                ToolUtil.deleteFile(imgSrc);

                List<Long> ids=new ArrayList<>();
                ids.add(media.getId());
                DeviceApi.deleteRequest(ids, DeviceApi.getGalleryUrl(), 403, new ApiCallback(this));
                TrailCamRoomDataBase.databaseWriteExecutor.execute(new DeleteGalleriesTask(galleryRepository.mediaDao(), ids));
            }
        }
    }

    @Override
    public void onClick(View v){
        // Taps that avoidRepeatClick flags as repeats are ignored.
        if (ToolUtil.avoidRepeatClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.ll_delete || id == R.id.btn_delete_top) {
            String title = getString(R.string.tips_confirm_delete_title_photo_single_t0r1a2c3a4m);
            String msg = getString(R.string.tips_confirm_delete_msg_photo_single_t0r1a2c3a4m);
            // Types above 1 use the video wording for the confirmation.
            if(currentMedia.getType()> 1){
                title = getString(R.string.tips_confirm_delete_title_video_single_t0r1a2c3a4m);
                msg = getString(R.string.tips_confirm_delete_msg_video_single_t0r1a2c3a4m);
            }
            // Build.VERSION_CODES.R 30
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) && (!currentMedia.getUrl().contains("http:") && !currentMedia.getUrl().contains("https:"))) {
                deleteCurrentMedia();
            }else{
                intent = ConfirmWindow.createWarningIntent(context, title, msg);
                toActivity(intent, 2, false);
            }
        } else if (id == R.id.ll_download || id == R.id.btn_download_top) {
            // GalleryPermissionCallback receives the result of the storage permission check.
            PermissionUtils.checkMorePermissions(context, storagePermissions, new GalleryPermissionCallback(this));
        } else if (id == R.id.ll_original) {
            String title = getString(R.string.request_original_files_title_t0r1a2c3a4m);
            String msg = getString(R.string.request_original_files_tips_t0r1a2c3a4m);
            String positiveCaption = getString(R.string.request);
            String negativeCaption = getString(R.string.cancel);
            // Status 1 or 2 switches the dialog to the cancel wording. A 404 response sets the
            // status to 1, and a 405 response sets it back to 0.
            int requested = currentMedia.getStatus();
            if(requested == 1 || requested == 2){
                title = getString(R.string.cancel_request_original_files_title_t0r1a2c3a4m);
                msg = getString(R.string.cancel_request_original_files_tips_t0r1a2c3a4m);
                positiveCaption = getString(R.string.cancel_request_original_files_positive_btn_t0r1a2c3a4m);
                negativeCaption = getString(R.string.no);
            }

            MessageDialog2 dialog = new MessageDialog2(context,title, msg,
                    positiveCaption, negativeCaption, 0,
                    new OriginalFilesDialogListener(this));
            dialog.show(false, false);

        } else if (v.getId() == R.id.iv_tl_question) {
            String msg = getString(R.string.tlvideo_player_introduce_tips_t0r1a2c3a4m);
            Dialog dialog = new MessageDialog(context, "", msg, 0,
                    new TlVideoIntroDialogListener());
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Masked to 16 bits as in onRequestPermissionsResult; code 2 is the delete confirmation,
        // and only OK continues.
        requestCode = requestCode & 0xffff;
        if (requestCode == 2) {
            if(resultCode == RESULT_OK){
                deleteCurrentMedia();
            }
        }
    }

    /**
     * Runs when a page change is posted with this tag. The button rules match onCreate but apply
     * only when the current device type is 4G.
     */
    @Subscriber(tag = "VIEWPAGER_SWITH_ITEM")
    public void onEvent_viewPagerSwitchItem(Object entity){
        MediaVo vo = (MediaVo)entity;
        // The help button is shown for snapshot videos but is not hidden here for other items.
        if(Boolean.TRUE.equals(vo.getThumbnail()) && vo.getType() > 1){
            tlQuestionButton.setVisibility(View.VISIBLE);
        }

        DeviceType deviceType = AppDataManager.getInstance().getCurrentDeviceType();
        if(deviceType == DeviceType.DEVICE_TYPE_4G){
            // Both buttons are hidden first, so a local item with an unrecognised call source
            // keeps them hidden.
            originalButtonLayout.setVisibility(View.GONE);
            downloadButtonLayout.setVisibility(View.GONE);

            String uri = vo.getUrl();
            if(uri != null && (uri.contains("http://") || uri.contains("https://"))) {
                downloadButtonLayout.setVisibility(View.VISIBLE);
                originalButtonLayout.setVisibility(View.VISIBLE);
                deleteTopButton.setEnabled(true);
            }else{

                if(callSource == 10){
                    originalButtonLayout.setVisibility(View.GONE);
                    downloadButtonLayout.setVisibility(View.VISIBLE);
                    downloadTopButton.setVisibility(View.VISIBLE);
                }else if(callSource == 11){
                    originalButtonLayout.setVisibility(View.GONE);
                    downloadButtonLayout.setVisibility(View.GONE);
                    downloadTopButton.setVisibility(View.GONE);
                }
                deleteTopButton.setEnabled(true);
            }
        }
    }

    /**
     * Batch counters shared by downloadListener, the activity's own DownloadCallback methods and
     * downloadHandler, each reset when a new batch starts. downloadSize holds the summed item
     * sizes and downloadProgress the received chunk sizes.
     */
    public int downloadTotal = 0;
    public int downloadFinished = 0;
    public int downloadErrors = 0;
    public long downloadSize = 0;
    public long downloadProgress = 0;
    /**
     * Callback for batch downloads. Progress and finish events post a new map of the counters with
     * the tag GALLERY_TO_DOWNLOAD_PROGRESS.
     */
    public final DownloadCallback downloadListener = new DownloadCallback() {
        @Override
        public void onDownloadProgress(int size) {
            // Adds the chunk size to the running total; in batch mode downloadSize stays at the 0
            // set when the batch started.
            downloadProgress += size;

            HashMap<String, Number> map = new HashMap<String, Number>();
            map.put("downloadError", downloadErrors);
            map.put("downloadFinish", downloadFinished);
            map.put("downloadTotal", downloadTotal);
            map.put("downloadProgress", downloadProgress);
            map.put("downloadSize", downloadSize);
            EventBus.getDefault().post(map, "GALLERY_TO_DOWNLOAD_PROGRESS");

        }

        @Override
        public void onDownloadFinish(String uri, String filePath) {
            downloadFinished++;
            HashMap<String, Number> map = new HashMap<String, Number>();
            map.put("downloadError", downloadErrors);
            map.put("downloadFinish", downloadFinished);
            map.put("downloadTotal", downloadTotal);
            // Finish events report file counts instead of bytes: with 3 files and the second one
            // done, progress is 2 and size is 3.
            map.put("downloadProgress", Long.valueOf(downloadFinished));
            map.put("downloadSize", Long.valueOf(downloadTotal));
            EventBus.getDefault().post(map, "GALLERY_TO_DOWNLOAD_PROGRESS");
        }

        @Override
        public void onDownloadError(String uriPath, String fileName) {
            downloadErrors++;
            // The failure is posted with the tag GALLERY_TO_DOWNLOAD_FAILED. On R and above the
            // row named by uriPath is also deleted, so the failed file's MediaStore entry is
            // removed.
            EventBus.getDefault().post(1, "GALLERY_TO_DOWNLOAD_FAILED");
            ZLog.d("GalleryViewerActivity", "onDownloadError uripath=" + uriPath + " filename=" + fileName);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                try {
                    context.getContentResolver().delete(Uri.parse(uriPath), null, null);
                } catch (Exception e) {
                    ZLog.e("GalleryViewerActivity", "ex:" + e.getMessage());
                }
            }
        }
    };
    @Subscriber(tag = "FILEDOWNLOADBATCH_ITEMS")
    public void onEvent_deviceFileDownload(List<DownloadInfo> downloadList){
        // Lists posted within 100 ms replace each other: the queued message is removed before the
        // new one is sent, so only the last list is downloaded.
        Message message = Message.obtain();
        message.what = 2;//tag
        message.obj = downloadList;
        downloadHandler.removeMessages(2);
        downloadHandler.sendMessageDelayed(message, 100);

    }

    public ArrayList downloadList = new ArrayList();

    public final Handler downloadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 2 is handled. It resets the counters, downloads each entry to its dest
            // path through downloadListener, and opens the batch window with the count.
            if (msg.what == 2) {
                downloadTotal = 0;
                downloadSize = 0;
                downloadFinished = 0;
                downloadErrors = 0;
                downloadProgress = 0;
                List<DownloadInfo> downloadList = (List<DownloadInfo>) msg.obj;
                for (DownloadInfo info : downloadList){
                    downloadTotal++;
                    DeviceApi.downloadFile(info.getStr(), info.getDest(), null, downloadListener);
                }

                if(downloadTotal>0){
                    intent = DownloadProgressWindow.createBatchIntent(context, downloadTotal, 0L);
                    toActivity(intent, 4100, false);
                }
            }
        }

    };

    /**
     * Turns curSelect's download cache into DownloadInfo entries in downloadList, which is cleared
     * first. Items with status 99 come from remoteUrl and are named with "_o"; all other items
     * come from the S3 thumbnail URL and carry the snapshot flag in the name.
     */
    public final void buildDownloadList(GalleryFragment f, List<DownloadInfo> downloadList, GallerySelectedVo curSelect,String prefix,String remoteUrl, String local) {
        downloadList.clear();
        // 分析要下载的文件
        if (curSelect.getDownloadCaches().size() > 0) {
            for (int i = 0; i < curSelect.getDownloadCaches().size(); i++) {
                Gallery media = curSelect.getDownloadCaches().get(i);

                //处理文件路径
                String ext = "." + GalleryFragment.exts[media.getType()].toLowerCase();
                String fileUrl = "";

                Date date = new Date(media.getShootingTime());
                // Name format: prefix, shooting time as yyyyMMddHHmmss, "_", id, "_o", and the
                // lower-case extension.
                String fileName = prefix + TimeUtil.formatDate(date,"yyyyMMddHHmmss")  + "_" + media.getId() + "_o" + ext;
                if (media.getStatus() == 99){
                    fileUrl = remoteUrl + prefix + media.getId() + ext;
                }else{
                    fileUrl = media.getS3ThumbUrl();
                    fileName = prefix + TimeUtil.formatDate(date,"yyyyMMddHHmmss")  + "_" + media.getId() +  f.getString(R.string.snapshot_flag) + ext;
                }
                // localFile is only logged; each entry stores the bare file name and a null
                // destination.
                String localFile = local + fileName;

                ZLog.d("fileUrl:" + fileUrl + " localFile:" + localFile);

                downloadList.add(new DownloadInfo(fileUrl, fileName, media.getFileSize().intValue(), media.getType(), null));
            }

            // Below R the list goes straight to onEvent_deviceFileDownload over EventBus.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                EventBus.getDefault().post(downloadList, "FILEDOWNLOADBATCH_ITEMS");
            }
        }

        // The MediaStore write request task is posted on the main handler in every case, even when
        // the list is empty.
        ThreadUtils.getMainHandler().post(new MediaStoreWriteRequestTask(this, downloadList, f));

    }


    //开始下载文件
    public final void downloadCurrentFile() {
        // For 4G devices, both folders are created and the download runs in a GalleryDownloadTask
        // on a new thread. For other devices, the current item is downloaded alone.
        ZLog.d("GalleryViewerActivity", "doDownloadFile");

        if (AppDataManager.getInstance().isCurrentDevice4G()) {
            // Replaces any prefix set in onCreate with the product code.
            filePrefix = device.getProductCode() + "_";
            tempFolder = GalleryPaths.getGalleryFolderPath();
            downloadFolder =  GalleryPaths.getGalleryFolderPathOrEmpty();
            FileUtils.createOrExistsDir(downloadFolder);
            FileUtils.createOrExistsDir(tempFolder);
            new Thread(new GalleryDownloadTask(this)).start();
        }else{

            String ip = ToolUtil.getIP(context);
            // The download needs the phone's IP to contain a fixed prefix and the Wi-Fi device
            // check to pass; otherwise a no-connection toast is shown.
            if (ip.contains("192.168.8")) {
                if (android.support.v4.media.MultiMediaFactory.checkDevice(AppDataManager.getCurrentWifiDevice())) {

                    downloadTotal = 0;
                    downloadFinished = 0;
                    downloadErrors = 0;
                    downloadProgress = 0;
                    downloadSize=0;

                    long id = currentMedia.getId();
                    String ext = "." + GalleryFragment.exts[currentMedia.getType()].toLowerCase();
                    int figType = currentMedia.getType();
                    // A video with status below 2 whose thumbnail key names a JPG or JPEG is saved
                    // as an image, using the extension and type of entry 1.
                    if((currentMedia.getType()>1&&currentMedia.getStatus()<2) && (currentMedia.getS3ThumbKey().contains("JPG") || currentMedia.getS3ThumbKey().contains("JPEG"))){
                        ext = "." + GalleryFragment.exts[1].toLowerCase();
                        figType=1;
                    }
                    String sfileDate = TimeUtil.formatDate(currentMedia.getDate(),"yyyyMMdd");
                    // Name format: prefix, yyyyMMdd date, "_", id, "-", uid, and the extension.
                    String fileName = filePrefix + sfileDate + "_" + id + "-" + currentMedia.getUid() + ext;

                    // On R and above, a MediaStore row is inserted under DCIM and the gallery
                    // folder, recorded in pendingDownloads, and a write request is launched. The
                    // download itself starts in downloadResultLauncher once the user allows it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                        String relativePath= Environment.DIRECTORY_DCIM+File.separator+appConfig.GALLERY_FOLDER+File.separator;
                        ContentValues contentValue=new ContentValues();

                        List<Uri> files=new ArrayList<>();
                        Uri uri=null;
                        if(figType==1) {
                            contentValue.put(MediaStore.Images.Media.RELATIVE_PATH,relativePath);
                            contentValue.put(MediaStore.Images.Media.DISPLAY_NAME,fileName);
                            uri=context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValue);
                        }else {
                            contentValue.put(MediaStore.Video.Media.RELATIVE_PATH,relativePath);
                            contentValue.put(MediaStore.Video.Media.DISPLAY_NAME,fileName);
                            uri=context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValue);
                        }
                        files.add(uri);
                        pendingDownloads.add(new DownloadInfo(currentMedia.getUrl(), fileName, currentMedia.getSize().intValue(), figType, uri));

                        PendingIntent pi = MediaStore.createWriteRequest(context.getContentResolver(), files);
                        IntentSender sender = pi.getIntentSender();
                        IntentSenderRequest isr = new IntentSenderRequest.Builder(sender).build();
                        downloadResultLauncher.launch(isr, ActivityOptionsCompat.makeTaskLaunchBehind());
                    }else{
                        // Below R the file downloads at once with this activity as the callback,
                        // and the progress window opens with the item size as the total.
                        DeviceApi.downloadFile(currentMedia.getUrl(), fileName, null, this);
                        downloadTotal++;
                        downloadSize+=currentMedia.getSize().intValue();
                        intent = DownloadProgressWindow.createIntent(context, downloadTotal, downloadSize, true, true);
                        toActivity(intent, 4100, false);
                    }

                } else {
                    showShortToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
                }
            }
            else {
                showShortToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
            }
        }
    }

    @Override
    public void onDownloadProgress(int size) {
        // Progress for a single download; the counter map is handed to a poster that runs on a
        // separate thread.
        downloadProgress += size;

        HashMap<String, Number> map = new HashMap<String, Number>();
        map.put("downloadError", downloadErrors);
        map.put("downloadFinish", downloadFinished);
        map.put("downloadTotal", downloadTotal);
        map.put("downloadProgress", downloadProgress);
        map.put("downloadSize", downloadSize);
        new Thread(new TenthSecondProgressPoster(map)).start();
    }

    @Override
    public void onDownloadFinish(String uri, String filePath) {
        // Unlike downloadListener, this finish keeps reporting byte progress and size rather than
        // file counts.
        downloadFinished++;
        HashMap<String, Number> map = new HashMap<String, Number>();
        map.put("downloadError", downloadErrors);
        map.put("downloadFinish", downloadFinished);
        map.put("downloadTotal", downloadTotal);
        map.put("downloadProgress", downloadProgress);
        map.put("downloadSize", downloadSize);
        new Thread(new HalfSecondProgressPoster(map)).start();
        ZLog.d("GalleryViewerActivity", "onDownloadFinish url=" + uri + " filename=" + filePath);
    }

    @Override
    public void onDownloadError(String uriPath, String fileName) {
        downloadErrors++;
        // Removes the partial file from downloadFolder; on R and above the row at uriPath is
        // deleted as well.
        ToolUtil.deleteFile(downloadFolder + fileName);
        EventBus.getDefault().post(1, "GALLERY_TO_DOWNLOAD_FAILED");
        ZLog.d("GalleryViewerActivity", "onDownloadError uripath=" + uriPath + " filename=" + fileName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                context.getContentResolver().delete(Uri.parse(uriPath), null, null);
            } catch (Exception e) {
                ZLog.e("GalleryViewerActivity", "ex:" + e.getMessage());
            }
        }
    }

    /**
     * A value of 1 marks that kind as used up. Both give a combined message, one gives its own
     * message, and neither shows nothing. The dialog cannot be closed by back or an outside touch,
     * and it is shown 200 ms later on the main handler.
     */
    public final void showNoRemainingDialog(int photoRemain, int videoRemain){
        String msg = "";
        if(photoRemain == 1 && videoRemain == 1){
            msg = getString(R.string.no_remaining_video_or_photo_t0r1a2c3a4m);
        }else if(photoRemain == 1){
            msg = getString(R.string.no_remaining_photo_t0r1a2c3a4m);
        }else if(videoRemain == 1){
            msg = getString(R.string.no_remaining_video_t0r1a2c3a4m);
        }else{
            return;
        }
        MessageDialog2 dialog = new MessageDialog2(context,"", msg,
                false, getString(R.string.ok_t0r1a2c3a4m),
                -1, new NoRemainingDialogListener());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        ThreadUtils.getMainHandler().postDelayed(new DialogShowRunnable(dialog), 200);
    }

    @Override
    public void onRequestSucceeded(int requestCode, int resultCode, String json) {
        dismissProgressDialog();
        // Result code 2205 posts TOKEN_INCORRECT and skips all request handling.
        if(resultCode == 2205){
            EventBus.getDefault().post("","TOKEN_INCORRECT");
            return;
        }
        // Request code 403 answers a delete: the sync records are updated, and the item and its
        // segments are removed from the database before the list and the pager move on.
        if (requestCode == 403) {
            try {
                OriginalResult result = JSON.parseObject(json, OriginalResult.class);
                GalleryFragment.recordDeleteSync(result,syncOnDevice,syncOnDeviceOriginal,galleryRepository);
            }catch (Exception e){
                ZLog.d(e.getMessage());
            }

            List<Long> ids=new ArrayList<>();
            ids.add(currentMedia.getId());
            TrailCamRoomDataBase.databaseWriteExecutor.execute(new DeleteGalleriesTask(galleryRepository.mediaDao(), ids));

            if (currentMedia.getFileSegments() != null ) {
                for (FileSegment segment: currentMedia.getFileSegments()) {
                    TrailCamRoomDataBase.databaseWriteExecutor.execute(new DeleteFileSegmentTask(galleryRepository.mediaDao(), segment));
                }
            }

            // If the item is not last, removing it shifts the next item into currentIndex. If it
            // is last of several, the index steps back by one. If it is the only item, the viewer
            // finishes with RESULT_OK. For example, 3 items at index 2 leave 2 items at index 1.
            if(currentIndex < mediaList.size() - 1) {
                mediaList.remove(currentIndex);
            }else if(currentIndex > 0){
                mediaList.remove(currentIndex);
                currentIndex--;
            }else{
                intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }

            currentMedia = mediaList.get(currentIndex);
            currentId = currentMedia.getId();
            refreshPager();

        }else if(requestCode == 404) {
            dismissProgressDialog();
            try {
                OriginalResult result = JSON.parseObject(json, OriginalResult.class);
                GalleryFragment.recordUpdateSync(result, syncOnDevice, syncOnDeviceOriginal, galleryRepository);
            } catch (Exception e) {
                ZLog.d(e.getMessage());
            }

            currentMedia.setStatus(1);
            new Thread(new Runnable(){
                @Override
                public void run(){
                    // Runs on a new thread because Room by default rejects database access on the
                    // main thread.
                    Gallery gallery = galleryRepository.mediaDao().getGalleryById(currentMedia.getId());
                    gallery.setStatus(1);
                    galleryRepository.mediaDao().updateGallery(gallery);
                    // With no segments yet, one is built from the gallery, starting at 0 and
                    // lasting the gallery's duration, so the first segment always exists before
                    // its status is set.
                    if(currentMedia.getFileSegments() == null || currentMedia.getFileSegments().size() == 0){
                        FileSegment newSeg = FileSegment.newFromGallery(currentMedia.getGallery());
                        newSeg.setStartTime(0);
                        newSeg.setDuration(currentMedia.getGallery().getDuration());
                        ArrayList<FileSegment> segments = new ArrayList<>();
                        segments.add(newSeg);
                        currentMedia.setFileSegments(segments);
                    }
                    FileSegment fileSegment = currentMedia.getFileSegments().get(0);
                    fileSegment.setStatus(1);
                    TrailCamRoomDataBase.databaseWriteExecutor.execute(new UpdateFileSegmentTask(galleryRepository.mediaDao(), fileSegment));

                }
            }).start();
            refreshPager();
        }else if(requestCode == 405) {
            dismissProgressDialog();
            try {
                OriginalResult result = JSON.parseObject(json, OriginalResult.class);
                GalleryFragment.recordUpdateSync(result, syncOnDevice, syncOnDeviceOriginal, galleryRepository);
            } catch (Exception e) {
                ZLog.d(e.getMessage());
            }

            currentMedia.setStatus(0);
            new Thread(new Runnable(){
                @Override
                public void run(){
                    Gallery gallery = galleryRepository.mediaDao().getGalleryById(currentMedia.getId());
                    gallery.setStatus(0);
                    galleryRepository.mediaDao().updateGallery(gallery);
                    if(currentMedia.getFileSegments() != null && currentMedia.getFileSegments().size() > 0){
                        FileSegment fileSegment = currentMedia.getFileSegments().get(0);
                        fileSegment.setStatus(0);
                        TrailCamRoomDataBase.databaseWriteExecutor.execute(new UpdateFileSegmentTask(galleryRepository.mediaDao(), fileSegment));
                    }
                }
            }).start();
            // Rebuilds the pages so they are recreated from the changed MediaVo.
            refreshPager();
        }



    }

    @Override
    public void onRequestFailed(int requestCode, Exception e) {
        // A failed request only closes the progress dialog; the list and the screen state stay as
        // they were.
        dismissProgressDialog();
    }
}
