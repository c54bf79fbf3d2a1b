/*
 * Glide target for one gallery image that updates the owning fragment's views when loading ends.
 * On success it sends the image's pixel size to the fragment, shows the drawable fitted to the
 * screen width and hides the spinner. On failure it hides the spinner and shows either a no-cache
 * layout or a failure image, chosen from the URL, the camera network and the connected device.
 */
package app.gallery;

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
import app.city.NetworkManager;
public final class GalleryImageCallback extends SimpleTarget {

    public final GalleryViewFragment2 fragment;
    public final String imageUrl;
    /**
     * Device the image should come from, compared with the current Wi-Fi device when loading
     * fails.
     */
    public final Device device;

    public GalleryImageCallback(GalleryViewFragment2 fragment, String imageUrl, Device device) {
        this.fragment = fragment;
        this.imageUrl = imageUrl;
        this.device = device;
    }

    @Override
    public void onResourceReady(Object resource, Transition dataSource) {
        Drawable result = (Drawable) resource;
        try {
            Bitmap bitmap = ImageUtils.drawable2Bitmap(result);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Message code 0 carries the size as text, so a 1920 by 1080 bitmap sends "1920x1080".
            fragment.sendHandlerMessage(0, width + "x" + height);
        } catch (Exception e) {
            // 获取尺寸失败时不更新标题
        }

        fragment.photoView.setImageDrawable(result);
        fragment.photoView.setMaxWidth(ScreenUtil.getScreenWidth(fragment.context));
        fragment.photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        fragment.spinnerView.setVisibility(View.GONE);

    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        ZLog.d("GalleryViewFragment", "GlideUtil.loadWithLoading() => onLoadFailed!");
        fragment.spinnerView.setVisibility(View.GONE);

        // 局域网地址的图片：按设备状态决定显示无缓存提示还是失败图
        if (imageUrl.contains("192.168.8") && (! NetworkManager.isOnCameraNetwork()
                || ! Device.compareTo(AppDataManager.getCurrentWifiDevice(), device))){
            // Reached when the URL holds the local address prefix and the phone is off the camera
            // network or is connected to a different device than this one.
            fragment.noMediaCacheLayout.setVisibility(View.VISIBLE);
            fragment.photoLayout.setVisibility(View.GONE);
        } else {
            fragment.noMediaCacheLayout.setVisibility(View.GONE);
            fragment.photoLayout.setVisibility(View.VISIBLE);
            fragment.spinnerView.setVisibility(View.GONE);

            try {
                fragment.photoView.setMaxWidth(ScreenUtils.getScreenWidth());
                // Guarded so that an exception while setting the failure image is only logged, and
                // the scale type below is still applied.
                fragment.photoView.setImageDrawable(fragment.context.getResources().getDrawable(R.drawable.pic_fail, null));
            } catch (Exception e) {
                ZLog.e(e);
            }

            fragment.photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }
}
