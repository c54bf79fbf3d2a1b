/*
 * Posted to the main handler when a photo fails or times out. It shows the error toast, ignoring
 * any failure to do so, then hides the shooting spinner.
 */
package app.gallery2;

import android.view.View;

import com.teltenex.trailcam.mobile.R;

public final class TakePhotoErrorTask implements Runnable {

	public final CameraFragment fragment;

	public TakePhotoErrorTask(CameraFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		try {
			fragment.context.showShortToast(fragment.getString(R.string.em_take_phot_error_t0r1a2c3a4m));
		} catch (Exception e) {
		}
		fragment.shootingLoading.setVisibility(View.GONE);
	}
}
