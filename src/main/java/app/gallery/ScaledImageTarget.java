/*
 * Glide target that shows a loaded image in the gallery viewer fragment. It reports the size as
 * "WIDTHxHEIGHT" message 0 and sets a bitmap scaled to screen width, then sets the loaded drawable
 * itself with screen width as the maximum width and FIT_CENTER.
 */
package app.gallery;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;

import zuo.biao.library.util.ScreenUtil;

public final class ScaledImageTarget extends SimpleTarget<Drawable> {
    public final GalleryViewFragment2 fragment;

    public ScaledImageTarget(GalleryViewFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        try {
            Bitmap bitmap = ImageUtils.drawable2Bitmap(resource);
            int imageWidth = bitmap.getWidth();
            int imageHeight = bitmap.getHeight();
            fragment.sendHandlerMessage(0, imageWidth + "x" + imageHeight);
            // Height keeps the aspect ratio, e.g. 2000x1500 on a 1080 screen gives 810; any
            // exception in this block is swallowed.
            int height = imageHeight * ScreenUtils.getScreenWidth()/imageWidth;
            fragment.photoView.setImageBitmap(ImageUtils.scale(bitmap, ScreenUtils.getScreenWidth(), height));
        } catch (Exception e) {
        }
        // Runs after the try in every case, so the view's final image is the loaded drawable
        // itself.
        fragment.photoView.setImageDrawable(resource);
        fragment.photoView.setMaxWidth(ScreenUtil.getScreenWidth(fragment.activity));
        fragment.photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }
}
