/*
 * Marks the player view's surface texture as available under the readyForPlayback lock and wakes
 * threads waiting on that lock once isReadyForPlayback reports true.
 */
package video.player;

import android.util.Pair;

import com.volokh.danylo.video_player_manager.ui.VideoPlayerView;

public final class TextureAvailableTask implements Runnable {


	public final VideoPlayerView playerView;


	public TextureAvailableTask(final VideoPlayerView playerView) {

		this.playerView = playerView;
	}


	@Override
	public final void run() {

		android.util.Log.v(playerView.logTag, ">> run notifyTextureAvailable");

		synchronized (playerView.readyForPlayback) {

			// The stored size is reset to a pair of nulls before the flag is set.
			playerView.readyForPlayback.size = new Pair<>(null, null);

			android.util.Log.v(playerView.logTag, "mMediaPlayer null, cannot set surface texture");

			playerView.readyForPlayback.surfaceTextureAvailable = true;

			if (playerView.readyForPlayback.isReadyForPlayback()) {
				
				android.util.Log.v(playerView.logTag, "notify ready for playback");
				
				// notifyAll must be called while holding this monitor, so it stays inside the
				// synchronized block; waiters are woken only when full readiness holds.
				playerView.readyForPlayback.notifyAll();
			}
		}

		android.util.Log.v(playerView.logTag, "<< run notifyTextureAvailable");
	}
}
