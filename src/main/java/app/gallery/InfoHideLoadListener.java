/*
 * Glide request listener for a GalleryViewFragment image load that hides the loading view when the
 * load ends either way, and on failure also hides the resolution and filename rows. Both callbacks
 * return false, so Glide still passes the drawable or the error on to the request's target.
 */
package app.gallery;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import zuo.biao.library.util.ZLog;

public final class InfoHideLoadListener implements RequestListener<Drawable> {

  public final GalleryViewFragment fragment;

  public final String url;

  public InfoHideLoadListener(GalleryViewFragment fragment, String url) {
    this.fragment = fragment;
    this.url = url;
  }

  @Override
  public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
    // Glide may report a failure without an exception, so the stack trace is printed only when one
    // is present.
    if (e != null) {
      e.printStackTrace();
    }
    ZLog.d("GalleryViewFragment","GlideUtil.loadWithLoading() => error!");
    fragment.loadingView.setVisibility(View.GONE);
    fragment.layoutResolution.setVisibility(View.GONE);
    fragment.layoutFilename.setVisibility(View.GONE);

    return false;
  }

  @Override
  public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
    ZLog.d("GalleryViewFragment","GlideUtil.loadWithLoading() success! " + url);
    fragment.loadingView.setVisibility(View.GONE);

    return false;
  }

}
