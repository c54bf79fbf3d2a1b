/*
 * Shows one photo in a zoomable PhotoView and lets the user share or delete it. onCreate reads the
 * source, gallery id and title from the intent and loads the image with Glide, either locally or
 * over HTTP depending on the source. The forward button opens BottomMenuWindow (request 1), delete
 * opens ConfirmWindow (request 2), and confirming removes the photo on the device, through the
 * gallery API, or as a local file. The network deletes, tagged 2013 and 403, finish the activity
 * from onRequestSucceeded.
 */
package com.teltenex.camera.cellular.activity;

import app.city.NetworkManager;
import app.city.AppDataManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.city.DeviceApi;

import com.github.chrisbanes.photoview.PhotoView;
import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.cellular.view.BottomMenuWindow;

import java.util.ArrayList;

import listener.RequestCallback;
import callback.ApiCallback;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.GlideUtil;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.view.ConfirmWindow;

public class ImageViewerActivity extends BaseActivity
        implements View.OnClickListener, RequestCallback{

    /**
     * Intent extra keys; IMAGE_SRC, GALLERY_ID and GALLERY_NAME are read in onCreate, and
     * GALLERY_ID also keys the id returned after a gallery delete.
     */
    public static final String FILE_ID = "FILE_ID";
    public static final String FILE_PATH = "FILE_PATH";
    public static final String FILE_TYPE = "FILE_TYPE";
    public static final String IMAGE_SRC = "IMAGE_SRC";
    public static final String GALLERY_ID = "GALLERY_ID";
    public static final String GALLERY_NAME = "GALLERY_NAME";

    public String imageSource;
    public long galleryId;
    public String galleryName;

    public TextView tvTitleBarTitle;
    public PhotoView photoView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_viewer_activity);
        Intent intent = getIntent();
        imageSource = intent.getStringExtra(IMAGE_SRC);
        galleryId   = intent.getLongExtra(GALLERY_ID,0L);
        galleryName = intent.getStringExtra(GALLERY_NAME);

        tvTitleBarTitle = (TextView) findViewById(R.id.topbar_title);
        photoView = (PhotoView) findViewById(R.id.photo_view);
        // Allows zooming up to ten times the fitted size.
        photoView.setMaximumScale(10.0F);
        if (null != galleryName){
            tvTitleBarTitle.setText(galleryName);
        }

        if (!(imageSource.contains("http://"))){
            GlideUtil.loadLocal(context,imageSource,photoView);
        }else {
            GlideUtil.load(context,imageSource,photoView);
        }
    }

    @Override
    public void onClick(View v) {
        if (ToolUtil.avoidRepeatClick(v)) {
            return;
        }
        int id = v.getId();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void finish() {
        super.finish();
    }

    @Override
    public void onForwardClick(View v) {
        toActivity(intent = new Intent(context, BottomMenuWindow.class), 1, false);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Keeps the low 16 bits so codes carrying upper bits still match, e.g. 0x10002 becomes 2.
        requestCode &= 0xffff;
        if (resultCode == RESULT_OK) {
            // requestCode 1: bottom menu, 2: delete confirmation
            if (requestCode == 1
            ) {
                int action = data.getIntExtra("BOTTOM_MENU_ACTION",0);
                // action 1: share, 2: delete
                if (action == 1){
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.tips_choose_share_to_t0r1a2c3a4m));
                    // The source string, not the image file, is shared as text.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, imageSource.trim());
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(shareIntent);
                }else if (action == 2){
                    // The confirmation uses fixed single-photo strings with no format argument.
                    String tipsTitle = getString(R.string.tips_confirm_delete_title_photo_single_t0r1a2c3a4m);
                    String tipsMsg = getString(R.string.tips_confirm_delete_msg_photo_single_t0r1a2c3a4m);
                    toActivity(intent = ConfirmWindow.buildIntent(context,tipsTitle,tipsMsg),2,false);
                }
            } else if (requestCode == 2){
               // A device delete needs two checks to pass: NetworkManager must report the camera
               // network, and MultiMediaFactory.checkDevice must accept
               // AppDataManager.getCurrentWifiDevice(); either failure shows the same no-device
               // toast and deletes nothing.
               if (imageSource.contains("http://192.168.8")){
                   boolean isInSet = NetworkManager.isOnCameraNetwork();
                   if (!isInSet){
                       showShortToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
                   }else {
                       if (!android.support.v4.media.MultiMediaFactory.checkDevice(AppDataManager.getCurrentWifiDevice())){
                           showShortToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
                       }else {
                           // Replaces the first "file", e.g. ".../file/p.jpg" becomes
                           // ".../cmd/delete/p.jpg".
                           String deleteRequestUrl = imageSource.replaceFirst("file", "cmd/delete");
                           DeviceApi.postRequest(null,deleteRequestUrl,2013,new ApiCallback(this));
                       }
                   }
               }else if (imageSource.contains("http://")){ //删除云相册数据
                   // The gallery delete sends a one-element id list, and the progress dialog stays
                   // up until a request callback dismisses it.
                   ArrayList<Long> aids = new ArrayList<>();
                   aids.add(galleryId);
                   DeviceApi.deleteRequest(aids,DeviceApi.getGalleryUrl(),403,new ApiCallback(this));
                   showProgressDialog();
               }else {
                   // A local path is deleted at once, and the activity closes with RESULT_OK and
                   // no extras.
                   ToolUtil.deleteFile(imageSource);
                   setResult(RESULT_OK,intent = new Intent());
                   finish();
               }
            }
        }
    }

    @Override
    public final void onRequestSucceeded(int requestCode, int resultCode, String resultData) {
        // 403 returns the gallery id under GALLERY_ID, 2013 returns RESULT_OK with no extras, and
        // other codes are ignored.
        if (requestCode == 403){
            dismissProgressDialog();
            intent = new Intent();
            intent.putExtra(GALLERY_ID,galleryId);
            setResult(RESULT_OK,intent);
            finish();
        }else if(requestCode == 2013){
            setResult(RESULT_OK,intent = new Intent());
            finish();
        }
    }

    @Override
    public final void onRequestFailed(int requestCode, Exception e) {
        // Handles both delete requests with a photo-specific failure toast; the activity stays
        // open.
        dismissProgressDialog();
        showShortToast(getString(R.string.tips_photo_delete_fail_t0r1a2c3a4m));
    }
}
