/*
 * Declares the contract for a video rendering view: it exposes its Android View, takes the video
 * size, sample aspect ratio, rotation and one of the AR_ integer aspect codes, registers render
 * callbacks and reports readiness. RenderListener hands a RenderHolder on each surface create,
 * change and destroy event, and the holder binds an IMediaPlayer to that render view.
 */
package com.teltenex.camera.cellular.media;

import android.view.View;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface RenderView {

    int AR_ASPECT_FIT_PARENT    = 0;
    int AR_ASPECT_FILL_PARENT   = 1;
    int AR_ASPECT_WRAP_CONTENT  = 2;
    int AR_MATCH_PARENT         = 3;
    int AR_16_9_FIT_PARENT      = 4;
    int AR_4_3_FIT_PARENT       = 5;

    View getView();

    void setVideoSize(int videoWidth, int videoHeight);
    void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen);
    void setVideoRotation(int degree);
    void setAspectRatio(int aspectRatio);



    void addRenderCallback(IjkVideoView.RenderCallback callback);
    void removeRenderCallback(IjkVideoView.RenderCallback callback);
    interface RenderListener {

        void onSurfaceCreated(RenderHolder holder);

        void onSurfaceChanged(RenderHolder holder, int width, int height);

        void onSurfaceDestroyed(RenderHolder holder);
    }

    boolean isReady();

    interface RenderHolder {
        RenderView getRenderView();
        void bindToMediaPlayer(IMediaPlayer mp);
    }
}
