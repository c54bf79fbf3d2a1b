package drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

import load.LoadOptions;
import load.SourceDecoder;

/**
 * Wraps a source that is already a drawable. Width, height and options are ignored.
 */
public final class DrawableDecoder implements SourceDecoder {

    @Override
    public final boolean handles(Object source, LoadOptions options) {
        // any drawable can be wrapped as it is
        return true;
    }

    @Override
    public final Resource decode(Object source, int width, int height, LoadOptions options) {
        // a null drawable gives no resource
        Drawable drawable = (Drawable) source;
        // A non-null source that is not a Drawable fails at the cast.
        return drawable != null ? new DrawableResource(drawable) : null;
    }

}
