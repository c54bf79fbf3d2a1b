/*
 * Timer tick for a photo in progress: each run sends message 1 to the owner's photoHandler to
 * query the result, then counts the tick.
 */
package app.gallery;

import android.view.View;

import com.teltenex.trailcam.mobile.R;

import java.util.TimerTask;

public final class ShootingTimeoutTask extends TimerTask {
	public final CameraFragment owner;
	public ShootingTimeoutTask(CameraFragment cameraFragment) {
		this.owner = cameraFragment;
	}
	@Override
	public final void run() {
		// The check comes before the increment, so the tick that finds the count at 10 ends the
		// shot as failed, back in photo mode (2); that tick still sends one last query.
		if (owner.timeoutCount >= 10) {
			if (owner.photoTimer != null) {
				owner.photoTimer.stop();
				owner.photoTimer = null;
			}
			owner.mode = 2;
			owner.showToast(owner.getString(R.string.em_take_phot_error_t0r1a2c3a4m));
			owner.shootingView.setVisibility(View.GONE);
		}
		owner.photoHandler.sendEmptyMessage(1);
		owner.timeoutCount++;
	}
}
