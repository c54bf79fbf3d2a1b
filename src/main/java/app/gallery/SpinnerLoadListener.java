/*
 * Glide request listener that hides a GalleryViewFragment's loading view whether the load succeeds
 * or fails, logging the url on success. Returning false from both callbacks leaves Glide to
 * deliver the drawable or the error to the target as usual.
 */
package app.gallery;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import zuo.biao.library.util.ZLog;

public final class SpinnerLoadListener implements RequestListener<Drawable> {

  public final GalleryViewFragment fragment;

  public final String url;

  public SpinnerLoadListener(GalleryViewFragment fragment, String url) {
    this.fragment = fragment;
    this.url = url;
  }

  @Override
  public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
    // Glide may report a failure without an exception, hence the null check before printing.
    if (e != null) {
      e.printStackTrace();
    }
    ZLog.d("GalleryViewFragment","GlideUtil.loadWithLoading() => error! 1 ");
    fragment.loadingView.setVisibility(View.GONE);

    return false;
  }

  @Override
  public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
    ZLog.d("GalleryViewFragment","GlideUtil.loadWithLoading() success! 1" + url);
    fragment.loadingView.setVisibility(View.GONE);

    return false;
  }

}
