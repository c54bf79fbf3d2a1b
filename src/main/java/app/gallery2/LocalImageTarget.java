/*
 * A Glide target for locally stored photos that posts the image's pixel size as the resolution
 * label and shows the drawable fit-centered in the fragment's PhotoView.
 */
package app.gallery2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.blankj.utilcode.util.ImageUtils;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import zuo.biao.library.util.ScreenUtil;

public final class LocalImageTarget extends SimpleTarget<Drawable> {

    public final GalleryViewFragment fragment;

    public LocalImageTarget(GalleryViewFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onResourceReady(Drawable resource,
                                Transition<? super Drawable> transition) {
        Drawable drawable = resource;
        try {
            // The bitmap conversion is used only to measure the image. If it fails, the label is
            // skipped but the image is still shown.
            Bitmap bitmap = ImageUtils.drawable2Bitmap(drawable);
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            fragment.postUiMessage(GalleryViewFragment.RESOLUTION_WHAT,w+"x"+h);
        }catch (Exception e){}
        fragment.photoView.setImageDrawable(drawable);

        fragment.photoView.setMaxWidth(ScreenUtil.getScreenWidth(fragment.context));
        fragment.photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }
}
