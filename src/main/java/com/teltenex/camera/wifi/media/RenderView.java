/*
 * Declares the contract for a view that shows video frames: it exposes its Android View, takes the
 * video size, rotation, aspect-ratio mode and surface size, and lets callers add or remove
 * IjkVideoView.RenderCallback objects. RenderHolder pairs a render view with an IMediaPlayer it
 * can bind.
 */
package com.teltenex.camera.wifi.media;

import android.view.View;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface RenderView {
    /**
     * Aspect-ratio modes for setAspectRatio, numbered 0 to 5.
     */
    int AR_ASPECT_FIT_PARENT = 0; // without clip
    int AR_ASPECT_FILL_PARENT = 1; // may clip
    int AR_ASPECT_WRAP_CONTENT = 2;
    int AR_MATCH_PARENT = 3;
    int AR_16_9_FIT_PARENT = 4;
    int AR_4_3_FIT_PARENT = 5;
    View getView();
    boolean isReady();
    void setVideoSize(int videoWidth, int videoHeight);
    void setVideoRotation(int degree);
    void setAspectRatio(int aspectRatio);
    void setSurfaceSize(int widthSpec,int heightSpec);
    void addRenderCallback(IjkVideoView.RenderCallback callback);
    void removeRenderCallback(IjkVideoView.RenderCallback callback);
    interface RenderHolder {
        RenderView getRenderView();
        void bindMediaPlayer(IMediaPlayer mp);
    }
    interface RenderViewCallback {
        void onSurfaceCreated(RenderHolder holder);
        void onSurfaceChanged(RenderHolder holder, int width, int height);
        void onSurfaceDestroyed(RenderHolder holder);
    }
}
