/*
 * Glide target that shows one gallery image in the viewer fragment's photo view. On success it
 * reports the bitmap size to the fragment's handler as text such as "4000x3000", scales the bitmap
 * to the screen width and fits it centred. On failure it picks a placeholder from the URL's
 * extension. Both paths hide the loading spinner.
 */
package app.gallery;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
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
import com.teltenex.trailcam.mobile.R;

import zuo.biao.library.util.ZLog;

public final class ImageLoadTarget extends SimpleTarget<Drawable> {
    public final GalleryViewFragment2 fragment;
    public final String url;

    public ImageLoadTarget(GalleryViewFragment2 fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        try {
            Bitmap bitmap = ImageUtils.drawable2Bitmap(resource);
            int imageWidth = bitmap.getWidth();
            int imageHeight = bitmap.getHeight();
            // The size text is sent before scaling, so the resolution is reported even when the
            // scaling step below throws.
            fragment.sendHandlerMessage(0, imageWidth + "x" + imageHeight);
            // The height is scaled by the same factor as the width, so the aspect ratio holds. For
            // example, 4000x3000 with ScreenUtils.getScreenWidth() of 1080 gives 3000*1080/4000 = 810. A zero
            // width throws here, and the catch logs it and shows the failure placeholder.
            int height = imageHeight * ScreenUtils.getScreenWidth()/imageWidth;
            fragment.photoView.setImageBitmap(ImageUtils.scale(bitmap, ScreenUtils.getScreenWidth(), height));
        } catch (Exception e) {
            ZLog.d("GalleryViewFragment", "ImageLoadTarget.onResourceReady() => failed: " + e);
            // Any failure while converting or scaling falls back to the failure image instead of
            // leaving the view empty.
            fragment.photoView.setImageDrawable(fragment.activity.getResources().getDrawable(zuo.biao.library.R.drawable.pic_fail, null));
        }
        fragment.photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        fragment.spinnerView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        ZLog.d("GalleryViewFragment", "GlideUtil.loadWithLoading() => onLoadFailed!");
        // A failed load still reveals the photo layout and hides the no-cache layout, so the
        // placeholder set below is visible.
        fragment.noMediaCacheLayout.setVisibility(View.GONE);
        fragment.photoLayout.setVisibility(View.VISIBLE);
        fragment.spinnerView.setVisibility(View.GONE);
        String ext = FileUtils.getFileExtension(url);
        if (StringUtils.isTrimEmpty(ext)) {
            // With no extension found, the last three characters of the URL are used instead, e.g.
            // a URL ending in "_mp4" gives "mp4".
            ext = url.substring(url.length() - 3);
        }
        ext = ext.toLowerCase();
        ZLog.d("TSS", "url:" + url + " ext:" + ext);
        // Extensions containing mp4 or mov count as video; lowercasing first means "MP4" or "MOV"
        // also match.
        if (ext != null && (ext.contains("mp4") || ext.contains("mov"))) {
            // 视频加载失败后，显示默认图片
            if (url.toLowerCase().contains(fragment.getString(R.string.snapshot_flag))) {
                // A video URL that contains the snapshot flag string gets the failure image; any
                // other video URL gets the default video image.
                fragment.photoView.setImageDrawable(fragment.activity.getResources().getDrawable(zuo.biao.library.R.drawable.pic_fail, null));
            } else {
                fragment.photoView.setImageDrawable(fragment.activity.getResources().getDrawable(zuo.biao.library.R.drawable.video_default, null));
            }

        } else {
            fragment.photoView.setImageDrawable(fragment.activity.getResources().getDrawable(zuo.biao.library.R.drawable.pic_fail, null));
        }
        // CENTER_INSIDE never scales the placeholder up, unlike the FIT_CENTER used for real
        // images, so the small icon keeps its own size.
        fragment.photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }
}
