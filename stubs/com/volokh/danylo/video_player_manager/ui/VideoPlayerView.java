// Stands in for com.volokh.danylo.video_player_manager.ui.VideoPlayerView (the VideoPlayerManager library), which Maven Central does not serve.
package com.volokh.danylo.video_player_manager.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.TextureView;

/**
 * A TextureView that a video is drawn into. It decodes nothing; it keeps whether it is ready for
 * playback: ready once its texture is available and a video size is known.
 */
public class VideoPlayerView extends TextureView {

    /** Whether the view is ready to play: the threads that wait for it lock on this object. */
    public static final class ReadyForPlaybackIndicator {
        /** The video size, width first; either may be null while unknown. */
        public Pair<Integer, Integer> size;
        public boolean surfaceTextureAvailable;

        public boolean isReadyForPlayback() {
            return surfaceTextureAvailable && size != null;
        }
    }

    /** The tag this view logs under. */
    public final String logTag = VideoPlayerView.class.getSimpleName() + "@" + Integer.toHexString(hashCode());

    public final ReadyForPlaybackIndicator readyForPlayback = new ReadyForPlaybackIndicator();

    public VideoPlayerView(Context context) {
        super(context);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
