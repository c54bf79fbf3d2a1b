/*
 * Glide target that shows a loaded drawable in the fragment's photo view. It posts the bitmap size
 * as a WIDTHxHEIGHT UI message and sets a screen-width scaled bitmap. It then sets the original
 * drawable, caps the view width at the screen width, and applies FIT_CENTER.
 */
package app.gallery2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import zuo.biao.library.util.ScreenUtil;

// 自定义 SimpleTarget 实现类
public final class GalleryFitTarget extends SimpleTarget {
    public final GalleryViewFragment fragment;

    public GalleryFitTarget(GalleryViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
        Drawable cur = (Drawable) resource;

        try {
            Bitmap bitmap = ImageUtils.drawable2Bitmap(cur);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            // 显示分辨率
            fragment.postUiMessage(0, width + "x" + height);

            // The height keeps the aspect ratio using integer math: a 3000x2000 bitmap on a
            // 1080-pixel-wide screen becomes 1080x720. Any exception from conversion or scaling is
            // caught without logging.
            fragment.photoView.setImageBitmap(ImageUtils.scale(bitmap, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth() * height / width));
        } catch (Exception e) {
        }
        fragment.photoView.setImageDrawable(cur);

        // 最大宽度设为屏幕宽度
        fragment.photoView.setMaxWidth(ScreenUtil.getScreenWidth(fragment.context));
        fragment.photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }
}
