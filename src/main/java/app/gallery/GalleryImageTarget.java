/*
 * Glide target for the gallery's photo view. On success it shows the loaded drawable fitted to the
 * screen width. On failure it shows either the no-cache layout or a failure picture, depending on
 * the URL and on which wifi device is current. It writes straight into the GalleryViewFragment's
 * public views.
 */
package app.gallery;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import zuo.biao.library.R;
import zuo.biao.library.model.Device;
import zuo.biao.library.util.ScreenUtil;
import zuo.biao.library.util.ZLog;

import app.city.AppDataManager;
import app.city.NetworkManager;
public final class GalleryImageTarget extends SimpleTarget {
    public final GalleryViewFragment fragment;
    public final String url;
    public final Device device;

    public GalleryImageTarget(GalleryViewFragment fragment, String url, Device device) {
        this.fragment = fragment;
        this.url = url;
        this.device = device;
    }

    /**
     * The no-cache layout is chosen only when the URL has the fixed local host prefix tested here
     * and either NetworkManager.isOnCameraNetwork() is false or the current wifi device differs
     * from the device given at load time. Every other failure shows the built-in failure picture
     * at screen width. An exception while looking up that picture is logged, and the photo view
     * keeps what it had.
     */
    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        ZLog.d(GalleryViewFragment.TAG, "GlideUtil.loadWithLoading() => onLoadFailed!");
        fragment.loadingView.setVisibility(View.GONE);
        if (url.contains("192.168.8") && (!NetworkManager.isOnCameraNetwork() || !Device.compareTo(AppDataManager.getCurrentWifiDevice(), device))) {
            fragment.layoutNoMediaCache.setVisibility(View.VISIBLE);
            fragment.layoutPhoto.setVisibility(View.GONE);
        } else {
            fragment.layoutNoMediaCache.setVisibility(View.GONE);
            fragment.layoutPhoto.setVisibility(View.VISIBLE);
            fragment.loadingView.setVisibility(View.GONE);
            try {
                fragment.photoView.setMaxWidth(ScreenUtils.getScreenWidth());
                fragment.photoView.setImageDrawable(fragment.context.getResources().getDrawable(R.drawable.pic_fail, null));
            } catch (Exception e) {
                ZLog.e(e);
            }
            fragment.photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }

    /**
     * The loaded object is cast to Drawable, so any other resource type fails here with a
     * ClassCastException.
     */
    @Override
    public void onResourceReady(Object loadedModel, Transition loadedFrom) {
        fragment.photoView.setImageDrawable((Drawable) loadedModel);
        fragment.photoView.setMaxWidth(ScreenUtil.getScreenWidth(fragment.context));
        fragment.photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        fragment.loadingView.setVisibility(View.GONE);
    }
}
