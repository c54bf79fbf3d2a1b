/*
 * Glide request listener for an image load in GalleryViewFragment2: on failure or success it logs
 * and hides the owner's spinnerView. Returning false in both callbacks lets Glide go on to hand
 * the result or error to the request's target as usual, and the tag tells loads apart in the
 * success log.
 */
package app.gallery;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;
import zuo.biao.library.util.ZLog;

public final class GalleryImageListener implements RequestListener {
	public final GalleryViewFragment2 owner;
	public final String tag;
	public GalleryImageListener(GalleryViewFragment2 fragment, String tag)
	{
		this.owner = fragment;
		this.tag = tag;
	}
	@Override
	public final boolean onLoadFailed(GlideException exception, Object model, Target loadTarget, boolean isFirstResource) {
		if (exception != null) {
			exception.printStackTrace();
		}
		ZLog.d("GalleryViewFragment","GlideUtil.loadWithLoading() => error! 1 ");
		owner.spinnerView.setVisibility(View.GONE);
		return false;
	}
	@Override
	public final boolean onResourceReady(Object resource, Object model, Target loadTarget, DataSource dataSource, boolean isFirstResource) {
		Drawable drawable = (Drawable) resource;
		StringBuilder builder = new StringBuilder();
		builder.append("GlideUtil.loadWithLoading() success! 1");
		// The tag follows the fixed text directly, with no separator.
		builder.append(tag);
		ZLog.d("GalleryViewFragment",builder.toString());
		owner.spinnerView.setVisibility(View.GONE);
		return false;
	}
}
