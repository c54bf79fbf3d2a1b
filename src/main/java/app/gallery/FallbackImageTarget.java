/*
 * Glide target that fills a GalleryViewFragment's photo view when a load ends. On success it
 * records the drawable's resolution through GalleryViewFragment.updateResolution, sets the image
 * fit to center with the screen width as its maximum width, and hides the loading view. On failure
 * it shows the photo layout, hides the loading and no-cache views, and picks a placeholder from
 * the url's extension: mp4 or mov urls without the snapshot flag get the video placeholder, and
 * all other urls get the failure picture.
 */
package app.gallery;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.teltenex.trailcam.mobile.R;

import zuo.biao.library.util.ScreenUtil;
import zuo.biao.library.util.ZLog;

public final class FallbackImageTarget extends SimpleTarget {

  public final GalleryViewFragment fragment;

  public final String url;

  public FallbackImageTarget(GalleryViewFragment fragment, String url) {
    super();
    this.fragment = fragment;
    this.url = url;
  }

  @Override
  public final void onLoadFailed(Drawable d) {
    try {
      ZLog.d("GalleryViewFragment", "GlideUtil.loadWithLoading() => onLoadFailed!");
      fragment.layoutNoMediaCache.setVisibility(View.GONE);
      fragment.layoutPhoto.setVisibility(View.VISIBLE);
      fragment.loadingView.setVisibility(View.GONE);
      // When the helper finds no extension, the last three characters of the url are used instead,
      // so a url ending in "MOV" with no dot still counts as a video; a url shorter than three
      // characters throws here and ends in the catch below.
      String ext = FileUtils.getFileExtension(url);
      if (StringUtils.isTrimEmpty(ext)) {
        ext = url.substring(url.length() - 3);
      }
      ext = ext.toLowerCase();
      ZLog.d("TSS", "url:" + url + " ext:" + ext);
      if (null != fragment.activity && null != ext && (ext.contains("mp4") || ext.contains("mov"))) {
        // A video url that contains the snapshot_flag string, compared in lower case, gets the
        // failure picture rather than the video placeholder.
        if (url.toLowerCase().contains(fragment.getString(R.string.snapshot_flag))) {
          fragment.photoView.setImageDrawable(fragment.activity.getResources().getDrawable(zuo.biao.library.R.drawable.pic_fail, null));
        } else {
          fragment.photoView.setImageDrawable(fragment.activity.getResources().getDrawable(zuo.biao.library.R.drawable.video_default, null));
        }
      } else {
        fragment.photoView.setImageDrawable(fragment.activity.getResources().getDrawable(zuo.biao.library.R.drawable.pic_fail, null));
      }
      fragment.photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    } catch(Exception e) {
      ZLog.d("GalleryViewFragment",
              "GlideUtil.loadWithLoading() => onLoadFailed! exception:" + e);
    }
  }

  /**
   * Unlike onLoadFailed, this hides the loading view but leaves the no-cache and photo layouts as
   * they are.
   */
  @Override
  public final void onResourceReady(Object resource, Transition data) {
    Drawable d  = (Drawable) resource;
    GalleryViewFragment.updateResolution(fragment, d);
    fragment.photoView.setImageDrawable(d);
    fragment.photoView.setMaxWidth(ScreenUtil.getScreenWidth(fragment.activity));
    fragment.photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    fragment.loadingView.setVisibility(View.GONE);
  }

}
