/*
 * Glide target for the full-size viewer. On success it posts the resolution, shows a screen-width
 * scaled copy of the image and hides the loading indicator. On failure it hides the loading
 * indicator and the no-cache layout, shows the photo layout, and picks a placeholder by file type.
 * The url field is read only on the failure path, to tell videos from images and snapshot URLs
 * from plain videos.
 */
package app.gallery2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.teltenex.trailcam.mobile.R;

import zuo.biao.library.util.ZLog;

// 自定义 SimpleTarget 实现类
public final class GalleryImageTarget extends SimpleTarget {
    public final GalleryViewFragment fragment;
    public final String url;

    public GalleryImageTarget(GalleryViewFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
        Drawable cur = (Drawable) resource;

        // Any failure while converting or scaling falls back to the original drawable, so the scale
        // type and the hidden loading indicator below are still applied.
        try {
            Bitmap bitmap = ImageUtils.drawable2Bitmap(cur);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            // 显示分辨率
            fragment.postUiMessage(0, width + "x" + height);

            // Target height keeps the source aspect ratio with integer division: a 4000x3000
            // bitmap and ScreenUtils.getScreenWidth() of 1080 give 1080 * 3000 / 4000 = 810.
            fragment.photoView.setImageBitmap(ImageUtils.scale(bitmap, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth() * height / width));
        } catch (Throwable e) {
            ZLog.d("GalleryViewFragment", "onResourceReady => scale failed: " + e);
            fragment.photoView.setImageDrawable(cur);
        }

        fragment.photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // This line runs on both the scaled path and the fallback path, because the try/catch
        // never returns early.
        fragment.photoLoading.setVisibility(View.GONE);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        ZLog.d("GalleryViewFragment", "GlideUtil.loadWithLoading() => onLoadFailed!");

        // The photo layout is made visible so the placeholder chosen below can be seen.
        fragment.noMediaCacheLayout.setVisibility(View.GONE);
        fragment.photoLayout.setVisibility(View.VISIBLE);
        fragment.photoLoading.setVisibility(View.GONE);

        // 取不到扩展名时用URL末尾3个字符
        String url = FileUtils.getFileExtension(this.url);
        if (StringUtils.isTrimEmpty(url)) {
            url = this.url.substring(this.url.length() - 3);
        }
        url = url.toLowerCase();
        ZLog.d("TSS", "url:" + this.url + " ext:" + url);

        // Matching uses contains, so any extension that contains mp4 or mov counts as a video. A
        // video whose URL contains the snapshot_flag string gets the failure picture, any other
        // video gets the default video picture, and every non-video gets the failure picture.
        if (url != null
                && (url.contains("mp4")
                || url.contains("mov"))) {
            // 这里做一个兼容,如果GLIDE 获取不到 I帧，就显示 我们的占位
            if (this.url.toLowerCase().contains(fragment.getString(R.string.snapshot_flag))) {
                // 视频封面
                fragment.photoView.setImageDrawable(
                        fragment.context.getResources().getDrawable(zuo.biao.library.R.drawable.pic_fail, null));
            } else {
                // 视频
                fragment.photoView.setImageDrawable(
                        fragment.context.getResources().getDrawable(zuo.biao.library.R.drawable.video_default, null));
            }
        } else {
            // 图片
            fragment.photoView.setImageDrawable(
                    fragment.context.getResources().getDrawable(zuo.biao.library.R.drawable.pic_fail, null));
        }

        // CENTER_INSIDE only scales the placeholder down, never up, unlike the FIT_CENTER used on
        // success.
        fragment.photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }
}
