/*
 * Timer task that sends the upgrade activity's handler an empty message with what 1 on each tick,
 * handing work from the timer thread to the handler's thread.
 */
package app.ui.camera;

import com.teltenex.camera.wifi.activity.UpgradeActivity;

import java.util.TimerTask;

/**
 * Upgrade progress task.
 */
public final class UpgradeProgressTask extends TimerTask {
	
	
	public final UpgradeActivity activity;
	
	
	public UpgradeProgressTask(final UpgradeActivity activity) {
		
		this.activity = activity;
	}
	
	
	@Override
	public final void run() {

		activity.handler.sendEmptyMessage(1);
	}

}
