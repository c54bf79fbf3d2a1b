/*
 * A Glide request listener for Wi-Fi photo loads that hides the fragment's spinner on both failure
 * and success and logs the outcome.
 */
package app.gallery2;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

import zuo.biao.library.util.ZLog;

import com.bumptech.glide.request.target.Target;

public final class ImageRequestListener implements RequestListener {

    public final GalleryViewFragment fragment;
    public final String url;

    public ImageRequestListener(GalleryViewFragment fragment, String url){
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model,
                                Target target, boolean isFirstResource) {
        if (e != null) {
            e.printStackTrace();
        }
        ZLog.d("GalleryViewFragment","GlideUtil.loadWithLoading() => error! 1 ");
        fragment.photoLoading.setVisibility(View.GONE);
        // Returning false lets Glide still pass the error or the image on to the request's target,
        // WifiImageTarget.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model,
                                   Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;

        ZLog.d("GalleryViewFragment","GlideUtil.loadWithLoading() success! 1"+url);
        fragment.photoLoading.setVisibility(View.GONE);
        return false;
    }
}
