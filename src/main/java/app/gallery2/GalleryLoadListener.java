/*
 * Glide request listener that tidies the viewer around a load. On error it prints the exception,
 * logs, and hides the loading indicator and the resolution and filename rows. On success it logs
 * the URL and hides the loading indicator.
 */
package app.gallery2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import zuo.biao.library.util.ZLog;

// 自定义 RequestListener 实现类
public final class GalleryLoadListener implements RequestListener {
    public final GalleryViewFragment fragment;
    public final String url;

    public GalleryLoadListener(GalleryViewFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public boolean onLoadFailed(
            @Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
        if (e != null) {
            e.printStackTrace();
        }

        ZLog.d("GalleryViewFragment", "GlideUtil.loadWithLoading() => error!");

        fragment.photoLoading.setVisibility(View.GONE);
        fragment.resolutionLayout.setVisibility(View.GONE);
        fragment.filenameLayout.setVisibility(View.GONE);

        // Returning false marks the failure as unhandled, so Glide still passes it on to the
        // target's own failure handling.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target,
            DataSource dataSource,
            boolean isFirstResource) {
        Drawable cur = (Drawable) resource;
        ZLog.d("GalleryViewFragment", "GlideUtil.loadWithLoading() success! " + url);

        fragment.photoLoading.setVisibility(View.GONE);

        // Returning false lets Glide go on to deliver the resource to the target as usual.
        return false;
    }
}
