// Stands in for IjkVideoView, the video view of the ijkplayer samples (not served by Maven Central),
// in the package where RenderView looks for it.
package com.teltenex.camera.wifi.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The container a RenderView draws into. Only its RenderCallback type is used here: what a
 * RenderView tells about its drawing surface.
 */
public class IjkVideoView extends FrameLayout {

    /** Told when the surface of a RenderView is made, resized or gone. */
    public interface RenderCallback {
        void onSurfaceCreated(RenderView.RenderHolder holder, int width, int height);

        void onSurfaceChanged(RenderView.RenderHolder holder, int format, int width, int height);

        void onSurfaceDestroyed(RenderView.RenderHolder holder);
    }

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
