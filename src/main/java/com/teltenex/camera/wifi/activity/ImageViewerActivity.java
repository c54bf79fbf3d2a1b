/*
 * Shows one photo in a zoomable PhotoView and lets the user share or delete it. The source is a
 * URL or local path from the launching intent. The top-right button opens BottomMenuWindow with
 * request 1. Its result either starts a plain-text share of the source or opens a ConfirmWindow
 * with request 2. Confirming deletes the photo by one of three routes, chosen by the text of
 * imageSrc. Remote deletes report back through the RequestCallback methods, which close the
 * activity with RESULT_OK. Local deletes finish at once.
 */
package com.teltenex.camera.wifi.activity;

import app.city.NetworkManager;

import app.city.AppDataManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.device.api.DeviceApi;
import callback.ApiCallback;

import listener.RequestCallback;

import com.github.chrisbanes.photoview.PhotoView;
import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.wifi.view.BottomMenuWindow;

import java.util.ArrayList;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.GlideUtil;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.view.ConfirmWindow;

/**
 * 查看图片
 */
public class ImageViewerActivity extends BaseActivity implements View.OnClickListener ,RequestCallback{
	public static final String FILE_PATH = "FILE_PATH";
	public static final String FILE_ID = "FILE_ID";
	public static final String FILE_TYPE = "FILE_TYPE";

	/**
	 * Intent extra keys read in onCreate. GALLERY_ID is also written back into the result after an
	 * action-403 success.
	 */
	public static final String IMAGE_SRC = "IMAGE_SRC";
	public static final String GALLERY_ID = "GALLERY_ID";
	public static final String GALLERY_NAME = "GALLERY_NAME";

	/**
	 * Must be non-null, since onCreate and the delete step call contains on it. Its contents pick
	 * both the image loader and the delete route.
	 */
	public String imageSrc;
	public long galleryId;
	public String galleryName;
	public TextView titleView;
	public PhotoView photoView;
	@Override
	public final void onRequestFailed(int videoId,Exception e) {
		dismissProgressDialog();
		showShortToast(getString(R.string.tips_photo_delete_fail_t0r1a2c3a4m));
	}

	@Override
	public final void onRequestSucceeded(int action,int code,String msg) {
		// Only 403 and 2013 close the activity, and only 403 puts galleryId in the result. 2013 is
		// the action sent with the camera delete below. Any other action leaves the screen open.
		if(action == 403){
			dismissProgressDialog();
			intent = new Intent();
			intent.putExtra(GALLERY_ID,galleryId);
			setResult(RESULT_OK,intent);
			finish();
		}else if(action == 2013){
			intent = new Intent();
			setResult(RESULT_OK,intent);
			finish();
		}

	}
	@Override
	public final void finish() {
		super.finish();

	}

	//Activity callback<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Keeps only the low 16 bits, so a request code such as 0x10002 becomes 2 and can match
		// the cases below.
		requestCode &= 0xffff;
		if(resultCode == RESULT_OK){
			//RESULT_OK，判断另外两个整形常量
			switch(requestCode){
				case 1:
					// 底部菜单返回
					int action = data.getIntExtra("BOTTOM_MENU_ACTION", 0);
					if (action == 1) {

						//分享
						String src = imageSrc;
						// Shares the source string itself as text, not the image data.
						Intent shareIntent = new Intent("android.intent.action.SEND");
						shareIntent.setType("text/plain");
						shareIntent.putExtra("android.intent.extra.SUBJECT", getString(R.string.tips_choose_share_to_t0r1a2c3a4m));
						shareIntent.putExtra("android.intent.extra.TEXT", src.trim());
						shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(shareIntent);

					} else if (action == 2) {
						String ft = getString(R.string.tips_confirm_delete_title_photo_single_t0r1a2c3a4m);
						String fc = getString(R.string.tips_confirm_delete_msg_photo_single_t0r1a2c3a4m);
						// Launched with request 2, so a confirmed window comes back into case 2
						// below.
						intent = ConfirmWindow.buildIntent(context,ft,fc);
						toActivity(intent, 2, false);
					}
					break;
				case 2:
					// 确认删除
					if(imageSrc.contains("http://192.168.8")){
						// Both conditions must hold. If either fails, the same no-device toast
						// appears and nothing is deleted.
						if(NetworkManager.isOnCameraNetwork()){
							boolean ishas =	android.support.v4.media.MultiMediaFactory.checkDevice(AppDataManager.getCurrentWifiDevice());
							if(ishas){
								// replaceFirst swaps the first "file" in the URL, e.g. ".../file/a.jpg"
								// becomes ".../cmd/delete/a.jpg"; 2013 comes back as the action in
								// onDeleteSuccess.
								DeviceApi.postRequest(null,imageSrc.replaceFirst("file","cmd/delete"),2013,new ApiCallback(ImageViewerActivity.this));
							}else{
								showShortToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
							}
						}else{
							showShortToast(getString(R.string.em_no_device_connect_t0r1a2c3a4m));
						}
					}else if(imageSrc.contains("http://")){
						// Any other http source is deleted as a gallery item by its galleryId. The
						// progress dialog stays up until a callback arrives.
						ArrayList<Long> fileIds = new ArrayList<>();
						fileIds.add(galleryId);
						DeviceApi.deleteGalleryItems(fileIds,DeviceApi.URL_GALLERY_DELETE,new ApiCallback(ImageViewerActivity.this));
						showProgressDialog();
					}else{
						// A local file needs no callback, so the result is set and the activity
						// finishes here.
						ToolUtil.deleteFile(imageSrc);
						intent = new Intent();
						setResult(RESULT_OK,intent);
						finish();


					}
					break;
			}
		}
	}

	@Override
	public void onForwardClick(View v) {
		//重写此方法监听右上角按钮点击事件
		intent = new Intent(context, BottomMenuWindow.class);
		toActivity(intent, 1, false);

	}

	@Override
	public void onClick(View v) {
		// Repeated taps are dropped. No view ids are handled, so a tap that passes the guard does
		// nothing.
		if (ToolUtil.avoidRepeatClick(v)) {
			return;
		}

		switch (v.getId()) {
			default:
				break;
		}
	}

	//Activity callback>>>>>>>>>>>>>>>>>>>
	//life cycle<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_viewer_activity);
		// galleryId falls back to 0. A null galleryName leaves the layout's own title.
		imageSrc = getIntent().getStringExtra(IMAGE_SRC);
		galleryId = getIntent().getLongExtra(GALLERY_ID,0);
		galleryName = getIntent().getStringExtra(GALLERY_NAME);
		titleView = (TextView) findViewById(R.id.topbar_title);
		photoView = (PhotoView) findViewById(R.id.photo_view);

		photoView.setMaximumScale(10f);
		if (galleryName != null) {
			titleView.setText(galleryName);
		}

		if (imageSrc.contains("http://")) {
			GlideUtil.load(context, imageSrc, photoView);

		} else {
			GlideUtil.loadLocal(context, imageSrc, photoView);

		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}

	//life cycle>>>>>>>>>>>>>>>>>>>>>>

}
