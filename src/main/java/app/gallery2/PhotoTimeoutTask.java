/*
 * Each run asks messageHandler for one more photo-result query. Once timeoutTicks reaches 10, it
 * first stops the timer, resets captureMode to 2 and posts the error toast.
 */
package app.gallery2;

import com.blankj.utilcode.util.ThreadUtils;

import java.util.TimerTask;

public final class PhotoTimeoutTask extends TimerTask {

	public final CameraFragment fragment;

	public PhotoTimeoutTask(CameraFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment.timeoutTicks >= 10) {
			if (fragment.photoTimer != null) {
				fragment.photoTimer.stop();
				fragment.photoTimer = null;
			}
			fragment.captureMode = 2;
			ThreadUtils.getMainHandler().postDelayed(new TakePhotoErrorTask(fragment), 100);
		}
		fragment.messageHandler.sendEmptyMessage(1);
		fragment.timeoutTicks++;
	}
}
