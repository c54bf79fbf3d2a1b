/*
 * Glide target that puts a loaded drawable into a GalleryViewFragment's photo view after recording
 * its resolution, capped at the screen width and fit to center. It touches neither the loading
 * view nor any failure state.
 */
package app.gallery;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import zuo.biao.library.util.ScreenUtil;

public final class ScaledImageTarget2 extends SimpleTarget {

  public final GalleryViewFragment fragment;

  public ScaledImageTarget2(GalleryViewFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void onResourceReady(Object resource, Transition data) {
    Drawable d  = (Drawable) resource;
    GalleryViewFragment.updateResolution(fragment, d);
    fragment.photoView.setImageDrawable(d);
    fragment.photoView.setMaxWidth(ScreenUtil.getScreenWidth(fragment.activity));
    fragment.photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
  }

}
