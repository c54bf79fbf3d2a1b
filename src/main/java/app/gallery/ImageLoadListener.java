/*
 * Glide request listener for one image URL in the gallery viewer fragment. On success it logs the
 * URL and hides the loading spinner. On failure it prints any exception, then hides the spinner
 * along with the resolution and file name rows, which have nothing to show.
 */
package app.gallery;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import zuo.biao.library.util.ZLog;

public final class ImageLoadListener implements RequestListener<Drawable> {
    public final GalleryViewFragment2 fragment;
    public final String url;

    public ImageLoadListener(GalleryViewFragment2 fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
        ZLog.d("GalleryViewFragment", "GlideUtil.loadWithLoading() success! " + url);
        fragment.spinnerView.setVisibility(View.GONE);
        // Returning false lets Glide go on to deliver the resource to the target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
        if (e != null) {
            e.printStackTrace();
        }
        ZLog.d("GalleryViewFragment", "GlideUtil.loadWithLoading() => error!");
        fragment.spinnerView.setVisibility(View.GONE);
        fragment.resolutionLayout.setVisibility(View.GONE);
        fragment.filenameLayout.setVisibility(View.GONE);
        // Returning false lets Glide still call the target's own failure handling, so a
        // placeholder can be set there.
        return false;
    }
}
