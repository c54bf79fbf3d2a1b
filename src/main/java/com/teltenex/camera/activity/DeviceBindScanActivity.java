/*
 * Runs a camera scan screen on top of CaptureActivity: onCreate binds the preview surface and
 * viewfinder, creates the shared CameraManager if there is none, clears mCanScan and installs a
 * BleConnectCallback as the handler. A decoded text is returned to the caller under
 * "RESULT_QRCODE_STRING" with RESULT_OK, while the manual button switches to typed entry.
 */
package com.teltenex.camera.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.zxing.Result;
import com.teltenex.trailcam.mobile.R;
import com.zxing.activity.CaptureActivity;
import com.zxing.decoding.BleConnectCallback;
import com.zxing.view.ViewfinderView;

import java.util.concurrent.Future;

import camera.CameraManager;

public class DeviceBindScanActivity extends CaptureActivity implements View.OnClickListener{

	public ImageButton lightButton;
	public Button manualBindButton;
	public DeviceBindScanActivity scanActivity;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.device_bind_scan_activity);
		scanActivity=this;

		mSurface=(SurfaceView)findViewById(R.id.sv_camera_scan);
		mVFinder=(ViewfinderView)findViewById(R.id.vfv_camera_scan);
		// The static instance is created only when no earlier one exists; an existing one is
		// reused.
		if (CameraManager.instance == null) {
			CameraManager.instance = new CameraManager(getApplication());
		}
		mCanScan=false;
		mHandler=new BleConnectCallback(this);
		
		lightButton=(ImageButton)findViewById(R.id.ivCameraScanLight);
		manualBindButton = (Button)findViewById(R.id.btn_bind_manual);
		
		lightButton.setOnClickListener(this);
		manualBindButton.setOnClickListener(this);
	}

	
	@Override
	public final void onStop() {
		
		// Finishing in onStop closes the screen whenever it leaves the foreground, so the user
		// comes back to the previous screen rather than a paused scan.
		finish();
        super.onStop();
    }
	
	@Override
	public void onReturnClick(View returnView) {
		BleConnectCallback handler = mHandler;
		Future<?> future = handler.future;
		// The pending task is cancelled with interruption and cleared before the executor is shut
		// down and the screen finishes.
		if (future != null) {
			future.cancel(true);
			handler.future = null;
		}
		handler.executor.shutdown();
		finish();
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.ivCameraScanLight:
			
			
			break;
			
			
		case R.id.btn_bind_manual:
			
			startActivity(new Intent(scanActivity, DeviceBindManualActivity.class));
			finish();
			
			break;
		}
		
	}
	
	@Override
	public final void handleDecode(Result result, Bitmap bitmap) {
		super.handleDecode(result, bitmap);

		String resultString = result.getText();

		// An empty decode shows an error toast and finishes without setting a result, so the
		// caller gets the default cancelled result.
		if (resultString.equals("")) {
			Toast.makeText(this, getResources().getString(R.string.em_scan_error_t0r1a2c3a4m), Toast.LENGTH_SHORT).show();
			finish();
		} else {
			Intent intent = new Intent();

			intent.putExtra("RESULT_QRCODE_STRING", resultString);
			this.setResult(RESULT_OK, intent);

			finish();
		}
	}
		
	@Override
	public final Activity getActivity() { return DeviceBindScanActivity.this;	}

	@Override
	public void onForwardClick(View forwardView) { }
}
