/*
 * Glide target for GalleryViewFragment2 that shows the loaded drawable in the owner's photoView,
 * fitted to the centre and capped at screen width. Before that it converts the drawable to a
 * bitmap only to read its size, and hands the owner text such as "1920x1080" with message 0.
 */
package app.gallery;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.blankj.utilcode.util.ImageUtils;

import zuo.biao.library.util.ScreenUtil;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ImageTarget extends SimpleTarget {
	public final GalleryViewFragment2 owner;
	public ImageTarget(GalleryViewFragment2 fragment) {
		this.owner = fragment;
	}
	@Override
	public final void onResourceReady(Object resource, Transition loadDataSource) {
		Drawable drawable = (Drawable) resource;
		try {
			Bitmap bitmap = ImageUtils.drawable2Bitmap(drawable);
			int w = bitmap.getWidth();
			int h = bitmap.getHeight();
			GalleryViewFragment2 galleryViewFragment2 = owner;
			StringBuilder builder = new StringBuilder();
			builder.append(w);
			builder.append("x");
			builder.append(h);
			galleryViewFragment2.sendHandlerMessage(0, builder.toString());
		} catch (Exception e) {
			// the size text is optional; the image is still shown
		}
		owner.photoView.setImageDrawable(drawable);
		owner.photoView.setMaxWidth(ScreenUtil.getScreenWidth(owner.context));
		owner.photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
	}
}
