/*
 * A Glide target for Wi-Fi photo loads. On success it posts the image's pixel size, shows the
 * drawable fit-centered and hides the spinner. On failure it either shows a placeholder failure
 * image or swaps the photo area for the no-cache layout.
 */
package app.gallery2;

import app.city.NetworkManager;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import zuo.biao.library.R;
import zuo.biao.library.model.Device;
import zuo.biao.library.util.ScreenUtil;
import zuo.biao.library.util.ZLog;

import app.city.AppDataManager;
public final class WifiImageTarget extends SimpleTarget {

    public final GalleryViewFragment fragment;
    public final String url;
    public final Device device;

    public WifiImageTarget(GalleryViewFragment fragment, String url, Device device){
        this.fragment = fragment;
        this.url = url;
        this.device = device;
    }
    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        ZLog.d("GalleryViewFragment","GlideUtil.loadWithLoading() => onLoadFailed!");
        fragment.photoLoading.setVisibility(View.GONE);
        // The failure image is shown when the URL is not a camera-network address, or when the
        // phone is on the camera network with the matching device. In any other case the fault is
        // treated as a missing cache, so the no-cache layout replaces the photo.
        if (!url.contains("192.168.8") ||
                (NetworkManager.isOnCameraNetwork()
                        && Device.compareTo(AppDataManager.getCurrentWifiDevice(), device))
        ) {
            fragment.noMediaCacheLayout.setVisibility(View.GONE);
            fragment.photoLayout.setVisibility(View.VISIBLE);
            try {
                fragment.photoLoading.setVisibility(View.GONE);
                fragment.photoView.setMaxWidth(ScreenUtils.getScreenWidth());
                fragment.photoView.setImageDrawable(fragment.context.getResources().getDrawable(R.drawable.pic_fail,null));
            }catch (Exception e){
                ZLog.e(e);
            }
            fragment.photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        }else{
            fragment.noMediaCacheLayout.setVisibility(View.VISIBLE);
            fragment.photoLayout.setVisibility(View.GONE);

        }
    }

    @Override
    public void onResourceReady(Object resource,
                                Transition transition) {
        Drawable drawable = (Drawable) resource;
        try {
            // A failed size measurement only skips the resolution label; the image is still
            // displayed.
            Bitmap bitmap = ImageUtils.drawable2Bitmap(drawable);
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            fragment.postUiMessage(GalleryViewFragment.RESOLUTION_WHAT,w+"x"+h);
        }catch (Exception e){}

        fragment.photoView.setImageDrawable(drawable);
        try {
            fragment.photoView.setMaxWidth(ScreenUtil.getScreenWidth(fragment.context));
        }catch (Exception e){}

        fragment.photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        fragment.photoLoading.setVisibility(View.GONE);
    }
}
